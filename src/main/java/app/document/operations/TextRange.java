/*
 * Holds start and end positions in text, each given by paragraph, portion and character index,
 * with -1 meaning unset.
 */
package app.document.operations;

public class TextRange {
	public Position start = null;
	public Position end = null;
	public static class Position{
		public int paragraphIndex = -1;
		public int portionIndex = -1;
		public int charIndex = -1;
		@Override
		public String toString() {
			return "paraNum :" + paragraphIndex + ", portionNum :" + portionIndex + ", chNum " + charIndex;
		}
	}
}
