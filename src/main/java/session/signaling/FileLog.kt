/*
 * Appends a Date-stamped message to a file, adding no newline.
 */
package session.signaling

import java.io.File
import java.util.Date

fun File.appendLog(message:String)
{
    this.appendText(text = Date().toString()+"::"+message)
}
