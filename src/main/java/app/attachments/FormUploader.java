/*
 * Sends one pending attachment file to a form's file endpoint as a multipart POST, run as a
 * Runnable. run claims the upload by marking its parent id in UploadQueue under the class lock,
 * opens the connection and sets its headers. uploadFile then waits for an auth token before
 * writing the body. copyWithProgress streams the file, checks the queue mark and interrupt flag on
 * every chunk, and publishes percentages through AudioOutput. Outcomes go out through notifyResult
 * as a local broadcast, and the queue entry is then removed so the id can be claimed again.
 */
package app.attachments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.attach.AudioOutput;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.SsoTokenManager;
import app.route.JsonParser2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import chat.api.ChatUrls;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class FormUploader implements Runnable {

	public String newLine = "\r\n";
	public String boundaryPrefix = "--";
	/**
	 * The same boundary goes into the Content-Type header and into every delimiter in the body, so
	 * the two must stay identical.
	 */
	public String boundary = "*****";
	public CliqUser user;
	public PendingMessage uploadInfo;

	public FormUploader(CliqUser user, PendingMessage uploadInfo) {
		this.user = user;
		this.uploadInfo = uploadInfo;
	}

	/**
	 * Writes one text part, skipping null or empty values. writeBytes keeps only the low byte of
	 * each char, so the name and headers must be ASCII; the value is encoded as UTF-8 bytes.
	 * Exceptions are caught here and not passed to the caller.
	 */
	public void writeFormField(DataOutputStream outputStream, String fieldName, String fieldValue) {
		try {
			if (fieldValue != null && !fieldValue.isEmpty()) {
				outputStream.writeBytes(boundaryPrefix + boundary + newLine);
				outputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + newLine);
				outputStream.writeBytes(newLine);
				byte[] valueBytes = fieldValue.getBytes(StandardCharsets.UTF_8);
				for (byte valueByte : valueBytes) {
					outputStream.writeByte(valueByte);
				}
				outputStream.writeBytes(newLine);
			}
		} catch (Exception ex) {
			Log.getStackTraceString(ex);
		}
	}

	/**
	 * Copies the file into the request body, reporting percentage progress.
	 * Throws when the upload is no longer queued or has been interrupted.
	 */
	public void copyWithProgress(final int contentLength, FileInputStream fileInputStream,
	 OutputStream outputStream) throws Exception {
		byte[] buffer = new byte[4096];

		// count is the number of bytes sent, progress is the size of the last read, and temp is
		// the next percentage threshold.
		int count = 0, progress = 0, temp = 1;
		boolean progressSent = false;

		while ((progress = fileInputStream.read(buffer)) != -1) {
			// Each chunk is written only while the parent id is still marked in the queue and the
			// message is not interrupted; otherwise the exception ends the copy and uploadFile
			// reports failure.
			if (UploadQueue.isPaused(uploadInfo.getParentId()) && !uploadInfo.isInterrupted()) {
				outputStream.write(buffer, 0, progress);
				count += progress;
			} else {
				throw new Exception("Upload Cancelled");
			}
			// The long cast keeps contentLength times temp from overflowing int. temp moves up at
			// most once per chunk. A percentage is reported only when a chunk ends at or below the
			// next threshold. Example, with 1,000,000 bytes: 12288 bytes raises temp to 2, 16384
			// reports 2, 20480 raises temp to 3, and 24576 reports 3.
			if ((temp != 1) && (count <= (((long) contentLength * temp) / 100)) && !progressSent) {
				reportProgress(temp);
				progressSent = true;
			} else if (count >= (((long) contentLength * temp) / 100)) {
				temp++;
				progressSent = false;
			}
		}
	}

	public final void reportProgress(int progress) {
		AudioOutput.setProgress(uploadInfo.getParentId(), progress);
	}

	/**
	 * Refreshes the chat first, then broadcasts the parent id, the status and the response text;
	 * the text is null when no response was read.
	 */
	public void notifyResult(boolean status, StringBuilder responseMsg) {
		ChatUtils.refreshChat(user,uploadInfo.getChatId());
		Intent intent = new Intent("upload_form_attachment");
		Bundle extras = new Bundle();
		extras.putString("pkid", uploadInfo.getParentId());
		extras.putBoolean("status", status);
		extras.putString("result", responseMsg != null ? responseMsg.toString() : null);
		intent.putExtras(extras);
		LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
	}

	public void uploadFile(final HttpURLConnection urlConnection) {
		SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {

				@Override
				public void onTokenReceived(String token) {
					DataOutputStream outputStream = null;
					FileInputStream fileInputStream = null;
					InputStream inputStream = null;
					try {
						File sourceFile = null;

						// Request properties have to be set before getOutputStream, because that
						// call opens the connection and later header changes are rejected.
						urlConnection.addRequestProperty("Authorization", ChatHelper.buildAuthHeader(token));

						Map<String, String> extraHeaders = ChatUtils.getCommonHeaders();

						for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
							urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
						}
						// Chunked mode sends the body as it is written, so the file length is not
						// needed up front and the file is not buffered whole.
						urlConnection.setChunkedStreamingMode(-1);

						outputStream = new DataOutputStream(urlConnection.getOutputStream());

						sourceFile = uploadInfo.getFilePath() != null ? new File(uploadInfo.getFilePath()) : null;

						if (uploadInfo.getFilePath() != null) {

							outputStream.writeBytes(boundaryPrefix + boundary + newLine);
							// A comment or an audio flag adds the "1_" prefix to the sent file
							// name; otherwise the sanitized name is used as is.
							if(uploadInfo.getComment()!=null || uploadInfo.isAudio()){
								outputStream.writeBytes("Content-Disposition: form-data; name=\"files\";filename=1_"
										+ MediaUtils.sanitizeFileName(sourceFile.getName()) + newLine);
							}else{
								outputStream.writeBytes("Content-Disposition: form-data; name=\"files\";filename="
										+ MediaUtils.sanitizeFileName(sourceFile.getName()) + newLine);
							}
							outputStream.writeBytes(newLine);

							fileInputStream = new FileInputStream(uploadInfo.getFilePath());

							// The int cast assumes the file is shorter than Integer.MAX_VALUE
							// bytes, or the percentage thresholds come out wrong.
							copyWithProgress((int) sourceFile.length(), fileInputStream, outputStream);
							outputStream.writeBytes(newLine);
						}

						// The closing delimiter carries a trailing "--", which marks the end of
						// the multipart body.
						outputStream.writeBytes(boundaryPrefix + boundary + boundaryPrefix + newLine);
						// getResponseCode finishes the request. Only 200 counts as success; a 204
						// body is still read but reported as a failure.
						int serverResponseCode = urlConnection.getResponseCode();
						if (serverResponseCode == HttpURLConnection.HTTP_OK) {
							StringBuilder response = new StringBuilder();
							inputStream = new BufferedInputStream(urlConnection.getInputStream());
							BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
							String inputLine;
							while ((inputLine = reader.readLine()) != null)
								response.append(inputLine);

							notifyResult(true, response);
						} else if (serverResponseCode == HttpURLConnection.HTTP_NO_CONTENT) {
							StringBuilder response = new StringBuilder();
							inputStream = new BufferedInputStream(urlConnection.getInputStream());
							BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);

							String inputLine;
							while ((inputLine = reader.readLine()) != null)
								response.append(inputLine);

							notifyResult(false, response);
						} else {
							StringBuilder response = new StringBuilder();
							// Responses other than 200 or 204 carry their body on the error stream
							// instead of the input stream.
							inputStream = new BufferedInputStream(urlConnection.getErrorStream());
							BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
							String inputLine;
							while ((inputLine = reader.readLine()) != null)
								response.append(inputLine);

							notifyResult(false, response);
						}

						outputStream.flush();
					} catch (Exception ex) {
						// Any failure in setup, writing or reading is reported as a failure with
						// no response text; the streams are still closed in finally.
						Log.getStackTraceString(ex);
						notifyResult(false, null);
					} finally {
						try {
							if (inputStream != null) {
								inputStream.close();
							}
						} catch (Exception ex) {
							Log.getStackTraceString(ex);
						}

						try {
							if (outputStream != null) {
								outputStream.close();
							}
						} catch (Exception ex) {
							Log.getStackTraceString(ex);
						}

						// The upload is only dequeued once the file stream has been closed
						try {
							if (fileInputStream != null) {
								fileInputStream.close();
							}
							UploadQueue.removeUpload(uploadInfo.getParentId());
						} catch(Exception ex) {
							Log.getStackTraceString(ex);
						}
					}
				}

				@Override
				public void onBypassed() {
					// Without a token, nothing is sent and the upload is reported as failed. The
					// queue entry is removed so a later run can send it.
					UploadQueue.removeUpload(uploadInfo.getParentId());
					notifyResult(false, null);
				}
			}, false);
	}

	@Override
	public void run() {
		// A parent id already marked means another runner owns this upload, so a second run for
		// the same id sends nothing. The check and the mark run as one step under the queue's lock.
		boolean owned;
		synchronized (UploadQueue.class) {
			owned = !UploadQueue.isPaused(uploadInfo.getParentId());
			if (owned) UploadQueue.markPaused(uploadInfo.getParentId());
		}
		if (!owned) {
			// Discard the form
		} else {
			// Marks the upload as started with -1, a value copyWithProgress never sends, since it
			// reports only from 2 upward.
			reportProgress(-1);

			HttpURLConnection urlConnection = null;
			try {
				// The form id is put into the path, so each form has its own upload URL.
				String url = ChatUrls.buildUrl(user, "api/v2/forms/%1$s/files", uploadInfo.getFormId());

				URL urlRef = new URL(url);
				urlConnection = (HttpURLConnection) urlRef.openConnection();
				urlConnection.setDoOutput(true);
				urlConnection.setUseCaches(false);
				// The connect timeout is 2000 ms.
				urlConnection.setConnectTimeout(2000);
				urlConnection.setRequestMethod("POST");

				urlConnection.setRequestProperty("Connection", "Keep-Alive");
				urlConnection.setRequestProperty("ENCTYPE", "multipart/form-data");
				urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

				// Looks up the chat and, for a bot chat, runs the bot permission check; a failure
				// here is only logged and does not stop the upload.
				try {
					BaseChat chat = ChatUtils.getChat(user,uploadInfo.getChatId());
					if (chat instanceof BotChatInfo) {
						BotPermissions.hasBotFlagOne(user, ((BotChatInfo)chat).getId());
					}
				} catch (Exception ex) {
					Log.getStackTraceString(ex);
				}

				// The request is sent inside the token callback, so this outer catch handles only
				// failures before that point.
				uploadFile(urlConnection);
			} catch (Exception ex) {
				Log.getStackTraceString(ex);
				// A setup failure is reported and the queue mark is cleared, so a later run can
				// claim the parent id again.
				notifyResult(false, null);
				UploadQueue.removeUpload(uploadInfo.getParentId());
			}
		}
	}
}
