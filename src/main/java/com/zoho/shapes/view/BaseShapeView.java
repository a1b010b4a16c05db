/*
 * Defines the abstract base view for every slide object (shapes, pictures, connectors, groups,
 * charts, tables, audio), built on a single-layer frame layout. Subclasses supply geometry,
 * stroke, shadow and reflection through abstract getters, and the base derives rotated bounds from
 * them, shifts the view for a parent group, and passes each proto object to the matching subclass
 * setter. For morph animation it transforms the paths, paints and shader matrices, measures the
 * shape, stroke, shadow and picture frames, then hands the results to
 * setShapeDataToViewAndInvalidate. Touches that start outside the shape path are refused, and an
 * animation path can erase part of the drawn view.
 */
package com.zoho.shapes.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.shapes.AnimationPathListener;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.GlideCallBacks;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.chart.ChartAdapterException;
import com.zoho.shapes.customs.CustomColorMatrixColorFilter;
import com.zoho.shapes.customs.CustomLinearGradient;
import com.zoho.shapes.customs.CustomRadialGradient;
import com.zoho.shapes.customs.CustomSweepGradient;
import com.zoho.shapes.customs.ProtoWiseTransformData;
import com.zoho.shapes.customs.ReflectionMorphData;
import com.zoho.shapes.customs.ShadowMorphingData;
import com.zoho.shapes.customs.ShapeMorphingData;
import com.zoho.shapes.customs.StrokeMorphingData;
import com.zoho.shapes.editor.ITalkToZoomView;
import com.zoho.shapes.editor.ShapeTouchListener;
import com.zoho.shapes.editor.renderer.TextUpdateType;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.util.ShapeUtilKt;
import com.zoho.shapes.view.chart.adapter.ChartAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseShapeView extends SingleLayerFrameLayout implements AnimationPathListener, GlideCallBacks {
  // Indicates if the text should be partially changed or fully replaced
  public TextUpdateType textUpdateType = TextUpdateType.UPDATE_TEXT_DIFF_MATCH;
  public boolean isShapeInVisibleRectF = false;
  /**
   * Null until setLayerType is called with a non-null paint; after that it holds that paint's
   * alpha.
   */
  public Integer layerPaintAlpha = null;
  /**
   * The constructor overwrites this, and the morph code passes it to every ShapeUtil.getFrame
   * call.
   */
  private float scale = 1.0f;
  /**
   * Ten density-independent pixels converted to screen pixels in the constructor.
   */
  protected final float radiusTouch;
  /**
   * The animation path. It is drawn with the erasing paint while animation is on, replaced by
   * setAnimationPath and reset by setAnimationAvailable.
   */
  private Path path;
  /**
   * Its CLEAR transfer mode makes anything drawn with it wipe the pixels underneath to
   * transparent, so it never adds colour.
   */
  private Paint paint;
  /**
   * Gates the erase step in both dispatchDraw and onDraw.
   */
  private boolean isAnimationAvailable = false;
  /**
   * Kept so getShapeTouchListener can return it, and also registered as the view's
   * OnTouchListener.
   */
  private ShapeTouchListener shapeTouchListener;
  private ShapeApiImpl.SlideType isSlideshow;
  final MediaPlayerUtil mediaPlayerUtil;
  private ShapeNetworkRequestApi shapeNetworkRequestApi;
  protected final boolean isPaidUser;

  /**
   * Starts as a fresh default instance. Both setters replace it with a new object, so no outside
   * reference is kept.
   */
  private GroupShapeParentDetails groupShapeParentDetails = new GroupShapeParentDetails();

  protected ITalkToZoomView iTalkToZoomView;

  public abstract float getShapeHeight();

  public abstract float getShapeWidth();

  public abstract float getShapeTop();

  public abstract float getShapeLeft();

  public abstract float getShapeRotation();

  public abstract StrokeProtos.Stroke getStroke();

  public abstract String getShapeId();

  public abstract ShapeNodeTypeProtos.ShapeNodeType getShapeType();

  public abstract int getRotationValue();

  public abstract boolean isStreamObject();

  public abstract String getObjectName();

  public abstract boolean isShapeLocked();

  public abstract ShapeGeometryProtos.ShapeGeometry getGeom();

  public abstract PropertiesProtos.Properties getProps();

  public abstract TextBodyProtos.TextBody getTextBody();

  public abstract Boolean getFlipH();

  public abstract Boolean getFlipV();

  public abstract Float getStrokeWidth();

  public abstract EffectsProtos.Effects.Shadow getShadow();

  public abstract boolean hasShadow();

  public abstract Float getShadowAngle();

  public abstract Float getShadowRadius();

  public abstract Boolean hasReflection();

  public abstract boolean isAspectRatioMaintained();

  public abstract Float getReflectionAlpha();

  public abstract Float getReflectionDistance();

  public abstract Float getReflectionPosition();

  public abstract Float getReflectionSize();

  // Returns if the touch point is inside the shape path or not
  public abstract Boolean isTouchOnShapePath(float x, float y);

  /**
   * The rotated bounding box shares the shape's centre, so its top moves by half the height
   * difference. For width 100, height 50 at 90°, the rotated height is 100 and the top moves by
   * (50 - 100) / 2 = -25.
   */
  public float getRotatedTop() {
    return getShapeTop() + (getShapeHeight() - getRotatedShapeHeight()) / 2;
  }

  /**
   * Same centring as getRotatedTop, applied horizontally with the rotated width.
   */
  public float getRotatedLeft() {
    return getShapeLeft() + (getShapeWidth() - getRotatedShapeWidth()) / 2;
  }

  /**
   * Height of the axis-aligned box around the rotated rectangle. The absolute values keep it
   * positive in every quadrant. For 100×50 at 45°, it is 50·0.707 + 100·0.707 ≈ 106.1.
   */
  public float getRotatedShapeHeight() {
    double alpha = Math.toRadians(getShapeRotation());
    return (float) (getShapeHeight() * Math.abs(Math.cos(alpha)) + getShapeWidth() * Math.abs(Math.sin(alpha)));
  }

  /**
   * Width counterpart of getRotatedShapeHeight: width·|cos| + height·|sin|. A 100×50 shape at 90°
   * gives 50.
   */
  public float getRotatedShapeWidth() {
    double alpha = Math.toRadians(getShapeRotation());
    return (float) (getShapeWidth() * Math.abs(Math.cos(alpha)) + getShapeHeight() * Math.abs(Math.sin(alpha)));
  }

  /**
   * Default drawing data with empty lists, a blank picture and a blank transform. Subclasses that
   * draw real content return their own.
   */
  public ShapeDrawingData getShapeDrawingData() {
    return new ShapeDrawingData(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new PictureData(), new ViewTransform());
  }

  /**
   * Only records that the parent is a group and takes the offset from the rectangle's left and
   * top. The view itself does not move until setTranslationDueToGroupShapeParent() is called.
   */
  public void setGroupShapeParentDetails(RectF translation) {
    groupShapeParentDetails = new GroupShapeParentDetails(true, translation.left, translation.top);
  }

  /**
   * Subtracts the stored group offset from the current translation. Each call subtracts it again,
   * and nothing moves unless a group parent was recorded.
   */
  public void setTranslationDueToGroupShapeParent() {
    if (groupShapeParentDetails != null) {
      if (groupShapeParentDetails.isParentGroupShape) {
        setTranslationX(getTranslationX() - groupShapeParentDetails.translationX);
        setTranslationY(getTranslationY() - groupShapeParentDetails.translationY);
      }
    }
  }

  /**
   * Stores a copy, so later changes to the caller's object do not reach this view.
   */
  public void setGroupShapeParentDetails(GroupShapeParentDetails groupShapeParentDetails) {
    this.groupShapeParentDetails = new GroupShapeParentDetails(groupShapeParentDetails);
  }

  /**
   * Records the offset in the existing details object and applies it at once, so there is no need
   * to call the no-argument variant afterwards.
   */
  public void setTranslationDueToGroupShapeParent(float translationX, float translationY) {
    groupShapeParentDetails.isParentGroupShape = true;
    groupShapeParentDetails.translationX = translationX;
    groupShapeParentDetails.translationY = translationY;
    setTranslationX(getTranslationX() - translationX);
    setTranslationY(getTranslationY() - translationY);
  }

  /**
   * Returns a copy, so callers cannot change this view's group state through the result.
   */
  public GroupShapeParentDetails getGroupShapeParentDetails() {
    return new GroupShapeParentDetails(groupShapeParentDetails);
  }

  /**
   * setWillNotDraw(true) tells the framework this view does not draw its own content, so onDraw
   * may be skipped. dispatchDraw still runs for the children.
   */
  public BaseShapeView(final Context context, ShapeNetworkRequestApi shapeNetworkRequestApi, final MediaPlayerUtil mediaPlayerUtil, final float scale, ShapeApiImpl.SlideType isSlideshow, boolean isPaidUser) {
    super(context);
    this.isSlideshow = isSlideshow;
    setWillNotDraw(true);
    paint = new Paint();
    PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    paint.setXfermode(porterDuffXfermode);
    path = new Path();
    this.shapeNetworkRequestApi = shapeNetworkRequestApi;
    this.scale = scale;
    // For example, on a screen with density 2.0 this gives 20 pixels.
    radiusTouch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
    this.mediaPlayerUtil = mediaPlayerUtil;
    this.isPaidUser = isPaidUser;
  }

  /**
   * Does nothing in the base class. animateShapeBasedForMorph hands its finished paths, paints,
   * bounds and matrices here, so a subclass that overrides this receives the morph frame.
   */
  public void setShapeDataToViewAndInvalidate(ShapeReDrawData shapeReDrawModel, StrokeReDrawData strokeReDrawModel,
      ShadowReDrawData shadowReDrawData, RectF combinedFrame,
      Matrix outlineMatrix, Matrix pictureFlipMatrix,
      ReflectionMorphData reflectionMorphingData, TextContainerData textContainerData) {
  }

  /**
   * Builds one morph frame in five stages: scale the paths, flip and rotate them, move their
   * combined frame to the origin, optionally add a shadow and shift everything again, then apply
   * the picture crop. Each matrix is kept in step with the path moves so that shaders and outlines
   * line up with the moved geometry.
   */
  public void animateShapeBasedForMorph(ShapeMorphingData shapeMorphingData) {

    ArrayList<Path> initialShapePathData = shapeMorphingData.getBasePathList();
    ArrayList<Path> morphedShapePathData = shapeMorphingData.getBasePathList();
    ArrayList<Path> picturePathData = shapeMorphingData.getBasePathList();

    ArrayList<Paint> initialFillPaintData = shapeMorphingData.getBasePaintList();

    Matrix initialScaleMatrix = new Matrix();
    Matrix fillMatrixTransformations = new Matrix();
    Matrix flipScalingMatrix = new Matrix();
    Matrix outlineMatrix = new Matrix();
    Matrix rotationMatrix = new Matrix();
    ProtoWiseTransformData protoWiseTransformData = shapeMorphingData.getProtoWiseTransformData();

    // Scale only. The flip and rotation are kept in separate matrices so they can pivot about the
    // unscaled dimension centre.
    initialScaleMatrix.postScale(protoWiseTransformData.getScale().getFirst(), protoWiseTransformData.getScale().getSecond());

    ArrayList<Path> initialOutlinePathData;
    ArrayList<Paint> initialOutlinePaintData;

    StrokeMorphingData strokeMorphingData = shapeMorphingData.getStrokeMorphingData();

    // Outline data is used only when stroke paths exist, and each stroke paint gets the morph
    // stroke width. Otherwise empty lists are used, so outline paints are non-empty only when
    // strokeMorphingData is non-null.
    if (strokeMorphingData != null && !strokeMorphingData.getBaseStrokePathList().isEmpty()) {
      initialOutlinePathData = strokeMorphingData.getBaseStrokePathList();
      initialOutlinePaintData = strokeMorphingData.getBaseStrokePaintList();
      for (Paint paint : initialOutlinePaintData) {
        paint.setStrokeWidth(strokeMorphingData.getStrokeWidth());
      }
    } else {
      initialOutlinePathData = new ArrayList<>();
      initialOutlinePaintData = new ArrayList<>();
      ShapeUtil.transform(ShapeUtilKt.getCopyOfPathList(initialShapePathData), initialScaleMatrix);
    }

    // The proto dimension sets the pivot for flip and rotation. A 200×100 dimension pivots at
    // (100, 50).
    float initialDimensionWidth = protoWiseTransformData.getDimension().getFirst();
    float initialDimensionHeight = protoWiseTransformData.getDimension().getSecond();

    float centerWidth = initialDimensionWidth / 2;
    float centerHeight = initialDimensionHeight / 2;

    // The picture flip pivots on the bitmap's own centre, not the shape's. Without a bitmap this
    // matrix stays identity. A pair of (-1, 1) would mirror horizontally.
    if (shapeMorphingData.getPictureData() != null && shapeMorphingData.getPictureData().getBitmap() != null) {
      flipScalingMatrix.postScale(protoWiseTransformData.getFlipScalePair().getFirst(), protoWiseTransformData.getFlipScalePair().getSecond(), shapeMorphingData.getPictureData().getBitmap().getWidth() / 2.0f, shapeMorphingData.getPictureData().getBitmap().getHeight() / 2.0f);
    }
    // post-order means fill transforms flip first and then rotate, both about the dimension
    // centre.
    fillMatrixTransformations.postScale(protoWiseTransformData.getFlipScalePair().getFirst(), protoWiseTransformData.getFlipScalePair().getSecond(), centerWidth, centerHeight);


    rotationMatrix.postRotate(protoWiseTransformData.getRotation(), centerWidth, centerHeight);
    fillMatrixTransformations.postRotate(protoWiseTransformData.getRotation(), centerWidth, centerHeight);
    // The outline matrix carries rotation but no flip.
    outlineMatrix.postRotate(protoWiseTransformData.getRotation(), centerWidth, centerHeight);


    // The scale must come before the flip/rotate matrix, because that matrix pivots on the
    // scaled-dimension centre.
    ShapeUtil.transform(initialShapePathData, initialScaleMatrix);
    ShapeUtil.transform(initialOutlinePathData, initialScaleMatrix);
    ShapeUtil.transform(initialShapePathData, fillMatrixTransformations);
    ShapeUtil.transform(initialOutlinePathData, fillMatrixTransformations);

    ShapeUtil.transform(morphedShapePathData, initialScaleMatrix);
    ShapeUtil.transform(picturePathData, initialScaleMatrix);

    // Stroke paints get their colour and filters. The zero reference point leaves the shader pivot
    // at the dimension centre.
    if (strokeMorphingData != null) {
      transformPaintListForMorph(initialOutlinePaintData, null, Collections.singletonList(strokeMorphingData.getStrokeColor()), protoWiseTransformData.getRotation(), strokeMorphingData.getStrokeFilterList(), initialDimensionWidth, initialDimensionHeight, centerWidth, centerHeight, protoWiseTransformData.getFlipScalePair().getFirst(), protoWiseTransformData.getFlipScalePair().getSecond(), fillMatrixTransformations, new Pair<>(0.0f, 0.0f));
    }

    RectF shapeReferenceForShadowBound;

    // The stroke is measured from the view's own stroke when the morph width is zero or less,
    // otherwise from the first stroke paint.
    if (initialOutlinePaintData.isEmpty()) {
      shapeReferenceForShadowBound = ShapeUtil.getFrame(initialShapePathData, new ArrayList<>(), StrokeProtos.Stroke.getDefaultInstance(), getScale());
    } else {
      if (strokeMorphingData.getStrokeWidth() <= 0) {
        shapeReferenceForShadowBound = ShapeUtil.getFrame(initialShapePathData, initialOutlinePathData, getStroke(), getScale());
      } else {
        shapeReferenceForShadowBound = ShapeUtil.getFrame(initialShapePathData, initialOutlinePathData, initialOutlinePaintData.get(0), getScale());
      }
    }

    // Records how far the frame's top-left is from the origin before the paths are shifted there.
    Pair<Float, Float> boundTranslation = new Pair<>(shapeReferenceForShadowBound.left, shapeReferenceForShadowBound.top);

    Matrix boundTranslationMatrix = new Matrix();
    // Moves the frame's top-left to (0, 0). A frame at left 30, top 20 shifts by (-30, -20), and
    // boundTranslation keeps (30, 20).
    boundTranslationMatrix.postTranslate(-shapeReferenceForShadowBound.left, -shapeReferenceForShadowBound.top);

    ShapeUtil.transform(initialShapePathData, boundTranslationMatrix);
    ShapeUtil.transform(initialOutlinePathData, boundTranslationMatrix);
    ShapeUtil.transform(morphedShapePathData, boundTranslationMatrix);

    // The matrices get the same shift, so shaders and outlines drawn with them stay on the moved
    // paths.
    fillMatrixTransformations.postConcat(boundTranslationMatrix);
    outlineMatrix.postConcat(boundTranslationMatrix);
    rotationMatrix.postConcat(boundTranslationMatrix);


    // Measured again after the shift, so its top-left is now at the origin.
    RectF initialBound;

    if (initialOutlinePaintData.isEmpty()) {
      initialBound = ShapeUtil.getFrame(initialShapePathData, new ArrayList<>(), StrokeProtos.Stroke.getDefaultInstance(), getScale());
    } else {
      if (strokeMorphingData.getStrokeWidth() <= 0) {
        initialBound = ShapeUtil.getFrame(initialShapePathData, initialOutlinePathData, getStroke(), getScale());
      } else {
        initialBound = ShapeUtil.getFrame(initialShapePathData, initialOutlinePathData, initialOutlinePaintData.get(0), getScale());
      }
    }

    // The paths now sit at the origin, so the shader pivot is the dimension centre minus the
    // frame's top-left. Centre (100, 50) with reference (30, 20) gives (70, 30).
    transformPaintListForMorph(initialFillPaintData, shapeMorphingData.getFillMorphData().getShaders(), shapeMorphingData.getFillMorphData().getFillColor(), protoWiseTransformData.getRotation(), shapeMorphingData.getFillMorphData().getFilterList(), initialDimensionWidth, initialDimensionHeight, centerWidth, centerHeight, protoWiseTransformData.getFlipScalePair().getFirst(), protoWiseTransformData.getFlipScalePair().getSecond(), fillMatrixTransformations, new Pair<>(shapeReferenceForShadowBound.left, shapeReferenceForShadowBound.top));

    ReflectionMorphData reflectionMorphData = shapeMorphingData.getReflectionMorphingData();

    // The picture paths were scaled but never shifted, so this frame is still in pre-shift
    // coordinates.
    RectF initialPictureFrame = ShapeUtil.getFrame(picturePathData, new ArrayList<>(), StrokeProtos.Stroke.getDefaultInstance(), getScale());


    // Crop fractions give how much of the image is hidden. The visible frame is grown back to the
    // full image and moved out by the cropped left and top.
    if (shapeMorphingData.getPictureData() != null && shapeMorphingData.getPictureData().getBitmap() != null) {

      OffsetProtos.Offset crop = shapeMorphingData.getPictureData().getCrop();

      // A width of 80 with crop left 0.1 and right 0.1 gives an image width of 80 / 0.8 = 100, and
      // the left edge moves by 10.
      float imageWidth = initialPictureFrame.width() / (1.0f - crop.getLeft() - crop.getRight());
      float imageHeight = initialPictureFrame.height() / (1.0f - crop.getTop() - crop.getBottom());

      initialPictureFrame.left = initialPictureFrame.left - (crop.getLeft() * imageWidth);
      initialPictureFrame.top = initialPictureFrame.top - (crop.getTop() * imageHeight);
      initialPictureFrame.right = initialPictureFrame.left + imageWidth;
      initialPictureFrame.bottom = initialPictureFrame.top + imageHeight;

    }

    // Stays null when there is no shadow data, and is passed on as null.
    ShadowReDrawData shadowReDrawData = null;

    if (shapeMorphingData.getShadowMorphingData() != null) {
      ShadowMorphingData shadowMorphingData = shapeMorphingData.getShadowMorphingData();
      // The shadow starts as a copy of the shifted shape paths, then moves by the shadow's own
      // offset.
      ArrayList<Path> shadowShapePathData = ShapeUtilKt.getCopyOfPathList(initialShapePathData);
      ArrayList<Paint> shadowFillPaintData = shadowMorphingData.getBaseShadowPaintList();

      Matrix shadowTransformationMatrix = new Matrix();

      shadowTransformationMatrix.postTranslate(shadowMorphingData.getTranslationLeft(), shadowMorphingData.getTranslationTop());

      ArrayList<Path> shadowStrokePathData;
      ArrayList<Paint> shadowStrokePaintData;

      // Shadow stroke paths copy the outline paths and use the morph stroke width. Without stroke
      // data the lists stay empty and no stroke is measured.
      if (strokeMorphingData != null) {
        shadowStrokePathData = ShapeUtilKt.getCopyOfPathList(initialOutlinePathData);
        shadowStrokePaintData = strokeMorphingData.getBaseShadowStrokePaintList();
        for (Paint paint : shadowStrokePaintData) {
          paint.setStrokeWidth(strokeMorphingData.getStrokeWidth());
        }
      } else {
        shadowStrokePathData = new ArrayList<>();
        shadowStrokePaintData = new ArrayList<>();
      }

      ShapeUtil.transform(shadowShapePathData, shadowTransformationMatrix);
      ShapeUtil.transform(shadowStrokePathData, shadowTransformationMatrix);

      RectF shadowBound;

      if (shadowStrokePaintData.isEmpty()) {
        shadowBound = ShapeUtil.getFrame(shadowShapePathData, new ArrayList<>(), StrokeProtos.Stroke.getDefaultInstance(), getScale());
      } else {
        shadowBound = ShapeUtil.getFrame(shadowShapePathData, shadowStrokePathData, shadowStrokePaintData.get(0), getScale());
      }

      // The shadow's own centre is captured before the frames are combined and becomes the pivot
      // for shadow shaders.
      float shadowCenterWidth = shadowBound.centerX();
      float shadowCenterHeight = shadowBound.centerY();

      // After combineFrames, shadowBound's left and top give the second shift, applied to the
      // shape, outline and shadow paths alike.
      ShapeUtil.combineFrames(shadowBound, initialBound);

      Matrix boundTranslationMatrix1 = new Matrix();
      boundTranslationMatrix1.postTranslate(-shadowBound.left, -shadowBound.top);

      ShapeUtil.transform(initialShapePathData, boundTranslationMatrix1);
      ShapeUtil.transform(initialOutlinePathData, boundTranslationMatrix1);
      ShapeUtil.transform(shadowShapePathData, boundTranslationMatrix1);
      ShapeUtil.transform(shadowStrokePathData, boundTranslationMatrix1);

      // The shadow matrix is its offset, then the fill transforms, then the new shift. Changing
      // this order would misplace shadow shaders.
      shadowTransformationMatrix.postConcat(fillMatrixTransformations);
      shadowTransformationMatrix.postConcat(boundTranslationMatrix1);
      fillMatrixTransformations.postConcat(boundTranslationMatrix1);
      outlineMatrix.postConcat(boundTranslationMatrix1);

      // The two shifts add up. For example, (30, 20) plus a second shift of (-5, -5) records (25,
      // 15).
      boundTranslation = new Pair<>(boundTranslation.first + shadowBound.left, boundTranslation.second + shadowBound.top);


      // Measured from the shadow paths only, after the second shift.
      RectF combinedBoundForRendering;

      if (shadowStrokePaintData.isEmpty()) {
        combinedBoundForRendering = ShapeUtil.getFrame(shadowShapePathData, new ArrayList<>(), StrokeProtos.Stroke.getDefaultInstance(), getScale());
      } else {
        combinedBoundForRendering = ShapeUtil.getFrame(shadowShapePathData, shadowStrokePathData, shadowStrokePaintData.get(0), getScale());
      }

      // Recomputed in the new coordinates. Unlike the first measurement, it always uses the first
      // stroke paint when stroke paints exist.
      if (initialOutlinePaintData.isEmpty()) {
        initialBound = ShapeUtil.getFrame(initialShapePathData, new ArrayList<>(), StrokeProtos.Stroke.getDefaultInstance(), getScale());
      } else {
        initialBound = ShapeUtil.getFrame(initialShapePathData, initialOutlinePathData, initialOutlinePaintData.get(0), getScale());
      }

      // Shadow fills pivot on the shadow centre and use the accumulated translation, and no colour
      // filters are applied.
      transformPaintListForMorph(shadowFillPaintData, shadowMorphingData.getShaders(), shadowMorphingData.getFillColors(), protoWiseTransformData.getRotation(), null, initialDimensionWidth, initialDimensionHeight, shadowCenterWidth, shadowCenterHeight, protoWiseTransformData.getFlipScalePair().getFirst(), protoWiseTransformData.getFlipScalePair().getSecond(), fillMatrixTransformations, boundTranslation);

      if (!shadowStrokePaintData.isEmpty()) {
        transformPaintListForMorph(shadowStrokePaintData, null, Collections.singletonList(strokeMorphingData.getShadowStrokeColors()), protoWiseTransformData.getRotation(), null, initialDimensionWidth, initialDimensionHeight, shadowCenterWidth, shadowCenterHeight, protoWiseTransformData.getFlipScalePair().getFirst(), protoWiseTransformData.getFlipScalePair().getSecond(), fillMatrixTransformations, new Pair<>(0.0f, 0.0f));
      }


      shadowReDrawData = new ShadowReDrawData(shadowShapePathData, shadowFillPaintData, shadowStrokePathData, shadowStrokePaintData, combinedBoundForRendering, shadowTransformationMatrix, shadowMorphingData.getShadowType(), shadowMorphingData.getTranslationLeft(), shadowMorphingData.getTranslationTop(), shadowMorphingData.getShadowTransparency(), shadowMorphingData.getFillColors());
    }

    // For shape views with a crop, the bound shrinks to the visible fraction. Width 100 with crop
    // left 0.1 and right 0.2 gives width 70 starting 10 in, then moves back to the bound's
    // original top-left.
    if (shapeMorphingData.getPictureData().getCrop() != null && shapeMorphingData.getPictureData().isShapeView()) {

      OffsetProtos.Offset crop = shapeMorphingData.getPictureData().getCrop();

      Pair<Float, Float> initialPictureBound = new Pair<>(initialBound.left, initialBound.top);


      float imageWidth = initialBound.width() * (1.0f - crop.getLeft() - crop.getRight());
      float imageHeight = initialBound.height() * (1.0f - crop.getTop() - crop.getBottom());

      initialBound.left = initialBound.width() * crop.getLeft();
      initialBound.top = initialBound.height() * crop.getTop();
      initialBound.right = initialBound.left + imageWidth;
      initialBound.bottom = initialBound.top + imageHeight;

      initialBound.offset(initialPictureBound.first, initialPictureBound.second);

    }

    // Bundles the shape size, the shifted paths and paints, the bound, the total translation and
    // the fill matrix for the renderer.
    final ShapeReDrawData shapeReDrawModel = new ShapeReDrawData(initialDimensionWidth, initialDimensionHeight, initialShapePathData, initialFillPaintData, initialBound, boundTranslation, fillMatrixTransformations, shapeMorphingData.getPictureData());

    final StrokeReDrawData strokeReDrawModel = new StrokeReDrawData(initialOutlinePathData, initialOutlinePaintData);

    // The uncropped picture frame goes in as combinedFrame, and the flip matrix as
    // pictureFlipMatrix.
    setShapeDataToViewAndInvalidate(shapeReDrawModel, strokeReDrawModel, shadowReDrawData, initialPictureFrame, outlineMatrix, flipScalingMatrix, reflectionMorphData, shapeMorphingData.getTextContainerData());

  }

  /**
   * Casts this view to the subclass that matches the proto type, so the caller must pair them or a
   * ClassCastException is thrown. Types not listed here, and graphic frames holding neither a
   * chart nor a table, change nothing.
   */
  public void setShapeObject(ShapeObjectProtos.ShapeObjectOrBuilder shapeObject) {
    switch (shapeObject.getType()) {
      case SHAPE:
        if (this instanceof AudioView) {
          ((AudioView) this).setShape(shapeObject.getShape());
        } else {
          ((ShapeView) this).setShape(shapeObject.getShape());
        }
        break;
      case PICTURE:
        ((PictureView) this).setPicture(shapeObject.getPicture());
        break;
      case CONNECTOR:
        ((ConnectorView) this).setConnector(shapeObject.getConnector());
        break;
      case GROUPSHAPE:
        ((GroupShapeView) this).setGroupShape(shapeObject.getGroupshape());
        break;
      case GRAPHICFRAME:
        // If the chart adapter cannot be built, the exception is printed and no adapter is set.
        if (shapeObject.getGraphicframe().getObj().hasChart()) {
          try {
            ((ChartView) this).setAdapter(ChartAdapterFactory.createChartAdapter(shapeObject.getGraphicframe()));
          } catch (ChartAdapterException e) {
            e.printStackTrace();
          }
        } else if (shapeObject.getGraphicframe().getObj().hasTable()) {
          ((TableView) this).setGraphicFrame(shapeObject.getGraphicframe());
        }
        break;
    }
  }

  public abstract void updatePosition(float left, float top);

  public abstract void reRender();

  /**
   * Supplies a host media view for a shape: (media id, media type, shape view, status layout) to
   * the view that shows the media. The editor area hands it to every shape view it holds.
   */
  public kotlin.jvm.functions.Function4<String, String, BaseShapeView, android.view.ViewGroup, View> callback;

  /** Told when this view is invalidated, so the editor's menu state follows the view's changes. */
  public interface OnInvalidateListener {
    void updateMenuState(boolean prompt);
  }

  /**
   * Holds one listener at most. Setting another replaces it.
   */
  private OnInvalidateListener onInvalidateListener;

  /**
   * Called once the editor area has handed this view its media-view callback: the view renders
   * again with it.
   */
  public void setRenderer() {
    reRender();
  }

  /** Text can be edited in shapes that carry a text body. */
  public boolean isTextEditAvailable() {
    return getTextBody() != null;
  }

  /** The click hyperlink of a shape or picture (the default, empty link for other views). */
  public com.zoho.shapes.HyperLinkProtos.HyperLink getHyperLink() {
    if (this instanceof ShapeView) {
      return ((ShapeView) this).getShape().getNvOProps().getNvDProps().getClick();
    } else if (this instanceof PictureView) {
      return ((PictureView) this).getPicture().getNvOProps().getNvDProps().getClick();
    }
    return com.zoho.shapes.HyperLinkProtos.HyperLink.getDefaultInstance();
  }

  /** The listener is told each later invalidation of this view (one listener; a new one replaces it). */
  public void attachOnInvalidateListener(OnInvalidateListener listener) {
    onInvalidateListener = listener;
  }

  @Override
  public void invalidate() {
    // Every invalidation, including ones the framework triggers, notifies the listener with true
    // after the redraw is scheduled.
    super.invalidate();
    if (onInvalidateListener != null) {
      onInvalidateListener.updateMenuState(true);
    }
  }

  public abstract void removeFocus();

  @Override
  public void setAnimationAvailable(boolean isAnimationAvailable) {
    this.isAnimationAvailable = isAnimationAvailable;
    path.reset();
  }

  @Override
  public void setAnimationPath(Path path) {
    // Keeps the caller's Path object itself, not a copy.
    this.path = path;
  }


  /**
   * Runs after the children draw, so the animation path wipes their pixels inside it to
   * transparent. It also forces the view visible while animating.
   */
  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (isAnimationAvailable) {
      setVisibility(View.VISIBLE);
      canvas.drawPath(path, paint);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Skipped while a layout pass is in progress. Otherwise it erases the animation path in the
    // same way as dispatchDraw.
    if (!isInLayout()) {
      super.onDraw(canvas);
      if (isAnimationAvailable) {
        setVisibility(View.VISIBLE);
        canvas.drawPath(path, paint);
      }
    }
  }

  @Nullable
  public ShapeCanvas getShapeCanvas() {
    // The base view has no shape canvas. Subclasses that own one return it.
    return null;
  }

  public abstract void fakeUpdateFillColor(int color);

  public abstract void fakeUpdateWidth(float width);

  public abstract void fakeUpdateHeight(float height);

  public abstract void fakeUpdateShapeLeft(float left);

  public abstract void fakeUpdateShapePictureTransparency(float alpha);

  public abstract void fakeUpdateShapeTop(float top);

  public abstract void fakeUpdateLeft(int left);

  public abstract void fakeUpdateTop(int top);

  public abstract void fakeUpdateRotation(float angle);

  public abstract void fakeUpdateFlipH(boolean flip);

  public abstract void fakeUpdateFlipV(boolean flip);

  public abstract void fakeUpdateStrokeWidth(float width);

  public abstract void fakeUpdateStrokeColor(int color);

  public abstract void fakeUpdateStrokeTransparency(float alpha);

  public abstract void fakeUpdateShadowFill(int color);

  public abstract void fakeUpdateShadowTransparency(float alpha);

  public abstract void fakeUpdateShadowBlur(float radius);

  public abstract void fakeUpdateShadowAngle(float angle);

  public abstract void fakeUpdateShadowDistance(float distance);

  public abstract void fakeUpdateReflectionTransparency(float alpha);

  public abstract void fakeUpdateReflectionDistance(float distance);

  public abstract void fakeUpdateReflectionSize(float size);

  public abstract void fakeUpdatePictureTransparency(float alpha);

  public abstract void fakeUpdateFillTransparency(float alpha);

  public abstract void fakeUpdateFillPatternBackgroundColor(int color);

  public abstract void fakeUpdateFillPatternForegroundColor(int color);

  public abstract void fakeUpdateFillPatterScale(float scale);

  public abstract void fakeUpdateFillPatternRotation(float angle);

  public abstract void fakeUpdateTextFontSize(int fontSize, int start, int length);

  public abstract void fakeUpdateTextHighlightColor(int color, int start, int length);

  public abstract void fakeUpdateTextFontFace(String fontFace, int start, int length);

  public abstract void fakeUpdateTextFontColor(int color, int start, int length);

  public abstract void fakeUpdateTextEffectFillColor(int color);

  public abstract void fakeUpdateTextFontColorTransparency(float alpha, int start, int length);

  public abstract void fakeUpdateTextEffectFillTransparency(float alpha);

  public abstract void fakeUpdateTextShadowColor(int color);

  public abstract void fakeUpdateTextShadowTransparency(float alpha);

  public abstract void fakeUpdateTextShadowDistance(float distance);

  public abstract void fakeUpdateTextShadowAngle(float angle);

  public abstract void fakeUpdateTextLineSpace(double lineSpacing, int start, int length);

  public abstract void fakeUpdateTextParaSpaceBefore(int spacing, int start, int length);

  public abstract void fakeUpdateTextParaSpaceAfter(int spacing, int start, int length);

  public abstract void fakeUpdateTextIndentBefore(int indent, int start, int length);

  public abstract void fakeUpdateTextIndentSpecial(int indent, int start, int length);

  public abstract void fakeUpdateTextBoxTop(int top, int start, int length);

  public abstract void fakeUpdateTextBoxBottom(int bottom, int start, int length);

  public abstract void fakeUpdateTextBoxLeft(int left, int start, int length);

  public abstract void fakeUpdateTextBoxRight(int right, int start, int length);

  public abstract void fakeUpdateBgTop(float top);

  public abstract void fakeUpdateBgBottom(float bottom);

  public abstract void fakeUpdateBgLeft(float left);

  public abstract void fakeUpdateBgRight(float right);

  public abstract void fakeUpdateBgOffsetX(float x);

  public abstract void fakeUpdateBgOffsetY(float y);

  public abstract void fakeUpdateBgScaleX(float scaleX);

  public abstract void fakeUpdateBgScaleY(float scaleY);

  public abstract void fakeUpdateFillGradientColor(int color, int i);

  public abstract void fakeUpdateFillGradientTransparency(float transaparency, int i);

  public abstract void fakeUpdateFillGradientStopPosition(float position, int i);

  public abstract void fakeUpdateFillGradientAngle(int angle);

  public Boolean hasEmbed() {
    // Base views have no embed. Subclasses may override this.
    return false;
  }

  public boolean isGif() {
    return false;
  }

  public float getScale() {
    return scale;
  }

  public ShapeApiImpl.SlideType getIsSlideShow() {
    return isSlideshow;
  }

  public void setITalkToZoomViewListener(@NonNull ITalkToZoomView iTalkToZoomView) {
    this.iTalkToZoomView = iTalkToZoomView;
  }

  @Override
  public void setLayerType(int layerType, Paint paint) {
    if(paint != null) {
      layerPaintAlpha = paint.getAlpha();
    }
    super.setLayerType(layerType, paint);
  }

  @Override
  public void onBitmapLoaded(@Nullable Bitmap bitmap) {

  }

  @Override
  public void onBitmapFetchFailed(@Nullable Drawable errorDrawable) {

  }

  @Override
  public void onResourceCleared() {

  }

  @Override
  public void onBitmapFetchInitiated(@Nullable Drawable placeHolderDrawable) {

  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN && !isTouchOnShapePath(event.getX(), event.getY())) {
      return false;
    }
    return super.dispatchTouchEvent(event);
  }

  public ShapeNetworkRequestApi getShapeNetworkRequestApi() {
    return shapeNetworkRequestApi;
  }

  public void setShapeTouchListener(ShapeTouchListener shapeTouchListener) {
    // The listener receives raw touch events through setOnTouchListener, and is also kept for
    // getShapeTouchListener.
    this.shapeTouchListener = shapeTouchListener;
    setOnTouchListener(shapeTouchListener);
  }

  public ShapeTouchListener getShapeTouchListener() {
    return shapeTouchListener;
  }

  /**
   * Shaders win when their count matches the paints. Otherwise colours apply when their count
   * matches, and with no match the paints keep their fills. Filters are applied on their own when
   * counts match, and null entries are skipped. Each shader's matrix copies the fill transforms
   * and flips about the shifted centre. Sweep gradients also rotate by their own angle, and radial
   * gradients get scale effects and rotate by shape rotation plus their own angle.
   */
  public void transformPaintListForMorph(ArrayList<Paint> initialFillPaintData, List<Shader> shaders, List<Integer> colors, float rotation, ArrayList<CustomColorMatrixColorFilter> filterList, float initialViewWidth, float initialViewHeight, float centerWidth, float centerHeight, float widthFlipScale, float heightFlipScale, Matrix fillMatrixTransformations, Pair<Float, Float> shadowReferencePoint) {
    if (initialFillPaintData != null) {
      if (shaders != null && shaders.size() == initialFillPaintData.size()) {
        Shader shader;
        Matrix shaderTransformMatrix = new Matrix(fillMatrixTransformations);
        // Paths sit relative to the reference point, so the pivot shifts by it. Centre (70, 40)
        // with reference (20, 10) pivots at (50, 30).
        float shaderCenterWidth = centerWidth - shadowReferencePoint.first;
        float shaderCenterHeight = centerHeight - shadowReferencePoint.second;
        for (int i = 0; i < initialFillPaintData.size(); i++) {
          shader = shaders.get(i);
          // Each shader starts from a fresh copy, so one shader's flip or rotation never carries
          // over to the next.
          shaderTransformMatrix = new Matrix(fillMatrixTransformations);

          if (shader instanceof CustomLinearGradient) {
            CustomLinearGradient customLinearGradient = (CustomLinearGradient) shader;
            // Linear gradients get only the flip on top of the fill transforms. Their direction
            // already follows the fill rotation.
            shaderTransformMatrix.postScale(widthFlipScale, heightFlipScale, shaderCenterWidth, shaderCenterHeight);
            customLinearGradient.setLocalMatrix(shaderTransformMatrix);
          } else if (shader instanceof CustomSweepGradient) {
            CustomSweepGradient customSweepGradient = (CustomSweepGradient) shader;
            shaderTransformMatrix.postScale(widthFlipScale, heightFlipScale, shaderCenterWidth, shaderCenterHeight);
            shaderTransformMatrix.postRotate(customSweepGradient.getGradientAngle(), shaderCenterWidth, shaderCenterHeight);

            customSweepGradient.setLocalMatrix(shaderTransformMatrix);
          } else if (shader instanceof CustomRadialGradient) {
            CustomRadialGradient customRadialGradient = (CustomRadialGradient) shader;
            shaderTransformMatrix.postScale(widthFlipScale, heightFlipScale, shaderCenterWidth, shaderCenterHeight);

            // Update the local matrix with the scale factors
            PaintUtil.applyScaleEffectsToRadialGradientMatrix(shaderTransformMatrix, initialViewWidth, initialViewHeight, shaderCenterWidth, shaderCenterHeight);

            shaderTransformMatrix.postRotate(rotation + customRadialGradient.getGradientAngle(), shaderCenterWidth, shaderCenterHeight);

            customRadialGradient.setLocalMatrix(shaderTransformMatrix);
          }
          // Set even for null or other shader types, which keep whatever local matrix they already
          // had.
          initialFillPaintData.get(i).setShader(shader);
        }
      } else if (colors != null && colors.size() == initialFillPaintData.size()) {
        for (int i = 0; i < colors.size(); i++) {
          // Each paint takes the colour at the same index.
          initialFillPaintData.get(i).setColor(colors.get(i));
        }
      }

      if (filterList != null && filterList.size() == initialFillPaintData.size()) {
        for (int i = 0; i < initialFillPaintData.size(); i++) {
          Paint paint = initialFillPaintData.get(i);
          CustomColorMatrixColorFilter filter = filterList.get(i);
          if (filter != null) {
            paint.setColorFilter(filter);
          }
        }
      }
    }

  }

}
