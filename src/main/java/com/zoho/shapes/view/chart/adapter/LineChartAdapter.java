/*
 * Draws a line chart's plot area as shapes for the chart view: for each series with values, one
 * line-segment shape per consecutive pair of points, a marker per point, and optional data labels.
 * While walking the points it also gathers drop lines, high-low line extents and up/down bar
 * extents per category in instance fields. After every series is walked, renderPlotArea turns that
 * shared state into shapes according to the chart layout's show flags. The value-to-position math
 * comes from ChartUtil using the axis data held by MarkerDependentChartAdapter, and the y axis
 * must be a UnitAxisData.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import android.util.Pair;

import com.zoho.chart.DataMarkerProtos;
import com.zoho.chart.DataPointProtos;
import com.zoho.chart.LineChartDetailsProtos;
import com.zoho.chart.LineChartProtos;
import com.zoho.chart.LineChartSeriesProtos;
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

class LineChartAdapter extends MarkerDependentChartAdapter {
    /**
     * Data label shapes built during the series walk; they are added to the chart only after every
     * series' segments and markers.
     */
    private List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();
    /**
     * Holds drop lines while the series are walked. Later in renderPlotArea it may be emptied or
     * refilled with high-low lines, and up/down bars are appended, before its contents are emitted
     * together.
     */
    private List<ShapeObjectProtos.ShapeObject> dropLines = new ArrayList<>();
    /**
     * Keyed by category index, holding (x, min y, max y) over the marker centres of all series at
     * that category; read back as high-low lines.
     */
    private HashMap<Integer, Triple<Float, Float, Float>> extraLines = new HashMap<>();
    /**
     * Keyed by category index, holding (x, min y, max y) spanning only the first and last series'
     * marker centres; read back as up/down bars.
     */
    private HashMap<Integer, Triple<Float, Float, Float>> upDownbars = new HashMap<>();
    /**
     * Keyed by category index, holding (latest value, whether the last series' value is below the
     * first series' value); the flag selects down-bar styling.
     */
    private HashMap<Integer, Pair<Float, Boolean>> isDropDownBar = new HashMap<>();

    public LineChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    @Override
    public void renderPlotArea(Frame frame) {
        if (!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("YAxis should be unitAxisData for LineChart.....");
        }
        LineChartProtos.LineChart lineChart = chartModel
                .getPlotArea().getChart(chartIndex).getLine();

        if (lineChart.hasDetails()) {
            LineChartDetailsProtos.LineChartDetails details
                    = lineChart.getDetails();
            for (int i = 0; i < details.getSeriesCount(); i++) {
                LineChartSeriesProtos.LineChartSeries series
                        = details.getSeries(i);
                if (series.hasDetails()) {
                    SeriesDetailsProtos.SeriesDetails seriesDetails =
                            series.getDetails();
                    if (seriesDetails.hasVal()) {
                        Fields.GeometryField.PresetShapeGeometry preset
                                = ScatterChartAdapter.MARKER_PRESETS[i % ScatterChartAdapter.MARKER_PRESETS.length];
                        boolean isMarkerVisible = true;
                        if (series.hasMarker()) {
                            DataMarkerProtos.DataMarker marker = series.getMarker();
                            if (marker.hasType()) {
                                // A series marker of type NONE hides the markers of every point in
                                // the series.
                                isMarkerVisible = !marker.getType().equals(DataMarkerProtos.DataMarker.DataMarkerType.NONE);
                                if (isMarkerVisible)
                                    preset = ScatterChartAdapter.MARKER_PRESETS[Arrays.asList(ScatterChartAdapter.MARKERS).indexOf(marker.getType())];
                            }
                        }
                        SeriesValueProtos.SeriesValue val = seriesDetails.getVal();
                        List<Float> values = ChartUtil
                                .getNumbersFromNumberReference(val.getNumRef());
                        // The previous point starts at (0, 0). The first point only seeds these,
                        // because its segment shape is never added (see j > 0 below), though it
                        // still gets a marker, label and drop line.
                        float prevX = 0;
                        float prevY = 0;
                        for (int j = 0; j < values.size(); j++) {
                            CustomGeometryProtos.CustomGeometry.Path.Builder path
                                    = CustomGeometryProtos.CustomGeometry.Path.newBuilder();
                            float value = values.get(j);
                            Frame valueFrame =
                                    ChartUtil.getValueFrameForYValueAxisData
                                            ((UnitAxisData) getYAxisRenderData(),
                                                    getXAxisRenderData(), frame, j,
                                                    value, isXLabelInCross());
                            // A point sits at the horizontal centre of its value frame, and the
                            // top of the frame is its y.
                            float currentX = valueFrame.left + valueFrame.width() / 2;
                            float currentY = valueFrame.top;
                            // Segment size is the signed offset from the previous point. For
                            // example, previous (100, 200) and current (150, 180) give x = 50 and
                            // y = -20, so the shape sits at (100, 200) with size 50 by -20.
                            float x = currentX - prevX;
                            float y = currentY - prevY;
                            ShapeObjectProtos.ShapeObject.Builder shapeBuilder =
                                    ShapeObjectUtil.makeCustomShapeObject
                                            (prevX, prevY, x, y,
                                                    ChartUtil.getPlotElementShapeID(
                                                            chartModel
                                                                    .getShapeID(),
                                                            i, 0));
                            // Each segment joins the previous point to the current one
                            if (j != 0) {
                                // In the shape's own coordinates the segment runs from (0, 0), the
                                // previous point, to (x, y), the current point, so the path needs
                                // one move and one line command.
                                PathObjectProtos.PathObject.Builder moveOptBuilder
                                        = PathObjectProtos.PathObject.newBuilder();
                                PointProtos.Point.Builder pointBuilder
                                        = PointProtos.Point.newBuilder();
                                pointBuilder.setX(0);
                                pointBuilder.setY(0);
                                moveOptBuilder.setM(pointBuilder);
                                moveOptBuilder.setType(PathObjectProtos.PathObject.PathType.M);
                                path.addPath(moveOptBuilder);
                                PathObjectProtos.PathObject.Builder lineOptBuilder
                                        = PathObjectProtos.PathObject.newBuilder();
                                PointProtos.Point.Builder linePointBuilder
                                        = PointProtos.Point.newBuilder();
                                linePointBuilder.setX(x);
                                linePointBuilder.setY(y);
                                lineOptBuilder.setL(linePointBuilder);
                                lineOptBuilder.setType(PathObjectProtos.PathObject.PathType.L);
                                path.addPath(lineOptBuilder);
                            }
                            // Marker is a 10 by 10 box centred horizontally on the point and
                            // vertically on the middle of the value frame. The -5 offsets are
                            // undone with +5 when the centre is passed to the label and line
                            // helpers below.
                            float markerX = valueFrame.left + (valueFrame.width() / 2) - 5;
                            float markerY = valueFrame.top + (valueFrame.height() / 2) - 5;
                            // A point without its own data point entry uses the series props.
                            DataPointProtos.DataPoint dataPoint = j < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(j) : DataPointProtos.DataPoint.getDefaultInstance();
                            if (isMarkerVisible) {
                                // The point gets a marker unless its own data point explicitly
                                // sets marker type NONE; a missing data point marker or missing
                                // type keeps the series marker.
                                if (!dataPoint.hasMarker() || !dataPoint.getMarker().hasType() || !dataPoint.getMarker().getType().equals(DataMarkerProtos.DataMarker.DataMarkerType.NONE)) {
                                    Fields.GeometryField.PresetShapeGeometry pointPreset = preset;
                                    if (dataPoint.hasMarker()) {
                                        DataMarkerProtos.DataMarker dataMarker = dataPoint.getMarker();
                                        if (dataMarker.hasType()) {
                                            int indexPreset = Arrays.asList(ScatterChartAdapter.MARKERS).indexOf(dataMarker.getType());
                                            // A per-point marker type overrides preset for this
                                            // point only.
                                            pointPreset = ScatterChartAdapter.MARKER_PRESETS[indexPreset];
                                        }
                                    }
                                    ShapeObjectProtos.ShapeObject.Builder marker = ShapeObjectUtil.makeShapeObject(markerX, markerY, 10, 10, "", pointPreset);
                                    // Fill precedence: data point marker fill if set, otherwise
                                    // the series marker fill. Any missing level falls back to the
                                    // series.
                                    FillProtos.Fill fill = dataPoint.hasMarker() ? (dataPoint.getMarker().hasProps() ? (dataPoint.getMarker().getProps().hasFill() ? dataPoint.getMarker().getProps().getFill() : series.getMarker().getProps().getFill()) : series.getMarker().getProps().getFill()) : series.getMarker().getProps().getFill();
                                    marker.getShapeBuilder().getPropsBuilder().setFill(fill);
                                    // Marker animations are gathered from three places: the
                                    // point's number cache entry, the whole series value, and the
                                    // category's string cache entry when that category exists.
                                    if (val.getNumRef().getNumberCache(j).hasAnimation()) {
                                        marker.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                    }
                                    marker.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                                    if (j < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(j).hasAnimation()) {
                                        marker.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(j).getAnimation().getAnimationDatasList());
                                    }
                                    // Category animations are stored flat across categories, so
                                    // this point takes entries j, j + n, j + 2n and so on, where n
                                    // is the series length. For example, with n = 3, 7 entries and
                                    // j = 1, it takes indices 1 and 4.
                                    for (int a = 0; a + j < details.getCatAnimList().size(); a += values.size()) {
                                        marker.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(a + j));
                                    }
                                    chartView.addShapeInChart(marker.build());
                                }
                            }
                            // The segment shape collects the same animation sources as the marker,
                            // so the line and the marker animate together.
                            if (val.getNumRef().getNumberCache(j).hasAnimation()) {
                                shapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                            }
                            shapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                            if (j < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(j).hasAnimation()) {
                                shapeBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(j).getAnimation().getAnimationDatasList());
                            }
                            for (int a = 0; a + j < details.getCatAnimList().size(); a += values.size()) {
                                shapeBuilder.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(a + j));
                            }
                            // Labels, drop lines and extents are all anchored at the marker
                            // centre.
                            renderDataLabelsInPlotArea(shapeBuilder, markerX, markerY, i, j);
                            renderDropLines(markerX+5, markerY+5);
                            renderHighLowLines(markerX+5, markerY+5, j);
                            // Up/down bars span from the first series to the last one
                            if(i==0 || i==details.getSeriesCount()-1) {
                                if (i == 0) {
                                    // The first series records its value with the flag false. The
                                    // last series then overwrites it and sets the flag when its
                                    // value is lower. For example, first 5 and last 3 give true,
                                    // so that category gets a down bar. With a single series only
                                    // this branch runs, so the flag stays false.
                                    isDropDownBar.put(j, new Pair<Float, Boolean>(values.get(j), false));
                                } else {
                                    Pair<Float, Boolean> oldPair = isDropDownBar.get(j);
                                    isDropDownBar.put(j, new Pair<Float, Boolean>(values.get(j), values.get(j) < oldPair.first));
                                }
                                renderUpDownBars(markerX+5, markerY+5, j);
                            }
                            PropertiesProtos.Properties.Builder props =
                                    shapeBuilder.getShapeBuilder()
                                            .getPropsBuilder();
                            // Path width and height equal the signed segment offset, which matches
                            // the shape size set when the shape was built.
                            path.setWidth(x);
                            path.setHeight(y);
                            props.getGeomBuilder().getCustomBuilder()
                                    .addPathList(path);
                            StrokeProtos.Stroke.Builder strokeBuilder=seriesDetails.getProps().getStroke().toBuilder();
                            // A missing or zero series stroke width falls back to the chart area's
                            // stroke width; the same fallback is used for drop lines, high-low
                            // lines and bars.
                            if(!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
                                strokeBuilder.setWidth(chartModel
                                        .getChartStyle().getChartArea().getStroke().getWidth());
                            props.setStroke(strokeBuilder.build());
                            if(j > 0)
                                chartView.addShapeInChart(shapeBuilder.build());
                            prevX = currentX;
                            prevY = currentY;
                        }
                    }
                }
            }
        }
        for (int i = 0; i < dataLabelShapes.size(); i++) {
            chartView.addShapeInChart(dataLabelShapes.get(i));
        }
        // Drop lines gathered during the walk are discarded when the layout does not show them.
        if(!chartModel.getChartLayout().getChart(chartIndex).getLine().getShowDropLines())dropLines.clear();
        if(chartModel.getChartLayout().getChart(chartIndex).getLine().getShowHighLowLines()){
            // When high-low lines are on, the list is emptied and refilled with one high-low line
            // per category, so drop lines are not emitted in that case.
            dropLines.clear();
            // Keys of extraLines are category indices 0, 1, … filled by the per-point loop, so
            // counting up to the key count visits each category.
            for (int a = 0; a < extraLines.keySet().size(); a++) {
                Triple<Float, Float, Float> triple = extraLines.get(a);
                float height = triple.getThird() - triple.getSecond();
                // This yields the absolute difference, so the line height is max y minus min y.
                // For example, min 80 and max 120 give 40.
                height = (float) Math.sqrt(Math.pow(Math.abs(height), 2));
                ShapeObjectProtos.ShapeObject.Builder highLowLineBuilder = ShapeObjectUtil.makeShapeObject(triple.getFirst(), triple.getSecond(), 0.1f, height, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                PropertiesProtos.Properties.Builder properties = highLowLineBuilder.getShapeBuilder().getPropsBuilder();
                StrokeProtos.Stroke.Builder strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
                if (!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
                    strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
                properties.setStroke(strokeBuilder.build());
                highLowLineBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
                // Each generated line or bar gets a fresh random id, so no two of them share one.
                String id = UUID.randomUUID().toString();
                highLowLineBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
                dropLines.add(highLowLineBuilder.build());
            }
        }
        if(chartModel.getChartLayout().getChart(chartIndex).getLine().getShowUpDownBars()) {
            for (int i = 0; i < upDownbars.keySet().size(); i++) {
                Triple<Float, Float, Float> triple = upDownbars.get(i);
                float height = triple.getThird() - triple.getSecond();
                height = (float) Math.sqrt(Math.pow(Math.abs(height), 2));
                // Bar width is a quarter of the plot width divided by the series count. For
                // example, a 400-wide plot with 2 series gives 50, and the bar is drawn from x -
                // 25.
                float width = (frame.right - frame.left) / (lineChart.getDetails().getSeriesCount() * 4);
                ShapeObjectProtos.ShapeObject.Builder upDownBarBuilder = ShapeObjectUtil.makeShapeObject(triple.getFirst() - width / 2, triple.getSecond(), width, height, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                PropertiesProtos.Properties.Builder properties = upDownBarBuilder.getShapeBuilder().getPropsBuilder();
                StrokeProtos.Stroke.Builder strokeBuilder = chartModel.getChartStyle().getUpBars().getStroke().toBuilder();
                FillProtos.Fill.Builder fillBuilder = chartModel.getChartStyle().getUpBars().getFill().toBuilder();
                // Up-bar stroke and fill are the default; down-bar styling is used when the last
                // series ended below the first at this category.
                if (isDropDownBar.get(i).second) {
                    strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
                    fillBuilder = chartModel.getChartStyle().getDownBars().getFill().toBuilder();
                }
                if (!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
                    strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
                properties.setStroke(strokeBuilder.build());
                properties.setFill(fillBuilder.build());
                if (lineChart.hasDetails()) {
                    LineChartDetailsProtos.LineChartDetails lchartDetails = lineChart.getDetails();
                    // A bar takes the category animation at its own index and the first series'
                    // value animations.
                    if (lchartDetails.getCatAnimList().size() > i) {
                        upDownBarBuilder.getShapeBuilder().getPropsBuilder().addAnimData(lchartDetails.getCatAnim(i));
                    }

                    if (lchartDetails.getSeriesCount() > 0) {
                        upDownBarBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(lchartDetails.getSeries(0).getDetails().getVal().getAnimationDatasList());
                    }
                }
                String id = UUID.randomUUID().toString();
                upDownBarBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
                dropLines.add(upDownBarBuilder.build());
            }
        }
        // The list holds whichever of drop lines, high-low lines and up/down bars survived the
        // steps above; it is emitted only if at least one of the three is enabled.
        if(chartModel.getChartLayout().getChart(chartIndex).getLine().getShowHighLowLines() || chartModel.getChartLayout().getChart(chartIndex).getLine().getShowDropLines() || chartModel.getChartLayout().getChart(chartIndex).getLine().getShowUpDownBars()){
            for (int i = 0; i < dropLines.size(); i++) {
                chartView.addShapeInChart(dropLines.get(i));
            }
        }
    }
    /**
     * Builds a label shape for one point when getDataLabelData returns data, and queues it in
     * dataLabelShapes. Pixel positions are divided by the chart dimension, so stored coordinates
     * and sizes are relative to the chart size.
     */
    private void renderDataLabelsInPlotArea(ShapeObjectProtos.ShapeObject.Builder shapeBuilder, float renderX, float renderY ,int seriesIndex, int catIndex){
        DataLabelData dataLabelData=getDataLabelData(seriesIndex,catIndex);
        if(dataLabelData!=null) {
            float dataLabelHeight,dataLabelWidth,dataLabelY,dataLabelX;
            // Text is measured with a wrap width of half the adapter frame's width.
            JPoint labelTextSize=chartView.getTextSize(dataLabelData.getTextBody(),frame.width()/2);
            JPoint chartDimension=chartModel.getChartDimension();
            Fields.ChartField.DataLabelPosition dataLabelPosition=dataLabelData.getDataLabelPosition();

            dataLabelHeight=labelTextSize.y/chartDimension.y;
            dataLabelWidth=labelTextSize.x/chartDimension.x;

            if(dataLabelPosition== Fields.ChartField.DataLabelPosition.TOP)
            {
                // TOP centres the label horizontally above the point. For example, point (100, 50)
                // with 40 by 20 text gives (80, 30) before scaling.
                dataLabelY=(renderY-labelTextSize.y)/chartDimension.y;
                dataLabelX=(renderX-labelTextSize.x/2)/chartDimension.x;
            }
            else if(dataLabelPosition== Fields.ChartField.DataLabelPosition.CENTER)
            {
                dataLabelY=(renderY-labelTextSize.y/2)/chartDimension.y;
                dataLabelX=(renderX-labelTextSize.x/2)/chartDimension.x;
            }
            else if(dataLabelPosition== Fields.ChartField.DataLabelPosition.LEFT)
            {
                dataLabelY=(renderY-labelTextSize.y)/chartDimension.y;
                dataLabelX=(renderX-labelTextSize.x)/chartDimension.x;
            }
            else if(dataLabelPosition== Fields.ChartField.DataLabelPosition.BOTTOM)
            {
                // BOTTOM places the label's top one text height below the point, centred
                // horizontally.
                dataLabelY=(renderY+labelTextSize.y)/chartDimension.y;
                dataLabelX=(renderX-labelTextSize.x/2)/chartDimension.x;
            }
            else
            {
                dataLabelY=(renderY-labelTextSize.y)/chartDimension.y;
                dataLabelX=(renderX+labelTextSize.y)/chartDimension.x;
            }


            // Width and height are rounded up with Math.ceil after scaling.
            ShapeObjectProtos.ShapeObject.Builder labelBuilder=ShapeObjectUtil.makeShapeObject(dataLabelX,dataLabelY,
                    (float)Math.ceil(dataLabelWidth),(float)Math.ceil(dataLabelHeight),"",
                    Fields.GeometryField.PresetShapeGeometry.RECT);
            labelBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
            labelBuilder.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
            // The label copies the segment shape's animations so it appears with its line.
            labelBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(shapeBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(labelBuilder.build());
        }
    }
    /**
     * Queues a vertical 0.1-wide rectangle from the point down to the bottom of the adapter's
     * frame, styled with the down-bar stroke and the background animations.
     */
    private void renderDropLines(float renderX, float renderY){
        float width = 0.1f;
        float height = frame.bottom - renderY;
        ShapeObjectProtos.ShapeObject.Builder dropLineBuilder = ShapeObjectUtil.makeShapeObject(renderX, renderY, width, height, "", Fields.GeometryField.PresetShapeGeometry.RECT);
        PropertiesProtos.Properties.Builder properties=dropLineBuilder.getShapeBuilder().getPropsBuilder();
        StrokeProtos.Stroke.Builder strokeBuilder=chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
        if(!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0)
            strokeBuilder.setWidth(chartModel
                    .getChartStyle().getChartArea().getStroke().getWidth());
        properties.setStroke(strokeBuilder.build());
        dropLineBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(chartModel.getBGData().getAnimDataList());
        String id = UUID.randomUUID().toString();
        dropLineBuilder.getShapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);
        dropLines.add(dropLineBuilder.build());
    }

    /**
     * Widens the category's vertical extent to include this point. The stored x is replaced by
     * each call, while min and max y accumulate over every series.
     */
    private void renderHighLowLines(float renderX, float renderY, int catIndex){
        Triple<Float, Float, Float> triple = extraLines.get(catIndex);
        float structureY=renderY;
        float min = structureY;
        float max = structureY;
        if(triple!=null){
            min=triple.getSecond();
            max=triple.getThird();
        }
        extraLines.put(catIndex, new Triple<>(renderX, Math.min(min, renderY), Math.max(max, renderY)));
    }

    /**
     * Same accumulation as renderHighLowLines, but it is called only for the first and last
     * series, so the extent spans just those two points.
     */
    private void renderUpDownBars(float renderX, float renderY, int catIndex){
        Triple<Float, Float, Float> triple = upDownbars.get(catIndex);
        float structureY=renderY;
        float min = structureY;
        float max = structureY;
        if(triple!=null){
            min=triple.getSecond();
            max=triple.getThird();
        }
        upDownbars.put(catIndex, new Triple<>(renderX, Math.min(min, renderY), Math.max(max, renderY)));
    }
}
