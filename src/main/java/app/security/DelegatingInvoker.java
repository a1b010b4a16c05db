/*
 * Kotlin zero-argument function whose invoke returns EncryptedFileStore's lazily held master key;
 * neither constructor stores anything.
 */
package app.security;

import kotlin.jvm.functions.Function0;

    public final class DelegatingInvoker implements Function0 {

        public DelegatingInvoker() {}

        @Override
        public final Object invoke() {
            return EncryptedFileStore.INSTANCE.getLazyMasterKey();
        }

        public DelegatingInvoker(int i) {}
    }
