package com.zoho.vtouch.feedback;

import android.graphics.Typeface;

import androidx.lifecycle.Lifecycle;

import app.res3.FilePicker;
import app.res3.VoiceMsgConfig;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * Host-side hooks the feedback module calls for connections, settings, strings and screen state;
 * registered through FeedbackSettings.provider.
 */
public interface FeedbackComponent
{
	/**
	 * MultipartUploader calls getOutputStream on the result straight away, so output must be
	 * enabled. The boundary given is the one written between parts.
	 */
	HttpsURLConnection openMultipartConnection(String url, String authToken, String boundary);
	
	boolean isFeedbackEnabled();
	
	boolean isFileAttachmentAllowed();
	
	JSONObject getDeviceInfo();
	
	/**
	 * The address the feedback form is posted to.
	 */
	String getAppVersion();
	
	File getLogFile();
	
	String getAppName();
	
	String getUserEmail();
	
	int getHeaderColor();
	
	int getTitleColor();
	
	Typeface getTypeface();
	
	void onProgress(int progress);
	
	/**
	 * Whether the host lets the file picker attach files (its storage access).
	 */
	boolean isAttachmentSupported();
	
	VoiceMsgConfig getAudioConfig();
	
	void requestPermission(@NonNull String permission, int permissionCode);

	void onDismissed(int reason);

	/**
	 * The user opened the logs page.
	 */
	void onCancel();

	void notifyCompletion(FeedbackDismissListener feedbackDismissListener);

	int getDialogStyle();
	
	FilePicker.Config getFilePickerConfig();

	String getFileProviderAuthority();

	void onLifecycleChanged(Lifecycle.Event event);

	int getMaxMessageLength();

	int getSecondaryColor();

	/**
	 * Asks for the token the form is sent with; the callback receives it.
	 */
	void fetchAuthToken(FeedbackFragment.SubmitCallback submitCallback);

	int getTextColor();

	int getPrimaryColor();
	
	/**
	 * The form's state is refreshed (before it shows and before it sends).
	 */
	void onPause();

	/**
	 * The form is about to send.
	 */
	void onHide();

	String getCustomAuthToken();

	int getAccentColor();

	/**
	 * Sending failed: the response code, the error code and the error message from the server.
	 */
	void showErrorToast(int type, String text1, String text2);
	
	int getThemeId();

	/**
	 * The feedback form's views are ready.
	 */
	void onShow();

    boolean isSupportEnabled();
}
