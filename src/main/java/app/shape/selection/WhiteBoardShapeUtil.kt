/*
 * Builds protocol-buffer ShapeObject builders for whiteboard content (preset shapes or line
 * connectors, freehand scribble paths and placeholder text boxes), and offers lookups, duplication
 * and coordinate conversion over those elements. Colours come in as Android ARGB ints and are
 * stored as HSB with hue scaled to 0..1, either through toNormalizedHsv or the same arithmetic
 * written inline. buildScribbleShape hands path building to buildCustomGeometry, and findElement
 * first calls findContainingSpaceId to locate the container. The three ShapeObject builders return
 * unbuilt builders for the caller to finish. toAbsoluteTransform and toRelativeTransform map a
 * child transform between frame-relative and page coordinates.
 */
package app.shape.selection

import Show.Fields.FillField.FillRule
import Show.Fields.FillField.FillType
import Show.Fields.GeometryField.PresetShapeGeometry
import Show.Fields.GeometryField.ShapeGeometryType
import Show.Fields.ShapeField.BlendMode
import Show.Fields.StrokeField.CapType
import Show.Fields.StrokeField.JoinType
import Show.Fields.StrokeField.MarkerType
import Show.Fields.StrokeField.Size
import Show.Fields.StrokeField.StrokePosition
import Show.Fields.StrokeField.StrokeType

import android.graphics.Color.blue
import android.graphics.Color.colorToHSV
import android.graphics.Color.green
import android.graphics.Color.red
import android.graphics.Color.rgb

import app.canvas.event.DrawingTool

import com.zoho.common.DimensionProtos.Dimension
import com.zoho.common.HorizontalAlignTypeProtos.HorizontalAlignType
import com.zoho.common.PositionProtos.Position
import com.zoho.common.SpacingProtos.Spacing
import com.zoho.common.VerticalAlignTypeProtos.VerticalAlignType
import com.zoho.shapes.AutoFitProtos.AutoFit.AutoFitType
import com.zoho.shapes.ColorProtos.Color
import com.zoho.shapes.ColorProtos.Color.HSBModel
import com.zoho.shapes.ConnectorProtos.Connector
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry
import com.zoho.shapes.FillProtos.Fill
import com.zoho.shapes.FontRefProtos.FontRef
import com.zoho.shapes.MarkerProtos.Marker
import com.zoho.shapes.NonVisualConnectorPropsProtos.NonVisualConnectorProps
import com.zoho.shapes.NonVisualDrawingPropsProtos.NonVisualDrawingProps
import com.zoho.shapes.NonVisualShapePropsProtos.NonVisualShapeProps
import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet
import com.zoho.shapes.ParagraphProtos.Paragraph
import com.zoho.shapes.PathObjectProtos.PathObject
import com.zoho.shapes.PointProtos.Point
import com.zoho.shapes.PortionProtos.Portion
import com.zoho.shapes.PresetProtos.Preset
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.shapes.ReferenceProtos
import com.zoho.shapes.ShapeGeometryProtos.ShapeGeometry
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.SolidFillProtos.SolidFill
import com.zoho.shapes.StrokeProtos.Stroke
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos.Document.ScreenOrShapeElement
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData

import app.element.ElementInfo
import slide.renderer.ShapeHitTest

import java.util.UUID

/**
 * Holds only constants and functions; nothing is cached or shared between calls.
 */
object WhiteBoardShapeUtil {

    /**
     * Chooses which stroke ends get a CLASSIC extra-wide marker in buildPresetObject's connector
     * branch: none, the tail only, or both tail and head. Presets that take the shape branch
     * ignore it.
     */
    enum class ConnectorTailType {
        NO_TAIL_HEAD, ONE_SIDE_TAIL, DOUBLE_SIDE_TAIL
    }

    /**
     * Selects the text-box layout in buildTextShape. LONG_TEXT gets a 300x150 box with NORMAL
     * auto-fit and the others get 200x75 with SHAPE auto-fit. CHARACTERS and NUMBERS add bullets,
     * and CHECK_BOX gets no stroke, margin, bullet or space-before amount.
     */
    enum class TextType {
        NORMAL_TEXT, LONG_TEXT, CHARACTERS, NUMBERS, CHECK_BOX
    }

    /**
     * buildTextShape uses this as the width of every text box except LONG_TEXT.
     * buildPresetObject's 200 defaults are separate literals, so changing this does not resize
     * preset shapes.
     */
    const val DEFAULT_WIDTH = 200f
    const val DEFAULT_HEIGHT = 200f
    const val DEFAULT_SIZE = 200f

    /**
     * Returns an unbuilt ShapeObject.Builder for a preset geometry placed at (left, top). LINE and
     * ELBOW_CONNECTOR2 to ELBOW_CONNECTOR5 become a CONNECTOR node that has a stroke and optional
     * end markers. Every other preset becomes a SHAPE node whose stroke and fill share the given
     * colour and which carries one centred placeholder paragraph. shapeId defaults to a new random
     * UUID on each call, so pass one explicitly to reuse an id.
     */
    fun buildPresetObject(
        preset: PresetShapeGeometry,
        left: Float,
        top: Float,
        connectorType: ConnectorTailType = ConnectorTailType.NO_TAIL_HEAD,
        color: Int = android.graphics.Color.BLACK,
        width : Float = 200f,
        height : Float = 200f,
        flipH : Boolean = false,
        flipV : Boolean = false,
        rotation : Float = 0f,
        shapeId: String = UUID.randomUUID().toString(),
    ): ShapeObject.Builder {
        // Computed once and used by both branches; the alpha of color is dropped. For example,
        // BLACK gives [0, 0, 0] and opaque pure blue gives hue 240/360 ≈ 0.667 with saturation and
        // brightness 1.
        val hsbValues = toNormalizedHsv(color)

        val shapeObject = ShapeObject.newBuilder()
        val propertiesBuilder = Properties.newBuilder()

        //Transform Related
        val transform = Transform.newBuilder().apply {
            // The transform goes into propertiesBuilder before the branch, so it reaches either
            // the shape props or the connector props.
            setPos(
                Position.newBuilder().apply {
                    this.left = left
                    this.top = top
                }
            )
            setDim(
                Dimension.newBuilder().apply {
                    this.height = height
                    this.width = width
                }
            )
            this.fliph = flipH
            this.flipv = flipV
            this.rotAngle = rotation
            // rotAngle keeps the exact float, while rotate truncates toward zero; for example,
            // 45.7 stores 45.7 and 45. The lookups and conversions below prefer rotAngle when it
            // is set.
            this.rotate = rotation.toInt()
        }
        propertiesBuilder.transform = transform.build()

        //GeometryRelated
        val geometryBuilder = ShapeGeometry.newBuilder()
        geometryBuilder.preset = Preset.newBuilder().apply {
            this.type = preset
        }.build()
        geometryBuilder.type = ShapeGeometryType.PRESET
        propertiesBuilder.geom = geometryBuilder.build()

        propertiesBuilder.blend = BlendMode.NORMAL

        // Only these five presets take the connector branch. Any other line-like preset ends up
        // with a fill and a text body unless it is added to this list.
        if (preset != PresetShapeGeometry.LINE && preset != PresetShapeGeometry.ELBOW_CONNECTOR2 && preset != PresetShapeGeometry.ELBOW_CONNECTOR3 && preset != PresetShapeGeometry.ELBOW_CONNECTOR4 && preset != PresetShapeGeometry.ELBOW_CONNECTOR5) {
            val strokePropsBuilder = Stroke.newBuilder()
            val fillBuilder = Fill.newBuilder()
            val solidFillBuilder = SolidFill.newBuilder()
            // One HSB colour is wrapped into fillBuilder, and that fill is used both inside the
            // stroke and as the shape fill, so the outline and the interior get the same colour.
            val colorBuilder = Color.newBuilder()
            colorBuilder.type = Color.ColorReference.CUSTOM
            colorBuilder.colorModelRep = Color.ColorModelRepresentation.HSB
            colorBuilder.hsbBuilder.hue = hsbValues[0]
            colorBuilder.hsbBuilder.saturation = hsbValues[1]
            colorBuilder.hsbBuilder.brightness = hsbValues[2]
            solidFillBuilder.color = colorBuilder.build()

            fillBuilder.type = FillType.SOLID
            fillBuilder.solid = solidFillBuilder.build()
            fillBuilder.rule = FillRule.EVEN_ODD

            strokePropsBuilder.type = StrokeType.SOLID
            strokePropsBuilder.width = 2f
            strokePropsBuilder.fill = fillBuilder.build()

            // The Fill is built twice, once nested in the stroke and once as the shape fill. Each
            // build() produces its own immutable message.
            propertiesBuilder.addStrokes(strokePropsBuilder.build())
            propertiesBuilder.addFills(fillBuilder.build())

            val nonvisualShapeProps = NonVisualShapeProps.newBuilder()
            val nonVisualDrawingProps = NonVisualDrawingProps.newBuilder()
            nonVisualDrawingProps.id = shapeId
            nonvisualShapeProps.nvDProps = nonVisualDrawingProps.build()
            // The id is stored in the shape's non-visual drawing props; copyWithNewIdAndOffset
            // rewrites this same field when duplicating.
            shapeObject.shapeBuilder.nvOProps = nonvisualShapeProps.build()

            // Properties are built into an immutable message at this point, so the strokes and
            // fills have to be added before it. Later edits to propertiesBuilder would not reach
            // the shape.
            shapeObject.shapeBuilder.props = propertiesBuilder.build()
            // The text body is vertically centred and its auto-fit type is NONE.
            shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.valign = VerticalAlignType.MIDDLE
            shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.type =
                AutoFitType.NONE


            // Adds one placeholder paragraph: level 1, no left margin, LTR, size 20 default runs
            // whose fill has zero saturation and full brightness. Its single empty portion has its
            // own fill at brightness 0.94.
            val paragraph = Paragraph.newBuilder().apply {
                this.style = ParaStyle.newBuilder().apply {
                    this.halign = HorizontalAlignType.CENTER
                    this.level = 1
                    this.marginBuilder.left = 0f
                    this.dir = ParaStyle.LangDirection.LTR
                    this.defPrPropsBuilder.fontBuilder.fontFamilyBuilder.name = "Open Sans"
                    this.defPrPropsBuilder.fontBuilder.ref = FontRef.MINOR
                    this.defPrPropsBuilder.fillBuilder.type = FillType.SOLID
                    this.defPrPropsBuilder.fillBuilder.solidBuilder.colorBuilder.type =
                        Color.ColorReference.CUSTOM
                    this.defPrPropsBuilder.fillBuilder.solidBuilder.colorBuilder.colorModelRep =
                        Color.ColorModelRepresentation.HSB
                    this.defPrPropsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.hue =
                        0f
                    this.defPrPropsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.saturation =
                        0f
                    this.defPrPropsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.brightness =
                        1f
                    this.defPrPropsBuilder.size = 20f
                }.build()
                this.addPortions(Portion.newBuilder().also { portionBuilder->
                    portionBuilder.propsBuilder.fillBuilder.type = FillType.SOLID
                    portionBuilder.propsBuilder.fillBuilder.solidBuilder.colorBuilder.colorModelRep =
                        Color.ColorModelRepresentation.HSB
                    portionBuilder.propsBuilder.fillBuilder.solidBuilder.colorBuilder.type =
                        Color.ColorReference.CUSTOM
                    portionBuilder.propsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.hue =
                        0f
                    portionBuilder.propsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.saturation =
                        0f
                    portionBuilder.propsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.brightness =
                        0.94f
                })
            }.build()
            shapeObject.shapeBuilder.textBodyBuilder.addParas(paragraph)
            // Sets the alignment again through the text body builder. Index 0 is valid because
            // exactly one paragraph was just added.
            shapeObject.shapeBuilder.textBodyBuilder.getParasBuilder(0).styleBuilder.halign = HorizontalAlignType.CENTER
            // The type must match the member that is filled, shape here and connector below;
            // copyWithNewIdAndOffset switches on it to find the id and position.
            shapeObject.type = ShapeNodeType.SHAPE
        } else {
            //If preset is line then it is connector by default
            val strokePropsBuilder = Stroke.newBuilder()
            val fillBuilder = Fill.newBuilder()
            val solidFillBuilder = SolidFill.newBuilder()
            val colorBuilder = Color.newBuilder()
            colorBuilder.type = Color.ColorReference.CUSTOM
            colorBuilder.colorModelRep = Color.ColorModelRepresentation.HSB
            colorBuilder.hsbBuilder.hue = hsbValues[0]
            colorBuilder.hsbBuilder.saturation = hsbValues[1]
            colorBuilder.hsbBuilder.brightness = hsbValues[2]
            solidFillBuilder.color = colorBuilder.build()

            fillBuilder.type = FillType.SOLID
            fillBuilder.hidden = false
            fillBuilder.solid = solidFillBuilder.build()

            // The connector stroke has FLAT caps, MITER joins, CENTER position and width 2. Unlike
            // the shape branch, no fill is added to the properties, only this stroke.
            strokePropsBuilder.captype = CapType.FLAT
            strokePropsBuilder.jointype = JoinType.MITER
            strokePropsBuilder.type = StrokeType.SOLID
            strokePropsBuilder.position = StrokePosition.CENTER
            strokePropsBuilder.width = 2f
            strokePropsBuilder.fill = fillBuilder.build()

            // One marker builder serves both ends. setTailend and setHeadend with a builder build
            // a copy at call time, so each end gets its own identical marker.
            val markerProperties = Marker.newBuilder().apply {
                this.height = Size.EXTRA_WIDE
                this.type = MarkerType.CLASSIC
                this.width = Size.EXTRA_WIDE
            }

            // ONE_SIDE_TAIL sets only the tail marker, DOUBLE_SIDE_TAIL sets tail and head, and
            // NO_TAIL_HEAD leaves both ends without markers.
            when (connectorType) {
                ConnectorTailType.NO_TAIL_HEAD -> {}
                ConnectorTailType.ONE_SIDE_TAIL -> {
                    strokePropsBuilder.setTailend(markerProperties)
                }
                ConnectorTailType.DOUBLE_SIDE_TAIL -> {
                    strokePropsBuilder.setTailend(markerProperties)
                    strokePropsBuilder.setHeadend(markerProperties)
                }
            }
            propertiesBuilder.addStrokes(strokePropsBuilder.build())

            propertiesBuilder.blend = BlendMode.NORMAL

            val connector = Connector.newBuilder()
            // The transform and PRESET geometry set before the branch reach the connector through
            // this props build.
            connector.props = propertiesBuilder.build()
            val nonVisualConnectorProps = NonVisualConnectorProps.newBuilder()
            val nonVisualDrawingProps = NonVisualDrawingProps.newBuilder()
            nonVisualDrawingProps.id = shapeId
            nonVisualConnectorProps.nvDProps = nonVisualDrawingProps.build()
            connector.nvOProps = nonVisualConnectorProps.build()
            shapeObject.connector = connector.build()

            shapeObject.type = ShapeNodeType.CONNECTOR
        }
        return shapeObject
    }

    /**
     * Turns one finished freehand stroke into a SHAPE node with CUSTOM geometry from
     * buildCustomGeometry, placed and sized by scribbledData.shapeRectF. It has fill type NONE and
     * one solid stroke of the given width and colour. The same HSB colour is written into the
     * fill, font and stroke theme references. alpha is applied only for MarkerTool, and a new
     * random id is generated on each call.
     */
    fun buildScribbleShape(
        scribbledData: ScribbleContainer.ScribbledData,
        strokeWidth: Float,
        alpha: Float,
        color: Int,
        scribbleType: DrawingTool
    ): ShapeObject.Builder {
        val shapeObject = ShapeObject.newBuilder()
        shapeObject.type = ShapeNodeType.SHAPE
        shapeObject.shapeBuilder.nvOPropsBuilder.nvDPropsBuilder.id =
            UUID.randomUUID().toString()
        // The shape fill type is NONE; the colour goes only into the stroke and the theme
        // references below.
        shapeObject.shapeBuilder.propsBuilder.fillBuilder.type = FillType.NONE

        shapeObject.shapeBuilder.propsBuilder.geomBuilder.type = ShapeGeometryType.CUSTOM
        shapeObject.shapeBuilder.propsBuilder.geomBuilder.custom =
            buildCustomGeometry(scribbledData)
        // The type is set after custom is assigned, because assigning custom replaces the whole
        // nested message and would discard a type set earlier. Every tool other than PenTool,
        // MarkerTool included, is tagged HIGHLIGHTER.
        shapeObject.shapeBuilder.propsBuilder.geomBuilder.customBuilder.type =
            if (scribbleType !is DrawingTool.PenTool) {
                CustomGeometry.CustomGeometryType.HIGHLIGHTER
            } else {
                CustomGeometry.CustomGeometryType.SKETCH
            }

        //Transform values
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.dimBuilder.width =
            scribbledData.shapeRectF.width()
        // The box is the scribble's bounding rectangle. rotate is 0, both flips are false, and
        // rotAngle is left unset.
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.dimBuilder.height =
            scribbledData.shapeRectF.height()
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.posBuilder.left =
            scribbledData.shapeRectF.left
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.posBuilder.top =
            scribbledData.shapeRectF.top
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.rotate = 0
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.fliph = false
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.flipv = false

        //Stroke Properties Related
        val strokeProperties = Stroke.newBuilder()
        strokeProperties.captype = CapType.FLAT
        strokeProperties.type = StrokeType.SOLID
        strokeProperties.position = StrokePosition.CENTER
        strokeProperties.jointype = JoinType.ROUND
        strokeProperties.width = strokeWidth

        // fillBuilder and the colour builder below are nested inside strokeProperties, so edits
        // through them become part of the stroke when it is built.
        val fill = strokeProperties.fillBuilder
        fill.type = FillType.SOLID

        val color1 = fill.solidBuilder.colorBuilder

        color1.type = Color.ColorReference.CUSTOM
        color1.colorModelRep = Color.ColorModelRepresentation.HSB

        // colorToHSV writes hue in degrees (0..360) and saturation and value in 0..1. Hue is
        // divided by 360 to match toNormalizedHsv; for example, opaque pure green gives hue 120 →
        // 0.333, saturation 1, brightness 1.
        val colorBuilder = floatArrayOf(0f, 0f, 0f)

        android.graphics.Color.colorToHSV(color, colorBuilder)

        val hue = (colorBuilder[0] / 360f)
        val sat = colorBuilder[1]
        val brightness = colorBuilder[2]

        color1.hsbBuilder.hue = hue
        color1.hsbBuilder.saturation = sat
        color1.hsbBuilder.brightness = brightness

        // Only MarkerTool stores alpha, as a colour tweak; PenTool and other tools get no alpha
        // tweak whatever alpha is passed.
        if (scribbleType is DrawingTool.MarkerTool) {
            color1.tweaksBuilder.alpha = alpha
        }

        //Reference Related
        val theme = shapeObject.shapeBuilder.themeRefBuilder
        // The fill, font and stroke references all get the stroke colour. Fill and stroke point at
        // THEME, the font at MINOR, and only the stroke reference adds a 0.5 shade tweak.
        theme.fillRefBuilder.ref = ReferenceProtos.Reference.Ref.THEME
        theme.fillRefBuilder.colorBuilder.type = Color.ColorReference.CUSTOM
        theme.fillRefBuilder.colorBuilder.colorModelRep = Color.ColorModelRepresentation.HSB
        theme.fillRefBuilder.colorBuilder.hsbBuilder.hue = hue
        theme.fillRefBuilder.colorBuilder.hsbBuilder.saturation = sat
        theme.fillRefBuilder.colorBuilder.hsbBuilder.brightness = brightness

        theme.fontRefBuilder.ref = FontRef.MINOR
        theme.fontRefBuilder.colorBuilder.type = Color.ColorReference.CUSTOM
        theme.fontRefBuilder.colorBuilder.colorModelRep = Color.ColorModelRepresentation.HSB
        theme.fontRefBuilder.colorBuilder.hsbBuilder.hue = hue
        theme.fontRefBuilder.colorBuilder.hsbBuilder.saturation = sat
        theme.fontRefBuilder.colorBuilder.hsbBuilder.brightness = brightness

        theme.strokeRefBuilder.ref = ReferenceProtos.Reference.Ref.THEME
        theme.strokeRefBuilder.colorBuilder.type = Color.ColorReference.CUSTOM
        theme.strokeRefBuilder.colorBuilder.colorModelRep = Color.ColorModelRepresentation.HSB
        theme.strokeRefBuilder.colorBuilder.hsbBuilder.hue = hue
        theme.strokeRefBuilder.colorBuilder.hsbBuilder.saturation = sat
        theme.strokeRefBuilder.colorBuilder.hsbBuilder.brightness = brightness
        theme.strokeRefBuilder.colorBuilder.tweaksBuilder.shade = 0.5f

        // Built after all the nested fill and colour edits above, so those edits are included in
        // the stored stroke.
        shapeObject.shapeBuilder.propsBuilder.addStrokes(strokeProperties.build())

        //Text Body related
        val textBodyBuilder = shapeObject.shapeBuilder.textBodyBuilder
        // Gives the scribble a text body of one paragraph with one empty portion.
        // getParasBuilder(0) below is valid because that paragraph has just been added.
        val paragraph = Paragraph.newBuilder()
        paragraph.addPortions(Portion.newBuilder())
        textBodyBuilder.addParas(paragraph)

        textBodyBuilder.getParasBuilder(0).styleBuilder.halign = HorizontalAlignType.CENTER
        textBodyBuilder.propsBuilder.valign = VerticalAlignType.MIDDLE
        textBodyBuilder.propsBuilder.autoFitBuilder.type = AutoFitType.NONE

        return shapeObject
    }

    /**
     * Converts the scribble's points into a single CustomGeometry path. It walks dataList with a
     * manual index because some point types consume more than one entry. FIRST starts a subpath,
     * SINGLE_POINT draws to the entry two places on, and HORIZONTAL_LINE and VERTICAL_LINE snap
     * points to one axis. Any other type becomes a cubic or straight segment depending on
     * scribbleMode, and CLOSE adds a close command after its segment. Every entry must be a
     * CustomPointF, or the cast throws.
     */
    fun buildCustomGeometry(dataList: ScribbleContainer.ScribbledData): CustomGeometry {
        val customGeometry = CustomGeometry.newBuilder()
        val path = CustomGeometry.Path.newBuilder()
        val pathObject = PathObject.newBuilder()
        // pathObject and point are reused builders. addPath, setM, setL and addCc copy the
        // builder's current state when called, so later clear() calls and overwrites do not change
        // segments already added.
        val point = Point.newBuilder()

        var index = 0
        while (index < dataList.size) {
            val customPointF = dataList[index] as ScribbleContainer.CustomPointF
            when (customPointF.pointType) {
                ScribbleContainer.CustomPointF.PointType.FIRST -> {
                    pathObject.clear()
                    pathObject.type = PathObject.PathType.M
                    // Moves to this point without drawing, which starts a new subpath at each
                    // FIRST entry.
                    pathObject.setM(point.setX(customPointF.x).setY(customPointF.y))
                    path.addPath(pathObject)
                }

                ScribbleContainer.CustomPointF.PointType.SINGLE_POINT -> {
                    // Jumps two entries ahead and draws a line from this point to that one. With
                    // the increment at the end of the loop, the next iteration starts three
                    // entries on; for example, SINGLE_POINT at 0 draws 0 → 2 and resumes at 3. At
                    // least two more entries must exist, or the lookup throws.
                    index += 2
                    val nextPoint = dataList[index] as ScribbleContainer.CustomPointF
                    pathObject.clear()
                    pathObject.type = PathObject.PathType.M
                    pathObject.setM(point.setX(customPointF.x).setY(customPointF.y))
                    path.addPath(pathObject)
                    pathObject.clear()
                    pathObject.type = PathObject.PathType.L
                    pathObject.setL(point.setX(nextPoint.x).setY(nextPoint.y))
                    path.addPath(pathObject)
                }

                ScribbleContainer.CustomPointF.PointType.HORIZONTAL_LINE -> {

                    // Each entry keeps its own x but takes the y of MathUtil.getMidPoint on the
                    // list's first and last points, so the whole stroke lies on one y. Entry 0
                    // moves there and later entries draw lines.
                    val midPoint = MathUtil.getMidPoint(
                        dataList.first() as ScribbleContainer.CustomPointF,
                        dataList.last() as ScribbleContainer.CustomPointF
                    )

                    if (index == 0) {
                        pathObject.type = PathObject.PathType.M
                        pathObject.setM(point.setX(customPointF.x).setY(midPoint.y))
                        path.addPath(pathObject)
                    } else {
                        pathObject.type = PathObject.PathType.L
                        pathObject.setL(point.setX(customPointF.x).setY(midPoint.y))
                        path.addPath(pathObject)
                    }
                }

                ScribbleContainer.CustomPointF.PointType.VERTICAL_LINE -> {

                    // Mirrors the horizontal case: x comes from the first/last midpoint and y from
                    // each point.
                    val midPoint = MathUtil.getMidPoint(
                        dataList.first() as ScribbleContainer.CustomPointF,
                        dataList.last() as ScribbleContainer.CustomPointF
                    )

                    if (index == 0) {
                        pathObject.type = PathObject.PathType.M
                        pathObject.setM(point.setX(midPoint.x).setY(customPointF.y))
                        path.addPath(pathObject)
                    } else {
                        pathObject.type = PathObject.PathType.L
                        pathObject.setL(point.setX(midPoint.x).setY(customPointF.y))
                        path.addPath(pathObject)
                    }
                }

                else -> {
                    when (dataList.scribbleMode) {
                        is ScribbleContainer.ScribbleMode.SmoothScribbleMode,
                        is ScribbleContainer.ScribbleMode.CurveMode -> {
                            // Entry 0 has no predecessor to take a control point from, so it is
                            // skipped. The index is advanced here because continue bypasses the
                            // increment at the end of the loop; without it the loop would never
                            // move on.
                            if (index == 0) {
                                index++
                                continue
                            }
                            // Builds a cubic segment: the first control point is the previous
                            // point's after handle, the second is this point's before handle, and
                            // the end is this point. For example, previous after (10,0), current
                            // before (20,5) and current (30,5) give CC [(10,0), (20,5), (30,5)].
                            val previousPoint = dataList[index - 1] as ScribbleContainer.CustomPointF
                            pathObject.clear()
                            pathObject.type = PathObject.PathType.CC
                            pathObject.addCc(
                                point.setX(previousPoint.after.x).setY(previousPoint.after.y)
                            )
                            pathObject.addCc(
                                point.setX(customPointF.before.x).setY(customPointF.before.y)
                            )
                            pathObject.addCc(point.setX(customPointF.x).setY(customPointF.y))
                            path.addPath(pathObject)
                        }

                        else -> {
                            // Any other mode joins points with straight lines.
                            pathObject.clear()
                            pathObject.type = PathObject.PathType.L
                            pathObject.setL(point.setX(customPointF.x).setY(customPointF.y))
                            path.addPath(pathObject)
                        }
                    }

                    // A CLOSE point still adds its own segment first; then a close command ends
                    // the subpath.
                    if (customPointF.pointType == ScribbleContainer.CustomPointF.PointType.CLOSE) {
                        pathObject.clear()
                        pathObject.type = PathObject.PathType.C
                        pathObject.c = true
                        path.addPath(pathObject)
                    }
                }
            }
            index++
        }

        // The path size is copied from dataList, not computed from the points, and this single
        // path is the only one added to the geometry.
        path.width = dataList.pathWidth
        path.height = dataList.pathHeight
        customGeometry.addPathList(path)
        return customGeometry.build()
    }


    /**
     * Returns [hue, saturation, brightness], each in 0..1. Rebuilding the colour with rgb() drops
     * the alpha byte, and colorToHSV's hue in degrees is divided by 360. For example, 0x80FF0000
     * becomes 0xFFFF0000 and gives [0, 1, 1]; 0xFF808080 gives [0, 0, ≈0.502].
     */
    fun toNormalizedHsv(color: Int): FloatArray {
        val rgbColor = rgb(red(color), green(color), blue(color))
        val colorBuilder = FloatArray(3)
        colorToHSV(rgbColor, colorBuilder)
        colorBuilder[0] = colorBuilder[0] / 360f
        return colorBuilder
    }

    /**
     * Wraps a custom HSB colour in a SolidFill, reading color[0], color[1] and color[2] as hue,
     * saturation and brightness with no scaling. A list with fewer than three entries throws.
     * toNormalizedHsv output, turned into a list, matches this order.
     */
    fun buildSolidFill(color: List<Float>): SolidFill{
        val solidPainter = SolidFill.newBuilder()
        val colorBuilder = Color.newBuilder()
        colorBuilder.type = Color.ColorReference.CUSTOM
        colorBuilder.colorModelRep = Color.ColorModelRepresentation.HSB
        val hsbModel = HSBModel.newBuilder()
        hsbModel.hue = color[0]
        hsbModel.saturation = color[1]
        hsbModel.brightness = color[2]
        colorBuilder.hsb = hsbModel.build()
        solidPainter.color = colorBuilder.build()

        return solidPainter.build()
    }


    /**
     * Sizes used by buildTextShape: text boxes other than LONG_TEXT are DEFAULT_WIDTH ×
     * SHORT_TEXT_HEIGHT (200×75), and LONG_TEXT boxes are 300×150.
     */
    const val SHORT_TEXT_HEIGHT = 75f
    const val LONG_TEXT_WIDTH = 300f
    const val LONG_TEXT_HEIGHT = 150f


    /**
     * Returns an unbuilt ShapeObject.Builder for a textbox-flagged RECT at (left, top) with
     * z-index 1. It holds one paragraph whose placeholder portion is coloured with color. textType
     * sets size, auto-fit, margin, bullet, spacing and placeholder wording. The box fill type is
     * NONE, and every type except CHECK_BOX also gets a width-2 stroke whose fill type is NONE.
     */
    fun buildTextShape(
        left: Float,
        top: Float,
        textType: TextType,
        color: Int,
        shapeId: String = UUID.randomUUID().toString(),
    ): ShapeObject.Builder {
        // Only the placeholder portion uses this colour; the paragraph's default run colour is
        // fixed at HSB (0, 0, 0).
        val hsbValues = toNormalizedHsv(color)

        val shapeObject = ShapeObject.newBuilder()
        shapeObject.type = ShapeNodeType.SHAPE
        shapeObject.shapeBuilder.nvOPropsBuilder.nvDPropsBuilder.id =
            shapeId
        // Flags the shape as a text box in its non-visual props; the geometry set below is still
        // an ordinary RECT preset.
        shapeObject.shapeBuilder.nvOPropsBuilder.nvODPropsBuilder.textbox =
            true
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.fliph = false
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.flipv = false

        shapeObject.shapeBuilder.propsBuilder.transformBuilder.rotAngle = 0f
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.rotate = 0
        when (textType) {
            TextType.LONG_TEXT -> {
                shapeObject.shapeBuilder.propsBuilder.transformBuilder.dimBuilder.width =
                    LONG_TEXT_WIDTH
                shapeObject.shapeBuilder.propsBuilder.transformBuilder.dimBuilder.height =
                    LONG_TEXT_HEIGHT
            }
            else -> {
                shapeObject.shapeBuilder.propsBuilder.transformBuilder.dimBuilder.width =
                    DEFAULT_WIDTH
                shapeObject.shapeBuilder.propsBuilder.transformBuilder.dimBuilder.height =
                    SHORT_TEXT_HEIGHT
            }
        }

        shapeObject.shapeBuilder.propsBuilder.transformBuilder.posBuilder.left = left
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.posBuilder.top = top
        shapeObject.shapeBuilder.propsBuilder.transformBuilder.posBuilder.zindex = 1

        shapeObject.shapeBuilder.propsBuilder.geomBuilder.type = ShapeGeometryType.PRESET
        shapeObject.shapeBuilder.propsBuilder.geomBuilder.presetBuilder.type =
            PresetShapeGeometry.RECT

        // A colour is filled in, but the fill type is NONE. The stroke below follows the same
        // pattern, with its fill type also NONE.
        val fill = Fill.newBuilder().apply {
            type = FillType.NONE
            solidBuilder.apply {
                colorBuilder.apply {
                    type = Color.ColorReference.CUSTOM
                    colorModelRep = Color.ColorModelRepresentation.HSB
                    hsbBuilder.apply {
                        hue = 0.57222f
                        saturation = 0.93f
                        brightness = 0.96f
                    }
                }
            }
            rule = FillRule.EVEN_ODD
        }
        shapeObject.shapeBuilder.propsBuilder.addFills(fill)

        // Covers every type except CHECK_BOX, so check-box text gets no stroke entry at all.
        if (textType == TextType.LONG_TEXT || textType == TextType.CHARACTERS ||
            textType == TextType.NUMBERS ||textType == TextType.NORMAL_TEXT
        ) {
            val stroke = Stroke.newBuilder().apply {
                captype = CapType.FLAT
                type = StrokeType.SOLID
                width = 2f
                fillBuilder.apply {
                    solidBuilder.apply {
                        colorBuilder.apply {
                            type = Color.ColorReference.CUSTOM
                            colorModelRep = Color.ColorModelRepresentation.HSB
                            hsbBuilder.apply {
                                hue = 0.57222f
                                saturation = 0.93f
                                brightness = 0.96f
                            }
                        }
                    }
                    type = FillType.NONE
                }
                position = StrokePosition.CENTER
                jointype = JoinType.MITER
            }
            shapeObject.shapeBuilder.propsBuilder.addStrokes(stroke.build())
        }
        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.valign = VerticalAlignType.TOP

        // LONG_TEXT uses NORMAL auto-fit with font and line-spacing scales at 1; all other types
        // use SHAPE auto-fit.
        when (textType) {
            TextType.LONG_TEXT -> {
                shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.type =
                    AutoFitType.NORMAL
                shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.normalBuilder.lineSpaceScale =
                    1f
                shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.normalBuilder.fontScale =
                    1f
            }

            else -> {
                shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.type =
                    AutoFitType.SHAPE
            }
        }

        // Insets are 10 left and right and 5 top and bottom, with one column and no gap.
        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.insetBuilder.left = 10f
        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.insetBuilder.right = 10f
        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.insetBuilder.top = 5f
        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.insetBuilder.bottom = 5f

        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.columnBuilder.num = 1
        shapeObject.shapeBuilder.textBodyBuilder.propsBuilder.columnBuilder.gap = 0

        val paragraph = Paragraph.newBuilder().apply {
            styleBuilder.apply {
                dir = ParaStyle.LangDirection.LTR
                halign = HorizontalAlignType.LEFT
                // Left margin per type: 0 for LONG_TEXT and NORMAL_TEXT, 20 for character bullets,
                // 24 for numbered bullets. CHECK_BOX leaves it unset.
                when (textType) {
                    TextType.LONG_TEXT -> {
                        marginBuilder.left = 0f
                    }
                    TextType.NORMAL_TEXT -> {
                        marginBuilder.left = 0f
                    }
                    TextType.CHARACTERS -> {
                        marginBuilder.left = 20f
                    }
                    TextType.NUMBERS -> {
                        marginBuilder.left = 24f
                    }
                    TextType.CHECK_BOX -> {}
                }
                level = 1
                // Default run for the paragraph: size 20, solid fill HSB (0, 0, 0) and a MINOR
                // font reference. The portion below repeats these settings but uses hsbValues for
                // its colour.
                defPrPropsBuilder.apply {
                    fillBuilder.apply {
                        type = FillType.SOLID
                        solidBuilder.apply {
                            colorBuilder.apply {
                                type = Color.ColorReference.CUSTOM
                                colorModelRep = Color.ColorModelRepresentation.HSB
                                hsbBuilder.apply {
                                    hue = 0f
                                    saturation = 0f
                                    brightness = 0f
                                }
                            }
                        }
                    }
                    size = 20f
                    fontBuilder.apply {
                        fontFamilyBuilder.apply {
                            name = "Open Sans"
                        }
                        ref = FontRef.MINOR
                    }
                }
                // Bullet per type: NONE for long and normal text, a CHARACTER bullet with ch
                // "8226" for CHARACTERS, and NUMERIC with a "." suffix for NUMBERS. CHECK_BOX sets
                // no bullet.
                when (textType) {
                    TextType.LONG_TEXT, TextType.NORMAL_TEXT -> {
                        listStyleBuilder.bulletBuilder.type = BulletData.BulletType.NONE
                    }
                    TextType.CHARACTERS -> {
                        listStyleBuilder.bulletBuilder.type = BulletData.BulletType.CHARACTER
                        listStyleBuilder.bulletBuilder.characterBuilder.ch = "8226"
                    }
                    TextType.NUMBERS -> {
                        listStyleBuilder.bulletBuilder.type = BulletData.BulletType.NUMBER
                        listStyleBuilder.bulletBuilder.numberBuilder.suffix = "."

                        listStyleBuilder.bulletBuilder.numberBuilder.type =
                            NumberedBullet.NumberedBulletType.NUMERIC
                    }

                    TextType.CHECK_BOX -> {}
                }
                // Line spacing is a PERCENT value of 1.2 for every type. Space-before is ABSOLUTE,
                // with 0 for NORMAL_TEXT and 16 for CHARACTERS and NUMBERS; LONG_TEXT and
                // CHECK_BOX set the type but no amount.
                spacingBuilder.apply {
                    lineBuilder.apply {
                        type = Spacing.SpacingValue.SpacingValueType.PERCENT
                        percent = 1.2f
                    }
                    beforeBuilder.apply {
                        type = Spacing.SpacingValue.SpacingValueType.ABSOLUTE
                        when (textType) {
                            TextType.LONG_TEXT -> {}
                            TextType.NORMAL_TEXT -> {
                                absolute = 0f
                            }
                            TextType.CHARACTERS, TextType.NUMBERS -> {
                                absolute = 16f
                            }

                            TextType.CHECK_BOX -> {}
                        }
                    }
                }
            }
            // The portion gets its own random id on each call, and its placeholder wording depends
            // on textType.
            addPortions(Portion.newBuilder().also {
                it.id = UUID.randomUUID().toString()
                when (textType) {
                    TextType.LONG_TEXT -> {
                        it.t = "Type a paragraph here"
                    }
                    TextType.NORMAL_TEXT, TextType.CHARACTERS, TextType.NUMBERS -> {
                        it.t = "Type Here"
                    }
                    TextType.CHECK_BOX -> {
                        it.t = "Item"
                    }
                }
                it.propsBuilder.size = 20f
                it.propsBuilder.fontBuilder.fontFamilyBuilder.name = "Open Sans"
                it.propsBuilder.fontBuilder.ref = FontRef.MINOR
                it.propsBuilder.fillBuilder.type = FillType.SOLID
                it.propsBuilder.fillBuilder.solidBuilder.colorBuilder.type =
                    Color.ColorReference.CUSTOM
                it.propsBuilder.fillBuilder.solidBuilder.colorBuilder.colorModelRep =
                    Color.ColorModelRepresentation.HSB
                it.propsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.hue =
                    hsbValues[0]
                it.propsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.saturation =
                    hsbValues[1]
                it.propsBuilder.fillBuilder.solidBuilder.colorBuilder.hsbBuilder.brightness =
                    hsbValues[2]
            })
        }
        shapeObject.shapeBuilder.textBodyBuilder.addParas(paragraph)
        return shapeObject
    }


    /**
     * Depth-first search that returns the id of the container holding elementId. It returns
     * parentId when elementId is a key at this level; otherwise it searches each Frame's
     * childElements with that frame's id as the new parent, and returns null if nothing is found
     * anywhere. Matching is on map keys, not on ElementInfo ids. For example, with {A:
     * Frame(children {B})} and parentId "root", searching B recurses into A and returns A's id,
     * while searching A returns "root".
     */
    fun findContainingSpaceId(
        elementsMap: Map<String, ElementInfo>,
        elementId: String,
        parentId: String
    ): String? {
        elementsMap.forEach { (key, elementInfo) ->
            // Check if the current element IS the target element
            if (key == elementId) {
                return parentId
            }

            // Check if the target element is nested inside this element
            when (elementInfo) {
                is ElementInfo.Frame -> {
                    // This element is a Space, so recursively search its children
                    val foundInSubSpace = findContainingSpaceId(
                        elementInfo.childElements,
                        elementId,
                        elementInfo.id // The new space ID is the current element's ID
                    )
                    // Only a non-null result ends the scan; a miss inside one frame moves on to
                    // the next sibling.
                    if (foundInSubSpace != null) {
                        return foundInSubSpace
                    }
                }
                is ElementInfo.SingleShapeElement -> {
                    // This is a visual element, and we already checked if its ID matches.
                    // It can't contain other elements, so we do nothing here.
                }
            }
        }
        // If we search all elements and find no match, return null
        return null
    }

    /**
     * Returns the id of the frame containing (x, y) at this level, or parentId when none does.
     * Only Frame entries are tested, each against its own box and rotation through
     * ShapeHitTest.containsPoint. Single shapes and the children of frames are never examined, so
     * the result is at most one level deep. Values are tried from last to first, and the first hit
     * wins.
     */
    fun findElementAtPoint(
        elementsMap: Map<String, ElementInfo>,
        parentId: String, // The ID of the container we are searching within
        x: Float,
        y: Float
    ): String {
        // Iterate in reverse order (top-most elements first)
        for (elementInfo in elementsMap.values.reversed()) {
            if (elementInfo is ElementInfo.Frame) {
                val props = elementInfo.shapeObject.shape.props
                // rotAngle is used when set, truncated to Int (30.9 → 30); otherwise the integer
                // rotate field is used.
                val rotation = if (props.transform.hasRotAngle()) {
                    props.transform.rotAngle.toInt()
                } else {
                    props.transform.rotate
                }

                if (ShapeHitTest.containsPoint(
                        left = props.transform.pos.left, top = props.transform.pos.top,
                        width = props.transform.dim.width, height = props.transform.dim.height,
                        rotation = rotation, x = x, y = y
                    )
                ) {
                    // This frame is the target container.
                    return elementInfo.id
                }
            }

        }

        // If no specific child was found, the current container is the target.
        return parentId
    }

    /**
     * Linear scan for the first OBJECT entry whose shape id equals elementId. The returned index
     * counts every entry of elementsList, non-OBJECT ones included, so it indexes that list
     * directly. (-1, null) means no match.
     */
    fun findShapeWithIndex(elementsList: List<ScreenOrShapeElement>, elementId: String): Pair<Int, ShapeObject?> {
        elementsList.forEachIndexed{ index, screenOrShapeElement ->
            if (screenOrShapeElement.type == ScreenOrShapeElement.ElementObjectType.OBJECT){
                if (ShapeObjectUtil.getShapeId(screenOrShapeElement.shapeObject) == elementId ){
                    return Pair(index, screenOrShapeElement.shapeObject)
                }
            }
        }
        return Pair(-1, null)
    }

    /**
     * Returns the first ShapeObject whose id from ShapeObjectUtil.getShapeId equals shapeID, or
     * null. If ids repeat, list order decides which one is returned.
     */
    fun findShapeById(shapeID: String, shapeObjectList: List<ShapeObject>): ShapeObject?{
        shapeObjectList.forEach { shapeObject ->
            if (ShapeObjectUtil.getShapeId(shapeObject) == shapeID){
                return shapeObject
            }
        }
        return null
    }

    /**
     * Finds an element by id using findContainingSpaceId. Top-level ids are read straight from
     * elementsMap, and nested ones are read from their container frame's childElements. Returns
     * null when the id is not found.
     */
    fun findElement(
        elementsMap: Map<String, ElementInfo>,
        elementId: String,
        currentSpaceId: String
    ): ElementInfo? {
        val containerId = findContainingSpaceId(elementsMap, elementId, currentSpaceId) ?: return null

        if (containerId == currentSpaceId) {
            return elementsMap[elementId]
        }
        // Requires the container to be a key of elementsMap holding a Frame, or the cast throws.
        // The child is cast to SingleShapeElement?, which gives null when it is missing and throws
        // when the child is itself a Frame.
        val space = elementsMap[containerId] as ElementInfo.Frame
        return space.childElements[elementId] as ElementInfo.SingleShapeElement?

    }

    /**
     * Collects, in document order, the shape objects of OBJECT elements from the first document
     * only; other element types are skipped. get(0) throws if docDatasList is empty.
     */
    fun getShapeObjects(projectData : ProjectData) : List<ShapeObject>{
        val shapesList = mutableListOf<ShapeObject>()

        val screenOrShapeElement = projectData.docDatasList.get(0).document.elementsList
        screenOrShapeElement.forEach {
            if (it.type == ScreenOrShapeElement.ElementObjectType.OBJECT){
                shapesList.add(it.shapeObject)
            }
        }
        return shapesList
    }

    /**
     * Returns a copy with a new random id and its position moved by offset on both axes, for
     * SHAPE, PICTURE and CONNECTOR nodes; for example, offset 20 moves (100, 50) to (120, 70). Any
     * other node type comes back as an unchanged copy that keeps its old id. The source message is
     * only read.
     */
    fun copyWithNewIdAndOffset(shapeObject: ShapeObject, offset: Float): ShapeObject {
        val shapeObjectBuilder = shapeObject.toBuilder()
        val newId = UUID.randomUUID().toString()


        // Each node kind keeps its id and transform in a different member, so the branch picks the
        // right one. Old positions are read from the immutable source, so the offsets are added to
        // the values from before the copy.
        when (shapeObjectBuilder.type) {
            ShapeNodeType.SHAPE -> {

                shapeObjectBuilder.shapeBuilder.nvOPropsBuilder.nvDPropsBuilder.id = newId

                val oldX = shapeObject.shape.props.transform.pos.left
                val oldY = shapeObject.shape.props.transform.pos.top

                shapeObjectBuilder.shapeBuilder.propsBuilder.transformBuilder.posBuilder.left = oldX + offset
                shapeObjectBuilder.shapeBuilder.propsBuilder.transformBuilder.posBuilder.top = oldY + offset
            }

            ShapeNodeType.PICTURE -> {

                shapeObjectBuilder.pictureBuilder.nvOPropsBuilder.nvDPropsBuilder.id = newId

                val oldX = shapeObject.picture.props.transform.pos.left
                val oldY = shapeObject.picture.props.transform.pos.top
                shapeObjectBuilder.pictureBuilder.propsBuilder.transformBuilder.posBuilder.left = oldX + offset
                shapeObjectBuilder.pictureBuilder.propsBuilder.transformBuilder.posBuilder.top = oldY + offset
            }

            ShapeNodeType.CONNECTOR -> {
                shapeObjectBuilder.connectorBuilder.nvOPropsBuilder.nvDPropsBuilder.id = newId

                val oldX = shapeObject.connector.props.transform.pos.left
                val oldY = shapeObject.connector.props.transform.pos.top

                shapeObjectBuilder.connectorBuilder.propsBuilder.transformBuilder.posBuilder.left = oldX + offset
                shapeObjectBuilder.connectorBuilder.propsBuilder.transformBuilder.posBuilder.top = oldY + offset
            }

            else -> {

            }
        }
        return shapeObjectBuilder.build()
    }

    /**
     * Converts a shape transform stored relative to a frame into page coordinates. Each angle is
     * rotAngle when set, otherwise rotate. The frame angle is truncated to Int for the point
     * rotations but kept as a float in the summed result: frame 30.5 with shape 15 rotates points
     * by 30 and stores rotAngle 45.5 and rotate 45. Size and flips are copied from the shape.
     */
    fun toAbsoluteTransform(frameTransform: Transform, shapeTransform: Transform): Transform {
        val transformBuilder = Transform.newBuilder()
        val frameLeft = frameTransform.pos.left
        val frameTop = frameTransform.pos.top
        val frameWidth = frameTransform.dim.width
        val frameHeight = frameTransform.dim.height
        val frameRotationAngle = if(frameTransform.hasRotAngle()){
            frameTransform.rotAngle
        } else {
            frameTransform.rotate.toFloat()
        }

        val shapeLeft = shapeTransform.pos.left
        val shapeTop = shapeTransform.pos.top
        val shapeWidth = shapeTransform.dim.width
        val shapeHeight = shapeTransform.dim.height

        val shapeRotationAngle = if(shapeTransform.hasRotAngle()){
            shapeTransform.rotAngle
        } else {
            shapeTransform.rotate.toFloat()
        }

        val rotationAngle = frameRotationAngle.toInt()
        val invRotationAngle = -rotationAngle

        // Frame centre in the frame's own coordinates
        val frameCenterX = frameWidth / 2f
        val frameCenterY = frameHeight / 2f

        // The shape's top-left and its centre (left + width/2, top + height/2) are each passed to
        // MathUtil.getRotatedValue with the frame angle and the frame centre. The value named
        // bottom-right is that centre.
        val relativeTopLeftPosition = MathUtil.getRotatedValue(rotationAngle, shapeLeft, shapeTop, frameCenterX, frameCenterY)
        val relativeBottomRightPosition = MathUtil.getRotatedValue(rotationAngle, shapeLeft + (shapeWidth / 2f), shapeTop + (shapeHeight / 2f), frameCenterX, frameCenterY)

        // The rotated top-left is passed again with the inverse angle and the rotated centre. The
        // resulting point's x and y are then added to the frame's left and top to give the stored
        // position.
        val absoluteTopLeftPosition = MathUtil.getRotatedValue(invRotationAngle, relativeTopLeftPosition.x, relativeTopLeftPosition.y, relativeBottomRightPosition.x, relativeBottomRightPosition.y)

        transformBuilder.posBuilder.left = frameLeft + absoluteTopLeftPosition.x
        transformBuilder.posBuilder.top = frameTop + absoluteTopLeftPosition.y
        transformBuilder.dimBuilder.width = shapeWidth
        transformBuilder.dimBuilder.height = shapeHeight
        transformBuilder.fliph = shapeTransform.fliph
        transformBuilder.flipv = shapeTransform.flipv
        // Rotations add: frame 30 plus shape 15 gives 45. toRelativeTransform subtracts them the
        // same way.
        transformBuilder.rotAngle = frameRotationAngle + shapeRotationAngle
        transformBuilder.rotate = transformBuilder.rotAngle.toInt()
        return transformBuilder.build()
    }

    /**
     * Inverse of toAbsoluteTransform: takes a shape in page coordinates and expresses it relative
     * to the frame. Angles are read the same way, and the frame angle is again truncated to Int
     * for the point rotations. Size and flips are copied unchanged.
     */
    fun toRelativeTransform(frameTransform: Transform, shapeTransform: Transform): Transform {
        val transformBuilder = Transform.newBuilder()

        val frameLeft = frameTransform.pos.left
        val frameTop = frameTransform.pos.top
        val frameWidth = frameTransform.dim.width
        val frameHeight = frameTransform.dim.height
        val frameRotationAngle = if(frameTransform.hasRotAngle()){
            frameTransform.rotAngle
        } else {
            frameTransform.rotate.toFloat()
        }

        val shapeLeft = shapeTransform.pos.left
        val shapeTop = shapeTransform.pos.top
        val shapeWidth = shapeTransform.dim.width
        val shapeHeight = shapeTransform.dim.height

        val shapeRotationAngle = if(shapeTransform.hasRotAngle()){
            shapeTransform.rotAngle
        } else {
            shapeTransform.rotate.toFloat()
        }

        val rotationAngle = frameRotationAngle.toInt()
        val invRotationAngle = -rotationAngle

        // This centre includes the frame's left and top, because the shape position being rotated
        // here is also in page coordinates.
        val frameCenterX = frameLeft + frameWidth / 2f
        val frameCenterY = frameTop + frameHeight / 2f
        // The top-left and the centre are passed with the inverse frame angle about the frame
        // centre, and then the top-left with the forward angle about the moved centre. Subtracting
        // the frame's left and top from that result gives the stored position.
        val relativeTopLeftPosition =
            MathUtil.getRotatedValue(invRotationAngle, shapeLeft, shapeTop, frameCenterX, frameCenterY)
        val relativeBottomRightPosition = MathUtil.getRotatedValue(
            invRotationAngle,
            shapeLeft + (shapeWidth / 2f),
            shapeTop + (shapeHeight / 2f),
            frameCenterX,
            frameCenterY
        )

        val absoluteTopLeftPosition = MathUtil.getRotatedValue(
            rotationAngle,
            relativeTopLeftPosition.x,
            relativeTopLeftPosition.y,
            relativeBottomRightPosition.x,
            relativeBottomRightPosition.y
        )

        transformBuilder.posBuilder.left = absoluteTopLeftPosition.x - frameLeft
        transformBuilder.posBuilder.top = absoluteTopLeftPosition.y - frameTop
        transformBuilder.dimBuilder.width = shapeWidth
        transformBuilder.dimBuilder.height = shapeHeight
        transformBuilder.fliph = shapeTransform.fliph
        transformBuilder.flipv = shapeTransform.flipv
        // The relative angle is the shape angle minus the frame angle; for example, shape 45 and
        // frame 30 give 15. rotate is that value truncated toward zero.
        transformBuilder.rotAngle = shapeRotationAngle - frameRotationAngle
        transformBuilder.rotate = transformBuilder.rotAngle.toInt()
        return transformBuilder.build()
    }

}
