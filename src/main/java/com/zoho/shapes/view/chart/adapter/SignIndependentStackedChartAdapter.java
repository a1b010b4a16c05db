/*
 * Computes the value-axis range for stacked charts whose positive and negative values pile up
 * separately from zero. For standard or clustered grouping it hands off to the inherited range
 * calculation. Otherwise it sums each category's positive values and its negative values across
 * all series, and returns the tallest positive stack and the lowest negative stack.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.Arrays;
import java.util.List;

abstract class SignIndependentStackedChartAdapter extends AxesChartAdapter {
    public SignIndependentStackedChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    @Override
    public float[] getMaxAndMinValues(List<SeriesDetailsProtos.SeriesDetails> list, int chartIndex) {
        float maxValue = 0f;
        float minValue = 0f;

        // Grouping is read from the chart at the chartIndex field; the chartIndex parameter only
        // reaches the inherited call.
        if (chartModel.getPlotArea().getChart(this.chartIndex).getGrouping().equals(Fields.ChartField.Grouping.STANDARD) ||
                chartModel.getPlotArea().getChart(this.chartIndex).getGrouping().equals(Fields.ChartField.Grouping.CLUSTERED)) {
            return super.getMaxAndMinValues(list, chartIndex);
        }

        float[] positiveValues = null, negativeValues = null;
        for (int i = 0; i < list.size(); i++) {
            List<Float> allValues = ChartUtil.getNumbersFromNumberReference(list.get(i).getVal().getNumRef());
            // Arrays are sized from the first series and grow for a later series with more
            // values.
            if (positiveValues == null || negativeValues == null) {
                positiveValues = new float[allValues.size()];
                negativeValues = new float[allValues.size()];
            } else if (positiveValues.length < allValues.size()) {
                positiveValues = Arrays.copyOf(positiveValues, allValues.size());
                negativeValues = Arrays.copyOf(negativeValues, allValues.size());
            }
            for (int j = 0; j < allValues.size(); j++) {
                float val = allValues.get(j);
                // Zero values go to the negative sums, where adding them changes nothing.
                if (val > 0) positiveValues[j] = positiveValues[j] + val;
                else negativeValues[j] = negativeValues[j] + val;
            }
        }
        if (positiveValues != null && negativeValues != null) {
            // Both bounds start at zero, so zero always lies in the range. An all-negative chart
            // gets max 0, which the fallback below turns into 1.
            for (int i = positiveValues.length - 1; i >= 0; i--) {
                if (!(maxValue > positiveValues[i])) {
                    maxValue = positiveValues[i];
                }
                if (!(minValue < negativeValues[i])) {
                    minValue = negativeValues[i];
                }
            }
        }
        // Fall back to defaults when every value is Float.MIN_VALUE or nothing was summed.
        if (maxValue == (Float.MIN_VALUE * list.size()) || maxValue == 0f) {
            maxValue = 1.0f;
        }

        if (minValue == Float.MIN_VALUE) {
            minValue = 0;
        }
        return new float[]{maxValue, minValue};
    }
}
