/*
 * Static helpers around the Glide singleton: they fetch the instance and its disk cache
 * directories, initialise or tear it down for tests, and obtain request managers for activities,
 * fragments, views and contexts. Every getRequestManager variant casts the result of Glide.with to
 * ImageRequestManager. The cast therefore relies on Glide producing that type, and throws
 * ClassCastException if it does not.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.VisibleForTesting;

public final class GlideUtils {

    @NonNull
    public static Glide  getGlide(@NonNull Context context) {
        return  Glide.get(context);
    }

    @Nullable
    public static File getDefaultDiskCacheDir(@NonNull Context context){
        // Resolves the cache directory under the name "image_manager_disk_cache". The result is
        // declared nullable.
        return  Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    @Nullable
    public static File getDiskCacheDir(@NonNull Context context,@NonNull String diskCacheName){
        // Same lookup as the method above, but with a caller-chosen directory name.
        return  Glide.getPhotoCacheDir(context,diskCacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initializeGlide(@NonNull Context context, @NonNull GlideBuilder builder){
         // Initialises the Glide singleton from the given builder. It is marked for tests, and the
         // lint warning about test-only calls is suppressed.
         Glide.init(context,builder);
    }

    @SuppressLint("VisibleForTests")
    @Deprecated
    @VisibleForTesting
    public static void setGlideInstance(Glide glide){
         Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide(){
         // Tears down the singleton, the counterpart of initializeGlide for tests.
         Glide.tearDown();
    }

    @NonNull
    public static ImageRequestManager  getRequestManager(@NonNull Activity activity){
        return   (ImageRequestManager ) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager  getRequestManager(@NonNull Fragment fragment){
        return  (ImageRequestManager ) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager  getRequestManager(@NonNull Context context){
        return  (ImageRequestManager ) Glide.with(context);
    }

    @NonNull
    public static ImageRequestManager  getRequestManager(@NonNull View view){
        return (ImageRequestManager) Glide.with(view);
    }

    @NonNull
    public static ImageRequestManager  getRequestManager2(@NonNull androidx.fragment.app.Fragment fragment){
        // Takes an androidx Fragment. It carries a different name from the deprecated overload
        // that takes the platform android.app.Fragment.
        return (ImageRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static ImageRequestManager  getRequestManager(@NonNull FragmentActivity activity){
        return (ImageRequestManager) Glide.with(activity);
    }
}
