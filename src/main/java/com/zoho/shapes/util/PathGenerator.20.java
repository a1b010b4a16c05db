package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.PathSegmentHelper;
import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePointCollector;
import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.path.ops.PathUtils;
import polar.PolarCoordinates;
import shapemath.Easing;

/**
 * Builds the PathInfo for each preset shape from a bounding box at (x, y) with the given width and
 * height. Paths are in absolute coordinates offset by (x, y). Connector entries are {x, y, angle}
 * arrays measured from the shape's own top-left corner, and text boxes are in that same local
 * space.
 */
public class PathGenerator {

	private static PathInfo oval(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
		ArrayList<Path> pathArrayList = new ArrayList<>();
		Path oval = new Path();
		
		RectF ovalRect = new RectF(x, y, x + width, y + height);
		// The four quarter arcs trace the whole ellipse starting at 0 degrees. On an empty path
		// the first arcTo also moves to the arc start, so no moveTo is needed.
		oval.arcTo(ovalRect, 0, 90);
		oval.arcTo(ovalRect, 90, 90);
		oval.arcTo(ovalRect, 180, 90);
		oval.arcTo(ovalRect, 270, 90);

		pathArrayList.add(oval);

		ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);

		PathInfo pathInfo = new PathInfo();
		pathInfo.setFillPaths(pathArrayList);
		pathInfo.setStrokePaths(pathArrayList);
		pathInfo.setTextBox(getTextBox(width * 0.5f, height * 0.5f));
		pathInfo.setConnectors(connectorList);

		return pathInfo;
	}
	private static PathInfo pentagon(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
		ArrayList<Path> pathArrayList = new ArrayList<>();
		Path pointShape = new Path();

		float halfWidth = (float) (width * 0.5);
		// The radii are stretched so the vertices land on the box edges. At 18 degrees, cos 18 ×
		// 1.05 ≈ 0.999, so the upper-left vertex sits at about x = 0. At 306 degrees, 0.55h +
		// 0.809 × 0.55h ≈ 0.995h, so the base sits at about the bottom edge.
		float radiusY = (float) ((float) (height * 0.5) * 1.1);

		float leftAngle = (float) Math.toRadians(18.0);
		float bottomAngle = (float) Math.toRadians(306.0);

		double radiusX = (float) (halfWidth * 1.05);

		float leftOffsetX = (float) (Math.cos(leftAngle) * radiusX);
		float bottomOffsetX = (float) (Math.cos(bottomAngle) * radiusX);
		float leftOffsetY = (float) (Math.sin(leftAngle) * radiusY);
		float bottomOffsetY = (float) (Math.sin(bottomAngle) * radiusY);

		// With width 100, the upper vertices fall at about x = 0 and x = 100, and the base corners
		// at about x = 19 and x = 81.
		float topleftX = halfWidth - leftOffsetX;
		float bottomLeftX = halfWidth - bottomOffsetX;
		float bottomRightX = halfWidth + bottomOffsetX;
		float toprightX = halfWidth + leftOffsetX;

		float topleftY = radiusY - leftOffsetY;
		float bottomY = radiusY - bottomOffsetY;

		pointShape.moveTo(x + topleftX, y + topleftY);
		pointShape.lineTo(x + halfWidth, y);
		float bottomRightPathX = PathSegmentHelper.lineToAndSum(y, topleftY, pointShape, x + toprightX, x, bottomRightX);
		float bottomPathY = y + bottomY;
		pointShape.lineTo(bottomRightPathX, bottomPathY);
		pointShape.lineTo(x + bottomLeftX, bottomPathY);
		pointShape.close();

		pathArrayList.add(pointShape);

		RectF rectF = new RectF(bottomLeftX, topleftY * bottomOffsetX / leftOffsetX, bottomRightX, bottomY);

		ArrayList<Float[]> connectorPts = new ArrayList<>();
		Float[] connector1Array = new Float[3];
		connector1Array[0] = halfWidth;
		connector1Array[1] = 0f;
		connector1Array[2] = 270f;
		connectorPts.add(connector1Array);

		Float[] connector2Array = new Float[3];
		connector2Array[0] = topleftX;
		connector2Array[1] = topleftY;
		connector2Array[2] = 180f;
		connectorPts.add(connector2Array);

		Float[] connector3Array = new Float[3];
		connector3Array[0] = bottomLeftX;
		connector3Array[1] = bottomY;
		connector3Array[2] = 90f;
		connectorPts.add(connector3Array);

		Float[] connector4Array = new Float[3];
		connector4Array[0] = halfWidth;
		connector4Array[1] = height;
		connector4Array[2] = 90f;
		connectorPts.add(connector4Array);

		Float[] connector5Array = new Float[3];
		connector5Array[0] = bottomRightX;
		connector5Array[1] = bottomY;
		connector5Array[2] = 90f;
		connectorPts.add(connector5Array);

		Float[] connector6Array = new Float[3];
		connector6Array[0] = toprightX;
		connector6Array[1] = topleftY;
		connector6Array[2] = 0f;
		connectorPts.add(connector6Array);

		return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathArrayList, pathArrayList, rectF,connectorPts);

	}

    private static PathInfo pentagon_arrow(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path pointShape = new Path();

        // The tip depth comes from the adjustment value relative to the width, capped at 1. The
        // flat body spans what remains of the width.
        float shaftLength = width - getCoordinates(adjValue.get(0), width, height, 1f, 'x');
        float halfHeight = (float) (height * 0.5);
        float startX = x + shaftLength;
        pointShape.moveTo(startX, y);
        float endY = PathSegmentHelper.lineToAndSum(y, halfHeight, pointShape, x + width, y, height);
        pointShape.lineTo(startX, endY);
        float endX = x;
        float startY = y;
        PathUtils.addTriangle(pointShape, endX, endY, endX, startY );

        // The first handle returned is followed by the point where the shaft meets the top of the
        // arrow head.
        ArrayList<PointF> pointFArrayList = PathListAppender.addPathToList(pathArrayList,pointShape);
        PointF startPoint = new PointF();
        startPoint.x = startX;
        startPoint.y = y;
        pointFArrayList.add(startPoint);

        float halfShaft = (float) (shaftLength * 0.5);

        // The text box stops halfway into the point, at the midpoint between the start of the
        // point and the tip.
        RectF rectF = new RectF(0, 0, (float) ((shaftLength + width) * 0.5), height);

        ArrayList<Float[]> connectorsPts = new ArrayList<>();
        float x2 = halfShaft;
        float y2 = 0;
        float angle2 = 270f;
        Float[] connector2Array = new Float[3];
        connector2Array[0] = x2; connector2Array[1] = y2; connector2Array[2] = angle2;
        connectorsPts.add(connector2Array);

        float x3 = 0;
        float y3 = halfHeight;
        float angle3 = 180f;
        connectorsPts.add(new Float[]{x3, y3, angle3});

        float x4 = halfShaft;
        float y4 = height;
        float angle4 = 90f;
        Float[] connector2Array1 = new Float[3];
        connector2Array1[0] = x4; connector2Array1[1] = y4; connector2Array1[2] = angle4;
        connectorsPts.add(connector2Array1);

        float x1 = width;
        float y1 = halfHeight;
        float angle1 = 0f;

        connectorsPts.add(new Float[]{x1, y1, angle1});

        return PathInfoFactory.createPathInfo(pathArrayList,pathArrayList,pointFArrayList,rectF,connectorsPts);

    }

    private static PathInfo pie(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path piePath = new Path();

        float startAngle = adjValue.get(0);
        float endAngle = adjValue.get(1);

        // Both adjustment values are angles in radians; arcTo needs degrees.
        float startAngleDeg = (float) Math.toDegrees(startAngle);
        float endAngleDeg = (float) Math.toDegrees(endAngle);

        float a = (float) (0.50 * width);
        float b = (float) (0.50 * height);

        float[] xyArray = getEllipseCoordinates(startAngle, endAngle, a, b);

        float strEdgeX = xyArray[0];
        float strEdgeY = xyArray[1];
        float endEdgeX = xyArray[2];
        float endEdgeY = xyArray[3];

        // The pie starts at the ellipse centre, runs out to the start edge, follows the arc, and
        // closes back to the centre.
        piePath.moveTo(x + a, y + b); // this is the center of the ellipse

        piePath.lineTo(x + strEdgeX, y + strEdgeY);

        RectF oval = new RectF(x, y, x + width, y + height);

        // Brings a negative start angle into 0..360. For example, -90 becomes 270.
        if (startAngleDeg < 0) {
            startAngleDeg = 360 + startAngleDeg;
        }

        // Wraps the sweep so the arc always runs clockwise from start to end. For example, start
        // 300 and end 30 gives -270, which becomes 90.
        float sweep = endAngleDeg - startAngleDeg;
        if(sweep < 0) {
            sweep = 360 + sweep;
        }

        piePath.arcTo(oval, startAngleDeg, sweep);

        piePath.lineTo(x + endEdgeX, y + endEdgeY);

        piePath.close();
        ArrayList<PointF> handlePointsList = PathListAppender.addPathToList(pathArrayList,piePath);

        PointF strEdge = new PointF();
        strEdge.x = x + strEdgeX;
        strEdge.y = y + strEdgeY;
        // The handle list ends with the start-edge point followed by the end-edge point.
        PointF endEdgePointF = ShapePointCollector.addPoint(handlePointsList, strEdge);

        endEdgePointF.x = x + endEdgeX;
        endEdgePointF.y = y + endEdgeY;
        handlePointsList.add(endEdgePointF);

        ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(pathArrayList);
        pathInfo.setStrokePaths(pathArrayList);
        pathInfo.setHandles(handlePointsList);
        pathInfo.setConnectors(connectorList);
        pathInfo.setTextBox(getTextBox((float) (a), (float) (b)));

        return pathInfo;
    }

    private static PathInfo plaque(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path plaquePath = new Path();

        // adj1 is the corner cut radius in pixels, derived from the adjustment value and the box
        // size.
        float adj1 = getCoordinates(adjValue.get(0), width, height);

        float red = width - adj1;
        float diam = height - adj1;
        float startX = x + adj1;

        plaquePath.moveTo(startX, y);
        float redX = x + red;
        plaquePath.lineTo(redX, y);
        // The arcs are centred on the box corners with radius adj1 and use negative sweeps, so
        // each corner is cut inward as a concave quarter circle.
        float topArcTop = y - adj1;
        float rightArcRight = Easing.compute(width, red, 2f, redX);
        float topArcBottom = y + adj1;
        RectF bound = new RectF(redX, topArcTop, rightArcRight, topArcBottom);
        plaquePath.arcTo(bound, 180f, -90f);
        float diamY = y + diam;
        plaquePath.lineTo(x + width, diamY);
        float bottomInset = height - diam;
        bound = new RectF(redX, diamY, rightArcRight, (bottomInset * 2f) + diamY);
        plaquePath.arcTo(bound, 270f, -90f);
        float endY = y + height;
        plaquePath.lineTo(startX, endY);
        float leftArcLeft = x - adj1;
        bound = new RectF(leftArcLeft, diamY, startX, endY + bottomInset);
        plaquePath.arcTo(bound, 0f, -90f);
        plaquePath.lineTo(x, topArcBottom);
        bound = new RectF(leftArcLeft, topArcTop, startX, topArcBottom);
        plaquePath.arcTo(bound, 90f, -90f);

        plaquePath.close();
        pathArrayList.add(plaquePath);

        ArrayList<PointF> handlePointFArrayList = new ArrayList<>();
        PointF handlePointF = new PointF();
        handlePointF.x = startX;
        handlePointF.y = y;
        handlePointFArrayList.add(handlePointF);

        // 0.707 ≈ cos 45°, so the text box corners meet the inner arcs along the diagonal. For
        // example, adj1 = 20 gives an inset of about 14.1.
        float inset = (float) (adj1 * 0.707);

        RectF rectF = new RectF(inset, inset, width - inset, height - inset);

        return PathInfoFactory.createPathInfo(pathArrayList, pathArrayList, handlePointFArrayList,rectF,getRectConnectorPoints(width, height, x, y));
    }
	
    private static PathInfo octagon(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path octagonPath = new Path();
        /*   (x,y)
        	  +------------+
        	 / |            | \
        	/  |            |  \
           +---+------------+---+
           |   |            |   |
           |   |            |   |
           |   |            |   |
           +---+------------+---+
        	\  |            |  /
        	 \ |            | /
        	  +------------+
        		 
        	 adj1 = size of the cut corners
        */

        float adj1 = getCoordinates(adjValue.get(0), width, height);
        // adj1 is the cut size taken from the adjustment value and the box size. Edges are
        // measured as width - adj1 and height - adj1 from the far sides.
        float startInvertX = width - adj1;
        float endInvertY = height - adj1, leftX = x + adj1, bottomEndX = x + startInvertX;
        float startX = x + width, topStartY = y + adj1;
        float rightEndY = y + endInvertY;
        float startY = y + height;

        octagonPath.moveTo(leftX, y); // start point
        octagonPath.lineTo(bottomEndX, y); // end point
        octagonPath.lineTo(startX, topStartY); // right point
        octagonPath.lineTo(startX, rightEndY); // start after right point
        octagonPath.lineTo(bottomEndX, startY); // next point
        octagonPath.lineTo(leftX, startY); // left point
        PathUtils.addTriangle(octagonPath, x, rightEndY, x, topStartY);

        pathArrayList.add(octagonPath);

        // The text box is inset by half the cut size on each side, so with adj1 = 20 it starts at
        // (10, 10).
        float textBoxX = (float) (adj1 * 0.5);
        float textBoxY = (float) (adj1 * 0.5);
        float textBoxWidth = width - textBoxX;
        float textBoxHeight = height - textBoxY;
        RectF rectF = new RectF(textBoxX, textBoxY, textBoxWidth, textBoxHeight);

        ArrayList<PointF> handlePointArrayList = new ArrayList<>();
        PointF handlePoint = new PointF();
        handlePoint.x = leftX;
        handlePoint.y = y;

        handlePointArrayList.add(handlePoint);

        // There are two connectors per side, placed where the cut corners meet each straight edge.
        ArrayList<Float[]> connectorArrayList = new ArrayList<>();
        Float[] topRightArray = new Float[3];
        topRightArray[0] = width;
        topRightArray[1] = adj1;
        topRightArray[2] = 0f;
        connectorArrayList.add(topRightArray);

        Float[] bottomRightArray = new Float[3];
        bottomRightArray[0] = width;
        bottomRightArray[1] = endInvertY;
        bottomRightArray[2] = 0f;
        connectorArrayList.add(bottomRightArray);

        Float[] bottomLeft1Array = new Float[3];
        bottomLeft1Array[0] = startInvertX;
        bottomLeft1Array[1] = height;
        bottomLeft1Array[2] = 90f;
        connectorArrayList.add(bottomLeft1Array);

        Float[] bottomLeft2Array = new Float[3];
        bottomLeft2Array[0] = adj1;
        bottomLeft2Array[1] = height;
        bottomLeft2Array[2] = 90f;
        connectorArrayList.add(bottomLeft2Array);

        Float[] topLeft1Array = new Float[3];
        topLeft1Array[0] = 0f;
        topLeft1Array[1] = endInvertY;
        topLeft1Array[2] = 180f;
        connectorArrayList.add(topLeft1Array);

        Float[] topLeft2Array = new Float[3];
        topLeft2Array[0] = 0f;
        topLeft2Array[1] = adj1;
        topLeft2Array[2] = 180f;
        connectorArrayList.add(topLeft2Array);

        Float[] topRight1Array = new Float[3];
        topRight1Array[0] = adj1;
        topRight1Array[1] = 0f;
        topRight1Array[2] = 270f;
        connectorArrayList.add(topRight1Array);

        Float[] topRight2Array = new Float[3];
        topRight2Array[0] = startInvertX;
        topRight2Array[1] = 0f;
        topRight2Array[2] = 270f;
        connectorArrayList.add(topRight2Array);

        return PathInfoFactory.createPathInfo(pathArrayList, pathArrayList, handlePointArrayList, rectF, connectorArrayList);

    }
    
    private static PathInfo offpage_connector(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path offpagePath = new Path();

        // The rectangular body takes the top 80% of the height, and the point fills the remaining
        // 20%, ending at the bottom centre.
        float topLineY = (float) (height * 0.8);

		float offPageWidth = (float) (width * 0.5);
		
		offpagePath.moveTo(x,y);
		
		offpagePath.lineTo(x, y + topLineY);
		
		float lineToX = PathSegmentHelper.lineToAndSum(y, height, offpagePath, x + offPageWidth, x, width);
		
		PathUtils.addTriangle(offpagePath, lineToX, y + topLineY, lineToX, y);

        pathArrayList.add(offpagePath);

        // The text box covers only the rectangular body, not the point.
        RectF rectF = new RectF(0, 0, width, topLineY);

        ArrayList<Float[]> connectorPoints = getRectConnectorPoints( width, height, x, y);

        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathArrayList, pathArrayList, rectF,connectorPoints);

    }

    private static PathInfo or(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path oval = new Path();

        float left = x;
        float top = y;
        float right = left + width;
        float bottom = top + height;

        RectF ovalRect = new RectF(left, top, right, bottom);
        oval.arcTo(ovalRect, 0, 90);
        oval.arcTo(ovalRect, 90, 90);
        oval.arcTo(ovalRect, 180, 90);
        oval.arcTo(ovalRect, 270, 90);
        
        float halfWidth = (float) (width*0.5);
        float halfHeight = (float) (height*0.5);
        
        // vertical line through the centre
        left = left + halfWidth;
        right = left;
        
        // The cross lines are extra subpaths inside the same path. They are drawn after the
        // ellipse so the ellipse outline stays one continuous contour.
        oval.moveTo(left, top);
        oval.lineTo(right, bottom);
        
        // horizontal line through the centre
        left = x;
        top = y + halfHeight;
        right = x + width;
        bottom = top;
        
        oval.moveTo(left, top);
        oval.lineTo(right, bottom);
        
        pathArrayList.add(oval);

        ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(pathArrayList);
        pathInfo.setStrokePaths(pathArrayList);
        // The text box size is derived from the half extents, matching the plain oval.
        pathInfo.setTextBox(getTextBox(halfWidth, halfHeight));
        pathInfo.setConnectors(connectorList);

        return pathInfo;
    }
    
    private static PathInfo oval_callout(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();

		float halfWidth = (float) (width * 0.5);
		float halfHeight = (float) (height * 0.5);

		// adjustment values scaled by width and height
        float adj1 = adjValue.get(0) * width;
        float adj2 = adjValue.get(1) * height;

        float endAngle = halfWidth + adj1;
        float angle2 = halfHeight + adj2;

        // Scaling each offset by the opposite dimension measures the tail angle in the ellipse's
        // normalised space. A tip straight right at adj1 = 0.5, adj2 = 0 gives angle 0.
        float angle = (float) Math.atan2(adj2 * width, adj1 * height);

        float p11 = 11;

        // The tail base spans 11 degrees on each side of the direction to the tip.
        float startAngle = (float) Math.toRadians(p11);

		// points on the ellipse "p11" degrees either side of 'angle'
        float[] xyArray = getEllipseCoordinates(angle + startAngle, angle - startAngle, halfWidth, halfHeight);

        Path oval = new Path();
        oval.moveTo(x + endAngle, y + angle2);
        oval.lineTo(x + xyArray[0], y + xyArray[1]);
        JSONObject arcCurve = PathUtil.getArcCurve(halfWidth, halfHeight, x + xyArray[2], y + xyArray[3], false, true, x + xyArray[0], y + xyArray[1]);
        // If the arc description cannot be read, the error is printed and the path keeps only the
        // tail lines before closing.
        try {
			oval = drawEllipseCurve(arcCurve, oval);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        oval.close();

        pathArrayList.add(oval);

        ArrayList<PointF> midPtList = new ArrayList<>();
        PointF handlePoint = new PointF();
        handlePoint.x = x + endAngle;
        handlePoint.y = y + angle2;

        midPtList.add(handlePoint);

        RectF rect = getTextBox(halfWidth, halfHeight);

        ArrayList<Float[]> connectorList = getOvalConnectorPoints(width, height, x, y);
        // An extra connector sits at the tail tip, after the four oval connectors.
        connectorList.add(new Float[]{endAngle, angle2, angle});

        return PathInfoWithHandlesFactory.createPathInfoWithHandles(pathArrayList, pathArrayList, rect, midPtList, connectorList);
    }
    
    private static PathInfo parallelogram(
			float x,
			float y,
			float width,
			float height,
			ArrayList<Float> adjValue,
			int id) {
		ArrayList<Path> pathArrayList = new ArrayList<>();
		Path oval = new Path();

		/*
				+------------------------+
			 	/							\
			   /							  \
			  +-----------------------------+
		 */
		float maxAdjValue = 1f;
		float adj1 = adjValue.get(0);

		// coorX is the horizontal slant, meaning how far the top edge is shifted right of the
		// bottom-left corner.
		float coorX = getCoordinates(adj1, width, height, maxAdjValue, 'x');
		float redX = width - coorX;
		float startX = x + coorX;

		oval.moveTo(startX, y);
		float lineToX = PathEdgeHelper.lineToAndSum(x, width, oval, y, x, redX);
		float endY = y + height;
		oval.lineTo(lineToX, endY);

		oval.lineTo(x, endY);

		oval.close();
		ArrayList<PointF> handlePoints = PathListAppender.addPathToList(pathArrayList, oval);

		PointF handlePointF1 = new PointF();
		handlePointF1.x = startX;
		handlePointF1.y = y;
		handlePoints.add(handlePointF1);

		float halfWidth = width * 0.5f;
		float halfHeight = height * 0.5f;

		// text box inset as a fraction of the size
		float taw1 = (adj1 * width / width * 5.0f + 1.0f) / 12.0f;
		float textInsetX = taw1 * width;
		float textInsetY = taw1 * height;

		// Keeps the connector's y value within 0..height whatever the slant, so the connectors
		// stay inside the box.
		float limit = MathUtil.limit(halfWidth / coorX * height, 0f, height);
		float halfRedX = redX * 0.5f;
		float halfCoorX = coorX * 0.5f;

		RectF textRect = new RectF(textInsetX, textInsetY, width - textInsetX, height - textInsetY);

		ArrayList<Float[]> connectorArrayList = new ArrayList<>();

        Float[] topMidLeftConPtArray = new Float[3];
        topMidLeftConPtArray[0] = halfWidth;
        topMidLeftConPtArray[1] = height - limit;
        topMidLeftConPtArray[2] = 270f;
        connectorArrayList.add(topMidLeftConPtArray);

        Float[] topRightConPtArray = new Float[3];
        topRightConPtArray[0] = width - halfRedX;
        topRightConPtArray[1] = 0f;
        topRightConPtArray[2] = 270f;
        connectorArrayList.add(topRightConPtArray);

        Float[] midRightConPtArray = new Float[3];
        midRightConPtArray[0] = width - halfCoorX;
        midRightConPtArray[1] = halfHeight;
        midRightConPtArray[2] = 0f;
        connectorArrayList.add(midRightConPtArray);

        Float[] bottomConPtArray = new Float[3];
        bottomConPtArray[0] = halfRedX;
        bottomConPtArray[1] = height;
        bottomConPtArray[2] = 90f;
        connectorArrayList.add(bottomConPtArray);

        Float[] midLeftConPtArray = new Float[3];
        midLeftConPtArray[0] = halfWidth;
        midLeftConPtArray[1] = limit;
        midLeftConPtArray[2] = 90f;
        connectorArrayList.add(midLeftConPtArray);

		Float[] topLeftConPtArray = new Float[3];
        topLeftConPtArray[0] = halfCoorX;
        topLeftConPtArray[1] = halfHeight;
        topLeftConPtArray[2] = 180f;
        connectorArrayList.add(topLeftConPtArray);

		return PathInfoFactory.createPathInfo(pathArrayList, pathArrayList, handlePoints, textRect, connectorArrayList);
	}

	private static PathInfo predefined_process(
			float x, 
			float y, 
			float width, 
			float height,
			ArrayList<Float> adjValue,
			int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path oval = new Path();

        /*
         *   (x,y)
         * +-----------------------------------+
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * |        |                 |        |
         * +------------------------------------+
         *		 
         */

        float leftWidth = (float) (width * 0.125);
        float left = x + leftWidth;
        
        float rightWidth = width - leftWidth;
        float right = x + rightWidth;
        
        float bottom = y + height;

        oval.moveTo(x, y);
        oval.lineTo(x + width, y);
        oval.lineTo(x + width, bottom);
        oval.lineTo(x, bottom);
        oval.close();
        
        // The two inner bars are separate open subpaths, started with moveTo, so they are stroked
        // without forming closed regions.
        oval.moveTo(left, y);
        oval.lineTo(left, bottom);
        
        oval.moveTo(right, y);
        oval.lineTo(right, bottom);
        
        oval.close();
        
        pathArrayList.add(oval);

        // The text box lies between the two bars.
        RectF rectF = new RectF(leftWidth, 0, rightWidth, height);
        
        ArrayList<Float[]> connectorPoints = getRectConnectorPoints( width, height, x, y);
        return PathInfoWithoutHandlesFactory.createPathInfoWithoutHandles(pathArrayList, pathArrayList, rectF, connectorPoints);
	}
	
	private static PathInfo plus(float x, float y, float width, float height, ArrayList<Float> adjValue, int id) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        Path oval = new Path();

		float halfWidth = (float) (0.5 * width);
		float halfHeight = (float) (0.5 * height);
		float adj1 = adjValue.get(0);
		// The arms span this fraction of the width and height about the centre, rather than
		// reaching the box edges.
		float coorX = (float) (0.7349f * width);
		float coorY = (float) (0.7349f * height);
		// adjX is half the arm thickness. The same value is used both vertically and horizontally,
		// so both arms have the same thickness in pixels.
		float adjX = (float) (getCoordinates(adj1, width, height, 0.7349f) * 0.5);
		float startAngleX = halfWidth - adjX;
		float startAngleY = halfHeight - adjX;
		float endAngleX = halfWidth + adjX;
		float endAngleY = halfHeight + adjX;
		float stX = halfWidth - (float) (coorX*0.5);
		float stY = halfHeight - (float) (coorY*0.5);
		float endX = 	   halfWidth + (float) (coorX*0.5);
		float endY = 	   halfHeight + (float) (coorY*0.5);

        oval.moveTo(startAngleX + x, stY + y); // top arm, left
        oval.lineTo(endAngleX + x, stY + y); // top arm, right
        oval.lineTo(endAngleX + x, startAngleY + y);
        oval.lineTo(endX + x, startAngleY + y); // right arm, top
        float armBottomY = PathStepHelper.addHorizontalStep(y, endAngleY, oval, endX + x, endAngleX + x); // right arm, bottom
        oval.lineTo(endAngleX + x, endY + y); // bottom arm, right
        oval.lineTo(startAngleX + x, endY + y); // bottom arm, left
        oval.lineTo(startAngleX + x, armBottomY);
        oval.lineTo(stX + x, armBottomY); // left arm, bottom
        oval.lineTo(stX + x, startAngleY + y); // left arm, top
        oval.lineTo(startAngleX + x, startAngleY + y);

        oval.close();
        pathArrayList.add(oval);

        ArrayList<PointF> handlePointFArrayList = new ArrayList<>();
        PointF pt1 = new PointF();
        pt1.x = x;
        // The single handle sits on the left box edge, level with the top of the horizontal arm.
        pt1.y = startAngleY + y;
        handlePointFArrayList.add(pt1);

        // The text box is the horizontal arm's band, spanning the arm extent across and the arm
        // thickness down.
        RectF rectF = new RectF(stX, startAngleY, endX, endAngleY);

        ArrayList<Float[]> connectorArrayList = new ArrayList<>();

        Float[] rightConPtArray = new Float[3];
        rightConPtArray[0] = endX;
        rightConPtArray[1] = halfHeight;
        rightConPtArray[2] = 0f;
        connectorArrayList.add(rightConPtArray);

        Float[] bottomConPtArray = new Float[3];
        bottomConPtArray[0] = halfWidth;
        bottomConPtArray[1] = endY;
        bottomConPtArray[2] = 90f;
        connectorArrayList.add(bottomConPtArray);

        Float[] leftConPtArray = new Float[3];
        leftConPtArray[0] = stX;
        leftConPtArray[1] = halfHeight;
        leftConPtArray[2] = 180f;
        connectorArrayList.add(leftConPtArray);

        Float[] topConPtArray = new Float[3];
        topConPtArray[0] = halfWidth;
        topConPtArray[1] = stY;
        topConPtArray[2] = 270f;
        connectorArrayList.add(topConPtArray);

		return PathInfoWithHandlesFactory.createPathInfoWithHandles(pathArrayList, pathArrayList, rectF, handlePointFArrayList, connectorArrayList);
	}


    private static PathInfo polygon(ArrayList<Float> adjValue, float width, float height) {
        ArrayList<Path> pathArrayList = new ArrayList<>();
        ArrayList<Float[]> connectors = new ArrayList<>();
        PathInfo pathInfo = new PathInfo();
        int i, numberOfSides;

        // With no adjustment value the polygon defaults to a pentagon. Otherwise the first value
        // is rounded to a whole side count.
        if (adjValue.isEmpty()) {
            numberOfSides = 5;
        } else {
            numberOfSides = Math.round(adjValue.get(0));
        }

        // Base angle
        int baseAngle = 360 / numberOfSides;

        float rx = width / 2;
        float ry = height / 2;

        Path polygonPath = new Path();

        int beta;
        float angleInRadians;
        float x, y;
        for (i = 0; i < numberOfSides; i++) {
            // Subtracting 90 puts the first vertex at the top centre, and the shape is then traced
            // clockwise in screen coordinates.
            beta = baseAngle * i - 90;
            angleInRadians = (float) Math.toRadians(beta);
            x = (float) (rx * Math.cos(angleInRadians) + rx);
            y = (float) PolarCoordinates.getY(angleInRadians, ry, ry);

            if (i == 0) {
                polygonPath.moveTo(x, y);
            } else {
                polygonPath.lineTo(x, y);
            }

            // Each vertex is also a connector, and its angle is the vertex direction in degrees.
            // The coordinates carry no x/y offset because this method receives none.
            connectors.add(new Float[]{x, y, (float) (beta)});
        }

        polygonPath.close();
        pathInfo.setTextBox(new RectF(0, 0, width, height));
        pathInfo.setConnectors(connectors);

        return pathInfo;
    }
	
}
