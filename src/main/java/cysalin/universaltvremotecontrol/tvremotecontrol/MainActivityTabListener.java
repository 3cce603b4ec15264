/*
 * Keeps a ViewPager in step with a TabLayout: selecting a tab moves the pager to the page at that
 * tab's position, while unselecting and reselecting do nothing.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.support.v4.view.ViewPager;

class MainActivityTabListener  implements android.support.design.widget.TabLayout.OnTabSelectedListener
{
    final MainActivity mainActivity;
    final ViewPager pager;

    MainActivityTabListener(MainActivity activity, ViewPager viewPager)
    {
        mainActivity = activity;
        pager = viewPager;
    }

    @Override
    public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
        // Tab index is used directly as page index, so tab 1 shows pager page 1 and the tab order
        // must match the adapter's page order.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {
    }
}
