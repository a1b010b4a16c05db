package app.ui.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import x.s1_2;

import app.view.attrs.e_2;

/**
 * Static helpers for looking up resources by id.
 */
public final class ResourceCompat {
    /**
     * Returns a ColorStateList, not a packed int color.
     */
    public static ColorStateList getColor(@NonNull Context context, @ColorRes int resId) {
        return e_2.getColorStateList(context, resId);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return s1_2.h().j(context, resId);
    }
}
