package app.shape.selection

import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionProtos

import app.canvas.event.ParagraphHolder
import app.canvas.event.PortionHolder
import app.canvas.event.TextFormatState
import app.canvas.event.TextUnit
import app.canvas.event.getPlainText

import app.element.ElementInfo

object SelectedTextExtractor {
	
	/**
	 * Only single shapes contribute; each selected shape's text is appended to the same builder,
	 * and the format state keeps the last paragraph processed.
	 */
	fun extractText(
		selectedShapesList: Set<String>,
		elementsMap: Map<String, ElementInfo>,
		currentSpaceId: String,
		leftStart: Int,
		rightEnd: Int
	): Pair<TextFormatState, StringBuilder> {
		
		val formatState = TextFormatState()
		val sb = StringBuilder()
		
		selectedShapesList.forEach {
			val elementInfo = WhiteBoardShapeUtil.findElement(elementsMap, it, currentSpaceId)
			if (elementInfo is ElementInfo.SingleShapeElement) {
				val shapeListItem = elementInfo.shapeObject
				val txtBody = shapeListItem.shape.textBody
				val txtIndexData = TextIndexUtil.UiComponentData(shapeListItem)
				txtIndexData.startIndex = leftStart
				txtIndexData.endIndex = rightEnd
				val compTxtIndex = TextIndexUtil.getNextIndexData(txtIndexData).positions
				// Both ends must be resolved by the index lookup; a missing start or end throws
				// here.
				val updatedStartIndex = compTxtIndex.start!!
				val updatedEndIndex = compTxtIndex.end!!
				// A range spanning paragraphs is returned as whole paragraphs, while a range
				// within one paragraph is returned as a flat portion list.
				val paraType =
					if (updatedStartIndex.paragraphIndex != updatedEndIndex.paragraphIndex) {
						TextUnit.PARA
					} else {
						TextUnit.PORTION
					}
				val paraItems = ArrayList<ParagraphHolder>()
				
				for (i in updatedStartIndex.paragraphIndex..updatedEndIndex.paragraphIndex) {
					val tempPortionItems = ArrayList<PortionHolder>()
					
					// get start and end indices of the portion
					// update the start and end portions if we have multiple portions selected
					
					val startPortion: Int =
						if (i == updatedStartIndex.paragraphIndex) updatedStartIndex.portionIndex
						else 0
					// Middle and first paragraphs run to their last portion; a paragraph with no
					// portions gives -1 and the loop is skipped.
					val endPortion: Int =
						if (i == updatedEndIndex.paragraphIndex) updatedEndIndex.portionIndex
						else txtBody.getParas(i).portionsCount - 1
					
					// create the paragraph irrespective of paratype
					val tempPara = ParagraphProtos.Paragraph.newBuilder()
					
					for (j in startPortion..endPortion) {
						val holder = PortionHolder()
						val tempPortion = txtBody.getParas(i).getPortions(j)
						var startCharIdx = 0
						
						// at the first selected portion, start from the char index of the updated left
						if (i == updatedStartIndex.paragraphIndex && j == updatedStartIndex.portionIndex) {
							startCharIdx = updatedStartIndex.charIndex
						}
						var charEndIdx: Int = if (i == updatedEndIndex.paragraphIndex) {
							// when mid portions are full selected or when the portion is single,
							// the char end should be a full-length or updated right end respectively
							if (j == updatedEndIndex.portionIndex) updatedEndIndex.charIndex
							else tempPortion.getPlainText().length
						} else tempPortion.getPlainText().length
						// end index past the portion text: step back by one and keep the paragraph style
						if (charEndIdx > tempPortion.getPlainText().length) {
							charEndIdx--
							tempPara.style = txtBody.getParas(updatedStartIndex.paragraphIndex).style
						}
						
						// For every portion check if it is a line feed, if it is
						// then the portion should be added with type is LINEBREAK
						if ((!tempPortion.hasType()
									|| tempPortion.getType() != PortionProtos.Portion.PortionType.LINEBREAK) && startCharIdx != charEndIdx
						) {
							val txt = tempPortion.getPlainText()
								.subSequence(startCharIdx, charEndIdx).toString()
							holder.portion = tempPortion.toBuilder().setT(txt).build()
							tempPortionItems.add(holder)
						} else if (tempPortion.hasType() && tempPortion.getType() == PortionProtos.Portion.PortionType.LINEBREAK) {
							holder.portion = tempPortion.toBuilder().setT("\n").build()
							tempPortionItems.add(holder)
						}
					}
					
					if (paraType == TextUnit.PARA) {
						val tempParaHolder = ParagraphHolder()
						val paraBuilder = ParagraphProtos.Paragraph.newBuilder()
						tempPortionItems.forEach { paraBuilder.addPortions(it.portion) }
						paraBuilder.style = txtBody.getParas(i).style
						tempParaHolder.paragraph = paraBuilder.build()
						paraItems.add(tempParaHolder)
						
						// Built portions already carry sliced text, so this appends exactly the
						// selected characters.
						tempParaHolder.paragraph!!.portionsList.forEach {
							sb.append(it.getPlainText())
						}
					} else {
						tempPortionItems.forEach {
							sb.append(it.portion!!.t)
						}
					}
					
					// The style is only set by the end-of-paragraph clamp above, so this newline
					// follows just such paragraphs.
					if (tempPara.hasStyle()) {
						sb.append("\n")
					}
					
					formatState.paragraphType = paraType
					if (paraType == TextUnit.PARA) {
						formatState.paragraphItems = paraItems
					} else {
						formatState.listItems = tempPortionItems
					}
				}
			}
		}
		
		return Pair(formatState, sb)
	}
}
