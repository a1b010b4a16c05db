package app.feedback3

/**
 * The outcome of one feedback upload: SuccessResult, RetryResult or FailureResult (written in
 * Java, so the class is abstract rather than sealed), or a FileEntry.
 */
abstract class Item(unused: Int)
