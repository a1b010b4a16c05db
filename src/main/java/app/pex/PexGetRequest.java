/*
 * GET-style request addressed by a host code and a path: type 3 for plain requests, or type 4 for
 * pre-requests, whose key prefix becomes preq. getKey joins prefix, method, host and path, so host
 * h and path /p give req.GET@h:/p, and setMethod changes that key.
 */
package app.pex;

import java.util.Enumeration;
import java.util.Hashtable;
import app.route.ShortCode;

public class PexGetRequest extends PexRequest {
	public String path;
	public String host;
	public String method 	= "GET";
	public String prefix							= "req";
	public Hashtable params	=new Hashtable();

	public PexGetRequest(ShortCode shortCode, String item, Object savedPayload) {
		super(3, savedPayload);
		host = shortCode.getCode();
		path = item;
	}
	
	public PexGetRequest(ShortCode shortCode, String item, Object savedPayload, boolean preRequest) {
		super(4, savedPayload);
		host = shortCode.getCode();
		path = item;
		if (preRequest){
			prefix = "preq";
		}
	}

	public void setMethod(String method) {
		this.method = method;
	}
	
	@Override
	public String getTarget() {
		return path;
	}
	
	@Override
	public String getKey() {
		return prefix + "." + method + "@" + host + ":" + path;
	}
	
	public void addParam(String name,String value){
		params.put(name,value);
		// Each call rebuilds the whole Cookie header from all params as name=value; pairs, so
		// adding a=1 and then b=2 yields both pairs, in Hashtable order rather than insertion
		// order.
		Enumeration keys = params.keys();
		StringBuilder sb = new StringBuilder();
		while(keys.hasMoreElements()){
			String key = (String)keys.nextElement();
			sb.append(key);
			sb.append("=");
			sb.append(params.get(key));
			sb.append(";");
		}
		setCookieHeader(sb.toString());
	}
}
