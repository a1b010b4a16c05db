/*
 * Draws a stacked line chart by adding each series' values onto running per-category totals, then
 * plotting each total as a marker joined to the previous category's point by a line segment shape.
 * While renderPlotArea walks the series, it feeds helper methods that collect data labels, drop
 * lines, high-low extents, up-down bar extents and a stacked-total comparison into instance lists
 * and maps. These collections are filled during the series loop and read only after it. After the
 * loop the collected labels are added, and the layout's line settings decide which drop lines,
 * high-low lines and up-down bars are added.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.DataMarkerProtos;
import com.zoho.chart.DataPointProtos;
import com.zoho.chart.LineChartDetailsProtos;
import com.zoho.chart.LineChartProtos;
import com.zoho.chart.LineChartSeriesProtos;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.ScatterChartProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.chart.SeriesValueProtos;
import com.zoho.shapes.CustomGeometryProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.PathObjectProtos;
import com.zoho.shapes.PointProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import kotlin.Triple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Reads the chart through the chartModel, chartIndex and frame it inherits, and adds every shape
 * it builds through chartView.
 */
class StackedLineChartAdapter extends SignDependentStackedChartAdapter {

    /**
     * Label shapes built per data point during the series loop; they are added to the view only
     * after all lines and markers.
     */
    private List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();
    /**
     * Holds drop lines first, then is reused for high-low lines and up-down bars; whatever it
     * holds at the end is added only when one of the three layout options is on.
     */
    private List<ShapeObjectProtos.ShapeObject> dropLines = new ArrayList<>();
    // x, min y, max y per category position
    private HashMap<Integer, Triple<Float, Float, Float>> extraLines = new HashMap<>();
    /**
     * Uses the same x, min y, max y layout as extraLines, but only the first and last series feed
     * it, so each entry spans those two series' points at that category.
     */
    private HashMap<Integer, Triple<Float, Float, Float>> upDownbars = new HashMap<>();
    // stacked total, first series value, whether the total fell below the first series value
    private HashMap<Integer, Triple<Float, Float, Boolean>> isDropDownBar = new HashMap<>();

    /**
     * Passes the graphic frame to the superclass; every collection starts empty.
     */
    public StackedLineChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    /**
     * Builds a label for one data point only when getDataLabelData returns one. It places the
     * label around the point in pixels, then divides by the chart area size so the label Frame is
     * in fractions of the chart area. The text is measured with a wrap width of half the frame
     * width. The label copies the animation entries of the given line segment and is queued in
     * dataLabelShapes rather than drawn at once.
     */
    private void renderDataLabelsInPlotArea(ShapeObjectProtos.ShapeObject.Builder shapeObject, float dataPointX, float dataPointY, int seriesIndex, int pointIndex) {
        DataLabelData dataLabelData = getDataLabelData(seriesIndex, pointIndex);
        if (dataLabelData != null) {
            JPoint dataLabelSize = chartView.getTextSize(dataLabelData.getTextBody(), frame.width() / 2);
            JPoint chartAreaSize = chartModel.getChartDimension();
            float top = 0;
            float left = 0;
            Fields.ChartField.DataLabelPosition dataLabelPosition = dataLabelData.getDataLabelPosition();
            // TOP centres the label horizontally and puts its bottom edge at the point's y.
            if (dataLabelPosition == Fields.ChartField.DataLabelPosition.TOP) {
                top = dataPointY - dataLabelSize.y;
                left = dataPointX - (dataLabelSize.x / 2);
            } else if (dataLabelPosition == Fields.ChartField.DataLabelPosition.BOTTOM) {
                top = dataPointY + dataLabelSize.y;
                left = dataPointX - (dataLabelSize.x / 2);
            } else if (dataLabelPosition == Fields.ChartField.DataLabelPosition.LEFT) {
                top = dataPointY - dataLabelSize.y;
                left = dataPointX - dataLabelSize.x;
            } else if (dataLabelPosition == Fields.ChartField.DataLabelPosition.CENTER) {
                top = dataPointY - (dataLabelSize.y / 2);
                left = dataPointX - (dataLabelSize.x / 2);
            } else {
                top = dataPointY - dataLabelSize.y;
                left = dataPointX + dataLabelSize.y;
            }
            // Example: a top of 150 on a chart area 600 high becomes 0.25; the right and bottom
            // edges add the label size, scaled the same way.
            top = top / chartAreaSize.y;
            left = left / chartAreaSize.x;
            Frame dataLabelFrame = new Frame(left, top, left + dataLabelSize.x / chartAreaSize.x, top + dataLabelSize.y / chartAreaSize.y);
            ShapeObjectProtos.ShapeObject.Builder dataLabelShape = getDataLabel(dataLabelFrame, dataLabelData.getTextBody(), dataLabelData.getProps()).toBuilder();
            dataLabelShape.getShapeBuilder().getPropsBuilder().addAllAnimData(shapeObject.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(dataLabelShape.build());
        }
    }

    /**
     * Queues a 0.1-wide rectangle from endY down to the bottom of the adapter's own frame, not the
     * Frame passed to renderPlotArea. It uses the down-bar stroke, falling back to the chart area
     * stroke width when the down-bar width is unset or zero. It carries the background animation
     * data and gets a fresh random id.
     */
    private void renderDropLines(float x, float endY) {
        ShapeObjectProtos.ShapeObject.Builder shapeObj = ShapeObjectUtil.makeShapeObject(x, endY, 0.1F, frame.bottom - endY, "", Fields.GeometryField.PresetShapeGeometry.RECT);
        PropertiesProtos.Properties.Builder props = shapeObj.getShapeBuilder().getPropsBuilder();
        StrokeProtos.Stroke.Builder strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
        if (!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
            strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
        props.setStroke(strokeBuilder.build());
        shapeObj.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
        shapeObj.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
        dropLines.add(shapeObj.build());
    }

    /**
     * Widens the vertical extent recorded for a category position so that it includes y. The first
     * call stores y as both ends; later calls keep the smaller y second and the larger third. x is
     * overwritten on each call, so the last caller's x wins. Example: y values 300, then 180, then
     * 240 leave min 180 and max 300.
     */
    private void renderHighLowLines(float x, float y, int position) {
        Triple<Float, Float, Float> valueTriple = extraLines.get(position);
        float up = y;
        float down = y;
        if (valueTriple != null) {
            up = valueTriple.getSecond();
            down = valueTriple.getThird();
        }
        up = Math.min(up, y);
        down = Math.max(down, y);
        extraLines.put(position, new Triple<>(x, up, down));
    }

    /**
     * Uses the same min/max accumulation as renderHighLowLines, kept in a separate map because
     * renderPlotArea calls it only for the first and last series.
     */
    private void renderUpDownBars(float x, float y, int position) {
        Triple<Float, Float, Float> valueTriple = upDownbars.get(position);
        float up = y;
        float down = y;
        if (valueTriple != null) {
            up = valueTriple.getSecond();
            down = valueTriple.getThird();
        }
        up = Math.min(up, y);
        down = Math.max(down, y);
        upDownbars.put(position, new Triple<>(x, up, down));
    }

    /**
     * Builds the legend key as a group getLegendBulletWidth wide and 15 high. The group holds a
     * marker unless the series marker type is explicitly NONE. The marker preset cycles through
     * MARKER_PRESETS by series index, unless the series marker names a type, which is matched by
     * its position in MARKERS. A horizontal line at half the key height takes the series stroke
     * and is left out when the chart's scatter type is MARKER.
     */
    @Override
    public ShapeObjectProtos.ShapeObject getLegendKeyShapeObject(float startX, float startY, int seriesIndex) {
        ShapeObjectProtos.ShapeObject.Builder shapeObject;
        PlotAreaProtos.PlotArea.ChartDetails chart = chartModel.getPlotArea().getChart(chartIndex);
        shapeObject = ShapeObjectUtil.createGroupshapeObject(startX, startY, getLegendBulletWidth(), 15, "");
        LineChartSeriesProtos.LineChartSeries serie = chart.getLine().getDetails().getSeries(seriesIndex);

        if (!(serie.getMarker().hasType() && serie.getMarker().getType().equals(DataMarkerProtos.DataMarker.DataMarkerType.NONE))) {
            Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = ScatterChartAdapter.MARKER_PRESETS[seriesIndex % ScatterChartAdapter.MARKER_PRESETS.length];
            if (serie.hasMarker()) {
                DataMarkerProtos.DataMarker marker = serie.getMarker();
                if (marker.hasType()) {
                    presetShapeGeometry = ScatterChartAdapter.MARKER_PRESETS[Arrays.asList(ScatterChartAdapter.MARKERS).indexOf(marker.getType())];
                }
            }
            // (width - 15) / 2 centres the 15-wide marker in the key. Example: a bullet width of
            // 45 gives an offset of 15.
            ShapeObjectProtos.ShapeObject.Builder markerShape = ShapeObjectUtil.makeShapeObject((getLegendBulletWidth()-15)/2 + startX, startY, 15, 15, "", presetShapeGeometry);
            markerShape.getShapeBuilder().getPropsBuilder().mergeFrom(serie.getMarker().getProps());
            shapeObject.getGroupshapeBuilder().addShapes(markerShape.buildPartial());
        }
        if (!chart.getScatter().getType().equals(ScatterChartProtos.ScatterChart.ScatterType.MARKER)) {
            ShapeObjectProtos.ShapeObject.Builder line = ShapeObjectUtil.makeShapeObject(startX, startY + 7.5f, getLegendBulletWidth(), 0, "", Fields.GeometryField.PresetShapeGeometry.LINE);
            line.getConnectorBuilder().getPropsBuilder().setStroke(serie.getDetails().getProps().getStroke());
            shapeObject.getGroupshapeBuilder().addShapes(line.buildPartial());
        }
        return shapeObject.build();
    }


    /**
     * Returns value pos of the series selected by axis, re-reading that series' number reference
     * on every call; List.get throws when pos is out of range. renderPlotArea passes the series it
     * is drawing, so there the result equals values.get(j).
     */
    public float getValue(int axis, int pos) {
        LineChartProtos.LineChart lineChart = chartModel.getPlotArea().getChart(chartIndex).getLine();
        LineChartDetailsProtos.LineChartDetails details = lineChart.getDetails();
        LineChartSeriesProtos.LineChartSeries lineChartSeries = details.getSeries(axis);
        SeriesDetailsProtos.SeriesDetails seriesDetails = lineChartSeries.getDetails();
        SeriesValueProtos.SeriesValue values = seriesDetails.getVal();
        List<Float> floats = ChartUtil.getNumbersFromNumberReference(values.getNumRef());
        return floats.get(pos);
    }

    /**
     * Draws every series whose details carry a number reference, in series order, so each one
     * stacks on the totals left by the series before it; series without numbers are skipped and
     * leave the totals unchanged. For each category it adds a marker and a segment back to the
     * previous category's point, and records labels and the vertical helper data. After the loop
     * it adds the queued labels, then picks the helper shapes from the line settings of layout
     * chart 0.
     */
    @Override
    public void renderPlotArea(Frame frame) {
        LineChartProtos.LineChart lineChart = chartModel.getPlotArea().getChart(chartIndex).getLine();
        if (lineChart.hasDetails()) {
            LineChartDetailsProtos.LineChartDetails details = lineChart.getDetails();
            // Running stacked total per category, null until a series with numbers is reached.
            float past[] = null;
            for (int i = 0; i < details.getSeriesCount(); i++) {
                LineChartSeriesProtos.LineChartSeries serie = details.getSeries(i);
                // The default marker preset cycles by series index; a series marker type overrides
                // it below.
                Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = ScatterChartAdapter.MARKER_PRESETS[i % ScatterChartAdapter.MARKER_PRESETS.length];
                if (serie.hasDetails()) {
                    SeriesDetailsProtos.SeriesDetails seriesDetails = serie.getDetails();
                    if (seriesDetails.hasVal()) {
                        SeriesValueProtos.SeriesValue val = seriesDetails.getVal();
                        if (val.hasNumRef()) {
                            List<Float> values = ChartUtil.getNumbersFromNumberReference(val.getNumRef());
                            // The totals array is sized from the first series that has numbers
                            // and grows when a later series has more values.
                            if (past == null) {
                                past = new float[values.size()];
                            } else if (past.length < values.size()) {
                                past = Arrays.copyOf(past, values.size());
                            }
                            // show turns false only when the series marker type is explicitly
                            // NONE; a series with no marker, or a marker with no type, still shows
                            // markers.
                            boolean show = true;
                            if (serie.hasMarker()) {
                                DataMarkerProtos.DataMarker marker = serie.getMarker();
                                if (marker.hasType()) {
                                    show = !marker.getType().equals(DataMarkerProtos.DataMarker.DataMarkerType.NONE);
                                    if (show)
                                        presetShapeGeometry = ScatterChartAdapter.MARKER_PRESETS[Arrays.asList(ScatterChartAdapter.MARKERS).indexOf(marker.getType())];
                                }
                            }
                            // Marker size defaults to 10 and is replaced by the series marker size
                            // when one is set; every point of the series uses the same size.
                            float mWidth = 10;
                            // x1 and y1 carry the previous point. They start at 0, so the shape
                            // built for j 0 is a placeholder that is never added.
                            float x1 = 0;
                            float y1 = 0;
                            for (int j = 0; j < values.size(); j++) {
                                if (serie.hasMarker()) {
                                    DataMarkerProtos.DataMarker marker = serie.getMarker();
                                    if (marker.hasSize())
                                        mWidth = marker.getSize();
                                }
                                CustomGeometryProtos.CustomGeometry.Path.Builder path = CustomGeometryProtos.CustomGeometry.Path.newBuilder();
                                // The stacked value is the total of the earlier series plus this
                                // series' value. Example: an earlier total of 5 and a value of 3
                                // plot at 8.
                                float value = past[j] + getValue(i, j);
                                Frame frameForData = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), frame, j, value, isXLabelInCross());
                                // The segment ends at the top centre of the value frame that
                                // ChartUtil computes for category j.
                                float x2 = frameForData.left + frameForData.width() / 2f;
                                float y2 = frameForData.top;
                                float w2 = x2 - x1;
                                float h2 = y2 - y1;
                                // The segment shape sits at the previous point and is sized by the
                                // difference to this point, so w2 or h2 is negative when x or y
                                // decreases.
                                ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectUtil.makeCustomShapeObject(x1, y1, w2, h2, ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), i, 0));
                                // Only points after the first get a move-to at the shape origin
                                // and a line-to at (w2, h2), giving one straight segment from the
                                // previous point.
                                if (j != 0) {
                                    PathObjectProtos.PathObject.Builder path1 = PathObjectProtos.PathObject.newBuilder();
                                    PointProtos.Point.Builder point = PointProtos.Point.newBuilder();
                                    point.setX(0);
                                    point.setY(0);
                                    path1.setM(point);
                                    path1.setType(PathObjectProtos.PathObject.PathType.M);
                                    path.addPath(path1);
                                    PathObjectProtos.PathObject.Builder path2 = PathObjectProtos.PathObject.newBuilder();
                                    PointProtos.Point.Builder pathPoint = PointProtos.Point.newBuilder();
                                    pathPoint.setX(w2);
                                    pathPoint.setY(h2);
                                    path2.setL(pathPoint);
                                    path2.setType(PathObjectProtos.PathObject.PathType.L);
                                    path.addPath(path2);
                                }
                                // The total is updated only after this value was plotted, so the
                                // next series stacks on top of this one.
                                past[j] += getValue(i, j);
                                // Points beyond the series' data point list use the default
                                // instance, which carries no marker override.
                                DataPointProtos.DataPoint dataPoint = j < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(j) : DataPointProtos.DataPoint.getDefaultInstance();
                                // x and y are the marker's top-left corner. The marker is centred
                                // on the value frame's middle, while the line ends at the frame
                                // top. The same corner anchors the data label.
                                float x = frameForData.left + frameForData.width() / 2f - mWidth / 2;
                                float y = frameForData.top + frameForData.height() / 2f - mWidth / 2;
                                // A point's own NONE marker hides it even when the series shows
                                // markers. A point's marker type replaces the series preset for
                                // this point only.
                                if (show && (!dataPoint.hasMarker() || !dataPoint.getMarker().hasType() || !dataPoint.getMarker().getType().equals(DataMarkerProtos.DataMarker.DataMarkerType.NONE))) {
                                    Fields.GeometryField.PresetShapeGeometry pointPreset = presetShapeGeometry;
                                    if (dataPoint.hasMarker()) {
                                        DataMarkerProtos.DataMarker pointMarker = dataPoint.getMarker();
                                        if (pointMarker.hasType()) {
                                            int index = Arrays.asList(ScatterChartAdapter.MARKERS).indexOf(pointMarker.getType());
                                            pointPreset = ScatterChartAdapter.MARKER_PRESETS[index];
                                        }
                                    }
                                    ShapeObjectProtos.ShapeObject.Builder markerShape = ShapeObjectUtil.makeShapeObject(x, y, mWidth, mWidth, "", pointPreset);

                                    // get the point marker fill if exist, else set series fill
                                    FillProtos.Fill fill = (dataPoint.hasMarker() && dataPoint.getMarker().hasProps() && dataPoint.getMarker().getProps().hasFill()) ? dataPoint.getMarker().getProps().getFill() : serie.getMarker().getProps().getFill();
                                    // Adding animation data to the current data point
                                    if (val.getNumRef().getNumberCache(j).hasAnimation()) {
                                        markerShape.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                    }
                                    // Series-wide animation data follows the per-value animation.
                                    markerShape.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                                    // Adding category animation data to the current data point
                                    if (j < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(j).hasAnimation()) {
                                        markerShape.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(j).getAnimation().getAnimationDatasList());
                                    }
                                    // Category animations are stored in one flat list, and this
                                    // loop picks the entries at j, j+n, j+2n and so on, with n the
                                    // series length. Example: with n 3, seven entries and j 1, it
                                    // picks entries 1 and 4.
                                    for (int k = 0; k + j < details.getCatAnimList().size(); k += values.size()) {
                                        markerShape.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(k + j));
                                    }
                                    markerShape.getShapeBuilder().getPropsBuilder().setFill(fill);
                                    chartView.addShapeInChart(markerShape.build());
                                }
                                // Adding animation data to the current line point
                                if (val.getNumRef().getNumberCache(j).hasAnimation()) {
                                    shapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                }
                                shapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                                // Adding category animation data to the current line point
                                if (j < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(j).hasAnimation()) {
                                    shapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(j).getAnimation().getAnimationDatasList());
                                }
                                // Uses the same category animation selection as for the marker
                                // above, applied to the segment.
                                for (int k = 0; k + j < details.getCatAnimList().size(); k += values.size()) {
                                    shapeObject.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(k + j));
                                }
                                // The label copies the animation entries the segment holds at this
                                // moment, before the series props are merged in.
                                renderDataLabelsInPlotArea(shapeObject, x, y, i, j);
                                // Drop lines, high-low extents and up-down extents all use the
                                // marker centre, which is the middle of the value frame.
                                float centerX = x + mWidth / 2;
                                float centerY = y + mWidth / 2;
                                renderDropLines(centerX, centerY);
                                renderHighLowLines(centerX, centerY, j);
                                // Series 0 seeds each category with its own raw value as both the
                                // running total and the reference. Each later series adds its raw
                                // value and flags the category when the total falls below the
                                // series 0 value; this expects series 0 to have recorded that
                                // category. Example: 5, then -2, gives a total of 3, below 5, so
                                // that category gets a down bar.
                                if (i == 0)
                                    isDropDownBar.put(j, new Triple<>(values.get(j), values.get(j), false));
                                else {
                                    Triple<Float, Float, Boolean> triple = isDropDownBar.get(j);
                                    float top = triple.getFirst();
                                    top += values.get(j);
                                    float mimimum = triple.getSecond();
                                    isDropDownBar.put(j, new Triple<>(top, triple.getSecond(), top < mimimum));
                                }
                                // Up-down extents come only from the first and last series; a
                                // single series meets both conditions and is recorded once.
                                if (i == 0 || i == details.getSeriesCount() - 1)
                                    renderUpDownBars(centerX, centerY, j);
                                PropertiesProtos.Properties.Builder props = shapeObject.getShapeBuilder().getPropsBuilder();
                                path.setWidth(w2);
                                path.setHeight(h2);
                                props.getGeomBuilder().getCustomBuilder().addPathList(path);
                                // Series props are merged after the path is added, so the series
                                // styling applies to every segment of the series.
                                if (seriesDetails.hasProps()) {
                                    props.mergeFrom(seriesDetails.getProps());
                                }
                                // The j 0 shape has no path and no previous point, so it is built
                                // but never added.
                                if (j > 0)
                                    chartView.addShapeInChart(shapeObject.build());
                                // This point becomes the start of the next segment.
                                x1 = x2;
                                y1 = y2;
                            }
                        }
                    }
                }
            }
            // Labels are added after every marker and segment of every series.
            for (int i = 0; i < dataLabelShapes.size(); i++) {
                chartView.addShapeInChart(dataLabelShapes.get(i));
            }
            // Drop lines are kept only when the layout asks for them.
            if (!chartModel.getChartLayout().getChart(0).getLine().getShowDropLines())
                dropLines.clear();
            // High-low lines replace any drop lines. The list is cleared and refilled with one
            // 0.1-wide rectangle per category, reaching from its smallest to its largest y across
            // all series. The rectangles use the down-bar stroke with the chart area width
            // fallback.
            if (chartModel.getChartLayout().getChart(0).getLine().getShowHighLowLines()) {
                dropLines.clear();
                // Reading keys 0 to size - 1 relies on the positions being the contiguous category
                // indexes j filled in the loop above.
                for (int i = 0; i < extraLines.keySet().size(); i++) {
                    Triple<Float, Float, Float> graphdata = extraLines.get(i);
                    // The square root of the square is just the absolute gap. Example: a min of
                    // 120 and a max of 200 give a length of 80.
                    double length = Math.sqrt(Math.pow(Math.abs(graphdata.getThird() - graphdata.getSecond()), 2));
                    ShapeObjectProtos.ShapeObject.Builder shapeObj = ShapeObjectUtil.makeShapeObject(graphdata.getFirst(), graphdata.getSecond(), 0.1f, (float) length, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                    PropertiesProtos.Properties.Builder props = shapeObj.getShapeBuilder().getPropsBuilder();
                    StrokeProtos.Stroke.Builder strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
                    if (!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
                        strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
                    props.setStroke(strokeBuilder.build());
                    shapeObj.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
                    shapeObj.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
                    dropLines.add(shapeObj.build());
                }
            }
            // Up-down bars are appended after any drop lines or high-low lines the list already
            // holds.
            if (chartModel.getChartLayout().getChart(0).getLine().getShowUpDownBars()) {
                for (int i = 0; i < upDownbars.keySet().size(); i++) {
                    Triple<Float, Float, Float> graphdata = upDownbars.get(i);
                    double length = Math.sqrt(Math.pow(Math.abs(graphdata.getThird() - graphdata.getSecond()), 2));
                    // Bar width is the plot frame width divided by four times the series count.
                    // Example: 400 wide with 2 series gives 50, and the bar is shifted left by 25
                    // to centre it on x.
                    float width = (frame.right - frame.left) / (4 * lineChart.getDetails().getSeriesCount());
                    ShapeObjectProtos.ShapeObject.Builder shapeObj = ShapeObjectUtil.makeShapeObject(graphdata.getFirst() - width / 2, graphdata.getSecond(), width, (float) length, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                    PropertiesProtos.Properties.Builder props = shapeObj.getShapeBuilder().getPropsBuilder();
                    StrokeProtos.Stroke.Builder strokeBuilder = chartModel.getChartStyle().getUpBars().getStroke().toBuilder();
                    FillProtos.Fill.Builder fillBuilder = chartModel.getChartStyle().getUpBars().getFill().toBuilder();
                    // Categories whose stacked total fell below the series 0 value use the
                    // down-bar fill and stroke; all others use the up-bar style.
                    if (isDropDownBar.get(i).getThird()) {
                        strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
                        fillBuilder = chartModel.getChartStyle().getDownBars().getFill().toBuilder();
                    }
                    if (!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
                        strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
                    // Each bar takes category animation i when one exists, plus the first series'
                    // value animations.
                    if (lineChart.hasDetails()) {
                        LineChartDetailsProtos.LineChartDetails details1 = lineChart.getDetails();
                        if(details1.getCatAnimList().size()>i){
                            shapeObj.getShapeBuilder().getPropsBuilder().addAnimData(details1.getCatAnim(i));
                        }
                        if(details1.getSeriesCount()>0){
                            LineChartSeriesProtos.LineChartSeries series = details1.getSeries(0);
                            SeriesDetailsProtos.SeriesDetails seriesDetails = series.getDetails();
                            shapeObj.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getAnimationDatasList());
                        }
                    }
                    props.setStroke(strokeBuilder.build());
                    props.setFill(fillBuilder.build());
                    shapeObj.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(UUID.randomUUID().toString());
                    dropLines.add(shapeObj.build());
                }
            }
            // The combined list is added only if at least one of the three options is on; with all
            // three off, the collected shapes are never drawn.
            if (chartModel.getChartLayout().getChart(0).getLine().getShowHighLowLines() || chartModel.getChartLayout().getChart(0).getLine().getShowDropLines() || chartModel.getChartLayout().getChart(0).getLine().getShowUpDownBars()) {
                for (int i = 0; i < dropLines.size(); i++) {
                    chartView.addShapeInChart(dropLines.get(i));
                }
            }
        }
    }
}
