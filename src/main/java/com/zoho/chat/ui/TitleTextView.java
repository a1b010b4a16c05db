/*
 * A text view for titles: each constructor, after the superclass has applied any XML attributes,
 * sets the medium font from FontProvider for the current session, a 15.5 text size and the theme's
 * primary text color.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.chat.R;

import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;

public class TitleTextView extends AppCompatTextView{
	
	public TitleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(), TitleTextView.this, FontProvider.getFont("Roboto-Medium"));
        // setTextSize(float) treats the value as sp, so this scales with the system font size;
        // because it runs after super, it overrides any size or color given in the layout.
        setTextSize(15.5f);
        setTextColor(chat.ChatUtils.getAttributeColor(getContext(), R.attr.textPrimary));
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(), TitleTextView.this, FontProvider.getFont("Roboto-Medium"));
        setTextSize(15.5f);
        setTextColor(chat.ChatUtils.getAttributeColor(getContext(), R.attr.textPrimary));
    }

    public TitleTextView(Context context) {
        super(context, null);
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(), TitleTextView.this, FontProvider.getFont("Roboto-Medium"));
        setTextSize(15.5f);
        setTextColor(chat.ChatUtils.getAttributeColor(getContext(), R.attr.textPrimary));
    }
	
}
