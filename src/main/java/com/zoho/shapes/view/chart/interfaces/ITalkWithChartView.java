package com.zoho.shapes.view.chart.interfaces;

import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.view.chart.pojo.JPoint;

/**
 * What a chart adapter asks of the chart view it draws into (ChartView implements it): adding the
 * chart's parts as shapes, sizing them, measuring text and the default titles.
 */
public interface ITalkWithChartView {

    void addShapeInChart(ShapeObjectProtos.ShapeObject shapeObject);

    void bringViewIntoFront(String shapeId);

    void setDimension(JPoint juniDimensionJson, JPoint position);

    JPoint getTextSize(TextBodyProtos.TextBody textBody, float activeZoomScale);

    String getDefaultTitleFromResource();

    String getDefaultAxisTitleFromResource();
}
