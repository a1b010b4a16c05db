/*
 * Text span that replaces its characters with a drawn chip as wide as the text, in one of four
 * looks: idle with the text baked in, loading with two turning arcs, a full circle with the start
 * icon, or a gapped circle with the finish icon. startLoading starts a self-reposting Runnable
 * that advances the arc each frame and invalidates the TextView. startAnimation and
 * finishAnimation cancel that loop and post one delayed run that clears every flag, which returns
 * the span to idle. draw chooses its look only from the running, finishing and loading flags.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.ReplacementSpan;
import android.util.Log;
import android.widget.TextView;

import com.zoho.chat.AppResources;

import app.account.CliqUser;
import app.chatsdk.AppLogger;
import chat.ChatUtils;
import o00.AttachmentStorage;

public class LoadingSpan extends ReplacementSpan {


    public CliqUser user;
    public Context context;
    public TextView textView;
    public RectF arcRect;
    /**
     * Degrees on the Canvas circle, where 0 is three o'clock and angles run clockwise, so -90 is
     * the top; sweep grows toward maxSweep.
     */
    public float sweep = 0f;
    public float angle = -90f;
    public float maxSweep = 170f;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the constructing
     * thread, which must have one.
     */
    public Handler handler = new Handler();

    public ArcPhase phase = ArcPhase.INC;
    public Paint arcPaint;
    public Bitmap firstIcon;
    public Bitmap secondIcon;

    /**
     * Built on first need and never rebuilt: roundedBitmap is the empty chip for the busy looks,
     * appliedBitmap the idle chip with text.
     */
    public Bitmap appliedBitmap,roundedBitmap;
    public int bgColor,textColor = 0,alpha;

    public boolean loading = false;
    public boolean running = false;
    public boolean finishing = false;
    /**
     * -1 means not yet measured; draw measures once and keeps the value, so later text changes
     * don't resize the chip.
     */
    public int width = -1;

    public enum ArcPhase {
        INC,
        ROT,
        DEC
    }

    public LoadingSpan(CliqUser cliqUser,TextView textView, Context cxt,int bgcolor, int textcolor, boolean isClickable){
        try {
            this.user = cliqUser;
            this.textView = textView;
            this.bgColor = bgcolor;
            this.textColor = textcolor;
            this.context = cxt;
            // Non-clickable spans draw at alpha 97 of 255, about 38% opacity.
            if(isClickable){
                this.alpha= 255;
            }else{
                this.alpha= 97;
            }
            // Both icons are tinted with the chip colour, rasterised and scaled to 10 by 7 dp
            // without filtering; if any step throws, the rest is skipped and the remaining icons
            // stay null.
            Drawable firstdrawable = cxt.getResources().getDrawable(AppResources.DrawableIds.spanStartIcon);
            ChatUtils.setTint(firstdrawable,bgcolor);
            firstIcon = AttachmentStorage.INSTANCE.drawableToBitmap(firstdrawable);
            firstIcon = Bitmap.createScaledBitmap(firstIcon,ChatUtils.dpToPixels(10),ChatUtils.dpToPixels(7),false);

            Drawable secondDrawable = cxt.getResources().getDrawable(AppResources.DrawableIds.spanFinishIcon);
            ChatUtils.setTint(secondDrawable,bgcolor);

            secondIcon = AttachmentStorage.INSTANCE.drawableToBitmap(secondDrawable);
            secondIcon = Bitmap.createScaledBitmap(secondIcon,ChatUtils.dpToPixels(10),ChatUtils.dpToPixels(7),false);
        }catch (Exception e){
            Log.e("LoadingSpan", "Could not prepare span icons", e);
        }
    }

    /**
     * Removing pending callbacks stops any loading loop, so the only run left fires after 500 ms,
     * takes the running branch and clears every flag.
     */
    public void startAnimation(){
        try {
            this.running = true;
            textView.invalidate();
            handler.removeCallbacks(animator);
            handler.postDelayed(animator, 500);
        }catch (Exception e){
            AppLogger.logger.getClass();
        }
    }

    /**
     * Posts immediately without resetting phase, angle or sweep, so a restart resumes the cycle
     * where it stopped; arcPaint, which the busy looks also draw with, is created only here.
     */
    public void startLoading() {
        try {
            this.arcPaint = new Paint();
            arcPaint.setAlpha(alpha);
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setStrokeWidth(ChatUtils.dpToPxFloat(1.5f));
            arcPaint.setColor(this.bgColor);
            this.loading = true;
            textView.invalidate();
            if (animator != null) {
                handler.post(animator);
            }
        }catch (Exception e){
            AppLogger.logger.getClass();
        }
    }

    /**
     * The finish look lasts about rotateDelay (5 ms) before the finishing branch clears every
     * flag; if running is also set, the running branch does the same clearing.
     */
    public void finishAnimation() {
        try {
            this.finishing = true;
            textView.invalidate();
            handler.removeCallbacks(animator);
            handler.postDelayed(animator,rotateDelay);
        }catch (Exception e){
            AppLogger.logger.getClass();
        }
    }

    public long currentDelay = 5;
    public long rotateDelay = 5;

    public Runnable animator = new Runnable() {
        @Override
        public void run() {
            try {
                // A set running or finishing flag means a stop was requested: clear all flags,
                // cancel pending frames and redraw once in the idle look.
                if (running) {
                    running = false;
                    loading = false;
                    finishing = false;
                    if (animator != null) {
                        handler.removeCallbacks(animator);
                    }
                    textView.invalidate();
                    return;
                }
                if(finishing) {
                    finishing = false;
                    running = false;
                    loading = false;
                    finishing = false;
                    if (animator != null) {
                        handler.removeCallbacks(animator);
                    }
                    textView.invalidate();
                    return;
                }
                // Because the test is <=, sweep steps past 170 to 180, and the next frame clamps
                // it back to 170 and switches to ROT with 3 ms frames.
                if (phase == ArcPhase.INC) {
                    if (sweep <= maxSweep) {
                        sweep += 10;
                        textView.invalidate();
                        handler.removeCallbacks(animator);
                        handler.postDelayed(this, currentDelay);
                    } else {
                        sweep = maxSweep;
                        phase = ArcPhase.ROT;
                        textView.invalidate();
                        currentDelay = 3;
                        handler.removeCallbacks(animator);
                        handler.postDelayed(this, rotateDelay);
                    }
                } else if (phase == ArcPhase.ROT) {
                    // Both arcs turn at full sweep while angle climbs from -90 to 90 in 18 steps
                    // of 10.
                    if (angle < 90f) {
                        angle += 10;
                        textView.invalidate();
                        handler.removeCallbacks(animator);
                        handler.postDelayed(this, currentDelay);
                    } else {
                        phase = ArcPhase.DEC;
                        textView.invalidate();
                        currentDelay = rotateDelay;
                        handler.removeCallbacks(animator);
                        handler.postDelayed(this, rotateDelay);
                    }
                } else if (phase == ArcPhase.DEC) {
                    // From angle 90 and sweep 170, 17 steps reach angle 260 and sweep 0; then
                    // angle returns to -90, phase to INC, and the cycle repeats until a stop is
                    // requested.
                    if (angle < 260f) {
                        angle += 10;
                        sweep -= 10;
                        textView.invalidate();
                        handler.removeCallbacks(animator);
                        handler.postDelayed(this, currentDelay);
                    } else {
                        angle = -90f;
                        sweep = 0f;
                        phase = ArcPhase.INC;
                        currentDelay = 5;
                        textView.invalidate();
                        currentDelay = rotateDelay;
                        handler.removeCallbacks(animator);
                        handler.postDelayed(this, rotateDelay);
                    }
                }
            }catch (Exception e){
                AppLogger.logger.getClass();
            }

        }
    };


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width comes from measuring the covered text for this user; the paint's font metrics are
        // copied so the line keeps its plain-text height.
        String subText = text.subSequence(start, end).toString();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        if (fm != null) {
            fm.top = fmPaint.top;
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.bottom = fmPaint.bottom;
        }
        return AttachmentStorage.INSTANCE.measureSpannableWidth(user,subText);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            if (running || finishing) {
                if (this.width == -1) {
                    String subText = text.subSequence(start, end).toString();
                    this.width = AttachmentStorage.INSTANCE.measureSpannableWidth(user, subText.toString());
                }
                if(roundedBitmap==null){
                    // Chip is 30 dp tall with 4 dp corners and is drawn 1 dp below the line top.
                    roundedBitmap = AttachmentStorage.getSmileyRoundedCorner(this.context, width, ChatUtils.dpToPixels(30f), ChatUtils.dpToPixels(4), this.bgColor, alpha);
                }
                canvas.drawBitmap(roundedBitmap, x, top + ChatUtils.dpToPxFloat(1f), null);
                // Arc bounds centred horizontally on the span
                int Radius = ChatUtils.dpToPixels(14);
                // A square Radius wide centred at the chip's middle, 16 dp below top; int division
                // rounds, e.g. at 2 px per dp, width 100 gives left x+36, right x+64, top top+18,
                // bottom top+46.
                RectF outerRect = new RectF(x + width / 2 - Radius / 2, top + ChatUtils.dpToPixels(16) - Radius / 2, x + width / 2 + Radius / 2, top + ChatUtils.dpToPixels(16) + Radius / 2);
                arcRect = outerRect;

                if (running) {
                    // Two 180-degree arcs meet into a full circle around the start icon.
                    canvas.drawArc(outerRect, -90, 180, false, arcPaint);
                    canvas.drawArc(outerRect, 90, 180, false, arcPaint);
                    canvas.drawBitmap(firstIcon, x + width / 2 - firstIcon.getWidth() / 2, top + ChatUtils.dpToPixels(16) - firstIcon.getHeight() / 2, arcPaint);
                } else {
                    // Two 170-degree arcs from the top and bottom leave gaps at 80 to 90 and 260
                    // to 270 degrees.
                    canvas.drawArc(outerRect, -90, maxSweep, false, arcPaint);
                    canvas.drawArc(outerRect, 90, maxSweep, false, arcPaint);
                    canvas.drawBitmap(secondIcon, x + width / 2 - secondIcon.getWidth() / 2, top + ChatUtils.dpToPixels(16) - secondIcon.getHeight() / 2, arcPaint);
                }

            } else if (this.loading) {
                if (this.width == -1) {
                    String subText = text.subSequence(start, end).toString();
                    this.width = AttachmentStorage.INSTANCE.measureSpannableWidth(user, subText.toString());
                }
                if(roundedBitmap==null){
                    roundedBitmap = AttachmentStorage.getSmileyRoundedCorner(this.context, width, ChatUtils.dpToPixels(30f), ChatUtils.dpToPixels(4), this.bgColor, alpha);
                }
                canvas.drawBitmap(roundedBitmap, x, top + ChatUtils.dpToPxFloat(1f), null);
                // Arc bounds centred horizontally on the span
                int Radius = ChatUtils.dpToPixels(14);
                RectF outerRect = new RectF(x + width / 2 - Radius / 2, top + ChatUtils.dpToPixels(16) - Radius / 2, x + width / 2 + Radius / 2, top + ChatUtils.dpToPixels(16) + Radius / 2);
                arcRect = outerRect;
                // Moving overlapping arcs
                canvas.drawArc(outerRect,angle, sweep, false, arcPaint);
                // Offset by 180 degrees, so the two arcs stay point-symmetric as angle and sweep
                // change.
                canvas.drawArc(outerRect,angle +180f, sweep, false, arcPaint);

            } else {
                // Uses the top and bottom of that first idle draw and the theme's span text
                // colour; later changes to either don't reach the cached bitmap.
                if (appliedBitmap == null) {
                    String subText = text.subSequence(start, end).toString();
                    if (this.width == -1) {
                        this.width = AttachmentStorage.INSTANCE.measureSpannableWidth(user, subText.toString());
                    }
                    // In the idle state the text and chip are drawn into one bitmap, built once
                    // on the first idle draw.
                    appliedBitmap = AttachmentStorage.getSmileyAppliedRoundedCorner(user,this.context, subText.toString(), width, ChatUtils.dpToPixels(30f), top, bottom, ChatUtils.dpToPixels(4), this.bgColor,ChatUtils.getAttributeColor(context, AppResources.ColorResources.spanTextColor), alpha);
                }
                canvas.drawBitmap(appliedBitmap, x, top + ChatUtils.dpToPxFloat(1f), null);

            }
        }catch (Exception e){
            Log.e("LoadingSpan", "Could not draw span", e);
        }
    }
}
