package com.zoho.shapes.view.chart.pojo;

/**
 * Render data of a value axis: its range runs from min to max in steps of major, where a category
 * axis (plain AxisData) counts its labels. Values are placed on it by ChartUtil.
 */
public class UnitAxisData extends AxisData {
}
