package com.zoho.shapes.view;

import Show.Fields;

import subscriptions.SubscriptionGroup;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.p0_2;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import app.resources5.R2;
import com.zoho.common.URLProtos;
import com.zoho.shapes.AudioPlayerView;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.ImageUtils;
import com.zoho.shapes.MediaCallback;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PlaceHolderProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.WebViewAuthenticator;
import com.zoho.shapes.editor.ShapeTouchListener;
import com.zoho.shapes.editor.perceiver.EditTextActionListener;
import com.zoho.shapes.util.Constants;
import com.zoho.shapes.util.EmbedUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.util.TextBodyUtils;
import com.zoho.shapes.view.data.DrawingLayer;


import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import compat.ContextDrawables;

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {
    private AutoFitListener autoFitListener;

    private DrawingLayer shapeDrawingLayer;

    private DrawingLayer shadowDrawingLayer;

    private ShapeProtos.Shape shape;

    private TextContainer textContainer;

    private MirrorView mirrorView;


    private final ImageView gifImageView;

    private final ImageView gifMirrorView;

    private final ShapeApiImpl.SlideType slideType;

    private ExoPlayer player;

    private AudioPlayerView playerView;

    private WebView webView;
    private SubscriptionGroup subscriptionwithviews = new SubscriptionGroup(0);
    private boolean previewAudio;
    private boolean isEmbedShapeSelected = false;

    private d1_2<Bitmap> liveData;

    public interface AutoFitListener {
        void applyAutoFitData(HashMap<String, Float> scaleValues, HashMap<String, ShapeObjectProtos.ShapeObject> shapeObjects,
                HashMap<String, kotlin.Pair<Float, Float>> sizeValues);
    }

    @Override
    public Boolean hasReflection() {
        if (shape.getProps().hasEffects()) {
            return shape.getProps().getEffects().hasReflection();
        }
        return false;
    }

    @Override
    public Boolean hasShadow() {
        if (shape.getProps().hasEffects()) {
            return shape.getProps().getEffects().hasShadow();
        }
        return false;
    }

    public void highlightText(int textStartIndex, int textEndIndex) {
        if (textStartIndex == textEndIndex) {
            textContainer.removeHighlights();
        } else {
            // Highlight ranges are passed one lower than the incoming indices, so a request for
            // 3..7 highlights 2..6; equal start and end means an empty selection and clears all
            // highlights instead.
            textContainer.addHighlight(textStartIndex - 1, textEndIndex - 1);
        }
    }

    @Override
    public boolean isAspectRatioMaintained() {
        // Java binds && tighter than ||, so this is true when the no-aspect-change lock is set, or
        // when the shape embeds a media object, regardless of any lock.
        return shape.getNvOProps().getNvODProps().hasLocks() &&
                shape.getNvOProps().getNvODProps().getLocks().hasNoAspectChange() &&
                shape.getNvOProps().getNvODProps().getLocks().getNoAspectChange() || (shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasMediaObject());
    }

    public Boolean isEmptyPlaceholder() {
        return shape.getNvOProps().getNvProps().hasPlaceHolder() && TextBodyUtils.INSTANCE.convertToString(shape.getTextBody()).length() == 0;
    }

    public Boolean isPlaying() {
        // Counts as playing while playback is active, or while play is requested and the player
        // has not reached STATE_ENDED, so a buffering player still reads as playing.
        return player != null && (player.isPlaying() || player.p() != Player.STATE_ENDED && player.H0());
    }

    @Override
    public boolean isShapeLocked() {
        return shape.getNvOProps().getNvODProps().getLocks().getNoModify();
    }

    @Override
    public boolean isStreamObject() {
        return shape.hasNvOProps() && shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasType() && shape.getNvOProps().getNvProps().getEmbed().getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.STREAM;
    }

    @Override
    public Boolean isTouchOnShapePath(float touchX, float touchY) {
        boolean isTextTouched = false;
        boolean isShapeTouched = false;
        boolean isStrokeTouched;
        float zoom = iTalkToZoomView != null ? iTalkToZoomView.getZoomScale() : 1;
        // The touch radius is divided by the zoom scale so the hit tolerance stays the same on
        // screen; at zoom 2 a radius of 20 becomes 10 in shape units.
        float scaledRadiusTouch = radiusTouch / zoom;
        if (textContainer != null) {
            ShapeEditText editText = TextContainer.editTextOf(textContainer);
            int activeLength = editText.getText().length();
            int defaultLength = editText.getHint() != null ? editText.getHint().length() : 0;
            // Text is hit-tested only when it has content or a hint; an empty box with no hint can
            // never take the touch.
            if (activeLength > 0 || defaultLength > 0) {
                Region r = new Region(0, 0, editText.getWidth(), editText.getHeight());
                Path preCanvasTransformedPath = r.getBoundaryPath();
                int[] parent = {0, 0};
                this.getLocationOnScreen(parent);
                int[] child = {0, 0};
                editText.getLocationOnScreen(child);
                // The screen offset between this view and its edit text is divided by zoom to
                // bring it back into unscaled shape coordinates, as the touch point is.
                float xOffset = Math.abs(parent[0] - child[0]) / zoom;
                float yOffset = Math.abs(parent[1] - child[1]) / zoom;
                float shapeRotation = getShapeRotation();
                isTextTouched = ShapeUtil.isTextContainerTouched(touchX, touchY, scaledRadiusTouch, preCanvasTransformedPath, xOffset, yOffset, TextBodyUtils.getTextRotation(shape) + shapeRotation);
            }
        }
        EffectsProtos.Effects effects = shape.getProps().getEffects();
        Rect boundingRect = new Rect();
        getHitRect(boundingRect);
        Pair<Float, Float> paddings = getCanvasDimension();
        // The fill path is tested only when a fill path exists, the fill type is not NONE, and the
        // shape is not a placeholder in a slideshow, where an empty placeholder must not catch
        // touches.
        if (shapeDrawingLayer.hasFillPaths() && !(shape.getProps().getFill().getType() == Fields.FillField.FillType.NONE) && !(shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasPlaceHolder() && slideType == ShapeApiImpl.SlideType.SLIDESHOW)) {
            Path fillPath = new Path(shapeDrawingLayer.getFillPaths().get(0));
            // The fill path is centred in the view by half the gap between view size and canvas
            // size; for a 300 wide view and a 260 wide canvas this shifts by 20.
            float transformX = (getWidth() - paddings.first) / 2.0F;
            float transformY = (getHeight() - paddings.second) / 2.0F;
            // With a reflection the vertical offset is dropped to 0, because the reflection
            // extends the view below the shape and the shape sits at the top.
            isShapeTouched = ShapeUtil.isFillPathTouched(touchX, touchY, scaledRadiusTouch, fillPath, transformX, effects != null && effects.hasReflection() ? 0F : transformY);
        }
        if (shapeDrawingLayer.hasStrokePaths()) {
            Path originalPath = new Path();
            Path strokePath = shapeDrawingLayer.getStrokePaths().get(0);
            if (shapeDrawingLayer.hasStrokePaints()) {
                // getFillPath turns the stroke outline into the area the paint actually covers, so
                // stroke width counts toward the hit; with no stroke paint the path stays empty
                // and nothing can match.
                shapeDrawingLayer.getStrokePaints().get(0).getFillPath(strokePath, originalPath);
            }
            RectF rectF = new RectF();
            originalPath.computeBounds(rectF, true);
            float strokeWidth = 0f;
            float strokeHeight = 0f;
            // Calculate transform values
            if (effects == null || !effects.hasShadow() && !effects.hasReflection()) {
                strokeWidth = (boundingRect.width() - rectF.width()) / 2.0F;
                strokeHeight = (boundingRect.height() - rectF.height()) / 2.0F;

            }


            isStrokeTouched = ShapeUtil.isStrokePathTouched(touchX, touchY, scaledRadiusTouch, originalPath, strokeWidth, strokeHeight);
        } else {
            isStrokeTouched = false;
        }
        return isShapeTouched || isTextTouched || isStrokeTouched;
    }

    public boolean isYoutubeEmbed() {
        return shape.getNvOProps().getNvProps().hasEmbed() &&
                shape.getNvOProps().getNvProps().getEmbed().hasEmbedObject() &&
                shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().hasUrl() &&
                shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().hasDomain() &&
                shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().getDomain().hasMain() &&
                (shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().getDomain().getMain() == URLProtos.URL.DomainName.AllowedDomains.YOUTUBE_COM ||
                        shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().getDomain().getMain() == URLProtos.URL.DomainName.AllowedDomains.YOUTU_BE);
    }


    @Override
    public void loadFeeds(@NotNull ArrayList<FeedDataObject> feedDataList) {
        // Feeds may arrive off the main thread, so the adapter is built and set on the main
        // looper, where view access is allowed.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TwitterFeedAdapter twitterFeedAdapter = new TwitterFeedAdapter(feedDataList, (Float) getCanvasDimensionOf(ShapeView.this).first);
                RecyclerView twitter_view = findViewWithTag("twitter_view");
                twitter_view.setAdapter(twitterFeedAdapter);
            }
        });

    }

    public void makePlayerViewInvisible(p0_2 lifecycleOwner) {
        if (playerView != null) {
            playerView.setVisibility(View.INVISIBLE);
        }

        if (liveData != null) {
            // The last value is cleared before the observer is removed so a stale live-cast frame
            // is not shown again.
            liveData.r(null);
            if (liveData.i()) {
                // Removing observers is best effort; any failure is ignored so the view can still
                // fall back to its default image.
                try {
                    liveData.q(lifecycleOwner);

                } catch (Exception e) {

                }


            }
            // The live data reference is dropped even when removal failed, so the next visible
            // call starts from a fresh source.
            liveData = null;

        }
        setDefaultImageLiveCast();
    }

    public void makePlayerViewVisible(p0_2 lifecycleOwner, d1_2<Bitmap> liveData) {
        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
            playerView.bringToFront();
        } else {
            renderAudioEmbed();
        }
        // Only stream objects observe live bitmaps; each new frame is pushed into this view, and
        // the live-cast label is hidden while frames are shown.
        if (isStreamObject()) {
            this.liveData = liveData;
            Observer<Bitmap> observer = new Observer<Bitmap>() {
                @Override
                public void onChanged(Bitmap bitmap) {
                    updateLiveCastBitmapFor(ShapeView.this, bitmap);


                }
            };
            TextView liveCastText = (TextView) findViewWithTag("liveCastText");
            if (liveCastText != null) {
                liveCastText.setVisibility(INVISIBLE);

            }

            liveData.k(lifecycleOwner, observer);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (playerView != null) {
            // The player view is reattached to the player on every attach, as the binding may have
            // been dropped while detached.
            playerView.setExoPlayer(player);
        }
        subscribeAutoFitListener();
        super.onAttachedToWindow();

    }

    @Override
    public void onBitmapFetchFailed(Drawable errorDrawable) {
        // A texture fill retries through the external image request and keeps the old paint if
        // that returns null; every other fill shows the error drawable.
        if (shape.getProps().hasFill() && shape.getProps().getFill().hasPict() && shape.getProps().getFill().getPict().getValue().getType().equals(PictureValueProtos.PictureValue.PictureType.TEXTURE)) {
            Bitmap bm = getShapeNetworkRequestApi().requestExternalImage(
                    shape.getProps().getFill().getPict().getValue().getUrl(), this, getIsSlideShow(),isShapeInVisibleRectF);

            if (bm != null) {
                updateBitmapPaint(bm);
            }
        } else {

            updateBitmapPaint(ImageUtils.drawable2Bitmap(errorDrawable));
        }
        super.onBitmapFetchFailed(errorDrawable);
    }

    @Override
    public void onBitmapFetchInitiated(Drawable drawable) {
        updatePlaceHolder(ImageUtils.drawable2Bitmap(drawable));
        super.onBitmapFetchInitiated(drawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

        // Loaded bitmaps are applied only to picture fills, and the super call also runs only
        // then, so other fills ignore a late load.
        if ((shape.getProps().hasFill() && shape.getProps().getFill().hasType() && shape.getProps().getFill().getType().equals(Fields.FillField.FillType.PICT))) {
            updateBitmapPaint(bitmap);
            CapsuleView capsuleView = findViewWithTag("CapsuleView");
            // Every ShapeCanvas inside the capsule is invalidated so the new bitmap paint is drawn
            // at once.
            for (int i = 0; i < capsuleView.getChildCount(); i++) {
                View view = capsuleView.getChildAt(i);
                if (view instanceof ShapeCanvas)
                    view.invalidate();
            }
            super.onBitmapLoaded(bitmap);
        }


    }

    @Override
    public void onDetachedFromWindow() {
        // Disposing here ends the auto-fit subscription made in onAttachedToWindow; attach
        // subscribes again.
        subscriptionwithviews.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void pausePlayer() {

        if (player != null) {
            player.pause();
            player.q1(false);
        }
        if (shape.hasNvOProps() && shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && webView != null && EmbedUtil.isVideoEmbed(shape.getNvOProps().getNvProps().getEmbed()))
            WebViewAuthenticator.loadUrl(webView, "");


    }

    public boolean previewAudio(Boolean isStreamObject, p0_2 lifecycleOwner, d1_2<Bitmap> liveData) {
        // Stream objects only toggle the live player view, and the flag is returned as given
        // without starting audio playback.
        if (isStreamObject()) {

            if (isStreamObject) {

                makePlayerViewVisible(lifecycleOwner, liveData);
            } else {
                makePlayerViewInvisible(lifecycleOwner);
            }

            return isStreamObject;
        }
        boolean isPlaying = false;
        this.previewAudio = isStreamObject;
        if (previewAudio) {
            // A missing player or player view is created first; both are used right after, so
            // renderAudioEmbed must set them.
            if (player == null || playerView == null) {
                renderAudioEmbed();
            }
            playerView.setVisibility(View.VISIBLE);
            playerView.bringToFront();
            // In the editor a second preview of a playing track pauses it; elsewhere, or when
            // stopped, it starts playing and reports true.
            if ((player.isPlaying() || player.H0()) && slideType == ShapeApiImpl.SlideType.EDITOR) {
                pausePlayer();
            } else {
                player.q1(true);
                player.j();
                isPlaying = true;
            }
        } else {
            releasePlayer();
        }
        return isPlaying;
    }

    public void previewEmbed(boolean isReload) {
        NonVisualPropsProtos.NonVisualProps.EmbedFile embedFile = shape.getNvOProps().getNvProps().getEmbed();
        String embedURL = EmbedUtil.getembedURL(embedFile);
        if (embedURL != null) {
            if (webView != null) {
                // The page is loaded when none is loaded yet, on a forced reload, or always for
                // video embeds so playback begins again.
                if (webView.getUrl() == null || isReload || EmbedUtil.isVideoEmbed(embedFile)) {
                    WebViewAuthenticator.loadUrl(webView, embedURL);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Only a video page whose URL asks for autoplay starts playback once
                            // the page has finished loading.
                            if (EmbedUtil.isVideoEmbed(embedFile) && url.contains("autoplay=1")) {
                                playYoutubeVideoFor(ShapeView.this, getWebView(ShapeView.this));

                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void reRender() {
        render(true);
    }

    public void releasePlayer() {

        if (player != null) {
            // The track is rewound before the references are cleared so the shared player, if
            // reused by media id, starts from 0.
            player.seekTo(0);
            playerView.removeAllCallbacks();
            if (slideType == ShapeApiImpl.SlideType.EDITOR) {
                // The player view is hidden only in the editor; in other slide types it is left
                // visible.
                playerView.setVisibility(View.INVISIBLE);
            }
            player = null;
            playerView = null;
        }
        pausePlayer();

        // This reads the media object even when the shape has none; protobuf getters then return
        // defaults instead of throwing.
        mediaPlayerUtil.release(shape.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
    }

    public void removeEditTextActionListener() {
        getTextContainer().removeEditTextActionListener();
    }

    @Override
    public void removeFocus() {

        if (textContainer != null) {
            textContainer.removeFocus(this);

        }


    }

    public void render(boolean shouldRenderText) {

        // Mirror and gif views are removed before each render so repeated renders do not stack
        // duplicate child views.
        removeView(mirrorView);
        removeView(gifImageView);
        removeView(gifMirrorView);
        mirrorView = null;

        shadowDrawingLayer = null;

        setPathInfo();
        setShapeLayer();

        PropertiesProtos.Properties props = shape.getProps();
        EffectsProtos.Effects effects = null;
        if (props.hasEffects()) {


            effects = props.getEffects();
            // A shadow layer is built for a single shadow or for a non-empty shadow list.
            if (effects.hasShadow() || !effects.getShadowsList().isEmpty()) {
                setShadowLayer();
            }


        }
        setDrawingData();
        setPaints();
        setShapeCanvas();
        if (shouldRenderText) {

            renderText();
        }
        if (effects != null && effects.hasReflection()) {
            setReflection();
        }

        setTransform();
        // Image placeholders are added only in the editor, so slideshows never show the
        // placeholder icon.
        if (getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR)
            setImagePlaceholder();

        hideAndUnHideView();
        // Background shapes never show their text container.
        if (shape.getNvOProps().getNvDProps().getId().contains(Constants.getBgShapeId())) {
            textContainer.setVisibility(GONE);
        }

        setTranslationDueToGroupShapeParent();
        if (playerView != null && shape.hasNvOProps() && shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
            boolean playerActive = mediaPlayerUtil.isPlayerActive(shape.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
            // An active player is brought above the redrawn layers so playback controls stay on
            // top.
            if (playerActive)
                playerView.bringToFront();
        }
        updateLiveCastText();

        // Stream objects are hidden after each render and shown only through the live player path.
        if (isStreamObject()) {
            setVisibility(GONE);

        }
    }


    public void renderShape() {
        render(false);
    }

    public void requestTextFocus(EditTextActionListener listener, int position) {
        // Embed shapes have no editable text, so text focus requests are ignored for them.
        if (!(shape.getNvOProps().getNvProps().hasEmbed())) {
            textContainer.requestTextFocus(listener, position, this);
        }

    }


    public void resetEmbedVariables() {
        isEmbedShapeSelected = false;
        WebView webView = findViewWithTag("embedWebView");
        if (webView != null)
            webView.reload();
    }

    public void seekAudio(Long duration) {
        playerView.setVisibility(View.VISIBLE);
        playerView.bringToFront();
        // Seeks within window 0 to the given position, then resumes through the player.
        player.C1(0, duration);
        player.n();
    }

    public void setAutoFitListener(AutoFitListener autoFitListener) {
        this.autoFitListener = autoFitListener;
    }

    public void setEditTextActionListener(@NonNull EditTextActionListener listener) {
        getTextContainer().setEditTextActionListener(listener);
    }

    public void setFocusAt(Float touchX, Float touchY) {
        if (!(shape.getNvOProps().getNvProps().hasEmbed())) {
            textContainer.setFocusAt(touchX, touchY);
        }

    }


    public void setImagePlaceholder() {

        // Once the shape has any text, the content placeholder is removed, as text replaces it.
        if (shape.hasTextBody() && TextBodyUtils.INSTANCE.getTextLength(shape.getTextBody()) != 0) {

            View search_layout = findViewWithTag("placeholder_layout");
            if (search_layout != null) {
                removeView(search_layout);
            }

        } else if (shape.getNvOProps().getNvProps().hasPlaceHolder()) {
            PlaceHolderProtos.PlaceHolder placeHolder = shape.getNvOProps().getNvProps().getPlaceHolder();
            if (placeHolder.getType().equals(Fields.ShapeField.PlaceHolderType.PICT)) {
                ImageView iv = new ImageView(this.getContext());
                iv.setTag(ShapeTouchListener.PlaceHolderType.IMAGE);
                iv.setImageDrawable(ContextDrawables.getDrawable(this.getContext(), R2.Drawable2.placeholder_image));
                // The icon is at most 50 pixels per side and shrinks to the shape size when
                // smaller; a 30 by 80 shape gets a 30 by 50 icon.
                int iconWidth = 50 > (int) getShapeWidth() ? (int) getShapeWidth() : 50;
                int iconHeight = 50 > (int) getShapeHeight() ? (int) getShapeHeight() : 50;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconWidth, iconHeight);
                lp.gravity = Gravity.CENTER;
                iv.setLayoutParams(lp);
                this.addView(iv);
                iv.setOnClickListener(v -> {
                    onImagePlaceholderClick(v);
                });
            }
            if (placeHolder.getType().equals(Fields.ShapeField.PlaceHolderType.CONTENT)) {

                if (!shape.getNvOProps().getNvProps().hasEmbed()) {
                    int minWidth = 100;
                    int minHeight = 100;
                    // The content placeholder is capped at 100 per side in the same way as the
                    // picture icon.
                    int iconWidth = minWidth > (int) getShapeWidth() ? (int) getShapeWidth() : minWidth;
                    int iconHeight = minHeight > (int) getShapeHeight() ? (int) getShapeHeight() : minHeight;
                    LinearLayout search_layout = findViewWithTag("placeholder_layout");
                    // An existing layout is only resized, so re-rendering keeps a single
                    // placeholder layout.
                    if (search_layout == null) {
                        search_layout = new LinearLayout(getContext());
                        search_layout.setTag("placeholder_layout");
                        search_layout.setOrientation(LinearLayout.VERTICAL);
                        search_layout.setWeightSum(2);
                        FrameLayout.LayoutParams lpBase = new FrameLayout.LayoutParams(iconWidth, iconHeight);
                        lpBase.gravity = Gravity.CENTER;

                        search_layout.setLayoutParams(lpBase);
                        LinearLayout insider_search_box = new LinearLayout(getContext());
                        insider_search_box.setOrientation(LinearLayout.HORIZONTAL);
                        insider_search_box.setWeightSum(2);
                        ImageView iv = new ImageView(getContext());
                        iv.setTag(ShapeTouchListener.PlaceHolderType.IMAGE);
                        iv.setImageDrawable(ContextDrawables.getDrawable(this.getContext(), R2.Drawable2.placeholder_image));
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        lpImage.weight = (float) 1;

                        iv.setLayoutParams(lpImage);
                        insider_search_box.addView(iv);

                        iv.setOnClickListener(v -> {
                            onContentPlaceholderClick(v);
                        });


                        search_layout.addView(insider_search_box);
                        this.addView(search_layout);
                    } else {
                        ViewGroup.LayoutParams layoutParams = search_layout.getLayoutParams();
                        layoutParams.width = iconWidth;
                        layoutParams.height = iconHeight;
                        search_layout.setLayoutParams(layoutParams);
                    }


                } else {
                    View search_layout = findViewWithTag("placeholder_layout");
                    if (search_layout != null) {
                        removeView(search_layout);
                    }
                }

            }

        }

    }

    public void setListener(MediaCallback mediaListener) {
        if (playerView != null)
            playerView.setListener(mediaListener);
    }
}
