package app.meeting4

import ug0.j_2
import ug0.u0_2

object ConnectionInfoSerializer : yg0.p0_2<ConnectedState> {
    val descriptor: wg0.f_2 =
        yg0.k2_2("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.CONNECTED", this, 1).apply {
            p("v", true)
        }

    override fun a(): wg0.f_2 = descriptor

    /**
     * One string serializer, matching the single field at index 0.
     */
    override fun f(): Array<j_2<*>> = arrayOf(yg0.c3_2.a)

    override fun c(encoder: xg0.h_2, value: ConnectedState) {
        val compositeOutput = encoder.b(descriptor)
        // the default "CONNECTED" is written only when the format asks for defaults
        if (compositeOutput.g(
                descriptor,
                0
            ) || value.v != "CONNECTED"
        ) compositeOutput.z(descriptor, 0, value.v)
        compositeOutput.d(descriptor)
    }

    /**
     * seen1 records which fields were read (bit 0x1 for "v") so the constructor can tell a missing
     * field from a present one.
     */
    override fun e(decoder: xg0.f_2): ConnectedState {
        var seen1 = 0
        var v: String? = null
        val compositeInput = decoder.b(descriptor)

        loop@ while (true) {
            val index = compositeInput.I(descriptor)
            when (index) {
                0 -> {
                    v = compositeInput.N(descriptor, 0)
                    seen1 = seen1 or 0x1
                }

                -1 -> break@loop

                else -> throw u0_2(index)
            }
        }
        compositeInput.d(descriptor)
        return ConnectedState(seen1, v)
    }
}
