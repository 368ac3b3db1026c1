/*
 * Level selection screen. It loads the three unlock flags from the "Level" preferences into static
 * fields, pages through four levels with a ViewPager and arrow buttons, and plays menu music.
 * LevelFragment reads those statics when it builds each page, so they are set before the adapter
 * is attached. The page index is kept in current_position and also mirrored as the 1-based
 * levelCount. Pressing back stops the music and opens GameType.
 */
package com.example.demo1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import racing.car.unlimited.R;

public class LevelScreen  extends AppCompatActivity{

	ViewPager levelPager;
	LevelScreenAdapter levelScreenAdapter;
	ImageView btnLeft,btnRight;
	int current_position;
/**
 * Holds the 1-based level number, which is always the current page index plus one. It is reset to
 * 1 on each onCreate.
 */
static	int levelCount=1;
	static SharedPreferences sharedPreference;
	static SharedPreferences.Editor editor;
	static MediaPlayer bclick,media;
	static String level2Unlock;
	static String level3Unlock;
	static String level4Unlock;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		setContentView(R.layout.level_screen);
	
		levelPager=(ViewPager)findViewById(R.id.levelPager);
		btnLeft=(ImageView)findViewById(R.id.left);
		btnRight=(ImageView)findViewById(R.id.right);
		media =  MediaPlayer.create(getApplicationContext(), R.raw.start_sound);
		media.setLooping(true);
		bclick =MediaPlayer.create(LevelScreen.this, R.raw.button_click);
		
		
		/**
		 * setting shared preference
		 */
		sharedPreference = getSharedPreferences("Level", MODE_PRIVATE);
		current_position=0;
		levelCount=1;
		if(sharedPreference==null){	
				editor=sharedPreference.edit();
				
			editor.putString("Level2", "0");
			editor.putString("Level3", "0");
			editor.putString("Level4", "0");
			System.out.println("==first install");
			editor.commit();
		}
		else{
			
			 // Missing keys default to "0", so on a fresh install only level 1 counts as unlocked.
			 level2Unlock=sharedPreference.getString("Level2","0");
			 level3Unlock=sharedPreference.getString("Level3","0");
			 level4Unlock=sharedPreference.getString("Level4","0");

			System.out.println("value from shared pref==level2="+level2Unlock);
			System.out.println("value from shared pref==level3="+level3Unlock);
			System.out.println("value from shared pref==level4="+level4Unlock);
		}
				
		
		levelScreenAdapter=new LevelScreenAdapter(getSupportFragmentManager());
		levelPager.setAdapter(levelScreenAdapter);
		btnLeft.setVisibility(View.INVISIBLE);
		// Page changes from both swipes and setCurrentItem arrive here, which keeps
		// current_position in step with the pager.
		levelPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int i) {
				
				current_position=i;
				
				// Only the arrow at the reached edge is hidden. Both arrows show again once page 1
				// or 2 is selected.
				if(i==0)
				{
					btnLeft.setVisibility(View.INVISIBLE);
					
				}
				else if(i==3)
				{
					btnRight.setVisibility(View.INVISIBLE);
				}
				else
				{
					btnLeft.setVisibility(View.VISIBLE);
					btnRight.setVisibility(View.VISIBLE);
				}
				levelCount=current_position+1;
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bclick.start();	
				// The arrows keep the index within 0 to 3, the four pages the adapter supplies.
				// The click sound still plays at an edge.
				if(current_position!=0)
				{
					current_position=current_position-1;
					levelPager.setCurrentItem(current_position);
				}
				
			}
		});
		
		btnRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bclick.start();
				if(current_position!=3)
				{
					current_position=current_position+1;
					levelPager.setCurrentItem(current_position);
				}
			}
		});
	}
	
	protected void levelSelection() {
		
		// Each value from 1 to 4 leads to the same CarPlayActivity launch, and any other value
		// does nothing.
		if(levelCount==1){
			
			finish();
			Intent i=new Intent(this,CarPlayActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		
		if(levelCount==2){
			finish();
			Intent i=new Intent(this,CarPlayActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		
		if(levelCount==3){
			finish();
			Intent i=new Intent(this,CarPlayActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		
		if(levelCount==4){
			finish();
			Intent i=new Intent(this,CarPlayActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}				
	}
	
	@Override	
	public void onBackPressed() 
	{
		// super.onBackPressed() already finishes this activity. After that the music is stopped
		// and GameType is started with CLEAR_TOP.
		super.onBackPressed();
		media.stop();
		finish();
		Intent i = new Intent(this,GameType.class);		
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Music is paused on both pause and stop, and a fresh player restarts it in onResume.
		media.pause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A new player is created on every resume, and the one it replaces is released.
		media.release();
		media= MediaPlayer.create(getApplicationContext(), R.raw.start_sound);
		media.start();
		
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		media.pause();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players are released here, so nothing may use them after destroy.
		media.release();
		bclick.release();
	}
}
