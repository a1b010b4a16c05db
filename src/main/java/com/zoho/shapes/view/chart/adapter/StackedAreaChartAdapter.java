/*
 * Draws a stacked area chart in which each series becomes one closed custom-path shape. Its upper
 * edge follows the running total including that series, and its lower edge follows the running
 * total of the series before it. renderPlotArea walks the series in order, sharing one
 * per-category total array between them, and adds each area to the chart view as soon as it is
 * finished. Data labels and drop lines are gathered into the two list fields while the areas are
 * built. They are added only after every area, so they come later in the chart's shape order.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.AreaChartDetailsProtos;
import com.zoho.chart.AreaChartProtos;
import com.zoho.chart.AreaChartSeriesProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.chart.SeriesValueProtos;
import com.zoho.shapes.CustomGeometryProtos;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class StackedAreaChartAdapter extends SignDependentStackedChartAdapter {
    /**
     * Holds the label shapes built by renderDataLabelsInPlotArea during renderPlotArea; they are
     * flushed to the chart view at the end of renderPlotArea.
     */
    private List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();
    /**
     * Holds one vertical drop-line shape per point when drop lines are shown; these are flushed
     * after the labels.
     */
    private List<ShapeObjectProtos.ShapeObject> dropLines = new ArrayList<>();

    public StackedAreaChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    /**
     * Builds the label for one point, centred horizontally on x by subtracting half the measured
     * text width, with its top edge at y. Here x and y are absolute chart coordinates. The label
     * copies the area's animation list as it stands at this call, so the label for point i gets
     * only the data merged for points 0 to i.
     */
    private void renderDataLabelsInPlotArea(ShapeObjectProtos.ShapeObject.Builder parentBuilder, float x, float y, int seriesIndex, int valueIndex) {
        DataLabelData dataLabelData = getDataLabelData(seriesIndex, valueIndex);
        if (dataLabelData != null) {
            JPoint labelTextDimension = chartView.getTextSize(dataLabelData.getTextBody(), frame.width() / 2);
            JPoint containerDimension = chartModel.getChartDimension();
            Fields.ChartField.DataLabelPosition position = dataLabelData.getDataLabelPosition();
            float xCorrection = 0;
            xCorrection = (float) labelTextDimension.x / 2;
            // Dividing by the container size and multiplying back leaves the position unchanged
            // apart from float rounding. The label size is the text size rounded up.
            ShapeObjectProtos.ShapeObject.Builder labelObject = ShapeObjectUtil.makeShapeObject(
                    ((x - xCorrection) / (float) containerDimension.x) * containerDimension.x,
                    (y / (float) containerDimension.y) * containerDimension.y,
                    (float) Math.ceil(containerDimension.x * (labelTextDimension.x / (float) containerDimension.x)),
                    (float) Math.ceil(containerDimension.y * (labelTextDimension.y / (float) containerDimension.y)),
                    "", Fields.GeometryField.PresetShapeGeometry.RECT
            );
            labelObject.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
            labelObject.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
            labelObject.getShapeBuilder().getPropsBuilder().addAllAnimData(parentBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(labelObject.build());
        }

    }

    /**
     * Makes a 0.5-wide rectangle from the point down to the bottom of the adapter's frame field.
     * The x and y passed in are relative to the plot frame given to renderPlotArea, but here they
     * are offset by the field's left and top.
     */
    private void renderDropLines(float x, float y) {
        ShapeObjectProtos.ShapeObject.Builder dropLine = ShapeObjectUtil.makeShapeObject(
                frame.left + x,
                frame.top + y,
                0.5f,
                frame.bottom - (frame.top + y),
                "", Fields.GeometryField.PresetShapeGeometry.RECT
        );
        PropertiesProtos.Properties.Builder prop = dropLine.getShapeBuilder().getPropsBuilder();
        StrokeProtos.Stroke.Builder stroke = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
        // Drop lines reuse the down-bar stroke. When that stroke has no width, or a width of zero,
        // the chart-area stroke width is used instead.
        if (!stroke.hasWidth() || stroke.getWidth() == 0) {
            stroke.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
        }
        prop.setStroke(stroke.build());
        dropLines.add(dropLine.build());
    }

    /**
     * Parses the whole number reference of the series in the area chart at chartIndex on every
     * call, then indexes it. An index past the parsed list throws IndexOutOfBoundsException.
     */
    public float getValue(int seriesIndex, int valueIndex) {
        List<Float> values = ChartUtil.getNumbersFromNumberReference(chartModel.getPlotArea().getChart(chartIndex).getArea().getDetails().getSeries(seriesIndex).getDetails().getVal().getNumRef());
        return values.get(valueIndex);
    }

    @Override
    public boolean isXLabelInCross() {
        return true;
    }

    @Override
    public void renderPlotArea(Frame frame) {
        // The later casts to UnitAxisData depend on this check.
        if (!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("YAxis should be unitAxisData for AreaChart.....");
        }
        AreaChartProtos.AreaChart areaChart = chartModel.getPlotArea().getChart(this.chartIndex).getArea();
        if (areaChart.hasDetails()) {
            AreaChartDetailsProtos.AreaChartDetails details = areaChart.getDetails();
            // Running stacked total per category across series; it is the baseline of the current
            // series and is sized by the first series that has values, growing for a longer one.
            float[] allMinValues = null;
            for (int seriesIndex = 0; seriesIndex < details.getSeriesCount(); seriesIndex++) {
                AreaChartSeriesProtos.AreaChartSeries series = details.getSeries(seriesIndex);
                if (series.hasDetails()) {
                    // The origin is fetched once per series. Its y, made relative to the frame, is
                    // where every path starts on the left edge.
                    JPoint origin = getOriginPoint();
                    SeriesDetailsProtos.SeriesDetails seriesDetails = series.getDetails();
                    if (seriesDetails.hasVal()) {
                        SeriesValueProtos.SeriesValue val = seriesDetails.getVal();
                        List<Float> allValues = ChartUtil.getNumbersFromNumberReference(val.getNumRef());
                        // A shorter later series leaves the extra totals untouched, and its loops
                        // below cover only its own values.
                        if (allMinValues == null)
                            allMinValues = new float[allValues.size()];
                        else if (allMinValues.length < allValues.size())
                            allMinValues = Arrays.copyOf(allMinValues, allValues.size());
                        // The area shape spans the whole plot frame, so the path points below are
                        // given relative to frame.left and frame.top.
                        ShapeObjectProtos.ShapeObject.Builder areaObject = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top,
                                frame.width(), frame.height(), ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), seriesIndex, 0)
                        );
                        CustomGeometryProtos.CustomGeometry.Path.Builder path = CustomGeometryProtos.CustomGeometry.Path.newBuilder();
                        PathObjectProtos.PathObject.Builder lineBuilderMove = PathObjectProtos.PathObject.newBuilder();
                        lineBuilderMove.setType(PathObjectProtos.PathObject.PathType.M);
                        PointProtos.Point.Builder mPathPoint = PointProtos.Point.newBuilder();
                        mPathPoint.setX(0f);
                        mPathPoint.setY(origin.y - frame.top);
                        lineBuilderMove.setM(mPathPoint);
                        path.addPath(lineBuilderMove);


                        // This forward pass traces the top edge. Each point sits at the centre of
                        // its category slot, at the height of the previous total plus this series'
                        // value. For example, with series [2, 3] then [1, 1], the first series'
                        // top is at 2 and 3, and the second's is at 3 and 4.
                        for (int i = 0; i < allValues.size(); i++) {
                            float lastValue = allMinValues[i];
                            float thisValue = lastValue + getValue(seriesIndex, i);
                            Frame thisFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), frame, i, thisValue, isXLabelInCross());

                            /*
                             * since we are not combining all the series into a single area object, we're connecting
                             * each top point with a line, followed by each missing bottom points.
                             *
                             */
                            PathObjectProtos.PathObject.Builder lineBuilder = PathObjectProtos.PathObject.newBuilder();
                            PointProtos.Point.Builder linePoint = PointProtos.Point.newBuilder();
                            float pX = thisFrame.left + thisFrame.width() / 2;
                            float pY = thisFrame.top;
                            float x = pX - frame.left;
                            float y = pY - frame.top;
                            linePoint.setX(x);
                            linePoint.setY(y);
                            lineBuilder.setL(linePoint);
                            lineBuilder.setType(PathObjectProtos.PathObject.PathType.L);
                            path.addPath(lineBuilder);

                            // Animation data from the value cell, the whole value (once), the
                            // category cell and the category animation list is merged onto the
                            // single area shape.
                            if (val.getNumRef().getNumberCache(i).hasAnimation()) {
                                areaObject.getShapeBuilder().getPropsBuilder()
                                        .addAllAnimData(val.getNumRef().getNumberCache(i).getAnimation().getAnimationDatasList());
                            }
                            if (i == 0)
                                areaObject.getShapeBuilder().getPropsBuilder()
                                        .addAllAnimData(val.getAnimationDatasList());

                            if (i < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(i).hasAnimation()) {
                                areaObject.getShapeBuilder().getPropsBuilder()
                                        .addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(i).getAnimation()
                                                .getAnimationDatasList());
                            }

                            // Category animations are laid out with a stride equal to this series'
                            // value count. With 3 values and 7 entries, point 0 takes entries 0, 3
                            // and 6, point 1 takes 1 and 4, and point 2 takes 2 and 5.
                            for (int l = 0; l + i < details.getCatAnimList().size(); l += allValues.size()) {
                                areaObject.getShapeBuilder().getPropsBuilder()
                                        .addAnimData(details.getCatAnim(l + i));
                            }
                            // The label is placed at the top point in absolute coordinates, after
                            // this point's animation data has been merged.
                            renderDataLabelsInPlotArea(areaObject, frame.left + x, frame.top + y, seriesIndex, i);
                            // The drop-line flag is read from the first chart of the layout,
                            // whatever chartIndex is.
                            if (chartModel.getChartLayout().getChart(0).getArea().getShowDropLines()) {
                                renderDropLines(x, y);
                            }
                        }
                        // This backward pass traces the lower edge right to left, at the previous
                        // total, so the outline does not cross itself. The total is raised only
                        // after each point is placed; raising it first would put the lower edge on
                        // this series' own top. In the example, the second series' lower edge runs
                        // through 3 then 2, and the totals end as [3, 4].
                        for (int i = allValues.size() - 1; i >= 0; i--) {
                            float lastValue = allMinValues[i];
                            Frame thisFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), frame, i, lastValue, isXLabelInCross());

                            /*
                             * since we are not combining all the series into a single area object, we're connecting
                             * each top point with a line, followed by each missing bottom points.
                             *
                             */
                            PathObjectProtos.PathObject.Builder lineBuilder = PathObjectProtos.PathObject.newBuilder();
                            PointProtos.Point.Builder linePoint = PointProtos.Point.newBuilder();
                            float pX = thisFrame.left + thisFrame.width() / 2;
                            float pY = thisFrame.top;
                            float x = pX - frame.left;
                            float y = pY - frame.top;
                            linePoint.setX(x);
                            linePoint.setY(y);
                            lineBuilder.setL(linePoint);
                            lineBuilder.setType(PathObjectProtos.PathObject.PathType.L);
                            path.addPath(lineBuilder);
                            allMinValues[i] += getValue(seriesIndex, i);

                        }
                        // Closing the path runs from the first lower point back to the starting
                        // move point, at the origin height on the left edge.
                        PathObjectProtos.PathObject.Builder lineBuilderClose = PathObjectProtos.PathObject.newBuilder();
                        lineBuilderClose.setType(PathObjectProtos.PathObject.PathType.C);
                        lineBuilderClose.setC(true);
                        path.addPath(lineBuilderClose);

                        PropertiesProtos.Properties.Builder areaProp = areaObject.getShapeBuilder().getPropsBuilder();
                        // The path size equals the frame size, so the frame-relative coordinates
                        // above map one to one onto the shape.
                        path.setWidth(frame.width());
                        path.setHeight(frame.height());
                        areaProp.getGeomBuilder().getCustomBuilder().addPathList(path);
                        // Series properties are merged last under protobuf merge rules. Set
                        // singular fields replace what was built here, and repeated fields such as
                        // animation data are appended.
                        if (seriesDetails.hasProps()) {
                            areaProp.mergeFrom(seriesDetails.getProps());
                        }
                        // Each series with values gives one area shape, and the shapes are added
                        // in series order.
                        chartView.addShapeInChart(areaObject.build());
                    }
                }
            }
        }
        // Labels and drop lines are added after all areas, with the labels first.
        for (int i = 0; i < dataLabelShapes.size(); i++) {
            chartView.addShapeInChart(dataLabelShapes.get(i));
        }
        for (int i = 0; i < dropLines.size(); i++) {
            chartView.addShapeInChart(dropLines.get(i));
        }
    }
}
