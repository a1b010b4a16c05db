/*
 * Draws a round check box over the standard AppCompat one. When checked, it paints a disc in the
 * current session's primary theme color with a tick bitmap centered on it. When unchecked, it
 * paints a thin outlined ring in the border color. Each constructor decodes and scales the tick
 * once through loadBitmap, and onDraw reads it on every pass, so it must exist before the first
 * draw.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.chat.AppResources;

import app.chat.sync.UserSessionStore;

import app.chat.ThemeColors;

public class CustomCheckBox extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {

    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    public Bitmap checkImage;

    /**
     * Converts density-independent pixels using the system display density rather than this view's
     * context; at density 2, 11dp gives 22px.
     */
    public static float dpToPx(float dp) {
        return  dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmap();
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmap();
    }

    public CustomCheckBox(Context context) {
        super(context,null);
        loadBitmap();
    }

    public void loadBitmap() {
        checkImage = BitmapFactory.decodeResource(getResources(), AppResources.DrawableIds.checkBoxTick);
        // Scales the tick to 11 by 8 dp with no filtering; the int casts truncate, so at density
        // 2.625 the tick becomes 28 by 21 px.
        checkImage = Bitmap.createScaledBitmap(checkImage, (int) dpToPx(11), (int) dpToPx(8), false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Requests a redraw so onDraw picks the checked or unchecked branch for the new state.
        invalidate();
    }



    @Override
    public void onDraw(Canvas canvas) {
        // The default check box is drawn first, and the custom circle is painted on top of it.
        super.onDraw(canvas);
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        if(isChecked()){
            strokePaint.setStyle(Paint.Style.FILL);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession())));
            // The circle is centered 0.6dp right of and below the view center, with a radius 1.2dp
            // less than half the width; for a 48px-wide view at density 2 the center x is 25.2 and
            // the radius 21.6. Color.parseColor throws if the theme hex string cannot be parsed.
            canvas.drawCircle(((float) getWidth() + dpToPx(1.2f)) / 2, ((float) getHeight() + dpToPx(1.2f)) / 2, (getWidth() - dpToPx(2.4f)) / 2, fillPaint);
            // The bitmap's top-left corner is offset by half its size, so the tick sits on the
            // same center as the disc.
            canvas.drawBitmap(checkImage, ((float)getWidth() + dpToPx(1.2f)) / 2 - (checkImage.getWidth() / 2), ((float)getHeight() + dpToPx(1.2f)) / 2 - (checkImage.getHeight() / 2), strokePaint);
        }else{
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(getResources().getColor(AppResources.ColorIds.checkBoxBorder));
            strokePaint.setStrokeWidth(dpToPx(1));
            canvas.drawCircle(((float)getWidth() + dpToPx(1.2f)) / 2, ((float)getHeight() + dpToPx(1.2f)) / 2, (getWidth() - dpToPx(2.4f)) / 2, strokePaint);

        }

    }

}
