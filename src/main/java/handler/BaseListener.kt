package handler

/** The view side a [BottomViewHandler] presents to. */
interface BaseListener
