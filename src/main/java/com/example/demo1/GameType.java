/*
 * Mode chooser. A tap stores one of the Constants values in the static gameType, then opens
 * LevelScreen for track play or UnlimitedCarPlayActivity for unlimited play.
 */
package com.example.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import racing.car.unlimited.R;

public class GameType extends AppCompatActivity {

	ImageView playUnlimited, playOnTrack;
	/**
	 * Holds Constants.LIMITED_GAME or Constants.UNLIMITED_GAME after a tap, and is null before the
	 * first tap.
	 */
	public static String gameType;
	static int gamePhase = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_type);

		playUnlimited = (ImageView) findViewById(R.id.playUnlimited);
		playOnTrack = (ImageView) findViewById(R.id.playOnTrack);

		// This screen is not finished here, so it stays in the back stack under LevelScreen; the
		// unlimited button finishes it before starting.
		playOnTrack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				gameType = Constants.LIMITED_GAME;
				Intent intent = new Intent(GameType.this, LevelScreen.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

		playUnlimited.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gameType = Constants.UNLIMITED_GAME;
				finish();
				Intent intent = new Intent(GameType.this,
						UnlimitedCarPlayActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			}
		});

	}

	/**
	 * Back always leads to MainActivity with CLEAR_TOP.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
		Intent i = new Intent(this, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
}
