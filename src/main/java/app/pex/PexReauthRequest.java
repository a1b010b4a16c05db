/*
 * Type 5 request with the fixed target pexreauth and the fixed key pexreauth@PS:pexreauth; only
 * the payload varies.
 */
package app.pex;

public class PexReauthRequest extends PexRequest {
	public static final String REAUTH_TAG	= "pexreauth";
	public String key								= "pexreauth@PS:" + REAUTH_TAG;
	
	public PexReauthRequest(Object savedPayload) {
		super(5, savedPayload);
	}

	@Override
	public String getTarget() {
		return REAUTH_TAG;
	}

	@Override
	public String getKey() {
		return key;
	}

}
