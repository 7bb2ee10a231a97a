/*
 * Turns media-button key presses into the app's own broadcasts. The key code of a down event is
 * first reduced to one of four action numbers, and that number then picks which named intent is
 * sent through the given context.
 */
package com.ixdevex.streaming.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Implementation of BroadcastReceiver to handle ACTION_MEDIA_BUTTON intents.
 */
public class MediaReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
			KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
			if (keyEvent == null) {
				return;
			}

			// Only key down events are handled.
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				// -1 marks an unmapped key. It falls through to the default branch below, so keys
				// such as volume produce no broadcast.
				int targetAction = -1;
				switch (keyEvent.getKeyCode()) {
				case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
					targetAction = 0;
					break;
				case KeyEvent.KEYCODE_MEDIA_NEXT:
					targetAction = 1;
					break;
				// Play/pause, stop, play and pause all collapse into the same toggle broadcast.
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				case KeyEvent.KEYCODE_MEDIA_STOP:
				case KeyEvent.KEYCODE_MEDIA_PLAY:
				case KeyEvent.KEYCODE_MEDIA_PAUSE:
					targetAction = 2;
					break;
				case KeyEvent.KEYCODE_MEDIA_CLOSE:
					targetAction = 3;
					break;
				}

				switch (targetAction) {
				case 0:
					context.sendBroadcast(new Intent("it.reply.streaming.PREV"));
					break;
				case 1:
					context.sendBroadcast(new Intent("it.reply.streaming.NEXT"));
					break;
				case 2:
					context.sendBroadcast(new Intent("it.reply.streaming.PLAY_PAUSE"));
					break;
				case 3:
					context.sendBroadcast(new Intent("it.reply.streaming.CLOSE"));
					break;
				default:
					return;
				}

			}

		}
	}
}
