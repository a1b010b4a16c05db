/*
 * Creates a chat channel on the server in its own thread. When run() starts, SsoTokenManager is
 * asked for an OAuth token, and the upload happens inside the token callback. The title,
 * description, scope type, session id, optional open-to-all flag, member ids, scope ids and an
 * optional photo are sent as one multipart POST to the channels API. On a 2xx reply the JSON body
 * is read for the new channel, the local join status is updated, and ActionCallback receives
 * "onCreateSuccess", "onCreateWaiting" or "onCreateFailure".
 */
package app.chat.sync;

import app.callback.ActionCallback;

import app.chat.ServerUrls;

import app.chatsdk.AppLogger;

import app.account.CliqUser;

import app.route.JsonParser2;

import com.zoho.chat.provider.ChatContract;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class ChannelCreateTask extends Thread{

    public String title;
    public String description;
    public String filePath;

    public Map userIds;
    public Map scopeIds;
    public int type;

    /**
     * lineEnd, dashes and boundary build the multipart framing. Each part opens with "--*****" and
     * CRLF, and the body closes with "--*****--". The boundary has to match the one declared in
     * the Content-Type header.
     */
    public String lineEnd = "\r\n";
    public String dashes = "--";
    public String boundary = "*****";
    /**
     * Read only inside the token callback and only for scope types 1 and 2. Calling setOpenToAll
     * before start() is the way to be sure it takes effect.
     */
    public boolean openToAll = false;
    public CliqUser cliqUser;
    public static final String PHOTO_KEY = "cphoto";
    public ActionCallback callback;

    public ChannelCreateTask(CliqUser cliqUser,String title,String description,int type,Map scopeIds,Map userIds,String photoPath,ActionCallback callback){
        this.cliqUser = cliqUser;
        this.title = title;
        this.description = description;
        this.type = type;
        this.scopeIds = scopeIds;
        this.userIds = userIds;
        this.filePath = photoPath;
        this.callback = callback;
    }


    /**
     * Writes one text part: the boundary line, a Content-Disposition header naming the key, a
     * blank line, the value and a CRLF. Any write failure, or a null value, is caught here, so the
     * caller goes on to the next field.
     */
    public void writeFormField(DataOutputStream dos,String key,String value){
        try{
            dos.writeBytes(dashes + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\""+key+"\""+lineEnd);
            dos.writeBytes(lineEnd);
            // The value goes out as UTF-8 bytes because DataOutputStream.writeBytes keeps only the
            // low byte of each char, which would mangle non-ASCII titles. The key and the framing
            // still use writeBytes, so they must be ASCII.
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            for(int i=0;i<bytes.length;i++){
                dos.writeByte(bytes[i]);
            }
            dos.writeBytes(lineEnd);
        }catch(Exception e){}
    }

    public void setOpenToAll(boolean openToAll) {
        this.openToAll = openToAll;
    }

    @Override
    public void run() {
        // Nothing is sent until a token arrives. All of the request building below runs inside
        // onTokenReceived, and the final false is passed straight to ensureAuthorized.
        SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String iamOauthToken) {
                File file = new File(filePath);
                FileInputStream fis = null;
                DataOutputStream dos = null;
                BufferedReader br = null;
                InputStream is = null;
                // Caps each photo chunk at 1 MiB, so at most that much of the file is held in
                // memory at once.
                int maxBufferSize = 1024 * 1024;
                try{
                    // the channel is still created when the photo can't be opened
                    try{
                        fis = new FileInputStream(filePath);
                    }catch(Exception e){
                        AppLogger.instance.log(e);
                    }
                    String url = ServerUrls.hostedUrl+"/api/v1/channels";
                    HttpsURLConnection conn = ChatUtils.openConnection(cliqUser, url, iamOauthToken);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.addRequestProperty("Connection", "Keep-Alive");
                    conn.addRequestProperty("ENCTYPE", "multipart/form-data");
                    conn.addRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                    conn.addRequestProperty(PHOTO_KEY, file.getName());
                    dos = new DataOutputStream(conn.getOutputStream());
                    // Name and description are sent only when they contain more than whitespace.
                    // The scope and sid parts below are always sent, with scope being the numeric
                    // type.
                    if(title != null && title.trim().length() > 0) {
                        writeFormField(dos, "name", title);
                    }
                    if(description != null && description.trim().length() > 0) {
                        writeFormField(dos, "description", description);
                    }
                    writeFormField(dos, "scope", ""+type);
                    writeFormField(dos, "sid", ChatHelper.getSid(cliqUser));

                    if(type == 1 || type == 2) {
                        writeFormField(dos, "open_to_all",String.valueOf(openToAll));
                    }

                    // Both maps must be non-null. A null map throws here, and the outer catch
                    // reports onCreateFailure.
                    if(userIds.size() > 0) {
                        writeFormField(dos, "userids", ChatUtils.toCommaSeparated(userIds));
                    }

                    if(scopeIds.size() > 0) {
                        writeFormField(dos, "scopeids", ChatUtils.toCommaSeparated(scopeIds));

                    }

                    // The photo part is left out when the file could not be opened, so the request
                    // still carries the text fields.
                    if (fis != null) {
                        dos.writeBytes(dashes + boundary + lineEnd);
                        dos.writeBytes("Content-Disposition: form-data; name=\"" + PHOTO_KEY + "\";filename=" + MediaUtils.sanitizeFileName(file.getName()) + lineEnd);
                        dos.writeBytes(lineEnd);
                        // Chunk sizes follow available(). For a 2.5 MiB file the reads are 1 MiB,
                        // 1 MiB and 0.5 MiB. After that, available() gives 0, read returns 0 for a
                        // zero length and the loop ends.
                        int bytesAvailable = fis.available();
                        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                        byte[] buffer = new byte[bufferSize];
                        int bytesRead = fis.read(buffer, 0, bufferSize);
                        while (bytesRead > 0) {
                            dos.write(buffer, 0, bufferSize);
                            bytesAvailable = fis.available();
                            bufferSize = Math.min(bytesAvailable, maxBufferSize);
                            bytesRead = fis.read(buffer, 0, bufferSize);
                        }
                        dos.writeBytes(lineEnd);
                    }
                    // The closing delimiter has two trailing dashes. The request is sent when
                    // getResponseCode is called next.
                    dos.writeBytes(dashes + boundary + dashes + lineEnd);
                    // Any code outside 2xx leaves the result unparsed and reports failure.
                    int responseCode = conn.getResponseCode();
                    if (responseCode >= 200 && responseCode < 300) {
                        is = conn.getInputStream();
                        br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        String result = null;
                        // Lines are joined without their line breaks, which a single JSON document
                        // tolerates.
                        while ((line = br.readLine()) != null) {
                            if (result == null) {
                                result = line;
                            } else {
                                result = result + line;
                            }
                        }
                        if (result != null) {
                            // Expects data.CHANNEL with chid, cn, st and oc_id. A missing object
                            // or a wrong type throws a NullPointerException or ClassCastException,
                            // which the outer catch turns into onCreateFailure.
                            Hashtable jsonObject = (Hashtable) JsonParser2.parseJsonValue(result);
                            Hashtable dataJson = (Hashtable) jsonObject.get("data");
                            Hashtable cJsonOb = (Hashtable) dataJson.get("CHANNEL");
                            String id = (String) cJsonOb.get("chid");
                            String name = (String) cJsonOb.get("cn");
                            String status = (String) cJsonOb.get("st");
                            String ocId = (String) cJsonOb.get("oc_id");

                            ArrayList list = new ArrayList();
                            list.add(cJsonOb);
                            // A status of "-1" marks a channel that is not yet active. Any other
                            // non-null status marks the channel as joined locally.
                            if(status != null && !status.equalsIgnoreCase("-1")) {
                                ChatUtils.updateJoinStatus(cliqUser, ChatContract.JoinStatus.JOINED, list, false);
                            }


                            // A returned chid takes precedence and reports success even when the
                            // status is "-1". Only a missing chid together with status "-1"
                            // reports "onCreateWaiting".
                            if(callback != null) {
                                if (id != null) {
                                    callback.onEvent("onCreateSuccess", id, ocId, name);
                                }else if(status != null && status.equalsIgnoreCase("-1"))
                                {
                                    callback.onEvent("onCreateWaiting",name);
                                }
                            }
                        }
                    } else if(callback != null) {
                        callback.onEvent("onCreateFailure");
                    }
                    dos.flush();

                }catch(Exception e){
                    // Covers a failed connection, failed writes and a failed parse, so every such
                    // error reaches the callback as onCreateFailure.
                    AppLogger.instance.log(e);
                    if(callback != null) {
                        callback.onEvent("onCreateFailure");
                    }
                }finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the others close.
                    try{
                        if(br != null){
                            br.close();
                        }
                    }catch(Exception e){AppLogger.instance.log(e);};

                    try{
                        if(dos != null){
                            dos.close();
                        }
                    }catch(Exception e){AppLogger.instance.log(e);};

                    try{
                        if(fis != null){
                            fis.close();
                        }
                    }catch(Exception e){AppLogger.instance.log(e);};

                    try{
                        if(is != null){
                            is.close();
                        }
                    }catch(Exception e){AppLogger.instance.log(e);};
                }
            }

            @Override
            public void onBypassed() {
            }
        },false);
    }
}
