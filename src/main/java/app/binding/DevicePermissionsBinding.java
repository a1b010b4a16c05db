/*
 * Wraps the device permissions layout, a ConstraintLayout holding camera, microphone and speaker
 * switches and three LinearLayout cards, and keeps a typed reference to each. The inflate
 * overloads build the view tree and pass its root to bind, which finds all six children and calls
 * the constructor. bind also works on a view tree that is already inflated. The fields are final
 * and set once, so the binding stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class DevicePermissionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cameraCard;

    @NonNull
    public final SwitchCompat cameraPermission;

    @NonNull
    public final LinearLayout cardView2;

    @NonNull
    public final LinearLayout cardView3;

    @NonNull
    public final SwitchCompat micPermission;

    @NonNull
    public final SwitchCompat speakerPreference;

    public DevicePermissionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout cameraCard, @NonNull SwitchCompat cameraPermission,
            @NonNull LinearLayout cardView2, @NonNull LinearLayout cardView3,
            @NonNull SwitchCompat micPermission, @NonNull SwitchCompat speakerPreference) {
        this.rootView = rootView;
        this.cameraCard = cameraCard;
        this.cameraPermission = cameraPermission;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.micPermission = micPermission;
        this.speakerPreference = speakerPreference;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Children are looked up in declaration order. The first miss leaves id set to that view's
     * resource id and breaks out of the block.
     */
    @NonNull
    public static DevicePermissionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.ViewIds.cameraCard;
            LinearLayout cameraCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cameraCard == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cameraPermission;
            // Each cast assumes the layout declares the expected widget type; a view with a
            // matching id but another type throws ClassCastException here.
            SwitchCompat cameraPermission = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (cameraPermission == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardView2;
            LinearLayout cardView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cardView3;
            LinearLayout cardView3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.micPermission;
            SwitchCompat micPermission = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (micPermission == null) {
                break missingId;
            }

            id = AppResources.ViewIds.speakerPreference;
            SwitchCompat speakerPreference = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (speakerPreference == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root cast needs rootView to be a
            // ConstraintLayout.
            return new DevicePermissionsBinding((ConstraintLayout) rootView, cameraCard,
                    cameraPermission, cardView2, cardView3, micPermission, speakerPreference);
        }
        // Turns the numeric id into its full package:type/entry resource name for the message, so
        // the missing view can be identified by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DevicePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicePermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent's layout params apply, while the attach is
        // done separately below.
        View root = inflater.inflate(AppResources.LayoutIds.device_permissions, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
