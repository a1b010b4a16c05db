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

import attachment.FeedbackAttachment;
import loader.BackgroundTaskLoader;

/**
 * Sends the feedback message, diagnostic details and attachments in the background.
 */
public class FeedbackSendLoader extends BackgroundTaskLoader {
	@SuppressLint("StaticFieldLeak")
	public Context context;

	public String message;
	public ArrayList<FeedbackAttachment> attachments;
	public String url;
	public Boolean userPermitsSending = true;
	public int attachmentIndex = 0;


	public FeedbackSendLoader(Context context , Bundle args, String message, ArrayList<FeedbackAttachment> attachments,
							  String url) {
		super(context);
		this.context = context;
		this.message = message;
		this.attachments = attachments;
		// Starts past the end so the loop below walks the attachments from last to first.
		attachmentIndex = attachments.size();
		this.url = url;
		if (args!=null) {
			// A missing key reads as false, so any non-null args without it turn diagnostics off.
			userPermitsSending = args.getBoolean("isUserPermitToSendDiagnosisDetails");
		}
	}

	@Override
	public Object loadInBackground() {
		Bundle bundle = new Bundle();
		String msg = StringResources.get("common.error.while.sending.feedback");
		try {
			MultipartUploader multipartUploader = new MultipartUploader(FeedbackSettings.config.getBaseUrl(), FeedbackConstants.ENCODING, url,buildPayload(message));

			if (!attachments.isEmpty()) {
				// Counts down to zero; a failed attachment is skipped and the rest still upload.
				for (attachmentIndex = attachmentIndex - 1; attachmentIndex != -1; attachmentIndex--) {
					Uri uri = attachments.get(attachmentIndex).uri;
					InputStream inputStream = null;
					try {
						inputStream = context.getContentResolver().openInputStream(uri);
						multipartUploader.addPart("content",attachments.get(attachmentIndex).name,inputStream);
					} catch (Exception e) {
						e.getMessage();
					} finally {
						if (inputStream != null) {
							// The stream is closed right after addPart, so the part must be read
							// by then.
							inputStream.close();
						}
					}
				}
			}
			multipartUploader.finish();
			bundle.putString("statusCode", String.valueOf(multipartUploader.statusCode));
			bundle.putBoolean("isError", multipartUploader.failed);
			// Both conditions are required; a 200 with failed set still counts as an error.
			if (multipartUploader.statusCode == 200 && (!multipartUploader.failed)) {
                FeedbackSettings.config.getClass();
				msg = StringResources.get("feedback.send.success");
			} else {
                FeedbackSettings.config.reportError(multipartUploader.statusCode, multipartUploader.responseBody, multipartUploader.errorDetail);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		bundle.putString("message", msg);
		return bundle;
	}
   /**
    * Diagnostics are sent only with the user's consent; otherwise data holds just the message and
    * keys stays empty.
    */
   public JSONObject buildPayload(String message) {
       JSONObject jsonMessage = new JSONObject();
	   JSONObject mandatoryOnly = new JSONObject();
	   try {
		   if(userPermitsSending) {
			   JSONObject diagnosticInfo;
               FeedbackSettings.config.getDiagnostics();
			   JSONArray dataKeys = new JSONArray();
               diagnosticInfo =  FeedbackSettings.config.getDiagnostics();
               // The message is added to the diagnostics object, so it also appears in keys.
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
