/*
 * Shows a three-car store where the player pages through cars, buys the locked second and third
 * cars with coins, and picks one to race with. The shown page and the chosen car are static ints.
 * Three static arrays, indexed by page minus one, hold each page's select-button image, buy-button
 * image and select-button clickability. onResume rebuilds those arrays from the "car1" and "car2"
 * preference strings, and carchange draws the page from them. A purchase takes the price off the
 * combined coin total, writes "1" to the preference, updates the arrays, and splits what is left
 * back into the two race totals.
 */
package com.example.demo1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import racing.car.unlimited.R;

@SuppressLint({ "CutPasteId", "WorldReadableFiles", "SdCardPath" })
public class CarStore extends Activity {

	// Page now shown. It is 1..3 once carchange has run, and because it is static it keeps its
	// value when the store is opened again.
	static 
	int countCarIndex=1;
	// Page of the car chosen for play. The select button is hidden while it equals the shown page.
	static int carSelectForPlay = 1;
	public static String abc;
	public static String MyPREFERENCES = "MyPrefs";

	// Whether the select button can be tapped on each page, at index countCarIndex-1. Slot 0 is
	// the free first car; onResume and the purchase branches write the other two.
	static boolean[] arrClickable = { false, false, false };
	// Select-button image for each page as a resource id, with 0 where no image is set.
	static int[] arrSelectImageforPlay = { 0, R.drawable.unlock2,
			R.drawable.unlock };
	// Buy-button image for each page. carchange makes the buy button clickable only while the
	// entry is R.drawable.buy, so setting it to 0 after a purchase turns buying off for that page.
	static int[] arrBuyLock = { 0, R.drawable.buy, R.drawable.buy };
	DisplayMetrics dm;
	boolean a, b, c, car1, car2, car3;

	ImageView left, right, imageSelected, buy, image, carname, selectButtonforPlay, desc, back;

	ImageView coind2, coind3;

	// Looping background track and one-shot click sound. They are created in onCreate and released
	// in onDestroy.
	static MediaPlayer media, bclick;
	TextView coins;

	// amount is the combined coin count that this screen shows and spends.
	int mHeight, amount;

	SharedPreferences.Editor editor;

	Animation rt;

	boolean carsel1 = false;
	boolean carsel2 = false;
	boolean carsel3 = false;
	ImageView speed;
	Context context = this;
	// Preferences file "car_raceing_game". "car1" unlocks page 2 and "car2" unlocks page 3; "0"
	// means locked and "1" means bought.
	static SharedPreferences sharedPreference;

	boolean checkLevelUnlock = false;

	boolean buy1 = false, buy2 = false;
	// The XML file that backs those preferences. If it is missing, default values are written.
	File f_lock;

	// Loads the views and font, starts the music and the spinning car, seeds the car flags on
	// first run, and wires every button. Nothing is drawn from the arrays here; onResume, which
	// follows, calls carchange.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		setContentView(R.layout.game_store);

		image = (ImageView) findViewById(R.id.car);

		carname = (ImageView) findViewById(R.id.name);
		coins = (TextView) findViewById(R.id.coins);

		Typeface tx = Typeface.createFromAsset(getAssets(),
				"font/king.ttf");
		coins.setTypeface(tx);

		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mHeight = dm.heightPixels;

		selectButtonforPlay = (ImageView) findViewById(R.id.prchase);
		imageSelected = (ImageView) findViewById(R.id.animCar);

		media = MediaPlayer.create(getApplicationContext(), R.raw.start_sound);
		media.start();
		media.setLooping(true);
		bclick = MediaPlayer.create(this, R.raw.button_click);// button click
																// sound

		rt = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotatecar);
		image.startAnimation(rt);

		sharedPreference = getSharedPreferences("car_raceing_game", MODE_PRIVATE);

		// This is where SharedPreferences keeps "car_raceing_game", so its presence shows whether
		// the flags were ever committed.
		f_lock = new File(getApplicationInfo().dataDir + "/shared_prefs/car_raceing_game.xml");

		// total coins collected in both game modes
		amount = CarGameScene.coin + UnlimitedCarGameScene.coin;

		// Concatenating with "" makes a string; setText with a bare int would be read as a
		// resource id.
		coins.setText("" + amount);

		// Without this seeding, onResume's getString(..., "") would return "" for both keys, match
		// none of its branches, and leave the arrays at their initial values.
		if (!(f_lock.exists()))// check file exits or not
		{
			if (sharedPreference != null) {
				editor = sharedPreference.edit();
				editor.putString("car1", "0");
				editor.putString("car2", "0");
				editor.commit();
			}
		}

		right = (ImageView) findViewById(R.id.right);
		left = (ImageView) findViewById(R.id.left);
		desc = (ImageView) findViewById(R.id.speeds);
		back = (ImageView) findViewById(R.id.back);

		// FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing MainActivity in the task
		// instead of stacking a new one.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				bclick.start();// sound effect
				finish();
				Intent i = new Intent(CarStore.this, MainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			}
		});

		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				bclick.start();// sound effect

				// Steps forward; carchange wraps 4 back to 1, so the order is 1, 2, 3, 1. The
				// tests just below still see the unwrapped value.
				countCarIndex++;

				if (carSelectForPlay == countCarIndex) {
					selectButtonforPlay.setVisibility(View.INVISIBLE);
				} else {
					selectButtonforPlay.setVisibility(View.VISIBLE);
				}
				// Slot 0 gets the select image whenever the chosen car is not car 1, so the first
				// car's page offers its select button.
				if (carSelectForPlay != 1) {
					arrSelectImageforPlay[0] = R.drawable.select;
				} else {
					arrSelectImageforPlay[0] = 0;
				}

				// carchange has to run first, because visibleInvisibleButton compares against the
				// wrapped index.
				carchange();
				visibleInvisibleButton();

			}
		});

		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				bclick.start();// sound effect

				// Steps back; carchange() wraps 0 round to 3, so the order is 1, 3, 2, 1.
				countCarIndex--;

				if (carSelectForPlay == countCarIndex) {
					selectButtonforPlay.setVisibility(View.INVISIBLE);
				} else {
					selectButtonforPlay.setVisibility(View.VISIBLE);
				}
				if (carSelectForPlay != 1) {
					arrSelectImageforPlay[0] = R.drawable.select;
				} else {
					arrSelectImageforPlay[0] = 0;
				}

				carchange();
				visibleInvisibleButton();


			}
		});

		speed = (ImageView) findViewById(R.id.speeds);

		buy = (ImageView) findViewById(R.id.buy);
		buy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectButtonforPlayCarOnBuy();
			}
		});

		// The choice is kept only in the static carSelectForPlay. This screen does not write it to
		// the preferences.
		selectButtonforPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				carSelectForPlay = countCarIndex;

				imageSelected.setVisibility(View.VISIBLE);
				selectButtonforPlay.setVisibility(View.INVISIBLE);

			}
		});
	}

	// Shows the select_2 marker only on the chosen car's page. On any other page it sets slot 0 to
	// the select image, so a later visit to page 1 offers the select button.
	public void visibleInvisibleButton() {
		imageSelected.setVisibility(View.INVISIBLE);
		if (carSelectForPlay == countCarIndex) {
			imageSelected.setImageResource(R.drawable.select_2);
			imageSelected.setVisibility(View.VISIBLE);
		} else {
			arrSelectImageforPlay[0] = R.drawable.select;
		}
	}

	// Wraps the index round within 1..3 and redraws the buttons and car images from the arrays.
	// Every caller relies on the wrap, because slot countCarIndex-1 must be 0..2.
	protected void carchange() {
		// For example, left from page 1 gives 0, which becomes 3; right from page 3 gives 4, which
		// becomes 1.
		if(countCarIndex>3)
		{
			countCarIndex=1;
		}
		else if(countCarIndex<1)
		{
			countCarIndex=3;
		}
	
		// Page 3 reads slot 2 of each array.
		selectButtonforPlay.setClickable(arrClickable[countCarIndex - 1]);
		selectButtonforPlay.setImageResource(arrSelectImageforPlay[countCarIndex - 1]);
		buy.setImageResource(arrBuyLock[countCarIndex - 1]);
		
		if(arrBuyLock[countCarIndex - 1]==R.drawable.buy)
		{
			System.out.println("==buy image==");
			buy.setClickable(true);
		}
		else
		{
			System.out.println("==other image");
			buy.setClickable(false);
		}

		// Page 2, unlocked by "car1", uses the name image "third"; page 3, unlocked by "car2",
		// uses "second".
		if (countCarIndex == 1) {
			image.setImageResource(R.drawable.main1new);
			desc.setImageResource(R.drawable.main);
			carname.setImageResource(R.drawable.first);
		} else if (countCarIndex == 2) {
			image.setImageResource(R.drawable.maingreennew);
			desc.setImageResource(R.drawable.speed1);
			carname.setImageResource(R.drawable.third);
		} else if (countCarIndex == 3) {
			image.setImageResource(R.drawable.mainbluenew);
			desc.setImageResource(R.drawable.speed);
			carname.setImageResource(R.drawable.second);
		}
	}

	// Page 3 costs 2000 coins and sets "car2"; page 2 costs 1000 and sets "car1". Each needs
	// enough coins and the car still at "0". For example, 2500 coins on page 3 leaves 500, stores
	// "1", and makes slot 2 selectable with no buy image.
	void selectButtonforPlayCarOnBuy() {
		System.out.println("==car value=1="
				+ sharedPreference.getString("car2", "0") + "==2="
				+ sharedPreference.getString("car1", "0"));
		System.out.println("==car==index="+countCarIndex+"==amount="+amount);
		if (amount >= 2000 && countCarIndex == 3
				&& sharedPreference.getString("car2", "0").equals("0")) {
			if (sharedPreference.getString("car2", "0").equals("0")) {
				amount = amount - 2000;
			}
			coins.setText("" + amount);
			editor = sharedPreference.edit();
			editor.putString("car2", "1");
			editor.commit();
			// Updating the slot and then redrawing swaps the buy image for the select button on
			// the page in view.
			arrSelectImageforPlay[2] = R.drawable.select;
			arrBuyLock[2] = 0;
			arrClickable[2] = true;
			arrSelectImageforPlay[0] = R.drawable.select;
			carchange();
		} else if (amount >= 1000 && countCarIndex == 2
				&& sharedPreference.getString("car1", "0").equals("0")) {

			amount = amount - 1000;
			coins.setText("" + amount);
			editor = sharedPreference.edit();
			editor.putString("car1", "1");
			editor.commit();
			arrSelectImageforPlay[1] = R.drawable.select;
			arrBuyLock[1] = 0;
			arrClickable[1] = true;
			arrSelectImageforPlay[0] = R.drawable.select;
			carchange();
		} else {
			// Reached on page 1, with too few coins, or on a page already bought. The dialog
			// appears only while at least one car is still locked.
			if ((sharedPreference.getString("car2", "0").equals("0")
					|| sharedPreference.getString("car1", "0").equals("0"))) {

				final Dialog d = new Dialog(context);

				d.setContentView(R.layout.custom);
				d.getWindow()
						.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				d.show();
			}
		}
		// The coins spent leave the totals that the races keep, the track's first.
		CarGameScene.coin = Math.min(CarGameScene.coin, amount);
		// For example, with 800 track coins and 1500 unlimited coins, buying for 1000 leaves 1300:
		// the track keeps 800 and unlimited gets 500. Buying for 2000 leaves 300, all of it on the
		// track. With no purchase, and totals unchanged since amount was read, the split returns
		// the same values.
		UnlimitedCarGameScene.coin = amount - CarGameScene.coin;
	}

	// Rebuilds the arrays from "car1" (slot 1) and "car2" (slot 2) on every return. It then sets
	// the select button for the current page and redraws.
	@Override
	protected void onResume() {
		media.start();

		if (sharedPreference.getString("car1", "").equals("0")) {
			arrSelectImageforPlay[0] = 0;
			arrSelectImageforPlay[1] = R.drawable.unlock2;
			arrBuyLock[0] = 0;
			arrBuyLock[1] = R.drawable.buy;
			arrClickable[0] = true;
			arrClickable[1] = false;
		} else if (sharedPreference.getString("car1", "").equals("1")) {
			arrSelectImageforPlay[0] = 0;
			arrSelectImageforPlay[1] = R.drawable.select;
			arrBuyLock[0] = 0;
			arrBuyLock[1] = 0;
			arrClickable[0] = true;
			arrClickable[1] = true;
			// carchange at the end of this method redraws carname for the shown page, which
			// replaces this image.
			carname.setImageResource(R.drawable.second);
		}
		if (sharedPreference.getString("car2", "").equals("0")) {
			arrSelectImageforPlay[0] = 0;
			arrSelectImageforPlay[2] = R.drawable.unlock;
			arrBuyLock[0] = 0;
			arrBuyLock[2] = R.drawable.buy;
			arrClickable[0] = true;
			arrClickable[2] = false;

		} else if (sharedPreference.getString("car2", "").equals("1")) {
			arrSelectImageforPlay[0] = 0;
			arrSelectImageforPlay[2] = R.drawable.select;
			arrBuyLock[0] = 0;
			arrBuyLock[2] = 0;
			arrClickable[0] = true;
			arrClickable[2] = true;
			carname.setImageResource(R.drawable.third);

		}

		// The test that follows decides slot 0's final value: the select image when the chosen car
		// is not on the shown page, otherwise 0.
		if (carSelectForPlay != 1) {
			arrSelectImageforPlay[0] = R.drawable.select;
		}
		if (carSelectForPlay != countCarIndex) {
			arrSelectImageforPlay[0] = R.drawable.select;
		} else {
			arrSelectImageforPlay[0] = 0;
		}
		// carchange below resets clickability from arrClickable; only the visibility set here
		// stays.
		if (carSelectForPlay == countCarIndex) {
			selectButtonforPlay.setVisibility(View.INVISIBLE);
			selectButtonforPlay.setClickable(false);
		} else {
			selectButtonforPlay.setVisibility(View.VISIBLE);
			selectButtonforPlay.setClickable(true);
		}

		carchange();
		visibleInvisibleButton();
		super.onResume();
	}

	// Stops the music before going back to MainActivity.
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

	// onResume restarts the paused track.
	@Override
	protected void onPause() {
		media.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		media.release();
		bclick.release();
	}
}
