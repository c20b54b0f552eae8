/*
 * Feeds a view pager three day pages whose fragments are made once, with the adapter: position 0
 * shows the offset -1 fragment, 1 the offset 0 fragment and 2 the offset +1 fragment.
 */
package com.ixteno.lbvphoy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    GamesFragment hoyFragment = new GamesFragment(0);
    GamesFragment ayerFragment = new GamesFragment(-1);
    GamesFragment mananaFragment = new GamesFragment(1);

	public FragmentPageAdapter(FragmentManager fm) {
		super(fm);
	}

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null; getCount keeps the pager within that range.
        Fragment fragment = null;
        switch(position)
        {
            case 0:
                fragment = ayerFragment;
                break;
            case 1:
                fragment = hoyFragment;
                break;
            case 2:
                fragment = mananaFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
