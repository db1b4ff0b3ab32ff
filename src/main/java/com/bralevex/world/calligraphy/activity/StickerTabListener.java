/*
 * A tap on a sticker tab animates the pager to that tab's index and retitles the action bar from
 * the same index, reaching the activity through the LoadStickersTask that attached this listener
 * after building the tabs.
 */
package com.bralevex.world.calligraphy.activity;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

/**
 * Drives the pager and the title from the tab strip. tab.getPosition() indexes both pages and
 * StickerActivity.categoryNames.
 */
public class StickerTabListener implements TabLayout.OnTabSelectedListener {
    public final StickerActivity.LoadStickersTask loadTask;

    public StickerTabListener(StickerActivity.LoadStickersTask loadTask) {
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
        Log.i("tabposition", String.valueOf(tab.getPosition()));
        // When the index changes, the pager then also fires onPageSelected on its page listener,
        // which sets the same title again.
        this.loadTask.activity.viewPager.setCurrentItem(tab.getPosition(), true);
        this.loadTask.activity.actionBar.setTitle(StickerActivity.categoryNames[tab.getPosition()]);
    }
}
