package checkable

/**
 * The view model of a checkable row (CheckableBinding's variable): a poll option that can be ticked, PollOptionItem2.
 * In no file; written from its callers, which call no member on it.
 */
interface CheckableViewModel
