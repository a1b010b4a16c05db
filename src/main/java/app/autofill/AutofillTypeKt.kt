/*
 * Converts Ints to content types and back; unwrapping assumes IntAutofillContentType.
 */
package app.autofill

internal fun createContentType(value: Int): AutofillContentType = IntAutofillContentType(value)

internal fun AutofillContentType.value(): Int = (this as IntAutofillContentType).value
