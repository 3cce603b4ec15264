/*
 * Supplies the main screen's pages to a ViewPager: getCount returns the number given to the
 * constructor, and getItem builds a new fragment for each request, a SupportTabFragment at
 * position 0 and a TvBrandListFragment at 1.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MainPagerAdapter extends FragmentStatePagerAdapter
{

    int pageCount;

    public MainPagerAdapter(FragmentManager fm, int pages)
    {
        super(fm);
        pageCount = pages;
    }

    @Override
    public int getCount() {
        return pageCount;
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Any position other than 0 or 1 matches no case and returns null.
        switch (position) {
            case 0:
                fragment = new SupportTabFragment();
                break;
            case 1:
                fragment = new TvBrandListFragment();
                break;

        }
        return fragment;

    }


}
