/*
 * Turns raw touches on one shape or picture view into slide-show gestures. Every MotionEvent is
 * fed to a GestureDetector, whose listener forwards each recognised gesture to a ShapeClickEvent.
 * A confirmed single tap first checks the view for a click hyperlink whose type is not NONE. If
 * there is one, the link is reported; otherwise a plain tap is reported. Flings, long presses and
 * double taps are forwarded without inspecting the view.
 */
package com.zoho.shapes;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zoho.shapes.view.BaseShapeView;
import com.zoho.shapes.view.PictureView;
import com.zoho.shapes.view.ShapeClickEvent;
import com.zoho.shapes.view.ShapeView;

class SlideShowHyperlinkTouchListener implements View.OnTouchListener {
    private final GestureDetector mGestureDetector;
    private final BaseShapeView baseShapeView;
    private final ShapeClickEvent shapeClickEvent;

    public SlideShowHyperlinkTouchListener(final ShapeClickEvent shapeClickEvent, final BaseShapeView baseShapeView) {
        this.shapeClickEvent = shapeClickEvent;
        this.baseShapeView = baseShapeView;
        // The detector is built once with the view's context. getHlink always inspects this stored
        // view, not the View that is passed to onTouch.
        mGestureDetector = new GestureDetector(baseShapeView.getContext(), new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touch counts as consumed exactly when the detector reports that it handled this
        // event.
        return mGestureDetector.onTouchEvent(event);
    }


    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true makes onTouch consume ACTION_DOWN. Without that, the view would not
         * receive the rest of the gesture, and no tap, fling or long press could be detected.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // Returns the click hyperlink of a picture or shape, or null if it has none.
        private HyperLinkProtos.HyperLink getHlink(BaseShapeView view) {
            if (view instanceof PictureView) {
                PictureView pictureView = (PictureView) view;
                if (pictureView.getPicture().hasNvOProps() && pictureView.getPicture().getNvOProps().hasNvDProps()) {
                    NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDP = pictureView.getPicture().getNvOProps().getNvDProps();
                    if (nvDP.hasClick() && nvDP.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE) {
                        return nvDP.getClick();
                    } else {
                        return null;
                    }
                }
            } else if (view instanceof ShapeView) {
                ShapeView shapeView = (ShapeView) view;
                if (shapeView.getShape().hasNvOProps() && shapeView.getShape().getNvOProps().hasNvDProps()) {
                    NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDP = shapeView.getShape().getNvOProps().getNvDProps();
                    if (nvDP.hasClick() && nvDP.getClick().getType() != HyperLinkProtos.HyperLink.LinkType.NONE) {
                        return nvDP.getClick();
                    }
                }
            }
            return null;
        }

        /**
         * Scrolls are consumed here but are not forwarded to the click handler.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        /**
         * The fling is passed on with its start and end events, and returning false leaves the
         * event marked as not consumed.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            shapeClickEvent.handleOnFlingEvent(e1, e2);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            shapeClickEvent.handleOnLongPressEvent();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            shapeClickEvent.handleOnDoubleTap();
            return true;
        }

        /**
         * This fires only after the detector has ruled out a double tap. A double tap therefore
         * never also triggers a hyperlink or single-tap action.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            HyperLinkProtos.HyperLink hLink = getHlink(baseShapeView);
            if (hLink != null) {
                shapeClickEvent.onHyperLinkClicked(hLink);
            } else {
                shapeClickEvent.handleOnSingleTapUp();
            }
            return true;
        }
    }
}
