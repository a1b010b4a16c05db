package app.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.chat.AppResources;
import com.zoho.chat.SwipeBackCliqLayout;

/**
 * The chat screens' base: once created, the screen's content sits in a SwipeBackCliqLayout, so
 * dragging the screen from its left edge closes it. The window keeps no background of its own,
 * so what lies beneath shows while the screen is dragged.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackCliqLayout swipeLayout;

    public SwipeBackActivity() {
        super();
    }

    public SwipeBackActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundDrawable(null);
        swipeLayout = (SwipeBackCliqLayout) LayoutInflater.from(this).inflate(AppResources.AppLayouts.swipe_back_layout, null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeLayout.attachToActivity(this);
    }

    public SwipeBackCliqLayout getSwipeLayout() {
        return swipeLayout;
    }
}
