/*
 * Builds a full-window dimmed overlay that plays a hint animation in steps, where each animation's
 * end listener creates the next views and starts the next animation. The constructor makes the dim
 * root and starts a fade-in. When the fade ends, the circle and icon are added and the icon scales
 * in. That leads to the gradient line sweeping in with the circle and icon, and then to the title
 * box scaling in, after which the sweep replays once without a listener. createDialog wraps the
 * root in a dialog that passes touches to the drawer or frame below and closes when the finger
 * lifts.
 */
package app.pelvelin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zoho.accounts.zohoaccounts.WindowHelper;

import tiputils.DimenUtil;

public class DrawerHintOverlay {

    public RelativeLayout.LayoutParams rootParams, iconParams;
    public Dialog dialog;
    public String titleText, subtitleText, colorHex;
    public Context context;
    /**
     * Sizes are px except iconWidth and iconHeight, which are dp and converted where the icon is
     * sized. textPadding is 14 * 3 / 2 = 21 px, so the title and subtitle side padding 3 * 21 / 2
     * comes to 31 px.
     */
    public int cornerRadius, lineMargin, circleSize,
            height, width, iconWidth = 45,
            iconHeight = 70, arrowWidth, arrowHeight, textPadding = 14 * 3 / 2;
    /**
     * Static, so hideRoot can reach it. Only the most recently created overlay's root is tracked,
     * and it is cleared when that overlay's dialog is dismissed.
     */
    public static RelativeLayout root;
    /**
     * This overlay's own root, held apart from the static root, which a later overlay replaces;
     * the touch handler and the dismiss check use this one.
     */
    private final RelativeLayout contentRoot;
    public RelativeLayout bodyLayout, titleLayout;
    public View circleView, lineView;
    public ImageView iconView;
    public TextView titleView, subtitleView;
    public DrawerLayout drawerLayout;
    public FrameLayout frameLayout;


    /**
     * Needs API 21 for Context.getDrawable(int) and setElevation. The arrow drawable is loaded
     * here only to read its intrinsic size. The fade is attached to the root now and plays once
     * the root is drawn in the dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DrawerHintOverlay(Context context, int width, int height, String drawerTitle, String drawerSubTitle, int circleSize, String colorHex, @Nullable DrawerLayout drawerLayout, @Nullable FrameLayout frameLayout) {
        this.context = context;

        contentRoot = new RelativeLayout(context);
        root = contentRoot;
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // #cc000000 is ARGB: black at alpha 0xCC, the dim layer behind the hint.
        contentRoot.setBackgroundColor(Color.parseColor("#cc000000"));
        contentRoot.removeAllViews();
        this.width = width;
        this.height = height;
        titleText = drawerTitle;
        subtitleText = drawerSubTitle;
        // The only use of arrowHeight here is the gap between the body and the circle, which is
        // twice this height.
        arrowHeight = context.getDrawable(AppResources.LayoutIds.arrow).getIntrinsicHeight();
        arrowWidth = context.getDrawable(AppResources.LayoutIds.arrow).getIntrinsicWidth();
        this.drawerLayout = drawerLayout;
        this.frameLayout = frameLayout;
        cornerRadius = DimenUtil.dpToPx(10);
        this.circleSize = circleSize;
        this.colorHex = colorHex;
        lineMargin = DimenUtil.dpToPx(5);
        startFadeIn();
    }


    /**
     * Must run after addTitleView, because the BELOW rule reads titleView's id. The 31 px bottom
     * padding closes the coloured box under the text.
     */
    public final void addSubtitleView() {
        subtitleView = new TextView(context);
        subtitleView.setId(14);
        subtitleView.setText(subtitleText);
        subtitleView.setTextSize(14);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setPadding(3 * textPadding / 2, 0, 3 * textPadding / 2, 3 * textPadding / 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, titleView.getId());
        subtitleView.setLayoutParams(params);
        titleLayout.addView(subtitleView);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addIconView() {
        iconView = new ImageView(context);
        iconView.setImageDrawable(context.getDrawable(AppResources.LayoutIds.guideIcon));
        // iconParams is kept in a field so that animateIconIn can move this same params object
        // after the scale-in.
        iconParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(iconWidth), DimenUtil.dpToPx(iconHeight));

        iconView.setRotation(15);
        // iconHeight is in dp, so it is converted to px to match height for the vertical
        // centring.
        iconParams.topMargin = (height - DimenUtil.dpToPx(iconHeight)) / 2;
        // Starts the icon left of its final column. With circleSize 60 the margin is -(120) / 3 =
        // -40 px; animateIconIn later moves it to the circle's column.
        iconParams.leftMargin = -(circleSize+circleSize)/3;
        iconView.setLayoutParams(iconParams);
        iconView.setElevation(8);
        contentRoot.addView(iconView);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addLineView() {
        lineView = new View(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 3, circleSize);
        // This matches the circle's bottom margin, so the line and the circle share one vertical
        // centre; for example, height 1920 and circleSize 60 give 930 px.
        params.topMargin = (height - circleSize) / 2;
        params.leftMargin = -iconWidth / 2;
        lineView.setLayoutParams(params);

        // Colour 0 is fully transparent, so the gradient runs from clear on the left to full
        // colorHex on the right.
        int[] colorIds = {0, Color.parseColor(colorHex)};

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorIds);

        lineView.setBackgroundDrawable(background);
        lineView.setElevation(6);
        contentRoot.addView(lineView);
    }


    /**
     * Needs circleView first, since the body is placed ABOVE its id. For width 1080 the body is
     * 720 px wide, and it stays INVISIBLE until animateBodyIn runs.
     */
    public final void addBodyView() {
        bodyLayout = new RelativeLayout(context);
        bodyLayout.setId(2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        params.addRule(RelativeLayout.ABOVE, circleView.getId());
        params.bottomMargin = arrowHeight * 2;

        bodyLayout.setLayoutParams(params);
        bodyLayout.setVisibility(View.INVISIBLE);

        contentRoot.addView(bodyLayout);
    }

    /**
     * Needs bodyLayout. The title is added before the subtitle because the subtitle's BELOW rule
     * refers to the title's id.
     */
    public final void addTitleLayout() {

        titleLayout = new RelativeLayout(context);
        titleLayout.setId(4);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        titleLayout.setLayoutParams(params);

        GradientDrawable titleBackground = new GradientDrawable();
        titleBackground.setCornerRadius(cornerRadius);
        titleBackground.setColor(Color.parseColor(colorHex));

        titleLayout.setBackground(titleBackground);
        addTitleView();
        addSubtitleView();
        bodyLayout.addView(titleLayout);

    }

    /**
     * The bottom margin (height - circleSize) / 2 centres the circle vertically. The left margin
     * (width - 2 * circleSize) / 3 sets its column; for example, width 1080 and circleSize 60 give
     * 320 px.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void addCircleView() {
        circleView = new View(context);
        circleView.setId(6);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(circleSize, circleSize);
        params.bottomMargin = (height - circleSize) / 2;
        params.leftMargin = (width - (circleSize + circleSize)) / 3;
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
        circleView.setLayoutParams(params);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable clamps the radius to half the side, so five times the side renders a
        // full circle.
        gradientDrawable.setCornerRadius(5 * circleSize);
        gradientDrawable.setColor(Color.parseColor(colorHex));
        circleView.setBackground(gradientDrawable);
        circleView.setVisibility(View.INVISIBLE);
        circleView.setElevation(7);

        contentRoot.addView(circleView);
    }

    public final void addTitleView() {
        titleView = new TextView(context);
        titleView.setId(13);
        titleView.setText(titleText);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(3 * textPadding / 2, textPadding, 3 * textPadding / 2, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleLayout.addView(titleView);
    }


    /**
     * Called from the constructor: after 300 ms the root fades in over 500 ms, and only then is
     * the rest of the sequence built.
     */
    public final void startFadeIn() {

        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setStartOffset(300);
        contentRoot.setAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {

                // The circle is added before the icon. addBodyView later relies on circleView's
                // id, and animateIconIn needs iconView.
                addCircleView();
                addIconView();
                animateIconIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Grows the icon over 400 ms, pivoting at its horizontal centre and 1 px below its top
     * (ABSOLUTE 1.0).
     */
    public final void animateIconIn() {
        Animation scaleInAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1.0f);
        scaleInAnimation.setDuration(400);
        iconView.setAnimation(scaleInAnimation);
        scaleInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // This changes the shared iconParams object without calling setLayoutParams. The
                // new margin applies on the next layout, which the addView in addLineView
                // requests; for width 1080 it is 320 px.
                iconParams.leftMargin = (width - (circleSize + circleSize)) / 3;
                addLineView();
                circleView.setVisibility(View.VISIBLE);
                animateLine(true);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Posted to run on a later turn of the UI thread rather than inside the sweep's end callback.
     * The body scales up from its bottom-left corner over 400 ms. The listener is set after
     * start() but still fires, because the animation runs on later frames. Its end replays the
     * sweep with false, so the body is not built twice.
     */
    public final void animateBodyIn() {
        bodyLayout.post(new Runnable() {
            @Override
            public void run() {

                Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
                scaleAnimation.setDuration(400);
                bodyLayout.setAnimation(scaleAnimation);
                bodyLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                scaleAnimation.start();

                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animateLine(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

    }

    /**
     * Builds a new dialog and stores it in the field that the touch handler dismisses.
     * setContentView attaches contentRoot, and a view can have only one parent.
     */
    public Dialog createDialog() {
        dialog = new Dialog(context, AppResources.ColorStateIds.overlayTheme) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                // Dialog.onTouchEvent gets only the touches that no view consumed. The first such
                // touch hides the overlay before the event is passed on.
                contentRoot.setVisibility(View.INVISIBLE);
                // Forward the touch to the view underneath the overlay
                if (drawerLayout != null)
                    drawerLayout.onTouchEvent(event);
                else {
                    if (frameLayout != null)
                        frameLayout.onTouchEvent(event);
                }

                // Only ACTION_UP closes the dialog, so the whole down-move-up gesture reaches the
                // drawer first. Returning false marks each event as unhandled.
                if (event.getAction() == MotionEvent.ACTION_UP)
                    dialog.dismiss();
                return false;

            }

        };
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        WindowHelper.setBackground(0, dialog.getWindow());
        // Clears the static root only if it still holds this overlay's root, so dismissing an
        // older overlay leaves a newer one reachable through hideRoot.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (DrawerHintOverlay.root == contentRoot)
                    DrawerHintOverlay.root = null;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentRoot);


        return dialog;
    }


    /**
     * Circle and icon share one TranslateAnimation and slide in from width / 3 to the left (-360
     * px for width 1080) over 1500 ms. Meanwhile the line scales X from 0 at its left edge. With
     * firstEntry, the end listener builds and shows the body; the call from animateBodyIn passes
     * false and replays only the motion.
     */
    public final void animateLine(boolean firstEntry) {
        Animation translateAnimation = new TranslateAnimation(-width / 3, 0, 0, 0);
        translateAnimation.setDuration(1500);
        Animation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(1500);
        lineView.setAnimation(scaleAnimation);
        if (firstEntry) {
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    addBodyView();
                    addTitleLayout();
                    animateBodyIn();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        circleView.setAnimation(translateAnimation);
        iconView.setAnimation(translateAnimation);
    }

    /**
     * Hides, without dismissing, the root of the most recently created overlay whose dialog is
     * still open; does nothing while root is null.
     */
    public static void hideRoot() {
        if (root != null)
            root.setVisibility(View.INVISIBLE);
    }
}
