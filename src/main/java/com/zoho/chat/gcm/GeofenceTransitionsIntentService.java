/*
 * Reacts to a geofence transition from the location services library. It updates the current
 * session's meeting preferences and, when the network is up, starts background work. The work runs
 * on the IntentService worker thread, one intent at a time. Only enter and exit transitions with a
 * non-blank request id, and with the "isloc" preference set to true, change anything. Entering
 * records the id and either starts a GeoMessageThread with the geofence message or, when offline,
 * stores that message with geoTagKey "1"; exiting drops the id and either may start a LocationTask
 * or, when offline, sets geoTagKey "2". All edits are written by one commit at the end.
 */
package com.zoho.chat.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.account.ChatApplication;
import app.chat.ChatState;
import app.chat.sync.ChatUtils;
import app.chat.sync.GeoMessageThread;
import app.chat.sync.LocationTask;
import app.chat.sync.UserSessionStore;

public class GeofenceTransitionsIntentService extends IntentService {
    public volatile Looper looper;
    public Handler handler;

    public GeofenceTransitionsIntentService() {
        super("Examplesoft Connect");
    }

    /**
     * Collects every request id and returns the first, so only one fence drives the handling even
     * when several trigger together. The list must hold at least one geofence, because get(0) on
     * an empty list throws.
     */
    public final String getFirstRequestId(List<Geofence> geofences){
        ArrayList<String> requestIdList = new ArrayList<String>();
        for (Geofence geofence: geofences) {
            requestIdList.add(geofence.getRequestId());
        }
        return requestIdList.get(0);
    }


    @Override
    public void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An error event has no usable transition, so it is dropped before any preference is read
        // or written.
        if (geofencingEvent.hasError()) {
            return;
        } else {
            int geofenceTransition = geofencingEvent.getGeofenceTransition();

            Hashtable<String, String> maptoken = new Hashtable<String, String>();

            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                maptoken.put("type", "enter");

            } else if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                maptoken.put("type", "exit");
            }

            // Any other transition type falls through here and leaves the preferences untouched.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT){
                String requestId = getFirstRequestId(geofencingEvent.getTriggeringGeofences());

                SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(UserSessionStore.getCurrentSession().getId());
                // In the exit branch, a LocationTask starts only when "curloctype" is 1 or 2.
                int curloctype = sp.getInt("curloctype", ChatState.retryCount);
                boolean isLocationEnabled = sp.getBoolean("isloc", false);
                SharedPreferences.Editor seditor_loc = sp.edit();
                String statuslocspfilekey = "statuslocmsg";

                if(requestId!=null && requestId.trim().length() >0 && isLocationEnabled) {

                    if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {

                        // The id is stored as both key and value, so the exit branch can clear it
                        // with remove(requestId).
                        seditor_loc.putString(requestId, requestId);
                        if (!app.util3.NetworkUtils2.isNetworkAvailable()) {
                            seditor_loc.putString(ChatState.geoTagKey, "1");
                            seditor_loc.putString("geosmsg", ChatUtils.getGeofenceMessage(UserSessionStore.getCurrentSession(), requestId));
                        } else {
                            GeoMessageThread geomsg = new GeoMessageThread(UserSessionStore.getCurrentSession(), ChatUtils.getGeofenceMessage(UserSessionStore.getCurrentSession(), requestId), null);
                            geomsg.start();
                        }
                        seditor_loc.remove(statuslocspfilekey);

                    } else {


                        seditor_loc.remove(requestId);
                        seditor_loc.remove(statuslocspfilekey);
                        if (!app.util3.NetworkUtils2.isNetworkAvailable()) {
                            seditor_loc.putString(ChatState.geoTagKey, "2");
                        } else {
                            if (curloctype == 1 || curloctype == 2) {
                                LocationTask pt1 = new LocationTask();
                                pt1.init(UserSessionStore.getCurrentSession(), ChatApplication.getAppContext(), null, true);
                                pt1.start();
                            }
                        }

                    }
                    // commit() writes synchronously. Nothing is written when the guard above
                    // fails, even for enter or exit events.
                    seditor_loc.commit();
                }

            }

        }
    }
}
