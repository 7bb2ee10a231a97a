/*
 * Reports the app version and the device's OS version, brand and model from Build, each turned
 * into "" when null or empty; the Android id is stored by setAndroidId and read back unchanged.
 */
package it.ixdevex.tamlib;

import android.os.Build;
import android.text.TextUtils;

final class DeviceInfo {

    /**
     * Stays empty until setAndroidId runs; being static, one value is shared by every caller, and
     * getAndroidId returns it with no empty check.
     */
    private static String androidId = "";

    public static String getAppVersion() {
        String appVersion = "3.5.2";
        return TextUtils.isEmpty(appVersion) ? "" : appVersion;
    }

    public static String getOsVersion() {
        String device = Build.VERSION.RELEASE;
        return TextUtils.isEmpty(device) ? "" : device;
    }

    public static String getDeviceBrand() {
        String device = Build.BRAND;
        return TextUtils.isEmpty(device) ? "" : device;
    }

    public static String getDeviceModel() {
        String device = Build.MODEL;
        return TextUtils.isEmpty(device) ? "" : device;
    }

    public static void setAndroidId(String id) {
        androidId = id;
    }

    public static String getAndroidId() {
        return androidId;
    }


}
