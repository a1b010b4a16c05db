/*
 * Serializable text formatting: a unit type defaulting to PARA, plus paragraph and portion holder
 * lists.
 */
package app.canvas.event

import java.io.Serializable

class TextFormatState : Serializable {
    var paragraphType: TextUnit = TextUnit.PARA
    
    var paragraphItems: ArrayList<ParagraphHolder> = ArrayList()
    
    var listItems: ArrayList<PortionHolder> = ArrayList()
}
