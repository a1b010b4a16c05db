/*
 * Static helpers that look up the ViewTreeOwner for a View and either clear it or read its current
 * ViewRequest, which may be null. INSTANCE is a shared object, but the static methods need no
 * instance.
 */
package app.support2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewtree.ViewRequest;
import app.viewtree.ViewTreeOwner;

import kotlin.jvm.JvmStatic;

public final class ViewTreeExtensions {
    @NonNull
    public static final ViewTreeExtensions INSTANCE = new ViewTreeExtensions(0);

    public ViewTreeExtensions() {}

    @JvmStatic
    static public final void clearView(final @NonNull View view) {
        ViewTreeOwner.get(view).clear();
    }

    @JvmStatic
    @Nullable
    static public final ViewRequest getViewRequest(final @NonNull View view) {
        return ViewTreeOwner.get(view).getRequest();
    }

    public ViewTreeExtensions(int marker) {}
}
