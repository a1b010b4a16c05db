/*
 * Percent-stacked area chart: each series value is shown as its share, in percent, of the sum of
 * absolute values of all series at that category. getValue gives a point's percentage, and
 * getMaxAndMinValues runs the same normalisation over the stacked running totals to size the axis.
 * The axis suffix is "%", and 100 is treated as the top value.
 */
package com.zoho.shapes.view.chart.adapter;

import com.zoho.chart.AreaChartDetailsProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.Arrays;
import java.util.List;

class PercentStackedAreaChartAdapter extends StackedAreaChartAdapter {
    public PercentStackedAreaChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    @Override
    public float getValue(int seriesIndex, int catIndex) {
        // Every call re-reads every series to rebuild the category's denominator. For example,
        // values 30, -10 and 60 give 100, so series 0 yields 30.
        AreaChartDetailsProtos.AreaChartDetails details=chartModel
                .getPlotArea().getChart(chartIndex).getArea().getDetails();
        List<Float> values=ChartUtil
                .getNumbersFromNumberReference(details.getSeries(seriesIndex).getDetails().getVal().getNumRef());
        // Denominator sums absolute values, so negatives shrink the share but percentages still
        // total 100 in magnitude; a category of all zeros yields 0.
        float denominatorVal=0;
        for(int i=0;i<details.getSeriesCount();i++){
            SeriesDetailsProtos.SeriesDetails seriesDetails=details.getSeries(i).getDetails();
            List<Float> categoryWiseValues=ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());
            float val=categoryWiseValues.get(catIndex);
            denominatorVal+=Math.abs(val);
        }
        return denominatorVal == 0 ? 0 : (values.get(catIndex)*100)/denominatorVal;
    }

    @Override
    public float[] getMaxAndMinValues(List<SeriesDetailsProtos.SeriesDetails> seriesList, int dataSize) {
        float[] normalizedMaxAndMin;
        float[] denominatorArray = null;
        // First pass: per-category sum of absolute values across all series.
        for (int lineIndex = 0; lineIndex < seriesList.size(); lineIndex++) {
            SeriesDetailsProtos.SeriesDetails seriesDetails = seriesList.get(lineIndex);
            List<Float> values = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());
            // Sized from the first series and grown when a later series is longer.
            if(denominatorArray == null) {
                denominatorArray = new float[values.size()];
            } else if (denominatorArray.length < values.size()) {
                denominatorArray = Arrays.copyOf(denominatorArray, values.size());
            }
            for(int j = 0; j < values.size(); j++){
                denominatorArray[j] += Math.abs(values.get(j));
            }
        }
        float normalizedMax = 0;
        float normalizedMin = 0;
        if (denominatorArray != null) {
            float[] normalizedValues = null;
            // Second pass: running per-category total of percentages, in stacking order, with max
            // and min taken over every partial total. For example, 30 and 70 stack to 30, then
            // 100, so the max is 100.
            for (int lineIndex = 0; lineIndex < seriesList.size(); lineIndex++) {
                SeriesDetailsProtos.SeriesDetails seriesDetails = seriesList.get(lineIndex);
                List<Float> values = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());
                if (normalizedValues == null) {
                    normalizedValues = new float[values.size()];
                } else if (normalizedValues.length < values.size()) {
                    normalizedValues = Arrays.copyOf(normalizedValues, values.size());
                }
                for (int j = 0; j < values.size(); j++) {
                    // Categories whose values are all zero are skipped, so they add nothing to the
                    // totals or the range.
                    if (denominatorArray[j] == 0) {
                        continue;
                    }
                    normalizedValues[j] += (values.get(j) * 100) / denominatorArray[j];
                    normalizedMax = normalizedMax > normalizedValues[j] ? normalizedMax : normalizedValues[j];
                    normalizedMin = normalizedMin < normalizedValues[j] ? normalizedMin : normalizedValues[j];
                }
            }
        }
        // A zero max becomes 1, so the axis keeps a nonzero range when there is no positive data.
        normalizedMax = seriesList.size() * Float.MIN_VALUE == normalizedMax || normalizedMax == 0 ? 1f : normalizedMax;
        normalizedMin = Float.MIN_VALUE == normalizedMin ? 0 : normalizedMin;
        normalizedMaxAndMin = new float[]{normalizedMax, normalizedMin};
        return normalizedMaxAndMin;
    }

    @Override
    public String getSuffix() {
        return "%";
    }

    @Override
    public boolean isUntilMaxValue(float denVal) {
        // The axis counts as reaching its maximum exactly at 100 percent.
        return denVal== 100;
    }
}
