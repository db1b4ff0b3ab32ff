package com.bralevex.world.calligraphy.activity;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import e.v_2;

/**
 * Drives the pager and the title from the tab strip. tab.d indexes both pages and
 * StickerActivity.categoryNames.
 */
public class StickerTabListener implements TabLayout.d_2 {
    public final StickerActivity.LoadStickersTask loadTask;

    public StickerTabListener(StickerActivity.LoadStickersTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        Log.i("tabposition", String.valueOf(tab.d));
        // If the page changes, StickerPageListener also fires and sets the same title again.
        this.loadTask.activity.viewPager.setCurrentItem(tab.d, true);
        ((v_2) this.loadTask.activity.actionBar).e.setTitle(StickerActivity.categoryNames[tab.d]);
    }
}
