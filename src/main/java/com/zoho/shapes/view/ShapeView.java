package com.zoho.shapes.view;

import Show.Fields;

import ad0.b_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.d1_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cd.a_2;

import com.bumptech.glide.c_2;
import com.zoho.common.MediaObjectProtos;
import com.zoho.shapes.ApplicationContextHandlerApi;
import com.zoho.shapes.AudioPlayerView;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.PlaceHolderProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.util.TextBodyUtils;
import com.zoho.shapes.util.Translation;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n.o0_2;

import nc.a0_2;
import nc.y_2;

import resources.R;

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {
    TwitterFeedPresenter twitterFeedPresenter;
    private b_2 subscriptionwithviews = new b_2(0);
    private ExoPlayer player;
    private WebView webView;
    private final ImageView gifMirrorView, gifImageView;
    private d1_2<Bitmap> liveData;
    private Bitmap liveCastBg = null;
    private CountDownTimer countDownTimer = null;
    private VelocityTracker obtain;
    private Long currentTimeMilliesOnDown;
    private Long currentTimeMilliesOnMove = currentTimeMilliesOnDown = Long.valueOf(0);
    private ShapeProtos.Shape shape;
    private PathInfo pathInfo;
    private TextContainer textContainer;
    private RectF textContainerBound;
    private CapsuleView shapeCapsule;
    private final Boolean isLayoutShape;
    private boolean isEmbedShapeSelected = false;
    private DrawingLayer shapeDrawingLayer;
    private DrawingLayer shadowDrawingLayer;
    private DrawingData drawingData;
    public TextDraw textDraw;
    public Pair<Float, Float> textContainerTranslation;
    Pair<Float, Float> viewPosition;
    private final ApplicationContextHandlerApi applicationContextHandlerApi;
    private final NetworkRequestCallback networkRequestCallback;
    private final ShapeClickEvent shapeClickEvent;
    private final ShapeApiImpl.SlideType slideType;
    private boolean previewAudio;
    private MirrorView mirrorView;
    private AudioPlayerView playerView;

    private AutoFitListener autoFitListener;


    public ShapeView(@o0_2 Context context, ShapeProtos.Shape shape, ShapeNetworkRequestApi shapeNetworkRequestApi, float scale, NetworkRequestCallback networkRequestCallback, ApplicationContextHandlerApi applicationContextHandlerApi, ShapeApiImpl.SlideType slideType, TextDraw textDraw, Boolean layoutShape, ShapeClickEvent shapeClickEvent, MediaPlayerUtil mediaPlayerUtil, boolean autofitShape) {
        super(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, slideType, autofitShape);
        this.shape = shape;
        setClipChildren(false);
        this.networkRequestCallback = networkRequestCallback;
        this.applicationContextHandlerApi = applicationContextHandlerApi;
        gifImageView = new ImageView(context);
        gifMirrorView = new ImageView(context);
        this.slideType = slideType;
        this.textDraw = textDraw;
        previewAudio = false;
        this.shapeClickEvent = shapeClickEvent;
        this.isLayoutShape = layoutShape;

        // Rendering must run before embed, since embedded content sizes itself from the layers and
        // paths built here.
        render(true);
        embed();
    }

    private void embedTwitter(NonVisualPropsProtos.NonVisualProps.EmbedFile shapeEmbed) {
        NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData twitterData = shapeEmbed.getTwitter();
        RecyclerView recyclerView = new RecyclerView(getContext(), null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.L3(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The feed list is sized to the combined shape and shadow canvas.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getCanvasDimension().first.intValue(), getCanvasDimension().second.intValue());
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setTag("twitter_view");
        twitterFeedPresenter = new TwitterFeedPresenter(twitterData, getShapeNetworkRequestApi(), this);

        addView(recyclerView);
    }

    public static CountDownTimer getCountDownTimer(ShapeView shapeView) {
        return shapeView.countDownTimer;
    }

    /**
     * The canvas is the shape frame grown to also cover the shadow frame when a shadow layer
     * exists.
     */
    private Pair<Float, Float> getCanvasDimension() {
        RectF rectF = shapeDrawingLayer.getFrame();
        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(rectF, shadowDrawingLayer.getFrame());
        }

        return new Pair<>(rectF.width(), rectF.height());
    }


    /**
     * Bounds are taken from copies of the fill and stroke paths, rotated about the scaled shape
     * centre, so the stored paths stay untouched.
     */
    private RectF getRenderedShapeRectWithPath() {
        RectF renderedShapeRect = new RectF();

        Matrix matrix = new Matrix();
        matrix.setRotate(getShapeRotation(), getShapeWidth() * getScale() / 2, getShapeHeight() * getScale() / 2);
        ArrayList<Path> fillPaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getFillPaths(), fillPaths);

        for (Path fillPath : fillPaths) {
            fillPath.transform(matrix);
        }
        ArrayList<Path> strokePaths = null;
        // Stroke paths count only when the stroke has a fill type other than NONE; otherwise they
        // stay null and only fill paths are measured.
        if (shape.getProps().hasStroke() && shape.getProps().getStroke().hasFill() && shape.getProps().getStroke().getFill().hasType() && shape.getProps().getStroke().getFill().getType() != Fields.FillField.FillType.NONE) {
            matrix.reset();
            matrix.setRotate(getShapeRotation(), getShapeWidth() * getScale() / 2, getShapeHeight() * getScale() / 2);
            strokePaths = new ArrayList<>();
            ShapeUtil.copy(pathInfo.getStrokePaths(), strokePaths);
            for (Path strokePath : strokePaths) {
                strokePath.transform(matrix);
            }
        }

        renderedShapeRect.union(ShapeUtil.getFrame(fillPaths, strokePaths, shape.getProps().getStroke(), getScale()));

        // An outer shadow widens the bounds: the already-rotated paths are shifted by the shadow
        // offset and their frame is unioned with the unshifted one.
        if (shape.getProps().getEffects().hasShadow() && shape.getProps().getEffects().getShadow().getType() == Fields.EffectsField.ShadowType.OUTER) {
            Translation translation = getShadowTranslation();
            matrix.reset();
            matrix.setTranslate(translation.left, translation.top);

            for (Path fillPath : fillPaths) {
                fillPath.transform(matrix);
            }
            if (strokePaths != null) {
                for (Path strokePath : strokePaths) {
                    strokePath.transform(matrix);
                }
            }
            renderedShapeRect.union(ShapeUtil.getFrame(fillPaths, strokePaths, shape.getProps().getStroke(), getScale()));
        }

        // With a mirror view, the whole view bounds are used instead of the path bounds
        if (mirrorView != null) {
            RectF mirrorViewRect = new RectF(0, 0, getWidth(), getHeight());
            return mirrorViewRect;
        }


        return renderedShapeRect;
    }


    /**
     * At exactly 90 or 270 degrees width and height are swapped; the rotation is truncated to an
     * int, so 90.5 counts as 90 while 89.9 does not.
     */
    private ViewGroup.LayoutParams getTextContainerDimensions(RectF frame,float shapeRotation) {

        int rotationValue = (int)shapeRotation;
        if(rotationValue == 90 || rotationValue == 270){
            return new ViewGroup.LayoutParams((int) frame.height(), (int) frame.width());
        }
        return new ViewGroup.LayoutParams((int) frame.width(), (int) frame.height());
    }



    public static Long getCurrentTimeMilliesOnDown(ShapeView shapeView) {
        return shapeView.currentTimeMilliesOnDown;
    }

    private void hideAndUnHideView() {
        // Only layout shapes are hidden here; hidden non-layout shapes stay visible and only their
        // text container is hidden in renderText.
        if (isLayoutShape && shape.getNvOProps().getNvDProps().hasHidden() && shape.getNvOProps().getNvDProps().getHidden()) {
            setVisibility(View.GONE);
        }
    }
    public static Long getCurrentTimeMilliesOnMove(ShapeView shapeView) {
        return shapeView.currentTimeMilliesOnMove;
    }

    /**
     * Broadcast audio is recognised only by both "broadcastId" and "audId" appearing in the URL.
     */
    private boolean isBroadCastAudio(String url) {
        return url.contains("broadcastId") && url.contains("audId");
    }

    public static Boolean getLayoutShape(ShapeView shapeView) {
        return shapeView.isLayoutShape;
    }

    public static ShapeProtos.Shape getShapeOf(ShapeView shapeView) {
        return shapeView.shape;
    }

    public static ShapeClickEvent getShapeClickEvent(ShapeView shapeView) {
        return shapeView.shapeClickEvent;
    }

    /**
     * Glide loading runs on the view's message queue with the shape size as the target size; if
     * the context is gone by then nothing loads.
     */
    private void loadGif(ImageView imageView,String url){
        try {
            imageView.post(() -> {
                if(getContext() != null)
                    c_2.F(getContext().getApplicationContext()).v().B0((int) getShapeWidth(), (int) getShapeHeight()).C0(R.drawable.gif_placeholder).i().load(url).w1(imageView);
            });

        }catch (Exception ignored){
        }
    }

    public static DrawingLayer getShapeDrawingLayer(ShapeView shapeView) {
        return shapeView.shapeDrawingLayer;
    }

    public static ShapeApiImpl.SlideType getSlideType(ShapeView shapeView) {
        return shapeView.slideType;
    }

    public static WebView getWebView(ShapeView shapeView) {
        return shapeView.webView;
    }

    public static void setCountDownTimer(ShapeView shapeView, CountDownTimer countDownTimer) {
        shapeView.countDownTimer = countDownTimer;
    }


    private void playYoutubeVideo(WebView webView){
        webView.loadUrl("javascript:(function() {var player = document.getElementById('youtubePlayer'); player.contentWindow.postMessage('{\"event\":\"command\",\"func\":\"playVideo\",\"args\":\"\"}', '*');})()");
    }
    public static void setCurrentTimeMilliesOnDown(ShapeView shapeView,Long currentTimeMilliesOnDown) {
        shapeView.currentTimeMilliesOnDown = currentTimeMilliesOnDown;
    }


    public static void setCurrentTimeMilliesOnMove(ShapeView shapeView, Long currentTimeMilliesOnMove) {
        shapeView.currentTimeMilliesOnMove = currentTimeMilliesOnMove;
    }
    private void renderAudioEmbed(){
        if (shape.getNvOProps().getNvProps().hasEmbed()) {
            NonVisualPropsProtos.NonVisualProps.EmbedFile shapeEmbed = shape.getNvOProps().getNvProps().getEmbed();
            if (shapeEmbed.hasMediaObject()) {
                List<MediaObjectProtos.MediaObject.BookMark> bookMarksList = shapeEmbed.getMediaObject().getBookMarksList();
                if (!bookMarksList.isEmpty()) {
                    // Only the last bookmark's name is used as the audio source; an empty bookmark
                    // list leaves the audio view unset.
                    setAudioPlayerView( getShapeNetworkRequestApi().getMediaSourceFromUri(bookMarksList.get(bookMarksList.size() - 1).getName()),bookMarksList.get(bookMarksList.size() - 1).getName());
                }
            }
        }
    }
    private void renderText(){
        // Text is drawn only when the path info supplies a text box; the container is created once
        // and later calls reuse it, updating body, dimensions and text.
        if (pathInfo.getTextBox() != null) {
            if (textContainer == null) {
                PlaceHolderProtos.PlaceHolder placeHolder = null;
                if (shape.getNvOProps().getNvProps().hasPlaceHolder()) {
                    placeHolder = shape.getNvOProps().getNvProps().getPlaceHolder();
                }
                textContainer = new TextContainer(getContext(), shape.getTextBody(), pathInfo.getTextBox(), getScale(),placeHolder);

                // A hint is shown only for a textbox shape whose text body converts to an empty
                // string, and only while its edit field lacks focus.
                if(shape.getNvOProps().getNvODProps().hasTextbox() && shape.getNvOProps().getNvODProps().getTextbox() && TextBodyUtils.INSTANCE.convertToString(shape.getTextBody()).length() == 0){
                    if(!TextContainer.editTextOf(textContainer).hasFocus()) {
                        textContainer.setHint();
                    }
                }

                shapeCapsule.addView(textContainer);
            } else {
                textContainer.updateTextBody(shape.getTextBody());
                textContainer.setDimensions(pathInfo.getTextBox());
                textContainer.renderText();
            }

            if(shape.getNvOProps().getNvDProps().hasHidden() && shape.getNvOProps().getNvDProps().getHidden()){
                textContainer.setVisibility(GONE);
            }
            // The transform and handwriting offsets are reapplied on every render, so the
            // container follows size and position changes.
            setTransform();
            updateEditTextHandwritingOffsets(TextContainer.editTextOf(textContainer));
        }
    }

    public static Pair getCanvasDimensionOf(ShapeView shapeView) {
        return shapeView.getCanvasDimension();
    }
    private void setAudioPlayerView(File file,String url) {

        String audioUrl = getShapeNetworkRequestApi().getUrlForAudio(url);

        // The player is looked up by the media id, so shapes sharing one media id get the same
        // player.
        player = mediaPlayerUtil.getExoPlayer(shape.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
        // Any exception while building or configuring the player is swallowed, leaving the view as
        // it was.
        try {
            if (playerView != null) {
                playerView.setLayoutParams(new FrameLayout.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
                playerView.reSize();
            } else {
                playerView = new AudioPlayerView(getContext());
                playerView.setLayoutParams(new FrameLayout.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
                addView(playerView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
            }
            // The tag holds the audio URL last handed to the player, so the media source is
            // rebuilt only when the URL changes; re-rendering with the same URL only resizes and
            // re-evaluates visibility and repeat mode.
            if (playerView.getTag() == null || playerView.getTag() != null && !playerView.getTag().equals(audioUrl)) {
                playerView.setTag(audioUrl);

                // A file that exists locally is played from disk; otherwise the URL is streamed
                // over the network.
                if (file.exists()) {
                    y_2.a_2 dataSourceBuilder = new y_2.a_2(getContext());
                    a_2 mediaSource = mediaPlayerUtil.getProgressiveMediaSource(file.getPath(), dataSourceBuilder);
                    // A progressive source is tried first; a null result falls back to a DASH
                    // source built from the same path and data source builder.
                    if (mediaSource == null) {
                        mediaSource = mediaPlayerUtil.getDashMediaSource(file.getPath(), dataSourceBuilder);
                    }
                    startStreaming(mediaSource);
                } else {

                    a0_2.b_2 dataSourceBuilder = new a0_2.b_2();
                    // Non-broadcast audio needs request headers, so streaming starts only inside
                    // the callback after they are set on the builder; broadcast audio starts at
                    // once with no added headers.
                    if (!isBroadCastAudio(audioUrl)) {
                        getShapeNetworkRequestApi().getHeadersForAudio((headers) -> {
                            dataSourceBuilder.h(headers);
                            a_2 mediaSource = mediaPlayerUtil.getProgressiveMediaSource(audioUrl, dataSourceBuilder);
                            if (mediaSource == null) {
                                mediaSource = mediaPlayerUtil.getDashMediaSource(audioUrl, dataSourceBuilder);
                            }
                            startStreaming(mediaSource);
                        });
                    } else {
                        a_2 mediaSource = mediaPlayerUtil.getProgressiveMediaSource(audioUrl, dataSourceBuilder);
                        if (mediaSource == null) {
                            mediaSource = mediaPlayerUtil.getDashMediaSource(audioUrl, dataSourceBuilder);
                        }
                        startStreaming(mediaSource);
                    }
                }
            }

            // The audio player is shown in the editor only while previewing, always in a
            // slideshow, in a remote slideshow only for non-broadcast audio, and whenever the
            // player is already playing; otherwise it stays laid out but invisible.
            if (slideType == ShapeApiImpl.SlideType.EDITOR && previewAudio || slideType == ShapeApiImpl.SlideType.SLIDESHOW || (slideType == ShapeApiImpl.SlideType.REMOTESLIDESHOW && !isBroadCastAudio(audioUrl)) || player.isPlaying()) {
                playerView.setVisibility(View.VISIBLE);
                playerView.bringToFront();
            } else {
                playerView.setVisibility(View.INVISIBLE);
            }
            NonVisualPropsProtos.NonVisualProps.EmbedFile embed = shape.getNvOProps().getNvProps().getEmbed();
            // The editor always repeats the clip; elsewhere repeating needs a media embed whose
            // media object explicitly sets loop to true, since the && terms bind tighter than the
            // final ||.
            if (embed.getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA && embed.hasMediaObject() && embed.getMediaObject().hasLoop() && embed.getMediaObject().getLoop() || slideType == ShapeApiImpl.SlideType.EDITOR) {
                player.O(ExoPlayer.REPEAT_MODE_ONE);
            } else {
                player.O(ExoPlayer.REPEAT_MODE_OFF);
            }
        } catch (Exception ignored) {

        }
    }
    /**
     * Only stream objects get the default live-cast image, drawn into a bitmap of the shape's
     * size; the "liveCastText" label is made visible if present.
     */
    private void setDefaultImageLiveCast() {
        if (isStreamObject()) {
            Drawable drawable = r.a_2.b(getContext(), R.drawable.live_cast_default);
            Bitmap bitmap = Bitmap.createBitmap((int) getShapeWidth(), (int) getShapeHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, (int) getShapeWidth(), (int) getShapeHeight());
            drawable.draw(canvas);
            updateBitmapPaint(bitmap);
            TextView liveCastText = findViewWithTag("liveCastText");
            if (liveCastText != null) {
                liveCastText.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
    }
    /**
     * Drawing order follows list order: an inner shadow is drawn after the shape so it lies on
     * top, an outer shadow before it so it lies beneath.
     */
    private void setDrawingData() {
        if (shadowDrawingLayer != null) {
            if (shadowDrawingLayer.isInnerShadow()) {
                drawingData = new DrawingData(Arrays.asList(shapeDrawingLayer, shadowDrawingLayer));
            } else {
                drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
            }
        } else {
            // With no shadow the list still holds a null entry in the shadow slot.
            drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
        }
    }

    /**
     * Flips are applied as negative scales on top of the given scale factors, so the GIF mirrors
     * without rotating.
     */
    private void setFlipForGif(ImageView gifImage, float scaleX, float scaleY) {
        boolean flipHorizontal = shape.getProps().getTransform().getFliph();
        boolean flipVertical = shape.getProps().getTransform().getFlipv();

        if (flipHorizontal && flipVertical) {
            // Flip horizontally -x, flip vertically -y, no rotation
            gifImage.setScaleX(scaleX * -1.0f);
            gifImage.setScaleY(scaleY * -1.0f);
        } else if (flipHorizontal) {
            // Flip horizontally -x, no flip vertically +y, no rotation
            gifImage.setScaleX(scaleX * -1.0f);
            gifImage.setScaleY(scaleY * 1.0f);
        } else if (flipVertical) {
            // No flip horizontally +x, flip vertically -y, no rotation
            gifImage.setScaleX(scaleX * 1.0f);
            gifImage.setScaleY(scaleY * -1.0f);
        } else {
            // No flip horizontally +x, no flip vertically +y, no rotation
            gifImage.setScaleX(scaleX * 1.0f);
            gifImage.setScaleY(scaleY * 1.0f);
        }
    }

    public enum TextDraw {
        NORMAL_DRAW, CUSTOM_DRAW
    }

    public interface AutoFitListener {
        void applyAutoFitData(HashMap<String, Float> fontSizes, HashMap<String, ShapeObjectProtos.ShapeObject> shapes, HashMap<String, kotlin.Pair<Float, Float>> translations);
    }
}
