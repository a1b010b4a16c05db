/*
 * Mutable record of one text edit: an index range, a string value, a collaboration operation type
 * and the id of the target shape. It can also hold a table cell id, an auto-fit type and a merged
 * shape object. The first constructor takes the shape id directly, while the second derives it
 * from the merged shape object through ShapeObjectUtil. Setters can change the range, value, type
 * and ids after creation; the auto-fit type and merged object cannot be changed.
 */
package com.zoho.shapes.editor;

import com.zoho.collaboration.CollaborationProtos;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.util.ShapeObjectUtil;

public class TextAction {
    private int startIndex;
    private int endIndex;
    private String value;

    private CollaborationProtos.DocumentContentOperation.Component.OperationType opType;
    private String shapeID;
    private String childShapeID = null;   //cellId of table when triggered by an table;
    private AutoFitProtos.AutoFit.AutoFitType autoFitType;
    private ShapeObjectProtos.ShapeObject mergedShapeObject;

    /**
     * Leaves autoFitType and mergedShapeObject null.
     */
    public TextAction(int si, int ei, String value, CollaborationProtos.DocumentContentOperation.Component.OperationType opType,
                      String shapeID) {
        this.startIndex = si;
        this.endIndex = ei;
        this.value = value;
        this.opType = opType;
        this.shapeID = shapeID;
    }

    /**
     * The shape id is read from mergedShapeObject rather than passed in.
     */
    public TextAction(int si, int ei, String value, CollaborationProtos.DocumentContentOperation.Component.OperationType opType,
                      AutoFitProtos.AutoFit.AutoFitType autoFitType, ShapeObjectProtos.ShapeObject mergedShapeObject) {
        this.startIndex = si;
        this.endIndex = ei;
        this.value = value;
        this.opType = opType;
        this.autoFitType = autoFitType;
        this.mergedShapeObject = mergedShapeObject;
        shapeID = ShapeObjectUtil.getShapeId(mergedShapeObject);
    }

    public AutoFitProtos.AutoFit.AutoFitType getAutoFitType(){
        return autoFitType;
    }

    public String getChildShapeID() {
        return childShapeID;
    }

    public int getEi() {
        return endIndex;
    }

    public ShapeObjectProtos.ShapeObject getMergedShapeObject() {
        return mergedShapeObject;
    }

    public CollaborationProtos.DocumentContentOperation.Component.OperationType getOpType() {
        return opType;
    }

    public String getShapeID() {
        return shapeID;
    }

    public int getSi() {
        return startIndex;
    }

    public String getValue() {
        return value;
    }

    public void setChildShapeID(String childShapeID) {
        this.childShapeID = childShapeID;
    }

    public void setEi(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setOpType(CollaborationProtos.DocumentContentOperation.Component.OperationType opType) {
        this.opType = opType;
    }

    public void setShapeID(String shapeID) {
        this.shapeID = shapeID;
    }

    public void setSi(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // opType must be non-null here because toString() is called on it; the other fields print
        // as "null" when unset.
        return "Start index : " + startIndex + "\nEnd index : " + endIndex + "\nValue : "
                + value + "\nType : " + opType.toString() + "\nShape ID : " + shapeID;
    }


}
