/*
 * Concrete binding for a country entry card. It fills four views from the layout, passes the
 * country name and code to f0_2.A for two text views, and puts a click callback on the icon that
 * hands the code to the bound Country. Each setter ORs a bit into mDirtyFlags (name 0x1, country
 * 0x2, code 0x4), and invalidateAll replaces the flags with 0x8. executeBindings takes a snapshot
 * of the flags and clears them under the lock, then updates only the views whose bits are set.
 * Clicks reach handleClick through ClickHandler, which reads the current country and code fields
 * at click time.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import ca.f0_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.recording.CountryData;

public class CardItemBinding extends CountryCodeBinding implements ClickHandler.ClickHandlerListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array. Slot 0 is the CardView and slot 3 is the icon;
        // slots 1 and 2 go to the superclass text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        // Clears the layout tags that mapBindings used to locate these views.
        this.countryRegionType.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.clickableIcon = (AppCompatImageView) bindings[3];
        this.clickableIcon.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        // The callback field is final, so it is assigned here. It exists before invalidateAll
        // schedules the first pass, and that pass attaches it.
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a setter called during the view
        // updates sets a fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryName = this.countryName;
        java.lang.String countryCode = this.countryCode;
        // 0x9 covers the name bit or the full-rebind bit. For example, after only setCountryName
        // the flags are 0x1, 0x1 & 0x9 is nonzero, so the name is pushed, while 0x1 & 0xc is zero,
        // so the code is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            f0_2.A(this.countryRegionType, countryName);
        }
        // The listener is attached only on a full rebind. It reads country and code when clicked,
        // so changing either needs no re-attach. No view depends on the country bit 0x2 alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickableIcon.setOnClickListener(callback);
        }
        // 0xc covers the code bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            f0_2.A(this.numberText, countryCode);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending setter bits are folded into the full rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (count 0), so nothing is reported as changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 14, 3 and 8 route to the three setters. Any other id returns false and
        // changes nothing.
        if (14 == variableId) {
            setCountryName((java.lang.String) variable);
        } else if (3 == variableId) {
            setCountry((CountryData.Country) variable);
        } else if (8 == variableId) {
            setCountryCode((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountryName(@Nullable java.lang.String RegionOrTypeString) {
        this.countryName = RegionOrTypeString;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i(14);
        super.requestRebind();
    }

    @Override
    public void setCountry(@Nullable CountryData.Country ClickListener) {
        this.country = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        i(3);
        super.requestRebind();
    }

    @Override
    public void setCountryCode(@Nullable java.lang.String Number) {
        this.countryCode = Number;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        i(8);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Each field is read once into a local. A null country makes the click do nothing, and a
        // null code is passed on as it is.
        CountryData.Country callbackCountry = country;
        String callbackCountryCode = countryCode;

        if(callbackCountry != null){
            callbackCountry.onNumberClick(callbackCountryCode);
        }
    }

    @Nullable
    public final View.OnClickListener callback;
    public @NonNull final CardView cardView;
    public @NonNull final AppCompatImageView clickableIcon;
}
