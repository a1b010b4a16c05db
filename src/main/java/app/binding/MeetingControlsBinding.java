/*
 * Binds the meeting-controls overlay layout and routes taps on its controls to the inherited
 * mHandler, a WebinarJoinViewModel. The constructor maps the layout into a 47-slot array and
 * passes most views to the parent class. It then creates eight ClickHandler listeners numbered 1
 * to 8 and calls invalidateAll. While bit 0x2 of dirtyFlags is set, executeBindings attaches those
 * listeners. handleClick then takes a listener's number and forwards to one handler method.
 * Because mHandler is read at tap time, a new handler takes effect on the next tap without the
 * listeners being attached again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.skyfishjy.library.RippleBackground;
import com.zoho.meeting.util.PresentationFrameLayout;
import com.zoho.meeting.view.customviews.CustomTextView;

/**
 * Implementing ClickHandlerListener lets each ClickHandler built with this binding report taps
 * back through handleClick.
 */
public class MeetingControlsBinding extends MeetingOverlayBinding  implements callback.ClickHandler.ClickHandlerListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the bindings array that the three-argument
     * constructor reads. Slots 9 to 46 come from this table. Slots 0 to 8 are not listed here; the
     * constructor reads slots 0 and 1 as ConstraintLayouts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.ub, 9);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.tb, 10);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.e0, 11);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.zc, 12);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.S4, 13);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.tc, 14);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.P, 15);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.k4, 16);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Qd, 17);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.L1, 18);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Rd, 19);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.M1, 20);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.j0, 21);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.c0, 22);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.d0, 23);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.P1, 24);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.K3, 25);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.M7, 26);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.P7, 27);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.K7, 28);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.b1, 29);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.a1, 30);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.r5, 31);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.C6, 32);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Bb, 33);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Cb, 34);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.O3, 35);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Q1, 36);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.m6, 37);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.a8, 38);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Y7, 39);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.X7, 40);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.Z7, 41);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.y6, 42);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.A3, 43);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.m1, 44);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.l4, 45);
        sViewsWithIds.put(com.zoho.meeting.AppResources.ViewIds.w2, 46);
    }
    /**
     * Bit 0x1 marks a handler change and bit 0x2 asks for the listeners to be attached. Starting
     * at -1 sets every bit, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The view each listener ends up on is fixed in executeBindings and does not follow the field
     * name. For example, headerClickListener is number 5, goes on ivMicToggle and calls
     * onMicToggleClicked.
     */
    @Nullable
    public final android.view.View.OnClickListener headerClickListener;
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;
    @Nullable
    public final android.view.View.OnClickListener speakerClickListener;
    @Nullable
    public final android.view.View.OnClickListener micClickListener;
    @Nullable
    public final android.view.View.OnClickListener videoClickListener;
    @Nullable
    public final android.view.View.OnClickListener moreOptionClickListener;
    @Nullable
    public final android.view.View.OnClickListener handRaisedClickListener;
    @Nullable
    public final android.view.View.OnClickListener endMeetingClickListener;

    /**
     * 47 is the length of the bindings array: one more than 46, the highest slot in sViewsWithIds.
     */
    public MeetingControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed to the parent constructor by slot. The cast on each entry must match the
     * type of the view mapped to that slot, or a ClassCastException is thrown here.
     */
    public MeetingControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[15]
            , (AppCompatImageView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[21]
            , (AppCompatImageView) bindings[3]
            , (CustomTextView) bindings[30]
            , (LinearLayout) bindings[29]
            , (FrameLayout) bindings[44]
            , (ImageView) bindings[18]
            , (TextView) bindings[20]
            , (FrameLayout) bindings[24]
            , (RippleBackground) bindings[36]
            , (FrameLayout) bindings[46]
            , (CustomTextView) bindings[43]
            , (FrameLayout) bindings[25]
            , (View) bindings[35]
            , (View) bindings[16]
            , (FrameLayout) bindings[45]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[31]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[37]
            , (CustomTextView) bindings[42]
            , (BottomNavigationView) bindings[32]
            , (ProgressBar) bindings[28]
            , (ProgressBar) bindings[26]
            , (ProgressBar) bindings[27]
            , (RippleBackground) bindings[40]
            , (View) bindings[39]
            , (ImageView) bindings[41]
            , (RelativeLayout) bindings[38]
            , (LinearLayoutCompat) bindings[10]
            , (PresentationFrameLayout) bindings[9]
            , (LinearLayout) bindings[33]
            , (RelativeLayout) bindings[34]
            , (MaterialTextView) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[19]
            );
        // Clears the tags of the views that get listeners, so each of those views is left with a
        // null tag once mapping is done.
        this.btnSwitchCamera.setTag(null);
        this.ivExit.setTag(null);
        this.ivHandRaise.setTag(null);
        this.ivMicToggle.setTag(null);
        this.ivOverflowMenu.setTag(null);
        this.ivSpeakerToggle.setTag(null);
        this.ivVidToggle.setTag(null);
        this.mainLayout.setTag(null);
        // rootLayout, slot 1, is the only view stored in a field of this class rather than in the
        // parent, and it receives listener number 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so ViewDataBinding can later find the binding from the
        // view, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // The second argument is the number handleClick switches on. Each of 1 to 8 is used once,
        // and each matches exactly one case there.
        this.headerClickListener = new callback.ClickHandler(this, 5);
        this.rootClickListener = new callback.ClickHandler(this, 1);
        this.speakerClickListener = new callback.ClickHandler(this, 8);
        this.micClickListener = new callback.ClickHandler(this, 4);
        this.videoClickListener = new callback.ClickHandler(this, 7);
        this.moreOptionClickListener = new callback.ClickHandler(this, 3);
        this.handRaisedClickListener = new callback.ClickHandler(this, 6);
        this.endMeetingClickListener = new callback.ClickHandler(this, 2);
        // Sets bit 0x2 and schedules a rebind; that rebind is what first attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * The parent was given a local field count of 0, so no observable field is registered and no
     * change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running on another thread
        // during binding marks new work instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 0x2, set by invalidateAll, attaches listeners. Bit 0x1 from setHandler reaches
        // no branch, because handleClick reads the handler at tap time anyway.
        if ((dirtyFlags & 2) != 0) {

            // Routing by number: btnSwitchCamera 3 onCameraSwitchClicked, ivExit 2 onExitClicked,
            // ivHandRaise 7 onHandClicked, ivMicToggle 5 onMicToggleClicked, ivOverflowMenu 8
            // onOverflowMenuClicked, ivSpeakerToggle 6 onSpeakerToggleClicked, ivVidToggle 4
            // onCameraClicked, rootLayout 1 onBigContainerClicked.
            this.btnSwitchCamera.setOnClickListener(this.moreOptionClickListener);
            this.ivExit.setOnClickListener(this.endMeetingClickListener);
            this.ivHandRaise.setOnClickListener(this.videoClickListener);
            this.ivMicToggle.setOnClickListener(this.headerClickListener);
            this.ivOverflowMenu.setOnClickListener(this.speakerClickListener);
            this.ivSpeakerToggle.setOnClickListener(this.handRaisedClickListener);
            this.ivVidToggle.setOnClickListener(this.micClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number a ClickHandler was built with. Each case reads mHandler once into
        // a local and skips the call when it is null, so taps before setHandler, or after setting
        // null, do nothing. A number outside 1 to 8 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on rootLayout, which carries listener 1.
                    handler.onBigContainerClicked();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on ivExit, which carries listener 2.
                    handler.onExitClicked();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on btnSwitchCamera, which carries listener 3.
                    handler.onCameraSwitchClicked();
                }
                break;
            }
            case 4: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on ivVidToggle, which carries listener 4.
                    handler.onCameraClicked();
                }
                break;
            }
            case 5: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on ivMicToggle, which carries listener 5.
                    handler.onMicToggleClicked();
                }
                break;
            }
            case 6: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on ivSpeakerToggle, which carries listener 6.
                    handler.onSpeakerToggleClicked();
                }
                break;
            }
            case 7: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on ivHandRaise, which carries listener 7.
                    handler.onHandClicked();
                }
                break;
            }
            case 8: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                app.meeting.ui.WebinarJoinViewModel handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Reached by a tap on ivOverflowMenu, which carries listener 8.
                    handler.onOverflowMenuClicked();
                }
                break;
            }
        }
    }

    /**
     * The check is made under the same lock that executeBindings uses, so it never sees a
     * half-cleared state. It is true right after construction, because invalidateAll leaves bit
     * 0x2 set until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2 alone;
            // executeBindings acts only on 0x2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 19 and casts the value to WebinarJoinViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setHandler((app.meeting.ui.WebinarJoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable app.meeting.ui.WebinarJoinViewModel ViewModel) {
        // The handler is stored before the flag is set and observers are told. A tap arriving at
        // any point after this line already sees the new value, whether or not the rebind has run.
        this.mHandler = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id 19 that setVariable accepts, so observers of that id learn of the new
        // handler.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
