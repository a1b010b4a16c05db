package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import geometry.LinePathBuilder;
import outline.PathCloser;

/**
 * A helper class to generate the paths of preset shapes.
 */

public class PathGenerator {

    /**
     * Builds a 32-point star inside the box: 32 outer tips on the bounding ellipse, one every
     * 11.25 degrees, alternating with 32 inner points on a smaller ellipse. adj1 sets the inner
     * radius as a fraction of width and height, so adjs must hold at least one value.
     */
    private static PathInfo thirty_two_point_star(float left, float top, float width, float height, ArrayList<Float> adjs, int type){
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        float adj1 = adjs.get(0);

        // For example, a 200 x 100 box gives halfWidth 100 and halfHeight 50. The star is centred
        // on that point relative to the box.
        float halfWidth = (float) (width * 0.5);
        float halfHeight = (float) (height * 0.5);

        float angle45 = (float) Math.toRadians(45.0);

        // outer tips, every 11.25 degrees
        float halfWidth_cos22pt5 = halfWidth * 0.92388f;
        float halfWidth_cos33pt75 = halfWidth * 0.83147f;
        float halfWidth_cos11pt25 = halfWidth * 0.98079f;
        float halfWidth_cos45 = (float) (halfWidth * Math.cos(angle45));
        float halfWidth_sin22pt5 = halfWidth * 0.38268f;
        float halfWidth_sin11pt25 = halfWidth * 0.19509f;
        float halfHeight_cos11pt25 = 0.98079f * halfHeight;
        float halfHeight_cos22pt5 = 0.92388f * halfHeight;
        float halfHeight_cos33pt75 = 0.83147f * halfHeight;
        float halfWidth_sin33pt75 = halfWidth * 0.55557f;
        float halfHeight_sin45 = (float) (Math.sin(angle45) * halfHeight);
        float halfHeight_sin33pt75 = halfHeight * 0.55557f;
        float halfHeight_sin22pt5 = 0.38268f * halfHeight;
        float halfHeight_sin11pt25 = 0.19509f * halfHeight;

        // Tip offsets are relative to the box, not the page. A negative suffix means left of or
        // above the centre, a positive one means right of or below it. With halfWidth 100, x_7 is
        // about 1.92 and x7 is about 198.08.
        float x_7=halfWidth-halfWidth_cos11pt25,x_6=halfWidth-halfWidth_cos22pt5,x_5=halfWidth-halfWidth_cos33pt75;
        float x_4=halfWidth-halfWidth_cos45,x_3=halfWidth-halfWidth_sin33pt75,x_2=halfWidth-halfWidth_sin22pt5,x_1=halfWidth-halfWidth_sin11pt25;
        float x1=halfWidth+halfWidth_sin11pt25,x2=halfWidth+halfWidth_sin22pt5,x3=halfWidth+halfWidth_sin33pt75,x4=halfWidth_cos45+halfWidth,x5=halfWidth+halfWidth_cos33pt75,x6=halfWidth_cos22pt5+halfWidth,x7=halfWidth+halfWidth_cos11pt25;
        float y_7=halfHeight-halfHeight_cos11pt25,y_6=halfHeight-halfHeight_cos22pt5,y_5=halfHeight-halfHeight_cos33pt75;
        float y_4=halfHeight-halfHeight_sin45,y_3=halfHeight-halfHeight_sin33pt75,y_2=halfHeight-halfHeight_sin22pt5,y_1=halfHeight-halfHeight_sin11pt25;
        float y1=halfHeight+halfHeight_sin11pt25,y2=halfHeight+halfHeight_sin22pt5,y3=halfHeight_sin33pt75+halfHeight,y4=halfHeight_sin45+halfHeight,y5=halfHeight+halfHeight_cos33pt75,y6=halfHeight_cos22pt5+halfHeight,y7=halfHeight+halfHeight_cos11pt25;

        // The inner radius is adj1 times the full width and height. With adj1 0.375 and a 200 x
        // 100 box, that is 75 x 37.5, so the inner points stay inside the outer ellipse only while
        // adj1 is below 0.5.
        float adj11_3pt75=width*adj1,adj22pt5_3pt75=adj1*height;

        // inner points, between the tips
        float innerW1=adj11_3pt75*0.99518f,innerW2=adj11_3pt75*0.95694f,innerW3=adj11_3pt75*0.88192f,innerW4=adj11_3pt75*0.77301f;
        // These factors place the inner points at the half-steps between tips, 5.625 degrees off
        // each tip direction. innerW1 lies closest to the horizontal axis and innerW8 closest to
        // the vertical one.
        float innerW5=adj11_3pt75*0.63439f,innerW6=adj11_3pt75*0.4714f,innerW7=adj11_3pt75*0.29028f,innerW8=adj11_3pt75*0.09802f;
        float innerH1=0.99518f*adj22pt5_3pt75,innerH2=0.95694f*adj22pt5_3pt75,innerH3=0.88192f*adj22pt5_3pt75,innerH4=0.77301f*adj22pt5_3pt75;
        float innerH5=0.63439f*adj22pt5_3pt75,innerH6=0.4714f*adj22pt5_3pt75,innerH7=0.29028f*adj22pt5_3pt75,innerH8=0.09802f*adj22pt5_3pt75;

        float ix_8=halfWidth-innerW1,ix_7=halfWidth-innerW2,ix_6=halfWidth-innerW3,ix_5=halfWidth-innerW4;
        float ix_4=halfWidth-innerW5,ix_3=halfWidth-innerW6,ix_2=halfWidth-innerW7,ix_1=halfWidth-innerW8;
        float ix1=halfWidth+innerW8,ix2=halfWidth+innerW7,ix3=halfWidth+innerW6,ix4=halfWidth+innerW5;
        float ix5=halfWidth+innerW4,ix6=halfWidth+innerW3,ix7=halfWidth+innerW2,ix8=halfWidth+innerW1;
        float iy_8=halfHeight-innerH1,iy_7=halfHeight-innerH2,iy_6=halfHeight-innerH3,iy_5=halfHeight-innerH4;
        float iy_4=halfHeight-innerH5,iy_3=halfHeight-innerH6,iy_2=halfHeight-innerH7,iy_1=halfHeight-innerH8;
        float iy1=halfHeight+innerH8,iy2=halfHeight+innerH7,iy3=halfHeight+innerH6,iy4=halfHeight+innerH5;
        float iy5=halfHeight+innerH4,iy6=halfHeight+innerH3,iy7=halfHeight+innerH2,iy8=halfHeight+innerH1;

        // This is the top of the inner ellipse. The centre connector sits there, at the adjustment
        // handle position.
        float adjY=halfHeight-adj22pt5_3pt75;
        float midY=top+halfHeight;

        // The outline starts at the left-most tip and runs clockwise through the top, right and
        // bottom. Each outer tip is followed by an inner point, so the order of these calls fixes
        // the star's shape.
        path.moveTo(left,midY);
        path.lineTo(left+ix_8, top+iy_1);
        path.lineTo(left+x_7, top+y_1);
        path.lineTo(left+ix_7, top+iy_2);
        path.lineTo(left+x_6, top+y_2);
        path.lineTo(left+ix_6, top+iy_3);
        path.lineTo(left+x_5, top+y_3);
        path.lineTo(left+ix_5, top+iy_4);
        path.lineTo(left+x_4, top+y_4);
        path.lineTo(left+ix_4, top+iy_5);
        path.lineTo(left+x_3, top+y_5);
        path.lineTo(left+ix_3, top+iy_6);
        path.lineTo(left+x_2, top+y_6);
        path.lineTo(left+ix_2, top+iy_7);
        path.lineTo(left+x_1, top+y_7);
        path.lineTo(left+ix_1, top+iy_8);
        path.lineTo(left+halfWidth, top);
        path.lineTo(left+ix1, top+iy_8);
        path.lineTo(left+x1, top+y_7);
        path.lineTo(left+ix2, top+iy_7);
        path.lineTo(left+x2, top+y_6);
        path.lineTo(left+ix3, top+iy_6);
        path.lineTo(left+x3, top+y_5);
        path.lineTo(left+ix4, top+iy_5);
        path.lineTo(left+x4, top+y_4);
        path.lineTo(left+ix5, top+iy_4);
        path.lineTo(left+x5, top+y_3);
        path.lineTo(left+ix6, top+iy_3);
        path.lineTo(left+x6, top+y_2);
        path.lineTo(left+ix7, top+iy_2);
        path.lineTo(left+x7, top+y_1);
        path.lineTo(left+ix8, top+iy_1);
        // This reaches the right-most tip and returns the y used for the next inner point. The two
        // closing points reuse that same y, so it must be computed before the bottom half is
        // drawn.
        float rightY = PathLineHelper.lineToAndAdd(left, width, path, midY, top, iy1);
        path.lineTo(left+ix8, rightY);
        path.lineTo(left+x7, top+y1);
        path.lineTo(left+ix7, top+iy2);
        path.lineTo(left+x6, top+y2);
        path.lineTo(left+ix6, top+iy3);
        path.lineTo(left+x5, top+y3);
        path.lineTo(left+ix5, top+iy4);
        path.lineTo(left+x4, top+y4);
        path.lineTo(left+ix4, top+iy5);
        path.lineTo(left+x3, top+y5);
        path.lineTo(left+ix3, top+iy6);
        path.lineTo(left+x2, top+y6);
        path.lineTo(left+ix2, top+iy7);
        path.lineTo(left+x1, top+y7);
        path.lineTo(left+ix1, top+iy8);
        path.lineTo(left+halfWidth, top+height);
        path.lineTo(left+ix_1, top+iy8);
        path.lineTo(left+x_1, top+y7);
        path.lineTo(left+ix_2, top+iy7);
        path.lineTo(left+x_2, top+y6);
        path.lineTo(left+ix_3, top+iy6);
        path.lineTo(left+x_3, top+y5);
        path.lineTo(left+ix_4, top+iy5);
        path.lineTo(left+x_4, top+y4);
        path.lineTo(left+ix_5, top+iy4);
        path.lineTo(left+x_5, top+y3);
        path.lineTo(left+ix_6, top+iy3);
        path.lineTo(left+x_6, top+y2);
        path.lineTo(left+ix_7, top+iy2);
        PathCloser.lineToTwiceAndClose(path, left+x_7, top+y1, left+ix_8, rightY);

        // The path becomes the single fill path. The returned list is where the handle points are
        // gathered.
        ArrayList<PointF> connectorPoints = PathListHelper.addAndNewList(fillPaths, path);
        PointF center = new PointF();
        center.x = left+halfWidth;
        center.y = top+adjY;
        connectorPoints.add(center);

        // The text box is the rectangle inscribed in the inner ellipse at 45 degrees. With a 75 x
        // 37.5 inner radius it is about 106 x 53, centred in the box.
        double textAngle = (float) Math.toRadians(45.0);
        float textHalfWidth = (float) (Math.cos(textAngle) * adj11_3pt75);
        float textHalfHeight = (float) (Math.sin(textAngle) * adj22pt5_3pt75);
        RectF helper = new RectF(halfWidth-textHalfWidth, halfHeight-textHalfHeight, halfWidth+textHalfWidth, halfHeight+textHalfHeight);
        return HandlePathInfoFactory.create(fillPaths, fillPaths,helper,connectorPoints,getRectConnectorPoints(width, height, left, top));
    }





    /**
     * Builds tick marks only; the path has no fill area. When adjs is given, adjs.get(0) and
     * adjs.get(1) are the start and end angles in radians, so at least two values are needed, and
     * ticks follow an ellipse. When adjs is empty, a straight vertical scale is drawn instead.
     */
    private static PathInfo timer_scale(float left, float top, float width, float height, ArrayList<Float> adjs, int type){

        ArrayList<Path> fillPaths = new ArrayList<>();

        Path path = new Path();


        if(adjs.size()!=0)
        {
            float halfWidth=0.5f*width;
            float halfHeight=0.5f*height;
            // A minor tick runs from the rim inward to 90 percent of the radius. A major tick runs
            // to 80 percent, so it is twice as long.
            float r2outer=0.9f*halfWidth;
            float r2Minor=.9f*halfHeight;
            float r2major=0.8f*halfWidth;
            float r1major=0.8f*halfHeight;

            float angleFrom=adjs.get(0);
            double angleFromInDegrees=Math.toDegrees(angleFrom);
            // Both angles are floored to whole degrees so that the modulo-30 test can match
            // exactly. Stepping 6 degrees from a start that is not a multiple of 6 may never hit a
            // multiple of 30, so then no major ticks appear.
            angleFromInDegrees=Math.floor(angleFromInDegrees);
            float angleTo=adjs.get(1);

            double angleToInDegrees=Math.toDegrees(angleTo);
            angleToInDegrees=Math.floor(angleToInDegrees);

            // a tick every 6 degrees, a longer one every 30 degrees
            while (angleFromInDegrees<=angleToInDegrees)
            {
                float angleInRadians= (float) Math.toRadians(angleFromInDegrees);
                float [] arr1 = getEllipseCoordinates(angleInRadians, 0, halfWidth, halfHeight, halfWidth, halfHeight);
                float[] arr2;
                if(angleFromInDegrees%30==0)
                {
                    arr2 = getEllipseCoordinates(angleInRadians, 0, r2major, r1major, halfWidth, halfHeight);
                }
                else
                {
                    arr2 = getEllipseCoordinates(angleInRadians, 0, r2outer, r2Minor, halfWidth, halfHeight);
                }

                path.moveTo(arr1[0],arr1[1]);
                path.lineTo(arr2[0],arr2[1]);
                angleFromInDegrees+=6 ;
            }
        }
        else
        {
            // The fallback scale has 21 lines, from 0 to 100 in steps of 5. Lines at multiples of
            // 10 span the full width; the others span three quarters. Unlike the elliptic branch,
            // these ignore left and top, as do the connectors and text box below.
            float angle=0;

            while (angle<=100)
            {
                float y = angle / 100 * height;

                float x1=0,x2=0,y1=y,y2=y;
                if(angle%10==0)
                {
                    x2= width;
                }
                else
                {
                    x2=0.75f*width;
                }
               path.moveTo(x1,y1);
                path.lineTo(x2,y2);
                angle+=5 ;
            }

        }

        fillPaths.add(path);

        ArrayList<Float[]> connectionPoints = getRectConnectorPoints(width,height, 0, 0);
        return PathInfoFactory.create(fillPaths, fillPaths,new RectF(0, 0, width, height), connectionPoints);
    }

    /**
     * Converts a quadratic curve (start, control, end) into the two control points of the matching cubic curve.
     */
    private static float[] toCubicControlPoints(float startX, float startY, float controlX, float controlY, float endX, float endY) {

        // Degree elevation: each cubic control point is one third of its end point plus two thirds
        // of the quadratic control point. For example, start (0,0), control (3,3) and end (6,0)
        // give (2,2) and (4,2).
        float twoThirdsControlX = controlX * 0.6666667f;
        float c0x = startX * 0.3333333f + twoThirdsControlX;
        float twoThirdsControlY = controlY * 0.6666667f;
        float c0y = startY * 0.3333333f + twoThirdsControlY;
        float c1x = endX * 0.3333333f + twoThirdsControlX;
        float c1y = endY * 0.3333333f + twoThirdsControlY;

        return new float[]{c0x, c0y, c1x, c1y};
    }

    /**
     * The fill is a vertical band from 20 to 80 percent of the width, with a notch cut up into the
     * bottom edge. That notch reaches to 80 percent of the height at the centre. Coordinates are
     * relative to the box, but the connectors are offset by left and top.
     */
    private static PathInfo top_banner(float left, float top, float width, float height, ArrayList<Float> adjs, int type) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        ArrayList<Path> strokePaths = new ArrayList<>();
        RectF textBox ;


        float neckHeight = 0.8f;
        float neckWidth = 0.2f;

        float scaledHeight = height * neckHeight;
        float scaledWidth = width * neckWidth;

        // The stroke bar's thickness is 5 percent of the shorter side. The text box starts below
        // it.
        float strokeWidth = Math.min(width, height) * 0.05f;

        Path fillPath = LinePathBuilder.startLine(scaledWidth, 0.0f, scaledWidth, height);
        fillPath.lineTo(width * 0.5f, scaledHeight);
        fillPath.lineTo(width - scaledWidth, height);
        fillPath.lineTo(width - scaledWidth, 0.0f);
        fillPath.close();
        Path strokePath = StrokePathStarter.addAndStart(fillPaths, fillPath, 0.0f, strokeWidth);
        strokePath.lineTo(width, strokeWidth);

        strokePaths.add(strokePath);
        textBox = new RectF(scaledWidth, strokeWidth, width - scaledWidth, scaledHeight);
        ArrayList<Float[]> conn= getRectConnectorPoints(width, height, left, top);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setTextBox(textBox);
        pathInfo.setConnectors(conn);


        return pathInfo;
    }


    /**
     * Builds a trapezoid whose top edge is inset by topInset on each side and whose bottom spans
     * the full width. adjs holds Float values and is read unchecked, so any other element type
     * fails at the cast.
     */
    private static PathInfo trapezoid(float left, float top, float width, float height, ArrayList adjs, int type) {

        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();

        Float[] firstEllipseInfo = new Float[3];
        Float[] secondEllipseInfo = new Float[3];

        float adj1 = (Float) adjs.get(0);
        float topInset=getCoordinates(adj1, width, height, 0.5f, 'x');
        float currentX,currentY;
        currentX=left+topInset;
        currentY=top;
        path.moveTo(currentX,currentY);

        // This returns the x of the top-right corner. The following line drops straight down from
        // that x to the bottom, so the two right corners share that x value.
        currentX=PathLineHelper.lineToAndAdd(left, width-topInset, path, top, left, width);
        currentY=top+height;
        path.lineTo(currentX,currentY);


        currentX=left;
        currentY=top+height;
        path.lineTo( currentX, currentY);

        path.close();

        ArrayList<PointF> connectorPoints = PathListHelper.addAndNewList(fillPaths, path);

        PointF center = new PointF();
        // The adjustment handle sits on the top-left corner of the top edge.
        center.x = left+topInset;
        center.y = top;
        connectorPoints.add(center);

        RectF helper = new RectF();
        float adj1_3p = 1.0f*width/3.0f;
        // dFactor rescales adj1 against half the width, so the text inset is a third of the width
        // times adj1 divided by 0.5. For example, adj1 0.25 on width 300 gives an inset of 50.
        float dFactor=(float) (adj1*width/(width*0.5));
        adj1_3p= adj1_3p*dFactor;
        float x = width * (0.5f);
        float y = height * (0.5f);
        float xRadius = topInset * (0.5f);
        helper.set(adj1_3p, adj1_3p, width-adj1_3p, height);

        // Each entry is x, y and an outward angle in degrees: top middle at 270, middle of the
        // left slope at 180, bottom middle at 90, and middle of the right slope at 0.
        ArrayList<Float[]> arcEllipsePoints = new ArrayList<Float[]>();
        firstEllipseInfo[0] = x;
        firstEllipseInfo[1] = 0f;
        firstEllipseInfo[2] = 270f;
        arcEllipsePoints.add(firstEllipseInfo);
        secondEllipseInfo[0] = xRadius;
        secondEllipseInfo[1] = y;
        secondEllipseInfo[2] = 180f;
        arcEllipsePoints.add(secondEllipseInfo);
        arcEllipsePoints.add(new Float[]{x, height, 90f});
        Float[] secondEllipseInfo1 = new Float[3];
        secondEllipseInfo1[0] = width-xRadius;
        secondEllipseInfo1[1] = y;
        secondEllipseInfo1[2] = 0f;
        arcEllipsePoints.add(secondEllipseInfo1);


        return HandlesRectPathInfoFactory.create(fillPaths, fillPaths, connectorPoints, helper, arcEllipsePoints);
    }

    /**
     * Builds a 12-point star: tips every 30 degrees on the bounding ellipse, with inner points at
     * 15, 45 and 75 degrees on a smaller ellipse. adj1 scales that inner ellipse by the full width
     * and height, and adjs needs at least one value.
     */
    private static PathInfo twelve_point_star(float left, float top, float width, float height, ArrayList<Float> adjs, int type){
        ArrayList<Path> fillPaths = new ArrayList<>();
        Path path = new Path();
        float adj1 = adjs.get(0);

        Float[] firstEllipseInfo = new Float[3];
        Float[] secondEllipseInfo = new Float[3];
        Float[] thirdEllipseInfo = new Float[3];
        Float[] fourthEllipseInfo = new Float[3];
        Float[] fifthEllipseInfo = new Float[3];
        Float[] sixthEllipseInfo = new Float[3];
        Float[] seventhEllipseInfo = new Float[3];
        Float[] eighthEllipseInfo = new Float[3];
        Float[] ninthEllipseInfo = new Float[3];
        Float[] tenthEllipseInfo = new Float[3];

        float halfWidth = (float) (0.5 * width);
        float halfHeight = (float) (0.5 * height);

        float angle30 = (float) Math.toRadians(30);
        float angle60 = (float) Math.toRadians(60);
        float halfWidth_cos_30 = (float) (Math.cos(angle30) * halfWidth);
        float halfHeight_sin_60 = (float) (Math.sin(angle60) * halfHeight);
        float x_cos_30 = halfWidth - halfWidth_cos_30;
        float y_sin_60_inv = halfHeight + halfHeight_sin_60;

        float adj11_h = adj1 * height;

        float threeQuarterWidth = (float) (0.75 * width);
        float x_cos_30_inv = halfWidth + halfWidth_cos_30;
        float angle15 = (float) Math.toRadians(15);
        float angle45 = (float) Math.toRadians(45);
        float y_sin_60 = halfHeight - halfHeight_sin_60;
        float angle75 = (float) Math.toRadians(75);
        float threeQuarterHeight = (float) (0.75 * height);

        double adjWidth = width * adj1;
        float adj_halfW_cos_15 = (float) (Math.cos(angle15) * adjWidth);
        float adj_halfW_cos_45 = (float) (Math.cos(angle45) * adjWidth);
        float adj_halfW_cos_75 = (float) (Math.cos(angle75) * adjWidth);

        float adj_halfH_sin_75 = (float) (Math.sin(angle75) * adj11_h);
        float adj_halfH_sin_45 = (float) (Math.sin(angle45) * adj11_h);
        float adj_halfH_sin_15 = (float) (Math.sin(angle15) * adj11_h);

        float adj_x_cos_45 = halfWidth - adj_halfW_cos_45;
        float adj_x_cos_75 = halfWidth - adj_halfW_cos_75;
        float adj_x_cos_45_inv= halfWidth + adj_halfW_cos_45;
        float adj_x_cos_15_inv=halfWidth + adj_halfW_cos_15;
        float adj_y_sin_75 = halfHeight - adj_halfH_sin_75;
        float adj_y_sin_45 = halfHeight - adj_halfH_sin_45;
        float adj_y_sin_15_inv = halfHeight + adj_halfH_sin_15;
        float adj_x_cos_75_inv = adj_halfW_cos_75 + halfWidth;
        float adj_y_sin_45_inv = halfHeight + adj_halfH_sin_45;
        float adj_y_sin_75_inv = halfHeight + adj_halfH_sin_75;
        float adj_y_h = halfHeight - adj11_h;
        float quarterHeight = (float) (0.25 * height);
        float quarterWidth = (float) (0.25 * width);

        float midY = top + halfHeight;
        float x1 = left + (halfWidth - adj_halfW_cos_15), y1 = top + (halfHeight - adj_halfH_sin_15);
        // Tips at 30 and 60 degrees use the exact quarter lines, since cos 60 is 0.5. For example,
        // x4 is one quarter of the width from the left.
        float x2 = left + x_cos_30, y2 = top + quarterHeight;
        float x3 = left + adj_x_cos_45, y3 = top + adj_y_sin_45;
        float x4 = left + quarterWidth, y4 = top + y_sin_60;
        float x5 = left + adj_x_cos_75, y5 = top + adj_y_sin_75;
        float x6 = left + halfWidth;
        float x7 = left + adj_x_cos_75_inv;
        float x8 = left + threeQuarterWidth;
        float x9 = left + adj_x_cos_45_inv;
        float x10 = left + x_cos_30_inv;
        float x11 = left + adj_x_cos_15_inv;

        path.moveTo(left, midY);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.lineTo(x5, y5);
        path.lineTo(x6, top);
        path.lineTo(x7, y5);
        path.lineTo(x8, y4);
        path.lineTo(x9, y3);
        path.lineTo(x10, y2);
        path.lineTo(x11, y1);
        // This reaches the right-most tip and returns the y reused for the inner point below it
        // and for the final closing point.
        float rightY = PathLineHelper.lineToAndAdd(left, width, path, midY, top, adj_y_sin_15_inv);
        path.lineTo(x11, rightY);
        float y6 = top + threeQuarterHeight;
        path.lineTo(x10, y6);
        float y7 = top + adj_y_sin_45_inv;
        path.lineTo(x9, y7);
        float y8 = top + y_sin_60_inv;
        path.lineTo(x8, y8);
        float y9 = top + adj_y_sin_75_inv;
        path.lineTo(x7, y9);
        path.lineTo(x6, top + height);
        path.lineTo(x5, y9);
        path.lineTo(x4, y8);
        path.lineTo(x3, y7);

        // This closes the outline through the last tip and the last inner point. Both reuse
        // rightY, so the star stays symmetric about its horizontal axis.
        PathCloser.lineToTwiceAndClose(path, x2, y6, x1, rightY);
        ArrayList<PointF> connectorPoints = PathListHelper.addAndNewList(fillPaths, path);

        PointF center = new PointF();
        center.x = x6;
        center.y = top + adj_y_h;
        connectorPoints.add(center);

        // The text box is the rectangle inscribed in the inner ellipse at the 45-degree inner
        // points, so it shrinks as adj1 shrinks.
        RectF helper = new RectF(adj_x_cos_45, adj_y_sin_45, adj_x_cos_45_inv, adj_y_sin_45_inv);

        // Each entry is x, y and an outward angle in degrees for a tip, relative to the box. They
        // run clockwise from the tip at 30 degrees above the right, with outward angles of 0 for
        // right-side tips, 90 for bottom, 180 for left and 270 for top.
        ArrayList<Float[]> arcEllipsePoints = new ArrayList<Float[]>();
        firstEllipseInfo[0] = x_cos_30_inv;
        firstEllipseInfo[1] = quarterHeight;
        firstEllipseInfo[2] = 0f;
        arcEllipsePoints.add(firstEllipseInfo);
        arcEllipsePoints.add(new Float[]{width, halfHeight, 0f});
        secondEllipseInfo[0] = x_cos_30_inv;
        secondEllipseInfo[1] = threeQuarterHeight;
        secondEllipseInfo[2] = 0f;
        arcEllipsePoints.add(secondEllipseInfo);
        thirdEllipseInfo[0] = threeQuarterWidth;
        thirdEllipseInfo[1] = y_sin_60_inv;
        thirdEllipseInfo[2] = 90f;
        arcEllipsePoints.add(thirdEllipseInfo);
        fourthEllipseInfo[0] = halfWidth;
        fourthEllipseInfo[1] = height;
        fourthEllipseInfo[2] = 90f;
        arcEllipsePoints.add(fourthEllipseInfo);
        fifthEllipseInfo[0] = quarterWidth;
        fifthEllipseInfo[1] = y_sin_60_inv;
        fifthEllipseInfo[2] = 90f;
        arcEllipsePoints.add(fifthEllipseInfo);
        sixthEllipseInfo[0] = x_cos_30;
        sixthEllipseInfo[1] = threeQuarterHeight;
        sixthEllipseInfo[2] = 180f;
        arcEllipsePoints.add(sixthEllipseInfo);
        arcEllipsePoints.add(new Float[]{0f, halfHeight, 180f});
        seventhEllipseInfo[0] = x_cos_30;
        seventhEllipseInfo[1] = quarterHeight;
        seventhEllipseInfo[2] = 180f;
        arcEllipsePoints.add(seventhEllipseInfo);
        eighthEllipseInfo[0] = quarterWidth;
        eighthEllipseInfo[1] = y_sin_60;
        eighthEllipseInfo[2] = 270f;
        arcEllipsePoints.add(eighthEllipseInfo);
        ninthEllipseInfo[0] = halfWidth;
        ninthEllipseInfo[1] = 0f;
        ninthEllipseInfo[2] = 270f;
        arcEllipsePoints.add(ninthEllipseInfo);
        tenthEllipseInfo[0] = threeQuarterWidth;
        tenthEllipseInfo[1] = y_sin_60;
        tenthEllipseInfo[2] = 270f;
        arcEllipsePoints.add(tenthEllipseInfo);

        return HandlePathInfoFactory.create(fillPaths, fillPaths,helper,connectorPoints,arcEllipsePoints);

    }

}
