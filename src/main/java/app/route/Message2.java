package app.route;

import java.io.Serializable;
import java.util.Hashtable;
import app.error.RerouteException;

/**
 * <pre>
 * Message2 holds a message as two tables.
 * 
 * Sample structure :
 * 
 * header {			--&gt; header entries (opr, rcv, rkey, rpath, ...)
 key1 = header data1
 key2 = header data2
 }
 
 * data {    		--&gt; data payload (prd, mtype, msg, ...)
 * }
 * </pre>
 */
public class Message2 implements Serializable {
	public Hashtable header = new Hashtable();
	public Hashtable data = new Hashtable();

	public Message2() {}
	/**
	 * Builds a message from its hashtable representation
	 * @param message
	 */
	public Message2(Hashtable message) {
		// Both tables are taken as the same objects, with no copy. Later changes through this
		// message show up in the passed-in table's entries. A missing key leaves the field null,
		// and later access through that field would throw.
		this.header = (Hashtable) message.get("header");
		this.data = (Hashtable) message.get("data");
	}
	/**
	 * Stores the bounce data in the header
	 * @param bounce
	 */
	public void setBounce(Hashtable bounce) {
		header.put("bounce", bounce);
	}
	/**
	 * Sets the operation header
	 * @param opr
	 */
	public void setOpr(String opr) {
		header.put("opr", opr);
	}
	/**
	 * Receiver of this message
	 * @param rcv
	 */
	public  void setRcv(String rcv) {
		header.put("rcv", rcv);
	}
	/**
	 * Sets the reference key of this message
	 * @param rkey
	 */
	public  void setRkey(String rkey) {
		header.put("rkey", rkey);
	}
	/**
	 * Stamps the current time as retry time
	 */
	public void touchRetryTime() {
		header.put("retrytime", "" + System.currentTimeMillis());
	}
	/**
	 * Appends the sender to the route path
	 * @param sender
	 */
	public void addRpath(String sender) {
		// rpath is a comma-joined list of senders, with the newest sender last.
		String existing = (String) header.get("rpath");
		// When there is no rpath yet, existing is null and length() throws. The catch leaves
		// sender unchanged, so the first sender becomes the whole path.
		try {
			if (existing.length() > 0)
				sender = existing + "," + sender;
			else
				sender = existing + sender;
		} catch (NullPointerException npe) {
		}
		header.put("rpath", sender);
	}
	/**
	 * Hashtable representation of this message object
	 * @return Hashtable
	 */
	public Hashtable toHashtable() {
		Hashtable message = new Hashtable();
		message.put("header", header);
		message.put("data", data);
		return message;
	}
	
	/**
	 * Adds a reference key; several keys are kept as an encoded table.
	 * 
	 * @param rkey
	 */
	public void addRkey(String rkey) {
		String oldRkey = (String) header.get("rkey");
		if (oldRkey == null)
			header.put("rkey", rkey);
		else {
			// A second key turns the single rkey text into an encoded table of keys, each mapped
			// to "". Adding a key that is already present leaves the set unchanged.
			Hashtable tbl = TableCodec.toTable(oldRkey);
			tbl.put(rkey, "");
			header.put("rkey", TableCodec.toText(tbl));
		}
	}
	/**
	 * Remove reference key
	 */
	public void removeRkey() {
		removeHeader("rkey");
	}
	/**
	 * Duplicates this message by serializing its hashtable form
	 * and parsing it back
	 * @return Message2
	 */
	public Message2 copy() {
		// The round trip through JSON gives a deep copy. Values that JSON cannot carry, or typed
		// values such as numbers, may come back as other types.
		return new Message2((Hashtable) JsonParser2.parseJsonValue(JsonParser2.toJsonString(toHashtable())));
	}
	/**
	 * Marks this message for trace logging
	 */
	public void enableTraceLogging() {
		header.put("tracelogging", "true");
	}
	/**
	 * Removes and returns the bounce data
	 * @return Hashtable
	 */
	public Hashtable takeBounce() {
		return (Hashtable) header.remove("bounce");
	}
	/**
	 * Puts a value into the data table
	 * @param field
	 * @param value
	 */         
	public void setData(String field, Object value) {
		data.put(field, value);
	}
	/**
	 * Add key value to header
	 * @param field
	 * @param value
	 */
	public void setHeader(String field, String value) {
		header.put(field, value);
	}
	/**
	 * Get data object of the given key
	 * @param field
	 * @return Object
	 */
	public Object getData(String field) {
		return data.get(field);
	}
	/**
	 * Long value from the given key from the data 
	 * @param field
	 * @return long
	 */
	public long getDataLong(String field) {
		// This throws NumberFormatException if the field is missing or not numeric. It throws
		// ClassCastException if the value is not a String.
		return new Long(getDataString(field)).longValue();
	}
	/**
	 * String value from the given key from the data 
	 * @param field
	 * @return String. Null if no such key
	 */
	public String getDataString(String field) {
		return (String)getData(field);
	}
	/**
	 * Return the header value of given key
	 * @param field
	 * @return header value or nulll. if the key not exist
	 */
	public String getHeader(String field) {
		return (String) header.get(field);
	}
	/**
	 * Encode the data of the given keys prd, mtype, msg, mdsessions
	 * @return String
	 */
	public String toEncodedData() {
		Hashtable encodedTbl = new Hashtable();
		if (getData("prd") != null)
			encodedTbl.put("prd", getData("prd"));
		if (getData("mtype") != null)
			encodedTbl.put("mtype", getData("mtype"));
		if (getData("msg") != null)
			encodedTbl.put("msg", getData("msg"));
		// mdsessions is added only when present, so a decoded table can lack that key. prd, mtype
		// and msg are likewise put only when present, since Hashtable rejects a null value.
		if (getData("mdsessions") != null) {
			encodedTbl.put("mdsessions", getData("mdsessions"));
		}
		return JsonParser2.toJsonString(encodedTbl);
	}
	/**
	 * From encoded data get data object
	 * @return Hashtable
	 */
	public Hashtable decodeData() {
		return (Hashtable) JsonParser2.parseJsonValue(toEncodedData());
	}
	/**
	 * Get the opeartion string
	 * @return String
	 */
	public String getOpr() {
		return (String) header.get("opr");
	}
	/**
	 * Get the receiver
	 * @return String
	 */
	public String getRcv() {
		return (String) header.get("rcv");
	}
	/**
	 * Get the reference key object
	 * @return String
	 */
	public String getRkey() {
		return (String) header.get("rkey");
	}
	/**
	 * Get the sender path
	 * @return String
	 */
	public String getRpath() {
		return (String) header.get("rpath");
	}
	/**
	 * Number of milliseconds elapsed from given retry time up to now
	 * @return long.0 if <i>retrytime</i> null 
	 */
	public long getElapsedRetryTime() {
		String retrytime = (String) header.get("retrytime");
		if (retrytime == null)
			return 0;
		// retrytime is stored as decimal millisecond text by touchRetryTime. Text in any other
		// form makes parseLong throw.
		return System.currentTimeMillis() - Long.parseLong(retrytime);
	}
	/**
	 * Get the retry time
	 * @return long. 0 if <i>retrytime</i> null
	 */
	public long getRetryTime() {
		String retrytime = (String) header.get("retrytime");
		if (retrytime == null)
			return 0;
		return Long.parseLong(retrytime);
	}
	/**
	 * Check the presence of bounce data
	 * @return boolean
	 */
	public boolean hasBounce() {
		return header.containsKey("bounce");
	}
	/**
	 * Check the presence of given data key
	 * @param key
	 * @return boolean. True if exist
	 */
	public boolean hasData(String key) {
		return data.containsKey(key);
	}
	/**
	 * True if the header marks trace logging
	 * @return boolean
	 */
	public boolean isTraceLogging() {
		if (getHeader("tracelogging") == null)
			return false;
		else {
			// Only the exact lowercase text "true" turns trace logging on.
			return getHeader("tracelogging").equals("true");
		}
	}
	
	/**
	 * Text representation of header and data of this object
	 */
	@Override
	public String toString() {
		return "header=" + header + " data=" + data;
	}
	/**
	 * Check whether the needed keys exist in data
	 * </br>valid mandatory keys should be<pre>
	 * opr
	 * prd
	 * msg </pre>
	 * @return boolean
	 */
	public boolean isValid() {
		// These keys are checked in data, not header, even though opr is set in the header by
		// setOpr.
		if (data.containsKey("opr") && data.containsKey("prd")
				&& data.containsKey("msg")) {
			return true;
		}
		return false;
	}
	/**
	 * Remove the data associated with the given key
	 * @param field
	 * @return Object
	 */
	public Object removeData(String field) {
		return data.remove(field);
	}
	/**
	 * Remove the header associated with the given key
	 * @param field
	 * @return Object
	 */
	public Object removeHeader(String field) {
		return header.remove(field);
	}
	/**
	 * <pre>
	 * Increment packet reroute status of this message by 1 and throws an
	 * exception once the count reaches 3. 
	 * It generates a header entry called reroute. 
	 * Existing number of reroutes will be considered for this calculation. 
	 * if the reroute header key isn't found, the count starts from 0. 
	 * </pre>
	 * @throws RerouteException
	 */
	public void incrementReroute() throws RerouteException{
		// Worked values: with no header the count goes to 1 and is stored; from "1" it goes to 2
		// and is stored; from "2" it reaches 3, and the method throws. The header then keeps "2",
		// so a message passes at most two reroutes.
		String reroute = (String) header.get("reroute");
		if (reroute == null)	reroute = "0";
		int reroutecount = new Integer(reroute).intValue();
		reroutecount += 1;
		if (reroutecount >= 3) {
			throw new RerouteException("Max Reroute exceeded", 0);
		}
		header.put("reroute", "" + reroutecount);

	}
}
