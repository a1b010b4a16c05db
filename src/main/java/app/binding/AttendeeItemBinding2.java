/*
 * Binds a MeetingAttendee and a row position onto attendee row views. setAttendee and setPosition
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings later consumes
 * those bits, writing the attendee's name into name and the position into attendeeView's tag.
 * Every method here reads or changes mDirtyFlags under the object lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.meeting.R;
import session.signaling.MeetingAttendee;

public class AttendeeItemBinding2 extends AttendeeItemBinding {

	// dirty bits: 0x1 attendee, 0x2 position, 0x8 everything
	public long mDirtyFlags = -1;

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.attendee_view, 2);
		sViewsWithIds.put(R.id.attendee_name, 3);
		sViewsWithIds.put(R.id.requester_label, 4);
		sViewsWithIds.put(R.id.requester_view, 5);
	}

	public AttendeeItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
			@androidx.annotation.NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public AttendeeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
				(androidx.appcompat.widget.AppCompatTextView) bindings[5],
				(androidx.appcompat.widget.AppCompatImageView) bindings[2],
				(androidx.appcompat.widget.AppCompatTextView) bindings[3],
				(androidx.appcompat.widget.AppCompatTextView) bindings[1],
				(androidx.appcompat.widget.AppCompatTextView) bindings[4]);
		// Clearing the tags drops the markers mapBindings used to find these views, which leaves
		// attendeeView's tag free to hold the position.
		this.attendeeView.setTag(null);
		this.name.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigned, not ORed: bit 0x8 alone passes both the 0x9 and 0xa tests in
			// executeBindings, so every view is refreshed on the next pass.
			mDirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
		boolean variableSet = true;
		// Ids 2 and 12 are the same ones the matching setters pass to notifyPropertyChanged; any
		// id other than 2, 12 or 5 returns false.
		if (2 == variableId) {
			setAttendee((MeetingAttendee) variable);
		} else if (12 == variableId) {
			setPosition((Integer) variable);
		} else if (5 == variableId) {
			setLabel((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setAttendee(@androidx.annotation.Nullable MeetingAttendee Attendee) {
		this.mAttendee = Attendee;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	@Override
	public void setLabel(@androidx.annotation.Nullable java.lang.String ContactName) {
		this.mLabel = ContactName;
	}

	@Override
	public void setPosition(@androidx.annotation.Nullable java.lang.Integer Position) {
		this.mPosition = Position;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero local fields were registered with the superclass, so a field change never asks for
		// a rebind.
		switch (localFieldId) {
			case 0:
				return false;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and zeroing in one locked step means a setter that runs during this pass
			// sets its bit afterwards and gets its own pass, rather than having its bit wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MeetingAttendee Attendee = mAttendee;
		java.lang.Integer Position = mPosition;
		java.lang.String AttendeeName = null;

		// Example: after only setPosition the flags are 0x2, so 0x2 & 0x9 is zero and the text is
		// left alone, while 0x2 & 0xa is non-zero and sets the tag. A null attendee leaves
		// AttendeeName null, which clears the text.
		if ((dirtyFlags & 0x9L) != 0) {
				if (Attendee != null) {
					// read Attendee.name
					AttendeeName = Attendee.getName();
				}
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.attendeeView.setTag(Position);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			TextViewBindingAdapter.setText(this.name, AttendeeName);
		}
	}
}
