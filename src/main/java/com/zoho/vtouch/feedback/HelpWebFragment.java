/*
 * Shows the provider's log file in a WebView. onCreateView inflates the layout and sets a client
 * that hides the progress bar when a page finishes. It then calls the provider's onCancel, turns
 * the log file into a content URI through FileProvider with a fixed authority, and loads that URI.
 */
package com.zoho.vtouch.feedback;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

public class HelpWebFragment extends Fragment {
	public WebView webView;
	public ContentLoadingProgressBar progressBar;


	public HelpWebFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.feedback_help, container, false);
		webView = (WebView) view.findViewById(R.id.web_view);
		progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
		// The progress bar stays visible only until the first page finishes loading.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view,String url) {
			//Update UI
				progressBar.hide();
			}
		});

		// Throws if the provider is null before any work is done; this call sits outside the try.
		FeedbackSettings.provider.getClass();
		// Any failure leaves the WebView blank; the error is logged and the progress bar hidden.
		try {
			Context context = requireContext();

			FeedbackSettings.provider.getClass();
			FeedbackSettings.provider.onCancel();
			// getUriForFile throws if the authority is not declared or the file lies outside the
			// provider's configured paths; the catch below handles that.
			Uri url = FileProvider.getUriForFile(context, "com.zoho.meeting.fileprovider", FeedbackSettings.provider.getLogFile());
			webView.loadUrl(url.toString());
			
		}catch (Exception e) {
			Log.e("HelpWebFragment", "Could not load logs page", e);
			progressBar.hide();
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
        // Same FLAG_SECURE clearing as the other feedback screens, but failures here are ignored
        // without printing.
        try {FeedbackSettings.provider.getClass(); getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);} catch (Exception e) {e.getMessage();}
	}

}
