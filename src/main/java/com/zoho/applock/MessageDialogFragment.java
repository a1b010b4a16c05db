/*
 * Modal message dialog with a single OK button. Its title, message and invokedFrom come from the
 * arguments built in newInstance. Pressing OK calls the listener with OPTION_ONE only when
 * invokedFrom equals OPTION_ONE (1), and it dismisses in every case. Back presses and outside
 * touches cannot close it. Like ConfirmDialogFragment, it retains its instance so the listener
 * field survives configuration changes.
 */
package com.zoho.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import bundle.BundleFactory;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;


public class MessageDialogFragment extends DialogFragment {

  public interface ActionListener{
    void onConfirm(int invokedFrom);
  }
  public ActionListener listener;
  public MessageDialogFragment() {
  }

  public static MessageDialogFragment newInstance(String title, String message,int invokedFrom) {
    MessageDialogFragment frag = new MessageDialogFragment();
    // The keys "title" and "message" must match the ones read back in onCreateView.
    Bundle args = BundleFactory.create("title",title,"message",message);
    args.putInt("invokedFrom",invokedFrom);
    frag.setArguments(args);

    return frag;
  }

  public void setListener(ActionListener listener){
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining keeps the listener, which is held only in a field, across activity recreation.
    setRetainInstance(true);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater,@Nullable  ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    View view = inflater.inflate(R.layout.message_dialog, container, false);
    TextView txtV = (TextView) view.findViewById(R.id.dialog_title);
    txtV.setText(getArguments().getString("title"));
    txtV.setTextColor(StyleConfig.getInstance().getBackgroundColor());
    TextView txt_msg = (TextView) view.findViewById(R.id.dialog_message);
    txt_msg.setText(getArguments().getString("message"));
    txt_msg.setTextColor(StyleConfig.instance.getBackgroundColor());
    Button done = (Button) view.findViewById(R.id.dialog_ok_button);
    done.setText(getResources().getString(R.string.dialog_ok));
    done.setTextColor(StyleConfig.instance.getAccentColorRes());
    done.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Example: invokedFrom 1 reports to the listener; 0 or any other value only closes the
        // dialog, so a listener is needed only in the first case.
        if(getArguments().getInt("invokedFrom") == LockPrefs.PrefKeys.OPTION_ONE){
          listener.onConfirm(LockPrefs.PrefKeys.OPTION_ONE);
        }
        dismiss();
      }
    });

    return view;
  }
}
