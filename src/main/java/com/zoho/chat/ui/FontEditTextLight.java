/*
 * Edit text whose three constructors each look up the Roboto-Regular typeface from FontProvider
 * and pass it, together with the current user session, to ChatUtils.applyFont.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.chat.sync.FontProvider;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

public class FontEditTextLight extends AppCompatEditText {

	public FontEditTextLight(Context context) {
		// The one-argument constructor passes null attributes to the two-argument super
		// constructor, so no XML attributes apply before the font is set.
		super(context, null);
		Typeface typeface = FontProvider.getTypeface("Roboto-Regular");
		ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, typeface);
	}

	public FontEditTextLight(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface typeface = FontProvider.getTypeface("Roboto-Regular");
		ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, typeface);
	}

	public FontEditTextLight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Typeface typeface = FontProvider.getTypeface("Roboto-Regular");
		ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, typeface);
	}
}
