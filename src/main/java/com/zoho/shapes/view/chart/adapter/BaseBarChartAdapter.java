/*
 * Draws a horizontal bar chart's plot area. Values run along the x axis, which must be a unit
 * axis, and each category gets a band on the y axis, with category 0 at the bottom. For every
 * series with a number reference, each value becomes one rectangle whose x and width come from the
 * axis value span, and whose y and height come from the band, gap and overlap. Stacked groupings
 * keep separate positive and negative running totals per category, so bars continue from where
 * earlier series ended. Labels are queued and added after the bars, followed by an optional
 * series-lines shape built from the recorded rectangles.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;
import Show.Fields.GeometryField;

import com.zoho.chart.BarChartDetailsProtos.BarChartDetails;
import com.zoho.chart.BarChartDetailsProtos.BarChartDetails.BarChartSeries;
import com.zoho.chart.BarChartProtos.BarChart;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PlotAreaProtos.PlotArea.ChartDetails;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StrokeProtos.Stroke;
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

public class BaseBarChartAdapter extends SignIndependentStackedChartAdapter {
    
    /**
     * Label shapes queued during the bar loop, so they are added to the chart view after every
     * bar.
     */
    private List<ShapeObject> dataLabelShapes = new ArrayList<>();
    
    public BaseBarChartAdapter(GraphicFrame chartShape) {
        super(chartShape);
    }
    
    @Override
    public boolean isXLabelInCross() {
        return true;
    }
    
    @Override
    public boolean isYLabelInCross() {
        return false;
    }
    
    /**
     * Render Plot Area
     *
     * @param frame plot area frame
     */
    @Override
    public void renderPlotArea(Frame frame) {
        //here get chart details
        ShapeObject lastShape = null;
        // The x axis carries the values here, and bar x and width are computed from its min and
        // max.
        if (!(xAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("invalid axis data found " + yAxisRenderData + " should be instance of " + UnitAxisData.class);
        }
        
        ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
        Fields.ChartField.Grouping grouping = chartDetails.getGrouping();
        // Only stacked and percent-stacked groupings advance the running totals; otherwise every
        // bar starts from a zero total and series sit side by side within the band.
        boolean checkStack = grouping.equals(Fields.ChartField.Grouping.STACKED) || grouping.equals(Fields.ChartField.Grouping.PERCENTSTACKED);
        
        // Ends as the value count of the last series drawn, and is passed to the series-lines
        // builder.
        int size = 0;
        if (chartDetails.hasBar()) {
            BarChart barChartDetails = chartDetails.getBar();
            
            // Overlap and gap fall back to 0 and 150 when absent; the formulas below treat both as
            // percentages of one bar's height.
            float overlap = 0f;
            if (barChartDetails.hasOverlap()) {
                overlap = barChartDetails.getOverlap();
            }
            
            if (barChartDetails.hasDetails()) {
                
                BarChartDetails details = barChartDetails.getDetails();
                
                float gap = 150f;
                if (details.hasGap()) {
                    gap = details.getGap();
                }
                
                int seriesCount = details.getSeriesCount();
                // Running totals per category, positive and negative kept apart, so a mixed-sign
                // stack grows rightward and leftward from zero.
                float[] lastValueArray = null, NegativeLastValueArray = null;
                
                
                for (int seriesIndex = 0; seriesIndex < seriesCount; seriesIndex++) {
                    
                    BarChartSeries series = details.getSeries(seriesIndex);
                    
                    if (series.hasDetails()) {
                        SeriesDetails seriesDetails = series.getDetails();
                        SeriesValue val = seriesDetails.getVal();
                        if (!val.hasNumRef()) {
                            continue;
                        } else {
                            // get values
                            List<Float> values = ChartUtil.getNumbersFromNumberReference(val.getNumRef());
                            // The running totals are sized from the first series that has values,
                            // and grow when a later series has more points.
                            if (lastValueArray == null) {
                                lastValueArray = new float[values.size()];
                                NegativeLastValueArray = new float[values.size()];
                            } else if (lastValueArray.length < values.size()) {
                                // Arrays.copyOf pads new slots with zero, so a category first seen
                                // in this series starts from a zero total.
                                lastValueArray = Arrays.copyOf(lastValueArray, values.size());
                                NegativeLastValueArray = Arrays.copyOf(NegativeLastValueArray, values.size());
                            }
                            size = values.size();
                            for (int pointIndex = 0; pointIndex < size; pointIndex++) {
                                // get the value from the axis parameter and calculate the frame for x ,y ,width and height
                                float value = getValue(seriesIndex, pointIndex);
                                
                                // Value span of the x axis; a value this large fills the whole
                                // frame width.
                                float fullWidth = xAxisRenderData.getMax() - xAxisRenderData.getMin();
                                
                                float yMax = yAxisRenderData.getMax();
                                
                                // Height of one category band: the frame height divided by the y
                                // axis maximum.
                                float pointHeight = frame.height() / yMax;
                                
                                // Bars and gap share the band: with band 60, two series, overlap 0
                                // and gap 150, a bar is 60*100/(200+150) ≈ 17.14 tall and each
                                // half-gap is 17.14*150/200 ≈ 12.86, and 2*17.14 + 2*12.86 = 60.
                                float singleBarHeight = pointHeight * 100f / ((100 * seriesCount) - ((seriesCount - 1) * overlap) + gap);
                                float gapBetweenPoints = (singleBarHeight * gap / 200f);
                                
                                float x = 0;
                                float y = 0f;
                                float width = 0;
                                float height = singleBarHeight;
                                
                                // Bands are counted from the top in reverse, so category 0 is the
                                // bottom band. Within a band, a bar skips the top half-gap, then
                                // one bar height per earlier series, less the overlap share. With
                                // size 3, pointIndex 0, band 60 and frame top 10, series 1 starts
                                // at 130 + 12.86 + 17.14 = 160.
                                y = (pointHeight * (size - 1 - pointIndex) + frame.top) + gapBetweenPoints + (singleBarHeight * (seriesIndex)) - (singleBarHeight * (seriesIndex) * overlap / 100f);
                                
                                // Zero values take the negative branch, where their width comes
                                // out as 0.
                                if(value  > 0f) {
                                    
                                    float currentComputedValue = lastValueArray[pointIndex];
                                    //to get the relative frame width , and x
                                    float leftWidth = currentComputedValue - xAxisRenderData.getMin();
                                    
                                    // The stack so far lies left of the axis minimum, so only the
                                    // part of the bar past the minimum is drawn, from the frame's
                                    // left edge; a bar that never reaches the minimum gets zero
                                    // width at x 0.
                                    if (leftWidth < 0f) {
                                        float newCurrentComputedValue = leftWidth + value;
                                        if(newCurrentComputedValue < 0f){
                                            x = 0f;
                                            width = 0f;
                                        } else {
                                            x = frame.left;
                                            width = frame.width() * (Math.abs(newCurrentComputedValue) / fullWidth);
                                        }
                                    } else {
                                        // With min 0, max 100, frame left 50 and width 400, a
                                        // running total of 20 and a value of 30 give a bar
                                        // starting at 50 + 400*0.2 = 130 that is 120 wide.
                                        x = frame.left + frame.width() * ((currentComputedValue - xAxisRenderData.getMin()) / fullWidth);
                                        width = frame.width() * (value / fullWidth);
                                    }
                                    if (checkStack) {
                                        lastValueArray[pointIndex] += value;
                                    }
                                    
                                } else {
                                    float currentComputedValue = NegativeLastValueArray[pointIndex];
                                    //to get the relative frame width , and x
                                    float leftWidth = currentComputedValue - xAxisRenderData.getMin();
                                    
                                    //calculate x ,add this percentage to current x
                                    float alreadyLeftScreen = -xAxisRenderData.getMin() / fullWidth;
                                    // alreadyLeftScreen is the share of the frame left of zero, so
                                    // x lands at total+value. With min -50, max 50, frame width
                                    // 400, total 0 and value -20, x is 400*(-0.2 + 0.5) = 120 and
                                    // the width of 80 reaches zero at 200; a total at or below the
                                    // minimum gives zero width.
                                    x = frame.left + frame.width() * (((currentComputedValue + value) / fullWidth) + alreadyLeftScreen);
                                    
                                    //that means this points to the left of the current shown
                                    if (leftWidth > 0f) {
                                        width = frame.width() * (Math.abs(value) / fullWidth);
                                    } else {
                                        width = 0f;
                                    }
                                    //update the negative last value array
                                    if (checkStack) {
                                        NegativeLastValueArray[pointIndex] += value;
                                    }
                                }
                                
                                ShapeObject.Builder chartShape = ShapeObjectUtil.makeShapeObject(x, y, width, height, "", GeometryField.PresetShapeGeometry.RECT);
                                // Per-point overrides apply only when the series lists a data
                                // point at this index; otherwise a default point with no props
                                // keeps the series fill and stroke.
                                DataPoint dataPoint = pointIndex < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(pointIndex) : DataPoint.getDefaultInstance();
                                Fill fill = seriesDetails.getProps().getFill();
                                
                                if (dataPoint.hasProps() && dataPoint.getProps().hasFill()) {
                                    fill = dataPoint.getProps().getFill();
                                } 
                                
                                // The point's stroke wins when set, otherwise the series stroke is
                                // used, as with the fill above.
                                Stroke stroke = dataPoint.hasProps() && dataPoint.getProps().hasStroke() ? dataPoint.getProps().getStroke() : seriesDetails.getProps().getStroke();
               
                                if(val.getNumRef().getNumberCache(pointIndex).hasAnimation()){
                                    chartShape.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(pointIndex).getAnimation().getAnimationDatasList());
                                }
                                // Series animation is appended to every bar here, not only to the
                                // first point as in the area chart.
                                chartShape.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                                if(pointIndex < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(pointIndex).hasAnimation()){
                                    chartShape.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(pointIndex).getAnimation().getAnimationDatasList());
                                }
                                //run cat anim
                                for (int catAnimationSize = 0; catAnimationSize + pointIndex < details.getCatAnimList().size(); catAnimationSize+=values.size()) {
                                    // Category animations are read in strides of the series' value
                                    // count, starting at pointIndex.
                                    chartShape.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(catAnimationSize + pointIndex));
                                }
    
                                Properties.Builder shapeProperties = chartShape.getShapeBuilder().getPropsBuilder();
                                shapeProperties.setFill(fill);
                                shapeProperties.setStroke(stroke);
                                
                                // The bar's rectangle is recorded for the series-lines shape built
                                // after the loop.
                                seriesLinesDataList.add(new SeriesLinesDataHolder(x, y, width, height));
                                // Kept so the series-lines shape can reuse the animation of the
                                // last bar drawn.
                                lastShape = chartShape.build();
                                chartView.addShapeInChart(chartShape.build());
                                // The label copies the bar's whole animation list.
                                renderDataLabelsInPlotArea(chartShape, x, y, height, width, seriesIndex, pointIndex);
                            }
                        }
                    }
                }
            }
        }
        
        // Labels are added only after all bars.
        for (int d = 0; d < dataLabelShapes.size(); d++) {
            chartView.addShapeInChart(dataLabelShapes.get(d));
        }
        // adding series Lines to that chart
        if (chartModel.getChartLayout().getChart(0).getBar().getShowSeriesLine()) {
            // The series-line switch is read from the layout's first chart entry; the shape takes
            // the last bar's animation when any bar was drawn.
            ShapeObject.Builder seriesLineShape = getChartSeriesLines(seriesLinesDataList, frame, size, 1);
            if (lastShape != null) {
                seriesLineShape.getShapeBuilder().getPropsBuilder().addAllAnimData(lastShape.getShape().getProps().getAnimDataList());
            }
            chartView.addShapeInChart(seriesLineShape.build());
        }
    }
    
    /**
     * Builds a label shape for series si and point vi when label data exists, always centred
     * vertically on the bar. Horizontally, CENTER centres it in the bar, INBASE aligns its left to
     * the bar's left, and INEND uses BBoxMath.normalizeValue, whose result is scaled as a fraction
     * of chart width. Any other position puts its left at the bar's right end. With bar x 130,
     * width 120, y 160, height 17 and a 30 by 12 label, CENTER gives (175, 162.5); the size is
     * rounded up.
     */
    private void renderDataLabelsInPlotArea(ShapeObject.Builder chartShape, float x, float y, float height, float width, int si, int vi) {
        DataLabelData dlData = getDataLabelData(si, vi);
        if (dlData != null) {
            
            JPoint dataLabelSize = chartView.getTextSize(dlData.getTextBody(), frame.width() / 2f);
            JPoint chartDimension = chartModel.getChartDimension();
            float newTextPosX = x, newTextPosY = y, newXForYValueAxis, newYForYValueAxis;
            Fields.ChartField.DataLabelPosition dataLabelPos = dlData.getDataLabelPosition();
            //TODO textRotation and others to handle
            //data label is a individualShape so create the complete shape and add to chart view
            if (dataLabelPos == Fields.ChartField.DataLabelPosition.CENTER) {
                newTextPosY = ((height / 2f) - (dataLabelSize.y / 2) + (y)) / chartDimension.y;
                newTextPosX = (((width / 2f) - (dataLabelSize.x / 2)) + (x)) / chartDimension.x;
            } else if (dataLabelPos == Fields.ChartField.DataLabelPosition.INBASE) {
                newTextPosY = ((height / 2f) - (dataLabelSize.y / 2) + y) / chartDimension.y;
                newTextPosX = x / chartDimension.x;
            }else if (dataLabelPos == Fields.ChartField.DataLabelPosition.INEND) {
                newTextPosY = ((height / 2f) - (dataLabelSize.y / 2) + y) / chartDimension.y;
                newTextPosX = BBoxMath.normalizeValue(width, dataLabelSize.x, x, chartDimension.x);
            } else { // for outside end
                newTextPosY = ((height / 2f) - (dataLabelSize.y / 2) + y) / chartDimension.y;
                newTextPosX = ((width + x)) / chartDimension.x;
            }
            newXForYValueAxis = dataLabelSize.x / chartDimension.x;
            newYForYValueAxis = dataLabelSize.y / chartDimension.y;
            
            ShapeObject.Builder dataLabelShapeObject = ShapeObjectUtil.makeShapeObject(newTextPosX * chartDimension.x, newTextPosY * chartDimension.y,
                    (float) Math.ceil(newXForYValueAxis * chartDimension.x), (float) Math.ceil(newYForYValueAxis * chartDimension.y), "", GeometryField.PresetShapeGeometry.RECT);
            dataLabelShapeObject.getShapeBuilder().getPropsBuilder().mergeFrom(dlData.getProps());
            dataLabelShapeObject.getShapeBuilder().setTextBody(dlData.getTextBody());
            dataLabelShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(chartShape.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(dataLabelShapeObject.build());
        }
    }
    
    /**
     * Re-reads the series' number reference from the model on each call and returns the value at
     * pointIndex; an index past the end throws from List.get.
     */
    public float getValue(int seriesIndex, int pointIndex) {
        ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
        BarChart barChartDetails = chartDetails.getBar();
        BarChartDetails details = barChartDetails.getDetails();
        BarChartSeries barChartSeries = details.getSeries(seriesIndex);
        SeriesValue val = barChartSeries.getDetails().getVal();
        List<Float> values = ChartUtil.getNumbersFromNumberReference(val.getNumRef());
        return values.get(pointIndex);
    }

    /**
     * Reports axis entry 0 as the y axis and entry 1 as the x axis.
     */
    @Override
    public int getYAxisIndex() {
        return 0;
    }

    @Override
    public int getXAxisIndex() {
        return 1;
    }
}
