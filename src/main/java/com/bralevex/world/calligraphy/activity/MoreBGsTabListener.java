/*
 * Selecting a tab animates the pager to the same index and retitles the action bar from it,
 * logging the position first; the activity is reached through the load task given at construction,
 * and unselect or reselect do nothing.
 */
package com.bralevex.world.calligraphy.activity;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

/**
 * Drives the pager and the title from the tab strip. tab.getPosition() indexes both pages and
 * MoreBGsActivity.categoryNames.
 */
public class MoreBGsTabListener implements TabLayout.OnTabSelectedListener {
    public final MoreBGsActivity.LoadBackgroundsTask loadTask;

    public MoreBGsTabListener(MoreBGsActivity.LoadBackgroundsTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Logged under the tag tabposition as the zero-based index of the tab just chosen.
        Log.i("tabposition", String.valueOf(tab.getPosition()));
        this.loadTask.activity.viewPager.setCurrentItem(tab.getPosition(), true);
        this.loadTask.activity.actionBar.setTitle(MoreBGsActivity.categoryNames[tab.getPosition()]);
    }
}
