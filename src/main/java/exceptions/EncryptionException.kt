package exceptions

/** An end-to-end encryption step could not be carried out. */
class EncryptionException(message: String) : Exception(message)
