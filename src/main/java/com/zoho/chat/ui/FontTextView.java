/*
 * Text view that chooses a typeface from its fontWeight attribute during construction and applies
 * it through ChatUtils.applyFont with the current session.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.chat.AppResources;

import app.chat.sync.FontProvider;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

public class FontTextView extends AppCompatTextView {

	public FontTextView(Context context) {

		super(context, null);

		applyFont(context, null);
	}

	public FontTextView(Context context, AttributeSet attrs) {

		super(context, attrs);

		applyFont(context, attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

		applyFont(context, attrs);
	}

	public void applyFont(Context context, AttributeSet attrs) {
		// Weight 0 selects Roboto-Regular; 0 is also the result when the attribute is missing or
		// attrs is null. Weight 1 selects Roboto-Medium, and any other value applies no font. The
		// array is recycled right after the single read, because only that integer is needed.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.AppStyleables.FontTextView);
		int weight = typedArray.getInteger(AppResources.AppStyleables.fontWeight, 0);
		typedArray.recycle();
		if(weight == 0) {
			// Default text font is Regular
			Typeface typeface = FontProvider.getTypeface("Roboto-Regular");
			ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, typeface);
		} else if(weight == 1) {
			Typeface typeface = FontProvider.getTypeface("Roboto-Medium");
			ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, typeface);
		}
	}
}
