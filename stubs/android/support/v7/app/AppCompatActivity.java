package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the appcompat-v7 library's AppCompatActivity, which no registry serves: the
 * screens that extend it only need support-v4's FragmentActivity (and its fragment manager).
 */
public class AppCompatActivity extends FragmentActivity {
}
