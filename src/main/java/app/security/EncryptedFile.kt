/*
 * Pairs a File with the EncryptedFile type without reading or writing it.
 */
package app.security

import java.io.File

class EncryptedFile(val file: File)
