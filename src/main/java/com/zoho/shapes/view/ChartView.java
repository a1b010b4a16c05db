/*
 * Hosts a chart whose state lives in a ChartAdapterController set by setAdapter, which also
 * registers this view as the adapter's event observer. Each public setter forwards one change to
 * the adapter, then reRender removes every child and calls event_reRender so the chart is rebuilt
 * from the adapter's state. The ITalkWithChartView methods let that rebuild add child shape views
 * made by ShapeApi, size and translate this view, and bring a child forward. Size, id, name and
 * flip getters read the adapter, while effect, rotation and text getters return fixed values.
 * chartAdapter stays null until setAdapter runs.
 */
package com.zoho.shapes.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApi;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.util.PictureUtil;
import com.zoho.shapes.view.chart.adapter.BaseChartAdapter;
import com.zoho.shapes.view.chart.interfaces.ChartAdapterController;
import com.zoho.shapes.view.chart.interfaces.ITalkWithChartView;
import resources.R;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.data.TextRender;


@SuppressLint("ViewConstructor")
public class ChartView extends BaseShapeView implements ITalkWithChartView {

    /**
     * Kept only for getGraphicFrame; nothing in this class renders from it.
     */
    private final GraphicFrameProtos.GraphicFrame graphicFrame;


    /**
     * Factory for the child shape views used by addShapeInChart and getShapeInChart.
     */
    private final ShapeApi shapeApi;

    /**
     * Passed unchanged to every child view created through shapeApi, together with shapeClickEvent
     * and the slide type.
     */
    private final NetworkRequestCallback networkRequestCallback;

    private final ShapeClickEvent shapeClickEvent;

    // every chart change is pushed to the adapter, then the whole view is re-rendered
    private ChartAdapterController chartAdapter;



    /**
     * chartAdapter is still null after construction, so call setAdapter before any setter,
     * reRender or adapter-backed getter. The superclass always receives 1f for its third argument.
     */
    public ChartView(Context context, ShapeApiImpl shapeAPI, GraphicFrameProtos.GraphicFrame graphicFrameJson, ShapeNetworkRequestApi networkRequestApi, NetworkRequestCallback networkRequestCallback, ShapeApiImpl.SlideType isSlideShow, ShapeClickEvent shapeClickEvent, MediaPlayerUtil playerUtil, boolean isLayoutMasterShape) {
        super(context, networkRequestApi, playerUtil, 1f, isSlideShow, isLayoutMasterShape);
        this.graphicFrame = graphicFrameJson;
        this.shapeApi = shapeAPI;
        this.networkRequestCallback = networkRequestCallback;
        this.shapeClickEvent = shapeClickEvent;
    }

    /**
     * Builds a child view for shapeObject with this chart's slide type, so the children share the
     * chart's rendering mode.
     */
    @Override
    public void addShapeInChart(ShapeObjectProtos.ShapeObject shapeObject) {
        BaseShapeView baseShapeView = shapeApi.getShapeView(getContext(), shapeObject, networkRequestCallback, getIsSlideShow(), shapeClickEvent);
        // In PDF slides the shape is shown as a bitmap ImageView when PictureUtil can make one,
        // and a null result falls back to the live shape view. Every other slide type adds the
        // shape view directly.
        if(getIsSlideShow()== ShapeApiImpl.SlideType.PDFSLIDE) {
            ImageView img = PictureUtil.INSTANCE.addBitmapToPdfContainer(shapeObject, baseShapeView, getContext());
            if(img!=null) {
                addView(img);
            }else {
                addView(baseShapeView);
            }

        }else {
            addView(baseShapeView);
        }


    }

    /**
     * Creates a child view the same way as addShapeInChart but leaves adding it to the caller.
     * Nothing is cached, so each call asks shapeApi again.
     */
    public BaseShapeView getShapeInChart(ShapeObjectProtos.ShapeObject shapeObject) {
        return shapeApi.getShapeView(getContext(), shapeObject, networkRequestCallback, getIsSlideShow(), shapeClickEvent);
    }

    @Override
    public void bringViewIntoFront(String shapeId) {
        // Scans the children in drawing order and brings forward only the first BaseShapeView with
        // a matching id. The break matters because bringToFront moves that child to the end, which
        // shifts the indices the loop would visit next. When nothing matches, the order stays
        // unchanged.
        for (int j = 0; j < getChildCount(); j++) {
            View v = getChildAt(j);
            if (v instanceof BaseShapeView && ((BaseShapeView) v).getShapeId().equals(shapeId)) {
                v.bringToFront();
                break;
            }
        }
    }

    /**
     * The colour, transparency, text, flip, shadow, reflection, background and position previews
     * below do nothing for a chart; among the fakeUpdate methods, only width and height reach the
     * adapter.
     */
    @Override
    public void fakeUpdateFillColor(int color) {

    }

    @Override
    public void fakeUpdateStrokeColor(int color) {

    }

    @Override
    public void fakeUpdateTextFontColor(int color, int start, int end) {

    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float transparency, int start, int end) {

    }

    @Override
    public void fakeUpdateTextFontFace(String fontName, int start, int end) {

    }

    @Override
    public void fakeUpdateTextFontSize(int size, int start, int end) {

    }

    @Override
    public void removeFocus() {

    }

    @Override
    public void fakeUpdateTextHighlightColor(int color, int start, int end) {

    }

    @Override
    public void fakeUpdateFillTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {

    }

    /**
     * Stores the new width on the adapter and rebuilds every child at once; this needs a non-null
     * adapter.
     */
    @Override
    public void fakeUpdateWidth(float w) {
        chartAdapter.setShapeWidth(w);
        reRender();
    }

    /**
     * Same as fakeUpdateWidth but for height; setHeight also routes here.
     */
    @Override
    public void fakeUpdateHeight(float h) {
        chartAdapter.setShapeHeight(h);
        reRender();
    }

    /**
     * Position previews are ignored because placement comes from setDimension, which sets the
     * translation from its position argument.
     */
    @Override
    public void fakeUpdateShapeLeft(float left) {

    }

    @Override
    public void fakeUpdateShapePictureTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateShapeTop(float top) {

    }

    @Override
    public void fakeUpdateLeft(int left) {

    }

    @Override
    public void fakeUpdateTop(int top) {

    }

    @Override
    public void fakeUpdateRotation(float rotation) {

    }

    @Override
    public void fakeUpdatePictureTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float position, int index) {

    }

    @Override
    public void fakeUpdateFillGradientColor(int color, int index) {

    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int color) {

    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int color) {

    }

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {

    }

    @Override
    public void fakeUpdateFillGradientAngle(int angle) {

    }

    @Override
    public void fakeUpdateFillPatterScale(float scale) {

    }

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int index) {

    }

    @Override
    public void fakeUpdateStrokeWidth(float width) {

    }

    @Override
    public void fakeUpdateFlipH(boolean flipH) {

    }

    @Override
    public void fakeUpdateFlipV(boolean flipV) {

    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateTextEffectFillColor(int color) {

    }

    @Override
    public void fakeUpdateShadowDistance(float distance) {

    }

    @Override
    public void fakeUpdateShadowAngle(float angle) {

    }

    @Override
    public void fakeUpdateShadowBlur(float radius) {

    }

    @Override
    public void fakeUpdateShadowFill(int shadowFillColor) {

    }

    @Override
    public void fakeUpdateShadowTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateReflectionSize(float size) {

    }

    @Override
    public void fakeUpdateReflectionDistance(float distance) {

    }

    @Override
    public void fakeUpdateReflectionTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateBgLeft(float left) {

    }

    @Override
    public void fakeUpdateBgTop(float top) {

    }

    @Override
    public void fakeUpdateBgRight(float right) {

    }

    @Override
    public void fakeUpdateBgBottom(float bottom) {

    }

    @Override
    public void fakeUpdateBgOffsetX(float offset) {

    }

    @Override
    public void fakeUpdateBgOffsetY(float offset) {

    }

    @Override
    public void fakeUpdateBgScaleX(float scale) {

    }

    @Override
    public void fakeUpdateBgScaleY(float scale) {

    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int spacing, int start, int end) {

    }

    @Override
    public void fakeUpdateTextLineSpace(double lineSpacing, int start, int end) {

    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int spacing, int start, int end) {

    }

    @Override
    public void fakeUpdateTextIndentSpecial(int left, int start, int end) {

    }

    @Override
    public void fakeUpdateTextIndentBefore(int left, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxLeft(int left, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxRight(int right, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxTop(int top, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxBottom(int bottom, int start, int end) {

    }

    @Override
    public void fakeUpdateTextShadowAngle(float angle) {

    }

    @Override
    public void fakeUpdateTextShadowColor(int color) {

    }

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {

    }

    @Override
    public void fakeUpdateTextShadowTransparency(float transparency) {

    }

    /**
     * Removing the children first means the rebuild starts from an empty container, so shapes
     * added afterwards through addShapeInChart do not stack on the old ones.
     */
    @Override
    public void reRender() {
        removeAllViews();
        chartAdapter.event_reRender();
    }



    /**
     * Accepts a BaseChartAdapter but holds it through the ChartAdapterController interface.
     * Passing null stores null and registers no observer, which leaves every adapter-backed method
     * unusable until a non-null adapter is set.
     */
    public void setAdapter(BaseChartAdapter chartAdapter) {
        this.chartAdapter = chartAdapter;
        if (chartAdapter != null) {
            chartAdapter.setAdapterEventObserver(this);
        }
    }


    /**
     * Ignored; the position comes only from setDimension.
     */
    @Override
    public void updatePosition(float left, float top) {

    }

    /**
     * Rounds the dimension to whole pixels for the layout size, so 120.6 by 80.4 becomes 121 by
     * 80. The new layout params carry no margins, so the position comes only from the translation
     * set next.
     */
    @Override
    public void setDimension(JPoint juniDimensionJson, JPoint position) {
        setLayoutParams(new FrameLayout.LayoutParams(Math.round(juniDimensionJson.x), (int) Math.round(juniDimensionJson.y)));
        setTranslationX(position.x);
        setTranslationY(position.y);
    }


    /**
     * Label position choices passed to setAxisLabelPosition with an axis index of 0 for X and 1
     * for Y.
     */
    public enum AXIS_LABEL_POSITION {
        LOW, HIGH, NEXT_TO
    }

    /**
     * Legend placement passed unchanged to the adapter by setLegendPosition.
     */
    public enum LEGEND_POSITION {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Tick styles for the major and minor tick setters on either axis.
     */
    public enum TICK_TYPE {
        OUTSIDE, INSIDE, CROSS, NONE
    }

    /**
     * A chart reports no shadow, reflection, rotation, lock or stream state, so these getters
     * return fixed zero, false or default values instead of reading the adapter.
     */
    @Override
    public Float getShadowRadius() {
        return 0f;
    }

    /**
     * The geometry, name, id and flip getters delegate to the adapter on each call; nothing is
     * cached in the view.
     */
    @Override
    public float getShapeHeight() {
        return chartAdapter.getShapeHeight();
    }

    @Override
    public String getObjectName() {
        return chartAdapter.getObjectName();
    }

    @Override
    public float getShapeTop() {
        return chartAdapter.getShapeTop();
    }

    @Override
    public float getShapeLeft() {
        return chartAdapter.getShapeLeft();
    }

    @Override
    public boolean isShapeLocked() {
        return false;
    }

    @Override
    public boolean isStreamObject() {
        return false;
    }

    @Override
    public float getShapeRotation() {
        return 0;
    }

    @Override
    public float getShapeWidth() {
        return chartAdapter.getShapeWidth();
    }

    @Override
    public String getShapeId() {
        return chartAdapter.getShapeID();
    }

    /**
     * Every point counts as on the path, so hit testing never narrows to a shape outline for
     * charts.
     */
    @Override
    public Boolean isTouchOnShapePath(float x, float y) {
        return true;
    }

    @Override
    public Boolean getFlipH() {
        return chartAdapter.getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return chartAdapter.getFlipv();
    }

    @Override
    public int getRotationValue() {
        return 0;
    }

    /**
     * Props, geometry, stroke and shadow all return the protobuf default instance, an empty
     * non-null message. getTextBody returns null instead, so its callers must check for null.
     */
    @Override
    public PropertiesProtos.Properties getProps() {
        return PropertiesProtos.Properties.getDefaultInstance();
    }

    @Override
    public boolean isAspectRatioMaintained() {
        return chartAdapter.isAspectRatioMaintained();
    }

    @Override
    public Float getReflectionSize() {
        return 0f;
    }

    @Override
    public Float getReflectionAlpha() {
        return 0f;
    }

    @Override
    public Float getReflectionDistance() {
        return 0f;
    }

    @Override
    public Boolean hasReflection() {
        return false;
    }

    @Override
    public Float getReflectionPosition() {
        return 0f;
    }

    @Override
    public boolean hasShadow() {
        return false;
    }

    @Override
    public Float getShadowAngle() {
        return 0f;
    }

    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return null;
    }

    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    public GraphicFrameProtos.GraphicFrame getGraphicFrame() {
        return graphicFrame;
    }

    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return ShapeGeometryProtos.ShapeGeometry.getDefaultInstance();
    }

    @Override
    public StrokeProtos.Stroke getStroke() {
        return StrokeProtos.Stroke.getDefaultInstance();
    }

    /**
     * Measures the given text body with TextRender at activeZoomScale and a fixed last argument of
     * 1f, then copies the returned x and y into a JPoint.
     */
    @Override
    public JPoint getTextSize(TextBodyProtos.TextBody textBody, float activeZoomScale) {
        PointF textBoxHeight = TextRender.INSTANCE.getTextBodyHeight(getContext(), textBody, activeZoomScale, 1f);

        JPoint propsSize = new JPoint(textBoxHeight.x, textBoxHeight.y);
        return propsSize;
    }

    /**
     * Charts always identify as GRAPHICFRAME nodes.
     */
    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME;
    }

    @Override
    public Float getStrokeWidth() {
        return 0f;
    }

    /**
     * Each setter below changes one adapter property and then rebuilds every child, so applying
     * several changes costs one full rebuild each.
     */
    public void setTitleText(String text) {
        chartAdapter.setTitleText(text);
        reRender();
    }

    /**
     * Localized default texts read from the app's string resources; the two methods reach the same
     * resource table through different calls.
     */
    @Override
    public String getDefaultTitleFromResource() {
        return getContext().getResources().getString(R.string.default_title);
    }

    @Override
    public String getDefaultAxisTitleFromResource() {
        return getContext().getString(R.string.default_axis_title);
    }

    public void setTitleTextSize(float fontSize) {
        chartAdapter.setTitleTextSize(fontSize);
        reRender();
    }

    public void setTextColor(int fontColor) {
        chartAdapter.setTextColorInStyles(fontColor);
        reRender();
    }

    public void setLegendPosition(LEGEND_POSITION legendPosition) {
        chartAdapter.setLegendPosition(legendPosition);
        reRender();

    }

    public void setLegendTextSize(float fontSize) {
        chartAdapter.setLegendTextSize(fontSize);
        reRender();

    }

    public void setXAxisTitle(String titleText) {
        chartAdapter.setXAxisTitle(titleText);
        reRender();

    }

    /**
     * Axis index 0 means X and 1 means Y for the tick, label-position, grid-width and grid-colour
     * setters.
     */
    public void setXAxisMajorTick(TICK_TYPE tickType) {
        chartAdapter.setMajorTick(tickType, 0);
        reRender();
    }

    public void setXAxisMinorTick(TICK_TYPE tickType) {
        chartAdapter.setMinorTick(tickType, 0);
        reRender();
    }

    public void setYAxisTitle(String titleText) {
        chartAdapter.setYAxisTitle(titleText);
        reRender();
    }

    public void setYAxisMajorTick(TICK_TYPE tickType) {
        chartAdapter.setMajorTick(tickType, 1);
        reRender();
    }

    public void setYAxisMinorTick(TICK_TYPE tickType) {
        chartAdapter.setMinorTick(tickType, 1);
        reRender();
    }

    public void setXaxisLabelTextSize(float dimension) {
    }

    public void setXAxisLabelPosition(AXIS_LABEL_POSITION loc) {
        chartAdapter.setAxisLabelPosition(loc, 0);
        reRender();
    }

    /**
     * Grid visibility uses separate X and Y adapter methods instead of an axis index.
     */
    public void setXAxisMajorGridLinesVisibility(boolean visibility) {
        chartAdapter.setXAxisMajorGrid(visibility);
        reRender();
    }

    public void setXAxisMinorGridLinesVisibility(boolean visibility) {
        chartAdapter.setXAxisMinorGrid(visibility);
        reRender();
    }

    public void setYAxisLabelPosition(AXIS_LABEL_POSITION loc) {
        chartAdapter.setAxisLabelPosition(loc, 1);
        reRender();
    }

    public void setYAxisMajorGridLinesVisibility(boolean visibility) {
        chartAdapter.setYAxisMajorGrid(visibility);
        reRender();
    }

    public void setYAxisMinorGridLinesVisibility(boolean visibility) {
        chartAdapter.setYAxisMinorGrid(visibility);
        reRender();
    }

    /**
     * Passes the explosion percentage to the adapter as given, with no range check here.
     */
    public void setPieChartExplosion(float explosionPercentage) {
        chartAdapter.setPieChartExplosion(explosionPercentage);
        reRender();
    }

    /**
     * The angle is passed as an int with no normalization here, so 370 reaches the adapter
     * unchanged.
     */
    public void setPieChartFirstSliceAngle(int angular) {
        chartAdapter.setPieChartFirstSliceAngle(angular);
        reRender();
    }

    /**
     * The int value is forwarded as it is, and the adapter decides what it means.
     */
    public void setLegendVisibility(int value) {
        chartAdapter.setLegendVisibility(value);
        reRender();
    }

    /**
     * A single colour for the data points, forwarded to the adapter before a rebuild.
     */
    public void setDataPointColor(int color) {
        chartAdapter.setDataPointColor(color);
        reRender();
    }

    public void setXAxisMajotGridLineWidth(float width) {
        chartAdapter.setMajorGridLineWidth(width, 0);
        reRender();

    }

    public void setYAxisMajotGridLineWidth(float width) {
        chartAdapter.setMajorGridLineWidth(width, 1);
        reRender();
    }

    public void setXAxisMinorGridLineWidth(float width) {
        chartAdapter.setMinorGridLineWidth(width, 0);
        reRender();
    }

    public void setYAxisMinorGridLineWidth(float width) {
        chartAdapter.setMinorGridLineWidth(width, 1);
        reRender();
    }

    public void setXAxisMajorGirdLineColor(int color) {
        chartAdapter.setMajorGirdLineColor(color, 0);
        reRender();
    }

    public void setYAxisMajorGirdLineColor(int color) {
        chartAdapter.setMajorGirdLineColor(color, 1);
        reRender();
    }

    public void setXAxisMinorGirdLineColor(int color) {
        chartAdapter.setMinorGirdLineColor(color, 0);
        reRender();
    }

    public void setYAxisMinorGirdLineColor(int color) {
        chartAdapter.setMinorGirdLineColor(color, 1);
        reRender();
    }


    public void hideYAxis(boolean hide) {
        chartAdapter.hideYAxis(hide);
        reRender();
    }

    public void hideXAxis(boolean hide) {
        chartAdapter.hideXAxis(hide);
        reRender();
    }

    /**
     * Widens the int to a float and goes through fakeUpdateHeight, so it makes the same adapter
     * update and rebuild.
     */
    public void setHeight(int height) {
        fakeUpdateHeight(height);
    }

    /**
     * Width counterpart of setHeight.
     */
    public void setWidth(int width) {
        fakeUpdateWidth(width);
    }
}
