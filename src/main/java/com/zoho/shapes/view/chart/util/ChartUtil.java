package com.zoho.shapes.view.chart.util;

import Show.Fields.ChartField.PositionElement;

import com.zoho.chart.ChartAxisProtos.ChartAxis;
import com.zoho.chart.ChartProtos.Chart;
import com.zoho.chart.ChartStyleProtos.ChartStyle;
import com.zoho.chart.ChartTextProtos.ChartText;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.CategoryProtos.Category;
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry;
import com.zoho.shapes.NumberReferenceProtos.NumberReference;
import com.zoho.shapes.ParagraphProtos.Paragraph;
import com.zoho.shapes.PathObjectProtos.PathObject;
import com.zoho.shapes.PointProtos.Point;
import com.zoho.shapes.PortionPropsProtos.PortionProps;
import com.zoho.shapes.PortionProtos.Portion;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StringReferenceProtos.StringReference;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.TransformProtos.Transform;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.AxisData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The chart layout's reading and placing: series and references read from the chart data, value
 * axes scaled, values placed in the plot frame, and the ids and text bodies of the chart's parts.
 */
public final class ChartUtil {

    /** The kinds of chart text; each has its default size. */
    public enum TextType {
        CHART_TITLE(18.6f), LEGEND_TITLE(13.3f), DATA_LABEL(12f), AXIS_TITLE(13.3f), AXIS_LABEL(12f);

        final float defaultSize;

        TextType(float defaultSize) {
            this.defaultSize = defaultSize;
        }
    }

    /** Offset of a spreadsheet date serial (days since 1899-12-30) from the epoch, in days. */
    private static final long SERIAL_EPOCH_OFFSET_DAYS = 25569L;

    private ChartUtil() {
    }

    /** The numbers of a reference: its number cache, or the values of its per-value caches. */
    public static List<Float> getNumbersFromNumberReference(NumberReference numberReference) {
        List<Float> numbers = new ArrayList<>();
        if (numberReference.hasNumCache()) {
            numbers.addAll(numberReference.getNumCache().getNList());
        } else {
            for (NumberReference.NumberCache cache : numberReference.getNumberCacheList()) {
                numbers.add(cache.getN());
            }
        }
        return numbers;
    }

    /** The strings of a reference: its string cache, or the texts of its per-value caches. */
    public static List<String> getStringsFromStringReference(StringReference stringReference) {
        List<String> strings = new ArrayList<>();
        if (stringReference.hasStrCache()) {
            strings.addAll(stringReference.getStrCache().getTList());
        } else {
            for (StringReference.StringCache cache : stringReference.getStringCacheList()) {
                strings.add(cache.getT());
            }
        }
        return strings;
    }

    /** The series of a chart, whatever its type. */
    public static List<SeriesDetails> getSeriesDetailsList(PlotArea.ChartDetails chartDetails) {
        List<SeriesDetails> seriesList = new ArrayList<>();
        if (chartDetails.hasBar()) {
            for (com.zoho.chart.BarChartDetailsProtos.BarChartDetails.BarChartSeries series : chartDetails.getBar().getDetails().getSeriesList()) {
                seriesList.add(series.getDetails());
            }
        } else if (chartDetails.hasLine()) {
            for (com.zoho.chart.LineChartSeriesProtos.LineChartSeries series : chartDetails.getLine().getDetails().getSeriesList()) {
                seriesList.add(series.getDetails());
            }
        } else if (chartDetails.hasArea()) {
            for (com.zoho.chart.AreaChartSeriesProtos.AreaChartSeries series : chartDetails.getArea().getDetails().getSeriesList()) {
                seriesList.add(series.getDetails());
            }
        } else if (chartDetails.hasScatter()) {
            for (com.zoho.chart.LineChartSeriesProtos.LineChartSeries series : chartDetails.getScatter().getDetails().getSeriesList()) {
                seriesList.add(series.getDetails());
            }
        } else if (chartDetails.hasBubble()) {
            for (com.zoho.chart.BubbleChartProtos.BubbleChart.BubbleChartDetails.BubbleChartSeries series : chartDetails.getBubble().getDetails().getSeriesList()) {
                seriesList.add(series.getDetails());
            }
        } else if (chartDetails.hasPie() || chartDetails.hasDoughnut() || chartDetails.hasReppie()) {
            com.zoho.chart.PieChartDetailsProtos.PieChartDetails pieDetails = chartDetails.hasPie() ? chartDetails.getPie().getDetails()
                    : chartDetails.hasDoughnut() ? chartDetails.getDoughnut().getDetails() : chartDetails.getReppie().getDetails();
            for (com.zoho.chart.PieChartDetailsProtos.PieChartDetails.PieChartSeries series : pieDetails.getSeriesList()) {
                seriesList.add(series.getDetails());
            }
        }
        return seriesList;
    }

    /**
     * The slot of category <code>index</code> on the x axis, at the height of <code>value</code> on
     * the y axis: left and right bound the slot, top and bottom both stand at the value. With the
     * labels in cross the categories sit on the ticks, so the slot is centred on its tick.
     */
    public static Frame getValueFrameForYValueAxisData(UnitAxisData yAxisData, AxisData xAxisData, Frame frame, int index, float value, boolean isXLabelInCross) {
        int count = Math.max(1, xAxisData.getLabels().size());
        float slot;
        float left;
        if (isXLabelInCross && count > 1) {
            slot = frame.width() / (count - 1);
            left = frame.left + index * slot - slot / 2f;
        } else {
            slot = frame.width() / count;
            left = frame.left + index * slot;
        }
        if (xAxisData.isReverse()) {
            left = frame.right - (left - frame.left) - slot;
        }
        float y = valueToY(yAxisData, frame, value);
        return new Frame(left, y, left + slot, y);
    }

    /** The point of (xValue, yValue) when both axes are value axes. */
    public static JPoint getValuePointForXYValueAxisData(AxisData yAxisData, AxisData xAxisData, Frame frame, float xValue, float yValue) {
        float xRange = xAxisData.getMax() - xAxisData.getMin();
        float ratio = xRange == 0 ? 0 : (xValue - xAxisData.getMin()) / xRange;
        float x = xAxisData.isReverse() ? frame.right - ratio * frame.width() : frame.left + ratio * frame.width();
        return new JPoint(x, valueToY(yAxisData, frame, yValue));
    }

    private static float valueToY(AxisData yAxisData, Frame frame, float value) {
        float range = yAxisData.getMax() - yAxisData.getMin();
        float ratio = range == 0 ? 0 : (value - yAxisData.getMin()) / range;
        return yAxisData.isReverse() ? frame.top + ratio * frame.height() : frame.bottom - ratio * frame.height();
    }

    /**
     * Render data of an axis. A value axis (axesVal holds the data's max and min) gets a range
     * widened to whole steps of a round major unit and one label a step; untilMax ends the range
     * at the data's max. A category axis gets the first series' categories as labels.
     */
    public static AxisData getAxisRenderData(ChartAxis chartAxis, List<SeriesDetails> seriesDetailsList, boolean isLabelInCross, float[] axesVal, boolean isUntilMax, String suffix, float totalSpacesToFill) {
        AxisData axisData;
        if (axesVal != null) {
            UnitAxisData unitAxisData = new UnitAxisData();
            float max = axesVal[0];
            float min = Math.min(0, axesVal[1]);
            float major = niceStep((max - min) / 5f);
            float axisMin = (float) (Math.floor(min / major) * major);
            float axisMax = isUntilMax ? max : (float) (Math.ceil(max / major) * major);
            if (axisMax <= axisMin) {
                axisMax = axisMin + major;
            }
            unitAxisData.setMin(axisMin);
            unitAxisData.setMajor(major);
            unitAxisData.setMinor(major / 5f);
            List<String> labels = new ArrayList<>();
            DecimalFormat format = new DecimalFormat("0.##");
            int steps = Math.round((axisMax - axisMin) / major);
            for (int i = 0; i <= steps; i++) {
                labels.add(format.format(axisMin + i * major) + suffix);
            }
            unitAxisData.setLabels(labels);
            unitAxisData.setMax(axisMax);
            axisData = unitAxisData;
        } else {
            axisData = new AxisData();
            List<String> labels = new ArrayList<>();
            if (!seriesDetailsList.isEmpty()) {
                Category category = seriesDetailsList.get(0).getCat();
                if (category.hasStrRef()) {
                    labels.addAll(getStringsFromStringReference(category.getStrRef()));
                } else if (category.hasNumRef()) {
                    NumberReference numRef = category.getNumRef();
                    for (Float number : getNumbersFromNumberReference(numRef)) {
                        labels.add(numRef.hasCode() ? getTimeFormattedString(number, numRef.getCode()) : new DecimalFormat("0.##").format(number));
                    }
                }
                if (labels.isEmpty()) {
                    int count = getNumbersFromNumberReference(seriesDetailsList.get(0).getVal().getNumRef()).size();
                    for (int i = 1; i <= count; i++) {
                        labels.add(String.valueOf(i));
                    }
                }
            }
            axisData.setLabels(labels);
            axisData.setMin(0);
        }
        // The adapters read the details of every axis; an axis without them gets the defaults.
        axisData.setAxisDetails(chartAxis.hasValue() ? chartAxis.getValue().getDetails()
                : chartAxis.hasCategory() ? chartAxis.getCategory().getDetails() : ChartAxis.AxisDetails.getDefaultInstance());
        axisData.setLableInCross(isLabelInCross);
        ChartAxis.AxisDetails details = axisData.getAxisDetails();
        if (details != null && details.hasScaling() && details.getScaling().getOrient() == ChartAxis.AxisDetails.Scaling.Orientation.MAXMIN) {
            axisData.setReverse(true);
        }
        return axisData;
    }

    /** 1, 2 or 5 times a power of ten, the smallest not below the raw step. */
    private static float niceStep(float rawStep) {
        if (rawStep <= 0) {
            return 1;
        }
        double power = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double fraction = rawStep / power;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * power);
    }

    public static List<TextBody> getAxisLabelTextBody(AxisData axisData, ChartStyle chartStyle) {
        List<TextBody> textBodies = new ArrayList<>();
        for (String label : axisData.getLabels()) {
            textBodies.add(createTextBody(label, chartStyle, TextType.AXIS_LABEL, TextBody.newBuilder()));
        }
        return textBodies;
    }

    /** The axis title: the axis' own rich text or text, else the default title. */
    public static List<TextBody> getAxisTitleTextBody(AxisData axisData, ChartStyle chartStyle, String defaultTitle) {
        List<TextBody> textBodies = new ArrayList<>();
        ChartAxis.AxisDetails details = axisData.getAxisDetails();
        ChartText title = details != null && details.hasTitle() ? details.getTitle() : null;
        if (title != null && title.hasRich() && !checkEmptyTextBody(title.getRich())) {
            textBodies.add(title.getRich());
        } else {
            String text = defaultTitle;
            if (title != null && title.hasStrRef()) {
                List<String> strings = getStringsFromStringReference(title.getStrRef());
                if (!strings.isEmpty()) {
                    text = strings.get(0);
                }
            }
            textBodies.add(createTextBody(text, chartStyle, TextType.AXIS_TITLE, TextBody.newBuilder()));
        }
        return textBodies;
    }

    /**
     * A text body of one paragraph holding <code>text</code> in one portion. The portion keeps the
     * props the builder's first portion has; a size not set there is the type's default (the
     * style's legend size for legends), and the style's text fill colours it when it has one.
     */
    public static TextBody createTextBody(String text, ChartStyle chartStyle, TextType textType, TextBody.Builder textBodyBuilder) {
        PortionProps.Builder props = PortionProps.newBuilder();
        if (textBodyBuilder.getParasCount() > 0 && textBodyBuilder.getParas(0).getPortionsCount() > 0) {
            props.mergeFrom(textBodyBuilder.getParas(0).getPortions(0).getProps());
        }
        if (!props.hasSize()) {
            boolean legendSize = textType == TextType.LEGEND_TITLE && chartStyle != null && chartStyle.getText().hasLegendSize();
            props.setSize(legendSize ? chartStyle.getText().getLegendSize() : textType.defaultSize);
        }
        if (chartStyle != null && chartStyle.getText().hasFill()) {
            props.setFill(chartStyle.getText().getFill());
        }
        Paragraph.Builder paragraph = textBodyBuilder.getParasCount() > 0 ? textBodyBuilder.getParas(0).toBuilder().clearPortions() : Paragraph.newBuilder();
        paragraph.addPortions(Portion.newBuilder().setT(text).setProps(props));
        return textBodyBuilder.clone().clearParas().addParas(paragraph).build();
    }

    /** True when no portion of the body has text. */
    public static boolean checkEmptyTextBody(TextBody textBody) {
        for (Paragraph paragraph : textBody.getParasList()) {
            for (Portion portion : paragraph.getPortionsList()) {
                if (!portion.getT().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String getTitleShapeID(String chartShapeId) {
        return chartShapeId + "_title";
    }

    public static String getAxisShapeID(String chartShapeId, int axisIndex) {
        return chartShapeId + "_axis_" + axisIndex;
    }

    public static String getMajorGridShapeObject(String chartShapeId, int axisIndex) {
        return chartShapeId + "_grid_" + axisIndex;
    }

    public static String getPlotElementShapeID(String chartShapeId, int seriesIndex, int pointIndex) {
        return chartShapeId + "_plot_" + seriesIndex + "_" + pointIndex;
    }

    /** The legend at the position its layout gives it, when the layout gives one. */
    public static Chart.ChartObj.Legend getUpdatedLegend(Chart.ChartObj.Legend legend, PositionElement layoutPosition) {
        if (layoutPosition == null || layoutPosition == legend.getPos()) {
            return legend;
        }
        return legend.toBuilder().setPos(layoutPosition).build();
    }

    /** The frame left beside a shape placed at <code>position</code> of it (title, legend). */
    public static Frame reCalculateFrame(Frame frame, ShapeObject shapeObject, PositionElement position) {
        Transform transform = ShapeObjectUtil.getTransform(shapeObject);
        float left = transform.getPos().getLeft();
        float top = transform.getPos().getTop();
        Frame reduced = new Frame(frame);
        switch (position) {
            case T:
                reduced.top = Math.max(frame.top, top + transform.getDim().getHeight());
                break;
            case B:
                reduced.bottom = Math.min(frame.bottom, top);
                break;
            case L:
                reduced.left = Math.max(frame.left, left + transform.getDim().getWidth());
                break;
            default:
                reduced.right = Math.min(frame.right, left);
                break;
        }
        return reduced;
    }

    /**
     * A number as a date or time by a spreadsheet format code (the number a date serial): the
     * code's minutes are m after h or before s, its other m are months. A code with no date or
     * time part formats the number itself.
     */
    public static String getTimeFormattedString(Float value, String code) {
        String lower = code.toLowerCase(Locale.ENGLISH);
        if (!lower.matches(".*[ydhs].*|.*m.*")) {
            return new DecimalFormat("0.##").format(value);
        }
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c == 'm') {
                String before = lower.substring(0, i).replaceFirst("m+$", "").replaceAll("[^a-z]", "");
                String after = lower.substring(i).replaceAll("[^a-z]", "").replaceFirst("^m+", "");
                boolean minute = before.endsWith("h") || after.startsWith("s");
                pattern.append(minute ? 'm' : 'M');
            } else if (c == 'h') {
                pattern.append('H');
            } else if (c == 'y' || c == 'd' || c == 's') {
                pattern.append(c);
            } else if (Character.isLetter(c)) {
                pattern.append('\'').append(c).append('\'');
            } else {
                pattern.append(c);
            }
        }
        long millis = Math.round((value - SERIAL_EPOCH_OFFSET_DAYS) * 86400000d);
        SimpleDateFormat format = new SimpleDateFormat(pattern.toString(), Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        return format.format(calendar.getTime());
    }

    /**
     * Two cubic pieces through three points: the first ends at the middle point, the second at
     * the last; at the middle point both follow the line from the first point to the last.
     */
    public static PathObject[] getSmoothCurveObject(JPoint first, JPoint middle, JPoint last) {
        float tangentX = (last.x - first.x) / 2f;
        float tangentY = (last.y - first.y) / 2f;
        PathObject firstPiece = cubic(first.x + (middle.x - first.x) / 3f, first.y + (middle.y - first.y) / 3f,
                middle.x - tangentX / 3f, middle.y - tangentY / 3f, middle.x, middle.y);
        PathObject secondPiece = cubic(middle.x + tangentX / 3f, middle.y + tangentY / 3f,
                last.x - (last.x - middle.x) / 3f, last.y - (last.y - middle.y) / 3f, last.x, last.y);
        return new PathObject[]{firstPiece, secondPiece};
    }

    private static PathObject cubic(float x1, float y1, float x2, float y2, float x, float y) {
        return PathObject.newBuilder()
                .setType(PathObject.PathType.CC)
                .addCc(Point.newBuilder().setX(x1).setY(y1))
                .addCc(Point.newBuilder().setX(x2).setY(y2))
                .addCc(Point.newBuilder().setX(x).setY(y))
                .build();
    }

    /** A line shape from <code>start</code> to <code>end</code> over a width by height area. */
    public static ShapeObject drawTangentLines(JPoint start, JPoint end, float width, float height) {
        ShapeObject.Builder line = ShapeObjectUtil.makeCustomShapeObject(0, 0, width, height, "");
        CustomGeometry.Path.Builder path = line.getShapeBuilder().getPropsBuilder().getGeomBuilder().getCustomBuilder().addPathListBuilder();
        path.setWidth(width).setHeight(height);
        path.addPath(PathObject.newBuilder().setType(PathObject.PathType.M).setM(Point.newBuilder().setX(start.x).setY(start.y)));
        path.addPath(PathObject.newBuilder().setType(PathObject.PathType.L).setL(Point.newBuilder().setX(end.x).setY(end.y)));
        return line.build();
    }
}
