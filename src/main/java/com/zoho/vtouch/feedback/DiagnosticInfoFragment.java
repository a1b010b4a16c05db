/*
 * Shows device diagnostics as grouped key/value rows. onCreateView inflates the root layout and
 * asks the feedback provider for a JSON object whose top-level keys name groups and whose values
 * are JSON objects of entries. populateDiagnostics turns each group into a titled view inside the
 * diagnostics container, with one row per entry. rootView must be set before populateDiagnostics
 * runs, because every container lookup goes through it.
 */
package com.zoho.vtouch.feedback;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import org.json.JSONObject;

public class DiagnosticInfoFragment extends Fragment{
	/**
	 * Set in onCreateView; before that it is null, and populateDiagnostics would throw and only
	 * print the error.
	 */
	public View rootView;
	
	public DiagnosticInfoFragment() {
	}
	
		
	public final void populateDiagnostics(JSONObject data) {
		try {
			Iterator<String> diagKeys = data.keys();
			while (diagKeys.hasNext()) {
				String key = diagKeys.next();
				// getJSONObject throws if a group value is not an object; the catch below then
				// ends the whole loop, so later groups are not shown while earlier ones stay on
				// screen.
				JSONObject subs = data.getJSONObject(key);
							
				// Inflated with attachToRoot false so the group can be added below with explicit
				// match-parent and wrap-content params.
				RelativeLayout diagGroupView = (RelativeLayout) getLayoutInflater().inflate(
						R.layout.feedback_diagnostic_group
                        , (ViewGroup) rootView.findViewById(R.id.diagnostics_container), false);
								
				((TextView) diagGroupView.getChildAt(0)).setText(key);
				((TextView) diagGroupView.getChildAt(0)).setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                FeedbackSettings.provider.getClass();
				// The group layout is read by child position: child 0 is the title text and child
				// 2 is the linear layout that receives the rows.
				LinearLayout groupLinearLayout = (LinearLayout) diagGroupView.getChildAt(2);
				RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				((ViewGroup) rootView.findViewById(R.id.diagnostics_container)).addView(diagGroupView, relativeLayoutParams);
				Iterator<String> subKeys = subs.keys();
				while (subKeys.hasNext()) {
					String subKey = subKeys.next();
					String subValue = subs.getString(subKey);
					LinearLayout diagItemView = (LinearLayout) getLayoutInflater().inflate(
							R.layout.feedback_diagnostic_row
                            , groupLinearLayout, false);
					LinearLayout.LayoutParams linearLayoutParams;
					linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					((TextView) diagItemView.findViewById(R.id.diagnostic_key)).setText(subKey);
					((TextView) diagItemView.findViewById(R.id.diagnostic_value)).setText(subValue);
                    FeedbackSettings.provider.getClass();
					groupLinearLayout.addView(diagItemView, linearLayoutParams);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.feedback_diagnostic, container, false);
		// A null result throws inside populateDiagnostics and is logged there, leaving the screen
		// empty.
		JSONObject metaData = FeedbackSettings.provider.getDeviceInfo();
		populateDiagnostics(metaData);
		
		return rootView;
	}
	
	
	@Override 
	public void onResume() {
		super.onResume();
		// Clears FLAG_SECURE on the host window on every resume; if the provider is null or no
		// activity is attached, the exception is printed and the flag is left as it was.
		try {FeedbackSettings.provider.getClass(); getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);} catch (Exception e) {e.printStackTrace();}
	}

}
