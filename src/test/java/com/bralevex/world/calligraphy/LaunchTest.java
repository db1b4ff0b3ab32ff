/*
 * Boots the app through its manifest launcher and follows the splash screen to the start screen.
 * It checks the stored ad-unit keys, the emptying of the saved-images folder at application start,
 * and the offline reload snackbar. The static helpers launch, offline, forgetFileProviderRoots and
 * screenshot are package-visible; CreationShareTest calls forgetFileProviderRoots. screenshot
 * draws a window's decor view into a PNG.
 */
package com.bralevex.world.calligraphy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bralevex.world.calligraphy.activity.SplashActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import app.calli.util.Utils;

/**
 * Starts the app as Android would: the manifest's launcher activity, with CalliApp as the
 * application. Writes a PNG of each screen reached under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest's launch intent rather than named here, so the
        // test follows whichever activity the manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With both Wi-Fi and mobile network infos null, connectivity checks see no network.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** FileProvider keeps the roots it first read for the whole run; each test has its own storage. */
    static void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static sCache map by reflection; a missing field makes
        // getDeclaredField throw and the calling test fail.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }

    @Test
    public void launcherOpensSplashThenStartScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CalliApp);
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        screenshot(splash, "1-splash");

        // idle() runs every task that is due, including the splash screen's hand-off to the start
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the six ad-unit ids are stored
        assertEquals(new HashSet<>(Arrays.asList("first_native", "first_interstitial", "second_banner",
                "second_interstitial", "third_banner", "third_interstitial")),
                splash.getSharedPreferences("ad_id", 0).getAll().keySet());

        Activity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        assertNotNull(start.findViewById(R.id.cv_create));
        screenshot(start, "2-start");
    }

    @Test
    public void appStartEmptiesTheSavedImagesFolder() {
        Application app = RuntimeEnvironment.getApplication();
        // saveBitmapToUri returns a URI; its path is the written file on disk.
        File saved = new File(Utils.saveBitmapToUri(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).getPath());
        assertTrue(saved.exists());
        // Calling onCreate again runs the application start, which removes earlier saved images.
        app.onCreate();
        assertFalse(saved.exists());
    }

    @Test
    public void offlineSplashOffersReload() throws Exception {
        offline();
        Activity splash = launch();
        // One second of looper time lets the connectivity check run and the snackbar appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView message = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection!", message.getText().toString());
        TextView action = splash.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RELOAD", action.getText().toString());
        // peek leaves the queue untouched, so the next check still sees only what RELOAD starts.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // RELOAD starts a new splash screen and finishes this one.
        action.performClick();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
