/*
 * Builds the legend key for series that draw a line with markers: a group shape as wide as the
 * legend bullet holds a flat line stroked like the series and, when the series' marker type is one
 * of the scatter adapter's marker types, a marker centred on that line. The series comes from the
 * current chart of the inherited chart model.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.DataMarkerProtos.DataMarker;
import com.zoho.chart.LineChartSeriesProtos.LineChartSeries;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.util.ShapeObjectUtil;

import java.util.Arrays;

/**
 * Axes charts whose series carry markers (line, scatter): the legend key is the series' line with
 * its marker in the middle.
 */
abstract class MarkerDependentChartAdapter extends AxesChartAdapter {

    MarkerDependentChartAdapter(GraphicFrame graphicFrame) {
        super(graphicFrame);
    }

    /** The series at index <code>i</code> of the chart; line charts keep theirs in the line details. */
    public LineChartSeries getChartSeries(int i, PlotArea.ChartDetails chart) {
        return chart.getLine().getDetails().getSeries(i);
    }

    @Override
    public ShapeObject getLegendKeyShapeObject(float posX, float posY, int seriesIndex) {
        float width = getLegendBulletWidth();
        // chartModel and chartIndex are inherited; the series is looked up in the chart at
        // chartIndex of the plot area.
        LineChartSeries series = getChartSeries(seriesIndex, chartModel.getPlotArea().getChart(chartIndex));
        ShapeObject.Builder legendKey = ShapeObjectUtil.createGroupshapeObject(posX, posY, width, LEGEND_BULLET_SIZE, "");
        // A line of zero height placed halfway down the bullet, so the key reads as a horizontal
        // stroke in the series' own stroke.
        ShapeObject.Builder line = ShapeObjectUtil.makeShapeObject(posX, posY + LEGEND_BULLET_SIZE / 2f, width, 0, "", Fields.GeometryField.PresetShapeGeometry.LINE);
        line.getShapeBuilder().getPropsBuilder().setStroke(series.getDetails().getProps().getStroke());
        legendKey.getGroupshapeBuilder().addShapes(line);
        DataMarker marker = series.getMarker();
        // The position in MARKERS also picks the preset in MARKER_PRESETS, so both arrays must
        // keep the same order; an unknown type gives -1, and the key is then just the line.
        int markerIndex = Arrays.asList(ScatterChartAdapter.MARKERS).indexOf(marker.getType());
        if (markerIndex >= 0) {
            // A marker larger than the bullet is cut down to the bullet size; a marker with no
            // size gets half the bullet. The offsets below centre it both ways.
            float size = marker.hasSize() ? Math.min(marker.getSize(), LEGEND_BULLET_SIZE) : LEGEND_BULLET_SIZE / 2f;
            ShapeObject.Builder markerShape = ShapeObjectUtil.makeShapeObject(posX + (width - size) / 2f, posY + (LEGEND_BULLET_SIZE - size) / 2f, size, size, "", ScatterChartAdapter.MARKER_PRESETS[markerIndex]);
            // The marker's own props are merged over the preset shape's props, so its fill and
            // stroke win.
            markerShape.getShapeBuilder().getPropsBuilder().mergeFrom(marker.getProps());
            legendKey.getGroupshapeBuilder().addShapes(markerShape);
        }
        return legendKey.build();
    }
}
