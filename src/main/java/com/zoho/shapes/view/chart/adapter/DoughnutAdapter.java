/*
 * Draws a doughnut chart from the first series of the first chart in the plot area. Each value
 * becomes a ring slice whose sweep is its share of the sum of absolute values, and the slices are
 * laid end to end from a start angle. renderPlot squares and insets the frame, adds an optional
 * plot-area background, then builds each slice with getDoughnutShapeObject, moving it along its
 * middle angle by its explosion distance. Slice labels are placed around the ring, queued in
 * dataLabelShapes and added after every slice. getLegendKeyShapeObject styles legend keys from the
 * same series' data points.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.ChartField.DataLabelPosition;
import Show.Fields.GeometryField.PresetShapeGeometry;

import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.DoughnutChartProtos.DoughnutChart;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PresetProtos.Preset;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Doughnut Chart adapter
 */
public class DoughnutAdapter extends PieChartAdapter
{

    public DoughnutAdapter(GraphicFrame frame)
    {
        super(frame);
    }

    /**
     * Builds a square shape with side frame.width() at the frame's corner. A sweep exactly equal
     * to 2π as a float gives a DONUT preset with the hole value as its single modifier. Any other
     * sweep gives a BLOCK_ARC whose modifiers are the start angle, the end angle and the hole
     * value, in that order. renderPlot sets a full-circle sweep to that exact value.
     */
    private ShapeObject.Builder getDoughnutShapeObject(float startAngle, float sweepAngle, float holeSize, Frame frame)
    {
        ShapeObject.Builder sObj = null;

        if(sweepAngle == (float) (2 * Math.PI)) {
            sObj = ShapeObjectUtil.makeShapeObject(frame.left, frame.top, frame.width(), frame.width(), "", PresetShapeGeometry.DONUT);
            sObj.getShapeBuilder().getPropsBuilder().getGeomBuilder().getPresetBuilder().addModifiers(holeSize);
        }
        else {
            sObj = ShapeObjectUtil.makeShapeObject(frame.left, frame.top, frame.width(), frame.width(), "", PresetShapeGeometry.BLOCK_ARC);
            Preset.Builder presetBuilder = sObj.getShapeBuilder().getPropsBuilder().getGeomBuilder().getPresetBuilder();
            presetBuilder.addModifiers(startAngle);
            presetBuilder.addModifiers(startAngle+sweepAngle);
            presetBuilder.addModifiers(holeSize);
        }

        return sObj;
    }

    /**
     * Adds a data label centered horizontally on the given point
     */
    private void renderDataLabelsInPlotArea(float x, float y, int seriesIdx, int ptIdx)
    {
        // Label data is looked up by series and point index. When present, the label box is
        // centred horizontally on x with its top at y, and all four edges are turned into
        // fractions of the chart dimension before getDataLabel builds the shape.
        DataLabelData dataLabelData = getDataLabelData(seriesIdx, ptIdx);
        if(dataLabelData != null) {
            JPoint textSize = chartView.getTextSize(dataLabelData.getTextBody(), frame.width() / 2);
            JPoint renderedSize = chartModel.getChartDimension();
            dataLabelData.getDataLabelPosition();
            float top = y / renderedSize.y;
            float left = (x - textSize.x / 2) / renderedSize.x;
            dataLabelShapes.add(getDataLabel(new Frame(left, top, textSize.x / renderedSize.x + left, textSize.y / renderedSize.y + top), dataLabelData.getTextBody(), dataLabelData.getProps()));
        }
    }

    /**
     * Builds a 15 by 15 legend key at x, y. It takes the properties of data point idx from the
     * first series of the first chart's doughnut, and stays a plain rectangle when that point is
     * absent.
     */
    @Override
    public ShapeObject getLegendKeyShapeObject(float x, float y, int idx)
    {
        ShapeObject.Builder sObj = ShapeObjectUtil.makeShapeObject(x, y, 15,  15, "", PresetShapeGeometry.RECT);

        DoughnutChart doughnutChart = chartModel.getPlotArea().getChart(0).getDoughnut();
        if(doughnutChart.hasDetails()) {

            PieChartDetails details = doughnutChart.getDetails();

            if(details.getSeriesCount()>0) {
                SeriesDetails seriesDetails = details.getSeries(0).getDetails();
                if(seriesDetails.getDataPointCount()>idx) {
                    DataPoint dataPoint = seriesDetails.getDataPoint(idx);
                    sObj.getShapeBuilder().getPropsBuilder().mergeFrom(dataPoint.getProps());
                }
            }
        }

        return sObj.build();
    }

    @Override
    public void renderPlot(Frame frame)
    {
        // Squares the frame on its shorter side: a 400 by 300 frame gets left 50 and right 350,
        // and a taller frame gets its top and bottom set the same way. The new left or top is half
        // the excess itself, independent of the old edge.
        float frameWidth = frame.width();
        float frameHeight = frame.height();
        if(frameWidth > frameHeight) {
            frame.left = (frameWidth-frameHeight) / 2;
            frame.right = frame.left + frameHeight;
        }
        else {
            frame.top = (frameHeight-frameWidth) / 2;
            frame.bottom = frame.top + frameWidth;
        }

        // The same inset on both axes keeps the frame square.
        frame.inset(getConstantMarginValue(), getConstantMarginValue());

        PlotArea plotArea = chartModel.getPlotArea();

        if(plotArea.hasProps()) {
            Properties props = plotArea.getProps();

            // The background takes the plot area's properties; buildPartial skips protobuf's
            // required-field check.
            ShapeObject.Builder sObj = ShapeObjectUtil.makeShapeObject(frame.left, frame.top, frame.width(), frame.height(), "", PresetShapeGeometry.RECT);
            sObj.getShapeBuilder().getPropsBuilder().mergeFrom(props);
            chartView.addShapeInChart(sObj.buildPartial());
        }

        chartModel.getChartStyle();
        int chartCountLimit = plotArea.getChartCount();

        // Only chart 0 and, within it, series 0 are drawn; other charts and series are not
        // rendered here.
        if(chartCountLimit > 0) {
            PlotAreaProtos.PlotArea.ChartDetails chart = plotArea.getChart(0);

            if(chart.hasDoughnut()) {

                DoughnutChart doughnutChart = chart.getDoughnut();

                if(doughnutChart.hasDetails()) {

                    PieChartDetails details = doughnutChart.getDetails();
                    if(details.getSeriesCount() > 0) {

                        PieChartDetails.PieChartSeries pieChartSeries = details.getSeriesList().get(0);

                        if(pieChartSeries.hasDetails()) {

                            SeriesDetails seriesDetails = pieChartSeries.getDetails();
                            if(seriesDetails.hasVal()) {
                                SeriesValue value = seriesDetails.getVal();
                                if(value.hasNumRef()) {
                                    List<Float> numbers = ChartUtil.getNumbersFromNumberReference(value.getNumRef());
                                    // indexList maps each slice position to itself, so ptIdx below
                                    // always equals i.
                                    List<Integer> indexList = new ArrayList<>();
                                    for(int i=0;i<numbers.size();i++){
                                        indexList.add(i);
                                    }
                                    // Angles are radians; 3π/2 gives the direction (0, -1), toward
                                    // the frame's top. A first slice angle of a degrees becomes a
                                    // - 90, so 0 also starts at the top and 90 starts toward the
                                    // right.
                                    float startAngle = (float) (3 * Math.PI / 2);
                                    if(doughnutChart.hasFirstSlideAngle()) {
                                        startAngle = (float) Math.toRadians(doughnutChart.getFirstSlideAngle() - 90);
                                    }

                                    // Hole size is a percent of the diameter and defaults to 70.
                                    float holeSize = 70f;
                                    if(doughnutChart.hasHoleSize()) {
                                        holeSize = doughnutChart.getHoleSize();
                                    }

                                    // Series explosion is a percent of the ring's radius and
                                    // defaults to 0.
                                    float explosion = 0f;
                                    if(pieChartSeries.hasExplosion()) {
                                        explosion = pieChartSeries.getExplosion();
                                    }

                                    // Shrinks the ring to leave room for the explosion offset.
                                    // Explosion 25 gives 100 / 125 = 0.8, so on width 400 the
                                    // radius becomes 160 and the offset 40, reaching exactly the
                                    // frame's half width of 200.
                                    float chartToCanvasRatio = 100f / (explosion + 100f);

                                    // ring thickness as a fraction of the full width
                                    float heightForRadiusPercent = (100f - holeSize) * 0.5f / 100f;
                                    // With hole 70 and width 400: (100 - 70) * 0.5 / 100 = 0.15,
                                    // so ringHeight = 400 * 0.15 * 0.8 = 48.
                                    float ringHeight = frame.width() * heightForRadiusPercent * chartToCanvasRatio;

                                    float total = 0;

                                    // Negative values count by their magnitude, so each slice's
                                    // share stays non-negative.
                                    for(Float val : numbers) {
                                        total = total + Math.abs(val);
                                    }

                                    int samples = numbers.size();

                                    for(int i = 0; i < samples; i++) {

                                        float x = frame.left;
                                        float y = frame.top;
                                        float w = frame.width();
                                        float h = frame.height();

                                        Float val = numbers.get(i);
                                        DataPoint dataPoint = i < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(i) : DataPoint.getDefaultInstance();

                                        float y1, y2, x1, x2;
                                        // The slice share uses |val| over the sum of absolute
                                        // values. A zero total gives a zero angle.
                                        float angle = total == 0 ? 0f : (float) (Math.abs(val) * Math.PI * 2 / total);
                                        float endAngle = angle;
                                        // A value equal to the whole total, such as 5 among 5, 0,
                                        // 0, gets a sweep of exactly 2π so getDoughnutShapeObject
                                        // draws a full DONUT. Despite its name, endAngle holds the
                                        // slice's sweep, not an end angle.
                                        if(val==total){
                                            endAngle = (float) (2*Math.PI);
                                        }

                                        // Ring diameter after the explosion shrink: 400 * 0.8 =
                                        // 320 in the example.
                                        float arcWidth = w * chartToCanvasRatio;

                                        // Passed as the hole value. Since w is the frame width,
                                        // this ratio reduces to (100 - holeSize) / 200, here 48 /
                                        // 320 = 0.15.
                                        float thicknessRatio = ringHeight / arcWidth;

                                        float currExplosionDistance = explosion;

                                        // A data point's own explosion replaces the series value
                                        // for this slice's offset, while the shrink ratio above
                                        // uses only the series explosion.
                                        if(dataPoint.hasExplosion())
                                        {
                                            currExplosionDistance = dataPoint.getExplosion();
                                        }

                                        // angle through the middle of this slice
                                        float midAngle = startAngle + (endAngle / 2f);

                                        // Centres the arc's square box within the frame.
                                        float xArc = x + ((w - arcWidth) / 2f);
                                        float yArc = y + ((h - arcWidth) / 2f);

                                        float xCenter = (xArc + (arcWidth / 2f));
                                        // The centre uses arcWidth for both axes, which is correct
                                        // because the arc's box is square.
                                        float yCenter = (yArc + (arcWidth / 2f));

                                        // The offset is the explosion percent of the radius,
                                        // explosion * arcWidth / 200: 25 * 320 / 200 = 40 along
                                        // midAngle. x1, y1 is the moved centre, used for labels;
                                        // x2, y2 is the moved box corner, used for the shape.
                                        x1 = xCenter + (float) ((currExplosionDistance * arcWidth / 200f) * Math.cos(midAngle));
                                        y1 = yCenter + (float) ((currExplosionDistance * arcWidth / 200f) * Math.sin(midAngle));

                                        x2 = xArc + (float) ((currExplosionDistance * arcWidth / 200f) * Math.cos(midAngle));
                                        y2 = yArc + (float) ((currExplosionDistance * arcWidth / 200f) * Math.sin(midAngle));

                                        ShapeObject.Builder sObj = getDoughnutShapeObject(startAngle, endAngle, thicknessRatio, new Frame(x2, y2, x2 + arcWidth, y2 + arcWidth));
                                        // Advances the start only after the slice is built, so
                                        // each slice begins where the previous one ended.
                                        startAngle += endAngle;
                                        PropertiesProtos.Properties.Builder propsBuilder = sObj.getShapeBuilder().getPropsBuilder();
                                        // Only the point's own properties are merged; nothing is
                                        // taken from the series properties here.
                                        if(dataPoint.hasProps()) {
                                            propsBuilder.mergeFrom(dataPoint.getProps());
                                        }
                                        // Animation data comes from the point's number cache
                                        // entry, the series value, the point's category string
                                        // entry, and every catAnim entry at i plus a multiple of
                                        // the point count.
                                        if(seriesDetails.getVal().getNumRef().getNumberCache(i).hasAnimation()) {
                                            sObj.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getNumRef().getNumberCache(i).getAnimation().getAnimationDatasList());
                                        }
                                        sObj.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getAnimationDatasList());
                                        if(i < seriesDetails.getCat().getStrRef().getStringCacheCount() && seriesDetails.getCat().getStrRef().getStringCache(i).hasAnimation()) {
                                            sObj.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(i).getAnimation().getAnimationDatasList());
                                        }
                                        for(int j=0;j+i<details.getCatAnimList().size();j=j+numbers.size()){
                                            sObj.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(j+i));
                                        }
                                        // The builder is kept after buildPartial because its
                                        // animation data is copied to this slice's label below.
                                        chartView.addShapeInChart(sObj.buildPartial());
                                        // Labels are considered only when the series has data
                                        // label settings, and then only if getDataLabelData
                                        // returns data for the point.
                                        if(seriesDetails.hasDataLabel()){
                                            int ptIdx = indexList.get(i);
                                            DataLabelData dataLabelData = getDataLabelData(0,ptIdx);
                                            if(dataLabelData!=null){
                                                TextBody textBody = dataLabelData.getTextBody();
                                                // Text is measured against half the ring diameter.
                                                JPoint textSize = chartView.getTextSize(textBody, arcWidth/2);
                                                DataLabelPosition dataLabelPosition = dataLabelData.getDataLabelPosition();
                                                float left = 0;
                                                float top = 0;
                                                if (DataLabelPosition.CENTER.equals(dataLabelPosition)) {

                                                    // CENTER anchors the label a quarter of the diameter
                                                    // out from the moved centre, along the middle angle.
                                                    // The box then grows away from the centre: on the
                                                    // left half (90 to 270 degrees) it shifts left by
                                                    // the text width, and above 180 degrees it shifts up
                                                    // by the text height.
                                                    float r = arcWidth/4;
                                                    left = x1 + (float) (r * Math.cos(midAngle));
                                                    top = y1 + (float) (r * Math.sin(midAngle));
                                                    // Brings angles above -360 degrees into 0 to 360; a
                                                    // slice starting at 3π/2 with sweep π/2 gives 315.
                                                    double degree = (Math.toDegrees(midAngle)+360)%360;
                                                    if(degree>90 && degree<270){
                                                        left=left-textSize.x;
                                                    }
                                                    if(degree>180){
                                                        top=top-textSize.y;
                                                    }

                                                } else if (DataLabelPosition.INEND.equals(dataLabelPosition)) {

                                                    // INEND anchors at the outer edge and inverts both
                                                    // tests, so the box grows toward the centre. At 315
                                                    // degrees, left shifts by the text width and top
                                                    // stays, putting the box below and left of the
                                                    // anchor.
                                                    float r = arcWidth/2;
                                                    left = x1 + (float) (r * Math.cos(midAngle));
                                                    top = y1 + (float) (r * Math.sin(midAngle));
                                                    double degree = (Math.toDegrees(midAngle)+360)%360;
                                                    if(!(degree>90 && degree<270)){
                                                        left=left-textSize.x;
                                                    }
                                                    if(degree<180){
                                                        top=top-textSize.y;
                                                    }
                                                }
                                                else{
                                                    // Any other position anchors at the outer edge and
                                                    // grows outward as CENTER does; at 315 degrees, top
                                                    // shifts up by the text height and left stays.
                                                    float r = arcWidth/2;
                                                    left = x1 + (float) (r * Math.cos(midAngle));
                                                    top = y1 + (float) (r * Math.sin(midAngle));
                                                    double degree = (Math.toDegrees(midAngle)+360)%360;
                                                    if(degree>90 && degree<270){
                                                        left=left-textSize.x;
                                                    }
                                                    if(degree>180){
                                                        top=top-textSize.y;
                                                    }
                                                }
                                                // Dividing by the chart dimension and multiplying
                                                // back gives the same coordinates; only the size is
                                                // rounded up by ceil below.
                                                JPoint renderedSize = chartModel.getChartDimension();
                                                left = left / renderedSize.x;
                                                top = (top ) / renderedSize.y;
                                                float width = textSize.x / renderedSize.x;
                                                float height = textSize.y / renderedSize.y;
                                                top = top * renderedSize.y;
                                                left = left * renderedSize.x;
                                                width = width * renderedSize.x;
                                                height = height * renderedSize.y;

                                                ShapeObject.Builder sObj1 = ShapeObjectUtil.makeShapeObject(left, top, (float) Math.ceil(width), (float) Math.ceil(height), "", PresetShapeGeometry.RECT);
                                                sObj1.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
                                                sObj1.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
                                                // The label copies its slice's animation data.
                                                sObj1.getShapeBuilder().getPropsBuilder().addAllAnimData(sObj.getShapeBuilder().getPropsBuilder().getAnimDataList());
                                                dataLabelShapes.add(sObj1.build());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Labels are added after every slice; this runs whenever the doughnut has
                    // details, even if no slice was drawn.
                    for(int i=0;i<dataLabelShapes.size();i++){
                        chartView.addShapeInChart(dataLabelShapes.get(i));
                    }
                }
            }
        }
    }
}
