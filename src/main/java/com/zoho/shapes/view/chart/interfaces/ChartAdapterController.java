/*
 * Declares how chart editing code reads the geometry, identity and flip state of the shape that
 * hosts a chart, and how it pushes styling changes into it: title and legend text and sizes, axis
 * titles and visibility, grid lines, tick marks, label positions, data point colour and pie slice
 * settings. Every member is left to the implementing class.
 */
package com.zoho.shapes.view.chart.interfaces;

import com.zoho.shapes.view.ChartView;

public interface ChartAdapterController {

    String getShapeID();

    String getObjectName();

    void setTitleText(String titleText);

    boolean isAspectRatioMaintained();

    void setShapeHeight(float shapeHeight);

    void setShapeWidth(float shapeWidth);

    void setLegendPosition(ChartView.LEGEND_POSITION legendPosition);

    void setLegendVisibility(int visibility);

    void setYAxisTitle(String yAxisTitle);

    void setXAxisTitle(String xAxisTitle);

    void setXAxisMajorGrid(boolean isShow);

    void setXAxisMinorGrid(boolean isShow);

    /**
     * The int argument picks the axis the change applies to. The grid line width and colour
     * setters and setAxisLabelPosition follow the same convention.
     */
    void setMajorTick(ChartView.TICK_TYPE majorTickType, int actualAxis);

    void setMinorTick(ChartView.TICK_TYPE minorTickType, int actualAxis);

    void hideXAxis(boolean isHide);

    void hideYAxis(boolean isHide);

    void setYAxisMajorGrid(boolean isShow);

    void setYAxisMinorGrid(boolean isShown);

    void setMajorGridLineWidth(float dpToPx, int actualAxis);

    void setMinorGridLineWidth(float dpToPx, int actualAxis);

    void setMajorGirdLineColor(int majorGirdLineColor, int actualAxis);

    void setMinorGirdLineColor(int minorGirdLineColor, int actualAxis);

    void event_reRender();

    void setDataPointColor(int dataPointColor);

    void setAxisLabelPosition(ChartView.AXIS_LABEL_POSITION labelPosition, int actualPosition);

    void setTitleTextSize(float titleTextSize);

    void setLegendTextSize(float legendTextSize);

    void setTextColorInStyles(int forceColor);

    float getShapeHeight();

    float getShapeWidth();
    float getShapeTop();
    float getShapeLeft();

    void setWidth(float width);
    void setHeight(float height);

    void setPieChartExplosion(float explosionAmount);

    void setPieChartFirstSliceAngle(int pieChartFirstSliceAngle);

    boolean getFliph();

    boolean getFlipv();
}
