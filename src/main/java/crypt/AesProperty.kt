/*
 * Pairs text with a key; the short constructor leaves iv and algo null.
 */
package crypt

data class AesProperty(var text: String, var keyType:AesKeyType, var iv: ByteArray?, var algo: BottomViewHandler.AttendeeObjectLimit?) {
    constructor(inText:String, inType:AesKeyType): this(inText,inType,null,null)
}
