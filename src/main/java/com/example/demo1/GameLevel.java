/*
 * Level picker for four track levels. The player pages with the arrows or by swiping, and
 * levelChange redraws the single level button from the "Level" preferences, where "Level2",
 * "Level3" and "Level4" hold "1" for unlocked and "0" for locked. In every lock state levelChange
 * draws page 1 as open. The static buttonClick holds the page; it is clamped to 1..4 at both ends
 * rather than wrapped. Tapping the level button stores the page in LevelScreen.levelCount and
 * opens CarPlayActivity. On first run, when the preferences file is missing, every flag is written
 * as "0".
 */
package com.example.demo1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

import racing.car.unlimited.R;

public class GameLevel extends Activity {
ImageView btnLevel, btnRight, btnLeft;
/**
 * Unlock strings that levelChange reads from the preferences before each redraw.
 */
String Level2Complete, Level3Complete, Level4Complete; 
RelativeLayout fullLayout;
static GameLevel level;
static MediaPlayer media, bclick;
 /**
  * Page now shown, 1..4. It is reset to 1 on every onCreate.
  */
 static int buttonClick=1;
 static SharedPreferences.Editor editor;

	File f_lock;
	static SharedPreferences sharedPreference;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 System.gc();
		setContentView(R.layout.game_level);

		buttonClick = 1;
		btnLevel = (ImageView) findViewById(R.id.btn1);
		btnRight = (ImageView) findViewById(R.id.right);
		btnLeft = (ImageView) findViewById(R.id.left);

		fullLayout = (RelativeLayout) findViewById(R.id.fullLayout);
	// Swipes do the same as the arrows: swiping right goes to the previous level and swiping left
	// to the next. Both clamp, so page 1 stays 1 and page 4 stays 4.
	fullLayout.setOnTouchListener(new OnSwipeTouchListener(GameLevel.this) {
				@Override
				public void onSwipeRight() {
					bclick.start();// sound effect
					if (buttonClick > 1) {
						buttonClick = buttonClick - 1;
					}

					System.out.println("buttonclickprev:" + buttonClick);
					levelChange();

				}

				@Override
				public void onSwipeLeft() {
					bclick.start();// sound effect
					if (buttonClick < 4) {
						buttonClick = buttonClick + 1;
					}
					System.out.println("buttonclicknext:" + buttonClick);
					levelChange();
				}

			});

		// Hides the left arrow because the picker starts at level 1.
		btnLeft.setVisibility(View.INVISIBLE);

		media = MediaPlayer.create(getApplicationContext(), R.raw.start_sound);
		media.start();
		media.setLooping(true);
		bclick = MediaPlayer.create(this, R.raw.button_click);
		sharedPreference = getSharedPreferences("Level", Context.MODE_PRIVATE);

		// The file where SharedPreferences keeps "Level". Its absence marks a first run.
		f_lock = new File(getApplicationInfo().dataDir + "/shared_prefs/Level.xml");

		// On the first-run path levelChange is not called here; the first arrow tap or swipe draws
		// the page.
		if (!(f_lock.exists())) {
			if (sharedPreference != null) {
				editor = sharedPreference.edit();
				editor.putString("Level2", "0"); // here "0" is to lock levels;
				editor.putString("Level3", "0");
				editor.putString("Level4", "0");
				System.out.println("==first install");
				editor.commit();
			} else {
				Level2Complete = sharedPreference.getString("Level2", "");
				System.out.println("==level 2==" + Level2Complete);
				 System.out.println("==file does not exist");
			}

		} else {
			// The flags are already stored, so page 1 is drawn from them.
			levelChange();
		}

		btnLevel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				bclick.start();// sound effect
				levelSelection();
			}
		});

		btnRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				bclick.start();// sound effect
				// At page 4 the value stays 4 and the same page is redrawn.
				if (buttonClick < 4) {
					buttonClick = buttonClick + 1;
				}
				System.out.println("buttonclicknext:" + buttonClick);
				levelChange();
			}
		});

		btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				bclick.start();// sound effect
				if (buttonClick > 1) {
					buttonClick = buttonClick - 1;
				}

				System.out.println("buttonclickprev:" + buttonClick);
				levelChange();
			}
		});

	}

	/**
	 * Every level opens the same CarPlayActivity, which reads the chosen level from
	 * LevelScreen.levelCount.
	 */
	protected void levelSelection() {
		// Each of the four branches does the same thing: finish this screen and open
		// CarPlayActivity with CLEAR_TOP. A value outside 1..4 opens nothing.
		LevelScreen.levelCount = buttonClick;
		if (buttonClick == 1) {
			finish();
			Intent intent = new Intent(GameLevel.this, CarPlayActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		if (buttonClick == 2) {
			finish();
			Intent intent = new Intent(GameLevel.this, CarPlayActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		if (buttonClick == 3) {
			finish();
			Intent intent = new Intent(GameLevel.this, CarPlayActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		if (buttonClick == 4) {
			finish();
			Intent intent = new Intent(GameLevel.this, CarPlayActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * Each flag is read only when the one before it is "1", so unlocks form a chain. For example,
	 * Level2 "1", Level3 "0", Level4 "1" still shows levels 3 and 4 locked. A value other than "0"
	 * or "1" matches no branch and leaves the button as it was. Locked pages get a *_lock image
	 * and are made unclickable.
	 */
	protected void levelChange() {

		// The "0" default treats a missing key as locked.
		Level2Complete = sharedPreference.getString("Level2", "0");
		Level3Complete = sharedPreference.getString("Level3", "0");
		Level4Complete = sharedPreference.getString("Level4", "0");

		System.out.println("==values=level 2=" + Level2Complete + "=level 3="
				+ Level3Complete + "=level 4=" + Level4Complete);

		if (Level2Complete.equals("1")) {

			if (Level3Complete.equals("1")) {

				if (Level4Complete.equals("1")) {
					// all levels are open;
					if (buttonClick == 1) {

						btnLevel.setClickable(true);
						// On the first and last level the arrow pointing past the end is hidden.
						btnLeft.setVisibility(View.INVISIBLE);
						btnRight.setVisibility(View.VISIBLE);
						btnLevel.setBackgroundResource(R.drawable.desert);
					}
					if (buttonClick == 2) {

						btnLevel.setClickable(true);
						btnLeft.setVisibility(View.VISIBLE);// left logo
						btnRight.setVisibility(View.VISIBLE);// right logo
						btnLevel.setBackgroundResource(R.drawable.snow);
					}
					if (buttonClick == 3) {

						btnLevel.setClickable(true);
						btnLeft.setVisibility(View.VISIBLE);// left logo
						btnRight.setVisibility(View.VISIBLE);// right logo

						btnLevel.setBackgroundResource(R.drawable.city);
					}
					if (buttonClick == 4) {

						btnLevel.setClickable(true);
						btnLeft.setVisibility(View.VISIBLE);// left logo
						btnRight.setVisibility(View.INVISIBLE);// right logo
						btnLevel.setBackgroundResource(R.drawable.hills);
					}

				}
				else if (Level4Complete.equals("0")) {
					// Level 4 is the only locked page in this branch.
					if (buttonClick == 1) {

						btnLevel.setClickable(true);
						btnLeft.setVisibility(View.INVISIBLE);
						btnRight.setVisibility(View.VISIBLE);
						btnLevel.setBackgroundResource(R.drawable.desert);
					}
					if (buttonClick == 2) {

						btnLevel.setClickable(true);
						btnLeft.setVisibility(View.VISIBLE);// left logo
						btnRight.setVisibility(View.VISIBLE);// right logo

						btnLevel.setBackgroundResource(R.drawable.snow);
					}
					if (buttonClick == 3) {

						btnLevel.setClickable(true);
						btnLeft.setVisibility(View.VISIBLE);// left logo
						btnRight.setVisibility(View.VISIBLE);// right logo
						btnLevel.setBackgroundResource(R.drawable.city);
					}
					if (buttonClick == 4) {// fourth level is locked

						btnLevel.setClickable(false);
						btnLeft.setVisibility(View.VISIBLE);// left logo
						btnRight.setVisibility(View.INVISIBLE);// right logo
						btnLevel.setBackgroundResource(R.drawable.hills_lock);
					}

				}

			} // status of the third level if level two is complete
			else if (Level3Complete.equals("0")) {
				// Levels 3 and 4 are locked in this branch.
				if (buttonClick == 1) {

					btnLevel.setClickable(true);
					btnLeft.setVisibility(View.INVISIBLE);// left
												// logo
					btnRight.setVisibility(View.VISIBLE);// right logo

					btnLevel.setBackgroundResource(R.drawable.desert);
				}
				if (buttonClick == 2) {

					btnLevel.setClickable(true);
					btnLeft.setVisibility(View.VISIBLE);// left
												// logo
					btnRight.setVisibility(View.VISIBLE);// right logo
					btnLevel.setBackgroundResource(R.drawable.snow); 
					System.out.println("==level 2 unlocked");
				}
				if (buttonClick == 3) {


					btnLevel.setClickable(false);
					btnLeft.setVisibility(View.VISIBLE);// left logo
					btnRight.setVisibility(View.VISIBLE);// right logo
					btnLevel.setBackgroundResource(R.drawable.city_lock);
				}
				if (buttonClick == 4) {// fourth level is locked

					btnLevel.setClickable(false);
					btnLeft.setVisibility(View.VISIBLE);// left logo
					btnRight.setVisibility(View.INVISIBLE);// right logo

					btnLevel.setBackgroundResource(R.drawable.hills_lock);

				}

			}
		} // status of the levels if level two is not complete
		else if (Level2Complete.equals("0")) {

			// Only level 1 is playable in this branch.
			if (buttonClick == 1) {

				btnLevel.setClickable(true);
				btnLeft.setVisibility(View.INVISIBLE);// left
											// logo
				btnRight.setVisibility(View.VISIBLE);// right logo
				btnLevel.setBackgroundResource(R.drawable.desert);
			}

			if (buttonClick == 2) {

				btnLevel.setClickable(false);
				btnLeft.setVisibility(View.VISIBLE);// left logo
				btnRight.setVisibility(View.VISIBLE);// right logo
				btnLevel.setBackgroundResource(R.drawable.snow_lock);
			}
			if (buttonClick == 3) {

				btnLevel.setClickable(false);
				btnLeft.setVisibility(View.VISIBLE);// left logo
				btnRight.setVisibility(View.VISIBLE);// right logo
				btnLevel.setBackgroundResource(R.drawable.city_lock);
			}
			if (buttonClick == 4) {// fourth level is locked

				btnLevel.setClickable(false);
				btnLeft.setVisibility(View.VISIBLE);// left logo
				btnRight.setVisibility(View.INVISIBLE);// right logo

				btnLevel.setBackgroundResource(R.drawable.hills_lock);

			}

		}

	}

	/**
	 * Stops the music, then returns to MainActivity, clearing the activities above it.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		media.stop();
		finish();
		Intent i = new Intent(this, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	@Override
	protected void onStop() {
		super.onStop();
		media.pause();

	}

	/**
	 * Restarts the track that onPause or onStop paused.
	 */
	@Override
	protected void onResume() {
		media.start();
		super.onResume();
	}

	@Override
	protected void onPause() {
		media.pause();
		super.onPause();
	}

	/**
	 * Releases both players; only onCreate creates them again.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		media.release();
		bclick.release();
	}
}
