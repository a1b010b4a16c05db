/*
 * Applies a list of collaboration operation components to a protobuf message through its
 * reflective Builder and returns the edited message. Each component carries a comma-separated
 * field path whose first token is skipped. applyComponents walks the components in order, and
 * applyFieldComponent resolves each later token by field number or name: it recurses into singular
 * message fields, hands list steps to applyRepeatedField and hands leaf scalars to
 * applyScalarField. Each recursion level returns a partially built message that its caller stores
 * back into the parent field, so an edit is rebuilt from the leaf up. Values arrive as JSON text
 * or serialized bytes and are parsed against the target field's type, and bad paths, values or
 * indices raise OperationException or IndexOutOfBoundsException with placeholder-filled messages.
 */
package app.document.operations;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import java.nio.charset.StandardCharsets;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Message.Builder;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Value;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Value.InBytes;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.json.JSONObject;

import com.googlecode.protobuf.format.JsonFormat;

public class DocumentOperationApplier {
	/**
	 * Used with matches(), so only a token made entirely of digits counts: "12" selects field
	 * number 12, while "f12" or "1a" is looked up by name.
	 */
	public static Pattern pattern = Pattern.compile("[0-9]+");
	
	/**
	 * Checked IOException subtype raised by the parse helpers for malformed paths and values.
	 */
	public static class OperationException extends IOException
	{
		public OperationException(String message) {
			super(message);
		}

		public OperationException(String message, int code) {
			super(message);
		}
	}

	/**
	 * Components are applied in list order to one evolving builder, so each component sees the
	 * edits of the earlier ones. The closing build() (not buildPartial) requires the result to be
	 * fully initialized. Each fields string must hold at least one token, or nextToken throws
	 * NoSuchElementException.
	 */
	public static Message applyComponents(List<DocumentContentOperation.Component> components, Builder builder, DocumentFetcher documentFetcher) throws Exception {
		Iterator<DocumentContentOperation.Component> iterator = components.iterator();
		while (iterator.hasNext()) {
			DocumentContentOperation.Component component = iterator.next();
			String fields = component.getFields();
			StringTokenizer tokenizer = new StringTokenizer(fields, ",");
			// The first path token stands for the root message itself and is dropped; e.g.
			// "0,3,arr:1" continues with field 3.
			tokenizer.nextToken();
			if (tokenizer.hasMoreTokens()) {
				Object applyFieldComponent = applyFieldComponent(builder,
						tokenizer, tokenizer.nextToken(), component, documentFetcher);
				// The returned object is the rebuilt root, so the builder is replaced and the next
				// component starts from the edited message.
				Message result = (Message) applyFieldComponent;
				builder = result.toBuilder();
				continue;
			}
			// A path with only the root token addresses the whole message.
			if ((component.getOpType() == Component.OperationType.DELETE) || component.getOpType() == Component.OperationType.REORDER_DELETE) {
				boolean moreComponents = iterator.hasNext();
				if (!moreComponents) {
					break;
				}
				// A root delete that has more components after it swaps in an empty builder of the
				// same type, so later inserts rebuild from nothing; when the delete is the last
				// component, the loop just stops.
				Message message = builder.buildPartial();
				Builder newBuilder = message.newBuilderForType();
				builder = newBuilder;
				continue;
			}
			if (component.getOpType() == Component.OperationType.CUSTOM) {
				continue;
			}
			// A root-level insert merges the component's value into the whole message; other op
			// types, such as UPDATE or TEXT, change nothing at the root.
			if ((component.getOpType() == Component.OperationType.INSERT)
					|| (component.getOpType() == Component.OperationType.REORDER_INSERT)) {
				mergeValue(component, builder);
			}
		}
		return builder.build();
	}

	/**
	 * Resolves one path token against the builder's type, applies the rest of the path below that
	 * field and returns this builder's partial build. The token must name a field of this type.
	 */
	public static Object applyFieldComponent(Builder builder, StringTokenizer tokenizer, 
			String field, DocumentContentOperation.Component component, DocumentFetcher documentFetcher)
			throws Exception, OperationException,
			IndexOutOfBoundsException {
		Component.OperationType opType = component.getOpType();
		
		Descriptor allDescriptorForType = builder.getDescriptorForType();
		field = field.trim();
		
		FieldDescriptor fD; 
		Matcher matcher = pattern.matcher(field);
		// a purely numeric token addresses the field by its number
		if (matcher.matches()) {
			fD = allDescriptorForType.findFieldByNumber(Integer.parseInt(field));
		} else {
			fD = allDescriptorForType.findFieldByName(field);
		}
		boolean hasMoreTokens = tokenizer.hasMoreTokens();
		// Singular message field: either descend further, or at the last token apply the op to the
		// submessage.
		if ((fD.getType().getJavaType() == FieldDescriptor.JavaType.MESSAGE) && !(fD.isRepeated())) {
			if (hasMoreTokens) {
				// Starting from the current submessage value keeps its untouched fields through
				// the recursive edit.
				Message message = (Message) builder.getField(fD);
				Builder newBuilderForField = builder
						.newBuilderForField(fD);
				if (message != null) {
					newBuilderForField = message.toBuilder();
				}
				// The recursive call returns the built submessage, which replaces the old value of
				// this field.
				builder.setField(
						fD,
						applyFieldComponent(newBuilderForField, tokenizer,
								tokenizer.nextToken(), component, documentFetcher));
			} else {
				Message message = (Message) builder.getField(fD);

				Builder fieldBuilder = builder.newBuilderForField(fD);

				if (message != null) {
					fieldBuilder = message.toBuilder();
				}

				switch (opType) {
				case UPDATE:
					Value value = component.getValue();
					// With replace set, the current submessage is discarded and the new one is
					// built from the value alone; otherwise the update merges onto the existing
					// content.
					if (value.getReplace()) {
						fieldBuilder = builder.newBuilderForField(fD);
						mergeValue(component,fieldBuilder);
					}
					else {
						if(value.hasDeleteData()) {
							// deleteData is a JSON object naming fields to clear. It runs before
							// the merge, so the merged value can set those fields again.
							String deleteData = value.getDeleteData();
							if(deleteData != null && deleteData.length() > 0) {
								JSONObject deleteJson = new JSONObject(deleteData);
								applyDeleteData(fieldBuilder, deleteJson);
							}
						}
						mergeValue(component,fieldBuilder);
					}
					builder.setField(fD, fieldBuilder.buildPartial());
					break;
				case INSERT:
				case REORDER_INSERT:
					mergeValue(component,fieldBuilder);
					builder.setField(fD, fieldBuilder.buildPartial());
					break;
				case DELETE:
				case REORDER_DELETE:
					builder.clearField(fD);
					break;
				case TEXT:
					// TEXT edits are delegated to TextEditOps with the existing submessage content
					// and the fetcher.
					builder.setField(fD, TextEditOps.applyOperations(
							fieldBuilder, component, documentFetcher));
					break;
				default:
					break;
				}
				
			}
			// Every branch above leaves its change in this builder; this partial build is what the
			// caller stores in its parent field.
			return builder.buildPartial();
		}
		
		// A scalar field must be the last path step; e.g. "0,name,x" fails when name is a string
		// field.
		if (!((fD.getType().getJavaType() == FieldDescriptor.JavaType.MESSAGE) || (fD.isRepeated()))
				&& (tokenizer.hasMoreTokens())) {
			throw createParseException(
					"Fields exists even after reaching a primitive field. {0} ",
					component.getFields());
		}
		if (fD.isRepeated()) {
			return applyRepeatedField(builder, tokenizer, fD, field,
					component, documentFetcher);
		}
		// The value text is the component's text, or its bytes decoded as UTF-8 when the text is
		// empty.
		String valText = getValueText(component);
		return applyScalarField(builder, fD, field, valText, opType);
	}

	/**
	 * Keys are field names of the builder's type. A nested JSON object descends into that
	 * submessage and clears only the fields named inside it; any other value clears the field
	 * itself. E.g. {"fill":{"color":true},"name":0} clears fill.color and name and keeps the rest
	 * of fill.
	 */
	public static void applyDeleteData(Builder builder, JSONObject deleteJson) throws Exception {
		Iterator<?> iterator = deleteJson.keys();
		Descriptor allDescriptorForType = builder.getDescriptorForType();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			Object value = deleteJson.get(key);
			FieldDescriptor fieldOp = allDescriptorForType.findFieldByName(key);
			if(value instanceof JSONObject) {
				Builder subBuilder = ((Message)builder.getField(fieldOp)).toBuilder();
				applyDeleteData(subBuilder,(JSONObject)value);
				builder.setField(fieldOp, subBuilder.buildPartial());
			} else {
				builder.clearField(fieldOp);
			}
		}	
	}

	public static Object setFieldValue(Builder builder, FieldDescriptor fD, Object value,
			Component.OperationType opType, boolean flag) throws Exception {
		builder.setField(fD, value);
		return builder.buildPartial();
	}

	/**
	 * For INSERT, REORDER_INSERT and UPDATE, the text is parsed to the field's Java type and
	 * written; every other op clears the field.
	 */
	public static Object applyScalarField(Builder builder, FieldDescriptor fD,
			String field, String valText, Component.OperationType opType)
			throws Exception, OperationException {
		if ((opType == Component.OperationType.INSERT)
				|| (opType == Component.OperationType.REORDER_INSERT)
				|| (opType == Component.OperationType.UPDATE)) {
			Object value = parseValue(fD, valText);
			// For string fields this may splice the value into the current string instead of
			// replacing it.
			value = insertIntoString(builder, fD, field, value);
			builder.setField(fD, value);
		} else {
			builder.clearField(fD);
		}
		return builder.buildPartial();
	}


	/**
	 * The token after a repeated field must contain "arr:" followed by the element index; e.g.
	 * "arr:2" gives pos 2. Only the text after "arr:" is parsed, so anything before it is ignored.
	 */
	public static Object applyRepeatedField(Builder builder,
			StringTokenizer tokenizer, FieldDescriptor fD, String field,
			Component component, DocumentFetcher documentFetcher) throws Exception, OperationException {
		String positionField = tokenizer.nextToken();
		// Read after the position token has been consumed, so false means this list is the final
		// target of the operation.
		boolean hasMoreTokens = tokenizer.hasMoreTokens();

		int patternLocation = positionField.indexOf("arr:");
		if (patternLocation == -1) {
			throw createParseException(
					"Position not specified properly for the field {0}:{1} pos - {2}",
					fD.getName(), "" + field,
					positionField);
		}
		positionField = positionField.substring(patternLocation + 4,
				positionField.length());
		int pos = parseInteger(fD, positionField.trim());
		Component.OperationType opType = component.getOpType();
		

		Object value = null;
		if (fD.getType().getJavaType() == FieldDescriptor.JavaType.MESSAGE) {
			Builder fieldBuilder = builder.newBuilderForField(fD);
			if (tokenizer.hasMoreTokens()) {
				// Descends into the existing element at pos, or into a fresh element when pos is
				// past the end, which is then appended below.
				value = applyFieldComponent(builder.getRepeatedFieldCount(fD) > pos ? ((Message)builder.getRepeatedField(fD,pos)).toBuilder()
						: fieldBuilder, tokenizer, tokenizer.nextToken(),
						component, documentFetcher);
			} else {
				if ((opType == Component.OperationType.INSERT)
						|| (opType == Component.OperationType.REORDER_INSERT)) {
						// At the last step only an insert carries content; other ops get an empty
						// element, which an UPDATE writes in place of the old one.
						mergeValue(component, fieldBuilder);
						value = fieldBuilder.buildPartial();
				} else {
					value = fieldBuilder.buildPartial();
				}
			}
		} else if ((opType == Component.OperationType.INSERT)
				|| (opType == Component.OperationType.REORDER_INSERT)
				|| (opType == Component.OperationType.UPDATE)) {
			// Scalar lists parse the value text only for inserts and updates; for other ops value
			// stays null.
			value = parseValue(fD, getValueText(component));
		}

		// Only the last path step performs list-level insert, update, move or delete; deeper edits
		// fall through and overwrite the element at pos, or add it when pos is past the end.
		if (!hasMoreTokens) {
			switch (opType) {
			case UPDATE:
				value = replaceRepeatedElement(builder, fD, value, pos);
				return value;
			case INSERT:
			case REORDER_INSERT:
				value = insertRepeatedElement(builder, fD, value, pos);
				return value;
			case REORDER:
				// REORDER moves the element at pos to the index given by getNi.
				value = moveRepeatedElement(builder, fD, pos, component.getNi());
				return value;
			case DELETE:
			case REORDER_DELETE:
				value = removeRepeatedElement(builder, fD, value, pos);
				return value;
			default:
				break;
			}
		}
		// Ops not handled above at the last step, such as TEXT or CUSTOM, need pos to exist
		// already, because setRepeatedField throws for an index past the end.
		if (hasMoreTokens && pos >= builder.getRepeatedFieldCount(fD)) {
			builder.addRepeatedField(fD, value);
		} else {
			builder.setRepeatedField(fD, pos, value);
		}
		value = builder.buildPartial();
		return value;
	}

	/**
	 * Removes the element at oldIndex from a copy of the list, then inserts it at newIndex in the
	 * shortened list; e.g. [a,b,c,d] with old 0 and new 2 gives [b,c,a,d]. Both indices must be
	 * below the current count.
	 */
	public static Object moveRepeatedElement(Builder builder,
			FieldDescriptor fD, int oldIndex, int newIndex) throws Exception,
			IndexOutOfBoundsException {
		int repeatedFieldCount = builder.getRepeatedFieldCount(fD);
		if (repeatedFieldCount <= newIndex) {
			throw createIndexException(
					"the list contains {0} many times. {1}(newIndex) > {2}",
					String.valueOf(repeatedFieldCount),
					String.valueOf(newIndex), String.valueOf(repeatedFieldCount));
		}
		if (repeatedFieldCount <= oldIndex) {
			throw createIndexException(
					"the list contains {0} many times. {1}(oldIndex) > {2}",
					String.valueOf(repeatedFieldCount),
					String.valueOf(oldIndex), String.valueOf(repeatedFieldCount));
		}
		// Edits go to a copy, which setField then installs as the whole new list.
		List<Object> originalList = (List<Object>) builder.getField(fD);
		List<Object> clonedList = new ArrayList<Object>();
		clonedList.addAll(originalList);
		Object objAtOldIndex = clonedList.remove(oldIndex);
		clonedList.add(newIndex, objAtOldIndex);
		builder.setField(fD, clonedList);
		return builder.buildPartial();
	}

	/**
	 * For string fields, a token with a colon such as "t:1" splices the value in at that offset of
	 * the current string; e.g. current "abc" with value "Z" gives "aZbc". Without a colon, and for
	 * non-string fields, the value is returned unchanged as a plain replacement. An offset outside
	 * 0..length makes StringBuilder.insert throw.
	 */
	public static Object insertIntoString(Builder builder, FieldDescriptor fD,
			String field, Object value) throws Exception, OperationException {
		if (fD.getType() != FieldDescriptor.Type.STRING) {
			return value;
		}

		String valText = field;
		int index = valText.indexOf(":");
		if (index == -1) {
			return value;
		}
		index++;
		String posText = valText.substring(index, valText.length()).trim();
		int pos = parseInteger(fD, posText);

		String orgString = (String) builder.getField(fD);
		StringBuilder newString = new StringBuilder(orgString);
		newString.insert(pos, value);
		value = newString.toString();
		return value;
	}

	/**
	 * Rebuilds the list without the element at pos, which must be below the count; e.g. [a,b,c] at
	 * pos 1 gives [a,c].
	 */
	public static Object removeRepeatedElement(Builder builder,
			FieldDescriptor fD, Object value, int pos) throws Exception,
			IndexOutOfBoundsException {
		int listLen = builder.getRepeatedFieldCount(fD);
		if (listLen <= pos) {
			throw createIndexException(
					"the list contains {0} many times. {1} > {2}, the base message is {3}",
					String.valueOf(listLen), String.valueOf(pos),
					String.valueOf(listLen), builder.clone().buildPartial()
							.toString());
		}
		List<Object> originalList = (List<Object>) builder.getField(fD);
		List<Object> clonedList = new ArrayList<Object>();
		clonedList.addAll(originalList);
		clonedList.remove(pos);
		builder.setField(fD, clonedList);
		value = builder.buildPartial();
		return value;
	}

	/**
	 * Copies the message into a fresh builder of the field's type and returns false as soon as any
	 * field is present. getAllFields lists only set singular fields and non-empty repeated ones,
	 * so a message with nothing set returns true.
	 */
	public static boolean isEmptyMessageField(Builder allBuilder,
			FieldDescriptor fD, Object msg) throws Exception {
		Builder newBuilder = allBuilder.newBuilderForField(fD);
		Message message = (Message) msg;
		newBuilder.mergeFrom(message);
		Map<FieldDescriptor, Object> allFields = newBuilder.getAllFields();
		Set<FieldDescriptor> keySet = allFields.keySet();
		Iterator<FieldDescriptor> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			FieldDescriptor fD2 = (FieldDescriptor) iterator.next();
			if (newBuilder.hasField(fD2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Overwrites the element at pos in place; pos must be below the current count, or an
	 * IndexOutOfBoundsException names the field and the counts.
	 */
	public static Object replaceRepeatedElement(Builder builder,
			FieldDescriptor fD, Object value, int pos) throws Exception,
			IndexOutOfBoundsException {
		int repeatedFieldCount = builder.getRepeatedFieldCount(fD);
		if (repeatedFieldCount <= pos) {
			throw createIndexException(
					"the list {0} contains {1} many times. {2} > {3}.  the base message is {4} ",fD.getName(),
					String.valueOf(repeatedFieldCount), String.valueOf(pos),
					String.valueOf(repeatedFieldCount), 
					builder.clone().buildPartial().toString());
		}
		builder.setRepeatedField(fD, pos, value);
		value = builder.buildPartial();
		return value;
	}

	/**
	 * Inserts at pos and shifts later elements right. pos may run from 0 to the count, and pos
	 * equal to the count appends; e.g. [a,b] with pos 1 and x gives [a,x,b], while pos 3 throws.
	 */
	public static Object insertRepeatedElement(Builder builder,
			FieldDescriptor fD, Object value, int pos) throws Exception,
			IndexOutOfBoundsException {
		int listLen = builder.getRepeatedFieldCount(fD);
		if (listLen < pos) {
			throw createIndexException(
					"the list {0}:{1} contains {2} many times. {3} > {4} the base message is {5} ",fD.getName(),String.valueOf(value),
					String.valueOf(listLen), String.valueOf(pos),
					String.valueOf(listLen), builder.clone().buildPartial()
							.toString());
		}
		if (listLen + 1 == pos) {
			builder.addRepeatedField(fD, value);
		} else {
			List<Object> originalList = (List<Object>) builder.getField(fD);
			List<Object> clonedList = new ArrayList<Object>();
			clonedList.addAll(originalList);
			clonedList.add(pos, value);
			builder.setField(fD, clonedList);
		}
		value = builder.buildPartial();
		return value;
	}

	/**
	 * Maps the field's protobuf type to a parsed Java value: 64-bit integer kinds go through
	 * Long.parseLong, 32-bit kinds through Integer.parseInt and enums by value name. Types not
	 * listed, such as STRING, get the text unchanged.
	 */
	public static Object parseValue(FieldDescriptor fD, String valText)
			throws OperationException {
		switch (fD.getType()) {
		case BOOL:
			return parseBoolean(fD, valText);
		case DOUBLE:
			return parseDouble(fD, valText);
		case FLOAT:
			return parseFloat(fD, valText);
		case INT64:
		case SINT64:
		case SFIXED64:
		case UINT64:
		case FIXED64:
			return parseLong(fD, valText);
		case INT32:
		case SINT32:
		case SFIXED32:
		case UINT32:
		case FIXED32:
			return parseInteger(fD, valText);
		case ENUM:
			return parseEnum(fD, valText);
		default:
			break;
		}
		return valText;
	}

	/**
	 * Text wins when it is non-empty or when no bytes are present. Otherwise the bytes are parsed
	 * as a serialized message of the builder's type and returned as JSON text.
	 */
	public static String resolveValue(Component component, Builder builder)
			throws Exception {
		Value value = component.getValue();
		if (value == null) {
			return null;
		}
		String txtValue = value.getValue();
		if ((txtValue != null) && (!txtValue.isEmpty())
				|| (!value.getInBytes().hasValue())) {
			return txtValue;
		}

		// buildPartial on a clone yields the message type without touching the caller's builder,
		// and a new empty builder for parsing is made from it.
		builder = builder.clone().buildPartial().newBuilderForType();
		builder.mergeFrom(value.getInBytes().getValue().toByteArray());
		return JsonFormat.printToString(builder.build());
	}

	/**
	 * Rejects text that overflows to infinity, e.g. "1e400", and NaN. Those OperationExceptions
	 * are not NumberFormatExceptions, so they pass the catch unchanged.
	 */
	public static double parseDouble(FieldDescriptor fD, String valText)
			throws OperationException {
		double value;
		try {
			value = Double.parseDouble(valText);
			if (Double.isInfinite(value)) {
				throw createParseException(
						"Error while parsing double field - Infinite Number Exception {0}:{1} ",
						fD.getName(), valText);
			}
			if (Double.isNaN(value)) {
				throw createParseException(
						"Error while parsing double field - Not a Number Exception {0}:{1} ",
						fD.getName(), valText);
			}
		} catch (NumberFormatException nfe) {
			throw createParseException(
					"Error while parsing double field {0} , {1} ",
					fD.getName(), valText, nfe.getMessage());
		}
		return value;
	}

	/**
	 * The lookup uses the declared value name and is case-sensitive, so numeric text is not
	 * accepted.
	 */
	public static Object parseEnum(FieldDescriptor fD, String valText)
			throws OperationException {
		EnumDescriptor enumType = fD.getEnumType();
		EnumValueDescriptor vd = enumType.findValueByName(valText);
		if (vd == null) {
			throw createParseException("Enum Type {0} has no value named {1}",
					fD.getName(), valText);
		}
		return vd;
	}

	/**
	 * Text beyond float range, e.g. "1e39", parses to infinity and is rejected just like NaN.
	 */
	public static float parseFloat(FieldDescriptor fD, String valText)
			throws OperationException {
		float value;
		try {
			value = Float.parseFloat(valText);
			if (Float.isInfinite(value)) {
				throw createParseException(
						"Error while parsing float field - Infinite Number Exception {0}:{1}",
						fD.getName(), valText);
			}
			if (Float.isNaN(value)) {

				throw createParseException(
						"Error while parsing float field - Not a Number Exception {0}:{1}",
						fD.getName(), valText);
			}
		} catch (NumberFormatException nfe) {
			throw createParseException(
					"Error while parsing float field {0}:{1} - {2} ",
					fD.getName(), valText, nfe.getMessage());
		}
		return value;
	}

	/**
	 * Accepts only "true" or "false" in any letter case; "1" or "yes" throws.
	 */
	public static boolean parseBoolean(FieldDescriptor fD, String valText)
			throws OperationException {
		boolean value;
		if (valText.equalsIgnoreCase("true")) {
			value = true;
		} else if (valText.equalsIgnoreCase("false")) {
			value = false;
		} else {
			throw createParseException(
					"Expected true/false for field {0}:{1}",
					fD.getName(), valText);
		}
		return value;
	}

	/**
	 * Out-of-range text such as "9223372036854775808" makes parseLong throw, which is reported as
	 * a parse error.
	 */
	public static long parseLong(FieldDescriptor fD, String valText)
			throws OperationException {
		long value;
		try {
			value = Long.parseLong(valText);
		} catch (NumberFormatException nfe) {
			throw createParseException(
					"Error while parsing long field {0}:{1} - {2} ",
					fD.getName(), valText, nfe.getMessage());
		}
		return value;
	}

	/**
	 * Serves 32-bit values as well as list positions and string offsets; non-numeric or
	 * out-of-int-range text raises OperationException.
	 */
	public static int parseInteger(FieldDescriptor fD, String posText)
			throws OperationException {
		int pos;
		try {
			pos = Integer.parseInt(posText);
		} catch (NumberFormatException nfe) {			
			throw createParseException(
					"Error while parsing integer field {0} , {1} ",
					fD.getName(), posText, nfe.getMessage());
		}
		return pos;
	}

	/**
	 * Returns the text when it is non-empty or when no bytes are present; otherwise the bytes are
	 * read as UTF-8 text.
	 */
	public static String getValueText(Component component) throws Exception {
		Value value = component.getValue();
		if (value == null) {
			return null;
		}
		String txtValue = value.getValue();
		if ((txtValue != null) && (!txtValue.isEmpty())
				|| (!value.getInBytes().hasValue())) {
			return txtValue;
		}

		InBytes bytes = value.getInBytes();
		return bytes.getValue().toString(StandardCharsets.UTF_8);
	}

	/**
	 * When bytes are present, they are parsed as the builder's type in a cleared clone and merged
	 * in. Any failure there, from bad bytes or missing required fields at build, falls back to the
	 * JSON text. Merging overwrites set scalars, appends repeated elements and merges submessages.
	 */
	public static void mergeValue(Component component, Builder builder) throws JsonFormat.ParseException, InvalidProtocolBufferException {
		if (component.getValue().hasInBytes()) {
			try {
				Builder newBuilder = builder.clone();
				Message parsedJerlyWithProtoBytes = newBuilder.clear().mergeFrom(component.getValue().getInBytes().getValue()).build();
				builder.mergeFrom(parsedJerlyWithProtoBytes);
			} catch (Exception e) {
				mergeTextValue(component.getValue().getValue(),builder);
			}
			return;
		}
		mergeTextValue(component.getValue().getValue(),builder);
	}

	/**
	 * Parsing into a cleared clone leaves the builder unchanged if the JSON is malformed; the
	 * parsed message is then merged on top of the existing content.
	 */
	public static void mergeTextValue(String value, Builder builder) throws JsonFormat.ParseException {
		Builder newBuilder = builder.clone();
		newBuilder.clear();
		JsonFormat.merge(value,newBuilder);
		Message parsedJerlyWithProtoBytes = newBuilder.build();
		builder.mergeFrom(parsedJerlyWithProtoBytes);
	}

	/**
	 * Placeholders {0}, {1} and so on are filled from values in order.
	 */
	public static OperationException createParseException(String msg,
			String... values) {
		msg = formatPlaceholders(msg, values);
		return new OperationException(msg, 0);
	}

	public static IndexOutOfBoundsException createIndexException(String msg,
			String... values) {
		msg = formatPlaceholders(msg, values);
		return new IndexOutOfBoundsException(msg);
	}

	public static void main(String[] args) throws Exception {
	}
	
	/**
	 * Each "{i}" is replaced by values[i] taken literally, because quoteReplacement keeps $ and \
	 * as text; e.g. "{0}:{1}" with "a","b" gives "a:b". Placeholders with no matching value stay
	 * as written.
	 */
	public static String formatPlaceholders(String msg, String... values) {
		if (values == null || values.length == 0) {
			return msg;
		}
		for (int i = 0; i < values.length; i++) {
			msg = msg.replaceAll(
					"\\{" + i + "\\}", Matcher.quoteReplacement(values[i]));
		}
		return msg;
	}	
}
