package app.lazygrid

/** Rebuilds a [Grid] from the two int values written by [IntPairListFactory]. */
class ListToGridMapper(private val environment: GridEnvironment) : (List<Int>) -> Grid {
    /**
     * Needs at least two elements, otherwise indexing throws; index 0 is width and index 1 is
     * height.
     */
    override fun invoke(list: List<Int>): Grid {
        return Grid(
                list[0],
                list[1],
                environment
        )
    }
}
