/*
 * Shows a Unity player view, created in onCreate, as an activity's whole screen.
 */
package com.fendevan.dribblehoops;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
    // The Unity engine's view, shown as the whole content of the activity
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Kept in the protected field, so subclasses and same-package tests can reach the view.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
