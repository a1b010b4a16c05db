/*
 * Holds typed references to the views of the filter_sort layout as a data-binding class. These are
 * a sort RadioGroup and a filter RadioGroup with their radio buttons, two switches, two headings,
 * the apply button, and the layouts that hold them. The class is abstract, so callers get
 * instances only from the static factories. Each factory hands the filter_sort layout id to
 * ViewDataBinding and casts what comes back. The plain inflate, inflateAttached and bind methods
 * fetch DataBindingUtil's default component and forward to the matching deprecated *WithComponent
 * method, so both paths end in the same ViewDataBinding call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

/**
 * Represents references to the views inside the filter and sort layout.
 */
public abstract class FilterSortBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so a binding never points at a
     * different view after it is built.
     */
    @NonNull
    public final AppCompatButton applyButton;
    @NonNull
    public final RadioButton ascendingRadio;
    @NonNull

    public final LinearLayout bottomLayout;
    @NonNull
    public final RadioButton computerRadio;
    @NonNull
    public final RadioButton descendingRadio;
    @NonNull
    public final CustomTextView filterHead;
    @NonNull
    public final RadioGroup filterGroup;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final RadioButton mobileRadio;
    @NonNull
    public final SwitchCompat ascendingSwitch;
    @NonNull
    public final SwitchCompat descendingSwitch;
    @NonNull
    public final RadioButton phone;
    @NonNull

    public final CustomTextView sortHead;
    @NonNull
    public final RadioGroup sortGroup;
    @NonNull
    public final LinearLayout wholeLayout;

    public FilterSortBinding(Object component, View root, int localFieldCount,
                                AppCompatButton applyButton,
                                RadioButton ascendingRadio,
                                LinearLayout bottomLayout,
                                RadioButton computerRadio,
                                RadioButton descendingRadio,
                                CustomTextView filterHead,
                                RadioGroup filterGroup,
                                ConstraintLayout firstLayout,
                                LinearLayout secondLayout,
                                RadioButton mobileRadio,
                                SwitchCompat ascendingSwitch,
                                SwitchCompat descendingSwitch,
                                RadioButton phone,
                                CustomTextView sortHead,
                                RadioGroup sortGroup,
                                LinearLayout wholeLayout) {
        // The component, root and localFieldCount go to ViewDataBinding, which keeps the root and
        // sizes its observed-field tracking by localFieldCount; the view fields are assigned only
        // after that call returns.
        super(component, root, localFieldCount);
        this.applyButton = applyButton;
        this.ascendingRadio = ascendingRadio;
        this.bottomLayout = bottomLayout;
        this.computerRadio = computerRadio;
        this.descendingRadio = descendingRadio;
        this.filterHead = filterHead;
        this.filterGroup = filterGroup;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.mobileRadio = mobileRadio;
        this.ascendingSwitch = ascendingSwitch;
        this.descendingSwitch = descendingSwitch;
        this.phone = phone;
        this.sortHead = sortHead;
        this.sortGroup = sortGroup;
        this.wholeLayout = wholeLayout;
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FilterSortBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates filter_sort with a null parent and no attachment, so the root's layout_*
        // attributes are not resolved against any parent. The cast throws ClassCastException if
        // the binding produced for this layout is not a FilterSortBinding.
        return (FilterSortBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.filter_sort, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FilterSortBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight to the inflation, so attaching is done by the
        // inflater itself rather than by a separate addView afterwards.
        return (FilterSortBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.filter_sort, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FilterSortBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated against the filter_sort layout id; unlike the
        // inflate methods, the result carries no @NonNull annotation.
        return (FilterSortBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.filter_sort);
    }

    @NonNull
    public static FilterSortBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() returns null unless a component was registered
        // with setDefaultComponent, and that value is passed through unchanged.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FilterSortBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same forwarding as inflate, keeping the caller's root and attachToRoot.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterSortBinding bind(@NonNull View view) {
        // Same forwarding for an existing view, so bind and bindWithComponent end in the same
        // lookup.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
