/*
 * Shows a spotlight tooltip: a dimmed overlay with a round card holding the bitmap over the
 * anchor, then a pointer icon that pops in, a colored bubble with a title and message above the
 * card, and finally a pulsing dot near the anchor. The steps are chained through animation end
 * callbacks: the root fade adds the pulse view and pointer, the pointer's scale builds the bubble,
 * label and arrow, and the bubble's scale reveals the dot and starts its endless animator. A
 * static field keeps the newest root so hideOverlay can hide it. createDialog hosts the root in a
 * top-centered full-screen dialog that unconsumed touches close.
 */
package app.pelvelin;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import res.Drawables;
import res.Styles;
import uiutil.DimenUtil;
import uiutil.ShadowUtil;

public class SpotlightTooltip {
    RelativeLayout.LayoutParams rootParams;
    Dialog dialog;
    Context context;
    int width;
    int height;
    String title, message;
    ImageView imageView;
    RelativeLayout contentLayout;
    TextView messageView;
    TextView titleView;
    TextView measureView;
    RelativeLayout labelLayout;
    ImageView pointerIcon;
    ImageView arrowImage;
    /**
     * radius is half of boxSize, which turns the square card and its shadow into circles.
     */
    int arrowWidth, arrowHeight, radius, boxSize, textSize, padding;
    int anchorY, anchorX, anchorWidth, anchorHeight, titleWidth;
    String colorHex;
    View.OnTouchListener onTouchListener;
    CardView cardView;
    /**
     * shiftX receives the constructor's offsetX_, while offsetX receives the separate offsetX
     * argument, which is what shifts the card and image.
     */
    int shiftX, offsetX, offsetY;
    boolean clickable;
    private Bitmap image;
    private boolean hasShadow;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpotlightTooltip(Context context_, int width_, int height_, int anchorX, int anchorY, String title_, String message_, Bitmap image, int offsetX, int anchorX_, int anchorY_, int anchorWidth_, int anchorHeight_, int offsetX_, int offsetY_, String colorHex_, boolean clickable, View.OnTouchListener onTouchListener_, int boxSize, boolean hasShadow) {
        context = context_;
        rootLayout = new RelativeLayout(context);
        // Only the newest instance's root is remembered; constructing another tooltip replaces the
        // root that hideOverlay hides.
        lastRootLayout = rootLayout;
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();
        width = width_;
        height = height_;
        shiftX = offsetX_;
        offsetY = offsetY_;
        arrowHeight = context.getDrawable(Drawables.arrow).getIntrinsicHeight();
        arrowWidth = context.getDrawable(Drawables.arrow).getIntrinsicWidth();
        title = title_;
        message = message_;
        this.clickable = clickable;
        this.onTouchListener = onTouchListener_;
        // Used for the card and shadow corners: a boxSize of 120 gives 60, a full circle.
        radius = boxSize / 2;
        this.boxSize = boxSize;
        textSize = 14;
        // 14 * 3 / 2 = 21 raw pixels, scaled by 3 / 2 again to 31 for the text's side padding.
        padding = textSize * 3 / 2;
        // Pointer sizes are in dp; addPointer converts them with dpToPx for its size.
        pointerWidth = 45;
        pointerHeight = 70;
        labelRadius = DimenUtil.dpToPx(10);
        // The int cast applies to the square root before dividing: width 1080 gives 32 / 3 = 10,
        // then dpToPx(10). This value sets both the pulse dot's size and the pointer's offsets.
        pulseSize = DimenUtil.dpToPx((int) Math.sqrt(width_) / 3);
        this.offsetX = offsetX;
        this.anchorX = anchorX_;
        this.anchorY = anchorY_;
        this.anchorWidth = anchorWidth_;
        this.anchorHeight = anchorHeight_;
        colorHex = colorHex_;
        this.image = image;
        this.hasShadow = hasShadow;
        if (hasShadow) {
            // The shadow gets the card's rectangle: the same boxSize square and the same leftward
            // shift for anchors taller than wide.
            ShadowUtil.addShadow(context_, rootLayout, anchorX_ - (anchorHeight_ > anchorWidth_ ? offsetX : 0), anchorY_, this.boxSize, this.boxSize, colorHex_, radius);
        }
        // Card first, since addImageView adds into it; both read the anchor fields assigned above.
        addCard();
        addImageView();
        // Hidden copy of the message; its measured width decides how wide the bubble gets.
        measureView = new TextView(context);
        measureView.setText(message);
        measureView.setTextSize(14);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        rootLayout.addView(measureView);
        // Starts the animation chain; nothing beyond the card and image is built until the fade
        // ends.
        fadeIn();

    }

    RelativeLayout rootLayout;

    /**
     * Static, so all instances share it and it holds whichever root was built last.
     */
    static RelativeLayout lastRootLayout;

    View pulseView;
    ObjectAnimator pulseAnimator;
    int pointerHeight;
    int pointerWidth;
    int labelRadius;
    int pulseSize;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addArrow() {
        arrowImage = new ImageView(context);
        arrowImage.setId(3);
        arrowImage.setImageResource(Drawables.arrow);
        arrowImage.setRotation(180);
        arrowImage.setColorFilter(Color.parseColor(colorHex));

        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrow hangs below the label by id, so addLabelLayout must have run.
        arrowParams.addRule(RelativeLayout.BELOW, labelLayout.getId());
        // Overlaps the label by 2 pixels so no seam shows.
        arrowParams.topMargin = -2;
        if (titleWidth <= anchorWidth) {
            arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        } else {
            // Relative to a bubble whose left is anchorX / 2, this puts the arrow's centre near
            // the anchor's centre: anchorX 200, width 100 and arrow 40 give margin 130, an
            // absolute left of 230.
            arrowParams.leftMargin = ((anchorX + anchorWidth) / 2) - (arrowWidth / 2);
        }

        arrowImage.setLayoutParams(arrowParams);
        arrowImage.setVisibility(View.INVISIBLE);
        contentLayout.addView(arrowImage);
        Rect rect = new Rect();
        arrowImage.getGlobalVisibleRect(rect);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addCard() {

        cardView = new CardView(context, null);

        cardView.setId(8);
        cardView.setRadius(radius);
        // A square card of boxSize at the anchor's top-left; a radius of half the side makes it
        // round.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(boxSize, boxSize);
        cardParams.topMargin = anchorY;
        cardParams.leftMargin = anchorX;
        // For an anchor taller than wide the card moves left by offsetX, and addImageView moves
        // the image right by the same amount, so the image still starts at anchorX.
        if (anchorHeight > anchorWidth) {
            cardParams.leftMargin -= offsetX;
        }
        cardView.setLayoutParams(cardParams);
        cardView.setElevation(5);
        cardView.setClickable(clickable);
        // The touch listener sees the card's touches first; the card consumes a touch if the
        // listener returns true or the card is clickable, keeping it from the dialog's dismiss
        // handler.
        cardView.setOnTouchListener(onTouchListener);
        if (hasShadow) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setColor(DimenUtil.withAlpha(Color.WHITE, 0.1f));
            cardView.setBackground(gradientDrawable);
        }
        rootLayout.addView(cardView);
    }


    private void addMessageView() {
        messageView = new TextView(context);
        messageView.setId(14);
        messageView.setText(message);
        messageView.setTextSize(textSize);
        messageView.setTextColor(Color.WHITE);
        // 31 px on the sides and bottom, none on top, because the title's padding sits above.
        messageView.setPadding(padding * 3 / 2, 0, padding * 3 / 2, padding * 3 / 2);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Needs titleView's id in labelLayout, so the title must be added first.
        messageParams.addRule(RelativeLayout.BELOW, titleView.getId());
        messageView.setLayoutParams(messageParams);
        labelLayout.addView(messageView);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addPointer() {
        pointerIcon = new ImageView(context);
        Drawable pointerDrawable = context.getDrawable(Drawables.pointer);
        pointerIcon.setImageDrawable(pointerDrawable);
        // Negative rotation turns the pointer 30 degrees counter-clockwise about its centre.
        pointerIcon.setRotation(-30);
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(pointerWidth), DimenUtil.dpToPx(pointerHeight));
        // Offsets are in pulseSize units so the pointer sits near the dot: its left is 7/4
        // pulseSize before the anchor's right edge (the dot starts 2 pulseSize before it), and its
        // top is 3/2 pulseSize above the anchor's vertical middle, where the dot's top is.
        pointerParams.leftMargin = anchorX + anchorWidth - pulseSize * 7 / 4;
        pointerParams.topMargin = anchorY + (anchorHeight / 2) - pulseSize * 3 / 2;
        // The larger of the two unconverted sizes, 70 with the constructor's values; it is used as
        // raw-pixel negative bottom and right margins.
        int pointerIconSize = pointerWidth > pointerHeight ? pointerWidth : pointerHeight;
        pointerParams.bottomMargin = -pointerIconSize;
        pointerParams.rightMargin = -pointerIconSize;
        pointerIcon.setLayoutParams(pointerParams);
        // Elevation 7 stacks the pointer above the pulse dot (6) and the card (5).
        pointerIcon.setElevation(7);
        rootLayout.addView(pointerIcon);
    }


    private void addContentLayout() {
        // Only measured after a layout pass, which has happened by the time the pointer's
        // animation ends; the copy is removed once read.
        titleWidth = measureView.getWidth();
        rootLayout.removeView(measureView);
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(2);
        RelativeLayout.LayoutParams contentParams;
        // A message no wider than the anchor gets an anchor-wide bubble at anchorX; otherwise the
        // bubble takes two thirds of width (720 px for 1080) starting at anchorX / 2.
        if (titleWidth <= anchorWidth) {
            contentParams = new RelativeLayout.LayoutParams(anchorWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = anchorX;
        } else {
            contentParams = new RelativeLayout.LayoutParams(width * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = anchorX / 2;
        }
        contentParams.addRule(RelativeLayout.ABOVE, cardView.getId());
        // RelativeLayout's ABOVE rule also subtracts the card's topMargin (anchorY), so -anchorY
        // cancels it and the bubble's bottom lands 5dp above the card.
        contentParams.bottomMargin = -anchorY + DimenUtil.dpToPx(5);
        contentParams.rightMargin = DimenUtil.dpToPx(10);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setVisibility(View.INVISIBLE);
        rootLayout.addView(contentLayout);
    }

    private void addLabelLayout() {
        labelLayout = new RelativeLayout(context);
        labelLayout.setId(4);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred in the bubble; the arrow is later positioned below it.
        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        labelLayout.setLayoutParams(labelParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(labelRadius);
        gradientDrawable.setColor(Color.parseColor(colorHex));
        labelLayout.setBackground(gradientDrawable);
        addTitleView();
        addMessageView();
        contentLayout.addView(labelLayout);
    }

    private void addImageView() {
        // Dereferences the bitmap, so a null image throws a NullPointerException here.
        image.getWidth();
        imageView = new ImageView(context);
        imageView.setId(1);
        // The image keeps the anchor's exact size inside the boxSize card and starts at the card's
        // left unless the tall-anchor shift applies.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(anchorWidth, anchorHeight);
        if (anchorHeight > anchorWidth) {
            imageParams.leftMargin = offsetX;
        }
        imageView.setLayoutParams(imageParams);
        imageView.setImageBitmap(image);
        cardView.addView(imageView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addPulseView() {
        pulseView = new View(context);
        pulseView.setId(6);
        // The dot is pulseSize square, 10dp for a width of 1080.
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(pulseSize, pulseSize);
        pulseView.setLayoutParams(pulseParams);
        // Top at the anchor's vertical middle, left 2 pulseSize in from the anchor's right edge.
        pulseParams.topMargin = anchorY + (anchorHeight / 2);
        pulseParams.leftMargin = (anchorX + anchorWidth - pulseSize * 2);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Five times the side is far more than half of it, so the drawable renders as a full
        // circle.
        gradientDrawable.setCornerRadius(5 * pulseSize);
        gradientDrawable.setColor(Color.parseColor(colorHex));
        pulseView.setBackground(gradientDrawable);
        // Hidden until the bubble has finished scaling in.
        pulseView.setVisibility(View.INVISIBLE);
        pulseView.setElevation(6);
        rootLayout.addView(pulseView);
    }

    private void addTitleView() {
        titleView = new TextView(context);
        titleView.setId(13);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(padding * 3 / 2, padding, padding * 3 / 2, 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        labelLayout.addView(titleView);
    }

    private void fadeIn() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        // The fade waits 300 ms after the animation begins on the root's first draw, then runs for
        // 500 ms.
        anim.setStartOffset(300);
        rootLayout.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // Dot and pointer come first: addPulseView leaves the dot invisible, and
                // animateBubbleIn needs pointerIcon to exist.
                addPulseView();
                addPointer();
                animateBubbleIn();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void animateBubbleIn() {
        // Scales the pointer up from nothing, pivoting at its horizontal centre and 1 px below its
        // top, so it grows down and outward from its top edge.
        final Animation bubbleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1f);
        bubbleAnim.setDuration(400);
        pointerIcon.setAnimation(bubbleAnim);
        bubbleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // The label needs contentLayout and the arrow needs both, so this order is
                // required; the bubble is built only after the pointer has popped in.
                addContentLayout();
                addLabelLayout();
                addArrow();
                animateContentIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void animateContentIn() {
        // Posted so it runs after layout, when the arrow's left and the bubble's width are
        // measured.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                int arrowE = arrowImage.getLeft() + arrowImage.getWidth() / 2;
                // Arrow centre as a fraction of the bubble width: 150 in a 720 px bubble is about
                // 0.21, so with pivotY 1.0 the bubble grows out of the arrow at its bottom.
                float pivotX = (float) arrowE / contentLayout.getWidth();
                Animation bubbleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 1.0f);
                bubbleAnim.setDuration(400);
                contentLayout.setAnimation(bubbleAnim);
                contentLayout.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.VISIBLE);
                labelLayout.setVisibility(View.VISIBLE);
                bubbleAnim.start();
                // Attached inside the same runnable, before the next frame advances the animation,
                // so its end is still reported.
                bubbleAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The pulse only appears once the bubble is fully shown.
                        pulseView.setVisibility(View.VISIBLE);
                        startPulse(pulseView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    private void startPulse(View view) {
        // Each cycle grows the dot from 0 to 4 times its size; with a single alpha value the
        // animator fades from the view's alpha at start to 0.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 4f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 4f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, alpha);
        // Kept so the dialog's touch handler can cancel the endless animation.
        pulseAnimator = objectAnimator;
        objectAnimator.setDuration(700);
        // Restarts from scale 0 on every cycle and runs until cancelled.
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.start();
    }

    /**
     * Hides only the most recently constructed root and does nothing before any tooltip has been
     * built.
     */
    public static void hideOverlay() {
        if (lastRootLayout != null) {
            lastRootLayout.setVisibility(View.INVISIBLE);
        }
    }

    public Dialog createDialog() {

        dialog = new Dialog(context, Styles.tooltipDialog) {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // The infinite pulse is cancelled before dismissing so it does not keep animating
                // a view whose dialog has closed.
                if (pulseAnimator != null) {
                    pulseAnimator.cancel();
                }
                // Reached only for touches that no view consumed.
                dialog.dismiss();
                dialog = null;


                return false;

            }
        };


        // The window takes the constructor's width and height rather than the screen size.
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().gravity = (Gravity.CENTER | Gravity.TOP);
        com.zoho.accounts.zohoaccounts.f_2.a(0, dialog.getWindow());

        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootLayout);
        return dialog;
    }

}
