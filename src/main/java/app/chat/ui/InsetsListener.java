/*
 * Forwards every window-insets pass to the fragment's applyWindowInsetsMargins, then returns the
 * same insets object unchanged rather than a consumed copy.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
        public final ChatFragment fragment;

        public InsetsListener(ChatFragment chatFragment) {
            this.fragment = chatFragment;
        }

        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
            this.fragment.applyWindowInsetsMargins(v, insets);
            return insets;
        }
    }
