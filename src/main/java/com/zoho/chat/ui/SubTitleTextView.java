/*
 * Text view that sets its font, a 14sp size and its colour from the theme's subtitle attribute in
 * every constructor.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.chat.AppResources;

import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;

public class SubTitleTextView extends AppCompatTextView {
	
	public SubTitleTextView(Context context, AttributeSet attrs, int defStyle) {
		// These values are set after super, so they override any text size or colour given in
		// layout XML.
		super(context, attrs, defStyle);
		ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, FontProvider.getTypeface("Roboto-Regular"));
		// setTextSize(float) uses scaled pixels by default, so this is 14sp.
		setTextSize(14);
		setTextColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.subtitleTextColor));
	}
	
	public SubTitleTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, FontProvider.getTypeface("Roboto-Regular"));
		setTextSize(14);
		setTextColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.subtitleTextColor));
	}
	
	public SubTitleTextView(Context context)
	{
		super(context, null);
		ChatUtils.applyFont(UserSessionStore.getCurrentSession(), this, FontProvider.getTypeface("Roboto-Regular"));
		setTextSize(14);
		setTextColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.subtitleTextColor));
	} 
}
