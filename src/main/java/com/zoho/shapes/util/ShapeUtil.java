/*
 * Static helpers for drawing and hit-testing Android shapes built from protobuf shape data. They
 * compute the outer bounds of fill and stroke paths by outlining them with a Paint, and map stroke
 * enums to Paint caps, joins and dash effects. They also turn custom geometry commands into scaled
 * Path objects and sample paths into point lists for boolean operations. Others widen callout
 * frames to reach their handles and look up per-path color tweaks for preset shapes. No state is
 * shared between calls, but the touch tests, intersectPath and transform change the Path or Paint
 * objects they are given in place.
 */
package com.zoho.shapes.util;

import Show.Fields;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;

import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.CustomGeometryProtos;
import com.zoho.shapes.PathObjectProtos;
import com.zoho.shapes.PointProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ShapeUtil {

    /**
     * Outlines every fill path with a 1-unit stroke, and every stroke path with the given width
     * times strokeScaleFactor plus the given join and cap. It returns the union of the outlines'
     * bounds, or null when both lists are null or empty. Example: width 2, scale 3 and a
     * BUTT-capped line from (0,0) to (10,0) give an outline from y -3 to y 3.
     */
    private static RectF getFrame(ArrayList<Path> fillPaths, ArrayList<Path> strokePaths, float strokeWidthDp, Paint.Join join, Paint.Cap cap, float strokeScaleFactor) {
        RectF frame = null;
        Paint paint = new Paint();
        // STROKE style makes getFillPath produce the outline of the stroke rather than the path
        // itself, so the bounds include the stroke's thickness.
        paint.setStyle(Paint.Style.STROKE);
        Path stroke = new Path();
        paint.setStrokeWidth(1);
        RectF r = new RectF();

        if(fillPaths != null) {
            for (Path p : fillPaths) {
                // The same output Path and RectF are reused for every input path, so the outline
                // is cleared before each one.
                stroke.reset();
                paint.getFillPath(p, stroke);
                stroke.computeBounds(r, true);
                // The first bounds are copied as they are; later ones go through combineFrames,
                // which ignores rectangles with zero width or height.
                if(frame == null) {
                    frame = new RectF(r);
                } else {
                    combineFrames(frame, r);
                }
            }
        }

        // The fill pass above needs width 1, and from here on the paint carries the stroke
        // settings, so the two loops can't be swapped without resetting it.
        paint.setStrokeWidth(strokeWidthDp*strokeScaleFactor);
        paint.setStrokeJoin(join);
        paint.setStrokeCap(cap);

        if(strokePaths != null) {
            for (Path p : strokePaths) {
                stroke.reset();
                paint.getFillPath(p, stroke);
                stroke.computeBounds(r, true);
                if(frame == null) {
                    frame = new RectF(r);
                } else {
                    combineFrames(frame, r);
                }
            }
        }

        return frame;
    }

    /**
     * Takes width, join and cap from an existing Paint; the width is still multiplied by
     * strokeScaleFactor.
     */
    public static RectF getFrame(ArrayList<Path> fillPaths, ArrayList<Path> strokePaths, Paint paint, float strokeScaleFactor){
        return getFrame(fillPaths, strokePaths, paint.getStrokeWidth(), paint.getStrokeJoin(), paint.getStrokeCap(), strokeScaleFactor);
    }

    /**
     * Converts the stroke proto's join and cap types with getNativeJoin and getNativeCap before
     * measuring.
     */
    public static RectF getFrame(ArrayList<Path> fillPaths, ArrayList<Path> strokePaths, StrokeProtos.Stroke stroke, float strokeScaleFactor){
        return getFrame(fillPaths, strokePaths, stroke.getWidth(), getNativeJoin(stroke.getJointype()), getNativeCap(stroke.getCaptype()), strokeScaleFactor);
    }


    /**
     * Grows outRect in place to also cover inRect. A null inRect, or one with equal left and right
     * or equal top and bottom, leaves outRect unchanged. Example: out (0,0,10,10) and in
     * (5,-2,20,8) give (0,-2,20,10).
     */
    public static void combineFrames(RectF outRect, RectF inRect) {
        if (inRect != null && inRect.left != inRect.right && inRect.top != inRect.bottom) {
            float left = inRect.left;
            float right = inRect.right;
            float top = inRect.top;
            float bottom = inRect.bottom;

            outRect.left = outRect.left < left ? outRect.left : left;
            outRect.right = outRect.right > right ? outRect.right : right;
            outRect.top = outRect.top < top ? outRect.top : top;
            outRect.bottom = outRect.bottom > bottom ? outRect.bottom : bottom;
        }
    }

    /**
     * Appends a new copy of each source path to dst and switches every copy to EVEN_ODD fill, so
     * overlapping sub-paths leave holes; the source paths keep their own fill type. Does nothing
     * if either list is null.
     */
    public static void copy(ArrayList<Path> src, ArrayList<Path> dst){
        if(src == null || dst == null){
            return;
        }

        for(Path p : src){
            Path np = new Path(p);
            np.setFillType(Path.FillType.EVEN_ODD);
            dst.add(np);
        }
    }

    /**
     * For the CC, SQC, SCC and QC curve types, returns a new point from a 180-degree rotation
     * computed by MathUtil from currVal and nextVal; any other type gets nextVal back unchanged.
     */
    public static PointProtos.Point findControlPoint(PathObjectProtos.PathObject curve, PointProtos.Point nextVal, PointProtos.Point currVal) {
        if(curve.getType() == PathObjectProtos.PathObject.PathType.CC
                || curve.getType() == PathObjectProtos.PathObject.PathType.SQC
                || curve.getType() == PathObjectProtos.PathObject.PathType.SCC
                || curve.getType() == PathObjectProtos.PathObject.PathType.QC) {
            PointF np = MathUtil.getRotatedValue(180, currVal.getX(), currVal.getY(), nextVal.getX(), nextVal.getY());
            PointProtos.Point.Builder p = PointProtos.Point.newBuilder();
            p.setX(np.x);
            p.setY(np.y);
            return p.build();
        } else {
            return nextVal;
        }
    }

    /**
     * Result of generateShapeBooleanData: the bounding rectangle of the sampled points, and the
     * points in path order with markers for contour starts and closes.
     */
    public static class ShapeBooleanData {
        public RectF rectf;
        public List<ScribbleContainer.CustomPointF> customPointFList;

        public ShapeBooleanData(RectF rectf, List<ScribbleContainer.CustomPointF> customPointFArrayList) {
            this.rectf = rectf;
            this.customPointFList = customPointFArrayList;
        }
    }

    /**
     * Number of equal steps each contour is split into when it is sampled.
     */
    private static final float NUM_ONE = 150f;

    /**
     * Walks every contour of strokePath with PathMeasure and records a FIRST point at distance 0.
     * It then adds INTERMEDIATE points every length/150 up to the contour length, and a CLOSE
     * marker at (-1,-1) after each closed contour. Example: a 300-long contour is sampled every 2
     * units, at 0, 2, 4 and so on up to about 300.
     */
    public static ShapeBooleanData generateShapeBooleanData(Path strokePath) {
        List<ScribbleContainer.CustomPointF> customPointFList = new ArrayList<>();
        // Starts inverted so the first sampled point sets all four edges; CLOSE markers never
        // touch the rectangle.
        RectF rectf = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        PathMeasure pathMeasure = new PathMeasure(strokePath, false);

        float pathLength, intermediateLength, intervelLength;
        float[] position = new float[2];

        // A do-while is used because PathMeasure already sits on the first contour; nextContour
        // advances to the next one and returns false after the last.
        do{
            pathLength = pathMeasure.getLength();
            intermediateLength = pathLength/NUM_ONE;
            // On an empty or zero-length contour getPosTan leaves position unchanged, so the
            // previous point, or (0,0) at the very start, is recorded again.
            pathMeasure.getPosTan(0,position,null);

            rectf.left = Math.min(rectf.left, position[0]);
            rectf.top = Math.min(rectf.top, position[1]);
            rectf.right = Math.max(rectf.right, position[0]);
            rectf.bottom = Math.max(rectf.bottom, position[1]);

            customPointFList.add(new ScribbleContainer.CustomPointF(position[0], position[1], ScribbleContainer.CustomPointF.PointType.FIRST));
            intervelLength = 0 + intermediateLength;
            // The zero-step check stops an endless loop when a contour has zero length.
            while (intervelLength <= pathLength && intermediateLength != 0){
                pathMeasure.getPosTan(intervelLength, position, null);

                rectf.left = Math.min(rectf.left, position[0]);
                rectf.top = Math.min(rectf.top, position[1]);
                rectf.right = Math.max(rectf.right, position[0]);
                rectf.bottom = Math.max(rectf.bottom, position[1]);

                customPointFList.add(new ScribbleContainer.CustomPointF(position[0], position[1], ScribbleContainer.CustomPointF.PointType.INTERMEDIATE));
                intervelLength += intermediateLength;
            }

            if(pathMeasure.isClosed()){
                customPointFList.add(new ScribbleContainer.CustomPointF(-1, -1, ScribbleContainer.CustomPointF.PointType.CLOSE));
            }
        }while (pathMeasure.nextContour());

        return new ShapeBooleanData(rectf, customPointFList);
    }

    /**
     * Starts from the box (0,0,boxWidth,boxHeight) and pushes each edge out to any handle point
     * beyond it, truncating the new coordinate to an integer. For CLOUD_CALLOUT each pushed edge
     * is padded by a further 0.0356 of the box's shorter side. Example: a 200x100 box gives
     * padding 3.56, so a cloud handle at (250.7,50) moves the right edge to 250 + 3.56 = 253.56. A
     * null preset yields null; no handles yields the plain box.
     */
    private static RectF getClipRectByHandles(PresetProtos.Preset preset, float boxWidth, float boxHeight, ArrayList<PointF> handlePoints) {
        if (preset == null)
            return null;

        float pointLeft = 0, pointTop = 0, pointRight = boxWidth, pointBottom = boxHeight;
        if (handlePoints == null || handlePoints.size() == 0)
            return new RectF(pointLeft, pointTop, pointRight, pointBottom);
        float commonHandleUnitLen = (float) (0.0356 * (boxWidth > boxHeight ? boxHeight : boxWidth));
        Fields.GeometryField.PresetShapeGeometry type = preset.getType();

        ListIterator<PointF> pointFListIterator = handlePoints.listIterator();
        while (pointFListIterator.hasNext()) {
            PointF point = pointFListIterator.next();
            float x, y;
            x = point.x;
            y = point.y;
            if (pointLeft > x) {
                // The (int) cast truncates toward zero, so -10.7 becomes -10 and the edge can end
                // slightly inside the handle.
                pointLeft = (int) x;
                if (type.equals(Fields.GeometryField.PresetShapeGeometry.CLOUD_CALLOUT)) {
                    pointLeft -= commonHandleUnitLen;
                }
            }
            if (pointRight < x) {
                pointRight = (int) x;
                if (type.equals(Fields.GeometryField.PresetShapeGeometry.CLOUD_CALLOUT)) {
                    pointRight += commonHandleUnitLen;
                }
            }
            if (pointTop > y) {
                pointTop = (int) y;
                if (type.equals(Fields.GeometryField.PresetShapeGeometry.CLOUD_CALLOUT)) {
                    pointTop -= commonHandleUnitLen;
                }
            }
            if (pointBottom < y) {
                pointBottom = (int) y;
                if (type.equals(Fields.GeometryField.PresetShapeGeometry.CLOUD_CALLOUT)) {
                    pointBottom += commonHandleUnitLen;
                }
            }
        }
        return new RectF(pointLeft, pointTop, pointRight, pointBottom);
    }

    /**
     * Maps FLAT to BUTT and CAPROUND to ROUND; every other cap type becomes SQUARE. A null type
     * throws NullPointerException from the switch.
     */
    public static Paint.Cap getNativeCap(Fields.StrokeField.CapType type) {
        Paint.Cap cap;
        switch (type) {
            case FLAT:
                cap = Paint.Cap.BUTT;
                break;
            case CAPROUND:
                cap = Paint.Cap.ROUND;
                break;
            default:
                cap = Paint.Cap.SQUARE;
                break;
        }
        return cap;
    }

    /**
     * Maps ROUND and MITER to their Paint equivalents; every other join type becomes BEVEL. A null
     * type throws NullPointerException from the switch.
     */
    public static Paint.Join getNativeJoin(Fields.StrokeField.JoinType type) {
        Paint.Join join;
        switch (type) {
            case ROUND:
                join = Paint.Join.ROUND;
                break;
            case MITER:
                join = Paint.Join.MITER;
                break;
            default:
                join = Paint.Join.BEVEL;
                break;
        }
        return join;
    }

    /**
     * Builds dash intervals as multiples of joinOffSet, alternating on and off lengths. Example:
     * joinOffSet 3 gives DASH as 12 on, 6 off and DASHDOT as 12, 6, 3, 6. Stroke types without a
     * case return null.
     */
    public static PathEffect getPathEffect(Fields.StrokeField.StrokeType dashType, float joinOffSet) {
        switch (dashType) {
            case SOLID:
                return new DashPathEffect(new float[]{0, 0}, 0);
            case SQUARE_DOT:
                return new DashPathEffect(new float[]{joinOffSet, 2 * joinOffSet}, 0);
            case ROUND_DOT:
                return new DashPathEffect(new float[]{0.5f * joinOffSet, 2 * joinOffSet}, 0);
            case DASH:
                return new DashPathEffect(new float[]{4 * joinOffSet, 2 * joinOffSet}, 0);
            case DASHDOT:
                return new DashPathEffect(new float[]{4 * joinOffSet, 2 * joinOffSet, joinOffSet, 2 * joinOffSet}, 0);
            case LONG_DASH:
                return new DashPathEffect(new float[]{8 * joinOffSet, 2 * joinOffSet}, 0);
            case LONG_DASH_DOT:
                return new DashPathEffect(new float[]{8 * joinOffSet, 2 * joinOffSet, joinOffSet, 2 * joinOffSet}, 0);
            case LONG_DASH_DOT_DOT:
                return new DashPathEffect(new float[]{8 * joinOffSet, 2 * joinOffSet, joinOffSet, 2 * joinOffSet, joinOffSet, 2 * joinOffSet}, 0);
        }
        return null;
    }

    /**
     * Converts each path of the custom geometry into one Android Path, scaling its coordinates
     * from the path's own width and height to the box. Example: path width 100 in a 300-wide box
     * gives gw 3, so x 10 maps to 30. A path width or height of 0 gives factor 0, which collapses
     * that axis to 0. Returns null for null geometry.
     */
    public static PathInfo getPathInfo(CustomGeometryProtos.CustomGeometry customGeo, float boxWidth, float boxHeight) {
        if (customGeo == null) return null;

        List<CustomGeometryProtos.CustomGeometry.Path> pathList = customGeo.getPathListList();
        PathInfo pathInfo = new PathInfo();

        ArrayList<Path> fillPaths = new ArrayList<>();
        for (CustomGeometryProtos.CustomGeometry.Path pathObj : pathList) {
            float gw = pathObj.getWidth() == 0 ? 0 : boxWidth / pathObj.getWidth();
            float gh = pathObj.getHeight() == 0 ? 0 : boxHeight / pathObj.getHeight();
            int pathCount = pathObj.getPathCount();
            Path abPath = new Path();
            for (int i = 0; i < pathCount; i++) {
                PathObjectProtos.PathObject pObj = pathObj.getPath(i);

                // Commands are matched by the string form of their type; types other than CC, M, L
                // and QC add no segment but can still close the path.
                if (pObj.getType().toString().equals("CC")) {
                    // Holds two control points and the end point; entries absent from the proto
                    // stay at 0, and the command must not carry more than three points.
                    float[][] curve = new float[3][2];
                    for (int j = 0; j < pObj.getCcCount(); j++) {
                        curve[j][0] = pObj.getCc(j).getX() * gw;
                        curve[j][1] = pObj.getCc(j).getY() * gh;
                    }
                    abPath.cubicTo(curve[0][0], curve[0][1], curve[1][0], curve[1][1], curve[2][0], curve[2][1]);
                } else if (pObj.getType().toString().equals("M")) {
                    if (pObj.hasM()) {
                        PointProtos.Point p = pObj.getM();
                        abPath.moveTo(p.getX() * gw, p.getY() * gh);
                    }
                } else if (pObj.getType().toString().equals("L")) {
                    if (pObj.hasL()) {
                        PointProtos.Point p = pObj.getL();
                        abPath.lineTo(p.getX() * gw, p.getY() * gh);
                    }
                } else if(pObj.getType().toString().equals("QC")){
                    // QC must carry at least two points: the control point first and the end point
                    // second.
                    PointProtos.Point control = pObj.getQc(0);
                    PointProtos.Point final_point = pObj.getQc(1);
                    abPath.quadTo(control.getX()*gw, control.getY()*gh, final_point.getX()*gw, final_point.getY()*gh);
                }

                // The close flag is applied after the command's own segment, so a closing command
                // first draws and then closes.
                if (pObj.hasC() && pObj.getC()) {
                    abPath.close();
                }
            }
            fillPaths.add(abPath);
        }
        // The three lists are separate ArrayLists holding the same Path objects, so changing one
        // path in place, for example with intersectPath, changes it in all three.
        pathInfo.setFillPaths(new ArrayList<>(fillPaths));
        pathInfo.setStrokePaths(new ArrayList<>(fillPaths));
        pathInfo.setShadowFillPaths(new ArrayList<>(fillPaths));
        pathInfo.setTextBox(new RectF(0, 0, boxWidth, boxHeight));
        return pathInfo;
    }

    /**
     * Only the four callout presets stretch beyond the box to reach their handles; every other
     * preset gets the plain box, and a null preset gets null.
     */
    public static RectF getShapeFrame(PresetProtos.Preset preset, float boxWidth, float boxHeight, ArrayList<PointF> handlePoints) {
        if (preset == null)
            return null;

        Fields.GeometryField.PresetShapeGeometry type = preset.getType();
        if (type.equals(Fields.GeometryField.PresetShapeGeometry.RECTANGULAR_CALLOUT)
                || type.equals(Fields.GeometryField.PresetShapeGeometry.ROUNDED_RECTANGULAR_CALLOUT)
                || type.equals(Fields.GeometryField.PresetShapeGeometry.OVAL_CALLOUT)
                || type.equals(Fields.GeometryField.PresetShapeGeometry.CLOUD_CALLOUT)) {
            return getClipRectByHandles(preset, boxWidth, boxHeight, handlePoints);
        } else
            return new RectF(0, 0, boxWidth, boxHeight);
    }

    /**
     * Returns one entry per path list of the preset's shape definition, so it can be indexed
     * alongside the fill paths: the tweaks when a path has a visible fill, and null when it has no
     * fill. A fill of NONE adds null only for AUDIO and nothing for other presets, so their list
     * can be shorter. Unknown presets fall back to the RECT definition. A null preset returns
     * null, as does a definition with no path lists.
     */
    public static ArrayList<ColorTweaksProtos.ColorTweaks> getTweaks(Fields.GeometryField.PresetShapeGeometry preset) {
        if (preset == null)
            return null;

        Map<?, ?> presetShapesMap = PresetShapeCreator.getPresetShapesMap();
        // Definitions are keyed by the enum's string form.
        PresetShapeProtos.PresetShape presetObj = (PresetShapeProtos.PresetShape) presetShapesMap.get(preset + "");
        presetObj = presetObj == null ? (PresetShapeProtos.PresetShape) presetShapesMap.get(Fields.GeometryField.PresetShapeGeometry.RECT.name()) : presetObj;

        ArrayList<ColorTweaksProtos.ColorTweaks> colorTweaksList = null;
        List<PresetShapeProtos.PresetShape.PathList> pathLists = presetObj.getPathListList();
        for (PresetShapeProtos.PresetShape.PathList pathList : pathLists) {
            if (colorTweaksList == null)
                colorTweaksList = new ArrayList<>();

            if (pathList.hasFill()) {
                PresetShapeProtos.PresetShape.PathList.PathFill fill = pathList.getFill();
                if (!fill.getFill().equals(PresetShapeProtos.PresetShape.PathList.FillXMLType.NONE)) {
                    colorTweaksList.add(fill.getTweaks());
                } else if (preset == Fields.GeometryField.PresetShapeGeometry.AUDIO) {
                    //In case of transparent fill.
                    colorTweaksList.add(null);
                }

                continue;
            }

            //Null represents fill is not present for that path; we are doing this because the fill paths and tweaks should be in sync.
            colorTweaksList.add(null);
        }
        return colorTweaksList;
    }

    /**@param path User given touch path bound to the current box
     * */
    public static void intersectPath(DrawingData drawingData, Path path){
        // For each non-null layer, maps a copy of the touch path into the layer's space with the
        // layer's transform matrix, then cuts every fill path of that layer down to the overlap in
        // place. The caller's path itself is not changed.
        if (drawingData != null && drawingData.size() > 0) {

            Matrix imageMatrix = new Matrix();

            for(DrawingLayer drawingLayer : drawingData){
                if(drawingLayer == null)
                    continue;

                Path intersectPath = new Path(path);
                // The matrix is reset for each layer so one layer's transform doesn't carry over
                // to the next.
                imageMatrix.reset();
                if (drawingLayer.getTransformMatrix() != null) {
                    imageMatrix.postConcat(drawingLayer.getTransformMatrix()); //must be first.
                }

                intersectPath.transform(imageMatrix);
                if(drawingLayer.hasFillPaths()){
                    //We can apply same strokePaths or shadowPaths but does not include all paths
                    for(Path fPath :  drawingLayer.getFillPaths()){
                        fPath.op(intersectPath, Path.Op.INTERSECT);
                    }
                }
            }
        }
    }

    /**
     * Treats the touch as a square of side 2 × touchRadius, rounded to whole pixels, and reports
     * whether it overlaps the path's area as a Region. Example: touch (100,100) with radius 10
     * tests the square 90..110 on both axes. The path is shifted by the offset in place, so
     * calling this twice on the same Path shifts it twice.
     */
    public static boolean isFillPathTouched(float touchX, float touchY, float touchRadius, Path fillPath, float offsetX, float offsetY) {
        Region roughExpandedBound = new Region(
                Math.round(touchX - touchRadius),
                Math.round(touchY - touchRadius), 
                Math.round(touchX + touchRadius),
                Math.round(touchY + touchRadius));

        RectF pathBound = new RectF();
        Matrix pathMatrix = new Matrix();
        pathMatrix.setTranslate(offsetX, offsetY);
        fillPath.transform(pathMatrix);
        fillPath.computeBounds(pathBound, true);
        Region roughPathBound = new Region();
        // The clip region is the path's bounds truncated to integers, so a fractional edge of the
        // path can fall outside it.
        roughPathBound.setPath(fillPath, new Region((int)pathBound.left, (int)pathBound.top, (int)pathBound.right, (int)pathBound.bottom));
        // Region.op returns true when the intersection is not empty.
        return roughPathBound.op(roughExpandedBound, Region.Op.INTERSECT);
    }

    /**
     * Same test as isFillPathTouched applied to strokePath, which is likewise shifted in place.
     */
    public static boolean isStrokePathTouched(float touchX, float touchY, float touchRadius, Path strokePath, float offsetX, float offsetY) {
        Region roughExpandedBound = new Region(
                Math.round(touchX - touchRadius),
                Math.round(touchY - touchRadius),
                Math.round(touchX + touchRadius),
                Math.round(touchY + touchRadius));

        RectF pathBound = new RectF();
        Matrix pathMatrix = new Matrix();
        pathMatrix.setTranslate(offsetX, offsetY);
        strokePath.transform(pathMatrix);
        strokePath.computeBounds(pathBound, true);
        Region roughPathBound = new Region();
        roughPathBound.setPath(strokePath, new Region((int)pathBound.left, (int)pathBound.top, (int)pathBound.right, (int)pathBound.bottom));
        return roughPathBound.op(roughExpandedBound, Region.Op.INTERSECT);
    }

    /**
     * Like isFillPathTouched, but the box path is first rotated by rotation degrees about (0,0)
     * and only then shifted by the offset; the reverse order would swing the box around the canvas
     * origin. Example: rotation 90 maps (10,0) to (0,10) before the offset is added. The path is
     * changed in place.
     */
    public static boolean isTextContainerTouched(float touchX, float touchY, float touchRadius, Path boxPath, float offsetX, float offsetY, float rotation) {
        Region roughExpandedBound = new Region(
                Math.round(touchX - touchRadius),
                Math.round(touchY - touchRadius),
                Math.round(touchX + touchRadius),
                Math.round(touchY + touchRadius));

        RectF pathBound = new RectF();
        Matrix pathMatrix = new Matrix();
        pathMatrix.setRotate(rotation, 0, 0);
        pathMatrix.postTranslate(offsetX, offsetY);
        boxPath.transform(pathMatrix);
        boxPath.computeBounds(pathBound, true);
        Region roughPathBound = new Region();
        roughPathBound.setPath(boxPath, new Region((int)pathBound.left, (int)pathBound.top, (int)pathBound.right, (int)pathBound.bottom));
        return roughPathBound.op(roughExpandedBound, Region.Op.INTERSECT);
    }


    /**
     * Gives every paint the same transfer mode; a null list does nothing.
     */
    public static void setPorterDuffXFerMode(ArrayList<Paint> paints, PorterDuffXfermode porterDuffXfermode) {
        if(paints != null){
            for(Paint p : paints){p.setXfermode(porterDuffXfermode);}
        }
    }

    /**
     * Applies the matrix in place to every path; a null list does nothing.
     */
    public static void transform(ArrayList<Path> paths, Matrix matrix) {
        if(paths != null){
            for(Path p : paths){
                p.transform(matrix);
            }
        }
    }
}
