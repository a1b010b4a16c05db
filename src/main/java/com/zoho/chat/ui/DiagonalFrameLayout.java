/*
 * Clips one side of a frame layout along a diagonal. After layout, refreshOutline reads the
 * measured size and turns the configured angle into a cut depth, cornerOffset. From that depth it
 * builds two paths: a triangle that dispatchDraw erases from the drawn children, and the
 * four-sided shape that is left, which serves as the elevation outline. A DiagonalConfig holds the
 * angle, side, direction, elevation and margin flag that these steps read. It is filled from XML
 * attributes in init and changed by the setters. When margin handling is on, the top or bottom
 * margin is also pulled in by the cut depth.
 */
package com.zoho.chat.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.zoho.chat.AppResources;

import app.chatsdk.AppLogger;

import androidx.core.view.ViewCompat;

public class DiagonalFrameLayout extends FrameLayout {

    /**
     * Half a pixel by which each clear triangle is pushed outward past the padding edges, so the
     * erased area reaches over the edge pixels instead of ending on them.
     */
    public static final float EDGE_INSET = 0.5f;
    /**
     * Rebuilt by refreshOutline and drawn with the clearing mode in dispatchDraw.
     */
    public Path clearPath;
    /**
     * Read by the outline provider when the outline is queried; it is the part of the padded box
     * that stays after the cut.
     */
    public Path outlinePath;
    public Paint paint;
    public PorterDuffXfermode clearMode;
    public DiagonalConfig config;
    /**
     * The margin seen on the first margin adjustment. Keeping it means each later refresh
     * subtracts the cut depth from this starting value, not from a margin that was already
     * reduced.
     */
    public Integer originalMargin;
    /**
     * Measured size cached by refreshOutline. The path builders read these fields, so they must
     * run after refreshOutline has set them.
     */
    public int height = 0;
    public int width = 0;

    /**
     * With null attributes, every config value comes from the defaults passed in DiagonalConfig's
     * constructor.
     */
    public DiagonalFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DiagonalFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Recomputes the cut from the current measured size. Nothing happens until a config exists,
     * and nothing happens while either dimension is zero or less, for example before the first
     * measure.
     */
    public final void refreshOutline() {
        if (config == null)
            return;
        height = getMeasuredHeight();
        width  = getMeasuredWidth();

        if (width <= 0 || height <= 0)
            return;

        // The cut depth is width times tan(angle); width 400 and angle 15 give 400 × 0.268 ≈
        // 107.2. Width is used for every side, so for a left or right cut the depth is a
        // horizontal run, and for a top or bottom cut it is a vertical drop.
        float cornerOffset = (float) (width * Math.tan(Math.toRadians(config.getAngle())));
        clearPath = buildClearPath(cornerOffset);
        outlinePath = buildOutlinePath(cornerOffset);
        applyMarginOffset(cornerOffset);

        // The elevation is re-applied from config. Only when it ends up above zero is the outline
        // provider installed, so the shadow follows outlinePath. An exception while installing it
        // is caught.
        ViewCompat.setElevation(this, config.getElevation());
        if (ViewCompat.getElevation(this) > 0f) {
            try {
                setOutlineProvider(getOutlineProvider());
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }
    }

    /**
     * Builds the triangle that dispatchDraw clears. The cases are the position bit values 1, 2, 4
     * and 8; any other position returns an empty path, so nothing is cleared. The direction picks
     * which end of the edge gets the full depth cornerOffset.
     */
    public final Path buildClearPath(float cornerOffset) {
        Path path = new Path();
        switch (config.getPosition()) {
        // Left side. With the start direction, the triangle spans the top edge out to cornerOffset
        // and narrows to the bottom-left corner. With the end direction, the full depth sits on
        // the bottom edge instead.
        case DiagonalConfig.SIDE_LEFT:
            if (config.isStartDirection()) {
                path.moveTo(getPaddingLeft() - EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(getPaddingLeft() + cornerOffset + EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.close();
            } else {
                path.moveTo(getPaddingLeft() - EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(getPaddingLeft() + cornerOffset + EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.close();
            }
            break;
        // Right side. With the start direction, the full depth sits on the bottom edge and the
        // triangle narrows to the top-right corner. With the end direction, the full depth is on
        // the top edge.
        case DiagonalConfig.SIDE_RIGHT:
            if (config.isStartDirection()) {
                path.moveTo(width - getPaddingRight() + EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(width - getPaddingRight() + EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.lineTo(width - cornerOffset - getPaddingRight() + EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.close();
            } else {
                path.moveTo(width - cornerOffset - getPaddingRight() - EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(width - getPaddingRight() + EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(width - getPaddingRight() + EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.close();
            }
            break;
        // Bottom side. With the start direction, the triangle rises cornerOffset at the right edge
        // and narrows to the bottom-left corner. With the end direction, the rise is at the left
        // edge.
        case DiagonalConfig.SIDE_BOTTOM:
            if (config.isStartDirection()) {
                path.moveTo(width - getPaddingRight() + EDGE_INSET, height - cornerOffset - getPaddingBottom() + EDGE_INSET);
                path.lineTo(width - getPaddingRight() + EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.close();
            } else {
                path.moveTo(width - getPaddingRight() + EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, height - getPaddingBottom() + EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, height - cornerOffset - getPaddingBottom() + EDGE_INSET);
                path.close();
            }
            break;
        // Top side. With the start direction, the triangle drops cornerOffset at the right edge
        // and narrows to the top-left corner. With the end direction, the drop is at the left
        // edge.
        case DiagonalConfig.SIDE_TOP:
            if (config.isStartDirection()) {
                path.moveTo(width - getPaddingRight() + EDGE_INSET, getPaddingTop() + cornerOffset - EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(width - getPaddingRight() + EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.close();
            } else {
                path.moveTo(width - getPaddingRight() + EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, getPaddingTop() + cornerOffset - EDGE_INSET);
                path.lineTo(getPaddingLeft() - EDGE_INSET, getPaddingTop() - EDGE_INSET);
                path.close();
            }
            break;
        }
        return path;
    }

    /**
     * Builds the complement of the clear triangle inside the padded box. The corner that the
     * triangle covers is moved by cornerOffset along its edge, and the other three corners stay
     * put. For example, a bottom cut with the start direction keeps the left side at full height
     * and lifts the bottom-right corner to height - paddingBottom - cornerOffset. A position that
     * is none of the four sides gives an empty path.
     */
    public final Path buildOutlinePath(float cornerOffset) {
        Path path = new Path();
        switch (config.getPosition()) {
        case DiagonalConfig.SIDE_LEFT:
            // Start direction moves the top-left corner right by cornerOffset; end direction moves
            // the bottom-left corner instead.
            if (config.isStartDirection()) {
                path.moveTo(getPaddingLeft() + cornerOffset, getPaddingTop());
                path.lineTo(width - getPaddingRight(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                path.lineTo(getPaddingLeft(), height - getPaddingBottom());

                path.close();
            } else {
                path.moveTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                path.lineTo(getPaddingLeft() + cornerOffset, height - getPaddingBottom());
                path.close();
            }
            break;
        case DiagonalConfig.SIDE_RIGHT:
            // Start direction moves the bottom-right corner left; end direction moves the
            // top-right corner left.
            if (config.isStartDirection()) {
                path.moveTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), getPaddingTop());
                path.lineTo(width - getPaddingRight() - cornerOffset, height - getPaddingBottom());
                path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                path.close();
            } else {
                path.moveTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(width - getPaddingRight() - cornerOffset, getPaddingTop());
                path.lineTo(width - getPaddingRight(), height - getPaddingBottom());
                path.lineTo(getPaddingLeft(), height - getPaddingBottom());

                path.close();
            }
            break;
        case DiagonalConfig.SIDE_BOTTOM:
            if (config.isStartDirection()) {
                path.moveTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), height - cornerOffset - getPaddingBottom());
                path.lineTo(getPaddingLeft(), height - getPaddingBottom());
                path.close();
            } else {
                path.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                path.lineTo(getPaddingLeft(), height - cornerOffset - getPaddingBottom());
                path.lineTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(width - getPaddingRight(), getPaddingTop());
                path.close();
            }
            break;
        case DiagonalConfig.SIDE_TOP:
            // Start direction lowers the top-right corner by cornerOffset; end direction lowers
            // the top-left corner.
            if (config.isStartDirection()) {
                path.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                path.lineTo(width - getPaddingRight(), getPaddingTop() + cornerOffset);
                path.lineTo(getPaddingLeft(), getPaddingTop());
                path.lineTo(getPaddingLeft(), height - getPaddingBottom());

                path.close();
            } else {
                path.moveTo(width - getPaddingRight(), height - getPaddingBottom());
                path.lineTo(width - getPaddingRight(), getPaddingTop());
                path.lineTo(getPaddingLeft(), getPaddingTop() + cornerOffset);
                path.lineTo(getPaddingLeft(), height - getPaddingBottom());

                path.close();
            }
            break;
        }
        return path;
    }

    /**
     * Pulls the top or bottom margin in by the cut depth, so the neighbouring view can sit in the
     * space the cut frees up. This depends on position values 4 and 8, not on direction. It needs
     * handleMargins and layout params that carry margins. For example, bottomMargin 16 and
     * cornerOffset 107.2 give (int) -91.2 = -91.
     */
    public final void applyMarginOffset(float cornerOffset) {
        if (!config.isHandleMargins())
            return;

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Layout params that carry no margins leave every margin as it is.
        if (!(lp instanceof MarginLayoutParams))
            return;

        MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        switch (config.getPosition()) {
        case DiagonalConfig.SIDE_BOTTOM:
            if (originalMargin == null) {
                originalMargin = mlp.bottomMargin;
            }
            mlp.bottomMargin = (int) (originalMargin - cornerOffset);
            break;
        case DiagonalConfig.SIDE_TOP:
            if (originalMargin == null) {
                originalMargin = mlp.topMargin;
            }
            mlp.topMargin = (int) (originalMargin - cornerOffset);
            break;
        }
        // setLayoutParams requests a new layout with the changed margin.
        setLayoutParams(mlp);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // In the layout editor the children are drawn without any cut.
        if (!isInEditMode()) {
            // Draw the children into a layer, then clear the cut-off triangle from it
            int saveCount = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, 31);
            super.dispatchDraw(canvas);
            // The clearing mode is set only for this one draw and is removed after the restore, so
            // the paint goes back to normal drawing. restoreToCount composites the layer, with the
            // triangle now missing, back onto the canvas.
            paint.setXfermode(clearMode);
            canvas.drawPath(clearPath, paint);
            canvas.restoreToCount(saveCount);
            paint.setXfermode(null);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    public void init(Context context, AttributeSet attrs) {
        // The config is created after the super constructor has run, so the elevation the view
        // already holds is copied into it. refreshOutline later re-applies that value.
        config = new DiagonalConfig(context, attrs);
        config.setElevation(ViewCompat.getElevation(this));
        // Anti-aliasing smooths the diagonal edge.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // With CLEAR, the drawn path sets its pixels to transparent whatever the paint colour is.
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    @TargetApi(21)
    @Override
    public ViewOutlineProvider getOutlineProvider() {
        // Each call returns a new provider that reads the outlinePath field when asked for the
        // outline, so it picks up the most recently built path.
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setConvexPath(outlinePath);
            }
        };
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Paths are rebuilt only when the bounds changed; a layout pass with the same bounds keeps
        // the existing paths.
        if (changed) {
            refreshOutline();
        }
    }

    /**
     * Sets the angle of the diagonal cut.
     *
     * @param angle the new angle, in degrees
     */
    public void setAngle(float angle) {
        config.setAngle(angle);
        // The paths are rebuilt at once. postInvalidate then schedules the redraw and may be
        // called from any thread.
        refreshOutline();
        this.postInvalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour is stored only in the clearing paint, then a redraw is posted. The base class
        // background is not touched here.
        paint.setColor(color);
        this.postInvalidate();
    }

    /**
     * Sets which way the diagonal cut slopes.
     *
     * @param direction the new direction
     */
    public void setDirection(int direction) {
        config.setDirection(direction);
        // The new direction and position reach the paths only on the next refreshOutline, run from
        // a changed layout or from setAngle. The posted redraw uses the paths already built.
        this.postInvalidate();
    }

    /**
     * Sets the side of this layout that is cut diagonally.
     *
     * @param position the new position
     */
    public void setPosition(int position) {
        config.setPosition(position);
        this.postInvalidate();
    }

    /**
     * Cut settings read by the layout. The sides are single bits: left 1, right 2, bottom 4, top
     * 8. The directions are 1 and 2; isStartDirection is true only for 1, so any other value is
     * treated as the end direction.
     */
    public static class DiagonalConfig {
        public static final int SIDE_LEFT   = 1;
        public static final int SIDE_TOP	= 1 << 3;
        public static final int SIDE_BOTTOM = 1 << 2;
        public static final int SIDE_RIGHT  = 1 << 1;
        public static final int DIRECTION_START = 1;
        public static final int DIRECTION_END = 2;

        /**
         * Source-retained marker annotation with no members; it carries nothing at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Side {}

        /**
         * Direction flag for {@link #setDirection(int)}.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Direction {}

        /**
         * Not read from attributes; init copies the view's elevation into it.
         */
        public float elevation;
        public float angle = 15f;
        public int position = SIDE_BOTTOM;
        public int direction = DIRECTION_START;
        public boolean handleMargins;

        public DiagonalConfig(Context context, AttributeSet attrs) {
            // Any attribute that is not set takes the default passed to its getter: angle 0,
            // bottom side, no margin handling and start direction. The array is recycled in
            // finally, even if a read throws.
            TypedArray a =
            		context.obtainStyledAttributes(attrs, AppResources.AppStyleables.DiagonalFrameLayout, 0, 0);
            try {
            	angle = a.getInt(AppResources.AppStyleables.angle, 0);
				position = a.getInt(AppResources.AppStyleables.position, SIDE_BOTTOM);
				handleMargins = a.getBoolean(AppResources.AppStyleables.handleMargins, false);
				direction = a.getInt(AppResources.AppStyleables.direction, DIRECTION_START);
            } finally {
                a.recycle();
            }
        }

        public float getAngle() {
            return angle;
        }

        public int getDirection() {
            return direction;
        }

        public float getElevation() {
            return elevation;
        }

        public int getPosition() {
            return position;
        }

        public boolean isStartDirection() {
            return direction == DiagonalConfig.DIRECTION_START;
        }

        public boolean isHandleMargins() {
            return handleMargins;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setElevation(float elevation) {
            this.elevation = elevation;
        }

        public void setHandleMargins(boolean handleMargins) {
            this.handleMargins = handleMargins;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
