/*
 * Supplies the level pager with four LevelFragment pages, indexed 0 to 3.
 */
package com.example.demo1;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class LevelScreenAdapter extends FragmentPagerAdapter{

	public LevelScreenAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when no fragment exists yet for a position.
		return LevelFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return 4;
	}
}
