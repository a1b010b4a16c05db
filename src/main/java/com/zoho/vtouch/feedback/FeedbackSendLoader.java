/*
 * Uploads feedback on a background loader thread and reports the outcome in a Bundle.
 * loadInBackground builds a JSON payload with buildPayload and passes it, with the app version,
 * encoding and URL, to a MultipartUploader. It then adds each attachment as a content file part,
 * reads the response, and stores statusCode, isError and a user-facing message in the result.
 * userPermitsSending, read from the args bundle, decides whether the payload carries the
 * provider's device info or only the message.
 */
package com.zoho.vtouch.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.files2.FileInfo;
import loader.BackgroundTaskLoader;

/**
 * Sends the feedback message, diagnostic details and attachments in the background.
 */
public class FeedbackSendLoader extends BackgroundTaskLoader {
	@SuppressLint("StaticFieldLeak")
	public Context context;

	public String message;
	public ArrayList<FileInfo> attachments;
	public String url;
	/**
	 * True when args is null; when args is given and lacks the key, getBoolean returns its default
	 * of false.
	 */
	public Boolean userPermitsSending = true;
	/**
	 * Starts at attachments.size() and is reused as the loop counter in loadInBackground, so after
	 * a run with attachments it holds -1.
	 */
	public int attachmentIndex = 0;


	public FeedbackSendLoader(Context context , Bundle args, String message, ArrayList<FileInfo> attachments,
							  String url) {
		super(context);
		this.context = context;
		this.message = message;
		this.attachments = attachments;
		// attachments must be non-null, since size() here would throw.
		attachmentIndex = attachments.size();
		this.url = url;
		if (args!=null) {
			userPermitsSending = args.getBoolean("isUserPermitToSendDiagnosisDetails");
		}
	}

	@Override
	public Object loadInBackground() {
		Bundle bundle = new Bundle();
		// Begins as the error text and is replaced only on a 200 response with no error flag, so
		// any exception leaves the error message in place.
		String msg = StringResources.getString("common.error.while.sending.feedback");
		try {
			MultipartUploader multipartUploader = new MultipartUploader(FeedbackSettings.provider.getAppVersion(), FeedbackConstants.ENCODING, url,buildPayload(message));

			if (!attachments.isEmpty()) {
				// Walks the list from last to first, so parts are added in reverse order; with
				// three files the indexes go 2, 1, 0.
				for (attachmentIndex = attachments.size() - 1; attachmentIndex != -1; attachmentIndex--) {
					Uri uri = attachments.get(attachmentIndex).getUri();
					InputStream inputStream = null;
					try {
						inputStream = context.getContentResolver().openInputStream(uri);
						multipartUploader.addFilePart("content",attachments.get(attachmentIndex).getName(),inputStream);
					} catch (Exception e) {
						e.getMessage();
					} finally {
						if (inputStream != null) {
							// The stream is closed right after addFilePart, so the part must be read
							// by then.
							inputStream.close();
						}
					}
				}
			}
			multipartUploader.readResponse();
			bundle.putString("statusCode", String.valueOf(multipartUploader.responseCode));
			bundle.putBoolean("isError", multipartUploader.errorFlag);
			if (multipartUploader.responseCode == 200 && (!multipartUploader.errorFlag)) {
                FeedbackSettings.provider.getClass();
				msg = StringResources.getString("feedback.send.success");
			} else {
                // Other outcomes are reported through the provider while msg keeps the generic
                // error text.
                FeedbackSettings.provider.showErrorToast(multipartUploader.responseCode, multipartUploader.errorCode, multipartUploader.errorMessage);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		bundle.putString("message", msg);
		return bundle;
	}
   /**
    * Builds an object with data and keys. With permission, data is the provider's device info with
    * message added, and keys lists its names; two device keys plus message give three keys.
    * Without permission, data holds only message and keys is empty.
    */
   public JSONObject buildPayload(String message) {
       JSONObject jsonMessage = new JSONObject();
	   JSONObject mandatoryOnly = new JSONObject();
	   try {
		   if(userPermitsSending) {
			   JSONObject diagnosticInfo;
               FeedbackSettings.provider.getDeviceInfo();
			   JSONArray dataKeys = new JSONArray();
               diagnosticInfo =  FeedbackSettings.provider.getDeviceInfo();
               diagnosticInfo.put("message", message);
			 	Iterator iterator = diagnosticInfo.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					dataKeys.put(key);
				}
				jsonMessage.put("data", diagnosticInfo);
				jsonMessage.put("keys", dataKeys);
		   }
		   else {
			   JSONArray dataKeys = new JSONArray();
			   mandatoryOnly.put("message",message);
			   jsonMessage.put("data",mandatoryOnly);
			   jsonMessage.put("keys",dataKeys);
		   }
	   }catch (JSONException e) {
           e.printStackTrace();
	   }
	 return jsonMessage;
   }
}
