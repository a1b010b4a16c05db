package com.zoho.shapes.view;

import Show.Fields;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.zoho.common.DimensionProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.util.MathUtil;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.util.ShapeUtilKt;
import com.zoho.shapes.util.Translation;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Renders one shape from its Shape proto into a shape drawing layer and, when a shadow exists, a
 * shadow drawing layer. GIF picture fills outside thumbnails are shown through child ImageViews
 * instead of bitmap paints.
 */
public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    private ShapeProtos.Shape shape;

    private PathInfo pathInfo;

    private DrawingData drawingData;

    private MirrorView mirrorView;

    private CapsuleView shapeCapsule;

    private DrawingLayer shadowDrawingLayer;

    private DrawingLayer shapeDrawingLayer;

    private final ShapeApiImpl.SlideType slideType;

    private final NetworkRequestCallback networkRequestCallback;

    private static final String GIF_IMAGE_VIEW_TAG = "gifImageView";

    private static final String GIF_MIRROR_VIEW_TAG = "gifMirrorView";

    private final ImageView gifImageView;

    private final ImageView gifMirrorView;

    /**
     * Adds the GIF ImageView once, looked up by tag, and on later calls only resizes it to the
     * current shape size. This keeps repeated calls from stacking duplicate children.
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

        // A picture fill alpha of 0 keeps the image fully opaque (255), and 1 makes it invisible.
        // For example, alpha 0.4 gives 255 - 102 = 153.
        int alpha = 255;
        if (pic.getProps().hasAlpha()) {
            alpha -= pic.getProps().getAlpha() * 255;
        }
        gifImageView.setImageAlpha(alpha);

        setGifRotation(getShapeRotation(), gifImageView);
    }

    /**
     * Places the mirrored GIF below the rotated shape. The rotated bounding box centres the view,
     * and the offset together with the shape height pushes it down. For a 100x50 shape at 0
     * degrees with offset 10, the vertical translation is (50 + 50 + 10) / 2 = 55.
     */
    private void setGifMirrorTranslation(ImageView view, float offset) {
        final Matrix matrix = new Matrix();
        RectF rotateBound = new RectF(0, 0, getShapeWidth(), getShapeHeight());
        matrix.postRotate(getShapeRotation());
        matrix.mapRect(rotateBound);

        view.setTranslationX((rotateBound.width() - getShapeWidth()) / 2);
        view.setTranslationY((rotateBound.height() + getShapeHeight() + offset) / 2);
        // Multiples of 180 flip only vertically, and other multiples of 90 flip only horizontally.
        // Any other angle flips both axes.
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
     * Like setGifImageView, this adds the mirror view once by tag and afterwards only resizes it.
     */
    private void setGifMirrorView(EffectsProtos.Effects.Reflection reflection, int baseAlpha, float offset) {
        if (findViewWithTag(GIF_MIRROR_VIEW_TAG) != null) {
            gifMirrorView.getLayoutParams().width = (int) getShapeWidth();
            gifMirrorView.getLayoutParams().height = (int) getShapeHeight();
        } else {
            gifMirrorView.setTag(GIF_MIRROR_VIEW_TAG);
            addView(gifMirrorView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        }

        // This URL comes from the single fill, not from getFills(0), so it must match the check
        // made in setReflection.
        String pictureName = shape.getProps().getFill().getPict().getValue().getUrl();
        loadGif(gifMirrorView, pictureName);

        if (reflection.hasAlpha()) {
            gifMirrorView.setImageAlpha(baseAlpha);
        }

        // The offset is doubled because setGifMirrorTranslation halves the whole vertical sum.
        setGifMirrorTranslation(gifMirrorView, offset * 2);
    }

    /**
     * Rotating the bounds and shifting by half the growth keeps the rotated GIF centred in the
     * space the rotated shape occupies. For a 100x50 shape at 90 degrees, the bounds become
     * 50x100, so the view moves by -25 in x and +25 in y.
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
     * Builds the fill and stroke paints for the shape layer, and when present, the fill and stroke
     * paints for the shadow layer. pathInfo must already be set because its handles shape the
     * frame.
     */
    private void setPaints() {
        PropertiesProtos.Properties properties = shape.getProps();
        PresetProtos.Preset preset = properties.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = preset.getType();
        DimensionProtos.Dimension dim = properties.getTransform().getDim();
        RectF originalRectF = ShapeUtil.getShapeFrame(preset, dim.getWidth() * getScale(), dim.getHeight() * getScale(), pathInfo.getHandles());
        float left = originalRectF.left;
        float top = originalRectF.top;
        float width = originalRectF.width();
        float height = originalRectF.height();
        // A rotation of 0 here gives the unrotated corner points of the frame.
        PointF[] pointF = MathUtil.getRotatedPoints(0, left, top, width, height, originalRectF.left + (originalRectF.width() / 2), originalRectF.top + originalRectF.height() / 2);
        RectF maxBound = new RectF(pointF[0].x, pointF[0].y, pointF[1].x, pointF[1].y);

        // When the fills list is non-empty, its first entry takes precedence over the single fill
        // field. The same rule is repeated below for the shadow.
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
            // A FRAME picture fill insets the image by fractions of the bound on each side. For a
            // 200-wide bound with left 0.1 and right 0.2, the image is 140 wide and starts 20 in
            // from the bound's original left.
            if (pictureFillType.getType().equals(PictureFillProtos.PictureFill.PictureFillType.FillPictureAs.FRAME) && pictureFillType.hasFrame()) {
                OffsetProtos.Offset frame = pictureFillType.getFrame();
                Pair<Float, Float> padding = new Pair<>(maxBound.left, maxBound.top);
                float imageWidth = maxBound.width() * (1 - frame.getLeft() - frame.getRight());
                float imageHeight = maxBound.height() * (1 - frame.getTop() - frame.getBottom());
                maxBound.left = maxBound.width() * frame.getLeft();
                maxBound.top = maxBound.height() * frame.getTop();
                maxBound.right = maxBound.left + imageWidth;
                maxBound.bottom = maxBound.top + imageHeight;
                // The inset is computed from 0, so the original left and top are added back here.
                maxBound.offset(padding.first, padding.second);
                picFrame = new Path();
                picFrame.addRect(maxBound, Path.Direction.CW);
            }
            if (picFrame != null) {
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
                    // Outside thumbnails, a GIF picture is drawn by an ImageView rather than a
                    // bitmap paint. Thumbnails always take the bitmap path.
                    if (slideType != ShapeApiImpl.SlideType.THUMBNAIL && pictureName.contains(".gif")) {
                        setGifImageView(pictureName, pic);
                    }
                    // This test reads the raw proto URL, while the one above reads the resolved
                    // name. A picture can therefore take both paths, or neither, if the two
                    // differ.
                    if (slideType == ShapeApiImpl.SlideType.THUMBNAIL || !picValue.getUrl().contains(".gif")) {
                        bitmap = getShapeNetworkRequestApi().requestExternalImage(pictureName, this, getIsSlideShow(), isShapeInVisibleRectF);
                        // When the bitmap is null, the request is handed to the callback with
                        // false. The bitmap is applied in a later pass once it is available.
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
                    bitmap = getShapeNetworkRequestApi().requestLocalTextureImage(picValue.getPictureName(), this, getIsSlideShow());
                    if (bitmap != null) {
                        updateBitmapPaint(bitmap);
                    }
                    break;
                case USERDEFINED:
                    // A user-defined picture name may hold two comma-separated URLs. The second
                    // one is tried only when the first yields no bitmap, and only if there are
                    // exactly two.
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
            if (isStreamObject()) {
                setDefaultImageLiveCast();
            } else {
                ArrayList<Paint> fillPaints;
                // The integer rotAngle takes precedence over rotate when it is set. Only the
                // rotation argument differs between the two branches.
                if (properties.getTransform().hasRotAngle()) {
                    fillPaints = PaintUtil.getFillPaints(maxBound, shapeDrawingLayer.getTransformMatrix(), presetShapeGeometry, properties.getFillsList().isEmpty() ? properties.getFill() : properties.getFills(0), (int) properties.getTransform().getRotAngle(), shapeDrawingLayer.getPadding().first, shapeDrawingLayer.getPadding().second, properties);
                } else {
                    fillPaints = PaintUtil.getFillPaints(maxBound, shapeDrawingLayer.getTransformMatrix(), presetShapeGeometry, properties.getFillsList().isEmpty() ? properties.getFill() : properties.getFills(0), properties.getTransform().getRotate(), shapeDrawingLayer.getPadding().first, shapeDrawingLayer.getPadding().second, properties);
                }
                // The fill's own blend mode is applied first. A blend mode on the properties then
                // overrides it on the same first paint. COLOR is mapped only at the properties
                // level, and to DST_OVER. Any unlisted mode leaves the paint's default transfer
                // mode.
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

        // The single stroke takes precedence over the strokes list. Each listed stroke contributes
        // exactly one paint, and an empty result is padded with a plain Paint so indexes stay
        // aligned with the strokes list.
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

        // Shadow paints reuse the shape's fill and strokes, recoloured with the shadow colour.
        if (shadowDrawingLayer != null) {
            FillProtos.Fill firstFill;
            if (properties.getFillsList().isEmpty()) {
                firstFill = properties.getFill();
            } else {
                firstFill = properties.getFills(0);
            }
            FillProtos.Fill.Builder fill1 = firstFill.toBuilder();
            // When there is no single shadow, the first entry of the shadows list is used. The
            // shadow layer only exists when some shadow is present.
            EffectsProtos.Effects.Shadow shadow = null;
            if (properties.getEffects().hasShadow()) {
                shadow = properties.getEffects().getShadow();
            } else {
                shadow = properties.getEffects().getShadows(0);
            }
            ColorProtos.Color color = shadow.getColor();
            if (color.hasTweaks()) {
                ColorTweaksProtos.ColorTweaks tweaks = shadow.getColor().getTweaks();
                if (tweaks.hasAlpha()) {
                    // The shadow colour's alpha is applied as an overlay paint on the whole shadow
                    // layer, rather than being baked into each fill.
                    Paint alphaPaint = PaintUtil.getAlphaPaint(tweaks.getAlpha());
                    ArrayList<Paint> list = new ArrayList<>(Collections.singleton(alphaPaint));
                    shadowDrawingLayer.setOverlayPaints(list);
                }
            }

            ArrayList<Paint> shadowFillPaint = new ArrayList<>();
            // Only the single fill field is checked here, even when a fills list drives the shape
            // itself.
            if (properties.hasFill() && properties.getFill().hasType()) {
                if (!properties.getFill().getType().equals(Fields.FillField.FillType.NONE)) {
                    RenderUtil.mergeFillWithShadowColor(fill1, color);
                    // The shadow fill is positioned from the shape centre minus the shape padding,
                    // not from the padding alone as the shape fill is.
                    float left1 = getShapeWidth() / 2;
                    float top1 = getShapeHeight() / 2;
                    if (properties.getTransform().hasRotAngle()) {
                        shadowFillPaint = PaintUtil.getFillPaints(maxBound, shadowDrawingLayer.getTransformMatrix(), null, fill1.build(), (int) properties.getTransform().getRotAngle(), left1 - shapeDrawingLayer.getPadding().first, top1 - shapeDrawingLayer.getPadding().second, properties);
                    } else {
                        shadowFillPaint = PaintUtil.getFillPaints(maxBound, shadowDrawingLayer.getTransformMatrix(), null, fill1.build(), properties.getTransform().getRotate(), left1 - shapeDrawingLayer.getPadding().first, top1 - shapeDrawingLayer.getPadding().second, properties);
                    }

                }
            }
            // With a PICT fill, the shadow layer is given no fill paints, so any paints computed
            // above are discarded.
            if (shape.getProps().hasFill() && shape.getProps().getFill().getType() != Fields.FillField.FillType.PICT){
                shadowDrawingLayer.setFillPaints(shadowFillPaint);
            }

            ArrayList<Paint> shadowStrokePaints = new ArrayList<>();
            // Unlike the shadow fill, the strokes-list branch here skips strokes that give no
            // paint, without padding. The shadow stroke paints may therefore be fewer than the
            // shadow stroke paths.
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
     * Fails fast, because every later step reads pathInfo, and setPaints dereferences it without
     * checking.
     */
    private void setPathInfo() {
        pathInfo = ShapeUtilKt.getPathInfo(shape.getProps(), getScale());
        if (pathInfo == null) {
            throw new RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)");
        }
    }

    private void setReflection() {
        EffectsProtos.Effects.Reflection reflection = shape.getProps().getEffects().getReflection();
        float offset = 0.0f;
        // The reflection distance is in unscaled units, so it is scaled here like every other
        // dimension.
        if (reflection.hasDistance()) {
            float distance = reflection.getDistance().getRadius();
            offset = distance * getScale();
        }
        float end = 1.0f;
        if (reflection.hasPos()) {
            end = reflection.getPos().getEnd();
        }

        // The start alpha runs from 0 to 1 and becomes 0 to 255. For example, 0.5 gives 128.
        int baseAlpha = 255;
        if (reflection.hasAlpha()) {
            float alphaSt = reflection.getAlpha().getSt();
            baseAlpha = Math.round(alphaSt * 255);
        }

        boolean isPicFill = shape.getProps().getFill().getType() == Fields.FillField.FillType.PICT;
        boolean isGifImage = isPicFill && shape.getProps().getFill().getPict().getValue().getUrl().contains(".gif");
        // The MirrorView is created even for a GIF, but in that case it is never added as a child,
        // and the GIF mirror ImageView is shown instead.
        mirrorView = new MirrorView(getContext(), shapeCapsule, offset, end, baseAlpha);

        if (isGifImage && slideType != ShapeApiImpl.SlideType.THUMBNAIL) {
            setGifMirrorView(reflection, baseAlpha, offset);
            return;
        }

        addView(mirrorView);
    }

    /**
     * Builds the shadow layer from copies of the shape paths. An outer shadow is offset by the
     * shadow translation, and an inner shadow by its negation. Both layers are then shifted so
     * their combined frame starts at 0,0.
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
        // The paths are copied rather than shared, because the shadow paths are transformed
        // separately from the shape paths below.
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

        // The shape frame is merged into strokeFrame, so that strokeFrame's left and top become
        // the origin for both layers.
        ShapeUtil.combineFrames(strokeFrame, frame);
        Pair<Float, Float> padding = shapeDrawingLayer.getPadding();
        // Shifting the paths by -left and -top is compensated by adding the same amounts to the
        // shape padding, so that the drawn position stays the same.
        shapeDrawingLayer.setPadding(new Pair<>(padding.first + strokeFrame.left, padding.second + strokeFrame.top));

        Matrix matrix = new Matrix();
        matrix.postTranslate(-strokeFrame.left, -strokeFrame.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), matrix);

        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), matrix);

        // The shadow matrix is built from the shape matrix before that matrix is changed just
        // below. This order keeps the shift from being applied to the shadow twice.
        Matrix shadowMatrix = new Matrix(shapeDrawingLayer.getTransformMatrix());
        shadowMatrix.postConcat(offsetMatrix);
        shadowMatrix.postConcat(matrix);
        shadowDrawingLayer.setTransformMatrix(shadowMatrix);
        shapeDrawingLayer.getTransformMatrix().postConcat(matrix);

        // The frames are recomputed from the final paths, because the earlier frames predate the
        // shift.
        shadowDrawingLayer.setFrame(ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale()));
        shapeDrawingLayer.setFrame(ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale()));
    }

}
