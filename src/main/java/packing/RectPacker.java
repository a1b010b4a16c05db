package packing;

import java.util.Arrays;

/**
 * Packs items into a two-dimensional grid. Each item occupies at least
 * one cell, but may span multiple cells. Items can also be
 * designated as fixed; they will be placed in the grid in the
 * position specified.
 */
public class RectPacker {

    /**
     * Dimensions above this are replaced by DEFAULT_DIMENSION in the constructors and ignored by
     * the setters.
     */
    public static final int MAX_DIMENSION = 50;
    public static final int MAX_ITEM_COUNT = 50;
    public static final int DEFAULT_DIMENSION = 3;

    public int requestedWidth;
    public int requestedHeight;

    public int columns;
    public int rows;

    // Index of the next cell to try when placing the remaining items.
    public int scanIndex = 0;

    // Order in which grid cells are visited (ORIENT_ROW or ORIENT_COLUMN).
    public int orientation;

    public static final int ORIENT_ROW = 0;
    public static final int ORIENT_COLUMN = 1;

    // Availability of each grid cell, indexed by column, then row.
    public boolean[][] freeCells;

    // Blocked regions and fixed item positions, as comma-separated
    // <CELL>:<WIDTH>x<HEIGHT> entries.
    public String blockedSpec;
    public String fixedSpec;

    // Number of items to pack into grid.
    public int itemCount;

    // Row start, column start, row end and column end of each item;
    // -1 while the item is unplaced.
    public int[][] placements;

    public RectPacker() {

    }

    /**
     * Builds an empty grid with no items; placements stays null because itemCount is zero when
     * allocate runs.
     */
    public RectPacker(int width, int height) {
        this.requestedWidth = width;
        this.requestedHeight = height;
        if (requestedWidth > MAX_DIMENSION) {
            requestedWidth = DEFAULT_DIMENSION;
        }
        if (requestedHeight > MAX_DIMENSION) {
            requestedHeight = DEFAULT_DIMENSION;
        }
        computeDimensions();
        allocate();
    }

    /**
     * An item count outside 1 to columns*rows becomes columns*rows, for example 0 items on a 4x3
     * grid gives 12.
     */
    public RectPacker(int width, int height, int items) {
        requestedWidth = width;
        requestedHeight = height;
        itemCount = items;
        if (requestedWidth > MAX_DIMENSION) {
            requestedWidth = DEFAULT_DIMENSION;
        }
        if (requestedHeight > MAX_DIMENSION) {
            requestedHeight = DEFAULT_DIMENSION;
        }
        computeDimensions();
        if (itemCount > columns * rows || itemCount < 1) {
            itemCount = columns * rows;
        }
        allocate();
        // Runs the first layout into the freshly allocated arrays, so no clearing is needed.
        reset(false);
    }

    /**
     * Maps a linear cell index to a column. In row orientation cells run down each column first,
     * so with 3 rows index 7 is column 2, row 1.
     */
    public final int columnOf(int start) {
        if (orientation == ORIENT_COLUMN) {
            return start % columns;
        } else {
            return start / rows;
        }
    }

    public final int rowOf(int start) {
        if (orientation == ORIENT_COLUMN) {
            // In column orientation cells run across each row first, so with 4 columns index 7 is
            // row 1, column 3.
            return start / columns;
        } else {
            return start % rows;
        }
    }

    /**
     * Discards all earlier state; placements is only replaced when itemCount is positive.
     */
    public final void allocate() {
        freeCells = new boolean[columns][rows];
        for (boolean[] freeCell : freeCells) {
            Arrays.fill(freeCell, true);
        }
        if (itemCount > 0) {
            placements = new int[itemCount][4];
            for (int[] placement : placements) {
                Arrays.fill(placement, -1);
            }
        }
    }

    /**
     * Passing clean as true clears cells and placements in place; blocked regions go first so
     * fixed items and the single-cell fill cannot take those cells.
     */
    public final void reset(boolean clean) {
        if (clean) {
            for (int i = 0; i < freeCells.length; i++) {
                for (int j = 0; j < freeCells[0].length; j++) {
                    freeCells[i][j] = true;
                }
            }
            for (int i = 0; i < placements.length; i++) {
                for (int j = 0; j < placements[0].length; j++) {
                    placements[i][j] = -1;
                }
            }
        }

        // Restarts the scan so cells freed by the clear are found again.
        scanIndex = 0;
        if (blockedSpec != null && !blockedSpec.trim().isEmpty()) {
            int[][] blocked = parseSpec(blockedSpec);
            if (blocked != null) {
                blockRegions(blocked);
            }
        }
        if (fixedSpec != null && !fixedSpec.trim().isEmpty()) {
            int[][] fixed = parseSpec(fixedSpec);
            if (fixed != null) {
                placeFixed(fixed);
            }
        }

        placeRemaining();
    }

    public final boolean isPresent(CharSequence string) {
        return string != null;
    }

    // Marks the cells of each blocked region as taken; stops at the
    // first region that does not fit.
    public final void blockRegions(int[][] blocked) {
        for (int i = 0; i < blocked.length; i++) {
            int column = columnOf(blocked[i][0]);
            int row = rowOf(blocked[i][0]);
            if (!claimRect(column, row, blocked[i][1], blocked[i][2])) {
                break;
            }
        }
    }

    /**
     * Stores inclusive ends, so a 2x3 item at column 1, row 0 ends at row 2, column 2.
     */
    public final void setPlacement(int i, int column, int row, int width, int height) {
        int[] placement = placements[i];
        placement[0] = row;
        placement[1] = column;
        placement[2] = row + height - 1;
        placement[3] = column + width - 1;
    }

    /**
     * Places item i at the region given by the i-th entry; stops at
     * the first entry that does not fit.
     */
    public final void placeFixed(int[][] fixed) {
        // Entry i is tied to item i, so a fixed spec with more entries than items indexes past
        // placements.
        for (int i = 0; i < fixed.length; i++) {
            int column = columnOf(fixed[i][0]);
            int row = rowOf(fixed[i][0]);
            if (!claimRect(column, row, fixed[i][1], fixed[i][2])) {
                break;
            }
            setPlacement(i, column, row, fixed[i][1], fixed[i][2]);
        }
    }

    /**
     * Cells claimed before a conflict or an out-of-grid cell stay claimed when this returns false.
     */
    public final boolean claimRect(int column, int row, int width, int height) {
        for (int x = column; x < column + width; x++) {
            for (int y = row; y < row + height; y++) {
                if (x < freeCells.length && y < freeCells[0].length) {
                    if (freeCells[x][y]) {
                        freeCells[x][y] = false;
                    } else {
                        return false;
                    }
                } else {
                    return false; // Reject spec if not in grid.
                }
            }
        }
        return true;
    }

    /**
     * Claims the next free cell at or after scanIndex and returns its index, or -1 once the grid
     * is exhausted; scanIndex only moves forward.
     */
    public final int nextFreeCell() {
        boolean claimed = false;
        int index = 0;
        while (!claimed) {
            index = scanIndex;
            if (scanIndex >= columns * rows) {
                return -1;
            }
            if (freeCells[columnOf(scanIndex)][rowOf(scanIndex)]) {
                freeCells[columnOf(scanIndex)][rowOf(scanIndex)] = false;
                claimed = true;
            }
            scanIndex += 1;
        }
        return index;
    }

    // Uses the requested dimensions; a missing one is derived from the
    // item count, and with neither the grid is made roughly square.
    public final void computeDimensions() {
        // Both must be nonzero to use them directly; a negative value here is taken as given.
        if (requestedHeight != 0 && requestedWidth != 0) {
            rows = requestedHeight;
            columns = requestedWidth;
        } else if (requestedHeight > 0) {
            rows = requestedHeight;
            columns = (itemCount + rows - 1) / rows;
        } else if (requestedWidth > 0) {
            columns = requestedWidth;
            rows = (itemCount + columns - 1) / columns;
        } else {
            // With neither given, 10 items give edge 1.5 + 3.16, so 4 columns.
            double edge = 1.5 + Math.sqrt(itemCount);
            columns = (int) edge;
            rows = (itemCount + columns - 1) / columns;
        }
    }

    /**
     * Stops at the first item that finds no free cell, leaving that item and later ones at -1.
     */
    public final void placeRemaining() {
        for (int i = 0; i < itemCount; i++) {
            int startRow = getRowStart(i);
            // Fixed items already have a row start, so only unplaced items are given one cell.
            if (startRow == -1) {
                // No placement in fixed cells; lay out in free cell.
                int cell = nextFreeCell();
                int column = columnOf(cell);
                int row = rowOf(cell);
                if (cell == -1) {
                    return;
                }
                setPlacement(i, column, row, 1, 1);
            }
        }
    }

    /**
     * Expects entries like "4:2x1"; a malformed entry makes split indexing or parseInt throw, and
     * an empty entry is not skipped.
     */
    public final int[][] parseSpec(String spec) {
        if (spec == null) {
            return null;
        }
        String[] cells = spec.split(",");
        int[][] parsed = new int[cells.length][3];
        for (int i = 0; i < cells.length; i++) {
            String[] pair = cells[i].trim().split(":");
            String[] size = pair[1].split("x");
            parsed[i][0] = Integer.parseInt(pair[0]);
            parsed[i][1] = Integer.parseInt(size[0]);
            parsed[i][2] = Integer.parseInt(size[1]);
        }
        return parsed;
    }

    /**
     * Returns 0, not -1, for an index outside placements, so callers cannot tell that case from
     * column 0.
     */
    public int getColumnEnd(int i) {
        if (placements != null && i < placements.length) {
            return placements[i][3];
        } else {
            return 0;
        }
    }

    public int getColumnStart(int i) {
        if (placements != null && i < placements.length) {
            return placements[i][1];
        } else {
            return 0;
        }
    }

    public int getRowEnd(int i) {
        if (placements != null && i < placements.length) {
            return placements[i][2];
        } else {
            return 0;
        }
    }

    public int getRowStart(int i) {
        if (placements != null && i < placements.length) {
            return placements[i][0];
        } else {
            return 0;
        }
    }

    /**
     * Sets the regions to block, for example "9:3x3,10:3x3": each entry
     * gives a cell index and the width-by-height of the region starting
     * there.
     */
    public void setBlockedSpec(String spec) {
        if (blockedSpec != null && blockedSpec.equals(spec)) {
            return;
        }
        this.blockedSpec = spec;
    }

    /**
     * Throws on a null spec because toString is called before any check.
     */
    public void setFixedSpec(CharSequence spec) {
        if (fixedSpec != null && fixedSpec.equals(spec.toString())) {
            return;
        }
        this.fixedSpec = spec.toString();
    }

    /**
     * Only recomputes dimensions; arrays are rebuilt by refresh.
     */
    public void setHeight(int height) {
        if (height > MAX_DIMENSION) {
            return;
        }
        if (requestedHeight == height) {
            return;
        }
        requestedHeight = height;
        computeDimensions();
    }

    /**
     * Rejected if larger than the current grid; zero and negative counts are accepted.
     */
    public void setItemCount(int items) {
        if (items > columns * rows) {
            return;
        }
        this.itemCount = items;
    }

    public void setOrientation(int orientation) {
        if (orientation != ORIENT_ROW && orientation != ORIENT_COLUMN) {
            return;
        }
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        if (width > MAX_DIMENSION) {
            return;
        }
        if (requestedWidth == width) {
            return;
        }
        requestedWidth = width;
        computeDimensions();
    }

    /**
     * Keeps the arrays when their sizes still match the item count and grid, clearing them in
     * reset; otherwise allocates new ones, which start cleared.
     */
    public void refresh() {
        boolean reuse = false;
        if (placements != null && placements.length == itemCount
                && freeCells != null && freeCells.length == columns
                        && freeCells[0].length == rows) {
            reuse = true;
        }
        if (!reuse) {
            allocate();
        }
        reset(reuse);
    }

}
