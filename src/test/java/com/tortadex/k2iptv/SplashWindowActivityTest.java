/*
 * Starts SplashWindowActivity through the app's launcher intent, which must name this activity,
 * and then checks its visible effects. These are an empty FrameLayout as the content, a wallpaper
 * set from R.drawable.updated33 as recorded by ShadowWallpaper, and system settings for staying
 * awake, screen timeout and Wi-Fi. It also checks that Back leaves the screen open while a
 * returning activity result finishes it.
 */
package com.tortadex.k2iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class SplashWindowActivityTest {

    private SplashWindowActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashWindowActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashWindowActivity.class, launcher).setup().get();
    }

    @Test
    public void launchShowsBlankLayoutSetsWallpaperAndSettings() throws Exception {
        SplashWindowActivity activity = launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertEquals(0, ((FrameLayout) content.getChildAt(0)).getChildCount());

        // Shadow.extract returns the ShadowWallpaper attached to the wallpaper service, whose
        // field holds the last resource passed to setResource.
        ShadowWallpaper wallpaper = Shadow.extract(activity.getSystemService(Context.WALLPAPER_SERVICE));
        assertEquals(R.drawable.updated33, wallpaper.resource);
        assertNotNull(activity.getDrawable(wallpaper.resource));

        ContentResolver resolver = activity.getContentResolver();
        assertEquals(0, Settings.Global.getInt(resolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN));
        // 14400000 ms is a screen-off timeout of 4 hours (14400000 / 3600000).
        assertEquals(14400000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(1, Settings.Global.getInt(resolver, Settings.Global.WIFI_ON));
        // Wi-Fi must be marked on in both the Global and the System settings tables.
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.WIFI_ON));
    }

    @Test
    public void backIsSwallowedAndAReturningResultFinishes() {
        SplashWindowActivity activity = launch();

        // A full down-and-up pair is sent, so the activity must stay open whichever of the two
        // events it acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());

        // Request code 1 with RESULT_OK and no data is enough to make the splash finish.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
