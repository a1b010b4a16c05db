/*
 * Returns the text between the first "_tok_" in token and the next one, or the end of token.
 */
package app.audio2

internal fun extractTokenPayload(token: String): String {
    return token.split("_tok_")[1]
}
