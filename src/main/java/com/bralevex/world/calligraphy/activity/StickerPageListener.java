/*
 * When a page becomes selected, its index i sets the action bar title to
 * StickerActivity.categoryNames[i] and moves the tab indicator to tab i, so title, tab and page
 * stay matched; the activity comes through the load task.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

public class StickerPageListener implements ViewPager.OnPageChangeListener {
    public final StickerActivity.LoadStickersTask loadTask;


    public StickerPageListener(StickerActivity.LoadStickersTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onPageScrolled(int i, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onPageSelected(int i) {
        // The pager holds one page per category name, so i stays within categoryNames.
        this.loadTask.activity.actionBar.setTitle(StickerActivity.categoryNames[i]);
        this.loadTask.activity.tabLayout.setScrollPosition(i, 0.0f, true, true);
    }
}
