/*
 * Holds the state of a control that shows a label, a progress indicator or a tick mark, or that
 * instead wraps a LoadingSpan inside text. The view constructor sets button to true and keeps the
 * three views. The span constructor sets it to false and leaves the views null. showProgress,
 * animateTick and showText switch visibility among the three views, and when appletOverflowButton
 * is true none of them hides, shows or fades the label view.
 */
package app.chat.model;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import app.account.ChatApplication;
import app.chat.ui.LoadingSpan;

public class AnimatedButton{
    /**
     * Set only by the span constructor, and null for view-backed instances.
     */
    public LoadingSpan span;
    /**
     * True when built with views and false when built with a span; isButton returns it.
     */
    public boolean button;
    public View textView;
    public View tickView;
    public View progressView;
    public String tag;
    /**
     * When true, the label view is left exactly as the caller set it by every visibility method
     * below.
     */
    public boolean appletOverflowButton;
    /**
     * Both other constructors chain here, so each instance starts with no span and no views before
     * they fill in their own parts.
     */
    public AnimatedButton(String tag, boolean isButton, boolean isappletOverFlowButton){
        this.span = null;
        this.textView = null;
        this.tickView = null;
        this.progressView = null;
        this.tag = tag;
        this.button = isButton;
        this.appletOverflowButton = isappletOverFlowButton;
    }

    public AnimatedButton(String tag, LoadingSpan span){
        this(tag, false, false);
        this.span = span;
    }

    /**
     * Marks the instance as a button and keeps the label, tick and progress views that the
     * visibility methods switch between.
     */
    public AnimatedButton(String tag, View textView, View tickView, View progressView, boolean isappletOverFlowButton){
        this(tag, true, isappletOverFlowButton);
        this.textView = textView;
        this.tickView = tickView;
        this.progressView = progressView;
    }

    public boolean isButton(){
        return button;
    }

    public LoadingSpan getSpan() {
        return span;
    }

    /**
     * Reads the live visibility of the progress view, so it reports true after showProgress and
     * false once showText or the tick animation has hidden it.
     */
    public boolean isProgressShowing(){
        return progressView.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing when no progress view is set, as with span-backed instances. Otherwise it shows
     * the spinner, removes the tick and makes the label INVISIBLE rather than GONE, so the label
     * still holds its layout space and the control keeps its size.
     */
    public void showProgress(){
        if(progressView != null){
            progressView.setVisibility(View.VISIBLE);
            tickView.setVisibility(View.GONE);
            if(!appletOverflowButton) {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The work is posted to the main looper because view visibility and animations must change on
     * the UI thread, so this method can be called from any thread. The tick is shown in place of
     * the spinner and gets a 300 ms pop before the label comes back.
     */
    public void animateTick(){
        new Handler(ChatApplication.getAppContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    tickView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);

                    Animation scaleup = new ScaleAnimation(0.01f, 1.1f,
                            0.01f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // The first scale grows the tick from 1% to 110% of its size over the first
                    // 150 ms.
                    scaleup.setDuration(150);

                    Animation scaledown = new ScaleAnimation(1.1f, 0.9f,
                            1.1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaledown.setDuration(150);
                    // The 150 ms start offset makes the shrink to 90% begin right after the
                    // growth, so the two scales run back to back inside one set.
                    scaledown.setStartOffset(150);
                    // Passing true shares one interpolator across both scales, so the
                    // LinearInterpolator set next applies to each of them. With fillAfter false,
                    // the tick is not held at the final scale once the set ends.
                    final AnimationSet scaleAnimation = new AnimationSet(true);
                    scaleAnimation.setInterpolator(new LinearInterpolator());
                    scaleAnimation.setFillAfter(false);
                    scaleAnimation.addAnimation(scaleup);
                    scaleAnimation.addAnimation(scaledown);
                    tickView.startAnimation(scaleAnimation);


                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        // When the pop finishes, both the tick and the progress views are hidden,
                        // and the label is brought back unless this is an overflow button.
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            try {
                                progressView.setVisibility(View.GONE);
                                tickView.setVisibility(View.GONE);
                                if(!appletOverflowButton) {
                                    // A zero-length fade to alpha 0 makes the label start fully
                                    // transparent; its end action then makes it visible and fades
                                    // it to full opacity over 300 ms.
                                    textView.animate()
                                            .alpha(0.0f)
                                            .setDuration(0)
                                            .setInterpolator(new DecelerateInterpolator())
                                            .withEndAction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        textView.setVisibility(View.VISIBLE);
                                                        textView.animate()
                                                                .alpha(1f)
                                                                .setDuration(300)
                                                                .setInterpolator(new AccelerateInterpolator())
                                                                .start();
                                                    } catch (Exception e) {
                                                        Log.getStackTraceString(e);
                                                    }
                                                }
                                            }).start();
                                }
                            } catch (Exception e) {
                                Log.getStackTraceString(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        });
    }

    /**
     * Returns to the label state by removing the progress and tick views and showing the label.
     * The whole step is skipped when no progress view is set.
     */
    public void showText(){
        if(progressView != null){
            if(!appletOverflowButton) {
                textView.setVisibility(View.VISIBLE);
            }
            progressView.setVisibility(View.GONE);
            tickView.setVisibility(View.GONE);
        }
    }

}
