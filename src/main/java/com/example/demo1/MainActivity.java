/*
 * Shows the main menu layout and wires its four buttons to start the game-type choice, the level
 * picker, the car store and the options screen. Each click only starts the new activity and never
 * finishes the menu, so the menu stays under the screen it opens.
 */
package com.example.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import racing.car.unlimited.R;

/**
 * Main menu, the launcher screen. Every other screen's back or menu button comes back here.
 */
public class MainActivity extends AppCompatActivity {

	/**
	 * Assigned once in onCreate and not read elsewhere in this class.
	 */
	Button play, levels, store, options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Each id must exist in R.layout.main, since a null here makes the setOnClickListener call
		// below throw.
		play = (Button) findViewById(R.id.play);
		levels = (Button) findViewById(R.id.levels);
		store = (Button) findViewById(R.id.store);
		options = (Button) findViewById(R.id.options);

		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, GameType.class));
			}
		});

		levels.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, GameLevel.class));
			}
		});

		store.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, CarStore.class));
			}
		});

		options.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, storeOption.class));
			}
		});
	}
}
