/*
 * Turns the bubble series of a graphic frame's chart into oval shapes on the plot area, with
 * optional data-label rectangles and a legend key. renderPlotArea drives the work. It scales every
 * bubble against the largest absolute bubble size from getMaxBubbleSize, places each one through
 * the x and y axis render data, copies animation and fill onto it, and hands it to the chart view.
 * For each bubble it calls renderDataLabelsInPlotArea, which only queues label shapes in
 * dataLabelShapes; renderPlotArea adds those queued labels to the view after all bubbles.
 * getMaxAndMinValues supplies axis ranges, and getLegendKeyShapeObject draws a series' legend
 * marker.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.BubbleChartProtos;
import com.zoho.chart.BubbleChartProtos.BubbleChart.BubbleChartDetails.BubbleChartSeries;
import com.zoho.chart.DataPointProtos;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.chart.SeriesValueProtos;
import com.zoho.shapes.CategoryProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An adapter class that holds BubbleChart specific logic for
 * rendering.
 *
 */
public class BubbleChartAdapter extends AxesChartAdapter {

    /**
     * Label shapes queued by renderDataLabelsInPlotArea. renderPlotArea adds them to the chart
     * view only after every bubble, so they come later in the view than the bubbles they belong
     * to.
     */
    private List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();

    /**
     * Constructor for BubbleChartAdapter.
     *
     * @param frame The graphic frame containing the BubbleChart.
     */
    public BubbleChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    /**
     * Retrieves the maximum bubble size from the given BubbleChart
     * object.
     *
     * @param bubbleChart The BubbleChart object.
     * @return The maximum bubble size.
     */
    private static float getMaxBubbleSize(BubbleChartProtos.BubbleChart bubbleChart) {
        List<BubbleChartSeries> seriesList = bubbleChart.getDetails().getSeriesList();
        int seriesSize = seriesList.size();

        // Starts at -Float.MAX_VALUE so any real size replaces it; if no series has bubble sizes,
        // the method returns this value unchanged.
        float maxBubbleSize = -Float.MAX_VALUE;

        for (int i = 0; i < seriesSize; i++) {
            BubbleChartSeries bcs = seriesList.get(i);
            SeriesDetailsProtos.SeriesDetails sd = bcs.getDetails();

            List<Float> bubbleSizeValues = ChartUtil.getNumbersFromNumberReference(sd.getBubbleSize().getNumRef());
            // A series without bubble size data is skipped rather than ending the scan.
            if (bubbleSizeValues == null || bubbleSizeValues.size() <= 0) {
                continue;
            }

            for (int j = 0, l = bubbleSizeValues.size(); j < l; j++) {
                // Absolute values are compared, so sizes -8 and 5 give a maximum of 8.
                float v = Math.abs(bubbleSizeValues.get(j));
                if (v > maxBubbleSize) {
                    maxBubbleSize = v;
                }
            }
        }

        return maxBubbleSize;
    }

    /**
     * Renders the data labels in the plot area.
     *
     * @param bubbleShape The ShapeObject.Builder representing the bubble.
     * @param cx The x-coordinate of the bubble's left edge.
     * @param cy The y-coordinate of the bubble's top edge.
     * @param radius The radius of the bubble.
     * @param serIdx The series index.
     * @param ptIdx The data point index.
     */
    private void renderDataLabelsInPlotArea(ShapeObjectProtos.ShapeObject.Builder bubbleShape, float cx, float cy, float radius, int serIdx, int ptIdx) {
        // A null result means this point has no label, and nothing is queued.
        DataLabelData data = getDataLabelData(serIdx, ptIdx);
        if (data != null) {
            // Text is measured with a wrapping width of half the frame width; size.x and size.y
            // are the label's width and height.
            JPoint size = chartView.getTextSize(data.getTextBody(), (frame.width() / 2.0F));
            JPoint chartSize = chartModel.getChartDimension();
            float x = 0, y = 0;
            Fields.ChartField.DataLabelPosition pos = data.getDataLabelPosition();
            float actualLabelWidth = size.x, actualLabelHeight = size.y;
            float labelWidth = (size.x / chartSize.x), labelHeight = (size.y / chartSize.y);
            // cx and cy are the top-left corner of the bubble's bounding box, so cx + radius and
            // cy + radius are its center. TOP puts the label just above the bubble, centered
            // horizontally: with cx 100, radius 20 and label width 30, x is 100 + 20 - 15 = 105.
            if (pos == Fields.ChartField.DataLabelPosition.TOP) {
                y = cy - actualLabelHeight;
                x = cx + radius - (actualLabelWidth / 2);
                y = y / chartSize.y;
                x = x / chartSize.x;
            } else if (pos == Fields.ChartField.DataLabelPosition.CENTER) {
                y = cy + radius - (actualLabelHeight / 2);
                x = cx + radius - (actualLabelWidth / 2);
                y = y / chartSize.y;
                x = x / chartSize.x;
            } else if (pos == Fields.ChartField.DataLabelPosition.LEFT) {
                x = cx - actualLabelWidth;
                y = cy + radius - actualLabelHeight;
                x = x / chartSize.x;
                y = y / chartSize.y;
            } else if (pos == Fields.ChartField.DataLabelPosition.BOTTOM) {
                y = cy + (2 * radius);
                x = cx + radius - (actualLabelWidth / 2);
                y = y / chartSize.y;
                x = x / chartSize.x;
            } else {
                y = cy + radius - actualLabelHeight;
                x = cx + (2 * radius);
                x = x / chartSize.x;
                y = y / chartSize.y;
            }
            // The coordinates were divided by the chart size above and are multiplied back here,
            // so the label lands at the computed pixel position; Math.ceil rounds its width and
            // height up to whole units.
            ShapeObjectProtos.ShapeObject.Builder labelShapeBuilder = ShapeObjectUtil.makeShapeObject(x * chartSize.x, y * chartSize.y, (float) Math.ceil(labelWidth * chartSize.x), (float) Math.ceil(labelHeight * chartSize.y), "", Fields.GeometryField.PresetShapeGeometry.RECT);
            labelShapeBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(data.getProps());
            labelShapeBuilder.getShapeBuilder().setTextBody(data.getTextBody());

            // Copying the bubble's animation data gives the label the same animations as its
            // bubble. For that reason the bubble must already carry its animations when this
            // method is called.
            labelShapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(bubbleShape.getShapeBuilder().getPropsBuilder().getAnimDataList());

            dataLabelShapes.add(labelShapeBuilder.build());
        }
    }

    /**
     * Retrieves the ShapeObject for the legend key.
     *
     * @param x The x-coordinate of the legend key.
     * @param y The y-coordinate of the legend key.
     * @param seriesIndex The series index.
     * @return The ShapeObject representing the legend key.
     */
    @Override
    public ShapeObjectProtos.ShapeObject getLegendKeyShapeObject(float x, float y, int seriesIndex) {
        // A fixed 15 by 15 oval, styled from the props of the series at seriesIndex in the chart
        // at chartIndex; seriesIndex must be inside that series list.
        ShapeObjectProtos.ShapeObject.Builder legendKeyObjectBuilder = ShapeObjectUtil.makeShapeObject(x, y, 15.0F, 15.0F, "", Fields.GeometryField.PresetShapeGeometry.OVAL);

        List<SeriesDetailsProtos.SeriesDetails> seriesDatList = ChartUtil.getSeriesDetailsList(chartModel.getPlotArea().getChart(chartIndex));
        legendKeyObjectBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(seriesDatList.get(seriesIndex).getProps());

        return legendKeyObjectBuilder.build();
    }

    /**
     * Retrieves the maximum and minimum values from the BubbleChart series data based on the axis.
     *
     * @param seriesDatList List of SeriesDetails containing chart data.
     * @param axisType Axis index (0 for the X (category) axis, otherwise the Y (value) axis).
     * @return An array containing the maximum and minimum values.
     */
    @Override
    public float[] getMaxAndMinValues(List<SeriesDetailsProtos.SeriesDetails> seriesDatList, int axisType) {
        // Both bounds start at 0, so the returned range always includes zero. Values 2 and 4 give
        // {4, 0}, and values -3 and 5 give {5, -3}.
        float maxValue = 0f, minValue = 0f;

        if (axisType == 0) {
            for (SeriesDetailsProtos.SeriesDetails seriesDetails : seriesDatList) {
                CategoryProtos.Category cat = seriesDetails.getCat();
                List<Float> catValues = ChartUtil.getNumbersFromNumberReference(cat.getNumRef());
                // Collections.max and Collections.min throw on an empty list, so every series
                // needs at least one category number here.
                float max = Collections.max(catValues);
                float min = Collections.min(catValues);
                if (max > maxValue) {
                    maxValue = max;
                }
                if (min < minValue) {
                    minValue = min;
                }
            }
        } else {
            for (SeriesDetailsProtos.SeriesDetails seriesDetails : seriesDatList) {
                SeriesValueProtos.SeriesValue sv = seriesDetails.getVal();
                List<Float> values = ChartUtil.getNumbersFromNumberReference(sv.getNumRef());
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
        // A zero maximum, meaning all data is zero or negative, is replaced by 1 so the range
        // still has a positive top. Float.MIN_VALUE is the smallest positive float, not the most
        // negative one.
        if (maxValue == Float.MIN_VALUE || maxValue == 0.0f) {
            maxValue = 1.0f;
        }
        if (minValue == Float.MIN_VALUE) {
            minValue = 0f;
        }
        // Index 0 holds the maximum and index 1 the minimum.
        float[] res = {maxValue, minValue};
        return res;
    }

    /**
     * Renders the plot area.
     *
     * @param plotFrame The frame of the plot area.
     */
    @Override
    public void renderPlotArea(Frame plotFrame) {
        // Only the chart at chartIndex is drawn, and only when it holds bubble data with details.
        PlotAreaProtos.PlotArea.ChartDetails chartDetailsObj = chartModel.getPlotArea().getChart(chartIndex);
        // Render BubbleChart
        if (chartDetailsObj.hasBubble()) {
            BubbleChartProtos.BubbleChart bubbleChart = chartDetailsObj.getBubble();
            if (bubbleChart.hasDetails()) {

                BubbleChartProtos.BubbleChart.BubbleChartDetails bcd = bubbleChart.getDetails();

                // chartArea is the area of a circle whose diameter is a quarter of the smaller
                // chart dimension; the largest bubble gets this area. For an 800 by 400 chart the
                // radius is 400 * 0.125 = 50 and the area is about 7854.
                float chartArea = (float) (Math.pow((float) (Math.min(chartModel.getChartDimension().x, chartModel.getChartDimension().y) * 0.25 * 0.5), 2) * Math.PI);
                // This value divides every bubble's area, so bubble sizes are measured against the
                // largest absolute size across all series.
                float maxBubbleSize = getMaxBubbleSize(bubbleChart);

                for (int serIdx = 0, ls = bcd.getSeriesCount(); serIdx < ls; serIdx++) {
                    BubbleChartSeries bcs = bcd.getSeries(serIdx);
                    if (bcs.hasDetails()) {
                        SeriesDetailsProtos.SeriesDetails sd = bcs.getDetails();
                        SeriesValueProtos.SeriesValue sv = sd.getVal();
                        // A series without numeric values is skipped.
                        if (sv.hasNumRef()) {
                            List<Float> yValues = ChartUtil.getNumbersFromNumberReference(sv.getNumRef());
                            CategoryProtos.Category cat = sd.getCat();
                            // x values come from the category only when the category is numeric;
                            // otherwise this list stays empty.
                            List<Float> xValues = new ArrayList<>();
                            if (cat.getType().equals(CategoryProtos.Category.ElementType.NUM)) {
                                if (cat.hasNumRef()) {
                                    xValues = ChartUtil.getNumbersFromNumberReference(cat.getNumRef());
                                }
                            }

                            List<Float> bubbleSizeValues = ChartUtil.getNumbersFromNumberReference(sd.getBubbleSize().getNumRef());

                            // yValues sets the loop length, and xValues and bubbleSizeValues are
                            // read with the same point index i.
                            for (int i = 0; i < yValues.size(); i++) {
                                float xVal = xValues.get(i);
                                float yVal = yValues.get(i);
                                float areaOfBubble = (float) bubbleSizeValues.get(i);
                                // Area grows in proportion to the bubble size, so the radius grows
                                // with its square root. With chartArea 7854 and maxBubbleSize 10,
                                // a size of 10 gives radius 50. A size of 5 gives area 3927 and
                                // radius 35.35, which the int cast truncates to 35.
                                float valArea = (float) (areaOfBubble * chartArea / maxBubbleSize);
                                float radius = (int) Math.sqrt(valArea / Math.PI);
                                float size = radius * 2;

                                JPoint valuePoint = ChartUtil.getValuePointForXYValueAxisData(getYAxisRenderData(), getXAxisRenderData(), plotFrame, xVal, yVal);

                                // valuePoint is the bubble's center, so subtracting the radius
                                // gives the top-left corner of its bounding box.
                                float cx = valuePoint.x - radius;
                                float cy = valuePoint.y - radius;

                                // A point past the stored data point list uses the default data
                                // point, which has no marker, so its fill comes from the series.
                                DataPointProtos.DataPoint pt = i < sd.getDataPointCount() ? sd.getDataPoint(i) : DataPointProtos.DataPoint.getDefaultInstance();

                                ShapeObjectProtos.ShapeObject.Builder bubbleShape = ShapeObjectUtil.makeShapeObject(cx, cy, size, size, "", Fields.GeometryField.PresetShapeGeometry.OVAL);

                                // Add PtAnim data
                                // Value anim
                                if (sv.getNumRef().getNumberCache(i).hasAnimation()) {
                                    bubbleShape.getShapeBuilder().getPropsBuilder().addAllAnimData(sv.getNumRef().getNumberCache(i).getAnimation().getAnimationDatasList());
                                }
                                // Series-level value animations go onto every bubble of the
                                // series, after any animation of that point's own value.
                                bubbleShape.getShapeBuilder().getPropsBuilder().addAllAnimData(sv.getAnimationDatasList());

                                // Category anim
                                if (sd.getCat().getNumRef().getNumberCache(i).hasAnimation()) {
                                    bubbleShape.getShapeBuilder().getPropsBuilder().addAllAnimData(sd.getCat().getNumRef().getNumberCache(i).getAnimation().getAnimationDatasList());
                                }

                                // Add Graphic anim
                                for (int j = 0; j + i < bcd.getCatAnimList().size(); j += yValues.size()) {
                                    // catAnim entries are read at i, i + n, i + 2n and so on,
                                    // where n is this series' point count. With n = 3 and seven
                                    // entries, point 1 takes entries 1 and 4.
                                    bubbleShape.getShapeBuilder().getPropsBuilder().addAnimData(bcd.getCatAnim(j + i));
                                }

                                FillProtos.Fill fill;
                                // The fill is read from the marker's props when it has one.
                                // Without a marker fill, the series fill is used.
                                if (pt.hasMarker() && pt.getMarker().hasProps() && pt.getMarker().getProps().hasFill()) {
                                    fill = pt.getMarker().getProps().getFill();
                                } else {
                                    fill = sd.getProps().getFill();
                                }

                                bubbleShape.getShapeBuilder().getPropsBuilder().setFill(fill);
                                chartView.addShapeInChart(bubbleShape.build());
                                // The label is placed from the same box and radius as the bubble
                                // and is only queued here.
                                renderDataLabelsInPlotArea(bubbleShape, cx, cy, radius, serIdx, i);
                            }
                        }
                    }
                }
                // Labels of all series are added after every bubble, so they come later in the
                // view's shape order than all bubbles.
                for (int i = 0; i < dataLabelShapes.size(); i++){
                    chartView.addShapeInChart(dataLabelShapes.get(i));
                }
            }
        }
    }
}
