package app.transform

/**
 * The delta converter the collaboration service factory hands to the sync client, which passes it
 * on to its rebasing transform queue and to the undo store's rebase; the editor repository's
 * mapper passes database ids through unchanged.
 */
interface DeleteAfter4ReleaseConverter {
    fun mapDbId(dbID: String): String
}
