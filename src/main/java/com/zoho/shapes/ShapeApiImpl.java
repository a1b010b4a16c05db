/*
 * Turns slide shape messages into Android views and places them in container layouts for editing,
 * read-only display, PDF export and whiteboard-style boards. The public getShapeView switches on
 * the message type and hands off to one private factory per shape kind. Each factory builds its
 * view from the shared scale, paid-user flag, network API and media player helper held by this
 * instance. The layout builders loop over the shape list in order, skip any shape whose view comes
 * back null, and add the rest. Slideshow builds also choose a text draw mode from the animations
 * and attach hyperlink touch listeners. Because scale and the paid flag are copied into each view
 * as it is built, setScale and setPaidUser only affect views created after the call.
 */
package com.zoho.shapes;

import Show.Fields;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.shapes.chart.ChartAdapterException;
import com.zoho.shapes.editor.EditableArea;
import com.zoho.shapes.editor.EditorEventListener;
import com.zoho.shapes.editor.ITalkToZoomView;
import com.zoho.shapes.editor.ReactionsPosition;
import com.zoho.shapes.editor.TextAction;
import com.zoho.shapes.editor.ViewEventType;
import com.zoho.shapes.editor.bboxView.BBoxView;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo;
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData;
import com.zoho.shapes.editor.container.SelectedGuideType;
import com.zoho.shapes.editor.container.StylusContainer;
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer;
import com.zoho.shapes.editor.renderer.CreateSlideState;
import com.zoho.shapes.editor.renderer.SlideRenderer;
import com.zoho.shapes.editor.renderer.SlideState;
import com.zoho.shapes.iapps.IAppsEventListenerImpl;
import com.zoho.shapes.iapps.IAppsZoomView;
import com.zoho.shapes.util.PictureUtil;
import com.zoho.shapes.util.PresetShapeCreator;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.BaseShapeView;
import com.zoho.shapes.view.ChartView;
import com.zoho.shapes.view.CombinedShapeView;
import com.zoho.shapes.view.ConnectorView;
import com.zoho.shapes.view.GroupShapeView;
import com.zoho.shapes.view.PictureView;
import com.zoho.shapes.view.ShapeClickEvent;
import com.zoho.shapes.view.ShapeView;
import com.zoho.shapes.view.TableView;
import com.zoho.shapes.view.chart.adapter.ChartAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

/**
 * One instance carries the scale, paid-user flag and injected helpers that the view factories
 * below pass to the views they create.
 */
public class ShapeApiImpl implements ShapeApi {
    private static final String TAG = "ShapeApiImpl";
    /**
     * Drawing scale given to every shape view constructor here except ChartView. It starts at 1.0
     * and changes only through setScale, so views built earlier keep the value they got.
     */
    private float scale = 1.0f;
    private final ShapeNetworkRequestApi shapeNetworkRequestApi;
    private final ApplicationContextHandlerApi applicationContextHandlerApi;
    private final MediaPlayerUtil mediaPlayerUtil;
    /**
     * Passed to every view constructor in this class and read back through isPaidUser.
     */
    private boolean isPaidUser = false;

    /**
     * Same as the full overload with isThumbnailPreview set to false.
     */
    @Override
    public BaseShapeView getShapeView(@NonNull Context context, final ShapeObjectProtos.ShapeObject shapeObj,
                                      NetworkRequestCallback networkRequestCallback, final SlideType slideType, ShapeClickEvent shapeClickEvent) {
        return getShapeView(context, shapeObj, networkRequestCallback, slideType, false, shapeClickEvent);
    }

    @Override
    public BaseShapeView getShapeView(@NonNull Context context, final ShapeObjectProtos.ShapeObject shapeObj,
                                  NetworkRequestCallback networkRequestCallback, final SlideType slideType, boolean isThumbnailPreview, final ShapeClickEvent shapeClickEvent) {
        // Returns null for types not listed and for graphic frames that hold neither a table nor a
        // buildable chart. The layout builders treat null as a shape to skip. Only the SHAPE
        // branch receives isThumbnailPreview. The click event reaches shape, table, chart and
        // group views, but not picture, connector or combined views.
        switch (shapeObj.getType()) {
            case SHAPE:
                try {
                    return getShapeView(context, shapeObj.getShape(), networkRequestCallback, slideType, isThumbnailPreview, shapeClickEvent);
                } catch (UnsupportedOperationException exp) {
                    // An unsupported shape falls back to a group shape view
                    return getGroupShapeView(context, shapeObj.getGroupshape(), networkRequestCallback, slideType, shapeClickEvent);
                }

            case PICTURE:
                return getPictureView(context, shapeObj.getPicture(), networkRequestCallback, slideType);

            case GRAPHICFRAME:
                // The table check comes first; any other graphic object type that is also not
                // CHART falls through to the null return.
                if (shapeObj.getGraphicframe().getObj().getType().equals(GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.TABLE)) {
                    return getTableView(context, shapeObj.getGraphicframe(), networkRequestCallback, slideType, shapeClickEvent);
                } else if (shapeObj.getGraphicframe().getObj().getType().equals(GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.CHART)) {
                    try {
                        return getChartView(context, shapeObj.getGraphicframe(), networkRequestCallback, slideType, shapeClickEvent);
                    } catch (ChartAdapterException e) {
                        // A chart whose adapter cannot be created is reported here and ends at the
                        // null return below, so one bad chart does not stop the rest of the slide
                        // from being built.
                        e.printStackTrace();
                        recordExceptionEvent(e, "");
                    }
                }

                return null;

            case CONNECTOR:
                return getConnectorView(context, shapeObj.getConnector(), slideType);

            case GROUPSHAPE:
                return getGroupShapeView(context, shapeObj.getGroupshape(), networkRequestCallback, slideType, shapeClickEvent);

            case COMBINEDOBJECT:
                return getCombineView(context, shapeObj.getCombinedobject(), networkRequestCallback, slideType);

            default:
                return null;
        }
    }

    /**
     * Builds an editable layout for the iApps host with a stub editor listener, a fresh
     * IAppsZoomView, and a slide state whose snap setting comes from the iApps listener. The
     * caller gets the zoom view, which wraps the editable area, not the area itself.
     */
    @NonNull
    @Override
    public ViewGroup getIAppsEditableLayout(@NonNull Context context, @NonNull List<ShapeObjectProtos.ShapeObject> shapeObjectsList,
                                            @Nullable NetworkRequestCallback networkRequestCallback, @NonNull IAppsEventListenerImpl iAppsEventListenerImpl, int w, int h) {
        EditorEventListener editorEventListener = getEditorEventListener();
        IAppsZoomView iAppsZoomView = new IAppsZoomView(context);
        // The same zoom view is both the ITalkToZoomView the area talks to and, after the next
        // step, the area's parent.
        ViewGroup layout = getIAppsEditableLayout(context, shapeObjectsList, editorEventListener, iAppsZoomView, networkRequestCallback, iAppsEventListenerImpl, w, h, CreateSlideState.INSTANCE.getSlideState("TEST", new HashSet<>(), iAppsEventListenerImpl.isSnapEnabled()));
        // Nesting the area inside the zoom view is what lets the returned zoom view carry the
        // whole slide.
        iAppsZoomView.addView(layout);
        return iAppsZoomView;
    }

    private ViewGroup getIAppsEditableLayout(@NonNull Context context, @NonNull List<ShapeObjectProtos.ShapeObject> shapeObjectsList, @NonNull EditorEventListener editorEventListener, @NonNull ITalkToZoomView iTalkToZoomView, @Nullable NetworkRequestCallback networkRequestCallback, @NonNull IAppsEventListenerImpl iAppsEventListenerImpl, int w, int h, SlideState slideState) {
        // Builds an EDITOR layout that is mutable, not a thumbnail, with the split panel shown and
        // the caller's network callback.
        ViewGroup layout = getEditableLayout(context, shapeObjectsList, editorEventListener, iTalkToZoomView, networkRequestCallback, SlideType.EDITOR, w, h, slideState, true, false, false);
        ((EditableArea) layout).setIAppsEventListener(iAppsEventListenerImpl);
        // Both casts rely on getEditableLayout returning an EditableArea that is also a
        // SlideRenderer, so the iApps listener can hold the area as its renderer.
        iAppsEventListenerImpl.slideRenderer = (SlideRenderer) layout;
        return layout;
    }

    /**
     * Returns a listener that ignores every editor event. The callbacks that return a value answer
     * false, and getMediaView hands back the given status layout. The iApps layout uses it because
     * its events go through the iApps listener instead.
     */
    private EditorEventListener getEditorEventListener() {
        return new EditorEventListener() {
            @Override
            public void onTextTouched() {

            }

            @Override
            public void onTextCopy(int shapeIndex, int editTextViewIndex) {

            }

            @Override
            public void onTextCut(TextAction textAction) {

            }

            @Override
            public void onTextPaste(int shapeIndex, int editTextViewIndex, String text) {

            }

            @Override
            public void onTextModified(List<TextAction> actionList) {

            }

            @Override
            public void onTableTextModified(@NonNull List<TextAction> actionList) {

            }

            @Override
            public void onUnSelectAllShapes() {

            }

            @Override
            public void onTextSelectionChanged(int shapeIndex, int editTextViewIndex) {

            }

            @Override
            public void pasteFromClipboard() {

            }

            @Override
            public void onShapeModified(HashMap<String, TransformProtos.Transform> updatedTransformMap, HashMap<String, ConnectorData> updatedConnectorDataMap, HashMap<String, Pair<Integer, Integer>> updatedPictureDataMap, HashMap<String, TransformProtos.Transform> updatedClippedPictureTransform) {

            }

            @Override
            public void onInnerShapeModified(TransformProtos.Transform transform, HashMap<String, ConnectorData> updatedConnectorMap) {

            }

            @Override
            public void cropFakeUpdatePictureTransform(String id, float x, float y, float w, float h, boolean isFlippedHoriontal, boolean isFlippedVertical) {

            }

            @Override
            public void onGuideMove(Float value, Float value1, SelectedGuideType guideType) {

            }

            @Override
            public void fakeUpdatePictureForCustomCrop(String shapeId, String innerId, Float oprtrnAmnt, Float sideDistance, Float imageOriginalWidth, Float imageOriginalHeight, Boolean hFlipped, Boolean vFlipped) {

            }

            @Override
            public void onCropCompleted() {

            }

            @Override
            public void addComment() {

            }

            @Override
            public void onZoomStateChanged(boolean isZoomedOut) {

            }

            @Override
            public void onConnectorModifierUpdated(String inner, ArrayList<Float> values) {

            }

            @Override
            public void handleIndent(boolean isIncrease) {

            }

            @Override
            public boolean onItemSelected(@NonNull MenuItem item) {
                return false;
            }

            @Override
            public void goToParent() {

            }

            @Override
            public void textFormat() {

            }

            @Override
            public void onConnectorModified(String connectorId, TransformProtos.Transform transform, String connectorTransformType, ArrayList<Float> adjustments, ConnectedConnectorInfo startConnectedInfo, ConnectedConnectorInfo endConnectedInfo) {

            }

            @Override
            public void onShapeModifiersBeingResized(String shapeId, ArrayList<Float> adjustments) {

            }

            @Override
            public boolean isPopUpVisible() {
                return false;
            }

            @Override
            public void onReactionClicked(ReactionsPosition reactionPosition) {

            }

            @Override
            public void onReactionLongClick(ReactionsPosition reactionPosition) {

            }

            @Override
            public void onUpdateCropData(@NonNull com.zoho.shapes.editor.renderer.PictureViewType.CropData cropData) {

            }

            @Override
            public View getMediaView(String id, String type, BaseShapeView shapeView, ViewGroup statusLayout) {
                // The read-only renderer has no host media views: the shape keeps its status layout.
                return statusLayout;
            }

            @Override
            public void applyAutoFitData(HashMap<String, Float> heightScale, HashMap<String, ShapeObjectProtos.ShapeObject> shapeObject, HashMap<String, Pair<Float, Float>> offSet) {

            }

            @Override
            public void onCustomCropDrawn(com.zoho.shapes.editor.renderer.PictureViewType.CustomDrawnData customCropDrawnData) {

            }

            @Override
            public void onShapeModifiersUpdated(String inner, ArrayList<Float> value, HashMap<String, ConnectorData> connData) {

            }

            @Override
            public void onKeyboardStateChanged(int availableHeight) {

            }

            @Override
            public void onEventTriggered(@NonNull ViewEventType viewEventType) {

            }

            @Override
            public void onStylusInsert(@NonNull StylusContainer.StylusInfo stylusInfo) {

            }

            @Override
            public void audioEvents(boolean isPlaying, @NonNull String shapeId, Long position) {

            }

            @Override
            public boolean canShowGoToParent(String reactionPosition) {
                return false;
            }

            @Override
            public void changeFocusCursorToShape() {
            }

            @Override
            public void fakeUpdateConnector(String connectorId, float x, float y, float w, float h, boolean isFlippedHorizontal, boolean isFlippedVertical, float rotation, String connectorTransformType, ArrayList<Float> adjustments) {

            }

            @Override
            public void onScribbled(@NonNull ScribbleContainer.ScribbledInfo scribbledInfo) {

            }

            @Override
            public void onCommentIconClicked(String id, String commentId) {

            }
        };
    }

    /**
     * Stores the injected helpers and calls PresetShapeCreator.populateData with the context on
     * each construction, before any factory method on the new instance can run.
     */
    public ShapeApiImpl(Context context, ShapeNetworkRequestApi networkRequestApi, MediaPlayerUtil mediaPlayerUtil,
                        ApplicationContextHandlerApi applicationContextHandlerApi) {
        this.shapeNetworkRequestApi = networkRequestApi;
        this.applicationContextHandlerApi = applicationContextHandlerApi;
        this.mediaPlayerUtil = mediaPlayerUtil;
        PresetShapeCreator.populateData(context);
    }

    ///////////////////////////// Start - Single Shape views ////////////////////////////////////

    private boolean doesAnimTypeRequireCustomDraw( ShapeProtos.Shape shapeObj){
        // Returns true at the first shape-level animation that needs custom drawing: an entry or
        // exit of type DRAW, or an emphasis accepted by isEmphasisTypeRequireCustomDraw. For
        // example, an ENTRY that is not DRAW followed by an EMPHASIS of type PULSE gives true on
        // the second item. A shape with no animation data gives false.
        if (shapeObj.getProps().getAnimDataCount() > 0) {
            List<AnimationDataProtos.AnimationData> animDataList = shapeObj.getProps().getAnimDataList();
            for (int j = 0; j < animDataList.size(); j++) {
                AnimationDataProtos.AnimationData animationData = animDataList.get(j);
                AnimationDataProtos.AnimationData.AnimationVariant type = animationData.getVariant();
                switch (type) {
                    case ENTRY:
                        if (animationData.getEntry().getType() == Fields.AnimationField.TransitionType.DRAW)
                            return true;
                        break;
                    case EXIT:
                        if (animationData.getExit().getType() == Fields.AnimationField.TransitionType.DRAW)
                            return true;
                        break;
                    case EMPHASIS:
                        if (isEmphasisTypeRequireCustomDraw(animationData.getEmphasis().getType()))
                            return true;
                        break;
                    // Any variant other than ENTRY, EXIT or EMPHASIS is skipped, and the scan
                    // goes on to the animations later in the list.
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Shape-level animations are checked first. Otherwise each paragraph with animation data is
     * scanned, and the first animation item that needs it decides CUSTOM_DRAW.
     */
    private ShapeView.TextDraw getTextDrawMode(ShapeProtos.Shape shapeObj){
        if(doesAnimTypeRequireCustomDraw(shapeObj)){
            return ShapeView.TextDraw.CUSTOM_DRAW;
        }else {
            List<ParagraphProtos.Paragraph> paraList;
            if (!shapeObj.getTextBody().getParasList().isEmpty()) {
                paraList = shapeObj.getTextBody().getParasList();
                for (ParagraphProtos.Paragraph paragraph : paraList) {
                    if (paragraph.hasAnimData() || !paragraph.getAnimationDatasList().isEmpty()) {
                        List<AnimationDataProtos.AnimationData> animationDatas = paragraph.getAnimationDatasList();
                        for (AnimationDataProtos.AnimationData animationData : animationDatas) {
                            // An animation item with no parent id forces CUSTOM_DRAW at once. One
                            // with a parent id is matched against the shape's animation list by
                            // data id.
                            if (animationData.hasParentId()) {
                                String parentId = animationData.getParentId();
                                List<AnimationProtos.Animation> animations = shapeObj.getProps().getAnimList();
                                for (AnimationProtos.Animation animation : animations) {
                                    // A parent id that matches no animation leaves the scan going,
                                    // so an orphaned reference on its own never switches the mode.
                                    if (animation.getData().getId().equals(parentId)) {
                                        // Custom drawing is needed when the parent animation does
                                        // not animate the shape as a whole, or when it animates
                                        // text in units other than the whole BOX. Example:
                                        // animShape true with text type BOX stays normal;
                                        // animShape false is custom whatever the text type is.
                                        if (!animation.getShapeAnim().getAnimShape() || (animation.getShapeAnim().hasText() && animation.getShapeAnim().getText().getType() != AnimationProtos.Animation.ShapeAnimation.TextAnimation.TextAnimationType.BOX)) {
                                            return ShapeView.TextDraw.CUSTOM_DRAW;
                                        }
                                    }
                                }
                            } else return ShapeView.TextDraw.CUSTOM_DRAW;
                        }
                    }
                }
            }
        }
        // Reached when nothing matched, including shapes with no paragraphs.
        return ShapeView.TextDraw.NORMAL_DRAW;
    }

    /**
     * All the Emphasis animation types need to be put here if they require custom draw in slidestyle slidesShowPage
     *
     * @param type of emphasis
     * @return boolean whether custom draw is required for this type of animation
     */
    private boolean isEmphasisTypeRequireCustomDraw(StyleAnimationProtos.StyleAnimation.StyleAnimationType type) {
        switch (type) {
            case CONTRAST_COLOR:
            case COMPLEMENTARY_COLOR:
            case OBJECT_COLOR:
            case STRIKE:
            case BOLD_FLASH:
            case TRANSPARENCY:
            case DARKEN:
            case LIGHTEN:
            case COLORPULSE:
            case DESATURATE:
            case FILL_COLOR:
            case STROKE_COLOR:
            case PULSE:
            case BOLD_REVEAL:
            case BRUSH:
            case FONT_COLOR:
            case UNDERLINE:
            case GROW_WITH_COLOR:
                // Any emphasis type not listed above draws normally.
                return true;
            default:
                return false;
        }
    }

    /**
     * The animation-based text mode is worked out only for SLIDESHOW. Every other slide type,
     * including WEAR_SLIDESHOW and REMOTESLIDESHOW, draws text normally. The boxed Boolean
     * receives the primitive flag from the public overload through autoboxing.
     */
    private ShapeView getShapeView(@NonNull Context context, ShapeProtos.Shape shape, NetworkRequestCallback networkRequestCallback, SlideType slideType, Boolean isThumbnailPreview, ShapeClickEvent shapeClickEvent) {
        ShapeView shapeView;
        ShapeView.TextDraw textDraw = ShapeView.TextDraw.NORMAL_DRAW;
        if (slideType == SlideType.SLIDESHOW) {
            textDraw = getTextDrawMode(shape);
        }
        shapeView = new ShapeView(context, shape, shapeNetworkRequestApi, scale, networkRequestCallback, applicationContextHandlerApi, slideType, textDraw, isThumbnailPreview, shapeClickEvent, mediaPlayerUtil, isPaidUser);
        return shapeView;
    }

    private ChartView getChartView(@NonNull Context context, GraphicFrameProtos.GraphicFrame graphicFrame, NetworkRequestCallback networkRequestCallback, SlideType slideType, ShapeClickEvent shapeClickEvent) throws ChartAdapterException {
        // ChartView gets this instance but no scale. The adapter comes from the graphic frame, and
        // a ChartAdapterException from the factory goes back to getShapeView, which returns null
        // for that shape.
        ChartView chartView = new ChartView(context, ShapeApiImpl.this, graphicFrame, shapeNetworkRequestApi, networkRequestCallback, slideType, shapeClickEvent, mediaPlayerUtil, isPaidUser);
        chartView.setAdapter(ChartAdapterFactory.createChartAdapter(graphicFrame));
        return chartView;
    }

    private void recordExceptionEvent(Throwable th, String message) {
    }

    private TableView getTableView(@NonNull Context context, GraphicFrameProtos.GraphicFrame graphicFrame, NetworkRequestCallback networkRequestCallback, SlideType slideType, ShapeClickEvent shapeClickEvent) {
        // Table and group views receive this instance as well as the shared settings.
        return new TableView(context, ShapeApiImpl.this, graphicFrame, shapeNetworkRequestApi, scale, networkRequestCallback, slideType, shapeClickEvent, mediaPlayerUtil, isPaidUser);
    }

    private PictureView getPictureView(@NonNull Context context, PictureProtos.Picture picture, NetworkRequestCallback networkRequestCallback, SlideType slideType) {
        // Picture views get the application context handler as well as the shared settings, but no
        // click event.
        return new PictureView(context, picture, shapeNetworkRequestApi, applicationContextHandlerApi, scale, networkRequestCallback, slideType, mediaPlayerUtil, isPaidUser);
    }
    private GroupShapeView getGroupShapeView(@NonNull Context context, ShapeObjectProtos.ShapeObject.GroupShape groupshape, NetworkRequestCallback networkRequestCallback, SlideType slideType, ShapeClickEvent shapeClickEvent) {
        // Group shape views also receive this instance, along with the click event.
        return new GroupShapeView(context, groupshape, ShapeApiImpl.this, shapeNetworkRequestApi, scale, networkRequestCallback, slideType, shapeClickEvent, mediaPlayerUtil, isPaidUser);
    }

    private ConnectorView getConnectorView(@NonNull Context context, ConnectorProtos.Connector connector, SlideType slideType) {
        // Connector views are built without a network callback or click event. The whiteboard
        // layouts reuse this factory through the connector lambda.
        return new ConnectorView(context, connector, shapeNetworkRequestApi, scale, slideType, mediaPlayerUtil, isPaidUser);
    }

    private CombinedShapeView getCombineView(@NonNull Context context, ShapeObjectProtos.ShapeObject.CombinedObject combineObject, NetworkRequestCallback networkRequestCallback, SlideType slideType) {
        // Combined objects receive this instance but no click event.
        return new CombinedShapeView(context, combineObject, ShapeApiImpl.this, shapeNetworkRequestApi, scale, networkRequestCallback, slideType, mediaPlayerUtil, isPaidUser);
    }

    ///////////////////////////// End - Single Shape views ////////////////////////////////////

    private void setTouchListenerForChildView(GroupShapeView groupShapeView, final ShapeClickEvent shapeClickEvent) {
        int childCount;
        View childAt;
        // A null group adds nothing. Otherwise each child of the capsule view gets its own
        // hyperlink touch listener, and nested groups are walked recursively, so listeners land on
        // the leaf shapes and never on the group containers. Every child that is not a group must
        // be a BaseShapeView or the cast fails.
        if (groupShapeView != null) {
            childCount = groupShapeView.getCapsuleView().getChildCount();
            ViewGroup grpShapeContainer = groupShapeView.getCapsuleView();
            for (int index = 0; index < childCount; index++) {
                childAt = grpShapeContainer.getChildAt(index);
                if (childAt instanceof GroupShapeView) {
                    setTouchListenerForChildView((GroupShapeView) childAt, shapeClickEvent);
                } else {
                    childAt.setOnTouchListener(new SlideShowHyperlinkTouchListener(shapeClickEvent, (BaseShapeView) childAt));
                }
            }
        }
    }

    /**
     * Within this class, SLIDESHOW turns on animation-based text drawing and touch listeners, and
     * PDFSLIDE with an IMAGEVIEW picture type swaps views for bitmaps. EDITOR is forced for iApps
     * layouts and connectors. The other values are only passed through to the views.
     */
    public enum SlideType {
        SLIDESHOW,
        THUMBNAIL,
        EDITOR,
        PDFSLIDE,
        WEAR_SLIDESHOW,
        REMOTESLIDESHOW
    }

    @NonNull
    @Override
    public ViewGroup getEditableLayout(@NonNull Context context, @NonNull List<ShapeObjectProtos.ShapeObject> shapeObjectsList,
                                       @NonNull EditorEventListener editorEventListener, @NonNull ITalkToZoomView talkToZoomView, NetworkRequestCallback networkRequestCallback, @NonNull SlideType slideType, int w, int h, @NonNull SlideState slideState, boolean isMutable, boolean isThumbnailPreview, boolean hideSplitPanel) {
        // Views join the editor container in list order, so later shapes are drawn over earlier
        // ones. No click event is passed, so views built here have none.
        ViewGroup editableArea = new EditableArea(context, editorEventListener, talkToZoomView, slideState, isThumbnailPreview, isMutable, BBoxView.ProductName.SHOW, hideSplitPanel);

        for (ShapeObjectProtos.ShapeObject shapeObject : shapeObjectsList) {
            BaseShapeView shapeView = getShapeView(context, shapeObject, networkRequestCallback, slideType, isThumbnailPreview, null);
            if (shapeView != null) {
                ((EditableArea) editableArea).getEditorContainer().addView(shapeView);
            } else {
                // A shape with no view is reported with its type name and left out; the remaining
                // shapes are still added.
                recordExceptionEvent(new NullPointerException(), shapeObject.getType().toString() + " view is null");
            }
        }
        ((EditableArea) editableArea).setDimensions(w, h);

        return editableArea;
    }

    @Override
    public EtchedArea getEtchedLayout(@NonNull Context context, List<ShapeObjectProtos.ShapeObject> shapeObjectsList,
                                      NetworkRequestCallback requestCallback, SlideType slideType, ShapeClickEvent shapeClickEvent, PictureViewType viewType) {
        // For each shape, the view is built, then slideshow touch listeners are attached, then in
        // PDF image mode a bitmap may replace the view.
        EtchedArea etchedArea = new EtchedArea(context);

        for (ShapeObjectProtos.ShapeObject shapeObject : shapeObjectsList) {
            BaseShapeView shapeView = getShapeView(context, shapeObject, requestCallback, slideType, shapeClickEvent);
            if (shapeView != null) {
                // Touch listeners are attached only when the slide is a slideshow and a click
                // event is given. Groups pass the listener down to their leaf shapes instead.
                if (slideType == SlideType.SLIDESHOW && shapeClickEvent != null) {
                    if (shapeView instanceof GroupShapeView) {
                        setTouchListenerForChildView((GroupShapeView) shapeView, shapeClickEvent);
                    } else {
                        shapeView.setOnTouchListener(new SlideShowHyperlinkTouchListener(shapeClickEvent, shapeView));
                    }
                }
                if (slideType == SlideType.PDFSLIDE && viewType == PictureViewType.IMAGEVIEW) {
                    TransformProtos.Transform transform = ShapeObjectUtil.getTransformProperty(shapeObject);
                    // In PDF image mode, a shape whose transform has empty dimensions is dropped
                    // entirely. A non-empty one is shown as a bitmap if one can be made, and
                    // otherwise falls back to the live view added below.
                    if (!ShapeObjectUtil.isDimensionEmpty(transform)) {
                        ImageView imageView = PictureUtil.INSTANCE.addBitmapToPdfContainer(shapeObject, shapeView, context);
                        if (imageView != null) {
                            etchedArea.addView(imageView);
                            // Skips adding the live view, since its bitmap stands in for it.
                            continue;
                        }
                    } else {
                        continue;
                    }
                }
                etchedArea.addView(shapeView);
            } else {
                recordExceptionEvent(new NullPointerException(), shapeObject.getType().toString() + " view is null");
            }
        }
        return etchedArea;
    }

    @Override
    public ViewGroup getImmutableLayout(@NonNull Context context, List<ShapeObjectProtos.ShapeObject> shapeObjectsList,
                                        NetworkRequestCallback requestCallback, SlideType slideType, ShapeClickEvent shapeClickEvent, PictureViewType viewType) {
        // Turning off child clipping lets shape views draw past their own bounds inside the frame.
        ViewGroup immutableArea = new FrameLayout(context);
        immutableArea.setClipChildren(false);

        for (ShapeObjectProtos.ShapeObject shapeObject : shapeObjectsList) {
            // Unlike the etched layout, views here are built without the click event. It is used
            // only for the touch listeners attached just below.
            BaseShapeView shapeView = getShapeView(context, shapeObject, requestCallback, slideType, null);
            if (shapeView != null) {
                if (slideType == SlideType.SLIDESHOW && shapeClickEvent != null) {
                    if (shapeView instanceof GroupShapeView) {
                        setTouchListenerForChildView((GroupShapeView) shapeView, shapeClickEvent);
                    } else {
                        shapeView.setOnTouchListener(new SlideShowHyperlinkTouchListener(shapeClickEvent, shapeView));
                    }
                }
                // No dimension check happens here, so every shape is offered for bitmap
                // conversion. When no bitmap results, the live view is added instead.
                if (slideType == SlideType.PDFSLIDE && viewType == PictureViewType.IMAGEVIEW) {
                    ImageView imageView = PictureUtil.INSTANCE.addBitmapToPdfContainer(shapeObject, shapeView, context);
                    if (imageView != null) {
                        immutableArea.addView(imageView);
                        continue;
                    }
                }
                immutableArea.addView(shapeView);
            } else {
                recordExceptionEvent(new NullPointerException(), shapeObject.getType().toString() + " view is null");
            }
        }

        return immutableArea;
    }

    @Override
    public ViewGroup getInfiniteEditableLayout(@NonNull Context context, @NonNull EditorEventListener editorEventListener, @NonNull ITalkToZoomView talkToZoomView, @NonNull SlideState slideState, boolean isMutable, int w, int h) {
        // Creates an empty board area with the REMOTE_BOARD product, no thumbnail mode and the
        // split panel shown. It is sized through layout params of w by h rather than
        // setDimensions.
        EditableArea editableArea = new EditableArea(context, editorEventListener, talkToZoomView, slideState, false, isMutable, BBoxView.ProductName.REMOTE_BOARD, false);
        // Lets the area build connector views later through this instance's factory, always with
        // the EDITOR slide type and the captured context.
        editableArea.setGetConnectorView(connector -> getConnectorView(context, connector, SlideType.EDITOR));
        ViewGroup.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(w, h);
        editableArea.setLayoutParams(viewGroupParams);
        return editableArea;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    @NonNull
    public ViewGroup getWBEditableLayout(@NonNull Context context, @NonNull List<ShapeObjectProtos.ShapeObject> shapeObjectsList, @NonNull EditorEventListener editorEventListener, @NonNull ITalkToZoomView talkToZoomView, NetworkRequestCallback networkRequestCallback, @NonNull SlideType slideType, int w, int h, @NonNull SlideState slideState, boolean isMutable) {
        // Works like getEditableLayout but for the REMOTE_BOARD product: it has a connector
        // factory, never uses thumbnail mode, keeps the split panel and passes no click event to
        // the views.
        EditableArea editableArea = new EditableArea(context, editorEventListener, talkToZoomView, slideState, false, isMutable, BBoxView.ProductName.REMOTE_BOARD, false);
        editableArea.setGetConnectorView(connector -> getConnectorView(context, connector, SlideType.EDITOR));

        for (ShapeObjectProtos.ShapeObject shapeObject : shapeObjectsList) {
            BaseShapeView shapeView = getShapeView(context, shapeObject, networkRequestCallback, slideType, null);
            if (shapeView != null) {
                editableArea.getEditorContainer().addView(shapeView);
            } else {
                recordExceptionEvent(new NullPointerException(), shapeObject.getType().toString() + " view is null");
            }
        }
        editableArea.setDimensions(w, h);
        return editableArea;
    }

    @Override
    public boolean isPaidUser() {
        return isPaidUser;
    }

    @Override
    public void setPaidUser(boolean paidUser) {
        // Applies only to views built after this call; existing views keep the flag they were
        // given.
        isPaidUser = paidUser;
    }

    @Override
    public void setScale(float scale) {
        // Applies only to views built after this call; existing views keep the scale they were
        // given.
        this.scale = scale;
    }
}
