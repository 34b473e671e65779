package com.tortadex.k2iptv;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Android's wallpaper service (Robolectric 4.18.1's own shadow of WallpaperManager
 * breaks at SDK 35): it records the resource that the app asks to show as wallpaper.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaper {
    int resource;

    @Implementation
    protected int setResource(int resid) {
        resource = resid;
        return 1;
    }
}
