/*
 * Exception whose message may be a MessageFormat pattern: the constructors that take arguments
 * format it once for the superclass message, while the single-string constructor keeps the text as
 * is. The raw pattern and arguments stay in public fields, and getLocalizedMessage formats again
 * from them on each call, so editing those fields later changes that result but not getMessage.
 */
package app.error;

import java.text.MessageFormat;

/**
 *  The message may be a {@link MessageFormat} pattern that is filled with the given arguments.
 */
public class FormattedException extends Exception
{
	public String message;
	public boolean hasArgs;
	public String[] args;
	
	public FormattedException(String s) {
		super(s);
		this.message = s;
		this.hasArgs = false;
	}
	
	public FormattedException(String s, String message_format_arg) {
		this(s, new String[]{ message_format_arg });
	}
	
	public FormattedException(String s, String message_format_arg, String message_format_arg2) {
		this(s, new String[]{ message_format_arg, message_format_arg2 });
	}
	
	public FormattedException(String s, String message_format_arg, String message_format_arg2, String message_format_arg3) {
		this(s, new String[]{ message_format_arg, message_format_arg2, message_format_arg3 });
	}
	
	public FormattedException(String s, String[] message_format_args) {
		// With the pattern "{0} of {1}" and the args "a" and "b", the superclass receives "a of
		// b".
		super(MessageFormat.format(s, message_format_args));
		this.message = s;
		this.hasArgs = true;
		this.args = message_format_args;
	}
	
	@Override
	public String getLocalizedMessage() {
		return this.hasArgs ? MessageFormat.format(this.message, args) : this.message;
	}
}
