/*
 * Builds a dimmed, full-window tip overlay. It shows a cropped bitmap inside a card at a given
 * spot, then a hint icon, a pulsing dot, and a title/message bubble with a pointer to the left of
 * the card. The constructor builds the scrim, the optional shadow, the card, the image and a
 * hidden measuring view, then starts a fade-in. Each animation's end listener adds the next views:
 * fade-in, then pulse dot and hint icon, then hint scale, then bubble container, pointer and title
 * box, then bubble scale, and finally the endless pulse. All stages share the public fields, and
 * later stages look up views by the ids that earlier stages assigned. createDialog wraps the root
 * layout in a Dialog that dismisses itself on a touch reaching its onTouchEvent.
 */
package app.pelvelin;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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

import androidx.cardview.widget.CardView;

import com.zoho.accounts.zohoaccounts.WindowHelper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import guideutil.DimenUtil;
import guideutil.ShadowUtil;

import offsets.OffsetUtil;

import positions.PositionUtil;

public class PelveLinDialog {
    /**
     * textPadding is fixed once, from the initial messageTextSize: 14*3/2 = 21, so the title and
     * message side padding textPadding*3/2 is 31 after integer division. Changing messageTextSize
     * later does not update it.
     */
    public int titleSize, messageTextSize=14, textPadding= messageTextSize*3/2;
    public int iconWidth =45, iconHeight =70;
    public GradientDrawable titleBackground;
    public RelativeLayout.LayoutParams rootParams, containerParams;
    public RelativeLayout contentLayout, titleBox, rootLayout;
    public TextView titleView, messageView, measureView;
    public ImageView imageView, pointerView, hintIcon;
    public CardView card;
    public View pulseView;
    public Dialog dialog;
    public int dialogWidth, dialogHeight;
    public int arrowWidth, arrowHeight;
    public int headerOffset;
    public int cornerRadius, arrowSize, measuredWidth;
    public int cardLeft, cardTop;
    public int cardWidth, cardHeight;
    public String message, title;
    public String backgroundColor, accentColor;
    public boolean clickable;
    public boolean hasShadow;
    public Context context;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;

    /**
     * Needs API 21 for Context.getDrawable and setElevation. The order is required: addCard
     * creates the card that addImage adds to. The measure view is attached before the fade-in so
     * it has been laid out by the time addContent reads its width.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public PelveLinDialog(final Context ctx, int dialogWidth, int dialogHeight, int statusBarHeight, int navBarHeight, String title, String message, Bitmap bitmap,
                          int cardLeft, int cardTop, int cardWidth, int cardHeight, int offsetX, int headerOffset, String backgroundColor, String accentColor,
                          boolean clickable, View.OnClickListener onClickListener, View.OnTouchListener onTouchListener, boolean hasShadow)
    {
        this.context=ctx;
        rootLayout = new RelativeLayout(ctx);
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Semi-opaque black scrim behind everything the overlay draws.
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();
        this.dialogWidth=dialogWidth;
        this.dialogHeight=dialogHeight;
        this.headerOffset=headerOffset;
        // The tip pointer drawable's intrinsic height is later used as the pointer's negative left
        // margin and in its vertical placement.
        this.arrowHeight=ctx.getDrawable(AppResources.LayoutIds.tip_pointer).getIntrinsicHeight();
        this.arrowWidth=ctx.getDrawable(AppResources.LayoutIds.tip_pointer).getIntrinsicWidth();
        this.title=title;
        this.message=message;
        this.clickable=clickable;
        this.clickListener=onClickListener;
        this.touchListener=onTouchListener;
        this.cornerRadius = DimenUtil.dpToPx(10);
        // The cast applies to the square root before the division. For dialogWidth 1080: sqrt
        // 32.86, cast 32, divided by 3 gives 10, then dpToPx(10). The result sizes the pulse dot
        // and offsets the hint icon.
        this.arrowSize = DimenUtil.dpToPx((int) Math.sqrt(dialogWidth)/3);
        this.cardLeft = cardLeft;
        this.cardTop = cardTop;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.hasShadow=hasShadow;
        // The shadow is added before the card, so it is an earlier child and sits behind it. It is
        // moved 1 dp right and made 2 dp narrower, matching the card's shifted left margin and
        // narrower image.
        if(hasShadow){
            ShadowUtil.addShadow(ctx,rootLayout, cardLeft + DimenUtil.dpToPx(1), cardTop, cardWidth - DimenUtil.dpToPx(2), cardHeight, backgroundColor, cornerRadius);
        }
        addCard();
        addImage(bitmap);
        // Invisible copy of the message, added only so its laid-out width can be read later
        measureView = new TextView(ctx);
        measureView.setText(message);
        // Same text size as messageView but without its padding, so the measured width is the bare
        // text width.
        measureView.setTextSize(14);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        rootLayout.addView(measureView);
        // The rest of the overlay is built by the listener chain that this fade-in starts.
        startFadeIn();

    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addPointer() {
        pointerView = new ImageView(context);
        pointerView.setId(3);
        pointerView.setImageResource(AppResources.LayoutIds.tip_pointer);
        // Turned 90 degrees and tinted with the bubble colour so it reads as part of the bubble's
        // right edge.
        pointerView.setRotation(90);
        pointerView.setColorFilter(Color.parseColor(backgroundColor));
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pointerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // A negative margin pulls the pointer by three fifths of its height into the space beside
        // the bubble.
        pointerParams.leftMargin=-arrowHeight*3/5;
        pointerParams.topMargin= PositionUtil.computeMargin(cardHeight, arrowHeight, 2, cardTop-headerOffset);
        pointerView.setLayoutParams(pointerParams);
        contentLayout.addView(pointerView);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addCard() {

        card = new CardView(context, null);
        card.setId(8);
        card.setRadius(cornerRadius);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin=cardTop+headerOffset;
        cardParams.leftMargin=cardLeft;
        if(hasShadow){
            cardParams.leftMargin= cardLeft + DimenUtil.dpToPx(1);
        }
        card.setLayoutParams(cardParams);
        // Elevation 5 keeps the card below the pulse dot (6), hint icon (7) and bubble (8), which
        // are drawn over it.
        card.setElevation(5);
        if(clickable)
        {
            card.setClickable(clickable);
            card.setOnClickListener(clickListener);
        }
        else
            card.setOnTouchListener(touchListener);
        // With a shadow, the card's own background is replaced by a mostly transparent white
        // rounded shape, so the shadow drawn behind shows through.
        if(hasShadow){
            GradientDrawable gradient = new GradientDrawable();
            gradient.setCornerRadius(cornerRadius);
            gradient.setColor(DimenUtil.adjustAlpha(Color.WHITE, 0.1f));
            card.setBackground(gradient);
        }
        rootLayout.addView(card);
    }
    /**
     * Must run after addTitle, because the message is placed BELOW the title's id 9. Its top
     * padding is 0 so it continues the title's block, and its bottom padding closes the bubble.
     */
    public final void addMessage() {
        messageView = new TextView(context);
        messageView.setId(10);
        messageView.setText(message);
        messageView.setTextSize(messageTextSize);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(textPadding *3/2, 0, textPadding *3/2, textPadding *3/2);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.BELOW, titleView.getId());
        messageView.setLayoutParams(messageParams);
        titleBox.addView(messageView);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addHintIcon() {
        hintIcon = new ImageView(context);
        hintIcon.setImageDrawable(context.getDrawable(AppResources.LayoutIds.hint_icon));
        hintIcon.setRotation(-30);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(iconWidth), DimenUtil.dpToPx(iconHeight));
        hintParams.leftMargin=cardLeft+cardWidth-arrowSize*3/2;
        hintParams.topMargin=(cardTop+headerOffset)+cardHeight/3;
        hintParams.rightMargin=-iconWidth*2;
        hintParams.bottomMargin=-iconHeight*2;
        hintIcon.setLayoutParams(hintParams);
        hintIcon.setElevation(7);
        rootLayout.addView(hintIcon);
    }

    /**
     * Reads the measure view's width, which is only non-zero after a layout pass; it runs from an
     * animation end, after the view has been drawn. The measuring view is then removed.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addContent() {
        measuredWidth = measureView.getWidth();
        rootLayout.removeView(measureView);
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(2);
        // The bubble is two thirds of the dialog width and sits LEFT_OF the card.
        containerParams = new RelativeLayout.LayoutParams(dialogWidth * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.LEFT_OF, card.getId());
        // RelativeLayout subtracts both the card's left margin and this right margin from the
        // card's left edge. That gives a right edge of cardLeft - (cardLeft + (-cardLeft + 5dp)) =
        // cardLeft - 5dp, so the bubble ends 5 dp short of the card.
        containerParams.rightMargin = -cardLeft + DimenUtil.dpToPx(5);
        containerParams.leftMargin=DimenUtil.dpToPx(10);
        contentLayout.setLayoutParams(containerParams);
        contentLayout.setElevation(8);
        rootLayout.addView(contentLayout);
    }

    /**
     * Crops the source bitmap from 1 dp in on the left, cardWidth-1dp wide and cardHeight tall.
     * The source must be at least that large, or createBitmap throws IllegalArgumentException.
     */
    public final void addImage(Bitmap bitmap) {
        bitmap = Bitmap.createBitmap(bitmap, DimenUtil.dpToPx(1), 0, cardWidth-DimenUtil.dpToPx(1), cardHeight);
        imageView = new ImageView(context);
        imageView.setId(1);
        // FrameLayout params, because the image's parent is the CardView, which is a FrameLayout.
        FrameLayout.LayoutParams imageParams;
        if(hasShadow)
                imageParams=new FrameLayout.LayoutParams(cardWidth - DimenUtil.dpToPx(2), cardHeight);
        else
            imageParams=new FrameLayout.LayoutParams(cardWidth, cardHeight);
        imageView.setLayoutParams(imageParams);
        imageView.setImageBitmap(bitmap);
        card.addView(imageView);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addPulseView() {
        pulseView = new View(context);
        pulseView.setId(6);
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
        // The same params object is changed below, and those margin changes take effect because
        // they happen before the view is added.
        pulseView.setLayoutParams(pulseParams);
        pulseParams.topMargin= OffsetUtil.computeMargin(arrowSize, 3, 2, cardHeight/3+cardTop+headerOffset);
        pulseParams.leftMargin=cardLeft+cardWidth-arrowSize*7/4;
        GradientDrawable gradient = new GradientDrawable();
        // A corner radius of 5*arrowSize is far more than half the side, so the square draws as a
        // circle.
        gradient.setCornerRadius(5 * arrowSize);
        gradient.setColor(Color.parseColor(accentColor));
        pulseView.setBackground(gradient);
        pulseView.setVisibility(View.INVISIBLE);
        pulseView.setElevation(6);
        rootLayout.addView(pulseView);
    }

    /**
     * Needs contentLayout and pointerView to exist already, and must create the title before the
     * message, which anchors BELOW it.
     */
    public final void addTitleBox() {
        titleBox = new RelativeLayout(context);
        titleBox.setId(4);
        RelativeLayout.LayoutParams titleBoxParams = new RelativeLayout.LayoutParams(dialogWidth*2/3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleBoxParams.addRule(RelativeLayout.LEFT_OF, pointerView.getId());
        titleBoxParams.topMargin=cardTop-headerOffset;
        titleBox.setLayoutParams(titleBoxParams);
        titleBackground = new GradientDrawable();
        titleBackground.setCornerRadius(cornerRadius);
        titleBackground.setColor(Color.parseColor(backgroundColor));
        titleBox.setBackground(titleBackground);
        addTitle();
        addMessage();
        contentLayout.addView(titleBox);
    }

    public final void addTitle() {
        titleView = new TextView(context);
        titleView.setId(9);
        titleView.setText(title);
        titleSize=16;
        titleView.setTextSize(titleSize);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(textPadding *3/2, textPadding, textPadding*3/2, 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleBox.addView(titleView);
    }

    /**
     * setAnimation does not start the fade by itself. It begins when the root is first drawn,
     * after the dialog is shown, and waits 300 ms before fading in over 500 ms.
     */
    public final void startFadeIn() {
        Animation fadeOut = new AlphaAnimation(0, 1);
        fadeOut.setDuration(500);
        fadeOut.setStartOffset(300);
        rootLayout.setAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // Adds the dot and icon only after the fade, then scales the icon in.
                addPulseView();
                addHintIcon();
                animateHint();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }
    public final void animateHint() {
        // Scales from 0 to 1 around the horizontal centre, with the vertical pivot 1 px from the
        // top, so the icon grows downward from its top edge.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1);
        scaleAnimation.setDuration(400);
        hintIcon.setAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // The order matters: the container is needed by the pointer, and the pointer's id
                // is needed by the title box.
                addContent();
                addPointer();
                addTitleBox();
                animateContent();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    public final void animateContent() {
        // The pivot at the right edge and vertical middle makes the bubble grow outward from the
        // side facing the card.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        contentLayout.setAnimation(scaleAnimation);
        // start() only marks the animation to begin on the next frame, so the listener set just
        // after still receives the end callback.
        scaleAnimation.start();
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // The pulse dot appears only once the bubble is fully scaled in.
                pulseView.setVisibility(View.VISIBLE);
                pulse(pulseView);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    /**
     * Must be called, and the returned Dialog shown by the caller, for the overlay to appear. The
     * window is sized to dialogWidth by dialogHeight, made fullscreen and anchored at top centre.
     */
    public Dialog createDialog(){
        dialog = new Dialog(context, AppResources.ColorStateIds.tip_dialog) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public boolean onTouchEvent(@NonNull MotionEvent event) {
                        // Clears the field after dismissing, so a later touch on this object's
                        // dialog field sees null.
                        dialog.dismiss();
                        dialog=null;
                        return super.onTouchEvent(event);
                    }
        };
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().gravity = Gravity.TOP|Gravity.CENTER;
        WindowHelper.configure(0,dialog.getWindow());
        dialog.addContentView(rootLayout,rootParams);
        return dialog;
    }
    /**
     * The pulse repeats from scale 0 up to 4 while fading to transparent, and runs while the view
     * is attached to a window.
     */
    public final void pulse(View view) {
        // The alpha holder has a single value, so each cycle fades from the view's current alpha
        // to 0.
        final ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 4f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 4f),
                PropertyValuesHolder.ofFloat("alpha", 0f));
        scaleDown.setDuration(700);
        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.RESTART);
        // Restarts the endless animator if the view is attached again and cancels it on detach.
        // Dismissing the dialog therefore stops the infinite repeat.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                scaleDown.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                scaleDown.cancel();
            }
        });
        scaleDown.start();
    }
}
