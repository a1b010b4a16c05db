/*
 * LinearLayout whose measured width can be capped. onMeasure shrinks the offered width to
 * maxWidth, and setMaxWidth keeps that cap at or below 290dp.
 */
package com.zoho.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.chat.sync.ChatUtils;

public class BoundedLinearLayout extends LinearLayout {
    public final int minWidth = 0;
    public int maxWidth = 0;

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoundedLinearLayout(Context context) {
        super(context);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only a smaller cap applies, and the spec mode is kept. For example, 1000px EXACTLY with
        // maxWidth 600 becomes 600px EXACTLY. While maxWidth is 0, nothing is capped.
        if (maxWidth > 0 && maxWidth < width) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxWidth(int maxWidth) {
        // Zero, or any value of 290dp or more, is replaced by 290dp.
        if (maxWidth < ChatUtils.dpToPx(290) && maxWidth != 0) {
            this.maxWidth = maxWidth;
        } else {
            this.maxWidth = ChatUtils.dpToPx(290);
        }
    }
}
