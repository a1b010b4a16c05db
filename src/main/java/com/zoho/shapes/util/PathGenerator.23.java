package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.editor.bboxView.bboxShapeView.ShapePathMath;
import com.zoho.shapes.view.data.PathInfo;

import pathhelpers.PathCloser;

import java.util.ArrayList;

import org.json.JSONException;

public class PathGenerator {
    /**
     * Builds a rounded-rectangle callout whose pointer tip sits at the centre plus adjs[0]*width
     * and adjs[1]*height. adjs must hold at least two entries; line_path_value is not read here.
     */
    private static PathInfo rounded_rectangular_callout(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> strokes = new ArrayList<>();
        Path path;
        float adj1 = adjs.get(0) * width;
        float adj2 = adjs.get(1) * height;

        float p5PointX = (float) (width * 0.5) + adj1;
        float p5PointY = (float) (height * 0.5) + adj2;
        float p4PointX = 0;
        if (width != 0) {
            p4PointX = adj1 * height / width;
        }
        // Compares the tip's vertical offset with its horizontal offset scaled to the box's
        // aspect. The sign of this value picks whether the pointer leaves from a top/bottom edge
        // or a left/right edge.
        float selectPoints = Math.abs(adj2) - Math.abs(p4PointX);


        // Pointer base spans twelfths of the side: from 7/12 to 10/12 when adj1 is positive, else
        // 2/12 to 5/12, so the base moves toward the tip's side. For width 120 and adj1 < 0 this
        // gives x4 = 20 and x5 = 50.
        float x4 = ifElse(adj1, 7, 2) * width / 12;
        float x5 = ifElse(adj1, 10, 5) * width / 12;

        float y4 = ifElse(adj2, 7, 2) * height / 12;
        float y5 = height * ifElse(adj2, 10, 5) / 12;

        // Each edge point s0..s3 equals the plain edge point unless this edge is the one facing
        // the tip, in which case it becomes the tip itself. Only one of the four edges gets the
        // spike.
        float s0x = ifElse(selectPoints, 0, ifElse(adj1, 0, p5PointX));
        float s0y = ifElse(selectPoints, y4, ifElse(adj1, y4, p5PointY));

        float s1x = ifElse(selectPoints, ifElse(adj2, x4, p5PointX), x4);
        float s1y = ifElse(selectPoints, ifElse(adj2, 0, p5PointY), 0);

        float s2x = ifElse(selectPoints, width, ifElse(adj1, p5PointX, width));
        float s2y = ifElse(selectPoints, y4, ifElse(adj1, p5PointY, y4));

        float s3x = ifElse(selectPoints, ifElse(adj2, p5PointX, x4), x4);
        float s3y = ifElse(selectPoints, ifElse(adj2, p5PointY, height), height);


        // Corner radius comes from the 0.1667 ratio of the box size; leftc and topc are where the
        // straight top and right edges end before the corners.
        float Bravais = getCoordinates(0.1667f, width, height);
        float leftc = width - Bravais;
        float topc = height - Bravais;
        path = new Path();
        path.moveTo(x, y + Bravais);
        // The corners are drawn in the fixed order top-left, top-right, bottom-right, bottom-left,
        // with each side's pointer points between them. Reordering would cross the outline.
        try {
            Boolean stroke = false;
            Boolean fill = false;
            path = drawEllipseCurve(PathUtil.getXCurve(x, y + Bravais, x + Bravais, y, stroke, fill), path);
            path.lineTo(x + x4, y);
            path.lineTo(x + s1x, y + s1y);
            path.lineTo(x + x5, y);
            path.lineTo(x + leftc, y);
            path = drawEllipseCurve(PathUtil.getXCurve(x + leftc, y, x + width, y + Bravais, stroke, stroke), path);
            path.lineTo(x + width, y + y4);
            path.lineTo(x + s2x, y + s2y);
            path.lineTo(x + width, y + y5);
            path.lineTo(x + width, y + topc);
            path = drawEllipseCurve(PathUtil.getXCurve(x + width, y + topc, x + leftc, y + height, stroke, stroke), path);
            path.lineTo(x + x5, y + height);
            path.lineTo(x + s3x, y + s3y);
            path.lineTo(x + x4, y + height);
            path.lineTo(x + Bravais, y + height);
            path = drawEllipseCurve(PathUtil.getXCurve(x + Bravais, y + height, x, y + topc, stroke, stroke), path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // each helper call draws one segment and returns a coordinate of the next point
        float s0PointX = ShapePathMath.lineToAndSum(y, y5, path, x, x, s0x);
        float y4PointY = ShapePathMath.lineToAndSum(y, s0y, path, s0PointX, y, y4);
        path.lineTo(x, y4PointY);
        path.close();

        strokes.add(path);
        ArrayList<PointF> adjPoints = new ArrayList<>();

        PointF adjPoint1 = new PointF();
        adjPoint1.x = x + p5PointX;
        adjPoint1.y = y + p5PointY;
        adjPoints.add(adjPoint1);

        // Insets the text box by 0.293 of the corner radius so text clears the rounded corners.
        // For a radius of 20 the inset is 5.86.
        float textBoxInset = (float) (Bravais * 0.293);
        RectF textBox = new RectF(textBoxInset, textBoxInset, width - textBoxInset, height - textBoxInset);

        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, x, y);
        // Adds the pointer tip as an extra connector at 90 degrees after the standard rectangle
        // connectors.
        Float[] pc = {p5PointX, p5PointY, 90f};
        connectors.add(pc);

        return PathInfoBuilder.createPathInfoWithHandles(strokes, strokes, textBox, adjPoints, connectors);

    }

    /**
     * Builds a full-box ellipse arc with a tail running to the bottom-right corner. adjs and
     * line_path_value are not read.
     */
    private static PathInfo sequential_access_storage(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {

        ArrayList<Path> strokesPath = new ArrayList<>();
        Path path = new Path();
        float height1 = (float) (0.5 * height);
        RectF arc = new RectF(x, y, x + width, y + height);
        // Sweeps 315 degrees clockwise from the bottom (90 degrees), so the arc ends 45 degrees
        // below the right-hand side. The lines that follow run from there to the box's right edge
        // and down to the corner.
        path.arcTo(arc, 90, 315);
        // This value reduces to x + width*cos45, and nothing reads it; only lineY is used.
        float lineX = (float) (width * Math.cos(Math.toRadians(45)) - width * 0.5) + x + width * 0.5f;
        // lineY is where the 45-degree point sits on the ellipse. For height 100 it is 50 +
        // 0.7071*50 ≈ 85.4.
        float lineY = (float) (Math.sin(Math.toRadians(45)) * height1) + height1;
        path.lineTo(x + width, lineY + y);
        path.lineTo(x + width, y + height);
        path.close();
        strokesPath.add(path);


        ArrayList<Float[]> connectors = getRectConnectorPoints(width, height, x, y);

        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(strokesPath);
        pathInfo.setStrokePaths(strokesPath);
        RectF textBox = getTextBox((float) (0.5 * width), height1);
        pathInfo.setTextBox(textBox);
        pathInfo.setConnectors(connectors);

        return pathInfo;
    }

    /**
     * Builds a seven-point star. The outer tips sit on the box ellipse at multiples of 360/7
     * degrees starting from the top; the inner points sit on an ellipse scaled by adjs[0].
     */
    private static PathInfo seven_point_star(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();

        float adj1 = adjs.get(0);

        Float[] p1 = new Float[3];
        Float[] p2 = new Float[3];
        Float[] p3 = new Float[3];
        Float[] p4 = new Float[3];
        Float[] p5 = new Float[3];
        Float[] p6 = new Float[3];
        Float[] p7 = new Float[3];


        float G2 = (float) (width * 0.5);
        float G3 = (float) (height * 0.5);

        // These factors are sines and cosines of multiples of 360/7 degrees; G4..G6 and H10..H12
        // place the outer tips.
        float G4 = G2 * 0.97493f;
        float G5 = G2 * 0.78183f;
        float G6 = G2 * 0.43388f;

        float H10 = G3 * 0.62349f;
        float H11 = G3 * 0.22252f;
        float H12 = G3 * 0.90097f;

        float xB = G2 - G4;
        float xC = G2 - G5;
        float xD = G2 - G6;

        float xF = G2 + G6;
        float xG = G2 + G5;
        float xH = G2 + G4;

        float y1 = G3 - H10;
        float y2 = G3 + H11;
        float y4 = G3 + H12;

        float adjWidth = width * adj1;
        float adjHeight = height * adj1;

        // The inner vertices use the same factors, scaled by adj1 times the size instead of half
        // the size. adj1 near 0.5 therefore puts them close to the outer ring.
        float G20 = adjWidth * 0.97493f;
        float G21 = 0.78183f * adjWidth;
        float G22 = adjWidth * 0.43388f;

        float Apt0x = G2 - G21;
        float Apt1x = G2 - G22;
        float Apt2x = G20 + G2;
        float Apt3x = G2 - G20;
        float Apt4x = G22 + G2;
        float Apt6x = G21 + G2;

        float Apt0y = G3 - 0.90097f * adjHeight;
        float Apt1y = G3 - 0.22252f * adjHeight;
        float Apt2y = G3 - adjHeight;
        float Apt5y = G3 + adjHeight;
        float Apt6y = 0.62349f * adjHeight + G3;

        // Vertices alternate outer tip, inner point and go around from the lower-left tip. They
        // must stay alternating or the edges cross.
        float apexX = x + G2;
        path.moveTo(x + xB, y + y2);
        path.lineTo(x + Apt3x, y + Apt1y);
        path.lineTo(x + xC, y + y1);
        path.lineTo(x + Apt1x, y + Apt0y);
        path.lineTo(apexX, y);
        // each helper call draws one segment and returns a coordinate of the next point
        path.lineTo(PathSegmentHelper.lineToAndSum(x, Apt4x, path, y + Apt0y, x, xG), y + y1);
        path.lineTo(PathSegmentHelper.lineToAndSum(x, Apt2x, path, y + Apt1y, x, xH), y + y2);
        path.lineTo(x + Apt6x, y + Apt6y);
        path.lineTo(x + xF, y + y4);
        path.lineTo(ShapePathMath.lineToAndSum(y, Apt5y, path, apexX, x, xD), y + y4);
        path.lineTo(x + Apt0x, y + Apt6y);
        path.close();

        ArrayList<PointF> adjPoints = PathListAppender.addPathToList(fillPath, path);

        PointF p11 = new PointF();
        p11.x = apexX;
        p11.y = y + Apt2y;
        adjPoints.add(p11);


        // The text box spans inner vertices 0 and 6, so it shrinks and grows with adj1.
        RectF textBox = new RectF(Apt0x, Apt0y, Apt6x, Apt6y);

        // Connectors sit on the outer tips. The third value is the outward direction in degrees: 0
        // is right, 90 down, 180 left, 270 up.
        p1[0] = xG;
        p1[1] = y1;
        p1[2] = 0f;

        p2[0] = xH;
        p2[1] = y2;
        p2[2] = 0f;

        p3[0] = xF;
        p3[1] = y4;
        p3[2] = 90f;

        p4[0] = xD;
        p4[1] = y4;
        p4[2] = 90f;

        p5[0] = xB;
        p5[1] = y2;
        p5[2] = 180f;

        p6[0] = xC;
        p6[1] = y1;
        p6[2] = 180f;

        p7[0] = G2;
        p7[1] = 0f;
        p7[2] = 270f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(p1);
        connectors.add(p2);
        connectors.add(p3);
        connectors.add(p4);
        connectors.add(p5);
        connectors.add(p6);
        connectors.add(p7);

        return PathInfoBuilder.createPathInfoWithHandles(fillPath, fillPath, textBox, adjPoints, connectors);

    }

    /**
     * Builds a six-point star with tips at the top and bottom. The inner hexagon has radius adj1
     * times the size.
     */
    private static PathInfo six_point_star(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();

        float adj1 = adjs.get(0);

        Float[] p1 = new Float[3];
        Float[] p2 = new Float[3];
        Float[] p3 = new Float[3];
        Float[] p4 = new Float[3];
        Float[] p5 = new Float[3];
        Float[] p6 = new Float[3];


        float G2 = (float) (width * 0.5);
        float G3 = (float) (height * 0.5);

        float G5 = (float) (height * 0.25);
        // Half-width times cos30 places the four side tips. With the tips at a quarter and three
        // quarters of the height, all six lie on the box ellipse.
        float G6 = (float) (Math.cos((float) Math.toRadians(30)) * G2);

        float xC = G2 - G6;
        float xD = G6 + G2;

        float yD = G3 + G5;

        float G10 = (float) (width * adj1);
        float G11 = (float) (adj1 * height);

        float G12 = (float) (G10 * 0.5);
        // sin60 times the inner radius gives the vertical offset of the four slanted inner
        // vertices; the other two lie on the centre line at ±G10.
        float Fth2 = (float) (Math.sin((float) Math.toRadians(60)) * G11);

        float xB = G2 - G10;
        float Bth2x = G10 + G2;
        float Fth2E3y = G3 + Fth2;
        float Fth2E3y_1 = G3 - Fth2;

        float G11_1 = G3 - G11;

        float Gth3x = (G2 - G12);
        float Gth4x = G12 + G2;

        path.moveTo(x + xC, y + G5);
        path.lineTo(x + Gth3x, y + Fth2E3y_1);
        path.lineTo(x + G2, y);
        path.lineTo(x + Gth4x, y + Fth2E3y_1);
        path.lineTo(x + xD, y + G5);
        path.lineTo(x + Bth2x, y + G3);
        path.lineTo(x + xD, y + yD);
        path.lineTo(x + Gth4x, y + Fth2E3y);
        path.lineTo(x + G2, y + height);
        path.lineTo(x + Gth3x, y + Fth2E3y);
        path.lineTo(x + xC, y + yD);
        path.lineTo(x + xB, y + G3);

        path.close();

        fillPath.add(path);

        ArrayList<PointF> adjPoints = new ArrayList<>();

        PointF p11 = new PointF();
        p11.x = x + G2;
        p11.y = y + G11_1;
        adjPoints.add(p11);
        // The text box covers the inner hexagon's bounds and is relative to the box, not offset by
        // x and y.
        RectF textBox = new RectF(xB, Fth2E3y_1, Bth2x, Fth2E3y);

        p1[0] = xD;
        p1[1] = G5;
        p1[2] = 0f;

        p2[0] = xD;
        p2[1] = yD;
        p2[2] = 0f;


        p3[0] = G2;
        p3[1] = height;
        p3[2] = 90f;

        p4[0] = xC;
        p4[1] = yD;
        p4[2] = 180f;

        p5[0] = xC;
        p5[1] = G5;
        p5[2] = 180f;

        p6[0] = G2;
        p6[1] = 0f;
        p6[2] = 270f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(p1);
        connectors.add(p2);
        connectors.add(p3);
        connectors.add(p4);
        connectors.add(p5);
        connectors.add(p6);


        return PathInfoBuilder.createPathInfoWithHandles(fillPath, fillPath, textBox, adjPoints, connectors);
    }


    /**
     * Builds a sixteen-point star. The outer tips sit every 22.5 degrees on the box ellipse; the
     * inner points are offset by 11.25 degrees on an ellipse scaled by adjs[0].
     */
    private static PathInfo sixteen_point_star(float x, float y, float width, float height, ArrayList<Float> adjs, int line_path_value) {
        ArrayList<Path> fillPath = new ArrayList<>();
        Path path = new Path();

        float adj1 = adjs.get(0);

        Float[] p1 = new Float[3];
        Float[] p2 = new Float[3];
        Float[] p3 = new Float[3];
        Float[] p4 = new Float[3];
        Float[] p5 = new Float[3];
        Float[] p6 = new Float[3];
        Float[] p7 = new Float[3];
        Float[] p8 = new Float[3];
        Float[] p9 = new Float[3];
        Float[] p10 = new Float[3];
        Float[] p11 = new Float[3];
        Float[] p12 = new Float[3];
        Float[] p13 = new Float[3];
        Float[] p14 = new Float[3];
        Float[] p15 = new Float[3];
        Float[] p16 = new Float[3];

        float G2 = (float) (width * 0.5);
        float G3 = (float) (height * 0.5);

        // 0.92388, 0.70711 and 0.38268 are cos of 22.5, 45 and 67.5 degrees, placing outer tips.
        // For width 200 the values are G4 = 92.4, G5 = 70.7 and G6 = 38.3.
        float G4 = G2 * 0.92388f;
        float G5 = G2 * 0.70711f;
        float G6 = G2 * 0.38268f;
        float G7 = 0.92388f * G3;
        float G8 = 0.70711f * G3;
        float G9 = 0.38268f * G3;

        float G10 = G2 - G4;
        float G11 = G2 - G5;
        float G12 = G2 - G6;
        float G13 = G6 + G2;
        float G14 = G5 + G2;
        float G15 = G4 + G2;

        float G16 = G3 - G7;
        float G17 = G3 - G8;
        float G18 = G3 - G9;
        float G19 = G9 + G3;
        float G20 = G8 + G3;
        float G21 = G3 + G7;

        float W = width * adj1;
        float h = adj1 * height;

        // 0.98079, 0.83147, 0.55557 and 0.19509 are cos of 11.25, 33.75, 56.25 and 78.75 degrees,
        // placing the inner points between the tips.
        float C0x = W * 0.98079f;
        float C0y = 0.98079f * h;

        float C1x = W * 0.83147f;
        float C1y = 0.83147f * h;

        float C2x = W * 0.55557f;
        float C2y = 0.55557f * h;

        float C3x = W * 0.19509f;
        float C3y = 0.19509f * h;

        float D0x = G2 + C0x;
        float D0y = G3 - C0y;

        float D1x = G2 + C1x;
        float D1y = G3 - C1y;

        float D2x = G2 + C2x;
        float D2y = G3 - C2y;

        float D3x = G2 + C3x;
        float D3y = G3 - C3y;

        float D4x = G2 - C3x;

        float D5x = G2 - C2x;

        float D6x = G2 - C1x;
        float D7x = G2 - C0x;

        float D8y = G3 + C0y;

        float D9y = G3 + C1y;

        float D10y = G3 + C2y;

        float D11y = G3 + C3y;

        // The drag handle sits straight above the centre at the inner radius, so moving it changes
        // adj1.
        float adjPointY = G3 - h;

        float midY = y + G3;
        // The outline starts at the left tip and runs clockwise across the top, then back along
        // the bottom, alternating inner and outer points.
        path.moveTo(x, midY);
        path.lineTo(x + D7x, y + D3y);
        path.lineTo(x + G10, y + G18);
        path.lineTo(x + D6x, y + D2y);
        path.lineTo(x + G11, y + G17);
        path.lineTo(x + D5x, y + D1y);
        path.lineTo(x + G12, y + G16);
        path.lineTo(x + D4x, y + D0y);
        path.lineTo(x + G2, y);
        path.lineTo(x + D3x, y + D0y);
        path.lineTo(x + G13, y + G16);
        path.lineTo(x + D2x, y + D1y);
        path.lineTo(x + G14, y + G17);
        path.lineTo(x + D1x, y + D2y);
        path.lineTo(x + G15, y + G18);
        path.lineTo(x + D0x, y + D3y);
        // draws the right tip and returns the y of the following point
        float lowerRightY = PathSegmentHelper.lineToAndSum(x, width, path, midY, y, D11y);
        path.lineTo(x + D0x, lowerRightY);
        path.lineTo(x + G15, y + G19);
        path.lineTo(x + D1x, y + D10y);
        path.lineTo(x + G14, y + G20);
        path.lineTo(x + D2x, y + D9y);
        path.lineTo(x + G13, y + G21);
        path.lineTo(x + D3x, y + D8y);
        path.lineTo(x + G2, y + height);
        path.lineTo(x + D4x, y + D8y);
        path.lineTo(x + G12, y + G21);
        path.lineTo(x + D5x, y + D9y);
        path.lineTo(x + G11, y + G20);
        path.lineTo(x + D6x, y + D10y);
        // Adds the last two segments back toward the start and closes the outline; lowerRightY is
        // reused because the inner points mirror across the centre line.
        PathCloser.lineToTwiceAndClose(path, x + G10, y + G19, x + D7x, lowerRightY);

        ArrayList<PointF> adjPoints = PathListAppender.addPathToList(fillPath, path);
        PointF p30 = new PointF();
        p30.x = x + G2;
        p30.y = y + adjPointY;
        adjPoints.add(p30);

        double cos = Math.cos((float) Math.toRadians(45));

        float cosAdj = (float) (cos * W);

        double sin = Math.sin((float) Math.toRadians(45));
        float sinAdj = (float) (sin * h);

        // The text box is the square inscribed at 45 degrees in the inner ellipse, so it stays
        // inside the star for any adj1.
        RectF maxbox = new RectF(G2 - cosAdj, G3 - sinAdj, G2 + cosAdj, G3 + sinAdj);


        p1[0] = G14;
        p1[1] = G17;
        p1[2] = 0f;

        p2[0] = G15;
        p2[1] = G18;
        p2[2] = 0f;

        p3[0] = width;
        p3[1] = G3;
        p3[2] = 0f;

        p4[0] = G15;
        p4[1] = G19;
        p4[2] = 0f;

        p5[0] = G14;
        p5[1] = G20;
        p5[2] = 0f;

        p6[0] = G13;
        p6[1] = G21;
        p6[2] = 90f;

        p7[0] = G2;
        p7[1] = height;
        p7[2] = 90f;

        p8[0] = G12;
        p8[1] = G21;
        p8[2] = 90f;

        p9[0] = G11;
        p9[1] = G20;
        p9[2] = 180f;

        p10[0] = G10;
        p10[1] = G19;
        p10[2] = 180f;

        p11[0] = 0f;
        p11[1] = G3;
        p11[2] = 180f;

        p12[0] = G10;
        p12[1] = G18;
        p12[2] = 180f;

        p13[0] = G11;
        p13[1] = G17;
        p13[2] = 180f;

        p14[0] = G12;
        p14[1] = G16;
        p14[2] = 270f;

        p15[0] = G2;
        p15[1] = 0f;
        p15[2] = 270f;

        p16[0] = G13;
        p16[1] = G16;
        p16[2] = 270f;

        ArrayList<Float[]> connectors = new ArrayList<>();
        connectors.add(p1);
        connectors.add(p2);
        connectors.add(p3);
        connectors.add(p4);
        connectors.add(p5);
        connectors.add(p6);
        connectors.add(p7);
        connectors.add(p8);
        connectors.add(p9);
        connectors.add(p10);
        connectors.add(p11);
        connectors.add(p12);
        connectors.add(p13);
        connectors.add(p14);
        connectors.add(p15);
        connectors.add(p16);

        return PathInfoBuilder.createPathInfoWithHandles(fillPath, fillPath, maxbox, adjPoints, connectors);
    }
}
