package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.common.VerticalAlignTypeProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GraphicFrameProtos;
import com.zoho.shapes.MediaPlayerUtil;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualDrawingPropsProtos;
import com.zoho.shapes.NonVisualShapePropsProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApi;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.ShapeProtos;
import com.zoho.shapes.SolidFillProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TableCellBordersProtos;
import com.zoho.shapes.TableCellStyleProtos;
import com.zoho.shapes.TableProtos;
import com.zoho.shapes.TextBodyProtos;
import com.zoho.shapes.TextBoxPropsProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.editor.TextAction;
import com.zoho.shapes.editor.perceiver.EditTextActionListener;
import com.zoho.shapes.text.FilterData;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

/**
 * Manages and renders a {@link GraphicFrameProtos.GraphicFrame} that represents a Table.
 * Handles interactions with the table, including user edits within individual cells.
 */
public class TableView extends BaseShapeView implements EditTextActionListener {

    /**
     * When this is true, reRender does only a light refresh of the selected cell's row and the
     * background instead of a full rebuild. reRender clears it afterwards.
     */
    public Boolean renderText = false;
    /**
     * The cell whose text is re-measured on the light reRender path. It must be set whenever
     * renderText is true.
     */
    public ShapeView selectedCell = null;

    /**
     * This is static, so every TableView shares one value, and the last table to render or
     * re-render sets it. getHeightForFragment and clubColumnView read it.
     */
    public static int tableHeight;
    private GraphicFrameProtos.GraphicFrame graphicFrame;
    private final ShapeApi shapeApi;
    private int[] maxRowHeight;
    private EditTextActionListener editTextActionListener;
    private final NetworkRequestCallback networkRequestCallback;
    private final ShapeClickEvent shapeClickEvent;

    /**
     * These are index positions into the array returned by calculateCellDimensions.
     */
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    /**
     * @param context This context of activity.
     * @param shapeApi ShapeApi instance.
     * @param graphicFrame The GraphicFrame associated with the shape.
     * @param shapeNetworkRequestApi ShapeNetworkRequestApi instance.
     * @param scale scale factor.
     * @param networkRequestCallback NetworkRequest Callback.
     * @param slideType Type of view, slideshow or editor.
     * @param shapeClickEvent ShapeClick callback.
     * @param mediaPlayerUtil MediaPlayer instance.
     * @param isSlideShow Indicates whether the view is in slideshow mode.
     */
    public TableView(Context context, ShapeApi shapeApi, GraphicFrameProtos.GraphicFrame graphicFrame,
                     ShapeNetworkRequestApi shapeNetworkRequestApi, float scale, NetworkRequestCallback networkRequestCallback,
                     ShapeApiImpl.SlideType slideType, final ShapeClickEvent shapeClickEvent, MediaPlayerUtil mediaPlayerUtil, boolean isSlideShow) {
        super(context, shapeNetworkRequestApi, mediaPlayerUtil, scale, slideType, isSlideShow);
        this.graphicFrame = graphicFrame;
        this.shapeApi = shapeApi;
        this.networkRequestCallback = networkRequestCallback;
        this.shapeClickEvent = shapeClickEvent;

        renderTable();
    }

    /**
     * Calculates and returns the dimensions (width and height) of a merged cell, considering row span and column span.
     * The width is the sum of the widths of all columns that the merged cell spans, and the height is the sum of the heights of all rows that the merged cell spans.
     *
     * @param row The starting row of the merged cell.
     * @param col The starting column of the merged cell.
     * @param rowSpan The number of rows that the merged cell spans.
     * @param colSpan The number of columns that the merged cell spans.
     * @return An integer array containing the calculated width and height of the merged cell. The first element (index 0) represents the width, and the second element (index 1) represents the height.
     */
    private int[] calculateCellDimensions(int row, int col, int rowSpan, int colSpan) {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        int width = 0, height = 0;

        // Calculate the width of the merged cell
        for (int i = col; i < col + colSpan; i++) {
            width += table.getGrid().getCol(i).getWidth();
        }

        // Calculate the height of the merged cell
        for (int i = row; i < row + rowSpan; i++) {
            height += table.getRow(i).getHeight();
        }

        return new int[]{width, height};
    }

    /**
     * Creates a {@link ShapeProtos.Shape} object representing an individual cell within a table. This method constructs the shape
     * based on the cell's properties (like ID and text body) and sets its geometry, dimensions, and position.
     *
     * @param cell The {@link TableProtos.Table.TableRow.TableCell} for which the shape object is created.
     * @param rowIndex The row index of the cell in the table.
     * @param colIndex The column index of the cell in the table.
     * @return A {@link ShapeProtos.Shape} object representing the table cell.
     */
    private ShapeProtos.Shape createShapeObject(TableProtos.Table.TableRow.TableCell cell, int rowIndex, int colIndex) {
        ShapeProtos.Shape.Builder shapeBuilder = ShapeProtos.Shape.newBuilder();
        NonVisualShapePropsProtos.NonVisualShapeProps.Builder nvOPropsBuilder = NonVisualShapePropsProtos.NonVisualShapeProps.newBuilder();
        NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder nvDPropsbuilder = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder();
        nvDPropsbuilder.setId(cell.getId());  // Set unique ID for the cell
        nvOPropsBuilder.setNvDProps(nvDPropsbuilder);
        shapeBuilder.setNvOProps(nvOPropsBuilder);

        // The cell's existing text body and props are reused, or an empty one when it has none.
        // Only the vertical alignment gets a default of TOP when none is set.
        TextBodyProtos.TextBody textbody = cell.hasTextBody() ? cell.getTextBody() : TextBodyProtos.TextBody.getDefaultInstance(); // Retrieve text body if available
        TextBodyProtos.TextBody.Builder textBodyBuilder = textbody.toBuilder();
        TextBoxPropsProtos.TextBoxProps.Builder propsBuilder = textbody.getProps().toBuilder();
        if (textbody.hasProps() && textbody.getProps().hasValign()) {
            propsBuilder.setValign(textbody.getProps().getValign());
        } else {
            propsBuilder.setValign(VerticalAlignTypeProtos.VerticalAlignType.TOP); // Set default vertical alignment
        }
        textBodyBuilder.setProps(propsBuilder.build());
        shapeBuilder.setTextBody(textBodyBuilder);

        ShapeGeometryProtos.ShapeGeometry.Builder geom = ShapeGeometryProtos.ShapeGeometry.newBuilder();
        PresetProtos.Preset.Builder preset = PresetProtos.Preset.newBuilder();
        preset.setType(Fields.GeometryField.PresetShapeGeometry.TABLECELL);
        geom.setPreset(preset);
        geom.setType(Fields.GeometryField.ShapeGeometryType.PRESET);
        int[] cellDimensions = calculateCellDimensions(rowIndex, colIndex, getRowSpan(rowIndex, colIndex), getColumnSpan(rowIndex, colIndex));
        // The initial position comes from grid widths and proto row heights. renderTableCell later
        // moves the top to the measured row positions.
        float left = getCellLeft(colIndex);
        float top = getCellTop(rowIndex);
        TransformProtos.Transform.Builder transform = TransformProtos.Transform.newBuilder();
        DimensionProtos.Dimension.Builder shapeDim = DimensionProtos.Dimension.newBuilder();
        shapeDim.setHeight(cellDimensions[HEIGHT]);
        shapeDim.setWidth(cellDimensions[WIDTH]);
        PositionProtos.Position.Builder shapePos = PositionProtos.Position.newBuilder();
        shapePos.setLeft(left); // Set x-coordinate based on the cell's position
        shapePos.setTop(top);  // Set y-coordinate based on the cell's position
        transform.setPos(shapePos);
        transform.setDim(shapeDim);
        PropertiesProtos.Properties.Builder props = PropertiesProtos.Properties.newBuilder();
        props.setGeom(geom);
        props.setTransform(transform);

        // Set table cell properties like borders and background fills
        if (cell.hasProps()) {
            setTableCellProps(cell.getProps(), props);
        }
        // buildPartial is used, so the props build even if fields the schema requires are unset.
        shapeBuilder.setProps(props.buildPartial());

        return shapeBuilder.build();
    }

    /**
     * Retrieves the column span of the specified table cell.
     *
     * @param rowIndex The index of the row containing the cell.
     * @param colIndex The index of the column containing the cell.
     * @return The column span of the cell, or 1 if the cell has no specified span.
     */
    private int getColumnSpan(int rowIndex, int colIndex) {
        TableProtos.Table.TableRow.TableCell firstCell = graphicFrame.getObj().getTable().getRow(rowIndex).getCell(colIndex); // Get the cell at the given row and column
        return firstCell.hasCol() && firstCell.getCol().hasSpan() ? firstCell.getCol().getSpan() : 1; // Return the column span of the cell
    }

    /**
     * Retrieves the calculated height of the table used for fragment rendering.
     * This height represents the total height of the table.
     *
     * @return The height of the table in pixels.
     */
    public static int getHeightForFragment(){
        return tableHeight;
    }

    /**
     * Retrieves the row span of the specified table cell.
     *
     * @param rowIndex The index of the row containing the cell.
     * @param colIndex The index of the column containing the cell.
     * @return The row span of the cell, or 1 if the cell has no specified span.
     */
    private int getRowSpan(int rowIndex, int colIndex) {
        TableProtos.Table.TableRow.TableCell firstCell = graphicFrame.getObj().getTable().getRow(rowIndex).getCell(colIndex); // Get the cell at the given row and column

        return firstCell.hasRow() && firstCell.getRow().hasSpan() ? firstCell.getRow().getSpan() : 1; // Return the row span of the cell

    }

    /**
     * Hides the cells covered by a merged cell.
     *
     * @param rowIndex The row index of the cell.
     * @param colIndex The column index of the cell.
     * @param colSpan  The column span of the cell.
     * @param rowSpan  The row span of the cell.
     */
    private void handleCellVisibility(int rowIndex, int colIndex, int colSpan, int rowSpan) {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        for (int i = rowIndex + 1; i < rowIndex + rowSpan; i++) {
            View mergedCell = findViewWithTag(table.getRow(i).getCell(colIndex).getId());
            mergedCell.setVisibility(View.INVISIBLE);  // Hide cells that are part of a merged block
        }
        for (int j = colIndex + 1; j < colIndex + colSpan; j++) {
            View mergedCell = findViewWithTag(table.getRow(rowIndex).getCell(j).getId());
            mergedCell.setVisibility(View.INVISIBLE);  // Hide cells that are part of a merged block
        }
    }

    /**
     * Re-renders the background of the table.
     */
    private void reRenderBg() {
        // This finds the background view by its "tableBg_" tag rather than by index.
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getTag() != null && childView.getTag().equals("tableBg_" + graphicFrame.getNvOProps().getNvDProps().getId())) {
                ViewGroup.LayoutParams bgLayoutParams = childView.getLayoutParams();
                // This updates the shared static height to the sum of the measured rows, and the
                // other readers of tableHeight see this value.
                tableHeight = Arrays.stream(maxRowHeight).sum();
                bgLayoutParams.height = tableHeight;
                if (childView instanceof ShapeView) {
                    // A new background shape is built with the measured height and the frame
                    // width. The old view at the same index is then replaced, so the background
                    // keeps child index 0.
                    ShapeProtos.Shape.Builder shape = ((ShapeView) childView).getShape().toBuilder();
                    PropertiesProtos.Properties.Builder props = shape.getPropsBuilder();
                    TransformProtos.Transform.Builder transform = props.getTransformBuilder();
                    DimensionProtos.Dimension.Builder dim = transform.getDimBuilder();
                    dim.setHeight(tableHeight);
                    dim.setWidth(graphicFrame.getProps().getTransform().getDim().getWidth());
                    transform.setDim(dim);
                    props.setTransform(transform);
                    shape.setProps(props);
                    ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
                    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
                    shapeObject.setShape(shape);
                    View shapeView = shapeApi.getShapeView(getContext(), shapeObject.build(), networkRequestCallback, getIsSlideShow(), shapeClickEvent);
                    shapeView.setTag("tableBg_" + graphicFrame.getNvOProps().getNvDProps().getId());
                    // The old view is removed before the new one is added at the same index. This
                    // keeps the cell views at indices 1 onward unchanged.
                    removeViewAt(i);
                    bgLayoutParams.width = (int)graphicFrame.getProps().getTransform().getDim().getWidth();
                    addView(shapeView, i, bgLayoutParams);
                    // Only the first matching background is replaced.
                    return;
                }
            }
        }
    }

    /**
     * Renders the background properties of the table.
     *
     * This method creates and completely sets a new background view for the table, rendering its background properties. 
     * The background view is set to the full size of the table.
     */
    private void renderTableBg() {
        // This is the table view's own layout params object, not a copy. Setting width and height
        // here also changes the table's params until updateTableHeight sets them again.
        ViewGroup.LayoutParams bgLayoutParams = this.getLayoutParams();
        ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
        shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
        ShapeProtos.Shape.Builder shape = ShapeProtos.Shape.newBuilder();
        NonVisualShapePropsProtos.NonVisualShapeProps.Builder nvOProps = NonVisualShapePropsProtos.NonVisualShapeProps.newBuilder();
        NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder nvDProps = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder();
        // The id uses the same "tableBg_" prefix as the view tag, so reRenderBg can find this
        // view.
        nvDProps.setId("tableBg_" + graphicFrame.getNvOProps().getNvDProps().getId());
        nvOProps.setNvDProps(nvDProps);
        shape.setNvOProps(nvOProps);
        PropertiesProtos.Properties.Builder props = PropertiesProtos.Properties.newBuilder();
        ShapeGeometryProtos.ShapeGeometry.Builder geom = ShapeGeometryProtos.ShapeGeometry.newBuilder();
        geom.setType(Fields.GeometryField.ShapeGeometryType.PRESET);
        PresetProtos.Preset.Builder preset = PresetProtos.Preset.newBuilder();
        preset.setType(Fields.GeometryField.PresetShapeGeometry.RECT);
        geom.setPreset(preset);
        props.setGeom(geom);
        DimensionProtos.Dimension.Builder shapeDim = DimensionProtos.Dimension.newBuilder();
        shapeDim.setWidth(graphicFrame.getProps().getTransform().getDim().getWidth());
        shapeDim.setHeight(graphicFrame.getProps().getTransform().getDim().getHeight());
        TransformProtos.Transform.Builder transform = TransformProtos.Transform.newBuilder();
        transform.setDim(shapeDim);
        props.setTransform(transform);
        bgLayoutParams.width = (int)graphicFrame.getProps().getTransform().getDim().getWidth();
        bgLayoutParams.height = (int) graphicFrame.getProps().getTransform().getDim().getHeight();

        // The table-level fill is copied only when it is set. Otherwise the background rectangle
        // has no fill of its own.
        if (graphicFrame.getObj().getTable().getProps().hasFill()) {
            props.setFill(graphicFrame.getObj().getTable().getProps().getFill());
        }

        shape.setProps(props);
        shapeObject.setShape(shape);
        View shapeView = shapeApi.getShapeView(getContext(), shapeObject.build(), networkRequestCallback, getIsSlideShow(), shapeClickEvent);
        shapeView.setTag("tableBg_" + graphicFrame.getNvOProps().getNvDProps().getId());
        addView(shapeView, bgLayoutParams);
    }

    /**
     * Creates a {@link StrokeProtos.Stroke.Builder} based on an existing {@link StrokeProtos.Stroke}.
     * This method copies relevant properties like width, fill, type, join type, and cap type from
     * the existing stroke to a new stroke builder.
     *
     * @param stroke The {@link StrokeProtos.Stroke} to base the new stroke builder on.
     * @return A {@link StrokeProtos.Stroke.Builder} with properties set from the provided stroke.
     */
    private StrokeProtos.Stroke.Builder setCellBorderStroke(StrokeProtos.Stroke stroke) {
        StrokeProtos.Stroke.Builder strokeBuilder = StrokeProtos.Stroke.newBuilder();
        FillProtos.Fill.Builder fill = strokeBuilder.getFillBuilder();
        // This fill type is replaced by the next setFill, which copies the source stroke's fill
        // over it.
        fill.setType(Fields.FillField.FillType.NONE);
        strokeBuilder.setWidth(stroke.getWidth());
        strokeBuilder.setFill(stroke.getFill());
        if (stroke.hasType())
            strokeBuilder.setType(stroke.getType());
        if (stroke.hasJointype())
            strokeBuilder.setJointype(stroke.getJointype());
        if (stroke.hasCaptype())
            strokeBuilder.setCaptype(stroke.getCaptype());
        return strokeBuilder;
    }

    /**
     * Sets the cell borders in the given properties builder based on the specified TableCellBorders.
     *
     * @param cellBorders  The TableCellBorders object containing information about the cell's borders.
     * @param props        The Properties.Builder where the cell borders information will be added.
     */
    private void setCellBorders(TableCellBordersProtos.TableCellBorders cellBorders, PropertiesProtos.Properties.Builder props) {
        props.addStrokes(cellBorders.getLeft().getBorder());
        props.addStrokes(cellBorders.getTop().getBorder());
        props.addStrokes(cellBorders.getRight().getBorder());
        props.addStrokes(cellBorders.getBottom().getBorder());
    }

    /**
     * Applies the specified fill to the given properties builder.
     *
     * @param fill  The fill to be applied. If null, a default solid fill based on random RGB values is applied.
     * @param props The properties builder where the fill will be set.
     */
    private void setCellFill(FillProtos.Fill fill, PropertiesProtos.Properties.Builder props) {
        // A fill is used as given whenever it is not null. The random solid colour is used only
        // for a null fill.
        if (fill != null) {
            props.setFill(fill);
        } else {
            FillProtos.Fill.Builder cellFill = FillProtos.Fill.newBuilder();
            SolidFillProtos.SolidFill.Builder solidFill = SolidFillProtos.SolidFill.newBuilder();
            Random random = new SecureRandom();
            ColorProtos.Color.Builder color = ColorProtos.Color.newBuilder();
            color.setType(ColorProtos.Color.ColorReference.CUSTOM);

            // The channel bounds are exclusive upper limits, so the values fall in 0-24, 0-224 and
            // 0-26.
            color.addRgb(random.nextInt(25));
            color.addRgb(random.nextInt(225));
            color.addRgb(random.nextInt(27));

            solidFill.setColor(color);
            cellFill.setSolid(solidFill);
            cellFill.setType(Fields.FillField.FillType.SOLID);

            props.setFill(cellFill.build());
        }
    }

    /**
     * Applies the table cell properties to the given properties builder.
     *
     * @param tableCellProperties The TableCellProperties object containing information about the table cell.
     * @param props               The PropertiesProtos.Properties.Builder to store the table cell properties.
     */
    private void setTableCellProps(TableProtos.Table.TableRow.TableCell.TableCellProperties tableCellProperties, PropertiesProtos.Properties.Builder props) {
        // Only the style is applied. Margin, text direction and alignment are read but leave the
        // props unchanged.
        if (tableCellProperties.hasStyle()) {
            setTableCellStyle(tableCellProperties.getStyle(), props);
        }
        if (tableCellProperties.hasMargin()) {

        }
        if (tableCellProperties.hasTextDir()) {

        }
        if (tableCellProperties.hasValign()) {

        }

    }

    /**
     * Applies the borders and fill of the provided TableCellStyle.
     *
     * @param tableCellStyle The TableCellStyle object containing information about the table cell.
     * @param props          The PropertiesProtos.Properties.Builder to store the table cell style.
     */
    private void setTableCellStyle(TableCellStyleProtos.TableCellStyle tableCellStyle, PropertiesProtos.Properties.Builder props) {
        TableCellBordersProtos.TableCellBorders cellBorder = tableCellStyle.getBorders();
        // This uses the style's fill and borders as returned, even when they are not set.
        FillProtos.Fill fill = tableCellStyle.getFill();
        setCellBorders(cellBorder, props);
        setCellFill(fill, props);
    }

    /**
     * Updates the height of the table view based on the maximum row heights.
     */
    private void updateTableHeight() {
        ViewGroup.LayoutParams tableLayoutParams = this.getLayoutParams();
        // This is the unscaled row sum. Only the view's layout size is multiplied by the scale,
        // and the result is truncated to int, so 100 * 1.5 = 150.
        tableHeight = Arrays.stream(maxRowHeight).sum();// Calculate the total table height

        // Adjust the table height based on scaling

        tableLayoutParams.height = (int) (tableHeight * getScale());// Set the final height for the table
        float width = graphicFrame.getProps().getTransform().getDim().getWidth();
        tableLayoutParams.width = (int) (width * getScale());// Set the final width for the table
        this.setLayoutParams(tableLayoutParams);
    }

    /**
     * Adjusts the heights of cells in the table based on their content.
     * This method calculates and updates the height of rows in the table to accommodate
     * the content of cells, taking into account any row spans.
     * It ensures that the maximum height is used for rows that contain spanned cells.
     *
     * @param shapeView The ShapeView associated with a cell whose height needs adjustment.
     */
    public void adjustHeights(ShapeView shapeView) {
        TableProtos.Table table = graphicFrame.getObj().getTable(); // Get the table
        int colCount = table.getGrid().getColCount(); // Get the number of columns
        // Child 0 is the table background, so the cell's index in the row-major cell list is its
        // child index minus 1. For example, with 3 columns, child 5 maps to cell 4, which is row
        // 1, column 1.
        int index = indexOfChild(shapeView) - 1; // Get the index of the cell in the container
        int rowIndex = index / colCount;
        int colIndex = index % colCount;
        TextBodyProtos.TextBody textBody = table.getRow(rowIndex).getCell(colIndex).getTextBody(); // Retrieve the text body of the cell
        shapeView.getTextContainer().updateTextBody(textBody); // Update the text container with the cell's text body
        shapeView.getTextContainer().renderText();
        shapeView.setTransform();
        // This starts from the proto's row height, which is the smallest height the row may have.
        // Text can only make the row taller than this.
        int newRowHeight = (int) table.getRow(rowIndex).getHeight(); // Begin with the current row height
        int mergedCells = getRowSpan(rowIndex, colIndex); // Check if the cell is part of a merged block

        // Handle cells that are part of a merged block
        if (mergedCells > 1) {
            int startRow = rowIndex;
            int cellMergedHeight = 0;

            // Sum the heights of all merged rows except the last one
            while (startRow < rowIndex + mergedCells) {
                if (startRow != rowIndex + mergedCells - 1) {
                    cellMergedHeight += maxRowHeight[startRow];
                }
                startRow++;
            }
            // After the loop, startRow equals rowIndex + span, so this points rowIndex at the last
            // spanned row. All later code works on that row.
            rowIndex = startRow - 1; // Get the last row of the merged cell
            newRowHeight = shapeView.getTextContainer().getLayoutParams().height - cellMergedHeight; // Calculate the new row height

            // Compare heights with other cells in the merged rows to ensure uniform height
            for (int mergeCellCol = 0; mergeCellCol < colCount; mergeCellCol++) {
                // Only unspanned cells in that last row compete for its height. Other spanned
                // cells are skipped.
                if (getRowSpan(rowIndex, mergeCellCol) == 1) {
                    // Cell views are found by position, using row * colCount + col + 1. This only
                    // holds while the background is child 0 and the cells were added row-major
                    // with nothing inserted before them.
                    ShapeView mergedCellView = (ShapeView) getChildAt(((rowIndex * colCount) + mergeCellCol) + 1);

                    if (mergedCellView.getTextContainer().getLayoutParams().height > newRowHeight) {
                        newRowHeight = (int) mergedCellView.getTextContainer().getLayoutParams().height;
                    }
                }
            }
        } else {
            // Adjust height for non-merged cells in the same row
            for (int sameRowCell = 0; sameRowCell < colCount; sameRowCell++) {
                if (getRowSpan(rowIndex, sameRowCell) == 1) {
                    ShapeView sameRowCellView = (ShapeView) getChildAt(((rowIndex * colCount) + sameRowCell) + 1);
                    int cellHeight = sameRowCellView.getTextContainer().getLayoutParams().height;
                    newRowHeight = Math.max(newRowHeight, cellHeight);
                }
            }
        }

        // Update maxRowHeight array and rendering if there is a change in height
        if (maxRowHeight[rowIndex] != newRowHeight) {
            maxRowHeight[rowIndex] = Math.max(newRowHeight, (int) table.getRow(rowIndex).getHeight());
            // This refreshes the cells of this row and any spanned cells from earlier rows that
            // reach into it. After that, the rows below are shifted to the new cumulative top.
            renderRow(rowIndex);
            updateRowPositions(rowIndex);
        }
    }

    /**
     * Calculates the maximum height for each row in the table, considering various factors such as row spans,
     * column spans, and merged cells.
     */
    public void calculateMaxRowHeight() {
        TableProtos.Table table = graphicFrame.getObj().getTable(); // Get the table object from the graphic frame
        int rowsCount = table.getRowCount(); // Get the total number of rows in the table
        int colCount = table.getGrid().getColCount(); // Get the total number of columns in the table

        // Loop through each row
        for (int rowIndex = 0; rowIndex < rowsCount; rowIndex++) {
            int maxRowHeight = (int) table.getRow(rowIndex).getHeight(); // Initialize the max row height to the row's height

            // Loop through each column in the current row
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                int cellRowSpan = getRowSpan(rowIndex, colIndex); // Get the row span of the current cell
                // The result is -1 when the cell carries no column merge flag. Any other value
                // marks the cell as covered by a merge from the row above.
                int cellMerge = table.getRow(rowIndex).getCell(colIndex).hasCol() && table.getRow(rowIndex).getCell(colIndex).getCol().hasMerge()
                        ? table.getRow(rowIndex).getCell(colIndex).getCol().getMerge() : -1; // Get the merge value, if any
                ShapeView shapeView = (ShapeView) findViewWithTag(table.getRow(rowIndex).getCell(colIndex).getId()); // Find the ShapeView representing the cell

                int newMaxRowHeight = 0; // Initialize the new max height

                // Calculate height for single-spanned cells
                if (cellRowSpan == 1) {
                    if (cellMerge != -1) { // Handle cells that are part of a column merge
                        // A covered cell counts only when it lies in the last row of the merge,
                        // where getRowMerge returns 1. That row takes whatever height the anchor's
                        // text needs beyond the rows above it.
                        if (getRowMerge(rowIndex, colIndex) == 1) {
                            newMaxRowHeight = Math.max(maxRowHeight, getMergedCellHeight(rowIndex, colIndex)); // Get the merged cell's height
                        }
                    } else {
                        int cellLayoutHeight = shapeView.getTextContainer().getLayoutParams().height; // Get the height of the cell's text
                        int cellHeight = shapeView.getLayoutParams().height; // Get the height of the ShapeView
                        // The cell's own layout height is used when it exceeds its text height, so
                        // a cell never shrinks below its laid-out size.
                        newMaxRowHeight = cellLayoutHeight > cellHeight ? cellLayoutHeight : cellHeight; // Set new height based on the larger of the two
                    }
                }

                // Update max height if new height is larger
                if (newMaxRowHeight > maxRowHeight) {
                    maxRowHeight = newMaxRowHeight;
                }
            }

            // If maxRowHeight is still 0 (e.g., no text or views), use the row's default height
            if (maxRowHeight == 0) {
                maxRowHeight = (int) table.getRow(rowIndex).getHeight();
            }

            this.maxRowHeight[rowIndex] = maxRowHeight; // Store the final max row height
        }
    }

    /**
     * Clubs all cells in a column into a single CapsuleView
     *
     * @param colIndex The index of the column to be clubbed.
     * @param shapeId The ID of the shape associated with the column.
     */
    public void clubColumnView(int colIndex, String shapeId) {
        TableProtos.Table table = graphicFrame.getObj().getTable(); // Get the table object from the graphic frame
        CapsuleView capsuleView = new CapsuleView(getContext()); // Create a new CapsuleView to hold the column
        // The tag encodes the column and shape id so the animation view can be found later.
        capsuleView.setTag("animationView-Column-" + colIndex + "-" + shapeId); // Set a tag to identify the CapsuleView
        capsuleView.removeAllViews(); // Clear any existing views in the CapsuleView

        View firstCell = findViewWithTag(table.getRow(0).getCell(colIndex).getId()); // Get the first cell in the column
        // The capsule is one column wide and as tall as the static table height.
        capsuleView.setLayoutParams(new FrameLayout.LayoutParams((int) table.getGrid().getCol(colIndex).getWidth(), tableHeight)); // Set the size for the CapsuleView
        capsuleView.setX(firstCell.getX()); // Set the X position of the CapsuleView
        capsuleView.setY(firstCell.getY()); // Set the Y position of the CapsuleView

        // Loop through each row in the column
        for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
            TableProtos.Table.TableRow.TableCell cell = table.getRow(rowIndex).getCell(colIndex); // Get the cell at the current row and column
            ShapeProtos.Shape shape = createShapeObject(cell, rowIndex, colIndex); // Create a shape object for the cell
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = maxRowHeight[rowIndex]; // Set the height for the cell based on the max row height
            layoutParams.width = (int) shape.getProps().getTransform().getDim().getWidth(); // Set the width for the cell based on the shape's dimensions
            ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
            shapeObject.setShape(shape);
            shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
            View shapeView = shapeApi.getShapeView(getContext(), shapeObject.build(), networkRequestCallback, getIsSlideShow(), shapeClickEvent);
            shapeView.setTag(cell.getId()); // Set the tag for the ShapeView to identify it
            renderTableCell((ShapeView) shapeView, rowIndex, colIndex); // Render the cell
            // Cells are placed at x 0 because the capsule itself sits at the column's left.
            shapeView.setX(0f); // Set X position for the ShapeView within the CapsuleView

            // Add the ShapeView to the CapsuleView if the cell is not part of a merge
            if (!cell.getCol().hasMerge() && !cell.getRow().hasMerge()) {
                capsuleView.addView(shapeView, layoutParams);
            }
        }

        // The capsule starts hidden and is added after the existing cells, so the row-major cell
        // indices stay valid.
        capsuleView.setVisibility(View.INVISIBLE); // Make the CapsuleView invisible for the animation
        addView(capsuleView); // Add the CapsuleView to the parent layout

        capsuleView.invalidate(); // Invalidate to refresh the layout
    }

    /**
     * Clubs all cells in a row into a single CapsuleView
     *
     * @param rowIndex The index of the row to be clubbed.
     * @param shapeId  The ID of the shape associated with the row.
     */
    public void clubRowView(int rowIndex, String shapeId) {
        TableProtos.Table table = graphicFrame.getObj().getTable(); // Get the table object from the graphic frame
        CapsuleView capsuleView = new CapsuleView(getContext()); // Create a new CapsuleView for the row
        capsuleView.setTag("animationView-Row-" + rowIndex + "-" + shapeId); // Set a tag to identify the CapsuleView
        capsuleView.removeAllViews(); // Clear any existing views in the CapsuleView
        TableProtos.Table.TableRow firstRow = table.getRow(rowIndex); // Get the row to be clubbed
        View firstCell = findViewWithTag(firstRow.getCell(0).getId()); // Get the first cell in the row
        // The capsule spans the full frame width and the measured height of this row.
        capsuleView.setLayoutParams(new FrameLayout.LayoutParams((int) graphicFrame.getProps().getTransform().getDim().getWidth(), maxRowHeight[rowIndex])); // Set the size for the CapsuleView
        capsuleView.setX(firstCell.getX()); // Set the X position of the CapsuleView
        capsuleView.setY(firstCell.getY()); // Set the Y position of the CapsuleView

        // Loop through each column in the current row
        for (int colIndex = 0; colIndex < table.getGrid().getColCount(); colIndex++) {
            TableProtos.Table.TableRow.TableCell cell = table.getRow(rowIndex).getCell(colIndex); // Get the cell at the current column and row
            ShapeProtos.Shape shape = createShapeObject(cell, rowIndex, colIndex); // Create a shape object for the cell
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = maxRowHeight[rowIndex]; // Set the height for the cell based on the max row height
            layoutParams.width = (int) shape.getProps().getTransform().getDim().getWidth(); // Set the width for the cell based on the shape's dimensions
            ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
            shapeObject.setShape(shape);
            shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
            View shapeView = shapeApi.getShapeView(getContext(), shapeObject.build(), networkRequestCallback, getIsSlideShow(), shapeClickEvent);
            // The "animation," prefix keeps these copies from sharing a tag with the real cell
            // views that findViewWithTag lookups target.
            shapeView.setTag("animation," + cell.getId()); // Set the tag for the ShapeView to identify it
            renderTableCell((ShapeView) shapeView, rowIndex, colIndex); // Render the cell
            // Cells are placed at y 0 because the capsule itself sits at the row's top.
            shapeView.setY(0f); // Set Y position for the ShapeView within the CapsuleView

            // Add the ShapeView to the CapsuleView if the cell is not part of a merge
            if (!cell.getCol().hasMerge() && !cell.getRow().hasMerge()) {
                capsuleView.addView(shapeView, layoutParams);
            }
        }

        capsuleView.setVisibility(View.INVISIBLE); // Make the CapsuleView invisible for the animation
        addView(capsuleView); // Add the CapsuleView to the parent layout

        capsuleView.invalidate(); // Invalidate to refresh the layout
    }

    @Override
    public void fakeUpdateBgBottom(float newBgBottom) {

    }

    @Override
    public void fakeUpdateBgLeft(float newBgLeft) {

    }

    @Override
    public void fakeUpdateBgOffsetX(float newOffsetX) {

    }

    @Override
    public void fakeUpdateBgOffsetY(float newOffsetY) {

    }

    @Override
    public void fakeUpdateBgRight(float newBgRight) {

    }

    @Override
    public void fakeUpdateBgScaleX(float newScaleX) {

    }

    @Override
    public void fakeUpdateBgScaleY(float newScaleY) {

    }

    @Override
    public void fakeUpdateBgTop(float newBgTop) {

    }

    @Override
    public void fakeUpdateFillColor(int newFillColor) {

    }

    @Override
    public void fakeUpdateFillGradientAngle(int newGradientAngle) {

    }

    @Override
    public void fakeUpdateFillGradientColor(int gradientColorValue, int position) {

    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float newGradientStopPosition, int position) {

    }

    @Override
    public void fakeUpdateFillGradientTransparency(float newGradientTransparency, int position) {

    }

    @Override
    public void fakeUpdateFillPatterScale(float newFillPatternScale) {

    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int newPatternBackgroundColor) {

    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int newPatternForegroundColor) {

    }

    @Override
    public void fakeUpdateFillPatternRotation(float newPatternRotation) {

    }

    @Override
    public void fakeUpdateFillTransparency(float fillTransparency) {

    }

    @Override
    public void fakeUpdateFlipH(boolean isFlip) {

    }

    @Override
    public void fakeUpdateFlipV(boolean isFlip) {

    }

    @Override
    public void fakeUpdateHeight(float newHeight) {

    }

    @Override
    public void fakeUpdateLeft(int newLeft) {

    }

    @Override
    public void fakeUpdatePictureTransparency(float newPictureTransparency) {

    }

    @Override
    public void fakeUpdateReflectionDistance(float newReflectionDistance) {

    }

    @Override
    public void fakeUpdateReflectionSize(float newReflectionSize) {

    }

    @Override
    public void fakeUpdateReflectionTransparency(float newReflectionTransparency) {

    }

    @Override
    public void fakeUpdateRotation(float newRotation) {

    }

    @Override
    public void fakeUpdateShadowAngle(float newShadowAngle) {

    }

    @Override
    public void fakeUpdateShadowBlur(float newShadowBlur) {

    }

    @Override
    public void fakeUpdateShadowDistance(float newShadowDistance) {

    }

    @Override
    public void fakeUpdateShadowFill(int newShadowFill) {

    }

    @Override
    public void fakeUpdateShadowTransparency(float newShadowTransparency) {

    }

    @Override
    public void fakeUpdateShapeLeft(float newShapeLeft) {

    }

    @Override
    public void fakeUpdateShapePictureTransparency(float newPictureTransparency) {

    }

    @Override
    public void fakeUpdateShapeTop(float newShapeTop) {

    }

    @Override
    public void fakeUpdateStrokeColor(int newStrokeColor) {

    }

    @Override
    public void fakeUpdateStrokeTransparency(float newStrokeTransparency) {

    }

    @Override
    public void fakeUpdateStrokeWidth(float newStrokeWidth) {

    }

    @Override
    public void fakeUpdateTextBoxBottom(int newTextBoxBottom, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxLeft(int newTextBoxLeft, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxRight(int newTextBoxRight, int start, int end) {

    }

    @Override
    public void fakeUpdateTextBoxTop(int newTextBoxTop, int start, int end) {

    }

    @Override
    public void fakeUpdateTextEffectFillColor(int newEffectFillColor) {

    }

    @Override
    public void fakeUpdateTextEffectFillTransparency(float newEffectFilllTransparency) {

    }

    @Override
    public void fakeUpdateTextFontColor(int newFontColor, int start, int end) {

    }

    @Override
    public void fakeUpdateTextFontColorTransparency(float newFontTransparency, int start, int end) {

    }

    @Override
    public void fakeUpdateTextFontFace(String newFont, int start, int end) {

    }

    @Override
    public void fakeUpdateTextFontSize(int newFontSize, int start, int end) {

    }

    @Override
    public void fakeUpdateTextHighlightColor(int newHighlightColor, int start, int end) {

    }

    @Override
    public void fakeUpdateTextIndentBefore(int newTextIndentBefore, int start, int end) {

    }

    @Override
    public void fakeUpdateTextIndentSpecial(int newTextIndentSpecial, int start, int end) {

    }

    @Override
    public void fakeUpdateTextLineSpace(double newlineSpace, int start, int end) {

    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int newPara, int start, int end) {

    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int newPara, int start, int end) {

    }

    @Override
    public void fakeUpdateTextShadowAngle(float newTextShadowAngle) {

    }

    @Override
    public void fakeUpdateTextShadowColor(int newTextShadowColor) {

    }

    @Override
    public void fakeUpdateTextShadowDistance(float newTextShadowDistance) {

    }

    @Override
    public void fakeUpdateTextShadowTransparency(float newTextShadowTransparency) {

    }

    @Override
    public void fakeUpdateTop(int newTop) {

    }

    @Override
    public void fakeUpdateWidth(float newWidth) {

    }

    @Override
    public CharSequence filter(ShapeView currentShape, FilterData filterData) {
        // The row heights are recalculated before the event is passed on, so the listener sees the
        // table already laid out for the edited text. The listener must have been set through
        // makeEditable first.
        adjustHeights(currentShape);
        editTextActionListener.filter(currentShape,filterData);
        return null;
    }

    /**
     * Calculates the left position (x-coordinate) for a given cell in a table.
     *
     * @param colIndex The index of the column for which the left position is being calculated.
     * @return The left position of the specified column as a float.
     */
    public float getCellLeft(int colIndex) {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        float x = 0;

        // Accumulate the width of all columns to the left of colIndex
        for (int i = 0; i < colIndex; i++) {
            x += table.getGrid().getCol(i).getWidth();
        }
        return x;
    }

    /**
     * Calculates the top position (y-coordinate) for a given cell in a table.
     *
     * @param rowIndex The index of the row for which the top position is being calculated.
     * @return The top position of the specified row as a float.
     */
    public float getCellTop(int rowIndex) {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        float y = 0;

        // Accumulate the height of all rows above rowIndex
        for (int i = 0; i < rowIndex; i++) {
            y += table.getRow(i).getHeight();
        }
        return y;
    }

    /**
     * @return The editor scale as a float value.
     */
    @Override
    public float getEditorScale() {
        // The editor scale is fixed at 1 for tables.
        return 1f;
    }

    @Override
    public Boolean getFlipH() {
        return graphicFrame.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return graphicFrame.getProps().getTransform().getFlipv();
    }

    /**
     * Retrieves the shape geometry of the table.
     *
     * @return The ShapeGeometry object representing the shape's geometry.
     */
    @Override
    public ShapeGeometryProtos.ShapeGeometry getGeom() {
        return graphicFrame.getProps().getGeom();
    }

    public GraphicFrameProtos.GraphicFrame getGraphicFrame() {
        return graphicFrame;
    }

    /**
     * Finds and returns a ShapeView based on the given shape ID.
     *
     * @param shapeId The ID of the shape to find.
     * @return The ShapeView associated with the given shape ID, or null if not found.
     */
    public ShapeView getInnerShapeById(String shapeId) {
        // Index 0 is the background, so the search starts at 1. Each later child is cast to
        // ShapeView.
        for (int i = 1; i < getChildCount(); i++) {
            ShapeView shapeView = (ShapeView) getChildAt(i);  // Cast the view to ShapeView
            if (shapeId.equals(shapeView.getShapeId())) {  // Check if the shape ID matches
                return shapeView;  // Return the matching ShapeView
            }
        }
        return null;
    }

    public int[] getMaxRowHeight() {
        return maxRowHeight;
    }

    /**
     * Gets the total height of a merged cell.
     *
     * @param rowIndex The starting row index of the merged cell.
     * @param colIndex The column index of the merged cell.
     * @return The height of the merged cell.
     */
    public int getMergedCellHeight(int rowIndex, int colIndex) {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        TableProtos.Table.TableRow.TableCell tableCell = table.getRow(rowIndex).getCell(colIndex);
        // A cell flagged with merge 1 is covered from above. This recurses upward until it reaches
        // the anchor cell, which has no such flag. Row 0 is never expected to carry this flag.
        if (tableCell.getCol().hasMerge() && tableCell.getCol().getMerge() == 1) {
            return getMergedCellHeight(rowIndex - 1, colIndex);
        } else {
            // This reads the anchor's row span as stored. A span that is absent reads as 0 from
            // the proto.
            int rowSpan = tableCell.getRow().getSpan();
            View rootTableCellView = findViewWithTag(tableCell.getId());
            int rootTableCellSubViewHeight = ((ShapeView) findViewWithTag(table.getRow(rowIndex).getCell(colIndex).getId())).getTextContainer().getLayoutParams().height;
            int rootTableCellViewHeight = rootTableCellView.getLayoutParams().height;
            // The larger of the view height and the text height is used as the anchor's needed
            // height.
            if (rootTableCellSubViewHeight > rootTableCellViewHeight)
                rootTableCellViewHeight = rootTableCellSubViewHeight;
            // This subtracts the rows of the span except the last one. For example, a needed
            // height of 150 over rows of 40 and 50 leaves 60 for the final row.
            for (int rowSpanIndex = rowIndex; rowSpanIndex < rowIndex + rowSpan - 1; rowSpanIndex++) {
                rootTableCellViewHeight -= maxRowHeight[rowSpanIndex];
            }
            return rootTableCellViewHeight;
        }
    }

    @Override
    public String getObjectName() {
        return graphicFrame.getNvOProps().getNvDProps().getName();
    }

    /**
     * Retrieves the properties of the table.
     *
     * @return The Properties object representing the shape's properties.
     */
    @Override
    public PropertiesProtos.Properties getProps() {
        // An empty default instance is returned rather than the frame's props. Callers reading
        // position or size from this get default values.
        return PropertiesProtos.Properties.getDefaultInstance();
    }

    /**
     * Returns the reflection alpha value (not currently implemented).
     *
     * @return 0.0f
     */
    @Override
    public Float getReflectionAlpha() {
        return 0f;
    }

    /**
     * Returns the reflection distance value (not currently implemented).
     *
     * @return 0.0f
     */
    @Override
    public Float getReflectionDistance() {
        return 0f;
    }

    /**
     * Returns the reflection position value (not currently implemented).
     *
     * @return 0.0f
     */
    @Override
    public Float getReflectionPosition() {
        return 0f;
    }

    /**
     * Returns the reflection size value (not currently implemented).
     *
     * @return 0.0f
     */
    @Override
    public Float getReflectionSize() {
        return 0f;
    }

    /**
     * Returns the rotation value (not currently implemented).
     *
     * @return 0
     */
    @Override
    public int getRotationValue() {
        return 0;
    }

    /**
     * Determines the merge span for a table cell based on its position and properties.
     * This method calculates the row span of the cell by iterating through rows
     * and checking for merge and span properties.
     *
     * @param rowIndex The index of the row containing the cell to determine the merge span for.
     * @param colIndex The index of the column containing the cell to determine the merge span for.
     * @return The calculated row merge span as an integer. If the cell is not part of any specified merge,
     *         the returned value will be 1.
     */
    public int getRowMerge(int rowIndex, int colIndex) {
        TableProtos.Table tableProtos = graphicFrame.getObj().getTable();
        TableProtos.Table.TableRow.TableCell cell = tableProtos.getRow(rowIndex).getCell(colIndex);

        // Check if the cell has a merge property
        if (cell.hasCol() && cell.getCol().hasMerge()) {
            int i = 0;
            // Iterate upwards to find the starting row of the merge
            while (tableProtos.getRow(rowIndex).getCell(colIndex).getCol().hasMerge()) {
                rowIndex--; // Decrement row index
                i++; // Increment the count of merged rows
            }

            // Calculate and return the row merge span
            return tableProtos.getRow(rowIndex).getCell(colIndex).getRow().hasSpan() ?
                    tableProtos.getRow(rowIndex).getCell(colIndex).getRow().getSpan() - i : 1;
        }

        // Return 1 if the cell is not part of a specified merge
        return 1;
    }

    /**
     * Retrieves the shadow associated with the table. This method returns the default instance
     * of the Shadow object, indicating that the table does not have a custom shadow set.
     *
     * @return The default Shadow instance.
     */
    @Override
    public EffectsProtos.Effects.Shadow getShadow() {
        return EffectsProtos.Effects.Shadow.getDefaultInstance();
    }

    /**
     * Returns the shadow angle of the table as a Float value.
     * This method is not currently implemented and will always return 0.0f.
     *
     * @return A Float representing the angle of the shadow.
     */
    @Override
    public Float getShadowAngle() {
        return 0f;
    }

    /**
     * Returns the shadow radius of the table as a Float value.
     * This method is not currently implemented and will always return 0.0f.
     *
     * @return A Float representing the radius of the table's shadow.
     */
    @Override
    public Float getShadowRadius() {
        return 0f;
    }

    /**
     * Returns the height of the shape, which is the sum of the row heights, adjusted by the view's scale.
     *
     * @return The height of the shape as a float.
     */
    @Override
    public float getShapeHeight() {
        // The unscaled measured row heights are summed and then scaled. The result can be taller
        // than the frame height stored in the proto.
        return Arrays.stream(maxRowHeight).sum() * getScale(); // Calculate the sum of all row heights and adjust by the view's scale
    }

    /**
     * Retrieves the unique ID of the table, which is stored in the non-visual drawing properties of the graphic frame.
     *
     * @return The shape ID as a String.
     */
    @Override
    public String getShapeId() {
        return graphicFrame.getNvOProps().getNvDProps().getId();
    }

    /**
     * Returns the left position (x-coordinate) of the shape within its container.
     *
     * @return The left position of the shape as a float.
     */
    @Override
    public float getShapeLeft() {
        return graphicFrame.getProps().getTransform().getPos().getLeft();
    }

    /**
     * Returns the rotation angle of the shape.
     * If the rotation angle is available, it casts the value to an integer.
     * Otherwise, it returns the rotation value.
     *
     * @return The rotation angle of the shape as a float.
     */
    @Override
    public float getShapeRotation() {
        // rotAngle takes precedence when it is set and is truncated to whole degrees, so 45.7
        // becomes 45. Otherwise the rotate value is returned as is.
        return graphicFrame.getProps().getTransform().hasRotAngle() ? (int) graphicFrame.getProps().getTransform().getRotAngle() : graphicFrame.getProps().getTransform().getRotate();
    }

    /**
     * Returns the top position (y-coordinate) of the shape within its container.
     *
     * @return The top position of the shape as a float.
     */
    @Override
    public float getShapeTop() {
        return graphicFrame.getProps().getTransform().getPos().getTop();
    }

    /**
     * Returns the type of this shape node, which is a table (represented as a graphic frame).
     *
     * @return The type of the shape node as a {@link ShapeNodeTypeProtos.ShapeNodeType}.
     */
    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME;
    }

    /**
     * Returns the width of the shape, which is the sum of the column widths, adjusted by the view's scale.
     *
     * @return The width of the shape as a float.
     */
    @Override
    public float getShapeWidth() {
        float widthOfTable = 0;
        for (int i = 0; i < graphicFrame.getObj().getTable().getGrid().getColCount(); i++) {
            // The width comes from the grid columns rather than the frame's stored width.
            widthOfTable += graphicFrame.getObj().getTable().getGrid().getCol(i).getWidth(); // Sum up all the column widths
        }
        return widthOfTable * getScale(); // Adjust the total width by the view's scale
    }

    /**
     * Retrieves the stroke associated with the table. This method returns the default instance
     * of the Stroke object, indicating that the table does not have a custom stroke set.
     *
     * @return The default Stroke instance.
     */
    @Override
    public StrokeProtos.Stroke getStroke() {
        return StrokeProtos.Stroke.getDefaultInstance();
    }

    /**
     * Returns the stroke width value (not currently implemented).
     *
     * @return 0.0f
     */
    @Override
    public Float getStrokeWidth() {
        return 0f;
    }

    /**
     * Returns the text body of the table.
     * This method currently returns null and is not implemented.
     *
     * @return null (TextBody is not implemented)
     */
    @Override
    public TextBodyProtos.TextBody getTextBody() {
        return null;
    }

    /**
     * Handles the indentation for text editing within the table.
     * This method is not currently implemented.
     *
     * @param isIndentIncreased A boolean indicating whether indentation is being increased.
     */
    @Override
    public void handleIndent(Boolean isIndentIncreased) {
    }

    /**
     * Checks if the table has reflection effects.
     * This method currently returns false and is not implemented.
     *
     * @return false (not implemented)
     */
    @Override
    public Boolean hasReflection() {
        return false;
    }

    /**
     * Checks if the table has a shadow effect.
     * This method currently returns false and is not implemented.
     *
     * @return false (not implemented)
     */
    @Override
    public boolean hasShadow() {
        return false;
    }

    /**
     * Checks if the aspect ratio of the table is maintained during resizing.
     *
     * @return A boolean indicating whether the aspect ratio is locked.
     */
    @Override
    public boolean isAspectRatioMaintained() {
        // The aspect ratio counts as locked only when the locks message, the flag, and a true
        // value are all present.
        return graphicFrame.getNvOProps().getNvODProps().hasLocks() && graphicFrame.getNvOProps().getNvODProps().getLocks().hasNoAspectChange() && graphicFrame.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
    }

    /**
     * Indicates if the table view is locked.
     * This method currently returns false and is not implemented.
     *
     * @return A boolean indicating whether the table view is locked.
     */
    @Override
    public boolean isShapeLocked() {
        return false;
    }

    /**
     * Indicates if this {@link View} represents a stream object. Always false for tables.
     *
     * @return A boolean indicating whether this {@link View} represents a stream object.
     */
    @Override
    public boolean isStreamObject() {
        return false;
    }

    /**
     * Checks if a touch event occurs on the path of the table.
     * This method currently returns true and is not implemented.
     *
     * @param x The x-coordinate of the touch event.
     * @param y The y-coordinate of the touch event.
     * @return true (not implemented)
     */
    @Override
    public Boolean isTouchOnShapePath(float x, float y) {
        return true;
    }

    /**
     * Sets up the table view for editing text, enabling each cell to be focused and edited.
     *
     * @param editTextActionListener The listener for text editing actions.
     */
    public void makeEditable(EditTextActionListener editTextActionListener) {
        // Each cell is given this table as its text listener, so edits inside a cell come back
        // through filter and can resize rows.
        this.editTextActionListener = editTextActionListener; // Store the text action listener
        for (int i = 0; i < getChildCount(); i++) { // Iterate through child views
            View childView = getChildAt(i);
            if (childView instanceof ShapeView) { // If the child view is a ShapeView
                ShapeView shapeView = (ShapeView) childView;
                // Every child that is a ShapeView, including the background, is asked for focus at
                // offset 0.
                shapeView.requestTextFocus(this, 0); // Request cursor focus for text editing
            }
        }
    }

    @Override
    public void onKeyboardStateChanged(int keyboardState) {

    }

    /**
     * Handles changes in text selection within the table.
     * This method currently does nothing and is not implemented.
     *
     * @param selectionStart The start position of the selection.
     * @param selectionEnd   The end position of the selection.
     */
    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
    }

    /**
     * Handles the copy action for the text within a specified range in the table.
     * This method currently does nothing and is not implemented.
     *
     * @param start The start index of the text to copy.
     * @param end   The end index of the text to copy.
     */
    @Override
    public void onTextCopy(int start, int end) {
    }

    /**
     * Handles the cut action for the text based on the specified TextAction.
     * This method currently does nothing and is not implemented.
     *
     * @param textAction The TextAction specifying the action to perform.
     */
    @Override
    public void onTextCut(TextAction textAction) {
    }

    /**
     * Handles the paste action for text at a specified index in the table.
     * This method currently does nothing and is not implemented.
     *
     * @param start    The start index for the text paste operation.
     * @param end      The end index for the text paste operation.
     * @param shapeView The ShapeView where the text paste action occurs.
     */
    @Override
    public void onTextPaste(int start, int end, ShapeView shapeView) {
    }

    /**
     * Handles touch events on the text within the table.
     * This method currently does nothing and is not implemented.
     */
    @Override
    public void onTextTouch() {
    }

    @Override
    public void reRender() {
        // The light path re-measures one cell's row and resizes the background but keeps all
        // existing views. The full path rebuilds every child view.
        if (renderText) {
            adjustHeights(selectedCell);
            reRenderBg();
            renderText = false;
        } else renderTable();

    }

    /**
     * Removes focus from all cell views.
     */
    @Override
    public void removeFocus() {
        // This starts at 1 to skip the background and casts every later child to ShapeView.
        for (int i = 1; i < getChildCount(); i++) {
            ShapeView shapeView = (ShapeView) getChildAt(i); // Access each ShapeView
            shapeView.removeFocus(); // Remove focus from each ShapeView
        }
    }

    /**
     * Renders the cells of the table, adjusting each cell's position and size.
     */
    public void renderCell() {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        int rowCount = table.getRowCount();
        int colCount = table.getGrid().getColCount();
        // This adds the row height once for every cell, not once per row. The result therefore
        // grows with the column count. For example, 3 columns with rows of 40 and 60 give 300.
        int originalTableHeight = 0;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                TableProtos.Table.TableRow.TableCell cell = table.getRow(rowIndex).getCell(colIndex);
                // Cell views are looked up by tag, which is the cell id set in renderText. Ids are
                // expected to be unique within the table.
                renderTableCell((ShapeView) findViewWithTag(cell.getId()), rowIndex, colIndex);
                originalTableHeight += maxRowHeight[rowIndex];
            }
        }
        ViewGroup.LayoutParams params = this.getLayoutParams();
        int height = params.height;
        // The table's layout height is only ever raised here, never lowered.
        params.height = (height > originalTableHeight ? height : originalTableHeight);
    }

    /**
     * This function finds the view on specified row index and change its position.
     *
     * @param rowIndex the index of th row that will be rendered
     */
    public void renderRow(int rowIndex) {
        int colCount = graphicFrame.getObj().getTable().getGrid().getColCount(); // Get the number of columns in the table

        // Loop through each column to render the current row's cells
        for (int colIndex = 0; colIndex < colCount; colIndex++) {
            // The child index is row * colCount + col + 1 to skip the background at index 0.
            renderTableCell((ShapeView) getChildAt((rowIndex * colCount) + colIndex + 1), rowIndex, colIndex);
        }

        // Handle rendering for merged cells in previous rows
        for (int previousRowIndex = 0; previousRowIndex < rowIndex; previousRowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                int currentCellRowSpan = getRowSpan(previousRowIndex, colIndex); // Get row span of the current cell
                if (currentCellRowSpan > 1) { // If the cell is merged, re-render it
                    renderTableCell((ShapeView) getChildAt((previousRowIndex * colCount) + colIndex + 1), previousRowIndex, colIndex);
                }
            }
        }
    }

    /**
     * Renders the entire table, including backgrounds, text, and cell layout.
     */
    public void renderTable() {
        // Full rebuild from the table proto. The steps run in a fixed order. Child views are
        // cleared first, so the background becomes child 0 and the cells follow it in row-major
        // order, which is the index layout that renderRow, adjustHeights and updateRowPositions
        // rely on.
        this.removeAllViews();
        // The array is reallocated on every rebuild, so its length always equals the current row
        // count. Each entry is filled later by calculateMaxRowHeight.
        maxRowHeight = new int[graphicFrame.getObj().getTable().getRowCount()];
        // This must run before renderTableBg, because that method reads and changes this view's
        // own layout params and needs them to already exist.
        setDimensions();
        // The background is added first, so it always sits at child index 0 and the cell views
        // start at index 1.
        renderTableBg();
        // This adds one view per cell and then fills maxRowHeight. renderCell depends on both the
        // views and the heights being ready.
        renderText();
        renderCell();
        // The table's final size is set from the measured row heights, which may be taller than
        // the frame height used by setDimensions.
        updateTableHeight();
        // The background is rebuilt last so it takes the summed row height instead of the frame's
        // stored height.
        reRenderBg();
    }

    /**
     * Renders an individual table cell with adjusted position and dimensions based on row and column spans.
     *
     */
    public void renderTableCell(ShapeView currentCell, int rowIndex, int colIndex) {
        // This positions a cell from the measured maxRowHeight values rather than the proto row
        // heights, so text growth pushes cells down.
        int rowSpan = getRowSpan(rowIndex, colIndex);
        int colSpan = getColumnSpan(rowIndex, colIndex);
        int[] cellDimensions = calculateCellDimensions(rowIndex, colIndex, rowSpan, colSpan);

        // Update the cell position based on row index
        ShapeProtos.Shape.Builder shapeProtoBuilder = currentCell.getShape().toBuilder();
        PropertiesProtos.Properties.Builder props = shapeProtoBuilder.getPropsBuilder();
        TransformProtos.Transform.Builder transform = props.getTransformBuilder();
        PositionProtos.Position.Builder shapePos = transform.getPosBuilder();
        int top = 0;
        // The cell's top is the sum of the measured heights of all rows above it. For example,
        // rows of 40 and 60 put row 2 at top 100.
        for (int i = 0; i < rowIndex; i++) {
            top += maxRowHeight[i];
        }
        shapePos.setTop(top);

        // Handle cell dimensions with row span
        DimensionProtos.Dimension.Builder shapeDim = transform.getDimBuilder();
        // A spanned cell gets the total measured height of all its rows, so it stays in step with
        // the rows it covers as they grow.
        if (rowSpan > 1) {
            int mergedRowHeight = 0;
            for (int rowSpanIndex = rowIndex; rowSpanIndex < rowIndex + rowSpan; rowSpanIndex++) {
                mergedRowHeight += maxRowHeight[rowSpanIndex];
            }
            shapeDim.setHeight(mergedRowHeight);
        } else {
            shapeDim.setHeight(maxRowHeight[rowIndex]);
        }

        // The width still comes from the grid column widths, because only heights change with
        // content.
        shapeDim.setWidth(cellDimensions[WIDTH]);
        transform.setDim(shapeDim);
        props.setTransform(transform);
        shapeProtoBuilder.setProps(props);
        currentCell.setShape(shapeProtoBuilder.build());
        currentCell.renderShape();
        // This runs after every render, so cells covered by this cell's span stay hidden even
        // after they are re-rendered. Only cells directly below in the same column and directly to
        // the right in the same row are hidden.
        handleCellVisibility(rowIndex, colIndex, colSpan, rowSpan);
    }

    /**
     * Renders the text for the table cells. This method creates a shape view for each cell
     * and then calculates the maximum height of every row.
     */
    public void renderText() {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        int rowCount = table.getRowCount();
        int colCount = table.getGrid().getColCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                TableProtos.Table.TableRow.TableCell cell = table.getRow(rowIndex).getCell(colIndex);
                ShapeProtos.Shape shape = createShapeObject(cell, rowIndex, colIndex);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The initial view size comes from the proto row height and the grid widths.
                // calculateMaxRowHeight then measures the rendered text against it.
                layoutParams.height = (int) shape.getProps().getTransform().getDim().getHeight();
                layoutParams.width = (int) shape.getProps().getTransform().getDim().getWidth();
                ShapeObjectProtos.ShapeObject.Builder shapeObject = ShapeObjectProtos.ShapeObject.newBuilder();
                shapeObject.setShape(shape);
                shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE);
                // Cell text is always laid out unrotated and horizontal, whatever the stored text
                // props say.
                shapeObject.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().setRotate(0.0f);
                shapeObject.getShapeBuilder().getTextBodyBuilder().getPropsBuilder().setWritingMode(TextBoxPropsProtos.TextBoxProps.TextWritingMode.HORIZONTAL);
                View shapeView = shapeApi.getShapeView(getContext(), shapeObject.build(), networkRequestCallback, getIsSlideShow(), shapeClickEvent);
                // The cell id is used as the tag. Later lookups by findViewWithTag depend on it.
                shapeView.setTag(cell.getId());
                addView(shapeView, layoutParams);
            }
        }
        // This must run after every cell view exists, because it reads each cell's laid-out text
        // height.
        calculateMaxRowHeight();
    }

    /**
     * Not used for tables.
     *
     * @param expectedLeft The left position of the cursor.
     * @param expectedTop  The top position of the cursor.
     */
    @Override
    public void scrollOnTextCursorFocus(float expectedLeft, float expectedTop) {
    }

    /**
     * Sets the dimensions of the graphic frame based on its properties.
     */
    public void setDimensions() {
        DimensionProtos.Dimension currentGraphicFrameDim = graphicFrame.getProps().getTransform().getDim();
        PositionProtos.Position position = graphicFrame.getProps().getTransform().getPos();
        // Ceil is used so the view never comes out smaller than the scaled frame. For example,
        // 100.2 * 2 = 200.4 becomes 201.
        int afterScaleWidth = (int) Math.ceil(currentGraphicFrameDim.getWidth() * getScale()); // Apply scaling factor to width
        int afterScaleHeight = (int) Math.ceil(currentGraphicFrameDim.getHeight() * getScale()); // Apply scaling factor to height

        this.setLayoutParams(new FrameLayout.LayoutParams(afterScaleWidth, afterScaleHeight)); // Set the new layout parameters

        // The position is applied as a translation scaled the same way, not as layout margins.
        this.setTranslationX(position.getLeft() * getScale()); // Set X position with scale applied
        this.setTranslationY(position.getTop() * getScale()); // Set Y position with scale applied
    }

    public void setGraphicFrame(GraphicFrameProtos.GraphicFrame graphicFrame) {
        this.graphicFrame = graphicFrame;
    }

    /**
     * Not used for tables.
     */
    @Override
    public void textFormat() {
    }

    /**
     * Not used for tables.
     */
    @Override
    public void addComment() {
    }

    /**
     * Not used for tables.
     *
     * @param left The left position.
     * @param top  The top position.
     */
    @Override
    public void updatePosition(float left, float top) {
    }

    /**
     * Updates the positions of cells in rows subsequent to the given row index.
     * Adjusts the Y-position of each cell in those rows based on the updated cumulative height.
     *
     * @param rowIndex The index of the row after which positions need to be updated.
     */
    public void updateRowPositions(int rowIndex) {
        TableProtos.Table table = graphicFrame.getObj().getTable();
        int rowsCount = table.getRowCount();
        int colCount = table.getGrid().getColCount();
        // Only rows below the changed row move. Each row's top is recomputed from the sum of
        // measured heights above it, not adjusted by a delta.
        for (int i = rowIndex + 1; i < rowsCount; i++) {
            int renderTablerHeight = 0;
            for (int j = 0; j < i; j++) {//to calculate Y value
                renderTablerHeight = renderTablerHeight + maxRowHeight[j];
            }

            for (int colIndex = 0; colIndex < colCount; colIndex++) {
                // This uses the same row-major indexing as the rest of the class, skipping child
                // 0. The cell's left position is kept unchanged.
                ShapeView shapeView = (ShapeView) getChildAt(((i * colCount) + colIndex + 1));
                shapeView.updatePosition(shapeView.getShapeLeft(), renderTablerHeight);
            }
        }
    }
}
