package app.draw

/** Base class for drawing style descriptions. */
sealed class DrawStyle
