package app.feedback3

/**
 * Subclasses must be in this module and package, so a when over Item can be exhaustive.
 */
internal sealed class Item
