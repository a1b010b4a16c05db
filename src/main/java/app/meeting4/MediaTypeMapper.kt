package app.meeting4

object MediaTypeMapper {
    @JvmStatic
    fun MediaConnectionMode.toMediaType(): MediaType2 =
        when (this) {
            MediaConnectionMode.AUDIO -> MediaType2.AUDIO
            MediaConnectionMode.VIDEO -> MediaType2.VIDEO
            MediaConnectionMode.SCREEN -> MediaType2.SCREEN
        }
}
