/*
 * Builds one multipart/form-data POST on a connection opened by the host's FeedbackComponent, then
 * reads and parses the server's reply. The constructor opens the connection and immediately writes
 * four text fields: referer, message, time and from. Callers then add any number of file parts and
 * finish with readResponse, which writes the closing boundary and closes the body, so nothing can
 * be added afterwards. readResponse leaves the response code and any server error code and message
 * in fields that the getters expose.
 */
package com.zoho.vtouch.feedback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * This utility class provides an abstraction layer for sending multipart HTTP
 * requests.
 ***/
@SuppressWarnings({ "rawtypes", "unchecked" })
public class MultipartUploader
{
	public PrintWriter writer;
	public OutputStream requestBody;
	public String charset;
	public HttpURLConnection connection;
	public int responseCode = 0;
	// Millisecond-based separator; a clock value of 12345 gives "===12345===", which is written
	// before every part and, with a trailing "--", after the last.
	public final String boundary;
	public String errorCode;
	public String errorMessage;
	public boolean errorFlag = false;
	// Multipart lines must end with carriage return plus line feed.
	public static final String CRLF = "\r\n";

	public MultipartUploader(String requestURL, String charset, String method, JSONObject message) throws IOException
	{
		this.charset = charset;

		boundary = "===" + System.currentTimeMillis() + "===";

		// The second argument passed here is the method parameter, and the host uses the boundary
		// to set the request's content type.
		connection = FeedbackSettings.provider.openMultipartConnection(requestURL, method, boundary);

		requestBody = connection.getOutputStream();

		// The writer wraps the same stream that file bytes are written to directly. Each part
		// therefore flushes the writer before raw bytes go out, so headers and data stay in order.
		writer = new PrintWriter(new OutputStreamWriter(requestBody, charset), true);
		
		Long tsLong = System.currentTimeMillis();
		addFormField("referer", FeedbackSettings.provider.getAppName());
		addFormField("message", message.toString());
		addFormField("time", tsLong.toString());
		addFormField("from", FeedbackSettings.provider.getUserEmail());
	}

	// The part's headers go out as text, then the stream's raw bytes are copied to the body, then
	// a line break. The content type is guessed from the file name, falling back to
	// application/octet-stream. The method closes the input stream in every case, and any failure
	// reaches the caller as an IOException.
	public void addFilePart(String fieldName, String fileName, InputStream uploadStream) throws IOException
	{
		writer.append("--").append(boundary).append(CRLF);
		writer.append("Content-Disposition: form-data; name=\"").append(fieldName).append("\"; filename=\"").append(fileName).append("\"").append(CRLF);
		String contentType = URLConnection.guessContentTypeFromName(fileName);
		writer.append("Content-Type: ").append(contentType != null ? contentType : "application/octet-stream").append(CRLF);
		writer.append("Content-Transfer-Encoding: binary").append(CRLF);
		writer.append(CRLF);
		writer.flush();

		try
		{
			// Chunks are capped at 1024 bytes. A 5000-byte stream is read as
			// 1024-byte chunks.
			byte[] buffer = new byte[1024];
			int bytesRead;

			while ((bytesRead = uploadStream.read(buffer, 0, buffer.length)) != -1) {
				try
				{
					requestBody.write(buffer, 0, bytesRead);
				} catch (OutOfMemoryError e)
				{
					e.printStackTrace();
					// Wrapping the error in an Exception lets the catch below turn it into an
					// IOException like any other failure.
					throw new Exception(new OutOfMemoryError());
				}
			}
			requestBody.flush();

			writer.append(CRLF);
			writer.flush();
		}
		catch(Exception io)
		{
			throw io instanceof IOException ? (IOException) io : new IOException(io);
		}
		finally
		{
			uploadStream.close();
		}

	}

	// Declared final because the constructor calls it, which keeps subclasses from changing how
	// those first fields are written.
	public final void addFormField(String name, String value)
	{
		writer.append("--" + boundary).append(CRLF);
		writer.append("Content-Disposition: form-data; name=\"" + name + "\"").append(CRLF);
		writer.append("Content-Type: text/plain; charset=" + charset).append(CRLF);
		writer.append(CRLF);
		writer.append(value).append(CRLF);
		writer.flush();
	}
	
	// Any exception inside the block is caught below, so this returns whatever result held at that
	// point. That is null if the failure came before a body was read; otherwise it is the full
	// body text, success or error. Callers tell the outcomes apart with getResponseCode and
	// hasError.
	public String readResponse() throws IOException
	{
		String result = null;
		try
		{
			writer.flush();
			// The closing delimiter ends the multipart body, and closing the writer also closes
			// the request stream before the response is requested.
			writer.append("--" + boundary + "--").append(CRLF);
			writer.close();

			BufferedReader reader;
			responseCode = connection.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK)
			{
				InputStream connectionInputStream = connection.getInputStream();
				Map<String, List<String>> responseHeaderInfo = connection.getHeaderFields();

				// A gzip entry in Content-Encoding means the body is decompressed before it is
				// read as text.
				if(responseHeaderInfo.containsKey("Content-Encoding")) {
					for (String element : responseHeaderInfo.get("Content-Encoding"))
					{
						if(element.equalsIgnoreCase("gzip"))
						{
							connectionInputStream = new GZIPInputStream(connectionInputStream);
						}
					}
				}

				reader = new BufferedReader(new InputStreamReader(connectionInputStream), 8192);
				StringBuilder finalResultString = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null)
				{
					finalResultString.append(line).append("\n");
				}
				reader.close();
				result = finalResultString.toString();

				if (!result.equals(""))
				{
					JSONObject resultObj = new JSONObject(result);

					if (resultObj.has("response"))
					{
						if (resultObj.getJSONObject("response").has("error"))
						{
							// The error fields are set only when response.error holds exactly two
							// entries, read as [code, message].
							if (resultObj.getJSONObject("response").getJSONArray("error").length() == 2)
							{
								errorCode = resultObj.getJSONObject("response").getJSONArray("error").getString(0);
								errorMessage = resultObj.getJSONObject("response").getJSONArray("error").getString(1);
								errorFlag = true;
							}
						}
					}

				}

				connection.disconnect();
			}
			else
			{
				InputStream errorStream = connection.getErrorStream();

				reader = new BufferedReader(new InputStreamReader(errorStream), 8192);
				String line;
				StringBuilder finalResultString = new StringBuilder();
				while ((line = reader.readLine()) != null)
				{
					finalResultString.append(line).append("\n");
				}
				reader.close();
				result = finalResultString.toString();

				if (!result.equals(""))
				{
					// Only the text from the first '{' to the last '}' is parsed, so any wrapper
					// text around the JSON is dropped; the code and message come from the first
					// element of error.details.
					JSONObject resultObj = new JSONObject(result.substring(result.indexOf('{'), result.lastIndexOf('}') + 1));

					if (resultObj.has("error"))
					{
						if (resultObj.getJSONObject("error").has("details"))
						{
							JSONObject detailsObj = resultObj.getJSONObject("error").getJSONArray("details").getJSONObject(0);

							if (detailsObj.has("code"))
							{
								errorCode = detailsObj.getString("code");
							}
							if (detailsObj.has("message"))
							{
								errorMessage = detailsObj.getString("message");
							}

							errorFlag = true;

						}
					}
				}

				throw new IOException(result);
			}

		}
		catch (Exception io)
		{
			io.getMessage();
		}
		
		return result;
	}

	public String getErrorCode()
	{
		return errorCode;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public int getResponseCode() 
	{
		return responseCode;
	}
	
	public boolean hasError()
	{
		return errorFlag;
	} 
}
