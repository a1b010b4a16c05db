/*
 * Draws a vertical timeline marker: a dot with 2dp-wide bars above and below it, centred at x 22dp
 * when isLeft is set and at 14dp otherwise. setPosition and setMessageState store pos,
 * isOrigMessage and isLeft and then invalidate. onDraw picks one of three layouts from those
 * fields: at pos 0, a filled theme-primary dot with only a bar below; otherwise a bar above, then
 * either an outlined dot with a solid bar below or, when isOrigMessage is set, a filled dot, a
 * dashed line and a small closing dot near the bottom edge. The paints and the path are created
 * once and reused by every draw.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.chat.AppResources;

import androidx.annotation.Nullable;

import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import app.chat.ThemeColors;

public class MessageHistoryView extends View {
    /**
     * Shared dot paint. Each branch sets its style, colour and, where it matters, width again,
     * because the previous draw may have left it as a 2dp stroke.
     */
    public Paint p = new Paint();
    /**
     * Paint for the solid bars, which are drawn as 2dp-wide rectangles centred on the dot's x.
     */
    public Paint pbg = new Paint();
    /**
     * Dashed stroke paint, configured once in initPaints; only its colour changes per draw.
     */
    public Paint pl = new Paint();
    public boolean isOrigMessage = false;
    public boolean isLeft;
    public PathEffect effect;
    /**
     * 0 selects the top-of-timeline layout with no bar above the dot; any other value selects one
     * of the isOrigMessage layouts.
     */
    public int pos = 0;
    public float dps = 0;

    /**
     * Reused for the dashed segment on every draw, so it must be reset before new points are
     * added.
     */
    public Path pat;

    public MessageHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public MessageHistoryView(Context context) {
        super(context);
        initPaints(context);
    }

    public MessageHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Every constructor calls this, so the dashed paint is ready before the first onDraw. The dash
     * array gives 5dp drawn then 3dp skipped, repeating from phase 0. The stroke width uses the
     * raw density, so on a density-3 screen it is 2 * 3 = 6px.
     */
    public final void initPaints(Context con){
        pat = new Path();
        dps = con.getResources().getDisplayMetrics().density;
        float numDashes[] = {ChatUtils.dpToPx(5),ChatUtils.dpToPx(3)};
        effect = new DashPathEffect(numDashes, 0);
        pl.setStrokeWidth(2 * dps );
        pl.setStyle(Paint.Style.STROKE);
        pl.setPathEffect(effect);
    }

    /**
     * Both flags feed onDraw's branch choice, so invalidate forces a redraw with the new layout.
     */
    public void setMessageState(boolean isOrigMessage,boolean isLeft){
        this.isOrigMessage = isOrigMessage;
        this.isLeft = isLeft;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isLeft){
            if(pos == 0){
                p.setStyle(Paint.Style.FILL);
                p.setAntiAlias(true);
                // The primary colour is read from the current session's theme on every draw, so a
                // theme change shows on the next invalidate; Color.parseColor throws
                // IllegalArgumentException for a malformed colour string.
                p.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession())));
                // The dot centred at 60dp with radius 8dp spans 52dp to 68dp. The bar below starts
                // at 74dp, leaving a 6dp gap, and runs to the measured height.
                canvas.drawCircle(ChatUtils.dpToPx(22), ChatUtils.dpToPx(60), ChatUtils.dpToPx(8), p);
                pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                canvas.drawRect(new Rect(ChatUtils.dpToPx(21),ChatUtils.dpToPx(74),ChatUtils.dpToPx(23),getMeasuredHeight()),pbg);
            }else{
                if(!isOrigMessage){
                    pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    // This bar runs from the top edge to 45dp, stopping 7dp above the dot, which
                    // starts at 52dp.
                    canvas.drawRect(new Rect(ChatUtils.dpToPx(21),0,ChatUtils.dpToPx(23),ChatUtils.dpToPx(45)),pbg);
                    p.setStyle(Paint.Style.STROKE);
                    p.setAntiAlias(true);
                    // A stroked ring is drawn centred on the radius, so the 2dp width reaches 1dp
                    // beyond it on each side, from 51dp to 69dp.
                    p.setStrokeWidth(ChatUtils.dpToPx(2));
                    p.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyDotColor));
                    canvas.drawCircle(ChatUtils.dpToPx(22), ChatUtils.dpToPx(60), ChatUtils.dpToPx(8), p);
                    pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    canvas.drawRect(new Rect(ChatUtils.dpToPx(21),ChatUtils.dpToPx(74),ChatUtils.dpToPx(23),getMeasuredHeight()),pbg);
                }else{

                    // moveTo and lineTo append to the path, so without this reset each redraw
                    // would add another dashed segment on top of the old ones.
                    pat.reset();

                    pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    canvas.drawRect(new Rect(ChatUtils.dpToPx(21),0,ChatUtils.dpToPx(23),ChatUtils.dpToPx(45)),pbg);
                    p.setStyle(Paint.Style.FILL);
                    p.setAntiAlias(true);
                    p.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyDotColor));
                    canvas.drawCircle(ChatUtils.dpToPx(22), ChatUtils.dpToPx(60), ChatUtils.dpToPx(8), p);
                    pl.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    pat.moveTo(ChatUtils.dpToPx(22),ChatUtils.dpToPx(74));
                    // The dash ends at height minus 16dp; the small dot below, centred at height
                    // minus 8dp with radius 4dp, starts at height minus 12dp, leaving a 4dp gap.
                    pat.lineTo(ChatUtils.dpToPx(22),getMeasuredHeight() - ChatUtils.dpToPx(16));
                    canvas.drawPath(pat,pl);
                    p.setStyle(Paint.Style.FILL);
                    p.setStrokeWidth(ChatUtils.dpToPx(1));
                    p.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyDotColor));
                    canvas.drawCircle(ChatUtils.dpToPx(22), getMeasuredHeight() - ChatUtils.dpToPx(8), ChatUtils.dpToPx(4), p);
                }
            }
        }else{
            if(pos == 0){
                p.setStyle(Paint.Style.FILL);
                p.setAntiAlias(true);
                p.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession())));
                // The right-hand layout is shifted up and in: a dot at (14dp, 53dp) spans 45dp to
                // 61dp, and the bars stop at 40dp above it and start at 66dp below it, leaving 5dp
                // gaps.
                canvas.drawCircle(ChatUtils.dpToPx(14), ChatUtils.dpToPx(53), ChatUtils.dpToPx(8), p);
                pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                canvas.drawRect(new Rect(ChatUtils.dpToPx(13),ChatUtils.dpToPx(66),ChatUtils.dpToPx(15),getMeasuredHeight()),pbg);
            }else{
                if(!isOrigMessage){
                    pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    canvas.drawRect(new Rect(ChatUtils.dpToPx(13),0,ChatUtils.dpToPx(15),ChatUtils.dpToPx(40)),pbg);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeWidth(ChatUtils.dpToPx(2));
                    p.setAntiAlias(true);
                    p.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyDotColor));
                    canvas.drawCircle(ChatUtils.dpToPx(14), ChatUtils.dpToPx(53), ChatUtils.dpToPx(8), p);
                    pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    canvas.drawRect(new Rect(ChatUtils.dpToPx(13),ChatUtils.dpToPx(66),ChatUtils.dpToPx(15),getMeasuredHeight()),pbg);
                }else{

                    pat.reset();

                    pbg.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    canvas.drawRect(new Rect(ChatUtils.dpToPx(13),0,ChatUtils.dpToPx(15),ChatUtils.dpToPx(40)),pbg);
                    p.setStyle(Paint.Style.FILL);
                    p.setAntiAlias(true);
                    p.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyDotColor));
                    canvas.drawCircle(ChatUtils.dpToPx(14), ChatUtils.dpToPx(53), ChatUtils.dpToPx(8), p);
                    pl.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyLineColor));
                    pat.moveTo(ChatUtils.dpToPx(14),ChatUtils.dpToPx(66));
                    // Here the dash stops at height minus 14dp, only 2dp above the closing dot's
                    // top at height minus 12dp.
                    pat.lineTo(ChatUtils.dpToPx(14),getMeasuredHeight() - ChatUtils.dpToPx(14));
                    canvas.drawPath(pat,pl);
                    p.setStyle(Paint.Style.FILL);
                    p.setStrokeWidth(ChatUtils.dpToPx(1));
                    p.setColor(chat.ChatUtils.getAttributeColor(getContext(),AppResources.ColorResources.historyDotColor));
                    canvas.drawCircle(ChatUtils.dpToPx(14), getMeasuredHeight() - ChatUtils.dpToPx(8), ChatUtils.dpToPx(4), p);
                }
            }
        }
    }

    /**
     * Only 0 versus non-zero matters to onDraw; invalidate redraws with the new layout.
     */
    public void setPosition(int pos){
        this.pos = pos;
        invalidate();
    }
}
