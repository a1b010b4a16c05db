/*
 * Chooses the chart adapter subclass for a graphic frame from the type and grouping of the first
 * chart in its plot area. It returns null for a frame with no graphic object, a chart with no
 * chart object, and type or grouping combinations that have no matching adapter. It throws
 * ChartAdapterException for a null frame, a graphic object without a chart, a chart without a plot
 * area, or a plot area with no charts. The AREA and LINE cases fall through to the next case for
 * other groupings, so the order of the cases affects the result.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.ChartProtos;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.RepresentivePieChartProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.chart.ChartAdapterException;

public class ChartAdapterFactory {

    public static BaseChartAdapter createChartAdapter(GraphicFrameProtos.GraphicFrame graphicFrame) throws ChartAdapterException {

        if (graphicFrame == null) {
            throw new ChartAdapterException("Graphicframe is null");
        }

        if (!graphicFrame.hasObj()) {
            return null;
        }

        GraphicFrameProtos.GraphicFrame.GraphicObject graphObj = graphicFrame.getObj();
        if (!graphObj.hasChart()) {
            throw new ChartAdapterException("No chart object in graphic frame");
        }

        ChartProtos.Chart chart = graphObj.getChart();
        if (!chart.hasObj()) {
            return null;
        }

        ChartProtos.Chart.ChartObj chartObj = chart.getObj();

        if (!chartObj.hasPlotArea()) {
            throw new ChartAdapterException("No plot area in chart object");
        }

        PlotAreaProtos.PlotArea plotArea = chartObj.getPlotArea();
        if (plotArea.getChartCount() <= 0) {
            throw new ChartAdapterException("No chart in plot area");
        }

        // Only the first chart decides the adapter, even when the plot area holds several charts.
        PlotAreaProtos.PlotArea.ChartDetails details = plotArea.getChart(0);

        switch (details.getType()) {
            case BAR: {
                // A bar chart without bar details, or with a grouping other than the four handled
                // here, returns null.
                if (details.hasBar()) {
                    Fields.ChartField.BarChartField.BarType barType = details.getBar().getType();
                    // STANDARD and CLUSTERED share one branch. Within each grouping, a COL bar
                    // type picks a column adapter and any other bar type picks a bar adapter.
                    if (details.getGrouping().equals(Fields.ChartField.Grouping.STANDARD)
                            || details.getGrouping().equals(Fields.ChartField.Grouping.CLUSTERED)) {

                        if (barType.equals(Fields.ChartField.BarChartField.BarType.COL)) {
                            return new ColumnChartAdapter(graphicFrame);
                        }

                        return new BaseBarChartAdapter(graphicFrame);

                    } else if (details.getGrouping().equals(Fields.ChartField.Grouping.STACKED)) {

                        if (barType.equals(Fields.ChartField.BarChartField.BarType.COL)) {
                            return new StackedColumnChartAdapter(graphicFrame);
                        }

                        // Stacked bars that are not columns use the same base bar adapter as
                        // unstacked bars.
                        return new BaseBarChartAdapter(graphicFrame);

                    } else if (details.getGrouping().equals(Fields.ChartField.Grouping.PERCENTSTACKED)) {
                        if (barType.equals(Fields.ChartField.BarChartField.BarType.COL)) {
                            return new PercentStackedColumnChartAdapter(graphicFrame);
                        } else {
                            return new PercentStackedBarChartAdapter(graphicFrame);
                        }
                    }

                }

                return null;
            }

            case PIE: {
                return new PieChartAdapter(graphicFrame);
            }

            case DOUGHNUT: {
                return new DoughnutAdapter(graphicFrame);
            }

            case AREA: {
                switch (details.getGrouping()) {

                    case STANDARD:
                    case CLUSTERED:
                        return new AreaChartAdapter(graphicFrame);
                    case STACKED:
                        return new StackedAreaChartAdapter(graphicFrame);
                    case PERCENTSTACKED:
                        return new PercentStackedAreaChartAdapter(graphicFrame);

                }
                // Any other grouping falls through to the scatter adapter
            }

            case SCATTER: {
                return new ScatterChartAdapter(graphicFrame);
            }

            case BUBBLE: {
                return new BubbleChartAdapter(graphicFrame);
            }

            case LINE: {
                switch (details.getGrouping()) {
                    case STANDARD:
                    case CLUSTERED:
                        return new LineChartAdapter(graphicFrame);

                    case STACKED:
                        return new StackedLineChartAdapter(graphicFrame);

                    case PERCENTSTACKED:
                        return new PercentStackedLineChartAdapter(graphicFrame);
                }
                // Any other grouping falls through to the representive pie handling
            }

            case REPPIE: {

                RepresentivePieChartProtos.RepresentivePieChart rprPie = details.getReppie();
                // Without a second plot, no adapter is chosen. A second plot of type PIE selects
                // the pie variant, and any other type selects the bar variant.
                if (rprPie.hasSecond()) {
                    if (rprPie.getSecond().getType().equals(RepresentivePieChartProtos.RepresentivePieChart.SecondPlot.RepresentiveType.PIE)) {
                        return new RepresentivePieChartAdapter(graphicFrame);
                    }
                    return new RepresentiveBarChartAdapter(graphicFrame);
                }
                return null;
            }
        }

        // Reached for chart types that the switch does not list.
        return null;
    }

}
