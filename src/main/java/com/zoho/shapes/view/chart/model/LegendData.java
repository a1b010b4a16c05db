package com.zoho.shapes.view.chart.model;

import Show.Fields.ChartField.PositionElement;

import com.zoho.chart.ChartProtos.Chart;

/**
 * The chart's legend with the position its layout gives it (null when the layout sets none, and
 * the legend's own position holds).
 */
public class LegendData {
    private final Chart.ChartObj.Legend legend;
    private final PositionElement legendLayoutPosition;

    public LegendData(Chart.ChartObj.Legend legend, PositionElement legendLayoutPosition) {
        this.legend = legend;
        this.legendLayoutPosition = legendLayoutPosition;
    }

    public Chart.ChartObj.Legend getLegend() {
        return legend;
    }

    public PositionElement getLegendLayoutPosition() {
        return legendLayoutPosition;
    }
}
