/*
 * Builds chart GraphicFrames by hand: series values in the numRef number cache, category names in
 * the strRef string cache, a plot area with its chart and axes, and matching layout entries. Each
 * frame goes to ChartAdapterFactory. The shapes the adapter produces reach the test through the
 * observer's addShapeInChart, and bars or slices are picked out by comparing each shape's fill
 * with the series fill. The observer stub returns a fixed 20 by 10 text size and fixed titles, so
 * layout never needs real text measurement. The four tests cover column heights and order, series
 * without point entries or category names, a shorter series beside category animations, and a
 * pie-of-pie split.
 */
package com.zoho.shapes.view.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Show.Fields;
import com.zoho.chart.BarChartDetailsProtos.BarChartDetails;
import com.zoho.chart.ChartAxisProtos.ChartAxis;
import com.zoho.chart.ChartLayoutProtos.ChartLayout;
import com.zoho.chart.PieChartDetailsProtos.PieChartDetails;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.RepresentivePieChartProtos.RepresentivePieChart;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.TransformProtos.Transform;
import com.zoho.shapes.view.chart.adapter.BaseChartAdapter;
import com.zoho.shapes.view.chart.adapter.ChartAdapterFactory;
import com.zoho.shapes.view.chart.interfaces.ITalkWithChartView;
import com.zoho.shapes.view.chart.pojo.JPoint;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A column chart laid out from its chart data: one bar a value, each as tall as its value on the value axis, in category order. */
public class ColumnChartLayoutTest {

    @Test
    public void columnsStandOnTheValueAxisInCategoryOrder() throws Exception {
        // A SOLID fill with no colour; equality with this exact message is how bars are told apart
        // from axes, labels and other chart shapes.
        Fill seriesFill = Fill.newBuilder().setType(Fields.FillField.FillType.SOLID).build();
        SeriesDetails.Builder series = SeriesDetails.newBuilder();
        // Values 2 and 6 give a 1 : 3 height ratio, which is checked further down.
        series.getValBuilder().getNumRefBuilder().addNumberCacheBuilder().setN(2f);
        series.getValBuilder().getNumRefBuilder().addNumberCacheBuilder().setN(6f);
        // One category name per value, in the same order as the values.
        series.getCatBuilder().getStrRefBuilder().addStringCacheBuilder().setT("a");
        series.getCatBuilder().getStrRefBuilder().addStringCacheBuilder().setT("b");
        series.getPropsBuilder().setFill(seriesFill);
        // One data point entry per value; the second test leaves these out.
        series.addDataPointBuilder();
        series.addDataPointBuilder();

        GraphicFrame.Builder frame = GraphicFrame.newBuilder();
        frame.getNvOPropsBuilder().getNvDPropsBuilder().setId("chart1");
        Transform.Builder transform = frame.getPropsBuilder().getTransformBuilder();
        // A 400 by 300 frame bounds the plot, so a bar over 100 tall is a real share of the
        // height.
        transform.getDimBuilder().setWidth(400f).setHeight(300f);
        PlotArea.Builder plotArea = frame.getObjBuilder().getChartBuilder().getObjBuilder().getPlotAreaBuilder();
        // BAR with clustered grouping; the bar type COL below makes the bars vertical columns.
        PlotArea.ChartDetails.Builder chart = plotArea.addChartBuilder()
                .setType(Fields.ChartField.ChartType.BAR).setGrouping(Fields.ChartField.Grouping.CLUSTERED);
        chart.getBarBuilder().setType(Fields.ChartField.BarChartField.BarType.COL)
                .getDetailsBuilder().addSeries(BarChartDetails.BarChartSeries.newBuilder().setDetails(series));
        // A category axis and then a value axis, both with default details.
        plotArea.addAxis(ChartAxis.newBuilder().setCategory(ChartAxis.AxisTypeDetails.newBuilder().setDetails(ChartAxis.AxisDetails.getDefaultInstance())));
        plotArea.addAxis(ChartAxis.newBuilder().setValue(ChartAxis.AxisTypeDetails.newBuilder().setDetails(ChartAxis.AxisDetails.getDefaultInstance())));
        ChartLayout.Builder layout = frame.getObjBuilder().getChartBuilder().getLayoutBuilder();
        // The layout gets one axis entry for each of the two plot-area axes and one chart entry,
        // mirroring the plot area.
        layout.addAxisBuilder();
        layout.addAxisBuilder();
        layout.addChartBuilder();

        // Shapes are read only after setAdapterEventObserver returns, so everything in the list
        // arrived from that call onward.
        BaseChartAdapter adapter = ChartAdapterFactory.createChartAdapter(frame.build());
        List<ShapeObject> shapes = new ArrayList<>();
        adapter.setAdapterEventObserver(new ITalkWithChartView() {
            public void addShapeInChart(ShapeObject shapeObject) { shapes.add(shapeObject); }
            public void bringViewIntoFront(String shapeId) { }
            public void setDimension(JPoint dimension, JPoint position) { }
            // A fixed text size lets labels and titles take room without Android text layout.
            public JPoint getTextSize(TextBody textBody, float width) { return new JPoint(20f, 10f); }
            public String getDefaultTitleFromResource() { return "Chart"; }
            public String getDefaultAxisTitleFromResource() { return "Axis"; }
        });

        List<Transform> bars = new ArrayList<>();
        for (ShapeObject shape : shapes) {
            // Only shapes whose fill equals the series fill count as bars, and they are kept in
            // the order the adapter delivered them.
            if (shape.getShape().getProps().getFill().equals(seriesFill)) {
                bars.add(shape.getShape().getProps().getTransform());
            }
        }
        assertEquals(2, bars.size());
        // Rules out a degenerate layout in which both bars are near zero and the ratio check would
        // pass trivially.
        assertTrue(bars.get(1).getDim().getHeight() > 100f);
        // Heights scale from zero: 2 is a third of 6, so if bar b is 180 tall, bar a must be 60.
        assertEquals(bars.get(1).getDim().getHeight() / 3f, bars.get(0).getDim().getHeight(), 0.01f);
        // Category order runs left to right: a before b.
        assertTrue(bars.get(0).getPos().getLeft() < bars.get(1).getPos().getLeft());
        // Top plus height is each bar's bottom edge; equal bottoms mean both stand on the same
        // baseline.
        assertEquals(bars.get(0).getPos().getTop() + bars.get(0).getDim().getHeight(),
                bars.get(1).getPos().getTop() + bars.get(1).getDim().getHeight(), 0.01f);
    }

    /**
     * The same two-value column chart, but with no category strings and no data point entries in
     * the series.
     */
    @Test
    public void columnsWithoutPointEntriesOrCategoryNamesStillRender() throws Exception {
        Fill seriesFill = Fill.newBuilder().setType(Fields.FillField.FillType.SOLID).build();
        SeriesDetails.Builder series = SeriesDetails.newBuilder();
        // Values only: no cat strRef cache and no addDataPointBuilder calls, unlike the first
        // test.
        series.getValBuilder().getNumRefBuilder().addNumberCacheBuilder().setN(2f);
        series.getValBuilder().getNumRefBuilder().addNumberCacheBuilder().setN(6f);
        series.getPropsBuilder().setFill(seriesFill);

        GraphicFrame.Builder frame = GraphicFrame.newBuilder();
        frame.getNvOPropsBuilder().getNvDPropsBuilder().setId("chart2");
        frame.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(400f).setHeight(300f);
        PlotArea.Builder plotArea = frame.getObjBuilder().getChartBuilder().getObjBuilder().getPlotAreaBuilder();
        plotArea.addChartBuilder().setType(Fields.ChartField.ChartType.BAR).setGrouping(Fields.ChartField.Grouping.CLUSTERED)
                .getBarBuilder().setType(Fields.ChartField.BarChartField.BarType.COL)
                .getDetailsBuilder().addSeries(BarChartDetails.BarChartSeries.newBuilder().setDetails(series));
        plotArea.addAxis(ChartAxis.newBuilder().setCategory(ChartAxis.AxisTypeDetails.newBuilder().setDetails(ChartAxis.AxisDetails.getDefaultInstance())));
        plotArea.addAxis(ChartAxis.newBuilder().setValue(ChartAxis.AxisTypeDetails.newBuilder().setDetails(ChartAxis.AxisDetails.getDefaultInstance())));
        ChartLayout.Builder layout = frame.getObjBuilder().getChartBuilder().getLayoutBuilder();
        layout.addAxisBuilder();
        layout.addAxisBuilder();
        layout.addChartBuilder();

        BaseChartAdapter adapter = ChartAdapterFactory.createChartAdapter(frame.build());
        List<ShapeObject> shapes = new ArrayList<>();
        adapter.setAdapterEventObserver(new ITalkWithChartView() {
            public void addShapeInChart(ShapeObject shapeObject) { shapes.add(shapeObject); }
            public void bringViewIntoFront(String shapeId) { }
            public void setDimension(JPoint dimension, JPoint position) { }
            public JPoint getTextSize(TextBody textBody, float width) { return new JPoint(20f, 10f); }
            public String getDefaultTitleFromResource() { return "Chart"; }
            public String getDefaultAxisTitleFromResource() { return "Axis"; }
        });

        int bars = 0;
        for (ShapeObject shape : shapes) {
            if (shape.getShape().getProps().getFill().equals(seriesFill)) {
                bars++;
            }
        }
        // Each value still yields one bar.
        assertEquals(2, bars);
    }

    /**
     * Two series of 3 and 2 values, with three category animation entries, one for each category
     * of the longer series.
     */
    @Test
    public void aShorterSeriesWithCategoryAnimationsStillRenders() throws Exception {
        Fill seriesFill = Fill.newBuilder().setType(Fields.FillField.FillType.SOLID).build();
        BarChartDetails.Builder details = BarChartDetails.newBuilder();
        // Series one gets values 1, 2, 3 with categories c0 to c2; series two gets 1, 2 with c0
        // and c1.
        for (int count : new int[] {3, 2}) {
            SeriesDetails.Builder series = SeriesDetails.newBuilder();
            for (int i = 0; i < count; i++) {
                series.getValBuilder().getNumRefBuilder().addNumberCacheBuilder().setN(i + 1f);
                series.getCatBuilder().getStrRefBuilder().addStringCacheBuilder().setT("c" + i);
            }
            series.getPropsBuilder().setFill(seriesFill);
            details.addSeries(BarChartDetails.BarChartSeries.newBuilder().setDetails(series));
        }
        // Three catAnim entries against a second series that has only two values.
        for (int i = 0; i < 3; i++) {
            details.addCatAnimBuilder();
        }

        GraphicFrame.Builder frame = GraphicFrame.newBuilder();
        frame.getNvOPropsBuilder().getNvDPropsBuilder().setId("chart3");
        frame.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(400f).setHeight(300f);
        PlotArea.Builder plotArea = frame.getObjBuilder().getChartBuilder().getObjBuilder().getPlotAreaBuilder();
        plotArea.addChartBuilder().setType(Fields.ChartField.ChartType.BAR).setGrouping(Fields.ChartField.Grouping.CLUSTERED)
                .getBarBuilder().setType(Fields.ChartField.BarChartField.BarType.COL).setDetails(details);
        plotArea.addAxis(ChartAxis.newBuilder().setCategory(ChartAxis.AxisTypeDetails.newBuilder().setDetails(ChartAxis.AxisDetails.getDefaultInstance())));
        plotArea.addAxis(ChartAxis.newBuilder().setValue(ChartAxis.AxisTypeDetails.newBuilder().setDetails(ChartAxis.AxisDetails.getDefaultInstance())));
        ChartLayout.Builder layout = frame.getObjBuilder().getChartBuilder().getLayoutBuilder();
        layout.addAxisBuilder();
        layout.addAxisBuilder();
        layout.addChartBuilder();

        BaseChartAdapter adapter = ChartAdapterFactory.createChartAdapter(frame.build());
        List<ShapeObject> shapes = new ArrayList<>();
        adapter.setAdapterEventObserver(new ITalkWithChartView() {
            public void addShapeInChart(ShapeObject shapeObject) { shapes.add(shapeObject); }
            public void bringViewIntoFront(String shapeId) { }
            public void setDimension(JPoint dimension, JPoint position) { }
            public JPoint getTextSize(TextBody textBody, float width) { return new JPoint(20f, 10f); }
            public String getDefaultTitleFromResource() { return "Chart"; }
            public String getDefaultAxisTitleFromResource() { return "Axis"; }
        });

        int bars = 0;
        for (ShapeObject shape : shapes) {
            if (shape.getShape().getProps().getFill().equals(seriesFill)) {
                bars++;
            }
        }
        // Worked: 3 + 2 = 5 bars, so the missing third value of the shorter series adds no bar.
        assertEquals(5, bars);
    }

    /**
     * A pie-of-pie whose split threshold lies below every value, so the secondary pie has nothing
     * to take.
     */
    @Test
    public void pieOfPieWithNoValueBelowTheSplitKeepsEverySliceInThePrimaryPie() throws Exception {
        Fill pointFill = Fill.newBuilder().setType(Fields.FillField.FillType.SOLID).build();
        SeriesDetails.Builder series = SeriesDetails.newBuilder();
        // Values 5, 3 and 2; the category names become "c5.0", "c3.0" and "c2.0" through Java's
        // float-to-string concatenation.
        for (float value : new float[]{5f, 3f, 2f}) {
            series.getValBuilder().getNumRefBuilder().addNumberCacheBuilder().setN(value);
            series.getCatBuilder().getStrRefBuilder().addStringCacheBuilder().setT("c" + value);
            // Every data point carries pointFill, which is how slices are counted later.
            series.addDataPointBuilder().getPropsBuilder().setFill(pointFill);
        }

        GraphicFrame.Builder frame = GraphicFrame.newBuilder();
        frame.getNvOPropsBuilder().getNvDPropsBuilder().setId("chart3");
        frame.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(400f).setHeight(300f);
        RepresentivePieChart.Builder pieOfPie = frame.getObjBuilder().getChartBuilder().getObjBuilder().getPlotAreaBuilder()
                .addChartBuilder().setType(Fields.ChartField.ChartType.REPPIE).getReppieBuilder();
        // The second plot is a PIE, split by VALUE with a threshold of 1; none of 5, 3 or 2 falls
        // below it.
        pieOfPie.getSecondBuilder().setType(RepresentivePieChart.SecondPlot.RepresentiveType.PIE).getDataBuilder()
                .setType(RepresentivePieChart.SecondPlot.RepresentiveType.VALUE).setValue(1f);
        pieOfPie.getDetailsBuilder().addSeries(PieChartDetails.PieChartSeries.newBuilder().setDetails(series));
        // No axes are added to the plot area or the layout for this chart, only one chart layout
        // entry.
        frame.getObjBuilder().getChartBuilder().getLayoutBuilder().addChartBuilder();

        BaseChartAdapter adapter = ChartAdapterFactory.createChartAdapter(frame.build());
        List<ShapeObject> shapes = new ArrayList<>();
        adapter.setAdapterEventObserver(new ITalkWithChartView() {
            public void addShapeInChart(ShapeObject shapeObject) { shapes.add(shapeObject); }
            public void bringViewIntoFront(String shapeId) { }
            public void setDimension(JPoint dimension, JPoint position) { }
            public JPoint getTextSize(TextBody textBody, float width) { return new JPoint(20f, 10f); }
            public String getDefaultTitleFromResource() { return "Chart"; }
            public String getDefaultAxisTitleFromResource() { return "Axis"; }
        });

        int slices = 0;
        for (ShapeObject shape : shapes) {
            // Counts every shape drawn with pointFill.
            if (shape.getShape().getProps().getFill().equals(pointFill)) {
                slices++;
            }
        }
        // The three categories and the combined slice, which is empty here.
        assertEquals(4, slices);
    }
}
