package app.canvas.event

import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.editor.ViewEventType
import java.util.ArrayList

/**
 * Closed hierarchy, so a `when` over a CanvasEvent can cover every case without an `else` branch.
 * Adding a subclass makes such a `when`, used as an expression, fail to compile until the new case
 * is handled.
 */
sealed class CanvasEvent {

    /**
     * Clipboard event
     *
     * @property wbClip
     * @property copiedText
     */
    data class ClipBoardEvent(val wbClip: LabeledItems, val copiedText: CharSequence) : CanvasEvent()


    /**
     * ShapeEvents
     *
     * eg: [ModifiersEvent], [ConnectorEvent] ..
     *
     */
    sealed class ShapeEvent : CanvasEvent() {
        /**
         * Modifiers event
         *
         * @property shapeId
         * @property modifiersList
         */
        data class ModifiersEvent(val shapeId: String, val modifiersList: ArrayList<Float>)
            : ShapeEvent() {
            /**
             * The log label is "Modifiers", not the class name that the generated data-class
             * toString would print. Equality and hashCode still come from the data class and
             * compare the list contents. Because the ArrayList stays mutable, changing it after
             * the event is stored in a hash set or map changes its hash.
             */
            override fun toString(): String {
                return "Modifiers(shapeId=$shapeId, modifiersList=$modifiersList)"
            }
        }

        /**
         * Connector event
         *
         * @property shapeId
         * @property left
         * @property top
         * @property width
         * @property height
         * @property flipH
         * @property flipV
         * @property rotation
         * @property presetType
         * @property modifiersList
         */
        data class ConnectorEvent(val shapeId: String,
                                  val left: Float,
                                  val top: Float,
                                  val width: Float,
                                  val height: Float,
                                  val flipH: Boolean,
                                  val flipV: Boolean,
                                  val rotation: Float,
                                  val presetType: String,
                                  val modifiersList: ArrayList<Float>
                                  )
            : ShapeEvent() {
            /**
             * Every constructor value is listed here by hand. A new property will not show in the
             * log text unless it is added to this string, even though equals and copy pick it up
             * on their own.
             */
            override fun toString(): String {
                return "Connector(shapeId=$shapeId, left=$left, top=$top, width=$width, " +
                        "height=$height, flipH=$flipH, flipV=$flipV, rotation=$rotation, " +
                        "presetType=$presetType, modifiersList=$modifiersList)"
            }
        }

        /**
         * Shape fill event
         *
         * @property color
         * @property shapeId
         */
        data class ShapeFillEvent(val color:Int,val shapeId: String): ShapeEvent(){
            /**
             * The printed label "ShapeFillFakeUpdate" differs from the class name. Anything that
             * matches on this text must use the label, not the class name.
             */
            override fun toString(): String {
                return "ShapeFillFakeUpdate(color=$color, shapeId=$shapeId)"
            }
        }

        /**
         * Stroke color event
         *
         * @property color
         * @property shapeId
         */
        data class StrokeColorEvent(val color:Int,val shapeId: String): ShapeEvent(){
            override fun toString(): String {
                return "StrokeColorFakeUpdate(color=$color, shapeId=$shapeId)"
            }
        }

        /**
         * Stroke width event
         *
         * @property size
         * @property shapeId
         */
        data class StrokeWidthEvent(val size:Int,val shapeId: String): ShapeEvent(){
            override fun toString(): String {
                return "StrokeWidthFakeUpdate(size=$size, shapeId=$shapeId)"
            }
        }
        /**
         * Alpha is carried as a Float with no range check here. Whatever produces or consumes it
         * decides what values are valid.
         */
        data class PictureTransparencyEvent(val alpha: Float, val shapeId: String): ShapeEvent(){
            override fun toString(): String {
                return "PictureTransparency(alpha=$alpha, shapeId=$shapeId)"
            }

        }
        /**
         * Text color event
         *
         * @property color
         */
        data class TextColorEvent(val color:Int): ShapeEvent(){
            /**
             * There is no shapeId, so two text-colour events with the same colour are equal. The
             * same holds for TextFontSizeEvent with the same size.
             */
            override fun toString(): String {
                return "TextColorFakeUpdate(color=$color)"
            }
        }
        /**
         * Text font size event
         *
         * @property textSize
         */
        data class TextFontSizeEvent(val textSize:Int): ShapeEvent(){
            override fun toString(): String {
                return "TextFontSizeFakeUpdate(textSize=$textSize)"
            }
        }

        /**
         * Picture crop event
         *
         * @property shapeId
         * @property left
         * @property top
         * @property width
         * @property height
         * @property cropLeft
         * @property cropTop
         * @property cropRight
         * @property cropBottom
         * @property flipH
         * @property flipV
         * @property geom
         */
        data class PictureCropEvent(val shapeId: String,
                                    val left: Float,
                                    val top: Float,
                                    val width: Float,
                                    val height: Float,
                                    val cropLeft: Float,
                                    val cropTop: Float,
                                    val cropRight: Float,
                                    val cropBottom: Float,
                                    val flipH: Boolean,
                                    val flipV: Boolean,
                                    val geom: ShapeGeometryProtos.ShapeGeometry
        ): ShapeEvent() {
            /**
             * The geom protobuf is printed through its own toString, which can make this log line
             * long.
             */
            override fun toString(): String {
                return "PictureCropFakeUpdateData(shapeId=$shapeId, left=$left, top=$top, width=$width, " +
                        "height=$height, cropLeft=$cropLeft, cropTop=$cropTop, cropRight=$cropRight, " +
                        "cropBottom=$cropBottom, flipH=$flipH, flipV=$flipV, geom=$geom)"
            }
        }
    }

    /**
     * Slide events
     *
     * @property viewEventType
     */
    data class SlideEvent(val viewEventType: ViewEventType) : CanvasEvent()

    /** A library picture the repository accepted for the project: the host inserts it under clientKey. */
    data class PictureUploadReady(val clientKey: String, val image: EditorAction.ShapeAction.InsertLibraryImage) : CanvasEvent()

}
