package app.meeting4

/** How the camera upstream is layered (VideoLayeringConfig.mode): one encoding, simulcast layers, or one SVC L3T3 encoding. */
enum class LayeringMode {
    NONE,
    SIMULCAST,
    SVC_L3T3
}
