/*
 * Event names for onboarding milestones: sign-up or login, account confirmation, creating or
 * joining an organisation, join requests and approvals, inviting users, and the first chat and
 * first message.
 */
package app.chat;

public class SignupEvents {
	
	public static final String EVENT_SIGNUP_LOGIN = "SIGNUP_LOGIN";
	public static final String EVENT_ACCOUNT_CONFIRMED = "ACCOUNT_CONFIRMED";
	public static final String EVENT_CREATEORG_JOINORG = "CREATEORG_JOINORG";
	public static final String EVENT_JOIN_ORG_REQUESTED = "JOIN_ORG_REQUESTED";
	public static final String EVENT_JOIN_ORG_APPROVED = "JOIN_ORG_APPROVED";
	public static final String EVENT_INVITE_USERS = "INVITE_USERS";
	public static final String EVENT_FIRST_CHAT = "FIRST_CHAT";
	public static final String EVENT_FIRST_MESSAGE = "FIRST_MESSAGE";

}
