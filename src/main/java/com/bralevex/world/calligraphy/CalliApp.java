package com.bralevex.world.calligraphy;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.activity.result.a_2;

import mobileads.MobileAdsInitializer;

import com.bumptech.glide.b_2;

import java.io.File;
import java.util.Objects;
import java.util.Set;

import config.ApplicationConfig;

import dex.MultiDexHelper;

public class CalliApp extends Application
{
    public static CalliApp instance;

    @Override
    public void attachBaseContext(Context context) {
        // The base context must be attached first, because getApplicationInfo() below depends on
        // it.
        super.attachBaseContext(context);
        Set<File> installedApks = MultiDexHelper.installedApks;
        Log.i("MultiDex", "Installing application");
        install:
        {
            String message;
            // Where the VM loads multiple dex files itself, nothing is installed and only the
            // message is logged.
            if (MultiDexHelper.isVmMultidexCapable) {
                message = "VM has multidex support, MultiDex support library is disabled.";
            } else {
                try {
                    ApplicationInfo applicationInfo;
                    try {
                        applicationInfo = getApplicationInfo();
                    } catch (RuntimeException ex) {
                        Log.w("MultiDex",
                                "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                                ex);
                        applicationInfo = null;
                    }
                    if (applicationInfo == null) {
                        Log.i("MultiDex",
                                "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                        // Leaves the labelled block without logging a final message; instance is
                        // still set below.
                        break install;
                    }
                    MultiDexHelper.installSecondaryDexes(this, new File(applicationInfo.sourceDir),
                            new File(applicationInfo.dataDir), "secondary-dexes", "", true);
                    message = "install done";
                } catch (Exception ex) {
                    Log.e("MultiDex", "MultiDex installation failure", ex);
                    throw new RuntimeException(a_2.a("MultiDex installation failed (").append(ex.getMessage())
                            .append(").").toString());
                }
            }
            Log.i("MultiDex", message);
        }
        // Set on every path that returns normally; getAppContext() throws NullPointerException if
        // called before this point.
        instance = this;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAdsInitializer.initialize(this, ApplicationConfig.applicationId);
        // Delete the files left in the app_Images directory
        File parentFile = Objects.requireNonNull(getApplicationContext().getFilesDir().getParentFile());
        // Only files directly inside app_Images are targeted, and delete results are ignored;
        // File.delete leaves non-empty subdirectories in place.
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
        // Relies on instance having been set in attachBaseContext.
        b_2.c(getAppContext()).b();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is passed on unchanged.
        b_2.c(getAppContext()).e(level);
    }

}
