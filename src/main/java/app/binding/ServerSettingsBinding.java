/*
 * Wraps the server settings layout, a LinearLayout with a custom domain switch and three spinners
 * for data center, domain and server name, each inside its own LinearLayout. Inflating builds the
 * tree and hands its root to bind, which finds the seven required children and passes them to the
 * constructor; bind also works on an existing tree. Each spinner and the layout that contains it
 * are kept as separate fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class ServerSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat customDomainSwitch;

    @NonNull
    public final Spinner dataCenter;

    @NonNull
    public final LinearLayout dataCenterLayout;

    @NonNull
    public final Spinner domain;

    @NonNull
    public final LinearLayout domainLayout;

    @NonNull
    public final Spinner serverName;

    @NonNull
    public final LinearLayout serverNameLayout;

    public ServerSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat customDomainSwitch, @NonNull Spinner dataCenter,
            @NonNull LinearLayout dataCenterLayout, @NonNull Spinner domain,
            @NonNull LinearLayout domainLayout, @NonNull Spinner serverName,
            @NonNull LinearLayout serverNameLayout) {
        this.rootView = rootView;
        this.customDomainSwitch = customDomainSwitch;
        this.dataCenter = dataCenter;
        this.dataCenterLayout = dataCenterLayout;
        this.domain = domain;
        this.domainLayout = domainLayout;
        this.serverName = serverName;
        this.serverNameLayout = serverNameLayout;
    }

    /**
     * Same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks the switch, then each spinner before its layout, and stops at the first missing view.
     * For example, if domain is absent, id holds the domain id and neither domainLayout nor any
     * later view is looked up.
     */
    @NonNull
    public static ServerSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.customDomainSwitch;
            SwitchCompat customDomainSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (customDomainSwitch == null) {
                break missingId;
            }

            id = AppResources.ViewIds.dataCenter;
            // Cast to Spinner; a view of another type under this id throws ClassCastException.
            Spinner dataCenter = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (dataCenter == null) {
                break missingId;
            }

            id = AppResources.ViewIds.dataCenterLayout;
            LinearLayout dataCenterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dataCenterLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.domain;
            Spinner domain = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (domain == null) {
                break missingId;
            }

            id = AppResources.ViewIds.domainLayout;
            LinearLayout domainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (domainLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.serverName;
            Spinner serverName = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (serverName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.serverNameLayout;
            LinearLayout serverNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (serverNameLayout == null) {
                break missingId;
            }

            // All seven lookups succeeded here; rootView must be a LinearLayout for the cast.
            return new ServerSettingsBinding((LinearLayout) rootView, customDomainSwitch,
                    dataCenter, dataCenterLayout, domain, domainLayout, serverName,
                    serverNameLayout);
        }
        // Only the first missing id is reported, as its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ServerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServerSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation while parent is still passed, so its layout params
        // apply; attaching, if asked for, happens next.
        View root = inflater.inflate(AppResources.LayoutIds.server_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
