/*
 * Lays out and draws a pie, a vertical stack of rectangles to its right that breaks down the
 * entries split off the main pie, and two connector lines between them. The base class's
 * renderPlot calls getPrimaryFrame to size the main pie, then renderSecond to stack one rectangle
 * per split index, then renderTangentLines. All three methods recompute the same row layout from
 * the frame width, the second-plot size percent and the gap percent, so a change to that
 * arithmetic must be made in each of them. Each finished shape goes to chartView through
 * addShapeInChart, carrying animation entries copied from the series and from the chart's category
 * animation list.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.GeometryField;

import com.zoho.chart.ChartStyleProtos.ChartStyle;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails.PieChartSeries;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.List;

import app.compat.AngleOffsetHelper;
import app.compat.PolarCoordinates;

class RepresentiveBarChartAdapter extends RepresentiveChartAdapter {

    public RepresentiveBarChartAdapter(GraphicFrame graphicFrame) {
        super(graphicFrame);
    }

    @Override
    public Frame getPrimaryFrame(Frame frame, int size, float gap) {
        // The main pie side shares the frame width with the bar (half of the size percent) and the
        // gap, and each step truncates to int. Example: width 400, size 75 and gap 100 give 40000
        // / 237.5 = 168.42, so 168; itemWidth is then 42 and seperatorWidth 63, making a row of
        // 273 that starts at left + 63.5.
        float height = (int) (100 * frame.width() / (100 + (size / 2F) + gap));
        float itemWidth = (int) ((gap * height) / 400);
        float seperatorWidth = (int) ((height * size) / 100 / 2);
        float x = frame.left + (frame.width() - (height + itemWidth + seperatorWidth)) / 2;
        float y = frame.top + (frame.height() - height) / 2;
        // The side is clamped to the frame height only after x and y are set, so the centring
        // above uses the unclamped side.
        if (height > frame.height()) height = frame.height();
        // Square frame with side height and its top-left corner at (x, y).
        return new Frame(x, y, height + x, height + y);
    }

    @Override
    public void renderSecond(PieChartDetails pieChartDetails, List<Integer> arrayIndexes, Integer animCountPerSeries, Frame frame, float angle, float size,  float gap) {
        PieChartSeries secondPlotSeries = pieChartDetails.getSeries(0);
        float h = (int) (100 * frame.width() / (100 + (size / 2F) + gap));
        float itemWidth = (int) ((gap * h) / 400);
        // The full bar height is size percent of the pie side (126 with the numbers in
        // getPrimaryFrame), and the bar width is half of that (63).
        float separatorHeight = (int) ((h * size) / 100);
        float sepeparatorWidth = separatorHeight / 2;
        float x = frame.left + (frame.width() - (h + itemWidth + sepeparatorWidth)) / 2;
        float y = frame.top + (frame.height() - separatorHeight) / 2;

        // Moves x past the pie side and the gap so the bar's left edge sits to the right of the
        // main pie; with the example numbers that is left + 273.5.
        x = x + h + itemWidth;
        ChartStyle style = chartModel.getChartStyle();
        float defaultfill = 0;

        SeriesDetails seriesDetails = secondPlotSeries.getDetails();
        List<Float> datas = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());
        // Absolute total of the split values. Each segment's height is its share of this total, so
        // if every split value is zero the heights come out NaN.
        for (int i = 0; i < arrayIndexes.size(); i++) {
            defaultfill += Math.abs(datas.get(arrayIndexes.get(i)));
        }
        if (pieChartDetails.getCatAnimCount() != 0) {
            int totalAnimOfAllCat = pieChartDetails.getCatAnimCount();
            int animationPerCat = arrayIndexes.size();
        }
        for (int i = 0; i < arrayIndexes.size(); i++) {
            // Example: split values 10 and -30 give defaultfill 40; with a bar height of 126 the
            // segments are 31.5 and 94.5 tall, and the sign is dropped.
            float value = datas.get(arrayIndexes.get(i));
            // each bar segment takes its share of the full bar height
            float posY = Math.abs(value) * separatorHeight / defaultfill;
            ShapeObject.Builder shapeObject = ShapeObjectUtil.makeShapeObject(x, y, sepeparatorWidth, posY, "", GeometryField.PresetShapeGeometry.RECT);
            PropertiesProtos.Properties.Builder shapeProperties = shapeObject.getShapeBuilder().getPropsBuilder();
            // Data points are looked up by the original series index; past the end of the list the
            // default instance is used, which has no props.
            DataPoint dataPoint = arrayIndexes.get(i) < seriesDetails.getDataPointCount() ? seriesDetails.getDataPoint(arrayIndexes.get(i)) : DataPoint.getDefaultInstance();
            // Point props are merged first and the style fill and stroke over them, so fields set
            // by the style win.
            if (dataPoint.hasProps())
                shapeProperties.mergeFrom(dataPoint.getProps());
            if (style != null) {
                // Style entries cycle every six segments by stack position, not by series index.
                // The style's data point list must be long enough for i % 6, or get throws.
                ChartStyle.StyleData styleData = style.getDataPointList().get(i % 6);
                if (styleData.hasFill())
                    shapeProperties.getFillBuilder().mergeFrom(styleData.getFill());
                if (styleData.hasStroke())
                    shapeProperties.getStrokeBuilder().mergeFrom(styleData.getStroke());
            }
            // Animation order on each rectangle: number-cache entry, series value animations,
            // category string-cache entry, then the category animations below.
            if (seriesDetails.getVal().getNumRef().getNumberCache(i).hasAnimation())
                shapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getNumRef().getNumberCache(i).getAnimation().getAnimationDatasList());
            shapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getVal().getAnimationDatasList());
            if (seriesDetails.getCat().getStrRef().getStringCache(i).hasAnimation()) {
                shapeObject.getShapeBuilder().getPropsBuilder().addAllAnimData(seriesDetails.getCat().getStrRef().getStringCache(i).getAnimation().getAnimationDatasList());
            }
            // Takes every animCountPerSeries-th category animation, starting at this entry's
            // series index; for example, index 4 with stride 5 over ten entries adds entries 4 and
            // 9. The list must hold whole blocks of that stride, or getCatAnim runs past its end.
            for (int k = 0 ; k<pieChartDetails.getCatAnimList().size();k+=animCountPerSeries){
                shapeObject.getShapeBuilder().getPropsBuilder().addAnimData(pieChartDetails.getCatAnim(arrayIndexes.get(i)+k));
            }
            chartView.addShapeInChart(shapeObject.build());
            // The next rectangle starts directly below this one.
            y += posY;
        }
    }

    @Override
    public void renderTangentLines(PieChartDetails pieChartDetails, Integer animCountPerCat, Integer animCountPerSeries, Frame frame, PieChartSeries primarySeries, float angle, int seperatorWidthInPercent, float gap) {
        float percents = 0;
        if (primarySeries.hasExplosion())
            percents = primarySeries.getExplosion();
        // Recomputes the main pie frame with the same size and gap so the lines start on the pie
        // that renderPie drew.
        Frame rfra = getPrimaryFrame(frame, seperatorWidthInPercent, gap);
        // Shrinks the pie side by the explosion percent; side 168 with explosion 20 gives 140.
        float radius = rfra.width() * (100 / (100 + percents));
        List<Float> numbers = ChartUtil.getNumbersFromNumberReference(primarySeries.getDetails().getCat().getNumRef());
        // The data point at the position equal to the category number count, if present, overrides
        // the series explosion.
        DataPoint dataPoint = numbers.size() < primarySeries.getDetails().getDataPointCount() ? primarySeries.getDetails().getDataPoint(numbers.size()) : DataPoint.getDefaultInstance();
        if (dataPoint.hasExplosion())
            percents = dataPoint.getExplosion();
        // Centre offset caused by the explosion, for example 140 * 20 / 200 = 14.
        float dpRadius = radius * percents / 200;
        // With a start angle of zero the centre moves only to the right, by dpRadius.
        float startAngle = 0;
        float x = rfra.left + rfra.width() / 2;
        float y = rfra.top + rfra.height() / 2;
        x += dpRadius * Math.cos(startAngle);
        y += dpRadius * Math.sin(startAngle);
        float h = (int) (100 * frame.width() / (100 + (seperatorWidthInPercent / 2F) + gap));
        float itemWidth = (int) ((gap * h) / 400);
        // Here sepeparatorWidth is the full bar height and is halved for the width, so a and b
        // match the bar's left edge and top as renderSecond places them.
        float sepeparatorWidth = (int) ((h * seperatorWidthInPercent) / 100);
        float a = frame.left + (frame.width() - (h + itemWidth + sepeparatorWidth / 2)) / 2;
        float b = frame.top + (frame.height() - sepeparatorWidth) / 2;
        a = a + h + itemWidth;
        // Turns the pie side into the radius.
        radius *= 0.5F;
        float radius1 = radius;
        float q1X = a;
        JPoint midCat = new JPoint(a, b);
        JPoint midCat2 = new JPoint(q1X, b + sepeparatorWidth);
        double x2 = x + (radius1 * Math.cos(angle));
        ShapeObject.Builder tangentLine1 = null;
        ShapeObject.Builder tangentLine2 = null;
        // If the point at angle on the circle lies right of the centre, both endpoints come from
        // the angle through the helper functions; otherwise they are the circle's top and bottom
        // (y - r and y + r).
        if (x < x2) {
            float y2s1 = (float) AngleOffsetHelper.offsetMinusSine(angle, radius1, y);
            float q4Y = (float) (PolarCoordinates.sineScaleOffset(angle, radius1, y));
            tangentLine1 = ChartUtil.drawTangentLines(new JPoint((float) x2, y2s1), midCat, frame.width(), frame.height()).toBuilder();
            tangentLine2 = ChartUtil.drawTangentLines(new JPoint((float) x2, q4Y), midCat2, frame.width(), frame.height()).toBuilder();
        } else {
            tangentLine1 = ChartUtil.drawTangentLines(new JPoint(x, y - radius1), midCat, frame.width(), frame.height()).toBuilder();
            tangentLine2 = ChartUtil.drawTangentLines(new JPoint(x, y - radius1 + radius1 * 2), midCat2, frame.width(), frame.height()).toBuilder();
        }
        // animCountPerCat holds the category index that renderPlot picked and animCountPerSeries
        // the stride, so each line gets the same category animations as that entry.
        for (int k = 0 ; k<pieChartDetails.getCatAnimList().size();k+=animCountPerSeries){
            tangentLine1.getShapeBuilder().getPropsBuilder().addAnimData(pieChartDetails.getCatAnim(animCountPerCat+k));
            tangentLine2.getShapeBuilder().getPropsBuilder().addAnimData(pieChartDetails.getCatAnim(animCountPerCat+k));
        }

        // Both lines also carry the first series' value animations, after the category ones.
        tangentLine1.getShapeBuilder().getPropsBuilder().addAllAnimData(pieChartDetails.getSeries(0).getDetails().getVal().getAnimationDatasList());
        tangentLine2.getShapeBuilder().getPropsBuilder().addAllAnimData(pieChartDetails.getSeries(0).getDetails().getVal().getAnimationDatasList());

        chartView.addShapeInChart(tangentLine1.build());
        chartView.addShapeInChart(tangentLine2.build());

    }
}
