/*
 * Draws a round badge showing a number. The badge is a circle filled with fillColor and sized to
 * the view's width, with the count drawn as centered white 12dp text only when it is positive.
 * setCount is the entry point. It stores the value, shows the view for positive counts, hides it
 * otherwise, and requests a redraw. onDraw then rebuilds its paints from the current fields on
 * every pass.
 */
package com.zoho.chat.chatview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.chat.AppResources;

public class CircularCountView extends View {

    /**
     * Resolved once at construction. getFill reads it on each draw, so a new value appears after
     * the next invalidate.
     */
    public int fillColor = getResources().getColor(AppResources.ColorIds.P1);
    /**
     * Assigning this field directly skips the visibility change and redraw that setCount performs.
     */
    public int count = 0;

    public CircularCountView(Context context) {
        super(context);
    }

    public CircularCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Paint getFill(){
        Paint fill = new Paint();
        fill.setColor(fillColor);
        fill.setStyle(Paint.Style.FILL);
        return fill;
    }

    /**
     * Scales by screen density; for example, 12dp at density 2.0 gives 24px.
     */
    public final float dpToPx(float dp){
        float density = getContext().getResources().getDisplayMetrics().density;
        return dp*density;
    }

    /**
     * Uses the same size and stroke as getTextPaint, so the height matches the text onDraw
     * actually draws.
     */
    public int measureTextHeight(String str){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(1));
        paint.setColor(Color.WHITE);
        paint.setTextSize(dpToPx(12));
        paint.setShadowLayer(1f , 0f, 1f , Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.height();
    }

    public int measureTextWidth(String str){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(1));
        paint.setColor(Color.WHITE);
        paint.setTextSize(dpToPx(12));
        paint.setShadowLayer(1f , 0f, 1f , Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    public Paint getTextPaint(){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(1));
        paint.setColor(Color.WHITE);
        paint.setTextSize(dpToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth();
        float y = getHeight();

        // The radius is half the width, so the circle fits a square view. In a 40x40 view it has
        // radius 20, centered at (20, 20).
        float radius = x/2;
        float centerX = x/2;
        float centerY = y/2;
        canvas.drawCircle(centerX,centerY,radius - 0,getFill());
        // Zero and negative counts leave just the filled circle.
        if(count>0){
            String txt = count+"";
            // The text y coordinate is a baseline, so shifting it down by half the glyph height
            // centers the digits vertically on the circle.
            canvas.drawText(txt,centerX,centerY+measureTextHeight(txt)/2,getTextPaint());
        }
    }


    /**
     * A non-positive count makes the view INVISIBLE rather than GONE, so it keeps its layout
     * space.
     */
    public void setCount(int count){
        this.count = count;
        if(count>0){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.INVISIBLE);
        }
        invalidate();
    }

}
