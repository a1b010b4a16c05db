/*
 * Renders one picture shape, described by a PictureProtos.Picture, as an Android view group. It
 * draws the crop, flips, stroke, shadow and reflection, and it also hosts GIF playback and
 * embedded or streamed video for the same shape. reRender rebuilds everything from the proto in a
 * fixed order: geometry paths, a normalised shape DrawingLayer, an optional offset shadow layer,
 * stroke and picture paints, the bitmap fetched through the network API, and finally the size and
 * position of the ShapeCanvas child and of this view. The fakeUpdate editors change a rebuilt copy
 * of the proto and then rerun reRender. The player methods drive an ExoPlayer borrowed from
 * MediaPlayerUtil by media id, and bitmap results come back through onBitmapLoaded and the
 * placeholder handlers.
 */
package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;

import androidx.media3.exoplayer.source.MediaSource;

import com.bumptech.glide.Glide;
import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.ApplicationContextHandlerApi;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.CustomGeometryProtos;
import com.zoho.shapes.CustomVideoPlayer;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GifDrawableCallBack;
import com.zoho.shapes.ImageUtils;
import com.zoho.shapes.MediaCallback;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PicturePropertiesProtos;
import com.zoho.shapes.PictureProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.VideoStatusApiCallBack;
import com.zoho.shapes.VideoStatusResponse;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.customs.CustomPorterDuffColorFilter;
import com.zoho.shapes.customs.ReflectionMorphData;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.PathGenerator;
import com.zoho.shapes.util.PictureColorMatrix;
import com.zoho.shapes.util.PresetShapeCreator;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import resources.R;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DecodeFormat;

/**
 * The picture proto is the single input here; the layers, frames, paints and child views held
 * below are all derived from it and are rebuilt whenever reRender runs.
 */
public class PictureView extends BaseShapeView {

    /**
     * Reflection view added as a child when the picture has a reflection effect. reRender removes
     * it and sets it to null, so each pass builds a fresh one, and a morph can swap in the view
     * carried by ReflectionMorphData.
     */
    private MirrorView mirrorView;
    /**
     * Current shape description. Proto messages are immutable, so each edit goes through toBuilder
     * and build, and the new instance is assigned here before reRender reads it again.
     */
    private PictureProtos.Picture picture;
    /**
     * Ordered list of layers handed to the ShapeCanvas. The order decides whether the shadow
     * paints under or over the picture; see setDrawingData.
     */
    private DrawingData drawingData;
    /**
     * Geometry generated at the current scale from the preset or custom geometry. Its handles feed
     * ShapeUtil.getShapeFrame, and its connectors, handles and modifiers are exposed to callers
     * through the getters below.
     */
    private PathInfo pathInfo;
    /**
     * shapeDrawingLayer holds the picture's paths after they are normalised to the origin.
     * shadowDrawingLayer stays null unless the picture has a shadow effect, and much of the layout
     * code branches on that null.
     */
    private DrawingLayer shapeDrawingLayer, shadowDrawingLayer;
    private NetworkRequestCallback networkRequestCallback;
    private final ApplicationContextHandlerApi applicationContextHandlerApi;
    /**
     * Used only for GIF pictures: the animated image and its mirrored copy for the reflection.
     * Both are filled by loadGif and placed by setGifTransform and setGifMirrorTranslation.
     */
    private ImageView gifImageView, gifMirrorView;
    private ShapeApiImpl.SlideType slideType;
    /**
     * Player for an embedded media object, obtained from MediaPlayerUtil by media id. Null means
     * no video is loaded; releasePlayer hands it back to the util and sets it to null again.
     */
    private ExoPlayer player;
    private CustomVideoPlayer playerView;
    /**
     * True while the video is asked to show in place of the still picture. setBitmap loads no
     * picture while it is true, and streamVideoOnBroadCast and previewVideo set it.
     */
    private Boolean previewVideo;
    /**
     * Frame source for a stream object. It is set only between makePlayerViewVisible and
     * makePlayerViewInvisible, and updateLiveCastText uses null here to decide that the start text
     * should show.
     */
    private MutableLiveData<Bitmap> liveData;
    private Bitmap liveCastBg = null;


    /**
     * Receives every bitmap passed to updateBitmapPaint, before any flip is applied.
     */
    ImageView preview;

    /**
     * The child ImageViews and the previewVideo flag are assigned before reRender, because
     * rendering may attach gifImageView and reads previewVideo. The constructor therefore ends
     * with a full render of the given picture.
     */
    public PictureView(Context context,
                       PictureProtos.Picture picture,
                       ShapeNetworkRequestApi shapeNetworkRequestApi,
                       ApplicationContextHandlerApi applicationContextHandlerApi,
                       float scale,
                       NetworkRequestCallback networkRequestCallback,
                       ShapeApiImpl.SlideType slideType, MediaPlayerUtil mediaPlayerUtil, boolean isShapeInVisibleRect) {
        super(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, slideType, isShapeInVisibleRect);
        this.picture = picture;
        this.networkRequestCallback = networkRequestCallback;
        this.applicationContextHandlerApi = applicationContextHandlerApi;
        gifImageView = new ImageView(context);
        previewVideo = false;
        this.slideType = slideType;
        gifMirrorView = new ImageView(context);
        preview = new ImageView(context);
        reRender();
    }

    /**
     * Last bitmap handed to updateBitmapPaint, kept without any flip. getShapeDrawingData passes
     * it on inside PictureData so another view can redraw this picture.
     */
    Bitmap tempBitmap;


    /**
     * Loads the picture's first comma-separated URL into the given view, sized to the shape. A URL
     * containing .gif is loaded by Glide directly. Any other URL is resolved by the network API,
     * which calls back with a local file, with a cache hit that Glide then loads with full disk
     * caching, or with a cleared resource, which shows the placeholder drawable. Each path checks
     * getContext first because the result can arrive later.
     */
    private void loadGif(ImageView gifImageView) {
        try {
            String sourceUrl = picture.getValue().getUrl();
            // split always returns at least one element, so index 0 exists even when the URL has
            // no comma: "a,b" gives ["a", "b"] and "a" gives ["a"].
            String[] imageUrls = sourceUrl.split(",");
            if(isExternalGif()) {
                if (getContext() != null) {
                    // Glide is bound to the application context rather than to an Activity, so the
                    // request follows the application lifecycle instead of a screen's.
                    Glide.with(getContext().getApplicationContext())
                            .asGif()
                            .override((int) getShapeWidth(), (int) getShapeHeight())
                            .placeholder(R.drawable.features_image_border_shadow)
                            .centerCrop()
                            .load(imageUrls[0])
                            .into(gifImageView);
                }
            } else {
                getShapeNetworkRequestApi().requestGifDrawable(imageUrls[0], new GifDrawableCallBack() {
                    @Override
                    public void onGifFileLoaded(@NonNull String filePath) {
                        if (getContext() != null) {
                            Glide.with(getContext().getApplicationContext())
                                    .asGif()
                                    .format(DecodeFormat.DEFAULT)
                                    .override((int) getShapeWidth(), (int) getShapeHeight())
                                    .placeholder(R.drawable.features_image_border_shadow)
                                    .centerCrop()
                                    .load(filePath)
                                    .into(gifImageView);
                        }
                    }

                    @Override
                    public void onGifCacheLoaded() {
                        if (getContext() != null) {
                            Glide.with(getContext().getApplicationContext())
                                    .asGif()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override((int) getShapeWidth(), (int) getShapeHeight())
                                    .placeholder(R.drawable.features_image_border_shadow)
                                    .centerCrop()
                                    .load(imageUrls[0])
                                    .into(gifImageView);
                        }
                    }

                    @Override
                    public void onResourceCleared() {
                        if (getContext() != null) {
                            Glide.with(getContext().getApplicationContext())
                                    .load(R.drawable.features_image_border_shadow)
                                    .into(gifImageView);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void removeFocus() {
        //no-op: a picture holds no text
    }

    @Override
    public void fakeUpdateBgBottom(float fillRect) {
        //no-op
    }

    @Override
    public void fakeUpdateBgLeft(float fillRect) {
        //no-op
    }

    @Override
    public void fakeUpdateBgOffsetX(float offX) {
        //no-op
    }

    @Override
    public void fakeUpdateBgOffsetY(float offY) {
        //no-op
    }

    @Override
    public void fakeUpdateBgRight(float fillRect) {
        //no-op
    }

    @Override
    public void fakeUpdateBgScaleX(float scaleX) {
        //no-op
    }

    @Override
    public void fakeUpdateBgScaleY(float scaleY) {
        //no-op
    }

    @Override
    public void fakeUpdateBgTop(float fillRect) {
        //no-op
    }

    @Override
    public void fakeUpdateFillColor(int fillColor) {
        //no-op
    }

    @Override
    public void fakeUpdateFillGradientAngle(int fillAngle) {
        //no-op
    }

    @Override
    public void fakeUpdateFillGradientColor(int color, int position) {
        //no-op
    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float stopPosition, int position) {
        //no-op
    }

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int position) {
        //no-op
    }

    @Override
    public void fakeUpdateFillPatterScale(float patternScale) {
        //no-op
    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int backgroundColor) {
        //no-op
    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int foregroundColor) {
        //no-op
    }

    @Override
    public void fakeUpdateFillPatternRotation(float patternRotation) {
        //no-op
    }

    @Override
    public void fakeUpdateFillTransparency(float transparency) {
        //no-op
    }

    @Override
    public void fakeUpdateFlipH(boolean flipH) {
        // Pattern shared by the fakeUpdate editors: copy the proto into a builder, change one
        // field, build, and run the full reRender so paths, frames, paints and layout all follow.
        // This one changes the shape transform flip, which setShapeLayer applies to the outline;
        // the bitmap flip in picture props is a separate field.
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().setFliph(flipH);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFlipV(boolean flipV) {
        // Vertical counterpart of fakeUpdateFlipH. The transform flip mirrors the outline about
        // its centre in setShapeLayer and also sets the scale of the GIF view in setFlipForGif.
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().setFlipv(flipV);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * @param offX - shape position X
     * @param offY - shape position Y
     * @param leftScale - shape width
     * @param topScale - shape height
     * @param fliph - horizontal flip of the shape
     * @param flipv - vertical flip of the shape
     * @param cropFw - crop left
     * @param cropFh - crop top
     * @param cropFcX - crop right
     * @param cropFcY - crop bottom
     * @param alpha - picture transparency
     * @param geometry - shape geometry
     */
    public void fakeUpdateForCustomCrop(float offX, float offY, float leftScale, float topScale, boolean fliph,
                                        boolean flipv, float cropFw, float cropFh, float cropFcX, float cropFcY,
                                        float alpha, StrokeProtos.Stroke stroke, EffectsProtos.Effects.Shadow shadow,
                                        ShapeGeometryProtos.ShapeGeometry geometry) {
        // Applies a whole crop session in one rebuild: position, size, transform flips, geometry,
        // stroke, shadow, crop fractions and picture alpha are written together, so only one
        // reRender runs instead of one per field.
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(offX);
        pictureBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(offY);
        pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(leftScale);
        pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(topScale);
        pictureBuilder.getPropsBuilder().getTransformBuilder().setFliph(fliph);
        pictureBuilder.getPropsBuilder().getTransformBuilder().setFlipv(flipv);
        pictureBuilder.getPropsBuilder().setGeom(geometry);
        pictureBuilder.getPropsBuilder().setStroke(stroke);
        // The shadow argument has three outcomes. Null removes an existing shadow. A shadow that
        // is not the default instance and has fields set replaces the current one. A default or
        // empty shadow leaves the current shadow unchanged.
        if (shadow == null) {
            if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow()) {
                pictureBuilder.getPropsBuilder().getEffectsBuilder().clearShadow();
            }
        } else if (!shadow.equals(EffectsProtos.Effects.Shadow.getDefaultInstance()) && !shadow.getAllFields().isEmpty()) {
            pictureBuilder.getPropsBuilder().getEffectsBuilder().setShadow(shadow);
        }
        // Crop values are fractions of the image cut from each side. Note the mapping from
        // parameter names: cropFw goes to left, cropFh to top, cropFcX to right and cropFcY to
        // bottom.
        pictureBuilder.getCropBuilder().setLeft(cropFw).setRight(cropFcX).setTop(cropFh).setBottom(cropFcY);
        // Picture alpha in picture props. setGifImageView treats it as transparency and shows 1
        // minus this value.
        pictureBuilder.getPicturePropsBuilder().setAlpha(alpha);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateHeight(float height) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // With the no-aspect-change lock set, the width follows the new height. The lock test
        // reads proto defaults, so a picture without locks is resized on height alone.
        if(picture.getNvOProps().hasNvODProps()
                && picture.getNvOProps().getNvODProps().hasLocks()
                && picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
            DimensionProtos.Dimension.Builder dimensionBuilder = pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
            // The ratio is read from the builder before the height changes. For a 200 by 100
            // picture, ar is 2, so a new height of 150 sets the width to 300.
            float ar = dimensionBuilder.getWidth()/dimensionBuilder.getHeight();
            pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth((height*ar));
        }
        pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(height);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateLeft(int left) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Left is stored in unscaled proto units; getViewPosition multiplies it by the scale and
        // adds the layer padding when placing the view.
        pictureBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left);
        picture = pictureBuilder.build();
        reRender();
    }

    public void fakeUpdateModifiers(List<Float> modifiers) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Clearing first makes this a replacement rather than an append. setPathInfo uses these
        // values instead of the preset's default modifiers whenever the list is not empty.
        pictureBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        pictureBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(modifiers);
        picture = pictureBuilder.build();
        reRender();
    }

    public void fakeUpdatePictureBrightness(float brightness) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Stored in the luminance of picture props. reRender passes the whole picture to the paint
        // and colour-matrix builders, which is how the new value reaches the drawing.
        pictureBuilder.getPicturePropsBuilder().getLuminanceBuilder().setBrightness(brightness);
        picture = pictureBuilder.build();
        reRender();
    }

    public void fakeUpdatePictureContrast(float contrast) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Same path as brightness: the contrast goes into picture props luminance and takes effect
        // on the following reRender.
        pictureBuilder.getPicturePropsBuilder().getLuminanceBuilder().setContrast(contrast);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * @param fx - shape position X
     * @param fy - shape position Y
     * @param fw - shape width
     * @param fh - shape height
     * @param fcX - crop left
     * @param fcY - crop top
     * @param fcW - crop right
     * @param fcH - crop bottom
     * @param fliph - horizontal flip of the picture
     * @param flipv - vertical flip of the picture
     * @param geometry - shape geometry
     */
    public void fakeUpdatePictureCrop(float fx, float fy, float fw, float fh, float fcX, float fcY, float fcW, float fcH, boolean fliph, boolean flipv, ShapeGeometryProtos.ShapeGeometry geometry) {
        // Unlike fakeUpdateForCustomCrop, the flips here go into picture props, so
        // updateBitmapPaint mirrors only the bitmap while the outline keeps its transform flips.
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().setGeom(geometry);
        pictureBuilder.getPicturePropsBuilder().setFliph(fliph).setFlipv(flipv);
        TransformProtos.Transform.Builder transformBuilder = pictureBuilder.getPropsBuilder().getTransformBuilder();
        transformBuilder.getPosBuilder().setLeft(fx).setTop(fy);
        transformBuilder.getDimBuilder().setWidth(fw).setHeight(fh);
        // Parameter order maps fcX to left, fcY to top, fcW to right and fcH to bottom, all as
        // fractions cut from the image.
        pictureBuilder.getCropBuilder().setLeft(fcX).setTop(fcY).setRight(fcW).setBottom(fcH);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdatePictureTransparency(float alpha) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Writes only the picture alpha; stroke and shadow keep their own transparency.
        pictureBuilder.getPicturePropsBuilder().setAlpha(alpha);
        picture = pictureBuilder.build();
        reRender();
    }


    @Override
    public void fakeUpdateReflectionDistance(float distance) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Distance is kept as a radius in proto units; setReflection multiplies it by the scale
        // before building the MirrorView.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getDistanceBuilder().setRadius(distance);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionSize(float scale) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // The reflection size is stored as the end of the reflection position; getReflectionSize
        // turns it back into a percentage.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getPosBuilder().setEnd(scale);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionTransparency(float transparency) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // The start value of the reflection alpha. setReflection turns it into a 0 to 255 paint
        // alpha: 0.5 becomes round(127.5) = 128.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getAlphaBuilder().setSt(transparency);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateRotation(float rotationAngle) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Keeps whichever rotation field the proto already uses. rotAngle holds fractions, while
        // the integer rotate field truncates, so 45.7 becomes 45. getShapeRotation reads the same
        // field back.
        if (pictureBuilder.getProps().getTransform().hasRotAngle()) {
            pictureBuilder.getPropsBuilder().getTransformBuilder().setRotAngle(rotationAngle);
        } else {
            pictureBuilder.getPropsBuilder().getTransformBuilder().setRotate((int) rotationAngle);
        }
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowAngle(float angle) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // The angle is in degrees; setShadowLayer converts it to radians to split the shadow
        // distance into x and y offsets.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(angle);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowBlur(float blurRadius) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Blur radius is stored on the shadow; this class passes it on only through the proto.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(blurRadius);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowDistance(float distance) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // The shadow offset length in proto units; setShadowLayer multiplies it by the scale.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(distance);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowFill(int fill) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // The rgb list is cleared first so it holds exactly three entries for the new colour. The
        // alpha byte of fill is not stored; transparency goes through
        // fakeUpdateShadowTransparency.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder()
                .addRgb(Color.red(fill))
                .addRgb(Color.green(fill))
                .addRgb(Color.blue(fill));
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowTransparency(float transparency) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Stored as a colour tweak. setPaints turns this alpha into an overlay paint on the shadow
        // layer.
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(transparency);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShapeLeft(float left) {
        //no-op
    }

    @Override
    public void fakeUpdateShapePictureTransparency(float alpha) {
        //no-op
    }

    @Override
    public void fakeUpdateShapeTop(float top) {
        //no-op
    }

    @Override
    public void fakeUpdateStrokeColor(int strokeColor) {
        // Edits the live stroke paints without a reRender, for immediate feedback. Paint.setColor
        // also overwrites alpha, so each paint's alpha is saved and restored to keep the current
        // stroke transparency.
        for (Paint strokePaint : shapeDrawingLayer.getStrokePaints()) {
            int alpha = strokePaint.getAlpha();
            strokePaint.setColor(strokeColor);
            strokePaint.setAlpha(alpha);
        }
        this.getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {
        for (Paint strokePaint : shapeDrawingLayer.getStrokePaints()) {
            // Transparency 0.25 gives round(255 × 0.75) = 191; 0 gives 255 and 1 gives 0. Only the
            // paints change, so the next reRender rebuilds them from the proto values.
            strokePaint.setAlpha(Math.round(255 * (1f - transparency)));
        }
        this.getCanvas().invalidate();
    }

    @Override
    public void fakeUpdateStrokeWidth(float strokeWidth) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Writes to the first entry of the strokes list when that list has entries, matching
        // setShapeLayer and setPaints, which prefer strokes(0) over the single stroke field.
        if (pictureBuilder.getPropsBuilder().getStrokesBuilderList().isEmpty()) {
            pictureBuilder.getPropsBuilder().getStrokeBuilder().setWidth(strokeWidth);
        } else {
            pictureBuilder.getPropsBuilder().getStrokesBuilder(0).setWidth(strokeWidth);
        }
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateTextBoxBottom(int boxInset, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextBoxLeft(int boxInset, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextBoxRight(int boxInset, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextBoxTop(int boxInset, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextEffectFillColor(int textEffectFillColor) {
        //no-op
    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float transparency) {
        //no-op
    }

    @Override
    public void fakeUpdateTextFontColor(int fontColor, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float transparency, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextFontFace(String fontFace, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextFontSize(int fontSize, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextHighlightColor(int highlightColor, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextIndentBefore(int indentBefore, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextIndentSpecial(int indentSpecial, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextLineSpace(double lineSpace, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int spaceAfter, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int spaceBefore, int start, int end) {
        //no-op
    }

    @Override
    public void fakeUpdateTextShadowAngle(float angle) {
        //no-op
    }

    @Override
    public void fakeUpdateTextShadowColor(int fill) {
        //no-op
    }

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {
        //no-op
    }

    @Override
    public void fakeUpdateTextShadowTransparency(float transparency) {
        //no-op
    }

    @Override
    public void fakeUpdateTop(int top) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // Top is in proto units, like fakeUpdateLeft, and is turned into a view translation in
        // setTransform.
        pictureBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(top);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateWidth(float distance) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        // The lock makes the height follow the new width, using the ratio of the current proto
        // size: a 200 by 100 picture has ratio 2, so a width of 300 sets the height to 150.
        if (picture.getNvOProps().hasNvODProps()
                && picture.getNvOProps().getNvODProps().hasLocks()
                && picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
            DimensionProtos.Dimension dimension = picture.getProps().getTransform().getDim();
            float ar = dimension.getWidth() / dimension.getHeight();
            pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight((distance / ar));
        }
        pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(distance);
        picture = pictureBuilder.build();
        reRender();
    }

    public View getCanvas() {
        // Returns the first child, which callers treat as the ShapeCanvas; getShapeCanvas casts it
        // to that type.
        return this.getChildAt(0);
    }

    public List<Float[]> getConnectors() {
        // The following getters read pathInfo, so they reflect the geometry from the latest
        // setPathInfo call in reRender.
        return pathInfo.getConnectors();
    }

    @Override
    public Boolean getFlipH() {
        return picture.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return picture.getProps().getTransform().getFlipv();
    }

    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return picture.getProps().getGeom();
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
        return this.picture.getNvOProps().getNvDProps().getName();
    }

    public PictureProtos.Picture getPicture() {
        return picture;
    }

    @Override
    public PropertiesProtos.Properties getProps() {
        return picture.getProps();
    }

    /**
     * Proto getters return defaults for unset messages, so these reflection and shadow getters
     * report 0 when the effect is absent instead of failing.
     */
    @Override
    public Float getReflectionAlpha() {
        return this.picture.getProps().getEffects().getReflection().getAlpha().getSt();
    }

    @Override
    public Float getReflectionDistance() {
        return this.picture.getProps().getEffects().getReflection().getDistance().getRadius();
    }

    @Override
    public Float getReflectionPosition() {
        return this.picture.getProps().getEffects().getReflection().getPos().getEnd();
    }

    @Override
    public Float getReflectionSize() {
        // Combines the size as a percentage with the distance: an end of 0.5 and a radius of 4
        // give 0.5 × 100 + 4 = 54. Without a reflection the result is 0.
        if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasReflection()) {
            return (picture.getProps().getEffects().getReflection().getPos().getEnd() * 100) + picture.getProps().getEffects().getReflection().getDistance().getRadius();
        } else {
            return 0f;
        }
    }

    //not implemented for pictureView
    @Override
    public int getRotationValue() {
        return 0;
    }

    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        // Returns the default shadow instance when there is none, so callers never receive null.
        if (hasShadow()) {
            return this.picture.getProps().getEffects().getShadow();
        }
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    @Override
    public Float getShadowAngle() {
        return this.picture.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    public RectF getShadowDrawingLayerFrame() {
        // Returns a copy so a caller cannot move the layer's own frame.
        return new RectF(shadowDrawingLayer.getFrame());
    }

    @Override
    public Float getShadowRadius() {
        return this.picture.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    @Override
    public ShapeCanvas getShapeCanvas() {
        return (ShapeCanvas) getCanvas();
    }

    @Override
    public ShapeDrawingData getShapeDrawingData() {
        // Builds a detached snapshot. Every path and paint is copied so a consumer can change them
        // without touching this view's layers. Fill paints are left empty because the picture fill
        // travels as the PictureData bitmap with its props and crop. Stroke and shadow paints are
        // copied only when their layer and list exist, leaving empty lists otherwise.
        ArrayList<Path> copyOfFillPaths = new ArrayList<>();
        for (int i = 0; i < pathInfo.getFillPaths().size(); i++) {
            Path path = new Path(pathInfo.getFillPaths().get(i));
            copyOfFillPaths.add(path);
        }
        ArrayList<Paint> copyOfFillPaints = new ArrayList<>();

        ArrayList<Path> copyOfStrokePaths = new ArrayList<>();
        for (int i = 0; i < pathInfo.getStrokePaths().size(); i++) {
            Path path = new Path(pathInfo.getStrokePaths().get(i));
            copyOfStrokePaths.add(path);
        }
        ArrayList<Paint> copyOfStrokePaints = new ArrayList<>();
        if(shapeDrawingLayer != null && shapeDrawingLayer.getStrokePaints() != null) {
            for (int i = 0; i < shapeDrawingLayer.getStrokePaints().size(); i++) {
                Paint paint = new Paint(shapeDrawingLayer.getStrokePaints().get(i));
                copyOfStrokePaints.add(paint);
            }
        }
        ArrayList<Paint> copyOfShadowFillPaints = new ArrayList<>();
        ArrayList<Paint> copyOfShadowStrokePaints = new ArrayList<>();
        if(shadowDrawingLayer != null) {
            if(shadowDrawingLayer.getFillPaints() != null) {
                for(Paint shadowFillPaint : shadowDrawingLayer.getFillPaints()) {
                    Paint paint = new Paint(shadowFillPaint);
                    copyOfShadowFillPaints.add(paint);
                }
            }
            if(shadowDrawingLayer.getStrokePaints() != null) {
                for(Paint shadowStrokePaint : shadowDrawingLayer.getStrokePaints()) {
                    Paint paint = new Paint(shadowStrokePaint);
                    copyOfShadowStrokePaints.add(paint);
                }
            }
        }
        // The ViewTransform pairs the padded, scaled position with the current layout size, which
        // setTransform assigns during reRender.
        return new ShapeDrawingData(copyOfFillPaths, copyOfFillPaints, copyOfStrokePaths, copyOfStrokePaints, copyOfShadowFillPaints, copyOfShadowStrokePaints, new PictureData(tempBitmap, this, picture.getPictureProps(), picture.getCrop(), false), new ViewTransform(getViewPosition(), new Pair<>((float) getLayoutParams().width, (float) getLayoutParams().height)));
    }

    @Override
    public float getShapeHeight() {
        return this.picture.getProps().getTransform().getDim().getHeight();
    }

    @Override
    public String getShapeId() {
        return this.picture.getNvOProps().getNvDProps().getId();
    }

    @Override
    public float getShapeLeft() {
        return picture.getProps().getTransform().getPos().getLeft();
    }

    public Pair<Float, Float> getShapePadding() {
        return shapeDrawingLayer.getPadding();
    }

    @Override
    public float getShapeRotation() {
        // Reads the same field that fakeUpdateRotation writes: rotAngle when present, otherwise
        // the integer rotate.
        if (this.picture.getProps().getTransform().hasRotAngle()) {
            return this.picture.getProps().getTransform().getRotAngle();
        } else {
            return (float) this.picture.getProps().getTransform().getRotate();
        }
    }

    @Override
    public float getShapeTop() {
        return this.picture.getProps().getTransform().getPos().getTop();
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.PICTURE;
    }

    @Override
    public float getShapeWidth() {
        return this.picture.getProps().getTransform().getDim().getWidth();
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        return picture.getProps().getStroke();
    }

    @Override
    public Float getStrokeWidth() {
        // Reports 0 when there is no stroke or the stroke fill type is NONE, since such a stroke
        // draws nothing even if a width is stored.
        if (!picture.getProps().hasStroke()
                || picture.getProps().getStroke().getFill().getType() == Fields.FillField.FillType.NONE) {
            return 0f;
        }
        return picture.getProps().getStroke().getWidth();
    }

    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return null;
    }

    public Pair<Float, Float> getViewPosition() {
        // The proto position is unscaled; getViewPositionBasedOnTransform applies the scale and
        // the layer padding.
        PositionProtos.Position percentPos = picture.getProps().getTransform().getPos();
        return getViewPositionBasedOnTransform(percentPos.getLeft(), percentPos.getTop());
    }

    public Pair<Float, Float> getViewPositionBasedOnTransform(float transformLeft, float transformTop){
        Pair<Float, Float> shapePadding = shapeDrawingLayer.getPadding();
        // The padding is the offset of the normalised paths within the view. With padding (5, 8),
        // left 100, top 40 and scale 2, the position is (205, 88).
        Float autoLeft = shapePadding.first + transformLeft * getScale();
        Float autoTop = shapePadding.second + transformTop * getScale();
        return new Pair<>(autoLeft, autoTop);
    }
    @Override
    public Boolean hasEmbed() {
        return picture.getNvOProps().getNvProps().hasEmbed();
    }

    @Override
    public Boolean hasReflection() {
        if (picture.getProps().hasEffects()) {
            return picture.getProps().getEffects().hasReflection();
        }
        return false;
    }

    @Override
    public boolean hasShadow() {
        if (picture.getProps().hasEffects()) {
            return picture.getProps().getEffects().hasShadow();
        }
        return false;
    }

    @Override
    public boolean isAspectRatioMaintained() {
        // Also checks hasNoAspectChange, although an unset flag would read as false either way;
        // the fakeUpdate size editors read only getNoAspectChange.
        return picture.getNvOProps().getNvODProps().hasLocks()
                && picture.getNvOProps().getNvODProps().getLocks().hasNoAspectChange()
                && picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
    }

    @Override
    public boolean isGif() {
        // The URL is tested only for the lowercase extension, while the picture name is tested in
        // both cases. isExternalGif reuses the URL test to pick a direct Glide load.
        return picture.getValue().getUrl().contains(".gif")
                || picture.getValue().getPictureName().contains(".GIF")
                || picture.getValue().getPictureName().contains(".gif");
    }

    public Boolean isPlaying() {
        if (player != null) {
            // STATE_ENDED is treated as the end of playback, so a player that is set to play
            // and has not finished counts as playing even while it is buffering.
            return (player.isPlaying() || (player.getPlaybackState() != Player.STATE_ENDED && player.getPlayWhenReady()));
        }
        return false;
    }

    @Override
    public boolean isShapeLocked() {
        // Reads the no-modify lock; proto defaults make this false when no locks are set.
        return picture.getNvOProps().getNvODProps().getLocks().getNoModify();
    }

    @Override
    public boolean isStreamObject() {
        // Each has-check guards the next getter, so a picture without non-visual props or without
        // an embed counts as not streamed.
        if(picture.hasNvOProps() && picture.getNvOProps().hasNvProps() && picture.getNvOProps().getNvProps().hasEmbed() && picture.getNvOProps().getNvProps().getEmbed().hasType()
                && picture.getNvOProps().getNvProps().getEmbed().getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.STREAM) {
            return true;
        }
        return false;
    }

    @Override
    public Boolean isTouchOnShapePath(float touchX, float touchY) {
        // The touch radius is divided by the zoom scale so the hit area keeps the same size on
        // screen: a radius of 20 at zoom 2 tests 10 view units.
        float currentScale = iTalkToZoomView != null ? iTalkToZoomView.getZoomScale() : 1f;
        float scaledRadius = radiusTouch / currentScale;
        Rect pRect = new Rect();
        getHitRect(pRect);
        Pair<Float, Float> canvasDims = getCanvasDimension();
        // Checking if the touched point is on the filled path or not
        float canvasFillPathLeftOffset = (this.getWidth() - canvasDims.first) / 2f;
        float canvasFillPathTopOffset = (this.getHeight() - canvasDims.second) / 2f;
        boolean isFillSuccess = ShapeUtil.isFillPathTouched(touchX, touchY, scaledRadius, shapeDrawingLayer.getFillPaths().get(0), canvasFillPathLeftOffset, canvasFillPathTopOffset);

        // Checking if the touched point is on the stroke path or not
        boolean isStrokeSuccess = false;
        // getFillPath turns the stroked outline into a filled area, so a point test can hit
        // anywhere across the line's width. The path stays empty when there are no stroke paints.
        Path path = new Path();
        if (shapeDrawingLayer.hasStrokePaints()) {
            shapeDrawingLayer.getStrokePaints().get(0).getFillPath(shapeDrawingLayer.getStrokePaths().get(0), path);
        }
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        // The stroke area is assumed centred in the hit rectangle, so the offsets split the spare
        // width and height equally on both sides.
        float canvasStrokePathLeftOffset = (pRect.width() - rect.width()) / 2f;
        float canvasStrokePathTopOffset = (pRect.height() - rect.height()) / 2f;

        isStrokeSuccess = ShapeUtil.isStrokePathTouched(touchX, touchY, scaledRadius, path, canvasStrokePathLeftOffset, canvasStrokePathTopOffset);
        return isFillSuccess || isStrokeSuccess;
    }

    public boolean previewVideo(Boolean preview, LifecycleOwner owner, MutableLiveData<Bitmap> liveData) {
        // Stream objects only switch the player view and the live frame feed on or off, and the
        // result just echoes the request. The video logic below does not run for them.
        if(isStreamObject()) {
            if(preview) {
                makePlayerViewVisible(owner, liveData);
            } else {
                makePlayerViewInvisible(owner);
            }
            return preview;
        }
        this.previewVideo = preview;
        if (preview && player == null) {
            // The player is created lazily on the first preview; if loadPlayerView cannot create
            // one, the else branch releases state and the call returns false.
            loadPlayerView();
        }
        if (preview && player != null && playerView != null) {
            // hide the picture fill while the video is shown
            shapeDrawingLayer.setFillPaints(null);
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v instanceof ShapeCanvas) {
                    v.invalidate();
                }
            }
            // Outer shadows must sit behind the video, so the player view is raised; inner shadows
            // are drawn on the canvas, so the canvas is raised over the video.
            if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow()) {
                if (shadowDrawingLayer.isInnerShadow()) {
                    findViewWithTag("shapeCanvas").bringToFront();
                } else {
                    playerView.bringToFront();
                }
            }
            playerView.setVisibility(View.VISIBLE);
            // In the editor a second preview call toggles playback off: a player that is playing
            // or set to play is paused and false is returned.
            if ((player.isPlaying() || player.getPlayWhenReady()) && slideType == ShapeApiImpl.SlideType.EDITOR) {
                player.setPlayWhenReady(false);
                player.pause();
                return false;
            }
            // In slideshows the controller is hidden, so the video plays without on-screen
            // controls.
            if(slideType == ShapeApiImpl.SlideType.SLIDESHOW) {
                playerView.hideController();
            }
            player.setPlayWhenReady(true);
            player.play();
            return true;
        } else {
            // Reached when preview is false, or when no player or player view is available;
            // releasePlayer also restores the still picture.
            releasePlayer();
        }
        return false;
    }
    private void loadPlayerView() {
        // Only a MEDIA embed that has a media object gets a player; for other pictures the call
        // does nothing.
        if (picture.getNvOProps().getNvProps().hasEmbed()
                && picture.getNvOProps().getNvProps().getEmbed().getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA
                && picture.getNvOProps().getNvProps().getEmbed().hasMediaObject()) {
            // The second comma-separated part of the value URL identifies the video; the first
            // part is the still image that setBitmap uses.
            String videoUrl = picture.getValue().getUrl().split(",")[1];
            // Players are shared through MediaPlayerUtil by media id, so another view with the
            // same media gets the same instance.
            player = mediaPlayerUtil.getExoPlayer(picture.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());

            if (playerView != null) {
                if(picture.hasNvOProps() && picture.getNvOProps().hasNvProps() && picture.getNvOProps().getNvProps().hasEmbed()) {
                    NonVisualPropsProtos.NonVisualProps.EmbedFile embed = picture.getNvOProps().getNvProps().getEmbed();
                    // Playback repeats when the media object asks for looping, and always in the
                    // editor; otherwise it stops at the end.
                    if ((embed.getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA && embed.hasMediaObject() && embed.getMediaObject().hasLoop() && embed.getMediaObject().getLoop())
                            || slideType == ShapeApiImpl.SlideType.EDITOR) {
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    } else {
                        player.setRepeatMode(Player.REPEAT_MODE_OFF);
                    }
                }
                playerView.setUseController(false);
                // In a remote slideshow the player view sets up its own controller view rather
                // than taking the player directly.
                if (getIsSlideShow() != ShapeApiImpl.SlideType.REMOTESLIDESHOW) {
                    playerView.setPlayer(player);
                } else {
                    playerView.setupControllerView(player, preview);
                }
                playerView.initializeListener();
            }
            // Only a player with no media items gets a source, so a shared player that already has
            // media keeps its playback.
            if (player.getMediaItemCount() == 0) {
                if (!isVideoError()) {
                    // A local copy of the video is played first: as a progressive source, or as
                    // DASH when the progressive builder returns null.
                    File videoFile = getShapeNetworkRequestApi().getVideoSourceFromUri(videoUrl);
                    if (videoFile.exists()) {
                        Context context = getContext();
                        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(context);
                        MediaSource mediaSource = mediaPlayerUtil.getProgressiveMediaSource(videoFile.getPath(), factory);
                        if(mediaSource == null) {
                            mediaSource = mediaPlayerUtil.getDashMediaSource(videoFile.getPath(), factory);
                        }
                        startStreaming(mediaSource);
                    } else {
                        // Without a local file the network API resolves a stream; the response
                        // builds the source in getMediaSource and is passed to startStreaming.
                        getShapeNetworkRequestApi().requestForVideoStream(videoUrl, new VideoStatusApiCallBack() {
                            @Override
                            public void onSuccess(@NonNull VideoStatusResponse videoStatusResponse, @NonNull HashMap<String, String> headers, @NonNull String baseUrl) {
                                MediaSource mediaSource = getMediaSource(videoStatusResponse, headers, baseUrl);
                                startStreaming(mediaSource);
                            }

                            @Override
                            public void onFailure() {
                                if (playerView != null) playerView.setErrorMessage("Something went wrong");
                            }
                        });
                    }
                } else {
                    // An error marker in the video URL shows the error text instead of loading
                    // anything.
                    if (playerView != null) playerView.setErrorMessage("Something went wrong");
                }
            }
            if (playerView != null) {
                // The listener is attached whenever a player view exists, whether or not a source
                // was set above.
                playerView.addOrRemovePlayerListener(true);
            }
        }
    }

    private MediaSource getMediaSource(VideoStatusResponse videoStatusResponse, HashMap<String, String> headers, String baseUrl) {
        DefaultHttpDataSource.Factory options = new DefaultHttpDataSource.Factory();
        options.setDefaultRequestProperties(headers);
        // A preview path selects DASH at base URL + preview path + "/dash_manifest"; otherwise the
        // original path is played progressively. In both cases the response headers are sent as
        // default request properties.
        if (videoStatusResponse.getPreviewPath() != null) {
            return mediaPlayerUtil.getDashMediaSource(new StringBuilder(baseUrl).append(videoStatusResponse.getPreviewPath()).append("/dash_manifest").toString(), options);
        } else {
            return mediaPlayerUtil.getProgressiveMediaSource(new StringBuilder(baseUrl).append(videoStatusResponse.getOriginalPath()).toString(), options);
        }
    }

    private boolean isVideoError() {
        // Reads the first query parameter of the second URL part and reports an error when its
        // value is the text "null". For "x,v?e=null&k=1" the query is "e=null&k=1", the first pair
        // is "e=null", and the result is true.
        String[] urls = picture.getValue().getUrl().split(",");
        if (isUserDefinedVideo()) {
            String videoId = urls[1];
            String[] params = videoId.split("\\?");
            String finalString = params[1];
            String[] errorValue = finalString.split("&")[0].split("=");
            return errorValue[1] != null && errorValue[1].equals("null");
        }
        return false;
    }

    private void startStreaming(MediaSource mediaSource) {
        // Posted to the main looper because ExoPlayer must be used from its application thread,
        // while network callbacks may arrive on another thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The media count is checked again inside the post, so when two sources race only the
            // first one is set and prepared.
            if (player != null && player.getMediaItemCount() == 0) {
                if (playerView != null) {
                    playerView.addOrRemovePlayerListener(true);
                    playerView.updateMediaCallBack(false);
                }
                player.setMediaSource(mediaSource);
                player.prepare();
            }
        });
    }

    /**
     * Ensures a player exists, then shows the player view. For stream objects it also hides the
     * start text and observes live frames for the lifetime of the given owner.
     */
    public void makePlayerViewVisible(LifecycleOwner owner, MutableLiveData<Bitmap> liveData) {
        if (player == null) {
            loadPlayerView();
        }
        if (playerView != null) playerView.setVisibility(View.VISIBLE);
        if(isStreamObject()) {
            this.liveData = liveData;
            Observer<Bitmap> bitmapObserver = new Observer<Bitmap>() {
                @Override
                public void onChanged(Bitmap bitmap) {
                    updateLiveCastBitmap(bitmap);
                }
            };
            View liveCastView = findViewWithTag("liveCastText");
            if(liveCastView != null) {
                liveCastView.setVisibility(View.INVISIBLE);
            }
            liveData.observe(owner, bitmapObserver);
        }
    }


    public void makePlayerViewInvisible(LifecycleOwner owner) {
        if (playerView != null) playerView.setVisibility(View.INVISIBLE);
        if(this.liveData != null) {
            // Pushing null first lets current observers see the end of the feed before they are
            // detached.
            liveData.setValue(null);
            if(liveData.hasObservers()) {
                try {
                    liveData.removeObservers(owner);
                } catch (Exception e) {

                }
            }
            // Clearing the field lets updateLiveCastText show the start text again, and
            // setDefaultImageLiveCast redraws the idle image.
            this.liveData = null;
        }
        setDefaultImageLiveCast();
    }

    public void updateLiveCastText() {
        // The start text is shown only in the editor and only for stream objects; it is created
        // once and found again by its tag afterwards.
        if(getIsSlideShow() == ShapeApiImpl.SlideType.EDITOR) {
            if(isStreamObject()) {
                TextView textView = (TextView) this.findViewWithTag("liveCastText");
                if(textView == null) {
                    textView = new TextView(getContext());
                    textView.setTag("liveCastText");
                    textView.setText(getContext().getString(R.string.start_text));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f);
                    textView.setTextColor(getContext().getColor(R.color.shapes_white));
                    textView.setGravity(Gravity.CENTER);
                    addView(textView);
                }
                textView.bringToFront();

                // Placed at the shape frame's left edge and a quarter of the shape height down.
                // When a shadow exists, the gap between the right and bottom edges of the shape
                // frame and the shadow frame is added.
                float textViewTranslationX = shapeDrawingLayer.getFrame().left;
                float textViewTranslationY = shapeDrawingLayer.getFrame().top + (getShapeHeight()/4);
                textView.setLayoutParams(new FrameLayout.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));

                if(shadowDrawingLayer != null) {
                    textViewTranslationX = textViewTranslationX + (shapeDrawingLayer.getFrame().right - shadowDrawingLayer.getFrame().right);
                    textViewTranslationY = textViewTranslationY + (shapeDrawingLayer.getFrame().bottom - shadowDrawingLayer.getFrame().bottom);
                }
                // Shifts the text by half the stroke width, widened by rotation. A stroke of 4 at
                // 45 degrees gives 2 × 0.707 + 2 × 0.707 ≈ 2.83, truncated to 2; at 0 degrees it
                // gives 2.
                float strokeWidth = picture.getProps().getStroke().getWidth()/2;
                double radians = Math.toRadians(getShapeRotation());
                double cosValue = Math.abs(Math.cos(radians));
                double sinValue = Math.abs(Math.sin(radians));
                float strokeOffsetWidth = (int) ((cosValue * strokeWidth) + (sinValue * strokeWidth));
                float strokeOffsetHeight = (int) ((cosValue * strokeWidth) + (sinValue * strokeWidth));
                textView.setTranslationX(textViewTranslationX + strokeOffsetWidth);
                textView.setTranslationY(textViewTranslationY + strokeOffsetHeight);
                textView.setPadding(28, 20, 28, 20);
                // Shapes shorter than 175 drop the text. Taller ones show it only while no live
                // frames are being observed.
                if(getShapeHeight() < 175) {
                    removeView(textView);
                } else if(liveData == null) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            if (playerView != null) {
                playerView.releasePlayer();
            }
            // Releases the shared player by media id, then restores the still picture unless
            // shouldRemovePicturePaint says the picture fill must stay hidden.
            mediaPlayerUtil.release(picture.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
            player = null;
            if (!shouldRemovePicturePaint())
                setBitmap();
        }
    }

    public void seekVideo(Long duration) {
        playerView.bringToFront();
        playerView.setVisibility(View.VISIBLE);
        // seekTo(0, duration) seeks within the first media item; the duration argument is the
        // position in milliseconds.
        player.seekTo(0, duration);
        player.prepare();
    }

    public void setListener(MediaCallback listener) {
        // Uses the player held by MediaPlayerUtil for this media id rather than the player field,
        // so the listener attaches even before loadPlayerView runs.
        if (picture.getNvOProps().getNvProps().hasEmbed()
                && picture.getNvOProps().getNvProps().getEmbed().getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA) {
            if (this.playerView != null) {
                ExoPlayer exoPlayer = mediaPlayerUtil.getExoPlayer(picture.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId());
                playerView.setListener(exoPlayer, listener);
            }
        }
    }

    public void setPicture(PictureProtos.Picture picture) {
        this.picture = picture;
    }

    public void setPlayerView() {
        try {
            // The player view is added only once, detected by its id, and is then resized to the
            // shape on every call.
            if (findViewById(R.id.videoId) == null) {
                playerView.setId(R.id.videoId);
                this.addView(playerView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
            }
            playerView.setDimension((int) getShapeWidth(), (int) getShapeHeight());
            String videoId = picture.getValue().getUrl().split(",")[1];
            // The tag records the video part of the URL, so the view is retagged when the picture
            // switches to another video.
            if (playerView.getTag() == null) {
                playerView.setTag(videoId);
            } else {
                if (playerView.getTag() != null && !playerView.getTag().equals(videoId))
                    playerView.setTag(videoId);
            }
            // The player view shows in the editor while previewing, in a slideshow unless it is a
            // broadcast video, and always in a remote slideshow, each time only when the URL
            // carries no error marker. In every other case it stays invisible.
            if ((slideType == ShapeApiImpl.SlideType.EDITOR && previewVideo)
                    || (slideType == ShapeApiImpl.SlideType.SLIDESHOW && !isBroadCastVideo())
                    ||(slideType == ShapeApiImpl.SlideType.REMOTESLIDESHOW)) {
                if (!isVideoError()) {
                    playerView.setVisibility(View.VISIBLE);
                } else {
                    playerView.setVisibility(View.INVISIBLE);
                }
            } else {
                playerView.setVisibility(View.INVISIBLE);
            }
            // If the shared player is already active for this media id, the view is made visible
            // at once; nothing is observed because no lifecycle owner is passed.
            if (mediaPlayerUtil.isPlayerActive(picture.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId())) {
                makePlayerViewVisible(null, null);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /** Sets pathinfo based on preset or custom geometry
     *
     * */

    private void setPathInfo() {
        // Generates geometry sized to the scaled proto dimensions. Presets go through
        // PathGenerator at the origin; custom geometry goes through ShapeUtil.
        PropertiesProtos.Properties properties = picture.getProps();
        ShapeGeometryProtos.ShapeGeometry geometry = properties.getGeom();
        Fields.GeometryField.ShapeGeometryType shapeGeometryType = geometry.getType();
        DimensionProtos.Dimension dim = properties.getTransform().getDim();
        if (shapeGeometryType.equals(Fields.GeometryField.ShapeGeometryType.PRESET)) {
            PresetProtos.Preset preset = properties.getGeom().getPreset();
            Fields.GeometryField.PresetShapeGeometry presetType = preset.getType();
            ArrayList<Float> modifiers = new ArrayList<>(preset.getModifiersList());
            // A preset stored without modifiers falls back to the default modifiers of the preset
            // shape of that type. The chosen list is saved on pathInfo so getModifiers reports
            // what was actually used.
            if (modifiers.size() == 0) {
                PresetShapeProtos.PresetShape presetShape = (PresetShapeProtos.PresetShape) PresetShapeCreator.getPresetShapesMap().get(presetType.toString());
                if (presetShape != null) {
                    modifiers = new ArrayList<>(presetShape.getModifiersList());
                }
            }
            pathInfo = PathGenerator.getPathInfo(presetType, 0.0f, 0.0f, dim.getWidth() * getScale(), dim.getHeight() * getScale(), modifiers, 0);
            pathInfo.setModifiers(modifiers);
        } else {
            CustomGeometryProtos.CustomGeometry customGeometry = geometry.getCustom();
            pathInfo = ShapeUtil.getPathInfo(customGeometry, dim.getWidth() * getScale(), dim.getHeight() * getScale());
        }
        // Every later step reads pathInfo, so a geometry that produced nothing stops the render
        // here with an exception.
        if (pathInfo == null) {
            throw new RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)");
        }
    }

    private void setDrawingData() {
        // Layers draw in list order. An inner shadow goes after the picture so it paints over it;
        // an outer shadow goes first so the picture covers it.
        if (shadowDrawingLayer != null) {
            if (shadowDrawingLayer.isInnerShadow()) {
                drawingData = new DrawingData(Arrays.asList(shapeDrawingLayer, shadowDrawingLayer));
            } else {
                drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
            }
        } else {
            // Without a shadow the list still has two slots, the first being the null shadow
            // layer, so the shape layer is second in every case.
            drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
        }
    }

    private void setBitmap() {
        // Loads no picture while a video is previewed. Stream objects always get the default
        // live-cast image instead of a fetched picture.
        if(!previewVideo) {
            if(isStreamObject()) {
                setDefaultImageLiveCast();
                return;
            }
            // A still bitmap is needed in non-interactive slide types, when a video thumbnail must
            // show, for broadcast videos, for plain pictures that are neither GIF nor video, and
            // whenever a shadow exists, because the shadow paints are built from the bitmap.
            if (slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.PDFSLIDE || slideType == ShapeApiImpl.SlideType.WEAR_SLIDESHOW || renderVideoThumbnail() || isBroadCastVideo() || (!isGif() && !isUserDefinedVideo()) || isShadowAvailable()) {
                PictureValueProtos.PictureValue pictureValue = picture.getValue();
                String pictureUrl = getShapeNetworkRequestApi().getUrlForPicture(pictureValue);
                Bitmap bitmap;
                // Only the listed value types load anything; any other type leaves the fill paints
                // as they are.
                switch (pictureValue.getType()) {
                    case EXTERNAL:
                    case PLACEHOLDER:
                    case THEMEBG:
                    case TEXTURE:
                    case CLIPART:
                        String[] externalUrls = pictureUrl.split(",");
                        // A returned bitmap is painted at once; null means it is not ready, and
                        // the network callback is told about the URL.
                        bitmap = getShapeNetworkRequestApi().requestExternalImage(externalUrls[0], this, getIsSlideShow(), isShapeInVisibleRectF);
                        if (bitmap != null) {
                            updateBitmapPaint(bitmap);
                        } else {
                            if (networkRequestCallback != null) {
                                networkRequestCallback.onImageRequest(getContext(), pictureUrl, false);
                            }
                        }
                        break;
                    case USERDEFINED:
                        externalUrls = pictureUrl.split(",");
                        // An errored video gets the broken-link drawable rendered into a bitmap at
                        // the drawable's own size, in place of a thumbnail.
                        if(isUserDefinedVideo() && isVideoError()) {
                            Drawable drawable = getContext().getResources().getDrawable(R.drawable.broken_link);
                            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                        } else {
                            bitmap = getShapeNetworkRequestApi().requestInternalImage(externalUrls[0], this, getIsSlideShow(), isShapeInVisibleRectF, pictureValue.getId());
                        }
                        if (bitmap != null) {
                            updateBitmapPaint(bitmap);
                        } else {
                            // When the first part yields no bitmap and the URL has exactly two
                            // parts, the other part is tried: the first for videos and the second
                            // for other pictures. Only if that also fails is the factored URL
                            // requested.
                            if (externalUrls.length == 2) {
                                String id = isUserDefinedVideo() ? externalUrls[0] : externalUrls[1];
                                if(isVideoError()) {
                                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.broken_link);
                                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                    drawable.draw(canvas);
                                } else {
                                    bitmap = getShapeNetworkRequestApi().requestInternalImage(id, this, getIsSlideShow(), isShapeInVisibleRectF, pictureValue.getId());
                                }
                                if (bitmap != null) {
                                    updateBitmapPaint(bitmap);
                                } else {
                                    if (networkRequestCallback != null) {
                                        networkRequestCallback.onImageRequest(getContext(), ShapeObjectUtil.factoredUrl(getContext(), pictureUrl), true);
                                    }
                                }
                            } else {
                                if (networkRequestCallback != null) {
                                    networkRequestCallback.onImageRequest(getContext(), ShapeObjectUtil.factoredUrl(getContext(), pictureUrl), true);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    private void setColorMatrix(ImageView imageView) {
        // The colour matrix is computed from the whole picture, so GIF views get the same picture
        // adjustments as the painted bitmap.
        imageView.setColorFilter(new ColorMatrixColorFilter(PictureColorMatrix.INSTANCE.getColorMatrixColorFilter(picture)));
    }

    private boolean renderVideoThumbnail() {
        // A video needs its thumbnail anywhere except in a slideshow, and in a slideshow too when
        // its URL carries the error marker.
        return isUserDefinedVideo() && (slideType != ShapeApiImpl.SlideType.SLIDESHOW || isVideoError());
    }

    private void setDefaultImageLiveCast() {
        if(isStreamObject()) {
            // Renders the start-cast drawable into a bitmap of the shape's size, paints it as the
            // picture, and brings the start text over it when that text exists.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.start_cast_bg);
            Bitmap bitmap = Bitmap.createBitmap((int) getShapeWidth(), (int) getShapeHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, (int) getShapeWidth(), (int) getShapeHeight());
            drawable.draw(canvas);
            updateBitmapPaint(bitmap);
            TextView liveCastText = findViewWithTag("liveCastText");
            if(liveCastText != null) {
                liveCastText.setVisibility(View.VISIBLE);
                liveCastText.bringToFront();
            }
            invalidate();
        }
    }

    private void updateLiveCastBitmap(Bitmap bitmap) {
    }

    private void updateBitmapPaint(Bitmap bitmap) {
        // Paints a bitmap into the layers. It computes the image frame, mirrors the bitmap for the
        // picture-props flips, refreshes the canvas, shape and shadow paints, and rebuilds the
        // reflection if there is one.
        preview.setImageBitmap(bitmap);
        tempBitmap = bitmap;
        PropertiesProtos.Properties props = picture.getProps();
        DimensionProtos.Dimension dim = props.getTransform().getDim();
        Fields.GeometryField.PresetShapeGeometry type = props.getGeom().getPreset().getType();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        // The frame is the image area from the preset at scaled size, using pathInfo's handles, so
        // pathInfo must be set before any bitmap arrives.
        RectF frame = ShapeUtil.getShapeFrame(preset, dim.getWidth() * getScale(), dim.getHeight() * getScale(), pathInfo.getHandles());
        if (picture.hasCrop()) {
            OffsetProtos.Offset crop = picture.getCrop();
            // The frame is enlarged so the cropped parts fall outside the shape. With a width of
            // 100 and crops of 0.1 on the left and right, the image width is 100 / 0.8 = 125 and
            // its left edge moves 12.5 to the left. The crop sum on each axis must stay below 1
            // for a positive size.
            float widthWithCropped = frame.width() / (1 - crop.getLeft() - crop.getRight());
            float heightWithCropped = frame.height() / (1 - crop.getTop() - crop.getBottom());
            frame.left -= (crop.getLeft() * widthWithCropped);
            frame.top -= (crop.getTop() * heightWithCropped);
            frame.right = frame.left + widthWithCropped;
            frame.bottom = frame.top + heightWithCropped;
        }
        boolean fliph = picture.getPictureProps().getFliph();
        boolean flipv = picture.getPictureProps().getFlipv();
        Matrix flipMatrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // the original bitmap is kept in tempBitmap, the flipped copy is used for painting
        if (fliph && flipv) {
            // Scaling by -1 about the bitmap centre mirrors it in place; the copy is painted while
            // tempBitmap keeps the unflipped original.
            flipMatrix.postScale(-1f, -1f, bitmapWidth / 2f, bitmapHeight / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, flipMatrix, true);
        } else if (fliph) {
            flipMatrix.postScale(-1f, 1f, bitmapWidth / 2f, bitmapHeight / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, flipMatrix, true);
        } else if (flipv) {
            flipMatrix.postScale(1f, -1f, bitmapWidth / 2f, bitmapHeight / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, flipMatrix, true);
        }
        // The canvas is refreshed before the paints change, so the ShapeCanvas and its size are
        // current for this bitmap.
        setShapeCanvas();
        updateShapeDrawingLayer(frame, type, bitmap);
        updateShadowDrawingLayer(frame, type, bitmap, null);
        // A reflection mirrors the first child as it is now, so the old MirrorView is dropped,
        // rebuilt from the new paint, and the layout recomputed to make room for it.
        if (props.hasEffects() && props.getEffects().hasReflection()) {
            removeView(mirrorView);
            mirrorView = null;
            setReflection();
            setTransform();
        }
        // When a GIF or video is shown in place of the still image, the fill paints are cleared so
        // the still image does not draw under it.
        if (shouldRemovePicturePaint()) {
            shapeDrawingLayer.setFillPaints(null);
        }
    }

    private void updatePlaceHolder(Bitmap bitmap) {
        // Placeholders and error drawables are painted with no crop enlargement and no flip, then
        // every ShapeCanvas child is redrawn.
        PropertiesProtos.Properties props = picture.getProps();
        DimensionProtos.Dimension dim = props.getTransform().getDim();
        Fields.GeometryField.PresetShapeGeometry type = props.getGeom().getPreset().getType();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        RectF frame = ShapeUtil.getShapeFrame(preset, dim.getWidth() * getScale(), dim.getHeight() * getScale(), pathInfo.getHandles());
        updateShapeDrawingLayer(frame, type, bitmap);
        updateShadowDrawingLayer(frame, type, bitmap, null);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ShapeCanvas) {
                v.invalidate();
            }
        }
        invalidate();
    }

    private void updateShadowDrawingLayer(RectF frame, Fields.GeometryField.PresetShapeGeometry type, Bitmap bitmap, Integer shadowColor) {
        // Runs only with a shadow layer and either a shadow in the proto or an explicit colour;
        // the explicit colour is what setShapeDataToViewAndInvalidate passes during a morph.
        if (shadowDrawingLayer != null
                && (shadowColor != null || (picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow()))) {
            // Two paint sets are built from the same bitmap, one with the shadow layer's matrix
            // and one with the shape layer's matrix, and they are paired by index.
            ArrayList<Paint> shadowPaints = PaintUtil.getPicturePaints(frame, type, shadowDrawingLayer.getTransformMatrix(), picture, bitmap);
            ArrayList<Paint> shapePaints = PaintUtil.getPicturePaints(frame, type, shapeDrawingLayer.getTransformMatrix(), picture, bitmap);
            for (int i = 0; i < shadowPaints.size(); i++) {
                Paint shadowPaint = shadowPaints.get(i);
                Paint shapePaint = shapePaints.get(i);
                int color = shadowColor != null ? shadowColor
                        : PaintUtil.getShadowColorAsInteger(picture.getProps().getEffects().getShadow().getColor());
                // SRC_IN keeps the bitmap's alpha but replaces its colour, so the shadow takes the
                // picture's silhouette in the shadow colour, including transparent regions of the
                // image.
                CustomPorterDuffColorFilter colorFilter = new CustomPorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                shadowPaint.setColorFilter(colorFilter);
                shapePaint.setColorFilter(colorFilter);
            }
            // For an inner shadow the shadow paints use DST_OUT to cut their shape out, and the
            // tinted shape paints are stored as the inner-shadow fill.
            if (shadowDrawingLayer.isInnerShadow()) {
                shadowDrawingLayer.setIsPictureInnerShadow(true);
                for (Paint paint : shadowPaints) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                }
                shadowDrawingLayer.setFillPaints(shadowPaints);
                shadowDrawingLayer.setPictureInnerShadowFillPaints(shapePaints);
                return;
            }
            shadowDrawingLayer.setFillPaints(shadowPaints);
        }
    }

    private void updateShapeDrawingLayer(RectF frame, Fields.GeometryField.PresetShapeGeometry type, Bitmap bitmap) {
        // A user video in a slideshow is drawn by the player, so its still image is not painted;
        // in every other case the fill paints come from the bitmap.
        if (shapeDrawingLayer != null
                && (!isUserDefinedVideo() || (isUserDefinedVideo() && slideType != ShapeApiImpl.SlideType.SLIDESHOW))) {
            shapeDrawingLayer.setFillPaints(PaintUtil.getPicturePaints(frame, type, shapeDrawingLayer.getTransformMatrix(), picture, bitmap));
        }
    }

    private void setPaints() {
        // Builds stroke paints, and shadow stroke and overlay paints when a shadow exists. It also
        // clips the layers to the cropped image frame, using the same crop enlargement as
        // updateBitmapPaint.
        PropertiesProtos.Properties props = picture.getProps();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        preset.getType();
        DimensionProtos.Dimension dim = props.getTransform().getDim();
        RectF frame = ShapeUtil.getShapeFrame(preset, dim.getWidth() * getScale(), dim.getHeight() * getScale(), pathInfo.getHandles());
        Path innerShadowPath = null;
        if (picture.hasCrop()) {
            OffsetProtos.Offset crop = picture.getCrop();
            float widthWithCropped = frame.width() / (1 - crop.getLeft() - crop.getRight());
            float heightWithCropped = frame.height() / (1 - crop.getTop() - crop.getBottom());
            frame.left -= (crop.getLeft() * widthWithCropped);
            frame.top -= (crop.getTop() * heightWithCropped);
            frame.right = frame.left + widthWithCropped;
            frame.bottom = frame.top + heightWithCropped;
            innerShadowPath = new Path();
            innerShadowPath.addRect(frame, Path.Direction.CW);
        }
        // The rectangle path exists only when the picture has a crop, so uncropped pictures are
        // not intersected.
        if (innerShadowPath != null) {
            ShapeUtil.intersectPath(drawingData, innerShadowPath);
        }

        // The first entry of the strokes list wins over the single stroke, matching setShapeLayer
        // and fakeUpdateStrokeWidth.
        StrokeProtos.Stroke stroke = props.getStrokesList().isEmpty() ? props.getStroke() : props.getStrokes(0);
        StrokeProtos.Stroke.Builder strokeBuilder = stroke.toBuilder();
        RenderUtil.updateStrokeForShadow(strokeBuilder);
        ArrayList<Paint> strokePaints = PaintUtil.getStrokePaints(strokeBuilder.build(), this.getScale());
        this.shapeDrawingLayer.setStrokePaints(strokePaints);
        if (shadowDrawingLayer != null) {
            FillProtos.Fill.Builder fillBuilder = props.getFill().toBuilder();
            ColorProtos.Color shadowColor = props.getEffects().getShadow().getColor();
            // A shadow colour alpha tweak becomes a single overlay paint on the shadow layer.
            if (shadowColor.hasTweaks()) {
                ColorTweaksProtos.ColorTweaks colorTweaks = shadowColor.getTweaks();
                if (colorTweaks.hasAlpha()) {
                    Paint paint = PaintUtil.getAlphaPaint(colorTweaks.getAlpha());
                    shadowDrawingLayer.setOverlayPaints(new ArrayList<>(Collections.singleton(paint)));
                }
            }
            if(picture.hasPictureProps() && picture.getPictureProps().hasAlpha()) {
                fillBuilder.getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(picture.getPictureProps().getAlpha());
            }
            // A visible stroke gets its fill merged with the shadow colour, so the shadow also
            // shows the outline. A NONE stroke adds no shadow stroke paints.
            if (strokeBuilder.hasFill() && strokeBuilder.getFill().hasType()) {
                if (strokeBuilder.getFill().getType() != Fields.FillField.FillType.NONE) {
                    RenderUtil.mergeFillWithShadowColor(strokeBuilder.getFillBuilder(), shadowColor);
                    strokePaints = PaintUtil.getStrokePaints(strokeBuilder.build(), this.getScale());
                    this.shadowDrawingLayer.setStrokePaints(strokePaints);
                }
            }
        }
    }

    private void setShadowLayer() {
        // Layer type 1 marks the shadow; setShapeLayer uses 0 for the picture.
        shadowDrawingLayer = new DrawingLayer();
        shadowDrawingLayer.setDrawingLayerType(1);
        PropertiesProtos.Properties props = picture.getProps();
        EffectsProtos.Effects.Shadow shadow = props.getEffects().getShadow();
        float shadowTranslationX = 0;
        float shadowTranslationY = 0;
        if (shadow.hasDistance()) {
            EffectsProtos.Effects.Distance distance = shadow.getDistance();
            float radius = 0;
            float angle = 0;
            if (distance.hasRadius()) {
                radius = distance.getRadius();
            }
            if (distance.hasAngle()) {
                angle = (float) Math.toRadians(distance.getAngle());
            }
            // The distance is split by its angle and scaled: a radius of 10 at 90 degrees with
            // scale 2 gives an x offset of about 0 and a y offset of 20.
            shadowTranslationX = (float) (radius * Math.cos(angle)) * getScale();
            shadowTranslationY = (float) (radius * Math.sin(angle)) * getScale();
        }
        Matrix transformMatrix = new Matrix();
        //Here If shadow Type, is Inner ShadowType.. Then we need to give opposite to that
        // IF the Shadow is Inner Shadow "x,y" is added with negative value
        if (shadow.getType() == Fields.EffectsField.ShadowType.OUTER) {
            // An outer shadow moves by the offset. The else branch negates it for an inner shadow
            // and records the negated offset as the layer's path transform.
            transformMatrix.postTranslate(shadowTranslationX, shadowTranslationY);
        } else {
            shadowDrawingLayer.setInnerShadow(true);
            shadowDrawingLayer.setPathTransform(new Pair<>(-shadowTranslationX, -shadowTranslationY));
            transformMatrix.postTranslate(-shadowTranslationX, -shadowTranslationY);
        }

        // The shape paths are copied first so that moving the shadow paths leaves the picture's
        // own paths in place.
        ArrayList<Path> copyOfFillPaths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getFillPaths(), copyOfFillPaths);
        shadowDrawingLayer.setFillPaths(copyOfFillPaths);
        ArrayList<Path> copyOfStrokePaths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getStrokePaths(), copyOfStrokePaths);
        shadowDrawingLayer.setStrokePaths(copyOfStrokePaths);
        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), transformMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), transformMatrix);

        StrokeProtos.Stroke stroke = props.getStrokesList().isEmpty() ? props.getStroke() : props.getStrokes(0);

        RectF shadowFrame = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale());
        // The shadow frame is combined with the shape frame, and its top-left corner then serves
        // as the new origin for both layers.
        ShapeUtil.combineFrames(shadowFrame, shapeDrawingLayer.getFrame());


        Pair<Float, Float> shapePadding = shapeDrawingLayer.getPadding();
        // The shape padding grows by that corner, so getViewPosition still places the picture
        // where the proto says after the shift below.
        shapeDrawingLayer.setPadding(new Pair<>(shapePadding.first + shadowFrame.left, shapePadding.second + shadowFrame.top));

        Matrix normalizeMatrix = new Matrix();
        // Both layers move by minus the combined corner, so the union of picture and shadow starts
        // at 0,0 on the canvas.
        normalizeMatrix.postTranslate(-shadowFrame.left, -shadowFrame.top);
        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), normalizeMatrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), normalizeMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), normalizeMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), normalizeMatrix);

        // The shadow's matrix is the picture's flip-and-rotate matrix followed by the shadow
        // offset and the normalisation, so the bitmap paints line up with the moved shadow paths.
        Matrix combinedMatrix = new Matrix(shapeDrawingLayer.getTransformMatrix());
        combinedMatrix.postConcat(transformMatrix);
        combinedMatrix.postConcat(normalizeMatrix);
        shadowDrawingLayer.setTransformMatrix(combinedMatrix);
        Matrix baseMatrix = shapeDrawingLayer.getTransformMatrix();
        baseMatrix.postConcat(normalizeMatrix);

        // Frames are measured again after the shift, so both layers report coordinates on the
        // shared canvas.
        RectF newFrame = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale());
        shadowDrawingLayer.setFrame(newFrame);

        newFrame = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        shapeDrawingLayer.setFrame(newFrame);
    }

    private void setShapeCanvas() {
        // GIF views exist only in interactive slide types; for plain pictures any GIF view left
        // from an earlier render is removed.
        if(slideType != ShapeApiImpl.SlideType.THUMBNAIL && slideType != ShapeApiImpl.SlideType.PDFSLIDE && slideType != ShapeApiImpl.SlideType.WEAR_SLIDESHOW) {
            if(isGif()) {
                setGifImageView();
                if(picture.getProps().hasEffects() && picture.getProps().getEffects().hasReflection()){
                    setReflection();
                }
            } else if(!isUserDefinedVideo() && !isGif()){
                removeView(gifImageView);
            }
        }
        // An existing canvas, found by its tag, is reused and resized; the exception marks a
        // tagged child that is not a ShapeCanvas.
        View shapeCanvasView = findViewWithTag("shapeCanvas");
        if (getChildCount() > 0 && shapeCanvasView!= null) {
            if (shapeCanvasView instanceof ShapeCanvas) {
                ShapeCanvas shapeCanvas = (ShapeCanvas) shapeCanvasView;
                shapeCanvas.setDrawingData(drawingData);
                Pair<Float, Float> canvasDimension = getCanvasDimension();
                ViewGroup.LayoutParams layoutParams = shapeCanvas.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = Math.round(canvasDimension.first);
                    layoutParams.height = Math.round(canvasDimension.second);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(Math.round(canvasDimension.first), Math.round(canvasDimension.second));
                }
                shapeCanvas.setLayoutParams(layoutParams);
                PropertiesProtos.Properties properties = picture.getProps();
                if (properties != null) {
                    if (properties.hasStroke()) {
                        if (properties.getStroke().hasFill()) {
                            // The stroke flag follows the stroke fill type: NONE means no stroke.
                            // The fill flag is always set for pictures.
                            shapeCanvas.setHasStroke(!properties.getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE));
                        }
                    } else if (!properties.getStrokesList().isEmpty()) {
                        shapeCanvas.setHasStroke(!properties.getStrokes(0).getFill().getType().equals(Fields.FillField.FillType.NONE));
                    }
                    shapeCanvas.setHasFill(true);
                }
            } else {
                throw new RuntimeException("Something is fishy.. ShapeCanvas is not the first child.. Check it out at setShapeCanvas()..");
            }
        } else {
            // The first render creates the canvas at the combined size of the picture and shadow
            // layers.
            Pair<Float, Float> canvasDimension = getCanvasDimension();
            ShapeCanvas shapeCanvas = new ShapeCanvas(getContext(), drawingData);
            shapeCanvas.setTag("shapeCanvas");
            this.addView(shapeCanvas, new ViewGroup.LayoutParams(Math.round(canvasDimension.first), Math.round(canvasDimension.second)));
        }
    }

    private void setGifImageView() {
        // The GIF view is added once, found again by its tag, and sized to the unscaled shape
        // dimensions.
        if(findViewWithTag("gifImageView") != null) {
            gifImageView.getLayoutParams().width = (int) getShapeWidth();
            gifImageView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifImageView.setTag("gifImageView");
            addView(gifImageView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }
        loadGif(gifImageView);
        if(picture.getPictureProps().hasAlpha()) {
            // Picture alpha acts as transparency: a stored 0.3 gives a view alpha of 0.7.
            gifImageView.setAlpha(1 - picture.getPictureProps().getAlpha());
        }
        setColorMatrix(gifImageView);
    }

    private Pair<Float, Float> getCanvasDimension() {
        // Size of the canvas that must hold both the picture layer and, when present, the shadow
        // layer.
        RectF frame = shapeDrawingLayer.getFrame();
        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(frame, shadowDrawingLayer.getFrame());
        }
        return new Pair<>(frame.width(), frame.height());
    }

    private Pair<Float, Float> getViewDimension() {
        RectF frame = shapeDrawingLayer.getFrame();
        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(frame, shadowDrawingLayer.getFrame());
        }
        return new Pair<>(frame.width(), frame.height());
    }

    private void setTransform() {
        // Sizes this view to the layers' combined frame and translates it to the proto position.
        // It adds room for the reflection and offsets the GIF and player views so they line up
        // with the painted picture.
        Pair<Float, Float> viewDimension = getViewDimension();
        ViewGroup.LayoutParams viewPictureParams = getLayoutParams();
        if (viewPictureParams != null) {
            viewPictureParams.width = Math.round(viewDimension.first);
            viewPictureParams.height = Math.round(viewDimension.second);
        } else {
            viewPictureParams = new ViewGroup.LayoutParams(Math.round(viewDimension.first), Math.round(viewDimension.second));
        }
        float translationTopWithShadow = 0;
        // A shadow frame whose top is below zero is measured twice, and that amount is later taken
        // off the mirror's vertical offset.
        if (shadowDrawingLayer != null && picture.getProps().getEffects().hasShadow() && shadowDrawingLayer.getFrame() != null && shadowDrawingLayer.getFrame().top > 0) {
            translationTopWithShadow = translationTopWithShadow + 2 * shadowDrawingLayer.getFrame().top;
        }
        if(mirrorView != null) {
            // The mirror sits below the picture after the reflection distance. A height of 100
            // with a distance of 10 puts it at 110 and makes this view 210 tall.
            mirrorView.setTranslationY(viewPictureParams.height + mirrorView.getDistance() - translationTopWithShadow);
            viewPictureParams.height = (int) (mirrorView.getDistance() + 2 * viewPictureParams.height);
            mirrorView.setHeight(viewDimension.second, getChildAt(0));
        }
        setLayoutParams(viewPictureParams);
        float widthWithStroke = 0;
        float heightWithStroke = 0;
        // The GIF and player views are moved inward by half the stroke width so the stroke frames
        // them.
        if (picture.hasProps() && picture.getProps().hasStroke() && picture.getProps().getStroke().hasWidth()) {
            float strokeWidth = picture.getProps().getStroke().getWidth();
            float pictureWidthWithStroke = widthWithStroke + strokeWidth / 2;
            float pictureHeightWithStroke = heightWithStroke + strokeWidth / 2;
            if(this.gifImageView != null) {
                double radians = Math.toRadians(getShapeRotation());
                double cosValue = Math.abs(Math.cos(radians));
                double sinValue = Math.abs(Math.sin(radians));
                // Rotation widens that inset: half a stroke of 2 at 45 degrees becomes 2 × 0.707 +
                // 2 × 0.707 ≈ 2.83.
                pictureWidthWithStroke =  (float) ((cosValue * pictureWidthWithStroke) + (sinValue * pictureWidthWithStroke));
                pictureHeightWithStroke =  (float) ((cosValue * pictureHeightWithStroke) + (sinValue * pictureHeightWithStroke));
            }
            widthWithStroke = widthWithStroke + pictureWidthWithStroke;
            heightWithStroke = heightWithStroke + pictureHeightWithStroke;
        }
        Pair<Float, Float> viewPosition = getViewPosition();
        setTranslationX(viewPosition.first);
        setTranslationY(viewPosition.second);
        View canvas = findViewWithTag("shapeCanvas");
        // With a shadow, the gap between the picture and shadow frames is added to the inset. An
        // outer shadow raises the GIF and player views above the canvas; an inner shadow raises
        // the canvas.
        if(picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow() ) {
            widthWithStroke = widthWithStroke + (shapeDrawingLayer.getFrame().right - shadowDrawingLayer.getFrame().right);
            heightWithStroke = heightWithStroke + (shapeDrawingLayer.getFrame().bottom - shadowDrawingLayer.getFrame().bottom);
            if(picture.getProps().getEffects().getShadow().getType() == Fields.EffectsField.ShadowType.OUTER) {
                if(gifImageView != null) {
                    gifImageView.bringToFront();
                }
                if(playerView != null) {
                    playerView.bringToFront();
                }
            } else {
                if(canvas != null) {
                    canvas.bringToFront();
                }
            }
        }
        if(playerView != null) {
            // The player view gets the same inset as the GIF view, but without centring on the
            // rotated bounds.
            playerView.setTranslationX(widthWithStroke);
            playerView.setTranslationY(heightWithStroke);
        }
        if(gifImageView != null) {
            setGifTransform(widthWithStroke, heightWithStroke);
            if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasReflection()) {
                Float distance = 0f;
                if(picture.getProps().getEffects().getReflection().hasDistance()) {
                    distance = picture.getProps().getEffects().getReflection().getDistance().getRadius();
                }
                setGifMirrorTranslation(distance);
            }
        }
    }

    private boolean isShadowAvailable() {
        // Same test as hasShadow, but it also checks that props are present.
        return picture.hasProps() && picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow();
    }

    private boolean isExternalGif() {
        return picture.getValue().getUrl().contains(".gif");
    }

    private boolean isUserDefinedVideo() {
        // A MEDIA embed counts as a video here even without a media object; loadPlayerView checks
        // for the media object separately.
        if(picture.getNvOProps().hasNvProps()
            && picture.getNvOProps().getNvProps().hasEmbed()
            && picture.getNvOProps().getNvProps().getEmbed().getType() == NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA) {
            return true;
        }
        return false;
    }

    private boolean isBroadCastVideo() {
        // A broadcast video is recognised when both markers appear in the value URL.
        return picture.getValue().getUrl().contains("broadcastId") && picture.getValue().getUrl().contains("audId");
    }

    private void setGifMirrorTranslation(float distance) {
        // The mirror sits below the GIF by the rotated height plus the reflection distance, and it
        // turns the opposite way.
        gifMirrorView.setTranslationY(gifImageView.getTranslationY() + getRotatedShapeHeight() + distance);
        gifMirrorView.setTranslationX(gifImageView.getTranslationX());
        gifMirrorView.setRotation(-getShapeRotation());
        setFlipForGif(gifMirrorView, 1, -1);
    }

    private void setGifTransform(float widthWithStroke, float heightWithStroke) {
        // Centres the GIF inside the rotated bounds, then adds the stroke and shadow inset. A
        // rotated width of 141 for a 100-wide shape gives an offset of 20.5.
        gifImageView.setTranslationX(((getRotatedShapeWidth() - getShapeWidth())/2) + widthWithStroke);
        gifImageView.setTranslationY(((getRotatedShapeHeight() - getShapeHeight())/2) + heightWithStroke);
        gifImageView.setRotation(getShapeRotation());
        setFlipForGif(gifImageView, 1, 1);
    }
    private void setFlipForGif(ImageView view, float x, float y) {
        // The factors multiply the transform flips. The mirror passes y as -1, so a vertical flip
        // cancels to 1 and an unflipped GIF shows upside down in its reflection.
        boolean fliph = picture.getProps().getTransform().getFliph();
        boolean flipv = picture.getProps().getTransform().getFlipv();
        if(fliph && flipv) {
            view.setScaleX(-1 * x);
            view.setScaleY(-1 * y);
        } else if(fliph) {
            view.setScaleX( -1 * x);
            view.setScaleY(1 * y);
        } else if(flipv) {
            view.setScaleX(1 * x);
            view.setScaleY(-1 * y);
        } else {
            view.setScaleX(1 * x);
            view.setScaleY(1 * y);
        }
    }

    private boolean shouldRemovePicturePaint() {
        // Decides whether the still fill must stay hidden. It is never hidden in PDF, thumbnail or
        // wear slides. For GIFs and videos it is hidden while the shared player is active, is
        // shown for an idle video in the editor, and is hidden in every other such case. Plain
        // pictures always keep their fill.
        boolean condition;
        if (slideType == ShapeApiImpl.SlideType.PDFSLIDE || slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.WEAR_SLIDESHOW) {
            condition = false;
        } else if (isGif() || isUserDefinedVideo()) {
            if(mediaPlayerUtil.isPlayerActive(picture.getNvOProps().getNvProps().getEmbed().getMediaObject().getMediaId())) {
                condition = true;
            }
            else if (slideType == ShapeApiImpl.SlideType.EDITOR && !isGif() && (player == null || !(player.isPlaying() || player.getPlayWhenReady()))) {
                condition = false;
            } else {
                condition = true;
            }
        } else {
            condition = false;
        }
        return condition;
    }

    private void setReflection() {
        // Builds the MirrorView from the first child with a scaled distance, a position end
        // defaulting to 1, and an alpha defaulting to 255.
        EffectsProtos.Effects.Reflection reflection;
        float distance = 0f;
        float positionEnd = 1f;
        int alpha = 255;

        reflection = picture.getProps().getEffects().getReflection();
        if (reflection.hasDistance()) {
            distance = reflection.getDistance().getRadius() * getScale();
        }
        if (reflection.hasPos()) {
            positionEnd = reflection.getPos().getEnd();
        }
        if (reflection.hasAlpha()) {
            float transparencyEnd = reflection.getAlpha().getSt();
            // Transparency becomes paint alpha: a start value of 0.25 gives round(63.75) = 64.
            alpha = Math.round(255 * transparencyEnd);
        }
        mirrorView = new MirrorView(getContext(), getChildAt(0), distance, positionEnd, alpha);
        mirrorView.setTag("mirrorView");
        // Animated GIFs in interactive slides get a mirrored GIF view; otherwise the MirrorView
        // that copies the first child is added.
        if(isGif() && slideType != ShapeApiImpl.SlideType.THUMBNAIL && slideType != ShapeApiImpl.SlideType.PDFSLIDE && slideType != ShapeApiImpl.SlideType.WEAR_SLIDESHOW) {
            setGifMirrorView(reflection, alpha);
        } else {
            addView(mirrorView);
        }
    }

    private void setGifMirrorView(EffectsProtos.Effects.Reflection reflection, int alpha) {
        // Like setGifImageView: the view is added once, found by its tag, reloaded, and given the
        // reflection alpha and the picture colour matrix.
        if(findViewWithTag("gifMirrorView") != null) {
            gifMirrorView.getLayoutParams().width = (int) getShapeWidth();
            gifMirrorView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifMirrorView.setTag("gifMirrorView");
            addView(gifMirrorView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }
        loadGif(gifMirrorView);
        if(reflection.hasAlpha()) {
            gifMirrorView.setImageAlpha(alpha);
        }
        setColorMatrix(gifMirrorView);
    }

    @Override
    public void onBitmapFetchFailed(@Nullable Drawable errorDrawable) {
        // The error drawable is painted as a placeholder before the base class handles the
        // failure.
        updatePlaceHolder(ImageUtils.drawable2Bitmap(errorDrawable));
        super.onBitmapFetchFailed(errorDrawable);
    }

    @Override
    public void onBitmapFetchInitiated(Drawable placeHolder) {
        // The placeholder shows while the fetch runs; updatePlaceHolder redraws the canvas.
        updatePlaceHolder(ImageUtils.drawable2Bitmap(placeHolder));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // The loaded bitmap is painted, and each ShapeCanvas child is redrawn before the base
        // class is told.
        updateBitmapPaint(bitmap);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ShapeCanvas) {
                v.invalidate();
            }
        }
        super.onBitmapLoaded(bitmap);
    }

    @Override
    public void reRender() {
        // Order matters. The shadow layer is reset and old mirrors removed; pathInfo feeds the
        // shape layer, whose paths feed the shadow layer; both layers feed the drawing data and
        // paints; the bitmap needs pathInfo and the layers; and layout comes last, once all frames
        // are known.
        shadowDrawingLayer = null;
        removeView(mirrorView);
        removeView(gifMirrorView);
        mirrorView = null;
        setPathInfo();
        setShapeLayer();
        PropertiesProtos.Properties props = picture.getProps();
        if (props.hasEffects() && props.getEffects().hasShadow()) {
            setShadowLayer();
        }
        setDrawingData();
        setPaints();
        setBitmap();
        setShapeCanvas();
        setTransform();
        setTranslationDueToGroupShapeParent();
        updateLiveCastText();
        // Stream objects are hidden after every render.
        if(isStreamObject()) {
            setVisibility(View.GONE);
        }
    }

    private void setShapeLayer() {
        // Applies flip and rotation about the scaled shape's centre, then moves the paths so their
        // bounding frame starts at 0,0. The cut-off corner is kept as padding so the view can be
        // placed back at the proto position.
        if (pathInfo == null) {
            throw new RuntimeException("Path Info is null.. Check with setShapeLayer()");
        }
        //Normalizing Paths with fill and stroke paths..
        PropertiesProtos.Properties props = picture.getProps();
        TransformProtos.Transform transform = props.getTransform();
        DimensionProtos.Dimension dim = transform.getDim();
        Matrix flipMatrix = new Matrix();
        // A flip is a scale of -1 about the centre, applied before rotation; a 100 by 50 shape at
        // scale 2 flips about (100, 50).
        float scaleX = transform.getFliph() ? -1f : 1f;
        float scaleY = transform.getFlipv() ? -1f : 1f;
        //Flip and rotation
        flipMatrix.postScale(scaleX, scaleY, dim.getWidth() * getScale() / 2, dim.getHeight() * getScale() / 2);
        if (transform.hasRotAngle()) {
            flipMatrix.postRotate(transform.getRotAngle(), dim.getWidth() * getScale() / 2, dim.getHeight() * getScale() / 2);
        } else {
            flipMatrix.postRotate(transform.getRotate(), dim.getWidth() * getScale() / 2, dim.getHeight() * getScale() / 2);
        }
        shapeDrawingLayer = new DrawingLayer();
        shapeDrawingLayer.setDrawingLayerType(0);
        ArrayList<Path> copyOfFillPaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getFillPaths(), copyOfFillPaths);
        this.shapeDrawingLayer.setFillPaths(copyOfFillPaths);
        ArrayList<Path> copyOfStrokePaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getStrokePaths(), copyOfStrokePaths);
        this.shapeDrawingLayer.setStrokePaths(copyOfStrokePaths);
        ShapeUtil.transform(this.shapeDrawingLayer.getFillPaths(), flipMatrix);
        ShapeUtil.transform(this.shapeDrawingLayer.getStrokePaths(), flipMatrix);
        StrokeProtos.Stroke stroke = props.getStrokesList().isEmpty() ? props.getStroke() : props.getStrokes(0);
        RectF shapeFrame = ShapeUtil.getFrame(this.shapeDrawingLayer.getFillPaths(), this.shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        // The frame's corner before normalising becomes the padding; a 45-degree turn can push it
        // below zero, which the padding absorbs.
        this.shapeDrawingLayer.setPadding(new Pair<>(shapeFrame.left, shapeFrame.top));
        Matrix translationMatrix = new Matrix();
        translationMatrix.postTranslate(-shapeFrame.left, -shapeFrame.top);
        ShapeUtil.transform(this.shapeDrawingLayer.getFillPaths(), translationMatrix);
        ShapeUtil.transform(this.shapeDrawingLayer.getStrokePaths(), translationMatrix);
        // The stored matrix maps unscaled geometry space to canvas space, and
        // updateShadowDrawingLayer and the picture paints use it for the bitmap.
        flipMatrix.postConcat(translationMatrix);
        this.shapeDrawingLayer.setTransformMatrix(flipMatrix);
        shapeFrame = ShapeUtil.getFrame(this.shapeDrawingLayer.getFillPaths(), this.shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        this.shapeDrawingLayer.setFrame(shapeFrame);
    }

    @Override
    public void setShapeDataToViewAndInvalidate(ShapeReDrawData shapeReDrawData, StrokeReDrawData strokeReDrawData,
                                                ShadowReDrawData shadowReDrawData, RectF pictureFrame, Matrix pictureMatrix,
                                                Matrix bitmapMatrix, ReflectionMorphData reflectionMorphData,
                                                TextContainerData textContainerData) {
        // Applies one morph frame prepared elsewhere. It copies the source picture's alpha,
        // luminance and colour mode into an updated picture, installs the given paths, paints,
        // frames and matrices, rebuilds the shadow layer if one is given, then resizes and
        // repositions this view and its canvas.
        if (shapeReDrawData.getPictureData() != null && shapeReDrawData.getPictureData().getPictureView() != null) {
            PictureProtos.Picture sourcePicture = shapeReDrawData.getPictureData().getPictureView().picture;
            PropertiesProtos.Properties props = sourcePicture.getProps();
            Fields.GeometryField.PresetShapeGeometry type = props.getGeom().getPreset().getType();
            PictureProtos.Picture.Builder pictureBuilder = sourcePicture.toBuilder();
            pictureBuilder.getPicturePropsBuilder().setAlpha(shapeReDrawData.getPictureData().getPictureProps().getAlpha());
            pictureBuilder.getPicturePropsBuilder().getLuminanceBuilder()
                    .setBrightness(shapeReDrawData.getPictureData().getPictureProps().getLuminance().getBrightness());
            pictureBuilder.getPicturePropsBuilder().getLuminanceBuilder()
                    .setContrast(shapeReDrawData.getPictureData().getPictureProps().getLuminance().getContrast());
            // When the builder's colour mode differs from the default instance, the morph's colour
            // mode is copied in; otherwise the colour mode is cleared.
            if (pictureBuilder.getPicturePropsBuilder().getColorMode()
                    != PicturePropertiesProtos.PictureProperties.ColorMode.getDefaultInstance()) {
                pictureBuilder.getPicturePropsBuilder().setColorMode(shapeReDrawData.getPictureData().getPictureProps().getColorMode());
            } else {
                pictureBuilder.getPicturePropsBuilder().clearColorMode();
            }
            PictureProtos.Picture updatedPicture = pictureBuilder.build();
            RectF viewFrame = new RectF(shapeReDrawData.getShapeFrame());
            shapeDrawingLayer.setFillPaths(shapeReDrawData.getShapePathList());
            shapeDrawingLayer.setStrokePaths(strokeReDrawData.getStrokePathList());
            shapeDrawingLayer.setStrokePaints(strokeReDrawData.getStrokePaintList());
            if (pictureFrame != null && shapeReDrawData.getPictureData().getBitmap() != null) {
                Bitmap bitmap = shapeReDrawData.getPictureData().getBitmap();
                // The bitmap is redrawn through bitmapMatrix into a new bitmap of the same size
                // and config, and the picture paints are built from that copy.
                Bitmap transformedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                new Canvas(transformedBitmap).drawBitmap(bitmap, bitmapMatrix, null);
                shapeDrawingLayer.setFillPaints(PaintUtil.getPicturePaints(pictureFrame, type, pictureMatrix, updatedPicture, transformedBitmap));
            }
            shapeDrawingLayer.setPadding(shapeReDrawData.getPadding());
            shapeDrawingLayer.setFrame(shapeReDrawData.getShapeFrame());
            shapeDrawingLayer.setTransformMatrix(shapeReDrawData.getShapeLayerTransformationMatrix());
            if (shadowReDrawData != null && shapeReDrawData.getPictureData().getBitmap() != null) {
                viewFrame.union(shadowReDrawData.getShadowFrame());
                // A shadow may appear during a morph even if this view had none, so the layer is
                // created on demand.
                if (shadowDrawingLayer == null) {
                    shadowDrawingLayer = new DrawingLayer();
                    shadowDrawingLayer.setDrawingLayerType(1);
                }
                shadowDrawingLayer.setFillPaths(shadowReDrawData.getShadowPathList());
                shadowDrawingLayer.setFillPaints(shadowReDrawData.getShadowPaintList());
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
                Paint alphaPaint = PaintUtil.getAlphaPaint(shadowReDrawData.getShadowTransparency());
                shadowDrawingLayer.setOverlayPaints(new ArrayList<>(Collections.singleton(alphaPaint)));
                getCanvas().getLayoutParams().width = (int) viewFrame.width();
                getCanvas().getLayoutParams().height = (int) viewFrame.height();
                PresetProtos.Preset preset = props.getGeom().getPreset();
                // The shadow is tinted with the first fill colour from the morph data instead of
                // the proto's shadow colour.
                updateShadowDrawingLayer(ShapeUtil.getShapeFrame(preset, shapeReDrawData.getProtoScaledWidth() * getScale(),
                        shapeReDrawData.getProtoScaledHeight() * getScale(), pathInfo.getHandles()), type,
                        shapeReDrawData.getPictureData().getBitmap(), (Integer) shadowReDrawData.getFillColors().get(0));
            }
            setDrawingData();
            ((ShapeCanvas) getCanvas()).setDrawingData(drawingData);
            getLayoutParams().width = (int) viewFrame.width();
            getLayoutParams().height = (int) viewFrame.height();
            getCanvas().getLayoutParams().width = (int) viewFrame.width();
            getCanvas().getLayoutParams().height = (int) viewFrame.height();
            // The current translation is treated as the proto position and offset by the new
            // padding and scale.
            Pair<Float, Float> viewPosition = getViewPositionBasedOnTransform(getTranslationX(), getTranslationY());
            setTranslationX(viewPosition.first);
            setTranslationY(viewPosition.second);
            requestLayout();
            getCanvas().invalidate();
            invalidate();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // The morph's mirror view is taken from its old parent before being added here, since
            // a view can have only one parent. The layout then grows by the frame height plus the
            // distance, following the same rule as setTransform.
            if (reflectionMorphData != null && reflectionMorphData.getMirrorView() != null) {
                removeView(mirrorView);
                View morphMirrorView = reflectionMorphData.getMirrorView();
                if (morphMirrorView.getParent() != null && morphMirrorView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) morphMirrorView.getParent()).removeView(morphMirrorView);
                }
                mirrorView = reflectionMorphData.getMirrorView();
                addView(reflectionMorphData.getMirrorView());
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams((int) viewFrame.width(), (int) viewFrame.height());
                } else {
                    layoutParams.width = (int) viewFrame.width();
                    layoutParams.height = (int) viewFrame.height();
                }
                float translationTopWithShadow = 0;
                if (shadowDrawingLayer != null && shadowDrawingLayer.getFrame() != null && shadowDrawingLayer.getFrame().top > 0) {
                    translationTopWithShadow = translationTopWithShadow + 2 * shadowDrawingLayer.getFrame().top;
                }
                mirrorView.setTranslationY(reflectionMorphData.getDistance() + layoutParams.height - translationTopWithShadow);
                layoutParams.height = 2 * layoutParams.height + (int) mirrorView.getDistance();
                mirrorView.setMirrorViewProps((int) reflectionMorphData.getAlpha(), reflectionMorphData.getPosition(),
                        (int) reflectionMorphData.getDistance());
                mirrorView.setHeight(Math.round(viewFrame.height()), getChildAt(0));
                setLayoutParams(layoutParams);
            }
        }
    }

    public void streamVideoOnBroadCast(Boolean previewVideo, Long seekPosition) {
        // On broadcast both branches seek to the same position; previewing also raises and shows
        // the player and plays, while the other branch pauses. Nothing happens without a player
        // and a player view.
        this.previewVideo = previewVideo;
        if (player != null && playerView != null) {
            if (previewVideo) {
                playerView.bringToFront();
                playerView.setVisibility(View.VISIBLE);
                player.seekTo(0, seekPosition);
                player.play();
                return;
            }
            player.seekTo(0, seekPosition);
            player.pause();
        }
    }

    @Override
    public void updatePosition(float newLeft, float newTop) {
    }
}
