package com.zoho.shapes.view;

import Show.Fields;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.d1_2;
import androidx.media3.exoplayer.ExoPlayer;
import com.zoho.common.PositionProtos;
import com.zoho.common.VerticalAlignTypeProtos;
import com.zoho.shapes.AudioPlayerView;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.MarginProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.customs.ReflectionMorphData;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import resources.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ShapeView extends BaseShapeView implements TextWatcher, ITalkToTwitterRenderer {
    private ShapeProtos.Shape shape;
    private final ImageView gifImageView;
    Pair<Float, Float> viewPosition;

    /* Path details */
    private PathInfo pathInfo;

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

        // The text body is pushed to the container before the auto-fit check, so the container
        // already holds the new text when any listener fires.
        this.textContainer.updateTextBody(shape.getTextBody());
        if (shape.hasTextBody() && shape.getTextBody().hasProps() && shape.getTextBody().getProps().hasAutoFit()) {
            AutoFitProtos.AutoFit autoFit = shape.getTextBody().getProps().getAutoFit();
            isAutoFitEnabled = autoFit.hasType() && autoFit.getType() != AutoFitProtos.AutoFit.AutoFitType.NONE;
        }
        // oldShape is dereferenced without a null check, so setShape must only be called after a
        // shape has already been assigned.
        if (oldShape.hasTextBody() && oldShape.getTextBody().hasProps() && oldShape.getTextBody().getProps().hasAutoFit()) {
            AutoFitProtos.AutoFit autoFit = oldShape.getTextBody().getProps().getAutoFit();
            wasAutoFitEnabled = autoFit.hasType() && autoFit.getType() != AutoFitProtos.AutoFit.AutoFitType.NONE;
        }
        // The listener is subscribed again only when auto-fit flips between enabled and disabled.
        // A change of auto-fit type while it stays enabled does not subscribe again. A missing
        // type, or type NONE, counts as disabled.
        if (isAutoFitEnabled != wasAutoFitEnabled) {
            subscribeAutoFitListener();
        }
    }

    /**
     * <p>
     * Receives the computed auto-fit values in the form of hashmaps.
     * </p>
     *
     * @param newAutoFitValueMap:   computed text auto-fit sizes
     * @param newAutoFitLayoutMap:  computed layout objects
     * @param newAutoFitScaleValue: computed scale values
     */
    public interface AutoFitListener {
        /**
         * All three maps are keyed by String and delivered together in one call.
         */
        void applyAutoFitData(HashMap<String, Float> newAutoFitValueMap, HashMap<String, ShapeObjectProtos.ShapeObject> newAutoFitLayoutMap, HashMap<String, kotlin.Pair<Float, Float>> newAutoFitScaleValue);
    }

    public void setTextContainer(TextContainer textContainer) {
        this.textContainer = textContainer;
    }

    private RectF textContainerBound;
    public Pair<Float, Float> textContainerTranslation;

    /**
     * This lays out the capsule and the text container from the current shape, path info and
     * drawing data. The view's own translation is then taken from getViewPosition. When
     * shapeCapsule is null, only the translation and z-order steps run.
     */
    public void setTransform() {
        if (shapeCapsule != null) {
            // The canvas is expected to be the capsule's first child. Its layout params give the
            // unrotated shape size.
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

                // The text box rectangle is in shape-layer coordinates. pt2 takes its values from
                // it and is then mapped through that layer's matrix further down.
                RectF pathRectF = pathInfo.getTextBox();

                float containerLayoutCenterX = containerParams.width / 2f;
                float containerLayoutCenterY = containerParams.height / 2f;

                VerticalAlignTypeProtos.VerticalAlignType verticalAlignType = textContainer.getVerticalAlignType();
                MarginProtos.Margin margin = textContainer.getConsolidatedMargin();

                // pt1 is an anchor point inside the text container and pt2 is the matching point
                // on the text box. The container is then translated by pt2 minus pt1, so the two
                // points coincide.
                float[] pt2 = new float[2];
                float[] pt1 = new float[2];
                // The rotation pivots on the container's own centre, the same way the View
                // rotation set above pivots. This keeps pt1 in step with how the container is
                // actually drawn.
                containerTransformMatrix.postRotate(rotation + textRotation, containerLayoutCenterX, containerLayoutCenterY);

                switch (verticalAlignType) {
                    case TOP:
                        float topSpaceValue = 0f;
                        // Only a negative top margin moves the anchor. A zero or positive margin
                        // leaves topSpaceValue at 0.
                        if (margin.getTop() < 0) {
                            topSpaceValue = margin.getTop();
                        }
                        pt1[0] = 0;
                        pt1[1] = 0;
                        if (shape.getProps().getTransform().getFlipv()) {
                            // Only an exact text rotation of 90 or 270 takes the special cases,
                            // because the value is cast to int. Any other angle, such as 180 or
                            // 45, falls to the default branch.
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
                        // For middle alignment, half of the top margin is added along the text's
                        // vertical axis. The bottom margin is not used here.
                        float middleSpaceValue = margin.getTop() / 2;
                        // The anchor is the container centre, so the container's centre is placed
                        // on the text box's centre.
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
                        float bottomSpace = 0f;
                        if (margin.getBottom() < 0) {
                            // A negative bottom margin is turned into a positive shift. For
                            // example, -12 becomes 12, which pushes the anchor 12 units past the
                            // bottom edge.
                            bottomSpace = Math.abs(margin.getBottom());
                        }
                        pt1[0] = 0;
                        // The anchor is the container's bottom-left corner, so the text's bottom
                        // edge lines up with the text box.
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
                    // Any other alignment leaves both points at 0, so the container gets no
                    // alignment translation.
                    default:
                        break;
                }
                // pt1 is mapped only through the container rotation. This must happen before the
                // translation is added at the postTranslate step.
                containerTransformMatrix.mapPoints(pt1);
                // pt2 is mapped through the matrix of every layer of type 0. The shadow layer,
                // which is type 1, is skipped. Null entries are skipped as well.
                for (int i = 0; i < drawingData.size(); i++) {
                    if (drawingData.get(i) != null && drawingData.get(i).getDrawingLayerType() == 0) {
                        drawingData.get(i).getTransformMatrix().mapPoints(pt2);
                    }
                }
                textContainer.setTranslationX(pt2[0] - pt1[0]);
                textContainer.setTranslationY(pt2[1] - pt1[1]);
                // The matrix is given the same translation as the View, so the bound computed
                // below matches the container as it is drawn.
                containerTransformMatrix.postTranslate(pt2[0] - pt1[0], pt2[1] - pt1[1]);
                RectF textContainerRect = new RectF(0, 0, containerParams.width, containerParams.height);
                Path transFormedContainerBound = new Path();
                transFormedContainerBound.addRect(textContainerRect, Path.Direction.CW);
                transFormedContainerBound.transform(containerTransformMatrix);
                RectF sharedRect = new RectF();
                // The bounds of the rotated, translated rectangle are its axis-aligned box. This
                // box can extend into negative coordinates.
                transFormedContainerBound.computeBounds(sharedRect, true);
                RectF shapeBoundRectf = new RectF(0, 0, canvasParams.width, canvasParams.height);
                // The shape rectangle grows to cover the text container as well. Its left and top
                // can become negative. For example, text that reaches 20 units left of the shape
                // gives left = -20.
                ShapeUtil.combineFrames(shapeBoundRectf, sharedRect);
                textContainerBound = shapeBoundRectf;
                // The translation is recorded before the shift below, so it stays relative to the
                // shape origin.
                textContainerTranslation = new Pair<>(textContainer.getTranslationX(), textContainer.getTranslationY());

                // Everything is shifted by minus left and minus top, so the combined frame starts
                // at 0,0. With left = -20, the canvas and the text both move 20 units right, and
                // the capsule becomes 20 units wider.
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
                // The padding carries the same offset, so children positioned later stay in step
                // with the shifted canvas.
                shapeCapsule.setPaddingValue(-shapeBoundRectf.left, -shapeBoundRectf.top);
            }

            // From here on, the outer container always takes the capsule's rounded size.
            ViewGroup.LayoutParams capsuleParams = shapeCapsule.getLayoutParams();
            FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) getLayoutParams();

            if (containerParams == null) {
                containerParams = new FrameLayout.LayoutParams(capsuleParams.width, capsuleParams.height);
            } else {
                containerParams.width = capsuleParams.width;
                containerParams.height = capsuleParams.height;
            }

            if (mirrorView != null) {
                float reflectionOffset = 0;
                // This measures how far the content reaches below the canvas, then doubles it
                // because the reflection is flipped. For example, a height of 120, a canvas of 100
                // and a translation of 0 give an offset of 40.
                reflectionOffset = containerParams.height - canvasParams.height - childView.getTranslationY();
                reflectionOffset *= 2;

                if (shadowDrawingLayer != null && shape.getProps().getEffects().hasShadow() && shadowDrawingLayer.getFrame() != null && shadowDrawingLayer.getFrame().top > 0) {
                    // A shadow frame that starts below the top pushes the reflection down by twice
                    // that gap.
                    reflectionOffset += 2 * shadowDrawingLayer.getFrame().top;
                }

                mirrorView.setTranslationY(mirrorView.getDistance() + containerParams.height - reflectionOffset);
                // The container grows by the mirror's translation, so the reflection stays inside
                // the view's bounds.
                containerParams.height += (int) mirrorView.getTranslationY();

                mirrorView.setHeight(capsuleParams.height, shapeCapsule);
            }

            setLayoutParams(containerParams);
        }

        // The translation is applied even when shapeCapsule is null.
        viewPosition = getViewPosition();
        this.setTranslationX(viewPosition.first);
        this.setTranslationY(viewPosition.second);

        // With a shadow, the GIF view is raised above the capsule. Without one, the capsule is
        // raised instead.
        if (shape.getProps().hasEffects() && shape.getProps().getEffects().hasShadow()) {
            gifImageView.bringToFront();
        } else {
            this.shapeCapsule.bringToFront();
        }
    }


    private TextContainer textContainer;


    private ExoPlayer player;
    private AudioPlayerView playerView;
    private boolean previewAudio;

    /**
     * The seek always targets window index 0 at the given time, in both branches. Nothing happens
     * until both player and playerView exist, but previewAudio is recorded regardless.
     */
    public void streamAudioOnBroadCast(Boolean isPreview, Long currentTime){
        previewAudio = isPreview;
        if(player != null && playerView != null){
            if(isPreview){
                playerView.setVisibility(VISIBLE);
                playerView.bringToFront();
                player.seekTo(0,currentTime);
                player.j();
            } else {
                player.seekTo(0,currentTime);
                player.pause();
            }
        }
    }

    public enum TextDraw {NORMAL_DRAW, CUSTOM_DRAW}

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
        shapeDrawingLayer.setFillPaths(shapeReDrawData.getShapePathList());
        // With a picture fill, the existing fill paints are kept rather than replaced.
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
        if (shadowReDrawData != null) {
            // The shadow widens both the layout frame and the canvas frame. The text container
            // only widens the layout frame.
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
                // The path offset is set only for inner shadows. When the type switches to outer,
                // the last offset stays on the layer.
                shadowDrawingLayer.setPathTransform(new Pair<>(shadowReDrawData.getTranslationLeft(), shadowReDrawData.getTranslationTop()));
            } else {
                shadowDrawingLayer.setInnerShadow(false);
            }
            Paint alphaPaint = PaintUtil.getAlphaPaint(shadowReDrawData.getShadowTransparency());
            shadowDrawingLayer.setOverlayPaints(new ArrayList<>(Collections.singleton(alphaPaint)));

        }
        if (textContainer != null && textContainerData != null) {

            layoutFrame.union(textContainerData.getTextContainerRectF());
            getCanvas().setTranslationX(textContainerData.getCanvasTranslation().a);
            getCanvas().setTranslationY(textContainerData.getCanvasTranslation().b);

            ViewGroup.LayoutParams capsuleParams = shapeCapsule.getLayoutParams();

            // With a picture fill, the capsule is sized to the text rectangle's right and bottom
            // edges, measured from 0. It is not sized to the union frame.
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
            // This branch expects the capsule to already have layout params. A null value here
            // throws.
            shapeCapsule.getLayoutParams().width = (int) layoutFrame.width();
            shapeCapsule.getLayoutParams().height = (int) layoutFrame.height();
        }

        shapeDrawingLayer.setPadding(shapeReDrawData.getPadding());
        // Drawing data is rebuilt from the layers set above before it is handed to the canvas.
        setDrawingData();
        ((ShapeCanvas) getCanvas()).setDrawingData(drawingData);

        getLayoutParams().width = (int) layoutFrame.width();
        getLayoutParams().height = (int) layoutFrame.height();

        getCanvas().getLayoutParams().width = (int) canvasFrame.width();
        getCanvas().getLayoutParams().height = (int) canvasFrame.height();

        // The view translation is recomputed from the current translation after the new sizes are
        // set.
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
            // The old mirror is removed first, so the view never holds two reflections.
            removeView(mirrorView);
            View reflectionMirrorView = reflectionMorphData.getMirrorView();
            // A View can have only one parent. The new mirror is detached from its current parent
            // before addView, which would otherwise throw.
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
            if (hasPictFill) {
                mirrorView.setTranslationY(capsuleParams.height + reflectionMorphData.getDistance() - reflectionOffset);
                // With a picture fill, the height is doubled to make room for a full-size
                // reflection, plus the mirror's distance. No overlap offset is applied here.
                containerParams.height *= 2;
                containerParams.height += (int) mirrorView.getDistance();
            } else {
                // The mirror sits below the content at the given distance, pulled up by the
                // overlap offset. The container grows by that same amount.
                mirrorView.setTranslationY(containerParams.height + reflectionMorphData.getDistance() - reflectionOffset);
                containerParams.height += (int) mirrorView.getTranslationY();
            }
            mirrorView.setMirrorViewProps((int) reflectionMorphData.getAlpha(), reflectionMorphData.getPosition(), (int) reflectionMorphData.getDistance());
            mirrorView.setHeight(Math.round(layoutFrame.height()), shapeCapsule);
            setLayoutParams(containerParams);
        }
    }

    private MirrorView mirrorView;

    private DrawingData drawingData;
    private DrawingLayer shapeDrawingLayer;
    private DrawingLayer shadowDrawingLayer;
    private CapsuleView shapeCapsule;
    private d1_2<Bitmap> liveData;

    public void updateLiveCastText() {
        // The label is shown only in the editor and only for stream objects. Otherwise the method
        // returns without changing anything.
        if (getIsSlideShow() != ShapeApiImpl.SlideType.EDITOR || !isStreamObject()) {
            return;
        }

        TextView liveCastText = null;
        String tag = "liveCastText";

        // The label is found by its tag, so repeated calls reuse one TextView instead of adding
        // another each time.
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

        // The label starts a quarter of the shape's height below the shape's top.
        float paddingTop = positionTop + height / 4f;
        float paddingLeft = positionLeft;

        liveCastText.setLayoutParams(new FrameLayout.LayoutParams((int) width, (int) (height)));

        if (shadowDrawingLayer != null) {
            // When a shadow is present, the label is shifted by the gap between the shape frame's
            // edges and the shadow frame's edges. This keeps it aligned with the shape rather than
            // with the combined frame.
            paddingLeft += shapeDrawingLayer.getFrame().right - shadowDrawingLayer.getFrame().right;
            paddingTop += shapeDrawingLayer.getFrame().bottom - shadowDrawingLayer.getFrame().bottom;
        }

        liveCastText.setTranslationX(paddingLeft);
        liveCastText.setTranslationY(paddingTop);
        liveCastText.setPadding(28,20,28,20);

        // Shapes shorter than 175 lose the label entirely, and the next call creates it again.
        // Taller shapes hide it only while liveData is non-null, and show it otherwise.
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

    @Override
    public void updatePosition(float left, float top) {
        // Only the position changes. The rest of the shape is copied through the builder.
        ShapeProtos.Shape.Builder shapeBuilder =this.shape.toBuilder();
        PositionProtos.Position.Builder positionBuilder = shapeBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder();
        positionBuilder.setLeft(left);
        positionBuilder.setTop(top);
        // buildPartial skips protobuf's required-field check, so this never throws on a partly
        // filled shape.
        this.shape = shapeBuilder.buildPartial();
        // The layout is recomputed, so the new position reaches the translation through
        // getViewPosition.
        setTransform();
    }
}
