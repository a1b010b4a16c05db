/*
 * Unchecked exception with a fixed message, annotated as deprecated and never thrown.
 */
package app.stream2;

import kotlin.Deprecated;

@Deprecated(message = "This exception is deprecated and is never thrown")
public final class AbandonedSaveException extends RuntimeException
{
	public AbandonedSaveException() {
		super("Save body abandoned");
	}
}
