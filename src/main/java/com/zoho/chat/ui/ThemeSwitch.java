/*
 * Switch that takes its thumb and track colours from theme state, applied on every setChecked.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Switch;

import com.zoho.chat.AppResources;

import app.chat.sync.UserSessionStore;

import app.account.CliqUser;

import app.chat.ThemeColors;

public class ThemeSwitch extends Switch {

    public ThemeSwitch(Context context) {
        super(context);
    }

    public ThemeSwitch(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ThemeSwitch(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * When checked, thumb and track both get the user's primary colour; when unchecked, each gets
     * its own resource colour. MULTIPLY darkens each drawable by its colour, so the result depends
     * on the drawable's own shades.
     */
    public void applyThemeColors(CliqUser cliqUser, boolean isChecked) {
        int color1, color2;
        if (isChecked) {
            color1 = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
            color2 = Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
        } else {
            color1 = getResources().getColor(AppResources.ColorIds.switchThumbOff);
            color2 = getResources().getColor(AppResources.ColorIds.switchTrackOff);
        }

        try {
            this.getThumbDrawable().setColorFilter(color1, PorterDuff.Mode.MULTIPLY);
            this.getTrackDrawable().setColorFilter(color2, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException e) {
            //Ignore
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        
        // The checked state is set first, so the colours always match the new state.
        applyThemeColors(UserSessionStore.getCurrentSession(), checked);
    }

}
