/*
 * Expiry watcher for pending requests; each expired request is passed to the owning connection's
 * onRequestTimeout.
 */
package app.pex;

import java.util.ArrayList;
import app.route.ExpiryWatcher;

public class PexTimeoutListener extends ExpiryWatcher {

	public PexConnection owner;
	
	public PexTimeoutListener(PexConnection conn) {
		super("PEXTimeOutListener", 10000, 10000);
		owner = conn;
	}

	@Override
	public void onExpired(ArrayList arr) {
		for (int i = 0; i < arr.size(); i++) {
			PexRequest req = (PexRequest) arr.get(i);
			owner.onRequestTimeout(req);
		}
			
	}

	@Override
	public boolean isExpired(Object item) {
		PexRequest req = (PexRequest) item;
		// A request expires only when strictly more than the connection's current timeout has
		// passed since it was created, so changing that timeout affects requests already waiting.
		return (System.currentTimeMillis() - req.getStartTime() > owner.getTimeout());		
	}


}
