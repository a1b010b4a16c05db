/*
 * Turns a device Location into a short place description and hands it on. After init supplies the
 * user, context and optional callback, handleLocation reverse-geocodes the first address, picks a
 * place name, strips the postal code and appends the country. The result, prefixed with "@", is
 * delivered through three onSuccess overloads, or else sent with GeoMessageThread when issetStatus
 * is set. The Play Services connection callbacks and run have empty bodies, so any location
 * reaching this class comes through handleLocation.
 */
package app.chat.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import callbacks.ActionCallback;

import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.CliqUser;
import app.chat.ChatState;
import app.chatsdk.AppLogger;

public class LocationTask extends Thread implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public GoogleApiClient cliqUser;
    public Context context;
    public app.chat.sync.LocationTask.LocationCallback locationCallback;
    public CliqUser cliqUser2;
    public ActionCallback callback;
    public LocationRequest locationRequest;
    /**
     * When true and no callback is set, handleLocation posts the derived status itself through
     * GeoMessageThread.
     */
    public boolean issetStatus = false;

    public interface LocationCallback {
        void onLocation(Location location);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    public LocationTask() {
    }

    @Override
    public void run() {
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    /**
     * Requires init to have been called first, because cliqUser2 and context are read here.
     */
    public void handleLocation(Location location) {
        try {
            if (location != null) {
                SharedPreferences sharedPreferences = UserSessionStore.getMeetingPrefsCurrent(this.cliqUser2.getId());
                // The preference chooses the naming level; only the value 2 allows the locality to
                // be used.
                int geoDesc = sharedPreferences.getInt("mentionedloctype", ChatState.retryCount);
                Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                StringBuffer address = new StringBuffer();
                StringBuffer fullAddress = new StringBuffer();

                if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null) {
                    // The locality is used only when geoDesc is 2 and the locality is present and
                    // does not contain "unnamed". Otherwise the sub-admin area is preferred, then
                    // the concatenated address lines.
                    if (addresses.get(0).getLocality() == null || geoDesc != 2 || addresses.get(0).getLocality().toLowerCase().contains("unnamed")) {
                        if (addresses.get(0).getSubAdminArea() != null) {
                            address.append(addresses.get(0).getSubAdminArea().trim());
                        } else if (addresses.get(0).getAddressLine(0) != null) {
                            int maxAddressIndex = addresses.get(0).getMaxAddressLineIndex();
                            int locals = 0;

                            // Covers every address line up to and including maxAddressIndex.
                            // Lines are joined without separators.
                            for (; locals <= maxAddressIndex; ++locals) {
                                if (addresses.get(0).getAddressLine(locals) != null && addresses.get(0).getAddressLine(locals).trim().length() > 0 && !addresses.get(0).getAddressLine(locals).toLowerCase().contains("unnamed")) {
                                    address.append(addresses.get(0).getAddressLine(locals));
                                }
                            }
                        }
                    } else {
                        address.append(addresses.get(0).getLocality().trim());
                    }

                    String country = addresses.get(0).getCountryName();
                    String pincode = addresses.get(0).getPostalCode();
                    // Removes only the first occurrence; for example, "Main St 600001" with postal
                    // code "600001" becomes "Main St ", which is trimmed below.
                    if (pincode != null && address.toString().contains(pincode)) {
                        address.replace(address.toString().indexOf(pincode), address.toString().indexOf(pincode) + pincode.length(), "");
                    }

                    // Without a country name, fullAddress stays empty and the status is just "@";
                    // for example, "Chennai" with "India" gives "Chennai, India".
                    if (country != null) {
                        if (address.toString().length() > 0) {
                            fullAddress.append(address.toString().trim());
                            fullAddress.append(", ");
                        }

                        fullAddress.append(country);
                    }
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The one-off naming preference is cleared after every resolved location, so the
                // next call falls back to the default type.
                editor.remove("mentionedloctype");
                editor.commit();
                String status = "@" + fullAddress.toString().trim();
                if (this.callback != null) {
                    // Each overload is tried separately, so an exception from one does not prevent
                    // the others from being called.
                    try {
                        this.callback.onSuccess("onLocationGot", status);
                    } catch (Exception e) {
                        AppLogger.instance.log(e);
                    }

                    try {
                        this.callback.onSuccess("onLocationGot", status, location);
                    } catch (Exception e) {
                        AppLogger.instance.log(e);
                    }

                    try {
                        this.callback.onSuccess("onLocationGot", status, location, fullAddress.toString().trim());
                    } catch (Exception e) {
                        AppLogger.instance.log(e);
                    }
                } else if (this.issetStatus) {
                    try {
                        GeoMessageThread sendStatus = new GeoMessageThread(this.cliqUser2, status, null);
                        sendStatus.start();
                    } catch (Exception e) {
                        AppLogger.instance.log(e);
                    }
                }
            }

            // This runs even when location is null. With a null callback it throws, but the
            // exception is caught and logged just below and never reaches the outer catch.
            try {
                this.callback.onSuccess("onLocationGot", location);
            } catch (Exception e) {
                AppLogger.instance.log(e);
            }
        } catch (Exception e) {
            // Reached when geocoding or preference access throws; onFailure is called only when a
            // callback exists.
            if (this.callback != null) {
                this.callback.onFailure("onStatusUpdateFailure");
            }
        }

    }

    /**
     * Replaces context, user, callback and mode on each call; the GoogleApiClient field is not set
     * here.
     */
    public void init(CliqUser cliqUser, Context context, ActionCallback callback, boolean issetstatus) {
        this.context = context;
        this.cliqUser2 = cliqUser;
        this.callback = callback;
        this.issetStatus = issetstatus;
    }
}
