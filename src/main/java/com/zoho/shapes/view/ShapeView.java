/*
 * Turns one Shape proto into a tree of child views. render runs its steps in a fixed order,
 * because each step reads what the one before it stored: path info, then the shape drawing layer
 * (flipped, rotated and moved to the origin), then an optional shadow layer offset from it, then
 * the ordered drawing data, the paints, the CapsuleView whose first child is the ShapeCanvas, the
 * text container, the reflection, and finally this view's own size and translation. Picture fills
 * often arrive later through the bitmap callbacks, which rebuild only the layer paints. Audio,
 * live-cast, web and Twitter embeds are added as extra children and use a player looked up from
 * MediaPlayerUtil. The nested TextContainer turns the text body into spans on a ShapeEditText,
 * then sizes and aligns itself inside the shape's text box.
 */
package com.zoho.shapes.view;

import Show.Fields;
import io.reactivex.disposables.CompositeDisposable;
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
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.exoplayer.source.MediaSource;
import com.bumptech.glide.Glide;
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
import resources.R;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import com.zoho.common.DimensionProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.util.MathUtil;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.util.ShapeUtilKt;
import java.util.Collections;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.MotionEvent;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.TransformProtos;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import com.zoho.shapes.WebViewAuthenticator;
import com.zoho.shapes.util.EmbedUtil;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.text.FontHandler;
import com.zoho.shapes.text.NewTypeFaceAdded;
import com.zoho.shapes.text.TypeFaceStore;
import com.zoho.shapes.text.spans.FontTypefaceSpan;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.Gravity;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import com.zoho.common.URLProtos;
import com.zoho.shapes.ImageUtils;
import com.zoho.shapes.MediaCallback;
import com.zoho.shapes.editor.ShapeTouchListener;
import com.zoho.shapes.editor.perceiver.EditTextActionListener;
import com.zoho.shapes.util.Constants;
import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import com.zoho.common.VerticalAlignTypeProtos;
import com.zoho.shapes.MarginProtos;
import com.zoho.shapes.customs.ReflectionMorphData;
import android.graphics.DashPathEffect;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ParagraphStyle;
import android.util.DisplayMetrics;
import androidx.annotation.Nullable;
import com.zoho.common.DateTimeModifierValueProtos;
import com.zoho.shapes.AnimationDataProtos;
import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.AnimationProtos;
import com.zoho.shapes.ParagraphProtos;
import com.zoho.shapes.PortionProtos;
import com.zoho.shapes.TextBoxPropsProtos;
import com.zoho.shapes.editor.bboxView.BBoxMath;
import com.zoho.shapes.util.ProtoMigrationUtil;
import com.zoho.shapes.util.TextStyleUtil;
import com.zoho.shapes.view.data.TextCharData;
import java.util.Calendar;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.LeadingMarginSpan;
import com.zoho.common.SpacingProtos;
import com.zoho.shapes.ParaStyleProtos;
import com.zoho.shapes.PortionPropsProtos;
import com.zoho.shapes.text.spans.CharBulletSpan;
import com.zoho.shapes.util.BulletUtil;
import com.zoho.shapes.util.ColorUtil;
import com.zoho.shapes.util.ObjectListFactory;
import com.zoho.shapes.view.data.CustomLineSpaceSpan2;
import com.zoho.shapes.view.data.LineSpaceType;
import com.zoho.shapes.view.data.TextRender;
import android.annotation.SuppressLint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.GestureDetector;
import com.zoho.shapes.HyperLinkProtos;
import com.zoho.shapes.LineTypeProtos;
import com.zoho.shapes.SolidFillProtos;
import com.zoho.shapes.text.spans.PatternFillSpan;
import com.zoho.shapes.view.data.SubscriptSpan;
import com.zoho.shapes.view.data.SuperscriptSpan;
import android.text.Spannable;
import android.text.StaticLayout;

/**
 * A class which contains a {@link CapsuleView}, {@link ShapeCanvas} which will draw the shape
 * and {@link TextContainer} which is used to add text to the shape. It renders one shape from
 * its Shape proto into a shape drawing layer and, when a shadow exists, a shadow drawing layer;
 * GIF picture fills outside thumbnails are shown through child ImageViews instead of bitmap
 * paints. Each fakeUpdate method rebuilds the immutable shape with one property changed and
 * redraws it, so edits show live without going through the normal update path.
 */
public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    /**
     * Created by embedTwitter with this view as its callback. The feed it fetches comes back
     * through loadFeeds, which sets the adapter on the RecyclerView tagged twitter_view.
     */
    TwitterFeedPresenter twitterFeedPresenter;

    /**
     * Holds the debounced text-change subscription that reports auto-fit changes. A disposed
     * CompositeDisposable immediately disposes anything added to it later, so
     * subscribeAutoFitListener replaces it with a new instance before adding. onDetachedFromWindow
     * disposes it, and attaching subscribes again.
     */
    private CompositeDisposable subscriptionwithviews = new CompositeDisposable();

    /**
     * Player looked up from MediaPlayerUtil by the embed's media id in setAudioPlayerView.
     * releasePlayer sets it to null, so seekAudio and similar calls need an earlier audio render.
     */
    private ExoPlayer player;

    /**
     * Created only in embed, and only for slideshow embed objects, so it stays null in the editor
     * and in thumbnails. pausePlayer and previewEmbed check it before use.
     */
    private WebView webView;

    /**
     * Both are created once in the constructor and reused by every render. render removes them
     * from the layout, and setGifImageView and setGifMirrorView add them back under their tags
     * when the picture is still a GIF.
     */
    private final ImageView gifMirrorView, gifImageView;

    /**
     * Live-cast frames for stream objects. makePlayerViewVisible sets it and
     * makePlayerViewInvisible drops it; while it is set, updateLiveCastText keeps the cast label
     * hidden.
     */
    private MutableLiveData<Bitmap> liveData;

    private Bitmap liveCastBg = null;

    /**
     * Pending click timer of a hyperlink span. It is non-null for the 300 ms in which a second
     * click counts as a double tap, and the gesture listener ignores taps while it is set.
     */
    private CountDownTimer countDownTimer = null;

    private VelocityTracker obtain;

    /**
     * Time of the last ACTION_DOWN on hyperlink text. The touch listener subtracts it from the
     * last ACTION_MOVE time and treats a gap of 200 ms or more as a long press.
     */
    private Long currentTimeMilliesOnDown;

    /**
     * Field initialisers run in order, so this chained assignment also sets
     * currentTimeMilliesOnDown. Both start at 0, and the first long-press check sees a gap of 0
     * ms.
     */
    private Long currentTimeMilliesOnMove = currentTimeMilliesOnDown = Long.valueOf(0);

    /**
     * Current shape proto. Protos are immutable, so every change builds a modified copy, stores it
     * here and then re-renders. All getters read from this field.
     */
    private ShapeProtos.Shape shape;

    /**
     * Untransformed fill, stroke and text-box geometry at the current scale, produced by
     * setPathInfo. Both drawing layers start from copies of its paths, so the originals stay as
     * computed.
     */
    private PathInfo pathInfo;

    /**
     * Created by the first renderText that finds a text box in the path info. It stays null for
     * shapes without one, which is why most text paths check it first.
     */
    private TextContainer textContainer;

    /**
     * The canvas rect combined with the rotated text-container rect. setTransform computes it
     * before shifting everything into non-negative coordinates.
     */
    private RectF textContainerBound;

    /**
     * Holds the ShapeCanvas as child 0 and the text container after it. getCanvas, setShapeCanvas
     * and setTransform all rely on that order.
     */
    private CapsuleView shapeCapsule;

    private final Boolean isLayoutShape;

    /**
     * Stays false until an embed shape has seen one ACTION_UP. While it is false,
     * dispatchTouchEvent sends every event to the shape touch listener instead of the embed's
     * children. resetEmbedVariables sets it back to false.
     */
    private boolean isEmbedShapeSelected = false;

    /**
     * Layer of type 0 holding the shape's own paths, rebuilt by setShapeLayer on every render.
     * setTransform uses its matrix to map text-box points into canvas coordinates.
     */
    private DrawingLayer shapeDrawingLayer;

    /**
     * Layer of type 1 for the shadow. It is set to null at the start of each render and created
     * again only when the effects carry a shadow or a shadow list.
     */
    private DrawingLayer shadowDrawingLayer;

    /**
     * Ordered layers handed to the ShapeCanvas. setDrawingData decides which layer draws first.
     */
    private DrawingData drawingData;

    /**
     * Handed to every ShapeEditText the text container creates.
     */
    public TextDraw textDraw;

    /**
     * Text container translation after vertical alignment, taken before setTransform shifts it by
     * the union bound's left and top.
     */
    public Pair<Float, Float> textContainerTranslation;

    /**
     * Translation last applied by setTransform. getShapeDrawingData reports it as part of the view
     * transform.
     */
    Pair<Float, Float> viewPosition;

    private final ApplicationContextHandlerApi applicationContextHandlerApi;

    private final NetworkRequestCallback networkRequestCallback;

    private final ShapeClickEvent shapeClickEvent;

    private final ShapeApiImpl.SlideType slideType;

    /**
     * Set by previewAudio and by streamAudioOnBroadCast. In the editor it is what lets
     * setAudioPlayerView show the player view.
     */
    private boolean previewAudio;

    /**
     * Reflection view rebuilt by setReflection, and null without a reflection. For a GIF fill it
     * is created but never added, and setTransform still moves it and grows the view for it.
     */
    private MirrorView mirrorView;

    /**
     * Audio controls sized to the unscaled shape width and height. The view is kept across
     * renders, and its tag remembers the loaded URL so the media is not reloaded.
     */
    private AudioPlayerView playerView;

    /**
     * Receives the auto-fit measurements sent by the text-change subscription. Nothing is reported
     * while it is null.
     */
    private AutoFitListener autoFitListener;

    public ShapeView(@NonNull Context context, ShapeProtos.Shape shape, ShapeNetworkRequestApi shapeNetworkRequestApi, float scale, NetworkRequestCallback networkRequestCallback, ApplicationContextHandlerApi applicationContextHandlerApi, ShapeApiImpl.SlideType slideType, TextDraw textDraw, Boolean layoutShape, ShapeClickEvent shapeClickEvent, MediaPlayerUtil mediaPlayerUtil, boolean autofitShape) {
        super(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, slideType, autofitShape);
        this.shape = shape;
        // Children may draw outside their own bounds, which the shadow, text and reflection
        // children can need.
        setClipChildren(false);
        this.networkRequestCallback = networkRequestCallback;
        this.applicationContextHandlerApi = applicationContextHandlerApi;
        // Both GIF views must exist before render runs, because render removes them by reference
        // and may add them back.
        gifImageView = new ImageView(context);
        gifMirrorView = new ImageView(context);
        this.slideType = slideType;
        this.textDraw = textDraw;
        previewAudio = false;
        this.shapeClickEvent = shapeClickEvent;
        this.isLayoutShape = layoutShape;

        // render(true) builds the layers, capsule and text first. embed then adds the web view or
        // Twitter list on top, but only in a slideshow.
        render(true);
        embed();
    }

    /**
     * Adds a vertical RecyclerView sized to the combined shape and shadow canvas. Its adapter is
     * set only later, when the presenter delivers the feed to loadFeeds, which finds the list by
     * its twitter_view tag.
     */
    private void embedTwitter(NonVisualPropsProtos.NonVisualProps.EmbedFile shapeEmbed) {
        NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData twitterData = shapeEmbed.getTwitter();
        RecyclerView recyclerView = new RecyclerView(getContext(), null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getCanvasDimension().first.intValue(), getCanvasDimension().second.intValue());
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setTag("twitter_view");
        twitterFeedPresenter = new TwitterFeedPresenter(twitterData, getShapeNetworkRequestApi(), this);

        addView(recyclerView);
    }

    /**
     * Static accessors like this one let the nested TextContainer and its anonymous listeners read
     * and write this view's private state through ShapeView.this.
     */
    public static CountDownTimer getCountDownTimer(ShapeView shapeView) {
        return shapeView.countDownTimer;
    }

    /**
     * Width and height of the shape layer's frame, widened by the shadow layer's frame when there
     * is one. This size is given to the ShapeCanvas and to the Twitter list.
     */
    private Pair<Float, Float> getCanvasDimension() {
        RectF rectF = shapeDrawingLayer.getFrame();
        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(rectF, shadowDrawingLayer.getFrame());
        }

        return new Pair<>(rectF.width(), rectF.height());
    }

    /**
     * Bounds used inside a chart. It works on copies of the path-info paths, so the originals stay
     * untransformed. The copies are rotated about the scaled shape centre and their frame is added
     * to the result. For an outer shadow, the same rotated copies are then shifted by the shadow
     * translation and added again, so the rect covers shape and shadow.
     */
    private RectF getRenderedShapeRectWithPath() {
        RectF renderedShapeRect = new RectF();

        Matrix matrix = new Matrix();
        // The pivot is the centre of the scaled box: a 200 by 100 shape at scale 0.5 rotates about
        // (50, 25).
        matrix.setRotate(getShapeRotation(), getShapeWidth() * getScale() / 2, getShapeHeight() * getScale() / 2);
        ArrayList<Path> fillPaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getFillPaths(), fillPaths);

        for (Path fillPath : fillPaths) {
            fillPath.transform(matrix);
        }
        ArrayList<Path> strokePaths = null;
        // Stroke paths count only when the stroke has a fill type other than NONE. Otherwise null
        // is passed and only the fills define the frame.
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

        if (shape.getProps().getEffects().hasShadow() && shape.getProps().getEffects().getShadow().getType() == Fields.EffectsField.ShadowType.OUTER) {
            Translation translation = getShadowTranslation();
            matrix.reset();
            // This translation is applied on top of the rotation already applied to the copies, so
            // the second frame is the rotated outline moved by the shadow offset.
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
     * Text rotated by 90 or 270 degrees lays out across the box, so width and height swap: a 200
     * by 50 text box at 90 degrees gives a container 50 wide and 200 high. The cast truncates, so
     * 90.6 still counts as 90, while an unnormalised angle such as 450 keeps the unswapped size.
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

    /**
     * Only layout shapes marked hidden are hidden here. Nothing in this method makes the view
     * visible again, so a later render leaves it GONE.
     */
    private void hideAndUnHideView() {
        if (isLayoutShape && shape.getNvOProps().getNvDProps().hasHidden() && shape.getNvOProps().getNvDProps().getHidden()) {
            setVisibility(View.GONE);
        }
    }

    public static Long getCurrentTimeMilliesOnMove(ShapeView shapeView) {
        return shapeView.currentTimeMilliesOnMove;
    }

    /**
     * Both markers must appear in the URL; a URL with only one of them is treated as ordinary
     * audio.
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
     * Loading is posted to the view's message queue. Glide decodes the GIF at the unscaled shape
     * width and height with centre-crop, and the placeholder drawable shows until the animation is
     * ready. Using the application context ties the request to the application lifecycle rather
     * than to this view's context.
     */
    private void loadGif(ImageView imageView,String url){
        try {
            imageView.post(() -> {
                if(getContext() != null)
                    Glide.with(getContext().getApplicationContext()).asGif().override((int) getShapeWidth(), (int) getShapeHeight()).placeholder(R.drawable.gif_placeholder).centerCrop().load(url).into(imageView);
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

    /**
     * Runs JavaScript in the loaded page that posts a playVideo command to the element with id
     * youtubePlayer. It depends on the JavaScript setting that embed turns on.
     */
    private void playYoutubeVideo(WebView webView){
        webView.loadUrl("javascript:(function() {var player = document.getElementById('youtubePlayer'); player.contentWindow.postMessage('{\"event\":\"command\",\"func\":\"playVideo\",\"args\":\"\"}', '*');})()");
    }

    public static void setCurrentTimeMilliesOnDown(ShapeView shapeView,Long currentTimeMilliesOnDown) {
        shapeView.currentTimeMilliesOnDown = currentTimeMilliesOnDown;
    }

    public static void setCurrentTimeMilliesOnMove(ShapeView shapeView, Long currentTimeMilliesOnMove) {
        shapeView.currentTimeMilliesOnMove = currentTimeMilliesOnMove;
    }

    /**
     * The last bookmark's name is used both to resolve the local file and as the audio URL. With
     * no embed, no media object or an empty bookmark list, nothing is set up.
     */
    private void renderAudioEmbed(){
        if (shape.getNvOProps().getNvProps().hasEmbed()) {
            NonVisualPropsProtos.NonVisualProps.EmbedFile shapeEmbed = shape.getNvOProps().getNvProps().getEmbed();
            if (shapeEmbed.hasMediaObject()) {
                List<MediaObjectProtos.MediaObject.BookMark> bookMarksList = shapeEmbed.getMediaObject().getBookMarksList();
                if (!bookMarksList.isEmpty()) {
                    setAudioPlayerView( getShapeNetworkRequestApi().getMediaSourceFromUri(bookMarksList.get(bookMarksList.size() - 1).getName()),bookMarksList.get(bookMarksList.size() - 1).getName());
                }
            }
        }
    }

    /**
     * The first call builds the container, gives an unfocused empty text box its hint, and adds it
     * to the capsule after the canvas so the canvas stays child 0. Later calls only pass in the
     * new text body and text box and render again. Either way setTransform runs afterwards,
     * because the container's size may have changed.
     */
    private void renderText(){
        if (pathInfo.getTextBox() != null) {
            if (textContainer == null) {
                PlaceHolderProtos.PlaceHolder placeHolder = null;
                if (shape.getNvOProps().getNvProps().hasPlaceHolder()) {
                    placeHolder = shape.getNvOProps().getNvProps().getPlaceHolder();
                }
                textContainer = new TextContainer(getContext(), shape.getTextBody(), pathInfo.getTextBox(), getScale(),placeHolder);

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

            // A hidden shape also hides its text; this branch never makes the text visible again.
            if(shape.getNvOProps().getNvDProps().hasHidden() && shape.getNvOProps().getNvDProps().getHidden()){
                textContainer.setVisibility(GONE);
            }
            setTransform();
            // The handwriting bounds depend on the container height that setTransform and
            // renderText have just produced.
            updateEditTextHandwritingOffsets(TextContainer.editTextOf(textContainer));
        }
    }

    public static Pair getCanvasDimensionOf(ShapeView shapeView) {
        return shapeView.getCanvasDimension();
    }

    /**
     * Sizes or creates the player view, then loads media only when the view's tag differs from the
     * audio URL, so repeated renders of the same audio do not restart it. A local file is tried
     * first, as a progressive source and then as DASH when that returns null. Remote audio fetches
     * its request headers asynchronously first, except broadcast audio, which streams without
     * them. Any exception leaves the view as it is.
     */
    private void setAudioPlayerView(File file,String url) {

        String audioUrl = getShapeNetworkRequestApi().getUrlForAudio(url);

        // The player is looked up by the embed's media id, so other code that releases or checks
        // that id affects this player.
        player = mediaPlayerUtil.getExoPlayer(shape.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
        try {
            if (playerView != null) {
                playerView.setLayoutParams(new FrameLayout.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
                playerView.reSize();
            } else {
                playerView = new AudioPlayerView(getContext());
                playerView.setLayoutParams(new FrameLayout.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
                addView(playerView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
            }
            // A null tag marks a player view that has not loaded anything yet.
            if (playerView.getTag() == null || playerView.getTag() != null && !playerView.getTag().equals(audioUrl)) {
                playerView.setTag(audioUrl);

                if (file.exists()) {
                    androidx.media3.datasource.DefaultDataSource.Factory dataSourceBuilder = new androidx.media3.datasource.DefaultDataSource.Factory(getContext());
                    MediaSource mediaSource = mediaPlayerUtil.getProgressiveMediaSource(file.getPath(), dataSourceBuilder);
                    if (mediaSource == null) {
                        mediaSource = mediaPlayerUtil.getDashMediaSource(file.getPath(), dataSourceBuilder);
                    }
                    startStreaming(mediaSource);
                } else {

                    androidx.media3.datasource.DefaultHttpDataSource.Factory dataSourceBuilder = new androidx.media3.datasource.DefaultHttpDataSource.Factory();
                    if (!isBroadCastAudio(audioUrl)) {
                        // This callback can run later than this method. startStreaming posts to
                        // the main thread, so the player is only touched there.
                        getShapeNetworkRequestApi().getHeadersForAudio((headers) -> {
                            dataSourceBuilder.setDefaultRequestProperties(headers);
                            MediaSource mediaSource = mediaPlayerUtil.getProgressiveMediaSource(audioUrl, dataSourceBuilder);
                            if (mediaSource == null) {
                                mediaSource = mediaPlayerUtil.getDashMediaSource(audioUrl, dataSourceBuilder);
                            }
                            startStreaming(mediaSource);
                        });
                    } else {
                        MediaSource mediaSource = mediaPlayerUtil.getProgressiveMediaSource(audioUrl, dataSourceBuilder);
                        if (mediaSource == null) {
                            mediaSource = mediaPlayerUtil.getDashMediaSource(audioUrl, dataSourceBuilder);
                        }
                        startStreaming(mediaSource);
                    }
                }
            }

            // && binds tighter than ||. The view is visible for an editor preview, in any
            // slideshow, in a remote slideshow of non-broadcast audio, or whenever the player is
            // already playing; otherwise it is kept in the layout but invisible.
            if (slideType == ShapeApiImpl.SlideType.EDITOR && previewAudio || slideType == ShapeApiImpl.SlideType.SLIDESHOW || (slideType == ShapeApiImpl.SlideType.REMOTESLIDESHOW && !isBroadCastAudio(audioUrl)) || player.isPlaying()) {
                playerView.setVisibility(View.VISIBLE);
                playerView.bringToFront();
            } else {
                playerView.setVisibility(View.INVISIBLE);
            }
            NonVisualPropsProtos.NonVisualProps.EmbedFile embed = shape.getNvOProps().getNvProps().getEmbed();
            // Loops a media embed whose media object has loop set, and always loops in the editor.
            // Everything else plays once.
            if (embed.getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA && embed.hasMediaObject() && embed.getMediaObject().hasLoop() && embed.getMediaObject().getLoop() || slideType == ShapeApiImpl.SlideType.EDITOR) {
                player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
            } else {
                player.setRepeatMode(ExoPlayer.REPEAT_MODE_OFF);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Draws the default live-cast drawable into a bitmap the size of the unscaled shape and
     * installs it as the picture paint, so a stream with no frames still shows an image. For any
     * shape that is not a stream object it does nothing.
     */
    private void setDefaultImageLiveCast() {
        if (isStreamObject()) {
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.live_cast_default);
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
     * An inner shadow is listed after the shape, so it draws over it; an outer shadow comes first
     * and draws underneath. Without a shadow the list starts with a null entry, which
     * setTransform's loop skips by checking for null.
     */
    private void setDrawingData() {
        if (shadowDrawingLayer != null) {
            if (shadowDrawingLayer.isInnerShadow()) {
                drawingData = new DrawingData(Arrays.asList(shapeDrawingLayer, shadowDrawingLayer));
            } else {
                drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
            }
        } else {
            drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
        }
    }

    /**
     * Multiplies the caller's base scales by -1 for each flip set on the transform. A mirror that
     * already has -1 on an axis therefore returns to +1 when the shape is flipped on that axis.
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

    /**
     * Receives three maps keyed by shape id: the ratio of container height to scaled shape height,
     * the shape itself, and the container's offset in unscaled shape units.
     */
    public interface AutoFitListener {
        void applyAutoFitData(HashMap<String, Float> fontSizes, HashMap<String, ShapeObjectProtos.ShapeObject> shapes, HashMap<String, kotlin.Pair<Float, Float>> translations);
    }

    /**
     * Tag by which setGifImageView finds a GIF view it has already added, so the view is resized
     * instead of being added twice.
     */
    private static final String GIF_IMAGE_VIEW_TAG = "gifImageView";

    private static final String GIF_MIRROR_VIEW_TAG = "gifMirrorView";

    /**
     * Adds the GIF view or resizes the existing one, loads the resolved picture into it, applies
     * the picture's transparency, and rotates it like the shape.
     */
    private void setGifImageView(String pictureName, PictureFillProtos.PictureFill pic) {

        if (findViewWithTag(GIF_IMAGE_VIEW_TAG) != null) {
            gifImageView.getLayoutParams().width = (int) getShapeWidth();
            gifImageView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifImageView.setTag(GIF_IMAGE_VIEW_TAG);
            addView(gifImageView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }

        loadGif(gifImageView, pictureName);

        int alpha = 255;
        if (pic.getProps().hasAlpha()) {
            // Compound assignment casts back to int: an alpha of 0.25 gives (int)(255 - 63.75) =
            // 191, and an alpha of 0 keeps the image opaque.
            alpha -= pic.getProps().getAlpha() * 255;
        }
        gifImageView.setImageAlpha(alpha);

        setGifRotation(getShapeRotation(), gifImageView);
    }

    /**
     * Places the reflected GIF below the shape. The horizontal shift centres the rotated bounds,
     * as in setGifRotation, and the vertical shift puts the mirror's top at the shape height plus
     * half the offset argument. For an unrotated 100 by 50 shape with an offset argument of 20, Y
     * is (50 + 50 + 20) / 2 = 60, so the 50-high mirror spans 60 to 110.
     */
    private void setGifMirrorTranslation(ImageView view, float offset) {
        final Matrix matrix = new Matrix();
        RectF rotateBound = new RectF(0, 0, getShapeWidth(), getShapeHeight());
        matrix.postRotate(getShapeRotation());
        matrix.mapRect(rotateBound);

        view.setTranslationX((rotateBound.width() - getShapeWidth()) / 2);
        view.setTranslationY((rotateBound.height() + getShapeHeight() + offset) / 2);
        // Multiples of 180 mirror vertically. The remaining multiples of 90 mirror horizontally,
        // because the view is also rotated by the shape angle. Any other angle flips both axes. 90
        // % 180 is 90, so 90 degrees takes the second branch.
        if (getShapeRotation() % 180 == 0) {
            setFlipForGif(view, 1.0f, -1.0f);
        } else if (getShapeRotation() % 90 == 0) {
            setFlipForGif(view, -1.0f, 1.0f);
        } else {
            setFlipForGif(view, -1.0f, -1.0f);
        }
        view.setRotation(getShapeRotation());
    }

    /**
     * Uses the same reuse-by-tag pattern as the main GIF view. Alpha is applied only when the
     * reflection defines one, and the offset is doubled because setGifMirrorTranslation halves it.
     */
    private void setGifMirrorView(EffectsProtos.Effects.Reflection reflection, int baseAlpha, float offset) {
        if (findViewWithTag(GIF_MIRROR_VIEW_TAG) != null) {
            gifMirrorView.getLayoutParams().width = (int) getShapeWidth();
            gifMirrorView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifMirrorView.setTag(GIF_MIRROR_VIEW_TAG);
            addView(gifMirrorView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }

        // Loads the picture value's URL as stored in the fill.
        String pictureName = shape.getProps().getFill().getPict().getValue().getUrl();
        loadGif(gifMirrorView, pictureName);

        if (reflection.hasAlpha()) {
            gifMirrorView.setImageAlpha(baseAlpha);
        }

        setGifMirrorTranslation(gifMirrorView, offset * 2);
    }

    /**
     * Rotates the view about its centre, then shifts it so its rotated bounds start at the view
     * origin, where the rotated paths also start. A 100 by 50 view at 90 degrees has 50 by 100
     * bounds, so the shifts are (50 - 100) / 2 = -25 and (100 - 50) / 2 = 25. That moves its
     * visual box from (25, -25)-(75, 75) to (0, 0)-(50, 100).
     */
    private void setGifRotation(float rotation, ImageView view) {
        final Matrix matrix = new Matrix();
        RectF rotateBound = new RectF(0, 0, getShapeWidth(), getShapeHeight());
        matrix.postRotate(rotation);
        matrix.mapRect(rotateBound);

        view.setTranslationX((rotateBound.width() - getShapeWidth()) / 2);
        view.setTranslationY((rotateBound.height() - getShapeHeight()) / 2);
        view.setRotation(rotation);
        setFlipForGif(view,1.0f, 1.0f);
    }

    /**
     * Builds the paints for both layers from the current props, and needs pathInfo, both layers
     * and drawingData from the earlier render steps. A picture fill may only request a bitmap
     * here; its paints arrive through updateBitmapPaint once the image is available. Other fills
     * get gradient or solid paints at once. Stroke paints come next, then the shadow paints in the
     * shadow colour.
     */
    private void setPaints() {
        PropertiesProtos.Properties properties = shape.getProps();
        PresetProtos.Preset preset = properties.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = preset.getType();
        DimensionProtos.Dimension dim = properties.getTransform().getDim();
        // Frame of the scaled preset before flips and rotation; the fill paints are laid out in
        // it.
        RectF originalRectF = ShapeUtil.getShapeFrame(preset, dim.getWidth() * getScale(), dim.getHeight() * getScale(), pathInfo.getHandles());
        float left = originalRectF.left;
        float top = originalRectF.top;
        float width = originalRectF.width();
        float height = originalRectF.height();
        PointF[] pointF = MathUtil.getRotatedPoints(0, left, top, width, height, originalRectF.left + (originalRectF.width() / 2), originalRectF.top + originalRectF.height() / 2);
        // Points 0 and 1 serve as the top-left and bottom-right corners of the unrotated frame.
        RectF maxBound = new RectF(pointF[0].x, pointF[0].y, pointF[1].x, pointF[1].y);

        // The first entry of the fills list takes priority over the single fill field; the same
        // choice is made everywhere else in this class.
        FillProtos.Fill fill;
        if (properties.getFillsList().isEmpty()) {
            fill = properties.getFill();
        } else {
            fill = properties.getFills(0);
        }

        if (fill.getType().equals(Fields.FillField.FillType.PICT)) {
            PictureFillProtos.PictureFill pic = fill.getPict();
            Path picFrame = null;
            final PictureFillProtos.PictureFill.PictureFillType pictureFillType = pic.getType();
            // A FRAME picture is inset by fractions of the frame. For a 200 by 100 frame at the
            // origin with left 0.1, right 0.2, top 0 and bottom 0.5, the image width is 140 and
            // the height 50, giving the rect 20..160 by 0..50 before the offset by the frame's
            // original left and top.
            if (pictureFillType.getType().equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME) && pictureFillType.hasFrame()) {
                OffsetProtos.Offset frame = pictureFillType.getFrame();
                Pair<Float, Float> padding = new Pair<>(maxBound.left, maxBound.top);
                float imageWidth = maxBound.width() * (1 - frame.getLeft() - frame.getRight());
                float imageHeight = maxBound.height() * (1 - frame.getTop() - frame.getBottom());
                maxBound.left = maxBound.width() * frame.getLeft();
                maxBound.top = maxBound.height() * frame.getTop();
                maxBound.right = maxBound.left + imageWidth;
                maxBound.bottom = maxBound.top + imageHeight;
                maxBound.offset(padding.first, padding.second);
                picFrame = new Path();
                picFrame.addRect(maxBound, Path.Direction.CW);
            }
            if (picFrame != null) {
                // The layer list built by setDrawingData is handed with the inset rectangle to
                // ShapeUtil.intersectPath, which is why render calls setDrawingData before
                // setPaints.
                ShapeUtil.intersectPath(drawingData, picFrame);
            }
            PictureValueProtos.PictureValue picValue = pic.getValue();
            String pictureName = getShapeNetworkRequestApi().getUrlForPicture(picValue);
            Bitmap bitmap;
            switch (picValue.getType()) {
                case PLACEHOLDER:
                case THEMEBG:
                case EXTERNAL:
                case CLIPART:
                    // Outside thumbnails, a GIF plays in an ImageView instead of a bitmap paint.
                    // The two checks look at different strings: the resolved name decides the GIF
                    // view, and the raw value URL decides the bitmap request.
                    if (slideType != ShapeApiImpl.SlideType.THUMBNAIL && pictureName.contains(".gif")) {
                        setGifImageView(pictureName, pic);
                    }
                    if (slideType == ShapeApiImpl.SlideType.THUMBNAIL || !picValue.getUrl().contains(".gif")) {
                        // A null bitmap means the image is not available yet. The network callback
                        // is then asked to fetch the resolved name with the false flag, and a
                        // bitmap callback applies the image when it arrives.
                        bitmap = getShapeNetworkRequestApi().requestExternalImage(pictureName, this, getIsSlideShow(), isShapeInVisibleRectF);
                        if (bitmap != null) {
                            updateBitmapPaint(bitmap);
                        } else {
                            if (networkRequestCallback != null) {
                                networkRequestCallback.onImageRequest(getContext(), pictureName, false);
                            }
                        }
                    }
                    break;
                case TEXTURE:
                    // Texture images are requested by picture name. No further request is made
                    // when none comes back.
                    bitmap = getShapeNetworkRequestApi().requestLocalTextureImage(picValue.getPictureName(), this, getIsSlideShow());
                    if (bitmap != null) {
                        updateBitmapPaint(bitmap);
                    }
                    break;
                case USERDEFINED:
                    // The resolved name may hold two comma-separated URLs. For "a.png,b.png" the
                    // first is requested, and the second is tried only when the first gives no
                    // bitmap. When neither gives one, the callback receives the factored full name
                    // with the true flag.
                    String[] urls = pictureName.split(",");
                    bitmap = getShapeNetworkRequestApi().requestInternalImage(urls[0], this, getIsSlideShow(), isShapeInVisibleRectF, picValue.getId());
                    if (bitmap != null) {
                        updateBitmapPaint(bitmap);
                    } else {
                        if (urls.length == 2) {
                            bitmap = getShapeNetworkRequestApi().requestInternalImage(urls[1], this, getIsSlideShow(), isShapeInVisibleRectF, picValue.getId());
                            if (bitmap != null) {
                                updateBitmapPaint(bitmap);
                            } else {
                                if (networkRequestCallback != null) {
                                    networkRequestCallback.onImageRequest(getContext(), ShapeObjectUtil.factoredUrl(getContext(), pictureName), true);
                                }
                            }
                        } else {
                            if (networkRequestCallback != null) {
                                networkRequestCallback.onImageRequest(getContext(), ShapeObjectUtil.factoredUrl(getContext(), pictureName), true);
                            }
                        }
                    }
                    break;
            }
        } else {
            // Stream objects have no fill paints of their own and show the default live-cast
            // picture instead.
            if (isStreamObject()) {
                setDefaultImageLiveCast();
            } else {
                ArrayList<Paint> fillPaints;
                // rotAngle wins over rotate when present and is truncated to int, so the paints
                // for 45.9 degrees are laid out at 45.
                if (properties.getTransform().hasRotAngle()) {
                    fillPaints = PaintUtil.getFillPaints(maxBound, shapeDrawingLayer.getTransformMatrix(), presetShapeGeometry, properties.getFillsList().isEmpty() ? properties.getFill() : properties.getFills(0), (int) properties.getTransform().getRotAngle(), shapeDrawingLayer.getPadding().first, shapeDrawingLayer.getPadding().second, properties);
                } else {
                    fillPaints = PaintUtil.getFillPaints(maxBound, shapeDrawingLayer.getTransformMatrix(), presetShapeGeometry, properties.getFillsList().isEmpty() ? properties.getFill() : properties.getFills(0), properties.getTransform().getRotate(), shapeDrawingLayer.getPadding().first, shapeDrawingLayer.getPadding().second, properties);
                }
                // Blend modes are read only when the fills list is used. The props-level blend is
                // applied after the fill's own blend, so it replaces it. COLOR exists only at
                // props level and maps to DST_OVER. Modes that are not listed leave the paint's
                // transfer mode unchanged.
                if (properties.getFillsCount() > 0) {
                    final FillProtos.Fill firstFill = properties.getFills(0);
                    if (firstFill.hasBlend()) {
                        Fields.ShapeField.BlendMode blendMode = firstFill.getBlend();
                        switch (blendMode) {
                            case MULTIPLY:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                                break;
                            case SCREEN:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                                break;
                            case OVERLAY:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                                break;
                            case DARKEN:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                                break;
                            case LIGHTEN:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                                break;
                        }
                    }

                    if (properties.hasBlend()) {
                        switch (properties.getBlend()) {
                            case MULTIPLY:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                                break;
                            case SCREEN:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                                break;
                            case OVERLAY:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                                break;
                            case DARKEN:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                                break;
                            case LIGHTEN:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                                break;
                            case COLOR:
                                fillPaints.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                                break;
                        }
                    }
                }
                shapeDrawingLayer.setFillPaints(fillPaints);
            }
        }

        // A single stroke keeps all its paints. For a strokes list only each stroke's first paint
        // is kept, and an empty Paint stands in when a stroke yields none, so paint i still lines
        // up with stroke path i. Each stroke passes through RenderUtil.updateStrokeForShadow on a
        // builder copy, which leaves the proto unchanged.
        ArrayList<Paint> strokePaints = new ArrayList<>();
        if (properties.hasStroke()) {
            StrokeProtos.Stroke.Builder stroke = properties.getStroke().toBuilder();
            RenderUtil.updateStrokeForShadow(stroke);
            strokePaints = PaintUtil.getStrokePaints(stroke.build(), getScale());
        } else if (!properties.getStrokesList().isEmpty()) {
            for (StrokeProtos.Stroke stroke : properties.getStrokesList()) {
                StrokeProtos.Stroke.Builder stroke1 = stroke.toBuilder();
                RenderUtil.updateStrokeForShadow(stroke1);
                ArrayList<Paint> paints = PaintUtil.getStrokePaints(stroke1.build(), getScale());
                if (paints != null && !paints.isEmpty()) {
                    strokePaints.add(paints.get(0));
                } else {
                    strokePaints.add(new Paint());
                }
            }
        }
        shapeDrawingLayer.setStrokePaints(strokePaints);

        // The shadow layer exists only when the effects have a shadow or a non-empty shadow list,
        // so getShadows(0) below is reached only when that list has an entry.
        if (shadowDrawingLayer != null) {
            FillProtos.Fill firstFill;
            if (properties.getFillsList().isEmpty()) {
                firstFill = properties.getFill();
            } else {
                firstFill = properties.getFills(0);
            }
            FillProtos.Fill.Builder fill1 = firstFill.toBuilder();
            EffectsProtos.Effects.Shadow shadow = null;
            if (properties.getEffects().hasShadow()) {
                shadow = properties.getEffects().getShadow();
            } else {
                shadow = properties.getEffects().getShadows(0);
            }
            ColorProtos.Color color = shadow.getColor();
            // Shadow transparency is not built into the shadow paints; an overlay paint carries it
            // for the whole layer.
            if (color.hasTweaks()) {
                ColorTweaksProtos.ColorTweaks tweaks = shadow.getColor().getTweaks();
                if (tweaks.hasAlpha()) {
                    Paint alphaPaint = PaintUtil.getAlphaPaint(tweaks.getAlpha());
                    ArrayList<Paint> list = new ArrayList<>(Collections.singleton(alphaPaint));
                    shadowDrawingLayer.setOverlayPaints(list);
                }
            }

            ArrayList<Paint> shadowFillPaint = new ArrayList<>();
            // The shadow fill is built only from the single fill field with a type other than
            // NONE. The fill copy takes the shadow colour, and its paints are centred at half the
            // unscaled shape size minus the shape padding.
            if (properties.hasFill() && properties.getFill().hasType()) {
                if (!properties.getFill().getType().equals(Fields.FillField.FillType.NONE)) {
                    RenderUtil.mergeFillWithShadowColor(fill1, color);
                    float left1 = getShapeWidth() / 2;
                    float top1 = getShapeHeight() / 2;
                    if (properties.getTransform().hasRotAngle()) {
                        shadowFillPaint = PaintUtil.getFillPaints(maxBound, shadowDrawingLayer.getTransformMatrix(), null, fill1.build(), (int) properties.getTransform().getRotAngle(), left1 - shapeDrawingLayer.getPadding().first, top1 - shapeDrawingLayer.getPadding().second, properties);
                    } else {
                        shadowFillPaint = PaintUtil.getFillPaints(maxBound, shadowDrawingLayer.getTransformMatrix(), null, fill1.build(), properties.getTransform().getRotate(), left1 - shapeDrawingLayer.getPadding().first, top1 - shapeDrawingLayer.getPadding().second, properties);
                    }

                }
            }
            // Picture fills get their shadow paints from updateShadowDrawingLayer once the bitmap
            // is known, so their shadow fill paints are not replaced here.
            if (shape.getProps().hasFill() && shape.getProps().getFill().getType() != Fields.FillField.FillType.PICT){
                shadowDrawingLayer.setFillPaints(shadowFillPaint);
            }

            ArrayList<Paint> shadowStrokePaints = new ArrayList<>();
            // Unlike the shape strokes above, shadow strokes from a list skip a stroke that yields
            // no paint instead of inserting an empty Paint.
            if (properties.hasStroke() && properties.getStroke().hasFill() && properties.getStroke().getFill().hasType()
                    && !properties.getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE)) {
                StrokeProtos.Stroke.Builder temp = properties.getStroke().toBuilder();
                RenderUtil.mergeFillWithShadowColor(temp.getFillBuilder(), color);
                shadowStrokePaints = PaintUtil.getStrokePaints(temp.build(), getScale());
            } else if (!properties.getStrokesList().isEmpty()) {
                for (StrokeProtos.Stroke stroke : properties.getStrokesList()) {
                    StrokeProtos.Stroke.Builder temp = stroke.toBuilder();
                    RenderUtil.mergeFillWithShadowColor(temp.getFillBuilder(), color);
                    ArrayList<Paint> paints = PaintUtil.getStrokePaints(temp.build(), getScale());
                    if (paints != null && !paints.isEmpty()) {
                        shadowStrokePaints.add(paints.get(0));
                    }
                }
            }
            shadowDrawingLayer.setStrokePaints(shadowStrokePaints);
        }
    }

    /**
     * Every later step starts from the path info, so a missing one stops rendering with an
     * exception instead of drawing nothing.
     */
    private void setPathInfo() {
        pathInfo = ShapeUtilKt.getPathInfo(shape.getProps(), getScale());
        if (pathInfo == null) {
            throw new RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)");
        }
    }

    /**
     * The reflection distance is scaled like the paths, end defaults to 1, and the start alpha
     * becomes a 0 to 255 value with rounding, so 0.5 gives Math.round(127.5) = 128.
     */
    private void setReflection() {
        EffectsProtos.Effects.Reflection reflection = shape.getProps().getEffects().getReflection();
        float offset = 0.0f;
        if (reflection.hasDistance()) {
            float distance = reflection.getDistance().getRadius();
            offset = distance * getScale();
        }
        float end = 1.0f;
        if (reflection.hasPos()) {
            end = reflection.getPos().getEnd();
        }

        int baseAlpha = 255;
        if (reflection.hasAlpha()) {
            float alphaSt = reflection.getAlpha().getSt();
            baseAlpha = Math.round(alphaSt * 255);
        }

        boolean isPicFill = shape.getProps().getFill().getType() == Fields.FillField.FillType.PICT;
        boolean isGifImage = isPicFill && shape.getProps().getFill().getPict().getValue().getUrl().contains(".gif");
        // The MirrorView is created even for GIFs. There it is not added, but setTransform still
        // moves it and makes room for it; the GIF mirror view shows the reflection on screen
        // instead.
        mirrorView = new MirrorView(getContext(), shapeCapsule, offset, end, baseAlpha);

        if (isGifImage && slideType != ShapeApiImpl.SlideType.THUMBNAIL) {
            setGifMirrorView(reflection, baseAlpha, offset);
            return;
        }

        addView(mirrorView);
    }

    /**
     * Builds the shadow layer from copies of the shape layer's already transformed paths, shifted
     * by the shadow translation. Inner shadows shift the opposite way and record that shift. Both
     * layers are then moved together so the combined frame starts at the origin, and the shape
     * padding changes by the same amount. Must run after setShapeLayer.
     */
    private void setShadowLayer() {
        shadowDrawingLayer = new DrawingLayer();
        shadowDrawingLayer.setDrawingLayerType(1);
        PropertiesProtos.Properties properties = shape.getProps();
        EffectsProtos.Effects.Shadow shadow = properties.getEffects().hasShadow() ? properties.getEffects().getShadow() : properties.getEffects().getShadows(0);
        Translation translation = getShadowTranslation();
        Matrix offsetMatrix = new Matrix();
        if (shadow.getType() == Fields.EffectsField.ShadowType.OUTER) {
            offsetMatrix.postTranslate(translation.left, translation.top);
        } else {
            shadowDrawingLayer.setInnerShadow(true);
            shadowDrawingLayer.setPathTransform(new Pair<>(-translation.left, -translation.top));
            offsetMatrix.postTranslate(-translation.left, -translation.top);
        }

        ArrayList<Path> fillPaths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getFillPaths(), fillPaths);
        shadowDrawingLayer.setFillPaths(fillPaths);

        ArrayList<Path> strokePaths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getStrokePaths(), strokePaths);
        shadowDrawingLayer.setStrokePaths(strokePaths);

        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), offsetMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), offsetMatrix);

        StrokeProtos.Stroke stroke;
        if (properties.getStrokesList().isEmpty()) {
            stroke = properties.getStroke();
        } else {
            stroke = properties.getStrokes(0);
        }
        RectF strokeFrame = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(),
                stroke, getScale());
        RectF frame = shapeDrawingLayer.getFrame();

        // If the combined frame starts at (-10, -10), both layers move by (+10, +10) below, and
        // the shape padding decreases by 10 on each axis.
        ShapeUtil.combineFrames(strokeFrame, frame);
        Pair<Float, Float> padding = shapeDrawingLayer.getPadding();
        shapeDrawingLayer.setPadding(new Pair<>(padding.first + strokeFrame.left, padding.second + strokeFrame.top));

        Matrix matrix = new Matrix();
        matrix.postTranslate(-strokeFrame.left, -strokeFrame.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), matrix);

        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), matrix);

        // The shadow matrix is the shape's full transform, then the shadow offset, then the shared
        // move to the origin, so it maps path-info coordinates straight to the shadow's canvas
        // position. The shape matrix gets only the move.
        Matrix shadowMatrix = new Matrix(shapeDrawingLayer.getTransformMatrix());
        shadowMatrix.postConcat(offsetMatrix);
        shadowMatrix.postConcat(matrix);
        shadowDrawingLayer.setTransformMatrix(shadowMatrix);
        shapeDrawingLayer.getTransformMatrix().postConcat(matrix);

        shadowDrawingLayer.setFrame(ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale()));
        shapeDrawingLayer.setFrame(ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale()));
    }

    /**
     * Reuses the capsule found by its tag and refreshes only the canvas's drawing data, size and
     * stroke and fill flags; on first use it builds the canvas and the capsule around it. Sizes
     * are rounded, so 100.5 becomes 101. A stroke with no fill leaves the stroke flag as it was.
     */
    private void setShapeCanvas() {

        View v = findViewWithTag("CapsuleView");

        if (getChildCount() > 0 && v != null) {

            if (v instanceof CapsuleView) {
                ViewGroup capsule = (CapsuleView) v;

                if (capsule.getChildCount() > 0) {
                    // The canvas is always child 0 of the capsule.
                    ShapeCanvas shapeCanvas = (ShapeCanvas) capsule.getChildAt(0);

                    shapeCanvas.setDrawingData(drawingData);

                    Pair<Float, Float> dimens = getCanvasDimension();

                    ViewGroup.LayoutParams param = shapeCanvas.getLayoutParams();

                    if (param == null) {
                        param = new ViewGroup.LayoutParams(Math.round(dimens.first), Math.round(dimens.second));
                    } else {
                        param.width = Math.round(dimens.first);
                        param.height = Math.round(dimens.second);
                    }

                    shapeCanvas.setLayoutParams(param);

                    PropertiesProtos.Properties properties = shape.getProps();

                    if (properties != null) {
                        if (properties.hasStroke()) {
                            if (properties.getStroke().hasFill())
                                shapeCanvas.setHasStroke(!properties.getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE));
                        } else if (!properties.getStrokesList().isEmpty()) {
                            StrokeProtos.Stroke stroke = properties.getStrokes(0);

                            if (stroke.hasFill())
                                shapeCanvas.setHasStroke(!stroke.getFill().getType().equals(Fields.FillField.FillType.NONE));
                        }

                        if (properties.hasFill()) {
                            shapeCanvas.setHasFill(!properties.getFill().getType().equals(Fields.FillField.FillType.NONE));
                        } else if (!properties.getFillsList().isEmpty()) {
                            shapeCanvas.setHasFill(!properties.getFills(0).getType().equals(Fields.FillField.FillType.NONE));
                        }
                    }

                }
            } else {
                // A view with the capsule tag that is not a CapsuleView breaks the child layout
                // every other method relies on, so rendering stops here.
                throw new RuntimeException("Something is fishy.. ShapeCanvas is not the first child.. Check it out at setShapeCanvas()..");
            }

        } else {
            Pair<Float, Float> dimens = getCanvasDimension();

            final ShapeCanvas shapeCanvas = new ShapeCanvas(getContext(), drawingData);

            shapeCapsule = new CapsuleView(getContext());
            shapeCapsule.setTag("CapsuleView");
            shapeCapsule.addView(shapeCanvas, new ViewGroup.LayoutParams(Math.round(dimens.first), Math.round(dimens.second)));

            PropertiesProtos.Properties properties = shape.getProps();

            if (properties != null) {

                if (properties.hasStroke()) {
                    if (properties.getStroke().hasFill())
                        shapeCanvas.setHasStroke(!properties.getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE));
                } else if (!properties.getStrokesList().isEmpty()) {
                    StrokeProtos.Stroke stroke = properties.getStrokes(0);

                    if (stroke.hasFill())
                        shapeCanvas.setHasStroke(!stroke.getFill().getType().equals(Fields.FillField.FillType.NONE));
                }

                if (properties.hasFill()) {
                    shapeCanvas.setHasFill(!properties.getFill().getType().equals(Fields.FillField.FillType.NONE));
                } else if (!properties.getFillsList().isEmpty()) {
                    shapeCanvas.setHasFill(!properties.getFills(0).getType().equals(Fields.FillField.FillType.NONE));
                }
            }

            addView(shapeCapsule);
        }
    }

    /**
     * A method invoked to set the drawing layer.
     * <p>
     * The horizontal and vertical flips of the transform are applied first to the paths
     * and then the rotation is applied.
     * The flips are applied using scale () of matrix.
     * </p>
     */
    private void setShapeLayer() {
        if (pathInfo == null) {
            throw new RuntimeException("Path Info is null.. Check with setShapeLayer()");
        }

        PropertiesProtos.Properties properties = shape.getProps();

        TransformProtos.Transform transform = properties.getTransform();

        DimensionProtos.Dimension dimension = transform.getDim();

        Matrix postInitRotMatrix = new Matrix();

        final float xScale = transform.getFliph() ? -1f : 1f;
        final float yScale = transform.getFlipv() ? -1f : 1f;
        // The pivot is the centre of the scaled box, so a 200-wide shape at scale 0.5 flips about
        // x = 50, and the rotation below uses the same point.
        final float xPivot = ((dimension.getWidth() * getScale()) / 2f);
        final float yPivot = ((dimension.getHeight() * getScale()) / 2f);

        postInitRotMatrix.postScale(xScale, yScale, xPivot, yPivot);

        // rotAngle, when present, replaces the integer rotate.
        if (transform.hasRotAngle()) {
            postInitRotMatrix.postRotate(transform.getRotAngle(), ((dimension.getWidth() * getScale()) / 2f), ((dimension.getHeight() * getScale()) / 2f));
        } else {
            postInitRotMatrix.postRotate(transform.getRotate(), ((dimension.getWidth() * getScale()) / 2f), ((dimension.getHeight() * getScale()) / 2f));
        }

        shapeDrawingLayer = new DrawingLayer();
        shapeDrawingLayer.setDrawingLayerType(0);

        ArrayList<Path> fillPaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getFillPaths(), fillPaths);

        shapeDrawingLayer.setFillPaths(fillPaths);

        ArrayList<Path> strokePaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getStrokePaths(), strokePaths);

        shapeDrawingLayer.setStrokePaths(strokePaths);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), postInitRotMatrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), postInitRotMatrix);

        StrokeProtos.Stroke defaultStroke;

        if (properties.getStrokesList().isEmpty()) {
            defaultStroke = properties.getStroke();
        } else {
            defaultStroke = properties.getStrokes(0);
        }

        // The frame is computed with the default stroke and the scale, so the stroke can make it
        // larger than the fill paths alone.
        RectF rectF = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), defaultStroke, getScale());

        // The padding records where the transformed paths started before the move to the origin.
        // getViewPositionBasedOnTransform adds it back when placing the view.
        Pair<Float, Float> padding = new Pair<>(rectF.left, rectF.top);

        shapeDrawingLayer.setPadding(padding);

        //translating the paths so that their frame starts at the origin.
        Matrix translateToOrigin = new Matrix();
        translateToOrigin.postTranslate(-rectF.left, -rectF.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), translateToOrigin);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), translateToOrigin);

        // The move is folded into the matrix, so it maps path-info coordinates straight to canvas
        // coordinates. setTransform relies on this when placing text-box points.
        postInitRotMatrix.postConcat(translateToOrigin);

        shapeDrawingLayer.setTransformMatrix(postInitRotMatrix);

        RectF shadowFrame = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), defaultStroke, getScale());

        // After the move, this frame starts at (0, 0).
        shapeDrawingLayer.setFrame(shadowFrame);
    }

    /**
     * Posts to the main thread, because the header callback in setAudioPlayerView may call this
     * later. Nothing happens unless child 0 is the capsule, and pausePlayer also runs only in that
     * case.
     */
    private void startStreaming(MediaSource streamTarget) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getChildAt(0) instanceof CapsuleView) {
                View view = getChildAt(0);
                final ShapeCanvas canvas = (ShapeCanvas) ((ViewGroup) view).getChildAt(0);
                // The target is loaded into the shape's player (a null target keeps its current
                // source). Playback is paused in either case.
                if(streamTarget != null && player != null) {
                    player.setMediaSource(streamTarget);
                    player.prepare();
                }
                pausePlayer();
            }
        });
    }

    /**
     * Only editor views whose auto-fit type is not NONE listen to typing; otherwise the old
     * subscription is disposed. skip(1) drops the current text that RxTextView emits on subscribe,
     * and debounce waits for a 500 ms pause, so one report follows each burst of edits.
     */
    private void subscribeAutoFitListener() {
        if (slideType == ShapeApiImpl.SlideType.EDITOR) {
            if (shape.hasTextBody() && shape.getTextBody().hasProps() && shape.getTextBody().getProps().hasAutoFit()
                    && shape.getTextBody().getProps().getAutoFit().hasType() && shape.getTextBody().getProps().getAutoFit().getType() != AutoFitProtos.AutoFit.AutoFitType.NONE) {
                subscriptionwithviews.dispose();
                subscriptionwithviews = new CompositeDisposable();
                // Without an edit text there is nothing to listen to, and the fresh composite
                // stays empty.
                if (TextContainer.editTextOf(textContainer) == null) {
                    return;
                }
                subscriptionwithviews.add(RxTextView.textChanges(TextContainer.editTextOf(textContainer))
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .skip(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tabStopsSettings -> {
                            if (textContainer != null && autoFitListener != null) {
                                // The update is reported through the shape id: the text container's
                                // height over the shape's height, the shape, and the container's
                                // position in shape units.
                                String shapeId = shape.getNvOProps().getNvDProps().getId();
                                HashMap<String, Float> heightScale = new HashMap<>();
                                // Example: a 300 px container in a shape 200 high at scale 1.5
                                // gives 300 / 300 = 1.0.
                                heightScale.put(shapeId, textContainer.getHeight() / (getShapeHeight() * getScale()));
                                HashMap<String, ShapeObjectProtos.ShapeObject> shapes = new HashMap<>();
                                shapes.put(shapeId, ShapeObjectProtos.ShapeObject.newBuilder().setShape(shape).build());
                                HashMap<String, kotlin.Pair<Float, Float>> offsets = new HashMap<>();
                                // Dividing by the scale turns the container's pixel position back
                                // into shape units.
                                offsets.put(shapeId, new kotlin.Pair<>(textContainer.getX() / getScale(), textContainer.getY() / getScale()));
                                autoFitListener.applyAutoFitData(heightScale, shapes, offsets);
                            }
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            } else {
                subscriptionwithviews.dispose();
            }
        }
    }

    /**
     * Installs a fetched bitmap as picture paints on the shape and shadow layers. The frame is the
     * scaled preset frame, inset for FRAME pictures exactly as in setPaints. setShapeCanvas runs
     * first, so the canvas carries the current layers even when the bitmap arrives long after
     * rendering.
     */
    private void updateBitmapPaint(Bitmap bitmap) {

        final PropertiesProtos.Properties properties = shape.getProps();

        final DimensionProtos.Dimension dimension = properties.getTransform().getDim();

        Fields.GeometryField.PresetShapeGeometry shapeType = properties.getGeom().getPreset().getType();

        final PresetProtos.Preset preset = properties.getGeom().getPreset();

        final RectF frame = ShapeUtil.getShapeFrame(preset, dimension.getWidth() * getScale(), dimension.getHeight() * getScale(), pathInfo.getHandles());

        FillProtos.Fill fill;

        if (properties.getFillsList().isEmpty()) {
            fill = properties.getFill();
        } else {
            fill = properties.getFills(0);
        }

        if (fill.getType().equals(Fields.FillField.FillType.PICT)) {
            PictureFillProtos.PictureFill pictureFill = fill.getPict();

            PictureFillProtos.PictureFill.PictureFillType fillStyle = pictureFill.getType();

            if (fillStyle.getType().equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME) && fillStyle.hasFrame()) {
                OffsetProtos.Offset offset = fillStyle.getFrame();

                Pair<Float, Float> padding = new Pair<>(frame.left, frame.top);
                float destBitmapWidth = (1.0f - offset.getLeft() - offset.getRight()) * frame.width();
                float destBitmapHeight = (1.0f - offset.getTop() - offset.getBottom()) * frame.height();

                frame.left = offset.getLeft() * frame.width();
                frame.top = offset.getTop() * frame.height();
                frame.right = frame.left + destBitmapWidth;
                frame.bottom = frame.top + destBitmapHeight;

                frame.offset(padding.first, padding.second);
            }
        }

        setShapeCanvas();

        final float centerX = getShapeWidth() / 2f;
        final float centerY = getShapeHeight() / 2f;

        float differenceX = 0;
        float differenceY = 0;

        // A flip shifts the picture by the difference between frame and position: frame width 200,
        // dim width 200 and left 30 give (200 - 230) - 30 = -60. An unflipped axis uses 0.
        if (properties.getTransform().hasFliph() && properties.getTransform().getFliph()) {
            differenceX = (frame.width() - (properties.getTransform().getDim().getWidth() + properties.getTransform().getPos().getLeft())) - properties.getTransform().getPos().getLeft();
        }
        if (properties.getTransform().hasFlipv() && properties.getTransform().getFlipv()) {
            differenceY = (frame.height() - (properties.getTransform().getDim().getHeight() + properties.getTransform().getPos().getTop())) - properties.getTransform().getPos().getTop();
        }
        // Stream objects have no picture fill, so a USERDEFINED FRAME picture fill with default
        // frame values is built, letting PaintUtil lay out the live-cast bitmap as a framed
        // picture.
        if (isStreamObject()) {
            PictureFillProtos.PictureFill.Builder pictureFillBuilder = PictureFillProtos.PictureFill.newBuilder();
            PictureValueProtos.PictureValue.Builder pictureValueBuilder = PictureValueProtos.PictureValue.newBuilder();
            pictureValueBuilder.setType(PictureValueProtos.PictureValue.PictureType.USERDEFINED);
            pictureFillBuilder.getTypeBuilder()
                    .setType(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME);
            pictureFillBuilder.setValue(pictureValueBuilder.build());
            fill = fill.toBuilder().setPict(pictureFillBuilder.build())
                    .setType(Fields.FillField.FillType.PICT).build();
        }
        // Shape and shadow paints get the same frame, centre, rotation and flip shifts, so they
        // stay aligned.
        if (properties.getTransform().hasRotAngle()) {
            updateShapeDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, (int) properties.getTransform().getRotAngle(), differenceX, differenceY);
            updateShadowDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, (int) properties.getTransform().getRotAngle(), differenceX, differenceY);
        } else {
            updateShapeDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, properties.getTransform().getRotate(), differenceX, differenceY);
            updateShadowDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, properties.getTransform().getRotate(), differenceX, differenceY);
        }
    }

    /**
     * On API 34 and above, the handwriting area is widened by 10 px on the left and right, and
     * above and below by half the gap between shape height and container height. A shape 200 high
     * with a 120 px container gives 40 on each side.
     */
    private void updateEditTextHandwritingOffsets(ShapeEditText editText) {
        if(textContainer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            float topPadding = (getShapeHeight() > textContainer.getHeight() ? getShapeHeight() - textContainer
                    .getHeight() : textContainer.getHeight() - getShapeHeight()) / 2;
            float bottomPadding = topPadding;
            editText.setHandwritingBoundsOffsets(10f, topPadding, 10f, bottomPadding);
        }
    }

    private void updateLiveCastBitmap(Bitmap bitmap) {

    }

    /**
     * Installs the placeholder drawable shown while a picture loads. It uses the same layout as
     * updateBitmapPaint but without the FRAME inset or the stream handling, and redraws
     * afterwards.
     */
    private void updatePlaceHolder(Bitmap bitmap) {

        final PropertiesProtos.Properties properties = shape.getProps();

        final DimensionProtos.Dimension dimension = properties.getTransform().getDim();

        Fields.GeometryField.PresetShapeGeometry shapeType = properties.getGeom().getPreset().getType();

        final PresetProtos.Preset preset = properties.getGeom().getPreset();

        final RectF frame = ShapeUtil.getShapeFrame(preset, dimension.getWidth() * getScale(), dimension.getHeight() * getScale(), pathInfo.getHandles());

        FillProtos.Fill fill;

        if (properties.getFillsList().isEmpty()) {
            fill = properties.getFill();
        } else {
            fill = properties.getFills(0);
        }

        setShapeCanvas();

        StrokeProtos.Stroke defaultStroke = properties.getStrokesList().isEmpty() ? properties.getStroke() : properties.getStrokes(0);
        ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), defaultStroke, getScale());

        final float centerX = getShapeWidth() / 2f;
        final float centerY = getShapeHeight() / 2f;

        float differenceX = 0;
        float differenceY = 0;

        if (properties.getTransform().hasFliph() && properties.getTransform().getFliph()) {
            differenceX = (frame.width() - (properties.getTransform().getDim().getWidth() + properties.getTransform().getPos().getLeft())) - properties.getTransform().getPos().getLeft();
        }
        if (properties.getTransform().hasFlipv() && properties.getTransform().getFlipv()) {
            differenceY = (frame.height() - (properties.getTransform().getDim().getHeight() + properties.getTransform().getPos().getTop())) - properties.getTransform().getPos().getTop();
        }
        if (properties.getTransform().hasRotAngle()) {
            updateShapeDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, (int) properties.getTransform().getRotAngle(), differenceX, differenceY);
            updateShadowDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, (int) properties.getTransform().getRotAngle(), differenceX, differenceY);
        } else {
            updateShapeDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, properties.getTransform().getRotate(), differenceX, differenceY);
            updateShadowDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, properties.getTransform().getRotate(), differenceX, differenceY);
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ShapeCanvas) {
                child.invalidate();
            }
        }
        // Redraws this view so the placeholder paints show.
        invalidate();
    }

    /**
     * Runs only for a single shadow. Paints are built twice from the bitmap, once with the shadow
     * matrix and once with the shape matrix, and both sets get a SRC_IN colour filter, which keeps
     * the bitmap's alpha and replaces its colour with the shadow colour. Both lists come from the
     * same arguments, so index i exists in each.
     */
    private void updateShadowDrawingLayer(RectF frame, Fields.GeometryField.PresetShapeGeometry shapeType,
            PictureFillProtos.PictureFill pictureFill, Bitmap bitmap, float centerX, float centerY, int rotation,
            float differenceX, float differenceY) {
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasShadow()) {
            DrawingLayer shadowDrawingLayer = this.shadowDrawingLayer;
            if (shadowDrawingLayer != null) {
                ArrayList<Paint> shadowPaints = PaintUtil.getPictureFillPaints(frame, shapeType,
                        shadowDrawingLayer.getTransformMatrix(), pictureFill, bitmap, getScale(),
                        centerX - shapeDrawingLayer.getPadding().first,
                        centerY - shapeDrawingLayer.getPadding().second, rotation, differenceX, differenceY);
                ArrayList<Paint> innerShadowPaints = PaintUtil.getPictureFillPaints(frame, shapeType,
                        shapeDrawingLayer.getTransformMatrix(), pictureFill, bitmap, getScale(),
                        centerX - shapeDrawingLayer.getPadding().first,
                        centerY - shapeDrawingLayer.getPadding().second, rotation, differenceX, differenceY);
                for (int i = 0; i < shadowPaints.size(); i++) {
                    Paint shadowPaint = shadowPaints.get(i);
                    Paint innerShadowPaint = innerShadowPaints.get(i);
                    int shadowColor = PaintUtil.getShadowColorAsInteger(shape.getProps().getEffects()
                            .getShadow().getColor());
                    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(shadowColor,
                            PorterDuff.Mode.SRC_IN);
                    shadowPaint.setColorFilter(colorFilter);
                    innerShadowPaint.setColorFilter(colorFilter);
                }
                // An inner shadow uses the shadow-positioned paints with DST_OUT, which erases.
                // The shape-positioned tinted paints are kept separately for the layer's picture
                // inner-shadow pass.
                if (this.shadowDrawingLayer.isInnerShadow()) {
                    this.shadowDrawingLayer.setIsPictureInnerShadow(true);
                    for (Paint paint : shadowPaints) {
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    }
                    this.shadowDrawingLayer.setFillPaints(shadowPaints);
                    this.shadowDrawingLayer.setPictureInnerShadowFillPaints(innerShadowPaints);
                } else {
                    this.shadowDrawingLayer.setFillPaints(shadowPaints);
                }
            }
        }
    }

    /**
     * Centres are given relative to the shape padding, because the layer's paths were moved to the
     * origin by that amount.
     */
    private void updateShapeDrawingLayer(RectF frame, Fields.GeometryField.PresetShapeGeometry shapeType,
            PictureFillProtos.PictureFill pictureFill, Bitmap bitmap, float centerX, float centerY, int rotation,
            float differenceX, float differenceY) {
        DrawingLayer shapeDrawingLayer = this.shapeDrawingLayer;
        shapeDrawingLayer.setFillPaints(PaintUtil.getPictureFillPaints(frame, shapeType,
                shapeDrawingLayer.getTransformMatrix(), pictureFill, bitmap, getScale(),
                centerX - this.shapeDrawingLayer.getPadding().first,
                centerY - this.shapeDrawingLayer.getPadding().second, rotation, differenceX, differenceY));
    }

    @Override
    public void afterTextChanged(Editable s) {
        textContainer.afterTextChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Until an embed shape has seen one ACTION_UP, all its events go to the shape touch listener
     * and none reach its children, so the first tap selects the shape instead of the web view. The
     * ACTION_UP itself still goes to the listener; later events use normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEmbedShapeSelected && shape.getNvOProps().getNvProps().hasEmbed()) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                isEmbedShapeSelected = true;
            }
            return getShapeTouchListener().onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adds a slideshow embed once: either a Twitter list, or a web view from the application
     * handler. The web view is inset by half the stroke width, loads at 100% zoom with JavaScript
     * and DOM storage on, and is handed with the embed URL to WebViewAuthenticator. A later call,
     * once the web view is set, adds nothing.
     */
    public void embed() {

        if (shape.getNvOProps().getNvProps().hasEmbed() && slideType == ShapeApiImpl.SlideType.SLIDESHOW) {
            NonVisualPropsProtos.NonVisualProps.EmbedFile embedObject = shape.getNvOProps().getNvProps().getEmbed();
            if (embedObject.hasTwitter()) {
                embedTwitter(embedObject);
            } else if(embedObject.hasEmbedObject()){
                if(webView == null) {
                    webView = applicationContextHandlerApi.getWebView();
                    RelativeLayout.LayoutParams shapeParams = new RelativeLayout.LayoutParams(Math.round(getShapeWidth()), Math.round(getShapeHeight()));
                    if (shape.getProps().getStroke().hasWidth()) {
                        // Rounded first, then integer division: a 5 pt stroke gives a 2 px margin.
                        shapeParams.topMargin = Math.round(shape.getProps().getStroke().getWidth()) / 2;
                        shapeParams.leftMargin = Math.round(shape.getProps().getStroke().getWidth()) / 2;
                    }
                    webView.setLayoutParams(shapeParams);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    webView.setInitialScale(100);
                    webSettings.setTextZoom(100);
                    webView.setWebChromeClient(new WebChromeClient());
                    WebViewAuthenticator.authenticateWebView(webView, applicationContextHandlerApi, EmbedUtil.getembedURL(embedObject));
                    addView(webView);
                }
            }
        }

    }

    /**
     * Like most fake updates, this rebuilds the proto with one field changed and renders without
     * text. The translation is saved and restored around renderShape, because setTransform resets
     * it to the position in the proto and would undo a drag in progress. The value is a percent:
     * 25 becomes a frame bottom of 0.25.
     */
    @Override
    public void fakeUpdateBgBottom(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setBottom(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Left frame inset of the single fill's picture, given as a percent and divided by 100.
     */
    @Override
    public void fakeUpdateBgLeft(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setLeft(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Tile offsets are stored as given, with no percent conversion.
     */
    @Override
    public void fakeUpdateBgOffsetX(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().setOffsetX(value);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Vertical tile offset, also stored without conversion.
     */
    @Override
    public void fakeUpdateBgOffsetY(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().setOffsetY(value);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Right frame inset, given as a percent and divided by 100.
     */
    @Override
    public void fakeUpdateBgRight(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setRight(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Tile scale given as a percent: 150 stores 1.5.
     */
    @Override
    public void fakeUpdateBgScaleX(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().getScaleBuilder().setX(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Vertical tile scale, given as a percent and divided by 100.
     */
    @Override
    public void fakeUpdateBgScaleY(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getTileBuilder().getScaleBuilder().setY(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Top frame inset, given as a percent and divided by 100.
     */
    @Override
    public void fakeUpdateBgTop(float value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getTypeBuilder().getFrameBuilder().setTop(value / 100);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * With only the single fill, the fill becomes a SOLID custom colour whose rgb list is cleared
     * and refilled with three components. With a fills list, the first fill's colour gets HSB
     * values instead, with hue scaled from degrees to 0..1: blue at 240 degrees stores about
     * 0.667, with saturation and brightness 1.
     */
    @Override
    public void fakeUpdateFillColor(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        if (shape.getPropsOrBuilder().getFillsList().isEmpty()) {
            shapeBuilder.getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            shapeBuilder.getPropsBuilder().getFillBuilder().setType(Fields.FillField.FillType.SOLID).getSolidBuilder().getColorBuilder().setType(ColorProtos.Color.ColorReference.CUSTOM).addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        } else {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            float h = hsv[0] / 360f;
            float s = hsv[1];
            float v = hsv[2];
            shapeBuilder.getPropsBuilder().getFillsBuilder(0).getSolidBuilder().getColorBuilder().getHsbBuilder().setHue(h).setSaturation(s).setBrightness(v);
        }
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Writes the gradient angle of the single fill field only.
     */
    @Override
    public void fakeUpdateFillGradientAngle(int angle) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().setRotate(angle);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * type is the index of the gradient stop whose colour changes. The stop's rgb list is cleared
     * first, so it ends with exactly three components.
     */
    @Override
    public void fakeUpdateFillGradientColor(int color, int type) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).getColorBuilder().clearRgb();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Moves gradient stop number type to the given position.
     */
    @Override
    public void fakeUpdateFillGradientStopPosition(float position, int type) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).setPosition(position);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Sets the alpha tweak on gradient stop number type.
     */
    @Override
    public void fakeUpdateFillGradientTransparency(float alpha, int type) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getGradientBuilder().getStopsBuilder(type).getColorBuilder().getTweaksBuilder().setAlpha(alpha);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * The same value is written as both pattern distances, so the pattern scales evenly on both
     * axes.
     */
    @Override
    public void fakeUpdateFillPatterScale(float scale) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getDistanceBuilder().setLeft(scale);
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getDistanceBuilder().setTop(scale);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * The pattern's background colour is cleared and refilled like the other colours.
     */
    @Override
    public void fakeUpdateFillPatternBackgroundColor(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getBackgroundBuilder().getSolidBuilder().getColorBuilder().clearRgb();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getBackgroundBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Every foreground entry of the pattern gets the same colour.
     */
    @Override
    public void fakeUpdateFillPatternForegroundColor(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        for (int i = 0; i < shape.getProps().getFill().getPattern().getForegroundList().size(); i++) {
            shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getForegroundBuilder(i).getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().getForegroundBuilder(i).getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        }
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Stored as an int, so 12.8 degrees becomes 12.
     */
    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPatternBuilder().setRotate((int) rotation);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Alpha is set only when the solid colour already has a type, so a fill without a solid colour
     * stays as it is. The first fill of a list again takes priority.
     */
    @Override
    public void fakeUpdateFillTransparency(float alpha) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        if (shape.getProps().getFillsList().isEmpty()) {
            if (shape.getProps().getFill().getSolid().getColor().hasType()) {
                shapeBuilder.getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
            }
        } else {
            if (shape.getProps().getFills(0).getSolid().getColor().hasType()) {
                shapeBuilder.getPropsBuilder().getFillsBuilder(0).getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
            }
        }
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * No translation is kept here, so the view returns to the position stored in the proto.
     */
    @Override
    public void fakeUpdateFlipH(boolean flipH) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().setFliph(flipH);
        shape = shapeBuilder.build();
        renderShape();
    }

    /**
     * Vertical counterpart of fakeUpdateFlipH; the view also returns to its stored position.
     */
    @Override
    public void fakeUpdateFlipV(boolean flipV) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().setFlipv(flipV);
        shape = shapeBuilder.build();
        renderShape();
    }

    /**
     * YouTube embeds keep at least 200 on each side, so heights below 200 are ignored for them. A
     * no-aspect-change lock scales the width by the current ratio: 400 by 200 resized to a height
     * of 300 gets a width of 600, unless that width would take a YouTube embed below 200. Media
     * embeds also keep their ratio.
     */
    @Override
    public void fakeUpdateHeight(float height) {
        if (!(height < 200f && isYoutubeEmbed())) {
            ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
            if (shape.getNvOProps().hasNvODProps() && (shape.getNvOProps().getNvODProps().hasLocks() && shape.getNvOProps().getNvODProps().getLocks().getNoAspectChange())) {
                DimensionProtos.Dimension.Builder builder = shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
                float newWidth = (builder.getWidth() / builder.getHeight()) * height;
                if (newWidth < 200f && isYoutubeEmbed()) {
                    return;
                }
                shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(newWidth);
            }

            if (shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
                DimensionProtos.Dimension.Builder builder = shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
                float aspectRatio = builder.getWidth() / builder.getHeight();
                shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(aspectRatio * height);
            }
            shapeBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(height);
            shape = shapeBuilder.build();
            renderShape();
        }
    }

    /**
     * Moves the view without re-rendering. diff is the part of the view position that does not
     * come from the shape's left, that is, padding minus capsule padding. At scale 2, with a
     * stored left of 10 and a view x of 25, diff is 5, so a left of 30 gives a translation of 65.
     */
    @Override
    public void fakeUpdateLeft(int left) {
        float originalPosX = getViewPosition().first;
        float originalshapePosLeft = shape.getProps().getTransform().getPos().getLeft();
        float scaledshapePosLeft = getScale() * originalshapePosLeft;
        float diff = originalPosX - scaledshapePosLeft;
        setTranslationX(getScale() * left + diff);
        invalidate();
    }

    /**
     * Replaces every preset modifier with the given list. renderShape then rebuilds the geometry
     * from them, so handles and paths follow the new values.
     */
    public void fakeUpdateModifiers(List<Float> value) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        shapeBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(value);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdatePictureTransparency(float alpha) {

    }

    /**
     * Reflection distance radius, which setReflection scales when it rebuilds the mirror.
     */
    @Override
    public void fakeUpdateReflectionDistance(float radius) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getDistanceBuilder().setRadius(radius);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * End position of the reflection, which setReflection passes to the mirror view.
     */
    @Override
    public void fakeUpdateReflectionSize(float end) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getPosBuilder().setEnd(end);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * Start alpha of the reflection, which setReflection turns into a 0 to 255 value.
     */
    @Override
    public void fakeUpdateReflectionTransparency(float alpha) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getAlphaBuilder().setSt(alpha);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * Writes whichever rotation field the shape already uses. rotate is an int, so 30.7 becomes
     * 30.
     */
    @Override
    public void fakeUpdateRotation(float rotation) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        if (shapeBuilder.getProps().getTransform().hasRotAngle()) {
            shapeBuilder.getPropsBuilder().getTransformBuilder().setRotAngle(rotation);
        } else {
            shapeBuilder.getPropsBuilder().getTransformBuilder().setRotate((int) rotation);
        }
        shape = shapeBuilder.build();
        renderShape();
    }

    /**
     * Shadow angle in degrees; getShadowTranslation converts it to radians.
     */
    @Override
    public void fakeUpdateShadowAngle(float degree) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(degree);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * Blur radius of the single shadow.
     */
    @Override
    public void fakeUpdateShadowBlur(float blur) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(blur);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * Shadow distance radius. At angle 0, a radius of 10 moves the shadow 10 pt to the right,
     * times the scale.
     */
    @Override
    public void fakeUpdateShadowDistance(float up) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(up);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * The shadow colour's rgb list is cleared and refilled; any tweaks stay.
     */
    @Override
    public void fakeUpdateShadowFill(int color) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * Alpha tweak of the shadow colour, which setPaints turns into the shadow overlay paint.
     */
    @Override
    public void fakeUpdateShadowTransparency(float transparency) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(transparency);
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    /**
     * Changes the stored left and re-renders; setTransform then places the view from the new
     * value, so no translation is kept.
     */
    @Override
    public void fakeUpdateShapeLeft(float left) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left);
        shape = shapeBuilder.build();
        renderShape();
    }

    /**
     * Sets the alpha of the picture fill's props, which setGifImageView reads as the picture's
     * transparency.
     */
    @Override
    public void fakeUpdateShapePictureTransparency(float transparency) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getFillBuilder().getPictBuilder().getPropsBuilder().setAlpha(transparency);
        shape = shapeBuilder.build();
        float tempA = getTranslationX();
        float tempB = getTranslationY();
        renderShape();
        setTranslationX(tempA);
        setTranslationY(tempB);
        getCanvas().invalidate();
    }

    /**
     * Vertical counterpart of fakeUpdateShapeLeft.
     */
    @Override
    public void fakeUpdateShapeTop(float top) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        shapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(top);
        shape = shapeBuilder.build();
        renderShape();
    }

    /**
     * Changes the existing stroke paints directly. Paint.setColor also overwrites alpha, so the
     * old alpha is read first and restored. The proto is not touched, so the next render rebuilds
     * the paints from the stored values.
     */
    @Override
    public void fakeUpdateStrokeColor(int color) {
        for (Paint paint : shapeDrawingLayer.getStrokePaints()) {
            int alpha = paint.getAlpha();
            paint.setColor(color);
            paint.setAlpha(alpha);
        }
        getCanvas().invalidate();
    }

    /**
     * Transparency becomes opacity: 0.3 gives Math.round(178.5) = 179. As with the colour, only
     * the paints change.
     */
    @Override
    public void fakeUpdateStrokeTransparency(float alpha) {
        for (Paint paint : shapeDrawingLayer.getStrokePaints()) {
            paint.setAlpha(Math.round(255f * (1 - alpha)));
        }
        getCanvas().invalidate();
    }

    /**
     * Width of the single stroke, or of the first stroke when a list is used.
     */
    @Override
    public void fakeUpdateStrokeWidth(float width) {
        ShapeProtos.Shape.Builder shapeBuilder = shape.toBuilder();
        if (shapeBuilder.getPropsBuilder().getStrokesBuilderList().isEmpty()) {
            shapeBuilder.getPropsBuilder().getStrokeBuilder().setWidth(width);
        } else {
            shapeBuilder.getPropsBuilder().getStrokesBuilder(0).setWidth(width);
        }
        shape = shapeBuilder.build();
        renderShape();
        getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateTextBoxBottom(int left, int top, int right) {

    }

    @Override
    public void fakeUpdateTextBoxLeft(int left, int top, int right) {

    }

    @Override
    public void fakeUpdateTextBoxRight(int left, int top, int right) {

    }

    @Override
    public void fakeUpdateTextBoxTop(int left, int top, int right) {

    }

    /**
     * The text effect fill colour is written into the text body's text style, and only the text is
     * rendered again, not the shape.
     */
    @Override
    public void fakeUpdateTextEffectFillColor(int color) {
        // Set the textFill color
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().
                addRgb(Color.red(color)).addRgb(Color.green(color)).addRgb(Color.blue(color));
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    /**
     * Alpha tweak of the text style fill; only the text is rendered again.
     */
    @Override
    public void fakeUpdateTextEffectFillTransparency(float transparency) {
        // Set the textFill Transparency
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder()
                .setAlpha(transparency);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    /**
     * Changes the span over the range directly and keeps the alpha of the colour already there;
     * only red, green and blue come from the new colour.
     */
    @Override
    public void fakeUpdateTextFontColor(int textFontColor, int cursorStart, int cursorEnd) {
        View child = textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;

            int colorWithAlpha = shapeEditText.getFontColorSpan(cursorStart, cursorEnd).getForegroundColor();
            colorWithAlpha = Color.argb(Color.alpha(colorWithAlpha), Color.red(textFontColor), Color.green(textFontColor), Color.blue(textFontColor));

            shapeEditText.getEditableText().setSpan(new ForegroundColorSpan(colorWithAlpha), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return;
    }

    /**
     * A transparency of 0.4 gives alpha 255 - 102 = 153, and the existing colour's red, green and
     * blue are kept.
     */
    @Override
    public void fakeUpdateTextFontColorTransparency(float textFontTransparency, int cursorStart, int cursorEnd) {
        View child = textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;

            int colorWithAlpha = shapeEditText.getFontColorSpan(cursorStart, cursorEnd).getForegroundColor();
            colorWithAlpha = Color.argb(255 - ((int) (textFontTransparency * 255)), Color.red(colorWithAlpha), Color.green(colorWithAlpha), Color.blue(colorWithAlpha));

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorWithAlpha);
            shapeEditText.getEditableText().setSpan(foregroundColorSpan, cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * A null family renders again from the proto, which drops edits made only to spans. An empty
     * or out-of-range selection does nothing. The style name uses the weight and italic of the
     * very first portion. When the typeface is not loaded yet, the listener renders again once it
     * arrives; thumbnails get no listener.
     */
    @Override
    public void fakeUpdateTextFontFace(String fontFamily, int cursorStart, int cursorEnd) {
        if (fontFamily == null) {
            renderText();
            getCanvas().invalidate();
            return;
        }
        if (cursorStart >= cursorEnd) {
            return;
        }

        View child = this.textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;

            int totalLength = shapeEditText.getEditableText().length();
            if (cursorStart >= totalLength || cursorEnd > totalLength) {
                return;
            }

            TextBodyProtos.TextBody textBody = shape.getTextBody();
            Fields.PortionField.FontWeight fontWeight = textBody.getParas(0).getPortions(0).getProps().hasFontweight() ?
                    textBody.getParas(0).getPortions(0).getProps().getFontweight() : null;
            boolean italic = textBody.getParas(0).getPortions(0).getProps().hasItalic() ?
                    textBody.getParas(0).getPortions(0).getProps().getItalic() : false;
            String appendStyle = FontHandler.Companion.getFontNameWithDefaultStyle(fontFamily, fontWeight, italic);
            NewTypeFaceAdded listener = null;
            if (slideType != ShapeApiImpl.SlideType.THUMBNAIL) {
                listener = this::reRender;
            }
            Typeface typeface = TypeFaceStore.getTypeFace(appendStyle, fontFamily, getContext(), listener);
            if (typeface != null) {
                shapeEditText.getEditableText().setSpan(new FontTypefaceSpan(appendStyle, typeface), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                // A new typeface can change line heights, so the container is resized and
                // repositioned.
                textContainer.updateHeight();
                setTransform();
                textContainer.invalidate();
                return;
            } else {
                renderText();
                getCanvas().invalidate();
                return;
            }
        }
    }

    /**
     * Converts points to pixels the same way setPortionProps does, including the NORMAL auto-fit
     * font scale: 18 pt at scale 1 gives (int)23.94 = 23. Invalid ranges return early, and any
     * exception is printed and ignored.
     */
    @Override
    public void fakeUpdateTextFontSize(int textFontSize, int cursorStart, int cursorEnd) {
        if (cursorStart >= cursorEnd) {
            return;
        }

        try {

            View child = this.textContainer.getChildAt(0);
            if (child instanceof ShapeEditText) {
                ShapeEditText shapeEditText = (ShapeEditText) child;

                int totalLength = shapeEditText.getEditableText().length();
                if (cursorStart >= totalLength || cursorEnd > totalLength) {
                    return;
                }

                TextBodyProtos.TextBody textBody = shape.getTextBody();

                float fixedFontScale = 1f;
                if (textBody.getProps().getAutoFit().hasType() &&
                        (textBody.getProps().getAutoFit().getType() == AutoFitProtos.AutoFit.AutoFitType.NORMAL &&
                                textBody.getProps().getAutoFit().hasNormal() && textBody.getProps().getAutoFit().getNormal().hasFontScale())) {
                    fixedFontScale = textBody.getProps().getAutoFit().getNormal().getFontScale();
                }
                textFontSize = (int) (getScale() * 1.33f * fixedFontScale * textFontSize);
                shapeEditText.getEditableText().setSpan(new AbsoluteSizeSpan(textFontSize), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * The highlight is set as a span on the selection; the proto is not changed.
     */
    @Override
    public void fakeUpdateTextHighlightColor(int textHighlightColor, int cursorStart, int cursorEnd) {
        View child = this.textContainer.getChildAt(0);
        if (child instanceof ShapeEditText) {
            ShapeEditText shapeEditText = (ShapeEditText) child;
            shapeEditText.getEditableText().setSpan(new BackgroundColorSpan(textHighlightColor), cursorStart, cursorEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return;
    }

    @Override
    public void fakeUpdateTextIndentBefore(int textIndentBefore, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextIndentSpecial(int textIndentSpecial, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextLineSpace(double textLineSpace, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int textParaSpaceAfter, int cursorStart, int cursorEnd) {
        return;
    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int textParaSpaceBefore, int cursorStart, int cursorEnd) {
        return;
    }

    /**
     * Text shadow angle in degrees, stored in the text style effects, where setTextbodyProps reads
     * it during the text render.
     */
    @Override
    public void fakeUpdateTextShadowAngle(float textShadowAngle) {
        // Set the textShadow angle
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(textShadowAngle);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    /**
     * The text shadow's rgb list is cleared and refilled with the new colour.
     */
    @Override
    public void fakeUpdateTextShadowColor(int color) {

        // Set the textShadow color
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().
                addRgb(Color.red(color)).
                addRgb(Color.green(color)).
                addRgb(Color.blue(color));
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    /**
     * Text shadow distance radius, which setTextbodyProps multiplies by the scale.
     */
    @Override
    public void fakeUpdateTextShadowDistance(float distance) {
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(distance);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    /**
     * Alpha tweak of the text shadow colour, which setTextbodyProps turns into 255 minus alpha
     * times 255.
     */
    @Override
    public void fakeUpdateTextShadowTransparency(float alpha) {
        // Set the textShadow transparency
        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();
        shape.getTextBodyBuilder().getPropsBuilder().getTextStyleBuilder().getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(alpha);
        this.shape = shape.build();
        renderText();
        getCanvas().invalidate();
        return;
    }

    /**
     * Vertical counterpart of fakeUpdateLeft: the view moves to the scale times the new top, plus
     * the part of the view position that does not come from the stored top.
     */
    @Override
    public void fakeUpdateTop(int translateY) {
        float viewTop = (float) getViewPosition().second;
        float shapeTop = shape.getProps().getTransform().getPos().getTop();

        float space = viewTop - (getScale()*shapeTop);
        float distance = (getScale()*translateY) + space;
        this.setTranslationY(distance);
        this.invalidate();
    }

    /**
     * Widths below 200 are ignored for YouTube embeds. With the aspect lock the height follows:
     * 400 by 200 widened to 300 gets a height of 150, which a YouTube embed would refuse.
     */
    @Override
    public void fakeUpdateWidth(float translateX) {
        if (translateX < 200 && isYoutubeEmbed()) {
            return;
        }

        ShapeProtos.Shape.Builder shape = this.shape.toBuilder();

        if (this.shape.getNvOProps().hasNvODProps() && this.shape.getNvOProps().getNvODProps().hasLocks() && this.shape.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {

            float aspectRatio = shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getWidth() / shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getHeight();
            float targetHeight = translateX / aspectRatio;

            if (targetHeight < 200 && isYoutubeEmbed()) {
                return;
            } else {
                shape.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(targetHeight);
            }
        }

        if (this.shape.getNvOProps().hasNvProps() &&
                this.shape.getNvOProps().getNvProps().hasEmbed() &&
                this.shape.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
            float embedAspectRatio = shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getWidth() / shape.getPropsBuilder().getTransformBuilder().getDimBuilder().getHeight();
            shape.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(translateX / embedAspectRatio);
        }

        shape.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(translateX);

        this.shape = shape.build();
        renderShape();

    }

    /**
     * Gets the first child of the capsule, the canvas in which the shape is drawn.
     *
     * @return the canvas, or null when the capsule has no children
     */
    public View getCanvas() {
        if (shapeCapsule != null && shapeCapsule.getChildCount() > 0) {
            return shapeCapsule.getChildAt(0);
        }
        return null;
    }

    public List<Float[]> getConnectors() {
        return pathInfo.getConnectors();
    }

    public ArrayList<Paint> getFillColor() {
        return shapeDrawingLayer.getFillPaints();
    }

    @Override
    public Boolean getFlipH() {
        return shape.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return shape.getProps().getTransform().getFlipv();
    }

    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return shape.getProps().getGeom();
    }

    public ArrayList<PointF> getHandles() {
        return pathInfo.getHandles();
    }

    public Float getMirrorViewTranslationY() {
        return mirrorView.getTranslationY();
    }

    public ArrayList<Float> getModifiers() {
        return pathInfo.getModifiers();
    }

    @Override
    public String getObjectName() {
        return shape.getNvOProps().getNvDProps().getName();
    }

    @Override
    public PropertiesProtos.Properties getProps() {
        return shape.getProps();
    }

    @Override
    public Float getReflectionAlpha() {
        return shape.getProps().getEffects().getReflection().getAlpha().getSt();
    }

    @Override
    public Float getReflectionDistance() {
        return shape.getProps().getEffects().getReflection().getDistance().getRadius();
    }

    @Override
    public Float getReflectionPosition() {
        return shape.getProps().getEffects().getReflection().getPos().getEnd();
    }

    /**
     * Sum of the distance radius and the end position in percent: radius 5 and end 0.9 give 95.
     * Without a reflection it is 0.
     */
    @Override
    public Float getReflectionSize() {
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasReflection()) {
            float position = shape.getProps().getEffects().getReflection().getPos().getEnd() * 100;
            return shape.getProps().getEffects().getReflection().getDistance().getRadius() + position;
        }
        return 0f;
    }

    /**
     * Gets the rect with the shape bounds.
     *
     * Inside a chart this is the bounds of the shape path; when the shape has text or a mirror view
     * this is the whole view; otherwise it is the bounds of the shape canvas.
     *
     * @return the rect
     */
    public RectF getRenderedShapeRect() {

        if (getParent() instanceof ChartView) {
            return getRenderedShapeRectWithPath();
        } else if (textContainer != null && TextBodyUtils.INSTANCE.getTextLength(shape.getTextBody()) != 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        } else {
            ShapeCanvas shapeCanvas = (ShapeCanvas) getCanvas();

            RectF rectFromPath = new RectF(shapeCanvas.getX(), shapeCanvas.getY(), shapeCanvas.getX() + shapeCanvas.getWidth(),
                    shapeCanvas.getY() + shapeCanvas.getHeight());

            // An inner shadow moves the reported rect's left and top by the shadow offset.
            if (shape.getProps().getEffects().hasShadow() &&
                    shape.getProps().getEffects().getShadow().getType() == Fields.EffectsField.ShadowType.INNER) {
                Translation translation = getShadowTranslation();
                rectFromPath.left += translation.left;
                rectFromPath.top += translation.top;
            }

            if(mirrorView != null) {
                return new RectF(0,0, getWidth(), getHeight());
            }

            return rectFromPath;

        }
    }

    @Override
    public int getRotationValue() {
        return 0;
    }

    /**
     * Returns the default instance when the shape has only a shadow list or no shadow at all.
     */
    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        if (hasShadow()) {
            return shape.getProps().getEffects().getShadow();
        }
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    @Override
    public Float getShadowAngle() {
        return shape.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    /**
     * A copy, so callers cannot move the shadow layer's frame.
     */
    public RectF getShadowDrawingLayerFrame() {
        return new RectF(shadowDrawingLayer.getFrame());
    }

    @Override
    public Float getShadowRadius() {
        return shape.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    /**
     * Gets the shadow offset, from its distance and angle, scaled to the current scale.
     *
     * @return the translation of the shadow
     */
    public Translation getShadowTranslation() {
        // Polar to cartesian at the current scale: radius 10 at 90 degrees and scale 1 gives about
        // (0, 10). A missing radius or angle counts as 0.
        Translation translation = new Translation(0f, 0f);
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasShadow()
                && shape.getProps().getEffects().getShadow().hasDistance()) {
            EffectsProtos.Effects.Distance distance = shape.getProps().getEffects().getShadow().getDistance();
            float radius = distance.hasRadius() ? distance.getRadius() : 0f;
            float angle = distance.hasAngle() ? (float) Math.toRadians(distance.getAngle()) : 0f;
            translation.left = getScale() * (float) (Math.cos(angle) * radius);
            translation.top = getScale() * (float) (Math.sin(angle) * radius);
        }
        return translation;
    }

    public ShapeProtos.Shape getShape() {
        return shape;
    }

    @Override
    public ShapeCanvas getShapeCanvas() {
        return (ShapeCanvas) getCanvas();
    }

    /**
     * Gets copies of the paths and paints used to draw the shape and its shadow.
     *
     * @return the drawing data
     */
    @Override
    public ShapeDrawingData getShapeDrawingData() {
        // Paths come from pathInfo, before flips, rotation and the move to the origin, while
        // paints come from the layers. Everything is copied, so callers can change the result
        // without affecting the drawing.
        ArrayList<Path> fillPaths = new ArrayList<>();
        for (int index = 0; index < pathInfo.getFillPaths().size(); index++) {
            fillPaths.add(new Path((Path) pathInfo.getFillPaths().get(index)));
        }
        ArrayList<Paint> fillPaints = new ArrayList<>();
        if (shapeDrawingLayer != null && shapeDrawingLayer.getFillPaints() != null) {
            for (int index = 0; index < shapeDrawingLayer.getFillPaints().size(); index++) {
                fillPaints.add(new Paint(shapeDrawingLayer.getFillPaints().get(index)));
            }
        }
        ArrayList<Path> strokePaths = new ArrayList<>();
        for (int index = 0; index < pathInfo.getStrokePaths().size(); index++) {
            strokePaths.add(new Path((Path) pathInfo.getStrokePaths().get(index)));
        }
        ArrayList<Paint> strokePaints = new ArrayList<>();
        if (shapeDrawingLayer != null && shapeDrawingLayer.getStrokePaints() != null) {
            for (int index = 0; index < shapeDrawingLayer.getStrokePaints().size(); index++) {
                strokePaints.add(new Paint(shapeDrawingLayer.getStrokePaints().get(index)));
            }
        }
        ArrayList<Paint> shadowFillPaints = new ArrayList<>();
        ArrayList<Paint> shadowStrokePaints = new ArrayList<>();
        if (shadowDrawingLayer != null) {
            if (shadowDrawingLayer.getFillPaints() != null) {
                for (Paint paint : shadowDrawingLayer.getFillPaints()) {
                    shadowFillPaints.add(new Paint(paint));
                }
            }
            if (shadowDrawingLayer.getStrokePaints() != null) {
                for (Paint paint : shadowDrawingLayer.getStrokePaints()) {
                    shadowStrokePaints.add(new Paint(paint));
                }
            }
        }
        // For a FRAME picture fill, the picture data carries the frame insets, or default offsets
        // when the fill sets none.
        if (shape.getProps().hasFill() && shape.getProps().getFill().getType() == Fields.FillField.FillType.PICT
                && shape.getProps().getFill().getPict().getType().getType()
                .equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME)) {
            OffsetProtos.Offset frame = shape.getProps().getFill().getPict().getType().hasFrame()
                    ? shape.getProps().getFill().getPict().getType().getFrame()
                    : OffsetProtos.Offset.getDefaultInstance();
            return new ShapeDrawingData(fillPaths, fillPaints, strokePaths, strokePaints, shadowFillPaints, shadowStrokePaints,
                    new PictureData(null, null, null, frame, true),
                    new ViewTransform(viewPosition,
                            new Pair<Float, Float>(Float.valueOf(getLayoutParams().width), Float.valueOf(getLayoutParams().height))));
        }
        OffsetProtos.Offset defaultOffset = OffsetProtos.Offset.getDefaultInstance();
        return new ShapeDrawingData(fillPaths, fillPaints, strokePaths, strokePaints, shadowFillPaints, shadowStrokePaints,
                new PictureData(null, null, null, defaultOffset, true),
                new ViewTransform(viewPosition,
                        new Pair<Float, Float>(Float.valueOf(getLayoutParams().width), Float.valueOf(getLayoutParams().height))));
    }

    @Override
    public float getShapeHeight() {
        return shape.getProps().getTransform().getDim().getHeight();
    }

    /**
     * Gets the Id of the rendered shape
     *
     * @return The Id
     */
    @Override
    public String getShapeId() {
        return shape.getNvOProps().getNvDProps().getId();
    }

    @Override
    public float getShapeLeft() {
        return shape.getProps().getTransform().getPos().getLeft();
    }

    public Pair<Float, Float> getShapePadding() {
        return shapeDrawingLayer.getPadding();
    }

    /**
     * rotAngle first, then rotate, then 0.
     */
    @Override
    public float getShapeRotation() {
        if (shape.getProps().getTransform().hasRotAngle()) {
            return shape.getProps().getTransform().getRotAngle();
        } else if (shape.getProps().getTransform().hasRotate()) {
            return shape.getProps().getTransform().getRotate();
        }
        return 0;
    }

    @Override
    public float getShapeTop() {
        return shape.getProps().getTransform().getPos().getTop();
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.SHAPE;
    }

    @Override
    public float getShapeWidth() {
        return shape.getProps().getTransform().getDim().getWidth();
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        return shape.getProps().getStroke();
    }

    /**
     * 0 unless there is a single stroke whose fill type is not NONE.
     */
    @Override
    public Float getStrokeWidth() {
        if (shape.getProps().hasStroke()
                && shape.getProps().getStroke().getFill().getType() != Fields.FillField.FillType.NONE) {
            return shape.getProps().getStroke().getWidth();
        }
        return 0f;
    }

    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return shape.getTextBody();
    }

    /**
     * Helps in getting the UI Elements involved in rendering the text
     */
    public TextContainer getTextContainer() {
        return textContainer;
    }

    /**
     * Gets the bound which denotes the region of text canvas which is not
     * covered by text.
     *
     * @return textContainerBound
     */
    public RectF getTextContainerBound() {
        return new RectF(textContainerBound);
    }

    /**
     * Gets the top left of the text box of the shape path.
     */
    public Pair<Float, Float> getTextContainerTranslation() {
        return new Pair<>(pathInfo.getTextBox().left, pathInfo.getTextBox().top);
    }

    /**
     * Helps to find the text rotation
     */
    public float getTextRotation() {
        return TextBodyUtils.getTextRotation(this.shape);
    }

    /**
     * Returns the view position of the rendered shape (or the capsule) wrt the parent
     * layout. This is usefull when the shape is within a group and you want to calculate the bounds
     * of the shape within the group.
     */
    public Pair<Float, Float> getViewPosition() {
        PositionProtos.Position pos = shape.getProps().getTransform().getPos();
        return getViewPositionBasedOnTransform(pos.getLeft(), pos.getTop());
    }

    /**
     * This method returns the position of the view but based on the given transform
     * position instead of what is present in the {@link ShapeProtos.Shape}
     *
     * @param translateX x translation in pts
     * @param translateY y translation in pts
     * @return the viewPosition as a {@link Pair}
     */
    public Pair<Float, Float> getViewPositionBasedOnTransform(float translateX, float translateY) {
        // Example: padding (5, 5), scale 2, translateX 10 and capsule padding 3 give x = 5 + 20 -
        // 3 = 22.
        Pair<Float, Float> shapePadding = shapeDrawingLayer.getPadding();
        Float x = shapePadding.first + (getScale() * translateX) - shapeCapsule.getPaddingX();
        Float y = shapePadding.second + (getScale() * translateY) - shapeCapsule.getPaddingY();
        return new Pair<>(x, y);
    }

    /**
     * Checks if the rendered shape has an embed.
     *
     * @return true if has an embed
     */
    @Override
    public Boolean hasEmbed() {
        return this.shape.getNvOProps().getNvProps().hasEmbed();
    }

    @Override
    public Boolean hasReflection() {
        if (shape.getProps().hasEffects()) {
            return shape.getProps().getEffects().hasReflection();
        }
        return false;
    }

    /**
     * Only the single shadow field counts here, not the shadows list.
     */
    @Override
    public boolean hasShadow() {
        if (shape.getProps().hasEffects()) {
            return shape.getProps().getEffects().hasShadow();
        }
        return false;
    }

    /**
     * Indices are shifted down by one, so (3, 7) highlights characters 2 to 6. Equal indices
     * remove the highlight instead.
     */
    public void highlightText(int textStartIndex, int textEndIndex) {
        if (textStartIndex == textEndIndex) {
            textContainer.removeHighlights();
        } else {
            textContainer.addHighlight(textStartIndex - 1, textEndIndex - 1);
        }
    }

    /**
     * && binds tighter than ||, so this is true for a no-aspect-change lock, or for any embed with
     * a media object.
     */
    @Override
    public boolean isAspectRatioMaintained() {
        return shape.getNvOProps().getNvODProps().hasLocks() &&
                shape.getNvOProps().getNvODProps().getLocks().hasNoAspectChange() &&
                shape.getNvOProps().getNvODProps().getLocks().getNoAspectChange() || (shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasMediaObject());
    }

    public Boolean isEmptyPlaceholder() {
        return shape.getNvOProps().getNvProps().hasPlaceHolder() && TextBodyUtils.INSTANCE.convertToString(shape.getTextBody()).length() == 0;
    }

    /**
     * && binds tighter than ||: the player is playing now, or it is set to play and has not
     * reached the end.
     */
    public Boolean isPlaying() {
        return player != null && (player.isPlaying() || player.getPlaybackState() != Player.STATE_ENDED && player.getPlayWhenReady());
    }

    @Override
    public boolean isShapeLocked() {
        return shape.getNvOProps().getNvODProps().getLocks().getNoModify();
    }

    @Override
    public boolean isStreamObject() {
        return shape.hasNvOProps() && shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasType() && shape.getNvOProps().getNvProps().getEmbed().getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.STREAM;
    }

    /**
     * Hit test with a touch radius divided by the zoom, so the touch area keeps its size on
     * screen: 20 at zoom 2 becomes 10. Text counts when it or its hint is non-empty; the fill
     * counts when it is drawn and the shape is not a slideshow placeholder; the stroke counts
     * through the outline its first paint produces.
     */
    @Override
    public Boolean isTouchOnShapePath(float touchX, float touchY) {
        boolean isTextTouched = false;
        boolean isShapeTouched = false;
        boolean isStrokeTouched;
        float zoom = iTalkToZoomView != null ? iTalkToZoomView.getZoomScale() : 1;
        float scaledRadiusTouch = radiusTouch / zoom;
        if (textContainer != null) {
            ShapeEditText editText = TextContainer.editTextOf(textContainer);
            int activeLength = editText.getText().length();
            int defaultLength = editText.getHint() != null ? editText.getHint().length() : 0;
            if (activeLength > 0 || defaultLength > 0) {
                // The edit text's own rect, placed by its screen offset from this view divided by
                // the zoom, and rotated by the shape rotation plus the text rotation.
                Region r = new Region(0, 0, editText.getWidth(), editText.getHeight());
                Path preCanvasTransformedPath = r.getBoundaryPath();
                int[] parent = {0, 0};
                this.getLocationOnScreen(parent);
                int[] child = {0, 0};
                editText.getLocationOnScreen(child);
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
        // The fill path is tested only when a fill path exists, the fill type (the first of the
        // fills, as drawn, else the fill) is not NONE, and the shape is not a placeholder in a
        // slideshow, where an empty placeholder must not catch touches.
        if (shapeDrawingLayer.hasFillPaths() && !((shape.getProps().getFillsList().isEmpty() ? shape.getProps().getFill() : shape.getProps().getFills(0)).getType() == Fields.FillField.FillType.NONE) && !(shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasPlaceHolder() && slideType == ShapeApiImpl.SlideType.SLIDESHOW)) {
            Path fillPath = new Path(shapeDrawingLayer.getFillPaths().get(0));
            // The canvas is centred in this view, so the fill path is shifted by half the size
            // difference. With a reflection the vertical shift is 0, because the extra height lies
            // below the shape.
            float transformX = (getWidth() - paddings.first) / 2.0F;
            float transformY = (getHeight() - paddings.second) / 2.0F;
            isShapeTouched = ShapeUtil.isFillPathTouched(touchX, touchY, scaledRadiusTouch, fillPath, transformX, effects != null && effects.hasReflection() ? 0F : transformY);
        }
        if (shapeDrawingLayer.hasStrokePaths()) {
            Path originalPath = new Path();
            Path strokePath = shapeDrawingLayer.getStrokePaths().get(0);
            if (shapeDrawingLayer.hasStrokePaints()) {
                // Paint.getFillPath turns the stroke's centre line into its stroked outline, so
                // the test covers the stroke's full width. Without a stroke paint the outline
                // stays empty.
                shapeDrawingLayer.getStrokePaints().get(0).getFillPath(strokePath, originalPath);
            }
            RectF rectF = new RectF();
            originalPath.computeBounds(rectF, true);
            // Centring shifts are used only without shadow and reflection; otherwise the outline
            // is tested unshifted.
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

    /**
     * True only for embed objects whose URL's main domain is one of the two YouTube domains.
     */
    public boolean isYoutubeEmbed() {
        return shape.getNvOProps().getNvProps().hasEmbed() &&
                shape.getNvOProps().getNvProps().getEmbed().hasEmbedObject() &&
                shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().hasUrl() &&
                shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().hasDomain() &&
                shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().getDomain().hasMain() &&
                (shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().getDomain().getMain() == URLProtos.URL.DomainName.AllowedDomains.YOUTUBE_COM ||
                        shape.getNvOProps().getNvProps().getEmbed().getEmbedObject().getUrl().getDomain().getMain() == URLProtos.URL.DomainName.AllowedDomains.YOUTU_BE);
    }

    /**
     * The adapter is set on the main thread through a posted runnable, and it gets the canvas
     * width for laying out the feed items.
     */
    @Override
    public void loadFeeds(@NotNull ArrayList<FeedDataObject> feedDataList) {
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

    /**
     * Stops showing live frames: hides the player view, clears the live data value, removes this
     * owner's observers, drops the reference, and then puts the default live-cast picture back.
     */
    public void makePlayerViewInvisible(LifecycleOwner lifecycleOwner) {
        if (playerView != null) {
            playerView.setVisibility(View.INVISIBLE);
        }

        if (liveData != null) {
            liveData.setValue(null);
            if (liveData.hasObservers()) {
                try {
                    liveData.removeObservers(lifecycleOwner);

                } catch (Exception e) {

                }

            }
            liveData = null;

        }
        setDefaultImageLiveCast();
    }

    /**
     * Shows an existing player view, or builds one from the audio embed. For stream objects it
     * also hides the cast label and observes the frames for the given owner.
     */
    public void makePlayerViewVisible(LifecycleOwner lifecycleOwner, MutableLiveData<Bitmap> liveData) {
        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
            playerView.bringToFront();
        } else {
            renderAudioEmbed();
        }
        if (isStreamObject()) {
            this.liveData = liveData;
            Observer<Bitmap> observer = new Observer<Bitmap>() {
                @Override
                public void onChanged(Bitmap bitmap) {
                    updateLiveCastBitmap(bitmap);

                }
            };
            TextView liveCastText = (TextView) findViewWithTag("liveCastText");
            if (liveCastText != null) {
                liveCastText.setVisibility(INVISIBLE);

            }

            liveData.observe(lifecycleOwner, observer);
        }
    }

    /**
     * Binds the current player to the player view again and resumes auto-fit listening, which
     * detaching had disposed.
     */
    @Override
    public void onAttachedToWindow() {
        if (playerView != null) {
            playerView.setExoPlayer(player);
        }
        subscribeAutoFitListener();
        super.onAttachedToWindow();

    }

    /**
     * For a TEXTURE picture, the raw URL is tried as an external image; any other picture shows
     * the error drawable as a bitmap.
     */
    @Override
    public void onBitmapFetchFailed(Drawable errorDrawable) {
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

    /**
     * The loading drawable is laid out like the picture until the real bitmap arrives.
     */
    @Override
    public void onBitmapFetchInitiated(Drawable drawable) {
        updatePlaceHolder(ImageUtils.drawable2Bitmap(drawable));
        super.onBitmapFetchInitiated(drawable);
    }

    /**
     * Acts only for a single PICT fill field. The canvases inside the capsule are invalidated so
     * the new paints are drawn.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {

        if ((shape.getProps().hasFill() && shape.getProps().getFill().hasType() && shape.getProps().getFill().getType().equals(Fields.FillField.FillType.PICT))) {
            updateBitmapPaint(bitmap);
            CapsuleView capsuleView = findViewWithTag("CapsuleView");
            for (int i = 0; i < capsuleView.getChildCount(); i++) {
                View view = capsuleView.getChildAt(i);
                if (view instanceof ShapeCanvas)
                    view.invalidate();
            }
            super.onBitmapLoaded(bitmap);
        }

    }

    /**
     * Disposing stops auto-fit reports while detached; subscribeAutoFitListener replaces the
     * disposed composite when it subscribes again.
     */
    @Override
    public void onDetachedFromWindow() {
        subscriptionwithviews.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Besides pausing the player, a video embed's web view is handed an empty URL through
     * WebViewAuthenticator.loadUrl.
     */
    public void pausePlayer() {

        if (player != null) {
            player.pause();
            player.setPlayWhenReady(false);
        }
        if (shape.hasNvOProps() && shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && webView != null && EmbedUtil.isVideoEmbed(shape.getNvOProps().getNvProps().getEmbed()))
            WebViewAuthenticator.loadUrl(webView, "");

    }

    /**
     * For stream objects the flag only switches the live view on or off, and it is returned. For
     * other media it becomes previewAudio: true builds a missing player, then in the editor
     * toggles between pause and play, and elsewhere starts playback; false releases the player.
     * The result says whether playback was started.
     */
    public boolean previewAudio(Boolean isStreamObject, LifecycleOwner lifecycleOwner, MutableLiveData<Bitmap> liveData) {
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
            // A missing player or player view is created first; if renderAudioEmbed cannot set both,
            // nothing is played.
            if (player == null || playerView == null) {
                renderAudioEmbed();
            }
            if (player == null || playerView == null) {
                return false;
            }
            playerView.setVisibility(View.VISIBLE);
            playerView.bringToFront();
            if ((player.isPlaying() || player.getPlayWhenReady()) && slideType == ShapeApiImpl.SlideType.EDITOR) {
                pausePlayer();
            } else {
                player.setPlayWhenReady(true);
                player.play();
                isPlaying = true;
            }
        } else {
            releasePlayer();
        }
        return isPlaying;
    }

    /**
     * Loads the embed URL when nothing is loaded yet, when a reload is asked for, or for a video.
     * For a video whose finished URL contains autoplay=1, the page is told to play once loading
     * ends.
     */
    public void previewEmbed(boolean isReload) {
        NonVisualPropsProtos.NonVisualProps.EmbedFile embedFile = shape.getNvOProps().getNvProps().getEmbed();
        String embedURL = EmbedUtil.getembedURL(embedFile);
        if (embedURL != null) {
            if (webView != null) {
                if (webView.getUrl() == null || isReload || EmbedUtil.isVideoEmbed(embedFile)) {
                    WebViewAuthenticator.loadUrl(webView, embedURL);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            if (EmbedUtil.isVideoEmbed(embedFile) && url.contains("autoplay=1")) {
                                playYoutubeVideo(getWebView(ShapeView.this));

                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Called when a requested font arrives; renders everything again, text included, so the new
     * typeface is used.
     */
    @Override
    public void reRender() {
        render(true);
    }

    /**
     * Rewinds, then drops both player references, then releases the player in MediaPlayerUtil by
     * media id. pausePlayer runs after the player is null, so it only resets a video embed's web
     * view.
     */
    public void releasePlayer() {

        if (player != null) {
            player.seekTo(0);
            playerView.removeAllCallbacks();
            if (slideType == ShapeApiImpl.SlideType.EDITOR) {
                playerView.setVisibility(View.INVISIBLE);
            }
            player = null;
            playerView = null;
        }
        pausePlayer();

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

    /**
     * Rebuilds the whole shape. Path info feeds the shape layer, the shape layer feeds the shadow
     * layer, both feed the drawing data, and setPaints needs the drawing data for picture frames.
     * The capsule must exist before the text and the reflection are added, and setTransform runs
     * last to size and place everything.
     */
    public void render(boolean shouldRenderText) {

        // Reflection and GIF views from the last render are removed; later steps add them back
        // when the shape still needs them.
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
        if (getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR)
            setImagePlaceholder();

        hideAndUnHideView();
        // The background shape never shows its text.
        if (shape.getNvOProps().getNvDProps().getId().contains(Constants.getBgShapeId())) {
            textContainer.setVisibility(GONE);
        }

        setTranslationDueToGroupShapeParent();
        // A media embed whose player is active brings its controls back above the rebuilt
        // children.
        if (playerView != null && shape.hasNvOProps() && shape.getNvOProps().hasNvProps() && shape.getNvOProps().getNvProps().hasEmbed() && shape.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
            boolean playerActive = mediaPlayerUtil.isPlayerActive(shape.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
            if (playerActive)
                playerView.bringToFront();
        }
        updateLiveCastText();

        // Stream objects are rendered but not shown.
        if (isStreamObject()) {
            setVisibility(GONE);

        }
    }

    /**
     * Leaves the text as it is; the fake updates use this because they change only shape
     * properties.
     */
    public void renderShape() {
        render(false);
    }

    /**
     * Embeds never take text focus.
     */
    public void requestTextFocus(EditTextActionListener listener, int position) {
        if (!(shape.getNvOProps().getNvProps().hasEmbed())) {
            textContainer.requestTextFocus(listener, position, this);
        }

    }

    /**
     * Lets the next tap on the embed select the shape again, and reloads a web view tagged
     * embedWebView.
     */
    public void resetEmbedVariables() {
        isEmbedShapeSelected = false;
        WebView webView = findViewWithTag("embedWebView");
        if (webView != null)
            webView.reload();
    }

    /**
     * seekTo(0, duration) jumps to that position, in milliseconds, in the first media item. It
     * needs a player and view from an earlier audio render.
     */
    public void seekAudio(Long duration) {
        playerView.setVisibility(View.VISIBLE);
        playerView.bringToFront();
        player.seekTo(0, duration);
        player.prepare();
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

    /**
     * Editor only. Non-empty text removes the content placeholder layout. A PICT placeholder gets
     * a centred icon of at most 50 by 50, shrunk to the shape size, so a 30-wide shape gets a
     * 30-wide icon. A CONTENT placeholder without an embed gets a layout of at most 100 by 100,
     * with the image at weight 1 of 2, that is, half its width. Clicks report the placeholder type
     * and the shape id.
     */
    public void setImagePlaceholder() {

        if (shape.hasTextBody() && TextBodyUtils.INSTANCE.getTextLength(shape.getTextBody()) != 0) {

            View search_layout = findViewWithTag("placeholder_layout");
            if (search_layout != null) {
                removeView(search_layout);
            }

        } else if (shape.getNvOProps().getNvProps().hasPlaceHolder()) {
            PlaceHolderProtos.PlaceHolder placeHolder = shape.getNvOProps().getNvProps().getPlaceHolder();
            if (placeHolder.getType().equals(Fields.ShapeField.PlaceHolderType.PICT)) {
                ImageView iv = findViewWithTag(ShapeTouchListener.PlaceHolderType.IMAGE);
                boolean isNewIcon = iv == null;
                if (isNewIcon) {
                    iv = new ImageView(this.getContext());
                }
                iv.setTag(ShapeTouchListener.PlaceHolderType.IMAGE);
                iv.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.placeholder_image));
                int iconWidth = 50 > (int) getShapeWidth() ? (int) getShapeWidth() : 50;
                int iconHeight = 50 > (int) getShapeHeight() ? (int) getShapeHeight() : 50;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconWidth, iconHeight);
                lp.gravity = Gravity.CENTER;
                iv.setLayoutParams(lp);
                if (isNewIcon) {
                    this.addView(iv);
                }
                iv.setOnClickListener(v -> {
                    getShapeTouchListener().sendPlaceHolderClickEvent((ShapeTouchListener.PlaceHolderType) v.getTag(), getShapeId());
                });
            }
            if (placeHolder.getType().equals(Fields.ShapeField.PlaceHolderType.CONTENT)) {

                if (!shape.getNvOProps().getNvProps().hasEmbed()) {
                    int minWidth = 100;
                    int minHeight = 100;
                    int iconWidth = minWidth > (int) getShapeWidth() ? (int) getShapeWidth() : minWidth;
                    int iconHeight = minHeight > (int) getShapeHeight() ? (int) getShapeHeight() : minHeight;
                    LinearLayout search_layout = findViewWithTag("placeholder_layout");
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
                        iv.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.placeholder_image));
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        lpImage.weight = (float) 1;

                        iv.setLayoutParams(lpImage);
                        insider_search_box.addView(iv);

                        iv.setOnClickListener(v -> {
                            getShapeTouchListener().sendPlaceHolderClickEvent((ShapeTouchListener.PlaceHolderType) v.getTag(), getShapeId());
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

    /**
     * <p>
     * Sets the shape and updates the text body; the auto-fit listener is subscribed again
     * when auto-fit gets enabled or disabled.
     * </p>
     *
     * @param shape: the new shape
     */
    public void setShape(ShapeProtos.Shape shape) {
        boolean isAutoFitEnabled = false;
        boolean wasAutoFitEnabled = false;
        ShapeProtos.Shape oldShape = this.shape;
        this.shape = shape;

        // Only the text body is handed over; nothing is rendered here.
        this.textContainer.updateTextBody(shape.getTextBody());
        if (shape.hasTextBody() && shape.getTextBody().hasProps() && shape.getTextBody().getProps().hasAutoFit()) {
            AutoFitProtos.AutoFit autoFit = shape.getTextBody().getProps().getAutoFit();
            isAutoFitEnabled = autoFit.hasType() && autoFit.getType() != AutoFitProtos.AutoFit.AutoFitType.NONE;
        }
        if (oldShape.hasTextBody() && oldShape.getTextBody().hasProps() && oldShape.getTextBody().getProps().hasAutoFit()) {
            AutoFitProtos.AutoFit autoFit = oldShape.getTextBody().getProps().getAutoFit();
            wasAutoFitEnabled = autoFit.hasType() && autoFit.getType() != AutoFitProtos.AutoFit.AutoFitType.NONE;
        }
        if (isAutoFitEnabled != wasAutoFitEnabled) {
            subscribeAutoFitListener();
        }
    }

    public void setTextContainer(TextContainer textContainer) {
        this.textContainer = textContainer;
    }

    /**
     * Aligns the text container to the text box, sizes the capsule and this view to cover canvas
     * and text, makes room for a reflection, and moves the view to its position. It reads
     * pathInfo, drawingData and the container's layout size, so it must run after they are set.
     */
    public void setTransform() {
        if (shapeCapsule != null) {
            View childView = shapeCapsule.getChildAt(0);
            ViewGroup.LayoutParams canvasParams = childView.getLayoutParams();

            if (textContainer == null) {
                // Without a text container the capsule takes the bounds of the canvas
                shapeCapsule.setLayoutParams(canvasParams);
            } else {
                TransformProtos.Transform transform = shape.getProps().getTransform();
                float textRotation = getTextRotation();
                // rotAngle is used when present, otherwise rotate
                int rotation = transform.hasRotAngle() ? (int) transform.getRotAngle() : transform.getRotate();
                textContainer.setRotation(rotation + textRotation);

                ViewGroup.LayoutParams containerParams = textContainer.getLayoutParams();
                Matrix containerTransformMatrix = new Matrix();

                RectF pathRectF = pathInfo.getTextBox();

                float containerLayoutCenterX = containerParams.width / 2f;
                float containerLayoutCenterY = containerParams.height / 2f;

                VerticalAlignTypeProtos.VerticalAlignType verticalAlignType = textContainer.getVerticalAlignType();
                MarginProtos.Margin margin = textContainer.getConsolidatedMargin();

                float[] pt2 = new float[2];
                float[] pt1 = new float[2];
                // Rotates about the container's centre, the same pivot the view uses for
                // setRotation.
                containerTransformMatrix.postRotate(rotation + textRotation, containerLayoutCenterX, containerLayoutCenterY);

                // Each alignment pairs an anchor on the container, pt1, with the matching point on
                // the text box, pt2: top-left for TOP, centre for MIDDLE and bottom-left for
                // BOTTOM. Flips pick the opposite edge, and text rotated by 90 or 270 degrees
                // picks edges across the box.
                switch (verticalAlignType) {
                    case TOP:
                        // Only a negative top margin moves the text, and it moves it up by that
                        // amount.
                        float topSpaceValue = 0f;
                        if (margin.getTop() < 0) {
                            topSpaceValue = margin.getTop();
                        }
                        pt1[0] = 0;
                        pt1[1] = 0;
                        if (shape.getProps().getTransform().getFlipv()) {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[1] = pathRectF.bottom;
                                    break;
                                case 270:
                                    pt2[1] = pathRectF.top;
                                    break;
                                default:
                                    pt2[1] = pathRectF.bottom + topSpaceValue;
                                    break;
                            }
                        } else {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[1] = pathRectF.top;
                                    break;
                                case 270:
                                    pt2[1] = pathRectF.bottom;
                                    break;
                                default:
                                    pt2[1] = pathRectF.top + topSpaceValue;
                                    break;
                            }
                        }

                        if (shape.getProps().getTransform().getFliph()) {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[0] = pathRectF.left - topSpaceValue;
                                    break;
                                case 270:
                                    pt2[0] = pathRectF.right + topSpaceValue;
                                    break;
                                default:
                                    pt2[0] = pathRectF.right;
                                    break;
                            }
                        } else {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[0] = pathRectF.right - topSpaceValue;
                                    break;
                                case 270:
                                    pt2[0] = pathRectF.left + topSpaceValue;
                                    break;
                                default:
                                    pt2[0] = pathRectF.left;
                                    break;
                            }
                        }
                        break;
                    case MIDDLE:
                        float middleSpaceValue = margin.getTop() / 2;
                        pt1[0] = containerParams.width / 2f;
                        pt1[1] = containerParams.height / 2f;
                        if (shape.getProps().getTransform().getFlipv()) {
                            switch ((int) textRotation) {
                                case 90:
                                case 270:
                                    pt2[1] = pathRectF.bottom - pathRectF.height() / 2;
                                    break;
                                default:
                                    pt2[1] = pathRectF.bottom - pathRectF.height() / 2 - middleSpaceValue;
                                    break;
                            }
                        } else {
                            switch ((int) textRotation) {
                                case 90:
                                case 270:
                                    pt2[1] = pathRectF.top + pathRectF.height() / 2;
                                    break;
                                default:
                                    pt2[1] = pathRectF.top + pathRectF.height() / 2 + middleSpaceValue;
                                    break;
                            }
                        }
                        if (shape.getProps().getTransform().getFliph()) {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[0] = pathRectF.left + pathRectF.width() / 2 + middleSpaceValue;
                                    break;
                                case 270:
                                    pt2[0] = pathRectF.left + pathRectF.width() / 2 - middleSpaceValue;
                                    break;
                                default:
                                    pt2[0] = pathRectF.right - pathRectF.width() / 2;
                                    break;
                            }
                        } else {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[0] = pathRectF.left + pathRectF.width() / 2 - middleSpaceValue;
                                    break;
                                case 270:
                                    pt2[0] = pathRectF.left + pathRectF.width() / 2 + middleSpaceValue;
                                    break;
                                default:
                                    pt2[0] = pathRectF.left + pathRectF.width() / 2;
                                    break;
                            }
                        }
                        break;
                    case BOTTOM:
                        // A negative bottom margin becomes a positive extra distance downward.
                        float bottomSpace = 0f;
                        if (margin.getBottom() < 0) {
                            bottomSpace = Math.abs(margin.getBottom());
                        }
                        pt1[0] = 0;
                        pt1[1] = containerParams.height;
                        if (shape.getProps().getTransform().getFlipv()) {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[1] = pathRectF.bottom;
                                    break;
                                case 270:
                                    pt2[1] = pathRectF.top;
                                    break;
                                default:
                                    pt2[1] = pathRectF.top + bottomSpace;
                                    break;
                            }
                        } else {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[1] = pathRectF.top;
                                    break;
                                case 270:
                                    pt2[1] = pathRectF.bottom;
                                    break;
                                default:
                                    pt2[1] = pathRectF.bottom + bottomSpace;
                                    break;
                            }
                        }
                        if (shape.getProps().getTransform().getFliph()) {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[0] = pathRectF.right - bottomSpace;
                                    break;
                                case 270:
                                    pt2[0] = pathRectF.left + bottomSpace;
                                    break;
                                default:
                                    pt2[0] = pathRectF.right;
                                    break;
                            }
                        } else {
                            switch ((int) textRotation) {
                                case 90:
                                    pt2[0] = pathRectF.left - bottomSpace;
                                    break;
                                case 270:
                                    pt2[0] = pathRectF.right + bottomSpace;
                                    break;
                                default:
                                    pt2[0] = pathRectF.left;
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // pt1 becomes the rotated anchor. pt2 goes through the shape layer's matrix (type
                // 0), which maps text-box coordinates to canvas coordinates, so the difference
                // puts the anchor on the text-box point.
                containerTransformMatrix.mapPoints(pt1);
                for (int i = 0; i < drawingData.size(); i++) {
                    if (drawingData.get(i) != null && drawingData.get(i).getDrawingLayerType() == 0) {
                        drawingData.get(i).getTransformMatrix().mapPoints(pt2);
                    }
                }
                textContainer.setTranslationX(pt2[0] - pt1[0]);
                textContainer.setTranslationY(pt2[1] - pt1[1]);
                containerTransformMatrix.postTranslate(pt2[0] - pt1[0], pt2[1] - pt1[1]);
                // The rotated, moved container rect is combined with the canvas rect. If the
                // combined rect starts at -20 on x, canvas and container both move right by 20, so
                // nothing has negative coordinates.
                RectF textContainerRect = new RectF(0, 0, containerParams.width, containerParams.height);
                Path transFormedContainerBound = new Path();
                transFormedContainerBound.addRect(textContainerRect, Path.Direction.CW);
                transFormedContainerBound.transform(containerTransformMatrix);
                RectF sharedRect = new RectF();
                transFormedContainerBound.computeBounds(sharedRect, true);
                RectF shapeBoundRectf = new RectF(0, 0, canvasParams.width, canvasParams.height);
                ShapeUtil.combineFrames(shapeBoundRectf, sharedRect);
                textContainerBound = shapeBoundRectf;
                textContainerTranslation = new Pair<>(textContainer.getTranslationX(), textContainer.getTranslationY());

                childView.setTranslationX(-shapeBoundRectf.left);
                childView.setTranslationY(-shapeBoundRectf.top);

                textContainer.setTranslationX(textContainer.getTranslationX() - shapeBoundRectf.left);
                textContainer.setTranslationY(textContainer.getTranslationY() - shapeBoundRectf.top);

                ViewGroup.LayoutParams capsuleParams = shapeCapsule.getLayoutParams();

                if (capsuleParams == null) {
                    capsuleParams = new ViewGroup.LayoutParams(Math.round(shapeBoundRectf.width()), Math.round(shapeBoundRectf.height()));
                } else {
                    capsuleParams.width = Math.round(shapeBoundRectf.width());
                    capsuleParams.height = Math.round(shapeBoundRectf.height());
                }
                shapeCapsule.setLayoutParams(capsuleParams);
                // The capsule keeps that shift as its padding. getViewPositionBasedOnTransform
                // subtracts it, so the shape still lands at its stored position.
                shapeCapsule.setPaddingValue(-shapeBoundRectf.left, -shapeBoundRectf.top);
            }

            // This view takes the capsule's size.
            ViewGroup.LayoutParams capsuleParams = shapeCapsule.getLayoutParams();
            FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) getLayoutParams();

            if (containerParams == null) {
                containerParams = new FrameLayout.LayoutParams(capsuleParams.width, capsuleParams.height);
            } else {
                containerParams.width = capsuleParams.width;
                containerParams.height = capsuleParams.height;
            }

            // The reflection offset is twice the space below the canvas, plus twice a positive
            // shadow frame top. The mirror goes to its distance plus the view height minus that
            // offset, and the view grows by the mirror's translation. Example: a view 200 high, a
            // canvas 150 high with no offset, and a distance of 10 give an offset of 100 and a
            // translation of 110.
            if (mirrorView != null) {
                float reflectionOffset = 0;
                reflectionOffset = containerParams.height - canvasParams.height - childView.getTranslationY();
                reflectionOffset *= 2;

                if (shadowDrawingLayer != null && shape.getProps().getEffects().hasShadow() && shadowDrawingLayer.getFrame() != null && shadowDrawingLayer.getFrame().top > 0) {
                    reflectionOffset += 2 * shadowDrawingLayer.getFrame().top;
                }

                mirrorView.setTranslationY(mirrorView.getDistance() + containerParams.height - reflectionOffset);
                containerParams.height += (int) mirrorView.getTranslationY();

                mirrorView.setHeight(capsuleParams.height, shapeCapsule);
            }

            setLayoutParams(containerParams);
        }

        // Placement comes after sizing, because the position uses the shape padding and the
        // capsule padding set above.
        viewPosition = getViewPosition();
        this.setTranslationX(viewPosition.first);
        this.setTranslationY(viewPosition.second);

        // With a shadow the GIF view is raised above the other children; otherwise the capsule is.
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasShadow()) {
            gifImageView.bringToFront();
        } else {
            this.shapeCapsule.bringToFront();
        }
    }

    /**
     * Broadcast sync: seeks the first item to the given time in milliseconds, then plays when
     * previewing and pauses otherwise. Without a player and a player view nothing happens.
     */
    public void streamAudioOnBroadCast(Boolean isPreview, Long currentTime){
        previewAudio = isPreview;
        if(player != null && playerView != null){
            if(isPreview){
                playerView.setVisibility(VISIBLE);
                playerView.bringToFront();
                player.seekTo(0,currentTime);
                player.play();
            } else {
                player.seekTo(0,currentTime);
                player.pause();
            }
        }
    }

    /**
     * <P>
     * This method is used to set the final shape view.
     * </P>
     *
     * @param shapeReDrawData     : Shape redraw data object, which contains the shape data as per the changes,
     * @param shapeStrokeDrawData : Shape stroke data that to be drawn as per the changes,
     * @param shadowReDrawData    : Shape shadow data that has to drawn as per the changes,
     * @param shapeFrame          : frame of the shape,
     * @param hFlipMatrix         : horizontal flip matrix,
     * @param vFLipMatrix         : vertical flip matrix,
     * @param reflectionMorphData : reflection data holding the mirror view,
     * @param textContainerData   : text container data which contains complete layout details of the text container,
     */
    @Override
    public void setShapeDataToViewAndInvalidate(ShapeReDrawData shapeReDrawData, StrokeReDrawData shapeStrokeDrawData, ShadowReDrawData shadowReDrawData, RectF shapeFrame, Matrix hFlipMatrix, Matrix vFLipMatrix, ReflectionMorphData reflectionMorphData, TextContainerData textContainerData) {
        // The layers take the supplied geometry and paints. Picture fills keep their current fill
        // paints, which only the bitmap callbacks build.
        shapeDrawingLayer.setFillPaths(shapeReDrawData.getShapePathList());
        if (getProps().getFill().getType() != Fields.FillField.FillType.PICT) {
            shapeDrawingLayer.setFillPaints(shapeReDrawData.getShapePaintList());
        }
        shapeDrawingLayer.setStrokePaths(shapeStrokeDrawData.getStrokePathList());
        shapeDrawingLayer.setStrokePaints(shapeStrokeDrawData.getStrokePaintList());

        shapeDrawingLayer.setFrame(shapeReDrawData.getShapeFrame());

        shapeDrawingLayer.setTransformMatrix(shapeReDrawData.getShapeLayerTransformationMatrix());
        RectF layoutFrame = new RectF(shapeReDrawData.getShapeFrame());
        RectF canvasFrame = new RectF(shapeReDrawData.getShapeFrame());

        boolean hasPictFill = false;
        if (shape.getProps().hasFill() && shape.getProps().getFill().getType() == Fields.FillField.FillType.PICT) {
            hasPictFill = true;
        }
        // The view covers both shape and shadow frames, and the shadow layer is created on demand
        // as type 1.
        if (shadowReDrawData != null) {
            layoutFrame.union(shadowReDrawData.getShadowFrame());
            canvasFrame.union(shadowReDrawData.getShadowFrame());

            if (shadowDrawingLayer == null) {
                shadowDrawingLayer = new DrawingLayer();
                // layer type 1 marks the shadow layer
                shadowDrawingLayer.setDrawingLayerType(1);
            }
            shadowDrawingLayer.setFillPaths(shadowReDrawData.getShadowPathList());

            if (getProps().getFill().getType() != Fields.FillField.FillType.PICT) {
                shadowDrawingLayer.setFillPaints(shadowReDrawData.getShadowPaintList());
            }
            shadowDrawingLayer.setStrokePaths(shadowReDrawData.getShadowStrokePathList());
            shadowDrawingLayer.setStrokePaints(shadowReDrawData.getShadowStrokePaintList());
            shadowDrawingLayer.setFrame(shadowReDrawData.getShadowFrame());
            shadowDrawingLayer.setTransformMatrix(shadowReDrawData.getShadowLayerTransformationMatrix());
            if (shadowReDrawData.getShadowType() == Fields.EffectsField.ShadowType.INNER) {
                shadowDrawingLayer.setInnerShadow(true);
                shadowDrawingLayer.setPathTransform(new Pair<>(shadowReDrawData.getTranslationLeft(), shadowReDrawData.getTranslationTop()));
            } else {
                shadowDrawingLayer.setInnerShadow(false);
            }
            // The transparency becomes the overlay paint, as it does in setPaints.
            Paint alphaPaint = PaintUtil.getAlphaPaint(shadowReDrawData.getShadowTransparency());
            shadowDrawingLayer.setOverlayPaints(new ArrayList<>(Collections.singleton(alphaPaint)));

        }
        // With text, the canvas is moved by the supplied translation and the capsule is sized to
        // cover the text too. A picture fill sizes the capsule to the text container rect's right
        // and bottom instead.
        if (textContainer != null && textContainerData != null) {

            layoutFrame.union(textContainerData.getTextContainerRectF());
            getCanvas().setTranslationX(textContainerData.getCanvasTranslation().getFirst());
            getCanvas().setTranslationY(textContainerData.getCanvasTranslation().getSecond());

            ViewGroup.LayoutParams capsuleParams = shapeCapsule.getLayoutParams();

            if (hasPictFill) {
                if (capsuleParams == null) {
                    capsuleParams = new ViewGroup.LayoutParams(Math.round(textContainerData.getTextContainerRectF().right), Math.round(textContainerData.getTextContainerRectF().bottom));
                } else {
                    capsuleParams.width = Math.round(textContainerData.getTextContainerRectF().right);
                    capsuleParams.height = Math.round(textContainerData.getTextContainerRectF().bottom);
                }
            } else {
                if (capsuleParams == null) {
                    capsuleParams = new ViewGroup.LayoutParams(Math.round(layoutFrame.width()), Math.round(layoutFrame.height()));
                } else {
                    capsuleParams.width = Math.round(layoutFrame.width());
                    capsuleParams.height = Math.round(layoutFrame.height());
                }
            }

            shapeCapsule.setLayoutParams(capsuleParams);
            shapeCapsule.setPaddingValue(-textContainerData.getTextContainerRectF().left, -textContainerData.getTextContainerRectF().top);
        } else {
            // Without text the capsule takes the combined size, truncated to int.
            shapeCapsule.getLayoutParams().width = (int) layoutFrame.width();
            shapeCapsule.getLayoutParams().height = (int) layoutFrame.height();
        }

        shapeDrawingLayer.setPadding(shapeReDrawData.getPadding());
        // The drawing data is rebuilt, because the shadow layer may just have been created or may
        // have switched between inner and outer.
        setDrawingData();
        ((ShapeCanvas) getCanvas()).setDrawingData(drawingData);

        getLayoutParams().width = (int) layoutFrame.width();
        getLayoutParams().height = (int) layoutFrame.height();

        getCanvas().getLayoutParams().width = (int) canvasFrame.width();
        getCanvas().getLayoutParams().height = (int) canvasFrame.height();

        // The current translation is passed in as the transform position, and the result becomes
        // the new translation.
        Pair<Float, Float> viewTranslation = getViewPositionBasedOnTransform(getTranslationX(), getTranslationY());
        setTranslationX(viewTranslation.first);
        setTranslationY(viewTranslation.second);
        shapeCapsule.requestLayout();
        shapeCapsule.invalidate();
        requestLayout();
        getCanvas().invalidate();

        ViewGroup.LayoutParams capsuleParams = shapeCapsule.getLayoutParams();
        ViewGroup.LayoutParams containerParams = getLayoutParams();

        if (reflectionMorphData != null && reflectionMorphData.getMirrorView() != null) {
            // The mirror view is taken over from the morph data. It is first detached from any old
            // parent, because adding a view that still has a parent throws.
            removeView(mirrorView);
            View reflectionMirrorView = reflectionMorphData.getMirrorView();
            if (reflectionMirrorView.getParent() != null && reflectionMirrorView.getParent() instanceof ViewGroup) {
                ((ViewGroup) reflectionMirrorView.getParent()).removeView(reflectionMirrorView);
            }
            mirrorView = reflectionMorphData.getMirrorView();
            addView(reflectionMorphData.getMirrorView());

            if (containerParams == null) {
                containerParams = new FrameLayout.LayoutParams(capsuleParams.width, capsuleParams.height);
            } else {
                containerParams.width = capsuleParams.width;
                containerParams.height = capsuleParams.height;
            }
            requestLayout();
            invalidate();

            float reflectionOffset = 0;
            if (!hasPictFill) {
                reflectionOffset = containerParams.height - Math.round(canvasFrame.height()) - getCanvas().getTranslationY();
                reflectionOffset *= 2;
            }
            /*
             * If the shadow drawing layer is offset along y (such as top, bottom or all-side shadows),
             * the reflection is moved by that offset as well
             */
            if (shadowDrawingLayer != null && shadowDrawingLayer.getFrame() != null && shadowDrawingLayer.getFrame().top > 0) {
                reflectionOffset += shadowDrawingLayer.getFrame().top * 2;
            }
            // Picture fills double the container height and add the distance. Other fills add the
            // mirror's translation, as setTransform does.
            if (hasPictFill) {
                mirrorView.setTranslationY(capsuleParams.height + reflectionMorphData.getDistance() - reflectionOffset);
                containerParams.height *= 2;
                containerParams.height += (int) mirrorView.getDistance();
            } else {
                mirrorView.setTranslationY(containerParams.height + reflectionMorphData.getDistance() - reflectionOffset);
                containerParams.height += (int) mirrorView.getTranslationY();
            }
            mirrorView.setMirrorViewProps((int) reflectionMorphData.getAlpha(), reflectionMorphData.getPosition(), (int) reflectionMorphData.getDistance());
            mirrorView.setHeight(Math.round(layoutFrame.height()), shapeCapsule);
            setLayoutParams(containerParams);
        }
    }

    /**
     * For stream objects in the editor only. Adds a centred cast-mode label the size of the
     * unscaled shape, placed at the shape frame's corner less the padding and a quarter of the
     * height lower. A shadow shifts it by the difference between the frames' right and bottom
     * edges.
     */
    public void updateLiveCastText() {
        if (getIsSlideShow() != ShapeApiImpl.SlideType.EDITOR || !isStreamObject()) {
            return;
        }

        TextView liveCastText = null;
        String tag = "liveCastText";

        liveCastText = (TextView) findViewWithTag(tag);

        if (liveCastText == null) {
            liveCastText = new TextView(getContext());
            liveCastText.setTag(tag);
            String text = getContext().getString(R.string.zss_cast_mode_text);

            liveCastText.setText(text);
            liveCastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f);
            liveCastText.setTextColor(getContext().getColor(R.color.zss_warm_ivory));
            liveCastText.setGravity(Gravity.CENTER);
            addView(liveCastText);
        }
        liveCastText.bringToFront();

        float positionLeft = shapeDrawingLayer.getFrame().left - getShapePadding().first;
        float positionTop = shapeDrawingLayer.getFrame().top - getShapePadding().second;

        float height = getShapeHeight();
        float width = getShapeWidth();

        float paddingTop = positionTop + height / 4f;
        float paddingLeft = positionLeft;

        liveCastText.setLayoutParams(new FrameLayout.LayoutParams((int) width, (int) (height)));

        if (shadowDrawingLayer != null) {
            paddingLeft += shapeDrawingLayer.getFrame().right - shadowDrawingLayer.getFrame().right;
            paddingTop += shapeDrawingLayer.getFrame().bottom - shadowDrawingLayer.getFrame().bottom;
        }

        liveCastText.setTranslationX(paddingLeft);
        liveCastText.setTranslationY(paddingTop);
        liveCastText.setPadding(28,20,28,20);

        // Example: height 200, frame top 10 and padding top 10 put the label 50 down. Shapes lower
        // than 175 lose the label, and it stays hidden while live frames are shown.
        if (height < 175 || liveData != null) {
            if (height < 175) {
                removeView(liveCastText);
            } else {
                liveCastText.setVisibility(INVISIBLE);
            }
            return;
        }
        liveCastText.setVisibility(VISIBLE);
    }

    /**
     * Changes only the stored position and places the view again without rendering. buildPartial
     * skips the initialisation check that build would do.
     */
    @Override
    public void updatePosition(float left, float top) {
        ShapeProtos.Shape.Builder shapeBuilder =this.shape.toBuilder();
        PositionProtos.Position.Builder positionBuilder = shapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder();
        positionBuilder.setLeft(left);
        positionBuilder.setTop(top);
        this.shape = shapeBuilder.buildPartial();
        setTransform();
    }

    /***
     * configures {@link ShapeEditText} and adds it as child
     * to {@link TextContainer} in view tree
     */
    public class TextContainer extends RelativeLayout implements AnimationPathListener {

        /**
         * Text box rect from the path info, in canvas units. It sets the container size and the
         * available height in updateHeight.
         */
        private RectF rectF;

        /**
         * Text body being shown. updateTextBody replaces it without rendering.
         */
        private TextBodyProtos.TextBody textBody;

        /**
         * Null for shapes without a placeholder; it decides the hint text and when the hint is
         * cleared.
         */
        private final PlaceHolderProtos.PlaceHolder placeHolder;

        private ShapeEditText editText;

        private final float scale;

        /**
         * Single span instances, so addHighlight moves the same highlight and removeHighlights can
         * remove it by reference.
         */
        private final BackgroundColorSpan highlightBackground = new BackgroundColorSpan(Color.YELLOW);

        private final ForegroundColorSpan highlightForeground = new ForegroundColorSpan(Color.BLACK);

        /**
         * Set by the animation callbacks. While it is true, the animation path is drawn with the
         * CLEAR paint, erasing that area of the text.
         */
        private boolean isAnimationAvailable = false;

        private final Paint paint = new Paint();

        private Path path;

        public TextContainer(Context context,
                      TextBodyProtos.TextBody textBody,
                      RectF rectF,
                      float scale,
                      PlaceHolderProtos.PlaceHolder placeHolder) {
            super(context);
            // CLEAR mode erases whatever the animation path covers.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            path = new Path();
            setClipChildren(false);
            this.textBody = textBody;
            this.placeHolder = placeHolder;
            this.scale = scale;

            // Layout params come first, because renderText and updateHeight read the width from
            // them.
            setDimensions(rectF);
            createEditText();
            renderText();

        }

        public static ShapeEditText editTextOf(TextContainer container) {
            return container.editText;
        }

        /**
         * The edit text starts unfocusable, with no cursor, background or padding;
         * requestTextFocus makes it editable. It fills the width and wraps its height, which
         * updateHeight measures.
         */
        public void createEditText() {
            editText = new ShapeEditText(getContext(), null, 0, textDraw);
            editText.setBackground(null);
            editText.setFocusable(false);
            editText.setCursorVisible(false);
            editText.setPadding(0, 0, 0, 0);
            editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(editText);

        }

        /**
         * The path is drawn after the children so it erases over the text, and the container is
         * made visible while an animation runs.
         */
        @Override
        public void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (isAnimationAvailable) {
                setVisibility(VISIBLE);
                canvas.drawPath(path, paint);
            }
        }

        /**
         * Skips drawing during layout passes.
         */
        @Override
        public void onDraw(Canvas canvas) {
            if (!isInLayout()) {
                super.onDraw(canvas);
                if (isAnimationAvailable) {
                    canvas.drawPath(path, paint);
                }
            }
        }

        @Nullable
        public Float[] getCursorPosition() {
            return editText.getCursorPosition();
        }

        public ShapeEditText getEditText() {
            return editText;
        }

        public RectF getTextContainerRect() {
            return rectF;
        }

        /**
         * The hint is cleared before editing so typing starts in an empty field. The watcher is
         * the outer view, which passes afterTextChanged back to the edit text.
         */
        public void requestTextFocus(EditTextActionListener editTextActionListener, int cursorPosition, TextWatcher textWatcher) {
            clearHintText();
            editText.addTextChangedListener(textWatcher);
            editText.setEditTextActionListener(editTextActionListener);
            editText.makeEditable(cursorPosition);
        }

        public void setEditTextActionListener(EditTextActionListener editTextActionListener) {
            editText.setEditTextActionListener(editTextActionListener);
        }

        public void setFocusAt(Float x, Float y) {
            editText.setFocusAt(x, y);
        }

        public void removeEditTextActionListener() {
            editText.setEditTextActionListener(null);
        }

        public void removeFocus(TextWatcher textWatcher) {
            editText.removeTextChangedListener(textWatcher);
            editText.removeTextFocus();
        }

        /**
         * SPAN_EXCLUSIVE_EXCLUSIVE keeps the highlight from growing into text typed at its edges;
         * setting the same span again moves it.
         */
        public void addHighlight(int start, int end) {
            editText.getEditableText().setSpan(highlightForeground, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.getEditableText().setSpan(highlightBackground, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        public void removeHighlights() {
            editText.getEditableText().removeSpan(highlightBackground);
            editText.getEditableText().removeSpan(highlightForeground);
        }

        public void afterTextChanged(Editable editable) {
            editText.afterTextChanged(editable);
        }

        public void renderPlaceHolder() {

            setBorderForUneditedPlaceHolder();
        }

        /**
         * The layout size follows the text rotation, and the rect is kept for the margin and
         * height calculations.
         */
        public void setDimensions(RectF rectF) {
            this.rectF = rectF;

            final ViewGroup.LayoutParams layoutParams = getTextContainerDimensions(rectF, getTextRotation());

            setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        }

        /**
         * Renders every paragraph. The end index is one past the last paragraph, so no real
         * paragraph is treated as the end paragraph. Then the height is fitted and the embed
         * labels are applied.
         */
        public void renderText() {
            final TextCharData defaultStartIndex = new TextCharData();
            defaultStartIndex.paraNum = 0;
            defaultStartIndex.portionNum = 0;
            final TextCharData defaultEndIndex = new TextCharData();
            defaultEndIndex.paraNum = textBody.getParasCount();
            defaultEndIndex.portionNum = (textBody.getParasCount() > 0) ? textBody.getParas(textBody.getParasCount() - 1).getPortionsCount() : 0;
            renderText(defaultStartIndex, defaultEndIndex);
            updateHeight();
            updateEmbedText();
        }

        /**
         * Rebuilds the edit text from the text body: collects the text and swaps it in. Then it
         * either shows a hint for empty boxes and placeholders, or clears all spans and applies
         * portion, paragraph and text-body styles over character ranges that include each
         * paragraph's closing newline.
         */
        public void renderText(TextCharData startIndex, TextCharData endIndex) {

            boolean animationDataIsValidForTextContainer = true;

            // One animation that covers the text but not the shape is enough to mark paragraph
            // animation data as not usable here.
            if (ShapeView.this.shape.hasProps()) {
                for (AnimationProtos.Animation animation : ShapeView.this.shape.getProps().getAnimList()) {
                    if (animation.hasShapeAnim() && animation.getShapeAnim().hasText() && animation.getShapeAnim().hasAnimShape() && !animation.getShapeAnim().getAnimShape()) {
                        animationDataIsValidForTextContainer = false;
                        break;
                    }
                }
            }

            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            //true for a text box that holds no text.
            boolean isEmptyDefaultText = ShapeView.this.shape.getNvOProps().getNvODProps().hasTextbox()
                    && ShapeView.this.shape.getNvOProps().getNvODProps().getTextbox()
                    && TextBodyUtils.INSTANCE.convertToString(ShapeView.this.shape.getTextBody()).length() == 0;

            boolean hasPlaceHolder = ShapeView.this.shape.getNvOProps().getNvProps().hasPlaceHolder();

            boolean isEmptyPlaceHolder = hasPlaceHolder
                    && TextBodyUtils.INSTANCE.convertToString(ShapeView.this.shape.getTextBody()).length() == 0;

            final List<ParagraphProtos.Paragraph> paragraphs = textBody.getParasList();
            boolean isClockNeedle = false;
            PresetProtos.Preset preset = ShapeView.this.shape.getProps().getGeom().getPreset();
            // A real-time clock needle shows AM or PM instead of its text.
            if (preset.getType() == Fields.GeometryField.PresetShapeGeometry.CLOCK_NEEDLE && preset
                    .getSmartModifiersList().get(0).getValue().getDatetime().getConstant() == DateTimeModifierValueProtos
                    .DateTimeModifierValue.DateTimeModifierValueConstant.REAL) {
                isClockNeedle = true;
            }
            for (int i = startIndex.paraNum; i < paragraphs.size(); i++) {
                final List<PortionProtos.Portion> portions = paragraphs.get(i).getPortionsList();

                if (i != startIndex.paraNum || portions.isEmpty()) {
                    //Add a new line character before every paragraph but a non-empty first one.
                    spannableStringBuilder.append("\n");
                }

                if (isClockNeedle) {
                    Calendar mCalendar = Calendar.getInstance();
                    int amPm = mCalendar.get(Calendar.AM_PM);
                    if (amPm == 0) {
                        //AM
                        spannableStringBuilder.append("AM");
                    } else {
                        //PM
                        spannableStringBuilder.append("PM");
                    }
                } else {
                    // Only the start paragraph starts at its start portion; the end paragraph
                    // would start at its portion count; every other paragraph starts at 0.
                    final int portionStartIndex = (i == startIndex.paraNum) ? startIndex.portionNum : ((i == endIndex.paraNum) ? endIndex.portionNum : 0);
                    for (int j = portionStartIndex; j < portions.size(); j++) {
                        final PortionProtos.Portion portion = portions.get(j);
                        spannableStringBuilder.append(TextBodyUtils.INSTANCE.getText(portion));
                    }
                }

            }
            CharSequence editTextPlainText = editText.getEditableText();
            // The whole current text, from 0 to its length, is replaced by the built text.
            editText.updateText(0, editTextPlainText.length(), spannableStringBuilder, textUpdateType);

            final Editable editable = editText.getEditableText();

            if (isEmptyDefaultText || isEmptyPlaceHolder) {
                if (!editText.hasFocus()) {
                    setHint();
                }
                if (isEmptyPlaceHolder && getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR) {
                    renderPlaceHolder();
                }
            } else {
                // Layout shapes with a placeholder get the placeholder border even when they hold
                // text.
                if (getLayoutShape(ShapeView.this) && hasPlaceHolder) {
                    renderPlaceHolder();
                }
                //Apply the TextStyles to the SpannableStringBuilder only if the text of the render is
                //equal to the text of the TextBody.
                if (editable.toString().equals(TextBodyUtils.INSTANCE.convertToString(textBody)) || isClockNeedle) {

                    //Clearing all the existing Character and the Paragraph Styles of the Editable.
                    CharacterStyle[] characterStyles = editable.getSpans(0, editable.length(), CharacterStyle.class);
                    for (CharacterStyle characterStyle : characterStyles) {
                        editable.removeSpan(characterStyle);
                    }
                    ParagraphStyle[] paragraphStyles = editable.getSpans(0, editable.length(), ParagraphStyle.class);
                    for (ParagraphStyle paragraphStyle : paragraphStyles) {
                        editable.removeSpan(paragraphStyle);
                    }

                    // Example: paragraphs "Hi" and "there" give "Hi\nthere". The first portion
                    // covers 0 to 3, newline included, and the second covers 3 to 8.
                    int charIndex = 0;
                    for (int i = startIndex.paraNum; i < paragraphs.size(); i++) {
                        boolean apply = true;
                        final ParagraphProtos.Paragraph paragraph = paragraphs.get(i);
                        // A paragraph with animation data gets styling only when one of its
                        // entries carries the data of its own variant and the shape's animations
                        // allow it. The result is passed to setPortionProps as isHover.
                        if (paragraph.getAnimationDatasCount() > 0) {
                            apply = false;
                            List<AnimationDataProtos.AnimationData> animationData = paragraph.getAnimationDatasList();
                            for (int animDataIndex = 0; animDataIndex < animationData.size(); animDataIndex++) {
                                AnimationDataProtos.AnimationData animationDatum = animationData.get(animDataIndex);
                                if (animationDatum.hasVariant()) {
                                    AnimationDataProtos.AnimationData.AnimationVariant variant = animationDatum.getVariant();
                                    if (variant == AnimationDataProtos.AnimationData.AnimationVariant.EMPHASIS) {
                                        apply = (animationDatum.hasEmphasis()) && animationDataIsValidForTextContainer;
                                    } else if (variant == AnimationDataProtos.AnimationData.AnimationVariant.ENTRY) {
                                        apply = (animationDatum.hasEntry()) && animationDataIsValidForTextContainer;
                                    } else if (variant == AnimationDataProtos.AnimationData.AnimationVariant.EXIT) {
                                        apply = animationDatum.hasExit() && animationDataIsValidForTextContainer;
                                    }
                                    if (apply) {
                                        break;
                                    }
                                }
                            }
                        }

                        //Fetching the associated list of portions to the current Paragraph.
                        final List<PortionProtos.Portion> portions = paragraph.getPortionsList();

                        final int portionStartIndex = (i == startIndex.paraNum) ? startIndex.portionNum : ((i == endIndex.paraNum) ? endIndex.portionNum : 0);

                        int charStartIndex = charIndex;

                        for (int j = portionStartIndex; j < portions.size(); j++) {
                            final PortionProtos.Portion portion = portions.get(j);

                            int charEndIndex = charStartIndex + TextBodyUtils.INSTANCE.getText(portion).length();

                            // The last portion of every paragraph except the last also covers the
                            // paragraph's newline.
                            if (j == portions.size() - 1 && i != paragraphs.size() - 1) {
                                charEndIndex += 1;
                            }

                            setPortionProps(TextStyleUtil.getConsolidatedPortionProps(portion, textBody, i), editable, charStartIndex, charEndIndex, apply);

                            charStartIndex = charEndIndex;
                        }

                        // An empty paragraph still takes up its newline, except at index
                        // endIndex.paraNum - 1.
                        if (portions.isEmpty() && i != (endIndex.paraNum - 1)) {
                            charStartIndex++;
                        }

                        // Paragraph styles run after the portion styles, because the line spacing
                        // reads the size spans set above.
                        setParaProps(TextStyleUtil.getConsolidatedParaStyle(paragraph.toBuilder(), textBody), editable, charIndex, charStartIndex, i, paragraphs.size());
                        charIndex = charStartIndex;
                    }
                    setTextbodyProps(editable);
                }
            }
        }

        /**
         * Acts only for an empty text box or a placeholder that is not a picture; in that case an
         * empty field loses its hint, and its params are reset to full width and wrapped height.
         */
        private void clearHintText() {
            if (!(ShapeView.this.shape.getNvOProps().getNvODProps().hasTextbox() && ShapeView.this.shape.getNvOProps().getNvODProps().getTextbox() && TextBodyUtils.INSTANCE.convertToString(ShapeView.this.shape.getTextBody()).length() == 0)
                    &&
                    (placeHolder == null || placeHolder.getType() == Fields.ShapeField.PlaceHolderType.PICT)) {
                return;
            }
            if (editText.getText().toString().length() == 0) {
                editText.setHint("");
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                editText.setLayoutParams(layoutParams);
            }
        }

        /**
         * When the shape has text and is not a layout shape, and there is no image icon or the
         * icon already shows a drawable, a shape without its own stroke gets no stroke paints. In
         * the other cases, a shape without a visible stroke gets a grey dashed outline 0.5 dp
         * wide, 4 px on and 8 px off.
         */
        private void setBorderForUneditedPlaceHolder() {
            if (!editText.getText().toString().equals("") && !getLayoutShape(ShapeView.this)) {
                ShapeTouchListener.PlaceHolderType placeHolderType = ShapeTouchListener.PlaceHolderType.IMAGE;
                if (findViewWithTag(placeHolderType) == null || ((ImageView) findViewWithTag(placeHolderType)).getDrawable() != null) {
                    if (!ShapeView.this.shape.getProps().hasStroke()) {
                        getShapeDrawingLayer(ShapeView.this).setStrokePaints(new ArrayList<>());
                    }
                    return;
                }
            }
            if (!ShapeView.this.shape.getProps().hasStroke() || (ShapeView.this.shape.getProps().getStroke().getFill().hasType() && ShapeView.this.shape.getProps().getStroke().getFill().getType() == Fields.FillField.FillType.NONE)) {
                DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                Paint paint = new Paint();
                paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, metrics));
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.GRAY);
                paint.setPathEffect(new DashPathEffect(new float[]{4f, 8f}, 0));
                getShapeDrawingLayer(ShapeView.this).setStrokePaints(new ArrayList<>(Collections.singleton(paint)));
            }
        }

        /**
         * TOP when the text body sets no vertical alignment.
         */
        public VerticalAlignTypeProtos.VerticalAlignType getVerticalAlignType() {
            final TextBoxPropsProtos.TextBoxProps textBodyProps = textBody.getProps();
            return ProtoMigrationUtil.hasVAlign(textBodyProps) ? textBodyProps.getValign() : VerticalAlignTypeProtos.VerticalAlignType.TOP;
        }

        /**
         * Missing insets default to 9.6 left and right and 4.8 top and bottom.
         */
        public MarginProtos.Margin getMargin(MarginProtos.Margin insetMargin) {
            MarginProtos.Margin.Builder inset = MarginProtos.Margin.newBuilder();
            inset.setLeft(insetMargin.hasLeft() ? insetMargin.getLeft() : 9.6f);
            inset.setRight(insetMargin.hasRight() ? insetMargin.getRight() : 9.6f);
            inset.setTop(insetMargin.hasTop() ? insetMargin.getTop() : 4.8f);
            inset.setBottom(insetMargin.hasBottom() ? insetMargin.getBottom() : 4.8f);
            return inset.build();
        }

        /**
         * Turns insets into the margins used for layout. Insets are read in the text's own
         * orientation, so 90 and 270 degrees swap width and height and rotate the insets; any
         * other angle, such as 45, uses the unrotated values. Left always holds, right drops to 0
         * when both do not fit, and top and bottom depend on the alignment.
         */
        public MarginProtos.Margin getConsolidatedMargin() {
            MarginProtos.Margin insetMargin = textBody.getProps().getInset();
            VerticalAlignTypeProtos.VerticalAlignType smartModifier = this.getVerticalAlignType();

            MarginProtos.Margin.Builder consolidatedMargin = MarginProtos.Margin.newBuilder();

            float containerWidth, containerHeight;
            float inTop, inBottom, inLeft, inRight;
            float top = 0, bottom, left, right;

            MarginProtos.Margin margins = getMargin(insetMargin);

            // the inset for the text body represents the distance from the edge of the text body
            // to the text within.

            switch ((int) getTextRotation()) {
                default:
                case 0:
                case 180:
                    containerWidth = rectF.width();
                    containerHeight = rectF.height();

                    inTop = margins.getTop();
                    inBottom = margins.getBottom();
                    inLeft = margins.getLeft();
                    inRight = margins.getRight();
                    break;
                case 90: {
                    containerWidth = rectF.height();
                    containerHeight = rectF.width();

                    // here the orientation of the inset margins must also be transposed to match
                    // the orientation of the text body.

                    inTop = margins.getRight();
                    inBottom = margins.getLeft();
                    inLeft = margins.getTop();
                    inRight = margins.getBottom();
                    break;
                }
                case 270: {
                    containerWidth = rectF.height();
                    containerHeight = rectF.width();

                    // here the orientation of the inset margins must also be transposed to match
                    // the orientation of the text body.

                    inTop = margins.getLeft();
                    inBottom = margins.getRight();
                    inLeft = margins.getBottom();
                    inRight = margins.getTop();
                    break;
                }
            }

            // For a 15-wide container with insets of 9.6 and 9.6, the sum 19.2 does not fit, so
            // right becomes 0.
            boolean widthSatisfied = inLeft + inRight <= containerWidth;
            bottom = 0;
            left = inLeft;
            right = widthSatisfied ? inRight : 0;
            if (smartModifier != null) {
                switch (smartModifier) {

                    case TOP:
                        top = inTop;
                        if (inTop + inBottom > containerHeight) {
                            top = BBoxMath.normalizeValue(inTop, inBottom, containerHeight, 2);
                        }
                        break;
                    // BOTTOM splits an overflow evenly: top 8 and bottom 6 in a 10-high container
                    // overflow by 4, so bottom becomes 6 - 2 = 4.
                    case BOTTOM:
                        if (inTop + inBottom > containerHeight) {
                            bottom = inBottom - ((inTop + inBottom - containerHeight) / 2f);
                        } else if (inTop + inBottom <= containerHeight) {
                            bottom = inBottom;
                        }
                        break;
                    // MIDDLE keeps half of a positive top-minus-bottom difference and a negative
                    // one in full: 8 and 4 give 2, while 4 and 8 give -4.
                    case MIDDLE:
                        top = inTop - inBottom;
                        top = top > 0 ? top / 2f : top;
                        bottom = 0;
                        break;
                }
            }
            consolidatedMargin.setTop(top);
            consolidatedMargin.setLeft(left);
            consolidatedMargin.setRight(right);
            consolidatedMargin.setBottom(bottom);
            return consolidatedMargin.build();
        }

        /**
         * Resetting the path clears the area erased by the previous animation.
         */
        @Override
        public void setAnimationAvailable(boolean isAvailable) {
            isAnimationAvailable = isAvailable;
            path.reset();
        }

        @Override
        public void setAnimationPath(Path path) {
            this.path = path;
        }

        /**
         * Parses hexadecimal: "2022" gives 2*4096 + 0 + 2*16 + 2 = 8226. A character outside 0-9
         * and A-F adds -1 at its place.
         */
        public int getDecimal(String hex) {
            hex = hex.toUpperCase();
            int val = 0;
            for (int i = 0; i < hex.length(); i++) {
                char c = hex.charAt(i);
                int d = "0123456789ABCDEF".indexOf(c);
                val = 16 * val + d;
            }
            return val;
        }

        /**
         * Editor only. Builds the hint for an empty placeholder or text box. When the body holds a
         * single empty portion, the hint is styled like the first portion and paragraph, the edit
         * text is measured at the shape width less the scaled insets, and height and position are
         * fitted again.
         */
        public void setHint() {
            if (getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR && getShapeOf(ShapeView.this).hasTextBody()) {
                boolean isEmptyFrame = false;
                if (getShapeOf(ShapeView.this).getNvOProps().getNvODProps().hasTextbox() && getShapeOf(ShapeView.this).getNvOProps().getNvODProps().getTextbox() && TextBodyUtils.INSTANCE.convertToString(getShapeOf(ShapeView.this).getTextBody()).length() == 0)
                    isEmptyFrame = true;

                if (placeHolder != null && placeHolder.getType() != Fields.ShapeField.PlaceHolderType.PICT || isEmptyFrame) {

                    final SpannableStringBuilder hint = new SpannableStringBuilder();

                    if (placeHolder != null && placeHolder.getType() != Fields.ShapeField.PlaceHolderType.PICT) {
                        switch (placeHolder.getType()) {
                            case TITLE:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TITLE_HINT));
                                break;
                            case SUBTITLE:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_SUBTITLE_HINT));
                                break;
                            case TXT:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TEXT_HINT));
                                break;
                            case TXTBODY:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TEXT_HINT));
                                break;
                            default:
                                hint.append(getResources().getString(R.string.STRING_SHAPE_TEXT_HINT));
                                break;
                        }
                        if (getIsSlideShow() != ShapeApiImpl.SlideType.EDITOR)
                            hint.clear();
                    } else if (isEmptyFrame)
                        hint.append(getResources().getString(R.string.STRING_TEXTFRAME_HINT));

                    if (getShapeOf(ShapeView.this).getNvOProps().getNvProps().hasPlaceHolder() || isEmptyFrame) {

                        final TextBodyProtos.TextBody textBody = getShapeOf(ShapeView.this).getTextBody();

                        if (textBody.getParasCount() == 1 && textBody.getParas(0).getPortionsCount() == 1 && (TextBodyUtils.INSTANCE.getText(textBody.getParas(0).getPortions(0)).isEmpty() || textBody.getParas(0).getPortions(0).hasT() == false)) {

                            final ParagraphProtos.Paragraph para = this.textBody.getParas(0);

                            for (PortionProtos.Portion portion : para.getPortionsList()) {
                                PortionPropsProtos.PortionProps consolidatedPortionProps = TextStyleUtil.getConsolidatedPortionProps(portion, this.textBody, 0);
                                setPortionProps(consolidatedPortionProps, hint, 0, hint.length(), false);
                            }

                            final ParaStyleProtos.ParaStyle updatedPara = TextStyleUtil.getConsolidatedParaStyle(para.toBuilder(), this.textBody);
                            setParaProps(updatedPara, hint, 0, hint.length(), 0, 1);

                            setTextbodyProps(hint);

                            editText.setHint(hint);

                            PortionPropsProtos.PortionProps updatedPortionProps = TextStyleUtil.getConsolidatedPortionProps(para.getPortions(0), this.textBody, 0);
                            MarginProtos.Margin margin = TextRender.INSTANCE.getMargin(this.textBody.getProps().getInset());

                            float width = (margin.getLeft() * scale) + (margin.getRight() * scale);
                            int hintWidth = (int) ((getShapeOf(ShapeView.this).getProps().getTransform().getDim().getWidth() - width));

                            // Measuring at the hint width gives the edit text a layout, whose
                            // paint then takes the portion's size.
                            editText.measure(MeasureSpec.makeMeasureSpec(hintWidth, MeasureSpec.EXACTLY), 0);
                            editText.getLayout().getPaint().setTextSize(updatedPortionProps.getSize());

                            updateHeight();
                            ShapeView.this.setTransform();
                        }
                    }
                }
            }
        }

        /**
         * Applies one paragraph's style to the range from start to end. The bullet text, colour,
         * size and width are worked out first, because the indent rules need the bullet width.
         * Alignment, leading margin, direction and spacing follow when the range is not empty, and
         * the bullet span comes last.
         */
        public void setParaProps(final ParaStyleProtos.ParaStyle givenStyle, final Editable editable, final int start, final int end, final int paraIndex, final int paraCount) {
            ParaStyleProtos.ParaStyle style = givenStyle;
            // update indent taking bullet into consideration;
            String bullet = "";
            boolean bulletRequired = TextBodyUtils.INSTANCE.hasBullet(style);
            int bulletColor = 0;
            int bulletIndent = 0;
            int bulletWidth = 0;
            float bulletSize = 0f;
            Typeface bulletFont = null;

            if (bulletRequired) {
                final ParaStyleProtos.ParaStyle.ListStyle listStyle = style.getListStyle();
                final ParaStyleProtos.ParaStyle.ListStyle.BulletData bulletData = listStyle.getBullet();
                final ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType = bulletData.getType();
                String bulletFontFamily = null;

                if (listStyle.hasFont() && listStyle.getFont().hasFontFamily()) {
                    bulletFontFamily = listStyle.getFont().getFontFamily().getName();
                }

                PortionPropsProtos.PortionProps portionProps;
                boolean isItalic = false;
                Fields.PortionField.FontWeight fontWeight = null;
                float fontSize = 0.0f;
                // The bullet size follows the first portion, times the list's relative size when
                // the list sets one. An empty paragraph uses the consolidated default portion, or
                // 18 when that has no size.
                if (textBody.getParas(paraIndex).getPortionsCount() != 0) {
                    if (textBody.getParas(paraIndex).getPortions(0).getProps().hasItalic()) {
                        isItalic = textBody.getParas(paraIndex).getPortions(0).getProps().getItalic();
                    }
                    if (textBody.getParas(paraIndex).getPortions(0).getProps().hasFontweight()) {
                        fontWeight = textBody.getParas(paraIndex).getPortions(0).getProps().getFontweight();
                    }
                    portionProps = TextStyleUtil.getConsolidatedPortionProps(this.textBody.getParas(paraIndex).getPortions(0), this.textBody, paraIndex);

                    if (textBody.getParas(paraIndex).getPortions(0).getProps().hasSize()) {
                        if (listStyle.hasSize()) {
                            fontSize = textBody.getParas(paraIndex).getPortions(0).getProps().getSize() * listStyle.getSize();
                        } else {
                            fontSize = textBody.getParas(paraIndex).getPortions(0).getProps().getSize();
                        }
                    } else {
                        fontSize = portionProps.getSize();
                    }

                } else {
                    portionProps = TextStyleUtil.getConsolidatedPortionProps(PortionProtos.Portion.newBuilder().getDefaultInstanceForType(), this.textBody, paraIndex);

                    if (portionProps.hasSize()) {
                        if (listStyle.hasSize()) {
                            fontSize = portionProps.getSize() * listStyle.getSize();
                        } else {
                            fontSize = portionProps.getSize();
                        }
                    } else {
                        fontSize = 18.0f;
                    }
                }

                if (bulletFontFamily != null) {
                    final String bulletFontName = FontHandler.Companion.getFontNameWithDefaultStyle(bulletFontFamily, fontWeight, isItalic);
                    final NewTypeFaceAdded refreshShape = () -> reRender();
                    final NewTypeFaceAdded listener = getSlideType(ShapeView.this) == ShapeApiImpl.SlideType.THUMBNAIL ? null : refreshShape;
                    bulletFont = TypeFaceStore.getTypeFace(bulletFontName, bulletFontFamily, getContext(), listener);
                }

                // Only with auto-fit is the bullet size multiplied by the scale, 1.33 and the
                // NORMAL font scale: 18 at scale 1 and font scale 1 becomes 23.94.
                if(this.textBody.getProps().hasAutoFit()) {

                        float textScale = 1.0f;

                        if (this.textBody.getProps().getAutoFit().hasType() && this.textBody.getProps().getAutoFit().getType() == AutoFitProtos.AutoFit.AutoFitType.NORMAL && this.textBody.getProps().getAutoFit().hasNormal() && this.textBody.getProps().getAutoFit().getNormal().hasFontScale()) {
                            textScale = this.textBody.getProps().getAutoFit().getNormal().getFontScale();
                        }

                    fontSize *= scale * 1.33f * textScale;
                }
                bulletSize = fontSize;

                // The bullet takes the portion's solid colour, from HSB or the first three rgb
                // values; an alpha tweak of 0.2 gives 255 - 51 = 204. Without a solid colour the
                // bullet is black.
                if (portionProps.getFill().hasSolid() && portionProps.getFill().getSolid().hasColor() && (!portionProps.getFill().getSolid().getColor().getRgbList().isEmpty() || portionProps.getFill().getSolid().getColor().hasHsb())) {
                    List<Integer> rgba;
                    if (portionProps.getFill().getSolid().getColor().hasHsb()) {
                        rgba = ColorUtil.hsbToRgb(portionProps.getFill().getSolid().getColor().getHsb());
                    } else {
                        final int red = portionProps.getFill().getSolid().getColor().getRgb(0);
                        final int green = portionProps.getFill().getSolid().getColor().getRgb(1);
                        final int blue = portionProps.getFill().getSolid().getColor().getRgb(2);
                        rgba = ObjectListFactory.createList(red, green, blue);
                    }

                    Integer alpha = 255;
                    if (portionProps.getFill().getSolid().getColor().hasTweaks()) {
                        rgba = ColorUtil.applyTweaks(rgba, portionProps.getFill().getSolid().getColor().getTweaks());
                        if (portionProps.getFill().getSolid().getColor().getTweaks().hasAlpha()) {
                            alpha = 255 - ((int) (portionProps.getFill().getSolid().getColor().getTweaks().getAlpha() * 255));
                        }
                    }
                    bulletColor = Color.argb(alpha, rgba.get(0), rgba.get(1), rgba.get(2));
                } else {
                    bulletColor = Color.rgb(0, 0, 0);
                }

                // A list colour replaces the portion colour and is always opaque.
                if (listStyle.hasColor() && !listStyle.getColor().getRgbList().isEmpty()) {
                    List<Integer> rgba = ColorUtil.applyTweaks(listStyle.getColor().getRgbList(), listStyle.getColor().getTweaks());
                    bulletColor = Color.rgb(rgba.get(0), rgba.get(1), rgba.get(2));
                }

                final Rect bounds = new Rect();
                final Paint paint = new TextPaint();

                paint.setTextSize(fontSize);
                if (bulletFont != null) {
                    paint.setTypeface(bulletFont);
                }
                switch (bulletType) {

                    case CHARACTER:

                        String bulletChar = bulletData.getCharacter().getCh();

                        // A leading x marks a hexadecimal code, which is turned into its decimal
                        // string so the lookup below can parse it.
                        if (bulletChar.charAt(0) == 'x') {
                            bulletChar = Integer.toString(getDecimal(bulletChar.substring(1)));
                        }

                        if (bulletFontFamily != null) {
                            final Constants constants = Constants.INSTANCE;
                            if (bulletFontFamily.equals(constants.getWINGDINGS()) && bulletChar.equals(constants.getBULLET167())) {
                                bulletChar = constants.getBULLET9642();
                            }
                        }

                        // The decimal code is looked up in the bullet map, or else used as a
                        // character code. Text that is not a number falls back to the same fixed
                        // character the PICTURE case uses.
                        try {
                            bullet = BulletUtil.INSTANCE.getBulletMap().get(Integer.parseInt(bulletChar)) != null ? BulletUtil.INSTANCE.getBulletMap().get(Integer.parseInt(bulletChar)) : Character.toString((char) Integer.parseInt(bulletChar));
                        } catch (NumberFormatException ex) {
                            bullet = Character.toString('\u2022');
                        }
                        break;

                    case NUMBER:

                        bullet = BulletUtil.INSTANCE.getNumberChar(paraIndex, style, this.textBody.getParasList());
                        break;

                    case PICTURE:
                        bullet = Character.toString('\u2022');
                        break;
                    default:
                        break;
                }
                // The bullet's width comes from its drawn bounds at the bullet size and font.
                paint.getTextBounds(bullet, 0, bullet.length(), bounds);

                bulletWidth = bounds.width();

            }

            if (start != end) {

                if (ProtoMigrationUtil.hasHalign(style)) {
                    switch (style.getHalign()) {
                        case RIGHT:
                            editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), start, end, Spanned.SPAN_PARAGRAPH);
                            break;
                        case CENTER:
                            editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, Spanned.SPAN_PARAGRAPH);
                            break;
                        default:
                            editable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), start, end, Spanned.SPAN_PARAGRAPH);
                            break;
                    }
                }

                // Indent and margin become a LeadingMarginSpan with a first-line indent and a
                // margin for the other lines. A negative indent hangs: with bullet width 10,
                // margin 30 and indent -20, the first line keeps 30; with margin 10, indent -20
                // and bullet width 25, it gets 25.
                if (ProtoMigrationUtil.hasIndent(style)) {

                    final float givenIndent = style.getIndent();
                    int indent = 0;
                    int margin = 0;
                    final MarginProtos.Margin mar = style.getMargin();
                    if (mar.hasLeft()) {
                        margin = (int) mar.getLeft();
                    }
                    if (style.getIndent() < 0) {
                        if (bulletRequired) {
                            if (margin <= Math.abs(givenIndent)) {
                                if (Math.abs(givenIndent) <= bulletWidth) {
                                    indent = bulletWidth;
                                } else {
                                    indent = (int) Math.abs(givenIndent);
                                }
                            } else {
                                if (Math.abs(givenIndent) <= bulletWidth) {
                                    indent = ((int) (margin - Math.abs(givenIndent))) + bulletWidth;
                                } else {
                                    indent = margin;
                                }
                            }
                        } else {
                            if (margin != 0) {
                                if (margin <= Math.abs(style.getIndent())) {
                                    indent = 0;
                                } else {
                                    if (margin > Math.abs(style.getIndent())) {
                                        indent = (int) (margin - Math.abs(style.getIndent()));
                                    } else {
                                        indent = 0;
                                        margin = 0;
                                    }
                                }
                            } else {
                                indent = 0;
                                margin = 0;
                            }
                        }
                    } else {
                        // A non-negative indent adds to the margin. With a bullet, indent 0 also
                        // adds the bullet width, and a positive indent beyond the bullet width
                        // moves the bullet itself by the excess.
                        if (bulletRequired == false) {
                            indent = (int) (Math.abs(style.getIndent()) + margin);
                        } else {
                            if (givenIndent == 0) {
                                indent = bulletWidth + (int) (Math.abs(style.getIndent()) + margin);
                            } else {
                                if (givenIndent > 0) {
                                    if (style.getIndent() <= bulletWidth)
                                        bulletIndent = 0;
                                    else
                                        bulletIndent = (int) (style.getIndent() - bulletWidth);

                                    indent = bulletWidth + margin;
                                }
                            }
                        }
                    }
                    editable.setSpan(new LeadingMarginSpan.Standard(indent, margin), start, end, Spanned.SPAN_PARAGRAPH);
                } else {
                    // Without an indent, a left margin becomes the first-line indent, widened by
                    // the bullet; otherwise only the bullet width is reserved.
                    if (style.hasMargin() && !style.hasIndent()) {
                        final MarginProtos.Margin margin = style.getMargin();
                        if (ProtoMigrationUtil.hasMarginLeft(margin)) {
                            int indent = (int) margin.getLeft();
                            if (bulletRequired) {
                                indent = indent + bulletWidth;
                            }
                            editable.setSpan(new LeadingMarginSpan.Standard(indent, 0), start, end, Spanned.SPAN_PARAGRAPH);
                        }
                    } else {
                        if (bulletRequired == false) {
                            editable.setSpan(new LeadingMarginSpan.Standard(0, 0), start, end, Spanned.SPAN_PARAGRAPH);
                        } else {
                            editable.setSpan(new LeadingMarginSpan.Standard(bulletWidth, 0), start, end, Spanned.SPAN_PARAGRAPH);
                        }
                    }
                }

                if (ProtoMigrationUtil.hasDir(style)) {
                    switch (style.getDir()) {
                        case RTL:
                            editable.setSpan(View.TEXT_DIRECTION_RTL, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                        default:
                            editable.setSpan(View.TEXT_DIRECTION_LTR, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            break;
                    }
                }

                // Line spacing is scaled by the NORMAL auto-fit line-space scale and by the view
                // scale. Space before is skipped for the first paragraph, and space after for the
                // last one.
                if (ProtoMigrationUtil.hasSpacing(style)) {

                    LineSpaceType beforeLineSpace = new LineSpaceType.Percentage(1.0f);
                    LineSpaceType afterLineSpace = new LineSpaceType.Absolute(0.0f);
                    LineSpaceType beforeSpace = new LineSpaceType.Absolute(0.0f);

                    if (ProtoMigrationUtil.hasLine(style) && ProtoMigrationUtil.hasType(style, style.getSpacing().getLine())) {

                        float spaceScale = 1.0f;

                        AutoFitProtos.AutoFit.AutoFitType au = textBody.getProps().getAutoFit().getType();
                        switch (au) {
                            case NORMAL:
                                if (textBody.getProps().getAutoFit().hasNormal() && textBody.getProps().getAutoFit().getNormal().hasLineSpaceScale()) {
                                    spaceScale = textBody.getProps().getAutoFit().getNormal().getLineSpaceScale();
                                }
                                break;
                            default:
                                break;
                        }

                        final SpacingProtos.Spacing.SpacingValue lineValue = style.getSpacing().getLine();
                        switch (style.getSpacing().getLine().getType()) {
                            case ABSOLUTE:
                                beforeLineSpace = new LineSpaceType.Absolute(lineValue.getAbsolute() * spaceScale * scale);
                                break;
                            case PERCENT:
                                beforeLineSpace = new LineSpaceType.Percentage(lineValue.getPercent() * spaceScale * scale);
                                break;
                            default:
                                break;
                        }
                    }

                    if (paraIndex != 0 && ProtoMigrationUtil.hasBefore(style)) {
                        if (style.getSpacing().getBefore().hasType()) {
                            switch (style.getSpacing().getBefore().getType()) {
                                case ABSOLUTE:
                                    beforeSpace = new LineSpaceType.Absolute(style.getSpacing().getBefore().getAbsolute());
                                    break;
                                case PERCENT:
                                    beforeSpace = new LineSpaceType.Percentage(style.getSpacing().getBefore().getPercent());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    if (paraIndex != (paraCount - 1) && ProtoMigrationUtil.hasAfter(style)) {
                        if (style.getSpacing().getAfter().hasType()) {
                            switch (style.getSpacing().getAfter().getType()) {
                                case ABSOLUTE:
                                    afterLineSpace = new LineSpaceType.Absolute(style.getSpacing().getAfter().getAbsolute());
                                    break;
                                case PERCENT:
                                    afterLineSpace = new LineSpaceType.Percentage(style.getSpacing().getAfter().getPercent());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // The largest size span in the paragraph, or 0 when there is none, goes to the
                    // line-space span.
                    int maxFont = 0;
                    for (AbsoluteSizeSpan absoluteSizeSpan : editable.getSpans(start, end, AbsoluteSizeSpan.class)) {
                        int max = absoluteSizeSpan.getSize();
                        if (max > maxFont)
                            maxFont = max;
                    }

                    editable.setSpan(new CustomLineSpaceSpan2(maxFont, beforeLineSpace, beforeSpace, afterLineSpace), start, end, Spanned.SPAN_PARAGRAPH);
                }
            }

            boolean isCursorVisible = editText.isCursorVisible();

            if (ProtoMigrationUtil.hasListStyle(style)) {
                final ParaStyleProtos.ParaStyle.ListStyle listStyle = style.getListStyle();
                if (listStyle.hasBullet()) {
                    final ParaStyleProtos.ParaStyle.ListStyle.BulletData bulletData = listStyle.getBullet();
                    if (bulletData.getType().equals(ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType.NONE) == false) {
                        ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType bulletType = bulletData.getType();
                        boolean isEmptyLast = false;

                        // An empty last paragraph still gets a bullet, so a new empty list line
                        // shows one.
                        boolean isEmptyLine = (editable.length() == 0 && paraIndex == this.textBody.getParasCount() - 1);

                        if ((editable.length() != 0 || paraIndex != this.textBody.getParasCount() - 1) && start != end) {
                            // isEmptyLast marks the second-to-last paragraph when the last
                            // paragraph is empty.
                            if ((this.textBody.getParasCount() > 1 && paraIndex == this.textBody.getParasCount() - 2) && (TextBodyUtils.INSTANCE.getParaText(this.textBody.getParas(this.textBody.getParasCount() - 1)).isEmpty() == true)) {
                                isEmptyLast = true;
                            }
                        }

                        if (isEmptyLine || start != end) {
                            switch (bulletType) {
                                case CHARACTER:
                                case NUMBER:
                                case PICTURE:
                                    CharBulletSpan characterBulletSpan = new CharBulletSpan(bullet, bulletIndent, bulletColor, style, isEmptyLast, paraIndex, this.textBody.getParasList(), isCursorVisible, getIsSlideShow());
                                    characterBulletSpan.setBulletSize(bulletSize);
                                    if (bulletFont != null) {
                                        characterBulletSpan.setTypeface(bulletFont);
                                    }
                                    editable.setSpan(characterBulletSpan, start, end, Spanned.SPAN_PARAGRAPH);
                                    break;
                            }

                        }
                    }
                }
            }
        }

		/**
		 * Gestures on hyperlink text: single and double taps are passed on only while no hyperlink
		 * click timer is pending; flings are always passed on.
		 */
		public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
			private MyGestureListener() {}

			@Override
			public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
				if (ShapeView.getCountDownTimer(ShapeView.this) == null) {
					ShapeView.getShapeClickEvent(ShapeView.this).handleOnSingleTapUp();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(@NonNull MotionEvent event) {

				if (ShapeView.getCountDownTimer(ShapeView.this) == null) {
					ShapeView.getShapeClickEvent(ShapeView.this).handleOnDoubleTap();
				}
				return true;
			}

			@Override
			public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
				ShapeView.getShapeClickEvent(ShapeView.this).handleOnFlingEvent(e1, e2);
				return true;
			}
    }

		/**
		 * Applies one portion's props to the range as spans: typeface, size, highlight, colour,
		 * italic, underline, strike, baseline, bold, and in a slideshow a hyperlink click handler.
		 * isHover carries renderText's animation flag and turns on link styling.
		 */
		public void setPortionProps(final PortionPropsProtos.PortionProps props, final Editable s, final int start, final int end, Boolean isHover) {
			if (ProtoMigrationUtil.hasFont(props) && ProtoMigrationUtil.hasFontFamily(props) && ProtoMigrationUtil.hasName(props)) {
				Fields.PortionField.FontWeight weight = null;
				boolean italic = false;
				if (props.hasFontweight()) {
					weight = props.getFontweight();
				}
				if (props.hasItalic()) {
					italic = props.getItalic();
				}
				String fontFamilyName = props.getFont().getFontFamily().getName();
				String string = FontHandler.Companion.getFontNameWithDefaultStyle(fontFamilyName, weight, italic);

				// Thumbnails get no callback, so a font that loads later does not render them
				// again.
				NewTypeFaceAdded newTypeFaceAdded = () -> {
					reRender();
				};

				if (ShapeView.getSlideType(ShapeView.this) == ShapeApiImpl.SlideType.THUMBNAIL) {
					newTypeFaceAdded = null;
				}

				Typeface typeFace = TypeFaceStore.getTypeFace(string, fontFamilyName, getContext(), newTypeFaceAdded);
				if (typeFace != null) {
					FontTypefaceSpan span = new FontTypefaceSpan(string, typeFace);
					s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}
			// Font size
			if (ProtoMigrationUtil.hasSize(props)) {
				float size = props.getSize();

				float fontScale = 1f;
				if (textBody.getProps().getAutoFit().hasType() && textBody.getProps().getAutoFit().getType() == AutoFitProtos.AutoFit.AutoFitType.NORMAL) {
					if (textBody.getProps().getAutoFit().hasNormal()) {
						if (textBody.getProps().getAutoFit().getNormal().hasFontScale()) {
							fontScale = textBody.getProps().getAutoFit().getNormal().getFontScale();
						}
					}
				}
				// Points to pixels with the scale and the NORMAL auto-fit font scale: 18 pt at
				// scale 0.5 is (int)11.97 = 11.
				float textSize = (float) (scale * 1.33f * fontScale * size);
				AbsoluteSizeSpan span = new AbsoluteSizeSpan(((int) textSize));

				s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			// The highlight colour comes from at least two rgb values, or else from HSB scaled
			// from 0..1 to 0..255. No colour at all gives black, and no highlight gives a
			// transparent background span.
			if (ProtoMigrationUtil.hasHighLight(props)) {
				SolidFillProtos.SolidFill solidFill = props.getHighlight().getSolid();
				List<Integer> rgbList = new ArrayList<>();
				if (solidFill.getColor().getRgbCount() > 1) {
					rgbList = solidFill.getColor().getRgbList();
				} else if (solidFill.getColor().hasHsb()) {
					ColorProtos.Color.HSBModel hsb = solidFill.getColor().getHsb();
					float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
					rgbList.add((int) (RGB[0] * 255));
					rgbList.add((int) (RGB[1] * 255));
					rgbList.add((int) (RGB[2] * 255));
				}
				if (rgbList.isEmpty()) {
					BackgroundColorSpan filledBackground = new BackgroundColorSpan(Color.BLACK);
					s.setSpan(filledBackground, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				} else {
					if (solidFill.getColor().hasTweaks()) {
						rgbList = ColorUtil.applyTweaks(rgbList, solidFill.getColor().getTweaks());
						if (rgbList.isEmpty()) {
							throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
						}
					}

					BackgroundColorSpan filledBackground = new BackgroundColorSpan(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)));
					s.setSpan(filledBackground, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			} else {
				BackgroundColorSpan filledBackground = new BackgroundColorSpan(Color.TRANSPARENT);
				s.setSpan(filledBackground, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			// A link's colour takes priority over the portion fill.
			if (props.hasClick() && props.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE && isHover) {
				List<Integer> RGBList = new ArrayList<>();

				RGBList = props.getClick().getLinkStyle().getFill().getSolid().getColor().getRgbList();

				if (!RGBList.isEmpty()) {
					ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.rgb(RGBList.get(0), RGBList.get(1), RGBList.get(2)));
					s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			} else if (ProtoMigrationUtil.hasFill(props)) {
				FillProtos.Fill propsFill = props.getFill();

				// A GRP fill takes the text body's text style fill: a pattern becomes a pattern
				// span, and a solid colour becomes a colour span with alpha.
				if (propsFill.getType() == Fields.FillField.FillType.GRP && propsFill.getGrp()) {
					if (textBody.hasProps()) {
						TextBoxPropsProtos.TextBoxProps boxProps = textBody.getProps();
						TextBoxPropsProtos.TextBoxProps.TextStyleProps textStyleProps = boxProps.getTextStyle();

						if (ProtoMigrationUtil.hasProps(textStyleProps) && ProtoMigrationUtil.hasFill(textStyleProps.getProps())) {
							FillProtos.Fill fill = boxProps.getTextStyle().getProps().getFill();

							if (props.getFill().hasGrp()) {
								if (fill.getType().equals(Fields.FillField.FillType.PATTERN)) {
									ArrayList<Paint> paints = PaintUtil.getPatternPaints(fill.getPattern(),
											new Matrix(), null, null);
									if (paints.size() > 0) {
										PatternFillSpan patternFillSpan = new PatternFillSpan(paints.get(0));
										s.setSpan(patternFillSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
									}
								} else if (fill.getType().equals(Fields.FillField.FillType.SOLID)) {
									SolidFillProtos.SolidFill solidFillBox = fill.getSolid();
									if (solidFillBox.hasColor()) {
										List<Integer> rgbList = new ArrayList<>();

										if (solidFillBox.getColor().getRgbCount() > 1) {
											rgbList = solidFillBox.getColor().getRgbList();
										} else if (solidFillBox.getColor().hasHsb()) {
											ColorProtos.Color.HSBModel hsb = solidFillBox.getColor().getHsb();
											float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
											rgbList.add((int) (RGB[0] * 255));
											rgbList.add((int) (RGB[1] * 255));
											rgbList.add((int) (RGB[2] * 255));
										}
										int transparency = 0;
										if (!rgbList.isEmpty()) {
											if (solidFillBox.getColor().hasTweaks()) {
												rgbList = ColorUtil.applyTweaks(rgbList, solidFillBox.getColor().getTweaks());

												if (rgbList.isEmpty()) {
													throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
												}
												if (solidFillBox.getColor().getTweaks().hasAlpha()) {
													transparency = (int) (solidFillBox.getColor().getTweaks().getAlpha() * 255);
												}
											}
											ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.argb(255 - transparency, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
											s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
										}
									}
								}
							}
						}
					}
				} else if (ProtoMigrationUtil.hasGradient(props) && propsFill.getType() == Fields.FillField.FillType.GRADIENT) {
					// Gradient text uses its first stop's colour, opaque.
					List<Integer> rgbList = new ArrayList<>();

					if (propsFill.getGradient().getStops(0).getColor().getRgbCount() > 1) {
						rgbList = propsFill.getGradient().getStops(0).getColor().getRgbList();
					} else if (propsFill.getGradient().getStops(0).getColor().hasHsb()) {
						ColorProtos.Color.HSBModel hsb = propsFill.getGradient().getStops(0).getColor().getHsb();
						float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
						rgbList.add((int) (RGB[0] * 255));
						rgbList.add((int) (RGB[1] * 255));
						rgbList.add((int) (RGB[2] * 255));
					}

					if (!rgbList.isEmpty()) {
						if (propsFill.getGradient().getStops(0).getColor().hasTweaks()) {
							rgbList = ColorUtil.applyTweaks(rgbList, propsFill.getGradient().getStops(0).getColor().getTweaks());

							if (rgbList.isEmpty()) {
								throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
							}
						}
						ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)));
						s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				} else if (ProtoMigrationUtil.hasSolid(props) && ProtoMigrationUtil.hasColor(props)) {
					List<Integer> rgbList = new ArrayList<>();

					if (propsFill.getSolid().getColor().getRgbCount() > 1) {
						rgbList = propsFill.getSolid().getColor().getRgbList();
					} else if (propsFill.getSolid().getColor().hasHsb()) {
						ColorProtos.Color.HSBModel hsb = propsFill.getSolid().getColor().getHsb();
						float[] RGB = PaintUtil.HSVtoRGB(hsb.getHue(), hsb.getSaturation(), hsb.getBrightness());
						rgbList.add((int) (RGB[0] * 255));
						rgbList.add((int) (RGB[1] * 255));
						rgbList.add((int) (RGB[2] * 255));
					}

					// A solid colour starts opaque; an alpha tweak of 0.4 gives 255 - 102 = 153.
					int transparency = 255;
					if (!rgbList.isEmpty()) {
						if (propsFill.getSolid().getColor().hasTweaks()) {
							rgbList = ColorUtil.applyTweaks(rgbList, propsFill.getSolid().getColor().getTweaks());

							if (rgbList.isEmpty()) {
								throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
							}
							if (propsFill.getSolid().getColor().getTweaks().hasAlpha()) {
								transparency = 255 - (int) (propsFill.getSolid().getColor().getTweaks().getAlpha() * 255);
							}
						}
						ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.argb(transparency, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
						s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				}
			} else {
				// A portion with no fill renders in opaque black.
				ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.argb(255, 0, 0, 0));
				s.setSpan(fontColor, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}

			if (ProtoMigrationUtil.hasItalic(props) && props.getItalic()) {
				s.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			LineTypeProtos.LineType underline = null;
			if (props.hasClick() && props.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE && isHover) {
				underline = props.getClick().getLinkStyle().getUnderline();
			} else if (ProtoMigrationUtil.hasUnderline(props)) {
				underline = props.getUnderline();
			}
			// Only the SINGLE underline and strike styles add spans.
			if (underline != null) {
				switch (underline) {
					case SINGLE:
						s.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						break;
				}
			}
			if (ProtoMigrationUtil.hasStrike(props)) {
				switch (props.getStrike()) {
					case SINGLE:
						s.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						break;
				}
			}
			if (ProtoMigrationUtil.hasBaseline(props)) {
				if (props.getBaseline() != 0) {
					if (props.getBaseline() < 0) {
						// Sub script
						s.setSpan(new SubscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					} else {
						// Super script
						s.setSpan(new SuperscriptSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
				}
			}
			// A fontweight of BOLD, or the bold flag, makes the text bold.
			if (ProtoMigrationUtil.hasFontweight(props) || props.hasBold()) {
				if (props.getFontweight() == Fields.PortionField.FontWeight.BOLD) {
					s.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				} else if (props.getBold()) {
					s.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}

			// Slideshow links: the first click starts a 300 ms timer that opens the link when it
			// finishes; a second click before then cancels the timer and counts as a double tap.
			if (props.hasClick() && props.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE && isHover && ShapeView.getSlideType(ShapeView.this) == ShapeApiImpl.SlideType.SLIDESHOW) {
				HyperLinkProtos.HyperLink click = props.getClick();
				ClickableSpan clickableSpan = new ClickableSpan() {

					public void onClick(View widget) {

						if (ShapeView.getCountDownTimer(ShapeView.this) != null) {
							ShapeView.getCountDownTimer(ShapeView.this).cancel();
							ShapeView.setCountDownTimer(ShapeView.this, null);
							ShapeView.getShapeClickEvent(ShapeView.this).handleOnDoubleTap();
						} else {
							ShapeView.setCountDownTimer(ShapeView.this, new CountDownTimer(300, 10) {

								public void onTick(long millisUntilFinished) {

								}

								public void onFinish() {

									ShapeView.getShapeClickEvent(ShapeView.this).onHyperLinkClicked(click);
									ShapeView.setCountDownTimer(ShapeView.this, null);
								}
							}.start());
						}
					}

					public void updateDrawState(@NonNull TextPaint ds) {

					}
				};
				GestureDetector gestureDetector = new GestureDetector(getContext(), new MyGestureListener());
				s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

				editText.isSlideShow(true);
				editText.setMovementMethod(LinkMovementMethod.getInstance());
				editText.setFocusable(false);
				// A long press is when the last move came 200 ms or more after the last down.
				// After a new down the stored move time is older, so the gap is negative until a
				// move arrives. Other events go to the gesture detector.
				editText.setOnTouchListener(new OnTouchListener() {
					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {
								ShapeView.setCurrentTimeMilliesOnDown(ShapeView.this, System.currentTimeMillis());
								break;
							}
							case MotionEvent.ACTION_MOVE: {
								ShapeView.setCurrentTimeMilliesOnMove(ShapeView.this, System.currentTimeMillis());
								break;
							}
						}

						if (ShapeView.getCurrentTimeMilliesOnMove(ShapeView.this) - ShapeView.getCurrentTimeMilliesOnDown(ShapeView.this) >= 200) {
							ShapeView.getShapeClickEvent(ShapeView.this).handleOnLongPressEvent();
							return true;
						} else {
							return gestureDetector.onTouchEvent(event);
						}
					}
				});
			}
		}

        /**
         * Applies the margins, with negative top and bottom clamped to 0, the vertical gravity,
         * and the text shadow to the edit text.
         */
        public void setTextbodyProps(Editable updatedTextBody) {

            TextBoxPropsProtos.TextBoxProps textBoxProps = textBody.getProps();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            MarginProtos.Margin margin = getConsolidatedMargin();
            float top = margin.getTop() < 0 ? 0 : margin.getTop();
            float bottom = margin.getBottom() < 0 ? 0 : margin.getBottom();
            layoutParams.setMargins((int) margin.getLeft(),
                    (int) top, (int) margin.getRight(),
                    (int) bottom);
            editText.setLayoutParams(layoutParams);

            if(ProtoMigrationUtil.hasVAlign(textBoxProps)){

                switch (textBoxProps.getValign()) {

                    case MIDDLE:   //to pin the text vertical center
                        setGravity(Gravity.CENTER_VERTICAL);
                        break;
                    case BOTTOM:
                        setGravity(Gravity.BOTTOM);
                        break;
                    default:
                        setGravity(Gravity.TOP);
                        break;

                }
            }

            // An outer text shadow becomes an edit text shadow, an inner one clears it, and no
            // shadow clears both kinds.
            if (textBody.getProps().getTextStyle().getProps().getEffects().hasShadow()) {
            TextBoxPropsProtos.TextBoxProps.TextStyleProps textStyleProps = textBoxProps.getTextStyle();
            if (ProtoMigrationUtil.hasProps(textStyleProps) && ProtoMigrationUtil.hasShadow(textStyleProps.getProps().getEffects())) {

                EffectsProtos.Effects effects = textStyleProps.getProps().getEffects();
                EffectsProtos.Effects.Shadow shadowt = null;
                if (effects.hasShadow()) {
                    shadowt = effects.getShadow();
                } else {
                    shadowt = effects.getShadows(0);
                }

                if (effects.hasShadow() && shadowt.getType().equals(Fields.EffectsField.ShadowType.OUTER)) {
                    float dx = 0;
                    float dy = 0;
                    float radius = 0;

                    if (shadowt.hasDistance()) {
                        EffectsProtos.Effects.Distance distance = shadowt.getDistance();

                        float radius1 = distance.hasRadius() ? distance.getRadius() : 0;
                        float angle = distance.hasAngle() ? (float) Math.toRadians(distance.getAngle()) : 0;

                        // Offsets from distance and angle, times the scale: radius 4 at angle 0
                        // and scale 2 gives dx 8 and dy 0.
                        dx = (float) (radius1 * Math.cos(angle));
                        dx = ShapeView.this.getScale() * dx;

                        dy = (float) (radius1 * Math.sin(angle));
                        dy = ShapeView.this.getScale() * dy;

                    }

                    if (shadowt.hasBlur() && shadowt.getBlur().hasRadius()) {

                        // A blur radius of 0 is drawn as 1.
                        if (shadowt.getBlur().getRadius() != 0) {
                            radius = shadowt.getBlur().getRadius();
                        } else {
                            radius = 1;
                        }

                    }

                    // Alpha is 255 minus the alpha tweak times 255, or 0 without an alpha tweak.
                    if (shadowt.hasColor()) {
                        List<Integer> rgbList = shadowt.getColor().getRgbList();
                        int alpha = 0;

                        if (!rgbList.isEmpty()) {
                            if (shadowt.getColor().hasTweaks()) {

                                rgbList = ColorUtil.applyTweaks(rgbList,shadowt.getColor().getTweaks());

                                if (!rgbList.isEmpty()) {
                                    if (shadowt.getColor().getTweaks().hasAlpha()) {
                                        alpha = 255 -(int) (shadowt.getColor().getTweaks().getAlpha() * 255);
                                    } else {
                                        alpha = 0;
                                    }
                                } else {
                                    throw new IndexOutOfBoundsException("RGB Empty (After tweaks)");
                                }
                            } else {
                                alpha = 0;
                            }

                        } else {
                            throw new IndexOutOfBoundsException("RGB empty");
                        }

                        MarginProtos.Margin insetMargin = TextRender.INSTANCE.getMargin(textBody.getProps().getInset());
                        float measuredWidth = (insetMargin.getLeft() * scale) + (insetMargin.getRight() * scale);

                        editText.measure(
                                MeasureSpec.makeMeasureSpec(
                                        (int) (ShapeView.this.shape.getProps().getTransform().getDim().getWidth() - measuredWidth), MeasureSpec.EXACTLY),
                                0);
                        Layout layout = editText.getLayout();
                        // An empty placeholder with one empty portion uses
                        // TextView.setShadowLayer. Otherwise the edit text's own shadow drawing is
                        // used, with the layout measured at the shape width less the insets.
                        if (ShapeView.this.shape.getNvOProps().getNvProps().hasPlaceHolder() && editText.getText().toString().equals("")
                                && placeHolder != null) {
                            if (ShapeView.this.shape.getTextBody().getParasCount() == 1
                                    && ShapeView.this.shape.getTextBody().getParas(0).getPortionsCount() == 1
                                    && TextBodyUtils.INSTANCE.getText(ShapeView.this.shape.getTextBody().getParas(0).getPortions(0)).isEmpty()) {
                                editText.clearShadow();
                                editText.setShadowLayer(radius, dx, dy, Color.argb(alpha, rgbList.get(0), rgbList.get(1), rgbList.get(2)));
                                return;
                            }

                        }
                        editText.setShadowLayer(0,0,0,0);
                        editText.setShadow(Color.rgb(rgbList.get(0), rgbList.get(1), rgbList.get(2)), alpha, dx, dy, layout, radius);

                    }

                } else if (effects.hasShadow() && shadowt.getType().equals(Fields.EffectsField.ShadowType.INNER)) {
                    editText.clearShadow();
                }

            }
        }else{
                editText.setShadowLayer(0,0,0,0);
            editText.clearShadow();

        }
        }

        /**
         * In the editor an embed shows a 15 px centred label at the bottom: black for Twitter, and
         * black or, for video embeds, white for other embeds.
         */
        public void updateEmbedText(){
            if (ShapeView.this.getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR) {

                if(ShapeView.this.shape.getNvOProps().getNvProps().hasEmbed()){
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                    if(ShapeView.this.shape.getNvOProps().getNvProps().getEmbed().hasTwitter() ){
                        spannableStringBuilder.append(getResources().getString(R.string.twitter_embed_text));
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if(ShapeView.this.shape.getNvOProps().getNvProps().getEmbed().hasEmbedObject()){
                        int color = Color.BLACK;
                        if(EmbedUtil.isVideoEmbed(ShapeView.this.shape.getNvOProps().getNvProps().getEmbed())){
                            color = Color.WHITE;
                        }
                        spannableStringBuilder.append(getResources().getString(R.string.embed_object_text)) ;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),0,spannableStringBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan(15),0,spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,spannableStringBuilder.length(),Spannable.SPAN_PARAGRAPH);
                    editText.setText(spannableStringBuilder);
                    editText.setGravity(Gravity.BOTTOM);
                    editText.setPadding(0,0,0,24);
                }
            }

        }

        /**
         * Fits the container height to the text. It measures at its width less the side margins
         * and takes the laid-out height, or the measured one when a hint is set, or the edit
         * text's layout height when that is taller. Positive margins are added: 100 plus 5 and 5
         * gives 110. Zero keeps the larger of text and available height. A negative sum wraps a
         * larger available height in both margins: top -4, bottom 2, available 80 and text 60 give
         * 86.
         */
        public void updateHeight() {

            MarginProtos.Margin margin = getConsolidatedMargin();

            float marginLeft = margin.getLeft();
            float marginRight = margin.getRight();

            float marginHorizontal = marginLeft + marginRight;

            int topMargin = (int) margin.getTop();
            int bottomMargin = (int) margin.getBottom();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            final int width = layoutParams.width;
            editText.measure(
                    MeasureSpec.makeMeasureSpec((int) (width - marginHorizontal), MeasureSpec.EXACTLY),
                    0);
            int height;

            if (editText.getLayout() == null) {
                return;
            }

            StaticLayout staticLayout = new StaticLayout(editText.getText(), editText.getLayout().getPaint(),
                    editText.getLayout().getWidth(), Layout.Alignment.ALIGN_NORMAL,
                    editText.getLayout().getSpacingMultiplier(),
                    editText.getLayout().getSpacingAdd(), true);
            height = staticLayout.getHeight();

            // With a hint set, the measured height of the EditText is used instead
            if (editText.getHint() != null) {
                height = editText.getMeasuredHeight();
            }

            // Use the EditText's own layout height when it is larger
            if (editText.getLayout().getHeight() > height) {
                height = editText.getLayout().getHeight();
            }
            float availableHeight;
            // Any text rotation other than 0 measures the available height along the box width.
            if (ShapeView.this.getTextRotation() == 0)
                availableHeight = rectF.height();
            else
                availableHeight = rectF.width();
            int availabeTextAreaHeight = topMargin + bottomMargin;

            if (availabeTextAreaHeight < 0) {
                if (availableHeight > height) {
                    layoutParams.height = (int) (Math.abs(topMargin) + availableHeight + Math.abs(bottomMargin));
                } else {
                    layoutParams.height = height;
                }
            } else if (availabeTextAreaHeight == 0) {

                if (height > availableHeight) {
                    layoutParams.height = height ;
                }else {
                    layoutParams.height = (int) availableHeight ;
                }
            } else {
                layoutParams.height = height + topMargin + bottomMargin;
            }

            setLayoutParams(layoutParams);

            // Empty text keeps at least the available height, so the empty box still takes its
            // full space.
            if (TextBodyUtils.INSTANCE.convertToString(ShapeView.this.shape.getTextBody()).isEmpty()) {
                editText.setMinHeight((int) availableHeight );
            }else{
                editText.setMinHeight(0);
            }

        }

        /**
         * Only stores the body; callers render afterwards.
         */
        public void updateTextBody(TextBodyProtos.TextBody textBody) {
            this.textBody = textBody;
        }
    }
}
