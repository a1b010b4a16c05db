package com.zoho.shapes.view.chart.model;

import com.zoho.chart.ChartStyleProtos.ChartStyle.StyleData;
import com.zoho.chart.TitleElementProtos.TitleElement;

/**
 * The chart's title element with the chart style's title fill and stroke (null when the style has
 * none).
 */
public class TitleData {
    private final TitleElement titleElement;
    private final StyleData titleStyleData;

    public TitleData(TitleElement titleElement, StyleData titleStyleData) {
        this.titleElement = titleElement;
        this.titleStyleData = titleStyleData;
    }

    public TitleElement getTitleElement() {
        return titleElement;
    }

    public StyleData getTitleStyleData() {
        return titleStyleData;
    }
}
