/*
 * Base for every request kind. It holds a numeric type (1 notify, 2 persistent notify, 3 request,
 * 4 pre-request, 5 from PexReauthRequest), a generated id, the creation time, the payload, and
 * header and cookie tables. Subclasses supply getTarget and getKey, and the summary tables put
 * these under the short keys i, o, d, h and c. The timeout watcher compares the start time with
 * the connection timeout, and setTiming measures elapsed time from that same moment.
 */
package app.pex;

import java.util.Hashtable;
import app.error.RerouteException;
import app.util.IdGenerator;

public abstract class PexRequest {
	public int type 						= -1;
	public int	retries						= 0;
	public long ts;
	public long duration;
	public Object payload;
	public PexRequestListener listener;
	public String id				= IdGenerator.nextId();
	public PexTiming timing;
	public Hashtable<String, String> headers;
	public Hashtable<String, String> cookies;
	
	public PexRequest(int requestType, Object savedPayload) {
		type = requestType;
		ts = System.currentTimeMillis();
		payload = savedPayload;
		headers = new Hashtable<String, String>();
		cookies = new Hashtable<String, String>();

	}
	public long getStartTime() {
		return ts;
	}

	
	public String getPayloadText() {
		String ret = null;
		if (payload != null) {
			ret = payload.toString();
		}
		return ret;
	}

	public PexRequestListener getListener() {
		return listener;
	}
	
	public String getId() {
		return id;
	}
	
    /**
     * A Hashtable payload is copied shallowly without its msg entry, leaving the caller's payload
     * intact. A null payload makes Hashtable.put throw NullPointerException, which the catch
     * swallows, so d is simply absent.
     */
    public Hashtable toDictionary() {
		Hashtable summary = new Hashtable();
		summary.put("i",id);
		summary.put("o", getKey());
		try{
			if(payload!=null && payload instanceof Hashtable){
				Hashtable map = new Hashtable();
				map.putAll((Hashtable)payload);
				if(map.containsKey("msg")){
					map.remove("msg");
				}
				summary.put("d", map);
			}else{
				summary.put("d", payload);
			}
		}catch(Exception e) {
		}
		if (!headers.isEmpty()) {
			summary.put("h",headers);
		}
		if (!cookies.isEmpty()){
			summary.put("c",cookies);
		}
		return summary;
    }
 
	public void addHeader(String name, String value) throws RerouteException {
		headers.put(name, value);
	}
	public void addCookie(String name, String value) throws RerouteException {
		cookies.put(name, value);
	}
	public void setCookieHeader(String cookie){
		headers.put("Cookie",cookie);
	}
	
	
	public abstract String getTarget();
	public abstract String getKey();

	/**
	 * Unlike toDictionary, this sends the payload unchanged, including any msg entry, and skips d
	 * only when the payload is null.
	 */
	public Hashtable toSummary() {
		Hashtable summary = new Hashtable();
		summary.put("i",id);
		summary.put("o", getKey());
		if (!headers.isEmpty()) {
			summary.put("h",headers);
		}
		if(payload!=null){
			summary.put("d", payload);
		}
		
		if (!cookies.isEmpty()){
			summary.put("c",cookies);
		}
		return summary;
	}

	public long getDuration() {
		return duration;
	}
	
	public PexTiming getTiming() {
		return timing;
	}
	public int getRetries() {
		return retries;
	}
	/**
	 * Type 5 matches none of these checks.
	 */
	public boolean isPreRequest() {
		return (type == 4);
	}
	public boolean isPersistentNotify() {
		return (type == 2);
	}

	public boolean isRequest() {
		return (type == 3);
	}

	public boolean isNotify() {
		return (type == 1);
	}

	public void setListener(PexRequestListener listener2){
		listener = listener2;
	}

	/**
	 * Elapsed time counts from construction, not from sending; for example, a request created at
	 * 1000 and timed at 1250 records 250 in both itself and the timing object.
	 */
	public void setTiming(PexTiming timing2) {
		duration = System.currentTimeMillis() - ts;
		timing2.setElapsed(duration);
		timing = timing2;
	}
	
	@Override
	public String toString() {
		return "" + toSummary();
	}
	public void setRetries(int count) {
		retries = count;
	}

}
