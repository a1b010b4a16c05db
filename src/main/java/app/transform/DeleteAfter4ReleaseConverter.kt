package app.transform

/**
 * The delta converter the collaboration service factory hands to the sync client, which passes it
 * on to its rebasing transform queue and to the undo store's rebase. No caller in the tree calls a
 * member of it, so it has none here.
 */
interface DeleteAfter4ReleaseConverter
