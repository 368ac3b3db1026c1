/*
 * Shows one level's picture in the level pager and starts the race when an unlocked level is
 * tapped. The picture set depends on the three unlock flags that LevelScreen keeps in static
 * fields, so those fields must be filled before the pages are built. A tap either opens
 * CarPlayActivity or shows a "locked" toast.
 */
package com.example.demo1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import racing.car.unlimited.R;

public class LevelFragment extends Fragment{

	/**
	 * Page index from 0 to 3, read from the "index" argument. It picks the entry in each image
	 * array and the flag that is tested on a tap.
	 */
	int position;
	
	/**
	 * There is one set of four images for each unlock state. The desert picture for level 1 is
	 * unlocked in every set.
	 */
	int [] imagesAllLocked={R.drawable.desert,R.drawable.snow_lock,R.drawable.city_lock,R.drawable.hills_lock};
	int [] images2Unlocked={R.drawable.desert,R.drawable.snow,R.drawable.city_lock,R.drawable.hills_lock};
	int [] images3Unlocked={R.drawable.desert,R.drawable.snow,R.drawable.city,R.drawable.hills_lock};
	int [] imagesAllUnlocked={R.drawable.desert,R.drawable.snow,R.drawable.city,R.drawable.hills};
	ImageView imageSingle;
	
	 String level2Unlock;
	 String level3Unlock;
	 String level4Unlock;
	
	
public static LevelFragment newInstance(int sectionNumber){
		
		
		LevelFragment fragment=new LevelFragment();
		Bundle args=new Bundle();
		args.putInt("index",sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {


		View view=inflater.inflate(R.layout.single_item_level,null);
		position=getArguments().getInt("index");

		imageSingle=(ImageView)view.findViewById(R.id.imageSingle);
		
		
		 level2Unlock=LevelScreen.level2Unlock;
		 level3Unlock=LevelScreen.level3Unlock;
		 level4Unlock=LevelScreen.level4Unlock;
		
		 // The flags are tested as a cascade, so level 3 is checked only when level 2 is "1". For
		 // example, Level2 "1" and Level3 "0" pick images2Unlocked, so page 1 shows snow and page
		 // 2 shows city_lock. Any value other than "1" or "0" keeps the layout's own image.
		 if(level2Unlock.equals("1")){
				
				if(level3Unlock.equals("1")){
					
					if(level4Unlock.equals("1")){
						imageSingle.setImageResource(imagesAllUnlocked[position]);
					}else if(level4Unlock.equals("0")){
						imageSingle.setImageResource(images3Unlocked[position]);
					}
				
				}else if(level3Unlock.equals("0")){
					imageSingle.setImageResource(images2Unlocked[position]);
				}
				
			}else if(level2Unlock.equals("0")){
				imageSingle.setImageResource(imagesAllLocked[position]);
			}		
		
		
		
		imageSingle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				System.out.println("==unlocked==level2="+level2Unlock+"==level3="+level3Unlock+"==level4="+level4Unlock);
				
				// Page 0 always starts the game. Each other page needs its own flag to equal "1".
				if(position==0){
					startGame();
				}else
				if(position==1){
					if(level2Unlock.equals("1"))
					{startGame();
					}else{
						System.out.println("level2 locked");
						Toast.makeText(getActivity(), "locked",Toast.LENGTH_SHORT).show();
					}
					
				}else
				if(position==2){
					if(level3Unlock.equals("1"))
					{startGame();
				}else{
					System.out.println("level3 locked");
					Toast.makeText(getActivity(), "locked",Toast.LENGTH_SHORT).show();
				}
					
				}else
				if(position==3){
					if(level4Unlock.equals("1"))
					{startGame();
					}else{
						System.out.println("level4 locked");
						Toast.makeText(getActivity(), "locked",Toast.LENGTH_SHORT).show();
					}
					
				}
				
			}
		});
	
		return view;
	}
public void startGame(){
	
	// finish() only schedules the activity's end, so getActivity() still returns it for building
	// the intent.
	getActivity().finish();
	Intent i=new Intent(getActivity(),CarPlayActivity.class);
	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(i);
}
	
}
