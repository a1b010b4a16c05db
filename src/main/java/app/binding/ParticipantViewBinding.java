/*
 * Concrete data binding for a participant row that keeps two text views, the name and the role, in
 * step with a ParticipantRowItem. The constructor maps the inflated views into a 16-slot array,
 * hands them to the parent binding class and calls invalidateAll to schedule a first full pass.
 * setViewModel and change events from the model set bits in dirtyFlags. executeBindings later
 * reads and clears those bits under the object's lock to decide which text to refresh. Bit 0x1
 * marks a new model, 0x2 the display name, 0x4 the role label and 0x8 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.skyfishjy.library.RippleBackground;
import com.zoho.meeting.util.CircleImageView;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.ParticipantRowItem;

public class ParticipantViewBinding extends ParticipantItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots 3 through 15 of the bindings array. Slots 0 to 2 are not listed here;
     * they hold the root, name and role views, whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.image_avatar, 3);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.audio_icon, 4);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.initials_text, 5);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.raised_hand, 6);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.details_container, 7);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.host_badge, 8);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.participant_status, 9);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.end_icon, 10);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.item_layout, 11);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.pb_loading, 12);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.audio_ripple, 13);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.owner_badge, 14);
        VIEWS_WITH_IDS.put(com.zoho.meeting.AppResources.ViewIds.more_options, 15);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // umbrella field for all the dirty flags
    public long dirtyFlags = -1L;

    /**
     * Finds all 16 views in one pass over the hierarchy and forwards the resulting array to the
     * main constructor.
     */
    public ParticipantViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    public ParticipantViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 used for
        // the view model. Each cast expects the view stored at that slot to have that type,
        // otherwise construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (RippleBackground) bindings[13]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (CircleImageView) bindings[3]
                , (CustomTextView) bindings[5]
                , (RelativeLayout) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
                , (ImageView) bindings[9]
                , (ProgressBar) bindings[12]
                , (ImageView) bindings[6]
        );
        // Clears the tags on the three views located by tag rather than by id, then tags the root
        // so this binding can later be found from it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.participantName.setTag(null);
        this.participantRole.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8 rather than ORing it in. executeBindings treats the
            // full-refresh bit as dirtying both texts, because 0x8 is in both masks 0xb and 0xd.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id this binding accepts for its view model, the same id it reports
        // through notifyPropertyChanged. Any other id returns false, so the caller can tell the
        // value was not applied.
        if (19 == variableId) {
            setViewModel((ParticipantRowItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ParticipantRowItem viewModel) {
        // Moves the change listener from the old model to the new one in slot 0 before storing it,
        // so later model events reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ParticipantRowItem) object, fieldId);
        }
        return false;
    }

    // fieldId 0: whole view model, 9: display name, 10: role label
    public final boolean onChangeViewModel(ParticipantRowItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and zeroes them under the lock. A change that arrives during binding
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getDisplayName()
        String viewModelDisplayName = null;
        // viewModel.getRoleLabel()
        String viewModelRoleLabel = null;
        ParticipantRowItem viewModel = this.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0xf covers every flag bit this class uses; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1|0x2|0x8: a new model, a name change or a full refresh. With a null model
            // the value stays null and the name text is cleared.
            if ((dirtyFlags & 0xbL) != 0 && viewModelJavaLangObjectNull) {
                viewModelDisplayName = viewModel.getDisplayName();
            }
            // 0xd is 0x1|0x4|0x8. A pure name change (0x2) fails this test, so the role text is
            // left untouched.
            if ((dirtyFlags & 0xdL) != 0 && viewModelJavaLangObjectNull) {
                viewModelRoleLabel = viewModel.getRoleLabel();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.participantName, viewModelDisplayName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.participantRole, viewModelRoleLabel);
        }
    }
}
