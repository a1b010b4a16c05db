package app.transform

/**
 * The document version the sync client holds: the version of the last delta applied from the
 * relay. The client reads and advances [version] as deltas arrive.
 */
class VersionCounter(@JvmField var version: Int)
