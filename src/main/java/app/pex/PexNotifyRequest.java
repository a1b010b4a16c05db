/*
 * Notify request whose key combines a prefix, a route marker and a message kind, such as
 * teg@RS:cmsg. The forms without a boolean build type 1. Both boolean forms build type 2, a
 * persistent notify, and use the pteg prefix only when isRetry is true. RS is the default route.
 */
package app.pex;

import java.util.Hashtable;

public class PexNotifyRequest extends PexRequest {
	public String messageType;
	public String routeKey;
	/**
	 * Route markers inserted between the @ and the colon of the key; RT and RS are the two
	 * constants.
	 */
	public static class Route {
	    public static final Route ROUTE_RT = new Route("RT");
	    public static final Route ROUTE_RS = new Route("RS");
	    public String value;
	    public Route(String env) {
	        value = env;
	    }
	    public static String toValue(Route route) { return route.value; }
	}
	public PexNotifyRequest(PexMessageType requestType, Hashtable savedPayload) {
		this(requestType, savedPayload, Route.ROUTE_RS);
	}
	
	public PexNotifyRequest(PexMessageType requestType, Hashtable savedPayload, Route route) {
		super(1, savedPayload);
		messageType = requestType.toString();
		routeKey = "teg@" + route.value + ":" + messageType;
	}
	
	public PexNotifyRequest(PexMessageType requestType, Hashtable savedPayload, boolean isRetry) {
		this(requestType, savedPayload, isRetry, Route.ROUTE_RS);
	}

	public PexNotifyRequest(PexMessageType requestType, Hashtable savedPayload, boolean isRetry, Route route) {
		super(2, savedPayload);
		messageType = requestType.toString();
		// With isRetry true and the default route, SET_LOCATION gives pteg@RS:setlocation; with
		// false it gives teg@RS:setlocation, but the type is still 2.
		if (isRetry) {
			routeKey = "pteg@" + route.value + ":" + messageType;
		} else {
			routeKey = "teg@" + route.value + ":" + messageType;
		}
	}

	@Override
	public String getTarget() {
		return messageType;
	}

	@Override
	public String getKey() {
		return routeKey;
	}
}
