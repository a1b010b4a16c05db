package app.lazygrid

import v4.SaveContext

/** Saves a [Grid] as its two int values, width first. */
object IntPairListFactory : (SaveContext, Grid) -> List<Int> {
    /**
     * The order of the values is the contract with ListToGridMapper; swapping them swaps width and
     * height on restore.
     */
    override fun invoke(scope: SaveContext, grid: Grid): List<Int> {
        return listOf(
                grid.width(),
                grid.height()
        )
    }
}
