/*
 * Shows a coach mark. A full-screen dialog dims the screen and holds a card with a bitmap of the
 * highlighted target at the target's coordinates. An arrow, a speech bubble with title and
 * message, and a pulsing dot then appear one after another. The constructor builds the root, card,
 * image and a hidden text view, then queues a fade-in. Each animation's end callback builds the
 * next views and starts the next animation: fade-in, arrow scale, bubble scale, then an endless
 * pulse. Views are shared through public fields, so each create method needs the views made before
 * it.
 */
package app.pelvelin;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import com.zoho.accounts.zohoaccounts.f_2;

import mathutil.OffsetUtil;

import viewutil.DimenUtil;
import viewutil.ShadowUtil;

/**
 * Sizes held here are pixels, except the text sizes, which setTextSize reads as scaled units, and
 * arrowWidthDp and arrowHeightDp, which go through DimenUtil.dpToPx first.
 */
public class CoachMarkDialog {
    public Context context;
    public RelativeLayout rootLayout;
    public RelativeLayout.LayoutParams rootLayoutParams;
    public RelativeLayout bubbleLayout;
    public View pulseView;
    public CardView card;
    public ImageView arrowView, pointerView, imageView;
    public TextView titleView, messageView;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;
    public RelativeLayout textContainer;
    public GradientDrawable textBackground;
    public RelativeLayout.LayoutParams textContainerParams;
    public Dialog dialog;
    public int subtitleTextSize = 14;
    /**
     * Field initialisers run in declaration order, so subtitleTextSize must stay declared before
     * padding. With 14, padding is (int) 21.0 = 21, and the 3 * padding / 2 used for text padding
     * is 63 / 2 = 31 by integer division. titleTextSize stays 0 until createTitle runs.
     */
    public int titleTextSize, padding = (int) (subtitleTextSize * 1.5);
    public int dialogWidth, dialogHeight, pulseSize, iconHeight, iconWidth, topOffset;
    public int cornerRadius, targetX, targetY, targetWidth, targetHeight;
    public int bubbleTopMargin, bubbleLeftMargin;
    public String colorHex, pulseColor, titleText, messageText;
    public boolean clickable, blurEnabled;
    public int arrowWidthDp = 45, arrowHeightDp = 70;
    public TextView measureView;
    /**
     * Set in createBubble from measureView's width. createPointer and createTextBox compare it
     * with targetWidth to choose centred or target-aligned placement.
     */
    public int textWidth;

    /**
     * Only prepares views and queues the fade, so createDialog must still be called and its dialog
     * shown. A bad colorHex or pulseColor fails only later, when Color.parseColor meets it inside
     * the animation callbacks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CoachMarkDialog(Activity activityContext, int dialogWidth, int dialogHeight, int imageWidth, int imageHeight,
                           String title, String subtitle, Bitmap bitmap, int targetX, int targetY, int targetWidth,
                           int targetHeight, int screenHeight, int topOffset, String colorHex, boolean clickable,
                           View.OnClickListener clickListener, View.OnTouchListener touchListener, boolean blurEnabled,
                           String pulseColor) {
        context = activityContext;

        rootLayout = new RelativeLayout(activityContext);
        rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Translucent black that dims everything outside the card.
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();

        this.dialogWidth = dialogWidth;
        this.dialogHeight = dialogHeight;
        this.topOffset = topOffset;
        // Intrinsic size of the pointer drawable in pixels; createPointer gives the pointer view
        // exactly this size.
        iconHeight = activityContext.getDrawable(R.drawable.ic_down).getIntrinsicHeight();
        iconWidth = activityContext.getDrawable(R.drawable.ic_down).getIntrinsicWidth();

        this.titleText = title;
        this.messageText = subtitle;
        this.clickable = clickable;
        this.clickListener = clickListener;
        this.touchListener = touchListener;

        cornerRadius = DimenUtil.dpToPx (10);
        // The cast binds to the square root only, so the division by 3 is on ints. A dialogWidth
        // of 1080 gives sqrt 32.86, then 32, then 32 / 3 = 10 for dpToPx. The result sizes the
        // pulse dot and offsets the pulse, arrow and bubble.
        pulseSize = DimenUtil.dpToPx((int) Math.sqrt (dialogWidth) / 3);

        this.targetX = targetX;
        this.targetY = targetY;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;

        bubbleTopMargin = DimenUtil.dpToPx (5);
        // bubbleLeftMargin is the bubble's left edge in the root. createPointer subtracts it again
        // to place the pointer in the bubble's own coordinates.
        bubbleLeftMargin = DimenUtil.dpToPx (10);

        this.colorHex = colorHex;
        this.pulseColor = pulseColor;
        this.blurEnabled = blurEnabled;

        // Gets the target's rectangle with the same topOffset shift as the card, before any card
        // or text view is added to rootLayout.
        if (blurEnabled)
            ShadowUtil.drawShadow(activityContext, rootLayout, targetX, targetY + topOffset,targetWidth,targetHeight,colorHex,cornerRadius);

        // createImage adds to card, so createCard must run first.
        createCard();
        createImage(bitmap);
        // Hidden copy of the subtitle, measured later to size the bubble
        measureView = new TextView(activityContext);
        measureView.setText(subtitle);
        measureView.setTextSize(14);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        // It must sit in the root to be measured. Its width is read in createBubble, after the 300
        // ms fade and the 400 ms arrow scale, by which time layout has run.
        rootLayout.addView(measureView);
        // setAnimation only attaches the fade; it begins when rootLayout is first drawn, once the
        // dialog from createDialog is shown.
        startFadeIn();
    }


    /**
     * Builds the bubble's tip, tinted with colorHex like the text box below it. Needs bubbleLayout
     * from createBubble and textWidth already read.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void createPointer() {

        pointerView = new ImageView(context);
        pointerView.setId(3);
        pointerView.setImageResource(R.drawable.ic_down);
        pointerView.setColorFilter(Color.parseColor(colorHex));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        // Text no wider than the target is centred in the bubble, and createTextBox makes the same
        // test. Otherwise the pointer's centre goes under the target's centre. With targetX 200,
        // bubbleLeftMargin 30, targetWidth 120 and iconWidth 48, the margin is 170 + 60 - 24 =
        // 206. In the root that centre is 30 + 206 + 24 = 260 = 200 + 120 / 2.
        if (textWidth <= targetWidth) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        } else {
            layoutParams.leftMargin = (targetX - bubbleLeftMargin) + targetWidth / 2 - iconWidth / 2;
        }

        pointerView.setLayoutParams(layoutParams);
        bubbleLayout.addView(pointerView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void createCard() {
        card = new CardView(context, null);
        // These small ids are what the RelativeLayout BELOW rules point at; the bubble is placed
        // below id 8. Each id must stay unique among its parent's children.
        card.setId(8);
        card.setRadius(cornerRadius);

        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The card lies exactly over the target. Every position derived from targetY in this class
        // adds topOffset the same way.
        cardParams.topMargin = targetY + topOffset;
        cardParams.leftMargin = targetX;
        card.setLayoutParams(cardParams);
        card.setElevation(5);
        // A clickable card gets the click listener. Otherwise the touch listener sees touches on
        // the card before the dialog's own onTouchEvent.
        if (clickable) {
            card.setClickable(clickable);
            card.setOnClickListener(clickListener);
        } else {
            card.setOnTouchListener(touchListener);
        }
        // With blur on, the card's background becomes a rounded drawable of the same radius. Its
        // colour comes from DimenUtil.applyAlpha on opaque white with 0.1f.
        if (blurEnabled) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setColor(DimenUtil.applyAlpha (0xffffffff,0.1f));
            card.setBackground(gradientDrawable);
        }
        rootLayout.addView(card);
    }


    /**
     * Must follow createTitle, since the BELOW rule reads titleView's id.
     */
    public final void createSubtitle() {
        messageView = new TextView(context);
        messageView.setId(10);
        messageView.setText(messageText);
        messageView.setTextSize(subtitleTextSize);
        messageView.setTextColor(0xFFffffff);

        // With padding 21, the sides and bottom get 31 px, matching the title's sides. There is no
        // top padding because the title sits directly above.
        messageView.setPadding(3 * padding / 2, 0, 3 * padding / 2, 3 * padding / 2);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.BELOW, titleView.getId());
        messageView.setLayoutParams(textParams);
        textContainer.addView(messageView);
    }

    /**
     * Called at the end of the fade, after createPulse. setRotation(-30) turns the arrow
     * counter-clockwise about its centre.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void createArrow() {
        arrowView = new ImageView(context);
        arrowView.setImageDrawable(context.getDrawable(R.drawable.ic_arrow));
        arrowView.setRotation(-30);

        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx (arrowWidthDp), DimenUtil.dpToPx (arrowHeightDp));
        // The left edge is 7/4 pulse widths in from the target's right edge, a quarter pulse right
        // of the dot's left edge. The top is a third of the way down the target, the same base
        // createPulse uses.
        arrowLayoutParams.leftMargin = targetX + targetWidth - (7 * pulseSize / 4);
        arrowLayoutParams.topMargin = targetY + topOffset + targetHeight / 3;
        arrowView.setLayoutParams(arrowLayoutParams);
        // Elevation 7 puts the arrow above the card (5) and the pulse (6) but under the bubble
        // (8).
        arrowView.setElevation(7);

        rootLayout.addView(arrowView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void createBubble() {
        // Only this number is needed, so the hidden view leaves the root right after its width is
        // read.
        textWidth = measureView.getWidth();
        rootLayout.removeView(measureView);
        bubbleLayout = new RelativeLayout(context);
        bubbleLayout.setId(2);

        // The bubble spans from bubbleLeftMargin to dpToPx(10) + pulseSize short of the target's
        // right edge. With targetX 200, margin 30, targetWidth 120, dpToPx(10) 30 and pulseSize
        // 30, the width is 170 + 120 - 60 = 230. It ends at 30 + 230 = 260 in the root.
        int bubbleWidth = (targetX - bubbleLeftMargin) + targetWidth - (DimenUtil.dpToPx (10) + pulseSize);

        textContainerParams = new RelativeLayout.LayoutParams(bubbleWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textContainerParams.leftMargin = bubbleLeftMargin;
        textContainerParams.addRule(RelativeLayout.BELOW, card.getId());
        textContainerParams.topMargin = bubbleTopMargin;
        bubbleLayout.setLayoutParams(textContainerParams);
        bubbleLayout.setElevation(8);
        // Stays invisible until animateBubble has its laid-out size and starts the scale.
        bubbleLayout.setVisibility(View.INVISIBLE);
        rootLayout.addView(bubbleLayout);
    }

    /**
     * Puts the bitmap inside the card at the target's width and height. A null bitmap throws
     * NullPointerException at getWidth.
     */
    public final void createImage(Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        imageView = new ImageView(context);
        imageView.setId(1);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
        imageView.setLayoutParams(imageParams);
        imageView.setImageBitmap(bitmap);
        card.addView(imageView);
    }

    /**
     * Made at the end of the fade but kept invisible until the bubble's scale finishes.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void createPulse() {
        pulseView = new View(context);
        pulseView.setId(6);
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(pulseSize, pulseSize);
        pulseView.setLayoutParams(pulseParams);
        // The top comes from OffsetUtil.offset with pulseSize, 3, 2 and the same base as the
        // arrow's top. The left edge is two pulse widths in from the target's right edge.
        pulseParams.topMargin = OffsetUtil.offset (pulseSize, 3, 2, targetY + topOffset + targetHeight / 3);
        pulseParams.leftMargin = targetX + targetWidth - (2 * pulseSize);

        GradientDrawable pulseBackground = new GradientDrawable();
        // A radius of 5 * pulseSize is more than half a side; GradientDrawable caps it there, so
        // the square view draws as a circle.
        pulseBackground.setCornerRadius(5 * pulseSize);
        pulseBackground.setColor(Color.parseColor(pulseColor));
        pulseView.setBackground(pulseBackground);

        pulseView.setVisibility(View.INVISIBLE);
        pulseView.setElevation(6);
        rootLayout.addView(pulseView);
    }

    /**
     * Needs pointerView for its BELOW rule and bubbleLayout as parent. It fills the box with
     * title, then subtitle, before adding it.
     */
    public final void createTextBox() {
        textContainer = new RelativeLayout(context);
        textContainer.setId(4);

        RelativeLayout.LayoutParams textContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textContainerParams.addRule(RelativeLayout.BELOW, pointerView.getId());
        // Pulls the box up so it overlaps the pointer's bottom 2 px.
        textContainerParams.topMargin = -2;
        // Centred only in the narrow-text case, as in createPointer; otherwise it keeps the
        // bubble's left edge.
        if (textWidth <= targetWidth) {
            textContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        }
        textContainer.setLayoutParams(textContainerParams);

        textBackground = new GradientDrawable();
        textBackground.setCornerRadius(cornerRadius);
        textBackground.setColor(Color.parseColor(colorHex));
        textContainer.setBackground(textBackground);

        createTitle();
        createSubtitle();
        bubbleLayout.addView(textContainer);
    }

    public final void createTitle() {
        titleView = new TextView(context);
        titleView.setId(9);
        titleView.setText(titleText);

        int titleTextSize = 16;
        this.titleTextSize = titleTextSize;
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(0xFFffffff);
        titleView.setPadding(3 * padding / 2, 0, 3 * padding / 2, 0);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With the default padding this is a 21 px top margin and 31 px side padding.
        titleParams.topMargin = padding;
        titleView.setLayoutParams(titleParams);
        textContainer.addView(titleView);
    }

    public final void startFadeIn() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        rootLayout.setAnimation(alphaAnimation);
        // When the fade ends, the pulse is built hidden and the arrow is created. The arrow must
        // exist before animateArrow reads arrowView.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onAnimationEnd(Animation animation) {
                createPulse();
                createArrow();
                animateArrow();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public final void animateArrow() {
        // Grows the arrow from nothing about a pivot at half its width and 1 px from its top, so
        // it unfolds downward from its top centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.ABSOLUTE, 1.0f
        );
        scaleAnimation.setDuration(400);
        arrowView.setAnimation(scaleAnimation);
        // When the arrow ends, bubble, pointer and text box are built in that order, each using
        // the one before, and the bubble's reveal is queued.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onAnimationEnd(Animation animation) {
                createBubble();
                createPointer();
                createTextBox();
                animateBubble();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public final void animateBubble() {
        // post runs after the pending layout pass, so the pointer's left and the bubble's width
        // read below are real sizes.
        bubbleLayout.post(new Runnable() {
            @Override
            public void run() {
                // The pivot is a fraction of bubble width. For example, left 196, width 48 and
                // bubble 400 give (196 + 24) / 400 = 0.55. A zero bubble width gives an infinite
                // or NaN pivot, not an exception.
                final float posX = (float) (pointerView.getLeft() + pointerView.getWidth() / 2) / (float) bubbleLayout.getWidth();
                pointerView.getLeft();
                pointerView.getWidth();
                bubbleLayout.getWidth();

                // Scales about the bubble's top edge at the pointer's horizontal position, so the
                // bubble grows out of the pointer.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                        Animation.RELATIVE_TO_SELF, posX,
                        Animation.RELATIVE_TO_SELF, 0);
                scaleAnimation.setDuration(400);
                bubbleLayout.setAnimation(scaleAnimation);
                bubbleLayout.setVisibility(View.VISIBLE);
                scaleAnimation.start();
                scaleAnimation.setAnimationListener (new Animation.AnimationListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onAnimationEnd(Animation animation) {
                        pulseView.setVisibility (View.VISIBLE);
                        animatePulse(pulseView);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
        });
    }

    /**
     * Wraps rootLayout in a window; call it after the constructor, then show the returned dialog.
     */
    public Dialog createDialog() {
        dialog = new Dialog(context, R.style.DialogTheme) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // A touch that no view consumes dismisses the dialog and clears the field, so
                // dialog is null afterwards.
                dialog.dismiss();
                dialog = null;
                return super.onTouchEvent(event);
            }
        };

        // Sizes the window to the caller's pixel values, hides the status bar with FLAG_FULLSCREEN
        // and anchors the window top-centre.
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        f_2.a(0,dialog.getWindow());
        dialog.addContentView(rootLayout, rootLayoutParams);
        return dialog;
    }

    /**
     * Each 700 ms cycle scales the view from 0 to 4 times its size while alpha goes from its
     * current value to 0. It restarts without end while the view is attached to its window.
     */
    public final void animatePulse(View view) {
        int pulseDuration = 700;
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0f, 4f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0f, 4f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f);

        final ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, alphaHolder);
        pulseAnimator.setDuration(pulseDuration);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // Restarts the loop each time the view is attached again and cancels it on detach; the
        // start below covers the current attachment.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                pulseAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                pulseAnimator.cancel();
            }
        });

        pulseAnimator.start();
    }
}
