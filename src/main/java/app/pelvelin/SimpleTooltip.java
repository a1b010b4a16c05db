/*
 * Shows a tooltip over a dimmed full-window overlay: a rounded card repeats a bitmap over the
 * anchor rectangle, and a colored bubble with a title and message grows out of an arrow just above
 * it. The constructor builds the card, the image and a hidden measuring text, then starts a fade
 * on the root. Only when that fade ends are the bubble, label and arrow built and scaled in,
 * because their sizing needs the measured text width. createDialog wraps the root in a
 * top-centered full-screen dialog that closes on any touch its views do not consume, so it must be
 * called after the constructor.
 */
package app.pelvelin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import res.Drawables;
import res.Styles;
import uiutil.DimenUtil;
import uiutil.ShadowUtil;

public class SimpleTooltip {
    Dialog dialog;
    Context context;
    RelativeLayout rootLayout;
    RelativeLayout.LayoutParams rootParams;
    String title, message;
    View spacerView;
    ImageView cornerIcon;
    RelativeLayout contentLayout;
    CardView cardView;
    ImageView imageView;
    RelativeLayout labelLayout;
    TextView measureView;
    TextView messageView;
    ImageView arrowImage;
    TextView titleView;
    /**
     * Arrow sizes are the arrow drawable's intrinsic pixel size, and cornerRadius also sets how
     * far the card reaches to the left of anchorX.
     */
    int arrowWidth, arrowHeight, cornerHeight = 70, cornerWidth = 45, cornerRadius, arrowOffset;
    boolean clickable;

    /**
     * The anchor values are used directly as pixel margins inside the root layout, so they must be
     * in that layout's coordinates.
     */
    int anchorX, anchorY, anchorWidth, anchorHeight, dialogWidth, dialogHeight, titleWidth, offsetX, offsetY, labelRadius;
    String colorHex;
    View.OnClickListener clickListener;
    private Bitmap image;
    private boolean hasShadow;


    /**
     * The anchorX and anchorY parameters are separate from anchorX_ and anchorY_; only the
     * underscored ones are stored and used for placement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleTooltip(Context context_, int width_, int height_, int anchorX, int anchorY, String title_, String message_, Bitmap image, int anchorX_, int anchorY_, int anchorWidth_, int anchorHeight_, int offsetX_, int offsetY_, String colorHex_, boolean clickable, View.OnClickListener onClickListener, boolean shadow) {
        context = context_;
        rootLayout = new RelativeLayout(context);
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Alpha cc over black dims whatever lies behind the dialog window while keeping it faintly
        // visible.
        rootLayout.setBackgroundColor(Color.parseColor("#cc000000"));
        rootLayout.removeAllViews();
        dialogWidth = width_;
        dialogHeight = height_;
        offsetX = offsetX_;
        offsetY = offsetY_;
        arrowHeight = context.getDrawable(Drawables.arrow).getIntrinsicHeight();
        arrowWidth = context.getDrawable(Drawables.arrow).getIntrinsicWidth();
        title = title_;
        message = message_;
        this.clickable = clickable;
        this.clickListener = onClickListener;
        cornerRadius = DimenUtil.dpToPx(8);
        labelRadius = DimenUtil.dpToPx(10);
        // The int cast binds to the square root before the division, so a width of 1080 gives 32 /
        // 3 = 10, then dpToPx(10).
        arrowOffset = DimenUtil.dpToPx((int) Math.sqrt(width_) / 3);
        this.anchorX = anchorX_;
        this.anchorY = anchorY_;
        this.anchorWidth = anchorWidth_;
        this.anchorHeight = anchorHeight_;
        colorHex = colorHex_;
        this.image = image;
        hasShadow = shadow;
        // Reads cornerRadius and the anchor fields, so all of them must be assigned above; addCard
        // also reads hasShadow.
        if (hasShadow) {
            ShadowUtil.addShadow(context_, rootLayout, anchorX_ - cornerRadius, anchorY_, anchorWidth_ + cornerRadius, anchorHeight_, colorHex_, cornerRadius);
        }
        // addImageView adds the bitmap into cardView, so addCard must run first.
        addCard();
        addImageView();
        // Hidden copy of the message; its measured width decides how wide the bubble gets.
        measureView = new TextView(context);
        measureView.setText(message);
        measureView.setTextSize(14);
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        measureView.setVisibility(View.INVISIBLE);
        rootLayout.addView(measureView);

        // Everything that depends on measured sizes waits for the end of this fade.
        fadeIn();

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addArrow() {
        arrowImage = new ImageView(context);
        arrowImage.setId(3);
        arrowImage.setImageResource(Drawables.arrow);
        arrowImage.setRotation(180);
        arrowImage.setColorFilter(Color.parseColor(colorHex));

        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.BELOW, labelLayout.getId());
        // Pulls the arrow 2 pixels up into the label so no seam shows between them.
        arrowParams.topMargin = -2;
        // Same width test as addContentLayout, so the arrow is centred whenever the bubble is
        // exactly as wide as the anchor.
        if (titleWidth <= anchorWidth) {
            arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        } else {
            // The margin is relative to a bubble whose left is anchorX / 2, so the arrow's left
            // lands at about anchorX + anchorWidth / 2 - arrowWidth / 2, centred over the anchor:
            // anchorX 200, width 100 and arrow 40 give margin 130 and an absolute left of 230.
            arrowParams.leftMargin = ((anchorX + anchorWidth) / 2) - (arrowWidth / 2);
        }

        arrowImage.setLayoutParams(arrowParams);
        // Stays hidden until animateContentIn has measured it and starts the scale.
        arrowImage.setVisibility(View.INVISIBLE);
        contentLayout.addView(arrowImage);
        Rect rect = new Rect();
        arrowImage.getGlobalVisibleRect(rect);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addCard() {
        cardView = new CardView(context, null);
        cardView.setId(8);
        cardView.setRadius(cornerRadius);
        // The card is cornerRadius wider than the anchor and starts cornerRadius to its left; the
        // image inside is offset by the same radius, so it lines up with anchorX. The height wraps
        // the image.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(anchorWidth + cornerRadius, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin = anchorY;
        cardParams.leftMargin = anchorX - cornerRadius;

        cardView.setLayoutParams(cardParams);
        cardView.setElevation(5);
        // setOnClickListener with a non-null listener turns clickability on even if clickable was
        // false; a clickable card consumes its touches, so they do not reach the dialog's dismiss
        // handler.
        cardView.setClickable(clickable);
        cardView.setOnClickListener(clickListener);
        if (hasShadow) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setColor(DimenUtil.withAlpha(Color.WHITE, 0.1f));
            cardView.setBackground(gradientDrawable);
        }
        rootLayout.addView(cardView);
    }


    /**
     * Field initializers run before the constructor body, so padding is already 21 when the label
     * views are built; the later textSize assignment does not change it.
     */
    int textSize = 14;
    int padding = textSize * 3 / 2;

    private void addMessageView() {
        messageView = new TextView(context);
        messageView.setId(14);
        messageView.setText(message);
        textSize = 14;
        messageView.setTextSize(textSize);

        messageView.setTextColor(Color.WHITE);
        // Padding is in raw pixels: padding * 3 / 2 is 31, giving the message 31 px sides and
        // bottom and no top, since the title's padding sits above it.
        messageView.setPadding(padding * 3 / 2, 0, padding * 3 / 2, padding * 3 / 2);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Needs titleView's id inside labelLayout, so addTitleView must run before this method.
        messageParams.addRule(RelativeLayout.BELOW, titleView.getId());
        messageView.setLayoutParams(messageParams);

        labelLayout.addView(messageView);
    }

    private void addContentLayout() {
        // Width of the hidden message copy, which is only known after a layout pass; that is why
        // this runs from the fade's end callback.
        titleWidth = measureView.getWidth();
        rootLayout.removeView(measureView);
        contentLayout = new RelativeLayout(context);
        contentLayout.setId(2);

        RelativeLayout.LayoutParams contentParams;
        // A message no wider than the anchor gets an anchor-wide bubble at anchorX; otherwise the
        // bubble takes two thirds of the dialog width (720 px for 1080) starting at anchorX / 2.
        if (titleWidth <= anchorWidth) {
            contentParams = new RelativeLayout.LayoutParams(anchorWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = anchorX;
        } else {
            contentParams = new RelativeLayout.LayoutParams(dialogWidth * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.leftMargin = anchorX / 2;
        }
        contentParams.addRule(RelativeLayout.ABOVE, cardView.getId());
        // RelativeLayout's ABOVE rule subtracts the card's topMargin (anchorY) plus this margin
        // from the card's top, so -anchorY cancels it and the bubble's bottom ends 5dp above the
        // card.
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
        // The label wraps its text and is centred in the bubble; the arrow is later placed below
        // it by id.
        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        labelLayout.setLayoutParams(labelParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(labelRadius);
        gradientDrawable.setColor(Color.parseColor(colorHex));
        labelLayout.setBackground(gradientDrawable);

        // Title first, because the message positions itself below the title's id.
        addTitleView();
        addMessageView();
        contentLayout.addView(labelLayout);
    }

    private void addImageView() {
        // Dereferences the bitmap, so a null image throws a NullPointerException here before the
        // image view exists.
        image.getWidth();
        imageView = new ImageView(context);
        imageView.setId(1);
        // The image keeps the anchor's exact size, and the cornerRadius margin cancels the card's
        // leftward extension.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(anchorWidth, anchorHeight);
        imageParams.leftMargin = cornerRadius;
        imageView.setLayoutParams(imageParams);
        imageView.setImageBitmap(image);
        cardView.addView(imageView);
    }

    private void addTitleView() {
        titleView = new TextView(context);
        titleView.setId(13);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.WHITE);
        // 21 px on top and 31 px at the sides; no bottom padding because the message follows
        // directly.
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


                // Order matters: the label goes into contentLayout, and the arrow needs both
                // contentLayout and the label's id.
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
        // Posted so it runs after the new views have been laid out, when the arrow's left and the
        // bubble's width are known.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                int arrowE = arrowImage.getLeft() + arrowImage.getWidth() / 2;
                // Fraction across the bubble where the arrow's centre sits: arrow left 130 and
                // width 40 in a 720 px bubble give 150 / 720 ≈ 0.21, and with pivotY 1.0 the
                // bubble grows out of the arrow at its bottom edge.
                float pivotX = (float) arrowE / contentLayout.getWidth();
                Animation bubbleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 1.0f);
                bubbleAnim.setDuration(400);
                contentLayout.setAnimation(bubbleAnim);
                contentLayout.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.VISIBLE);
                labelLayout.setVisibility(View.VISIBLE);
                bubbleAnim.start();
            }
        });
    }


    public Dialog createDialog() {
        dialog = new Dialog(context, Styles.tooltipDialog) {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // Dialog.onTouchEvent only receives touches that no view consumed, so such a touch
                // closes the tooltip.
                dismiss();
                dialog = null;
                return super.onTouchEvent(event);

            }
        };


        // The window takes the constructor's width and height rather than the screen size.
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().gravity = (Gravity.CENTER | Gravity.TOP);
        com.zoho.accounts.zohoaccounts.f_2.a(0, dialog.getWindow());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {


            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootLayout);
        return dialog;
    }

}
