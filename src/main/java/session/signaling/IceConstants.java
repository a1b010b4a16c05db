/*
 * Gathers the string tokens used for ICE candidate handling in one place: IceStrings exposes a
 * Companion singleton whose static constants are also returned by plain getters.
 */
package session.signaling;

import compose.runtime.support.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class IceConstants {
    public static final int STABILITY_FLAGS = 0;

    public interface IceStrings {

        /**
         * Implicitly public static final; reading it initializes Companion, so both names refer to
         * one object.
         */
        @NonNull
        Companion INSTANCE = Companion.INSTANCE;

        final class Companion {
            public static final Companion INSTANCE = new Companion(0);

            /**
             * These are compile-time constants, so the compiler copies their values into callers.
             * Changing one requires callers to be recompiled, while the getters read the value
             * from this class at run time.
             */
            @NonNull
            public static final String UDP = "udp";
            @NonNull
            public static final String RELAY = "relay";
            @NonNull
            public static final String HOST = "host";

            /**
             * The IPv4 loopback address.
             */
            @NonNull
            public static final String LOOPBACK_ADDRESS = "127.0.0.1";
            @NonNull
            public static final String PASSIVE_GENERATION = "passive generation";
            /**
             * Short candidate-type tokens as written in SDP candidate lines.
             */
            @NonNull
            public static final String SERVER_REFLEXIVE = "srflx";
            @NonNull
            public static final String PEER_REFLEXIVE = "prflx";

            public Companion() {}

            @NonNull
            public final String getUdp() {
                return UDP;
            }

            @NonNull
            public final String getRelay() {
                return RELAY;
            }

            @NonNull
            public final String getServerReflexive() {
                return SERVER_REFLEXIVE;
            }

            @NonNull
            public final String getLoopback() {
                return LOOPBACK_ADDRESS;
            }

            @NonNull
            public final String getPeerReflexive() {
                return PEER_REFLEXIVE;
            }

            @NonNull
            public final String getPassiveGeneration() {
                return PASSIVE_GENERATION;
            }

            @NonNull
            public final String getHost() {
                return HOST;
            }

            public Companion(int i) {}
        }
    }
}
