/*
 * Splash screen with a blank layout. It sets the wallpaper from a drawable and writes system
 * settings: stay-on-while-plugged-in off, a screen timeout of 14400000 ms (4 hours) and Wi-Fi on.
 * Any activity result finishes it, and Back and Home key-ups are consumed.
 */
package com.tortadex.k2iptv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;

@SuppressLint("NewApi")
public class SplashWindowActivity extends Activity {
    Button nextButton;
    public static String appDomain = "portal.example";

    @SuppressLint({ "ServiceCast", "NewApi" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_layout);

        try {
            WallpaperManager cmWall = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
            cmWall.setResource(R.drawable.updated33);

            // The settings writes have their own try, so one failing skips only the writes after
            // it. A wallpaper failure skips them all.
            try {
                Settings.Global.putInt(SplashWindowActivity.this.getContentResolver(), Settings.Global.STAY_ON_WHILE_PLUGGED_IN, 0);
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 14400000);
                Settings.Global.putInt(SplashWindowActivity.this.getContentResolver(), Settings.Global.WIFI_ON, 1);
                Settings.System.putInt(SplashWindowActivity.this.getContentResolver(), Settings.System.WIFI_ON, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


        // Returning true consumes the key-up, so the default handling, which for Back closes the
        // activity, does not run.
        if((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)){


            return true;
        }else{

            return super.onKeyUp(keyCode, event);
        }


    }
}
