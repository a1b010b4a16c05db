/*
 * Draws a stacked column chart as one rectangle per series and category. renderPlotArea keeps
 * per-category running totals, so positive values stack upward from the positive total and
 * negative ones hang downward from the negative total. Each bar is added to the chart view as soon
 * as it is built. Label shapes are gathered in a list field and added after all bars. If the
 * layout asks for them, connector lines built from the bar rectangles recorded in
 * seriesLinesDataList are added last.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.BarChartDetailsProtos;
import com.zoho.chart.BarChartProtos;
import com.zoho.chart.DataPointProtos;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.chart.SeriesValueProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.chart.SeriesLinesDataHolder;
import com.zoho.shapes.editor.bboxView.BBoxMath;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class StackedColumnChartAdapter extends SignIndependentStackedChartAdapter {
    /**
     * Holds the labels for every bar; it is filled during renderPlotArea and flushed after all
     * bars.
     */
    private List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();

    public StackedColumnChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    /**
     * Here x, y, w and h are the bar's absolute rectangle. The label is centred horizontally on
     * the bar, placed vertically by its position, then given the bar's animation list.
     */
    private void renderDataLabelsInPlotArea(ShapeObjectProtos.ShapeObject.Builder parentBuilder, float x, float y, float h, float w, int seriesIndex, int valueIndex) {
        DataLabelData dataLabelData = getDataLabelData(seriesIndex, valueIndex);
        if (dataLabelData != null) {
            JPoint labelTextDimension = chartView.getTextSize(dataLabelData.getTextBody(), frame.width() / 2);
            JPoint containerDimension = chartModel.getChartDimension();
            Fields.ChartField.DataLabelPosition position = dataLabelData.getDataLabelPosition();
            float xCorrection = 0;
            float yRatio;
            xCorrection = (w / 2 - (float) labelTextDimension.x / 2);
            // INEND puts the label's top at the bar top. CENTER centres the label in the bar; for
            // example, bar top 100, height 60 and label height 20 give a label top of 120. INBASE
            // is computed by BBoxMath.normalizeValue, and any other position puts the label just
            // above the bar top.
            if (position == Fields.ChartField.DataLabelPosition.INEND) {
                yRatio = y / (float) containerDimension.y;
            } else if (position == Fields.ChartField.DataLabelPosition.CENTER) {
                yRatio = ((float) h / 2 + y - (float) labelTextDimension.y / 2) / (float) containerDimension.y;
            } else if (position == Fields.ChartField.DataLabelPosition.INBASE) {
                yRatio = BBoxMath.normalizeValue(h, labelTextDimension.y, y, containerDimension.y);
            } else {
                yRatio = (y - (float) labelTextDimension.y) / (float) containerDimension.y;
            }
            // Dividing and multiplying by the container size leaves the values unchanged apart
            // from float rounding. Label width and height are the text size rounded up.
            ShapeObjectProtos.ShapeObject.Builder labelObject = ShapeObjectUtil.makeShapeObject(
                    ((x + xCorrection) / (float) containerDimension.x) * containerDimension.x,
                    yRatio * containerDimension.y,
                    (float) Math.ceil(containerDimension.x * (labelTextDimension.x / (float) containerDimension.x)),
                    (float) Math.ceil(containerDimension.y * (labelTextDimension.y / (float) containerDimension.y)),
                    "", Fields.GeometryField.PresetShapeGeometry.RECT
            );
            labelObject.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
            labelObject.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
            labelObject.getShapeBuilder().getPropsBuilder().addAllAnimData(parentBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());

            dataLabelShapes.add(labelObject.build());
        }
    }

    /**
     * Parses the series' whole number reference in the bar chart at chartIndex on every call. An
     * index past the parsed list throws IndexOutOfBoundsException.
     */
    public float getValue(int seriesIndex, int valueIndex) {
        List<Float> values = ChartUtil.getNumbersFromNumberReference(chartModel.getPlotArea().getChart(chartIndex).getBar().getDetails().getSeries(seriesIndex).getDetails().getVal().getNumRef());
        return values.get(valueIndex);
    }

    @Override
    public void renderPlotArea(Frame frame) {
        // Axis data that is not UnitAxisData is rejected before any bar is drawn.
        if (!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("invalid axis data found " + yAxisRenderData + " should be instance of " + UnitAxisData.class);
        }
        PlotAreaProtos.PlotArea.ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
        // Ends up as the value count of the last series that has a number reference, and is passed
        // to the series-line builder.
        int seriesSize = 0;
        // Holds the last bar built; its animation data is copied onto the series lines.
        ShapeObjectProtos.ShapeObject lastAnimatable = null;
        if (chartDetails.hasBar()) {
            BarChartProtos.BarChart barChart = chartDetails.getBar();
            // Overlap defaults to 0 and gap width to 150 when the chart does not set them. In the
            // formulas below, both are percentages of one bar's width.
            float overlap = 0;
            if (barChart.hasOverlap()) {
                overlap = barChart.getOverlap();
            }
            if (barChart.hasDetails()) {
                BarChartDetailsProtos.BarChartDetails details = barChart.getDetails();
                float gapWidth = 150;
                if (details.hasGap()) {
                    gapWidth = details.getGap();
                }
                int seriesCount = details.getSeriesCount();
                // These per-category running totals are shared by all series: positive values
                // stack on positiveValues, and zero and negative ones on negativeValues. The
                // arrays are sized by the first series and grown for a longer one.
                float[] positiveValues = null, negativeValues = null;
                for (int i = 0; i < seriesCount; i++) {
                    BarChartDetailsProtos.BarChartDetails.BarChartSeries series = details.getSeries(i);
                    if (series.hasDetails()) {
                        SeriesDetailsProtos.SeriesDetails seriesDetails = series.getDetails();
                        SeriesValueProtos.SeriesValue val = seriesDetails.getVal();
                        if (val.hasNumRef()) {
                            List<Float> allValues = ChartUtil.getNumbersFromNumberReference(val.getNumRef());
                            if (positiveValues == null) {
                                positiveValues = new float[allValues.size()];
                                negativeValues = new float[allValues.size()];
                            } else if (positiveValues.length < allValues.size()) {
                                positiveValues = Arrays.copyOf(positiveValues, allValues.size());
                                negativeValues = Arrays.copyOf(negativeValues, allValues.size());
                            }
                            seriesSize = allValues.size();
                            float baseValue = 0f;
                            for (int j = 0; j < seriesSize; j++) {
                                float value = getValue(i, j);
                                // xWidth is the frame width divided by the x-axis max, and
                                // groupWidthAP is one bar's width. For example, xWidth 100, 2
                                // series, overlap 0 and gap 150 give 100*100/350 ≈ 28.6, and
                                // series 1 shifts right by one bar width. With overlap 100 the
                                // bars are 40 wide and every series shares one x.
                                float totalRange = yAxisRenderData.getMax() - yAxisRenderData.getMin();
                                float pointSize = xAxisRenderData.getMax();
                                float xWidth = frame.width() / pointSize;
                                float baseWidth = yAxisRenderData.getMin();
                                float groupWidthAP = xWidth * 100 / (seriesCount * 100 - (seriesCount - 1) * overlap + gapWidth);
                                float gapLF = gapWidth * groupWidthAP / 200;
                                float leftOffset = gapLF + (xWidth * j + frame.left);
                                float groupWidthSeriesIndex = i * groupWidthAP;
                                float x = leftOffset + groupWidthSeriesIndex - groupWidthSeriesIndex * overlap / 100;
                                float height, y;
                                // Positive bars sit on the running positive total. For example, an
                                // axis from 0 to 10, frame height 200, top 0, total 3 and value 4
                                // give y 60 and height 80, so the bar ends at 140, the pixel for
                                // 3.
                                if (value > 0) {
                                    baseValue = positiveValues[j];
                                    float valLF = baseValue - baseWidth;
                                    // When the running total is below the axis min, only the part
                                    // above the min (value plus valLF) is drawn, from the min
                                    // upward. If no part lies above the min, the bar gets zero
                                    // height at y 0.
                                    if (valLF < 0) {
                                        float newStart = value + valLF;
                                        if (newStart < 0) {
                                            height = 0;
                                            y = 0;
                                        } else {
                                            float oldStart = totalRange - newStart;
                                            float visualizableStart = oldStart / totalRange;
                                            y = frame.top + visualizableStart * frame.height();
                                            height = frame.height() * (newStart / totalRange);
                                        }
                                    } else {
                                        float visualizableStart = 1 - (baseValue + value - baseWidth) / totalRange;
                                        y = visualizableStart * frame.height() + frame.top;
                                        height = (value / totalRange) * frame.height();
                                    }
                                    // The total grows after the bar is placed, so the next series
                                    // stacks on top of it.
                                    positiveValues[j] = positiveValues[j] + value;
                                } else {
                                    // Zero and negative values hang from the running negative
                                    // total. y is the pixel for that total, and the height is
                                    // |value| scaled, or zero once the total is at or below the
                                    // axis min. For example, an axis from -10 to 10, height 200,
                                    // top 0, total 0 and value -4 give y 100 and height 40.
                                    baseValue = negativeValues[j];
                                    float valLF = baseValue - baseWidth;
                                    float baseRatio = baseWidth / totalRange;
                                    float percentageStartBox = 1 + baseRatio;
                                    float currentBaseRatio = baseValue / totalRange;
                                    float percentageStart = percentageStartBox - currentBaseRatio;
                                    y = percentageStart * frame.height() + frame.top;
                                    if (valLF > 0) {
                                        height = (Math.abs(value) / totalRange) * frame.height();
                                    } else {
                                        height = 0;
                                    }
                                    negativeValues[j] = negativeValues[j] + value;
                                }
                                ShapeObjectProtos.ShapeObject.Builder bar = ShapeObjectUtil.makeShapeObject(
                                        x, y, groupWidthAP, height, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                                // Every bar rectangle is recorded for the series lines built at
                                // the end.
                                seriesLinesDataList.add(new SeriesLinesDataHolder(x, y, groupWidthAP, height));
                                // Fill and stroke are chosen separately, so a data point whose
                                // props have only a fill takes its own fill but the series'
                                // stroke. Points beyond the data-point list use the default
                                // instance and so take the series props.
                                DataPointProtos.DataPoint dataPoint = j < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(j) : DataPointProtos.DataPoint.getDefaultInstance();
                                PropertiesProtos.Properties dataPointProperties = dataPoint.hasProps() && dataPoint.getProps().hasFill() ? dataPoint.getProps() : seriesDetails.getProps();
                                PropertiesProtos.Properties lineProperties = dataPoint.hasProps() && dataPoint.getProps().hasStroke() ? dataPoint.getProps() : seriesDetails.getProps();

                                FillProtos.Fill fill = dataPointProperties.getFill();
                                StrokeProtos.Stroke stroke = lineProperties.getStroke();
                                // Animation data comes from the value cell, the whole value (on
                                // every bar), the category cell and the category animation list.
                                // The category list is read with a stride of seriesSize, so with 3
                                // values bar 1 takes entries 1, 4, 7 and so on.
                                if (val.getNumRef().getNumberCache(j).hasAnimation()) {
                                    bar.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                }
                                bar.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                                if (j < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(j).hasAnimation()) {
                                    bar.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(j).getAnimation().getAnimationDatasList());
                                }
                                for (int l = 0; l + j < details.getCatAnimList().size(); l += seriesSize) {
                                    bar.getShapeBuilder().getPropsBuilder()
                                            .addAnimData(details.getCatAnim(l + j));
                                }
                                PropertiesProtos.Properties.Builder prop = bar.getShapeBuilder().getPropsBuilder();

                                prop.setFill(fill);
                                prop.setStroke(stroke);
                                // The label is rendered after the bar's animation data is
                                // complete, so it inherits the full list.
                                lastAnimatable = bar.build();
                                chartView.addShapeInChart(bar.build());
                                renderDataLabelsInPlotArea(bar, x, y, height, groupWidthAP, i, j);
                            }
                        }
                    }
                }
            }
        }

        for (int i = 0; i < dataLabelShapes.size(); i++) {
            chartView.addShapeInChart(dataLabelShapes.get(i));
        }
        // The series-line flag is read from the first chart of the layout, and the lines carry the
        // last bar's animation data.
        if (chartModel.getChartLayout().getChart(0).getBar().getShowSeriesLine()) {
            ShapeObjectProtos.ShapeObject.Builder seriesLines = getChartSeriesLines(seriesLinesDataList, frame, seriesSize, 0);
            if (lastAnimatable != null) {
                seriesLines.getShapeBuilder().getPropsBuilder()
                        .addAllAnimData(lastAnimatable.getShape().getProps().getAnimDataList());
            }
            chartView.addShapeInChart(seriesLines.build());
        }
    }
}
