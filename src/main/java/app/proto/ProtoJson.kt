package app.proto

import com.google.protobuf.Message
import com.googlecode.protobuf.format.JsonFormat

/** A proto message as the JSON text that collaboration operation values carry. */
fun Message.toJsonString(): String = JsonFormat.printToString(this)

fun encode(message: Message): String = JsonFormat.printToString(message)
