package app.canvas.event

import com.zoho.shapes.PortionProtos

/**
 * Extension function to get plain text from Portion
 */
fun PortionProtos.Portion.getPlainText(): String {
    // A line-break portion maps to "\n" even if it carries text, and a portion with no text gives
    // an empty string.
    return if (hasType() && type == PortionProtos.Portion.PortionType.LINEBREAK) {
        "\n" // New line
    } else if (hasT() && t.isNotEmpty()) {
        t
    } else {
        ""
    }
}
