/*
 * Wraps a single DatabaseValueCodec, exposed as shareTypeAdapter.
 */
package app.meeting4

class ShareTypeHolder(val shareTypeAdapter: DatabaseValueCodec)
