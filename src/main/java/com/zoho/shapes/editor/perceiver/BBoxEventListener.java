package com.zoho.shapes.editor.perceiver;

import android.graphics.PointF;

import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.editor.ViewEventType;
import com.zoho.shapes.editor.bboxView.BBoxView;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo;
import com.zoho.shapes.editor.container.SelectedGuideType;
import com.zoho.shapes.util.Constants;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * Interface for handling events and interactions related to the BBox (Bounding Box) in the editor.
 * This interface defines the contract for responding to various user actions such as touch, resize,
 * rotation, and movement of the bbox (a representation of a shape or element in the editor).
 * The listener is notified when these events occur and can take appropriate actions such as updating the UI,
 * processing data, or modifying elements in the document.
 */
public interface BBoxEventListener {

    /**
     * Called when a bounding box (bbox) is pressed down on.
     *
     * @param uniqueId The unique identifier of the shape or object.
     * @param mode     The touch mode state (e.g., selection, scaling) at the time of interaction.
     * @param angle    The rotation angle of the object at the moment of interaction.
     */
    boolean onBBoxDown(String uniqueId, BBoxView.BBoxTouchMode mode, float angle);

    /**
     * Called during the resizing of a bounding box.
     *
     * @param uniqueId            The unique identifier of the shape or object.
     * @param currentTouchMachine The current state of the touch machine for resizing.
     * @param diffX               The change in the x-axis during resizing.
     * @param diffY               The change in the y-axis during resizing.
     * @param angle               The rotation angle of the object at the moment of resizing.
     */
    void onBBoxResize(String uniqueId, BBoxView.BBoxTouchMode currentTouchMachine,
                      float diffX, float diffY, float angle);

    /**
     * Called when the modifiers of a bbox are being resized.
     *
     * @param uniqueId      The unique identifier of the shape or object.
     * @param modifierNames The values of the modifiers being resized.
     */
    void onBBoxModifiersBeingResized(String uniqueId, ArrayList<Float> modifierNames);

    /**
     * Called when the event ends for the resizing of a bbox modifier.
     *
     * @param uniqueId      The unique identifier of the shape or object.
     * @param modifierNames The values of the modifiers that were resized.
     */
    void onBBoxModifiersResizeEventEnded(String uniqueId, ArrayList<Float> modifierNames);

    /**
     * Called when a bbox modifier value changes.
     *
     * @param uniqueId      The unique identifier of the shape or object.
     * @param modifierNames The values of the modifiers that changed.
     */
    void onModifiersChange(String uniqueId, ArrayList<Float> modifierNames);

    /**
     * Called when connectors for a bounding box are being modified.
     *
     * @param uniqueId       The unique identifier of the shape or object.
     * @param transform      The transform applied to the connectors.
     * @param connectorNames The connector values being modified.
     */
    void onBBoxConnectorModified(String uniqueId, TransformProtos.Transform transform,
                                 ArrayList<Float> connectorNames);

    /**
     * Called when a bounding box is rotated.
     *
     * @param uniqueID  The unique identifier of the shape or object.
     * @param angle     The rotation angle of the object.
     * @param transform The point passed with the rotation.
     */
    void onBboxRotate(String uniqueID, float angle, PointF transform);

    /**
     * Receives the down point and the latest move point of a flow-chart connector gesture. It
     * returns nothing to the caller.
     */
    void onFlowChartConnectorEventEnded(float downX, float downY, float moveX, float moveY);

    /**
     * Takes the same down and move coordinates as the ended event, plus a ConnectedConnectorInfo
     * for the connector being inserted.
     */
    void onInsertFlowChartConnector(float downX, float downY, float moveX, float moveY, ConnectedConnectorInfo connectedConnectorInfo);

    /**
     * insideGroupEdit tells the listener whether the tap happened during group editing.
     */
    void onBBoxSingleTapConfirmed(String shapeUid, boolean insideGroupEdit);

    /**
     * Unlike insertion, only the move point is passed, with no down point.
     */
    void onResizeFlowChartConnector(float moveX, float moveY, ConnectedConnectorInfo connectedConnectorInfo);

    /**
     * Called when the bounding box of an object is double-tapped.
     *
     * @param x       The x-coordinate of the touch point.
     * @param y       The y-coordinate of the touch point.
     * @param shapeId The unique identifier of the shape or object that was double-tapped.
     */
    void onBBoxDoubleTap(float x, float y, String shapeId);

    /**
     * Receives the box as a Transform, the same type passed with connector modifications.
     */
    void onBboxEventEnded(String uid, TransformProtos.Transform boundingBox);

    /**
     * mini and maxi are boxed Floats and may be null, so implementations should check them before
     * unboxing.
     */
    void onGuideMove(Float mini, Float maxi, SelectedGuideType selectedGuideType);

    /**
     * viewEventType is marked non-null, unlike the other parameters of this interface.
     */
    void onTableMove(@NonNull ViewEventType viewEventType);

    /**
     * Receives only the shape id, with no touch coordinates.
     */
    void onBBoxLongPress(String shapeUid);

    /**
     * The state arrives as a plain String, not an enum, so implementations must match its text.
     */
    void onTableStateChange(String state);

    /**
     * Called when table rows or columns are resized.
     */
    void onTableRowColumnResize(float coordinateX, int row, Constants.TableEditActions action, int[] listOfCellIndex);

    /**
     * Called when a table edit action is triggered.
     */
    void onTableEditActions(int columnIndex, Constants.TableEditActions action);

    /**
     * Called with the list of selected cells.
     */
    void onCellList(String state, List<String> cellSet);
}
