package app.attachments;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ServerUrls;
import app.chat.ChatState;
import chat.api.ChatUrls;
import app.chat.attach.AudioOutput;
import app.chat.model.ChatFileRef;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.SsoTokenManager;
import app.chatsdk.ChatSdk;
import app.route.JsonParser2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import bundle.BundleFactory;

/**
 * Runs one attachment upload on its own thread, posting the fields and the file as a
 * multipart/form-data body over an HttpURLConnection.
 */
public class FileUploadTask extends Thread {
	public CliqUser user;
	public PendingMessage info;
	public String lineEnd = "\r\n";
	public String boundaryPrefix = "--";
	/**
	 * The boundary must not occur inside any field value or in the file bytes. Otherwise the
	 * server would split the body at the wrong place.
	 */
	public String boundary = "*****";

	//Constructor to set user and message related PendingMessage object
	public FileUploadTask(CliqUser user, PendingMessage info) {
		this.user = user; this.info = info;
	}

	/**
	 * Writes one text part as boundary line, Content-Disposition, blank line, UTF-8 value and
	 * CRLF. A null value writes no part. Errors are logged and rethrown unchecked, so the caller
	 * abandons the body.
	 */
	public void writeFormField(DataOutputStream outputStream, String parameter, String data) {
		if (data == null) return;
		try {
			outputStream.writeBytes(boundaryPrefix + boundary + lineEnd);
			outputStream.writeBytes("Content-Disposition: form-data; name=\""+parameter + "\"" + lineEnd);
			outputStream.writeBytes(lineEnd);
			// The value is written byte by byte from its UTF-8 encoding, because
			// DataOutputStream.writeBytes keeps only the low byte of each char and would corrupt
			// non-ASCII text.
			byte[] byteArray = data.getBytes(StandardCharsets.UTF_8);
			for (byte b : byteArray) {
				outputStream.writeByte(b);
			}
			outputStream.writeBytes(lineEnd);
		} catch (Exception e) {
			Log.getStackTraceString(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Streams the file in 4096-byte reads and checks before every chunk whether the upload is
	 * still tracked in UploadQueue and not interrupted. Either case aborts with an exception that
	 * the caller catches.
	 */
	public void copyFileContent(int fileLength, FileInputStream fileInputStream, OutputStream outputStream) throws Exception {
		int bytesRead, bytesAvailable;
		int accumulated = 0, section = 1;
		boolean logged = false;
		//Fixed buffer size for each chunk
		bytesAvailable = 4096;

		//Allocating buffer array
		byte[] buffer = new byte[bytesAvailable];

		//Reading initial chunk of data from file before sending it
		bytesRead = fileInputStream.read(buffer);

		//Looping until all the data is read from the file
		while (bytesRead != -1) {
			//Throw an exception with 'Upload Cancelled' message if the upload is no longer tracked or was interrupted
			if (!UploadQueue.isPaused(info.getParentId()) || info.isInterrupted()) {
				throw new Exception("Upload Cancelled");
			}

			//Writing the chunk to the output stream
			outputStream.write(buffer, 0, bytesRead);

			//Adding bytes read to the accumulated count
			accumulated += bytesRead;

			// Progress is split into twentieths of fileLength. For a 100000-byte file the first
			// threshold is 5000 bytes. fileLength * section is computed as long, so large files
			// do not overflow.
			if (section != 1 && accumulated <= (((long) fileLength * section) / 20) && !logged) {
				//Reporting progress once per 1/20 section
				reportProgress(section);
				logged = true;
			} else if (accumulated >= (((long) fileLength * section) / 20)) {
				section++;
				logged = false;
			}
			//Reading remaining data
			bytesRead = fileInputStream.read(buffer);
		}

	}

	public final void reportProgress(int percent) {
		AudioOutput.setProgress(info.getParentId(), percent);
	}

	/**
	 * Runs after the response code is known. On success it marks the row SENT unless it is already
	 * sent, and refreshes LMTIME when the user resent the message. On failure it updates the
	 * status only while the upload is still tracked. A status broadcast always follows.
	 */
	public void onUploadFinished(boolean isSuccess) {
		if (isSuccess) {
			if (!ChatUtils.isMessageSent(user, info.getParentId())) {
				ContentValues messageValues = new ContentValues();
				messageValues.put("STATUS", ChatContract.SendStatus.SENT.value());

				ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, messageValues, "_id=?", new String[]{info.getParentId()});
			}

			if (info.isUserResend()) {
				ContentValues messageValues = new ContentValues();
				messageValues.put("LMTIME", (ChatState.getTimeSinceSync(user)));
				ChatDbWriter.INSTANCE.update(user, ChatApplication.getAppContext().getContentResolver(), ChatContract.ChatHistoryMessage.CONTENT_URI, messageValues, "_id=?", new String[]{info.getParentId()});
			}
			ChatUtils.markChatRead(this.user, info.getChatId());
		} else if (UploadQueue.isPaused(info.getParentId())) {
			if (!ChatUtils.isMessageSent(user, info.getParentId())) {
				//Updating status of the message in local database
				ChatUtils.markMessageFailed(this.user, info.getChatId(), info.getMessageId(), true);
			}
		}

		Intent intent = new Intent("chatmessage");
		Bundle b = BundleFactory.create("message", "attachment", "opr", "statusupdate");
		b.putString("chid", info.getChatId());
		intent.putExtras(b);
		LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
	}

	/**
	 * Guest sessions post straight away. Otherwise the headers and body are written only inside
	 * the token callback, so no request goes out before an OAuth token exists.
	 */
	public void sendMultipart(final HttpURLConnection connection) {
		if (ChatSdk.gdprAccepted) {
			sendRequest(connection);
			return;
		}

		SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
			@Override
			public void onTokenReceived(String iamOauthToken) {
				DataOutputStream outputStream = null;
				FileInputStream fileInputStream = null;

				try {
					Map<String, String> headers = ChatUtils.getCommonHeaders();
					for (Map.Entry<String, String> entry : headers.entrySet()) {
						connection.setRequestProperty(entry.getKey(), entry.getValue());
					}
					connection.addRequestProperty("Authorization", ChatHelper.buildAuthHeader(iamOauthToken));

					// Chunked streaming (-1 selects the default chunk size) avoids buffering the
					// whole file to compute Content-Length, but headers cannot be changed after
					// getOutputStream.
					connection.setChunkedStreamingMode(-1);

					outputStream = new DataOutputStream(connection.getOutputStream());

					writeFormField(outputStream, "scope", "InternalAPI");
					writeFormField(outputStream, "sid", ChatHelper.getSid(user));
					writeFormField(outputStream, "id", info.getChatId());
					writeFormField(outputStream, "mod", info.getMode());
					writeFormField(outputStream, "msgid", info.getMessageId());

					String repliedMessageUid = info.getReplyPreview();
					if (repliedMessageUid != null && !repliedMessageUid.isEmpty()) {
						writeFormField(outputStream, "repliedmsguid", repliedMessageUid);
					}

					// Optional reply metadata
					ChatFileRef replyRef = info.getReplyInfo();
					if (replyRef != null && replyRef.replyTo != null) {
						writeFormField(outputStream, "reply_from", replyRef.replyFrom);
						writeFormField(outputStream, "reply_to", replyRef.replyTo);
					}
					writeFormField(outputStream, "type", "chat");

					if (info.getMessage() != null) {
						writeFormField(outputStream, "msg", info.getMessage());
					}

					if(info.getComment() != null && info.getComment().length()>0) {
						Hashtable<String, String> commentTable = new Hashtable<String, String>();
						commentTable.put("1", info.getComment());
						writeFormField(outputStream, "comment", JsonParser2.toJsonString(commentTable));
					}

					if (info.isAudio()) {
						Hashtable<String, Boolean> voice = new Hashtable<String, Boolean>();
						voice.put("is_voice", true);
						Hashtable<String, Hashtable> addInfo = new Hashtable<String, Hashtable>();
						addInfo.put("1", voice);
						writeFormField(outputStream, "add_info", JsonParser2.toJsonString(addInfo));
					}

					if (info.getFilePath() != null) {
						//Reading file
						File file = new File(info.getFilePath());

						//Writing file name and content type along with other headers
						outputStream.writeBytes(boundaryPrefix + boundary + lineEnd);
						// The "1_" prefix seems to pair the file with key "1" in the comment and
						// add_info JSON, so it is used only when one of those fields was written.
						if((info.getComment()!=null && info.getComment().length()>0) || info.isAudio()) {
							outputStream.writeBytes("Content-Disposition: form-data; name=\"files\";filename=1_" + MediaUtils.sanitizeFileName(file.getName()) + lineEnd);
						}else{
							outputStream.writeBytes("Content-Disposition: form-data; name=\"files\";filename=" + MediaUtils.sanitizeFileName(file.getName()) + lineEnd);
						}
						outputStream.writeBytes(lineEnd);
						fileInputStream = new FileInputStream(info.getFilePath());

						//Copying File contents to HttpURLConnection output stream
						copyFileContent((int) file.length(), fileInputStream, outputStream);

						outputStream.writeBytes(lineEnd);
					}

					// The closing boundary carries the trailing "--". Without it the server sees
					// an unterminated body.
					outputStream.writeBytes(boundaryPrefix + boundary + boundaryPrefix + lineEnd);
					outputStream.flush();

					// Reading the response code finishes the request, so everything must be
					// written before this call.
					if (connection.getResponseCode() == 200) {
						onUploadFinished(true);
					} else {
						onUploadFinished(false);
					}
				} catch (Exception e) {
					Log.getStackTraceString(e);
					onUploadFinished(false);
				} finally {
					//Closing Streams
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (Exception e) {
							Log.getStackTraceString(e);
						}
					}

					//Closing file stream and removing Uploading Entry from List
					try {
						if (fileInputStream != null) {
							fileInputStream.close();
						}
						// Removing the entry from UploadQueue sits in finally, so the parent id
						// stops counting as in progress after success, failure or cancellation.
						UploadQueue.removeUpload(info.getParentId());
					} catch (Exception e) {
						Log.getStackTraceString(e);
					}
					connection.disconnect();
				}
			}

			@Override
			public void onBypassed() {
				// Without a token nothing is sent: the upload fails and its queue entry is removed.
				onUploadFinished(false);
				UploadQueue.removeUpload(info.getParentId());
			}
		}, false);
	}


	/**
	 * Shared by guest uploads and called directly. Guests get identity headers and send the
	 * message id as "id" with no session fields.
	 */
	public final void sendRequest(final HttpURLConnection connection) {
		DataOutputStream outputStream = null;
		FileInputStream fileInputStream = null;

		try {
			if (ChatSdk.gdprAccepted) {
				if (ChatSdk.zuid != null) {
					connection.addRequestProperty("x-cliq-guid", ChatSdk.zuid);
				}
				if(ChatSdk.orgName!=null) {
					connection.addRequestProperty("stateless_auth", ChatSdk.orgName);
				}
				connection.addRequestProperty("x-cliq-mobile-guest", "true");
			}

			connection.setChunkedStreamingMode(-1);

			outputStream = new DataOutputStream(connection.getOutputStream());


			if (!ChatSdk.gdprAccepted) {
				writeFormField(outputStream, "scope", "InternalAPI");
				writeFormField(outputStream, "sid", ChatHelper.getSid(user));
				writeFormField(outputStream, "id", info.getChatId());
				writeFormField(outputStream, "mod", info.getMode());
				writeFormField(outputStream, "msgid", info.getMessageId());
			}else {
				writeFormField(outputStream, "id", info.getMessageId());
			}

			String repliedMessageUid = info.getReplyPreview();
			if (repliedMessageUid != null && !repliedMessageUid.isEmpty()) {
				writeFormField(outputStream, "repliedmsguid", repliedMessageUid);
			}

			// Optional reply metadata
			ChatFileRef replyRef = info.getReplyInfo();
			if (replyRef != null && replyRef.replyTo != null) {
				writeFormField(outputStream, "reply_from", replyRef.replyFrom);
				writeFormField(outputStream, "reply_to", replyRef.replyTo);
			}


			if (info.getMessage() != null) {
				writeFormField(outputStream, "msg", info.getMessage());
			}

			if(info.getComment() != null && info.getComment().length()>0) {
				Hashtable<String, String> commentTable = new Hashtable<String, String>();
				commentTable.put("1", info.getComment());
				// Signed-in uploads send the comment as {"1": text}, while guests send a JSON
				// array under "comments".
				if(!ChatSdk.gdprAccepted)
				writeFormField(outputStream, "comment", JsonParser2.toJsonString(commentTable));
				else {
					ArrayList<String> comments = new ArrayList<String>();
					comments.add(info.getComment());
					writeFormField(outputStream, "comments", JsonParser2.toJsonString(comments));
				}
			}

			if (info.isAudio()) {
				Hashtable<String, Boolean> voice = new Hashtable<String, Boolean>();
				voice.put("is_voice", true);
				Hashtable<String, Hashtable> addInfo = new Hashtable<String, Hashtable>();
				addInfo.put("1", voice);
				writeFormField(outputStream, "add_info", JsonParser2.toJsonString(addInfo));
			}

			if (info.getFilePath() != null) {
				//Reading file
				File file = new File(info.getFilePath());

				//Writing file name and content type along with other headers
				outputStream.writeBytes(boundaryPrefix + boundary + lineEnd);
				if((info.getComment()!=null && info.getComment().length()>0) || info.isAudio()) {
					outputStream.writeBytes("Content-Disposition: form-data; name=\"files\";filename=1_" + MediaUtils.sanitizeFileName(file.getName()) + lineEnd);
				}else{
					outputStream.writeBytes("Content-Disposition: form-data; name=\"files\";filename=" + MediaUtils.sanitizeFileName(file.getName()) + lineEnd);
				}
				outputStream.writeBytes(lineEnd);
				fileInputStream = new FileInputStream(info.getFilePath());

				//Copying File contents to HttpURLConnection output stream
				copyFileContent((int) file.length(), fileInputStream, outputStream);

				outputStream.writeBytes(lineEnd);
			}

			outputStream.writeBytes(boundaryPrefix + boundary + boundaryPrefix + lineEnd);
			outputStream.flush();

			// Check for both 200 (OK) and 204 (No Content) responses
			int responseCode = connection.getResponseCode();
			// Only this path also counts 204 as success.
			if (responseCode == 200 || responseCode == 204) {
				onUploadFinished(true);
			} else {
				onUploadFinished(false);
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
			onUploadFinished(false);
		} finally {
			//Closing Streams
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e) {
					Log.getStackTraceString(e);
				}
			}

			//Closing file stream and removing Uploading Entry from List
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
				UploadQueue.removeUpload(info.getParentId());
			} catch (Exception e) {
				Log.getStackTraceString(e);
			}
			connection.disconnect();
		}
	}

	@Override
	public void run() {
		// Acts as a guard against a second task for the same parent id: if an entry already exists
		// this task exits without uploading. The check and the mark run as one step under the
		// queue's lock.
		synchronized (UploadQueue.class) {
		if (!UploadQueue.isPaused(info.getParentId())) {
			UploadQueue.markPaused(info.getParentId());
		} else {
			return;
		}
		}

		// -1 signals an indeterminate start before any bytes are sent.
		reportProgress(-1);

		try {
			URL url = new URL(ServerUrls.hostBaseUrl + "/api/v1/attachments");
			if (ChatSdk.gdprAccepted) {
				url = new URL(ChatUrls.buildUrl(user, "guestapi/v2/chats/%1$s/files", ChatSdk.teamId));
			}
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();

			//Setting Connection Parameters
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			//Setting Individual Header Values
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("ENCTYPE", "multipart/form-data");
			connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

			//Sending the multipart request over the prepared connection
			sendMultipart(connection);

		} catch (Exception e) {
			Log.getStackTraceString(e);
			// Only setup failures reach this point. Errors during sending are handled inside
			// sendRequest or the token callback.
			onUploadFinished(false);
			UploadQueue.removeUpload(info.getParentId());
			return;
		}
	}
}
