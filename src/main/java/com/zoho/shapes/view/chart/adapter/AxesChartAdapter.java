/*
 * Lays out and draws a chart that has an x and a y axis, building every part as a shape object.
 * renderPlot insets the given frame and builds render data for both axes from the plot model. It
 * then shrinks the frame to leave room for axis labels and titles, and emits the grid lines, the
 * plot background, the subclass's plot area and finally the axis lines, ticks, labels and titles
 * through chartView. The two AxisData fields are the shared state: calculateAxesData fills them
 * and every later drawing step reads them, so renderPlot's call order must be kept. Positions come
 * from the frame edges and from getOriginPoint, which places the axis crossing inside the frame
 * from each axis's cross value and min/max range.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.ChartField.BarChartField;
import Show.Fields.ChartField.ChartType;
import Show.Fields.ChartField.LabelPos;
import Show.Fields.ChartField.TickMarkType;
import Show.Fields.FillField;
import Show.Fields.GeometryField;
import Show.Fields.GeometryField.PresetShapeGeometry;
import Show.Fields.StrokeField;

import com.zoho.chart.ChartAxisProtos.ChartAxis;
import com.zoho.chart.ChartAxisProtos.ChartAxis.AxisDetails.Scaling;
import com.zoho.chart.ChartLayoutProtos.ChartLayout.AxisLayoutData;
import com.zoho.chart.ChartStyleProtos.ChartStyle.StyleData;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.PlotAreaProtos.PlotArea.ChartDetails;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.ColorProtos.Color;
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PathObjectProtos.PathObject;
import com.zoho.shapes.PointProtos.Point;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeGeometryProtos.ShapeGeometry;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.TransformProtos.Transform;
import com.zoho.shapes.chart.SeriesLinesDataHolder;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.AxisData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartConstants.AxisType;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Base for charts drawn against an x and a y axis; subclasses supply the plotted contents through
 * renderPlotArea and may override the public hooks near the end that steer label placement and
 * value ranges.
 */
public abstract class AxesChartAdapter extends BaseChartAdapter {

    /**
     * Render data for the horizontal axis, set by calculateAxesData and then read by frame
     * reduction, grids, origin and axis drawing; it stays null until that call.
     */
    AxisData xAxisRenderData;
    /**
     * Render data for the vertical axis; for horizontal bar charts this comes from plot-area axis
     * 0 (see getYAxisIndex).
     */
    AxisData yAxisRenderData;

    /**
     * Adapter-owned list; getChartSeriesLines works on the list passed to it, not on this field.
     */
    List<SeriesLinesDataHolder> seriesLinesDataList = new ArrayList<>();

    public AxesChartAdapter(GraphicFrame graphicFrame) {
        super(graphicFrame);
    }

    /**
     * Builds both axes' render data and records their cross settings, then shrinks availableFrame
     * for labels and titles. The y axis is built before the x axis, and both must be non-null
     * before reduceFrameForAxes, which throws otherwise. When the plot area has no axes, nothing
     * is set and the frame is left as it was.
     */
    private void calculateAxesData(Frame availableFrame) {
        PlotArea plotArea = chartModel.getPlotArea();
        // The series of the chart at chartIndex supply the value range of each value axis.
        List<SeriesDetails> seriesDetailsList = ChartUtil.getSeriesDetailsList(plotArea.getChart(chartIndex));
        if (plotArea.getAxisCount() > 0) {
            // The indices swap for horizontal bar charts, so "x" here is always the axis drawn
            // horizontally on screen.
            ChartAxis xAxis = plotArea.getAxis(getXAxisIndex());
            ChartAxis yAxis = plotArea.getAxis(getYAxisIndex());
            AxisData yAR = getAxisRenderData(yAxis, seriesDetailsList, 1, isYLabelInCross());
            setYAxisRenderData(yAR);
            AxisData xAR = getAxisRenderData(xAxis, seriesDetailsList, 0, isXLabelInCross());
            setXAxisRenderData(xAR);
            // calculating x range for y axis
            if (getYAxisRenderData().getAxisDetails() != null && getYAxisRenderData().getAxisDetails().hasCross()) {
                ChartAxis.AxisDetails.Cross cross = getYAxisRenderData().getAxisDetails().getCross();
                ChartAxis.AxisDetails.Cross.CrossType crossType = cross.getType();
                getYAxisRenderData().setCrossType(crossType);
                if (ChartAxis.AxisDetails.Cross.CrossType.MANUAL.equals(crossType)) {
                    float xVal = cross.getValue();
                    getYAxisRenderData().setCrossAt(xVal);
                }
            }
            //calculating y range for x axis
            if (xAxisRenderData.getAxisDetails() != null && xAxisRenderData.getAxisDetails().hasCross()) {
                ChartAxis.AxisDetails.Cross cross = xAxisRenderData.getAxisDetails().getCross();
                ChartAxis.AxisDetails.Cross.CrossType crossType = cross.getType();
                if (ChartAxis.AxisDetails.Cross.CrossType.MANUAL.equals(crossType)) {
                    float yVal = cross.getValue();
                    xAxisRenderData.setCrossAt(yVal);
                }
                xAxisRenderData.setCrossType(crossType);
            }
            // Only reached when the plot area has axes; this adjusts availableFrame in place.
            reduceFrameForAxes(availableFrame);
        }
    }

    /**
     * Builds the path for one axis inside a box of length by thickness: a centre line plus
     * perpendicular major and minor tick strokes. axisType 0 is horizontal (the box is length wide
     * and thickness tall); any other value gives a vertical axis. Ticks are only added when the
     * axis orientation is MINMAX, which is also the default when no scaling orientation is set;
     * any other orientation yields just the bare line.
     */
    private CustomGeometry createCustomGeometry(AxisData axisData, @AxisType int axisType, float length, float thickness) {
        // create a custom geometry for the axis line and its tick marks
        CustomGeometry.Builder custombuilder = CustomGeometry.newBuilder();

        CustomGeometry.Path.Builder pathBuilder = CustomGeometry.Path.newBuilder();

        ChartAxis.AxisDetails axisDetail = axisData.getAxisDetails();

        // Horizontal axis: y runs 0..thickness across the box, and the axis line sits at its
        // middle.
        if (axisType == 0) {
            pathBuilder.setWidth(length);
            pathBuilder.setHeight(thickness);
            PathObject.Builder pathObjectBuilderM = PathObject.newBuilder();
            Point.Builder pointBuilder = Point.newBuilder();
            //M-0
            pointBuilder.setX(0);
            // Placing the line at thickness / 2 centres it in the box; renderAxes then offsets the
            // box top by half the thickness so this line lands on the origin.
            pointBuilder.setY(thickness / 2);
            pathObjectBuilderM.setM(pointBuilder);
            pathObjectBuilderM.setType(PathObject.PathType.M);
            pathBuilder.addPath(pathObjectBuilderM);
            //L-0
            PathObject.Builder pathObjectBuilderL = PathObject.newBuilder();
            Point.Builder pointBuilderL = Point.newBuilder();
            pointBuilderL.setX(length);
            pointBuilderL.setY(thickness / 2);
            pathObjectBuilderL.setL(pointBuilderL);
            pathObjectBuilderL.setType(PathObject.PathType.L);
            pathBuilder.addPath(pathObjectBuilderL);

            // The major value step, used below to derive the minor tick count.
            float xMaj = axisData.getMajor();
            TickMarkType majorType = axisDetail.getMajorTickMark();
            TickMarkType minorType = axisDetail.getMinorTickMark();
            float majorStartVal = 0.0f;
            float majorEndVal = 0.0f;
            // Major tick span across the box: CROSS covers the full thickness, IN the upper half
            // (toward smaller y), OUT the lower half. With thickness 20 these are 0..20, 0..10 and
            // 10..20. A tick type with no case here leaves both ends at 0, so the span is 0 and no
            // major ticks are drawn.
            switch (majorType) {
                case CROSS:
                    majorStartVal = 0f;
                    majorEndVal = thickness;
                    break;
                case IN:
                    majorStartVal = 0f;
                    majorEndVal = thickness / 2;
                    break;
                case OUT:
                    majorStartVal = thickness / 2;
                    majorEndVal = thickness;
                    break;
            }

            float minorStartVal = 0.0f;
            float minorEndVal = 0.0f;
            // Minor ticks are half as long as major ones. With thickness 20, CROSS is 5..15, IN
            // 5..10 and OUT 10..15; a type with no case gives a zero span and suppresses minor
            // ticks.
            switch (minorType) {
                case CROSS:
                    minorStartVal = thickness / 4;
                    minorEndVal = 3 * (thickness / 4);
                    break;
                case IN:
                    minorStartVal = thickness / 4;
                    minorEndVal = thickness / 2;
                    break;
                case OUT:
                    minorStartVal = thickness / 2;
                    minorEndVal = 3 * (thickness / 4);
                    break;
            }

            // A zero span means the tick type matched no case above; each span gates its tick
            // loop.
            float majValToRender = majorEndVal - majorStartVal;
            float minValToRender = minorEndVal - minorStartVal;
            Scaling.Orientation scaling = Scaling.Orientation.MINMAX;
            if (axisDetail.hasScaling() && axisDetail.getScaling().hasOrient()) {
                scaling = axisDetail.getScaling().getOrient();
            }
            if (scaling.equals(Scaling.Orientation.MINMAX)) {
                if (majValToRender > 0) {
                    //rendering major values
                    for (int i = 0; i < (axisData.getLabels().size() + (axisData.isLableInCross() ? 0 : 1)); i += axisData.getSkipTick()) {
                        float xi = i * length / (axisData.getLabels().size() - (axisData.isLableInCross() ? 1 : 0));
                        //M-1
                        PathObject.Builder pathObjectBuilderM2 = PathObject.newBuilder();
                        Point.Builder pointBuilder2 = Point.newBuilder();
                        pointBuilder2.setX(xi);
                        pointBuilder2.setY(majorStartVal);
                        pathObjectBuilderM2.setM(pointBuilder2);
                        pathObjectBuilderM2.setType(PathObject.PathType.M);
                        pathBuilder.addPath(pathObjectBuilderM2);
                        //L-1
                        PathObject.Builder pathObjectBuilderL2 = PathObject.newBuilder();
                        Point.Builder pointBuilderL2 = Point.newBuilder();
                        pointBuilderL2.setX(xi);
                        pointBuilderL2.setY(majorEndVal);
                        pathObjectBuilderL2.setL(pointBuilderL2);
                        pathObjectBuilderL2.setType(PathObject.PathType.L);
                        pathBuilder.addPath(pathObjectBuilderL2);
                    }
                }

                if (minValToRender > 0) {
                    //rendering minor values
                    float majMinDistance = xMaj / axisData.getMinor();
                    float minorTickCount = 1 + (axisData.getMax() - axisData.getMin()) / xMaj * majMinDistance;
                    for (int i = 0; i < minorTickCount; i++) {
                        float xi = i * length / (minorTickCount - 1);
                        //M-1
                        PathObject.Builder pathObjectBuilderM2 = PathObject.newBuilder();
                        Point.Builder pointBuilder2 = Point.newBuilder();
                        pointBuilder2.setX(xi);
                        pointBuilder2.setY(minorStartVal);
                        pathObjectBuilderM2.setM(pointBuilder2);
                        pathObjectBuilderM2.setType(PathObject.PathType.M);
                        pathBuilder.addPath(pathObjectBuilderM2);
                        //L-1
                        PathObject.Builder pathObjectBuilderL2 = PathObject.newBuilder();
                        Point.Builder pointBuilderL2 = Point.newBuilder();
                        pointBuilderL2.setX(xi);
                        pointBuilderL2.setY(minorEndVal);
                        pathObjectBuilderL2.setL(pointBuilderL2);
                        pathObjectBuilderL2.setType(PathObject.PathType.L);
                        pathBuilder.addPath(pathObjectBuilderL2);
                    }
                }
            }

        } else {
            //Vertical
            pathBuilder.setWidth(thickness);
            // Vertical axis: the box is thickness wide and length tall, and y grows downward, so
            // position 0 is the top of the axis.
            pathBuilder.setHeight(length);
            PathObject.Builder pathObjectBuilderM = PathObject.newBuilder();
            Point.Builder pointBuilder = Point.newBuilder();
            //M-0
            pointBuilder.setX(thickness / 2);
            pointBuilder.setY(0);
            pathObjectBuilderM.setM(pointBuilder);
            pathObjectBuilderM.setType(PathObject.PathType.M);
            pathBuilder.addPath(pathObjectBuilderM);
            //L-0
            PathObject.Builder pathObjectBuilderL = PathObject.newBuilder();
            Point.Builder pointBuilderL = Point.newBuilder();
            pointBuilderL.setX(thickness / 2);
            pointBuilderL.setY(length);
            pathObjectBuilderL.setL(pointBuilderL);
            pathObjectBuilderL.setType(PathObject.PathType.L);
            pathBuilder.addPath(pathObjectBuilderL);

            // The major value step for the vertical axis, used for the minor tick count below.
            float yMaj = axisData.getMajor();
            TickMarkType majorType = axisDetail.getMajorTickMark();
            TickMarkType minorType = axisDetail.getMinorTickMark();

            float majorStartVal = 0.0f;
            float majorEndVal = 0.0f;
            // The vertical mapping is mirrored: IN takes the right half (toward larger x), OUT the
            // left half and CROSS the whole width. With thickness 20, IN is 10..20 and OUT 0..10.
            switch (majorType) {
                case IN:
                    majorStartVal = thickness / 2;
                    majorEndVal = thickness;
                    break;
                case CROSS:
                    majorStartVal = 0f;
                    majorEndVal = thickness;
                    break;
                case OUT:
                    majorStartVal = 0f;
                    majorEndVal = thickness / 2;
                    break;
            }
            float minorStartVal = 0.0f;
            float minorEndVal = 0.0f;
            // Minor tick spans for thickness 20: IN is 10..15, CROSS 5..15 and OUT 5..10; other
            // types give zero and draw nothing.
            switch (minorType) {
                case IN:
                    minorStartVal = thickness / 2;
                    minorEndVal = (3 * thickness / 4);
                    break;
                case CROSS:
                    minorStartVal = thickness / 4;
                    minorEndVal = 3 * (thickness / 4);
                    break;
                case OUT:
                    minorStartVal = thickness / 4;
                    minorEndVal = thickness / 2;
                    break;
            }

            float majValToRender = majorEndVal - majorStartVal;
            float minValToRender = minorEndVal - minorStartVal;
            Scaling.Orientation scaling = Scaling.Orientation.MINMAX;
            if (axisDetail.hasScaling() && axisDetail.getScaling().hasOrient()) {
                scaling = axisDetail.getScaling().getOrient();
            }

            if (Scaling.Orientation.MINMAX.equals(scaling)) {
                if (majValToRender > 0) {
                    //rendering major values
                    for (int i = 0; i < (axisData.getLabels().size() + (axisData.isLableInCross() ? 0 : 1)); i += axisData.getSkipTick()) {
                        float yi = i * length / (axisData.getLabels().size() - (axisData.isLableInCross() ? 1 : 0));
                        //M-1
                        PathObject.Builder pathObjectBuilderM2 = PathObject.newBuilder();
                        Point.Builder pointBuilder2 = Point.newBuilder();
                        pointBuilder2.setX(majorStartVal);
                        pointBuilder2.setY(yi);
                        pathObjectBuilderM2.setM(pointBuilder2);
                        pathObjectBuilderM2.setType(PathObject.PathType.M);
                        pathBuilder.addPath(pathObjectBuilderM2);
                        //L-1
                        PathObject.Builder pathObjectBuilderL2 = PathObject.newBuilder();
                        Point.Builder pointBuilderL2 = Point.newBuilder();
                        pointBuilderL2.setX(majorEndVal);
                        pointBuilderL2.setY(yi);
                        pathObjectBuilderL2.setL(pointBuilderL2);
                        pathObjectBuilderL2.setType(PathObject.PathType.L);
                        pathBuilder.addPath(pathObjectBuilderL2);
                    }
                }

                if (minValToRender > 0) {
                    //rendering minor values
                    float majMinDistance = yMaj / axisData.getMinor();
                    float minorTickCount = 1 + (axisData.getMax() - axisData.getMin()) / yMaj * majMinDistance;
                    for (int i = 0; i < minorTickCount; i++) {
                        float yi = i * length / (minorTickCount - 1);
                        //M-1
                        PathObject.Builder pathObjectBuilderM2 = PathObject.newBuilder();
                        Point.Builder pointBuilder2 = Point.newBuilder();
                        pointBuilder2.setX(minorStartVal);
                        pointBuilder2.setY(yi);
                        pathObjectBuilderM2.setM(pointBuilder2);
                        pathObjectBuilderM2.setType(PathObject.PathType.M);
                        pathBuilder.addPath(pathObjectBuilderM2);
                        //L-1
                        PathObject.Builder pathObjectBuilderL2 = PathObject.newBuilder();
                        Point.Builder pointBuilderL2 = Point.newBuilder();
                        pointBuilderL2.setX(minorEndVal);
                        pointBuilderL2.setY(yi);
                        pathObjectBuilderL2.setL(pointBuilderL2);
                        pathObjectBuilderL2.setType(PathObject.PathType.L);
                        pathBuilder.addPath(pathObjectBuilderL2);
                    }
                }
            }
        }
        // A single path holds the axis line followed by every tick as a separate move/line pair.
        custombuilder.addPathList(pathBuilder);
        return custombuilder.build();
    }

    /**
     * Wraps a geometry in a bare SHAPE node with the given id. The shape has no position or size
     * yet, so the caller must fill in the transform, as renderAxes does.
     */
    private ShapeObject.Builder createCustomShapeObject(CustomGeometry customGeometry, String shapeID) {
        ShapeObject.Builder customShapeObject = ShapeObject.newBuilder();
        customShapeObject.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(shapeID);
        customShapeObject.setType(ShapeNodeType.SHAPE);

        ShapeGeometry.Builder customShapeGeom = customShapeObject.getShapeBuilder().getPropsBuilder().getGeomBuilder();
        customShapeGeom.setType(GeometryField.ShapeGeometryType.CUSTOM);
        customShapeGeom.setCustom(customGeometry);
        return customShapeObject;
    }

    /**
     * Places one text shape per label for the given axis. axisType 0 lays labels along the x axis
     * and uses the tallest label (maxTextBodyWidth.y); 1 lays them along the y axis and uses the
     * widest (.x). LabelPos LOW and HIGH pin labels outside the frame edges, NIL draws none, and
     * any other position puts them beside the axis at startPoint, which renderAxes passes as the
     * origin.
     */
    private void drawAxesLabels(JPoint startPoint, List<TextBody> axesLabels, @AxisType int axisType, JPoint maxTextBodyWidth) {
        ShapeObject.Builder shapeObjectBuilder;
        if (axisType == 0) {
            LabelPos labelPos = xAxisRenderData.getLabelPos();
            float yVal = 0;
            // LOW puts labels just under the frame; HIGH lifts them by the tallest label so that
            // they end on the frame's top edge.
            if (labelPos.equals(LabelPos.LOW)) {
                yVal = frame.bottom;
            } else if (labelPos.equals(LabelPos.HIGH)) {
                yVal = frame.top - maxTextBodyWidth.y;
            } else if (labelPos.equals(LabelPos.NIL)) {
                return;
            } else {
                // Default: below the x axis line, moved down by the axis's label offset.
                yVal = startPoint.y + xAxisRenderData.getLabelOffset();
            }
            float labelCount = axesLabels.size();
            // Each label is wrapped to the width of one category slot, the same width
            // reduceFrameForAxes measured it with.
            float labelWidth = frame.width() / labelCount;
            for (int i = 0; i < labelCount; i++) {
                TextBody labelTextBody = axesLabels.get(i);
                JPoint labelRect = chartView.getTextSize(labelTextBody, labelWidth);
                // In-cross labels are centred on tick i at width*i/(n-1); other labels are centred
                // in slot i of width width/n. With frame left 0, width 400 and 4 labels each 30
                // wide, in-cross label 1 starts at 133.3-15 = 118.3 and slotted label 1 at 100 +
                // (100-30)/2 = 135.
                float xVal = xAxisRenderData.isLableInCross() ? frame.left + (i * frame.width() / (labelCount - 1)) - (labelRect.x / 2) : (i * frame.width() / labelCount) + frame.left + ((frame.width() / labelCount - labelRect.x) / 2);

                //render the label body
                shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(xVal, yVal, labelRect.x, labelRect.y, "", PresetShapeGeometry.RECT);
                shapeObjectBuilder.getShapeBuilder().setTextBody(labelTextBody);
                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
                // Each label shape copies the chart background's animation data and gets a fresh
                // random UUID as its id.
                shapeObjectBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
                chartView.addShapeInChart(shapeObjectBuilder.build());
            }
        }
        if (axisType == 1) {
            LabelPos labelPos = yAxisRenderData.getLabelPos();
            float xVal = 0;
            if (labelPos.equals(LabelPos.LOW)) {
                // LOW moves the labels left by the widest label so they end on the frame's left
                // edge; HIGH starts them at the frame's right edge.
                xVal = frame.left - maxTextBodyWidth.x;
            } else if (labelPos.equals(LabelPos.HIGH)) {
                xVal = frame.right;
            } else if (labelPos.equals(LabelPos.NIL)) {
                return;
            } else {
                // Default: a block left of the y axis, the widest label plus the label offset away
                // from the origin.
                xVal = startPoint.x - maxTextBodyWidth.x - yAxisRenderData.getLabelOffset();
            }
            float labelCount = axesLabels.size();
            // Y labels are wrapped to half the frame width, matching the width reduceFrameForAxes
            // used, so the stored maximum size fits what is drawn here.
            float labelHeight = frame.width() / 2f;
            List<TextBody> reverseaxesLabels = new ArrayList<>(axesLabels);
            // Labels are listed from the axis minimum upward, but screen y grows downward;
            // reversing the list puts the first label at the bottom.
            Collections.reverse(reverseaxesLabels);
            for (int i = 0; i < labelCount; i++) {
                TextBody labelTextBody = reverseaxesLabels.get(i);
                JPoint labelRect = chartView.getTextSize(labelTextBody, labelHeight);
                // In-cross labels are centred on i*height/(n-1), and slotted ones in slot i of
                // height height/n; the frame top is added when the shape is made. For height 300
                // and 4 labels 20 tall in cross, the second label from the top starts 100-10 = 90
                // below the top.
                float yVal = yAxisRenderData.isLableInCross() ? (i * frame.height() / (labelCount - 1)) - (labelRect.y / 2) : (i * frame.height() / labelCount) + ((frame.height() / labelCount - labelRect.y) / 2);
                //render the label body
                shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(xVal, yVal + frame.top, labelRect.x, labelRect.y, "", PresetShapeGeometry.RECT);
                shapeObjectBuilder.getShapeBuilder().setTextBody(labelTextBody);
                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
                shapeObjectBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
                chartView.addShapeInChart(shapeObjectBuilder.build());
            }
        }
    }

    /**
     * Draws one title shape for an axis from the first text body in axisTitle; an empty list
     * throws. The x title is centred horizontally below the origin, and the y title is turned 270
     * degrees and placed left of the origin.
     */
    private void drawAxesTitle(JPoint startpoint, List<TextBody> axisTitle, @AxisType int axisType) {
        ShapeObject.Builder shapeObjectBuilder;
        if (axisType == 0) {
            TextBody labelTextBody = axisTitle.get(0);
            float width = frame.width();
            JPoint labelRect = chartView.getTextSize(labelTextBody, width);
            float xVal = frame.left + (frame.width() / 2) - ((labelRect.x) / 2);
            // Four label offsets below the origin, whereas the labels sit one offset below it.
            float yVal = startpoint.y + xAxisRenderData.getLabelOffset() * 4;
            shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(xVal, yVal, labelRect.x, labelRect.y, "", PresetShapeGeometry.RECT);
            shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
            shapeObjectBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
            shapeObjectBuilder.getShapeBuilder().setTextBody(labelTextBody);
            chartView.addShapeInChart(shapeObjectBuilder.build());
        } else {
            TextBody labelTextBody = axisTitle.get(0);
            float height = frame.height();
            // Measured along the frame height, since once rotated the title runs vertically.
            JPoint labelRect = chartView.getTextSize(labelTextBody, height);
            // Before rotation the box is w wide and h tall; turned about its centre it becomes h
            // wide, so xVal + w/2 + h/2 is its right edge, which this puts four label offsets left
            // of the origin. For w 100, h 20, offset 5 and origin x 200: xVal = 200 - (10 + 50 +
            // 20) = 120, and the turned box's right edge is 120 + 50 + 10 = 180.
            float xVal = startpoint.x - (labelRect.y / 2 + (labelRect.x / 2 + yAxisRenderData.getLabelOffset() * 4));
            // The unrotated box's top edge is placed at the frame's vertical middle.
            float yVal = frame.top + frame.height() / 2;
            shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(xVal, yVal, labelRect.x, labelRect.y, "", PresetShapeGeometry.RECT);
            shapeObjectBuilder.getShapeBuilder().getPropsBuilder().getTransformBuilder().setRotate(270);
            shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
            shapeObjectBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
            shapeObjectBuilder.getShapeBuilder().setTextBody(labelTextBody);
            chartView.addShapeInChart(shapeObjectBuilder.build());
        }
    }

    /**
     * Builds AxisData for one axis through ChartUtil, passing the extent of the inherited frame
     * that the axis must fill (width for x, height for y). Value axes get the series' max and min,
     * the isUntilMaxValue hook result and any label position from the axis details; other axes are
     * built with no value range.
     */
    private AxisData getAxisRenderData(ChartAxis axis, List<SeriesDetails> seriesDetailsList,
                                       @AxisType int axisType, boolean islabelincross) {
        AxisData axisData;
        float totalSpacesToFill = axisType == 0 ? frame.width() : frame.height();
        if (axis.hasValue()) {
            // Element 0 is the maximum and element 1 the minimum.
            float[] axesVal = getMaxAndMinValues(seriesDetailsList, axisType);
            axisData = ChartUtil.getAxisRenderData(axis, seriesDetailsList, islabelincross, axesVal,
                    isUntilMaxValue(axesVal[0]), getSuffix(), totalSpacesToFill);
            // An explicit label position on a value axis replaces whatever ChartUtil set; it is
            // skipped when ChartUtil returned null.
            if (axis.getValue().hasDetails() && axis.getValue().getDetails().hasLabelPos() && axisData != null) {
                axisData.setLabelPos(axis.getValue().getDetails().getLabelPos());
            }
        } else
            axisData = ChartUtil.getAxisRenderData(axis, seriesDetailsList, islabelincross, null,
                    false, getSuffix(), totalSpacesToFill);
        return axisData;
    }

    /**
     * Text handed to ChartUtil as the default when building axis title bodies in
     * reduceFrameForLabels.
     */
    private String getDefaultAxisTitle() {
        return chartView.getDefaultAxisTitleFromResource();
    }

    /**
     * Measures every body wrapped at width and keeps the largest width and the largest height
     * separately, so the result may combine two different bodies. An empty list yields (0, 0).
     */
    private JPoint getMaximumSizeOfTextBodies(List<TextBody> textBodies, float width) {
        JPoint maxTextBodySize = new JPoint(0, 0);
        for (TextBody textBody : textBodies) {
            JPoint size = chartView.getTextSize(textBody, width);
            if (size.x > maxTextBodySize.x) {
                maxTextBodySize.x = size.x;
            }
            if (size.y > maxTextBodySize.y) {
                maxTextBodySize.y = size.y;
            }
        }
        return maxTextBodySize;
    }

    /**
     * Turns both axes' labels into text bodies, measures them and stores the bodies and maximum
     * sizes on the AxisData for drawAxesLabels, then shrinks availableFrame. Both axes' data must
     * be set beforehand; otherwise it throws a RuntimeException.
     */
    private void reduceFrameForAxes(Frame availableFrame) {
        if (yAxisRenderData != null && xAxisRenderData != null) {
            List<TextBody> xAxesLabels = ChartUtil.getAxisLabelTextBody(xAxisRenderData, chartModel.getChartStyle());
            List<TextBody> yAxesLabels = ChartUtil.getAxisLabelTextBody(yAxisRenderData, chartModel.getChartStyle());
            // The same per-slot wrap width that drawAxesLabels uses for x labels, so measured and
            // drawn sizes agree.
            float xLabelWidth = frame.width() / xAxesLabels.size();
            JPoint xLabelMaximumSize = getMaximumSizeOfTextBodies(xAxesLabels, xLabelWidth);

            // Matches the half-width wrap drawAxesLabels uses for y labels.
            float yLabelWidth = frame.width() / 2;
            JPoint yLabelMaximumSize = getMaximumSizeOfTextBodies(yAxesLabels, yLabelWidth);
            xAxisRenderData.setLabelTextBodies(xAxesLabels);
            xAxisRenderData.setMaxTextWidth(xLabelMaximumSize);

            yAxisRenderData.setLabelTextBodies(yAxesLabels);
            yAxisRenderData.setMaxTextWidth(yLabelMaximumSize);

            reduceFrameForLabels(xLabelMaximumSize, yLabelMaximumSize, availableFrame);

        } else {
            throw new RuntimeException("rendering data is not set properly....! please set both xAxisRenderData, yAxisRenderData ");
        }

    }

    /**
     * A y title rotated 270 degrees takes horizontal room equal to its unrotated height, so the
     * left edge moves by .y; the x title's height comes off the bottom.
     */
    private void reduceFrameForAxesTitle(JPoint xAxisTitleHeight, JPoint yAxisTitleHeight, Frame frame) {
        frame.left += yAxisTitleHeight.y;
        frame.bottom -= xAxisTitleHeight.y;
    }

    /**
     * Shrinks the passed frame for axis labels and then titles; the parameter shadows the
     * inherited frame field, so every edit lands on the caller's frame. BX is the distance from
     * the frame's left edge to the y axis and BY the distance from the bottom edge to the x axis.
     * Labels that sit beside an axis only need the room those distances do not already give.
     */
    private void reduceFrameForLabels(JPoint xAxisLabelHeight, JPoint yAxisLabelHeight, Frame frame) {
        // Calculate fraction of label height and values based on min and max
        float orthAxisMin = yAxisRenderData.getCrossAt();
        orthAxisMin = Math.max(xAxisRenderData.getMin(), orthAxisMin);
        orthAxisMin = Math.min(xAxisRenderData.getMax(), orthAxisMin);
        float orthAxisYValMin = xAxisRenderData.getCrossAt();
        orthAxisYValMin = Math.max(yAxisRenderData.getMin(), orthAxisYValMin);
        orthAxisYValMin = Math.min(yAxisRenderData.getMax(), orthAxisYValMin);
        float yBetweenValues = yAxisRenderData.getMax() - yAxisRenderData.getMin();
        float xBetweenValues = xAxisRenderData.getMax() - xAxisRenderData.getMin();

        // check xBetweenValues isZero - to avoid divide by zero error
        if (xBetweenValues == 0) {
            xBetweenValues = 1;
        }
        // check yBetweenValues isZero - to avoid divide by zero error
        if (yBetweenValues == 0) {
            yBetweenValues = 1;
        }
        float xFraction = (orthAxisMin - xAxisRenderData.getMin()) / xBetweenValues;
        float yFraction = (orthAxisYValMin - yAxisRenderData.getMin()) / yBetweenValues;
        // For example, an x range of 0..10 with the y axis crossing at 2 and a frame width of 500
        // gives xFraction 0.2 and BX 100. With y labels 60 wide, 100 > 60, so the left edge does
        // not move; with BX 40 it would move right by 20.
        float BX = frame.width() * xFraction;
        float BY = frame.height() * yFraction;

        //Reduce the frame for x axis
        LabelPos labelPos = xAxisRenderData.getLabelPos();
        ChartAxis.AxisDetails.Cross.CrossType crossType = xAxisRenderData.getCrossType();
        // LOW and HIGH take the full label height off the bottom or top. NIL has its own empty
        // case and leaves the frame alone. Any other position sits by the axis: a MAX cross takes
        // the height off the top, otherwise only the part of the label height that BY does not
        // cover comes off the bottom.
        switch (labelPos) {
            case LOW:
                frame.bottom -= xAxisLabelHeight.y;
                break;
            case HIGH:
                frame.top += xAxisLabelHeight.y;
                break;
            default:
                if (ChartAxis.AxisDetails.Cross.CrossType.MAX.equals(crossType)) {
                    frame.top += xAxisLabelHeight.y;
                } else {
                    frame.bottom -= BY > xAxisLabelHeight.y ? 0 : xAxisLabelHeight.y - BY;
                }
                break;
            case NIL:
        }

        //Reduce the AxisView for y axis
        labelPos = yAxisRenderData.getLabelPos();
        crossType = yAxisRenderData.getCrossType();
        // The same rules for the y axis, using the widest label: LOW takes from the left, HIGH
        // from the right, and other positions from beside the axis.
        switch (labelPos) {
            case LOW:
                frame.left += yAxisLabelHeight.x;
                break;
            case HIGH:
                frame.right -= yAxisLabelHeight.x;
                break;
            default:
                if (ChartAxis.AxisDetails.Cross.CrossType.MAX.equals(crossType)) {
                    frame.right -= yAxisLabelHeight.x;
                } else {
                    frame.left += BX > yAxisLabelHeight.x ? 0 : yAxisLabelHeight.x - BX;
                }
                break;
            case NIL:
        }

        // Titles are built and measured after the label reduction, so they are wrapped at the
        // reduced frame's width and height.
        List<TextBody> xAxesTitle = ChartUtil.getAxisTitleTextBody(xAxisRenderData, chartModel.getChartStyle(), getDefaultAxisTitle());
        List<TextBody> yAxesTitle = ChartUtil.getAxisTitleTextBody(yAxisRenderData, chartModel.getChartStyle(), getDefaultAxisTitle());

        //Trying to get maximum size of axes title
        JPoint xAxisTitleHeight = getMaximumSizeOfTextBodies(xAxesTitle, frame.width());
        JPoint yAxisTitleHeight = getMaximumSizeOfTextBodies(yAxesTitle, frame.height());

        // Stored for drawAxesTitle to use when renderAxes draws the titles.
        xAxisRenderData.setAxisTitleBody(xAxesTitle);
        xAxisRenderData.setMaximumTitleWidth(xAxisTitleHeight);
        yAxisRenderData.setAxisTitleBody(yAxesTitle);
        yAxisRenderData.setMaximumTitleWidth(yAxisTitleHeight);
        //Trying to adjust frame for axes title
        reduceFrameForAxesTitle(xAxisTitleHeight, yAxisTitleHeight, frame);
    }

    /**
     * Renders the Axes of the Chart
     */
    private void renderAxes() {
        // Draw x axis if it is not hidden
        JPoint originPoint = getOriginPoint();
        // Both axis shapes are 20 units thick. createCustomGeometry centres the line in that
        // thickness, and the position set below subtracts half of it so the line passes through
        // the origin.
        float xThickness = 20;
        float xAxislength = frame.width();
        CustomGeometry xAxisGeom = createCustomGeometry(xAxisRenderData, 0, xAxislength, xThickness);
        // Axis shapes get ids derived from the chart's shape id and the axis type, unlike labels,
        // which get random ids.
        ShapeObject.Builder xShapeObject = createCustomShapeObject(xAxisGeom, ChartUtil.getAxisShapeID(chartModel.getShapeID(), 0));
        xShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
        Properties.Builder xAxisPropsBuilder = xShapeObject.getShapeBuilder().getPropsBuilder();
        Transform.Builder transformBuilder = xAxisPropsBuilder.getTransformBuilder();
        transformBuilder.getDimBuilder().setWidth(xAxislength);
        transformBuilder.getDimBuilder().setHeight(xThickness);
        transformBuilder.getPosBuilder().setLeft((frame.left));
        // With an origin y of 170, the shape's top is 160, so its centre line falls at 170.
        transformBuilder.getPosBuilder().setTop(originPoint.y - (xThickness / 2));

        ChartAxis.AxisDetails axisDetails = xAxisRenderData.getAxisDetails();
        Stroke xAxisStroke = null;
        Properties properties;
        // The stroke comes from the axis's own properties when they carry one, otherwise from the
        // chart style's axis stroke.
        if (axisDetails.hasProps() && (properties = axisDetails.getProps()).hasStroke()) {
            xAxisStroke = properties.getStroke();
        }
        if (xAxisStroke == null) {
            xAxisStroke = chartModel.getChartStyle().getAxis().getStroke();
        }
        if (xAxisStroke != null) {
            xAxisPropsBuilder.setStroke(xAxisStroke);
        }
        // A hidden axis skips both its line and its labels; the titles below are decided
        // separately.
        if (!xAxisRenderData.getAxisDetails().getHidden()) {
            chartView.addShapeInChart(xShapeObject.build());
            drawAxesLabels(originPoint, xAxisRenderData.getLabelTextBodies(), 0, xAxisRenderData.getMaxTextWidth());
        }

        // Draw y axis
        float yThickness = 20;
        float yAxislength = frame.height();
        CustomGeometry yAxisGeom = createCustomGeometry(yAxisRenderData, 1, yAxislength, yThickness);
        ShapeObject.Builder yShapeObject = createCustomShapeObject(yAxisGeom, ChartUtil.getAxisShapeID(chartModel.getShapeID(), 1));
        yShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
        Properties.Builder yAxispropsBuilder = yShapeObject.getShapeBuilder().getPropsBuilder();
        transformBuilder = yAxispropsBuilder.getTransformBuilder();
        transformBuilder.getDimBuilder().setWidth(yThickness);
        transformBuilder.getDimBuilder().setHeight(yAxislength);
        // Centred on the origin's x in the same way, and spanning the frame's full height from its
        // top.
        transformBuilder.getPosBuilder().setLeft(originPoint.x - (yThickness / 2));
        transformBuilder.getPosBuilder().setTop(frame.top);

        axisDetails = yAxisRenderData.getAxisDetails();
        Stroke yAxisStroke = null;
        if (axisDetails.hasProps()) {
            Properties yaxisProps = axisDetails.getProps();
            if (yaxisProps.hasStroke()) {
                yAxisStroke = yaxisProps.getStroke();
            }
        }
        if (yAxisStroke == null) {
            yAxisStroke = chartModel.getChartStyle().getAxis().getStroke();
        }
        if (yAxisStroke != null) {
            yAxispropsBuilder.setStroke(yAxisStroke);
        }
        if (!yAxisRenderData.getAxisDetails().getHidden()) {
            chartView.addShapeInChart(yShapeObject.build());
            drawAxesLabels(originPoint, yAxisRenderData.getLabelTextBodies(), 1, yAxisRenderData.getMaxTextWidth());
        }
        // Titles depend on the chart layout's per-axis title flag rather than on hidden, so a
        // hidden axis can still get its title. They use the same index swap as the axis data.
        if (chartModel.getGraphicFrame().getObj().getChart().getLayout().getAxis(getXAxisIndex()).hasTitle()) {
            drawAxesTitle(originPoint, xAxisRenderData.getAxisTitleBody(), 0);
        }
        if (chartModel.getGraphicFrame().getObj().getChart().getLayout().getAxis(getYAxisIndex()).hasTitle()) {
            drawAxesTitle(originPoint, yAxisRenderData.getAxisTitleBody(), 1);
        }
    }


    /**
     * Draws grid lines over the passed frame, with each set as one custom shape whose single path
     * is sized to the frame, so points are relative to the frame's top-left. Whether a set is
     * drawn comes from the chart layout entry for each axis; an axis whose render data is null is
     * skipped.
     */
    private void renderGrids(Frame frame) {
        // For x axis
        if (xAxisRenderData != null) {
            AxisLayoutData gridData = chartModel.getChartLayout().getAxis(getXAxisIndex());
            ChartAxis.AxisDetails axisDetails = xAxisRenderData.getAxisDetails();
            if (gridData.getMajorGrid()) {
                // This matches the major tick count: 4 x labels not in cross give 5 lines, at 0,
                // w/4, w/2, 3w/4 and w.
                int xMajGridCount = xAxisRenderData.getLabels().size() + (xAxisRenderData.isLableInCross() ? 0 : 1);
                // Every grid shape in this method is created with the same id, from
                // getMajorGridShapeObject(shapeID, 0).
                ShapeObject.Builder majorGridShapeObject = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), ChartUtil.getMajorGridShapeObject(chartModel.getShapeID(), 0));
                CustomGeometry.Path.Builder gridPathBuilder = CustomGeometry.Path.newBuilder();
                for (int i = 0; i < xMajGridCount; i++) {
                    float xi = (float) i / (xMajGridCount - 1) * frame.width();
                    PathObject.Builder pathObjectBuilderM = PathObject.newBuilder();
                    Point.Builder pointBuilderM = Point.newBuilder();
                    pointBuilderM.setX(xi);
                    pointBuilderM.setY(0);
                    pathObjectBuilderM.setM(pointBuilderM);
                    pathObjectBuilderM.setType(PathObject.PathType.M);
                    gridPathBuilder.addPath(pathObjectBuilderM);

                    PathObject.Builder pathObjectBuilderL = PathObject.newBuilder();
                    Point.Builder pointBuilderL = Point.newBuilder();
                    pointBuilderL.setX(xi);
                    pointBuilderL.setY(frame.height());
                    pathObjectBuilderL.setL(pointBuilderL);
                    pathObjectBuilderL.setType(PathObject.PathType.L);
                    gridPathBuilder.addPath(pathObjectBuilderL);
                }
                gridPathBuilder.setWidth(frame.width());
                gridPathBuilder.setHeight(frame.height());
                majorGridShapeObject.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().addPathList(gridPathBuilder);

                majorGridShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
                // From axis details, else from Chart Style
                Stroke xMajorGridStroke = null;
                Properties properties;
                // The grid stroke comes from the axis's major-grid properties if they carry one,
                // otherwise from the chart style's axis stroke.
                if (gridData.getMajorGrid() && (properties = axisDetails.getMajorGrid()).hasStroke()) {
                    xMajorGridStroke = properties.getStroke();
                }
                if (xMajorGridStroke == null) {
                    xMajorGridStroke = chartModel.getChartStyle().getAxis().getStroke();
                }
                if (xMajorGridStroke != null) {
                    majorGridShapeObject.getShapeBuilder().getPropsBuilder().setStroke(xMajorGridStroke);
                }
                // Render x-major gridlines
                chartView.addShapeInChart(majorGridShapeObject.buildPartial());
            }

            if (gridData.getMinorGrid()) {
                float xMajInterval = xAxisRenderData.getMajor();
                ShapeObject.Builder minorGridShapeObject = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), ChartUtil.getMajorGridShapeObject(chartModel.getShapeID(), 0));
                CustomGeometry.Path.Builder minPathBuilder = CustomGeometry.Path.newBuilder();
                // Same count formula as the minor ticks: min 0, max 100, major 20 and minor 5 give
                // 4 lines per major interval and 21 lines in total.
                float minorTickCount = xMajInterval / xAxisRenderData.getMinor();
                float xMinCount = 1 + (xAxisRenderData.getMax() - xAxisRenderData.getMin()) / xMajInterval * minorTickCount;

                for (int i = 0; i < xMinCount; i++) {
                    float xi = frame.width() * i / (xMinCount - 1);
                    PathObject.Builder pathObjectBuilderM = PathObject.newBuilder();
                    Point.Builder pointBuilderM = Point.newBuilder();
                    pointBuilderM.setX(xi);
                    pointBuilderM.setY(0);
                    pathObjectBuilderM.setM(pointBuilderM);
                    pathObjectBuilderM.setType(PathObject.PathType.M);
                    minPathBuilder.addPath(pathObjectBuilderM);

                    PathObject.Builder pathObjectBuilderL = PathObject.newBuilder();
                    Point.Builder pointBuilderL = Point.newBuilder();
                    pointBuilderL.setX(xi);
                    pointBuilderL.setY(frame.height());
                    pathObjectBuilderL.setL(pointBuilderL);
                    pathObjectBuilderL.setType(PathObject.PathType.L);
                    minPathBuilder.addPath(pathObjectBuilderL);
                }
                minPathBuilder.setWidth(frame.width());
                minPathBuilder.setHeight(frame.height());
                minorGridShapeObject.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().addPathList(minPathBuilder);
                minorGridShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
                // From axis details, else from Chart Style
                Stroke xMinorStroke = null;
                Properties properties;
                // The minor grid also reads its stroke from the axis's major-grid properties.
                if (gridData.getMinorGrid() && (properties = axisDetails.getMajorGrid()).hasStroke()) {
                    xMinorStroke = properties.getStroke();
                }
                if (xMinorStroke == null) {
                    xMinorStroke = chartModel.getChartStyle().getAxis().getStroke();
                }
                if (xMinorStroke != null) {
                    minorGridShapeObject.getShapeBuilder().getPropsBuilder().setStroke(xMinorStroke);
                }
                // Render x-minor gridlines
                chartView.addShapeInChart(minorGridShapeObject.buildPartial());
            }
        }

        // For y axis
        if (yAxisRenderData != null) {
            AxisLayoutData gridData = chartModel.getChartLayout().getAxis(getYAxisIndex());
            ChartAxis.AxisDetails axisDetails = yAxisRenderData.getAxisDetails();
            if (gridData.getMajorGrid()) {
                // Y labels default to in-cross, so the count usually equals the label count and
                // each line falls on a label; otherwise there is one line more.
                int yMajGridCount = yAxisRenderData.getLabels().size() + (yAxisRenderData.isLableInCross() ? 0 : 1);
                ShapeObject.Builder majorGridShapeObject = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), ChartUtil.getMajorGridShapeObject(chartModel.getShapeID(), 0));
                CustomGeometry.Path.Builder gridPathBuilder = CustomGeometry.Path.newBuilder();
                for (int i = 0; i < yMajGridCount; i++) {
                    float yi = (float) i / (yMajGridCount - 1) * frame.height();
                    PathObject.Builder pathObjectBuilderM = PathObject.newBuilder();
                    Point.Builder pointBuilderM = Point.newBuilder();
                    pointBuilderM.setX(0);
                    pointBuilderM.setY(yi);
                    pathObjectBuilderM.setM(pointBuilderM);
                    pathObjectBuilderM.setType(PathObject.PathType.M);
                    gridPathBuilder.addPath(pathObjectBuilderM);

                    PathObject.Builder pathObjectBuilderL = PathObject.newBuilder();
                    Point.Builder pointBuilderL = Point.newBuilder();
                    pointBuilderL.setX(frame.width());
                    pointBuilderL.setY(yi);
                    pathObjectBuilderL.setL(pointBuilderL);
                    pathObjectBuilderL.setType(PathObject.PathType.L);
                    gridPathBuilder.addPath(pathObjectBuilderL);
                }
                gridPathBuilder.setWidth(frame.width());
                gridPathBuilder.setHeight(frame.height());
                majorGridShapeObject.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().addPathList(gridPathBuilder);
                majorGridShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());

                // From axis details, else from Chart Style
                Stroke yMajorGridStroke = null;
                Properties properties;
                if (gridData.getMajorGrid() && (properties = axisDetails.getMajorGrid()).hasStroke()) {
                    yMajorGridStroke = properties.getStroke();
                }
                if (yMajorGridStroke == null) {
                    yMajorGridStroke = chartModel.getChartStyle().getAxis().getStroke();
                }
                if (yMajorGridStroke != null) {
                    majorGridShapeObject.getShapeBuilder().getPropsBuilder().setStroke(yMajorGridStroke);
                }
                // Render y-major gridlines
                chartView.addShapeInChart(majorGridShapeObject.buildPartial());
            }

            if (gridData.getMinorGrid()) {
                ShapeObject.Builder minorGridShapeObject = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), ChartUtil.getMajorGridShapeObject(chartModel.getShapeID(), 0));
                CustomGeometry.Path.Builder minPathBuilder = CustomGeometry.Path.newBuilder();
                // The minor y lines number twice the labels minus one, at equal spacing. Five
                // labels give 9 lines at eighths of the height, which with in-cross labels means
                // each major line plus one midway between neighbours.
                float yMinCount = yAxisRenderData.getLabels().size() * 2 - 1;
                for (int i = 0; i < yMinCount; i++) {
                    float yi = frame.height() * i / (yMinCount - 1);
                    PathObject.Builder pathObjectBuilderM = PathObject.newBuilder();
                    Point.Builder pointBuilderM = Point.newBuilder();
                    pointBuilderM.setX(0);
                    pointBuilderM.setY(yi);
                    pathObjectBuilderM.setM(pointBuilderM);
                    pathObjectBuilderM.setType(PathObject.PathType.M);
                    minPathBuilder.addPath(pathObjectBuilderM);

                    PathObject.Builder pathObjectBuilderL = PathObject.newBuilder();
                    Point.Builder pointBuilderL = Point.newBuilder();
                    pointBuilderL.setX(frame.width());
                    pointBuilderL.setY(yi);
                    pathObjectBuilderL.setL(pointBuilderL);
                    pathObjectBuilderL.setType(PathObject.PathType.L);
                    minPathBuilder.addPath(pathObjectBuilderL);
                }
                minPathBuilder.setWidth(frame.width());
                minPathBuilder.setHeight(frame.height());
                minorGridShapeObject.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().addPathList(minPathBuilder);
                minorGridShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());

                // From axis details, else from Chart Style
                Stroke yMinorGridStroke = null;
                // This stroke lookup checks the major-grid flag and the major-grid properties.
                if (gridData.getMajorGrid()) {
                    Properties properties = axisDetails.getMajorGrid();
                    if (properties.hasStroke()) {
                        yMinorGridStroke = properties.getStroke();
                    }
                }
                if (yMinorGridStroke == null) {
                    yMinorGridStroke = chartModel.getChartStyle().getAxis().getStroke();
                }
                if (yMinorGridStroke != null) {
                    minorGridShapeObject.getShapeBuilder().getPropsBuilder().setStroke(yMinorGridStroke);
                }
                // Render y-minor gridlines
                chartView.addShapeInChart(minorGridShapeObject.buildPartial());
            }
        }
    }

    /**
     * Draws the plot background rectangle over the passed frame. It uses the plot area's own
     * properties when present, otherwise the fill and stroke from the chart style; renderPlot
     * calls it after renderGrids.
     */
    private void renderPlotBG(Frame frame) {
        PlotArea plotArea = chartModel.getPlotArea();
        Properties.Builder propsBuilder = Properties.newBuilder();
        if (plotArea.hasProps()) {
            propsBuilder.mergeFrom(plotArea.getProps());
        } else {
            propsBuilder.getFillBuilder().mergeFrom(chartModel.getChartStyle().getPlotArea().getFill());
            propsBuilder.getStrokeBuilder().mergeFrom(chartModel.getChartStyle().getPlotArea().getStroke());
        }
        ShapeObject.Builder shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(frame.left, frame.top, frame.width(), frame.height(), "", PresetShapeGeometry.RECT);
        shapeObjectBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(propsBuilder.build());
        chartView.addShapeInChart(shapeObjectBuilder.buildPartial());
    }

    private void setXAxisRenderData(AxisData xAxisRenderData) {
        this.xAxisRenderData = xAxisRenderData;
    }

    private void setYAxisRenderData(AxisData yAxisRenderData) {
        this.yAxisRenderData = yAxisRenderData;
    }

    /**
     * Builds one shape of connector segments between consecutive items in seriesLinesDataList,
     * with points relative to container. Items are taken in groups of seriesSize, and no segment
     * links the last item of one group to the first of the next. Type 0 joins each item's
     * top-right corner to the next item's top-left; other types join the top-right corner to the
     * next item's right edge, at the next item's top plus the current item's height.
     */
    public ShapeObject.Builder getChartSeriesLines(List<SeriesLinesDataHolder> seriesLinesDataList,
                                                   Frame container, int seriesSize, int type) {
        ShapeObject.Builder shapeObject = ShapeObjectUtil.makeCustomShapeObject(container.left, container.top, container.width(), container.height(), " ");
        shapeObject.getShapeBuilder().getPropsBuilder().getGeomBuilder().setType(GeometryField.ShapeGeometryType.CUSTOM);
        CustomGeometry.Path.Builder pathBuilder = CustomGeometry.Path.newBuilder();
        pathBuilder.setWidth(container.width());
        pathBuilder.setHeight(container.height());
        PathObject.Builder pathObjectBuilder = PathObject.newBuilder();
        Point.Builder pointBuilder = Point.newBuilder();
        int i = 0;
        while (i < seriesLinesDataList.size() - 1) {
            // With seriesSize 3, segments are drawn for the pairs (0,1), (1,2), (3,4) and (4,5),
            // and index 2 is skipped. A seriesSize of 0 makes this modulo throw
            // ArithmeticException once the list has two or more items.
            if ((i + 1) % seriesSize == 0) {
                i++;
                continue;
            }
            SeriesLinesDataHolder seriesLinesData = seriesLinesDataList.get(i);
            SeriesLinesDataHolder nextSeriesLinesData = seriesLinesDataList.get(i + 1);
            // Both branches set the same start point, the item's top-right corner.
            if (type == 0) {
                pointBuilder.setX((seriesLinesData.getLeft() + seriesLinesData.getWidth()) - container.left);
                pointBuilder.setY(seriesLinesData.getTop() - container.top);
            } else {
                pointBuilder.setX((seriesLinesData.getLeft() + seriesLinesData.getWidth()) - container.left);
                pointBuilder.setY(seriesLinesData.getTop() - container.top);
            }
            pathObjectBuilder.setType(PathObject.PathType.M);
            // The builders are reused: the protobuf setter and add calls take a built copy, so
            // clearing afterwards does not change what was already added.
            pathObjectBuilder.setM(pointBuilder);
            pathBuilder.addPath(pathObjectBuilder);
            pathObjectBuilder.clear();
            if (type == 0) {
                pointBuilder.setX(nextSeriesLinesData.getLeft() - container.left);
                pointBuilder.setY(nextSeriesLinesData.getTop() - container.top);
            } else {
                pointBuilder.setX((nextSeriesLinesData.getLeft() + nextSeriesLinesData.getWidth()) - container.left);
                pointBuilder.setY((nextSeriesLinesData.getTop() + seriesLinesData.getHeight()) - container.top);
            }
            pathObjectBuilder.setType(PathObject.PathType.L);
            pathObjectBuilder.setL(pointBuilder);
            pathBuilder.addPath(pathObjectBuilder);
            pathObjectBuilder.clear();
            i++;
        }
        Properties.Builder propsBuilder = shapeObject.getShapeBuilder().getPropsBuilder();
        CustomGeometry.Builder customGeometryBuilder = propsBuilder.getGeomBuilder().getCustomBuilder();
        customGeometryBuilder.addPathList(pathBuilder.build());
        if (chartModel.getChartStyle().hasOtherLines()) {
            StyleData styleData = chartModel.getChartStyle().getOtherLines();
            Stroke.Builder strokeBuilder = propsBuilder.getStrokeBuilder();
            strokeBuilder.mergeFrom(styleData.getStroke());
        } else {
            Stroke.Builder strokeBuilder = propsBuilder.getStrokeBuilder();
            strokeBuilder.setType(StrokeField.StrokeType.SOLID);
            strokeBuilder.setWidth(1f);
            strokeBuilder.getFillBuilder().setType(FillField.FillType.SOLID);
            Color.Builder colorBuilder = strokeBuilder.getFillBuilder().getSolidBuilder().getColorBuilder();
            colorBuilder.setType(Color.ColorReference.CUSTOM);
            colorBuilder.addRgb(0);
            colorBuilder.addRgb(0);
            colorBuilder.addRgb(0);
        }
        return shapeObject;
    }

    /**
     * To get the default chart element title
     *
     * @return returns the default chart element title string
     */
    @Override
    public String getDefaultTitle() {
        return chartView.getDefaultTitleFromResource();
    }

    /**
     * Returns the LegendKey Object in Shape Representation Chart Model for particular index
     *
     * @param posX        LegendKey x position
     * @param posY        LegendKey y position
     * @param seriesIndex Index of the series LegendKey maps to
     * @return A shape representation LegendKey
     */
    @Override
    public ShapeObject getLegendKeyShapeObject(float posX, float posY, int seriesIndex) {

        // The legend key is a fixed 15 by 15 rectangle carrying the series' own properties merged
        // in; a seriesIndex outside the series list throws.
        ShapeObject.Builder legendKey = ShapeObjectUtil.makeShapeObject(posX, posY, 15, 15, "", PresetShapeGeometry.RECT);
        // Uses the chart at chartIndex, whereas the axis index methods read chart 0.
        ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
        List<SeriesDetails> seriesList = ChartUtil.getSeriesDetailsList(chartDetails);
        SeriesDetails seriesDetails = seriesList.get(seriesIndex);
        Properties properties = seriesDetails.getProps();
        legendKey.getShapeBuilder().getPropsBuilder().mergeFrom(properties);
        return legendKey.build();
    }

    /**
     * Returns one entry per series, in series order: the first string of its name reference, or an
     * empty string when that reference yields none.
     */
    @Override
    public List<String> getLegendTextList() {
        ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
        List<String> legendTextList = new ArrayList<>();
        for (SeriesDetails seriesDetails : ChartUtil.getSeriesDetailsList(chartDetails)) {
            List<String> sList = ChartUtil.getStringsFromStringReference(seriesDetails.getTx().getStrRef());
            legendTextList.add(sList.size() > 0 ? sList.get(0) : "");
        }
        return legendTextList;
    }

    /**
     * Returns {max, min} over every value of every series. Both start at 0, so the range always
     * includes zero: values 5..12 give {12, 0}, and values -3..-1 give a max of 0, which becomes
     * 1, so {1, -3}. A series with no values makes Collections.max throw NoSuchElementException,
     * and an empty series list gives {1, 0}.
     */
    public float[] getMaxAndMinValues(List<SeriesDetails> seriesDetailsList, @AxisType int axisType) {
        float yAxisMaxValue = 0, yAxisMinValue = 0;
        for (SeriesDetails seriesDetails : seriesDetailsList) {
            List<Float> yVals = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());
            float tempMax = Collections.max(yVals);
            float tempMin = Collections.min(yVals);
            yAxisMaxValue = tempMax > yAxisMaxValue ? tempMax : yAxisMaxValue;
            yAxisMinValue = tempMin < yAxisMinValue ? tempMin : yAxisMinValue;
        }
        // Float.MIN_VALUE is the smallest positive float, not the most negative one; a maximum of
        // 0 is widened to 1 so the range is never empty above zero.
        if (yAxisMaxValue == Float.MIN_VALUE || yAxisMaxValue == 0) {
            yAxisMaxValue = 1;
        }
        if (yAxisMinValue == Float.MIN_VALUE) {
            yAxisMinValue = 0;
        }
        return new float[]{yAxisMaxValue, yAxisMinValue};
    }

    /**
     * Returns the screen point where the axes cross, in absolute coordinates from the inherited
     * frame. It uses the same clamped fractions as reduceFrameForLabels, but y is measured down
     * from the top, so that fraction is inverted. For a frame at left 50, top 20, 400 by 300, an x
     * range of 0..10 with the y axis at 0 and a y range of -10..10 with the x axis at 0, the
     * result is (50, 170).
     */
    public JPoint getOriginPoint() {
        float orthAxisMin = yAxisRenderData.getCrossAt();
        orthAxisMin = Math.max(xAxisRenderData.getMin(), orthAxisMin);
        orthAxisMin = Math.min(xAxisRenderData.getMax(), orthAxisMin);
        float orthAxisYValMin = xAxisRenderData.getCrossAt();
        orthAxisYValMin = Math.max(yAxisRenderData.getMin(), orthAxisYValMin);
        orthAxisYValMin = Math.min(yAxisRenderData.getMax(), orthAxisYValMin);
        float yBetweenValues = yAxisRenderData.getMax() - yAxisRenderData.getMin();
        float xBetweenValues = xAxisRenderData.getMax() - xAxisRenderData.getMin();
        // check xBetweenValues isZero - to avoid divide by zero error
        if (xBetweenValues == 0) {
            xBetweenValues = 1;
        }
        // check yBetweenValues isZero - to avoid divide by zero error
        if (yBetweenValues == 0) {
            yBetweenValues = 1;
        }
        float xFraction = (orthAxisMin - xAxisRenderData.getMin()) / xBetweenValues;
        // An x axis crossing at the y minimum gives a fraction of 1, which is the frame's bottom
        // edge.
        float yFraction = 1 - ((orthAxisYValMin - yAxisRenderData.getMin()) / yBetweenValues);
        float BX = frame.left + (frame.width() * xFraction);
        float BY = frame.top + (frame.height() * yFraction);
        return new JPoint(BX, BY);
    }

    /**
     * Subclasses draw the series into the reduced frame; renderPlot calls this after the grids and
     * background and before the axes.
     */
    public abstract void renderPlotArea(Frame availableFrame);

    /**
     * Suffix passed to ChartUtil when building value-axis render data; the default is empty.
     */
    public String getSuffix() {
        return "";
    }

    /**
     * Reads chart 0 only. When it is a horizontal bar chart, the horizontal axis is plot-area axis
     * 1 and the vertical axis is axis 0; otherwise they are 0 and 1.
     */
    public int getXAxisIndex() {
        ChartDetails chartDetails = chartModel.getPlotArea().getChart(0);
        return (chartDetails.getType() == ChartType.BAR && chartDetails.getBar().getType() == BarChartField.BarType.BAR) ? 1 : 0;
    }

    public AxisData getXAxisRenderData() {
        return xAxisRenderData;
    }

    public int getYAxisIndex() {
        ChartDetails chartDetails = chartModel.getPlotArea().getChart(0);
        return (chartDetails.getType() == ChartType.BAR && chartDetails.getBar().getType() == BarChartField.BarType.BAR) ? 0 : 1;
    }

    public AxisData getYAxisRenderData() {
        return yAxisRenderData;
    }

    /**
     * Hook given the value maximum and passed to ChartUtil when building value-axis data; the
     * default answers false.
     */
    public boolean isUntilMaxValue(float yMax) {
        return false;
    }

    /**
     * @return True if the label should be rendered at 0
     */
    public boolean isXLabelInCross() {
        // False here: x labels are centred in slots between ticks, with one more tick and grid
        // line than there are labels.
        return false;
    }

    /**
     * @return True if the label should be rendered at 0
     */
    public boolean isYLabelInCross() {
        // True here: y labels sit on the ticks, including both ends of the axis.
        return true;
    }

    /**
     * Entry point, and the order matters. The axis data and frame reduction must come before the
     * grid, background and plot drawing, which all use the reduced availableFrame, and renderAxes
     * comes last because it reads the stored axis data and the origin.
     */
    @Override
    public final void renderPlot(Frame availableFrame) {
        // Inset this chart rect by a small constant to provide spacing
        availableFrame.inset(getConstantMarginValue() * 2, getConstantMarginValue() * 2);

        calculateAxesData(availableFrame);
        // Labels and titles can take more space than the frame has, leaving a negative width or
        // height; that aborts the whole render with a RuntimeException.
        if ((availableFrame.width() < 0) || (availableFrame.height() < 0)) {
            throw new RuntimeException("No space to render chart ");
        }
        renderGrids(availableFrame);
        renderPlotBG(availableFrame);
        renderPlotArea(availableFrame);
        renderAxes();
    }
}
