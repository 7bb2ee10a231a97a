/*
 * Background task that fetches an advertising identifier for a listener. doInBackground asks
 * Google Play services for the id and returns it only when ad tracking is not limited; otherwise,
 * or on error, it returns null. onPostExecute then falls back to a SHA-1 hex hash of the device's
 * ANDROID_ID and passes whichever value it has to the listener. The listener can still receive
 * null.
 */
package com.ixridor.adformtrackingsdk.services;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixridor.adformtrackingsdk.utils.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdvertisingIdTask extends AsyncTask<Object, Integer, String> {

	public interface Listener {
		void onAdvertisingIdReady(String advertisingId);
	}

	Listener listener;

	private Context context;

	public AdvertisingIdTask(Context context, Listener listener) {
		if (context == null)
			throw new IllegalArgumentException("Context cannot be null!");

		// Keeping the application context means the task does not hold an activity that may be
		// destroyed while the task runs.
		this.context = context.getApplicationContext();
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// check context
		if (context == null) {
			cancel(true);
		}
	}

	@Override
	protected String doInBackground(Object... arg0) {
		try {
			AdvertisingIdClient.Info idInfo = AdvertisingIdClient
					.getAdvertisingIdInfo(context);
			// An id with limited ad tracking is discarded, which falls through to the ANDROID_ID
			// hash fallback in onPostExecute.
			if(idInfo!=null  && !idInfo.isLimitAdTrackingEnabled())
				return idInfo.getId();
		} catch (IOException e) {
			Utils.d("Error getting advertising id:"+e.getMessage());
		} catch (GooglePlayServicesNotAvailableException e) {
			Utils.d("Error getting advertising id:"+e.getMessage());
		}catch (GooglePlayServicesRepairableException e) {
			Utils.d("Error getting advertising id:"+e.getMessage());
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (!isCancelled()) {
			if (listener != null) {
				String value;
				// An empty result triggers the fallback just as a null result does.
				if(TextUtils.isEmpty(result)){
					value = getOdin(context);
				} else {
					value = result;
				}
				listener.onAdvertisingIdReady(value);
			}
		}
	}

	protected String getOdin(Context context) {
		String odin = null;
		if (context != null && context.getContentResolver() != null)
			odin = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

		if (odin == null)
			return null;
		
		return sha1Hash(odin);
	}

	/**
	 * Hashes the UTF-8 bytes of the string. The 20-byte SHA-1 digest becomes a 40-character
	 * uppercase hex string. Returns null if the algorithm or the encoding is unavailable.
	 */
	protected String sha1Hash(String toHash) {
		if(toHash==null){
			return null;
		}
		String hash = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			byte[] bytes = toHash.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			bytes = digest.digest();

			hash = bytesToHex(bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return hash;
	}

	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	private static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		int v;
		for (int j = 0; j < bytes.length; j++) {
			// Masking with 0xFF turns the signed byte into 0..255. For example, byte -85 becomes
			// 171 (0xAB); its high nibble 10 maps to 'A' and its low nibble 11 maps to 'B'.
			v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

}
