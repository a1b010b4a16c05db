package com.zoho.shapes.view;

import Show.Fields;

import ad0.b_2;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cd.t0_2;
import com.zoho.common.DimensionProtos;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureFillProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;
import hw.w1_2;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A class which contains a {@link CapsuleView}, {@link ShapeCanvas} which will draw the shape
 * and {@link TextContainer} which is used to add text to the shape.
 */

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {

    private ShapeProtos.Shape shape;

    private CapsuleView shapeCapsule;

    private TextContainer textContainer;

    private DrawingLayer shapeDrawingLayer;

    private DrawingLayer shadowDrawingLayer;

    private DrawingData drawingData;

    private PathInfo pathInfo;

    private final ShapeApiImpl.SlideType slideType;

    private b_2 subscriptionwithviews = new b_2(0);

    private boolean isEmbedShapeSelected = false;

    private void setShapeCanvas() {

        View v = findViewWithTag("CapsuleView");

        // The CapsuleView is found by its tag. When one already exists, its canvas is reused and
        // only resized and refreshed. Otherwise a new capsule and canvas are built and added once.
        if (getChildCount() > 0 && v != null) {

            if (v instanceof CapsuleView) {
                ViewGroup capsule = (CapsuleView) v;

                if (capsule.getChildCount() > 0) {
                    // The canvas is expected to be the capsule's first child. The cast fails if
                    // anything else is placed at index 0.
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
                        // The single stroke field takes precedence over the stroke list, and only
                        // the first list entry is read. When the chosen stroke has no fill,
                        // setHasStroke is not called and the canvas keeps its previous value.
                        if (properties.hasStroke()) {
                            if (properties.getStroke().hasFill())
                                shapeCanvas.setHasStroke(!properties.getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE));
                        } else if (!properties.getStrokesList().isEmpty()) {
                            StrokeProtos.Stroke stroke = properties.getStrokes(0);

                            if (stroke.hasFill())
                                shapeCanvas.setHasStroke(!stroke.getFill().getType().equals(Fields.FillField.FillType.NONE));
                        }

                        // Fill follows the same rule as stroke: the single fill first, otherwise
                        // the first entry of the list. An empty list leaves the flag unchanged.
                        if (properties.hasFill()) {
                            shapeCanvas.setHasFill(!properties.getFill().getType().equals(Fields.FillField.FillType.NONE));
                        } else if (!properties.getFillsList().isEmpty()) {
                            shapeCanvas.setHasFill(!properties.getFills(0).getType().equals(Fields.FillField.FillType.NONE));
                        }
                    }

                }
            } else {
                // A view tagged CapsuleView that is of another type is treated as a broken
                // hierarchy, not silently replaced.
                throw new RuntimeException("Something is fishy.. ShapeCanvas is not the first child.. Check it out at setShapeCanvas()..");
            }

        } else {
            Pair<Float, Float> dimens = getCanvasDimension();

            // The canvas is sized to the rounded canvas dimensions, so a width of 99.5 becomes
            // 100.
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
        final float xPivot = ((dimension.getWidth() * getScale()) / 2f);
        final float yPivot = ((dimension.getHeight() * getScale()) / 2f);

        // Flips are a scale of -1 about the scaled centre. For a width of 100 and a scale of 2 the
        // x pivot is 100, so the flipped shape stays over the same box.
        postInitRotMatrix.postScale(xScale, yScale, xPivot, yPivot);

        // Flips go into the matrix before the rotation, so the rotation turns the already mirrored
        // shape. rotAngle wins over rotate when it is present.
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

        // Flips and rotation are applied to copies of the paths, so the shared pathInfo paths stay
        // untransformed and this method can be run again without stacking transforms.
        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), postInitRotMatrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), postInitRotMatrix);

        StrokeProtos.Stroke defaultStroke;

        if (properties.getStrokesList().isEmpty()) {
            defaultStroke = properties.getStroke();
        } else {
            defaultStroke = properties.getStrokes(0);
        }

        // The frame is measured after flip and rotation and includes the stroke, so a rotated
        // shape gets the bounding box of its turned outline, not its original width and height.
        RectF rectF = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), defaultStroke, getScale());

        // The padding records how far the transformed frame sat from the origin. The picture fill
        // paint code later subtracts it from the centre to line the bitmap up with the shifted
        // paths.
        Pair<Float, Float> padding = new Pair<>(rectF.left, rectF.top);

        shapeDrawingLayer.setPadding(padding);

        //translating the paths so that their frame starts at the origin.
        Matrix translateToOrigin = new Matrix();
        translateToOrigin.postTranslate(-rectF.left, -rectF.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), translateToOrigin);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), translateToOrigin);

        // The translation is folded into the stored matrix, so getTransformMatrix maps
        // untransformed paths straight into layer coordinates: flip, then rotate, then shift to
        // the origin.
        postInitRotMatrix.postConcat(translateToOrigin);

        shapeDrawingLayer.setTransformMatrix(postInitRotMatrix);

        // The frame is measured again after the shift, so its left and top are the origin and the
        // old offset is kept only in the padding.
        RectF shadowFrame = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), defaultStroke, getScale());

        shapeDrawingLayer.setFrame(shadowFrame);
    }

    private void startStreaming(t0_2 streamTarget) {
        // The canvas is touched from the main looper, so this may be called from any thread.
        // Nothing happens unless child 0 is a CapsuleView at the time the post runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getChildAt(0) instanceof CapsuleView) {
                View view = getChildAt(0);
                final ShapeCanvas canvas = (ShapeCanvas) ((ViewGroup) view).getChildAt(0);
                // A null target keeps whatever target the canvas already had. Streaming is paused
                // in either case.
                if(streamTarget != null)
                    canvas.setStreamTarget(streamTarget);
                pauseStreaming();
            }
        });
    }

    private void subscribeAutoFitListener() {
        // Auto-fit tracking exists only in the editor slide type. Other slide types never
        // subscribe or dispose here.
        if (slideType == ShapeApiImpl.SlideType.EDITOR) {
            if (shape.hasTextBody() && shape.getTextBody().hasProps() && shape.getTextBody().getProps().hasAutoFit()
                    && shape.getTextBody().getProps().getAutoFit().hasType() && shape.getTextBody().getProps().getAutoFit().getType() != AutoFitProtos.AutoFit.AutoFitType.NONE) {
                // The old subscription is disposed and a fresh container is created before
                // subscribing, so repeated calls never leave two listeners updating the height.
                subscriptionwithviews.dispose();
                subscriptionwithviews = new b_2(0);
                // Without an edit text, the method returns with an empty container, which still
                // drops any earlier subscription.
                if (TextContainer.editTextOf(textContainer) == null) {
                    return;
                }
                subscriptionwithviews.c(w1_2.b(TextContainer.editTextOf(textContainer))
                        .r1(500, TimeUnit.MILLISECONDS)
                        .l5(1)
                        .a4(xd0.a_2.Z(zd0.b_2.c))
                        .G5(tabStopsSettings -> {
                            if (textContainer != null) {
                                // The update is reported through the shape id, using the text
                                // container's absolute position and content frame size.
                                shapeApiImpl.updateShapeAutoFitHeight(shape.getNvOProps().getId(), textContainer.entirePosition[0], textContainer.entirePosition[1], textContainer.contentFrame.width(), textContainer.contentFrame.height());
                            }
                        }, fd0.a_2.f, fd0.a_2.c, fd0.a_2.d));
            } else {
                // When auto-fit is missing or NONE, any earlier listener is dropped so height
                // updates stop.
                subscriptionwithviews.dispose();
            }
        }
    }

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
                // Frame offsets are fractions of the shape frame. On a frame 200 wide with left
                // and right offsets of 0.1, the bitmap is 160 wide, from 20 to 180, before the
                // shift by the frame's own left.
                float destBitmapWidth = (1.0f - offset.getLeft() - offset.getRight()) * frame.width();
                float destBitmapHeight = (1.0f - offset.getTop() - offset.getBottom()) * frame.height();

                frame.left = offset.getLeft() * frame.width();
                frame.top = offset.getTop() * frame.height();
                frame.right = frame.left + destBitmapWidth;
                frame.bottom = frame.top + destBitmapHeight;

                // The offsets are measured from 0, so the original frame origin saved in padding
                // is added back.
                frame.offset(padding.first, padding.second);
            }
        }

        // The canvas must exist and have its flags set before the paints are built and handed to
        // the layers below.
        setShapeCanvas();

        final float centerX = getShapeWidth() / 2f;
        final float centerY = getShapeHeight() / 2f;

        float differenceX = 0;
        float differenceY = 0;

        if (properties.getTransform().hasFliph() && properties.getTransform().getFliph()) {
            // This is nonzero only for a horizontally flipped shape. For example, frame width 120,
            // width 100 and left 5 give 120 - 105 - 5 = 10.
            differenceX = (frame.width() - (properties.getTransform().getDim().getWidth() + properties.getTransform().getPos().getLeft())) - properties.getTransform().getPos().getLeft();
        }
        if (properties.getTransform().hasFlipv() && properties.getTransform().getFlipv()) {
            differenceY = (frame.height() - (properties.getTransform().getDim().getHeight() + properties.getTransform().getPos().getTop())) - properties.getTransform().getPos().getTop();
        }
        // A stream object is always drawn as a user defined picture stretched to the frame,
        // whatever fill the shape declares.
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
        // The int cast truncates rotAngle, so 45.7 becomes 45. The shape layer is set before the
        // shadow layer because the shadow paints read the shape layer's padding and matrix.
        if (properties.getTransform().hasRotAngle()) {
            updateShapeDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, (int) properties.getTransform().getRotAngle(), differenceX, differenceY);
            updateShadowDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, (int) properties.getTransform().getRotAngle(), differenceX, differenceY);
        } else {
            updateShapeDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, properties.getTransform().getRotate(), differenceX, differenceY);
            updateShadowDrawingLayer(frame, shapeType, fill.getPict(), bitmap, centerX, centerY, properties.getTransform().getRotate(), differenceX, differenceY);
        }
    }

    private void updateEditTextHandwritingOffsets(ShapeEditText editText) {
        // Handwriting bounds offsets are set only on API level 34 and above.
        if(textContainer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The padding is half the absolute height difference between shape and text container.
            // A shape 300 tall with a container 200 tall gives 50 at top and bottom.
            float topPadding = (getShapeHeight() > textContainer.getHeight() ? getShapeHeight() - textContainer
                    .getHeight() : textContainer.getHeight() - getShapeHeight()) / 2;
            float bottomPadding = topPadding;
            editText.setHandwritingBoundsOffsets(10f, topPadding, 10f, bottomPadding);
        }
    }

    private void updateLiveCastBitmap(Bitmap bitmap) {

    }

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

        // Only direct children that are ShapeCanvas views are invalidated here, and then this view
        // itself is invalidated.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ShapeCanvas) {
                child.invalidate();
            }
        }
        invalidate();
    }

    private void updateShadowDrawingLayer(RectF frame, Fields.GeometryField.PresetShapeGeometry shapeType,
            PictureFillProtos.PictureFill pictureFill, Bitmap bitmap, float centerX, float centerY, int rotation,
            float differenceX, float differenceY) {
        // Shadow paints are only rebuilt when the shape has a shadow effect and a shadow layer
        // already exists.
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasShadow()) {
            DrawingLayer shadowDrawingLayer = this.shadowDrawingLayer;
            if (shadowDrawingLayer != null) {
                // Two paint lists are built from the same picture: one with the shadow layer's
                // matrix and one with the shape layer's matrix. They are indexed together, so both
                // must have the same length.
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
                    // SRC_IN keeps each paint's alpha and replaces its colour with the shadow
                    // colour, so the picture casts a shadow of its own silhouette.
                    PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(shadowColor,
                            PorterDuff.Mode.SRC_IN);
                    shadowPaint.setColorFilter(colorFilter);
                    innerShadowPaint.setColorFilter(colorFilter);
                }
                // For an inner shadow, DST_OUT makes the shadow paints cut out the area they
                // cover, and the inner paints drawn with the shape matrix are kept separately.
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

    private void updateShapeDrawingLayer(RectF frame, Fields.GeometryField.PresetShapeGeometry shapeType,
            PictureFillProtos.PictureFill pictureFill, Bitmap bitmap, float centerX, float centerY, int rotation,
            float differenceX, float differenceY) {
        DrawingLayer shapeDrawingLayer = this.shapeDrawingLayer;
        // The picture centre is moved by the layer padding, because the layer paths were shifted
        // to start at the origin.
        shapeDrawingLayer.setFillPaints(PaintUtil.getPictureFillPaints(frame, shapeType,
                shapeDrawingLayer.getTransformMatrix(), pictureFill, bitmap, getScale(),
                centerX - this.shapeDrawingLayer.getPadding().first,
                centerY - this.shapeDrawingLayer.getPadding().second, rotation, differenceX, differenceY));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This requires textContainer to be set before text changes arrive.
        textContainer.afterTextChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For an embedded shape that is not yet selected, the gesture goes to the shape touch
        // listener instead of the children. The first ACTION_UP marks it selected, and later
        // events take the normal dispatch path.
        if (!isEmbedShapeSelected && shape.getNvOProps().getNvProps().hasEmbed()) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                isEmbedShapeSelected = true;
            }
            return getShapeTouchListener().onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
