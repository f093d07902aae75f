// Stand-in for the Unity engine's player view, which is not rebuilt here: an empty FrameLayout
// that lets the app's activity run without the engine.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
    /**
     * Only builds an empty FrameLayout in this stub, unlike Unity's own player, which also starts
     * the engine and its rendering view.
     */
    public UnityPlayer(Context context)
    {
        super(context);
    }
}
