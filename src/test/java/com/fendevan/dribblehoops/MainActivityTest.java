/*
 * Drives MainActivity under Robolectric with a controlled main-looper clock. It checks when a
 * splash appears over the player view, what the splash shows, and that it is gone later; a
 * recursive helper finds the splash's image and text views.
 */
package com.fendevan.dribblehoops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void showsTheSplashWithTheStudioLogoAfter300MillisThenTheGame() throws Exception
    {
        // The first frame, which attaches the player and runs its posted task, comes without delay.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup player = activity.mUnityPlayer;

        // At 299 ms the player must still have no children, so a splash that appears early fails
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(0, player.getChildCount());

        // One more millisecond reaches exactly 300 ms, when the splash must already be attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Bitmap shown = ((BitmapDrawable) find(player, ImageView.class).getDrawable()).getBitmap();
        try (InputStream asset = activity.getAssets().open("studio.png"))
        {
            // sameAs needs equal size, config and pixels, so the shown image must match the
            // decoded studio.png exactly.
            assertTrue(BitmapFactory.decodeStream(asset).sameAs(shown));
        }
        assertEquals("4.3.2", find(player, TextView.class).getText().toString());

        // Ten more seconds lets the delayed removal run, which must leave the player empty again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, player.getChildCount());
    }

    /**
     * Depth-first, pre-order search that returns the view itself or the first matching descendant,
     * or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type)
    {
        if (type.isInstance(view))
        {
            return type.cast(view);
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                T found = find(group.getChildAt(i), type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
