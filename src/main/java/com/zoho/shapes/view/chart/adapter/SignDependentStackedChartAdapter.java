/*
 * Computes axis bounds for stacked charts. It adds each series' y values position by position and
 * tracks the extremes of every running sum, so the range covers each stacked total and each
 * partial sum. Only series values are read; dimensionIndex is not used.
 */
package com.zoho.shapes.view.chart.adapter;

import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.Arrays;
import java.util.List;

abstract public class SignDependentStackedChartAdapter extends AxesChartAdapter {

    public SignDependentStackedChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    @Override
    public float[] getMaxAndMinValues(List<SeriesDetails> seriesDetailsList, int dimensionIndex) {
        float maxValue = 0F;
        float minValue = 0F;
        float[] values = null;

        //TODO account for cats, in order to add nun points if there is any numbering offset
        for (int i = 0; i < seriesDetailsList.size(); i++) {

            SeriesDetails seriesDetails = seriesDetailsList.get(i);
            List<Float> yNums = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());

            if (values == null) {
                // The sum array is sized by the first series and grows for a longer later series.
                values = new float[yNums.size()];
            } else if (values.length < yNums.size()) {
                values = Arrays.copyOf(values, yNums.size());
            }

            for (int k = 0; k < yNums.size(); k++) {
                // For series A [2, -1] and B [3, -4], the sums become [2, -1] and then [5, -5],
                // giving max 5 and min -5. Both bounds start at 0, so zero is always included.
                values[k] += yNums.get(k);
                if (!(minValue < values[k])) {
                    minValue = values[k];
                }
                if (!(maxValue > values[k])) {
                    maxValue = values[k];
                }
            }
        }

        // A max of 0, meaning no positive sum, becomes 1 so the axis span is nonzero.
        if (maxValue == Float.MIN_VALUE * seriesDetailsList.size() || maxValue == 0F) {
            maxValue = 1F;
        }

        if (minValue == Float.MIN_VALUE) {
            minValue = 0F;
        }

        return new float[]{maxValue, minValue};
    }
}
