/*
 * The kinds of contact detail that a ContactField's kind field can hold.
 */
package app.chat;

public enum ContactDetailType {
	 Phone, Email, Birthday
}
