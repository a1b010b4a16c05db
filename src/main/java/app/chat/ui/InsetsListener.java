package app.chat.ui;

import android.view.View;

import x8.d1_2;
import x8.o3_2;

/**
 * Passes the window insets on to the chat fragment for its margins.
 */
public final class InsetsListener implements d1_2 {
        public final ChatFragment fragment;

        public InsetsListener(ChatFragment chatFragment) {
            this.fragment = chatFragment;
        }

        @Override
        public final o3_2 c(View v, o3_2 insets) {
            this.fragment.applyWindowInsetsMargins(v, insets);
            // The insets are handed back unchanged, so they are not consumed here.
            return insets;
        }
    }
