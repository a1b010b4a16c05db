package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.R;
import com.zoho.meeting.view.customviews.CustomButton;
import com.zoho.meeting.view.customviews.CustomTextInputEditText;

import join.JoinViewModel;

/**
 * Binding of the launch screens' layouts (join_splash, activity_webinar_launch): finds the views by
 * their ids under the root and keeps the view model the layout is bound to. The join and settings buttons hand
 * their taps to the screen the layout is set on, when it takes them (its onClick, as the webinar launcher's).
 */
public class JoinSplashBindingImpl extends JoinSplashBinding {

    public JoinSplashBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (CustomButton) root.findViewById(R.id.btnJoinWithLink),
                (LinearLayoutCompat) root.findViewById(R.id.innerContainer),
                (AppCompatImageView) root.findViewById(R.id.ivSetting),
                (CustomTextInputEditText) root.findViewById(R.id.joinLink),
                (LinearLayout) root.findViewById(R.id.joinMeetingContainer),
                (LinearLayoutCompat) root.findViewById(R.id.mainLayout),
                (Guideline) root.findViewById(R.id.onboardingGuideline),
                (TextInputLayout) root.findViewById(R.id.pasteLinkLayout),
                (AppCompatImageView) root.findViewById(R.id.splashIcon),
                (LottieAnimationView) root.findViewById(R.id.splashLottie),
                (TabLayout) root.findViewById(R.id.splashTablayout),
                (ViewPager) root.findViewById(R.id.splashViewpager),
                (RelativeLayout) root.findViewById(R.id.splashscreen));
        if (root.getContext() instanceof View.OnClickListener) {
            View.OnClickListener screen = (View.OnClickListener) root.getContext();
            btnJoinWithLink.setOnClickListener(screen);
            ivSetting.setOnClickListener(screen);
        }
    }

    @Override
    public void setViewModel(@Nullable JoinViewModel viewModel) {
        mViewModel = viewModel;
        executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layouts bind no expression to the view model: there is nothing to write into the views.
    }
}
