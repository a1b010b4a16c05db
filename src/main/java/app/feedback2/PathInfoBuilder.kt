package app.feedback2

/**
 * The kinds of file source the feedback form offers for attachments.
 */
enum class PathInfoBuilder {
    GALLERY, DOCS
}
