package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralevex.world.calligraphy.activity.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import java.time.Duration;
import java.util.LinkedHashSet;

import app.calli.util.Utils;
import gallery.StickerFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StickerLayersTest.DeviceAssetList.class)
public class StickerLayersTest {

    /**
     * Robolectric lists every file below an asset folder ("s01_popart/circle.png"); a device lists
     * the folder's own entries ("s01_popart"). This keeps the first path segment, as a device does.
     */
    @Implements(AssetManager.class)
    public static class DeviceAssetList extends ShadowArscAssetManager14 {
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            LinkedHashSet<String> names = new LinkedHashSet<>();
            for (String name : ShadowArscAssetManager10.nativeList(ptr, path)) {
                names.add(name.split("/")[0]);
            }
            return names.toArray(new String[0]);
        }
    }

    /** Opens the picker and lets its two tasks and the first page's folder listing finish. */
    static StickerActivity picker() throws Exception {
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        for (int i = 0; i < 50 && firstCell(activity) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static StickerFragment page(StickerActivity activity) {
        return (StickerFragment) activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
    }

    static View firstCell(StickerActivity activity) {
        if (activity.pagerAdapter == null || page(activity).recyclerView == null) {
            return null;
        }
        RecyclerView grid = page(activity).recyclerView;
        return grid.getChildCount() == 0 ? null : grid.getChildAt(0);
    }

    @Test
    public void pickReturnsAssetPathAndKind() throws Exception {
        StickerActivity activity = picker();
        firstCell(activity).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("Stickers/s01_popart/circle.png", data.getStringExtra("emojipath"));
        assertEquals("colored", data.getStringExtra("StickerIdentifyPath"));
        // the counter goes from its default 1 to 2
        assertEquals(2, activity.getPreferences(0).getInt(null, 1));
    }

    @Test
    public void tabsPairTitlesIconsFoldersAndKinds() throws Exception {
        StickerActivity activity = picker();
        assertEquals(13, activity.tabLayout.getTabCount());
        for (int i = 0; i < 13; i++) {
            String title = StickerActivity.categoryNames[i];
            TextView name = activity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.cat_name);
            assertEquals(title, name.getText().toString());
            assertTrue(activity.getResources().getIdentifier(activity.iconNames[i], "drawable", activity.getPackageName()) != 0);
            // page i lists the i-th sorted folder, named after tab i
            Bundle args = activity.pagerAdapter.getItem(i).getArguments();
            String folder = args.getString("stickernm");
            assertTrue(folder, folder.endsWith(title.toLowerCase().replace(" ", "")));
            // the "white" (tintable) sets hold white shapes
            Bitmap shape = Utils.loadAssetBitmap(activity, "Stickers/" + folder + "/circle.png");
            assertEquals(folder, args.getString("identifySticker").equals("white"), shape.getPixel(32, 32) == Color.WHITE);
        }

        activity.tabLayout.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.viewPager.getCurrentItem());
        assertEquals("Summer", activity.getSupportActionBar().getTitle());
        activity.viewPager.setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, activity.tabLayout.getSelectedTabPosition());
        assertEquals("Shape", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void everyFourthPickWaitsASecondBehindTheAdDialog() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("activity.StickerActivity", 0).edit().putInt(null, 4).commit();
        StickerActivity activity = picker();
        firstCell(activity).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Show Ads...", shadowOf((ProgressDialog) dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        assertEquals(5, activity.getPreferences(0).getInt(null, 1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals("Stickers/s01_popart/circle.png", shadowOf(activity).getResultIntent().getStringExtra("emojipath"));
    }
}
