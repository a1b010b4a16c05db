package autojoin

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One page of the launch screen's onboarding pager: its caption and picture. */
data class SplashPage(@StringRes val title: Int, @DrawableRes val image: Int)
