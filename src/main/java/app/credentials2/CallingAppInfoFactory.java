/*
 * Builds a CallingAppInfo from a package name, SigningInfo and origin string by calling its
 * constructor directly.
 */
package app.credentials2;

import android.content.pm.SigningInfo;
import android.service.credentials.CallingAppInfo;

public final class CallingAppInfoFactory {
    public static CallingAppInfo create(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }
}
