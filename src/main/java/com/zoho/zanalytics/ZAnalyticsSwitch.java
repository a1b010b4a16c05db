/*
 * Tints a SwitchCompat so that its thumb and track use the theme's accent color when checked, and
 * grey or the color set through setOffStateColor when unchecked. All colors are chosen once in the
 * constructor, so changing offStateColor later does not recolor switches that already exist. The
 * isChecked, setChecked and setOnCheckedChangeListener overrides only forward to SwitchCompat.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import core.lib.analytics.ColorRes;
import core.lib.analytics.ColorTint;
import core.lib.analytics.ThemeAttr;

public class ZAnalyticsSwitch extends SwitchCompat {
    /**
     * Color resource id for the unchecked state, with -1 meaning unset. It is static, so it
     * applies to every switch constructed after it is set.
     */
    public static int offStateColor = -1;

    public ZAnalyticsSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        int switchness;
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(ThemeAttr.colorAccent, typedValue, true);
        int accentColor = typedValue.data;
        // A set value is resolved as a resource id through ContextCompat.getColor, so it must be a
        // color resource and not a color int.
        if(offStateColor != -1)
         switchness  = ContextCompat.getColor(context,offStateColor);
         else
             switchness  = ContextCompat.getColor(context, ColorRes.janalytics_grey);
        // 24dp minimum width
        setSwitchMinWidth((int)((float)context.getResources().getDisplayMetrics().densityDpi/160*24));
        int accentTrack = ColorTint.withAlpha(accentColor, 0.6F);
        int switchTrack = ColorTint.withAlpha(switchness, 0.6F);
        // The first matching state set wins and the empty set matches anything, so the checked
        // entry must come before the fallback.
        ColorStateList thumbState = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
        new int[]{accentColor, switchness});
        ColorStateList trackState = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
        new int[]{accentTrack, switchTrack});
        Drawable thumbDrawable = getThumbDrawable();
        // The tint lists replace any tint on the thumb and track drawables that SwitchCompat
        // supplies.
        thumbDrawable.setTintList(thumbState);
        getTrackDrawable().setTintList(trackState);

    }
    public boolean isChecked() {
        return super.isChecked();
    }
    public  void setChecked(boolean checked) {
        super.setChecked(checked);
    }
    public  void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
    }

    public static void setOffStateColor(int color){
        offStateColor = color;
    }
}
