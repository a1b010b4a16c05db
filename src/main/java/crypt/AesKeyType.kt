/*
 * Holds a key in one of several forms; each secondary constructor fills only one form and leaves
 * the others null.
 */
package crypt

import javax.crypto.SecretKey

data class AesKeyType(var keyAlias: String?, var keyString: String?, var keyArray: ByteArray?, var keySpec: SecretKey?) {
    constructor(alias:String?): this(alias,null,null,null)
    constructor(rawBytes:ByteArray?): this(null,null,rawBytes,null)
    constructor(secretKey:SecretKey?): this(null,null,null,secretKey)
}
