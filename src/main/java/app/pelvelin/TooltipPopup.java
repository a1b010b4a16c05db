/*
 * Builds and animates a full-screen popup that points at one on-screen item. The constructor fills
 * a dimmed RelativeLayout (the static container) with three views: a one-row RecyclerView marking
 * the item's bounds, a CardView showing a crop of the screenshot at the content's position, and an
 * invisible TextView used to measure the message. createDialog wraps that container in a Dialog.
 * Once the container fades in, a chain of animation callbacks builds and reveals, in order, a dot
 * and pointer, a gradient tail, and then the title-and-message bubble with its downward arrow.
 * Each step needs views made by the step before it.
 */
package app.pelvelin;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.WindowHelper;

import guideutil.DimenUtil;
import guideutil.ShadowUtil;

import java.util.ArrayList;
import java.util.List;

public class TooltipPopup {

    public View highlight;
    public ImageView arrow, thumbnail, flipArrow;
    public RelativeLayout bubbleBody;
    public TextView titleView, messageView;
    /**
     * Static, so every instance shares it: each new popup replaces it, and hideContainer acts on
     * the most recently built one.
     */
    public static RelativeLayout container;
    public RelativeLayout.LayoutParams arrowParams;

    /**
     * Pointer size in dp; buildArrow converts both values with dpToPx to get the view's size.
     */
    public int arrowWidth = 45 ;
    public int arrowHeight = 70 ;
    /**
     * Message width in pixels, read from measureView in buildContentLayer and 0 until then. It
     * chooses between a bubble as wide as the content and one two thirds of the screen wide.
     */
    public int textWidth ;
    public int textPadding = 21 ;
    public RelativeLayout.LayoutParams rootParams;
    public CardView card;
    /**
     * Holds the bubble and its arrow; it is null until the first tail slide ends and
     * buildContentLayer runs.
     */
    public RelativeLayout contentLayer;
    public TextView measureView;
    public View tail;
    public int iconHeight;
    public Bitmap screenshot;

    public int halfRadius;
    public Context context;

    public String title, message, colorHex;
    /**
     * anchorX and anchorY give the content's window position, and contentWidth and contentHeight
     * give its size; every y value is reduced by statusBarOffset before it becomes a top margin in
     * the container.
     */
    public int width, height, anchorX, anchorY, marginStart, statusBarOffset, contentWidth, contentHeight, cornerRadius, pointerSize;
    public int itemHeight, itemWidth, itemLeft, itemTop, gap, iconWidth, position;

    public Dialog dialog;
    /**
     * clickable decides whether the card consumes touches. highlighted adds the ShadowUtil
     * highlight, a faint white card background and the greyer dot and tail colour for ANCHOR_END.
     */
    public boolean clickable, highlighted;
    public RecyclerView.t_2 itemDecoration ;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TooltipPopup(Context context, int width, int height, int windowWidth, int windowHeight, String title, String message, Bitmap screenshot, int CoX, int CoY,
                        int _contentWidth, int _contentHeight, int CoItemX, int CoItemY, int _itemWidth, int _itemHeight, int _marginStart, int _statusBarOffset, String color,
                        boolean clickable, RecyclerView.t_2 decoration, boolean highlighted, int anchorPosition)
    {
        this.context = context;
        container = new RelativeLayout(context);
        rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        container.setBackgroundColor(Color.parseColor("#cc000000"));
        container.removeAllViews();

        this.width = width;
        this.height = height;
        this.marginStart = _marginStart;
        this.statusBarOffset = _statusBarOffset;
        this.title = title;
        this.message = message;
        // Intrinsic size of the arrow drawable; buildFlipArrow uses the width to center the
        // bubble's arrow over the content.
        this.iconHeight = context.getDrawable(AppResources.LayoutIds.tooltipArrow).getIntrinsicHeight();
        this.iconWidth = context.getDrawable(AppResources.LayoutIds.tooltipArrow).getIntrinsicWidth();
        this.clickable = clickable;
        this.itemDecoration = decoration;
        this.cornerRadius = DimenUtil.dpToPx(10);
        this.halfRadius = cornerRadius/2;
        // Scales with screen width: a width of 1080 gives a sqrt of 32.86, cast to 32, so the dot
        // and tail are 32dp thick.
        this.pointerSize = DimenUtil.dpToPx((int) Math.sqrt(width));
        this.anchorX = CoX;
        this.anchorY = CoY;
        this.contentWidth = _contentWidth;
        this.contentHeight = _contentHeight;
        this.itemLeft = CoItemX;
        this.itemTop = CoItemY;
        this.itemWidth = _itemWidth;
        this.itemHeight = _itemHeight;
        this.colorHex = color;
        this.screenshot = screenshot;
        this.gap = DimenUtil.dpToPx(5);
        this.highlighted = highlighted;
        this.position = anchorPosition;

        // Gets the same status-bar-corrected top and the same size as the card, so it lines up
        // with the thumbnail.
        if(highlighted)
            ShadowUtil.addHighlight(context, container, anchorX, anchorY-statusBarOffset, contentWidth, contentHeight, colorHex, cornerRadius);
        buildRecyclerList();
        // buildThumbnail adds its image to the card, so buildCard must run before it.
        buildCard();
        buildThumbnail(screenshot);

        // Invisible view, used only to measure the laid-out width of the message
        measureView = new TextView(context);
        measureView.setText(this.message);
        measureView.setTextSize(14);
        // Width and height -2 are WRAP_CONTENT, so the measured width follows the message and is
        // comparable with contentWidth.
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(-2,-2));
        measureView.setVisibility(View.INVISIBLE);
        container.addView(measureView);

        // Starts the reveal chain; every later view is built from animation callbacks, not here.
        startFadeIn();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void  buildFlipArrow() {
        flipArrow = new ImageView(context);
        flipArrow.setId(3);
        flipArrow.setImageResource(AppResources.LayoutIds.tooltipArrow);
        flipArrow.setRotation(180);
        flipArrow.setColorFilter(Color.parseColor(colorHex));
        RelativeLayout.LayoutParams flip_arrow_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        flip_arrow_params.addRule(RelativeLayout.BELOW, bubbleBody.getId());
        // The negative margin makes the arrow overlap the bubble's bottom edge by 2px.
        flip_arrow_params.topMargin = -2;
        if(textWidth<=contentWidth)
            flip_arrow_params.addRule(RelativeLayout.CENTER_HORIZONTAL,1);
        else
            flip_arrow_params.leftMargin = (anchorX+contentWidth)/2 - iconWidth/2;
        flipArrow.setLayoutParams(flip_arrow_params);
        flipArrow.setVisibility(View.INVISIBLE);
        contentLayer.addView(flipArrow);
        Rect bound = new Rect();
        flipArrow.getGlobalVisibleRect(bound);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void buildCard() {
        this.card = new CardView(context, null);
        card.setId(8);
        card.setRadius(cornerRadius);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin = anchorY - statusBarOffset;
        cardParams.leftMargin = anchorX;
        cardParams.rightMargin = DimenUtil.dpToPx(8);
        card.setElevation(5);
        card.setLayoutParams(cardParams);
        card.setClickable(clickable);
        if(highlighted) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setColor(DimenUtil.withAlpha(Color.WHITE, .1f));
            card.setBackground(gradientDrawable);
        }
        container.addView(card);
    }

    /**
     * Adds the message below titleView, so buildTitleView must run first. The sides and bottom are
     * padded by textPadding*3/2, which is 63/2 = 31px.
     */
    public final void buildMessageView() {
        messageView = new TextView(context);
        messageView.setId(14);
        messageView.setText(message);
        messageView.setTextSize(14);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(textPadding*3/2, 0, textPadding*3/2, textPadding*3/2);
        final RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.BELOW, titleView.getId());
        messageView.setLayoutParams(rl);
        bubbleBody.addView(messageView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void buildArrow() {
        arrow = new ImageView(context);
        arrow.setImageDrawable(context.getDrawable(AppResources.LayoutIds.tooltipPointer));
        arrowParams = new RelativeLayout.LayoutParams(DimenUtil.dpToPx(arrowWidth), DimenUtil.dpToPx(arrowHeight));
        arrow.setRotation(15);
        if(position == AnchorSide.ANCHOR_END)
                arrowParams.leftMargin = width * 2/3;
        else if (position == AnchorSide.ANCHOR_BOTTOM)
                arrowParams.leftMargin = width/3;
        arrowParams.topMargin = (anchorY-statusBarOffset) + contentHeight/2 - arrowHeight/2;
        arrowParams.bottomMargin = -arrowHeight;
        arrowParams.rightMargin = -arrowWidth;
        arrow.setLayoutParams(arrowParams);
        arrow.setElevation(8);
        container.addView(arrow);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void buildTail() {
        tail = new View(context);
        RelativeLayout.LayoutParams tailParam = new RelativeLayout.LayoutParams(width/3, pointerSize);
        tailParam.topMargin = (anchorY-statusBarOffset) + contentHeight/2 - pointerSize/2;
        tailParam.leftMargin = width/3 + pointerSize/2;
        tail.setLayoutParams(tailParam);
        GradientDrawable.Orientation o =  null;
        int color = 0;
        if(position == AnchorSide.ANCHOR_END)
        {
            o =  GradientDrawable.Orientation.RIGHT_LEFT;
            if(highlighted)
                color = Color.parseColor("#d5d4d8");
            else
                color = Color.parseColor("#f5f5f5");
        }
        else if(position == AnchorSide.ANCHOR_BOTTOM)
        {
            o =  GradientDrawable.Orientation.LEFT_RIGHT;
            color = Color.parseColor(colorHex);
        }
        // The gradient runs from transparent to the dot's colour, so the tail fades out away from
        // the dot.
        int[] color1 = {Color.TRANSPARENT, color};
        GradientDrawable gradientDrawable = new GradientDrawable(o, color1);
        tail.setBackgroundDrawable(gradientDrawable);
        tail.setElevation(6);
        container.addView(tail);
    }

    /**
     * Reads the message width from measureView, which reports 0 until a layout pass has run, then
     * removes the probe and creates the invisible layer that holds the bubble. If the text is no
     * wider than the content, the layer is contentWidth wide at anchorX. Otherwise it is two
     * thirds of the screen at anchorX/2; for example, width 1080 gives 720px.
     */
    public final void buildContentLayer()
    {
        textWidth = measureView.getWidth();
        container.removeView(measureView);
        contentLayer = new RelativeLayout(context);
        contentLayer.setId(2);
        RelativeLayout.LayoutParams contentlp;
        if(textWidth<=contentWidth) {
            contentlp = new RelativeLayout.LayoutParams(contentWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentlp.leftMargin = anchorX;
        }
        else {
            contentlp = new RelativeLayout.LayoutParams(width * 2 / 3, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentlp.leftMargin = anchorX / 2;
        }
        // With ABOVE, the layer's bottom is the card's top minus the card's top margin and minus
        // this bottom margin. The card's margin is anchorY - statusBarOffset, so the negative term
        // cancels it and the layer ends 5dp above the card.
        contentlp.addRule(RelativeLayout.ABOVE, card.getId());
        contentlp.bottomMargin = -(anchorY) + statusBarOffset + DimenUtil.dpToPx(5);
        contentlp.rightMargin = DimenUtil.dpToPx(10);
        contentLayer.setLayoutParams(contentlp);
        contentLayer.setVisibility(View.INVISIBLE);
        container.addView(contentLayer);
    }

    public final void buildBubbleBody()
    {
        bubbleBody = new RelativeLayout(context);
        bubbleBody.setId(4);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        bubbleBody.setLayoutParams(rlp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(Color.parseColor(colorHex));
        bubbleBody.setBackground(gradientDrawable);
        buildTitleView();
        buildMessageView();
        contentLayer.addView(bubbleBody);
    }

    public final void buildThumbnail(Bitmap bitmap)
    {
        Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, contentWidth, contentHeight);
        thumbnail = new ImageView(context);
        thumbnail.setId(1);
        FrameLayout.LayoutParams framelp = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        thumbnail.setLayoutParams(framelp);
        thumbnail.setImageBitmap(croppedBitmap);
        card.addView(thumbnail);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void buildRecyclerList()
    {
        RecyclerView recyclerView = new RecyclerView(context, null);

        List<Integer> allIds = new ArrayList<>();
        // The value stored is not used; only the list size of one matters, through getItemCount.
        allIds.add(1);
        TooltipPopup.TooltipAdapter tooltipAdapter = new TooltipPopup.TooltipAdapter(allIds);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(tooltipAdapter);

        RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rvParams.topMargin = 0;
        rvParams.leftMargin = 0;
        recyclerView.setLayoutParams(rvParams);
        recyclerView.q(itemDecoration);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setElevation(9);
        container.addView(recyclerView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void buildHighlight()
    {
        highlight = new View(context);
        highlight.setId(6);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pointerSize, pointerSize);
        lp.topMargin =  anchorY - statusBarOffset + contentHeight/2 - pointerSize/2  ;
        if(position == AnchorSide.ANCHOR_END)
            lp.leftMargin = width/3 ;
        else if (position == AnchorSide.ANCHOR_BOTTOM)
            lp.leftMargin = width * 2/3 ;
        highlight.setLayoutParams(lp);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // GradientDrawable limits the corner radius to half the shorter side, so this large radius
        // turns the square into a circle.
        gradientDrawable.setCornerRadius(pointerSize*5);
        if(position == AnchorSide.ANCHOR_END)
        {
            // These are the same colours buildTail uses for each case, so the dot and the tail
            // match.
            if(highlighted)
                gradientDrawable.setColor(Color.parseColor("#d5d4d8"));
            else
                gradientDrawable.setColor(Color.parseColor("#f5f5f5"));
        }
        else if (position == AnchorSide.ANCHOR_BOTTOM)
            gradientDrawable.setColor(Color.parseColor(colorHex));

        highlight.setBackground(gradientDrawable);
        highlight.setVisibility(View.INVISIBLE);
        highlight.setElevation(7);
        container.addView(highlight);
    }

    /**
     * Adds the 16sp white title as the first child of bubbleBody. The sides are padded by 1.5
     * times textPadding and the top by a full textPadding.
     */
    public final void buildTitleView() {
        titleView = new TextView(context);
        titleView.setId(13);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(textPadding*3/2, textPadding, textPadding*3/2, 0);
        final RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(rl);
        bubbleBody.addView(titleView);
    }

    public final void startFadeIn()
    {
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setStartOffset(300);
        container.setAnimation(fadeInAnimation);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onAnimationEnd(Animation animation) {
                buildHighlight();
                buildArrow();
                startArrowScale();
            }
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void startArrowScale() {
        ScaleAnimation anim = new ScaleAnimation( 0.0f, 1.0f,0.0f, 1.0f,1 ,0.5f,0,1.0f);
        anim.setDuration(400);
        arrow.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onAnimationEnd(Animation animation) {
                // The change to the shared params object takes effect on the next layout, which
                // buildTail's addView requests.
                if(position == AnchorSide.ANCHOR_END)
                    arrowParams.leftMargin = width/3 ;
                else if (position == AnchorSide.ANCHOR_BOTTOM)
                    arrowParams.leftMargin = width * 2/3 ;
                buildTail();
                highlight.setVisibility(View.VISIBLE);
                startTailAnimation(true);
            }
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationStart(Animation animation) {}
        });
    }

    /**
     * Deferred with post because getLeft and getWidth return 0 for views that have not yet been
     * laid out, and the bubble views were added just before. When the scale ends, the tail slide
     * plays again without rebuilding the bubble.
     */
    public final void startContentScale() {
        contentLayer.post(new Runnable() {
            @Override
            public void run() {
                // Scale the bubble out of the point where its arrow sits
                int arrowLeft = flipArrow.getLeft();
                int arrowCoX = arrowLeft + (flipArrow.getWidth() / 2);
                // Example: an arrow at left 280 and 40 wide in a 600px layer gives 300/600 = 0.5;
                // with the y pivot at the bottom, the bubble grows out of its arrow.
                float pivot = (float) arrowCoX / contentLayer.getWidth();
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, pivot, Animation.RELATIVE_TO_SELF, 1.0f);
                anim.setDuration(400);
                contentLayer.setAnimation(anim);
                contentLayer.setVisibility(View.VISIBLE);
                bubbleBody.setVisibility(View.VISIBLE);
                flipArrow.setVisibility(View.VISIBLE);
                anim.start();

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onAnimationEnd(Animation animation) {
                        startTailAnimation(false);
                    }
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationStart(Animation animation) {}
                });
            }
        });
    }

    /**
     * Wraps the container in a Dialog sized width by height, made fullscreen (flag 1024) and
     * placed at the top center (gravity 49 is TOP plus CENTER_HORIZONTAL), with no title bar
     * (feature 1). Any touch that no view consumes dismisses the dialog and clears the field.
     */
    public Dialog createDialog()
    {
        dialog = new Dialog(context, AppResources.ColorStateIds.tooltipDialog) {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public boolean onTouchEvent(@NonNull MotionEvent event) {
                dialog.dismiss();
                dialog = null;
                return super.onTouchEvent(event);
            }
        };
        dialog.getWindow().setLayout(width , height);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.getWindow().getAttributes().gravity = 49;
        WindowHelper.setBackgroundColor(0, dialog.getWindow());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {}
        });
        // requestWindowFeature must come before setContentView, because the framework rejects
        // feature requests once content has been set.
        dialog.requestWindowFeature(1);
        dialog.setContentView(container);
        return dialog;
    }

    /**
     * Hides the container without removing it, and does nothing when no popup has been built yet.
     */
    public static void hideContainer()
    {
        if(container!=null)
            container.setVisibility(View.INVISIBLE);
    }

    // Slides the pointer and dot in from the side; when isContentAnimate is set, the bubble is built once the slide ends
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void startTailAnimation(boolean isContentAnimate)
    {
        // Precondition: position is ANCHOR_END or ANCHOR_BOTTOM, since only those branches create
        // the animations used below. For ANCHOR_END, the pointer and dot start width/3 to the
        // right and slide left, while the tail grows from its right edge; ANCHOR_BOTTOM mirrors
        // this. Each of the three lasts 1500ms; a width of 1080 gives a 360px slide.
        Animation horizontalTail = null, verticalTail = null, backHorizontalTail = null;
        if(position == AnchorSide.ANCHOR_END )
        {
            horizontalTail = new TranslateAnimation(width/3, 0, 0, 0);
            verticalTail = new TranslateAnimation(width/3, 0, 0, 0);
            backHorizontalTail = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        else if(position == AnchorSide.ANCHOR_BOTTOM)
        {
            horizontalTail = new TranslateAnimation(-width/3, 0, 0, 0);
            verticalTail = new TranslateAnimation(-width/3, 0, 0, 0);
            backHorizontalTail = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }

        horizontalTail.setDuration(1500);
        verticalTail.setDuration(1500);
        backHorizontalTail.setDuration(1500);
        tail.setAnimation(backHorizontalTail);
        boolean isTrue = isContentAnimate;
        // Only the first slide, started from startArrowScale, builds the bubble. The replay from
        // startContentScale passes false, so the chain stops there.
        if(isTrue) {
            horizontalTail.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if(isTrue){
                        // The order follows each step's dependencies: the layer, then the body
                        // with title and message, then the arrow below the body, then the scale
                        // that reads the arrow's position.
                        buildContentLayer();
                        buildBubbleBody();
                        buildFlipArrow();
                        startContentScale();
                    }
                }
                @Override public void onAnimationRepeat(Animation animation) {}
                @Override public void onAnimationStart(Animation animation) {}
            });
        }

        highlight.setAnimation(verticalTail);
        arrow.setAnimation(horizontalTail);
    }

    /**
     * Supplies the single RecyclerView row; it only sizes and places a blank view, and binding
     * sets nothing.
     */
    public class TooltipAdapter extends RecyclerView.Adapter
    {
        public List<Integer> items;

        public TooltipAdapter(List<Integer> items) {
            this.items = items;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public TooltipPopup.TooltipAdapter.TooltipViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = new View(context);
            RelativeLayout.LayoutParams lvlp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
            lvlp.leftMargin = itemLeft;
            // Applies the same statusBarOffset correction as the card, so the row's rectangle
            // lines up with the thumbnail.
            lvlp.topMargin = itemTop - statusBarOffset;
            itemView.setLayoutParams(lvlp);
            return new TooltipPopup.TooltipAdapter.TooltipViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            TooltipViewHolder holder = (TooltipViewHolder)viewHolder;

        }
        public void bindViewHolder(TooltipViewHolder holder, final int position) {
        }
        @Override
        public int getItemCount() {
            // Returns one for the list built in buildRecyclerList.
            return items.size();
        }

        public class TooltipViewHolder extends RecyclerView.ViewHolder {
            public TextView titleLabel, subtitleLabel, actionLabel;
            public TooltipViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
    /**
     * Placement codes as distinct bits. The methods here compare position for equality only with
     * ANCHOR_END and ANCHOR_BOTTOM.
     */
    public class AnchorSide {
        public static final int
                ANCHOR_START = 1,
                ANCHOR_TOP = 2,
                ANCHOR_END = 4,
                ANCHOR_BOTTOM = 8;
    }

}
