/*
 * Lays out a bar chart's series as column rectangles inside the plot frame and adds them to the
 * chart view. renderPlotArea walks each series of the bar chart at chartIndex that has details and
 * a number reference. It sizes every column from its value frame, the origin line, the gap and the
 * overlap, and records its box in seriesLinesDataList for the optional series lines. Label shapes
 * built per column by renderDataLabelsInPlotArea wait in dataLabelShapes and are added after every
 * column, followed by the series lines shape.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.ChartField.DataLabelPosition;
import Show.Fields.GeometryField.PresetShapeGeometry;

import com.zoho.chart.BarChartDetailsProtos.BarChartDetails;
import com.zoho.chart.BarChartProtos.BarChart;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.chart.SeriesLinesDataHolder;
import com.zoho.shapes.editor.bboxView.BBoxMath;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar Chart adapter
 */
public class ColumnChartAdapter extends AxesChartAdapter
{

    /**
     * List of shapes to be added for dataLabels
     */
    private List<ShapeObject> dataLabelShapes = new ArrayList<>();

    /**
     * Constructor for bar chart adapter
     *
     * @param frame graphic frame of the chart
     */
    public ColumnChartAdapter(GraphicFrame frame)
    {
        super(frame);
    }


    /**
     * Always false for column charts; renderPlotArea passes this value to
     * ChartUtil.getValueFrameForYValueAxisData when locating each column's value frame.
     */
    @Override
    public boolean isXLabelInCross()
    {
        return false;
    }

    /**
     * Always true for column charts; this class itself never reads it.
     */
    @Override
    public boolean isYLabelInCross()
    {
        return true;
    }

    /**
     * Render column chart
     * @param frame --> bound
     */
    @Override
    public void renderPlotArea(Frame frame)
    {

        // Column heights need a unit-scaled Y axis; any other axis data stops rendering with a
        // RuntimeException before any shape is added.
        if(!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("invalid axis data found " + yAxisRenderData + " should be instance of " + UnitAxisData.class);
        }

        PlotArea.ChartDetails chart = chartModel.getPlotArea().getChart(chartIndex);

        // Reassigned for every column, so after the loops it holds the last column built, or null
        // if none was built; the series lines copy its animation data.
        ShapeObject.Builder firstBar = null;

        // number of points in the last rendered series, used for the series lines
        int pointCount = 0;


        // Without a bar entry, or a bar without details, no columns are drawn, but queued data
        // labels and the series lines are still handled below.
        if(chart.hasBar()) {

            BarChart bar = chart.getBar();

            // Overlap and gap are percents of one column's width; absent values fall back to
            // overlap 0 and gap 150.
            float overlap = 0;
            if(bar.hasOverlap()) {
                overlap = bar.getOverlap();
            }

            if(bar.hasDetails()) {
                BarChartDetails details = bar.getDetails();
                float gap = 150f;
                if(details.hasGap()) {
                    gap = details.getGap();
                }

                JPoint originPoint = getOriginPoint();

                int seriesCount = details.getSeriesCount();
                for(int i = 0; i < seriesCount; i++) {
                    BarChartDetails.BarChartSeries series = details.getSeries(i);

                    if(series.hasDetails()) {
                        SeriesDetails seriesDetails = series.getDetails();

                        SeriesValue val = seriesDetails.getVal();
                        if(val.hasNumRef()) {

                            List<Float> numbers = ChartUtil.getNumbersFromNumberReference(val.getNumRef());
                            // Overwritten per series, so the series lines get the point count of
                            // the last series that had a number reference.
                            pointCount = numbers.size();
                            for(int j = 0; j < pointCount; j++) {
                                Frame valueRect = null;

                                float number = numbers.get(j);
                                valueRect = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), frame, j, number,
                                        isXLabelInCross());

                                float y = 0;
                                float height = 0;

                                // The column spans from the origin line to the value frame's
                                // bottom edge. If that edge has the larger y, the column starts at
                                // the origin; otherwise it starts at the edge. Either way the
                                // height is never negative.
                                if(valueRect.bottom > originPoint.y) {
                                    y = originPoint.y;
                                    height = Math.abs(valueRect.bottom - y);
                                }
                                else {
                                    y = valueRect.bottom;
                                    height = Math.abs(y - originPoint.y);
                                }

                                // The slot holds seriesCount columns, less the overlapped parts,
                                // plus one gap, all counted in percent of a column. Example: slot
                                // width 300, two series, overlap 0, gap 150 gives 30000 / 350 ≈
                                // 85.7.
                                float itw = 100 * valueRect.width() / (100 * seriesCount - (seriesCount - 1) * (overlap) + gap);

                                // Half the gap pads the slot's left side (85.7 * 150 / 200 ≈ 64.3
                                // in the example). Each later series shifts right by one column
                                // less its overlap, so 64.3 + 2 * 85.7 + 64.3 fills the 300 slot
                                // exactly.
                                float x = frame.left + ((valueRect.width()) * j) + (itw * gap) / (2 * 100f);
                                x = x + i * itw - (i * itw * overlap) / 100;

                                ShapeObject.Builder shapeObjectBuilder = ShapeObjectUtil.makeShapeObject(x, y, itw, height, "", PresetShapeGeometry.RECT);
                                // A point without its own data point entry uses the series props.
                                DataPoint dataPoint = j < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(j) : DataPoint.getDefaultInstance();
                                // Fill and stroke are chosen separately: the data point's value is
                                // used only when that point defines it, otherwise the series value
                                // is used.
                                Fill itwFill = (dataPoint.hasProps() && dataPoint.getProps().hasFill()) ? (dataPoint.getProps().getFill()) : (seriesDetails.getProps().getFill());

                                Stroke itwStroke = (dataPoint.hasProps() && dataPoint.getProps().hasStroke()) ? (dataPoint.getProps().getStroke()) : (seriesDetails.getProps().getStroke());
                                // Animation data is gathered from the point's number cache entry,
                                // the whole series value, the point's category string entry and
                                // the catAnim list, in that order.
                                if(seriesDetails.getVal().getNumRef().getNumberCache(j).hasAnimation()){
                                    shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getNumRef().getNumberCache(j).getAnimation().getAnimationDatasList());
                                }
                                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getAnimationDatasList());

                                if(j < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(j).hasAnimation()){
                                    shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(j).getAnimation().getAnimationDatasList());
                                }
                                // Takes every catAnim entry whose index is j plus a multiple of
                                // the point count; with 3 points and 7 entries, point 1 gets
                                // entries 1 and 4.
                                for(int k = 0; k + j < details.getCatAnimList().size(); k = k + numbers.size()) {
                                    shapeObjectBuilder.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(k + j));
                                }
                                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().setFill(itwFill);
                                shapeObjectBuilder.getShapeBuilder().getPropsBuilder().setStroke(itwStroke);
                                // The column box is recorded for the series lines, which are drawn
                                // only after all series.
                                seriesLinesDataList.add(new SeriesLinesDataHolder(x, y, itw, height));
                                firstBar = shapeObjectBuilder;
                                chartView.addShapeInChart(shapeObjectBuilder.build());
                                // The label is only queued here; it copies the animation data
                                // already set on this builder.
                                renderDataLabelsInPlotArea(shapeObjectBuilder,x,y,height,itw,i,j);
                            }
                        }
                    }
                }

            }
        }
        // Labels are added after every column, so they come after all columns in the order shapes
        // reach the chart view.
        for(int i=0;i<dataLabelShapes.size();i++){
            chartView.addShapeInChart(dataLabelShapes.get(i));
        }
        // Reads the layout's chart at chartIndex. pointCount is from the last
        // series rendered.
        if((chartModel.getChartLayout().getChart(chartIndex).getBar().getShowSeriesLine())) {
            // The series lines shape is built from every recorded column box and added last, after
            // the labels.
            ShapeObject.Builder seriesLinesObject = getChartSeriesLines(seriesLinesDataList, frame, pointCount,0);
            if(firstBar != null){
                // Copies the last built column's animation data onto the series lines.
                seriesLinesObject.getShapeBuilder().getPropsBuilder().addAllAnimData(firstBar.getShape().getProps().getAnimDataList());
            }
            chartView.addShapeInChart(seriesLinesObject.build());
        }
    }

    /**
     * Generates the Data Label shape for a data point
     *
     * @param rectBuilder -- Represents The Data Point Shape
     */
    private void renderDataLabelsInPlotArea(ShapeObject.Builder rectBuilder,float x,float y,float h,float w,int i, int j)
    {
        // Label data is looked up by series index i and point index j; null means this point shows
        // no label and nothing is queued.
        DataLabelData dataLabelData = getDataLabelData(i,j);
        if(dataLabelData!=null) {

            TextBody textBody = dataLabelData.getTextBody();
            // Text is measured against half the width of the adapter's frame field, not the plot
            // frame passed to renderPlotArea.
            JPoint textSize = chartView.getTextSize(textBody, frame.width()/2);
            JPoint renderedSize = chartModel.getChartDimension();
            DataLabelPosition dataLabelPosition = dataLabelData.getDataLabelPosition();

            float left = 0;
            float top = 0;
            float width = textSize.x / renderedSize.x;
            float height = textSize.y / renderedSize.y;

            // Every position centres the label horizontally on the column. INEND puts its top at
            // the column's top edge y, CENTER centres it vertically in the column, and any
            // position other than INEND, CENTER and INBASE puts it just above the column.
            if(dataLabelPosition == DataLabelPosition.INEND) {
                left = (x + (w/2) - (textSize.x/2))/renderedSize.x;
                top = ( y )/ renderedSize.y;
            }
            else if(dataLabelPosition == DataLabelPosition.CENTER){
                left = (x + (w/2) - (textSize.x/2))/renderedSize.x;
                top = ( y + h/2 - (textSize.y/2)) / renderedSize.y;
            }
            else if(dataLabelPosition == DataLabelPosition.INBASE) {
                left = (x + (w/2) - (textSize.x/2))/renderedSize.x;
                // INBASE takes its top from BBoxMath.normalizeValue; like the other branches, that
                // result is scaled by the rendered height below.
                top = BBoxMath.normalizeValue(h,textSize.y, y, renderedSize.y);
            }
            else{
                left = (x +(w/2) - (textSize.x/2))/renderedSize.x;
                top = ( y - textSize.y) / renderedSize.y;
            }

            // The values were divided by the chart dimension above and are multiplied back here,
            // so they end as the same chart coordinates.
            top = top * renderedSize.y;
            left = left * renderedSize.x;
            width = width * renderedSize.x;
            height = height * renderedSize.y;

            // Width and height are rounded up, so a 37.2 by 14.5 text gets a 38 by 15 box.
            ShapeObject.Builder sObj = ShapeObjectUtil.makeShapeObject(left, top, (float) Math.ceil(width), (float) Math.ceil(height), "", PresetShapeGeometry.RECT);
            sObj.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
            sObj.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
            // The label copies its column's animation data, so both carry the same animations.
            sObj.getShapeBuilder().getPropsBuilder().addAllAnimData(rectBuilder.getShapeBuilder().getPropsBuilder().getAnimDataList());
            dataLabelShapes.add(sObj.build());
        }

    }

}
