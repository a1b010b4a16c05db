/*
 * Renders a scatter chart's plot area as chart shapes. For each series, x values come from a
 * numeric category reference and y values from the series values; both pass through the axis
 * render data into frame coordinates. Each non-blank point gets a fixed-size marker shape. Unless
 * the chart type is MARKER, the points also feed one path of M/L or smooth-curve commands on a
 * scratch shape. That path is then split into one two-command shape per segment, so each segment
 * can carry the animation data gathered for its point. Data labels are built as markers are drawn,
 * kept in a list field, and added to the view after every series' markers and lines.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.DataMarkerProtos.DataMarker;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.LineChartSeriesProtos.LineChartSeries;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.ScatterChartDetailsProtos.ScatterChartDetails;
import com.zoho.chart.ScatterChartProtos.ScatterChart;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.CategoryProtos.Category;
import com.zoho.shapes.CustomGeometryProtos;
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.PathObjectProtos.PathObject;
import com.zoho.shapes.PointProtos.Point;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScatterChartAdapter extends MarkerDependentChartAdapter {

    /**
     * Parallel to MARKER_PRESETS: a marker type's index here picks the preset at the same index
     * there, so TRIANGLE at index 2 maps to ISOSCELES_TRIANGLE. Both arrays must keep the same
     * length and order.
     */
    public static final DataMarker.DataMarkerType[] MARKERS = {
            DataMarker.DataMarkerType.DIAMOND,
            DataMarker.DataMarkerType.SQUARE,
            DataMarker.DataMarkerType.TRIANGLE,
            DataMarker.DataMarkerType.XMARK,
            DataMarker.DataMarkerType.STAR,
            DataMarker.DataMarkerType.CIRCLE,
            DataMarker.DataMarkerType.PLUS,
            DataMarker.DataMarkerType.DASH,
    };

    /**
     * Also indexed directly by series position modulo its length to give each series a default
     * marker. With eight entries, series 9 gets index 1, RECT.
     */
    public static final Fields.GeometryField.PresetShapeGeometry[] MARKER_PRESETS = {
            Fields.GeometryField.PresetShapeGeometry.DIAMOND,
            Fields.GeometryField.PresetShapeGeometry.RECT,
            Fields.GeometryField.PresetShapeGeometry.ISOSCELES_TRIANGLE,
            Fields.GeometryField.PresetShapeGeometry.MULTIPLY,
            Fields.GeometryField.PresetShapeGeometry.SIX_POINT_STAR,
            Fields.GeometryField.PresetShapeGeometry.OVAL,
            Fields.GeometryField.PresetShapeGeometry.PLUS,
            Fields.GeometryField.PresetShapeGeometry.MINUS,
    };

    /**
     * Filled by renderDataLabelsInPlotArea while points are drawn, then added to the view at the
     * end of renderPlotArea.
     */
    private List<ShapeObject> dataLabelShapes = new ArrayList<>();

    public ScatterChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    /**
     * Builds a label shape only when getDataLabelData returns data for this series and point. The
     * text is measured with a maximum width of half the frame width. The caller passes the
     * marker's top-left corner as x and y, so positions are relative to that corner, not the
     * point's centre.
     */
    private void renderDataLabelsInPlotArea(ShapeObject.Builder pointBuilder, float x, float y, int seriesIndex, int pointIndex) {
        DataLabelData dataLabelData = getDataLabelData(seriesIndex, pointIndex);


        if (dataLabelData != null) {
            float maxWidth = (frame.width()/2F);
            JPoint dimension = chartView.getTextSize(dataLabelData.getTextBody(), maxWidth);
            JPoint chartDimension = chartModel.getChartDimension();
            Fields.ChartField.DataLabelPosition dataLabelPosition = dataLabelData.getDataLabelPosition();
            float width = dimension.x;
            float height = dimension.y;

            float left = 0;
            float top = 0;

            float xRatio = width/chartDimension.x;
            float yRatio = height/chartDimension.y;

            if (dataLabelPosition == Fields.ChartField.DataLabelPosition.TOP) {
                top = (y-height)/chartDimension.y;
                left = (x-(width/2))/chartDimension.x;
            } else if (dataLabelPosition == Fields.ChartField.DataLabelPosition.CENTER) {
                top = (y-(height/2))/chartDimension.y;
                left = (x-(width/2))/chartDimension.x;
            } else if (dataLabelPosition == Fields.ChartField.DataLabelPosition.LEFT) {
                top = (y-height)/chartDimension.y;
                left = (x-width)/chartDimension.x;
            } else if (dataLabelPosition == Fields.ChartField.DataLabelPosition.BOTTOM) {
                top = (y+height)/chartDimension.y;
                left = (x-(width/2))/chartDimension.x;
            } else {
                left = (x+height)/chartDimension.x;
                top = (y-height)/chartDimension.y;
            }

            ShapeObject.Builder dataLabelBuilder = ShapeObjectUtil.makeShapeObject(left * chartDimension.x, top * chartDimension.y, (float) Math.ceil(xRatio * chartDimension.x), (float) Math.ceil(yRatio * chartDimension.y), "", Fields.GeometryField.PresetShapeGeometry.RECT);
            dataLabelBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
            dataLabelBuilder.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
            // Copies whatever animation data the marker builder holds at call time, so the caller
            // must add the marker's animation before calling, as renderPlotArea does.
            dataLabelBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(pointBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(dataLabelBuilder.build());
        }
    }

    @Override
    public LineChartSeries getChartSeries(int i, PlotArea.ChartDetails chart) {
        // Scatter series are stored as LineChartSeries inside the scatter details, indexed by
        // position.
        return chart.getScatter().getDetails().getSeries(i);
    }

    @Override
    public float getLegendBulletWidth() {
        return 30f;
    }

    @Override
    public float[] getMaxAndMinValues(List<SeriesDetails> seriesDetailsList, int dimensionIndex) {
        // Both bounds start at 0 and only widen, so the range always includes zero: values from 3
        // to 8 give {8, 0}, and values from -2 to -7 give {0, -7}, which the max check below turns
        // into {1, -7}.
        float maxValue = 0F;
        float minValue = 0F;

        // Dimension 0 reads the category numbers, which are the x values in renderPlotArea; any
        // other index reads the series values, the y values.
        if (dimensionIndex == 0) {

            for (SeriesDetails seriesDetails : seriesDetailsList) {

                List<Float> values = ChartUtil.getNumbersFromNumberReference(seriesDetails.getCat().getNumRef());

                // Collections.max and min throw on an empty list, so a series with no numbers in
                // its category reference is skipped.
                if (values.isEmpty()) {
                    continue;
                }
                float max = Collections.max(values);
                float min = Collections.min(values);

                if (max > maxValue) {
                    maxValue = max;
                }

                if (min < minValue) {
                    minValue = min;
                }
            }
        } else {
            for (SeriesDetails seriesDetails : seriesDetailsList) {

                // The y values of each series, compared the same way as the x branch.
                List<Float> values = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());

                float max = Collections.max(values);
                float min = Collections.min(values);

                if (max > maxValue) {
                    maxValue = max;
                }

                if (min < minValue) {
                    minValue = min;
                }
            }
        }

        // maxValue stays 0 when no value is positive or no series had values; 1 is used instead so
        // the axis has a nonzero span. Float.MIN_VALUE is the blank sentinel this file uses for
        // missing x values.
        if (maxValue == Float.MIN_VALUE || maxValue == 0F) {
            maxValue = 1F;
        }

        if (minValue == Float.MIN_VALUE) {
            minValue = 0F;
        }

        return new float[]{maxValue, minValue};
    }

    @Override
    public void renderPlotArea(Frame frame) {

        // Only the y axis data is checked; point positions need UnitAxisData to map values to
        // coordinates.
        if (!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("invalid axis data found " + yAxisRenderData + " and " + xAxisRenderData +
                    " should be instance of " + UnitAxisData.class);
        }

        // chartIndex picks which chart of the plot area this adapter draws. Without scatter
        // details nothing is drawn here, but the data label loop at the end still runs.
        PlotArea.ChartDetails chart = chartModel.getPlotArea().getChart(this.chartIndex);

        if (chart.hasScatter()) {
            ScatterChart scatterChart = chart.getScatter();

            if (scatterChart.hasDetails()) {

                ScatterChartDetails scatterChartDetails = scatterChart.getDetails();
                int seriesCount = scatterChartDetails.getSeriesCount();

                for (int i = 0; i < seriesCount; i++) {

                    LineChartSeries series = scatterChartDetails.getSeries(i);


                    // A skipped series still uses up its index i, so the default marker cycle and
                    // data label lookups stay tied to series position.
                    if(!series.hasDetails()) {
                        continue;
                    }

                    SeriesDetails seriesDetails = series.getDetails();
                    Fields.GeometryField.PresetShapeGeometry preset = MARKER_PRESETS[i % MARKER_PRESETS.length];
                    SeriesValue yNumRef = seriesDetails.getVal();

                    // A series without a numeric y reference draws neither markers nor a line.
                    if (yNumRef.hasNumRef()) {
                        List<Float> yValues = ChartUtil.getNumbersFromNumberReference(yNumRef.getNumRef());


                        Category category = seriesDetails.getCat();
                        List<Float> xValues = new ArrayList<>();

                        // The x list stays empty unless the category is numeric; the point loop
                        // treats a point with no x value as blank.
                        if (category.getType().equals(Category.ElementType.NUM) && category.hasNumRef()) {
                            xValues = ChartUtil.getNumbersFromNumberReference(category.getNumRef());
                        }

                        // Markers are off only when the series marker type is NONE; any other
                        // explicit type replaces the default preset through the parallel arrays.
                        boolean renderMarkers = true;

                        if (series.hasMarker()) {
                            DataMarker marker = series.getMarker();

                            if (marker.hasType()) {
                                renderMarkers = !marker.getType().equals(DataMarker.DataMarkerType.NONE);
                                if (renderMarkers) {
                                    preset = MARKER_PRESETS[Arrays.asList(MARKERS).indexOf(marker.getType())];
                                }
                            }
                        }


                        // Non-null only for scatter types other than MARKER, and it then acts as
                        // the line flag. It is a scratch shape whose path 0 collects every line
                        // command of the series. Its animation data is cleared after each point,
                        // and the shape itself is never added to the view; only the segments split
                        // from it are.
                        ShapeObject.Builder lineBuilder = null;

                        if (!scatterChart.getType().equals(ScatterChart.ScatterType.MARKER)) {
                            lineBuilder = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), "");
                            Properties.Builder propsBuilder = lineBuilder.getShapeBuilder().getPropsBuilder();
                            propsBuilder.setStroke(seriesDetails.getProps().getStroke());

                            CustomGeometry.Path.Builder pathBuilder = CustomGeometryProtos.CustomGeometry.Path.newBuilder();
                            pathBuilder.setWidth(frame.width());
                            pathBuilder.setHeight(frame.height());
                            propsBuilder.getGeomBuilder().getCustomBuilder().addPathList(pathBuilder);
                        }

                        // One entry per non-blank point, holding that point's animation data. In
                        // straight mode each such point adds exactly one path command, so entry k
                        // belongs to command k.
                        ArrayList<List> lineAnimDataList = new ArrayList<>();
                        // True when the next drawn point must start a new subpath with M: at the
                        // start of the series and after any blank point.
                        boolean pointM = true;

                        for (int j = 0; j < yValues.size(); j++) {
                            // A point past the end of the x list gets the Float.MIN_VALUE
                            // sentinel. yNum is compared with the same sentinel, and a match on
                            // either value makes the point blank.
                            float xNum = j < xValues.size() ? xValues.get(j) : Float.MIN_VALUE;
                            float yNum = yValues.get(j);

                            if (xNum != Float.MIN_VALUE && yNum != Float.MIN_VALUE) {

                                JPoint point = ChartUtil.getValuePointForXYValueAxisData(getYAxisRenderData(), getXAxisRenderData(), frame, xNum, yNum);

                                // Markers are fixed 10x10 squares centred on the point: a point at
                                // (200, 80) gives a marker at left 195, top 75.
                                float width = 5F * 2F;
                                float height = 5F * 2F;

                                float pointLeft = point.x - (width / 2F);
                                float pointTop = point.y - (height / 2F);

                                // Points beyond the data point list use the default instance,
                                // which has no marker, so the series preset and fill apply.
                                DataPoint dataPoint = j < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(j) : DataPoint.getDefaultInstance();

                                if (renderMarkers) {

                                    // A point is drawn unless it explicitly sets its marker type
                                    // to NONE; a per-point type changes the preset for this point
                                    // only.
                                    if ((!dataPoint.hasMarker() || !dataPoint.getMarker().hasType() || !dataPoint.getMarker().getType().equals(DataMarker.DataMarkerType.NONE))) {
                                        Fields.GeometryField.PresetShapeGeometry pointPreset = preset;

                                        if (dataPoint.hasMarker()) {
                                            DataMarker marker = dataPoint.getMarker();

                                            if (marker.hasType()) {

                                                int index = Arrays.asList(MARKERS).indexOf(marker.getType());
                                                pointPreset = MARKER_PRESETS[index];
                                            }
                                        }


                                        ShapeObject.Builder shapeBuilder = ShapeObjectUtil.makeShapeObject(pointLeft, pointTop, width, height, "", pointPreset);
                                        Fill fill;

                                        // When the series has no marker, the protobuf getters
                                        // return default instances, so the fill is the default
                                        // Fill message.
                                        if (dataPoint.hasMarker() && dataPoint.getMarker().hasProps() && dataPoint.getMarker().getProps().hasFill()) {
                                            fill = dataPoint.getMarker().getProps().getFill();
                                        } else {
                                            fill = series.getMarker().getProps().getFill();
                                        }

                                        // Animation is gathered from four sources: the y cache
                                        // entry j, the whole y reference, the x cache entry j, and
                                        // catAnim entries j, j+n, j+2n and so on, where n is the
                                        // number of y values.
                                        if (yNumRef.getNumRef().getNumberCache(j).hasAnimation()) {
                                            shapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(yNumRef.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                        }

                                        shapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(yNumRef.getAnimationDatasList());

                                        if (seriesDetails.getCat().getNumRef().getNumberCache(j).hasAnimation()) {
                                            shapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                        }

                                        // With n=4 y values and 10 catAnim entries, point j=1
                                        // takes entries 1, 5 and 9.
                                        for (int k = 0; k + j < scatterChartDetails.getCatAnimList().size(); k += yValues.size()) {
                                            shapeBuilder.getShapeBuilder().getPropsBuilder().addAnimData(scatterChartDetails.getCatAnim(k + j));
                                        }

                                        shapeBuilder.getShapeBuilder().getPropsBuilder().setFill(fill);
                                        // Runs after the marker's animation is set, so the label
                                        // copies it. It is given the marker's top-left corner
                                        // rather than the point itself.
                                        renderDataLabelsInPlotArea(shapeBuilder, pointLeft, pointTop, i, j);
                                        chartView.addShapeInChart(shapeBuilder.build());
                                    }
                                }

                                if (lineBuilder != null) {
                                    if (yNumRef.getNumRef().getNumberCache(j).hasAnimation()) {
                                        lineBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(yNumRef.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                    }

                                    lineBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(yNumRef.getAnimationDatasList());

                                    if (seriesDetails.getCat().getNumRef().getNumberCache(j).hasAnimation()) {
                                        lineBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                    }

                                    for (int k = 0; k + j < scatterChartDetails.getCatAnimList().size(); k += yValues.size()) {
                                        lineBuilder.getShapeBuilder().getPropsBuilder().addAnimData(scatterChartDetails.getCatAnim(k + j));
                                    }

                                    lineAnimDataList.add(lineBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());

                                    lineBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList();
                                    CustomGeometry.Path.Builder pathBuilder = lineBuilder.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().getPathListBuilder(0);

                                    // Straight mode: the first point of a run emits M and later
                                    // points emit L. Coordinates are made relative to the frame
                                    // because the line shape is placed at frame.left and
                                    // frame.top, so x=150 with frame.left=100 becomes 50.
                                    if (!series.getSmooth()) {

                                        if (pointM) {
                                            PathObject.Builder pathObjectBuilder = PathObject.newBuilder();
                                            Point.Builder p = Point.newBuilder();
                                            p.setX(point.x - frame.left);
                                            p.setY(point.y - frame.top);
                                            pathObjectBuilder.setM(p);
                                            pathObjectBuilder.setType(PathObject.PathType.M);
                                            pointM = false;

                                            pathBuilder.addPath(pathObjectBuilder);
                                        } else {

                                            PathObject.Builder pathObjectBuilder = PathObject.newBuilder();
                                            Point.Builder p = Point.newBuilder();
                                            p.setX(point.x - frame.left);
                                            p.setY(point.y - frame.top);
                                            pathObjectBuilder.setL(p);
                                            pathObjectBuilder.setType(PathObject.PathType.L);

                                            pathBuilder.addPath(pathObjectBuilder);
                                        }
                                    } else {

                                        // Smooth mode: from the third value on, when the previous
                                        // point was drawn, a curve is computed through points j-2,
                                        // j-1 and j, and its first piece is appended. The second
                                        // point of a run adds nothing at its own index; its part
                                        // of the curve is emitted at the following index.
                                        if (j >= 2 && !pointM && xValues.get(j - 2) != Float.MIN_VALUE && yValues.get(j - 2) != Float.MIN_VALUE) {

                                            // Both earlier points are non-blank here: pointM is
                                            // false only when the previous point was drawn.
                                            JPoint prePrePoint = ChartUtil.getValuePointForXYValueAxisData(getYAxisRenderData(), getXAxisRenderData(), frame, xValues.get(j - 2), yValues.get(j - 2));
                                            JPoint prePoint = ChartUtil.getValuePointForXYValueAxisData(getYAxisRenderData(), getXAxisRenderData(), frame, xValues.get(j - 1), yValues.get(j - 1));
                                            JPoint currentPoint = point;

                                            PathObject[] pathObjects = ChartUtil.getSmoothCurveObject(
                                                    new JPoint(
                                                            prePrePoint.x - frame.left,
                                                            prePrePoint.y - frame.top
                                                    ),
                                                    new JPoint(
                                                            prePoint.x - frame.left,
                                                            prePoint.y - frame.top
                                                    ),
                                                    new JPoint(
                                                            currentPoint.x - frame.left,
                                                            currentPoint.y - frame.top
                                                    ));
                                            pathBuilder.addPath(pathObjects[0]);

                                            // The second piece, which carries the curve on to the
                                            // current point, is appended only at the last index of
                                            // yValues.
                                            if (j == yValues.size() - 1) {
                                                pathBuilder.addPath(pathObjects[1]);
                                            }
                                        } else if (pointM) {
                                            PathObject.Builder pathObjectBuilder = PathObject.newBuilder();
                                            Point.Builder startPoint = Point.newBuilder();
                                            startPoint.setX(point.x - frame.left);
                                            startPoint.setY(point.y - frame.top);
                                            pathObjectBuilder.setM(startPoint);
                                            pathObjectBuilder.setType(PathObject.PathType.M);
                                            pathBuilder.addPath(pathObjectBuilder);

                                            pointM = false;
                                        }
                                    }
                                    // Clears the data so the next point's snapshot holds only that
                                    // point's animation.
                                    lineBuilder.getShapeBuilder().getPropsBuilder().clearAnimData();
                                }
                            } else {
                                //Blank value found, so the next point starts a new M command
                                if (lineBuilder != null) {
                                    pointM = true;
                                }
                            }
                        }

                        if (lineBuilder != null) {
                            // Splits path 0 into one shape per consecutive pair of commands, each
                            // stroked like the series. With three points in straight mode, the
                            // commands M0, L1, L2 give two segments: [M0, L1] with point 1's
                            // animation, and [M at L1, L2] with point 2's. Fewer than two commands
                            // yields no segment.
                            CustomGeometry.Path.Builder pathBuilder = lineBuilder.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().getPathListBuilder(0);


                            // Split the collected path into one shape per segment, each with its own animation data
                            for (int j = 0; j < pathBuilder.getPathCount() - 1; j++) {

                                if (j == 0) {
                                    ShapeObject.Builder segmentBuilder = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), "");

                                    if (!lineAnimDataList.isEmpty()) {
                                        segmentBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(lineAnimDataList.get(j + 1));
                                    }

                                    Properties.Builder propsBuilder = segmentBuilder.getShapeBuilder().getPropsBuilder();
                                    propsBuilder.setStroke(seriesDetails.getProps().getStroke());

                                    CustomGeometry.Path.Builder newPathBuilder = CustomGeometry.Path.newBuilder();

                                    // The first segment copies the first two commands unchanged,
                                    // since command 0 is already an M.
                                    newPathBuilder.addPath(0, pathBuilder.getPath(0));
                                    newPathBuilder.addPath(1, pathBuilder.getPath(1));

                                    newPathBuilder.setWidth(pathBuilder.getWidth());
                                    newPathBuilder.setHeight(pathBuilder.getHeight());

                                    propsBuilder.getGeomBuilder().getCustomBuilder().addPathList(newPathBuilder);

                                    // buildPartial builds without checking that required protobuf
                                    // fields are set.
                                    chartView.addShapeInChart(segmentBuilder.buildPartial());
                                } else {


                                    ShapeObject.Builder segmentBuilder = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), "");

                                    if (!lineAnimDataList.isEmpty()) {
                                        segmentBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(lineAnimDataList.get(j + 1));
                                    }

                                    Properties.Builder propsBuilder = segmentBuilder.getShapeBuilder().getPropsBuilder();
                                    propsBuilder.setStroke(seriesDetails.getProps().getStroke());

                                    CustomGeometry.Path.Builder newPathBuilder = CustomGeometry.Path.newBuilder();

                                    PathObject.Builder mBuilder = PathObject.newBuilder();
                                    PathObject previousPathObject = pathBuilder.getPath(j);

                                    // A later segment starts with an M at the end point of command
                                    // j: the point of an L, or the third control point of a cubic
                                    // curve.
                                    if (previousPathObject.hasL()) {
                                        mBuilder.setM(previousPathObject.getL());
                                    } else if (!previousPathObject.getCcList().isEmpty()) {
                                        mBuilder.setM(previousPathObject.getCc(2));
                                    }

                                    mBuilder.setType(PathObject.PathType.M);

                                    newPathBuilder.addPath(0, mBuilder);
                                    newPathBuilder.addPath(1, pathBuilder.getPath(j + 1));

                                    newPathBuilder.setWidth(pathBuilder.getWidth());
                                    newPathBuilder.setHeight(pathBuilder.getHeight());

                                    propsBuilder.getGeomBuilder().getCustomBuilder().addPathList(newPathBuilder);

                                    chartView.addShapeInChart(segmentBuilder.buildPartial());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Added after every series' markers and line segments.
        for (int i = 0; i < dataLabelShapes.size(); i++) {
            ShapeObject shapeObject = dataLabelShapes.get(i);
            chartView.addShapeInChart(shapeObject);
        }
    }
}
