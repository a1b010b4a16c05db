/*
 * Holds a mutable set of text and paragraph display settings with defaults, and copies them
 * between instances in three separate groups. copyAllFrom takes the layout, paragraph,
 * bullet-type, effect, opacity and hyperlink fields. copyStyleFrom takes the font style fields
 * plus tab stops, bullet prefix and bullet visibility. copySpellCheckFrom takes spellCheck alone,
 * and visible is copied by none of the three.
 */
package app.shape.selection

import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet
import com.zoho.shapes.util.Constants

class TextUIState {
    var fontFamily: String = Constants.NORMAL
    var autoSize: Boolean = true
    var bold: Boolean = true
    var italic: Boolean = true
    var underline: Boolean = true
    var strikethrough: Boolean = true
    var shadow: Boolean = true
    var outline: Boolean = true
    var fontSize: Float = 18f
    var wrapText: Boolean = true
    var clipText: Boolean = true
    var fitShape: Boolean = true
    var scale: Float = 1.0f
    var marginTop: Float = 0.0f
    var marginBottom: Float = 0.0f
    var bulleted: Boolean = true
    var justified: Boolean = true
    var rtl: Boolean = true
    var indented: Boolean = true
    var indentLevel: Int = 0
    var alignment: Int = 0
    var visible: Boolean = true
    var fillType: String = "NONE"
    var kerning: Float = 0.0f
    var lineHeight: Float = 0.0f
    var baseline: Float = 0.0f
    var indentWidth: Float = 0.0f
    var borderEnabled: Boolean = true
    var shadowEnabled: Boolean = true
    var glowEnabled: Boolean = true
    var tabStops: ArrayList<Float> = ArrayList()
    var bulletPrefix: String = ""
    var bulletVisible: Boolean = true
    var bulletType: String = "NONE"
    var bulletText: String = ""
    var numberingType: (NumberedBullet.NumberedBulletType) = NumberedBullet.NumberedBulletType.NUMERIC
    var hyperlink: String? = ""
    var spellCheck: Boolean = true
    var opacity: Int = 100
    /**
     * Is set to the same list object as tabStops, not to a copy of it.
     */
    var gradientStops: ArrayList<Float> = tabStops

    /**
     * Property initialisers run in declaration order before init, so tabStops and gradientStops
     * (one list object) both end up holding these three 0.0 entries.
     */
    init {
        tabStops.add(0.0f)
        tabStops.add(0.0f)
        tabStops.add(0.0f)
    }

    /**
     * sequence is a single value shared by every instance.
     */
    companion object Shared {
        @JvmStatic
        var sequence: Int = 1
    }

    /**
     * gradientStops is assigned by reference, so after the call this object and other share one
     * list, and changes made through either show in both.
     */
    fun copyAllFrom(other: TextUIState) {
        wrapText = other.wrapText
        clipText = other.clipText
        fitShape = other.fitShape
        scale = other.scale
        marginTop = other.marginTop
        marginBottom = other.marginBottom
        bulleted = other.bulleted
        justified = other.justified
        rtl = other.rtl
        indented = other.indented
        indentLevel = other.indentLevel
        alignment = other.alignment
        fillType = other.fillType
        kerning = other.kerning
        lineHeight = other.lineHeight
        baseline = other.baseline
        indentWidth = other.indentWidth
        borderEnabled = other.borderEnabled
        shadowEnabled = other.shadowEnabled
        glowEnabled = other.glowEnabled
        bulletType = other.bulletType
        bulletText = other.bulletText
        numberingType = other.numberingType
        hyperlink = other.hyperlink
        gradientStops = other.gradientStops
        opacity = other.opacity
    }

    fun copyStyleFrom(other: TextUIState) {
        fontFamily = other.fontFamily
        autoSize = other.autoSize
        bold = other.bold
        italic = other.italic
        underline = other.underline
        strikethrough = other.strikethrough
        shadow = other.shadow
        outline = other.outline
        fontSize = other.fontSize
        // The tab stop list is shared with other rather than copied, so later edits to it affect
        // both objects.
        tabStops = other.tabStops
        bulletPrefix = other.bulletPrefix
        bulletVisible = other.bulletVisible
    }

    /**
     * Copies only spellCheck and leaves every other field unchanged.
     */
    fun copySpellCheckFrom(other: TextUIState) {
        spellCheck = other.spellCheck
    }
}
