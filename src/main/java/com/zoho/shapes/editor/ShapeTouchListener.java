/*
 * Turns raw touches on a shape view into editor events sent to a ShapeEventListener, covering
 * taps, double taps, long press, drag, two-finger rotation and zoom begin and end. onTouch rejects
 * a down that falls outside the shape path and picks the table cell under the finger for table
 * frames. It then feeds each event first to a GestureDetector, which handles taps and long press,
 * and then to handleAction, which handles move, extra pointers, up and cancel. Both paths share
 * mutable state (actionType, the slop and pointer flags, reference points and angles), and onDown
 * resets that state. After each event, onTouch stores the raw position so that Move deltas are
 * increments since the previous event.
 */
package com.zoho.shapes.editor;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.util.ShowTouchEvents;
import com.zoho.shapes.view.BaseShapeView;
import com.zoho.shapes.view.TableView;

public class ShapeTouchListener implements View.OnTouchListener {
    /**
     * Raw position at the down, used to measure touch slop for the whole gesture.
     */
    private float startX;
    private float startY;
    private final String currentSlideID;
    private com.zoho.shapes.editor.perceiver.ShapeEventListener shapeEventListener;
    private boolean isPointerDown;
    /**
     * Raw position of the previous event, so each Move delta is relative to it rather than to the
     * down.
     */
    private float initX;
    private float initY;
    /**
     * Shape rotation in degrees captured at pointer down; getRawPoint adds it to turn local
     * coordinates into screen coordinates.
     */
    private int viewRotation;
    /**
     * Values for actionType; only DRAG produces Move events, and ROTATE produces Rotate events.
     */
    private static final int DRAG = 0;
    private static final int ROTATE = 1;
    private static final int NONE = 2;
    private static final int ZOOM = 3;
    private GestureDetector mGestureDetector;
    /**
     * True while the finger is still within touch slop of the down point. Long press and single
     * tap up act only while it is true.
     */
    private boolean isSloppyTouch = true;
    private final int mTouchSlop;
    /**
     * Last two-finger angle, normalized to the range 1..360 degrees.
     */
    private int refRotation;
    private String baseParentShapeId;
    private BaseShapeView baseShapeView;
    /**
     * Table cell under the current event, or null; when set, tap events go out as table events
     * carrying the cell id.
     */
    private BaseShapeView childShapeView = null;
    private int actionType = NONE;

    /**
     * Set once a long press has been delivered; suppresses double tap handling
     * until the next gesture begins.
     */
    private boolean longPressConfirmed = false;

    public enum PlaceHolderType {
        IMAGE, CHART, TABLE, MEDIA
    }

    /**
     * The view supplies the shape id for events, while the id argument is kept as the parent id.
     * The touch slop comes from the view's context.
     */
    public ShapeTouchListener(BaseShapeView view, String id, com.zoho.shapes.editor.perceiver.ShapeEventListener eventListener, String slideId) {
        currentSlideID = slideId;
        shapeEventListener = eventListener;
        baseParentShapeId = id;
        baseShapeView = view;
        mGestureDetector = new GestureDetector(view.getContext(), new GestureListener());
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Time of the last tap-up that was not treated as a double tap.
         */
        long lastClickTime = 0;

        private GestureListener() {}

        /**
         * Returns true if this tap comes within 1000 ms of the recorded one, and only records the
         * time when it returns false. Taps at 0, 600 and 1200 ms give false, true, false, because
         * the 600 ms tap leaves the record at 0.
         */
        private boolean checkDoubleTap() {
            long mCurrentTime = System.currentTimeMillis();
            if (mCurrentTime - lastClickTime < 1000)
                return true;
            lastClickTime = mCurrentTime;
            return false;
        }


        @Override
        public boolean onDoubleTapEvent(MotionEvent event) {
            // Acts only on the finger lift, and only if no long press happened and the gesture is
            // not a drag. It runs before handleAction resets actionType on ACTION_UP.
            if (!longPressConfirmed && event.getAction() == MotionEvent.ACTION_UP && actionType != DRAG) {
                //Handle Shape double tap event
                if (childShapeView == null) {
                    shapeEventListener.onEventTriggered(new ViewEventType.Shape.DoubleTapConfirmed(event.getRawX(), event.getRawY(), baseShapeView.getShapeId(), baseParentShapeId, currentSlideID));
                } else {
//                    Handle table double tap event
                    shapeEventListener.onEventTriggered(new ViewEventType.Table.DoubleTapConfirmed(event.getRawX(), event.getRawY(), baseShapeView.getShapeId(), childShapeView.getShapeId(), currentSlideID));

                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Starts a new gesture: this is the only place longPressConfirmed is cleared, and both
            // reference points are set to the down position.
            longPressConfirmed = false;
            isPointerDown = false;
            actionType = NONE;
            isSloppyTouch = true;
            initX = event.getRawX();
            initY = event.getRawY();
            startX = event.getRawX();
            startY = event.getRawY();
            shapeEventListener.onEventTriggered(new ViewEventType.Shape.Down(baseShapeView.getShapeId(), baseParentShapeId, currentSlideID, baseShapeView));
            return true;
        }


        @Override
        public void onLongPress(MotionEvent event) {
            // Ignored once the finger has moved past slop. Setting DRAG lets a later move drag the
            // shape and blocks the double tap on lift.
            if (isSloppyTouch) {
                super.onLongPress(event);
                shapeEventListener.onEventTriggered(new ViewEventType.Shape.LongPressDown(baseShapeView.getShapeId(), baseParentShapeId, currentSlideID, baseShapeView));
                actionType = DRAG;
                longPressConfirmed = true;
            }

        }



        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // The detector calls this only when no second tap followed, so it reports a settled
            // single tap; the pop-up flag comes from the event.
            if (childShapeView == null) {
                //shape single tap
                shapeEventListener.onEventTriggered(new ViewEventType.Shape.SingleTapConfirmed(baseShapeView.getShapeId(), baseParentShapeId, currentSlideID, ShowTouchEvents.INSTANCE.isPopUpAllowed(event)));
            } else {
                //table cell single tap
                shapeEventListener.onEventTriggered(new ViewEventType.Table.SingleTapConfirm(baseShapeView.getShapeId(), childShapeView.getShapeId(), currentSlideID, ShowTouchEvents.INSTANCE.isPopUpAllowed(event)));
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A second tap-up within this listener's own 1000 ms window is treated as a double
            // tap. A first tap counts as a single tap only if the finger stayed within slop;
            // otherwise false is returned.
            if (!checkDoubleTap()) {
                if (isSloppyTouch) {
                    if (childShapeView == null) {
                        //Handle single tap event for shape
                        shapeEventListener.onEventTriggered(new ViewEventType.Shape.SingleTapUp(event.getRawX(), event.getRawY(), baseShapeView.getShapeId(), baseParentShapeId, currentSlideID));
                    } else {
                        //Handle single tap event for table
                        shapeEventListener.onEventTriggered(new ViewEventType.Table.SingleTapUp(event.getRawX(), event.getRawY(), baseShapeView.getShapeId(), childShapeView.getShapeId(), currentSlideID));
                    }
                    return true;
                }
            } else {
                return onDoubleTapEvent(event);
            }
            return false;
        }
    }

    /**
     * Rotates the pointer's local vector by viewRotation, then offsets it by the view's screen
     * location. With local (10, 0) and a rotation of 90, the length is 10 at 90 degrees, giving
     * (0, 10) plus the location.
     */
    private PointF getRawPoint(MotionEvent event, int index, View v) {
        int[] location = {0, 0};
        v.getLocationOnScreen(location);
        float x = event.getX(index);
        float y = event.getY(index);
        double touchAngle = Math.atan2(y, x);
        double angle = Math.toDegrees(touchAngle) + viewRotation;
        double length = PointF.length(x, y);
        x = (float) (length * Math.cos(Math.toRadians(angle))) + location[0];
        y = (float) (length * Math.sin(Math.toRadians(angle))) + location[1];
        return new PointF(x, y);
    }

    /**
     * Angle in degrees of the line from the second pointer to the first, in the range -180..180,
     * or 0 with a single pointer. For p1 = (0, 100) and p2 = (0, 0) it returns 90.
     */
    private int getRotation(MotionEvent event, View view) {
        View cView = view;
        if (event.getPointerCount() > 1) {
            PointF p1 = getRawPoint(event, 0, cView);
            PointF p2 = getRawPoint(event, 1, cView);
            double radians = Math.atan2(p1.y - p2.y, p1.x - p2.x);
            return (int) Math.round(Math.toDegrees(radians));
        }
        return 0;
    }

    private PointF getRotationValueRenderPoint(MotionEvent event) {

        // Needs a second pointer; handleAction calls this only while isPointerDown is set.
        PointF p = new PointF(event.getX(1), event.getY(1));

        p.x = p.x + baseShapeView.getRotatedLeft();
        p.y = p.y + baseShapeView.getRotatedTop();

        return p;

    }

    private void handleAction(MotionEvent event, View v) {
        BaseShapeView baseShapeView = (BaseShapeView) v;
        String shapeId = baseShapeView.getShapeId();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - initX;
                float deltaY = event.getRawY() - initY;

                // Slop is measured from the original down point, not from the previous event. Once
                // it is exceeded, a single finger with no other action becomes a drag.
                if (Math.abs(event.getRawX() - startX) > mTouchSlop ||

                        Math.abs(event.getRawY() - startY) > mTouchSlop) {
                    isSloppyTouch = false;
                    if (actionType == NONE && !isPointerDown) {
                        actionType = DRAG;
                    }
                }
                if (actionType == DRAG && !isSloppyTouch) {
                    shapeEventListener.onEventTriggered(new ViewEventType.Shape.Move(deltaX, deltaY, shapeId, baseParentShapeId, currentSlideID, ShowTouchEvents.INSTANCE.isCursorEventAllowed(event)));
                } else if (isPointerDown && !isSloppyTouch) {
                    // Both calls return the same angle; adding 360 to values of 0 or below maps
                    // -90 to 270 and 0 to 360.
                    int touchAngle = getRotation(event, v);
                    int degree = getRotation(event, v);
                    int newAngle = touchAngle > 0 ? degree : (degree + 360);
                    // Rotation starts only after a jump of more than 20 degrees, and the reference
                    // then snaps to the new angle. Going from 90 to 115 sends Rotate(0), then 118
                    // sends Rotate(3). Wrapping from 360 to 1 is also more than 20 degrees, so it
                    // resets the reference instead of sending -359.
                    if (Math.abs(newAngle - refRotation) > 20) {
                        actionType = ROTATE;
                        refRotation = newAngle;
                    }
                    if (actionType == ROTATE) {
                        shapeEventListener.onEventTriggered(new ViewEventType.Shape.Rotate(newAngle - refRotation, getRotationValueRenderPoint(event), shapeId, baseParentShapeId, currentSlideID));
                        refRotation = newAngle;
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns NONE or DRAG into ZOOM and sends ZoomBegin once; ROTATE
                // and ZOOM are left as they are. It also re-arms the slop check against the
                // original down point.
                if (actionType == NONE || actionType == DRAG) {
                    actionType = ZOOM;
                    shapeEventListener.onEventTriggered(new ViewEventType.Shape.ZoomBegin(shapeId, baseParentShapeId, currentSlideID));
                }
                isPointerDown = true;
                isSloppyTouch = true;
                // Must be read before getRotation, because getRawPoint uses it.
                viewRotation = baseShapeView.getRotationValue();
                int touchAngle = getRotation(event, v);
                touchAngle = getRotation(event, v);
                touchAngle = touchAngle > 0 ? touchAngle : (touchAngle + 360);
                refRotation = touchAngle;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Sends ZoomEnd on each extra finger lift. actionType is left as it is, so the
                // remaining finger does not resume dragging until the next gesture.
                shapeEventListener.onEventTriggered(new ViewEventType.Shape.ZoomEnd(shapeId, currentSlideID));
                isPointerDown = false;
                break;

            case MotionEvent.ACTION_UP:
                shapeEventListener.onEventTriggered(new ViewEventType.Shape.Up(shapeId, baseParentShapeId, currentSlideID));
                //should reset action type to NONE on up event.
                actionType = NONE;
                break;

            case MotionEvent.ACTION_CANCEL:
                shapeEventListener.onEventTriggered(new ViewEventType.Shape.Cancel(shapeId, baseParentShapeId, currentSlideID));
                actionType = NONE;
                return;
        }
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        baseShapeView.getShapeId();
        if (v instanceof BaseShapeView) {
            //Checking touch is inside the view only
            childShapeView = null;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                BaseShapeView shapeView = (BaseShapeView) v;
                // Only the down is tested against the shape path; returning false declines that
                // down.
                if (!shapeView.isTouchOnShapePath(event.getX(), event.getY())) {
                    return false;
                }
            }
            BaseShapeView shapeView = (BaseShapeView) v;
            if (shapeView.getShapeType() == ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME && v instanceof TableView) {
                //Checking touched position and child view for table cell
                int count = shapeView.getChildCount() - 1;
                View view;
                for (int i = 1; i <= count; i++) {
                    view = shapeView.getChildAt(i);
                    if (view.getVisibility() != View.INVISIBLE && (event.getX() >= view.getX() && event.getX() <= view.getX() + view.getWidth()) && (event.getY() >= view.getY() && event.getY() <= view.getY() + view.getHeight())) {
                        childShapeView = (BaseShapeView) view;
                        break;
                    }
                }
            }
            // The detector runs first, so onDown resets state before handleAction sees the down,
            // and tap callbacks see actionType before ACTION_UP clears it.
            mGestureDetector.onTouchEvent(event);
            handleAction(event, v);
            // Saved after handling so that the next Move delta is measured from this event.
            initX = event.getRawX();
            initY = event.getRawY();
        }
        // Every event past the path check is consumed, whatever its type.
        return true;
    }

    /**
     * Sends the placeholder tap directly, bypassing all gesture and state handling.
     */
    public void sendPlaceHolderClickEvent(PlaceHolderType type, String shapeId) {
        shapeEventListener.onEventTriggered(new ViewEventType.ImagePlaceHolder.SingleTapConfirmed(type, shapeId));
    }
}
