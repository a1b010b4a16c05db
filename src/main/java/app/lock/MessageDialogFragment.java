/*
 * Shows a dialog with a title, a message and one close button; it cannot be dismissed by back
 * press or outside touch. newInstance stores the title, message and an invokedFrom value in the
 * arguments bundle. onCreateView reads that bundle, so instances must be created through
 * newInstance. The instance is retained across configuration changes. A listener can be set for
 * option selection.
 */
package app.lock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zoho.chat.R;

import bundle.BundleFactory;

import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {

    public static MessageDialogFragment newInstance(String title, String message,int invokedFrom) {
        MessageDialogFragment frag = new MessageDialogFragment();
        // BundleFactory.create takes alternating keys and values. invokedFrom is added separately
        // as an int.
        Bundle args = BundleFactory.create("title", title, "message", message);
        args.putInt("invokedFrom",invokedFrom);
        frag.setArguments(args);
        return frag;
    }

    public interface OnOptionListener {
        void onOptionSelected(int Option);
    }
    public OnOptionListener listener;
    public void setListener(OnOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so its listener field, when the host activity is
        // recreated on a configuration change.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Removes the dialog's own title bar; the layout supplies its own title view instead.
       getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling and outside touches both disabled, the close button is the only way to
        // dismiss the dialog.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
        View rootView=inflater.inflate(R.layout.dialog_message, container, false);
        TextView title = rootView.findViewById(R.id.dialog_title);
        title.setText(getArguments().getString("title"));
        TextView message = rootView.findViewById(R.id.dialog_message_text);
        message.setText(getArguments().getString("message"));

        Button close=rootView.findViewById(R.id.dialog_button);
        close.setText( getResources().getString(R.string.dialog_close) );
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads invokedFrom from the arguments before dismissing the dialog.
                int invoked = getArguments().getInt("invokedFrom");
                dismiss();
            }
        });
        return rootView;
    }

}
