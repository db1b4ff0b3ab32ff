/*
 * Keeps the background screen's title and tab strip in step with its pager: when a page becomes
 * selected, that index picks the title from categoryNames and moves the tab indicator there,
 * reaching the activity through the held load task.
 */
package com.bralevex.world.calligraphy.activity;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

public class MoreBGsPageListener implements ViewPager.OnPageChangeListener {
    public final MoreBGsActivity.LoadBackgroundsTask loadTask;

    public MoreBGsPageListener(MoreBGsActivity.LoadBackgroundsTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onPageSelected(int i) {
        this.loadTask.activity.actionBar.setTitle(MoreBGsActivity.categoryNames[i]);
        this.loadTask.activity.tabLayout.setScrollPosition(i, 0.0f, true, true);
    }
}
