package com.ixridor.adformtrackingsdk.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixridor.adformtrackingsdk.persistence.PersistentStorage;

/**
 * Receives the install referrer broadcast and keeps the referrer in the persistent storage, where
 * ReferrerQuery waits for it before track points are sent.
 */
public class ReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
			return;
		}
		String referrer = intent.getStringExtra("referrer");
		if (TextUtils.isEmpty(referrer)) {
			return;
		}
		PersistentStorage.initialize(context.getApplicationContext());
		PersistentStorage.getInstance().setReferrer(referrer);
	}
}
