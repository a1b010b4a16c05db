/*
 * Holds the chart of a graphic frame as an immutable protobuf message. Readers go through the
 * current frame on every call, and each setter runs a change through edit, which rebuilds the
 * frame and swaps it in. A GraphicFrame or PlotArea taken earlier from a getter keeps the older
 * values, so callers must read again after a change. Axis index 0 is treated as the x axis and
 * index 1 as the y axis.
 */
package com.zoho.shapes.view.chart.model;

import Show.Fields.ChartField.LabelPos;
import Show.Fields.ChartField.PositionElement;
import Show.Fields.ChartField.TickMarkType;

import com.zoho.chart.ChartAxisProtos.ChartAxis;
import com.zoho.chart.ChartLayoutProtos.ChartLayout;
import com.zoho.chart.ChartProtos.Chart;
import com.zoho.chart.ChartStyleProtos.ChartStyle;
import com.zoho.chart.ChartTextProtos.ChartText;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.NonVisualShapeDrawingPropsProtos.NonVisualShapeDrawingProps;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.TransformProtos.Transform;
import com.zoho.shapes.view.ChartView;
import com.zoho.shapes.view.chart.pojo.JPoint;

/**
 * The chart a graphic frame holds, read for rendering and changed by the chart view's settings.
 * Each change rebuilds the frame, so the next render reads it.
 */
public class ChartModel {
    /**
     * Replaced by each edit, never changed in place.
     */
    private GraphicFrame graphicFrame;

    public ChartModel(GraphicFrame graphicFrame) {
        this.graphicFrame = graphicFrame;
    }

    public GraphicFrame getGraphicFrame() {
        return graphicFrame;
    }

    /**
     * Read from the current frame on each call, so every getter sees the latest edit.
     */
    private Chart getChart() {
        return graphicFrame.getObj().getChart();
    }

    public PlotArea getPlotArea() {
        return getChart().getObj().getPlotArea();
    }

    public ChartStyle getChartStyle() {
        return getChart().getStyle();
    }

    public ChartLayout getChartLayout() {
        return getChart().getLayout();
    }

    /** The chart's background: the chart's own props. */
    public Properties getBGData() {
        return getChart().getProps();
    }

    /** Width and height of the frame. */
    public JPoint getChartDimension() {
        Transform transform = graphicFrame.getProps().getTransform();
        return new JPoint(transform.getDim().getWidth(), transform.getDim().getHeight());
    }

    /** Left and top of the frame. */
    public JPoint getChartPosition() {
        Transform transform = graphicFrame.getProps().getTransform();
        return new JPoint(transform.getPos().getLeft(), transform.getPos().getTop());
    }

    public String getShapeID() {
        return graphicFrame.getNvOProps().getNvDProps().getId();
    }

    public String getObjectName() {
        return graphicFrame.getNvOProps().getNvDProps().getName();
    }

    public NonVisualShapeDrawingProps getNvODProps() {
        return graphicFrame.getNvOProps().getNvODProps();
    }

    /** The title with the style's title data, or null when the chart has no title. */
    public TitleData getTitleData() {
        if (!getChart().getObj().hasTitle()) {
            return null;
        }
        ChartStyle style = getChartStyle();
        // The style's title data is passed as null when the style has none.
        return new TitleData(getChart().getObj().getTitle(), style.hasTitle() ? style.getTitle() : null);
    }

    /** The legend with its layout position, or null when the chart has no legend. */
    public LegendData getLegendData() {
        if (!getChart().getObj().hasLegend()) {
            return null;
        }
        ChartLayout layout = getChartLayout();
        // A null layout position lets the legend's own position hold.
        return new LegendData(getChart().getObj().getLegend(), layout.hasLegend() ? layout.getLegend() : null);
    }

    /** Changes the frame through its builder; the next render reads the rebuilt frame. */
    private void edit(java.util.function.Consumer<GraphicFrame.Builder> change) {
        GraphicFrame.Builder builder = graphicFrame.toBuilder();
        change.accept(builder);
        // The frame is replaced only after the change runs, so a change that throws leaves the
        // previous frame in place.
        graphicFrame = builder.build();
    }

    private Chart.Builder chartBuilder(GraphicFrame.Builder frameBuilder) {
        return frameBuilder.getObjBuilder().getChartBuilder();
    }

    /**
     * The plot area must already hold an axis at axisIndex, or the builder call fails. An axis
     * without value details is edited through its category details, which the builder then
     * creates.
     */
    private ChartAxis.AxisDetails.Builder axisDetails(GraphicFrame.Builder frameBuilder, int axisIndex) {
        PlotArea.Builder plotArea = chartBuilder(frameBuilder).getObjBuilder().getPlotAreaBuilder();
        ChartAxis.Builder axis = plotArea.getAxisBuilder(axisIndex);
        return axis.hasValue() ? axis.getValueBuilder().getDetailsBuilder() : axis.getCategoryBuilder().getDetailsBuilder();
    }

    private ChartLayout.AxisLayoutData.Builder axisLayout(GraphicFrame.Builder frameBuilder, int axisIndex) {
        ChartLayout.Builder layout = chartBuilder(frameBuilder).getLayoutBuilder();
        // Pads the layout's axis list with default entries until the index exists. For example,
        // index 1 on an empty list adds two entries.
        while (layout.getAxisCount() <= axisIndex) {
            layout.addAxis(ChartLayout.AxisLayoutData.getDefaultInstance());
        }
        return layout.getAxisBuilder(axisIndex);
    }

    private static TickMarkType tickMarkType(ChartView.TICK_TYPE tickType) {
        switch (tickType) {
            case OUTSIDE:
                return TickMarkType.OUT;
            case INSIDE:
                return TickMarkType.IN;
            case CROSS:
                return TickMarkType.CROSS;
            // Any other tick type turns the tick mark off.
            default:
                return TickMarkType.NONE;
        }
    }

    /**
     * The text becomes a one-string string cache; the caller's setTx replaces the whole ChartText,
     * so any rich text goes.
     */
    private static ChartText chartText(String text) {
        ChartText.Builder chartText = ChartText.newBuilder();
        chartText.getStrRefBuilder().getStrCacheBuilder().addT(text);
        return chartText.build();
    }

    public void hideXAxis(boolean hide) {
        setAxisHidden(0, hide);
    }

    public void hideYAxis(boolean hide) {
        setAxisHidden(1, hide);
    }

    private void setAxisHidden(int axisIndex, boolean hide) {
        edit(builder -> axisDetails(builder, axisIndex).setHidden(hide));
    }

    /** View.VISIBLE keeps (or adds) the legend; any other visibility removes it. */
    public void setLegendVisibility(int visibility) {
        edit(builder -> {
            if (visibility == android.view.View.VISIBLE) {
                // Getting the builder is enough to add an empty legend when there is none; an
                // existing legend is kept as is.
                chartBuilder(builder).getObjBuilder().getLegendBuilder();
            } else {
                chartBuilder(builder).getObjBuilder().clearLegend();
            }
        });
    }

    public void setAxisLabelPosition(ChartView.AXIS_LABEL_POSITION labelPosition, int axisIndex) {
        // Anything other than LOW or HIGH places the labels next to the axis.
        LabelPos labelPos = labelPosition == ChartView.AXIS_LABEL_POSITION.LOW ? LabelPos.LOW
                : labelPosition == ChartView.AXIS_LABEL_POSITION.HIGH ? LabelPos.HIGH : LabelPos.NEXTTO;
        edit(builder -> axisDetails(builder, axisIndex).setLabelPos(labelPos));
    }

    public void setPieChartFirstSliceAngle(int angle) {
        edit(builder -> {
            PlotArea.Builder plotArea = chartBuilder(builder).getObjBuilder().getPlotAreaBuilder();
            // Every pie and doughnut chart in the plot area gets the angle; other chart types are
            // left alone.
            for (PlotArea.ChartDetails.Builder chart : plotArea.getChartBuilderList()) {
                if (chart.hasPie()) {
                    chart.getPieBuilder().setFirstSlideAngle(angle);
                } else if (chart.hasDoughnut()) {
                    chart.getDoughnutBuilder().setFirstSlideAngle(angle);
                }
            }
        });
    }

    public void setPieChartExplosion(float percent) {
        edit(builder -> {
            PlotArea.Builder plotArea = chartBuilder(builder).getObjBuilder().getPlotAreaBuilder();
            for (PlotArea.ChartDetails.Builder chart : plotArea.getChartBuilderList()) {
                // Only pie charts are exploded, each of their series by the same percent;
                // doughnuts are left alone.
                if (chart.hasPie()) {
                    for (com.zoho.chart.PieChartDetailsProtos.PieChartDetails.PieChartSeries.Builder series : chart.getPieBuilder().getDetailsBuilder().getSeriesBuilderList()) {
                        series.setExplosion(percent);
                    }
                }
            }
        });
    }

    public void setTitleText(String text) {
        // Replacing the whole text drops any rich text, so a later setTitleTextSize finds no rich
        // text and changes nothing.
        edit(builder -> chartBuilder(builder).getObjBuilder().getTitleBuilder().setTx(chartText(text)));
    }

    /** Sets the size of every portion of the title's rich text. */
    public void setTitleTextSize(float textSize) {
        edit(builder -> {
            ChartText.Builder tx = chartBuilder(builder).getObjBuilder().getTitleBuilder().getTxBuilder();
            // A title held only as plain text keeps its size.
            if (tx.hasRich()) {
                for (com.zoho.shapes.ParagraphProtos.Paragraph.Builder para : tx.getRichBuilder().getParasBuilderList()) {
                    for (com.zoho.shapes.PortionProtos.Portion.Builder portion : para.getPortionsBuilderList()) {
                        portion.getPropsBuilder().setSize(textSize);
                    }
                }
            }
        });
    }

    public void setLegendPosition(ChartView.LEGEND_POSITION position) {
        PositionElement pos;
        switch (position) {
            case LEFT:
                pos = PositionElement.L;
                break;
            case TOP:
                pos = PositionElement.T;
                break;
            case BOTTOM:
                pos = PositionElement.B;
                break;
            // Any position other than left, top or bottom puts the legend on the right.
            default:
                pos = PositionElement.R;
        }
        edit(builder -> {
            chartBuilder(builder).getObjBuilder().getLegendBuilder().setPos(pos);
            // The layout's legend position is cleared because ChartUtil.getUpdatedLegend would
            // otherwise let it override the position just set.
            chartBuilder(builder).getLayoutBuilder().clearLegend();
        });
    }

    public void setLegendTextSize(float textSize) {
        // createTextBody uses this size for legend text whose portion sets no size.
        edit(builder -> chartBuilder(builder).getStyleBuilder().getTextBuilder().setLegendSize(textSize));
    }

    /** The chart's texts take this colour. */
    public void setTextColorInStyles(int color) {
        edit(builder -> chartBuilder(builder).getStyleBuilder().getTextBuilder().setFill(solidFill(color)));
    }

    /** Every series is filled with this colour. */
    public void setDataPointColor(int color) {
        edit(builder -> {
            ChartStyle.Builder style = chartBuilder(builder).getStyleBuilder();
            for (ChartStyle.StyleData.Builder dataPoint : style.getDataPointBuilderList()) {
                dataPoint.setFill(solidFill(color));
            }
            // With no data point styles yet, one is added so the colour still takes effect.
            if (style.getDataPointCount() == 0) {
                style.addDataPointBuilder().setFill(solidFill(color));
            }
        });
    }

    private static com.zoho.shapes.FillProtos.Fill solidFill(int color) {
        com.zoho.shapes.FillProtos.Fill.Builder fill = com.zoho.shapes.FillProtos.Fill.newBuilder();
        fill.setType(Show.Fields.FillField.FillType.SOLID);
        // Only red, green and blue are stored, so alpha is dropped. For example, 0xFF3366CC gives
        // [51, 102, 204].
        fill.getSolidBuilder().getColorBuilder().addAllRgb(java.util.Arrays.asList(
                android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)));
        return fill.build();
    }

    public void setMajorTick(ChartView.TICK_TYPE tickType, int axisIndex) {
        edit(builder -> axisDetails(builder, axisIndex).setMajorTickMark(tickMarkType(tickType)));
    }

    public void setMinorTick(ChartView.TICK_TYPE tickType, int axisIndex) {
        edit(builder -> axisDetails(builder, axisIndex).setMinorTickMark(tickMarkType(tickType)));
    }

    public void setMajorGridLineWidth(float width, int axisIndex) {
        // The grid and its stroke are created when the axis had none.
        edit(builder -> axisDetails(builder, axisIndex).getMajorGridBuilder().getStrokeBuilder().setWidth(width));
    }

    public void setMinorGridLineWidth(float width, int axisIndex) {
        edit(builder -> axisDetails(builder, axisIndex).getMinorGridBuilder().getStrokeBuilder().setWidth(width));
    }

    public void setMajorGirdLineColor(int color, int axisIndex) {
        edit(builder -> axisDetails(builder, axisIndex).getMajorGridBuilder().getStrokeBuilder().setFill(solidFill(color)));
    }

    public void setMinorGirdLineColor(int color, int axisIndex) {
        edit(builder -> axisDetails(builder, axisIndex).getMinorGridBuilder().getStrokeBuilder().setFill(solidFill(color)));
    }

    public void setXAxisMajorGrid(boolean visible) {
        // This sets only the layout's flag for axis 0; padding in axisLayout makes the entry
        // exist.
        edit(builder -> axisLayout(builder, 0).setMajorGrid(visible));
    }

    public void setXAxisMinorGrid(boolean visible) {
        edit(builder -> axisLayout(builder, 0).setMinorGrid(visible));
    }

    public void setYAxisMajorGrid(boolean visible) {
        edit(builder -> axisLayout(builder, 1).setMajorGrid(visible));
    }

    public void setYAxisMinorGrid(boolean visible) {
        edit(builder -> axisLayout(builder, 1).setMinorGrid(visible));
    }

    public void setXAxisTitle(String title) {
        edit(builder -> {
            // The text goes into the axis details and the layout's title flag is turned on; both
            // are set here.
            axisDetails(builder, 0).setTitle(chartText(title));
            axisLayout(builder, 0).setTitle(true);
        });
    }

    public void setYAxisTitle(String title) {
        edit(builder -> {
            axisDetails(builder, 1).setTitle(chartText(title));
            axisLayout(builder, 1).setTitle(true);
        });
    }

    /** The frame's height. */
    public void setHeight(float height) {
        // Sets the height as given and ignores the aspect lock; setChartHeight applies the lock.
        edit(builder -> builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(height));
    }

    /** The frame's width. */
    public void setWidth(float width) {
        edit(builder -> builder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(width));
    }

    /** The frame's width, keeping the aspect ratio when the frame locks it. */
    public void setChartWidth(float width) {
        // The old size is read before setWidth, because setWidth replaces the frame.
        JPoint dimension = getChartDimension();
        boolean keepAspect = getNvODProps().getLocks().getNoAspectChange();
        setWidth(width);
        // A zero old width skips the height update, which avoids dividing by zero. For example,
        // 200 x 100 set to width 300 gets height 100 * 300 / 200 = 150.
        if (keepAspect && dimension.x != 0) {
            setHeight(dimension.y * width / dimension.x);
        }
    }

    /** The frame's height, keeping the aspect ratio when the frame locks it. */
    public void setChartHeight(float height) {
        JPoint dimension = getChartDimension();
        boolean keepAspect = getNvODProps().getLocks().getNoAspectChange();
        setHeight(height);
        // A zero old height skips the width update. For example, 200 x 100 set to height 50 gets
        // width 200 * 50 / 100 = 100.
        if (keepAspect && dimension.y != 0) {
            setWidth(dimension.x * height / dimension.y);
        }
    }
}
