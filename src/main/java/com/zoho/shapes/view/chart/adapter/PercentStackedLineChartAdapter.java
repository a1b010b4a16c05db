/*
 * Turns stacked line values into percentages of each category's absolute total and labels them
 * with a percent sign. getValue reads the chart at chartIndex and returns one series' share at one
 * category. getMaxAndMinValues builds running sums of these shares, series by series. It tracks
 * the bounds over every running sum, not only the final one, because each line sits at its own
 * partial sum.
 */
package com.zoho.shapes.view.chart.adapter;

import com.zoho.chart.LineChartDetailsProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the stacked line drawing of its parent and changes only the scaling, suffix and 100 check.
 */
class PercentStackedLineChartAdapter extends StackedLineChartAdapter {

    public PercentStackedLineChartAdapter(GraphicFrameProtos.GraphicFrame graphicFrame) {
        super(graphicFrame);
    }

    @Override
    public String getSuffix() {
        return "%";
    }

    @Override
    public float getValue(int seriesIndex, int valuesIndex) {
        LineChartDetailsProtos.LineChartDetails details = chartModel.getPlotArea().getChart(chartIndex).getLine().getDetails();
        List<Float> values = ChartUtil.getNumbersFromNumberReference(details.getSeries(seriesIndex).getDetails().getVal().getNumRef());
        float total = 0f;
        for (int i = 0; i < details.getSeriesCount(); i++) {
            List<Float> value = ChartUtil.getNumbersFromNumberReference(details.getSeries(i).getDetails().getVal().getNumRef());
            // Negative values count by size toward the total, so the shares at a category add up
            // to at most 100.
            total += Math.abs(value.get(valuesIndex));
        }
        // A category where every series is zero makes the total 0, giving a share of 0.
        return total == 0 ? 0 : (values.get(valuesIndex) * 100) / total;
    }

    @Override
    public float[] getMaxAndMinValues(List<SeriesDetailsProtos.SeriesDetails> series, int groupIndex) {
        // Both bounds start at 0, so the result always spans 0.
        float maxValue = 0;
        float minValue = 0;
        float[] positiveValuesSum = null;
        float[] overAllValuesSum = null;
        for (int j = 0; j < series.size(); j++) {
            List<Float> values = ChartUtil.getNumbersFromNumberReference(series.get(j).getVal().getNumRef());
            // Absolute totals per category are gathered first; the array is sized by the first
            // series and grows when a later series is longer.
            if (overAllValuesSum == null) {
                overAllValuesSum = new float[values.size()];
            } else if (overAllValuesSum.length < values.size()) {
                overAllValuesSum = Arrays.copyOf(overAllValuesSum, values.size());
            }
            for (int m = 0; m < values.size(); m++) {
                overAllValuesSum[m] += (Math.abs(values.get(m)));
            }
        }
        if (overAllValuesSum != null) {
            for (int j = 0; j < series.size(); j++) {
                List<Float> values = ChartUtil.getNumbersFromNumberReference(series.get(j).getVal().getNumRef());
                if (positiveValuesSum == null) {
                    positiveValuesSum = new float[values.size()];
                } else if (positiveValuesSum.length < values.size()) {
                    positiveValuesSum = Arrays.copyOf(positiveValuesSum, values.size());
                }
                for (int m = 0; m < values.size(); m++) {
                    if (overAllValuesSum[m] == 0) {
                        continue;
                    }
                    // Running sum of shares at this category; values 30, -10 and 60 give 30, then
                    // 20, then 80.
                    positiveValuesSum[m] += ((values.get(m) * 100) / overAllValuesSum[m]);
                    float value = positiveValuesSum[m];
                    // Checked after each series, so an intermediate dip or peak also sets the
                    // bounds; the example gives a max of 80 and a min of 0.
                    if (!(maxValue > value)) {
                        maxValue = value;
                    }
                    if (!(minValue < value)) {
                        minValue = value;
                    }
                }

            }
        }
        if (maxValue == Float.MIN_VALUE * series.size() || maxValue == 0) {
            /*
             * Max value should not be '0' because it will be problematic while calculating.
             */
            maxValue = 1f;
        }
        if (minValue == Float.MIN_VALUE) {
            minValue = 0;
        }
        return new float[]{maxValue, minValue};
    }

    @Override
    public boolean isUntilMaxValue(float val) {
        // True only at exactly 100, the running sum at a category whose values are all
        // non-negative once the last series is added.
        return val == 100.0f;
    }

}
