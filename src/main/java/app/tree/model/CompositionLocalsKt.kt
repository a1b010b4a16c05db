package app.tree.model

import g4.b6_2
import g4.u3_2

/**
 * The type allows null, and the factory yields null rather than an empty set.
 */
val LocalTreeContainers: u3_2<Set<TreeContainer>?> =
    b6_2({ null }, 0)
