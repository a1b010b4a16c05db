package app.meeting.api

/**
 * Builds the service URL for [zuid], replacing the first host label of the base URL with "contacts".
 * [baseUrlOverride] is used instead of the default base URL when given.
 */
fun buildServiceUrl(zuid: String, baseUrlOverride: String? = null): String {
    val baseUrl = baseUrlOverride ?: MeetingUrls.baseUrlOverride
    val subDomain = baseUrl.substringAfter("//").substringBefore('.')
    // Only the host's first label is swapped, so a label repeated elsewhere in the URL stays.
    val labelStart = if (baseUrl.contains("//")) baseUrl.indexOf("//") + 2 else 0
    val startsWithUrl = baseUrl.replaceRange(labelStart, labelStart + subDomain.length, "contacts")

    with(MeetingUrls) {

      val serviceUrl=  fileOriginalUrl.replace("{baseUrl}",startsWithUrl).replace("{uniqueID}",zuid)
        return serviceUrl
    }
}

/**
 * An empty zuid yields an empty string instead of a URL with a blank identifier.
 */
fun buildContactsUrl(zuid:String): String {
    // If zuid is empty return an empty string, else build the service URL for it.
    return if(zuid.isEmpty()) ""
    else  buildServiceUrl(zuid)

}
/**
 * Same host rewrite as buildServiceUrl, but with the file thumbnail template and a "{zuid}"
 * placeholder.
 */
fun buildContactsUrlForDomain(baseDomain: String, zuid: String): String {
    val subDomain = baseDomain.substringAfter("//").substringBefore('.')

    val labelStart = if (baseDomain.contains("//")) baseDomain.indexOf("//") + 2 else 0
    val startsWithUrl = (baseDomain).replaceRange(labelStart, labelStart + subDomain.length, "contacts")
    with(MeetingUrls) {
        val serviceUrl=  fileThumbnailUrl.replace("{baseUrl}",startsWithUrl).replace("{zuid}",zuid)
        return serviceUrl
    }
}
