/*
 * View pager whose touch paging can be switched off and whose page scroll speed can be scaled. At
 * construction it replaces its scroller with a ScaledScroller through reflection.
 * setScrollDurationFactor then forwards the factor to that scroller.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.chat.ui.ScaledScroller;

public class ImagePager extends ViewPager {

	public boolean pagingEnabled = true;
	public ScaledScroller scroller = null;

	public ImagePager(Context context) {
		super(context);
		
		initScroller();
	}
	
	public ImagePager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}
	
	public final void initScroller() {
		// Replace the pager's private scroller with one whose scroll duration can be scaled
		try {
			Class<?> viewpager = ViewPager.class;
			// Field "j" is set on this instance to the new scroller. Field "n2" is read with a
			// null target, so it is treated as a static interpolator. Any failure here is
			// swallowed, and the pager keeps its own scroller.
			Field scroller = viewpager.getDeclaredField("j");
			scroller.setAccessible(true);
			Field interpolator = viewpager.getDeclaredField("n2");
			interpolator.setAccessible(true);

			this.scroller = new ScaledScroller(getContext(), (Interpolator) interpolator.get(null));
			scroller.set(this, this.scroller);
		} catch (Exception e) {}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// With paging off, both touch methods return false, so swipes are neither intercepted nor
		// consumed. setCurrentItem calls do not go through these methods and still work.
		if (this.pagingEnabled) {
			return super.onInterceptTouchEvent(event);
		}

		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return (this.pagingEnabled) ? super.onTouchEvent(event) : false;
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	public void setScrollDurationFactor(double scrollFactor){
		scroller.setScrollFactor(scrollFactor);
	}
}
