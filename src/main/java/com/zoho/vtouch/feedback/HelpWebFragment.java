package com.zoho.vtouch.feedback;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

/**
 * Shows the logs page in a WebView, with a progress bar hidden once loading ends.
 */
public class HelpWebFragment extends Fragment {
	public WebView webView;
	public ContentLoadingProgressBar progressBar;


	public HelpWebFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(Resources2.LayoutIds.helpLayout, container, false);
		webView = (WebView) view.findViewById(Resources2.ViewIds.webView);
		progressBar = (ContentLoadingProgressBar) view.findViewById(Resources2.ViewIds.progressBar);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view,String url) {
			//Update UI
				progressBar.e();
			}
		});

		// Throws if config is null before any work is done; this call sits outside the try.
		FeedbackSettings.config.getClass();
		// Any failure leaves the WebView blank, because the catch is empty.
		try {
			Context context = requireContext();

			FeedbackSettings.config.getClass();
			FeedbackSettings.config.initialize();
			Uri url = FileProvider.h(context, "com.zoho.meeting.fileprovider", null);
			webView.loadUrl(url.toString());
			
		}catch (Exception e) {
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
        try {FeedbackSettings.config.getClass(); getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);} catch (Exception e) {e.getMessage();}
	}

}
