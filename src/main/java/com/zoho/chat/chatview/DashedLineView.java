package com.zoho.chat.chatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.chat.sync.ChatUtils;

/**
 * A horizontal dashed line across the view's width, at its middle; it frames a temporary message
 * above and below its bubble.
 */
public class DashedLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ChatUtils.dpToPx(1));
        paint.setColor(0xFF9E9E9E);
        paint.setPathEffect(new DashPathEffect(new float[]{ChatUtils.dpToPx(5), ChatUtils.dpToPx(3)}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
