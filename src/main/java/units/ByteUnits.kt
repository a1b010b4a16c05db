package units

/** Binary megabytes: 1 MB is 1024 * 1024 bytes. */
fun megabytesToBytes(megabytes: Int): Long = megabytes * 1024L * 1024L
