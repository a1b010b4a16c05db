/*
 * Builds an animated guide overlay: a translucent dark layer holding a round card with the
 * supplied bitmap, a pulsing dot and a pointer near the target's right side, and a colored bubble
 * with title and message above the card. The constructor builds the card, the image and a hidden
 * text measurer, then chains animations. The layer fades in, then the dot and pointer are added
 * and the pointer scales in. Next the bubble, its panel and its arrow are built and the bubble
 * grows from the arrow; finally the dot pulses without end. createDialog hosts the layer and ties
 * the pulse to the dialog lifecycle.
 */
package app.pelvelin;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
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

import com.zoho.accounts.zohoaccounts.WindowHelper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 自定义的代码实现圆形扩散
 */
public class TooltipPopup2 {

    public Context context;
    /**
     * Set by createDialog and set back to null by the first touch that reaches the dialog's
     * onTouchEvent.
     */
    public Dialog dialog;

    /**
     * rootLayout is the dialog content. bubbleLayout is created in initBubble and contentLayout in
     * initContent, inside bubbleLayout, so both stay null until the pointer animation ends.
     */
    public RelativeLayout rootLayout, contentLayout, bubbleLayout;
    public RelativeLayout.LayoutParams rootParams;

    //Size of the pointer image in dp
    public int pointerWidth = 45;
    /**
     * Both are converted with dpToPx for the pointer's size, while initPointer uses them
     * unconverted as negative bottom and right margins.
     */
    public int pointerHeight = 70;
    //this is the value which will be used to pad message and title text
    public int textPadding = 21;

    public TextView titleView;
    public TextView messageView;

    public View.OnClickListener clickListener;
    public boolean clickable;
    public String title, message;

    public ImageView photoView, bottomArrow, pointerImage;

    /**
     * bubbleSize is the side of the square card and cornerRadius is half of it, so the card is a
     * circle (size 200 gives radius 100). arrowSize drives the dot's size and the dot and pointer
     * placement.
     */
    public int iconHeight, iconWidth, bubbleSize, smallRadius, arrowSize, cornerRadius;
    /**
     * xOffset, yOffset, contentWidth and contentHeight hold the target area's position and size as
     * passed in. dialogWidth and dialogHeight size the dialog window and also set the bubble width
     * for long text.
     */
    public int xOffset, yOffset, contentWidth, contentHeight, dialogWidth, dialogHeight;

    public int extraLeft;
    public int extraTop;
    /**
     * Invisible copy of the message at the same text size 14. Once the root has been laid out, its
     * width stands for the message width; initBubble reads it once and then removes the view.
     */
    public TextView measureView;
    /**
     * The measured message width. It is compared with contentWidth to choose the bubble width and
     * the arrow placement.
     */
    public int textWidth;
    public String colorHex;
    public Bitmap bitmap;
    public View dotView;
    /**
     * 5 dp in pixels, used in the bubble's bottom margin.
     */
    public int dotOffset;
    /**
     * When true, the card gets a faint white rounded background and a back layout is drawn behind
     * it.
     */
    public boolean hasBackground;
    public CardView cardView;
    /**
     * Kept so the dialog can cancel the endless pulse in onStop and start it again in onStart. It
     * stays null until the bubble animation finishes.
     */
    private ObjectAnimator pulseAnimator;

    /**
     * API 21 is needed for Context.getDrawable(int) and for the setElevation calls made during
     * construction.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TooltipPopup2(Context context, int dw, int dh, int x, int y, String title,
                         String message, Bitmap bitmap, int contentX, int contentY, int width, int height,
                         int left, int top, String colorHex, boolean clickable,
                         View.OnClickListener clickListener, int size, boolean hasBackground) {


        this.context = context;
        rootLayout = new RelativeLayout(context);
        rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        // Translucent black dimming layer behind the guide.
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();
        this.dialogWidth = dw;
        this.dialogHeight = dh;
        this.extraLeft = left;
        this.extraTop = top;
        // The arrow drawable's intrinsic size is read once here; initBottomArrow uses iconWidth to
        // offset the arrow when the text is wide.
        this.iconHeight = context.getDrawable(AppResources.LayoutIds.guide_arrow).getIntrinsicHeight();
        this.iconWidth = context.getDrawable(AppResources.LayoutIds.guide_arrow).getIntrinsicWidth();
        this.title = title;
        this.message = message;
        this.clickable = clickable;
        this.clickListener = clickListener;
        this.cornerRadius = size / 2;
        this.bubbleSize = size;
        // 10 dp corner radius for the colored title and message panel.
        this.smallRadius = guideutil.DimenUtil.dpToPx(10);

        // The dot size grows with the square root of the dialog width. For dw 1080, (int) sqrt
        // gives 32 and integer division by 3 gives 10, which dpToPx then converts.
        this.arrowSize = guideutil.DimenUtil.dpToPx((int) Math.sqrt(dw) / 3);
        this.xOffset = contentX;
        this.yOffset = contentY;
        this.contentWidth = width;
        this.contentHeight = height;
        this.colorHex = colorHex;
        this.bitmap = bitmap;
        this.dotOffset = guideutil.DimenUtil.dpToPx(5);
        this.hasBackground = hasBackground;


        //Adjust X, Y coordinates of the circular view
        if (hasBackground) {
            // Only the local contentX and contentY change here, and only addBackLayout uses them.
            // The fields keep the raw values, and initCard reapplies the same centerOffset call to
            // them, so the back layout and the card get the same position. A square target is not
            // adjusted.
            if (contentWidth > contentHeight)
                contentY = positioning.PositionUtil.centerOffset(bitmap.getHeight(), bubbleSize, 2, contentY);
            else if (contentHeight > contentWidth)
                contentX = positioning.PositionUtil.centerOffset(bitmap.getWidth(), bubbleSize, 2, contentX);

        //The back layout which uses the CardView's coordinates
            guideutil.ShadowUtil.addBackLayout(context,
                    rootLayout,
                    contentX,
                    contentY,
                    bubbleSize,
                    bubbleSize,
                    colorHex,
                    cornerRadius);
        }

        // initCard must run before initImage, because initImage adds the photo into cardView.
        initCard();
        initImage();

        //Measure the text width which is needed to align the bubble when
        //long texts appear
        measureView = new TextView(context);
        measureView.setText(message);
        measureView.setTextSize(14f);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        // Added to the root so that it is measured in the same layout pass as the card.
        rootLayout.addView(measureView);

        //Starts the Intro Dialog
        startFadeIn();
    }

    /**
     * Called after initBubble and initContent. It adds the arrow to bubbleLayout below
     * contentLayout (id 4), rotated 180 degrees so it points down toward the card, tinted with
     * colorHex and hidden until animateBubbleIn shows it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void initBottomArrow() {     //箭头

        bottomArrow = new ImageView(context);

        bottomArrow.setId(3);
        bottomArrow.setImageResource(AppResources.LayoutIds.guide_arrow);
        bottomArrow.setRotation(180);
        bottomArrow.setColorFilter(Color.parseColor(colorHex));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        params.addRule(RelativeLayout.BELOW, contentLayout.getId());
        // A -2 px top margin makes the arrow overlap the panel above it slightly.
        params.topMargin = -2;

        // The arrow is centered when the text fits the target width. Otherwise its left margin is
        // (xOffset + contentWidth) / 2 minus half the icon width: xOffset 100 and width 300 give
        // 200 - iconWidth / 2.
        if (textWidth <= contentWidth)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        else
            params.leftMargin = ((xOffset + contentWidth) / 2 - iconWidth / 2);

        bottomArrow.setLayoutParams(params);
        bottomArrow.setVisibility(View.INVISIBLE);

        bubbleLayout.addView(bottomArrow);

        Rect offsetViewBounds = new Rect();
        //returns the visible bounds
        bottomArrow.getGlobalVisibleRect(offsetViewBounds);
    }

    /**
     * Sizes the photo to the content area and offsets it by half the size difference along the
     * shorter axis. Width 300 and height 200 give topMargin (300 - 200) / 2 = 50; a square area
     * gets no margin.
     */
    public final void initImage() {

        int targetImageWidth = bitmap.getWidth();

        photoView = new ImageView(context);

        photoView.setId(1);

        FrameLayout.LayoutParams params;
        if (contentWidth > contentHeight) {     //宽 > 高

            params = new FrameLayout.LayoutParams(contentWidth, contentHeight);

            params.topMargin = (contentWidth - contentHeight) / 2;
        } else if (contentHeight > contentWidth) {          //高 > 宽

            params = new FrameLayout.LayoutParams(contentWidth, contentHeight);

            params.leftMargin = (contentHeight - contentWidth) / 2;
        } else {
            params = new FrameLayout.LayoutParams(contentWidth, contentHeight);
        }
        photoView.setLayoutParams(params);

        photoView.setImageBitmap(bitmap);
        cardView.addView(photoView);            //Add the bitmap
    }

    /**
     * Places a square card of bubbleSize at the target offsets, rounded into a circle by
     * cornerRadius. For a non-square target, the shorter axis is shifted with the same
     * centerOffset call that the constructor uses for the back layout. Elevation 5 keeps the card
     * below the dot (6) and the pointer (7).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void initCard() {
        cardView = new CardView(context, null);

        cardView.setId(8);

        cardView.setRadius(cornerRadius);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bubbleSize, bubbleSize);

        params.topMargin = yOffset;
        params.leftMargin = xOffset;

        //Adjust margins of the circular view

        if (contentWidth > contentHeight)
            params.topMargin = positioning.PositionUtil.centerOffset(bitmap.getHeight(), bubbleSize, 2, yOffset);
        else if (contentHeight > contentWidth)
            params.leftMargin = positioning.PositionUtil.centerOffset(bitmap.getWidth(), bubbleSize, 2, xOffset);

        cardView.setLayoutParams(params);
        cardView.setElevation(5f);


        cardView.setClickable(clickable);
        cardView.setOnClickListener(clickListener);

        if (hasBackground) {
            GradientDrawable drawable = new GradientDrawable();

            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(guideutil.DimenUtil.withAlpha(Color.WHITE, 0.1f));

            cardView.setBackground(drawable);
        }

        rootLayout.addView(cardView);
    }


    /**
     * Horizontal padding is textPadding * 3 / 2, which gives 31 px from 21 by integer division.
     * Top padding is 21 and bottom padding is 0, so the message follows directly below.
     */
    public final void initTitle() {
        titleView = new TextView(context);

        // The message's BELOW rule reads this id, so initContent must call initTitle before
        // initMessage.
        titleView.setId(13);

        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(textPadding * 3 / 2, textPadding, textPadding * 3 / 2, 0);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        titleView.setLayoutParams(params);

        contentLayout.addView(titleView);
    }

    public final void initMessage() {
        messageView = new TextView(context);

        messageView.setId(14);

        messageView.setText(message);
        messageView.setTextSize(14);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(textPadding * 3 / 2, 0, textPadding * 3 / 2, textPadding * 3 / 2);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        params.addRule(RelativeLayout.BELOW, titleView.getId());

        messageView.setLayoutParams(params);

        contentLayout.addView(messageView);
    }

    /**
     * Adds the pulse dot at half the target's height, toward its right edge. yOffset 400 and
     * height 200 give a top of 500, and the left edge sits two arrowSizes inside xOffset +
     * contentWidth.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void initDot() {

        dotView = new View(context);

        dotView.setId(6);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(arrowSize, arrowSize);

        params.topMargin = yOffset + (contentHeight / 2);
        params.leftMargin = (xOffset + contentWidth) - (arrowSize * 2);

        dotView.setLayoutParams(params);

        GradientDrawable drawable = new GradientDrawable();

        // GradientDrawable clamps a radius larger than half the side, so the square view draws as
        // a circle.
        drawable.setCornerRadius(arrowSize * 5);
        drawable.setColor(Color.parseColor(colorHex));

        dotView.setBackground(drawable);

        // Kept hidden until the bubble animation ends in animateBubbleIn.
        dotView.setVisibility(View.INVISIBLE);
        dotView.setElevation(6f);

        rootLayout.addView(dotView);
    }

    /**
     * Adds the tilted pointer over the dot. Its left is xOffset + contentWidth minus 7/4
     * arrowSize, and its top is the dot's top minus 3/2 arrowSize; arrowSize 30 gives 52 and 45
     * px.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void initPointer() {
        pointerImage = new ImageView(context);

        pointerImage.setImageDrawable(context.getDrawable(AppResources.LayoutIds.guide_pointer));
        pointerImage.setRotation(-30);  //倾斜的角度

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                guideutil.DimenUtil.dpToPx(pointerWidth), guideutil.DimenUtil.dpToPx(pointerHeight)
        );

        final int offset = arrowSize * 3 / 2;

        //图标的位置
        params.leftMargin = (xOffset + contentWidth) - ((arrowSize * 7) / 4);
        params.topMargin = (yOffset + (contentHeight / 2)) - offset;
        params.bottomMargin = -pointerHeight;
        params.rightMargin = -pointerWidth;

        pointerImage.setLayoutParams(params);
        pointerImage.setElevation(7f);

        rootLayout.addView(pointerImage);
    }

    /**
     * By the time the pointer animation ends, the root has been drawn, so measureView already has
     * a width here. The measurer is removed once its width has been read.
     */
    public final void initBubble() {

        textWidth = measureView.getWidth();   //得到测量中文本宽度
        rootLayout.removeView(measureView);

        bubbleLayout = new RelativeLayout(context);

        bubbleLayout.setId(2);

        RelativeLayout.LayoutParams params;

        // If the text fits the target, the bubble is as wide as the target and starts at xOffset.
        // For longer text it takes two thirds of the dialog width (1080 gives 720) and starts at
        // half of xOffset.
        if (textWidth <= contentWidth) {
            params = new RelativeLayout.LayoutParams(contentWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = xOffset;
        } else {
            params = new RelativeLayout.LayoutParams((dialogWidth * 2 / 3), RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = xOffset / 2;
        }

        // Placed above the card (id 8). The bottom margin is dotOffset - yOffset, so yOffset 400
        // gives dotOffset - 400.
        params.addRule(RelativeLayout.ABOVE, cardView.getId());
        params.bottomMargin = dotOffset-yOffset;
        params.rightMargin = guideutil.DimenUtil.dpToPx(10);

        bubbleLayout.setLayoutParams(params);
        bubbleLayout.setVisibility(View.INVISIBLE);

        rootLayout.addView(bubbleLayout);
    }

    /**
     * Builds the colored rounded panel, adds the title and then the message, and puts it into
     * bubbleLayout, so initBubble must run first. initBottomArrow then anchors the arrow below
     * this panel's id 4.
     */
    public final void initContent() {
        contentLayout = new RelativeLayout(context);

        contentLayout.setId(4);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        contentLayout.setLayoutParams(params);

        GradientDrawable drawable = new GradientDrawable();

        drawable.setCornerRadius(smallRadius);
        drawable.setColor(Color.parseColor(colorHex));

        contentLayout.setBackground(drawable);

        initTitle();
        initMessage();

        bubbleLayout.addView(contentLayout);   //添加控件(title, message) 到 bubbleLayout
    }

    /**
     * The 500 ms fade, delayed by 300 ms, is set on rootLayout rather than started, so it plays
     * when rootLayout is first drawn. When it ends, the dot and pointer are added; startScaleIn
     * needs them because it animates pointerImage.
     */
    public final void startFadeIn() {
        Animation animation = new AlphaAnimation(0f, 1f);

        animation.setDuration(500);
        animation.setStartOffset(300);

        rootLayout.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                initDot();
                initPointer();
                startScaleIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Grows the pointer from zero, pivoting at its horizontal center and 1 px from its top. When
     * it ends, the bubble, panel and arrow are built in that order, because each one attaches to
     * the one before it.
     */
    public final void startScaleIn() {
        Animation pointerAnimation = new ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.ABSOLUTE, 1f);

        pointerAnimation.setDuration(400);

        pointerImage.setAnimation(pointerAnimation);

        pointerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                initBubble();
                initContent();
                initBottomArrow();

                animateBubbleIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Posted so that it runs after bubbleLayout and bottomArrow have been laid out; before that,
     * getLeft and getWidth would return 0 and the pivot would be wrong.
     */
    public final void animateBubbleIn() {
        bubbleLayout.post(new Runnable() {
            @Override
            public void run() {
                int left = bottomArrow.getLeft();

                //We calculate where the pivot point will be when
                //the bubbleView start's animation
                float pivot = bottomArrow.getWidth() / 2 + left;
                // The pivot as a fraction of the bubble width. Arrow left 150 and width 40 give 20
                // + 150 = 170, and a 680 px bubble gives 0.25. With pivot Y at the bottom, the
                // bubble grows out of its arrow.
                float x = pivot / bubbleLayout.getWidth();

                Animation animation = new ScaleAnimation(
                        0f, 1f,
                        0f, 1f,
                        Animation.RELATIVE_TO_SELF, x,
                        Animation.RELATIVE_TO_SELF, 1f);

                animation.setDuration(400);

                bubbleLayout.setAnimation(animation);

                // The bubble, arrow and panel become visible as the scale starts from zero, so
                // they never appear at full size first.
                bubbleLayout.setVisibility(View.VISIBLE);
                bottomArrow.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);

                animation.start();

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The dot appears and starts pulsing only after the bubble has finished
                        // growing.
                        dotView.setVisibility(View.VISIBLE);
                        startPulse(dotView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
    }

    /**
     * Scales the view from 0 to 4 times its size while alpha fades from its current value to 0,
     * over 700 ms, restarting forever. The animator is kept in pulseAnimator for the dialog
     * lifecycle.
     */
    public final void startPulse(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 4f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 4f),
                PropertyValuesHolder.ofFloat("alpha", 0f)
        );

        anim.setDuration(700);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.RESTART);
        pulseAnimator = anim;
        anim.start();
    }

    /**
     * Hosts rootLayout in a GuideDialog-themed window of dialogWidth by dialogHeight at the top
     * center, and returns the dialog without showing it.
     */
    public Dialog createDialog() {
        dialog = new Dialog(context, AppResources.ColorStateIds.GuideDialog) {
            @Override
            public void onStart() {
                super.onStart();
                // Restarts the pulse when the dialog starts again. Before the bubble animation
                // ends, pulseAnimator is null and nothing happens.
                if (pulseAnimator != null) {
                    pulseAnimator.start();
                }
            }

            @Override
            protected void onStop() {
                // Cancels the infinite animator so that it stops running while the dialog is
                // stopped.
                if (pulseAnimator != null) {
                    pulseAnimator.cancel();
                }
                super.onStop();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // Any touch that reaches the dialog itself dismisses it.
                dialog.dismiss();
                dialog = null;

                return super.onTouchEvent(event);
            }
        };

        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        dialog.getWindow().getAttributes().gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
        WindowHelper.setWindowBackground(0, dialog.getWindow());

        // requestWindowFeature must come before setContentView; calling it after the content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootLayout);

        return dialog;
    }
}
