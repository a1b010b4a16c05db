/*
 * Holds one CallableId for the name illegalDecoyCallException, built once through
 * names.CallableIds.INSTANCE.callableId. The getter returns that static value, and INSTANCE offers
 * a shared instance.
 */
package decoy;

import org.jetbrains.kotlin.name.CallableId;

import androidx.annotation.NonNull;

    public final class IllegalDecoyCallHolder {
        @NonNull
        public static final IllegalDecoyCallHolder INSTANCE = new IllegalDecoyCallHolder(0);
        @NonNull
        public static final CallableId illegalDecoyCall = names.CallableIds.INSTANCE.callableId("illegalDecoyCallException");

        public IllegalDecoyCallHolder() {}

        @NonNull
        public final CallableId getIllegalDecoyCall() {
            return illegalDecoyCall;
        }

        public IllegalDecoyCallHolder(int i) {}
    }
