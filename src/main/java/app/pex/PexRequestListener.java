/*
 * Per-request observer for success, failure, the reply envelope, and timing at start, finish and
 * completion.
 */
package app.pex;

public interface PexRequestListener {
	public void onSuccess(PexRequest request);
	public void onFailure(PexRequest request);
	public void onResponse(PexEnvelope response);
	public void onComplete(PexTiming timing, boolean success);
	public void onStart2(PexTiming timing);
	public void onFinish(PexTiming timing);
}
