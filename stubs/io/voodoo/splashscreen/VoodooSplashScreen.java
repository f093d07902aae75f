// Stand-in for the splash screen library, which no registry serves: it lays a splash with the
// studio logo and the version text over the game's view and takes it away after a fixed time.
package io.voodoo.splashscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VoodooSplashScreen
{
    // How long the splash stays over the game
    private static final long DURATION_MILLIS = 2000L;

    private VoodooSplashScreen()
    {
    }

    public static void show(final ViewGroup player, Drawable logo, String sauceVersion)
    {
        Context context = player.getContext();
        final LinearLayout splash = new LinearLayout(context);
        splash.setOrientation(LinearLayout.VERTICAL);
        splash.setGravity(Gravity.CENTER);
        splash.setBackgroundColor(Color.BLACK);
        if (logo != null)
        {
            ImageView image = new ImageView(context);
            image.setImageDrawable(logo);
            splash.addView(image);
        }
        TextView version = new TextView(context);
        version.setText(sauceVersion);
        version.setTextColor(Color.WHITE);
        splash.addView(version);
        player.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        player.postDelayed(new Runnable() {
            public void run()
            {
                player.removeView(splash);
            }
        }, DURATION_MILLIS);
    }
}
