/*
 * When enabled, collects values as JSON: text holds comma-separated JSON values, all holds their
 * parse, and now holds the latest value. A disabled instance keeps only the initial value in now
 * and ignores both append methods. Until the first append, all is the initial value itself; after
 * it, all is a list.
 */
package app.pex;

import app.route.JsonParser2;
import app.text.TextUtil;

public class PexTiming {
	
	public Object now, all;
	public long elapsed;
	public String text;
	public boolean enabled;
	public int status = PexStatus.STATE_IDLE.getValue();
	
	public PexTiming(Object intial) {
		this(intial, false);
	}

	public PexTiming(Object intial, boolean enable) {
		elapsed = 0;
		enabled = enable;
		if (enabled){
			text = JsonParser2.toJsonString(intial);
			all = intial;
		}
		now = intial;
	}
	
	public PexTiming(String initial, boolean enable) {
		elapsed = 0;
		enabled = enable;
		if (enabled) {
			// an empty initial text leaves everything unset
			if (initial.length() <= 0) {
				return;
			}
			// A trailing comma is trimmed first, because each append adds its own comma before the
			// bracketed parse.
			if (initial.endsWith(",")) {
				initial = TextUtil.chop(initial, 1, 0);
			}
			text = initial;
			all = JsonParser2.parseJsonValue(text);
		}
		// When enabled with an empty initial text, the return above leaves now unset; otherwise a
		// disabled instance keeps the raw string here.
		now = initial;
	}
	
	public void append(Object obj){
		if (enabled && obj !=null){
			// For example, after an initial value of 1 and an append of 2, text is 1,2 and all is
			// the parsed list [1,2].
			text += "," + JsonParser2.toJsonString(obj);
			all = JsonParser2.parseJsonValue("[" + text + "]");
			now = obj;
		}
	}
	
	/**
	 * Like append, this wraps the text in brackets before parsing, so all becomes a list of every
	 * appended value.
	 */
	public void appendText(String str){
		if (enabled && str.length() > 0) {
			if (str.endsWith(",")) {
				str = TextUtil.chop(str, 1, 0);
			}
			text += "," + str;

			all = JsonParser2.parseJsonValue("[" + text + "]");
			// Unlike the string constructor, this stores a parsed value in now, not the raw text.
			now = JsonParser2.parseJsonValue(str);
		}
	}
	
	public Object getNow() {
		return now;
	}
    
	public Object getAll() {
		return all;
	}
    
    public long getElapsed() {
		return elapsed;
	}

	public String getText() {
		return text;
	}
    
    public boolean isEnabled() {
		return enabled;
	}

	public void setElapsed(long duration) {
		elapsed = duration;
	}
	@Override
	public String toString() {
		return "Now:" + now + ", All:" + all;
	}
	
}
