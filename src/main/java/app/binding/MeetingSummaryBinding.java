/*
 * Implements JoinScreenBinding for a data-binding layout. A static table maps 61 view ids to slot
 * numbers. The two-argument constructor asks ViewDataBinding.mapBindings to fill a 62-slot array
 * from the view tree using that table. The three-argument constructor then casts each slot to its
 * view type and passes them, in a fixed order, to the superclass. executeBindings sets no view
 * properties and only clears mDirtyFlags, so the dirty-flag methods track pending state without
 * changing any view. The view model arrives through setVariable or setViewModel and is only
 * stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.skyfishjy.library.RippleBackground;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.SplashViewModel2;

public class MeetingSummaryBinding extends JoinScreenBinding {

    /**
     * With null here, mapBindings treats no child as an included layout with a binding of its own.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array. The slots run from 1 to 61, and slot 0
     * has no entry in this table.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The slot numbers decide which array index each view lands in, and the constructor reads
        // the array by the same numbers, so a changed number here needs the matching cast changed
        // too. For example, constraintLayout goes to slot 1 and is read back as bindings[1] cast
        // to ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(AppResources.ViewIds.constraintLayout, 1);
        viewsWithIds.put(AppResources.ViewIds.relativeLayout, 2);
        viewsWithIds.put(AppResources.ViewIds.imageView, 3);
        viewsWithIds.put(AppResources.ViewIds.appCompatImageView, 4);
        viewsWithIds.put(AppResources.ViewIds.imageView2, 5);
        viewsWithIds.put(AppResources.ViewIds.cardView, 6);
        viewsWithIds.put(AppResources.ViewIds.rippleBackground, 7);
        viewsWithIds.put(AppResources.ViewIds.textView, 8);
        viewsWithIds.put(AppResources.ViewIds.textView2, 9);
        viewsWithIds.put(AppResources.ViewIds.button, 10);
        viewsWithIds.put(AppResources.ViewIds.textView3, 11);
        viewsWithIds.put(AppResources.ViewIds.view2, 12);
        viewsWithIds.put(AppResources.ViewIds.view3, 13);
        viewsWithIds.put(AppResources.ViewIds.button2, 14);
        viewsWithIds.put(AppResources.ViewIds.cardView2, 15);
        viewsWithIds.put(AppResources.ViewIds.rippleBackground2, 16);
        viewsWithIds.put(AppResources.ViewIds.textView4, 17);
        viewsWithIds.put(AppResources.ViewIds.textView5, 18);
        viewsWithIds.put(AppResources.ViewIds.imageView3, 19);
        viewsWithIds.put(AppResources.ViewIds.textView6, 20);
        viewsWithIds.put(AppResources.ViewIds.imageView4, 21);
        viewsWithIds.put(AppResources.ViewIds.imageView5, 22);
        viewsWithIds.put(AppResources.ViewIds.textView7, 23);
        viewsWithIds.put(AppResources.ViewIds.group, 24);
        viewsWithIds.put(AppResources.ViewIds.guideline, 25);
        viewsWithIds.put(AppResources.ViewIds.barrier, 26);
        viewsWithIds.put(AppResources.ViewIds.button3, 27);
        viewsWithIds.put(AppResources.ViewIds.textView8, 28);
        viewsWithIds.put(AppResources.ViewIds.view4, 29);
        viewsWithIds.put(AppResources.ViewIds.view5, 30);
        viewsWithIds.put(AppResources.ViewIds.button4, 31);
        viewsWithIds.put(AppResources.ViewIds.linearLayout, 32);
        viewsWithIds.put(AppResources.ViewIds.imageView6, 33);
        viewsWithIds.put(AppResources.ViewIds.customTextView, 34);
        viewsWithIds.put(AppResources.ViewIds.button5, 35);
        viewsWithIds.put(AppResources.ViewIds.coordinatorLayout, 36);
        viewsWithIds.put(AppResources.ViewIds.linearLayout2, 37);
        viewsWithIds.put(AppResources.ViewIds.button6, 38);
        viewsWithIds.put(AppResources.ViewIds.button7, 39);
        viewsWithIds.put(AppResources.ViewIds.button8, 40);
        viewsWithIds.put(AppResources.ViewIds.linearLayout3, 41);
        viewsWithIds.put(AppResources.ViewIds.button9, 42);
        viewsWithIds.put(AppResources.ViewIds.button10, 43);
        viewsWithIds.put(AppResources.ViewIds.cardView3, 44);
        viewsWithIds.put(AppResources.ViewIds.frameLayout, 45);
        viewsWithIds.put(AppResources.ViewIds.guideline2, 46);
        viewsWithIds.put(AppResources.ViewIds.guideline3, 47);
        viewsWithIds.put(AppResources.ViewIds.guideline4, 48);
        viewsWithIds.put(AppResources.ViewIds.guideline5, 49);
        viewsWithIds.put(AppResources.ViewIds.guideline6, 50);
        viewsWithIds.put(AppResources.ViewIds.guideline7, 51);
        viewsWithIds.put(AppResources.ViewIds.guideline8, 52);
        viewsWithIds.put(AppResources.ViewIds.guideline9, 53);
        viewsWithIds.put(AppResources.ViewIds.guideline10, 54);
        viewsWithIds.put(AppResources.ViewIds.guideline11, 55);
        viewsWithIds.put(AppResources.ViewIds.guideline12, 56);
        viewsWithIds.put(AppResources.ViewIds.guideline13, 57);
        viewsWithIds.put(AppResources.ViewIds.relativeLayout2, 58);
        viewsWithIds.put(AppResources.ViewIds.lottieAnimationView, 59);
        viewsWithIds.put(AppResources.ViewIds.appCompatImageView2, 60);
        viewsWithIds.put(AppResources.ViewIds.frameLayout2, 61);
    }

    /**
     * -1L has every bit set, so a new binding reports pending bindings until executeBindings first
     * runs. The field is read and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        // Clears every dirty bit and writes nothing to any view, so a rebind leaves the views as
        // they are.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true; requestRebind then asks
            // ViewDataBinding to schedule a rebind, and that rebind clears the flag again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted and cast to SplashViewModel2, so a value of another type
        // throws ClassCastException, while null is stored as is. Every other id leaves state
        // unchanged and returns false.
        if (19 == variableId) {
            setViewModel((SplashViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel2 ViewModel) {
        // Stores the value in the viewModel field inherited from JoinScreenBinding without
        // touching mDirtyFlags or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass receives a local field count of
        // 0, so no change notification can mark anything dirty.
        return false;
    }

    /**
     * 62 is the slot count, made up of slot 0 plus the 61 ids in viewsWithIds. mapBindings walks
     * root and returns the array that the next constructor unpacks.
     */
    public MeetingSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62,
                includedLayouts, viewsWithIds));
    }
    public MeetingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow JoinScreenBinding's constructor, not slot order; for example, the
        // first two are slots 37 and 41, both LinearLayouts. Each cast throws ClassCastException
        // if the view found for that id has another type, and a slot left empty reaches the
        // superclass as null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[41]
            , (CustomButton) bindings[40]
            , (CustomButton) bindings[35]
            , (CustomButton) bindings[14]
            , (CustomButton) bindings[43]
            , (CustomButton) bindings[31]
            , (CustomButton) bindings[39]
            , (CustomButton) bindings[42]
            , (CustomButton) bindings[10]
            , (CustomButton) bindings[27]
            , (CustomButton) bindings[38]
            , (CardView) bindings[44]
            , (Guideline) bindings[46]
            , (Guideline) bindings[47]
            , (Guideline) bindings[48]
            , (Guideline) bindings[49]
            , (Guideline) bindings[50]
            , (Guideline) bindings[51]
            , (Guideline) bindings[52]
            , (Guideline) bindings[53]
            , (Guideline) bindings[54]
            , (Guideline) bindings[55]
            , (Guideline) bindings[57]
            , (Guideline) bindings[56]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[32]
            , (FrameLayout) bindings[61]
            , (CustomTextView) bindings[34]
            , (ImageView) bindings[3]
            , (ImageView) bindings[33]
            , (RippleBackground) bindings[7]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CardView) bindings[6]
            , (View) bindings[29]
            , (View) bindings[30]
            , (Barrier) bindings[26]
            , (CardView) bindings[15]
            , (ImageView) bindings[21]
            , (Guideline) bindings[25]
            , (RippleBackground) bindings[16]
            , (TextView) bindings[28]
            , (Group) bindings[24]
            , (ImageView) bindings[22]
            , (TextView) bindings[23]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[45]
            , (CoordinatorLayout) bindings[36]
            , (AppCompatImageView) bindings[60]
            , (LottieAnimationView) bindings[59]
            , (ConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[58]
            );
        
        // Clears the tag of rootView, then setRootTag stores this binding on root, and
        // invalidateAll marks the binding dirty and requests its first rebind.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
