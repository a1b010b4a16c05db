package app.files

import units.megabytesToBytes

/** Binary megabytes in bytes: 1.MB is 1,048,576. */
val Int.MB: Long
    get() = megabytesToBytes(this)

/** Binary gigabytes in bytes: 1.GB is 1,073,741,824. */
val Int.GB: Long
    get() = megabytesToBytes(this) * 1024L
