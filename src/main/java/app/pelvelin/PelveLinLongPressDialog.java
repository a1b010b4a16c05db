/*
 * Builds a dimmed tip overlay for a long-press target. The target's bitmap is shown in a card, a
 * pulsing dot and hint icon sit over the card's lower part, and a title/message bubble appears
 * above the card with a downward pointer. The card's vertical position is cardTop+offsetX+offsetY
 * throughout. The constructor builds the scrim, optional shadow, card, image and a hidden
 * measuring view, then starts a fade-in. The fade-in's end calls startSequence, the hint icon
 * scale ends by showing the dot and running a finite pulse, and the pulse's end builds the bubble,
 * title box and pointer before scaling the bubble in. createDialog wraps the root layout in a
 * Dialog that dismisses on a touch reaching its onTouchEvent.
 */
package app.pelvelin;

import android.animation.Animator;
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
import android.view.animation.LinearInterpolator;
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

public class PelveLinLongPressDialog{
    public int iconWidth =45, iconHeight =70;
    public GradientDrawable titleBackground;
    public RelativeLayout rootLayout, contentLayout, titleBox;
    public RelativeLayout.LayoutParams rootParams, contentParams;
    public TextView titleView, messageView, measureView;
    public ImageView imageView, hintIcon;
    public CardView card;
    public View pulseView;
    public Dialog dialog;
    public int dialogWidth, dialogHeight, pulseSize;
    public int arrowWidth, arrowHeight;
    /**
     * textPadding is 14*3/2 = 21, fixed at construction; resetting messageTextSize in addMessage
     * does not change it.
     */
    public int titleSize,  messageTextSize=14, textPadding= messageTextSize*3/2;
    public int paddingLarge, paddingMedium, paddingSmall;
    public int cornerRadius, measuredWidth;
    public int cardLeft, cardTop, cardWidth, cardHeight;
    public String message, title;
    public String backgroundColor;
    public Context context;
    public boolean clickable;
    public boolean hasShadow;
    public View.OnLongClickListener longClickListener;
    public int offsetX, offsetY;
    public int reserved3;

    /**
     * Needs API 21 for getDrawable and setElevation. addCard must precede addImage, and
     * addMeasureView must run before the fade-in so the message is laid out before addContent
     * measures it.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public PelveLinLongPressDialog (Context context, int dialogWidth, int dialogHeight, int statusBarHeight, int navBarHeight, String title, String message, Bitmap bitmap, int cardLeft,
                                    int cardTop, int cardWidth, int cardHeight, int offsetX, int offsetY, int reservedParam, String backgroundColor, boolean clickable,
                                    View.OnLongClickListener onLongClickListener, boolean hasShadow )
    {
        rootLayout =new RelativeLayout(context);
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();
        this.context=context;
        this.dialogWidth=dialogWidth;
        this.dialogHeight=dialogHeight;
        // The pointer drawable's intrinsic width centres the pointer by hand when the message is
        // wider than the card.
        this.arrowHeight=context.getDrawable(AppResources.LayoutIds.tip_pointer).getIntrinsicHeight();
        this.arrowWidth=context.getDrawable(AppResources.LayoutIds.tip_pointer).getIntrinsicWidth();
        this.title=title;
        this.message=message;
        this.cornerRadius = DimenUtil.dpToPx(10);
        this.cardLeft = cardLeft;
        this.cardTop = cardTop;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.offsetX=offsetX;
        this.offsetY=offsetY;
        this.backgroundColor = backgroundColor;
        this.reserved3 = reservedParam;
        this.clickable=clickable;
        this.longClickListener=onLongClickListener;
        this.paddingLarge = DimenUtil.dpToPx(20);
        this.paddingMedium = DimenUtil.dpToPx(15);
        this.paddingSmall = DimenUtil.dpToPx(5);
        this.hasShadow=hasShadow;
        if(hasShadow)
            ShadowUtil.addShadow(context,rootLayout, cardLeft + DimenUtil.dpToPx(1), cardTop + offsetX + offsetY , cardWidth - DimenUtil.dpToPx(2), cardHeight, backgroundColor, cornerRadius);
        addCard();
        addImage(bitmap);
        addMeasureView();
        startFadeIn();
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addPointer() {
        ImageView pointerView = new ImageView(context);
        pointerView.setId(3);
        pointerView.setImageResource(AppResources.LayoutIds.tip_pointer);
        pointerView.setRotation(180);
        pointerView.setColorFilter(Color.parseColor(backgroundColor));
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pointerParams.addRule(RelativeLayout.BELOW, titleBox.getId());

        // This branch matches addContent's card-width case, where the bubble spans the card
        // exactly, so centring in the bubble centres over the card.
        if (measuredWidth <= cardWidth) {
            pointerParams.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
        } else {
            // For the wider bubbles, for example cardLeft 100 and cardWidth 300, the margin is 200
            // - arrowWidth/2 inside the bubble.
            pointerParams.leftMargin=(cardLeft+cardWidth)/2-arrowWidth/2;
        }
        // The pointer overlaps the title box by 2 px so no gap shows between them.
        pointerParams.topMargin=-2;
        pointerView.setLayoutParams(pointerParams);
        contentLayout.addView(pointerView);
    }
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void addImage(Bitmap bitmap) {
        bitmap = Bitmap.createBitmap(bitmap, DimenUtil.dpToPx(1), 0, cardWidth-DimenUtil.dpToPx(1), cardHeight);
        imageView = new ImageView(context);
        imageView.setId(1);
        FrameLayout.LayoutParams  imageParams;

        if(hasShadow)
            imageParams=new FrameLayout.LayoutParams(cardWidth - DimenUtil.dpToPx(2), cardHeight);
        else
            imageParams= new FrameLayout.LayoutParams(cardWidth, cardHeight);

        imageView.setLayoutParams(imageParams);
        imageView.setAdjustViewBounds(true);
        imageView.setCropToPadding(true);
        imageView.setImageBitmap(bitmap);
        card.addView(imageView);
    }
    /**
     * Must follow addTitle, because it anchors BELOW the title's id 9. The top padding is 0 and
     * the bottom padding closes the bubble.
     */
    public final void addMessage() {
        messageView = new TextView(context);
        messageView.setId(10);
        messageView.setText(message);
        messageTextSize=14;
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
        hintIcon.setId(7);
        hintIcon.setImageDrawable(context.getDrawable(AppResources.LayoutIds.hint_icon));
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(iconWidth), DimenUtil.dpToPx(iconHeight));
        // The left margin adds cardLeft, so it centres the icon on the card wherever it starts.
        hintParams.leftMargin=cardLeft+(cardWidth-DimenUtil.dpToPx(iconWidth))/2;
        // Depends on pulseSize, which is 0 until addPulseView runs; startSequence calls that
        // first. The icon's top is two pulse sizes above the card's bottom edge.
        hintParams.topMargin=(cardTop+offsetX+offsetY)+cardHeight -pulseSize*2;
        hintIcon.setLayoutParams(hintParams);
        hintIcon.setElevation(7);
        rootLayout.addView(hintIcon);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addCard() {

        card = new CardView(context, null);
        card.setId(8);
        card.setRadius(cornerRadius);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin=cardTop+offsetX+offsetY;
        cardParams.leftMargin=cardLeft;
        if(hasShadow){
            cardParams.leftMargin= cardLeft + DimenUtil.dpToPx(1);
        }
        card.setLayoutParams(cardParams);
        card.setClickable(clickable);
        card.setOnLongClickListener(longClickListener);
        card.setElevation(5);
        if(hasShadow){
            GradientDrawable gradient = new GradientDrawable();
            gradient.setCornerRadius(cornerRadius);
            gradient.setColor(DimenUtil.adjustAlpha(Color.WHITE, 0.1f));
            card.setBackground(gradient);
        }
        rootLayout.addView(card);
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void startSequence() {
        addPulseView();
        addHintIcon();
        animateHint();
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addContent() {
        // Valid only after a layout pass; it is called at the end of the pulse, long after the
        // measure view was drawn. The view is then removed.
        measuredWidth = measureView.getWidth();
        rootLayout.removeView(measureView);
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(2);
        // Size the bubble by the measured message width: card width, 1.5x card width, or wrap
        if(measuredWidth <=cardWidth) {
            contentParams = new RelativeLayout.LayoutParams(cardWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = cardLeft;

        }
        else if(measuredWidth>dialogWidth){
            contentParams = new RelativeLayout.LayoutParams(cardWidth * 3 / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = cardLeft / 2;
        }
        else{
            contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = cardLeft / 2;

        }
        contentParams.addRule(RelativeLayout.ABOVE, card.getId());
        // With ABOVE, RelativeLayout subtracts the card's top margin (cardTop+offsetX+offsetY) and
        // this margin from the card's top. The bubble's bottom therefore lands at
        // cardTop+offsetX+offsetY-paddingSmall, just above the card.
        contentParams.bottomMargin=-cardTop-offsetX-offsetY+paddingSmall;
        contentLayout.setLayoutParams(contentParams);
        rootLayout.addView(contentLayout);
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public final void addPulseView() {
        pulseView = new View(context);
        pulseView.setId(6);
        // The cast applies to the square root: for dialogWidth 1080, 32 divided by 3 gives 10,
        // then dpToPx(10).
        pulseSize=DimenUtil.dpToPx((int)Math.sqrt(dialogWidth)/3);
        RelativeLayout.LayoutParams pulseParams = new RelativeLayout.LayoutParams(pulseSize, pulseSize);
        pulseView.setLayoutParams(pulseParams);
        // The dot's bottom lines up with the card's bottom edge, and it sits left of the card
        // centre by a third of the icon's pixel width.
        pulseParams.topMargin=(cardTop+offsetX+offsetY)+cardHeight -pulseSize;
        pulseParams.leftMargin=cardLeft+cardWidth/2-DimenUtil.dpToPx(iconWidth)/3;
        GradientDrawable gradient = new GradientDrawable();
        // A corner radius far above half the side draws the square as a circle, filled with the
        // bubble colour at 0.8 alpha.
        gradient.setCornerRadius(5 * pulseSize);
        gradient.setColor(Color.parseColor(backgroundColor));
        pulseView.setElevation(6);
        pulseView.setBackground(gradient);
        pulseView.setAlpha(0.8f);
        pulseView.setVisibility(View.INVISIBLE);
        pulseView.setVisibility(View.INVISIBLE);
        rootLayout.addView(pulseView);
    }
    /**
     * Needs contentLayout from addContent. It wraps the title and message and centres them in the
     * bubble; the title must be added first, since the message anchors below it.
     */
    public final void addTitleBox() {
        titleBox = new RelativeLayout(context);
        titleBox.setId(4);
        RelativeLayout.LayoutParams titleBoxParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleBoxParams.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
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
    // Invisible copy of the message, added only so its laid-out width can be read later
    public final void addMeasureView() {
        measureView = new TextView(context);
        measureView.setText(message);
        measureView.setTextSize(14);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        rootLayout.addView(measureView);

    }
    /**
     * The fade waits 300 ms, then runs 500 ms once the root is first drawn; its end starts the
     * rest of the sequence.
     */
    public final void startFadeIn() {
        Animation fadeOut = new AlphaAnimation(0, 1);
        fadeOut.setDuration(500);
        fadeOut.setStartOffset(300);
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setStartOffset(2000);
        scaleAnimation.setDuration(2000);
        rootLayout.setAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                startSequence();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }
    /**
     * The icon grows from 0 horizontally about its centre and vertically from 1 px below its top,
     * over 400 ms.
     */
    public final void animateHint() {
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1);
        scaleAnimation.setDuration(400);
        hintIcon.setAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The dot stays hidden until the icon has finished growing.
                pulseView.setVisibility(View.VISIBLE);
                pulse(pulseView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    public final void animateContent() {
        // The pivot at the horizontal centre and bottom edge makes the bubble grow upward out of
        // the card.
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(400);
        contentLayout.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }
    /**
     * The caller must show the returned Dialog. Its window is dialogWidth by dialogHeight,
     * fullscreen and anchored at top centre.
     */
    public Dialog createDialog(){
        dialog = new Dialog(context, AppResources.ColorStateIds.tip_dialog) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // The field is cleared after dismissing, so it reads null afterwards.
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
    public final void pulse(View view) {
        // Alpha also reverses each cycle, 1 to 0.2 and back, so the dot ends at alpha 1 but at
        // scale 0, which hides it.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 4f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 4f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f));
        scaleDown.setInterpolator(new LinearInterpolator());
        scaleDown.setDuration(400);
        // Three repeats in REVERSE mode make four 400 ms runs (0 to 4, 4 to 0, 0 to 4, 4 to 0),
        // 1600 ms in all.
        scaleDown.setRepeatCount(3);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDown.start();
        // The listener is added after start() but before the first frame, so it still gets the end
        // callback. Animator also reports end after a cancel, so the bubble is built either way.
        scaleDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animator animation) {
                // The title box needs contentLayout, and the pointer anchors below the title box,
                // so these calls must stay in this order.
                addContent();
                addTitleBox();
                addPointer();
                animateContent();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
