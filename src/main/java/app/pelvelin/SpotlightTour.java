/*
 * Spotlights a target area by showing a cropped image of it in a card over a dimmed full-window
 * layer, then animates a pointer icon, a pulsing dot, and a title box with an arrow above the
 * card. The constructor builds the root, an optional shadow, the card, the image and an invisible
 * measuring text, then starts a fade-in. After that, each animation's end listener creates and
 * starts the next step: dot and icon, icon scale-in, dot bounce, then body, title, arrow and their
 * scale-in. The measured subtitle width decides whether the body matches the target's width or is
 * made wider. createDialog shows the root in a dialog that closes on any unhandled touch.
 */
package app.pelvelin;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import com.zoho.accounts.zohoaccounts.WindowHelper;

import helpers.PositionUtil;

import tiputils.DimenUtil;
import tiputils.ShadowUtil;

public class SpotlightTour {

    public RelativeLayout.LayoutParams rootParams, bodyParams;
    public Activity activity;
    public Dialog dialog;
    public String titleText, subtitleText, dotFillColor, colorHex;
    /**
     * Positions are px, and (anchorX, anchorY - offsetY) is the card's top-left. iconWidth and
     * iconHeight are dp, and textPadding is 21 px. dotSize stays 0 until addDotView runs, and
     * measuredWidth stays 0 until addBodyView runs.
     */
    public int anchorX, anchorY, cardMargin, cornerRadius, offsetY,
            targetHeight, targetWidth, measuredWidth,iconWidth = 45,
            iconHeight = 70,arrowWidth,arrowMargin,dotSize, arrowHeight, dialogWidth, dialogHeight,textSize=14,
            textPadding=textSize*3/2;

    public boolean clickable, animate, rounded;
    public RelativeLayout rootLayout, bodyLayout;
    public CardView cardView;
    public RelativeLayout titleLayout;
    public ImageView bitmapView, arrowView,iconView;
    public View dotView;
    public GestureDetector.SimpleOnGestureListener touchListener;
    public TextView measureView,titleView,subtitleView;
    public GradientDrawable titleBackground;

    /**
     * Needs API 21 for Context.getDrawable(int) and setElevation. bitmap must be at least
     * targetWidth by targetHeight for the crop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SpotlightTour(Activity activity, int dialogWidth, int dialogHeight,  int actionBarHeight, int statusHeight,String titleText, String subtitleText, Bitmap bitmap, int anchorX, int anchorY, int targetWidth, int targetHeight, int targetMinimumHeight, int offsetY,String dotFillColor, String colorHex, boolean animate, boolean clickable, GestureDetector.SimpleOnGestureListener touchListener, boolean rounded) {
        bitmap.getWidth();
        this.dialogWidth = dialogWidth;
        this.dialogHeight = dialogHeight;
        this.activity = activity;
        arrowHeight = activity.getDrawable(AppResources.LayoutIds.arrow).getIntrinsicHeight();
        arrowWidth = activity.getDrawable(AppResources.LayoutIds.arrow).getIntrinsicWidth();
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cornerRadius = DimenUtil.dpToPx(10);

        this.anchorY = anchorY;
        this.anchorX = anchorX;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.offsetY = offsetY;

        this.dotFillColor = dotFillColor;
        this.colorHex = colorHex;
        this.animate = animate;
        this.clickable = clickable;
        this.touchListener = touchListener;
        this.cardMargin = DimenUtil.dpToPx(20);
        this.arrowMargin = DimenUtil.dpToPx(5);
        this.rounded = rounded;
        rootLayout = new RelativeLayout(activity);
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();

        // The shadow takes the card's position and size, and it is added before the card so it
        // comes first among the root's children.
        if (rounded && animate)
            ShadowUtil.addShadow(activity, rootLayout, anchorX, anchorY - offsetY, targetWidth, targetHeight, colorHex, cornerRadius);


        addCardView();
        addBitmapView(bitmap);
        addMeasureText();
        startFadeIn();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addArrowView() {
        arrowView = new ImageView(activity);
        arrowView.setId(3);
        arrowView.setImageResource(AppResources.LayoutIds.arrow);
        arrowView.setRotation(180);
        arrowView.setColorFilter(Color.parseColor(colorHex));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, titleLayout.getId());


        // Uses the same test as addBodyView. A target-wide body centres the arrow. A wider body
        // places it by margin instead: anchorX 200, targetWidth 300 and arrowWidth 40 give 500 / 2
        // - 20 = 230 px.
        if (measuredWidth <= targetWidth) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        } else {
            params.leftMargin = (anchorX + targetWidth) / 2 - arrowWidth / 2;
        }
        // Pulls the arrow, which is rotated to point down at the card, 2 px up into the title box.
        params.topMargin = -2;

        arrowView.setLayoutParams(params);
        arrowView.setVisibility(View.INVISIBLE);
        bodyLayout.addView(arrowView);
        Rect rect = new Rect();
        arrowView.getGlobalVisibleRect(rect);
    }



    public final void addBitmapView(Bitmap bitmap) {
        // Bitmap.createBitmap throws IllegalArgumentException if this top-left region falls
        // outside the source.
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, targetWidth, targetHeight);
        bitmapView = new ImageView(activity);
        bitmapView.setId(1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bitmapView.setLayoutParams(params);
        bitmapView.setImageBitmap(croppedBitmap);
        cardView.addView(bitmapView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addCardView() {
        cardView = new CardView(activity, null);
        cardView.setId(8);
        cardView.setRadius(cornerRadius);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = anchorY - (offsetY);
        params.leftMargin = anchorX;
        params.rightMargin = DimenUtil.dpToPx(8);
        cardView.setElevation(5);
        cardView.setLayoutParams(params);
        cardView.setClickable(clickable);
        // touchListener must be null or also implement View.OnTouchListener; a plain
        // SimpleOnGestureListener makes this cast throw ClassCastException.
        cardView.setOnTouchListener((View.OnTouchListener) touchListener);

        if (rounded) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(DimenUtil.adjustAlpha(Color.WHITE, 0.1f));
            cardView.setBackground(drawable);
        }

        rootLayout.addView(cardView);
    }


    public final void addSubtitleText() {
        subtitleView = new TextView(activity);
        subtitleView.setId(14);
        subtitleView.setText(subtitleText);
        subtitleView.setTextSize(textSize);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setPadding(3*textPadding/2,0,3*textPadding/2,3*textPadding/2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW,titleView.getId());
        subtitleView.setLayoutParams(params);
        titleLayout.addView(subtitleView);
    }


    /**
     * Must follow addDotView, because the top margin reads dotSize. The icon's top sits dotSize /
     * 2 plus 10 dp above the card's bottom edge.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addIconView(){
        iconView = new ImageView(activity);
        iconView.setId(7);
        iconView.setImageDrawable(activity.getDrawable(AppResources.LayoutIds.guideIcon));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( DimenUtil.dpToPx(iconWidth),  DimenUtil.dpToPx(iconHeight));
        params.leftMargin = PositionUtil.centeredOffset(targetWidth,params.width,2,anchorX);
        params.topMargin = anchorY - offsetY + targetHeight - (dotSize/2+DimenUtil.dpToPx(10));
        iconView.setLayoutParams(params);
        iconView.setElevation(7);
        rootLayout.addView(iconView);

    }

    /**
     * Runs after the bounce, by which point measureView has been laid out, so its width is the
     * subtitle's text width; the view is then removed. Otherwise the body is two-thirds of the
     * dialog wide with left margin anchorX / 2; for example, 1080 and 200 give 720 px at 100 px.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addBodyView(){
        measuredWidth = measureView.getWidth();
        rootLayout.removeView(measureView);

        bodyLayout = new RelativeLayout(activity);
        bodyLayout.setId(2);
        if (measuredWidth <= targetWidth) {
            bodyParams = new RelativeLayout.LayoutParams(targetWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bodyParams.leftMargin = anchorX;
        }
        else {
            bodyParams = new RelativeLayout.LayoutParams(dialogWidth* 2/3, RelativeLayout.LayoutParams.WRAP_CONTENT);

            int leftMargin = anchorX / 2 ;
            bodyParams.leftMargin = leftMargin ;
        }

        bodyParams.rightMargin = DimenUtil.dpToPx(10);
        bodyParams.addRule(RelativeLayout.ABOVE, cardView.getId());
        // For ABOVE, RelativeLayout subtracts both the card's top margin and this margin from the
        // card's top. With a card margin of 700, this margin is -700 + 5 dp, which puts the body's
        // bottom 5 dp above the card.
        bodyParams.bottomMargin = -anchorY + offsetY +  DimenUtil.dpToPx(5) ;



        int leftMargin = bodyParams.leftMargin;


        bodyLayout.setLayoutParams(bodyParams);
        bodyLayout.setVisibility(View.INVISIBLE);

        rootLayout.addView(bodyLayout);
    }

    public final void addTitleLayout() {

        titleLayout = new RelativeLayout(activity);
        titleLayout.setId(4);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        titleLayout.setLayoutParams(params);

        titleBackground = new GradientDrawable();
        titleBackground.setCornerRadius(cornerRadius);
        titleBackground.setColor(Color.parseColor(colorHex));

        titleLayout.setBackground(titleBackground);
        addTitleText();
        addSubtitleText();
        bodyLayout.addView(titleLayout);

    }

    /**
     * dotSize grows with dialog width: for 1080, (int) sqrt gives 32, halved to 16 dp. The dot's
     * bottom lines up with the card's bottom edge, and a radius of five times its size clamps to a
     * circle.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addDotView(){
        dotView = new View(activity);
        dotView.setId(6);
        dotSize = DimenUtil.dpToPx((int) Math.sqrt(dialogWidth) / 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dotSize,dotSize);
        params.leftMargin = anchorX + (targetWidth - DimenUtil.dpToPx(iconWidth))/2 + dotSize/4;
        params.topMargin = anchorY - offsetY + targetHeight - dotSize;
        dotView.setLayoutParams(params);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5*dotSize);
        gradientDrawable.setColor(Color.parseColor(dotFillColor));
        gradientDrawable.setStroke(DimenUtil.dpToPx(1),Color.parseColor(colorHex));
        dotView.setBackground(gradientDrawable);
        dotView.setVisibility(View.INVISIBLE);
        dotView.setElevation(6);

        rootLayout.addView(dotView);
    }

    public final void addTitleText() {
        titleView = new TextView(activity);
        titleView.setId(13);
        titleView.setText(titleText);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(3*textPadding/2,textPadding,3*textPadding/2,0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleLayout.addView(titleView);
    }




    /**
     * Called from the constructor. The dot is created before the icon because addIconView reads
     * dotSize.
     */
    public final void startFadeIn() {

        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setStartOffset(300);
        rootLayout.setAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                addDotView();
                addIconView();
                scaleInIcon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public final void scaleInIcon(){
        Animation scaleInAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1.0f);
        scaleInAnimation.setDuration(400);
        iconView.setAnimation(scaleInAnimation);
        scaleInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dotView.setVisibility(View.VISIBLE);
                bounceView(dotView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Posted so the arrow's position and the body's width are read on a later turn of the UI
     * thread, after the views just added have had a chance to lay out.
     */
    public final void animateArrow() {
        bodyLayout.post(new Runnable() {
            @Override
            public void run() {
                int left = arrowView.getLeft();
                // Pivot the body's scale-in on the arrow's horizontal centre
                float pivot = (float) (left + arrowView.getWidth() / 2) / bodyLayout.getWidth();

                // For example, arrow left 230, width 40 and body 720 give (230 + 20) / 720 ≈ 0.35.
                // A vertical pivot of 1 is the body's bottom, so the box grows up from the arrow.
                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, pivot, Animation.RELATIVE_TO_SELF, 1f);
                scaleAnimation.setDuration(400);
                bodyLayout.setAnimation(scaleAnimation);
                bodyLayout.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                scaleAnimation.start();



            }
        });

    }

    /**
     * Dialog.onTouchEvent gets only the touches that no view consumed. Touches the card handles,
     * when it is clickable or its listener returns true, do not close the dialog.
     */
    public Dialog createDialog() {
        dialog = new Dialog(activity, AppResources.ColorStateIds.overlayTheme) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // Any touch dismisses the overlay. The field is cleared, so this dialog dismisses
                // itself rather than through the field.
                dismiss();
                dialog = null;
                return super.onTouchEvent(event);
            }

        };
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        WindowHelper.setBackground(0, dialog.getWindow());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Detaches rootLayout from an earlier dialog, since setContentView throws if the view
        // already has a parent.
        if (rootLayout.getParent() != null) {
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        dialog.setContentView(rootLayout);


        return dialog;
    }

    /**
     * Each 300 ms pass scales the view from 0 to 2 and moves alpha from its current value to 0.2.
     * Three repeats in REVERSE make four passes (up, down, up, down), which end back at scale 0
     * after 1200 ms. The listener is added after start() and still receives the end callback.
     */
    public final void bounceView(View view){

        ObjectAnimator scaleBounceAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 2.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 2.0f),
                PropertyValuesHolder.ofFloat("alpha", 0.2f)
        );

        scaleBounceAnimator.setDuration(300);
        scaleBounceAnimator.setRepeatCount(3);
        scaleBounceAnimator.setInterpolator(new LinearInterpolator());
        scaleBounceAnimator.setRepeatMode(ValueAnimator.REVERSE);

        scaleBounceAnimator.start();
        scaleBounceAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @TargetApi(21)
            @RequiresApi(api = 21)
            @Override
            public void onAnimationEnd(Animator animation) {
                // The order matters: addBodyView sets measuredWidth and bodyLayout, addTitleLayout
                // fills the body, addArrowView needs both, and animateArrow reads the arrow's
                // layout.
                addBodyView();
                addTitleLayout();
                addArrowView();
                animateArrow();


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    // Invisible copy of the subtitle, used to measure its width before the body is laid out
    public final void addMeasureText(){
        // Uses the 14 sp size the subtitle uses; addBodyView reads the width and then removes this
        // view.
        measureView = new TextView(activity);
        measureView.setText(subtitleText);
        measureView.setTextSize(14);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        rootLayout.addView(measureView);
    }


}
