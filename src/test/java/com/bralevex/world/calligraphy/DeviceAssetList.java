/*
 * Replaces AssetManager's native folder listing by asking Robolectric's own listing and folding it
 * to the first path segment of each name.
 */
package com.bralevex.world.calligraphy;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Robolectric (the host) lists every file below an asset folder ("s01_popart/circle.png"); a device
 * lists the folder's own entries ("s01_popart"). This keeps the first path segment, as a device
 * does. Set for every test in robolectric.properties.
 */
@Implements(AssetManager.class)
public class DeviceAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // LinkedHashSet keeps first-seen order and drops repeats: "a/x.png", "a/y.png", "b" become
        // "a", "b".
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String name : ShadowArscAssetManager10.nativeList(ptr, path)) {
            // A name without a slash is kept whole.
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
