package com.ixdevex.streaming.auto;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ixdevex.utilities.logs.CustomLog;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Decides which applications may browse the player service. The allowed callers come from an
 * xml resource with one entry per package:
 *
 * <pre>
 * &lt;allowed_callers&gt;
 *     &lt;caller name="Android Auto" package="com.google.android.projection.gearhead"/&gt;
 * &lt;/allowed_callers&gt;
 * </pre>
 *
 * A caller whose package is not listed is not known.
 */
public class PackageValidator {
    private static final String TAG = PackageValidator.class.getSimpleName();

    private final Set<String> mAllowedPackages;

    public PackageValidator(Context context, int xmlResId) {
        mAllowedPackages = readAllowedPackages(context.getResources().getXml(xmlResId));
    }

    private static Set<String> readAllowedPackages(XmlResourceParser parser) {
        Set<String> packages = new HashSet<>();
        try {
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "caller".equals(parser.getName())) {
                    String packageName = parser.getAttributeValue(null, "package");
                    if (packageName != null && !packageName.isEmpty()) {
                        packages.add(packageName);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            CustomLog.e(TAG, "Could not read the allowed callers: " + e);
        } finally {
            parser.close();
        }
        return packages;
    }

    /**
     * @param callingPackage package name the caller gave
     * @param callingUid     uid of the calling process
     * @return true when the package is on the allowed list
     */
    public boolean isKnownCaller(String callingPackage, int callingUid) {
        if (callingPackage != null && mAllowedPackages.contains(callingPackage)) {
            return true;
        }
        CustomLog.w(TAG, "Caller not allowed to browse: " + callingPackage + " uid=" + callingUid);
        return false;
    }
}
