/*
 * Fills a contact-card row from a MeetingAttendee and a position. Each setter stores its value,
 * ORs a bit into mDirtyFlags (0x1 attendee, 0x2 position) and requests a rebind; invalidateAll
 * sets 0x4. executeBindings takes and clears those bits under the same lock, then updates only the
 * views whose inputs changed. The attendee's name goes into nameText, and the position becomes the
 * tag of contactCard.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.meeting.AppResources;
import session.signaling.MeetingAttendee;

public class AttendeeRowBindingImpl extends ContactCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 6 of the bindings array; slots 0 and 1 are not listed, so mapBindings
     * locates those views by their own tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.contact_card_image, 2);
        sViewsWithIds.put(AppResources.ViewIds.contact_card_first_text, 3);
        sViewsWithIds.put(AppResources.ViewIds.contact_card_second_text, 4);
        sViewsWithIds.put(AppResources.ViewIds.contact_card_third_text, 5);
        sViewsWithIds.put(AppResources.ViewIds.contact_card_fourth_text, 6);
    }
    
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AttendeeRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the two tag-located views plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AttendeeRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings read, so the tag of contactCard is free for the
        // position written in executeBindings.
        this.contactCard.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit of its own that both masks in executeBindings include, so a full
                // invalidation refreshes both the name and the tag.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 12 match the ids passed to notifyPropertyChanged; any other id returns false and
        // stores nothing.
        if (2 == variableId) {
            setAttendee((MeetingAttendee) variable);
        }
        else if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttendee(@Nullable MeetingAttendee Attendee) {
        this.mAttendee = Attendee;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so no field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so that a setter running during this pass sets its
        // bit again and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingAttendee attendee = this.mAttendee;
        Integer position = this.mPosition;
        java.lang.String attendeeName = null;

        // 0x5 is the attendee bit or the invalidate bit. After only setPosition the flags are 0x2:
        // 0x2 & 0x5 is 0, so the name is neither read nor written, while 0x2 & 0x6 is 2, so the
        // tag is updated.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null attendee leaves attendeeName null, so the text view is cleared rather
                // than keeping an old name.
                if (attendee != null) {
                    // read attendee.name
                    attendeeName = attendee.name;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.contactCard.setTag(position);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, attendeeName);
        }
    }
}
