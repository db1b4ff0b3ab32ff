/*
 * Application subclass that sets up process-wide services and cleanup. attachBaseContext installs
 * MultiDex and stores the static instance. onCreate initializes mobile ads and empties the
 * app_Images directory beside the files directory. The memory callbacks pass memory pressure on to
 * Glide. getAppContext depends on instance, so it works only after attachBaseContext has run.
 */
package com.bralevex.world.calligraphy;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Objects;

public class CalliApp extends Application
{
    public static CalliApp instance;

    @Override
    public void attachBaseContext(Context context) {
        // The base context must be attached first, because MultiDex.install below depends on
        // it.
        super.attachBaseContext(context);
        MultiDex.install(this);
        // Set here, before onCreate, so getAppContext already works in onCreate and in every later
        // callback.
        instance = this;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        // Delete the files left in the app_Images directory
        File parentFile = Objects.requireNonNull(getApplicationContext().getFilesDir().getParentFile());
        // The directory is found by matching names from the parent of getFilesDir. Only its direct
        // entries are deleted, and File.delete does nothing to a subdirectory that still has
        // contents.
        if (parentFile.isDirectory()) {
            for (String name : parentFile.list()) {
                if (name.equals("app_Images")) {
                    File dir = new File(parentFile.getAbsolutePath() + "/" + "app_Images");
                    if (dir.isDirectory())
                    {
                        for (String filename : dir.list())
                            new File(dir, filename).delete();
                    }
                }
            }
        }
    }
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(getAppContext()).clearMemory();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The level from the system goes to Glide unchanged, so Glide decides how much to release.
        Glide.get(getAppContext()).trimMemory(level);
    }

}
