/*
 * Receives a broadcast and hands the same context and intent first to the Tenjin referrer
 * receiver, then to the Adjust one.
 */
package com.fendevan.dribblehoops;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.tenjin.android.TenjinReferrerReceiver;

public class InstallTrackingReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Both receivers are new instances on each broadcast; neither is kept between calls.
		new TenjinReferrerReceiver().onReceive(context, intent);
        new AdjustReferrerReceiver().onReceive(context, intent);
	}
}
