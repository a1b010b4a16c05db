/*
 * Mutable record of whether a view's parent is a group shape and the parent's x and y translation.
 * The no-argument constructor leaves false and zero offsets; the copy constructor copies all three
 * fields so the copy can change without touching the source.
 */
package com.zoho.shapes.view;

public class GroupShapeParentDetails {

    public boolean isParentGroupShape = false;
    public float translationX = 0;
    public float translationY = 0;

    public GroupShapeParentDetails(boolean isParentGroupShape, float translationX, float translationY) {
        this.isParentGroupShape = isParentGroupShape;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    public GroupShapeParentDetails() {
    }

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public GroupShapeParentDetails(GroupShapeParentDetails groupShapeParentDetails) {
        this.isParentGroupShape = groupShapeParentDetails.isParentGroupShape;
        this.translationX = groupShapeParentDetails.translationX;
        this.translationY = groupShapeParentDetails.translationY;
    }
}
