/*
 * Declares a service that refuses binding and exists so its manifest metadata can be looked up.
 * getServiceInfo asks the package manager for this component's ServiceInfo with metadata included.
 */
package app.compat;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

// Service that cannot be bound; getServiceInfo reads its metadata.
public final class MetadataService extends Service {
    @NonNull
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // Any bind attempt fails with this exception, so no client can connect.
        throw new UnsupportedOperationException();
    }

    @NonNull
    public static ServiceInfo getServiceInfo(@NonNull Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        int mergedFlags = PackageManager.GET_META_DATA;

        // Adding MATCH_DISABLED_COMPONENTS lets the lookup succeed while the component is
        // disabled; an undeclared component still throws NameNotFoundException.
        mergedFlags |= ApiLevelFlags.getPackageFlags();
        return pm.getServiceInfo(new ComponentName(context, MetadataService.class), mergedFlags);
    }

    @RequiresApi(24)
    public static class ApiLevelFlags {
        @DoNotInline
        public static int getPackageFlags() {
            return PackageManager.MATCH_DISABLED_COMPONENTS;
        }
    }
}
