/*
 * Abstract entry point for string encryption keyed by tag. Callers get the concrete encryptor
 * through getInstance.
 */
package app.crypto2

import bf0.o_2

abstract class ZDataEncryptorSDK {
    abstract fun encryptData(plainData: String, keyTag: String): String?

    abstract fun decryptData(cipherData: String, keyTag: String): String?


    companion object {

        /**
         * The Z data encryptor instance.
         */
        private var instance: ZDataEncryptorSDK? = null

        @o_2
        @Synchronized
        fun getInstance(): ZDataEncryptorSDK {
            if (null == instance) {
                // Delegates to ZDataEncryptor's own singleton, so both getInstance methods return
                // the same object.
                instance = ZDataEncryptor.getInstance()
            }
            return instance as ZDataEncryptorSDK
        }
    }
}
