/*
 * Draws a single stroked arc inside a padded square, in one of two modes. In determinate mode,
 * onDraw sweeps animatedProgress/maxProgress of a full turn from startAngle, while startAnimations
 * turns startAngle once and eases animatedProgress from 0 to progress. In indeterminate mode,
 * segmentCount chained segment animations grow and shrink sweepAngle and advance headOffset, and
 * the chain rebuilds itself when it ends. Becoming visible switches to indeterminate mode; hiding
 * or detaching resets to determinate and cancels every animator.
 */
package com.zoho.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import anim.Easing;

import app.chat.ThemeColors;

import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

public class CircularProgressView extends View {

    /**
     * Arc length in degrees at which each indeterminate segment starts and ends, so the arc never
     * shrinks to nothing. It is also added into singleArcEnd.
     */
    public static final float ARC_OFFSET = 15f;
    /* ---------------- Properties ---------------- */
    public int color;
    public int thickness;
    /**
     * Target value in the units of maxProgress. onDraw draws animatedProgress instead, except in
     * the layout editor.
     */
    public float progress;
    public float maxProgress;
    public boolean indeterminate;
    public boolean reverse;

    /* ---------------- Paint ---------------- */
    public Paint paint;
    public RectF arcBounds;

    /* ---------------- Animation ---------------- */
    public float startAngle;
    public float sweepAngle;
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 puts the arc's start at 12
     * o'clock.
     */
    public float baseAngle;
    /**
     * Durations are in milliseconds. rotationDuration is one full indeterminate cycle across all
     * segments, and sweepDuration is the single determinate turn of startAngle.
     */
    public int   rotationDuration;
    public int   sweepDuration;
    public int   progressDuration;

    /* ---------------- Indeterminate Animation ---------------- */
    public AnimatorSet indeterminateAnimator;
    public float headOffset;  // head moves within rotation
    public int   segmentCount;

    public ValueAnimator rotationAnimator;  // Rotation

    public ValueAnimator progressAnimator;  // Animated sweep for determinate

    /* ---------------- Animation ---------------- */
    public float animatedProgress; // used only for determinate animation
    public int     spare;

    /* ---------------- Lifecycle ---------------- */
    public CircularProgressView(Context context) {
        super(context);
        init(null, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        // Defaults must be set before the paint is built, because applyPaint reads color and
        // thickness.
        applyDefaults(attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        applyPaint();
        arcBounds = new RectF();
    }

    public final void applyDefaults(AttributeSet attrs, int defStyle) {
        thickness = ChatUtils.dpToPx(3);
        color = Color.parseColor(ThemeColors.getPrimaryColorHex(UserSessionStore.getCurrentSession()));
        progress = 0f;
        maxProgress = 100f;
        indeterminate =false;
        reverse = false;
        baseAngle = -90f;  // Start from top
        startAngle = baseAngle;
        rotationDuration = 4000;
        sweepDuration = 5000;
        progressDuration = 500;
        segmentCount = 3;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Animators do not run in the layout editor, so the preview shows the raw progress. For
        // example, 25 out of a maxProgress of 100 gives a 90 degree arc.
        float actualProgress = isInEditMode() ? progress : animatedProgress;
        float sweepAngle = (actualProgress / maxProgress) * 360f;

        // Indeterminate mode draws from startAngle shifted by headOffset, using the field
        // sweepAngle rather than the local one.
        if (!indeterminate) {
            // ---------------- Determinate ----------------
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        } else {
            // ---------------- Indeterminate ----------------
            canvas.drawArc(arcBounds, startAngle + headOffset, this.sweepAngle, false, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        int width = getMeasuredWidth() - horizontal;
        int height = getMeasuredHeight() - vertical;

        // The view becomes a square whose side is the smaller content dimension plus padding. For
        // example, 200x120 with 10px padding all round gives content of 180x100, a diameter of
        // 100, and a 120x120 view.
        diameter = Math.min(width, height);
        setMeasuredDimension(diameter + horizontal, diameter + vertical);
    }

    /* ---------------- Layout ---------------- */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Here diameter is the full side including padding, unlike in onMeasure; updateBounds
        // subtracts padding and thickness from it. For example, a 120x120 view with 10px padding
        // and thickness 9 gives bounds from 19 to 101 on each axis.
        diameter = w < h ? w : h;
        updateBounds();
    }

    public final void updateBounds() {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        // The inset uses the full stroke thickness, although the stroke extends only half of it
        // past the path. Each side uses its own padding.
        arcBounds.set(
                paddingLeft + thickness,
                paddingTop + thickness,
                diameter - getPaddingRight() - thickness,
                diameter - getPaddingBottom() - thickness
        );
    }

    /* ---------------- Paint ---------------- */
    public final void applyPaint() {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        paint.setStrokeCap(Paint.Cap.BUTT);
    }

    /**
     * Side of the drawing square in pixels. onMeasure and onSizeChanged write it, and updateBounds
     * reads it.
     */
    public int diameter = 0;

    public void setColor(int color) {
        this.color = color;
        applyPaint();
        invalidate();
    }

    /**
     * Starts the animations for the current mode
     */
    public void startAnimations() {
        // Running animators are cancelled first, so no old update listener keeps writing angles or
        // progress alongside the new ones.
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (indeterminateAnimator != null && indeterminateAnimator.isRunning()) {
            indeterminateAnimator.cancel();
        }
        if (!indeterminate) {
            startAngle = baseAngle;

            // One decelerating turn of startAngle over sweepDuration (5000 ms by default). It does
            // not repeat.
            rotationAnimator = ValueAnimator.ofFloat(baseAngle, baseAngle + 360f);
            rotationAnimator.setDuration(sweepDuration);
            rotationAnimator.setInterpolator(new DecelerateInterpolator(2f));
            rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    startAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });

            rotationAnimator.start();

            // Animate progress smoothly
            animatedProgress = 0f;
            // Progress is replayed from 0 on every start, so each restart shows the arc growing
            // from empty to progress over progressDuration.
            progressAnimator = ValueAnimator.ofFloat(0f, progress);
            progressAnimator.setDuration(progressDuration);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    animatedProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            progressAnimator.start();
        } else {
            // ---------------- Indeterminate ----------------
            sweepAngle = ARC_OFFSET; // start tiny
            // Build multi-segment animation
            indeterminateAnimator = new AnimatorSet();

            AnimatorSet prevSet = null;

            // Each segment is chained after the previous one, so segments play one after another,
            // not together.
            for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
                AnimatorSet set = buildSegmentAnimator(segmentIndex);

                AnimatorSet.Builder builder = indeterminateAnimator.play(set);
                if (prevSet != null) builder.after(prevSet);

                prevSet = set;
            }

            // Restart the set when it finishes
            indeterminateAnimator.addListener(new AnimatorListenerAdapter() {
                // Cancelling an AnimatorSet calls onAnimationCancel before onAnimationEnd, and
                // this flag stops a cancelled chain from restarting. Each start builds a new
                // listener, so the flag begins false again.
                private boolean cancelled = false;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) startAnimations();
                }
            });

            indeterminateAnimator.start();
        }
    }

    /**
     * Helper method to build animations for a single arc segment in indeterminate mode
     */
    public final AnimatorSet buildSegmentAnimator(float segmentIndex) {
        // With the default three segments this is 360 * 2 / 3 + 15 = 255 degrees, the longest arc
        // a segment reaches.
        float singleArcEnd = 360f * (segmentCount - 1) / segmentCount + ARC_OFFSET;
        float startBase = -90f;

        float segmentStartAngle = Easing.stepOffset(singleArcEnd, ARC_OFFSET, segmentIndex, startBase);

        // --- Sweep up ---
        ValueAnimator sweepUp = ValueAnimator.ofFloat(ARC_OFFSET, singleArcEnd);
        // Integer division: with the defaults, 4000 / 3 / 2 gives 666 ms for each half of a
        // segment.
        sweepUp.setDuration(rotationDuration / segmentCount / 2);
        sweepUp.setInterpolator(new DecelerateInterpolator(1.0f));
        sweepUp.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });

        // --- Sweep up offset ---
        ValueAnimator sweepUpOffset = ValueAnimator.ofFloat(
                segmentIndex * 360f * 2f / segmentCount, (360f * 2f * (segmentIndex + 0.5f) / segmentCount));
        // Each segment advances headOffset by 720 / segmentCount degrees, half while growing and
        // half while shrinking. With three segments, segment 1 moves it from 240 to 360 and then
        // from 360 to 480, so one cycle carries it from 0 to 720, two full turns.
        sweepUpOffset.setDuration(rotationDuration / segmentCount / 2);
        sweepUpOffset.setInterpolator(new LinearInterpolator());
        sweepUpOffset.addUpdateListener(animation -> {
            headOffset = (float) animation.getAnimatedValue();
        });

        // --- Sweep down ---
        ValueAnimator sweepDown = ValueAnimator.ofFloat(segmentStartAngle, segmentStartAngle + singleArcEnd - ARC_OFFSET);
        sweepDown.setDuration(rotationDuration / segmentCount / 2);
        sweepDown.setInterpolator(new DecelerateInterpolator(1.0f));
        sweepDown.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            // The tail advances while the arc's end stays fixed. At the start the sweep is 255; by
            // the end startAngle has moved 240 and the sweep is back to 15, ready for the next
            // segment's growth.
            sweepAngle = singleArcEnd - startAngle + segmentStartAngle;
            invalidate();
        });

        // --- Sweep down offset ---
        ValueAnimator sweepDownOffset = ValueAnimator.ofFloat(360f * 2f *(segmentIndex + 0.5f) / segmentCount, 360f * 2f *(segmentIndex+1) / segmentCount);
        sweepDownOffset.setDuration(rotationDuration / segmentCount / 2);
        sweepDownOffset.setInterpolator(new LinearInterpolator());
        sweepDownOffset.addUpdateListener(animation -> {
            headOffset = (float) animation.getAnimatedValue();
        });

        AnimatorSet set = new AnimatorSet();
        set.play(sweepUp).with(sweepUpOffset);
        // The shrinking half waits for sweepUpOffset, which lasts as long as sweepUp, so the two
        // halves run back to back.
        set.play(sweepDown).with(sweepDownOffset).after(sweepUpOffset);

        return set;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
        applyPaint();
        updateBounds();
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        boolean modeChanged = (this.indeterminate != indeterminate);
        this.indeterminate = indeterminate;

        // Setting the current mode again does nothing; restartAnimations forces a rebuild.
        if (modeChanged) {
            startAnimations();
        }
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setDetachListener(DetachListener detachListener) {
        this.detachListener = detachListener;
    }

    public int getThickness() {
        return thickness;
    }

    public DetachListener getDetachListener() {
        return detachListener;
    }

    public final void resetState() {
        this.startAngle = baseAngle;
        this.indeterminate = false;
    }

    public int getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }


    public float getMaxProgress() {
        return maxProgress;
    }

    /**
     * Sets the progress, animating towards it when requested
     */
    public void setProgressInternal(float progress, boolean animate) {
        // The target is stored even in indeterminate mode, where nothing animates. The next
        // determinate startAnimations then grows the arc to it from 0.
        this.progress = progress;

        if (animate) {
            if (!indeterminate) {
                // Animate to target progress
                if (progressAnimator != null && progressAnimator.isRunning()) {
                    progressAnimator.cancel();
                }

                // Starts from the value currently shown, so a change mid-animation continues
                // instead of jumping. For example, going from 40 shown to a target of 70 animates
                // 40 to 70 over progressDuration.
                progressAnimator = ValueAnimator.ofFloat(animatedProgress, progress);
                progressAnimator.setDuration(progressDuration);
                progressAnimator.setInterpolator(new LinearInterpolator());
                progressAnimator.addUpdateListener(animation -> {
                    animatedProgress = (float) animation.getAnimatedValue();
                    invalidate();
                });
                progressAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
                progressAnimator.start();
            }

        } else {
            // Update state without animating
            stopAnimations();
            // Snapping switches back to determinate mode without restarting any animator, so
            // startAngle stays at baseAngle until startAnimations runs.
            animatedProgress = progress;
            startAngle = baseAngle;
            indeterminate = false;
        }
        invalidate();
    }

    public void setProgress(float progress) {
        setProgressInternal(progress, true);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        // animatedProgress is not rescaled, so the arc jumps. For example, 50 draws 180 degrees
        // out of 100 but 90 degrees out of 200.
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true);
    }

    public void applyVisibility(int visibility, boolean shouldAnimate) {
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        // Only real changes act. Showing calls setIndeterminate(true), which starts the
        // indeterminate chain only if the view was in determinate mode. Hiding resets to
        // determinate, so hiding and then calling setVisibility(VISIBLE) restarts it.
        if (visibility != oldVisibility) {
            if (visibility == View.VISIBLE && shouldAnimate) {
                setIndeterminate(true);
            } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
                resetState();
                stopAnimations();
            }
        }
    }

    public void restartAnimations() {
        startAnimations();
    }

    public void stopAnimations() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            // Nulling the references lets later isRunning checks skip them, and lets
            // setProgressInternal build a fresh animator.
            rotationAnimator = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (indeterminateAnimator != null) {
            indeterminateAnimator.cancel();
            indeterminateAnimator = null;
        }
    }

    public DetachListener detachListener;

    public interface DetachListener {
        void onDetached();
        void onAttached();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animators cancelled at detach start again, for the mode the view is in now.
        if (getVisibility() == View.VISIBLE) {
            startAnimations();
        }
        if (detachListener != null) {
            detachListener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Sets indeterminate to false and cancels the animators.
        resetState();
        stopAnimations();

        if (detachListener != null) {
            detachListener.onDetached();
        }
    }
}
