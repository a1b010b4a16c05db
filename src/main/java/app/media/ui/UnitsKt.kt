/*
 * Wraps any Number as an Sp or Dp unit and leaves the pixel conversion until it is asked for.
 */
package app.media.ui

fun Number.toSp(): Sp = Sp(this)

fun Number.toDp(): Dp = Dp(this)
