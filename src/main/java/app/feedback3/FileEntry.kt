/*
 * Holds a file URI string as an Item built with argument 0.
 */
package app.feedback3

internal class FileEntry(val fileUri: String) : Item(0)
