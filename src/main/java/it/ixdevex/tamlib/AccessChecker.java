/*
 * Grants access when a given salted package hash appears in an access list that is stored
 * encrypted and decrypted on each call.
 */
package it.ixdevex.tamlib;

import android.content.Context;
import android.text.TextUtils;

class AccessChecker {

    public static boolean isAccessGranted(Context context, String packageSaltedHash) {
        boolean isAccessGranted = false;
        boolean bIsPackageAllowed = false;
        // A null or empty hash returns false straight away and never decrypts.
        if (!TextUtils.isEmpty(packageSaltedHash)) {
            AesDecrypter aesDecrypter = AesDecrypter.getInstance();
            // decrypt never returns null, so the split below always has a string to work on.
            String accessGrantedList = aesDecrypter.decrypt(ManagerEnvironmentConfig.getInstance().getAccessGranted());
            // Entries are separated by a comma followed by a newline; limit -1 keeps trailing
            // empty entries, and entries must match exactly, including case and whitespace.
            String[] listAccessGranted = accessGrantedList.split(",\n", -1);
            for (String packageItem : listAccessGranted) {
                if (packageItem.equals(packageSaltedHash)) {
                    bIsPackageAllowed = true;
                    break;
                }
            }
            if (bIsPackageAllowed) isAccessGranted = true;
        }
        return isAccessGranted;
    }

}
