/*
 * Turns the pie chart held in the chart model into shape objects and adds them to the chart view.
 * renderPlot squares and insets the plot frame, draws the plot-area background, works out the
 * first slice's angle and passes the first series' values to renderPie. renderPie gives each slice
 * an angle in proportion to its share of the absolute total and moves exploded slices out along
 * their middle angle. It builds a pie or oval shape for each slice, carrying the data point's
 * properties and animation data, and gathers data-label rectangles that are added only after every
 * slice. The legend and title methods read the first series' categories, data point properties and
 * series text.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.DataPointProtos;
import com.zoho.chart.PieChartDetailsProtos;
import com.zoho.chart.PieChartProtos;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.chart.SeriesTextProtos;
import com.zoho.chart.SeriesValueProtos;
import com.zoho.shapes.CategoryProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.NumberReferenceProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart adapter that reads only series 0 of the chart at chartIndex in the plot area.
 */
public class PieChartAdapter extends BaseChartAdapter {


    /**
     * Data-label shapes gathered by renderPie and passed to the chart view only after every slice
     * shape of that call has been added.
     */
    List<ShapeObjectProtos.ShapeObject> dataLabelShapes = new ArrayList<>();

    public PieChartAdapter(GraphicFrameProtos.GraphicFrame frame) {
        super(frame);
    }

    /**
     * Builds one slice inside a square box, using the frame width for both sides, with an element
     * ID made from the chart shape ID, series 0 and index; a full-turn sweep gives an OVAL, any
     * other sweep gives a PIE preset.
     */
    private ShapeObjectProtos.ShapeObject.Builder getPieShapeObject(float startAngle, double pieSweepAngle, Frame pieFrame, int index){
        if(Float.compare((float) pieSweepAngle, (float) (2 * Math.PI)) == 0){
            return ShapeObjectUtil.makeShapeObject(pieFrame.left, pieFrame.top, pieFrame.width(), pieFrame.width(), ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), 0, index), Fields.GeometryField.PresetShapeGeometry.OVAL);
        }else {
            ShapeObjectProtos.ShapeObject.Builder pieObject = ShapeObjectUtil.makeShapeObject(pieFrame.left, pieFrame.top, pieFrame.width(), pieFrame.width(), ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), 0, index), Fields.GeometryField.PresetShapeGeometry.PIE);
            PresetProtos.Preset.Builder preset = pieObject.getShapeBuilder().getPropsBuilder().getGeomBuilder().getPresetBuilder();

            // Modifiers are start angle and then end angle, both in radians; the end is not
            // wrapped, so a start of 3π/2 with a sweep of π gives an end of 5π/2.
            preset.addModifiers(startAngle);
            preset.addModifiers((float) (pieSweepAngle + startAngle));
            return pieObject;
        }
    }

    @Override
    public String getDefaultTitle() {
        // Returns the first string of the first series' text string reference, or an empty string
        // when the series, its details, its text or the strings are absent.
        PieChartProtos.PieChart pieChart = chartModel.getPlotArea().getChart(chartIndex).getPie();

        PieChartDetailsProtos.PieChartDetails details = pieChart.getDetails();
        if (details.getSeriesCount() > 0) {
            PieChartDetailsProtos.PieChartDetails.PieChartSeries series = details.getSeries(0);
            if (series.hasDetails()) {
                SeriesDetailsProtos.SeriesDetails seriesDetails = series.getDetails();
                if (seriesDetails.hasTx()) {
                    SeriesTextProtos.SeriesText seriesText = seriesDetails.getTx();
                    if (seriesText.hasStrRef()) {
                        List<String> strings = ChartUtil.getStringsFromStringReference(seriesText.getStrRef());
                        if (strings.size() > 0) {
                            return strings.get(0);
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public ShapeObjectProtos.ShapeObject getLegendKeyShapeObject(float left, float top, int index) {
        // A 15 by 15 rectangle with an empty ID; its properties come from the first series' data
        // point at index, and it keeps the default properties when index is past the last data
        // point.
        ShapeObjectProtos.ShapeObject.Builder legendKey = ShapeObjectUtil.makeShapeObject(left, top, 15, 15, "",
                Fields.GeometryField.PresetShapeGeometry.RECT);

        PieChartProtos.PieChart pieChart = chartModel.getPlotArea().getChart(chartIndex).getPie();
        if (pieChart.hasDetails()) {
            PieChartDetailsProtos.PieChartDetails details = pieChart.getDetails();
            if (details.getSeriesCount() > 0) {
                PieChartDetailsProtos.PieChartDetails.PieChartSeries pieChartSeries = details.getSeries(0);
                SeriesDetailsProtos.SeriesDetails seriesDetails = pieChartSeries.getDetails();
                if (seriesDetails.getDataPointCount() > index) {
                    DataPointProtos.DataPoint dataPoint = seriesDetails.getDataPoint(index);
                    legendKey.getShapeBuilder().getPropsBuilder().mergeFrom(dataPoint.getProps());
                }
            }
        }

        return legendKey.build();
    }

    @Override
    public List<String> getLegendTextList() {
        // Legend labels come from the first series' categories: string references are used as they
        // are, and number references are formatted with their format code through
        // getTimeFormattedString.
        List<String> legendList = new ArrayList<>();

        PlotAreaProtos.PlotArea plotArea = chartModel.getPlotArea();
        if (plotArea.getChartCount() > 0) {
            List<SeriesDetailsProtos.SeriesDetails> detailsSeriesList = ChartUtil.getSeriesDetailsList(plotArea.getChart(chartIndex));
            if (!detailsSeriesList.isEmpty()) {
                SeriesDetailsProtos.SeriesDetails seriesDetails = detailsSeriesList.get(0);
                if (seriesDetails.hasCat()) {
                    CategoryProtos.Category category = seriesDetails.getCat();
                    if (category.hasStrRef()) {
                        legendList.addAll(ChartUtil.getStringsFromStringReference(category.getStrRef()));
                    } else if (category.hasNumRef()) {
                        NumberReferenceProtos.NumberReference refRef = category.getNumRef();
                        List<Float> numbers = ChartUtil.getNumbersFromNumberReference(refRef);
                        // A numeric category without a format code adds nothing, so the legend
                        // list stays empty.
                        if (refRef.hasCode()) {
                            String code = refRef.getCode();
                            for (Float f : numbers) {
                                legendList.add(ChartUtil.getTimeFormattedString(f, code));
                            }
                        }
                    }
                }
            }
        }

        return legendList;
    }

    /**
     * eleIndexList and dataNumberList are parallel: entry j of each describes one slice, and the
     * index picks the data point, the data label and the first category animation; separatorSpace
     * is the stride through the category animation list and startAngle is in radians. Nothing is
     * drawn when series 0 has no numeric value reference.
     */
    public void renderPie(PieChartDetailsProtos.PieChartDetails details,
                          List<Integer> eleIndexList,
                          Integer separatorSpace,
                          Frame frame, float startAngle, List<Float> dataNumberList) {

        PieChartDetailsProtos.PieChartDetails.PieChartSeries pieChartSeries = details.getSeries(0);
        SeriesDetailsProtos.SeriesDetails seriesDetails = pieChartSeries.hasDetails() ? pieChartSeries.getDetails() : null;
        SeriesValueProtos.SeriesValue seriesValue = seriesDetails == null || !seriesDetails.hasVal() ? null : seriesDetails.getVal();
        NumberReferenceProtos.NumberReference numberRef = seriesValue == null || !seriesValue.hasNumRef() ? null : seriesValue.getNumRef();
        if (numberRef == null) {
            return;
        }
        // The series explosion is the default for data points without their own value, and it also
        // shrinks the whole pie through adjustment below.
        float allExp = pieChartSeries.hasExplosion() ? pieChartSeries.getExplosion() : 0;

        float sum = 0; // Total of all absolute values, used to size each slice
        for (int i = 0; i < dataNumberList.size(); i++) {
            sum = sum + Math.abs(dataNumberList.get(i));
        }

        Frame pieFrame;
        float startPointX;
        float startPointY;
        float adjustment;
        float thickness;
        float explosion;
        float midPointX;
        float midPointY;
        double rad;
        double sliceSize;
        double midRad;
        float width;
        float height;

        // Each pass draws one slice and moves startAngle on by that slice's sweep, so the slices
        // follow one another around the circle.
        for (int j = 0; j < eleIndexList.size(); j++) {
            int i = eleIndexList.get(j);
            float dataNumber = dataNumberList.get(j);
            // When the index is past the last data point, the last point is used; a series with
            // no data points uses the default point.
            DataPointProtos.DataPoint dp = seriesDetails.getDataPointCount() == 0 ? DataPointProtos.DataPoint.getDefaultInstance() : seriesDetails.getDataPoint(Math.min(i, seriesDetails.getDataPointCount() - 1));

            // Sweep is the value's share of 2π; for values 1 and 3, sum is 4, so the 3 takes
            // 2·3·π/4 = 1.5π.
            sliceSize = ((2 * (Math.abs(dataNumber)) * Math.PI) / sum);
            // A value equal to the whole sum is forced to exactly float 2π so that
            // getPieShapeObject picks the oval.
            if (dataNumber == sum) sliceSize = (float) (2 * Math.PI);
            // With a series explosion of 25 the factor is 100/125 = 0.8, so the pie diameter
            // (thickness) is 80% of the frame width, which leaves room for exploded slices.
            adjustment = (100 / (100 + allExp));
            thickness = (adjustment * frame.width());
            explosion = dp.hasExplosion() ? dp.getExplosion() : allExp;
            rad = startAngle;
            midRad = rad + sliceSize / 2;
            // The centre uses the width for both axes because renderPlot has already made the
            // frame square.
            startPointX = (frame.left) + (frame.width() / 2);
            startPointY = (frame.top) + (frame.width() / 2);
            // The offset along the middle angle is explosion percent of the radius: explosion 25
            // with thickness 200 moves the slice 25 units outward.
            width = (float) (Math.cos(midRad) * (explosion * thickness / 200));
            height = (float) (Math.sin(midRad) * (explosion * thickness / 200));

            midPointX = startPointX + width;
            midPointY = startPointY + height;
            float radius = thickness / 2;
            // Turns the moved centre into the top-left corner of the slice's square box.
            startPointX = midPointX - radius;
            startPointY = midPointY - radius;
            pieFrame = new Frame(startPointX, startPointY, startPointX + thickness, startPointY + thickness);
            ShapeObjectProtos.ShapeObject.Builder pie = getPieShapeObject(startAngle, sliceSize, pieFrame, j);
            startAngle = (float) (rad + sliceSize);

            PropertiesProtos.Properties.Builder propsBuilder = pie.getShapeBuilder().getPropsBuilder();
            // Data point properties are merged over the defaults from makeShapeObject, so only the
            // fields they set replace them.
            if (dp.hasProps()) {
                propsBuilder.mergeFrom(dp.getProps());
            }
            // Every slice gets the series value animations, then category animations at index,
            // index+stride and so on; with stride 3, index 1 and seven entries it takes entries 1
            // and 4.
            propsBuilder.addAllAnimData(seriesValue.getAnimationDatasList());
            for (int count = 0; count + eleIndexList.get(j) < details.getCatAnimList().size(); count += separatorSpace) {
                pie.getShapeBuilder().getPropsBuilder().addAnimData(details.getCatAnim(eleIndexList.get(j) + count));
            }
            // buildPartial returns the message without the protobuf initialization check.
            chartView.addShapeInChart(pie.buildPartial());

            if (seriesDetails.hasDataLabel()) {
                // Label data for series 0 at this element's index; null means this slice gets no
                // label.
                DataLabelData dataLabelData = getDataLabelData(0, eleIndexList.get(j));
                if (dataLabelData != null) {
                    JPoint textBodySize = chartView.getTextSize(dataLabelData.getTextBody(), radius);
                    Fields.ChartField.DataLabelPosition position = dataLabelData.getDataLabelPosition();
                    double angleInDegree;
                    // OUTEND anchors the label at the arc edge on the middle angle, then shifts it
                    // left on the left half (90°–270°) and up on the upper half (above 180°, as y
                    // grows downward), so the box sits outside the pie; at 200° it moves left and
                    // up by its own size.
                    if (Fields.ChartField.DataLabelPosition.OUTEND.equals(position)) {
                        midPointX = midPointX + (float) (Math.cos(midRad) * radius);
                        midPointY = midPointY + (float) (Math.sin(midRad) * radius);
                        // Adding 360 and taking the remainder maps the angle into 0–360; the
                        // default start of 270° plus a 180° half-sweep gives 450°, which becomes
                        // 90°.
                        angleInDegree = (Math.toDegrees(midRad) + 360) % 360;
                        if (angleInDegree > 90 && angleInDegree < 270) {
                            midPointX = midPointX - textBodySize.x;
                        }
                        if (angleInDegree > 180) {
                            midPointY = midPointY - textBodySize.y;
                        }
                    } else if (Fields.ChartField.DataLabelPosition.INEND.equals(position)) {
                        midPointX = midPointX + (float) (Math.cos(midRad) * radius);
                        midPointY = midPointY + (float) (Math.sin(midRad) * radius);
                        angleInDegree = (Math.toDegrees(midRad) + 360) % 360;
                        if (!(angleInDegree > 90 && angleInDegree < 270)) {
                            midPointX = midPointX - textBodySize.x;
                        }
                        if (angleInDegree < 180) {
                            midPointY = midPointY - textBodySize.y;
                        }
                    } else {
                        midPointX = midPointX + (float) (Math.cos(midRad) * radius / 2);
                        midPointY = midPointY + (float) (Math.sin(midRad) * radius / 2);
                        angleInDegree = (Math.toDegrees(midRad) + 360) % 360;
                        if (angleInDegree > 90 && angleInDegree < 270) {
                            midPointX = midPointX - textBodySize.x;
                        }
                        if (angleInDegree > 180) {
                            midPointY = midPointY - textBodySize.y;
                        }
                    }

                    JPoint chartSize = chartModel.getChartDimension();
                    float dataNumberShapeWidth = textBodySize.x;
                    float dataNumberShapeHeight = textBodySize.y;

                    // Dividing by the chart dimension and multiplying back leaves left and top at
                    // the anchor up to float rounding; only width and height change, rounded up by
                    // ceil.
                    float pointLeftX = midPointX / chartSize.x;
                    float pointTopY = midPointY / chartSize.y;
                    float percentageWidth = dataNumberShapeWidth / chartSize.x;
                    float percentageHeight = dataNumberShapeHeight / chartSize.y;

                    ShapeObjectProtos.ShapeObject.Builder dataLabelBuilder = ShapeObjectUtil.makeShapeObject(pointLeftX * chartSize.x,
                            pointTopY * chartSize.y, (float) Math.ceil(percentageWidth * chartSize.x),
                            (float) Math.ceil(percentageHeight * chartSize.y),
                            "",
                            Fields.GeometryField.PresetShapeGeometry.RECT);

                    dataLabelBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(dataLabelData.getProps());
                    dataLabelBuilder.getShapeBuilder().setTextBody(dataLabelData.getTextBody());
                    // The label copies the slice's animation data so that the label and its slice
                    // share the same animations.
                    dataLabelBuilder.getShapeBuilder().getPropsBuilder().addAllAnimData(pie.getShapeBuilder().getPropsBuilder().getAnimDataList());
                    dataLabelShapes.add(dataLabelBuilder.build());
                }
            }
        }
        // Labels are added only after the loop, so every slice is passed to the chart view before
        // any label.
        for (int k = 0; k < dataLabelShapes.size(); k++) {
            chartView.addShapeInChart(dataLabelShapes.get(k));
        }
    }

    @Override
    public void renderPlot(Frame frame) {
        // Centres a square of the shorter side inside the passed frame and changes that frame in
        // place; a 400 by 300 frame gets 50 added to its left, and its right is set 300 past the
        // new left.
        float plotFrameWidth = frame.width();
        float plotFrameHeight = frame.height();
        if (plotFrameWidth > plotFrameHeight) {
            float diff = plotFrameHeight;
            float sideMargin = (plotFrameWidth - diff) / 2;
            frame.left = sideMargin + frame.left;
            frame.right = frame.left + diff;
        } else {
            float diff = plotFrameWidth;
            float topMargin = (plotFrameHeight - diff) / 2;
            frame.top = topMargin + frame.top;
            frame.bottom = frame.top + diff;
        }

        // Insets the square by the constant margin and throws if that leaves a negative width or
        // height.
        float margin = BaseChartAdapter.getConstantMarginValue();
        frame.inset(margin, margin);
        if (frame.width() < 0 || frame.height() < 0) {
            throw new RuntimeException("No space to render Pie chart, So just exiting..... ");
        }

        PlotAreaProtos.PlotArea plotArea = chartModel.getPlotArea();

        // The plot-area background is a rectangle over the inset square, drawn only when the plot
        // area has properties.
        if (plotArea.hasProps()) {
            PropertiesProtos.Properties properties = plotArea.getProps();
            ShapeObjectProtos.ShapeObject.Builder plotAreaBuilder = ShapeObjectUtil.makeShapeObject(frame.left, frame.top, frame.width(),
                    frame.height(), "", Fields.GeometryField.PresetShapeGeometry.RECT);
            plotAreaBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(properties);
            chartView.addShapeInChart(plotAreaBuilder.buildPartial());
        }

        if (plotArea.getChartCount() > chartIndex) {
            PlotAreaProtos.PlotArea.ChartDetails chartDetails = plotArea.getChart(chartIndex);
            if (chartDetails.hasPie()) {
                PieChartProtos.PieChart pieChart = chartDetails.getPie();
                if (pieChart.hasDetails()) {
                    PieChartDetailsProtos.PieChartDetails details = pieChart.getDetails();
                    if (details.getSeriesCount() > 0) {
                        PieChartDetailsProtos.PieChartDetails.PieChartSeries series = details.getSeries(0);
                        /*
                        Rotating angle by -90 degree for start angle (north = (-90, 270), East = (0, 360))
                         */
                        float startAngle = pieChart.hasFirstSlideAngle() ? (float) Math.toRadians(pieChart.getFirstSlideAngle() - 90) : (float) Math.toRadians(270);

                        // The start angle above defaults to 270° in radians, the top of the
                        // circle; a first-slice angle of 90 gives 0 radians, east. Every value
                        // index 0 to n−1 is passed, and with the stride equal to n slice i takes
                        // category animations i, i+n and so on.
                        List<Float> numbers = ChartUtil.getNumbersFromNumberReference(series.getDetails().getVal().getNumRef());
                        List<Integer> eleIndicesList = new ArrayList<>();
                        for (int i = 0; i < numbers.size(); i++) {
                            eleIndicesList.add(i);
                        }
                        renderPie(details, eleIndicesList, eleIndicesList.size(), frame, startAngle, numbers);
                    }
                }
            }
        }
    }

}
