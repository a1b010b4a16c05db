package com.zoho.vtouch.feedback;

import android.graphics.Typeface;

import androidx.lifecycle.d0_2;

import app.res3.FilePicker;
import app.res3.VoiceMsgConfig;

import java.io.File;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import annotations.NonNull;

/**
 * Host-side hooks the feedback module calls for connections, settings, strings and screen state;
 * registered through FeedbackSettings.init.
 */
public interface FeedbackComponent
{
	/**
	 * MultipartUploader calls getOutputStream on the result straight away, so output must be
	 * enabled. The boundary given is the one written between parts.
	 */
	HttpsURLConnection openMultipartConnection(String url, String method, String boundary);
	
	boolean isEnabled();
	
	boolean isAttachmentAllowed();
	
	JSONObject getDiagnosticInfo();
	
	String getAppVersion();
	
	File getLogFile();
	
	String getReferer();
	
	String getFrom();
	
	int getTimeout();
	
	int getRetryCount();
	
	Typeface getTypeface();
	
	void setStatus(int status);
	
	boolean isLoggedIn();
	
	VoiceMsgConfig getTheme();
	
	void setTitle(@NonNull String message, int textColor);

	void setVisibility(int visibility);

	void clearAttachments();

	void dismiss();

	void setActionCallback(FeedbackDismissListener resultCode);

	int getLayoutId();
	
	FilePicker.Config getColorScheme();

	String getHint();

	void setLifecycleObserver(d0_2.a_2 startFragment);

	int getMinimumLength();

	int getAttachmentCount();

	void setOption(FeedbackActivity.SubmitCallback submitCallback);

	int getMode();

	int getMaxAttachmentSize();
	
	void refresh();

	void reset();

	String getSubject();

	int getPriority();

	void showMessage(int status,String type,String detail);
	
	int getThemeId();

    boolean isDiagnosticsEnabled();
}
