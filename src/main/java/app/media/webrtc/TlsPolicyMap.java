/*
 * Maps a TlsCertPolicy ordinal to case 1 for TlsCertPolicySecure and 2 for
 * TlsCertPolicyInsecureNoCheck; a slot whose store throws NoSuchFieldError stays 0.
 */
package app.media.webrtc;

public abstract class TlsPolicyMap {

    public static final int[] $SwitchMap$app$media$webrtc$TlsCertPolicy;

    static {
        int[] mapping = new int[TlsCertPolicy.values().length];
        try {
            mapping[TlsCertPolicy.TlsCertPolicySecure.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TlsCertPolicy.TlsCertPolicyInsecureNoCheck.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$media$webrtc$TlsCertPolicy = mapping;
    }
}
