/*
 * Transforms two concurrent lists of document edits so that each can be applied after the other.
 * transformOperationPair and transformList pair up operations that share a document id and call
 * transformDocumentOperation. That method runs each incoming component through every component of
 * the other operation in turn, via transformComponent. transformComponent matches both components'
 * comma-separated field paths against fieldsPattern and records in a TransformContext whether and
 * at which array index they meet. It then dispatches on the existing component's type to handlers
 * that shift array indices, move targets (ni), text ranges or table rows, or return null to drop
 * the incoming component; a Side value settles ties between equal edits.
 */
package app.transform;

import app.document.operations.DocumentOperationApplier;
import app.document.operations.JsonMapConverter;
import app.transform.TransformContext.Side;

import Show.Fields.DatabaseField.DataOperatedOn;
import Show.Fields.DatabaseField.DataOperator;

import com.google.protobuf.Descriptors;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.OperationType;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Text;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Value;
import com.zoho.collaboration.CollaborationProtos.DocumentOperation;
import com.zoho.collaboration.CollaborationProtos.DocumentOperation.MutateDocument;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation.DeleteOperation;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation.DeleteOperation.DeleteTableColumn;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation.DeleteOperation.DeleteTableRow;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation.ModifyOperation;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation.ModifyOperation.ModifyTableRow;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation.TableRowOperationCategory;
import com.zoho.database.ColumnIdentifierProtos.ColumnIdentifier;
import com.zoho.database.DatabaseTableRowProtos.DatabaseTableRow;
import com.zoho.database.DatabaseTableRowProtos.DatabaseTableRow.TableCell;
import com.zoho.shapes.PortionPropsProtos.PortionProps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Every member is static; per-call state travels in the TransformContext that transformComponent
 * fills and the handlers read and update.
 */
public class OperationTransform {
	/**
	 * Shared logger, written to when an existing text insert carries different start and end
	 * indices.
	 */
	public static Logger	log						=	Logger.getLogger( OperationTransform.class.getName() );

	/**
	 * Accepts a path made of a leading number followed by comma segments, each a plain number,
	 * "arr:" with a number, or two numbers joined by a colon; "4,arr:2,7:1" matches, while "4,,"
	 * and "" do not. Group 2 holds only the last segment with its comma (",7:1" here) and is null
	 * for a bare "4". hasArrayIndex, getBaseFields and buildFields read that tail.
	 */
	public static Pattern	fieldsPattern	=	Pattern.compile("^([0-9]+)(,([0-9]+|arr:[0-9]+|[0-9]+:[0-9]+))*$");

	/**
	 * Transforms an incoming database table operation against an existing DELETE operation.
	 */
	public static DocumentContentOperation.Component transformModifyAgainstDelete( TransformContext context ) throws Exception{
		// For an incoming MODIFY, the rows of its first row set are filtered against the first row
		// or column set of the existing delete and written back into copies of the incoming
		// operation and component. For an incoming DELETE, the ids the existing delete already
		// removes are struck from it. Any other pairing returns an unchanged copy.
		DatabaseTableOperation 						existingTable = context.existingTable;
		DatabaseTableOperation 						incomingTable = context.incomingTable;
		DatabaseTableOperation.DeleteOperation		deleteOperation = existingTable.getDeleteOp();
		if( incomingTable.getOp() == DataOperator.MODIFY ) {	// MODIFY vs. DELETE
			DatabaseTableOperation.ModifyOperation		modifyOperation = incomingTable.getModifyOp();
			// Only the first row set of the modification is transformed.
			DatabaseTableOperation.ModifyOperation.ModifyTableRow	modifyTableRow = modifyOperation.getRows( 0 );
			List<DatabaseTableRow> rowList = modifyTableRow.getRowsList();
			List<DatabaseTableRow>   newCategory = new ArrayList<DatabaseTableRow>();

			if( deleteOperation.getOperatedOn() == DataOperatedOn.ROW ) {
				// Keep only the modified rows whose ids were not deleted
				DatabaseTableOperation.DeleteOperation.DeleteTableRow deleteTableRow = deleteOperation.getTableRows( 0 );
				List<String> deleteRowIdList = deleteTableRow.getRowIdsList();
				// Rows are compared by row id only, against the first delete row set; e.g. deleted
				// ids [a, b] and modified rows a and c leave only row c in newCategory.
				for( DatabaseTableRow row : rowList ) {
					// Build the row into Builder
					DatabaseTableRow.Builder rowBuilder = DatabaseTableRow.newBuilder( row );
					// A deleted row is in conflict, so it is dropped
					for( String rowId : deleteRowIdList ) {
						if( rowId.equals( rowBuilder.getRowId() ) ) {
							rowBuilder = null;
							break;
						}
					}

					if( rowBuilder != null ) {
						newCategory.add( rowBuilder.build() );
					}
				}
			}
			else if( deleteOperation.getOperatedOn() == DataOperatedOn.COLUMN ) {
				// A row touching a deleted column loses all of its cells
				DatabaseTableOperation.DeleteOperation.DeleteTableColumn deleteTableColumn = deleteOperation.getTableColumns( 0 );
				List<ColumnIdentifier> deleteColumns = deleteTableColumn.getColumnsList();
				for( DatabaseTableRow row : rowList ) {
					// Build the row into Builder
					DatabaseTableRow.Builder rowBuilder = DatabaseTableRow.newBuilder( row );
					List<TableCell> cellList = row.getCellsList();
					List<TableCell> newCellList = new ArrayList<TableCell>();
					for( TableCell tableCell : cellList ) {
						ColumnIdentifier tableCellIdentifier = tableCell.getCell();
						boolean isValid = true;
						for( ColumnIdentifier deleteColumn : deleteColumns ) {
							if( deleteColumn.getColumnId().equals( tableCellIdentifier.getColumnId() ) ) {
								isValid = false;
								break;
							}
						}

						if( isValid ) {
							newCellList.add( tableCell );
						}
						else {
							// Clearing also discards the cells already copied before the
							// conflicting one; e.g. cells in columns c1, c2 and c3 with c2 deleted
							// leave nothing.
							newCellList.clear();
							break;
						}
					}// for()

					rowBuilder.clearCells();
					rowBuilder.addAllCells( newCellList );
					// An empty cell list removes the row from the result, whether it was cleared
					// by a deleted column or was empty from the start.
					if( !rowBuilder.getCellsList().isEmpty() ) {
						newCategory.add( rowBuilder.build() );
					}
				}// for()
			}// if()

			// Only the first row set is replaced; any further row sets of the modify, and all
			// other fields of the incoming operation and component, carry over from the copies.
			ModifyTableRow.Builder modifyTableRowBuilder = ModifyTableRow.newBuilder( modifyTableRow );
			modifyTableRowBuilder.clearRows();
			modifyTableRowBuilder.addAllRows( newCategory );
			// Build the modifyOperation into ModifyOperationBuilder
			DatabaseTableOperation.ModifyOperation.Builder modifyOperationBuilder = DatabaseTableOperation.ModifyOperation.newBuilder(
							modifyOperation );
			modifyOperationBuilder.setRows( 0, modifyTableRowBuilder.build() );
			DatabaseTableOperation.Builder dbBuilder = DatabaseTableOperation.newBuilder( incomingTable );
			dbBuilder.setModifyOp( modifyOperationBuilder.build() );
			DocumentContentOperation.Component.Builder componentBuilder = DocumentContentOperation.Component.newBuilder( context.component );
			componentBuilder.setDatabaseTable( dbBuilder.build() );
			return componentBuilder.build();
		}
		else if( incomingTable.getOp() == DataOperator.DELETE ) {	// DELETE vs. DELETE
			DatabaseTableOperation.DeleteOperation newDeleteOperation = incomingTable.getDeleteOp();
			if( deleteOperation.getOperatedOn() == DataOperatedOn.ROW ) {
				if( newDeleteOperation.getOperatedOn() == DataOperatedOn.ROW ) {
					DatabaseTableOperation.DeleteOperation.DeleteTableRow deleteTableRow = deleteOperation.getTableRows( 0 );
					List<String> deleteRowIdList = deleteTableRow.getRowIdsList();

					DatabaseTableOperation.DeleteOperation.DeleteTableRow targetDeletTableRow = newDeleteOperation.getTableRows( 0 );
					List<String> targetDeleteRowIdList = targetDeletTableRow.getRowIdsList();

					List<String> finalDeletRowIdList = new ArrayList<String>();
					// Example: the existing delete removes rows [a, b] and the incoming one
					// removes [b, c]; the incoming delete is rewritten to [c].
					for( String rowId : targetDeleteRowIdList ) {
						boolean isTransform = true;
						for( String sourceRowId : deleteRowIdList ) {
							if( sourceRowId.equals( rowId ) ) {
								isTransform = false;
								break;
							}
						}

						if( isTransform ) {
							finalDeletRowIdList.add( rowId );
						}
					}

					DeleteTableRow.Builder deleteTableRowBuilder = DeleteTableRow.newBuilder( targetDeletTableRow );
					deleteTableRowBuilder.clearRowIds();
					deleteTableRowBuilder.addAllRowIds( finalDeletRowIdList );
					DeleteOperation.Builder delOperatorBuilder = DeleteOperation.newBuilder( newDeleteOperation );
					delOperatorBuilder.setTableRows( 0, deleteTableRowBuilder.build() );
					DatabaseTableOperation.Builder dbTableBuilder = DatabaseTableOperation.newBuilder( incomingTable );
					dbTableBuilder.setDeleteOp( delOperatorBuilder.build() );

					DocumentContentOperation.Component.Builder componentBuilder = DocumentContentOperation.Component
									.newBuilder( context.component );
					componentBuilder.setDatabaseTable( dbTableBuilder.build() );
					return componentBuilder.build();
				}
				else {
					// An incoming delete that works on anything but rows, against an existing row
					// delete, is returned unchanged.
					return rebuildComponent( context.component , null , -1 );
				}
			}
			else if( deleteOperation.getOperatedOn() == DataOperatedOn.COLUMN ) {
				if( newDeleteOperation.getOperatedOn() == DataOperatedOn.COLUMN ) {
					DatabaseTableOperation.DeleteOperation.DeleteTableColumn deleteTableColumn = deleteOperation.getTableColumns( 0 );
					List<ColumnIdentifier> deleteIdentifier = deleteTableColumn.getColumnsList();

					DeleteTableColumn targetDeleteTableColumn = newDeleteOperation.getTableColumns( 0 );
					List<ColumnIdentifier> targetDeleteIdentifier = targetDeleteTableColumn.getColumnsList();

					List<ColumnIdentifier> newTargetColumnIdentifier = new ArrayList<ColumnIdentifier>();
					// Columns are matched by column id only; e.g. existing deleted columns [c1,
					// c2] and incoming [c2, c3] leave the incoming with [c3].
					for( ColumnIdentifier targetIdentifier : targetDeleteIdentifier ) {
						boolean isValid = true;
						for( ColumnIdentifier column : deleteIdentifier ) {
							if( column.getColumnId().equals( targetIdentifier.getColumnId() ) ) {
								isValid = false;
								break;
							}
						}

						if( isValid ) {
							newTargetColumnIdentifier.add( targetIdentifier );
						}
					}

					DeleteTableColumn.Builder deleteTargetTableColumn = DeleteTableColumn.newBuilder( targetDeleteTableColumn );
					deleteTargetTableColumn.clearColumns();
					deleteTargetTableColumn.addAllColumns( newTargetColumnIdentifier );
					DatabaseTableOperation.DeleteOperation.Builder delOperatorBuilder = DeleteOperation.newBuilder(
									newDeleteOperation );
					delOperatorBuilder.setTableColumns( 0 , deleteTargetTableColumn.build() );
					DatabaseTableOperation.Builder dbTableBuilder = DatabaseTableOperation.newBuilder( incomingTable );

					dbTableBuilder.setDeleteOp( delOperatorBuilder.build() );

					DocumentContentOperation.Component.Builder componentBuilder = DocumentContentOperation.Component
									.newBuilder( context.component );
					componentBuilder.setDatabaseTable( dbTableBuilder.build() );
					return componentBuilder.build();
				}
				else {
					return rebuildComponent( context.component , null , -1 );
				}
			}
		}

		// Reached when the incoming op is neither MODIFY nor DELETE, or when an incoming DELETE
		// meets an existing delete on neither rows nor columns.
		return rebuildComponent( context.component , null , -1 );
	}

	/**
	 * Handles an existing MODIFY against an incoming one. Both must work on ROW and both first row
	 * sets must be DIRECT; otherwise the incoming component is copied unchanged. Within that case,
	 * each incoming row is checked against every existing row with the same row id, and
	 * transformRowCells blanks, on the server side, the cells that both operations edit.
	 */
	public static DocumentContentOperation.Component transformModifyAgainstModify( TransformContext context ) throws Exception{
		DatabaseTableOperation existingTable = context.existingTable;
		DatabaseTableOperation incomingTable = context.incomingTable;
		if( incomingTable.getOp() == DataOperator.MODIFY && existingTable.getOp() == incomingTable.getOp() ) {//MODIFY vs. MODIFY
			// modifyOperationIncoming holds the existing table's modify and
			// modifyOperationExisting the incoming table's; tableRowIncoming, tableRowExisting,
			// incomingRows and existingRows follow that same mapping below.
			DatabaseTableOperation.ModifyOperation modifyOperationIncoming = existingTable.getModifyOp();
			DatabaseTableOperation.ModifyOperation modifyOperationExisting = incomingTable.getModifyOp();
			if( modifyOperationIncoming.getOperatedOn() == DataOperatedOn.ROW ) {

				if( modifyOperationIncoming.getOperatedOn() == modifyOperationExisting.getOperatedOn() ) {
					ModifyTableRow tableRowIncoming = modifyOperationIncoming.getRows( 0 );
					ModifyTableRow tableRowExisting = modifyOperationExisting.getRows( 0 );
					TableRowOperationCategory category = tableRowIncoming.getCategory();

					if( category == TableRowOperationCategory.DIRECT  && tableRowExisting.getCategory() == TableRowOperationCategory.DIRECT ) {
						List<DatabaseTableRow> incomingRows = tableRowIncoming.getRowsList();
						List<DatabaseTableRow> existingRows = tableRowExisting.getRowsList();

						List<DatabaseTableRow> newRows = new ArrayList<DatabaseTableRow>();
						// The loop walks the incoming rows, so the output keeps their order and
						// count; a row with no same-id existing row passes through untouched. Each
						// match feeds in the builder's current cells, so a row id repeated in the
						// existing set is applied again to the cells already transformed.
						for( DatabaseTableRow exRow : existingRows ) {
							DatabaseTableRow.Builder incomingRowBuilder = DatabaseTableRow.newBuilder( exRow );
							for( DatabaseTableRow inRow : incomingRows ) {
								if( sameRow( inRow , incomingRowBuilder.build() ) ) {
									List<TableCell>	newTableCells = transformRowCells( incomingRowBuilder.build() , inRow , context.side );
									incomingRowBuilder.clearCells();
									incomingRowBuilder.addAllCells( newTableCells );
								}
							}

							newRows.add( incomingRowBuilder.build() );
						}

						// The result is built on the incoming table's row set and modify
						// operation, so their category and other fields are kept.
						ModifyTableRow.Builder modifyTableRowBuilder = ModifyTableRow.newBuilder( tableRowExisting );
						modifyTableRowBuilder.clearRows();
						modifyTableRowBuilder.addAllRows( newRows );
						ModifyOperation.Builder modifyOperationBuilder = ModifyOperation.newBuilder( modifyOperationExisting );
						modifyOperationBuilder.setRows( 0 , modifyTableRowBuilder.build() );
						DatabaseTableOperation.Builder dbTableBuilder = DatabaseTableOperation.newBuilder( incomingTable );
						dbTableBuilder.setModifyOp( modifyOperationBuilder.build() );

						DocumentContentOperation.Component.Builder componentBuilder = DocumentContentOperation.Component.newBuilder( context.component );
						componentBuilder.setDatabaseTable( dbTableBuilder.build() );

						return componentBuilder.build();
					}
					else {
						return rebuildComponent( context.component , null , -1 );
					}

				}
				else {
					return rebuildComponent( context.component , null , -1 );
				}
			}
			else {
				return rebuildComponent( context.component , null , -1 );
			}
		}
		else {
			return rebuildComponent( context.component , null , -1 );
		}
	}

	/**
	 * Handles an existing DELETE or REORDER_DELETE. The incoming component is dropped when the
	 * deleted path has no array index, or when both address the same element, apart from the
	 * inserts noted below. Otherwise, a deleted index below the incoming's moves the incoming path
	 * down by one, and a deleted index above it re-addresses the existing delete through
	 * addOutputComponent. A reorder target past the deleted element moves back by one.
	 */
	public static DocumentContentOperation.Component transformDeleteComponent( TransformContext context ) throws Exception{

		DocumentContentOperation.Component.OperationType opType = context.component.getOpType();
		// hasArray is true only when the existing delete's last segment is an arr: index; without
		// it, an incoming path that transformComponent found under the deleted one is removed,
		// except as the next comment states.
		if( !context.hasArray ) {
			// Fields without array index: only an insert/reorder_insert on the same
			// fields survives, and only on the client side.
			if( ( opType == DocumentContentOperation.Component.OperationType.INSERT || opType == DocumentContentOperation.Component.OperationType.REORDER_INSERT ) && context.equalFields
							&& context.side == TransformContext.Side.CLIENT ) {
				return rebuildComponent( context.component , null , -1 );
			}
			return null;
		}
		Matcher matcherIncoming = context.matcher1;
		Matcher matcherExisting = context.matcher;
		// True when the incoming path itself ends in an arr: segment.
		boolean isIncomingHasArray = hasArrayIndex( matcherIncoming );
		boolean isPrefixWithArray = false;
		
		if( isIncomingHasArray ) {
			// With the arguments in this order, the check asks whether the existing delete's full
			// path starts with the incoming path minus its last segment; e.g. against existing
			// "1,arr:2", incoming "1,arr:5" is true and "1,arr:5,arr:0" is false.
			isPrefixWithArray = isPrefixMatch( matcherIncoming , matcherExisting , isIncomingHasArray );
		}
		
		// The incoming is dropped when it targets the deleted element and is not an insert, or
		// when it is an insert whose path fails the check above. E.g. existing delete "1,arr:2"
		// drops an update at "1,arr:2,3", while an insert at "1,arr:2" survives and reaches the
		// branch below, where equal indices leave its fields as they are.
		if( ( context.sameIndex == true && ( opType != DocumentContentOperation.Component.OperationType.INSERT && opType != DocumentContentOperation.Component.OperationType.REORDER_INSERT ) )
						|| ( context.sameIndex == true &&
									( opType == DocumentContentOperation.Component.OperationType.INSERT
									|| opType == DocumentContentOperation.Component.OperationType.REORDER_INSERT )
									&& isPrefixWithArray == false ) ) {
			// dropped is set only for a non-insert at the same index in the same array, e.g. a
			// second delete of "1,arr:2"; transformDocumentOperation then skips this existing
			// delete for the remaining incoming components.
			if( isPrefixWithArray == true ) {
				context.dropped = true;
			}
			return null;
		}
		else {
			// indexIncoming is loaded from context.index, which transformComponent fills with the
			// existing delete's index; indexExisting comes from context.index1, the incoming's
			// index at that level.
			int indexIncoming = context.index;
			int indexExisting = context.index1;
			String fields = null;
			// Delete below the incoming position: given the existing DELETE type, buildFields
			// rebuilds the incoming path with its index one lower and its deeper segments kept;
			// e.g. delete "1,arr:2" and incoming "1,arr:5,3" give "1,arr:4,3".
			if( indexIncoming < indexExisting ) {
				
				fields = buildFields( context.matcher , context.matcher1 , indexExisting , context.existing.getOpType(), -1 );
			}
			else if( indexIncoming > indexExisting && isIncomingHasArray ) {
				
				String newFieldIndex = buildFields( context.matcher1 , context.matcher , indexIncoming , context.component.getOpType(), -1 );
				addOutputComponent( context, newFieldIndex );
			}

			int newIndex = -1;
			// A reorder in the same array has its target reduced by one when the target lies past
			// the deleted index, or equals it while the moved element's index is lower. E.g.
			// delete at 2 and a move from 7 to 5 become a move from 6 to 4, the source having been
			// lowered by the branch above.
			if( opType == DocumentContentOperation.Component.OperationType.REORDER && getBaseFields( context.matcher ).equals( getBaseFields( context.matcher1 ) ) ) {
				int incomingPosition = indexIncoming;
				int outgoingPos = context.component.getNi();
				if( ( incomingPosition < outgoingPos || ( incomingPosition == outgoingPos && incomingPosition > indexExisting ) ) ) {
					newIndex = outgoingPos - 1;
				}
			}

			return rebuildComponent( context.component , fields , newIndex );
		}
	}

	/**
	 * Returns where position index ends up after one element moves from start to end. The moved
	 * element lands on end, positions between the two shift one step against the move, and
	 * positions outside stay. E.g. a move from 2 to 5 sends 2 to 5, 4 to 3 and 6 to 6; a move from
	 * 5 to 2 sends 3 to 4.
	 */
	public static int transformIndexForMove( int start, int end, int index ) {
		int min = Math.min( start, end );
		int max = Math.max( start, end );

		boolean insideRange = (index >= min) && (index <= max);

		if (insideRange) {
			if (index == start) {
				return end;
			} else {
				if (start < end) {
					return index - 1;
				} else {
					return index + 1;
				}
			}
		} else {
			return index;
		}
	}

	/**
	 * Handles an existing INSERT or REORDER_INSERT with shifts of plus one. An incoming path at or
	 * past the inserted index moves up, an existing insert above an incoming array element is
	 * moved through addOutputComponent, and a reorder target at or past the insert moves up. The
	 * incoming is dropped only on the server side when the existing insert has no array index.
	 */
	public static DocumentContentOperation.Component transformInsertComponent( TransformContext context ) throws Exception{

		int newIndex = -1;
		
		// Without an arr: tail on the existing insert there is no index to shift, so the client
		// keeps the incoming unchanged and the server drops it.
		if( !context.hasArray ) {
			if( context.side == TransformContext.Side.CLIENT ) {
				return rebuildComponent( context.component , null , newIndex );
			}
			else {
				return null;
			}
		}
		DocumentContentOperation.Component.OperationType opType = context.component.getOpType();
		// Two inserts at the same index on the server side: the incoming keeps its place and the
		// existing insert is rebuilt one higher through addOutputComponent, e.g. both at "1,arr:3"
		// push the existing one to "1,arr:4". On the client side the same case reaches the next
		// branch and the incoming moves up instead.
		if( context.sameIndex == true && context.side == TransformContext.Side.SERVER && ( opType == DocumentContentOperation.Component.OperationType.INSERT 
		|| opType == DocumentContentOperation.Component.OperationType.REORDER_INSERT ) ) {
			String newFieldIndex = buildFields( context.matcher1 , context.matcher , context.index , context.component.getOpType(), -1 );			
			addOutputComponent( context, newFieldIndex );
			return rebuildComponent( context.component , null , -1 );
		}

		String fields = null;
		int indexIncoming = context.index;
		int indexExisting = context.index1;
		// True when the incoming path ends in an arr: segment.
		boolean isOriginalHasArray = hasArrayIndex( context.matcher1 );

		// Insert at or below the incoming's index: buildFields, given the existing INSERT type,
		// raises the incoming index by one; e.g. insert "1,arr:2" and update "1,arr:2,4" give
		// "1,arr:3,4".
		if( indexIncoming <= indexExisting ) {
			fields = buildFields( context.matcher , context.matcher1 , context.index1 , context.existing.getOpType(), -1 );
		}
		else if( isOriginalHasArray ) {
			String newFieldIndex = buildFields( context.matcher1 , context.matcher , context.index , context.component.getOpType(), -1 );
			addOutputComponent( context, newFieldIndex );
		}

		// A reorder in the same array whose target ni is at or past the insert index gets ni plus
		// one; e.g. an insert at 2 and a move to 2 become a move to 3.
		if( opType == DocumentContentOperation.Component.OperationType.REORDER && getBaseFields( context.matcher ).equals( getBaseFields( context.matcher1 ) ) ) {
			int incomingPosition = indexIncoming;
			int outgoingPos = context.component.getNi();
			if( incomingPosition <= outgoingPos ) {
				newIndex = outgoingPos + 1;
			}
		}

		return rebuildComponent( context.component , fields , newIndex );
	}

	/**
	 * Returns outgoingOperation with its components transformed against those of
	 * originalOperation; withComponents keeps all its other fields. Each incoming component is
	 * threaded through the existing components in list order, each step taking the previous
	 * result, and is left out when any step returns null. The existing list is a local copy whose
	 * entries are overwritten with context.existing after each step, so later incoming components
	 * meet those entries.
	 */
	public static DocumentOperation transformDocumentOperation( DocumentOperation originalOperation, DocumentOperation outgoingOperation, Side side ) throws Exception{
		MutateDocument originalMutateDoc = originalOperation.getMutateDocument();
		MutateDocument outgoingMutateDoc = outgoingOperation.getMutateDocument();

		DocumentContentOperation originalContentOp = originalMutateDoc.getContentOp();
		DocumentContentOperation outgoingContentOp = outgoingMutateDoc.getContentOp();

		// A content operation without a type leaves null here, which never equals GROUP or UNGROUP
		// below.
		DocumentContentOperation.DocumentContentOperationType originalDocOpType = null , outgoingDocOpType = null;
		if( originalContentOp.hasType() ) {
			originalDocOpType = originalContentOp.getType();
		}
		if( outgoingContentOp.hasType() ) {
			outgoingDocOpType = outgoingContentOp.getType();
		}

		List<DocumentContentOperation.Component> outgoingComponentList = new ArrayList<DocumentContentOperation.Component>();
		outgoingComponentList.addAll( originalContentOp.getComponentList() );

		List<DocumentContentOperation.Component> incomingComponentList = outgoingContentOp.getComponentList();

		// Set once a dropped delete belongs to matching GROUP/UNGROUP operations; the whole result is then discarded
		int valid = 0;

		List<DocumentContentOperation.Component> outgoingList2 = new ArrayList<DocumentContentOperation.Component>();
		// droppedMap marks, by position in the existing list, the components whose last transform
		// set context.dropped; a marked one is skipped for every later incoming component.
		Map<Integer,Boolean> droppedMap = new HashMap<Integer,Boolean>();
		for( DocumentContentOperation.Component incomingComponent : incomingComponentList ) {
			// This check runs before each incoming component. A valid set on the last component is
			// handled after the loop.
			if( valid != 0 ) {
				outgoingList2 = new ArrayList<DocumentContentOperation.Component>();
				break;
			}

			DocumentContentOperation.Component currentIncomingComponent = incomingComponent;
			for( int i = 0; i < outgoingComponentList.size(); i++ ) {
				if( (!droppedMap.containsKey( i ) || !droppedMap.get( i )) ) {
					// A fresh context for each step, so matchers, indices and flags from an
					// earlier step never carry into the next.
					TransformContext context = new TransformContext();
					context.existing = outgoingComponentList.get(i);
					context.component = currentIncomingComponent;
					currentIncomingComponent = transformComponent( context ,  side);
					outgoingComponentList.set( i , context.existing );
					droppedMap.put(i, context.dropped);
					if( currentIncomingComponent==null ){
						// Once an incoming component is dropped, transforming stops for it. A
						// dropped delete under matching GROUP/GROUP or UNGROUP/UNGROUP types sets
						// valid, and the result is then emptied.
						if( incomingComponent.getOpType() == DocumentContentOperation.Component.OperationType.DELETE || incomingComponent.getOpType() == DocumentContentOperation.Component.OperationType.REORDER_DELETE ){
							if( originalDocOpType == DocumentContentOperation.DocumentContentOperationType.GROUP && outgoingDocOpType == DocumentContentOperation.DocumentContentOperationType.GROUP
									|| originalDocOpType == DocumentContentOperation.DocumentContentOperationType.UNGROUP && outgoingDocOpType == DocumentContentOperation.DocumentContentOperationType.UNGROUP){
								valid = 1;
							}
							break;
						}
						break;
					}
				}
			}

			if( currentIncomingComponent != null ) {
				outgoingList2.add( currentIncomingComponent );
			}
		}
		if( valid != 0 ) {
			outgoingList2 = new ArrayList<DocumentContentOperation.Component>();
		}
		return withComponents(outgoingOperation,outgoingList2);
	}

	/**
	 * Transforms both lists against each other: op2 against op1 with CLIENT tie-breaking, and op1
	 * against op2 with SERVER tie-breaking. The result always holds two lists, the transformed op2
	 * first and the transformed op1 second, each as long as its input.
	 */
	public static List<List<DocumentOperation>> transformOperationPair( List<DocumentOperation> op1, List<DocumentOperation> op2 ) throws Exception{
		List<DocumentOperation> op2Prime = transformList( op1 , op2 , Side.CLIENT );
		List<DocumentOperation> op1Prime = transformList( op2 , op1 , Side.SERVER );
		List<List<DocumentOperation>> result;
			result = new ArrayList<List<DocumentOperation>>();
		result.add( op2Prime );
		result.add( op1Prime );
		return result;
	}

	/**
	 * Handles an existing REORDER, which moves the element at its arr: index to position ni. When
	 * the incoming is a non-UPDATE in the same array, inserts, deletes and reorders get index or
	 * target adjustments by type. Any other incoming, updates and deeper paths included, has its
	 * index at that level mapped through the move. Only a reorder of the same element can be
	 * dropped.
	 */
	public static DocumentContentOperation.Component transformReorderComponent( TransformContext context ) throws Exception{
		String fields = null;
		// As in transformDeleteComponent, indexIncoming holds the existing reorder's source index
		// and indexExisting the incoming's index at the same level; existingPosition is the
		// existing reorder's target.
		int indexIncoming = context.index;
		int indexExisting = context.index1;
		DocumentContentOperation.Component.OperationType opType = context.component.getOpType();
		int existingPosition = context.existing.getNi();
		Matcher matcherIncoming = context.matcher1;
		Matcher matcherExisting = context.matcher;
		boolean isIncomingHasArray = hasArrayIndex( matcherIncoming );
		boolean isPrefixWithArray = false;

		if( isIncomingHasArray ) {
			isPrefixWithArray = isPrefixMatch( matcherIncoming , matcherExisting , isIncomingHasArray );
		}
		int newIndex = -1;
		if( isPrefixWithArray && opType != DocumentContentOperation.Component.OperationType.UPDATE ) {
			// The insert position after the move is one less when it is at or before the move
			// target, and one more again when it is at or past the moved element's source. E.g. a
			// move from 2 to 5 and an insert at 4 give 3; a move from 5 to 2 and an insert at 3
			// give 4.
			if( opType == DocumentContentOperation.Component.OperationType.INSERT || opType == DocumentContentOperation.Component.OperationType.REORDER_INSERT ) {
				int previous;
				if( indexExisting <= existingPosition ) {
					previous = indexExisting - 1;
				}
				else {
					previous = indexExisting;
				}
				if( indexExisting <= indexIncoming ) {
					previous++;
				}
				// The existing type passed here is REORDER, so buildFields writes previous as the
				// new index instead of adding or subtracting one.
				fields = buildFields( context.matcher , context.matcher1 , indexExisting , context.existing.getOpType() , previous );
			}
			else if( opType == DocumentContentOperation.Component.OperationType.DELETE ) {
				if( indexIncoming == indexExisting ) {
					fields = buildFields( context.matcher , context.matcher1 , indexExisting , context.existing.getOpType() , existingPosition );
				}
				else if( indexIncoming > indexExisting ) {
					if( indexExisting >= existingPosition ) {
						fields = buildFields( context.matcher , context.matcher1 , indexExisting , context.existing.getOpType() , indexExisting + 1 );
					}
					//no change.
				}
				else {
					if( existingPosition >= indexExisting ) {
						fields = buildFields( context.matcher , context.matcher1 , indexExisting , context.existing.getOpType() , indexExisting - 1 );
					}
				}
			}
			else if( opType == DocumentContentOperation.Component.OperationType.REORDER ) {
				newIndex = context.component.getNi();

				// The four copies give the existing move (indexExisting2 to existingPosition2) and
				// the incoming move (indexIncoming2 to newIndex2) the roles transformIndexForMove
				// expects.
				int indexExisting2 = indexIncoming;
				int existingPosition2 = existingPosition;
				int indexIncoming2 = indexExisting;
				int newIndex2 = newIndex;

				indexIncoming = transformIndexForMove( indexExisting2 , existingPosition2 , indexIncoming2 );
				// Same element moved by both: the server-side incoming is dropped. On the client
				// side it is dropped only when both moves share a target; otherwise it keeps its
				// target and its source becomes the existing target.
				if( indexExisting2 == indexIncoming2 ) {
					if( context.side == TransformContext.Side.SERVER ) {
						return null;
					}
					else {
						if( existingPosition2 == newIndex2 ) {
							return null;
						}
					}
				}
				else {
					// The incoming target equals the existing source, so the target is mapped
					// through a neighbour. When the incoming source is at or after its target, the
					// neighbour below is used (minus one, mapped, plus one); otherwise the
					// neighbour above (plus one, mapped, minus one). E.g. existing 2 to 5 and
					// incoming 4 to 2 map 1 to 1 and give target 2.
					if( indexExisting2 == newIndex2 ) {
						if( indexIncoming2 >= newIndex2 ) {
							newIndex = newIndex2 - 1;
							newIndex = transformIndexForMove( indexExisting2 , existingPosition2 , newIndex );
							newIndex += 1;
						}
						else {
							newIndex = newIndex2 + 1;
							newIndex = transformIndexForMove( indexExisting2 , existingPosition2 , newIndex );
							newIndex -= 1;
						}
					}
					else {
						// Both moves share a target. A forward existing move on the client side,
						// or a backward one on the server side, maps the target directly; the
						// other combinations use the neighbour mapping. E.g. existing 5 to 2 and
						// incoming 7 to 2 give target 3 on the server and 2 on the client.
						if( existingPosition2 == newIndex2 ) {
							if( ( indexExisting2 < existingPosition2 && context.side == TransformContext.Side.CLIENT )
											|| ( indexExisting2 > existingPosition2 && context.side == TransformContext.Side.SERVER ) ) {

								newIndex = transformIndexForMove( indexExisting2 , existingPosition2 , newIndex );
							}
							else {
								if( indexIncoming2 >= newIndex2 ) {
									newIndex2 -= 1;
									newIndex = transformIndexForMove( indexExisting2 , existingPosition2 , newIndex2 );
									newIndex += 1;
								}
								else {
									newIndex2 += 1;
									newIndex = transformIndexForMove( indexExisting2 , existingPosition2 , newIndex2 );
									newIndex -= 1;
								}
							}
						}
						else {
							newIndex = transformIndexForMove( indexExisting2 , existingPosition2 , newIndex2 );
						}
					}
				}
				// The mapped source passes as previous with the REORDER existing type, so it
				// becomes the incoming's new arr: index.
				fields = buildFields( context.matcher , context.matcher1 , indexExisting , context.existing.getOpType() , indexIncoming );
			}
		}
		else {
			// Updates, and any incoming not ending in the same array, have their index at the
			// moved level mapped through the move, reusing existingPosition for the result. E.g. a
			// move from 2 to 5 turns "1,arr:4,7" into "1,arr:3,7" and "1,arr:2,7" into
			// "1,arr:5,7"; a move from 5 to 2 turns index 3 into 4.
			if( indexIncoming != indexExisting ) {
				if( indexIncoming < indexExisting ) {
					if( existingPosition >= indexExisting ) {
						existingPosition = indexExisting - 1;
					}
					else {
						existingPosition = indexExisting;
					}
				}
				else if( indexIncoming > indexExisting && existingPosition <= indexExisting ) {
					existingPosition = indexExisting + 1;
				}
				else {
					existingPosition = indexExisting;
				}
			}
			fields = buildFields( context.matcher , context.matcher1 , indexExisting ,  context.existing.getOpType() , existingPosition );
		}

		// newIndex stays -1 except for reorder pairs, so ni is otherwise left as it is.
		return rebuildComponent( context.component , fields , newIndex );
	}

	/**
	 * Returns the cells of modifyRow in order, one for one. On the server side, any cell whose
	 * column id also appears in cancelRow becomes an empty TableCell; on the client side every
	 * cell is kept. E.g. on the server, modifyRow cells in c1 and c2 against a cancelRow with c2
	 * give the c1 cell and an empty cell.
	 */
	public static List<DatabaseTableRow.TableCell> transformRowCells(DatabaseTableRow modifyRow,
					DatabaseTableRow cancelRow, Side side) {
		List<TableCell> modifyCellList = modifyRow.getCellsList();
		List<TableCell> cancelCellList = cancelRow.getCellsList();

		List<TableCell> newTableCellList = new ArrayList<TableCell>();
		for (TableCell outgoingCell : modifyCellList) {
			boolean isEqual = false;
			for (TableCell cancelCell : cancelCellList) {
				if (sameColumn(cancelCell, outgoingCell) && (side == Side.CLIENT) == false) {
					isEqual = true;
					break;
				}
			}

			if (isEqual) {
				TableCell.Builder tableCellBuilder = DatabaseTableRow.TableCell.newBuilder();
				newTableCellList.add(tableCellBuilder.build());
			} else {
				newTableCellList.add(outgoingCell);
			}
		}
		return newTableCellList;
	}

	/**
	 * Handles an existing TEXT component. Each text range of an incoming TEXT is transformed, one
	 * range at a time, against every existing range in order, with dispatch on the existing
	 * range's at type. A range may split into several along the way and is removed when any step
	 * returns nothing. Any other incoming type is copied unchanged.
	 */
	public static DocumentContentOperation.Component transformTextComponent( TransformContext contxt ) throws Exception{
		DocumentContentOperation.Component.OperationType opType = contxt.component.getOpType();
		if( opType != DocumentContentOperation.Component.OperationType.TEXT ) {
			return rebuildComponent( contxt.component , null , -1 );
		}
		List<DocumentContentOperation.Component.Text> textListIncoming = contxt.component.getTextList();
		List<DocumentContentOperation.Component.Text> textListExisting = contxt.existing.getTextList();
		List<DocumentContentOperation.Component.Text> outgoingOpText = new ArrayList<DocumentContentOperation.Component.Text>();
		
		// existingClone is overwritten with contxt.textOp after each step, so later incoming
		// ranges see the existing range as the context left it.
		List<DocumentContentOperation.Component.Text> existingClone = new ArrayList<DocumentContentOperation.Component.Text>();
		existingClone.addAll( textListExisting );

		Map<Integer,Boolean> droppedMap = new HashMap<Integer,Boolean>();

		for( DocumentContentOperation.Component.Text incomingText : textListIncoming ) {

			List<DocumentContentOperation.Component.Text> currentInList = new ArrayList<DocumentContentOperation.Component.Text>();
			currentInList.add( incomingText );
			// textList is the working set for this incoming range; each handler reads it and
			// returns its replacement.
			contxt.textList = currentInList;

			// Set when a transformation left nothing of the incoming text
			boolean dropped = false;
			for( int i = 0; i < existingClone.size(); i++ ) {
				// Skips existing ranges that an earlier incoming delete fully covered, as recorded
				// from deleteCovered.
				if( !droppedMap.containsKey( i ) || !droppedMap.get( i ) ) {
					contxt.textOp = existingClone.get( i );
					List<DocumentContentOperation.Component.Text> outText = null;
					// An existing range of any other at type leaves outText null, which drops the
					// incoming range.
					DocumentContentOperation.Component.OperationType txtOpType = contxt.textOp.getAt();
					if( txtOpType == DocumentContentOperation.Component.OperationType.INSERT || txtOpType == DocumentContentOperation.Component.OperationType.REORDER_INSERT ) {
						outText = transformInsertText( contxt );
					}
					else if( txtOpType == DocumentContentOperation.Component.OperationType.DELETE || txtOpType == DocumentContentOperation.Component.OperationType.REORDER_DELETE ) {
						outText = transformDeleteText( contxt );
					}
					else if( txtOpType == DocumentContentOperation.Component.OperationType.UPDATE ) {
						outText = transformUpdateText( contxt );
					}
					existingClone.set( i , contxt.textOp );
					// deleteCovered is reset so that the flag belongs to one step only.
					droppedMap.put(i, contxt.deleteCovered);
					contxt.deleteCovered = false;

					if( outText != null && outText.size() != 0 ) {
						contxt.textList = outText;
					}
					else {
						dropped = true;
						break;
					}
				}
			}
			if( !dropped ) {
				if( contxt.textList != null ) {
					outgoingOpText.addAll( contxt.textList );
				}
			}
		}

		// Ranges are put back in the order produced; other fields of the incoming component are
		// kept.
		DocumentContentOperation.Component.Builder newComponentBuilder = DocumentContentOperation.Component.newBuilder( contxt.component );
		
		newComponentBuilder.clearText();
		newComponentBuilder.addAllText( outgoingOpText );
		return newComponentBuilder.build();
	}

	/**
	 * Moves each incoming range past the existing deleted range [si, ei] in contxt.textOp, bounds
	 * inclusive, and returns what is left of it. Where the incoming range also changes positions
	 * before or inside the deletion, the existing range is emitted with adjusted bounds through
	 * emitTextRange.
	 */
	public static List<DocumentContentOperation.Component.Text> transformDeleteText( TransformContext context ) throws Exception{
		DocumentContentOperation.Component.Text textOp = context.textOp;
		List<DocumentContentOperation.Component.Text> textList = context.textList;
		List<DocumentContentOperation.Component.Text> outgoingObj = new ArrayList<DocumentContentOperation.Component.Text>();
		
		for( DocumentContentOperation.Component.Text txt : textList ) {
			DocumentContentOperation.Component.OperationType txtOpType = txt.getAt();
			DocumentContentOperation.Component.Text.Builder textBuilder = DocumentContentOperation.Component.Text.newBuilder( txt );
			// PROCESS CONFLICTS
			DocumentContentOperation.Component.Text textResult = null;

			int src1 = textOp.getSi();
			int end1 = textOp.getEi();
			int src2 = txt.getSi();
			int end2 = txt.getEi();

			// Existing deletion wholly after the incoming range: the incoming is kept, and the
			// existing shifts left by a deleted length or right by an inserted length. E.g.
			// existing 9-12 and incoming delete 3-6 give existing 5-8.
			if( src1 > src2 && src1 > end2 ) {// 9-12 3-6
				DocumentContentOperation.Component.Text postTr = textBuilder.build();
				if( txtOpType == DocumentContentOperation.Component.OperationType.DELETE ) {
					int diff = (end2 - src2 + 1);
					src1 = src1 - diff;
					end1 = end1 - diff;
					emitTextRange(context, src1, end1);
				}
				else if( txtOpType == DocumentContentOperation.Component.OperationType.INSERT ) {
					String txtVal = null;
					txtVal = getTextValue(txt);
				
					int newTxtLen = getTextLength( txt , txtVal );
					src1 = src1 + newTxtLen;
					end1 = end1 + newTxtLen;
					emitTextRange(context, src1, end1);
				}
				textResult = postTr;
			}
			else if( src1 < src2 && end1 < src2 ) {//3-6 9-12
				int diff = end1 - src1 + 1;
				src2 = src2 - diff;
				end2 = end2 - diff;
				textBuilder.setSi( src2 );
				textBuilder.setEi( end2 );
				textResult = textBuilder.build();
			}
			else {
				if( txtOpType == DocumentContentOperation.Component.OperationType.UPDATE || txtOpType == DocumentContentOperation.Component.OperationType.DELETE ) {
					if( txtOpType == DocumentContentOperation.Component.OperationType.DELETE ) {
						// deleteCovered marks an existing deletion lying wholly inside an incoming
						// deletion, equal ranges included; the caller then skips it for later
						// incoming ranges.
						if( src2 <= src1 && end1 <= end2 ) {
							context.deleteCovered = true;
						}
					}
					// Incoming inside the existing deletion: textResult stays null, so the
					// incoming is dropped. For a delete, the existing range also shrinks by the
					// incoming length, e.g. existing 3-10 and incoming 5-6 give existing 3-8.
					if( src1 <= src2 && end1 >= end2 ) {
						if( txtOpType == DocumentContentOperation.Component.OperationType.DELETE && context.deleteCovered != true ) {
							int diff = end2 - src2 + 1;
							end1 = end1 - diff;
							emitTextRange(context, src1, end1);
						}
					}
					else {
						// Partial overlap: the incoming keeps only what lies outside the deletion,
						// re-indexed. E.g. existing 3-6 with incoming 5-9 gives 3-5, existing 5-10
						// with incoming 3-7 gives 3-4, and incoming 3-9 spanning existing 5-6
						// gives 3-7.
						int diff = end1 - src1 + 1;
						if( src2 <= src1 ) {
							if( end2 <= end1 ) {
								//overlapping at the left side of first text.
								textBuilder.setEi( src1 - 1 );
							}
							else {
								textBuilder.setEi( end2 - diff );
							}
						}
						else if( src2 > end1 ) {
							textBuilder.setSi( src2 - diff );
							textBuilder.setEi( end2 - diff );
						}
						else {
							textBuilder.setSi( end1 - diff + 1 );
							textBuilder.setEi( end2 - diff );
						}
						textResult = textBuilder.build();
						if( txtOpType == DocumentContentOperation.Component.OperationType.DELETE && context.deleteCovered != true ) {
							// The existing deletion keeps only what the incoming did not delete:
							// existing 5-10 with incoming 3-7 becomes 3-5, and existing 3-6 with
							// incoming 5-9 becomes 3-4.
							if( end2 < end1 && src2 < src1 ) {//right side of first is inside
								emitTextRange(context, src2, end1 - end2 - 1 + src2);
							}
							else if( end2 > end1 && src2 > src1 ) {
								end2 = src2 - 1;
								emitTextRange(context, src1, end2);
							}
						}
					}
				}
				else if( txtOpType == DocumentContentOperation.Component.OperationType.INSERT ) {
					// An incoming insert at the existing start pushes the existing deletion right
					// by the inserted length. An insert strictly inside the deletion, or at its
					// end, moves to the deletion's start; e.g. existing 3-6 and an insert at 5
					// give an insert at 3.
					if( src1 == src2 && src1 == end2 ) {
						String txtVal = null;
						txtVal = getTextValue(txt);
						int newTxtLen = getTextLength( txt , txtVal );
						src1 = src1 + newTxtLen;
						end1 = end1 + newTxtLen;
						emitTextRange(context, src1, end1);
					}
					else if( src1 < src2 && end1 >= src2 ) {
						src2 = src1;
						end2 = src1;
						textBuilder.setSi( src2 );
						textBuilder.setEi( end2 );
					}
					textResult = textBuilder.build();
				}
			}
			if( textResult != null ) {
				outgoingObj.add( textResult );
			}
		}
		return outgoingObj;
	}

	/**
	 * Adjusts each incoming range for the existing insertion at si in context.textOp, whose length
	 * comes from getTextLength. Where an incoming range shifts the existing insertion, it is
	 * emitted again with new bounds through emitTextRange.
	 */
	public static List<DocumentContentOperation.Component.Text> transformInsertText( TransformContext context ) throws Exception{
		List<DocumentContentOperation.Component.Text> textList = context.textList;
		List<DocumentContentOperation.Component.Text> outgoingObj = new ArrayList<DocumentContentOperation.Component.Text>();
		
		for( DocumentContentOperation.Component.Text txt : textList ) {
			DocumentContentOperation.Component.OperationType txtOpType = txt.getAt();
			DocumentContentOperation.Component.Text.Builder textBuilder = DocumentContentOperation.Component.Text.newBuilder( txt );

			DocumentContentOperation.Component.Text textOp = context.textOp;
			int src1 = textOp.getSi();
			int end1 = textOp.getEi();
			int src2 = txt.getSi();
			int end2 = txt.getEi();
			boolean doNotExtendProps = textOp.getDoNotExtendProps();
			String txtVal = null;
			Value value = textOp.getValue();
			if( value != null ) {
				txtVal = value.getValue();
			}
			// For a plain three-character value the length is 3; when start and end differ, end
			// minus start plus one is used instead.
			int newTxtLen = getTextLength( textOp , txtVal );
			if( end1 != src1 ) {
				log.log( Level.INFO, "TRANSFORM TEXT INSERT : Start Index and End Index for Insert could not be different" );
				newTxtLen = (end1 - src1 + 1);
			}
			if( txtOpType == DocumentContentOperation.Component.OperationType.UPDATE ) {
				// An insertion at or before the update start shifts the whole update right, e.g.
				// update 3-8 and 2 characters inserted at 3 give 5-10.
				if( src1 <= src2 ) {
					DocumentContentOperation.Component.Text.Builder textBuilder1 = DocumentContentOperation.Component.Text.newBuilder( txt );
					src2 = src2 + newTxtLen;
					end2 = end2 + newTxtLen;
					textBuilder1.setSi( src2 );
					textBuilder1.setEi( end2 );
					outgoingObj.add( textBuilder1.build() );
				}
				else {
					if( src1 > ( end2 + 1 ) ) {
						// Insert after the updated range: the update is kept as it is.
						outgoingObj.add( textBuilder.build() );
					}
					else if( doNotExtendProps == true ) {
						// Split the update around the inserted text
						DocumentContentOperation.Component.Text.Builder textBuilder0 = DocumentContentOperation.Component.Text.newBuilder( txt );
						// E.g. update 3-8 and 2 characters inserted at 5 give 3-4 and 7-10,
						// leaving the inserted text outside the update.
						textBuilder0.setEi( src2 + (src1 - src2 - 1) );
						outgoingObj.add( textBuilder0.build() );
						DocumentContentOperation.Component.Text.Builder textBuilder1 = DocumentContentOperation.Component.Text.newBuilder( txt );
						textBuilder1.setSi( src1 + newTxtLen );
						textBuilder1.setEi( end2 + newTxtLen );
						outgoingObj.add( textBuilder1.build() );
					}
					else {
						// The update is extended over the inserted text.
						end2 = end2 + newTxtLen;
						textBuilder.setEi( end2 );
						outgoingObj.add( textBuilder.build() );
					}
				}
			}
			else if( txtOpType == DocumentContentOperation.Component.OperationType.INSERT ) {
				// An incoming insert at or after the existing one shifts right, but at an equal
				// position on the server side the incoming stays and the existing insertion shifts
				// right by the incoming length instead. E.g. both at 5, with 2 and 3 characters:
				// on the client the incoming goes to 7, on the server the existing goes to 8.
				if( src2 >= src1 && ( src2 != src1 || context.side != TransformContext.Side.SERVER ) ) {
					textBuilder.setSi( src2 + newTxtLen );
					textBuilder.setEi( end2 + newTxtLen );
					outgoingObj.add( textBuilder.build() );
				}
				else {
					txt.getDoNotExtendProps();
					String strValue = null;
					value = txt.getValue();
					if( value != null ) {
						strValue = value.getValue();
					}
					newTxtLen = getTextLength( txt , strValue );
					emitTextRange(context, src1 + newTxtLen, end1 + newTxtLen);
					outgoingObj.add( textBuilder.build() );
				}
			}
			else {
				// Other incoming types: an existing insertion after the range shifts left by the
				// range's length while the incoming is kept; an insertion at or before the start
				// shifts the range right.
				if( src1 > src2 && src1 > end2 ) {
					int diff = (end2 - src2 + 1);

					emitTextRange(context, src1 - diff, end1 - diff);
					outgoingObj.add( textBuilder.build() );
				}
				else {
					if( src1 <= src2 ) {
						src2 = src2 + newTxtLen;
						end2 = end2 + newTxtLen;
						textBuilder.setSi( src2 );
						textBuilder.setEi( end2 );
						outgoingObj.add( textBuilder.build() );
					}
					else {
						// An insertion inside the range splits it, right part first; e.g. delete
						// 3-8 with 2 characters inserted at 5 gives 7-10 then 3-4. build() is
						// called after each set of bounds, so the two results are separate
						// messages.
						DocumentContentOperation.Component.Text.Builder txtBuilder1 = DocumentContentOperation.Component.Text.newBuilder( txt );
						txtBuilder1.setSi( end1 + newTxtLen );
						txtBuilder1.setEi( end2 + newTxtLen );
						outgoingObj.add( txtBuilder1.build() );

						txtBuilder1.setSi( src2 );
						txtBuilder1.setEi( src1 - 1 );
						outgoingObj.add( txtBuilder1.build() );
					}
				}
			}
		}

		return outgoingObj;
	}

	/**
	 * On the client side the incoming ranges are returned as they are. On the server side, an
	 * incoming PORTION update of the same type that shares at least one set property field with
	 * the existing update loses the part overlapping it; the range is split or trimmed, or dropped
	 * when covered. Ranges that are not updates, or are updates of another type, pass through.
	 */
	public static List<DocumentContentOperation.Component.Text> transformUpdateText( TransformContext contxt ) throws Exception{
		DocumentContentOperation.Component.Text textOp = contxt.textOp;
		List<DocumentContentOperation.Component.Text> textList = contxt.textList;
		if( contxt.side == TransformContext.Side.CLIENT ) {
			return textList;
		}
		List<DocumentContentOperation.Component.Text> outgoingObj = new ArrayList<DocumentContentOperation.Component.Text>();
		int src1 = textOp.getSi();
		int end1 = textOp.getEi();

		for( DocumentContentOperation.Component.Text txt : textList ) {
			DocumentContentOperation.Component.OperationType txtOpType = txt.getAt();
			if( txtOpType == DocumentContentOperation.Component.OperationType.UPDATE ) {
				if( txtOpType == DocumentContentOperation.Component.OperationType.UPDATE && textOp.getUt() != txt.getUt() ) {
					// Only updates of the same update type are transformed.
					outgoingObj.add( DocumentContentOperation.Component.Text.newBuilder( txt ).build() );
					// A type mismatch keeps this range and moves on to the rest of textList.
					continue;
				}
				String outJsonStrForPara = textOp.getValue().getValue();
				String inJsonStrForPara = txt.getValue().getValue();

				JSONObject jsonObj;
				// The existing value must parse as JSON; otherwise org.json throws and the
				// exception propagates out of the transform.
				jsonObj = new JSONObject( outJsonStrForPara );
				jsonObj.keys();
				if( txt.getUt() == DocumentContentOperation.Component.Text.UpdateType.PARA ) {
				}
				else if( txt.getUt() == DocumentContentOperation.Component.Text.UpdateType.PORTION ) {
					// Both values are merged into empty PortionProps builders so that their set
					// fields can be compared.
					PortionProps.Builder pp1 = PortionProps.newBuilder();
					DocumentOperationApplier.mergeTextValue( outJsonStrForPara , pp1 );
					PortionProps.Builder pp2 = PortionProps.newBuilder();
					DocumentOperationApplier.mergeTextValue( inJsonStrForPara , pp2 );
					Descriptors.FieldDescriptor key1;
					boolean commonMap = false;
					// commonMap becomes true when any field set in the existing update is also set
					// in the incoming one, whatever their values.
					for( Iterator iterator = pp1.getAllFields().keySet().iterator(); iterator.hasNext(); ) {
						key1 = (Descriptors.FieldDescriptor) iterator.next();
						if( pp2.hasField( key1 ) ) {
							commonMap = true;
						}
					}

					if( commonMap ) {
						boolean postTrApplied = false;
						DocumentContentOperation.Component.Text.Builder txtBuilder = DocumentContentOperation.Component.Text.newBuilder( txt );
						int src2 = txt.getSi();
						int end2 = txt.getEi();

						if( overlaps( textOp , txt ) ) {
							// Existing strictly inside: the incoming splits into the part after it
							// and the part before it, in that order; e.g. existing 5-6 and
							// incoming 3-10 give 7-10 and 3-4.
							if( src1 > src2 && end1 < end2 ) {
								txtBuilder.setSi( end1 + 1 );
								postTrApplied = true;

								outgoingObj.add( txtBuilder.build() );
								txtBuilder = DocumentContentOperation.Component.Text.newBuilder( txt );
								txtBuilder.setEi( src1 - 1 );
							}
							else if( ( src1 < src2 || ( src1 == src2 && end1 < end2 ) ) && end1 >= src2 && end1 <= end2 ) {
								txtBuilder.setSi( end1 + 1 );
								postTrApplied = true;
							}
							else if( src1 >= src2 && src1 <= end2 ) {
								if( end1 > end2 || ( end1 == end2 && src1 > src2 ) ) {
									txtBuilder.setEi( src1 - 1 );
									postTrApplied = true;
								}
							}
							// When none of these apply, the existing covers the whole incoming
							// range (equal ranges included) and the incoming is dropped.
							if( postTrApplied == true ) {
								outgoingObj.add( txtBuilder.build() );
							}
						}
						else {
							outgoingObj.add( txtBuilder.build() );
						}
					}
					else {
						DocumentContentOperation.Component.Text.Builder txtBuilder = DocumentContentOperation.Component.Text.newBuilder( txt );
						outgoingObj.add( txtBuilder.build() );
						continue;
					}
				}
			}
			else {
				DocumentContentOperation.Component.Text.Builder txtBuilder = DocumentContentOperation.Component.Text.newBuilder( txt );
				outgoingObj.add( txtBuilder.build() );
				continue;
			}
		}
		return outgoingObj;
	}

	/**
	 * Against an existing UPDATE, only an incoming UPDATE with exactly the same fields string
	 * conflicts: the client side keeps it and the server side drops it. Every other incoming is
	 * copied unchanged.
	 */
	public static DocumentContentOperation.Component transformUpdateComponent( TransformContext contxt ) throws Exception{
		if( contxt.equalFields ) {
			DocumentContentOperation.Component.OperationType opType = contxt.component.getOpType();
			if( opType == DocumentContentOperation.Component.OperationType.UPDATE ) {
				if( contxt.side == TransformContext.Side.CLIENT ) {
					return rebuildComponent( contxt.component , null , -1 );
				}
				else {
					return null;
				}
			}
			else {
				return rebuildComponent( contxt.component , null , -1 );
			}
		}
		else {
			return rebuildComponent( contxt.component , null , -1 );
		}
	}
	
	/**
	 * Copy with fields and ni unchanged.
	 */
	public static DocumentContentOperation.Component copyComponent(Component component) throws Exception {
		return rebuildComponent(component,null,-1);
	}
	/*
	 * Copies the component, replacing its fields when the given ones are valid.
	 */
	public static DocumentContentOperation.Component copyComponentWithFields( DocumentContentOperation.Component source, String transformedFields) throws Exception {
		return rebuildComponent(source,transformedFields,-1);
	}
	/**
	 * Copies source, applying transformedFields only when it is non-null and matches
	 * fieldsPattern, and setting ni only when index is not -1. Handlers rely on this: a null path,
	 * or one built on a null prefix such as "null,3", leaves the fields as they were, and -1 means
	 * keep ni.
	 */
	public static DocumentContentOperation.Component rebuildComponent( DocumentContentOperation.Component source, String transformedFields, int index ) throws Exception {
		DocumentContentOperation.Component.Builder builder = DocumentContentOperation.Component.newBuilder( source );
		if( transformedFields != null && fieldsPattern.matcher( transformedFields ).matches() ) {
			builder.setFields( transformedFields );
		}
		if( index != -1 ) {
			builder.setNi( index );
		}
		DocumentContentOperation.Component newComponent = builder.build();
		return newComponent;
	}

	/**
	 * Copies the operation with its content operation's component list replaced by result; every
	 * other field of the operation, its mutate document and its content operation is kept.
	 */
	public static DocumentOperation withComponents( DocumentOperation outGoingOperation, List<DocumentContentOperation.Component> result ) throws Exception{
		DocumentOperation.Builder originaldocOpBuilder = DocumentOperation.newBuilder(outGoingOperation);
		MutateDocument mDoc = originaldocOpBuilder.getMutateDocument();

		DocumentContentOperation.Builder contentOperationBuilder = DocumentContentOperation.newBuilder( mDoc.getContentOp() );
		contentOperationBuilder.clearComponent();
		contentOperationBuilder.addAllComponent( result );
		DocumentOperation.MutateDocument.Builder modDocbuilder = DocumentOperation.MutateDocument.newBuilder( mDoc );
		modDocbuilder.setContentOp( contentOperationBuilder.build() );
		originaldocOpBuilder.setMutateDocument( modDocbuilder.build() );
		
		return originaldocOpBuilder.build();
	}

	/**
	 * Returns the number after the colon in the last segment when that segment is an arr: one,
	 * else -1; e.g. "1,2,arr:7" gives 7.
	 */
	public static int parseArrayIndex( Matcher matcherIncoming ) throws Exception{
		if(hasArrayIndex(matcherIncoming)==false){
			return -1;
		}
		String seg = matcherIncoming.group( 2 ).trim();
		return new Integer( seg.substring( seg.indexOf( ":" ) + 1 , seg.length() ) );
	}

	/**
	 * Reads the incoming's index at the existing path's array level. It skips the existing base
	 * and its comma in the incoming path, then takes the number after the colon in the next
	 * segment; e.g. existing "1,arr:3" and incoming "1,arr:5,2" give 5. transformComponent first
	 * checks that the incoming path starts with that base.
	 */
	public static int parseSecondIndex( Matcher matcherExisting , Matcher matcherIncoming ) throws Exception{
		String commonSet = getBaseFields( matcherExisting );
		String seg = matcherIncoming.group();
		seg = seg.substring( commonSet.length() + 1 , seg.length() );
		String[] segList = seg.split( "," );
		String f = segList[0];
		return Integer.parseInt( f.split( ":" )[1] );
	}

	public static String getDocId( DocumentOperation.MutateDocument mDoc ) {
		return mDoc.getMDocId();
	}

	/**
	 * Counts how many positions a text value takes. A value starting with one of five
	 * two-character markers, each a symbol followed by U+2028, counts as 1; otherwise the string
	 * length is used. With doNotExtendProps the value is JSON: a PARA update counts as 1, and any
	 * other has its "t" entry counted by the same marker rule.
	 */
	public static int getTextLength( DocumentContentOperation.Component.Text textOp, String txtVal ) throws Exception {
		boolean doNotExtendProps = textOp.getDoNotExtendProps();
		int txtLen = txtVal.length();
		if( doNotExtendProps == false ){
			if( txtVal.indexOf( "@\u2028" ) == 0 || txtVal.indexOf( "$\u2028" ) == 0 || txtVal.indexOf( ":\u2028" ) == 0
							|| txtVal.indexOf( "|\u2028" ) == 0 || txtVal.indexOf( "!\u2028" ) == 0 ){
				return 1;
			}
			return txtLen;
		}
		else {
			if( textOp.hasUt() && textOp.getUt() == DocumentContentOperation.Component.Text.UpdateType.PARA ) {
				return 1;
			}
			String t = (String) JsonMapConverter.parseToMap( txtVal ).get( "t" );

			if( t.indexOf( "@\u2028" ) == 0 || t.indexOf( "$\u2028" ) == 0 || t.indexOf( ":\u2028" ) == 0
							|| t.indexOf( "|\u2028" ) == 0 || t.indexOf( "!\u2028" ) == 0 ){
				return 1;
			}
			return t.length();
		}
	}

	public static String getTextValue( DocumentContentOperation.Component.Text inTxtOp ) throws Exception{
		Value value = inTxtOp.getValue();
		
		String txtVal = null;
		if( value != null ) {
			txtVal = value.getValue();
		}
		return txtVal;
	}

	/**
	 * Ranges are inclusive: 3-5 and 5-8 overlap, while 3-4 and 5-8 do not.
	 */
	public static boolean overlaps( DocumentContentOperation.Component.Text text1, DocumentContentOperation.Component.Text text2 ) {
		int s1 = text1.getSi();
		int e1 = text1.getEi();
		int s2 = text2.getSi();
		int e2 = text2.getEi();
		return !( ( s1 < s2 && e1 < s2 ) || ( s1 > s2 && s1 > e2 ) );
	}

	/**
	 * With uptoIndex, tests whether the incoming path starts with the existing path minus its last
	 * segment; otherwise, whether it starts with the whole existing path. E.g. existing "1,arr:2"
	 * with uptoIndex accepts "1,arr:9,4" but not "12,arr:9".
	 */
	public static boolean isPrefixMatch( Matcher matcherExisting, Matcher matcherIncoming, boolean uptoIndex ) throws Exception{
		String etxtWtOutIndex = matcherExisting.group();
		String itxtWtOutIndex = matcherIncoming.group();
		if( uptoIndex ) {
			String commonSet = getBaseFields( matcherExisting );
			return startsWith( itxtWtOutIndex , commonSet );
		}
		else {
			return startsWith( itxtWtOutIndex , etxtWtOutIndex );
		}
	}

	/**
	 * False when either cell is null; otherwise compares the column ids of the two cells'
	 * identifiers.
	 */
	public static boolean sameColumn( DatabaseTableRow.TableCell firstCell, DatabaseTableRow.TableCell secondCell ) {
		if( ( firstCell == null && secondCell == null ) || ( firstCell == null || secondCell == null ) ) {
			return false;
		}
		ColumnIdentifier firstIdentifier = firstCell.getCell();
		ColumnIdentifier secondIdentifier = secondCell.getCell();
		return firstIdentifier.getColumnId().equals( secondIdentifier.getColumnId() );
	}

	/**
	 * False when either row is null; otherwise compares the row ids.
	 */
	public static boolean sameRow( DatabaseTableRow cancelledRow, DatabaseTableRow diffRow ) {
		if( (cancelledRow == null && diffRow == null) || ( cancelledRow == null || diffRow == null ) ) {
			return false;
		}
		return cancelledRow.getRowId().equals( diffRow.getRowId() );
	}
	
	/**
	 * Same as buildFields with no explicit reorder index, so a REORDER type yields a null path.
	 */
	public static String buildFieldsWithoutIndex( Matcher matcherExisting, Matcher matcherIncoming, int missingIndex,
					Component.OperationType opType ) throws Exception{
		return buildFields( matcherExisting, matcherIncoming, missingIndex, opType, -1 );
	}

	/**
	 * Rebuilds a path at the array level of matcherExisting: that path minus its last segment,
	 * then ",arr:" with missingIndex plus one for an insert type, minus one for a delete type, or
	 * previous for REORDER. A deeper incoming path has its tail past that level appended. E.g.
	 * existing "1,arr:2" DELETE, incoming "1,arr:5,3" and missingIndex 5 give "1,arr:4,3".
	 */
	public static String buildFields( Matcher matcherExisting, Matcher matcherIncoming, int missingIndex, OperationType opType, int previous ) throws Exception{
		String inFields = matcherExisting.group();
		String outFields = matcherIncoming.group();

		// Cuts at the last occurrence of the final segment, the same cut getBaseFields makes.
		int index = inFields.lastIndexOf( matcherExisting.group( 2 ) );
		inFields = inFields.substring( 0 , index );

		String pfx = null;
		if( opType == DocumentContentOperation.Component.OperationType.INSERT || opType == DocumentContentOperation.Component.OperationType.REORDER_INSERT ) {
			pfx = inFields + "," + "arr:" + (missingIndex + 1);
		}
		else if( opType == DocumentContentOperation.Component.OperationType.DELETE || opType == DocumentContentOperation.Component.OperationType.REORDER_DELETE ) {
			pfx = inFields + "," + "arr:" + (missingIndex - 1);
		}
		else {
			if( opType == DocumentContentOperation.Component.OperationType.REORDER ) {
				if( previous != -1 ) {
					pfx = inFields + ",arr:" + previous;
				}

			}
		}
		String inBase = getBaseFields( matcherExisting );
		String outBase = getBaseFields( matcherIncoming );
		if( outBase.length() > inBase.length() ) { // Cross border level
			// The tail is cut after the length of base, ",arr:" and missingIndex together, so
			// missingIndex has to be the incoming's own index at this level for the cut to land on
			// a comma.
			String post = outFields.substring( (inBase + ",arr:" + missingIndex).length() , outFields.length() );
			pfx = pfx + post;
		}

		return pfx;
	}

	/**
	 * Re-addresses the existing component with transformedFields, which is ignored if null or
	 * malformed, and passes it to context.addComponent.
	 */
	public static void addOutputComponent(TransformContext context, String transformedFields) throws Exception {
		context.addComponent( rebuildComponent( context.existing , transformedFields , -1 ) );
	}
	
	/**
	 * Copies the existing range in context.textOp with the inclusive bounds from and to, and
	 * passes it to context.addText.
	 */
	public static void emitTextRange(TransformContext context, int from, int to) throws Exception{
		Text.Builder text = Text.newBuilder( context.textOp );
		text.setSi( from );
		text.setEi( to );
		context.addText( text.build() );
	}

	/**
	 * Compares the mDocId of the two operations' mutate documents.
	 */
	public static boolean sameDocument( DocumentOperation outGoingOp, DocumentOperation inComingOp ) throws Exception{
		MutateDocument mdocIn = outGoingOp.getMutateDocument();
		MutateDocument mdocOut = inComingOp.getMutateDocument();
		return mdocIn == null || mdocOut == null ? false : ( mdocIn.getMDocId().equals( mdocOut.getMDocId() ) );
	}

	/**
	 * Returns the path without its last segment and comma; e.g. "1,arr:2,3" gives "1,arr:2".
	 */
	public static String getBaseFields( Matcher incomingMatcher ) throws Exception{
		String inFields = incomingMatcher.group();
		int length = inFields.lastIndexOf( incomingMatcher.group( 2 ) );
		return inFields.substring( 0 , length );
	}

	/**
	 * Looks only at the last segment: "1,arr:2,3" gives false and "1,3,arr:2" gives true.
	 */
	public static boolean hasArrayIndex( Matcher matcher ) throws Exception{
		String seg = matcher.group( 2 );
		return seg == null ? false : ( seg.indexOf( "arr:" ) > -1 );
	}

	/**
	 * This is a segment-aware prefix test. "1" is a prefix of "1,2" but not of "12".
	 */
	public static boolean startsWith( String str, String subString ) throws Exception{
		// A colon after the prefix also counts as a boundary, so "1,2" is a prefix of "1,2:4".
		if( str.indexOf( subString ) != 0 ) {
			return false;
		}
		if( str.length() == subString.length() ) {
			return true;
		}
		char next = str.charAt( subString.length() );
		return next == ',' || next == ':';
	}

	/**
	 * Transforms inComings against outGoings with CLIENT tie-breaking.
	 */
	public static List<DocumentOperation> transformForClient( List<DocumentOperation> outGoings, List<DocumentOperation> inComings ) throws Exception{
		return transformList( outGoings , inComings , Side.CLIENT );
	}

	/**
	 * Each incoming operation is transformed against every outgoing operation on the same
	 * document, in list order, each result feeding the next; outgoing operations on other
	 * documents are skipped. The outgoing list itself is not transformed, so every incoming
	 * operation meets the same outgoing ones. Returns one operation per incoming, in input order.
	 */
	public static List<DocumentOperation> transformList( List<DocumentOperation> outGoings, List<DocumentOperation> inComings, Side side ) throws Exception{
		List<DocumentOperation> newInComings = new ArrayList<DocumentOperation>();

		for( DocumentOperation inComingOp : inComings ) {
			for( DocumentOperation outGoingOp : outGoings ) {
				if( sameDocument( outGoingOp , inComingOp ) ) {
					inComingOp = transformDocumentOperation( outGoingOp , inComingOp , side );
				}
			}
			newInComings.add( inComingOp );
		}
		return newInComings;
	}

	/**
	 * Transforms context.component, the incoming, against context.existing. When both fields
	 * strings match fieldsPattern, an incoming path outside the existing one is copied unchanged;
	 * otherwise indices, flags and matchers are stored in the context before dispatch on the
	 * existing type. When either path fails the pattern, only an existing DATABASE_TABLE is
	 * handled, and any other existing type returns null, which the caller treats as a dropped
	 * incoming.
	 */
	public static DocumentContentOperation.Component transformComponent( TransformContext context, Side side) throws Exception {
		DocumentContentOperation.Component inComponent = context.existing, outComponent = context.component;
		Component.OperationType inComponentOpType = inComponent.getOpType(), outComponentOpType = outComponent.getOpType();
		String inFields = inComponent.getFields(), outFields = outComponent.getFields();

		context.side = side;

		Matcher matcherExisting = fieldsPattern.matcher( inFields );
		Matcher matcherIncoming = fieldsPattern.matcher( outFields );
		if( matcherExisting.matches() && matcherIncoming.matches() ) {

			boolean isOriginalHasArray = hasArrayIndex( matcherExisting );
			// Related only when the incoming path lies under the existing one, or under the
			// existing path minus its arr: segment when it has one; e.g. existing "1,arr:2"
			// relates to "1,arr:7" but not to "2,arr:7".
			if( isPrefixMatch( matcherExisting , matcherIncoming , isOriginalHasArray ) == false ) {
				return rebuildComponent( outComponent , null , -1 );
			}
			// Both indices stay -1 when the existing path has no arr: segment, so sameIndex stays
			// false; otherwise context.index gets the existing arr: index and context.index1 the
			// incoming's index at that level.
			int indexExisting = -1, indexIncoming = -1;
			boolean sameIndex = false;
			if( isOriginalHasArray ) {
				indexExisting = parseArrayIndex( matcherExisting );
				indexIncoming = parseSecondIndex( matcherExisting , matcherIncoming );
				sameIndex = ( ( indexExisting != -1 && indexIncoming != -1 ) && ( indexExisting == indexIncoming ) ) ? true : false;
			}
			boolean equalFields = false;
			// equalFields compares the raw strings, so index and depth must match exactly.
			equalFields = inFields.equals( outFields );
			context.matcher = matcherExisting;
			context.matcher1 = matcherIncoming;
			context.index = indexExisting;
			context.index1 = indexIncoming;
			context.sameIndex = sameIndex;
			context.hasArray = isOriginalHasArray;
			context.equalFields = equalFields;
			// Dispatch on the type of the existing component
			if( inComponentOpType == DocumentContentOperation.Component.OperationType.UPDATE ) {
				return transformUpdateComponent( context );
			}
			else if( inComponentOpType == DocumentContentOperation.Component.OperationType.INSERT || inComponentOpType == DocumentContentOperation.Component.OperationType.REORDER_INSERT ) {
				return transformInsertComponent( context );
			}
			else if( inComponentOpType == DocumentContentOperation.Component.OperationType.DELETE  || inComponentOpType == DocumentContentOperation.Component.OperationType.REORDER_DELETE  ) {
				return transformDeleteComponent( context );
			}
			else if( inComponentOpType == DocumentContentOperation.Component.OperationType.TEXT ) {
				return transformTextComponent( context );
			}
			else if( inComponentOpType == DocumentContentOperation.Component.OperationType.REORDER ) {
				return transformReorderComponent( context );
			}
			// Any existing type without a handler leaves the incoming as an unchanged copy.
			if( inComponentOpType == DocumentContentOperation.Component.OperationType.CUSTOM ) {
				return transformCustomComponent( context );
			}
			else {
				return rebuildComponent( outComponent , null , -1 );
			}
		}
		else {
			if( inComponentOpType == DocumentContentOperation.Component.OperationType.DATABASE_TABLE ) {
				return transformDatabaseTableComponent( context );
			}
		}
		return null;
	}

	/**
	 * Two CUSTOM components on related paths conflict whatever their content: the client side
	 * keeps the incoming and the server side drops it. Any other incoming is copied.
	 */
	public static DocumentContentOperation.Component transformCustomComponent( TransformContext context ) throws Exception{
		DocumentContentOperation.Component fromComp = context.component;
		Component.OperationType toOpType = fromComp.getOpType();

		if( toOpType == DocumentContentOperation.Component.OperationType.CUSTOM ) {
			if( context.side == TransformContext.Side.CLIENT ) { return rebuildComponent( context.component , null , -1 ); }
			else {
				return null;
			}
		}
		else {
			return rebuildComponent( context.component , null , -1 );
		}
	}

	/**
	 * Only a DATABASE_TABLE incoming is transformed. The two table operations are stored in the
	 * context, and the existing one's op picks the MODIFY or DELETE handler; any other op gives an
	 * unchanged copy.
	 */
	public static DocumentContentOperation.Component transformDatabaseTableComponent( TransformContext context ) throws Exception{
		Component fromComp = context.component;
		OperationType toOpType = fromComp.getOpType();
		if( toOpType != OperationType.DATABASE_TABLE ) {
			return rebuildComponent( context.component , null , -1 );
		}
		Component existingComp = context.existing;
		DatabaseTableOperation existingTable = existingComp.getDatabaseTable();
		DatabaseTableOperation incomingTable = fromComp.getDatabaseTable();
		context.existingTable = existingTable;
		context.incomingTable = incomingTable;
		DataOperator exOpType = existingTable.getOp();
		if( exOpType == DataOperator.MODIFY ) {
			return transformModifyAgainstModify( context );
		}
		else if( exOpType == DataOperator.DELETE ) {
			return transformModifyAgainstDelete( context );
		}
		else {
			return rebuildComponent( context.component , null , -1 );
		}
	}
}
