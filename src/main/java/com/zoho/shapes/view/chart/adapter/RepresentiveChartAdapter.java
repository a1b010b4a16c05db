/*
 * Shared drawing flow for a pie whose entries are split between a main pie and a second plot.
 * renderPlot draws an optional plot-area background and picks the split indices with
 * getSecondPlotIndices. It folds those entries into one extra slice appended to the main pie at
 * index nums.size(), then calls the hooks in order: getPrimaryFrame to size the main pie, the
 * inherited renderPie, renderSecond and renderTangentLines. getValueForLabel applies the same
 * split rule, so the extra slice's label reports the sum of the split values. Legend keys are
 * plain rectangles styled from the first series' data points.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.GeometryField;

import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails.PieChartSeries;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.RepresentivePieChartProtos.RepresentivePieChart;
import com.zoho.chart.RepresentivePieChartProtos.RepresentivePieChart.SecondPlot.SplitData;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;


abstract class RepresentiveChartAdapter extends PieChartAdapter {
    public RepresentiveChartAdapter(GraphicFrame graphicFrame) {
        super(graphicFrame);
    }

    @Override
    public ShapeObject getLegendKeyShapeObject(float x, float y, int position) {
        ShapeObject.Builder shapeObject = ShapeObjectUtil.makeShapeObject(x, y, 15, 15, "", GeometryField.PresetShapeGeometry.RECT);
        PlotArea.ChartDetails plotAreaDetails = chartModel.getPlotArea().getChart(chartIndex);
        RepresentivePieChart reppie = plotAreaDetails.getReppie();
        if (reppie.hasDetails()) {
            PieChartDetails primardetails = reppie.getDetails();
            if (primardetails.getSeriesCount() > 0) {
                PieChartSeries series = primardetails.getSeries(0);
                SeriesDetails seriesDetails = series.getDetails();
                if (seriesDetails.getDataPointCount() > position) {
                    DataPoint dataPoint = seriesDetails.getDataPoint(position);
                    PropertiesProtos.Properties.Builder shapeProperties = shapeObject.getShapeBuilder().getPropsBuilder();
                    shapeProperties.mergeFrom(dataPoint.getProps());
                }
            }
        }
        return shapeObject.build();
    }

    /**
     * Returns the value indices to move to the second plot, chosen by the split type; unknown
     * types give an empty list.
     */
    private List<Integer> getSecondPlotIndices(List<Float> nums, RepresentivePieChart.SecondPlot.SplitData data) {
        List<Integer> arrayIndexes = new ArrayList<>();
        switch (data.getType()) {
            case DEF_PIE_SPLIT_TYPE:
            case POS: {
                // Takes the last pos entries, or ceil(n / 3) entries when pos is absent: with 7
                // values and no pos, threshold 4 gives indices 4, 5 and 6. A pos larger than n
                // drives the threshold below zero, and Math.max then takes all entries. A negative
                // pos pushes it past n, which the clamp turns into an empty list.
                int threshold = nums.size() - (data.hasPos() ? data.getPos() : (int) Math.ceil(nums.size() / 3f));
                if (threshold > nums.size()) {
                    threshold = nums.size();
                }
                for (int i = Math.max(threshold, 0); i < nums.size(); i++) {
                    arrayIndexes.add(i);
                }
                break;
            }
            case VALUE: {
                float mValue = data.getValue();
                for (int i = 0, count = nums.size(); i < count; i++) {
                    float value = nums.get(i);
                    // The comparison is strictly below and signed: with value 10, entries 5 and
                    // -20 are split but 10 is not.
                    if (value < mValue)
                        arrayIndexes.add(i);
                }
                break;
            }
            case PERCENT: {
                float total = 0;
                for (int i = 0; i < nums.size(); i++) {
                    // The total is signed, so percent shares are taken of it rather than of the
                    // absolute total that renderPlot uses.
                    total += nums.get(i);
                }
                float mPercent = data.getPercent();
                for (int i = 0, count = nums.size(); i < count; i++) {
                    float value = nums.get(i);
                    float percent = value * 100 / total;
                    // Example: values 50, 30, 15 and 5 with percent 10 split only index 3 (5
                    // percent).
                    if (percent < mPercent)
                        arrayIndexes.add(i);
                }
                break;
            }
            case CUSTOM: {
                // Custom indices are returned as stored and are not checked against nums, so one
                // at or past nums.size() makes callers' nums.get throw.
                return data.getCustomList();
            }
            default:
                break;

        }
        return arrayIndexes;
    }

    @Override
    public Float getValueForLabel(List<Float> nums, int i) {
        // Indices inside the data use the parent's label value. The index past the end is the
        // combined slice that renderPlot appends, and its value is the signed sum of the split
        // entries; for example, 3 and 2 give 5.
        if (nums.size() > i) {
            return super.getValueForLabel(nums, i);
        } else {
            SplitData data = chartModel.getPlotArea().getChart(chartIndex).getReppie().getSecond().getData();
            List<Integer> arrayIndexes = getSecondPlotIndices(nums, data);
            float value = 0;
            for (int j = 0; j < arrayIndexes.size(); j++) {
                value += nums.get(arrayIndexes.get(j));
            }
            return value;
        }
    }

    /**
     * As renderPlot calls it, animCountPerCat receives a category index and
     * animMatrixCountPerSeries receives the stride through the category animation list.
     */
    public abstract void renderTangentLines(PieChartDetails primardetails, Integer animCountPerCat, Integer animMatrixCountPerSeries, Frame frame, PieChartSeries primarySeries, float angle, int size, float gap);

    /**
     * Receives the whole plot frame, not the main pie frame, and must redo the row layout; the
     * angle is in radians.
     */
    public abstract void renderSecond(PieChartDetails primardetails, List<Integer> arrayIndexes, Integer animCountPerSeries, Frame frame, float angle, float size, float gap);

    /**
     * Must return the main pie's square; both subclasses call it again in renderTangentLines to
     * find the pie centre.
     */
    public abstract Frame getPrimaryFrame(Frame frame, int size, float gap);

    @Override
    public void renderPlot(Frame frame) {
        PlotArea plotArea = chartModel.getPlotArea();
        boolean hasProps = plotArea.hasProps();
        // The background rectangle fills the frame and is added before any slice.
        if (hasProps) {
            PropertiesProtos.Properties shapeProps = plotArea.getProps();
            ShapeObject.Builder shapeObject = ShapeObjectUtil.makeShapeObject(frame.left, frame.top, frame.width(), frame.height(), "", GeometryField.PresetShapeGeometry.RECT);
            shapeObject.getShapeBuilder().getPropsBuilder().mergeFrom(shapeProps);
            chartView.addShapeInChart(shapeObject.buildPartial());
        }

        PlotArea.ChartDetails plotAreaDetails = chartModel.getPlotArea().getChart(chartIndex);
        if (plotAreaDetails.hasReppie()) {
            RepresentivePieChart reppie = plotAreaDetails.getReppie();

            // When unset, the gap defaults to 100 percent and the second plot size to 75 percent.
            float gap = 100;
            if (reppie.hasGap())
                gap = reppie.getGap();
            if (reppie.hasSecond()) {
                RepresentivePieChart.SecondPlot second = reppie.getSecond();
                int sidepercent = 75;
                if (second.hasSize())
                    sidepercent = second.getSize();
                if (second.hasData()) {
                    SplitData data = second.getData();
                    PieChartDetails primardetails = reppie.getDetails();
                    // Requires at least one series in the details.
                    PieChartSeries primarySeries = primardetails.getSeries(0);
                    SeriesDetails primarSeriesDetails = primarySeries.getDetails();
                    List<Float> nums = ChartUtil.getNumbersFromNumberReference(primarSeriesDetails.getVal().getNumRef());
                    data.getType();
                    List<Integer> primaryPlotIndices = new ArrayList<>();
                    float sum = 0;
                    // Absolute total of every entry; slice angles are shares of it.
                    for (int i = 0; i < nums.size(); i++) {
                        sum += Math.abs(nums.get(i));
                    }
                    List<Integer> arrayIndexes = getSecondPlotIndices(nums, data);
                    float defaultfill = 0;
                    for (int i = 0; i < arrayIndexes.size(); i++) {
                        defaultfill += Math.abs(nums.get(arrayIndexes.get(i)));
                    }
                    /// get Start angle
                    double firstAngle = arrayIndexes.isEmpty() ? 0 : 360 - (360 / defaultfill) * Math.abs(nums.get(arrayIndexes.get(0))) * 0.5;
                    firstAngle %= 360;
                    ///primary angle
                    for (int i = 0, lastIndex = nums.size() - 1; i <= lastIndex; i++) {
                        if (!arrayIndexes.contains(i))
                            primaryPlotIndices.add(i);
                    }
                    float primaryangle = 0;
                    for (int i = 0; i < primaryPlotIndices.size(); i++) {
                        primaryangle += Math.abs(nums.get(primaryPlotIndices.get(i)));
                    }
                    // After the subtraction this is the absolute total of the entries not kept,
                    // which is the size of the combined slice.
                    primaryangle = sum - primaryangle;
                    Frame fra = getPrimaryFrame(frame, sidepercent, gap);
                    // Half the combined slice's angle in radians: 40 out of 200 gives 0.2 * 2π /
                    // 2, about 0.628. It is the start angle for the main pie and the angle at
                    // which the connector lines meet it.
                    float primaryAngleRad = (float) (primaryangle * 2 * Math.PI / sum) / 2;
                    List<Float> mValues = new ArrayList<>();
                    for (int i = 0; i < primaryPlotIndices.size(); i++) {
                        mValues.add(Math.abs(nums.get(primaryPlotIndices.get(i))));
                    }
                    // The combined slice goes last, with nums.size() as its index, which keeps
                    // mValues and primaryPlotIndices the same length.
                    mValues.add(primaryangle);
                    primaryPlotIndices.add(nums.size());

                    // Kept entries plus the combined slice plus the split entries, which is
                    // nums.size() + 1 when the split indices are distinct and in range. It is
                    // passed as the stride through the category animation list.
                    int animCountPerCat = (primaryPlotIndices.size() + arrayIndexes.size());
                    renderPie(reppie.getDetails(), primaryPlotIndices, animCountPerCat, fra, primaryAngleRad, mValues);
                    // renderSecond gets the full frame and the start angle in radians.
                    renderSecond(reppie.getDetails(), arrayIndexes, animCountPerCat, frame, (float) Math.toRadians(firstAngle), sidepercent, gap);
                    // The element at position 1 of the primary index list, or the only element
                    // when it holds just the combined slice, is passed as the category index for
                    // the line animations.
                    renderTangentLines(reppie.getDetails(), primaryPlotIndices.get(Math.min(1, primaryPlotIndices.size() - 1)), animCountPerCat, frame, primarySeries, primaryAngleRad, sidepercent, gap);
                }
            }
        }
    }
}
