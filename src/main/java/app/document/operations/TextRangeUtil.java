/*
 * Maps flat character offsets in a TextBody to paragraph, portion and character positions.
 * findPosition counts one character for the start of each paragraph, the length of each text
 * portion and one for each line-break or field portion. It stops at the first unit whose running
 * total passes the offset, and getRange applies it to both ends of a range.
 */
package app.document.operations;

import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.shapes.ParagraphProtos.Paragraph;
import com.zoho.shapes.PortionProtos.Portion;
import com.zoho.shapes.TextBodyProtos.TextBody;

import java.util.List;

public class TextRangeUtil {

	public static TextRange getRange(int si, int ei,TextBody textData) throws Exception {
		TextRange textRange = null;
		TextRange.Position startPos = findPosition(si, textData);
		TextRange.Position endPos = findPosition(ei, textData);
		textRange = new TextRange();
		textRange.start = startPos;
		textRange.end = endPos;
		return textRange;
	}
	
	public static TextRange getRangeFromText(Component.Text text,TextBody textData) throws Exception {
		return getRange(text.getSi(), text.getEi(), textData);
	}

	public static String getPlainText(TextBody textData) {
		List<Paragraph> paras = textData.getParasList();
		StringBuilder text = new StringBuilder();
		for(int i = 0; i < paras.size(); i++) {
			Paragraph para = paras.get(i);
			List<Portion> list = para.getPortionsList();
			for(Portion po : list) {
				text.append(po.getT());
			}
			// every paragraph except the last is followed by a newline
			if(i != (textData.getParasCount() - 1)) {
				text.append("\n");
			}
		}
		return text.toString();
	}
	
	/**
	 * E.g. with paragraphs "ab" and "c": offset 0 is paragraph 0 itself, offset 2 is paragraph 0,
	 * portion 0, char 1, offset 3 is the start of paragraph 1, and offset 4 is its char 0. An
	 * offset at or past the total gives a Position with every index -1.
	 */
	public static TextRange.Position findPosition(int index, TextBody textData) throws Exception {
		List<Paragraph> paras = textData.getParasList();
		TextRange.Position position = new TextRange.Position();
		int charCount = 0;
		int paraCount = 0;
		for(Paragraph para : paras) {
			List<Portion> list = para.getPortionsList();
			position.paragraphIndex = paraCount;
			// the start of each paragraph counts as one character
			charCount += 1;
			if(charCount > index) {
				TextRange.Position pos = new TextRange.Position();
				pos.paragraphIndex = paraCount;
				// Landing on a paragraph start returns a fresh Position with only the paragraph
				// set, so portion and char stay -1.
				return pos;
			}
			paraCount++;
			if(list == null || list.size() == 0) {
				continue;
			}
			int portionCount = 0;
			for(Portion port : list) {
				// portionCount advances for every portion, including line breaks and fields, so
				// portionIndex is the index in the paragraph's portion list; an empty text portion
				// adds nothing and is never selected.
				if(port.getType() != Portion.PortionType.LINEBREAK && !port.hasField()) {
					String text = port.getT();
					int txtLen = text != null ? text.length() : 0;
					position.portionIndex = portionCount;
					charCount += txtLen;
					if(charCount > index) {
						int charIndex = index - (charCount - txtLen);
						position.charIndex = charIndex ;
						return position;
					}
				}else {
					// line breaks and fields count as one character
					charCount += 1;
					if(charCount > index) {
						// A line break or field has no character offset, so charIndex stays -1.
						position.portionIndex = portionCount;
						return position;
					}
				}
				portionCount++;
			}
		}
		return new TextRange.Position();
	}
}
