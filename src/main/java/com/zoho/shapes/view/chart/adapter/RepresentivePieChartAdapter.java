/*
 * Draws the variant whose second plot is a smaller pie to the right of the main one, rendered
 * through the inherited renderPie with the split indices. Two lines join the main pie to the top
 * and bottom of the second pie's vertical centre line. getPrimaryFrame, renderSecond and
 * renderTangentLines each recompute one row layout. It has a main side taken from the frame width,
 * size percent and gap percent and capped at the frame height, a second side of size percent of
 * that, and a gap of half the gap percent, all centred in the frame.
 */
package com.zoho.shapes.view.chart.adapter;

import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails.PieChartSeries;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

import app.compat.AngleOffsetHelper;
import app.compat.PolarCoordinates;

class RepresentivePieChartAdapter extends RepresentiveChartAdapter {

    public RepresentivePieChartAdapter(GraphicFrame graphicFrame) {
        super(graphicFrame);
    }

    @Override
    public Frame getPrimaryFrame(Frame frame, int size, float gap) {
        // Example: width 500, size 75 and gap 100 give 50000 / 275 = 181.8, so 181; the second
        // side is 135.75 and the gap 90, a row of 406.75 that starts at left + 46.6. Unlike the
        // bar variant, the cap applies before x and y are set.
        float height = (int) (100 * frame.width() / (100 + size + gap));
        if(height > frame.height()) height = frame.height();
        // This value is not truncated here, whereas renderSecond and renderTangentLines truncate
        // it to int.
        float seperatorHeight = (height * size) / 100;
        float itemWidth = (int) ((gap * height) / 200);
        float x = frame.left + (frame.width() - (height + itemWidth + seperatorHeight)) / 2;
        float y = frame.top + (frame.height() - height) / 2;
        return new Frame(x, y, height + x, height + y);
    }

    @Override
    public void renderSecond(PieChartDetails primardetails, List<Integer> arrayIndexes, Integer animCountPerCat, Frame frame, float seperatorAngle, float size,  float gap) {
        PieChartSeries secondPlotSeries = primardetails.getSeries(0);
        float height = (int) (100 * frame.width() / (100 + size + gap));
        if(height > frame.height()) height = frame.height();
        float seperatorHeight = (int) ((height * size) / 100);
        float itemWidth = (int) ((gap * height) / 200);
        float x = frame.left + (frame.width() - (height + itemWidth + seperatorHeight)) / 2;
        // Centres the smaller pie vertically.
        float y = frame.top + (frame.height() - seperatorHeight) / 2;

        // Moves past the main pie and the gap to the second pie's left edge.
        x = x + height + itemWidth;

        List<Float> mValues = new ArrayList<>();
        List<Float> datas = ChartUtil.getNumbersFromNumberReference(secondPlotSeries.getDetails().getVal().getNumRef());
        for (int i = 0; i < arrayIndexes.size(); i++) {
            // Keeps only magnitudes, in arrayIndexes order, matching the index list that renderPie
            // receives.
            mValues.add(Math.abs(datas.get(arrayIndexes.get(i))));
        }
        Frame secondPlotFrame = new Frame(x, y, x + seperatorHeight, seperatorHeight + y);
        // seperatorAngle is the start angle computed by renderPlot; animCountPerCat is the stride
        // through the category animations.
        renderPie(primardetails, arrayIndexes, animCountPerCat ,secondPlotFrame, seperatorAngle, mValues);
    }

    @Override
    public void renderTangentLines(PieChartDetails primardetails, Integer animCountPerCat, Integer animMatrixCountPerSeries, Frame frame, PieChartSeries primarySeries, float angle, int seperatorWidthInPercent, float gap) {
        float percents = 0;
        if (primarySeries.hasExplosion())
            percents = primarySeries.getExplosion();
        Frame rfra = getPrimaryFrame(frame, seperatorWidthInPercent, gap);
        // Same centre math as the bar variant: the side is scaled down by the explosion, then the
        // centre is offset by radius * percents / 200 to the right.
        float radius = rfra.width() * (100 / (100 + percents));
        List<Float> numbers = ChartUtil.getNumbersFromNumberReference(primarySeries.getDetails().getCat().getNumRef());
        DataPoint dataPoint = numbers.size() < primarySeries.getDetails().getDataPointCount() ? primarySeries.getDetails().getDataPoint(numbers.size()) : DataPoint.getDefaultInstance();
        if (dataPoint.hasExplosion())
            percents = dataPoint.getExplosion();
        float dpRadius = radius * percents / 200;
        float startAngle = 0;
        float x = rfra.left + rfra.width() / 2;
        float y = rfra.top + rfra.height() / 2;
        x += dpRadius * (float) Math.cos(startAngle);
        y += dpRadius * (float) Math.sin(startAngle);
        float height = (int) (100 * frame.width() / (100 + seperatorWidthInPercent + gap));
        if(height > frame.height()) height = frame.height();
        float seperatorHeight = (int) ((height * seperatorWidthInPercent) / 100);
        float itemWidth = (int) ((gap * height) / 200);
        float a = frame.left + (frame.width() - (height + itemWidth + seperatorHeight)) / 2;
        float b = frame.top + (frame.height() - seperatorHeight) / 2;
        // a is the horizontal centre of the second pie; q1 and q2 below are its top and bottom
        // points.
        a = a + height + itemWidth + seperatorHeight / 2;
        radius *= 0.5F;
        ShapeObject.Builder tangentLine1;
        ShapeObject.Builder tangentLine2;
        JPoint q1  = new JPoint(a,b);
        JPoint q2 = new JPoint(a,b+seperatorHeight);
        double x2 = x + radius * Math.cos(angle);
        // Right of the centre, the endpoints follow the angle through the helpers; otherwise they
        // are the main pie's top and bottom.
        if (x < x2) {
            float y2s1 = (float) AngleOffsetHelper.offsetMinusSine(angle, radius, y);
            float q4Y = (float) (PolarCoordinates.sineScaleOffset(angle, radius, y));
            tangentLine1 = ChartUtil.drawTangentLines(new JPoint((float) x2, y2s1),q1,frame.width(), frame.height() ).toBuilder();
            tangentLine2 = ChartUtil.drawTangentLines(new JPoint((float) x2, q4Y),q2,frame.width(), frame.height() ).toBuilder();
        } else {
            tangentLine1 = ChartUtil.drawTangentLines(new JPoint(x, y - radius),q1,frame.width(), frame.height() ).toBuilder();
            tangentLine2 = ChartUtil.drawTangentLines(new JPoint(x, y - radius + radius * 2),q2,frame.width(), frame.height() ).toBuilder();
        }

        // animCountPerCat holds the category index from renderPlot and animMatrixCountPerSeries
        // the stride.
        for (int k = 0 ; k<primardetails.getCatAnimList().size();k+=animMatrixCountPerSeries){
            tangentLine1.getShapeBuilder().getPropsBuilder().addAnimData(primardetails.getCatAnim(animCountPerCat+k));
            tangentLine2.getShapeBuilder().getPropsBuilder().addAnimData(primardetails.getCatAnim(animCountPerCat+k));
        }
        tangentLine1.getShapeBuilder().getPropsBuilder().addAllAnimData(primardetails.getSeries(0).getDetails().getVal().getAnimationDatasList());
        tangentLine2.getShapeBuilder().getPropsBuilder().addAllAnimData(primardetails.getSeries(0).getDetails().getVal().getAnimationDatasList());
        chartView.addShapeInChart(tangentLine1.build());
        chartView.addShapeInChart(tangentLine2.build());
    }
}
