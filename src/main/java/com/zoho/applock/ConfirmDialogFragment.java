/*
 * Modal confirm dialog with OK and Cancel buttons, colored from the StyleConfig singleton. The
 * caller creates it with newInstance and must call setListener before showing it. OK reports
 * option 1 to that listener and then dismisses; Cancel only dismisses and reports nothing. Back
 * presses and outside touches cannot close the dialog, so one of the two buttons has to.
 */
package com.zoho.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;


public class ConfirmDialogFragment extends DialogFragment {


  public interface OptionListener {
    void onOptionSelected(int which);
  }

  public static ConfirmDialogFragment newInstance() {
    ConfirmDialogFragment f = new ConfirmDialogFragment();

    return f;
  }
  /**
   * Held only in this field and never in the arguments, so it exists only while this instance
   * does.
   */
  public OptionListener listener;

  public ConfirmDialogFragment() {

  }

  public void setListener(OptionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps the listener field across activity recreation, such as a
    // rotation.
    setRetainInstance(true);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater,@Nullable  ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The layout supplies its own title view. This window feature request must happen before the
    // dialog's content is set.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    StyleConfig style = StyleConfig.getInstance();
    View view = inflater.inflate(R.layout.confirm_dialog, container, false);
    TextView txtV = (TextView) view.findViewById(R.id.dialog_title);
    txtV.setText(getResources().getString(R.string.confirm_dialog_title));
    txtV.setTextColor(style.getBackgroundColor());
    TextView txt_msg = (TextView) view.findViewById(R.id.dialog_message);
    txt_msg.setText(getResources().getString(R.string.confirm_dialog_message));
    txt_msg.setTextColor(style.getBackgroundColor());
    Button done = (Button) view.findViewById(R.id.dialog_ok_button);
    done.setText(getResources().getString(R.string.dialog_ok));
    done.setTextColor(style.getAccentColorRes());
    Button cancel = (Button) view.findViewById(R.id.dialog_cancel_button);
    cancel.setText(getResources().getString(R.string.dialog_cancel));
    cancel.setTextColor(style.getAccentColorRes());

    done.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // 1 is the only value this dialog ever reports.
        listener.onOptionSelected(1);
        dismiss();
      }
    });

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
    return view;
  }

}
