/*
 * Draws an area chart's plot area. For each series with values it builds one custom-geometry shape
 * covering the plot frame. The shape's path starts on the zero line at the left edge, runs through
 * the top-centre of each value's frame, and returns to the zero line at the right edge before
 * closing. While walking the points it gathers animation data on the area shape and queues
 * data-label shapes and optional drop-line shapes. Each area shape is added to the chart view as
 * its series finishes, and the queued labels and then the drop lines are added after all series.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.GeometryField;

import com.zoho.chart.AreaChartDetailsProtos.AreaChartDetails;
import com.zoho.chart.AreaChartProtos.AreaChart;
import com.zoho.chart.AreaChartSeriesProtos.AreaChartSeries;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PathObjectProtos.PathObject;
import com.zoho.shapes.PointProtos.Point;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaChartAdapter extends AxesChartAdapter {
    /**
     * Data-label shapes queued while points are walked, added to the chart view after every area
     * shape.
     */
    private List<ShapeObject> dataLabelShapes = new ArrayList<>();
    /**
     * Drop-line shapes queued per point when the layout enables them, added last, after the data
     * labels.
     */
    private List<ShapeObject> dropLines = new ArrayList<>();

    public AreaChartAdapter(GraphicFrame chartShape) {
        super(chartShape);
    }


    /**
     * Passed to ChartUtil.getValueFrameForYValueAxisData when each value's frame is computed.
     */
    @Override
    public boolean isXLabelInCross() {
        return true;
    }

    /**
     * Render Plot Area
     *
     * @param frame plot area frame
     */
    @Override
    public void renderPlotArea(Frame frame) {
        //here get chart details
        if (!(yAxisRenderData instanceof UnitAxisData)) {
            // Each value frame below is computed with the y axis data cast to UnitAxisData, so any
            // other axis kind stops rendering here.
            throw new RuntimeException("YAxis should be unitAxisData for AreaChart.....");
        }
        AreaChart areaChartDetails = chartModel.getPlotArea().getChart(chartIndex).getArea();

        // Without details no area is drawn, but the loops at the end that add queued labels and
        // drop lines still run.
        if (areaChartDetails.hasDetails()) {
            AreaChartDetails details = areaChartDetails.getDetails();
            int seriesCount = details.getSeriesCount();
            for (int si = 0; si < seriesCount; si++) {
                AreaChartSeries areaChartSeriesList = details.getSeries(si);
                // Series without details are skipped here; a series with details but no value is
                // skipped just below.
                if (areaChartSeriesList.hasDetails()) {
                    //take origin to check points passes through origin or not
                    //zero point is drawn on canvas relative to frame ,so that deduct the top and left from actual pos
                    JPoint origin = getOriginPoint();

                    SeriesDetails seriesDetails = areaChartSeriesList.getDetails();
                    if (!seriesDetails.hasVal()) {
                        continue;
                    }
                    SeriesValue val = seriesDetails.getVal();
                    //get series values
                    List<Float> values = ChartUtil.getNumbersFromNumberReference(val.getNumRef());

                    // The area shape covers the plot frame exactly, so the path points below are
                    // measured from the frame's left and top.
                    final ShapeObject.Builder areaShapeObjectBuilder = ShapeObjectUtil.makeCustomShapeObject(frame.left, frame.top, frame.width(), frame.height(), ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), si, 0));
                    CustomGeometry.Path.Builder path = CustomGeometry.Path.newBuilder();
                    {
                        // touch origin to handle zero line properly
                        PathObject.Builder pathCube = PathObject.newBuilder();
                        // Start on the zero line at the left edge: with origin.y 220 and frame.top
                        // 20, the move point is (0, 200).
                        pathCube.setType(PathObject.PathType.M);
                        Point.Builder pointBuilder1 = Point.newBuilder();
                        //since it is left align chart ,x will be 0 for first point
                        pointBuilder1.setX(0);
                        pointBuilder1.setY(origin.y - frame.top);
                        pathCube.setM(pointBuilder1);
                        //add Move point to path list
                        path.addPath(pathCube);
                    }

                    for (int vi = 0; vi < values.size(); vi++) {
                        //draw line between two points
                        float valueFloat = values.get(vi);
                        //get frame for corresponding value
                        Frame valueFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), frame, vi, valueFloat, isXLabelInCross());

                        {
                            PathObject.Builder pathCube = PathObject.newBuilder();
                            Point.Builder pointBuilder1 = Point.newBuilder();
                            // Each point is the top-centre of its value frame, made
                            // frame-relative: a value frame with left 90, width 40 and top 100,
                            // inside a frame with left 50 and top 20, gives (60, 80).
                            float pointX=valueFrame.left + valueFrame.width() / 2f- frame.left;
                            float pointY=valueFrame.top - frame.top;
                            pointBuilder1.setX(pointX);
                            pointBuilder1.setY(pointY);
                            pathCube.setL(pointBuilder1);
                            pathCube.setType(PathObject.PathType.L);
                            //add line point to path list
                            path.addPath(pathCube);

                            // Drop lines are switched on by the layout of the chart index being
                            // drawn.
                            if (chartModel.getChartLayout().getChart(chartIndex).getArea().getShowDropLines()) {
                                renderDropLines(pointX, pointY);
                            }

                            // Animation attached to this value's number-cache entry is appended to
                            // the area shape.
                            if(val.getNumRef().getNumberCache(vi).hasAnimation()){
                                areaShapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getNumRef().getNumberCache(vi).getAnimation().getAnimationDatasList());
                            }
                            // Series level animation is added once, at the first point.
                            if (vi == 0)
                                areaShapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(val.getAnimationDatasList());
                            // Category animation is read only when the string cache has an entry
                            // at this index, so a shorter category cache is passed over.
                            if(vi < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(vi).hasAnimation()){
                                areaShapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(vi).getAnimation().getAnimationDatasList());
                            }
                            //run cat anim
                            for (int catAnimationSize = 0; catAnimationSize + vi < details.getCatAnimList().size(); catAnimationSize+=values.size()) {
                                // Category animations are stored in blocks of values.size(), so
                                // this point takes indexes vi, vi+n, vi+2n and so on; with 6
                                // entries, 3 values and vi 1, it adds entries 1 and 4.
                                areaShapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(catAnimationSize + vi));
                            }
                            // The label copies the area shape's animation list as it stands now,
                            // so it includes entries added for this point and all earlier ones.
                            renderDataLabelsInPlotArea(areaShapeObjectBuilder, pointX, pointY, si, vi);
                        }
                    }

                    {
                        PathObject.Builder pathCube = PathObject.newBuilder();
                        // touch origin to handle zero line properly
                        Point.Builder pointBuilder1 = Point.newBuilder();
                        // Returning to the zero line at the right edge makes the filled region's
                        // bottom edge the baseline, not a diagonal from the last point back to the
                        // start.
                        pointBuilder1.setX(frame.width());
                        pointBuilder1.setY(origin.y - frame.top);
                        pathCube.setL(pointBuilder1);
                        pathCube.setType(PathObject.PathType.L);
                        //add line point to path list
                        path.addPath(pathCube);
                    }

                    {
                        PathObject.Builder pathCube = PathObject.newBuilder();
                        // The C entry marks the path as closed, back toward its starting move
                        // point.
                        pathCube.setType(PathObject.PathType.C);
                        pathCube.setC(true);
                        //add line point to path list
                        path.addPath(pathCube);
                    }
                    PropertiesProtos.Properties.Builder props = areaShapeObjectBuilder.getShapeBuilder().getPropsBuilder();
                    // Path width and height equal the frame size, so the points above are in the
                    // same units as the shape's frame.
                    path.setWidth(frame.width());
                    path.setHeight(frame.height());

                    //add path into shape frame
                    props.getGeomBuilder().getCustomBuilder().addPathList(path);
                    if (seriesDetails.hasProps()) {
                        // Series properties are merged after the geometry is set; protobuf merging
                        // overwrites singular fields that are set and appends repeated ones, so
                        // series animation data adds to what was collected.
                        props.mergeFrom(seriesDetails.getProps());
                    }
                    chartView.addShapeInChart(areaShapeObjectBuilder.build());

                }
            }

            // Rendering datalabels
        }
        // Labels are added only after all area shapes, and drop lines after the labels.
        for (int dl = 0; dl < dataLabelShapes.size(); dl++) {
            chartView.addShapeInChart(dataLabelShapes.get(dl));
        }
        // Rendering DropLines
        for (int dl = 0; dl < dropLines.size(); dl++) {
            chartView.addShapeInChart(dropLines.get(dl));
        }
    }

    /**
     * Builds a label shape for point vi of series si when getDataLabelData returns data. The label
     * is centred horizontally on the point, with its top at the point's y. Text size is measured
     * with half the adapter frame's width as the limit. Coordinates are divided by the chart
     * dimension and multiplied back, so with pointX 60, frame.left 50 and a 30-wide label, x comes
     * out as 95. Width and height are rounded up.
     */
    private void renderDataLabelsInPlotArea(ShapeObject.Builder areaShapeObjectBuilder, float pointX, float pointY, int si, int vi) {
        DataLabelData dlData = getDataLabelData(si, vi);
        if (dlData != null) {
            //data label is a individualShape so create the complete shape and add to chart view
            JPoint dataLabelSize = chartView.getTextSize(dlData.getTextBody(), frame.width() / 2f);
            //make normalise for textFrame
            JPoint chartDimension = chartModel.getChartDimension();
            float newXForYValueAxis = dataLabelSize.x / chartDimension.x;
            float newYForYValueAxis = dataLabelSize.y / chartDimension.y;
            float newTextPosX = ((pointX + frame.left) - (dataLabelSize.x / 2)) / chartDimension.x;
            float newTextPosY = ((pointY + frame.top)) / chartDimension.y;
            ShapeObject.Builder dataLabelShapeObject = ShapeObjectUtil.makeShapeObject(newTextPosX * chartDimension.x, newTextPosY * chartDimension.y,
                    (float) Math.ceil(newXForYValueAxis * chartDimension.x), (float) Math.ceil(newYForYValueAxis * chartDimension.y), "", GeometryField.PresetShapeGeometry.RECT);
            dataLabelShapeObject.getShapeBuilder().getPropsBuilder().mergeFrom(dlData.getProps());
            dataLabelShapeObject.getShapeBuilder().setTextBody(dlData.getTextBody());
            // setting animation data of data labels with data point
            dataLabelShapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(areaShapeObjectBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(dataLabelShapeObject.build());
        }
    }

    /**
     * This will render drop lines on the areaChart
     *
     * @param pointX point X value
     * @param pointY point Y value
     */
    private void renderDropLines(float pointX, float pointY) {
        // The drop line runs from the point down to the frame bottom: with frame top 20, bottom
        // 320 and pointY 80, it starts at y 100 and is 220 tall, with a fixed width of 0.5.
        float height = frame.bottom - (frame.top + pointY);
        ShapeObject.Builder dropLineShapeObject = ShapeObjectUtil.makeShapeObject(pointX + frame.left, pointY + frame.top, 0.5f, height, "", GeometryField.PresetShapeGeometry.RECT);
        PropertiesProtos.Properties.Builder props = dropLineShapeObject.getShapeBuilder().getPropsBuilder();
        Stroke.Builder stroke = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
        // Uses the chart style's down-bar stroke; when that stroke has no width or a zero width,
        // the chart area's stroke width is used instead.
        if (!stroke.hasWidth() || stroke.getWidth() == 0f) {
            stroke.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
        }
        props.setStroke(stroke.build());
        dropLines.add(dropLineShapeObject.build());
    }
}
