/*
 * Holds typed references to the six views of the close-account sheet layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Each factory
 * without a component argument supplies DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one, so every path ends in ViewDataBinding.bind or
 * inflateInternal with the same layout id. The class is abstract, so the concrete instance is
 * produced by the data binding runtime rather than by a constructor call here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;

public abstract class CloseAccountSheetBinding extends ViewDataBinding {
    @NonNull
    public final CustomMaterialButton cancelButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CustomMaterialButton closeAccountButton;
    @NonNull
    public final TextView closeAccountMessage;
    @NonNull
    public final TextView closeAccountTitle;
    @NonNull
    public final CoordinatorLayout sheet;

    /**
     * Receives views the concrete subclass has already resolved. The first three arguments go
     * straight to ViewDataBinding, where _localFieldCount sizes its tracking of observed fields.
     */
    public CloseAccountSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomMaterialButton cancelButton, ImageView closeButton,
            CustomMaterialButton closeAccountButton, TextView closeAccountMessage,
            TextView closeAccountTitle, CoordinatorLayout sheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.closeAccountButton = closeAccountButton;
        this.closeAccountMessage = closeAccountMessage;
        this.closeAccountTitle = closeAccountTitle;
        this.sheet = sheet;
    }

    public static CloseAccountSheetBinding bind(@NonNull View view) {
        return CloseAccountSheetBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CloseAccountSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the runtime's binding for close_account_sheet is a subclass
        // of this type.
        return (CloseAccountSheetBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.close_account_sheet);
    }

    @NonNull
    public static CloseAccountSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return CloseAccountSheetBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CloseAccountSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return CloseAccountSheetBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CloseAccountSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one step. With attachToRoot false, root only supplies
        // layout parameters for the inflated view.
        return ViewDataBinding.<CloseAccountSheetBinding>inflateInternal(inflater, AppResources.LayoutIds.close_account_sheet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CloseAccountSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the sheet is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<CloseAccountSheetBinding>inflateInternal(inflater, AppResources.LayoutIds.close_account_sheet, null, false, component);
    }
}
