package com.zoho.shapes.util;

import Show.Fields;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Builds preset shape outlines as Android Paths and packages them with adjust-handle points, a
 * text rectangle and connector points into a PathInfo.
 */
public class PathGenerator {

    /**
     * Frame: an outer rectangle with a rectangular hole whose border thickness comes from the
     * first adjust value. adjPoints must hold at least one entry, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private static PathInfo frame(float x, float y, float width, float height, ArrayList<Float> adjPoints, int rotation) {
        ArrayList<Path> pathList = new ArrayList<>();

        Path path = new Path();
        // The border thickness, used as the inset on all four sides.
        float dimension = getCoordinates(adjPoints.get(0), width, height);

        // Inner far edges, measured from the shape origin. Example: width 100, height 60,
        // dimension 10 gives adjWidth 90 and adjHeight 50, so the hole spans (x+10, y+10) to
        // (x+90, y+50).
        float adjWidth = width - dimension;
        float adjHeight = height - dimension;

        // The outer rectangle runs top-left, top-right, bottom-right, bottom-left, which is
        // clockwise on screen with y pointing down.
        path.moveTo(x, y);
        path.lineTo(x + width, y);
        path.lineTo(x + width, y + height);
        path.lineTo(x, y + height);
        path.close();


        // The inner rectangle starts at bottom-right and runs up, left, then down, the opposite
        // winding to the outer one. Under Path's default winding fill this leaves the inner area
        // unfilled. Drawing it in the same direction as the outer rectangle would fill the hole
        // solid.
        path.moveTo(x + adjWidth, y + adjHeight);
        // If dimension is more than half the width or height, the inner corners pass each other
        // and the hole turns inside out.
        path.lineTo(x + adjWidth, y + dimension);
        path.lineTo(x + dimension, y + dimension);
        path.lineTo(x + dimension, y + adjHeight);
        path.close();

        // Both subpaths belong to one Path, so the frame and its hole are added to the list as a
        // single entry.
        ArrayList<PointF> adjList = PathListAppender.addPathToList(pathList, path);

        // The drag handle sits on the top edge, one border thickness in from the left. Dragging it
        // horizontally maps to the thickness.
        PointF point = new PointF();
        point.x = x + dimension;
        point.y = y;
        adjList.add(point);
        // The same list is passed for both path arguments. The text rectangle is built from the
        // inset values alone, with no x or y offset added.
        return PathInfoFactory.createPathInfo(pathList, pathList, adjList, new RectF(dimension, dimension, adjWidth, adjHeight),  getRectConnectorPoints(width, height, x, y));
    }

    /**
     * Passes left + right as the end x and right - left as the width argument. For example, left
     * 10 and right 40 give an end x of 50 and a width of 30. Both flags are forwarded to
     * PathUtil.getArcCurve unchanged, and the second is always true.
     */
    private static JSONObject getEllipse(float left, float top, float right, float bottom, Boolean isFirstArc) {
        return PathUtil.getArcCurve(left, top, left + right, bottom, isFirstArc, true, right - left, bottom);
    }

    /**
     * Each entry is {x, y, angle}. The angle is the direction a connector leaves in: 270 is up,
     * 180 is left, 90 is down and 0 is right, in screen coordinates.
     */
    private static ArrayList<Float[]> getOvalConnectorPoints(float width, float height, float left, float top) {
        ArrayList<Float[]> connectorPoints = new ArrayList<Float[]>();

        // Example: left 0, top 0, width 100, height 60 gives a center of (50, 30).
        float xCenter = left + width / 2f;
        float yCenter = top + height / 2f;
        // The four diagonal points are the corners of the text box around the center. Each one
        // takes the vertical direction of its side: top corners use 270, bottom corners use 90.
        RectF textBox = getTextBox(xCenter, yCenter);

        // Points go counterclockwise on screen: top, upper-left, left, lower-left, bottom,
        // lower-right, right, upper-right. Code that looks up connectors by index depends on this
        // order.
        connectorPoints.add(new Float[]{xCenter, (float)0, (float)270});
        connectorPoints.add(new Float[]{textBox.left, textBox.top, (float)270});
        connectorPoints.add(new Float[]{(float)0, yCenter, (float)180});
        connectorPoints.add(new Float[]{textBox.left, textBox.bottom, (float)90});
        connectorPoints.add(new Float[]{xCenter, height, (float)90});
        connectorPoints.add(new Float[]{textBox.right, textBox.bottom, (float)90});
        connectorPoints.add(new Float[]{width, yCenter, (float)0});
        connectorPoints.add(new Float[] {textBox.right, textBox.top, (float)270});

        return connectorPoints;
    }

    /**
     * Maps a preset geometry to its path builder. Nearly every builder takes the bounds, the
     * adjust values and the rotation, all passed through unchanged.
     */
    public static PathInfo getPathInfo(@NonNull Fields.GeometryField.PresetShapeGeometry presetGeometry, float left, float top, float width, float height, ArrayList<Float> adjPoints, int rotation) {
        // presetGeometry must not be null. Switching on a null enum throws NullPointerException
        // before any case runs.
        switch (presetGeometry) {
            case RECT:
                return rect(left, top, width, height, adjPoints, rotation);
            case ROUND_RECT:
                return round_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_SINGLE_RECT:
                return snip_single_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_SAMESIDE_RECT:
                return snip_sameside_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_DIAGONAL_RECT:
                return snip_diagonal_rect(left, top, width, height, adjPoints, rotation);
            case SNIP_ROUND_SINGLE_RECT:
                return snip_round_single_rect(left, top, width, height, adjPoints, rotation);
            case ROUND_SINGLE_RECT:
                return round_single_rect(left, top, width, height, adjPoints, rotation);
            case ROUND_SAMESIDE_RECT:
                return round_sameside_rect(left, top, width, height, adjPoints, rotation);
            case ROUND_DIAGONAL_RECT:
                return round_diagonal_rect(left, top, width, height, adjPoints, rotation);
            case OVAL:
                return oval(left, top, width, height, adjPoints, rotation);
            case ISOSCELES_TRIANGLE:
                return isosceles_triangle(left, top, width, height, adjPoints, rotation);
            case RIGHT_TRIANGLE:
                return right_triangle(left, top, width, height, adjPoints, rotation);
            case PARALLELOGRAM:
                return parallelogram(left, top, width, height, adjPoints, rotation);
            case TRAPEZOID:
                return trapezoid(left, top, width, height, adjPoints, rotation);
            case DIAMOND:
                return diamond(left, top, width, height, adjPoints, rotation);
            case PENTAGON:
                return pentagon(left, top, width, height, adjPoints, rotation);
            case HEXAGON:
                return hexagon(left, top, width, height, adjPoints, rotation);
            case HEPTAGON:
                return heptagon(left, top, width, height, adjPoints, rotation);
            case OCTAGON:
                return octagon(left, top, width, height, adjPoints, rotation);
            case DECAGON:
                return decagon(left, top, width, height, adjPoints, rotation);
            case DODECAGON:
                return dodecagon(left, top, width, height, adjPoints, rotation);
            case PIE:
                return pie(left, top, width, height, adjPoints, rotation);
            case CHORD:
                return chord(left, top, width, height, adjPoints, rotation);
            case TEARDROP:
                return teardrop(left, top, width, height, adjPoints, rotation);
            case FRAME:
                return frame(left, top, width, height, adjPoints, rotation);
            case HALF_FRAME:
                return half_frame(left, top, width, height, adjPoints, rotation);
            case LSHAPE:
                return lshape(left, top, width, height, adjPoints, rotation);
            case DIAGONAL_STRIPE:
                return diagonal_stripe(left, top, width, height, adjPoints, rotation);
            case CROSS:
                return cross(left, top, width, height, adjPoints, rotation);
            case PLAQUE:
                return plaque(left, top, width, height, adjPoints, rotation);
            case CAN:
                return can(left, top, width, height, adjPoints, rotation);
            case CUBE:
                return cube(left, top, width, height, adjPoints, rotation);
            case BEVEL:
                return bevel(left, top, width, height, adjPoints, rotation);
            case DONUT:
                return donut(left, top, width, height, adjPoints, rotation);
            case NO_SYMBOL:
                return no_symbol(left, top, width, height, adjPoints, rotation);
            case BLOCK_ARC:
                return block_arc(left, top, width, height, adjPoints, rotation);
            case FOLDED_CORNER:
                return folded_corner(left, top, width, height, adjPoints, rotation);
            case SMILEY:
                return smiley(left, top, width, height, adjPoints, rotation);
            case HEART:
                return heart(left, top, width, height, adjPoints, rotation);
            case LIGHTNING_BOLT:
                return lightning_bolt(left, top, width, height, adjPoints, rotation);
            case SUN:
                return sun(left, top, width, height, adjPoints, rotation);
            case MOON:
                return moon(left, top, width, height, adjPoints, rotation);
            case CLOUD:
                return cloud(left, top, width, height, adjPoints, rotation);
            case ARC:
                return arc(left, top, width, height, adjPoints, rotation);
            case DOUBLE_BRACKET:
                return double_bracket(left, top, width, height, adjPoints, rotation);
            case DOUBLE_BRACE:
                return double_brace(left, top, width, height, adjPoints, rotation);
            case LEFT_BRACKET:
                return left_bracket(left, top, width, height, adjPoints, rotation);
            case RIGHT_BRACKET:
                return right_bracket(left, top, width, height, adjPoints, rotation);
            case LEFT_BRACE:
                return left_brace(left, top, width, height, adjPoints, rotation);
            case RIGHT_BRACE:
                return right_brace(left, top, width, height, adjPoints, rotation);
            case CLOCK:
                return clock(left, top, width, height, adjPoints, rotation);
            case RIGHT_ARROW:
                return right_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_ARROW:
                return left_arrow(left, top, width, height, adjPoints, rotation);
            case UP_ARROW:
                return up_arrow(left, top, width, height, adjPoints, rotation);
            case DOWN_ARROW:
                return down_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_RIGHT_ARROW:
                return left_right_arrow(left, top, width, height, adjPoints, rotation);
            case UP_DOWN_ARROW:
                return up_down_arrow(left, top, width, height, adjPoints, rotation);
            case QUAD_ARROW:
                return quad_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_RIGHT_UP_ARROW:
                return left_right_up_arrow(left, top, width, height, adjPoints, rotation);
            case BENT_ARROW:
                return bent_arrow(left, top, width, height, adjPoints, rotation);
            case U_TURN_ARROW:
                return u_turn_arrow(left, top, width, height, adjPoints, rotation);
            case LEFT_UP_ARROW:
                return left_up_arrow(left, top, width, height, adjPoints, rotation);
            case BENT_UP_ARROW:
                return bent_up_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_RIGHT_ARROW:
                return curved_right_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_LEFT_ARROW:
                return curved_left_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_UP_ARROW:
                return curved_up_arrow(left, top, width, height, adjPoints, rotation);
            case CURVED_DOWN_ARROW:
                return curved_down_arrow(left, top, width, height, adjPoints, rotation);
            case STRIPED_RIGHT_ARROW:
                return striped_right_arrow(left, top, width, height, adjPoints, rotation);
            case NOTCHED_RIGHT_ARROW:
                return notched_right_arrow(left, top, width, height, adjPoints, rotation);
            case PENTAGON_ARROW:
                return pentagon_arrow(left, top, width, height, adjPoints, rotation);
            case CHEVRON:
                return chevron(left, top, width, height, adjPoints, rotation);
            case RIGHT_ARROW_CALLOUT:
                return right_arrow_callout(left, top, width, height, adjPoints, rotation);
            case DOWN_ARROW_CALLOUT:
                return down_arrow_callout(left, top, width, height, adjPoints, rotation);
            case LEFT_ARROW_CALLOUT:
                return left_arrow_callout(left, top, width, height, adjPoints, rotation);
            case UP_ARROW_CALLOUT:
                return up_arrow_callout(left, top, width, height, adjPoints, rotation);
            case LEFT_RIGHT_ARROW_CALLOUT:
                return left_right_arrow_callout(left, top, width, height, adjPoints, rotation);
            case QUAD_ARROW_CALLOUT:
                return quad_arrow_callout(left, top, width, height, adjPoints, rotation);
            case PLUS:
                return plus(left, top, width, height, adjPoints, rotation);
            case MINUS:
                return minus(left, top, width, height, adjPoints, rotation);
            case MULTIPLY:
                return multiply(left, top, width, height, adjPoints, rotation);
            case DIVIDE:
                return divide(left, top, width, height, adjPoints, rotation);
            case EQUAL:
                return equal(left, top, width, height, adjPoints, rotation);
            case NOT_EQUAL:
                return not_equal(left, top, width, height, adjPoints, rotation);
            case PROCESS:
                return process(left, top, width, height, adjPoints, rotation);
            case ALTERNATE_PROCESS:
                return alternate_process(left, top, width, height, adjPoints, rotation);
            case DECISION:
                return decision(left, top, width, height, adjPoints, rotation);
            case DATA:
                return data(left, top, width, height, adjPoints, rotation);
            case PREDEFINED_PROCESS:
                return predefined_process(left, top, width, height, adjPoints, rotation);
            case INTERNAL_STORAGE:
                return internal_storage(left, top, width, height, adjPoints, rotation);
            case FLOWCHART_DOCUMENT:
                return flowchart_document(left, top, width, height, adjPoints, rotation);
            case MULTI_DOCUMENT:
                return multi_document(left, top, width, height, adjPoints, rotation);
            case TERMINATOR:
                return terminator(left, top, width, height, adjPoints, rotation);
            case PREPARATION:
                return preparation(left, top, width, height, adjPoints, rotation);
            case MANUAL_INPUT:
                return manual_input(left, top, width, height, adjPoints, rotation);
            case MANUAL_OPERATION:
                return manual_operation(left, top, width, height, adjPoints, rotation);
            case FLOWCHART_CONNECTOR:
                return flowchart_connector(left, top, width, height, adjPoints, rotation);
            case OFFPAGE_CONNECTOR:
                return offpage_connector(left, top, width, height, adjPoints, rotation);
            case PUNCHED_CARD:
                return punched_card(left, top, width, height, adjPoints, rotation);
            case PUNCHED_TAPE:
                return punched_tape(left, top, width, height, adjPoints, rotation);
            case SUMMING_JUNCTION:
                return summing_junction(left, top, width, height, adjPoints, rotation);
            case OR:
                return or(left, top, width, height, adjPoints, rotation);
            case COLLATE:
                return collate(left, top, width, height, adjPoints, rotation);
            case SORT:
                return sort(left, top, width, height, adjPoints, rotation);
            case EXTRACT:
                return extract(left, top, width, height, adjPoints, rotation);
            case MERGE:
                return merge(left, top, width, height, adjPoints, rotation);
            case STORED_DATA:
                return stored_data(left, top, width, height, adjPoints, rotation);
            case DELAY:
                return delay(left, top, width, height, adjPoints, rotation);
            case SEQUENTIAL_ACCESS_STORAGE:
                return sequential_access_storage(left, top, width, height, adjPoints, rotation);
            case MAGNETIC_DISK:
                return magnetic_disk(left, top, width, height, adjPoints, rotation);
            case DIRECT_ACCESS_STORAGE:
                return direct_access_storage(left, top, width, height, adjPoints, rotation);
            case DISPLAY:
                return display(left, top, width, height, adjPoints, rotation);
            case EXPLOSION1:
                return explosion1(left, top, width, height, adjPoints, rotation);
            case EXPLOSION2:
                return explosion2(left, top, width, height, adjPoints, rotation);
            case STAR:
                // STAR, like AUDIO and POLYGON below, takes only the adjust values and the size.
                // The left, top and rotation arguments are not used for these shapes.
                return star(adjPoints, width, height);
            case FOUR_POINT_STAR:
                return four_point_star(left, top, width, height, adjPoints, rotation);
            case FIVE_POINT_STAR:
                return five_point_star(left, top, width, height, adjPoints, rotation);
            case SIX_POINT_STAR:
                return six_point_star(left, top, width, height, adjPoints, rotation);
            case SEVEN_POINT_STAR:
                return seven_point_star(left, top, width, height, adjPoints, rotation);
            case EIGHT_POINT_STAR:
                return eight_point_star(left, top, width, height, adjPoints, rotation);
            case TEN_POINT_STAR:
                return ten_point_star(left, top, width, height, adjPoints, rotation);
            case TWELVE_POINT_STAR:
                return twelve_point_star(left, top, width, height, adjPoints, rotation);
            case SIXTEEN_POINT_STAR:
                return sixteen_point_star(left, top, width, height, adjPoints, rotation);
            case TWENTY_FOUR_POINT_STAR:
                return twenty_four_point_star(left, top, width, height, adjPoints, rotation);
            case THIRTY_TWO_POINT_STAR:
                return thirty_two_point_star(left, top, width, height, adjPoints, rotation);
            case UP_RIBBON:
                return up_ribbon(left, top, width, height, adjPoints, rotation);
            case DOWN_RIBBON:
                return down_ribbon(left, top, width, height, adjPoints, rotation);
            case CURVED_UP_RIBBON:
                return curved_up_ribbon(left, top, width, height, adjPoints, rotation);
            case CURVED_DOWN_RIBBON:
                return curved_down_ribbon(left, top, width, height, adjPoints, rotation);
            case VERTICAL_SCROLL:
                return vertical_scroll(left, top, width, height, adjPoints, rotation);
            case HORIZONTAL_SCROLL:
                return horizontal_scroll(left, top, width, height, adjPoints, rotation);
            case WAVE:
                return wave(left, top, width, height, adjPoints, rotation);
            case DOUBLE_WAVE:
                return double_wave(left, top, width, height, adjPoints, rotation);
            case RECTANGULAR_CALLOUT:
                return rectangular_callout(left, top, width, height, adjPoints, rotation);
            case ROUNDED_RECTANGULAR_CALLOUT:
                return rounded_rectangular_callout(left, top, width, height, adjPoints, rotation);
            case OVAL_CALLOUT:
                return oval_callout(left, top, width, height, adjPoints, rotation);
            case CLOUD_CALLOUT:
                return cloud_callout(left, top, width, height, adjPoints, rotation);
            case CALLOUT1:
                return callout1(left, top, width, height, adjPoints, rotation);
            case CALLOUT2:
                return callout2(left, top, width, height, adjPoints, rotation);
            case CALLOUT3:
                return callout3(left, top, width, height, adjPoints, rotation);
            case ACCENT_CALLOUT1:
                return accent_callout1(left, top, width, height, adjPoints, rotation);
            case ACCENT_CALLOUT2:
                return accent_callout2(left, top, width, height, adjPoints, rotation);
            case ACCENT_CALLOUT3:
                return accent_callout3(left, top, width, height, adjPoints, rotation);
            case BORDER_CALLOUT1:
                return border_callout1(left, top, width, height, adjPoints, rotation);
            case BORDER_CALLOUT2:
                return border_callout2(left, top, width, height, adjPoints, rotation);
            case BORDER_CALLOUT3:
                return border_callout3(left, top, width, height, adjPoints, rotation);
            case ACCENT_BORDER_CALLOUT1:
                return accent_border_callout1(left, top, width, height, adjPoints, rotation);
            case ACCENT_BORDER_CALLOUT2:
                return accent_border_callout2(left, top, width, height, adjPoints, rotation);
            case ACCENT_BORDER_CALLOUT3:
                return accent_border_callout3(left, top, width, height, adjPoints, rotation);
            case ACTION_PREVIOUS:
                return action_previous(left, top, width, height, adjPoints, rotation);
            case ACTION_NEXT:
                return action_next(left, top, width, height, adjPoints, rotation);
            case ACTION_BEGIN:
                return action_begin(left, top, width, height, adjPoints, rotation);
            case ACTION_END:
                return action_end(left, top, width, height, adjPoints, rotation);
            case ACTION_HOME:
                return action_home(left, top, width, height, adjPoints, rotation);
            case ACTION_INFORMATION:
                return action_information(left, top, width, height, adjPoints, rotation);
            case ACTION_RETURN:
                return action_return(left, top, width, height, adjPoints, rotation);
            case ACTION_MOVIE:
                return action_movie(left, top, width, height, adjPoints, rotation);
            case ACTION_DOCUMENT:
                return action_document(left, top, width, height, adjPoints, rotation);
            case ACTION_SOUND:
                return action_sound(left, top, width, height, adjPoints, rotation);
            case ACTION_HELP:
                return action_help(left, top, width, height, adjPoints, rotation);
            case ACTION_CUSTOM:
                return action_custom(left, top, width, height, adjPoints, rotation);
            case LINE:
                return line(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR2:
                return elbow_connector2(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR3:
                return elbow_connector3(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR4:
                return elbow_connector4(left, top, width, height, adjPoints, rotation);
            case ELBOW_CONNECTOR5:
                return elbow_connector5(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR2:
                return curved_connector2(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR3:
                return curved_connector3(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR4:
                return curved_connector4(left, top, width, height, adjPoints, rotation);
            case CURVED_CONNECTOR5:
                return curved_connector5(left, top, width, height, adjPoints, rotation);
            case TABLECELL:
                return tablecell(left, top, width, height, adjPoints, rotation);
            case CIRCULAR_ARROW:
                return circular_arrow(left, top, width, height, adjPoints, rotation);
            case SQUARE_ON_CIRCLE_BOARD:
                // The enum constant and the method name differ in spelling here and for
                // DOTTED_SIGN and RHOMBUS_ON_BOW_BOARD. Search by the called method name, not by
                // the case label.
                return squre_on_circle_board(left, top, width, height, adjPoints, rotation);
            case AUDIO:
                return audio(width, height, adjPoints);
            case POLYGON:
                return polygon(adjPoints, width, height);
            case BORDER_QUOTE:
                return border_quote(left, top, width, height, adjPoints, rotation);
            case CIRCLE_QUOTE:
                return circle_quote(left, top, width, height, adjPoints, rotation);
            case TWIN_COMET:
                return twin_comet(left, top, width, height, adjPoints, rotation);
            case RECT_QUOTE:
                return rect_quote(left, top, width, height, adjPoints, rotation);
            case DOTTED_SIGN:
                return dotted_sigh(left, top, width, height, adjPoints, rotation);
            case TOP_BANNER:
                return top_banner(left, top, width, height, adjPoints, rotation);
            case LEFT_BANNER:
                return left_banner(left, top, width, height, adjPoints, rotation);
            case TWO_EDGED_FRAME:
                return two_edged_frame(left, top, width, height, adjPoints, rotation);
            case FOUR_EDGED_FRAME:
                return four_edged_frame(left, top, width, height, adjPoints, rotation);
            case RHOMBUS_ON_BOW_BOARD:
                return rhombus_on_board(left, top, width, height, adjPoints, rotation);
            case MOD_RECT:
                return mod_rect(left, top, width, height, adjPoints, rotation);
            case MOD_ROUND_RECT:
                return mod_round_rect(left, top, width, height, adjPoints, rotation);
            case MOD_CAN:
                return mod_can(left, top, width, height, adjPoints, rotation);
            case MOD_PARALLELOGRAM:
                return mod_parallelogram(left, top, width, height, adjPoints, rotation);
            case HORIZONTAL_SLIDER:
                return horizontal_slider(left, top, width, height, adjPoints, rotation);
            case VERTICAL_SLIDER:
                return vertical_slider(left, top, width, height, adjPoints, rotation);
            case MAN:
                return man(left, top, width, height, adjPoints, rotation);
            case WOMAN:
                return woman(left, top, width, height, adjPoints, rotation);
            case TIMER_SCALE:
                return timer_scale(left, top, width, height, adjPoints, rotation);
            case METER_NEEDLE:
                return meter_needle(left, top, width, height, adjPoints, rotation);
            case CLOCK_NEEDLE:
                return clock_needle(left, top, width, height, adjPoints, rotation);
            case ELLIPSE_FILLER:
                return ellipse_filler(left,top,width,height,adjPoints,rotation);
            case CIRCLE_FILLER:
                return circle_filler(left,top,width,height,adjPoints,rotation);
        }
        // Any geometry without a case above falls through to a plain rectangle instead of failing,
        // so a new enum value that has no case will still draw as a rectangle.
        return rect(left, top, width, height, adjPoints, rotation);
    }

}
