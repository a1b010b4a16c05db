@file:JvmName("JsonSettings")

package app.meeting4

import gb0.o1_2
import kotlinx.serialization.json.Json

/**
 * Shared instance; changing these flags changes how every message in this package is parsed.
 */
val json: Json = Json {
    e = true
    d = true
    c = true
    j = false
    b = false
}

fun o1_2.isSupportedType(): Boolean {
    // Any other o1_2 value returns false.
    return  this == o1_2.C() || this == o1_2.g() || this == o1_2.a() ||this==o1_2.w()||this==o1_2.v()||this==o1_2.P()||this==o1_2.D()||this==o1_2.t()
}
