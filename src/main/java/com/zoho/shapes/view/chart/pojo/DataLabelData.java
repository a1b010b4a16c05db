package com.zoho.shapes.view.chart.pojo;

import Show.Fields.ChartField.DataLabelPosition;

import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.TextBodyProtos.TextBody;

/**
 * What a data label of one point shows: its text, where it sits against the point and the props
 * of its box.
 */
public class DataLabelData {
    private final TextBody textBody;
    private final DataLabelPosition dataLabelPosition;
    private final Properties props;

    public DataLabelData(TextBody textBody, DataLabelPosition dataLabelPosition, Properties props) {
        this.textBody = textBody;
        this.dataLabelPosition = dataLabelPosition;
        this.props = props;
    }

    public TextBody getTextBody() {
        return textBody;
    }

    public DataLabelPosition getDataLabelPosition() {
        return dataLabelPosition;
    }

    public Properties getProps() {
        return props;
    }
}
