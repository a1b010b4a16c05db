/*
 * Holds one media entry's two ids, date taken, pattern string, orientation and video flag, all set
 * by the constructor.
 */
package app.attachments;

public class MediaItem {
	public int id_1;
	public int id_2;
	public long dateTaken;
	public String pattern;
	public int mOrient;
	public boolean isVideo;

	public MediaItem(int aid_1, int aid_2, long daTaken, String pat, int orient,
			boolean vid) {
		id_1 = aid_1;
		id_2 = aid_2;
		dateTaken = daTaken;
		pattern = pat;
		mOrient = orient;
		isVideo = vid;
	}
}
