package com.fendevan.dribblehoops;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import io.voodoo.splashscreen.VoodooSplashScreen;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends UnityPlayerActivity
{
    // Voodoo SAUCE version passed to the splash screen
    private static final String VOODOO_SAUCE_VERSION = "4.3.2";

    // Set this to true to skip showing the splash screen
    private static final boolean DISABLE_SPLASH_SCREEN = false;

    // Set this to false if you do NOT want to display a studio logo
    private static final boolean HAS_STUDIO_LOGO = true;

    // Name of the studio logo in your Assets folder (not used if HAS_STUDIO_LOGO is false)
    private static final String STUDIO_LOGO = "studio.png";

    // Delay before the splash screen is shown.
    private static final long START_SPLASH_SCREEN_DELAY_MILLIS = 300L;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must run before showSplashScreen, which posts its task on mUnityPlayer.
        super.onCreate(savedInstanceState);
        if (!DISABLE_SPLASH_SCREEN)
        {
            showSplashScreen();
        }
    }

    private void showSplashScreen()
    {
        // The splash appears 300 ms after onCreate, on the UI thread, rather than immediately.
        mUnityPlayer.postDelayed(new Runnable() {
            public void run()
            {
                // Stays null when HAS_STUDIO_LOGO is false, when the asset cannot be opened, or
                // when it cannot be decoded; null is then passed on.
                Drawable logo = null;
                if (HAS_STUDIO_LOGO)
                {
                    try (InputStream input = getAssets().open(STUDIO_LOGO))
                    {
                        logo = Drawable.createFromStream(input, null);
                    }
                    catch (IOException ignored) { }
                }
                VoodooSplashScreen.show(mUnityPlayer, logo, VOODOO_SAUCE_VERSION);
            }
        }, START_SPLASH_SCREEN_DELAY_MILLIS);
    }
}
