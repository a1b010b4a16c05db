/*
 * Wires three buttons of an inflated layout to click handlers on a WelcomeViewModel, using the
 * data binding library's dirty-flag scheme. The constructor maps the layout into a 12-slot array,
 * passes the views to MainActivityBinding and marks everything dirty. setViewModel, reached
 * directly or through setVariable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock and gives each button
 * one of three reusable listener objects that forward clicks to the current view model. Bit 0x1
 * means the view model changed and 0x2 means a full invalidation; either one triggers the same
 * work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

import app.meeting.ui.WelcomeViewModel;

public class ActionsBinding extends MainActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.imageView, 4);
        sViewsWithIds.put(AppResources.ViewIds.toolbar, 5);
        sViewsWithIds.put(AppResources.ViewIds.guidelineMiddle, 6);
        sViewsWithIds.put(AppResources.ViewIds.guidelineBottom, 7);
        sViewsWithIds.put(AppResources.ViewIds.cardView, 8);
        sViewsWithIds.put(AppResources.ViewIds.textView, 9);
        sViewsWithIds.put(AppResources.ViewIds.guidelineTop, 10);
        sViewsWithIds.put(AppResources.ViewIds.signInButton, 11);
    }
    /**
     * The listener objects are created the first time a view model is bound. They are kept across
     * passes and re-pointed at the current view model on each pass.
     */
    public OnThirdActionClickListener thirdClickListener;
    public OnFirstActionClickListener firstClickListener;
    public OnSecondActionClickListener secondClickListener;
    // -1 until the first binding pass has run
    public long mDirtyFlags = -1L;


    
    public ActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one more than the highest index used (11, the sign-in button).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.gms.common.SignInButton) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then links this
        // binding to the root view.
        this.btnJoin.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSignUp.setTag(null);
        this.mainActivityRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so a pending 0x1 bit is replaced by 0x2. Both bits fall under
        // the 0x3 mask in executeBindings, so the pass does the same work either way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 19 is the only variable id this binding accepts. Any other id changes nothing and
        // returns false.
        if (19 == variableId) {
            setViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: after a pass has reset the flags to 0, this leaves them at 0x1. That value
            // passes the 0x3 test in executeBindings, and hasPendingBindings reports true until
            // then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field is ever
        // registered and there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock. A change flagged while the pass runs
        // therefore stays set for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these locals stay null, and the buttons get null click listeners,
        // which drops any earlier handlers.
        OnThirdActionClickListener viewModelOnSignUpClicked = null;
        OnFirstActionClickListener viewModelOnOpenMainActivityClicked = null;
        OnSecondActionClickListener viewModelOnLogInClicked = null;
        WelcomeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    if (thirdClickListener == null) {
                        thirdClickListener = new OnThirdActionClickListener(0);
                    }
                    viewModelOnSignUpClicked = thirdClickListener.setValue(viewModel);
                    if (firstClickListener == null) {
                        firstClickListener = new OnFirstActionClickListener(0);
                    }
                    viewModelOnOpenMainActivityClicked = firstClickListener.setValue(viewModel);
                    if (secondClickListener == null) {
                        secondClickListener = new OnSecondActionClickListener(0);
                    }
                    viewModelOnLogInClicked = secondClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnJoin.setOnClickListener(viewModelOnOpenMainActivityClicked);
            this.btnLogin.setOnClickListener(viewModelOnLogInClicked);
            this.btnSignUp.setOnClickListener(viewModelOnSignUpClicked);
        }

    }

    public static class OnThirdActionClickListener implements android.view.View.OnClickListener{
        public WelcomeViewModel viewModel;

        public OnThirdActionClickListener() {}

        /**
         * Returning null for a null view model makes executeBindings install no listener in that
         * case. For a non-null one the same instance is returned on every pass.
         */
        public OnThirdActionClickListener setValue(WelcomeViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onSignUpClicked(arg0);
        }

        /**
         * The int argument is ignored; executeBindings calls this form with 0.
         */
        public OnThirdActionClickListener(int ignored) {}
    }
    public static class OnFirstActionClickListener implements android.view.View.OnClickListener{
        public WelcomeViewModel viewModel;

        public OnFirstActionClickListener() {}

        public OnFirstActionClickListener setValue(WelcomeViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onOpenMainActivityClicked(arg0);
        }

        public OnFirstActionClickListener(int ignored) {}
    }
    public static class OnSecondActionClickListener implements android.view.View.OnClickListener{
        public WelcomeViewModel viewModel;

        public OnSecondActionClickListener() {}

        public OnSecondActionClickListener setValue(WelcomeViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onLogInClicked(arg0);
        }

        public OnSecondActionClickListener(int ignored) {}
    }
}
