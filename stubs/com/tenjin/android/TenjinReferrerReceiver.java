// Stand-in for the Tenjin SDK's install referrer receiver (the SDK is not served): it keeps the
// broadcast's referrer in the app's SharedPreferences for the SDK's later attribution call.
package com.tenjin.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TenjinReferrerReceiver extends BroadcastReceiver
{
    private static final String PREFERENCES = "tenjin_referrer";
    private static final String REFERRER = "referrer";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String referrer = intent.getStringExtra(REFERRER);
        if (referrer == null)
        {
            return;
        }
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(REFERRER, referrer).apply();
    }
}
