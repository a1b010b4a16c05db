/*
 * Single-choice dialog for the attempts setting, with four entries: a label string at index 0,
 * then counts 1, 5 and 10. newInstance stores the preselected index in the arguments under
 * checkMessageData, and onCreateDialog reads it back, so the fragment must be built through
 * newInstance. A tap reports the chosen index to the hosting context, which must implement
 * AttemptListener, and then cancels the dialog.
 */
package com.zoho.applock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.annotation.NonNull;


public class AttemptsDialogFragment extends DialogFragment {
  public CharSequence[] options;

  public AttemptsDialogFragment(){
    options = new CharSequence[4];
  }
  public static AttemptsDialogFragment newInstance(
   int checkval
  ) {
    AttemptsDialogFragment frag = new AttemptsDialogFragment();

    Bundle args = new Bundle();
    args.putInt("checkMessageData",checkval);
    frag.setArguments(args);
    return frag;
  }
  @NonNull
  @Override public Dialog onCreateDialog( Bundle savedInstanceState) {

    // The strings are filled here and not in the constructor because resources are only reachable
    // once the fragment is attached.
    options[0] = getResources().getString(R.string.attempts_option_label);
    options[1] = getResources().getString(R.string.attempts_option_single, "1");
    options[2] = getResources().getString(R.string.attempts_option_plural, "5");
    options[3] = getResources().getString(R.string.attempts_option_plural, "10");
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),getTheme());
    alertDialogBuilder.setTitle(getResources().getString(R.string.attempts_dialog_title));
    int item = getArguments().getInt("checkMessageData");
    alertDialogBuilder.setSingleChoiceItems(options, item, new
        DialogInterface.OnClickListener() {
          // The value passed on is the list position, not an attempt count: picking the 10 entry
          // reports 3.
          @Override public void onClick(DialogInterface dialog, int which) {
            ((AttemptListener) getContext()).onAttemptSelected(which);
            dialog.cancel();
          }
        });
    alertDialogBuilder.create();
    return alertDialogBuilder.create();
  }

  public interface AttemptListener{
    void onAttemptSelected(int attempts);
  }
}
