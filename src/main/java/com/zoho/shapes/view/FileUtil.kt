/*
 * Deletes a file or whole directory; a missing path counts as success.
 */
package com.zoho.shapes.view

import java.io.File

fun File.deleteFileRecursively(): Boolean {
    if (exists()) {
        return if (isDirectory) {
            deleteRecursively()
        } else {
            delete()
        }
    }
    return true
}
