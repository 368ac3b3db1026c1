/*
 * Options screen with a sound toggle, links to a social page and a store developer listing, a +1
 * button and a back button. The sound button flips count and stores the result in the public
 * static sound flag. check() then picks the button image from count. Each link and the sound
 * button play a shared click sound, which is released in onDestroy.
 */
package com.example.demo1;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.plus.PlusOneButton;

import racing.car.unlimited.R;

public class storeOption extends Activity{

	ImageView snd,mApps,fb,backbtn;
	/**
	 * This is reset to true on every onCreate, and the sound button turns it off and on.
	 */
	public static boolean sound = true;
	/**
	 * Holds 0 (sound on) or 1 (sound off), and starts at 0 in each new activity instance.
	 */
	int count=0;
	/**
	 * This is the address given to the +1 button in onResume.
	 */
	private static final String URL ="https://store.example/apps/details?id=com.example.kartgame&hl=en";
	PlusOneButton btn_plus_one;
	private static final int REQUEST_CODE = 0;
	static MediaPlayer bclick;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		sound = true;
		super.onCreate(savedInstanceState);
		System.gc();
		setContentView(R.layout.options);
	
		 snd=(ImageView)findViewById(R.id.on);
		 fb=(ImageView)findViewById(R.id.fb);
		 mApps=(ImageView)findViewById(R.id.moreapps);
		 backbtn=(ImageView)findViewById(R.id.back);
		 btn_plus_one = (PlusOneButton)findViewById(R.id.btn_plus_one);
		 bclick =MediaPlayer.create(storeOption.this, R.raw.button_click);
		 
		 snd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bclick.start();
					// count flips between 0 and 1, and check() shows sound1 for 1 and sound2 for
					// 0. The image changes only after the first tap, because the starting image
					// comes from the layout. Sound is on while count is 0.
					if(count==0)	
					{
						count = count+1;					
					}
					else if(count==1){
						count = count-1;
						
					}
					sound = count == 0;
					check();
					
				}
			});
		
		 fb.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bclick.start();	
					// ACTION_VIEW with an https URI lets the system choose the browser or app that
					// opens the page.
					Intent i=new Intent(Intent.ACTION_VIEW);					
					i.setData(Uri.parse("https://social.example/sample.studio"));
					startActivity(i);
					
				}
			});
		 
		 mApps.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bclick.start();	
					Intent i=new Intent(Intent.ACTION_VIEW);					
					i.setData(Uri.parse("https://store.example/apps/developer?id=samplestudio&hl=en"));
					startActivity(i);
					
				}
			});
		 
		 backbtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});	
	}
	/**
	 * Only 0 and 1 set an image, so any other count leaves the current image in place.
	 */
	protected void check() {
		if(count == 1){
			snd.setImageResource(R.drawable.sound1);
		}
		if(count == 0){
			snd.setImageResource(R.drawable.sound2);
		}
		
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this screen before MainActivity is started, with no
		// CLEAR_TOP flag.
		super.onBackPressed();
		Intent i= new Intent(this,MainActivity.class);
		startActivity(i);		
	}
	@Override
	protected void onResume() {
		// The +1 button is initialized on every resume, before super.onResume().
		btn_plus_one.initialize(URL, REQUEST_CODE);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bclick.release();
	}
	
}
