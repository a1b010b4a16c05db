/*
 * Declares the callbacks a host implements to hear about editor activity: text selection and
 * edits, shape transforms and modifier changes, connector updates, picture cropping, comments,
 * reactions, scribble and stylus input, zoom, keyboard and audio state. Most methods only report
 * an event and return nothing. A few ask the host something back: a media view, whether a parent
 * link or a pop-up should show, and whether a menu item was handled. Many changes arrive as maps
 * keyed by strings, so one call can carry updates for several items at once.
 */
package com.zoho.shapes.editor;

import android.view.MenuItem;

import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData;
import com.zoho.shapes.editor.container.SelectedGuideType;
import com.zoho.shapes.editor.container.StylusContainer;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.editor.renderer.PictureViewType;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EditorEventListener {
    void textFormat();
    /**
     * The host's view for a shape's media (media id and type), shown in the shape view; the status
     * layout is the shape's loading/error layout the host may use.
     */
    android.view.View getMediaView(String id, String type, com.zoho.shapes.view.BaseShapeView shapeView, android.view.ViewGroup statusLayout);
    void pasteFromClipboard();
    /**
     * Carries connector data along with the final modifiers, while the resize callback below
     * passes only the modifiers.
     */
    void onShapeModifiersUpdated(String shapeId, ArrayList<Float> modifiers, HashMap<String, ConnectorData> connectorDataMap);
    void onShapeModifiersBeingResized(String shapeId, ArrayList<Float> modifiers);
    void onTextSelectionChanged(int start, int end);
    void onTextTouched();
    void onTextPaste(int start, int end, String text);
    void onTextCopy(int start, int end);
    /**
     * Reports transforms, connector data, index pairs and child transforms in four separate maps
     * within a single call.
     */
    void onShapeModified(HashMap<String, TransformProtos.Transform> transformMap, HashMap<String, ConnectorData> connectorDataMap, HashMap<String, Pair<Integer, Integer>> indexMap, HashMap<String, TransformProtos.Transform> childTransformMap);
    void onInnerShapeModified(TransformProtos.Transform transform, HashMap<String, ConnectorData> connectorDataMap);
    void onUnSelectAllShapes();
    void addComment();
    boolean canShowGoToParent(String parentShapeId);
    void goToParent();
    void onCommentIconClicked(String commentId, String shapeId);
    void changeFocusCursorToShape();
    void onScribbled(@NotNull ScribbleContainer.ScribbledInfo info);
    void onStylusInsert(@NotNull StylusContainer.StylusInfo stylusInfo);
    void onReactionClicked(ReactionsPosition reactionsPosition);
    void onReactionLongClick(ReactionsPosition reactionsPosition);
    boolean onItemSelected(@NotNull MenuItem menuItem);
    void onTableTextModified(@NotNull List<TextAction> textActions);
    void onConnectorModified(String shapeId, TransformProtos.Transform transform, String connectorId, ArrayList<Float> points, ConnectedConnectorInfo startConnectedConnectorInfo, ConnectedConnectorInfo endConnectedConnectorInfo);
    void onZoomStateChanged(boolean isZoomed);
    void onTextCut(TextAction textAction);
    void onEventTriggered(@NotNull ViewEventType evtType);
    /**
     * Passes a whole transform as loose values, namely scale, position, flips and angle, together
     * with the connector's point list.
     */
    void fakeUpdateConnector(String shapeId, float scaleX, float scaleY, float x, float y, boolean flipH, boolean flipV, float angle, String connectorId, ArrayList<Float> points);
    void onConnectorModifierUpdated(String connectorId, ArrayList<Float> points);
    void onUpdateCropData(PictureViewType.CropData cropData);
    void onCustomCropDrawn(PictureViewType.CustomDrawnData drawnData);
    void onGuideMove(Float x, Float y, SelectedGuideType type);
    void onKeyboardStateChanged(int key);
    boolean isPopUpVisible();
    /**
     * All parameters except the id are boxed types, so each of them can carry null.
     */
    void fakeUpdatePictureForCustomCrop(String shapeId, String visibility, Float cropRect, Float x, Float y, Float rotation, Boolean flipH, Boolean lock);
    void cropFakeUpdatePictureTransform(String shapeId, float scaleX, float scaleY, float x, float y, boolean flipH, boolean flipV);
    void onCropCompleted();
    /**
     * The flag gives the direction: true increases the indent and false decreases it.
     */
    void handleIndent(boolean isIncrease);
    void onTextModified(List<TextAction> textActions);
    /**
     * The three maps hold the auto-fit values, the shape objects and the value pairs, each keyed
     * by string.
     */
    void applyAutoFitData(HashMap<String, Float> autoFitValues, HashMap<String, ShapeObjectProtos.ShapeObject> shapeObjects, HashMap<String, Pair<Float, Float>> autoFitPairs);
    /**
     * The audio id is marked not-null, while the boxed position may be null.
     */
    void audioEvents(boolean isPlaying, @NotNull String audioUID, Long currentPos);
}
