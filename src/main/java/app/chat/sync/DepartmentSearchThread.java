/*
 * Fetches departments from the server on a background thread, either one department by id or a
 * list filtered by a search query, and stores each one in the local database. fetchDepartment or
 * searchDepartments fill the fields and start the thread, so a given instance can be started only
 * once. run first obtains a token through SsoTokenManager, then builds the URL from deptId and
 * searchQuery, reads the JSON reply and writes the rows through ChatDbWriter. Afterwards it sends
 * a local "search" broadcast so listeners can refresh.
 */
package app.chat.sync;

import android.content.Intent;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ServerUrls;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.provider.ChatDbWriter;

public class DepartmentSearchThread extends Thread {

    /**
     * Read by run on the worker thread; they are set by the caller just before start and not
     * changed afterwards.
     */
    public String searchQuery;
    public String deptId;
    public CliqUser user;

    public DepartmentSearchThread() {
    }

    /**
     * The thread starts immediately; a second call on the same instance makes Thread.start throw
     * IllegalThreadStateException.
     */
    public void fetchDepartment(CliqUser user, String deptId, String searchQuery) {
        this.user = user;
        this.deptId = deptId;
        this.searchQuery = searchQuery;
        super.start();
    }


    public void searchDepartments(CliqUser user, String searchQuery) {
        this.user = user;
        this.searchQuery = searchQuery;
        super.start();
    }

    public void run() {
        // The request only happens inside onTokenReceived; in the bypassed case nothing is fetched
        // and no broadcast is sent.
        SsoTokenManager.ensureAuthorized(user, new SsoTokenManager.AuthListener() {
            @Override
            public void onBypassed() {
            }

            @Override
            public void onTokenReceived(String token) {
                String iamOauthToken=token;
                InputStream input = null;
                BufferedReader reader = null;
                HttpsURLConnection httpCon = null;
                HttpsURLConnection connection = null;
                try {
                    String urlString = ServerUrls.hostBaseUrl+"/api/v2/departments";
                    // A deptId takes priority: when one is set, the search query is left out of
                    // the URL. Example: query "sales team" with no deptId gives
                    // ".../api/v2/departments?search=sales+team"; deptId "42" gives
                    // ".../api/v2/departments/42".
                    if (getSearchQuery(DepartmentSearchThread.this) != null) {
                        if (deptId == null) {
                            urlString = urlString + "?search=" + URLEncoder.encode(searchQuery, "UTF-8");
                        }
                    }
                    if (deptId != null) {
                        urlString = urlString + "/" + deptId;
                    }
                    httpCon = (HttpsURLConnection) ChatUtils.openConnection(user,urlString, iamOauthToken);
                    connection = httpCon;
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);

                    String stringUrl = "";
                    // Only an HTTP 200 reply is read and parsed; any other status skips straight
                    // to the finally block, which still sends the broadcast.
                    if (connection.getResponseCode() == 200/*OK*/) {
                        input = connection.getInputStream();

                        reader = new BufferedReader(new InputStreamReader(input));
                        String line = null;
                        // Lines are joined without separators, which is enough for the JSON parser
                        // since line breaks in JSON are only whitespace.
                        while ((line = reader.readLine()) != null) {
                            stringUrl = stringUrl + line;

                        }

                        if (stringUrl != null && stringUrl.trim().length() > 0) {
                            Hashtable response = (Hashtable) JsonParser2.parseJsonValue(stringUrl);
                            // The trailing slash only appears when a deptId was appended, so this
                            // picks the single-department branch; search and plain list URLs fall
                            // through to the list branch.
                            if (urlString.contains("api/v2/departments/")) {
                                Hashtable data = (Hashtable) response.get("data");
                                String deptName = (String) data.get("name");
                                // The id from the reply wins; if it is absent, the id this thread
                                // was started with is used instead.
                                String deptId = data.containsKey("id") ? (String) data.get("id") : DepartmentSearchThread.this.deptId != null ? DepartmentSearchThread.this.deptId : null;
                                String parentDptId = data.containsKey("parent_department_id") ? (String) data.get("parent_department_id") : null;
                                // The single-department reply nests the lead under "lead" with
                                // zuid, name and lead_mailid. The list reply instead carries flat
                                // lead_zuid and lead_name keys on each entry.
                                Hashtable leadInfo = (Hashtable) data.get("lead");
                                String zuid = leadInfo.containsKey("zuid") ? (String) leadInfo.get("zuid") : null;
                                String leadname = leadInfo.containsKey("name") ? (String) leadInfo.get("name") : null;
                                String leadMailId = leadInfo.containsKey("lead_mailid") ? (String) leadInfo.get("lead_mailid") : null;
                                ChatDbWriter.INSTANCE.insertorUpdateDepartment(user, deptId, deptName, parentDptId, zuid, leadname, leadMailId, null, null, -1);
                                // When the lead is not yet synced for this department, a separate
                                // UserListLoader search for the lead's zuid is started.
                                if (!ChatUtils.isLeadSynced(user, zuid, deptId)) {
                                    UserListLoader ul = new UserListLoader();
                                    ul.searchUsers(user, zuid, null, null);
                                }
                            } else {
                                ArrayList<Hashtable> datalist = (ArrayList) response.get("data");
                                for (Hashtable deptEntry : datalist) {
                                    String deptName = (String) deptEntry.get("name");
                                    String deptId = deptEntry.containsKey("id") ? (String) deptEntry.get("id") : null;
                                    String leadMailId = deptEntry.containsKey("lead_mailid") ? (String) deptEntry.get("lead_mailid") : null;
                                    String parentDptId = deptEntry.containsKey("parent_department_id") ? (String) deptEntry.get("parent_department_id") : null;
                                    String leadZuid = deptEntry.containsKey("lead_zuid") ? (String) deptEntry.get("lead_zuid") : null;
                                    String leadName = deptEntry.containsKey("lead_name") ? (String) deptEntry.get("lead_name") : null;
                                    // A member count of -1 marks an unknown count, as in the
                                    // single-department write above.
                                    int memberCount = deptEntry.containsKey("members_count") ? ChatHelper.toInteger(deptEntry.get("members_count")) : -1;
                                    String parentDepartmentName = deptEntry.containsKey("parent_department_name") ? (String) deptEntry.get("parent_department_name") : null;
                                    ChatDbWriter.INSTANCE.insertorUpdateDepartment(user, deptId, deptName, parentDptId, leadZuid, leadName, leadMailId, parentDepartmentName, null,memberCount);
                                }

                            }


                        }

                    }


                } catch (Exception ex) {
                    // Any exception from the request or from parsing is logged; the finally block
                    // still closes the streams and sends the broadcast.
                    AppLogger.instance.logException(ex);
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception e2) {
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (Exception e3) {
                    }

                    try {
                        // The broadcast action is "search" with message "deptsrch", and it also
                        // carries the query under "msg" when one was set, so receivers can match
                        // the result to their search.
                        Intent intent = new Intent("search");
                        Bundle bundle = new Bundle();
                        bundle.putString("message", "deptsrch");
                        if (getSearchQuery(DepartmentSearchThread.this) != null) {
                            bundle.putString("msg", searchQuery);
                        }
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
                        connection.disconnect();
                    } catch (Exception ex2) {
                        AppLogger.instance.logException(ex2);
                    }
                }
            }
        },false);
    }

    /**
     * Static accessors that read the fields of the given thread.
     */
    public static CliqUser getUser(DepartmentSearchThread departmentSearchThread) {
        return departmentSearchThread.user;
    }

    public static String getDeptId(DepartmentSearchThread departmentSearchThread) {
        return departmentSearchThread.deptId;
    }

    public static String getSearchQuery(DepartmentSearchThread departmentSearchThread) {
        return departmentSearchThread.searchQuery;
    }

    public DepartmentSearchThread(int ignored) {
    }
}
