/*
 * Holds the scale and label settings of one chart axis as a mutable bean: numeric range and step
 * sizes, where it crosses the other axis, title and label text bodies, label position, offset and
 * alignment, tick and label skipping, and reversal. Most fields start with usable defaults. The
 * axis details, title and label text bodies, text widths and cross type stay null until they are
 * set. Setting the category labels also moves the maximum to their count, which ties the axis
 * range to the number of labels.
 */
package com.zoho.shapes.view.chart.pojo;

import Show.Fields;

import com.zoho.chart.ChartAxisProtos;
import com.zoho.common.HorizontalAlignTypeProtos;
import com.zoho.shapes.TextBodyProtos;

import java.util.ArrayList;
import java.util.List;

public class AxisData {

    private ChartAxisProtos.ChartAxis.AxisDetails axisDetails;
    /**
     * major, min and minor default to 1 and max to 0 until a caller or setLabels sets them.
     */
    private float major = 1;
    private float min = 1;
    private float minor = 1;
    private float max;
    private JPoint maximumTitleWidth;
    private List<TextBodyProtos.TextBody> axisTitleBody;
    private JPoint maxTextWidth;
    private float crossAt = 0;
    private ChartAxisProtos.ChartAxis.AxisDetails.Cross.CrossType crossType;
    private List<String> labels = new ArrayList<>();
    private List<TextBodyProtos.TextBody> labelTextBodies;
    private Fields.ChartField.LabelPos labelPos = Fields.ChartField.LabelPos.NEXTTO;
    private float labelOffset = 100; // 100 equal for 12.5%
    private HorizontalAlignTypeProtos.HorizontalAlignType labelAlign = HorizontalAlignTypeProtos.HorizontalAlignType.CENTER;
    private int skipTick = 1;
    private int skipLabel = 1;
    private boolean isReverse = false;
    private boolean lableInCross = true;

    public ChartAxisProtos.ChartAxis.AxisDetails getAxisDetails() {
        return axisDetails;
    }

    public List<TextBodyProtos.TextBody> getAxisTitleBody() {
        return axisTitleBody;
    }

    public float getCrossAt() {
        return crossAt;
    }

    public ChartAxisProtos.ChartAxis.AxisDetails.Cross.CrossType getCrossType() {
        return crossType;
    }

    /**
     * The stored offset is divided by 8 on read, so a stored 40 comes back as 5. setLabelOffset
     * takes the undivided value.
     */
    public float getLabelOffset() {
        return labelOffset / 8f;
    }

    public Fields.ChartField.LabelPos getLabelPos() {
        return labelPos;
    }

    public List<TextBodyProtos.TextBody> getLabelTextBodies() {
        return labelTextBodies;
    }

    public List<String> getLabels() {
        return labels;
    }

    public float getMajor() {
        return major;
    }

    public float getMax() {
        return max;
    }

    public JPoint getMaxTextWidth() {
        return maxTextWidth;
    }

    public JPoint getMaximumTitleWidth() {
        return maximumTitleWidth;
    }

    public float getMin() {
        return min;
    }

    public float getMinor() {
        return minor;
    }

    public int getSkipLabel() {
        return skipLabel;
    }

    public int getSkipTick() {
        return skipTick;
    }

    public boolean isLableInCross() {
        return lableInCross;
    }

    public boolean isReverse() {
        return isReverse;
    }

    public void setAxisDetails(ChartAxisProtos.ChartAxis.AxisDetails axisDetails) {
        this.axisDetails = axisDetails;
    }

    public void setAxisTitleBody(List<TextBodyProtos.TextBody> axisTitleBody) {
        this.axisTitleBody = axisTitleBody;
    }

    /**
     * crossAt defaults to 0 and is stored as given, separately from crossType.
     */
    public void setCrossAt(float crossAt) {
        this.crossAt = crossAt;
    }

    public void setCrossType(ChartAxisProtos.ChartAxis.AxisDetails.Cross.CrossType crossType) {
        this.crossType = crossType;
    }

    public void setLabelAlign(HorizontalAlignTypeProtos.HorizontalAlignType labelAlign) {
        this.labelAlign = labelAlign;
    }

    public void setLabelOffset(float labelOffset) {
        this.labelOffset = labelOffset;
    }

    public void setLabelPos(Fields.ChartField.LabelPos labelPos) {
        this.labelPos = labelPos;
    }

    public void setLabelTextBodies(List<TextBodyProtos.TextBody> labelTextBodies) {
        this.labelTextBodies = labelTextBodies;
    }

    /**
     * Keeps the given list itself rather than a copy and sets max to its size, so five labels give
     * a max of 5 and an empty list gives 0. A null list fails at the size call.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
        setMax(labels.size());
    }

    public void setLableInCross(boolean lableInCross) {
        this.lableInCross = lableInCross;
    }

    public void setMajor(float major) {
        this.major = major;
    }

    /**
     * setLabels also calls this, so whichever of setMax and setLabels runs last decides max.
     */
    public void setMax(float max) {
        this.max = max;
    }

    public void setMaxTextWidth(JPoint maxTextWidth) {
        this.maxTextWidth = maxTextWidth;
    }

    public void setMaximumTitleWidth(JPoint maximumTitleWidth) {
        this.maximumTitleWidth = maximumTitleWidth;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setMinor(float minor) {
        this.minor = minor;
    }

    public void setReverse(boolean reverse) {
        isReverse = reverse;
    }

    public void setSkipLabel(int skipLabel) {
        this.skipLabel = skipLabel;
    }

    public void setSkipTick(int skipTick) {
        this.skipTick = skipTick;
    }
}
