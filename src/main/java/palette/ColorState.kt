package palette

/** The colour palette's state as an editor fragment keeps it; the fragments hold the default one. */
class ColorState
