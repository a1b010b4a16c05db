/*
 * Turns each bar value into its percentage of the category's total absolute value, so stacked bars
 * fill up to 100 and value labels get a percent suffix. getValue reads the chart at chartIndex
 * from the chart model. getMaxAndMinValues works only on the series list it is passed. Both read
 * numbers through ChartUtil and divide by the sum of the absolute values at the same category
 * index. Positive and negative shares are stacked apart, and the tallest and deepest stacks give
 * the axis range.
 */
package com.zoho.shapes.view.chart.adapter;

import com.zoho.chart.BarChartDetailsProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Inherits the bar layout from BaseBarChartAdapter and overrides only the value scaling, the
 * suffix and the 100 check.
 */
class PercentStackedBarChartAdapter extends BaseBarChartAdapter {

    public PercentStackedBarChartAdapter(GraphicFrameProtos.GraphicFrame graphicFrame) {
        super(graphicFrame);
    }


    @Override
    public String getSuffix() {
        return "%";
    }

    @Override
    public float getValue(int seriesIndex, int valuesIndex) {
        // Every call rereads all series at this category, so the cost grows with the series count.
        BarChartDetailsProtos.BarChartDetails barChartDetails = chartModel.getPlotArea().getChart(chartIndex).getBar().getDetails();
        List<Float> values = ChartUtil.getNumbersFromNumberReference(barChartDetails.getSeries(seriesIndex).getDetails().getVal().getNumRef());
        float total = 0f;
        for (int i = 0; i < barChartDetails.getSeriesCount(); i++) {
            List<Float> value = ChartUtil.getNumbersFromNumberReference(barChartDetails.getSeries(i).getDetails().getVal().getNumRef());
            // Absolute values are summed so a negative value still adds to the total; for example
            // 30, -10 and 60 give a total of 100 and shares of 30, -10 and 60.
            total += Math.abs(value.get(valuesIndex));
        }
        // If every series is zero at this category the total is 0 and the share is 0.
        return total == 0 ? 0 : (values.get(valuesIndex) * 100) / total;
    }

    @Override
    public float[] getMaxAndMinValues(List<SeriesDetailsProtos.SeriesDetails> series, int groupIndex) {
        // Both bounds start at 0, so the returned range always includes 0.
        float maxValue = 0;
        float minValue = 0;
        float[] positiveValuesSum = null;
        float[] negetiveValuesSum = null;
        float[] overAllValuesSum = null;
        // First pass sums the absolute values at each category index across all series; it must
        // finish before any share can be computed.
        for (int j = 0; j < series.size(); j++) {
            List<Float> values = ChartUtil.getNumbersFromNumberReference(series.get(j).getVal().getNumRef());
            // Array length comes from the first series and grows for a later series with more
            // values.
            if (overAllValuesSum == null) {
                overAllValuesSum = new float[values.size()];
            } else if (overAllValuesSum.length < values.size()) {
                overAllValuesSum = Arrays.copyOf(overAllValuesSum, values.size());
            }
            for (int m = 0; m < values.size(); m++) {
                overAllValuesSum[m] += (Math.abs(values.get(m)));
            }
        }
        // Second pass turns each value into its share and adds it to the positive or negative
        // stack of its category; a category whose total is 0 is skipped and adds nothing.
        if (overAllValuesSum != null) {
            for (int j = 0; j < series.size(); j++) {
                List<Float> values = ChartUtil.getNumbersFromNumberReference(series.get(j).getVal().getNumRef());
                if (positiveValuesSum == null) {
                    positiveValuesSum = new float[values.size()];
                    negetiveValuesSum = new float[values.size()];
                } else if (positiveValuesSum.length < values.size()) {
                    positiveValuesSum = Arrays.copyOf(positiveValuesSum, values.size());
                    negetiveValuesSum = Arrays.copyOf(negetiveValuesSum, values.size());
                }
                for (int m = 0; m < values.size(); m++) {
                    if (overAllValuesSum[m] == 0) {
                        continue;
                    }
                    // With 30, -10 and 60 at one category the shares are 30, -10 and 60, so the
                    // positive stack reaches 90 and the negative stack reaches -10.
                    float value = (values.get(m) * 100) / overAllValuesSum[m];
                    if (value > 0) {
                        positiveValuesSum[m] += value;
                    } else if (value < 0) {
                        negetiveValuesSum[m] += value;
                    }
                }
            }
        }
        if (positiveValuesSum != null) {
            // The tallest positive stack becomes the max and the deepest negative stack becomes
            // the min; in the example above that gives 90 and -10.
            for (int i = positiveValuesSum.length - 1; i >= 0; i--) {
                float value = positiveValuesSum[i];
                if (!(maxValue > value)) {
                    maxValue = value;
                }
                float value2 = negetiveValuesSum[i];
                if (!(minValue < value2)) {
                    minValue = value2;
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
        // True only at exactly 100, which a category's positive stack reaches when it has no
        // negative values.
        return val == 100.0f;
    }
}
