/*
 * Draws a chart shape into an ITalkWithChartView. event_reRender starts a Frame the size of the
 * chart and then draws four parts in order: background, title, legend, and plot. The title and
 * legend steps shrink that same Frame in place when they do not overlay the chart, so the
 * subclass's renderPlot only gets the area left over. Subclasses supply the legend strings, the
 * legend key shapes, the default title and the plot drawing. getDataLabelData builds a point's
 * label text by merging chart, series and point label details. The controller setters only forward
 * to ChartModel. setAdapterEventObserver must run before any rendering, because every draw step
 * uses chartView.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;
import Show.Fields.ChartField.ChartType;
import Show.Fields.ChartField.PositionElement;

import com.zoho.chart.ChartProtos.Chart;
import com.zoho.chart.ChartStyleProtos.ChartStyle.StyleData;
import com.zoho.chart.ChartTextProtos.ChartText;
import com.zoho.chart.DataLabelDetailsProtos;
import com.zoho.chart.DataLabelsProtos.DataLabels;
import com.zoho.chart.ManualLayoutProtos.ManualLayout;
import com.zoho.chart.PlotAreaProtos;
import com.zoho.chart.PlotAreaProtos.PlotArea;
import com.zoho.chart.SeriesDetailsProtos;
import com.zoho.chart.TitleElementProtos.TitleElement;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StringReferenceProtos.StringReference;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.TransformProtos.Transform;
import com.zoho.shapes.util.Constants;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.ChartView;
import com.zoho.shapes.view.chart.interfaces.ChartAdapterController;
import com.zoho.shapes.view.chart.interfaces.ITalkWithChartView;
import com.zoho.shapes.view.chart.model.ChartModel;
import com.zoho.shapes.view.chart.model.LegendData;
import com.zoho.shapes.view.chart.model.TitleData;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Base for the concrete chart adapters; the abstract hooks near the end are what each chart type
 * provides to the shared title, legend and data label layout code.
 */
public abstract class BaseChartAdapter implements ChartAdapterController {
    /**
     * Bullet side length in the legend. It also sets the minimum height of a legend entry and the
     * text's x offset within an entry.
     */
    static final float LEGEND_BULLET_SIZE = 15f;
    /**
     * Gap between the bullet slot and the legend text. It is added both to the entry width and to
     * the text's x offset.
     */
    private static final float LEGEND_BULLET_MARGIN = 25f;
    /**
     * Static and not final, so every adapter instance shares one value. It is the gap kept from
     * the frame edges for the title and legend, and it is also added to each legend entry's
     * height.
     */
    private static float constantMarginValue = 10f;
    /**
     * Built from the GraphicFrame in the constructor; all reads and setter calls go through it.
     */
    ChartModel chartModel;
    /**
     * Replaced on every event_reRender; renderTitle and renderLegend then narrow it in place
     * before renderPlot receives it.
     */
    protected Frame frame;
    /**
     * Null until setAdapterEventObserver is called; every render step and text measurement calls
     * it.
     */
    ITalkWithChartView chartView;
    /**
     * Selects which chart entry of the plot area gives the series for the legend and for data
     * label details.
     */
    protected int chartIndex=0;


    public BaseChartAdapter(GraphicFrame graphicFrame) {
        this.chartModel = new ChartModel(graphicFrame);
    }


    public static float getConstantMarginValue() {
        return constantMarginValue;
    }


    /**
     * Lays out the legend as a group shape: it measures every entry, picks a grid, places the
     * block against the frame and adds a text and bullet pair per entry. It returns null for a
     * null legend or a plot area with no charts. It throws when the series list is empty;
     * event_reRender catches that, so the plot is then not drawn.
     */
    private ShapeObject getLegendShapeObject(Frame frame, Chart.ChartObj.Legend legend) {
        if(legend==null){
            return null;
        }
        PlotArea plotArea = chartModel.getPlotArea();
        if (plotArea.getChartCount() > 0) {
            List<SeriesDetailsProtos.SeriesDetails> seriesDetailsList= ChartUtil.getSeriesDetailsList(plotArea.getChart(chartIndex));
            if (seriesDetailsList.size()==0) {
                throw new RuntimeException("Series list size is zero! ");
            }


            // Each legend string gets a fresh builder from the legend through toBuilder, so
            // entries start from the legend's own text body and do not share builder state.
            List<String> legendTextList = getLegendTextList();
            ArrayList<TextBody> textBodyList = new ArrayList<>();

            for (String legendText : legendTextList) {
                Chart.ChartObj.Legend.Builder legendbuilder = legend.toBuilder();
                TextBody legendtextBody = ChartUtil.createTextBody(legendText, chartModel.getChartStyle(), ChartUtil.TextType.LEGEND_TITLE, legendbuilder.getTextBodyBuilder());
                textBodyList.add(legendtextBody);
            }

            /**
             *calculate the dimension of the part where legend is to be drawn
             * this is vertical or horizontal area is differs on the basis of legend position
             * where new legend bounds will get calculated
             */
            float legendPartDimension;
            int numberOfRows;
            int numberOfColumn;

            //get the position type on the basis of that predictable legend bounds will get calculated
            PositionElement legendPosition = legend.getPos();
            int legendposition;
            // Only top and bottom count as horizontal (120); L, R, TR and any other position use
            // the vertical layout (121).
            if (legendPosition.equals(PositionElement.T) || legendPosition.equals(PositionElement.B)) {
                legendposition = 120; // HORIZONTAL
            } else {
                legendposition = 121; // VERTICAL
            }

            /**
             * BULLET DIMENSION HANDELLING :
             * the largest text width and height over all legend entries gives the size of one entry block,
             * which is widened by the bullet width and the spacing between bullet and text
             */
            legendPartDimension = frame.width();
            // Vertical legends measure text against half the frame width, horizontal ones against
            // the full width, so long entries wrap sooner at the sides.
            if (legendposition != 120)
                legendPartDimension = legendPartDimension / 2f;
            JPoint configuredDimension = new JPoint(0, 0);
            // All entries share one cell size: the widest text width and the tallest text height.
            // For example, entries measuring 40x12 and 60x10 give 60x12.
            for (TextBody body : textBodyList) {
                JPoint dimension = chartView.getTextSize(body, legendPartDimension);
                if (configuredDimension.x < dimension.x) {
                    configuredDimension.x = dimension.x;
                }
                if (configuredDimension.y < dimension.y) {
                    configuredDimension.y = dimension.y;
                }
            }
            // The raw tallest text height is kept before padding so each text box can be centred
            // vertically inside its padded cell.
            float maxTextHeight = configuredDimension.y;
            // Cell width is bullet width plus text plus gap; a 60-wide text with the default
            // bullet width gives 15 + 60 + 25 = 100.
            configuredDimension.x = getLegendBulletWidth() + configuredDimension.x + LEGEND_BULLET_MARGIN;
            // Cell height is at least the bullet size, plus the shared margin; a 12-high text
            // becomes 15 and then 25.
            configuredDimension.y = (configuredDimension.y > LEGEND_BULLET_SIZE) ? configuredDimension.y : LEGEND_BULLET_SIZE;
            configuredDimension.y += constantMarginValue;

            //size of the whole legend block
            float totalBlockWidth;
            float  totalBlockHeight;
            // Horizontal layout fits as many columns as the frame width allows, with a minimum of
            // one; a 350-wide frame with 100-wide cells gives 3 columns.
            if (legendposition == 120) {
                //number of columns will come on the basis of content width
                numberOfColumn = Math.max(1, (int) (Math.floor(frame.width() / configuredDimension.x)));
                // Worked example: 7 entries at 3 per row need ceil(7/3) = 3 rows. If the frame is
                // narrower than one entry, one column is still used.
                numberOfRows = (int) Math.ceil((float) textBodyList.size() / numberOfColumn);
                // The block is only as wide as the columns actually used; 2 entries with room for
                // 3 columns gives 2 * 100 = 200.
                totalBlockWidth = (numberOfColumn <= textBodyList.size() ? numberOfColumn : textBodyList.size()) * configuredDimension.x;
                totalBlockHeight =  numberOfRows  * configuredDimension.y;
            } else {
                //number of rows will come on the basis of content height
                numberOfRows = Math.max(1, (int) Math.floor(frame.height() / configuredDimension.y));
                //calculate the ideal number of columns
                numberOfColumn = (int) Math.ceil((float) textBodyList.size() / numberOfRows);
                // Rows are recomputed so the columns are balanced. For example, a 100-high frame
                // with 25-high cells allows 4 rows; 5 entries then need ceil(5/4) = 2 columns, and
                // rows become ceil(5/2) = 3 instead of 4.
                numberOfRows = (int) Math.ceil((float) textBodyList.size() / numberOfColumn);
                // In vertical layout every column is counted in the width, even when the last
                // column is partly empty.
                totalBlockWidth = numberOfColumn * configuredDimension.x;
                totalBlockHeight =  numberOfRows  * configuredDimension.y;
            }

            //make group shape object of the legend block and its legend block bounds
            float legendX = 0, legendY = 0, legendWidth = totalBlockWidth, legendHeight = totalBlockHeight;
            // Places the block inside the frame. T and B centre it horizontally and keep the
            // margin from the top or bottom edge. L and R centre it vertically. TR sits at the top
            // right corner. Any other position is placed like R.
            switch (legendPosition) {
                case T:
                    legendX = frame.left + (frame.width() - totalBlockWidth) / 2f;
                    legendY = frame.top + getConstantMarginValue();
                    break;
                case B:
                    legendX = frame.left + (frame.width() - totalBlockWidth) / 2f;
                    legendY = frame.bottom - totalBlockHeight - getConstantMarginValue();
                    break;
                case L:
                    legendY = frame.top + (frame.height() - totalBlockHeight) / 2f;
                    legendX = getConstantMarginValue();
                    break;
                case R:
                    legendY = frame.top + (frame.height() - totalBlockHeight) / 2f;
                    legendX = frame.right - (getConstantMarginValue() + totalBlockWidth);
                    break;
                case TR:
                    legendY = frame.top + getConstantMarginValue();
                    legendX = frame.right - totalBlockWidth - getConstantMarginValue();
                    break;
                default:
                    legendY = frame.top + (frame.height() - totalBlockHeight) / 2f;
                    legendX = frame.right - (getConstantMarginValue() + totalBlockWidth);
                    break;
            }

            // The group uses the block bounds found above; its children are the optional backing
            // rectangle and one text and one bullet per entry.
            ShapeObject.Builder legendShapeObjectBuilder = ShapeObjectUtil.createGroupshapeObject(legendX, legendY, legendWidth, legendHeight, "");
            // A random UUID is joined with a Constants suffix, so each render gives the legend a
            // new id.
            String id = UUID.randomUUID() + Constants.INSTANCE.getLegendShapeObjects();
            legendShapeObjectBuilder.getGroupshapeBuilder().getNvOPropsBuilder().getNvDPropsBuilder().setId(id);

            // The backing rectangle carrying the legend's fill and stroke props is added before
            // any entry, so it is the first shape in the group's list.
            if (legend.hasProps()) {
                // create a rect shape and add the props.
                ShapeObject.Builder propsShapeObjectBuilder = ShapeObjectUtil.makeShapeObject(legendX, legendY, legendWidth, legendHeight, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                propsShapeObjectBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(legend.getProps());
                legendShapeObjectBuilder.getGroupshapeBuilder().addShapes(propsShapeObjectBuilder);
            }

            // Cursor for the top-left of the current cell, starting at the block's corner and
            // moved after each entry.
            float bulletX = legendX;
            float bulletY = legendY;

            /* HANDELLING SHAPEOBJECT CREATION IN BELOW LOOP
            every legend entry adds a text shape and a bullet shape to the group.
            loop started on the basis of textBodyList size;
            */

            for (int i = 0; i < textBodyList.size(); i++) {


                // add the text shape object to the legend group shape object list.
                ShapeObject.Builder legendTextShapeObject = ShapeObjectUtil.makeShapeObject(bulletX + LEGEND_BULLET_MARGIN + LEGEND_BULLET_SIZE, bulletY + (((configuredDimension.y - maxTextHeight) / 2f)), configuredDimension.x, configuredDimension.y, "", Fields.GeometryField.PresetShapeGeometry.RECT);
                // The text box starts after the bullet slot and the gap, and is shifted down by
                // half the spare height. For example, a 25-high cell with 12-high text gives (25 -
                // 12) / 2 = 6.5.
                legendTextShapeObject.getShapeBuilder().setTextBody(textBodyList.get(i));
                legendShapeObjectBuilder.getGroupshapeBuilder().addShapes(legendTextShapeObject);

                // add the bullet to the list
                //get legend key shape object by the getLegendKeyShapeObject() method.
                ShapeObject bulletShapeObject = getLegendKeyShapeObject(bulletX + (LEGEND_BULLET_SIZE / 2f), bulletY + (((configuredDimension.y - LEGEND_BULLET_SIZE) / 2f)), i);
                legendShapeObjectBuilder.getGroupshapeBuilder().addShapes(bulletShapeObject);


                //move to the next slot: row by row for horizontal legends, column by column for vertical ones
                if(legendposition==120){
                    // Horizontal legends fill row by row; with 3 columns, entries 0, 1 and 2 share
                    // a row, and after i = 2 the cursor wraps to the block's left edge one row
                    // down.
                    if ((i + 1) % numberOfColumn == 0) {
                         bulletY += configuredDimension.y;
                         bulletX=legendX;
                    } else {
                        bulletX += configuredDimension.x;
                    }
                }else{
                    // Vertical legends fill column by column; after every numberOfRows entries the
                    // cursor moves one cell right and back to the block's top.
                    if ((i + 1) % numberOfRows == 0) {
                        bulletX += configuredDimension.x;
                        bulletY = legendY;
                    } else {
                        bulletY += configuredDimension.y;
                    }

                }

            }


            // buildPartial skips the protobuf check for required fields, so an incompletely filled
            // shape is still returned.
            return legendShapeObjectBuilder.buildPartial();
        }
        return null;
    }


    /**
     * Resolves the title text from one of three sources: rich text (falling back to the default
     * title when that text is empty), the first cached string of a string reference, or the
     * default title when neither is set. It returns null when there is no title data, no tx, or no
     * text resolves; an empty default title also means no title.
     */
    private ShapeObject getTitleShapeObject(Frame frame, TitleData titleData) {

        ShapeObject titleShapeObject;

        if (titleData != null) {
            TitleElement titleElement = titleData.getTitleElement();
            if (titleElement.hasTx()) {
                ChartText tx= titleElement.getTx();
                StyleData styleData = titleData.getTitleStyleData();
                String chartTitle = "";
                TextBody textBody = null;
                if(tx.hasRich()){
                    textBody = tx.getRich();
                    // A rich body that ChartUtil judges empty is replaced by the subclass's
                    // default title, styled as a chart title.
                    if(ChartUtil.checkEmptyTextBody(textBody)){
                        chartTitle = getDefaultTitle();
                        if (chartTitle.equals("")) {
                            return null;
                        }

                        textBody = ChartUtil.createTextBody(chartTitle, chartModel.getChartStyle(), ChartUtil.TextType.CHART_TITLE, TextBody.newBuilder());
                    }

                }else if(tx.hasStrRef()){
                    StringReference strRef = tx.getStrRef();
                    if(strRef.hasStrCache()){
                        StringReference.StrCache strCache = strRef.getStrCache();
                        // Only the first cached string is used as the title. If the cache is
                        // empty, textBody stays null and no title is drawn.
                        if(strCache.getTCount()>0){
                            textBody = ChartUtil.createTextBody(strCache.getT(0), chartModel.getChartStyle(), ChartUtil.TextType.CHART_TITLE, TextBody.newBuilder());
                        }
                    }
                }else {
                    // Neither rich text nor a string reference is present, so the default title is
                    // used.
                    chartTitle = getDefaultTitle();
                    if (chartTitle.equals("")) {
                        return null;
                    }
                    textBody = ChartUtil.createTextBody(chartTitle, chartModel.getChartStyle(), ChartUtil.TextType.CHART_TITLE, TextBody.newBuilder());
                }

                if (textBody == null) {
                    return null;
                }
                // The title is measured against the full frame width; that size is used wherever
                // the manual layout leaves a value out.
                JPoint titleSize = chartView.getTextSize(textBody, frame.width());

                //handelling position dimension
                float titleLeft, titleTop, titleWidth, titleHeight;
                // Manual layout values are used directly as the shape's coordinates and size. Each
                // value the layout does not set falls back to the centred, top-margin default
                // below.
                if(titleElement.hasLayout()){
                    ManualLayout layout = titleElement.getLayout();
                     titleLeft = layout.hasLeft() ? (layout.getLeft().getVal()) : (frame.width() - titleSize.x) / 2f;
                     titleTop = layout.hasTop() ? (layout.getTop().getVal()) : getConstantMarginValue();
                     titleWidth = layout.hasWidth() ? layout.getWidth().getVal() : titleSize.x;
                     titleHeight = layout.hasHeight() ? layout.getHeight().getVal() : titleSize.y;

                }else{
                     titleLeft = (frame.width() - titleSize.x) / 2f;
                     titleTop = getConstantMarginValue();
                     titleWidth = titleSize.x;
                     titleHeight = titleSize.y;
                }

                // The shape id is derived from the chart's own shape id through ChartUtil.
                ShapeObject.Builder titleShapeObjectBuilder = ShapeObjectUtil.makeShapeObject(titleLeft, titleTop, titleWidth, titleHeight, ChartUtil.getTitleShapeID(chartModel.getShapeID()), Fields.GeometryField.PresetShapeGeometry.RECT);
                Properties.Builder shapePropsBuilder = titleShapeObjectBuilder.getShapeBuilder().getPropsBuilder();

                titleShapeObjectBuilder.getShapeBuilder().setTextBody(textBody);

                //merge the props from titleElement props
                if(titleElement.hasProps()) {
                    // Props are merged first so that their fill and stroke take priority over the
                    // style data below.
                    shapePropsBuilder.mergeFrom(titleElement.getProps());
                }

                // take fill and stroke from the title style data when the props do not set them.
                if (styleData != null) {
                    // Style data only fills in a fill or stroke that the props left unset.
                    if (styleData.hasFill() && !shapePropsBuilder.hasFill()) {
                        shapePropsBuilder.getFillBuilder().mergeFrom(styleData.getFill());
                    }
                    if (styleData.hasStroke() && !shapePropsBuilder.hasStroke()) {
                        shapePropsBuilder.getStrokeBuilder().mergeFrom(styleData.getStroke());
                    }

                }


                titleShapeObject = titleShapeObjectBuilder.buildPartial();
                return titleShapeObject;
            }
        }

        return null;
    }


    //merges the first details over the second one
    private DataLabelDetailsProtos.DataLabelDetails mergeDataLabels(DataLabelDetailsProtos.DataLabelDetails dataLabelDetailsChart, DataLabelDetailsProtos.DataLabelDetails dataLabelDetailsfromSeries) {
        // Protobuf mergeFrom overwrites the set singular fields of the second argument with those
        // of the first, merges nested messages and appends repeated fields. The first argument
        // therefore wins where both set a value.
        DataLabelDetailsProtos.DataLabelDetails.Builder dataLabelDetailsBuilder = dataLabelDetailsfromSeries.toBuilder();
        dataLabelDetailsBuilder.mergeFrom(dataLabelDetailsChart);
        return dataLabelDetailsBuilder.build();

    }


    /**
     * Adds a full-size rectangle at the origin with the model's background props. It is the first
     * shape added on each render.
     */
    private void renderBG(Frame frame) {

        ShapeObject.Builder bgShapeBuilder = ShapeObjectUtil.makeShapeObject(0, 0, frame.width(), frame.height(), "", Fields.GeometryField.PresetShapeGeometry.RECT);
        Properties bgProps = chartModel.getBGData();
        bgShapeBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(bgProps);
        chartView.addShapeInChart(bgShapeBuilder.buildPartial());

    }


    /**
     * Draws the legend and, unless the legend overlays the chart, shrinks the shared frame by the
     * legend's area on its side. Without this, the plot would be drawn underneath the legend.
     */
    private void renderLegend(Frame frame) {

        LegendData legendData = chartModel.getLegendData();
        Chart.ChartObj.Legend getLayoutLegend;

        if(legendData==null){
            return;
        }

        //check if the layout data available. if available use it only.
        getLayoutLegend = ChartUtil.getUpdatedLegend(legendData.getLegend(), legendData.getLegendLayoutPosition());
        ShapeObject legendShapeObject;
        legendShapeObject = getLegendShapeObject(frame, getLayoutLegend);

        if(legendShapeObject!=null)
        {

            chartView.addShapeInChart(legendShapeObject);

            //recaluate the chart frame bounds if the legend does not overlay the chart part
            if (!getLayoutLegend.getOverlay()) {
                // The frame is changed in place with set, so renderPlot, which runs later on the
                // same object, sees the reduced bounds.
                Frame reCalculatedFrame = ChartUtil.reCalculateFrame(frame, legendShapeObject, getLayoutLegend.getPos());
                frame.set(reCalculatedFrame);
            }
        }

    }

    /**
     * Draws the title and, unless it overlays the chart, removes its area from the top of the
     * shared frame.
     */
    private void renderTitle(Frame frame) {

        TitleData titleData = chartModel.getTitleData();

        //creating title shape object and add to the chart
        ShapeObject titleShapeObject = getTitleShapeObject(frame, titleData);

        // titleData is non-null here, because getTitleShapeObject returns null for null title
        // data.
        if(titleShapeObject!=null){
            chartView.addShapeInChart(titleShapeObject);

            //recaluate the frame bounds, if there is no overlay to chart part
            TitleElement titleElement = titleData.getTitleElement();
            if (titleElement != null && !titleElement.getOverlay()) {
                // The title is always treated as sitting at the top when the frame is
                // recalculated, whatever its manual layout says.
                Frame reCalculatedFrame = ChartUtil.reCalculateFrame(frame, titleShapeObject, PositionElement.T);
                frame.set(reCalculatedFrame);
            }

        }

    }


    /**
     * The frame is in fractions of the chart size: each edge is scaled by the chart dimension, so
     * left 0.25 on a 400-wide chart becomes 100. The shape's transform is set from the result and
     * the shape is added to the view. Unlike getDataLabel, the size is not rounded.
     */
    public void addDataLabel(Frame frame,ShapeObject.Builder dataLabelShapeBuilder) {

        JPoint temdimension = chartModel.getChartDimension();
                float left = frame.left;
                float top = frame.top;
                float width = frame.width();
                float height = frame.height();

                left *= temdimension.x;
                top *= temdimension.y;
                width *= temdimension.x;
                height *= temdimension.y;

                Transform.Builder transformbuilder = dataLabelShapeBuilder.getShapeBuilder().getPropsBuilder().getTransformBuilder();
                transformbuilder.getPosBuilder().setLeft(left);
                transformbuilder.getPosBuilder().setTop(top);
                transformbuilder.getDimBuilder().setWidth(width);
                transformbuilder.getDimBuilder().setHeight(height);
                chartView.addShapeInChart(dataLabelShapeBuilder.build());



    }


    /**
     * Renders the background, title, legend and plot area.
     */

    @Override
    public final void event_reRender() {
        // Order matters: the background goes first, and the title and legend must shrink the frame
        // before renderPlot uses it. Any RuntimeException is printed and ends this render, so
        // later steps are skipped and the caller does not see the error.
        try {
                JPoint dimension = chartModel.getChartDimension();
                // A new frame each time keeps shrinkage from earlier renders from piling up.
                frame = new Frame(0, 0, dimension.x, dimension.y);

                //setting the dimension to the chart view.
                chartView.setDimension(dimension, chartModel.getChartPosition());
                //for bg.
                renderBG(frame);
                //for title.
                renderTitle(frame);
                //for legend.
                renderLegend(frame);
                //for plot area
                renderPlot(frame);
            }catch (RuntimeException runtimeException){
            runtimeException.printStackTrace();
        }

    }

    /**
     * Converts a fractional frame to chart units and returns a rectangle with the given props and
     * text. Width and height are rounded up, so 0.1 of 333 gives 34; left and top are not rounded.
     */
    public ShapeObject getDataLabel(Frame dataLabelFrame,TextBody textbody, Properties props){

        float dataLabelLeft, dataLabelTop, dataLabelWidth, dataLabelHeight;
        //get the dimension of the shape object.
        JPoint chartDimension = chartModel.getChartDimension();
        dataLabelLeft = chartDimension.x * dataLabelFrame.left;
        dataLabelTop = chartDimension.y * dataLabelFrame.top;
        dataLabelWidth = chartDimension.x * dataLabelFrame.width();
        dataLabelHeight = chartDimension.y * dataLabelFrame.height();

        dataLabelWidth = (float) Math.ceil(dataLabelWidth);
        dataLabelHeight = (float) Math.ceil(dataLabelHeight);

        ShapeObject.Builder dataLabelShapeBuilder = ShapeObjectUtil.makeShapeObject(dataLabelLeft, dataLabelTop, dataLabelWidth, dataLabelHeight, "", Fields.GeometryField.PresetShapeGeometry.RECT);

        dataLabelShapeBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(props);

        dataLabelShapeBuilder.getShapeBuilder().setTextBody(textbody);

        return dataLabelShapeBuilder.build();
    }


    /**
     * Returns the datalabel data to render for a point at <code>index</code> of <code>seriesIndex</code>
     */

    public DataLabelData getDataLabelData(int seriesIndex, int index){

        //get dataLabel Details from series details in chart
        PlotAreaProtos.PlotArea.ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
        // seriesIndex must be a valid index into this list, or get throws.
        List<SeriesDetailsProtos.SeriesDetails> seriesDetailsList = ChartUtil.getSeriesDetailsList(chartDetails);


        DataLabelDetailsProtos.DataLabelDetails dataLabelDetailsfromChart = chartDetails.getDataLabel().getDetails();


        SeriesDetailsProtos.SeriesDetails series = seriesDetailsList.get(seriesIndex);
        DataLabels seriesdLabels = series.getDataLabel();
        // Chart-level details are the fallback when the series sets none.
        DataLabelDetailsProtos.DataLabelDetails dataLabelDetailsfromSeries = dataLabelDetailsfromChart;
        DataLabelDetailsProtos.DataLabelDetails dataLabelDetailsfromPoint = DataLabelDetailsProtos.DataLabelDetails.getDefaultInstance();
        DataLabelDetailsProtos.DataLabelDetails dataLabelDetailsPoint = DataLabelDetailsProtos.DataLabelDetails.getDefaultInstance();

        //series data
        if(seriesdLabels.hasDetails()){
            dataLabelDetailsfromSeries = seriesdLabels.getDetails();
            // Series details take priority over chart details where both set a field.
            dataLabelDetailsfromSeries = mergeDataLabels(dataLabelDetailsfromSeries, dataLabelDetailsfromChart);
        }

        //point data
        if (index < seriesdLabels.getLabelsCount()) {

            // Point-level details apply only when this index has an entry in the series' label
            // list and that entry has details.
            DataLabels.DataLabel sLabel = seriesdLabels.getLabels(index);
            if (sLabel.hasDetails()) {
                dataLabelDetailsfromPoint = sLabel.getDetails();
                // The point details are merged over the already combined series and chart details.
                dataLabelDetailsPoint = mergeDataLabels(dataLabelDetailsfromPoint, dataLabelDetailsfromSeries);
            }
        }

        //merge with the series one
        DataLabelDetailsProtos.DataLabelDetails.Builder dataLabelDetailsBuilder = dataLabelDetailsfromSeries.toBuilder();
        // Without point details, dataLabelDetailsPoint is the default instance, and merging it
        // adds nothing. The text body builder from this result later styles the label.
        dataLabelDetailsBuilder.mergeFrom(dataLabelDetailsPoint);

        // The chart type and the label layout are always read from chart 0, not from chartIndex.
        ChartType chartType = chartModel.getPlotArea().getChart(0).getType();
        DataLabelDetailsProtos.DataLabelDetails actualLayoutData = chartModel.getChartLayout().getChart(0).getDatalabel();

        /**
         * label text
         * if the chart layout data has data label textbody. use that.
         */

        TextBody textBody = null;
        DataLabelData dataLabelData = null;

        // A text body in the layout data replaces all computed text and is returned as is.
        if (actualLayoutData.hasTextBody()) {
            dataLabelData = new DataLabelData(actualLayoutData.getTextBody(), actualLayoutData.getPos(), actualLayoutData.getProps());
            return dataLabelData;
        }

        StringBuilder labelText = new StringBuilder();
        String seperator =", ";
        // Parts are joined with ", " unless the layout supplies its own separator.
        if(actualLayoutData.hasSep()){
            seperator = actualLayoutData.getSep().getT();
        }

        List<Float> floatSeriesValues = ChartUtil.getNumbersFromNumberReference(series.getVal().getNumRef());
        List<String> categoryNames;
        List<String> seriesName = ChartUtil.getStringsFromStringReference(series.getTx().getStrRef());
        List<Float> bubbleSizeData = new ArrayList<>();
        if (series.hasBubbleSize()) {
            bubbleSizeData = ChartUtil.getNumbersFromNumberReference(series.getBubbleSize().getNumRef());
        }

        // Scatter and bubble charts have numeric categories, which are turned into strings with
        // Float.toString; 2f becomes "2.0".
        if (chartType == ChartType.SCATTER || chartType == ChartType.BUBBLE) {
            categoryNames = new ArrayList<>();
            List<Float> catNumbers = ChartUtil.getNumbersFromNumberReference(series.getCat().getNumRef());
            for(int catIndex = 0; catIndex < catNumbers.size(); catIndex++) {
                categoryNames.add(catNumbers.get(catIndex).toString());
            }
        }else{
            categoryNames = ChartUtil.getStringsFromStringReference(series.getCat().getStrRef());
        }


        // Subclasses can change the shown value; the default reads the series value at index.
        Float actualVal = getValueForLabel(floatSeriesValues, index);


        // Parts are added in a fixed order: value, percent, category, series name, bubble size.
        // The separator goes only between parts, so value 30 with percent gives "30.0, 25.00%".
        if (actualLayoutData.hasValue() && actualLayoutData.getValue()) {
            String valText = String.valueOf(actualVal);
            labelText.append((labelText.length() == 0 ? "" : seperator)).append(valText);
        }

        if (actualLayoutData.hasPercent() && actualLayoutData.getPercent()) {
            float sum = 0;
            for (float value : floatSeriesValues) {
                sum+=value;
            }
            // The percentage is the value's share of the series total; values 10, 30 and 80 sum to
            // 120, so 30 gives 25.00.
            float percentage = (actualVal * 100 / sum);
            // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale is.
            String percentageString = String.format(Locale.ENGLISH,"%.2f", percentage);
            percentageString += "%";
            labelText.append((labelText.length() == 0 ? "" : seperator)).append(percentageString);
        }

        if (actualLayoutData.hasCategoryName() && actualLayoutData.getCategoryName()) {
            if(index < categoryNames.size()) {
                // The first series name is always used; category and bubble size use the entry
                // at this point's index.
                String cat = categoryNames.get(index);
                labelText.append((labelText.length() == 0 ? "" : seperator)).append(cat);
            }
        }

        if (actualLayoutData.hasSeriesName() && actualLayoutData.getSeriesName()) {
            if(!seriesName.isEmpty()) {
                String cat = seriesName.get(0);
                labelText.append((labelText.length() == 0 ? "" : seperator)).append(cat);
            }
        }

        if (actualLayoutData.hasBubbleSize() && actualLayoutData.getBubbleSize()) {
            if(index < bubbleSizeData.size()) {
                String cat = bubbleSizeData.get(index).toString();
                labelText.append((labelText.length() == 0 ? "" : seperator)).append(cat);
            }
        }

        // When no part is switched on, the label is empty and null is returned.
        if (labelText.length() != 0) {
            textBody = ChartUtil.createTextBody(labelText.toString(), chartModel.getChartStyle(), ChartUtil.TextType.DATA_LABEL, dataLabelDetailsBuilder.getTextBodyBuilder());
            dataLabelData = new DataLabelData(textBody, actualLayoutData.getPos(), actualLayoutData.getProps());
            return dataLabelData;
        }

        return null;
    }


    /**
     * This method returns the legend key shape object for the respective legend index
     *
     * @param x
     * @param y
     * @param index
     * @return A shapeObject that is a shape, rect by default and which fill and stroke is set which can be used as the legend shape
     */
    public abstract ShapeObject getLegendKeyShapeObject(float x,float y, int index);

    /**
     * Only feeds the legend cell width; the text and bullet offsets use LEGEND_BULLET_SIZE
     * directly.
     */
    public float getLegendBulletWidth(){
        return LEGEND_BULLET_SIZE;
    }


    /**
     * Returns the list of text for legend.
     */
    public abstract List<String> getLegendTextList();

    /**
     * Renders the plot area and its content.
     */
    public abstract void renderPlot(Frame frame);

    public abstract String getDefaultTitle();

    /**
     * Returns the value shown in the data label for the point at index; subclasses may override it.
     */
    public Float getValueForLabel(List<Float> floatSeriesValues, int index) {
        // Throws IndexOutOfBoundsException when index is past the end of the values.
        return floatSeriesValues.get(index);
    }

    /**
     * This and the controller setters after it only forward to chartModel; none of them calls
     * event_reRender here.
     */
    @Override
    public void hideXAxis(boolean flag) {
        chartModel.hideXAxis(flag);
    }

    @Override
    public void hideYAxis(boolean flag) {
        chartModel.hideYAxis(flag);
    }
    @Override
    public void setLegendVisibility(int visibility) {
        chartModel.setLegendVisibility(visibility);
    }

    @Override
    public void setAxisLabelPosition(ChartView.AXIS_LABEL_POSITION labelPosition, int axisIndex) {
        chartModel.setAxisLabelPosition(labelPosition, axisIndex);
    }

    @Override
    public void setPieChartFirstSliceAngle(int angle) {
        chartModel.setPieChartFirstSliceAngle(angle);
    }

    @Override
    public void setPieChartExplosion(float percent) {
        chartModel.setPieChartExplosion(percent);
    }

    @Override
    public void setTitleText(String text) {
        chartModel.setTitleText(text);
    }

    @Override
    public void setTitleTextSize(float textSize) {
        chartModel.setTitleTextSize(textSize);
    }

    @Override
    public void setLegendPosition(ChartView.LEGEND_POSITION position) {
        chartModel.setLegendPosition(position);
    }

    @Override
    public void setLegendTextSize(float textSize) {
        chartModel.setLegendTextSize(textSize);
    }

    @Override
    public void setTextColorInStyles(int color) {
        chartModel.setTextColorInStyles(color);
    }

    @Override
    public void setDataPointColor(int color) {
        chartModel.setDataPointColor(color);
    }

    @Override
    public void setMajorTick(ChartView.TICK_TYPE tickType, int axisIndex) {
        chartModel.setMajorTick(tickType, axisIndex);
    }

    @Override
    public void setMinorTick(ChartView.TICK_TYPE tickType, int axisIndex) {
        chartModel.setMinorTick(tickType, axisIndex);
    }

    @Override
    public void setMajorGridLineWidth(float width, int axisIndex) {
        chartModel.setMajorGridLineWidth(width, axisIndex);
    }

    @Override
    public void setMinorGridLineWidth(float width, int axisIndex) {
        chartModel.setMinorGridLineWidth(width, axisIndex);
    }

    @Override
    public void setMajorGirdLineColor(int color, int axisIndex) {
        chartModel.setMajorGirdLineColor(color, axisIndex);
    }

    @Override
    public void setMinorGirdLineColor(int color, int axisIndex) {
        chartModel.setMinorGirdLineColor(color, axisIndex);
    }

    @Override
    public void setXAxisMajorGrid(boolean isVisible) {
        chartModel.setXAxisMajorGrid(isVisible);
    }

    @Override
    public void setXAxisMinorGrid(boolean isVisible) {
        chartModel.setXAxisMinorGrid(isVisible);
    }

    @Override
    public void setYAxisMajorGrid(boolean isVisible) {
        chartModel.setYAxisMajorGrid(isVisible);
    }

    @Override
    public void setYAxisMinorGrid(boolean isVisible) {
        chartModel.setYAxisMinorGrid(isVisible);
    }

    @Override
    public void setXAxisTitle(String title) {
        chartModel.setXAxisTitle(title);
    }

    @Override
    public void setYAxisTitle(String title) {
        chartModel.setYAxisTitle(title);
    }

    /**
     * Stores the view and renders at once; this is the earliest point at which chartView is
     * non-null.
     */
    public void setAdapterEventObserver(ITalkWithChartView chartView) {
        this.chartView =  chartView;
        event_reRender();
    }

    @Override
    public void setHeight(float height) {
        chartModel.setHeight(height);
    }

    @Override
    public void setWidth(float width) {
        chartModel.setWidth(width);
    }

    @Override
    public void setShapeWidth(float width) {
        // Shape width and height map to the model's chart size, which setWidth and setHeight above
        // do not touch.
        chartModel.setChartWidth(width);
    }

    @Override
    public void setShapeHeight(float height) {
        chartModel.setChartHeight(height);
    }

    @Override
    public boolean isAspectRatioMaintained(){
        // True only when locks exist and noAspectChange is both set and true.
        return  chartModel.getNvODProps().hasLocks() && chartModel.getNvODProps().getLocks().hasNoAspectChange() && chartModel.getNvODProps().getLocks().getNoAspectChange();
    }

    @Override
    public float getShapeHeight() {
        // The shape size reported here is the same chart dimension that event_reRender uses as the
        // starting frame.
        return chartModel.getChartDimension().y;
    }

    @Override
    public float getShapeWidth() {
        return chartModel.getChartDimension().x;
    }

    @Override
    public float getShapeLeft() {
        return chartModel.getChartPosition().x;
    }

    @Override
    public float getShapeTop() {
        return chartModel.getChartPosition().y;
    }

    @Override
    public String getShapeID() {
        return chartModel.getShapeID();
    }

    @Override
    public String getObjectName() {
        return chartModel.getObjectName();
    }


    @Override
    public boolean getFliph(){
        // Flips are read from the graphic frame's transform; an unset protobuf bool reads as
        // false.
        return chartModel.getGraphicFrame().getProps().getTransform().getFliph();
    }

    @Override
    public boolean getFlipv(){
        return chartModel.getGraphicFrame().getProps().getTransform().getFlipv();
    }


}
