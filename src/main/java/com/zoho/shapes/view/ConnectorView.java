/*
 * Renders one connector from its protobuf model as an Android view that hosts a single ShapeCanvas
 * child. reRender rebuilds the drawing in a fixed order. It generates the preset geometry. It
 * turns the stroked line and its end markers into one filled outline. It optionally adds a shifted
 * shadow copy, orders the layers, builds paints, then sizes the canvas and this view and positions
 * the view. The connector field is the only model state. Each edit builds a modified copy, assigns
 * it, and re-renders. updatePosition instead re-runs only the sizing and positioning step.
 */
package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.ConnectorProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.MarkerProtos;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NonVisualConnectorDrawingPropsProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.util.ConnectorUtil;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.PathGenerator;
import com.zoho.shapes.util.PresetShapeCreator;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

public class ConnectorView extends BaseShapeView {

    /**
     * Current model. Edits replace it with a rebuilt copy rather than changing it, and every drawn
     * layer is derived from it.
     */
    private ConnectorProtos.Connector connector;

    /**
     * Layer of type 0 holding the connector outline as a filled path, plus its frame and the
     * padding that places it relative to the model position.
     */
    private DrawingLayer shapeDrawingLayer;
    /**
     * Stays null unless the props carry a shadow effect. It is reset to null at the start of every
     * reRender, so a removed shadow is dropped.
     */
    private DrawingLayer  shadowDrawingLayer;
    /**
     * Ordered layer list handed to the canvas. Without a shadow the list still has a slot for the
     * shadow layer, holding null.
     */
    private DrawingData drawingData;

    private ShapeCanvas shapeCanvas;
    /**
     * Geometry produced by setPathInfo. Its stroke paths feed setShapeLayer, and its handles are
     * returned by getHandles.
     */
    private PathInfo pathInfo;

    /**
     * Half the side of the square hit box used by isTouchOnShapePath, in pixels.
     */
    private float radiusTouch;

    public ConnectorView(@NonNull Context context, ConnectorProtos.Connector connector, ShapeNetworkRequestApi shapeNetworkRequestApi,
                         float scale, ShapeApiImpl.SlideType type, MediaPlayerUtil mediaPlayerUtil, boolean isShapeLocked) {
        super(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, type, isShapeLocked);
        this.connector = connector;
        // 10 dp is converted with the display density, then multiplied by the view scale. For
        // example, density 2 and scale 1.5 give 10 × 2 × 1.5 = 30 px, which is a 60 × 60 px touch
        // box.
        this.radiusTouch = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())*scale;
        // Renders straight away, so the canvas child, layer frames and layout exist once
        // construction returns.
        reRender();
    }

    /**
     * Canvas size is the shape frame, united with the shadow frame when a shadow layer exists. The
     * canvas can therefore be larger than this view, which getViewDimension sizes from the shape
     * frame alone.
     */
    private Pair<Float, Float> getCanvasDimension() {
        RectF frame = shapeDrawingLayer.getFrame();
        if(shadowDrawingLayer!=null)
            ShapeUtil.combineFrames(frame, shadowDrawingLayer.getFrame());
        return new Pair<>(frame.width(), frame.height());
    }

    private Pair<Float, Float> getViewDimension() {
        RectF frame = shapeDrawingLayer.getFrame();
        return new Pair<Float, Float>(frame.width(), frame.height());
    }

    /**
     * Screen offset is the layer padding plus the model position converted to pixels. For example,
     * left 100, scale 2 and padding.first -3 give translationX = -3 + 200 = 197. The padding comes
     * from setShapeLayer and, with a shadow, setShadowLayer.
     */
    private Pair<Float, Float> getViewPosition() {
        PositionProtos.Position pos = connector.getProps().getTransform().getPos();
        Pair<Float, Float> shapePadding = shapeDrawingLayer.getPadding();
        return new Pair<>(
                (shapePadding.first + pos.getLeft()*getScale()),
                (shapePadding.second + pos.getTop()*getScale())
        );
    }

    /**
     * Picks the layer order. Only an INNER shadow is listed after the shape. Outer shadows, and
     * the no-shadow case, list the shadow first.
     */
    private void setDrawingData() {
        if(connector.getProps().hasEffects() && connector.getProps().getEffects().hasShadow()) {
            if(connector.getProps().getEffects().getShadow().getType() == Fields.EffectsField.ShadowType.INNER) {
                drawingData = new DrawingData(Arrays.asList(shapeDrawingLayer, shadowDrawingLayer));
            } else {
                drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
            }
        } else {
            drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
        }
    }

    /**
     * Paints come from the first entry of the strokes list when present, otherwise from the single
     * stroke field. This matches the choice made in setShapeLayer.
     */
    private void setPaints() {
        PropertiesProtos.Properties props = connector.getProps();
        StrokeProtos.Stroke.Builder builder;
        if(props.getStrokesList().isEmpty())
            builder = props.getStroke().toBuilder();
        else
            builder = props.getStrokes(0).toBuilder();
        // setShapeLayer already turned the stroke into a filled outline. Each stroke paint is
        // therefore also copied with FILL style for painting those fill paths.
        ArrayList<Paint> paintList = PaintUtil.getStrokePaints(builder.build(), getScale());
        shapeDrawingLayer.setStrokePaints(paintList);
        ArrayList<Paint> fillPaintList = new ArrayList<>();
        if(paintList != null) {
            for (Paint paint : paintList) {
                Paint fillPaint = new Paint(paint);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaintList.add(fillPaint);
            }
        }
        shapeDrawingLayer.setFillPaints(fillPaintList);
        // The shape paints must be built before this block, because mergeFillWithShadowColor below
        // changes the same builder's fill to the shadow color.
        if(shadowDrawingLayer != null) {
            ArrayList<Paint> shadowPaintList = new ArrayList<>();
            ColorProtos.Color shadowColor = props.getEffects().getShadow().getColor();
            // An alpha tweak on the shadow color becomes a separate overlay paint on the shadow
            // layer.
            if(shadowColor.hasTweaks()) {
                ColorTweaksProtos.ColorTweaks colorTweaks = shadowColor.getTweaks();
                if(colorTweaks.hasAlpha()) {
                    Paint shadowOverlay = PaintUtil.getAlphaPaint(colorTweaks.getAlpha());
                    shadowDrawingLayer.setOverlayPaints(new ArrayList<Paint>(Collections.singleton(shadowOverlay)));
                }
            }
            RenderUtil.mergeFillWithShadowColor(builder.getFillBuilder(), shadowColor);
            // The shadow paints are rebuilt from the builder after the merge, so they keep the
            // stroke's width and style but carry the shadow color.
            paintList = PaintUtil.getStrokePaints(builder.build(), getScale());
            shadowDrawingLayer.setStrokePaints(paintList);
            shadowPaintList = new ArrayList<>();
            if(paintList!=null) {
                for (Paint paint : paintList) {
                    Paint fillPaint = new Paint(paint);
                    fillPaint.setStyle(Paint.Style.FILL);
                    shadowPaintList.add(fillPaint);
                }
            }
            shadowDrawingLayer.setFillPaints(shadowPaintList);
        }
    }

    private void setPathInfo() {
        PropertiesProtos.Properties props = connector.getProps();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = preset.getType();
        // The model's own modifiers are used first. When the list is empty, the defaults of the
        // preset shape are looked up by the geometry's enum name.
        ArrayList<Float> modifierList = new ArrayList<>(preset.getModifiersList());
        if(modifierList.size() == 0) {
            modifierList = new ArrayList<>(((PresetShapeProtos.PresetShape) PresetShapeCreator.getPresetShapesMap().get(presetShapeGeometry.toString())).getModifiersList());
        }
        DimensionProtos.Dimension dimension = props.getTransform().getDim();
        float width = dimension.getWidth();
        // Float.toString uses scientific notation below 0.001, so "E-" flags tiny sizes; for
        // example, 5.0E-4 prints as "5.0E-4". For ELBOW_CONNECTOR3 with a first modifier in [0,
        // 1], such a size is snapped to exactly 0.
        if(String.valueOf(width).contains("E-") && presetShapeGeometry == Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3)
            width = (modifierList.get(0) >= 0 && modifierList.get(0) <= 1)?0:width;
        float height = dimension.getHeight();
        // Same snapping rule as for width. The non-short-circuit & yields the same boolean result
        // here.
        if(String.valueOf(height).contains("E-") & presetShapeGeometry == Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3)
            height = (modifierList.get(0) >= 0 && modifierList.get(0) <= 1)?0:height;
        // Path is generated at the origin with the scaled size. Flip, rotation and position are
        // applied later by setShapeLayer and setTransform.
        pathInfo = PathGenerator.getPathInfo(presetShapeGeometry, 0, 0, width*getScale(), height*getScale(), modifierList, 0);
        // Without path info, the later steps have no stroke path to measure, so rendering stops
        // here with an exception.
        if(pathInfo == null) {
            throw new RuntimeException("Path Info Not Generated.. Check with " +
                    "setPathInfo(int touchModifier)");
        }
    }

    private void setShadowLayer() {
        shadowDrawingLayer = new DrawingLayer();
        // Type 1 marks the shadow layer, against type 0 for the shape layer.
        shadowDrawingLayer.setDrawingLayerType(1);
        PropertiesProtos.Properties props = connector.getProps();
        EffectsProtos.Effects.Shadow shadowData = props.getEffects().getShadow();
        float shadowAngle = 0;
        float shadowRadius = 0;
        float shadowDx = 0;
        float shadowDy = 0;
        // Offset is polar: dx = r·cos(θ)·scale and dy = r·sin(θ)·scale, with the angle given in
        // degrees. For example, radius 4, angle 90 and scale 2 give dx ≈ 0 and dy = 8. Without a
        // distance, both stay 0.
        if(shadowData.hasDistance()) {
            EffectsProtos.Effects.Distance distance = shadowData.getDistance();
            shadowRadius = distance.hasRadius()?distance.getRadius():0;
            shadowAngle = distance.hasAngle()?((float)Math.toRadians(distance.getAngle())):0;
            shadowDx = (float) (shadowRadius * Math.cos(shadowAngle)) * getScale();
            shadowDy = (float) (shadowRadius * Math.sin(shadowAngle)) * getScale();
        }
        Matrix shadowTransform = new Matrix();
        // An outer shadow moves by (+dx, +dy). Any other type is treated as inner: it moves by
        // (−dx, −dy) and records that negated offset as the layer's path transform.
        if(shadowData.getType() == Fields.EffectsField.ShadowType.OUTER) {
            shadowTransform.postTranslate(shadowDx, shadowDy);
        } else {
            shadowDrawingLayer.setInnerShadow(true);
            shadowDrawingLayer.setPathTransform(new Pair<>(-shadowDx, -shadowDy));
            shadowTransform.postTranslate(-shadowDx, -shadowDy);
        }
        // The shadow paths are copies of the shape layer's current paths, so setShapeLayer must
        // have run first.
        ArrayList<Path> fillPaths = shapeDrawingLayer.getFillPaths();
        ArrayList<Path> shadowFillPaths = new ArrayList<>();
        for(Path path : fillPaths) {
            Path shadowPath = new Path(path);
            shadowPath.transform(shadowTransform);
            shadowFillPaths.add(shadowPath);
        }
        shadowDrawingLayer.setFillPaths(shadowFillPaths);
        ArrayList<Path> strokePaths = shapeDrawingLayer.getStrokePaths();
        ArrayList<Path> shadowStrokePaths = new ArrayList<>();
        if(strokePaths!=null) {
            for (Path path : strokePaths) {
                Path shadowPath = new Path(path);
                shadowPath.transform(shadowTransform);
                shadowStrokePaths.add(shadowPath);
            }
        }
        shadowDrawingLayer.setStrokePaths(shadowStrokePaths);
        // Stroke is chosen by the same rule as in setShapeLayer, so both frames are measured with
        // the same stroke.
        StrokeProtos.Stroke stroke = props.getStrokesList().isEmpty()?props.getStroke():props.getStrokes(0);
        RectF shadowFrame = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(),shadowDrawingLayer.getStrokePaths(),stroke,getScale());
        // Shadow frame is combined with the shape frame, so its left and top describe the area
        // covering both layers.
        ShapeUtil.combineFrames(shadowFrame, shapeDrawingLayer.getFrame());
        Pair<Float, Float> padding = shapeDrawingLayer.getPadding();
        // Adding the combined frame's left and top to the padding keeps the on-screen spot
        // unchanged once every path shifts by the opposite amount below. For example, a shadow top
        // of -8 adds -8 to padding.second, and all paths move down 8.
        shapeDrawingLayer.setPadding(new Pair<>((padding.first + shadowFrame.left), (padding.second + shadowFrame.top)));

        Matrix offsetTransform = new Matrix();
        offsetTransform.postTranslate(-shadowFrame.left, -shadowFrame.top);
        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), offsetTransform);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), offsetTransform);
        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), offsetTransform);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), offsetTransform);
        // Shadow matrix is the shape's full transform followed by the shadow offset and then the
        // new origin shift.
        Matrix shapeTransform = new Matrix(shapeDrawingLayer.getTransformMatrix());

        shapeTransform.postConcat(shadowTransform);
        shapeTransform.postConcat(offsetTransform);
        shadowDrawingLayer.setTransformMatrix(shapeTransform);

        // Shape matrix receives only the origin shift, in place.
        shapeDrawingLayer.getTransformMatrix().postConcat(offsetTransform);

        // Frames are recomputed after the shift, so both frames share one coordinate space that
        // starts at the combined top-left.
        shadowDrawingLayer.setFrame(ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(),shadowDrawingLayer.getStrokePaths(),stroke,getScale()));
        shapeDrawingLayer.setFrame(ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(),shapeDrawingLayer.getStrokePaths(),stroke,getScale()));
    }

    private void setShapeCanvas() {
        // On a re-render, the existing first child is reused and only resized. Any other child
        // type in that slot is rejected.
        if(getChildCount()>0) {
            View view = getChildAt(0);
            if(!(view instanceof ShapeCanvas))
                throw new RuntimeException("Something is fishy.. ShapeCanvas is not the first child.. Check it out at setShapeCanvas()..");
            shapeCanvas = (ShapeCanvas) view;
            shapeCanvas.setDrawingData(drawingData);
            // Sizes are rounded to whole pixels; for example, 12.5 × 40.4 becomes 13 × 40.
            Pair<Float, Float> dimension = getCanvasDimension();
            ViewGroup.LayoutParams layoutParams = shapeCanvas.getLayoutParams();
            if(layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(Math.round(dimension.first), Math.round(dimension.second));
            } else {
                layoutParams.width = Math.round(dimension.first);
                layoutParams.height = Math.round(dimension.second);
            }
            shapeCanvas.setLayoutParams(layoutParams);
            PropertiesProtos.Properties props = connector.getProps();
            if(props!=null) {
                Fields.FillField.FillType fillType = null;
                // Unlike setPaints and setShapeLayer, this check looks at the single stroke field
                // first and uses strokes(0) only when that field is absent.
                if(props.hasStroke()) {
                    StrokeProtos.Stroke stroke = props.getStroke();
                    if(stroke.hasFill())
                        fillType = stroke.getFill().getType();
                } else if(!props.getStrokesList().isEmpty()) {
                    StrokeProtos.Stroke stroke = props.getStrokes(0);
                    if(stroke.hasFill())
                        fillType = stroke.getFill().getType();
                }
                // Both flags get the same value: false for fill type NONE, true for any other
                // type. They are left as they were when no stroke fill is present.
                if(fillType != null) {
                    shapeCanvas.setHasStroke(fillType.equals(Fields.FillField.FillType.NONE) ? false : true);
                    shapeCanvas.setHasFill(fillType.equals(Fields.FillField.FillType.NONE) ? false : true);
                }
            }
        } else {
            // First render: a canvas is created around the current drawing data and added as child
            // 0. The stroke and fill flags are not set on this path.
            Pair<Float, Float> dimension = getCanvasDimension();
            shapeCanvas = new ShapeCanvas(getContext(), drawingData);
            addView(shapeCanvas, new ViewGroup.LayoutParams(Math.round(dimension.first), Math.round(dimension.second)));
        }
    }

    private void setShapeLayer() {
        if(pathInfo == null)
            throw new RuntimeException("Path Info is null.. Check with setShapeLayer()");
        PropertiesProtos.Properties props = connector.getProps();
        TransformProtos.Transform transform = props.getTransform();
        DimensionProtos.Dimension dim = transform.getDim();
        Matrix transformation = new Matrix();
        // Flip and rotation pivot on the centre of the scaled box. For example, dim 100 × 40 at
        // scale 2 pivots at (100, 40). A flip is a scale of -1 on that axis.
        float scaleX = transform.getFliph()?-1:1;
        float scaleY = transform.getFlipv()?-1:1;
        transformation.postScale(scaleX, scaleY, dim.getWidth()*getScale()/2, dim.getHeight()*getScale()/2);
        // Float rotAngle takes precedence over the integer rotate when both exist.
        if(transform.hasRotAngle())
            transformation.postRotate(transform.getRotAngle(), dim.getWidth()*getScale()/2, dim.getHeight()*getScale()/2);
        else
            transformation.postRotate(transform.getRotate(), dim.getWidth()*getScale()/2, dim.getHeight()*getScale()/2);
        shapeDrawingLayer = new DrawingLayer();
        shapeDrawingLayer.setDrawingLayerType(0);
        ArrayList<Path> strokedPath = new ArrayList<>();
        // Paths from pathInfo are copied before trimming and transforming, so the generated
        // geometry stays as produced.
        ShapeUtil.copy(pathInfo.getStrokePaths(), strokedPath);
        ArrayList<Path> filledPath = new ArrayList<>();
        ArrayList<Path> openPath = new ArrayList<>();
        StrokeProtos.Stroke stroke = props.getStrokesList().isEmpty() ? props.getStroke(): props.getStrokesList().get(0);

        if (stroke!=null) {
            float strokeWidth = stroke.getWidth() * getScale();
            Fields.StrokeField.CapType capType = stroke.getCaptype();
            PathMeasure pathMeasure = new PathMeasure();
            // Endpoints are measured on the first stroke path before it is trimmed. The head is at
            // distance 0 and the tail at the full length, so markers sit at the original tips.
            pathMeasure.setPath(strokedPath.get(0), false);
            float[] points = new float[2];
            pathMeasure.getPosTan(0, points, null);
            PointF headPoint = new PointF(points[0], points[1]);
            pathMeasure.getPosTan(pathMeasure.getLength(), points, null);
            PointF tailPoint = new PointF(points[0], points[1]);

            Path hPath = null;
            Path tPath = null;
            float hValueToReduce = 0, tValueToReduce = 0;
            if (stroke.hasHeadend()) {
                MarkerProtos.Marker headEnd = stroke.getHeadend();
                // Each marker reports how far the line must be shortened at its end, from the
                // marker, the scaled stroke width and the cap type. A missing marker leaves that
                // end untrimmed at 0.
                hValueToReduce = ConnectorUtil.getValueToReduce(headEnd, strokeWidth, capType);
                hPath = ConnectorUtil.getMarker(headEnd, strokeWidth);
            }
            if (stroke.hasTailend()) {
                MarkerProtos.Marker tailEnd = stroke.getTailend();
                tValueToReduce = ConnectorUtil.getValueToReduce(tailEnd, strokeWidth, capType);
                tPath = ConnectorUtil.getMarker(tailEnd, strokeWidth);
            }

            // Trimming returns the shortened path together with the rotation each end marker needs
            // to follow the line direction there.
            ConnectorUtil.MarkerTransform markersData = ConnectorUtil.getReducedPath(strokedPath.get(0), hValueToReduce, tValueToReduce);
            strokedPath.set(0, markersData.getReducedPath());

            if (hPath != null) {
                Matrix transformMatrix = new Matrix();
                // Each marker is moved to its endpoint, then rotated about that point by the
                // negated angle reported for it.
                transformMatrix.postTranslate(headPoint.x, headPoint.y);
                transformMatrix.postRotate(-markersData.getHMarkerRotate(), headPoint.x, headPoint.y);
                hPath.transform(transformMatrix);
            }

            if (tPath != null) {
                Matrix transformMatrix = new Matrix();
                transformMatrix.postTranslate(tailPoint.x, tailPoint.y);
                transformMatrix.postRotate(-markersData.getTMarkerRotate(), tailPoint.x, tailPoint.y);
                tPath.transform(transformMatrix);
            }

            if (hPath != null) {
                // Markers other than OPEN are closed shapes and are merged as they are. OPEN
                // markers are kept apart so they can be stroked into an outline below.
                if (!stroke.getHeadend().getType().equals(Fields.StrokeField.MarkerType.OPEN)) {
                    filledPath = new ArrayList<>();
                    filledPath.add(hPath);
                } else {
                    openPath.add(hPath);
                }
            }
            if (tPath != null) {
                if (!stroke.getTailend().getType().equals(Fields.StrokeField.MarkerType.OPEN)) {
                    filledPath.add(tPath);
                } else {
                    openPath.add(tPath);
                }
            }
        }

        ArrayList<Paint> paintList = PaintUtil.getStrokePaints(stroke,getScale());
        // Paint 0 alone decides the outline geometry. No paints means nothing can be outlined,
        // which throws below.
        if (paintList!=null && paintList.size()>0) {
            Path combinedPath = new Path();
            for (Path path : strokedPath) {
                Path pathWithStroke = new Path();
                // getFillPath converts each stroke into its outline, including any path effect
                // such as dashes. The outlines are merged by union into one path.
                paintList.get(0).getFillPath(path, pathWithStroke);
                combinedPath.op(pathWithStroke, Path.Op.UNION);
            }
            // These settings stay on paint 0, which belongs to this local list and is used only
            // for the open-marker outlines that follow.
            paintList.get(0).setStrokeCap(Paint.Cap.ROUND);
            paintList.get(0).setStrokeJoin(Paint.Join.MITER);
            for (Path path : openPath) {
                Path pathWithStroke = new Path();
                PathEffect pathEffect = paintList.get(0).getPathEffect();
                // Path effect is removed while an open marker is outlined, so the marker is drawn
                // solid even on a dashed line. It is restored afterwards.
                paintList.get(0).setPathEffect(null);
                paintList.get(0).getFillPath(path, pathWithStroke);
                combinedPath.op(pathWithStroke,Path.Op.UNION);
                paintList.get(0).setPathEffect(pathEffect);
            }
            for (Path path : filledPath) {
                combinedPath.op(path, Path.Op.UNION);
            }
            // The whole connector, meaning line outline plus markers, ends up as a single fill
            // path. isTouchOnShapePath relies on this by reading index 0.
            shapeDrawingLayer.setFillPaths(new ArrayList<>(Collections.singleton(combinedPath)));
        }
        else {
            throw new RuntimeException("Stroke Paints Varala @setShapeLayer() ConnectorView");
        }

        // Flip and rotation are applied after the outline is built, so markers and dashes turn
        // with the line.
        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(),transformation);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(),transformation);

        RectF baseFrame = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        // The padding records where the transformed bounds start. For example, a frame left of -5
        // and top of 10 gives padding (-5, 10), and the paths then move by (5, -10) so the bounds
        // start at 0,0.
        shapeDrawingLayer.setPadding(new Pair<Float, Float>(baseFrame.left, baseFrame.top));
        Matrix offsetTransform = new Matrix();
        offsetTransform.postTranslate(-baseFrame.left, -baseFrame.top);
        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), offsetTransform);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), offsetTransform);
        // The stored matrix maps generated geometry straight to layer space, with the flip,
        // rotation and origin shift combined.
        transformation.postConcat(offsetTransform);
        shapeDrawingLayer.setTransformMatrix(transformation);
        baseFrame = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        shapeDrawingLayer.setFrame(baseFrame);
    }

    private void setTransform() {
        // This view is sized from the shape frame only and placed at padding plus scaled position.
        // A shadow wider than that extends past the view through the larger canvas.
        Pair<Float, Float> dimension = getViewDimension();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(Math.round(dimension.first), Math.round(dimension.second));
        } else {
            layoutParams.width = Math.round(dimension.first);
            layoutParams.height = Math.round(dimension.second);
        }
        setLayoutParams(layoutParams);
        Pair<Float, Float> position = getViewPosition();
        setTranslationX(position.first);
        setTranslationY(position.second);
    }

    public void fakeUpdateConnectorData(float left, float top, float width, float height, boolean flipH, boolean flipV, float rotation, String presetGeom, ArrayList<Float> modifiers) {
        // Passes a null id and -1, which leaves the end connection unchanged.
        fakeUpdateConnectorData(left, top, width, height, flipH, flipV, rotation, presetGeom, modifiers, null, -1);
    }

    /**
     * Applies a whole live edit in one re-render: position, size, flips, rotation, preset type and
     * modifiers.
     */
    public void fakeUpdateConnectorData(float left, float top, float width, float height, boolean flipH, boolean flipV, float rotation, String presetGeom, ArrayList<Float> modifiers, String connectorId, int connectionPointId) {
        Fields.GeometryField.PresetShapeGeometry example = Fields.GeometryField.PresetShapeGeometry.LINE;
        Fields.GeometryField.PresetShapeGeometry geometryField;
        // The geometry name is matched against four elbow and four curved connector types. Any
        // other string falls back to LINE.
        if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4;
        } else if (presetGeom.equals(Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5.toString())) {
            geometryField = Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5;
        } else {
            geometryField = example;
        }
        ConnectorProtos.Connector.Builder connectorBuilder = connector.toBuilder();
        connectorBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left).setTop(top);
        connectorBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(width).setHeight(height);
        connectorBuilder.getPropsBuilder().getTransformBuilder().setFliph(flipH).setFlipv(flipV);
        // Both rotation fields are written. The integer one is truncated, so 45.7 is stored as
        // 45.7 and 45.
        connectorBuilder.getPropsBuilder().getTransformBuilder().setRotAngle(rotation);
        connectorBuilder.getPropsBuilder().getTransformBuilder().setRotate((int) rotation);
        connectorBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().setType(geometryField);
        // Modifiers are replaced, not merged. An empty list makes setPathInfo fall back to the
        // preset defaults.
        connectorBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        connectorBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(modifiers);
        // A null id leaves the end connection alone. An empty id clears it. Any other id sets the
        // end id and the connection point index.
        if (connectorId != null) {
            if (connectorId.isEmpty()) {
                connectorBuilder.getNvOPropsBuilder().getNvODPropsBuilder().clearEnd();
            } else {
                connectorBuilder.getNvOPropsBuilder().getNvODPropsBuilder().getEndBuilder().setId(connectorId);
                connectorBuilder.getNvOPropsBuilder().getNvODPropsBuilder().getEndBuilder().setIndex(connectionPointId);
            }
        }
        connector = connectorBuilder.build();
        reRender();
        // reRender has assigned shapeCanvas on both of its branches, so the canvas can be
        // invalidated here directly.
        getShapeCanvas().invalidate();
    }

    @Override
    public void reRender() {
        // Order matters. setShapeLayer needs pathInfo. setShadowLayer copies and shifts the
        // finished shape layer. setPaints depends on whether a shadow layer exists. The canvas
        // needs the drawing data and final frames. setTransform needs the final padding.
        shadowDrawingLayer = null;
        setPathInfo();
        setShapeLayer();
        PropertiesProtos.Properties props = connector.getProps();
        if(props.hasEffects() && props.getEffects().hasShadow())
            setShadowLayer();
        setDrawingData();
        setPaints();
        setShapeCanvas();
        setTransform();
        setTranslationDueToGroupShapeParent();
    }

    @Override
    public void updatePosition(float left, float top) {
        ConnectorProtos.Connector.Builder connectorBuilder = connector.toBuilder();
        PositionProtos.Position.Builder posBuilder = connectorBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder();
        posBuilder.setLeft(left);
        posBuilder.setTop(top);
        connector = connectorBuilder.build();
        setTransform();
    }

    @Override
    public void removeFocus() {

    }

    /**
     * Replaces the whole model with the given one and fully re-renders through setConnector.
     */
    public void fakeUpdatePosition(@Nullable ConnectorProtos.Connector connectorPlaceHolder) {
        setConnector(connectorPlaceHolder);
    }

    @Override
    public void fakeUpdateLeft(int left) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateTop(int top) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(top);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateWidth(float width) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        if (connector.getNvOProps().hasNvODProps() && connector.getNvOProps().getNvODProps().hasLocks() && connector.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
            DimensionProtos.Dimension.Builder dimBuilder = builder.getPropsBuilder().getTransformBuilder().getDimBuilder();
            float aspectRatio = dimBuilder.getWidth() / dimBuilder.getHeight();
            builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(width / aspectRatio);
        }
        builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(width);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateHeight(float height) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        if (connector.getNvOProps().hasNvODProps() && connector.getNvOProps().getNvODProps().hasLocks() && connector.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {
            DimensionProtos.Dimension.Builder dimBuilder = builder.getPropsBuilder().getTransformBuilder().getDimBuilder();
            float aspectRatio = dimBuilder.getWidth() / dimBuilder.getHeight();
            builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(aspectRatio * height);
        }
        builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(height);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateRotation(float rotation) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        if (builder.getProps().getTransform().hasRotAngle()) {
            builder.getPropsBuilder().getTransformBuilder().setRotAngle(rotation);
        } else {
            builder.getPropsBuilder().getTransformBuilder().setRotate((int) rotation);
        }
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFlipH(boolean flipH) {
        // Flip not implemented
    }

    @Override
    public void fakeUpdateFlipV(boolean flipV) {
        // Flip not implemented
    }

    @Override
    public void fakeUpdateStrokeWidth(float strokeWidth) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        if (builder.getPropsBuilder().getStrokesBuilderList().isEmpty())
            builder.getPropsBuilder().getStrokeBuilder().setWidth(strokeWidth);
        else
            builder.getPropsBuilder().getStrokesBuilder(0).setWidth(strokeWidth);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShapeLeft(float left) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(left);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShapeTop(float top) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(top);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowFill(int shadowColor) {
        // Not Implemented
    }

    @Override
    public void fakeUpdateShadowAngle(float shadowAngle) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(shadowAngle);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowBlur(float shadowBlur) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(shadowBlur);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowTransparency(float shadowTransparency) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(shadowTransparency);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowDistance(float shadowDistance) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(shadowDistance);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateReflectionTransparency(float alpha) {
        //Reflection not implemented
    }

    @Override
    public void fakeUpdateReflectionSize(float size) {
        //Reflection not implemented
    }

    @Override
    public void fakeUpdateReflectionDistance(float distance) {
        //Reflection not implemented
    }

    @Override
    public void fakeUpdateTextBoxLeft(int left, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextBoxTop(int top, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextBoxRight(int right, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextBoxBottom(int bottom, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextFontColor(int textColor, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextFontSize(int textSize, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextFontFace(String fontName, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextHighlightColor(int highlightColor, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextIndentBefore(int indent, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextIndentSpecial(int indent, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextLineSpace(double lineSpace, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int paraSpace, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int paraSpace, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdatePictureTransparency(float cropPercent) {
    }

    @Override
    public void fakeUpdateShapePictureTransparency(float alpha) {

    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float textColorAlpha, int primaryIndex, int secondaryIndex) {
        //Text not implemented
    }

    @Override
    public void fakeUpdateStrokeColor(int strokeColor) {
        if(shapeCanvas!=null)
            shapeCanvas.invalidate();
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        if (builder.getPropsBuilder().getStrokesBuilderList().isEmpty()) {
            builder.getPropsBuilder().getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            builder.getPropsBuilder().getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(strokeColor))
                    .addRgb(Color.green(strokeColor))
                    .addRgb(Color.blue(strokeColor));
        } else {
            builder.getPropsBuilder().getStrokesBuilder(0).getFillBuilder().getSolidBuilder().getColorBuilder().clearRgb();
            builder.getPropsBuilder().getStrokesBuilder(0).getFillBuilder().getSolidBuilder().getColorBuilder().addRgb(Color.red(strokeColor))
                    .addRgb(Color.green(strokeColor))
                    .addRgb(Color.blue(strokeColor));
        }
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateStrokeTransparency(float strokeAlpha) {
        if(shapeCanvas!=null)
            shapeCanvas.invalidate();
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        if (builder.getPropsBuilder().getStrokesBuilderList().isEmpty())
            builder.getPropsBuilder().getStrokeBuilder().getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(strokeAlpha);
        else
            builder.getPropsBuilder().getStrokesBuilder(0).getFillBuilder().getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(strokeAlpha);
        connector = builder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFillColor(int fillColor) {
    }

    @Override
    public void fakeUpdateFillTransparency(float fillAlpha) {
    }

    @Override
    public void fakeUpdateFillPatterScale(float patternScale) {
    }

    @Override
    public void fakeUpdateFillPatternRotation(float patternRotation) {
    }

    @Override
    public void fakeUpdateFillGradientColor(int stopNo, int color) {
    }

    @Override
    public void fakeUpdateFillGradientTransparency(float gradientTransparency, int stopNo) {
    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float stopPosition, int stopNo) {
    }

    @Override
    public void fakeUpdateFillGradientAngle(int gradientAngle) {
    }

    @Override
    public void fakeUpdateTextEffectFillColor(int color) {
        //Text not implemented.
    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float transparency) {
        //Text not implemented.
    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int color) {
    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int color) {
    }

    @Override
    public void fakeUpdateBgLeft(float left) {
    }

    @Override
    public void fakeUpdateBgTop(float top) {
    }

    @Override
    public void fakeUpdateBgRight(float right) {
    }

    @Override
    public void fakeUpdateBgBottom(float bottom) {
    }

    @Override
    public void fakeUpdateBgOffsetX(float offsetX) {
    }

    @Override
    public void fakeUpdateBgOffsetY(float offsetY) {
    }

    @Override
    public void fakeUpdateBgScaleX(float scaleX) {
    }

    @Override
    public void fakeUpdateBgScaleY(float scaleY) {
    }

    @Override
    public void fakeUpdateTextShadowDistance(float shadowDistance) {
        //Text not implemented.
    }

    @Override
    public void fakeUpdateTextShadowTransparency(float shadowTransparency) {
        //Text not implemented.
    }

    @Override
    public void fakeUpdateTextShadowAngle(float shadowAngle) {
        //Text not implemented.
    }

    @Override
    public void fakeUpdateTextShadowColor(int color) {
        //Text not implemented.
    }

    /**
     * Replaces the whole modifier list, then redraws the canvas.
     */
    public void fakeUpdateModifiers(List<Float> modifiers) {
        ConnectorProtos.Connector.Builder builder = connector.toBuilder();
        builder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        builder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(modifiers);
        connector = builder.build();
        reRender();
        getShapeCanvas().invalidate();
    }

    @Override
    public Boolean getFlipH() {
        return connector.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return connector.getProps().getTransform().getFlipv();
    }

    @Override
    public Boolean hasReflection() {
        if (connector.getProps().hasEffects()) {
            return connector.getProps().getEffects().hasReflection();
        }
        return false;
    }

    @Override
    public Float getReflectionSize() {
        return 0f;
    }

    @Override
    public Float getReflectionAlpha() {
        return 0f;
    }

    @Override
    public Float getReflectionDistance() {
        return 0f;
    }

    @Override
    public Float getReflectionPosition() {
        return 0f;
    }

    @Override
    public int getRotationValue() {
        return 0;
    }

    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return null;
    }

    @Override
    public ShapeCanvas getShapeCanvas() {
        return shapeCanvas;
    }

    @Override
    public float getShapeTop() {
        return connector.getProps().getTransform().getPos().getTop();
    }

    @Override
    public float getShapeLeft() {
        return connector.getProps().getTransform().getPos().getLeft();
    }

    @Override
    public float getShapeWidth() {
        return connector.getProps().getTransform().getDim().getWidth();
    }

    @Override
    public float getShapeHeight() {
        return connector.getProps().getTransform().getDim().getHeight();
    }

    @Override
    public float getShapeRotation() {
        if (connector.getProps().getTransform().hasRotAngle()) {
            return connector.getProps().getTransform().getRotAngle();
        } else if (connector.getProps().getTransform().hasRotate()) {
            return connector.getProps().getTransform().getRotate();
        }
        return 0;
    }

    @Override
    public boolean isShapeLocked() {
        return false;
    }

    @Override
    public boolean isAspectRatioMaintained() {
        // True only when the lock flag is both present and set.
        return connector.getNvOProps().getNvODProps().hasLocks() && connector.getNvOProps().getNvODProps().getLocks().hasNoAspectChange() && connector.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
    }

    @Override
    public String getObjectName() {
        return connector.getNvOProps().getNvDProps().getName();
    }

    @Override
    public String getShapeId() {
        return connector.getNvOProps().getNvDProps().getId();
    }

    @Override
    public boolean isStreamObject() {
        return false;
    }

    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        // Without a shadow effect, the default shadow instance is returned instead of the model's.
        return hasShadow() ? connector.getProps().getEffects().getShadow() : EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    @Override
    public boolean hasShadow() {
        // False when the effects message itself is absent.
        return connector.getProps().hasEffects() ? connector.getProps().getEffects().hasShadow():false;
    }

    @Override
    public Float getShadowAngle() {
        return connector.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    @Override
    public Float getShadowRadius() {
        return connector.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    @Override
    public PropertiesProtos.Properties getProps() {
        return connector.getProps();
    }

    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return connector.getProps().getGeom();
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        return connector.getProps().getStroke();
    }

    @Override
    public Float getStrokeWidth() {
        // Reads only the single stroke field. It is 0 when that field is absent or its fill type
        // is NONE, and the strokes list is not consulted.
        return connector.getProps().hasStroke() ? connector.getProps().getStroke().getFill().getType() != Fields.FillField.FillType.NONE?connector.getProps().getStroke().getWidth():0f:0f;
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR;
    }

    @Override
    public Boolean isTouchOnShapePath(float x, float y) {
        // The hit box is a square of side 2·radiusTouch around the touch point, rounded to pixels.
        // For example, radius 30 at (50, 20) gives (20, -10, 80, 50). The point must be in the
        // layer's local space, whose bounds start at 0,0.
        Region clip = new Region(Math.round(x - radiusTouch), Math.round(y - radiusTouch), Math.round(x + radiusTouch), Math.round(y + radiusTouch));
        Path path = getFillPaths().get(0);
        if (path != null) {
            RectF rectF = new RectF();
            path.computeBounds(rectF, true);
            Region region = new Region();
            // The path is rasterised into a region clipped to its bounds, truncated to ints.
            // Region.op returns true when the intersection with the hit box is non-empty.
            region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
            return region.op(clip, Region.Op.INTERSECT);
        }
        return false;
    }

    /**
     * Returns the enum name, the same form fakeUpdateConnectorData compares its geometry string
     * against.
     */
    public String getPresetType() {
        PresetProtos.Preset preset = connector.getProps().getGeom().getPreset();
        return preset.getType().toString();
    }

    public ConnectorProtos.Connector getConnector() {
        return connector;
    }

    /**
     * Replaces the model and rebuilds every layer, the canvas size and the view position.
     */
    public void setConnector(ConnectorProtos.Connector connector) {
        this.connector = connector;
        reRender();
    }

    @Deprecated
    public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Connection getEndConnection() {
        // Reads the end connection from the model's non-visual props, which
        // fakeUpdateConnectorData sets or clears.
        return connector.getNvOProps().getNvODProps().getEnd();
    }

    @Deprecated
    public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Connection getStartConnection() {
        return connector.getNvOProps().getNvODProps().getStart();
    }

    public Pair<Float, Float> getShapePadding() {
        // Offset of the rendered bounds from the geometry origin, in pixels, including any shadow
        // adjustment. getPathPadding returns the same value.
        return shapeDrawingLayer.getPadding();
    }

    public Pair<Float, Float> getPathPadding() {
        return shapeDrawingLayer.getPadding();
    }

    public List<Float> getModifiersList() {
        // The raw model list. It can be empty even when drawing used the preset defaults.
        return connector.getProps().getGeom().getPreset().getModifiersList();
    }

    /**
     * Layer-space paths after all transforms. After a render the list holds the single combined
     * outline.
     */
    public ArrayList<Path> getFillPaths() {
        return shapeDrawingLayer.getFillPaths();
    }

    public ArrayList<PointF> getHandles() {
        // The handles come as generated at the origin with the scaled size. None of the flip,
        // rotation or offset matrices of setShapeLayer are applied to them.
        return pathInfo.getHandles();
    }
}
