/*
 * Draws a round checked marker with no default check box art. onDraw never calls the superclass,
 * so an unchecked view paints nothing. A checked view paints a ring-colored disc, then a smaller
 * disc in the session's primary theme color, then a tick drawable centered on top. circlePaint is
 * reused for both discs, with its color switched between them.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.chat.AppResources;

import app.chat.sync.UserSessionStore;

import app.chat.ThemeColors;

public class CustomCheckView extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {

    public Paint circlePaint = new Paint();
    /**
     * The inner disc's radius is reduced by twice this value, so a 2dp band of the ring color
     * stays visible.
     */
    public float strokeWidth=dpToPx(1);
    public Drawable checkDrawable;

    private static float dpToPx(float dp) {
        return  dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public CustomCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawable();
    }

    public CustomCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDrawable();
    }

    public CustomCheckView(Context context) {
        super(context,null);
        loadDrawable();
    }

    public void loadDrawable(){
        checkDrawable = this.getResources().getDrawable(AppResources.DrawableIds.checkViewTick);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // postInvalidate schedules the redraw and, unlike invalidate, may also be called off the
        // UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isChecked()) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setAntiAlias(true);
            circlePaint.setColor(getResources().getColor(AppResources.ColorIds.checkViewRing));
            // Integer division: a 41px-wide view gets a center and radius of 20, so the odd pixel
            // is dropped.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, circlePaint);
            circlePaint.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession())));
            circlePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - strokeWidth*2, circlePaint);
            // Bounds are the drawable's intrinsic size centered on the view; for a 40px view and a
            // 24 by 24 tick they are 8, 8, 32, 32, and an odd intrinsic size loses a pixel to
            // integer halving.
            checkDrawable.setBounds(new Rect(getWidth() / 2 - checkDrawable.getIntrinsicWidth() / 2,
                    getHeight() / 2 - checkDrawable.getIntrinsicHeight() / 2,
                    getWidth() / 2 + checkDrawable.getIntrinsicWidth() / 2,
                    getHeight() / 2 + checkDrawable.getIntrinsicHeight() / 2));
            checkDrawable.draw(canvas);
        }
    }

}
