/*
 * Collects a feedback message plus file attachments and submits them. Files from the picker, or a
 * log file, go into the shared attachments list, and each also gets a row in the attachment grid,
 * whose rows are matched back to list entries by display name. Sending checks the message and the
 * network, hides the keyboard, shows a blocking progress dialog and asks the provider for a token.
 * Only then does it start loader 4, which gets the message, the list and the token. Thumbnails
 * decode on a lazily built thread pool and are posted back through the main-thread handler. The
 * list and the loader flags are saved in instance state and read back when the view or activity is
 * recreated.
 */
package com.zoho.vtouch.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import androidx.exifinterface.media.ExifInterface;
import app.res3.FilePicker;
import app.res3.FilePickerComponent;
import app.res3.FilePickerSourceListener;
import app.res3.VoiceMsgConfig;
import app.files2.FileInfo;
import app.files2.FileSource;
import format.FormatUtils;
import org.jetbrains.annotations.NotNull;
import app.voicerecord.FilePickerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Feedback screen that collects a message and attachments, fetches a send token from the provider,
 * then submits everything through a loader.
 */
public class FeedbackFragment extends Fragment
		implements LoaderManager.LoaderCallbacks<Bundle>, FilePickerComponent {

	// UI
	public Set<FileInfo> selectedAttachments;
	public EditText messageInput;
	public RelativeLayout attachmentsContainer;
	public GridLayout attachmentGrid;
	public ConstraintLayout logsLayout, diagnosticsLayout;
	public TextView attachmentCountView, diagnosticsDetailsLink, logsDetailsLink;
	public TextView systemLogsLabel,diagnosticsLabel;

	public SwitchCompat logsSwitch, diagnosticsSwitch;
	public ProgressBar loadingProgress;
	public View rootView, removeButton, attachmentView;

	/**
	 * loaderRunning is true from onCreateLoader until onLoadFinished and is saved so a recreated
	 * fragment can reconnect to the send. wrapAttachments controls both the row layout and how
	 * removeAttachment climbs from the remove button to the row.
	 */
	public boolean loaderRunning = false, wrapAttachments = true;
	public Uri attachmentUri;
	/**
	 * serverToken must be set before the loader is created, because onCreateLoader passes its
	 * current value to FeedbackSendLoader.
	 */
	public String message, pendingFileName, serverToken = "";
	public long fileSize;
	public int attachmentCount;
	/**
	 * Source of truth for what gets sent; the grid rows mirror it, and it is what
	 * onSaveInstanceState stores.
	 */
	public ArrayList<FileInfo> attachments = new ArrayList<>();

	// State
	public boolean logFileLoaded = false;
	/**
	 * Background tasks post UI updates here, because views may only be touched on the main thread.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	public ProgressDialog progressDialog;
	public FeedbackHostListener hostListener;
	/**
	 * logFileAdded stops attachLogFile from adding the log twice; logFileIndex is the log's
	 * position in attachments, or -1 when none is recorded.
	 */
	public Boolean logFileAdded = false;
	public int logFileIndex = -1;
	public TextView attachmentSizeView;
	/**
	 * Created on first use by getExecutor; stays null until a thumbnail or other task is queued.
	 */
	public ThreadPoolExecutor executor;




	/**
	 * Builds a new set from the list on every call, so later picker changes do not alter a set
	 * handed out earlier.
	 */
	public final Set<FileInfo> getSelectedAttachmentSet() {
		selectedAttachments = new HashSet<>();
		selectedAttachments.addAll(attachments);
		return selectedAttachments;
	}


	@Override
	public void onLaunch(@NotNull FilePicker.Config config, @NotNull Fragment fragment, int i) {
		// getClass() is called only for its null check: it throws if no provider has been set.
		FeedbackSettings.provider.getClass();
		FilePickerComponent.super.onLaunch(config, fragment, i);
	}

	@Override
	public boolean handleAction(int i, @NotNull Object... objects) {
		return false;
	}

	@Override
	public void onFilePickerAction(int i) {
		FeedbackSettings.provider.getClass();
	}

	@Override
	public void onSelectionChanged(@NotNull List<FileInfo> list) {
		FeedbackSettings.provider.getClass();
		// Each picked file goes through addAttachment, which skips null or unnamed entries and
		// adds both the list entry and its grid row.
		for (FileInfo file: list) {
			addAttachment(file);
		}

	}

	@Override
	public void onResultCode(int i) {
		FeedbackSettings.provider.getClass();
	}

	@Override
	public void onLifecycleEvent(@NotNull Lifecycle.Event lifecycleEvent) {
		FeedbackSettings.provider.getClass();
	}

	@Override
	public VoiceMsgConfig getPreviewConfig() {
		return FeedbackSettings.provider.getAudioConfig();
	}

	@Override
	public void onCancel() {
		FeedbackSettings.provider.getClass();
	}

	@Override
	public void requestPermission(@NotNull String s, int i) {
		FeedbackSettings.provider.requestPermission(s,i);
	}

	@Override
	public boolean isMultiSelectEnabled() {
		// The provider is queried, but multi-select is reported as off whatever it returns.
		FeedbackSettings.provider.isAttachmentSupported();
		return false;
	}

	public enum ListHeightMode {
		Wrap_content, Max_height
	}

	// Interfaces
	public interface FeedbackHostListener {
		void onShowDiagnostics();
		void onSendStarted();
	}

	public interface SubmitCallback {
		void onSendFailed();

		void onTokenReceived(String token);
	}

	/**
	 * Builds the pool once and reuses it. With 8 cores, the core size is max(2, min(7, 4)) = 4 and
	 * the maximum is 2 * 8 + 1 = 17; with 1 core, the core size stays 2 and the maximum is 3.
	 */
	public final ThreadPoolExecutor getExecutor() {
		if (executor == null) {
			int MIN_POOL_SIZE = 2, MAX_POOL_SIZE = 4, KEEP_ALIVE_TIME = 30;
			int availableCores = Runtime.getRuntime().availableProcessors();
			MIN_POOL_SIZE = Math.max(MIN_POOL_SIZE, Math.min(availableCores - 1, MAX_POOL_SIZE));
			MAX_POOL_SIZE = (2 * availableCores) + 1;

			executor = new ThreadPoolExecutor(
					MIN_POOL_SIZE,
					MAX_POOL_SIZE,
					KEEP_ALIVE_TIME,
					TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(),
					new ThreadFactory() {

						// Numbers threads from 1 so that each worker gets a distinct name.
						AtomicInteger threadCounter = new AtomicInteger(1);

						@Override
						public Thread newThread(Runnable r) {
							String threadName = "TaskExecutorService #" + threadCounter.getAndIncrement();
							return new Thread(r, threadName);
						}
					}
			);

			// Lets even core threads exit after 30 idle seconds, so an unused pool holds no
			// threads.
			executor.allowCoreThreadTimeOut(true);
		}
		return executor;
	}

	public final void executeTask(Runnable taskRunnable) {
		getExecutor().execute(taskRunnable);
	}

	public final void updateAttachmentVisibility() {
		if (!attachments.isEmpty()) {
			attachmentGrid.setVisibility(View.VISIBLE);
			attachmentsContainer.setVisibility(View.VISIBLE);
			// With three attachments, this shows the localized label followed by "( 3 )".
			attachmentCountView.setText(String.format("%s ( %d )", StringResources.getString("common.attachments"), attachments.size()));
		} else {
			attachmentGrid.setVisibility(View.GONE);
			attachmentsContainer.setVisibility(View.GONE);
			attachmentCountView.setText("");
		}
	}


	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		if (childFragment instanceof FilePickerFragment) {
			FilePickerFragment filePickerFragment = (FilePickerFragment) childFragment;
			// Registers this fragment as the picker's callback target so that selections arrive in
			// onSelectionChanged.
			filePickerFragment.setFilePickerInterface(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			FeedbackSettings.provider.getClass();
			// Allows screenshots of this screen. Any failure here, such as a null activity, is
			// swallowed, and the typeface calls after it are then skipped.
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			FeedbackSettings.provider.getClass();
			FeedbackSettings.applyTypeface(messageInput);
			FeedbackSettings.applyTypeface(diagnosticsDetailsLink);
			FeedbackSettings.applyTypeface( logsDetailsLink);
			FeedbackSettings.applyTypeface(diagnosticsLabel);
			FeedbackSettings.applyTypeface( systemLogsLabel);
		}catch (Exception e){}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.feedback_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		// Both branches consume the event, since the method always returns true.
		if (i == R.id.action_send) {
			validateAndSend();
		} else if (i == R.id.action_attach) {
			// Blocks opening the picker once the count reaches the configured maximum.
			if (attachments.size() >= FeedbackSettings.provider.getFilePickerConfig().getMaxFileCount()) {
				FeedbackSettings.showToast(getContext(), StringResources.getString("feedback.max.file.attachment.error"));
				return true;
			}
			FilePicker.Builder builder = new FilePicker.Builder();
			FilePicker.Config config = FeedbackSettings.provider.getFilePickerConfig();
			// Passes the current attachments so the picker opens with them marked as selected.
			if (attachments != null) {
				config.setCurrentSelection(getSelectedAttachmentSet());
			}
			builder.setConfig(config);
			builder.build().showFromFragment(this);
		}
		return true;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Tints both action icons with the provider's icon color each time the menu is prepared.
		Drawable drawable2 = menu.findItem(R.id.action_attach).getIcon();
		int colorm = FeedbackSettings.provider.getTitleColor();
		drawable2.setColorFilter(colorm, PorterDuff.Mode.SRC_ATOP);
		menu.findItem(R.id.action_attach).setIcon(drawable2);
		drawable2 = menu.findItem(R.id.action_send).getIcon();
		drawable2.setColorFilter(FeedbackSettings.provider.getTitleColor(), PorterDuff.Mode.SRC_ATOP);
		menu.findItem(R.id.action_send).setIcon(drawable2);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host activity must implement FeedbackHostListener, or this cast throws.
		hostListener = (FeedbackHostListener) getActivity();
		rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

		attachmentGrid = rootView.findViewById(R.id.attachment_grid);
		attachmentsContainer = rootView.findViewById(R.id.attachments_container);

		attachmentCountView = rootView.findViewById(R.id.attachment_count);
		if (attachmentCountView != null) {
			FeedbackSettings.applyTypeface(attachmentCountView);
		}

		// Starts empty; it is refilled from attachments only when getSelectedAttachmentSet is
		// called.
		selectedAttachments = new HashSet<>();

		messageInput = rootView.findViewById(R.id.feedback_message);
		messageInput.setTextColor(FeedbackSettings.provider.getTextColor());
		messageInput.setTypeface(FeedbackSettings.provider.getTypeface());
		messageInput.setHintTextColor(FeedbackSettings.provider.getSecondaryColor());
		// Focus goes to the message field as soon as the view is built.
		messageInput.requestFocus();

		systemLogsLabel = rootView.findViewById(R.id.system_logs_label);
		systemLogsLabel.setTextColor(FeedbackSettings.provider.getTextColor());
		systemLogsLabel.setTypeface(FeedbackSettings.provider.getTypeface());

		diagnosticsLabel = rootView.findViewById(R.id.diagnostics_label);
		diagnosticsLabel.setTextColor(FeedbackSettings.provider.getTextColor());
		diagnosticsLabel.setTypeface(FeedbackSettings.provider.getTypeface());


		diagnosticsDetailsLink = rootView.findViewById(R.id.diagnostics_details);
		diagnosticsDetailsLink.setTypeface(FeedbackSettings.provider.getTypeface());
		logsDetailsLink = rootView.findViewById(R.id.logs_details);
		logsDetailsLink.setTypeface(FeedbackSettings.provider.getTypeface());
		logsLayout = rootView.findViewById(R.id.logs_layout);
		logsSwitch = rootView.findViewById(R.id.logs_switch);
		diagnosticsSwitch = rootView.findViewById(R.id.diagnostics_switch);
		diagnosticsLayout = rootView.findViewById(R.id.diagnostics_layout);

		diagnosticsLabel = rootView.findViewById(R.id.diagnostics_label);
		diagnosticsLabel.setText(StringResources.getString("feedback.include.diagnostic.information"));
		logsDetailsLink.setText(StringResources.getString("feedback.details.view"));
		diagnosticsDetailsLink.setText(StringResources.getString("feedback.details.view"));

		systemLogsLabel = rootView.findViewById(R.id.system_logs_label);
		systemLogsLabel.setText(StringResources.getString("feedback.include.system.logs"));
		loadingProgress = rootView.findViewById(R.id.logs_progress);

		if(messageInput != null) {
			messageInput.setHint(StringResources.getString("settings.feedback.hint"));
		}

		FeedbackSettings.provider.getClass();
		FeedbackSettings.provider.onPause();
		// The logs row is always hidden here, whatever the saved state holds.
		logsLayout.setVisibility(View.GONE);
		FeedbackSettings.provider.onShow();


		diagnosticsDetailsLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hostListener.onShowDiagnostics();
			}
		});

		logsDetailsLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FeedbackSettings.provider.onCancel();
			}
		});

		attachmentGrid.setColumnCount(1);

		// Rows are rebuilt either from the in-memory list when the fragment kept it or, when that
		// list is empty, from the saved bundle.
		if(savedInstanceState != null || attachments.size() != 0) {
			if(attachments.size() == 0) {
				attachments = savedInstanceState.getParcelableArrayList("attachmentList");
			}
			// Walks from the last entry down to index 0. With an empty or null list, the start is
			// -1 and the loop never runs.
			for(int i = (attachments != null ? attachments.size() : 0) - 1; i != -1 ; i--) {
				addAttachmentView(attachments != null ? attachments.get(i).getName() : null, attachments.get(i).getSize(), attachments.get(i).getMimeType(), attachments.get(i).getUri());
			}
		}

		if(savedInstanceState != null) {
			// Both flags are read only from the saved bundle, under the keys written in
			// onSaveInstanceState.
			logFileLoaded = savedInstanceState.getBoolean("isLogFileLoadingFinished", false);
			logFileAdded = savedInstanceState.getBoolean("isLogFileAdded", false);
		}

			FeedbackSettings.provider.onPause();


		// The progress spinner is swapped for the details link only once the log has finished
		// loading, either here on restore or in LogLoadedCallback.
		if(logFileLoaded) {
			loadingProgress.setVisibility(View.INVISIBLE);
			logsDetailsLink.setVisibility(View.VISIBLE);
		}
		// A non-empty list lets the message field wrap so the rows have room; otherwise the field
		// fills the space.
		if(attachments != null && attachments.size() != 0) {
			applyListHeight(ListHeightMode.Wrap_content);
		}
		else {
			applyListHeight(ListHeightMode.Max_height);
		}
		return rootView;
	}

	public void validateAndSend() {
		// Reads the text at send time, so message holds what the loader will receive.
		message = (messageInput = (EditText) rootView.findViewById(R.id.feedback_message)).getText().toString();
		// A message of only whitespace counts as empty and is never sent.
		if (!message.trim().equals("")) {
			if (FeedbackSettings.isNetworkAvailable(getActivity())) {
				sendFeedback();
			} else {
				FeedbackSettings.showSnackbar(getView(), StringResources.getString("common.no.network.connection"), -1);
			}
		} else {
			FeedbackSettings.showSnackbar(getView(), StringResources.getString("feedback.no.message"), -1);
		}
	}

	/**
	 * Stored in a field so that the token callback or onLoadFinished can dismiss it later; it
	 * cannot be cancelled, so the user must wait for the result.
	 */
	public Dialog createProgressDialog() {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(StringResources.getString("feedback.sending"));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	public final boolean preparePlatform() {
		FeedbackSettings.provider.onHide();
		return true;
	}

	/**
	 * Order matters: the keyboard is hidden and the dialog shown before the asynchronous token
	 * request, whose outcome dismisses that dialog.
	 */
	public void sendFeedback() {
		preparePlatform();
		FeedbackSettings.provider.onPause();
		FeedbackSettings.provider.onPause();
		if (getActivity() != null && getActivity().getCurrentFocus() != null) {
			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
		}
		createProgressDialog().show();
		requestSendToken();
	}

	public final void requestSendToken() {
		FeedbackSettings.provider.fetchAuthToken(new SubmitCallback() {
			@Override
			public void onTokenReceived(String token) {
				// Saved before the loader starts, because onCreateLoader reads serverToken.
				serverToken = token;

				Bundle bundle = new Bundle();
				bundle.putBoolean(
						"isUserPermitToSendDiagnosisDetails",
						diagnosticsSwitch.isChecked()
				);

				// Uses the same id 4 that onActivityCreated reconnects to. restartLoader replaces
				// any earlier send, and forceLoad starts it at once.
				getLoaderManager().restartLoader(4, bundle, FeedbackFragment.this).forceLoad();
			}

			@Override
			public void onSendFailed() {
				// On failure, the log entry is dropped from the list and the dialog closed, so a
				// later send starts without it.
				removeLogAttachment();
				progressDialog.dismiss();
				progressDialog = null;
			}
		});
	}

	@Override
	public Loader<Bundle> onCreateLoader(int id, Bundle args) {
		loaderRunning = true;
		// The loader gets the message, list and token held at this moment; later edits do not
		// reach a load already created.
		return new FeedbackSendLoader(getContext(), args, message, attachments, serverToken);
	}

	@Override
	public void onLoadFinished(Loader<Bundle> loader, Bundle data) {
		loaderRunning = false;
		// After recreation, progressDialog may be null, and the guard keeps that from stopping the
		// result handling.
		try {
			removeLogAttachment();
			progressDialog.dismiss();
			progressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(data != null) {
			// Success needs all three: a non-null message, statusCode "200" and isError false. It
			// then shows the message and closes the activity. Any other non-null result leaves the
			// screen open.
			if (data.getString("message") != null && data.getString("statusCode", "")
					.equals("200") && !data.getBoolean("isError", false)) {
				FeedbackSettings.showToast(getContext(), data.getString("message"));
				getActivity().finish();
			}
		}
		else {
			getActivity().finish();
		}
	}

	@Override
	public void onLoaderReset(Loader<Bundle> loader) {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null) {
			// Reads back the flag saved in onSaveInstanceState.
			loaderRunning = savedInstanceState.getBoolean("isLoaderRunning", false);
			if (loaderRunning) {
				// The loader is re-attached only when the saved state shows a send was running.
				getLoaderManager().initLoader(4,null,this);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK) {
			// Runs only for a RESULT_OK result; any other result code is ignored.
			TaskRunner.executeOnThreadPool(new AttachmentLoadTask(resultCode, data, getActivity()), new String[0]);
		}
	}

	@Override
	public void onFileSourcesUpdated(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable List<FileInfo> newSelection, @NotNull FilePickerSourceListener listener, @NotNull List<FileSource> selectedSource, @NotNull List<FileSource> nonSelectedSource) {

	}

	public void addAttachment(FileInfo netFileInfo) {

		// Entries with a null FileInfo or an empty name are ignored, so they get neither a list
		// entry nor a row.
		if(netFileInfo != null && !netFileInfo.getName().equals("")) {
			// Stores a fresh FileInfo with id 0 and the same name, URI, size and type, rather than
			// the picker's own object.
			attachments.add(new FileInfo(0L, netFileInfo.getName(), netFileInfo.getUri(), netFileInfo.getSize(), netFileInfo.getMimeType(), 0));
			addAttachmentView(netFileInfo.getName(), netFileInfo.getSize(), netFileInfo.getMimeType(), netFileInfo.getUri());
			applyListHeight(ListHeightMode.Wrap_content);
		}
	}

	public final void attachLogFile(File file) {
		Uri uri = Uri.fromFile(file);
		// The name "debug_logs.txt" replaces the file's own name, and resolveFileUri takes the
		// extension ".txt" from it.
		FileInfo logInfo = resolveAttachment(uri, uri.getScheme(), "debug_logs.txt");
		// The log is appended to the list only, with no grid row, and at most once while
		// logFileAdded is set.
		if (logInfo != null && !logInfo.getName().equals("") && !logFileAdded) {
			attachments.add(new FileInfo(0L, logInfo.getName(), logInfo.getUri(), logInfo.getSize(), logInfo.getMimeType(), 0));
			logFileAdded = Boolean.TRUE;
			// Records the log's position so removeLogAttachment can drop it after the send ends.
			logFileIndex = attachments.size() - 1;
		}
	}

	public final void removeLogAttachment() {
		// Removes by the recorded position and then clears it, so a second call does nothing.
		if (logFileIndex != -1) {
			attachments.remove(logFileIndex);
			logFileIndex = -1;
		}
	}

	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Images within the requested bounds keep a sample size of 1.
		if (height > reqHeight || width > reqWidth) {

			// The ratio comes from the shorter side. For example, 4000x3000 with a request of
			// 160x160 takes 3000 / 160 = 18.75, which rounds to 19.
			if(width > height){
				inSampleSize = Math.round((float)height / (float)reqHeight);
			}else{
				inSampleSize = Math.round((float)width / (float)reqWidth);
			}
		}
		return inSampleSize;
	}



	public final void loadThumbnail(final Uri imageUri, final ImageView thumbnail, final int width, final int height) {
		executeTask(new Runnable() {
			@Override
			public void run() {
				try {
					// This first stream is used only to read the EXIF rotation and is closed at
					// once. The bitmap is decoded from a second, fresh stream below.
					InputStream imageStream = getActivity().getContentResolver().openInputStream(imageUri);
					int rotation;
					try {
						ExifInterface exifReader = new ExifInterface(imageStream, 0);
						rotation = exifReader.getRotationDegrees();
					} finally {
						imageStream.close();
					}
					// Width and height are given in dp and converted to pixels before decoding.
					Bitmap bitmap = decodeSampledBitmap(
							getActivity().getContentResolver().openInputStream(imageUri),
							FeedbackSettings.dpToPx(getContext(), width),
							FeedbackSettings.dpToPx(getContext(), height),
							rotation
					);

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// The bitmap is in pixels but is compared with the dp values; when it
							// is larger, FIT_XY stretches it to fill the icon.
							if (bitmap != null && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
								thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
							}
							thumbnail.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Builds one grid row and refreshes the title. It does not touch attachments, so callers must
	 * keep the list and the rows in step.
	 */
	public void addAttachmentView(String name, Long size, String mimeType, Uri uri) {
		attachmentGrid.setVisibility(View.VISIBLE);
		attachmentCountView.setVisibility(View.VISIBLE);

		attachmentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_attachment, attachmentGrid, false);
		// The type is worked out from the file name, not from the mimeType argument.
		String fileType = FeedbackSettings.getMimeType(name);

		ImageView fileIconView = attachmentView.findViewById(R.id.attachment_icon);
		fileIconView.setImageResource(FeedbackSettings.getFileType(name));

		if(wrapAttachments) {
			GridLayout.LayoutParams params = (GridLayout.LayoutParams) attachmentView.getLayoutParams();
			params.width = GridLayout.LayoutParams.WRAP_CONTENT;
			params.height = GridLayout.LayoutParams.WRAP_CONTENT;
			attachmentView.setLayoutParams(params);

			if (fileType.contains("image")) {
				fileIconView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Image files get an asynchronous 40x40 dp thumbnail in place of the type icon;
				// other files keep the icon.
				loadThumbnail(uri, fileIconView, 40, 40);
			} else {
				fileIconView.setScaleType(ImageView.ScaleType.FIT_XY);
				fileIconView.setImageResource(FeedbackSettings.getFileType(name));
			}
		}
		else {
			if (fileType.contains("image")) {
				loadThumbnail(uri, fileIconView, 40, 40);
			}
		}
		attachmentGrid.addView(attachmentView);

		removeButton = attachmentView.findViewById(R.id.attachment_remove);
		removeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeAttachment(v);
			}
		});

		// The count comes from the number of grid rows, not from the list size.
		String  attachmentCountStr= Integer.toString(attachmentGrid.getChildCount());
		String attachmentTitle = StringResources.getString("common.attachments") + " (" + attachmentCountStr + ")";
		attachmentCountView.setText(attachmentTitle);

		if (attachmentCountView != null) {
			FeedbackSettings.applyTypeface(attachmentCountView);
		}

		TextView attachmentNameView = attachmentView.findViewById(R.id.attachment_name);
		if (attachmentNameView != null) {
			FeedbackSettings.applyTypeface(attachmentNameView);
		}

		// The field ends up holding the size view of the row added last.
		attachmentSizeView = attachmentView.findViewById(R.id.attachment_size);
		if (attachmentSizeView != null) {
			FeedbackSettings.applyTypeface(attachmentSizeView);
		}

		attachmentSizeView.setText(formatFileSize(size.longValue()));
		attachmentSizeView.setTextColor(FeedbackSettings.provider.getSecondaryColor());
		attachmentNameView.setText(name);
		attachmentNameView.setTextColor(FeedbackSettings.provider.getTextColor());
		// Kept equal to the number of grid rows after each add.
		attachmentCount = attachmentGrid.getChildCount();

		// Runs last and rewrites the title from the list size, replacing the text set a few lines
		// above.
		updateAttachmentVisibility();
	}

	public void removeAttachment(View view) {
		// The remove button's parent is the row, unless rows are wrapped, in which case the row
		// sits one level further up.
		View removedView = (View) view.getParent();

		if (wrapAttachments) {
			removedView = (View) removedView.getParent();
		}
		attachmentGrid.removeView(removedView);

		// Finds the list entry by the name shown in the row. If two attachments share a name, the
		// first one in the list is removed.
		TextView attachmentNameView = removedView.findViewById(R.id.attachment_name);
		String fileName = attachmentNameView.getText().toString();
		int index = 0;
		while (!fileName.equals(attachments.get(index).getName())) {
			index++;
		}
		attachments.remove(index);

		// With no rows left, the title is hidden and the message field goes back to filling the
		// screen.
		if (attachmentGrid.getChildCount() == 0) {
			attachmentCountView.setVisibility(View.GONE);
			applyListHeight(ListHeightMode.Max_height);
		}

		String countStr = Integer.toString(attachmentGrid.getChildCount());
		String title = StringResources.getString("common.attachments") + " ( " + countStr + " )";
		((TextView) rootView.findViewById(R.id.attachment_count)).setText(title);
		attachmentCount = attachmentGrid.getChildCount();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// These keys must match the ones read in onCreateView and onActivityCreated.
		outState.putParcelableArrayList("attachmentList", attachments);
		outState.putBoolean("isLoaderRunning", loaderRunning);
		outState.putBoolean("isLogFileLoadingFinished", logFileLoaded);
		outState.putBoolean("isLogFileAdded", logFileAdded);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Uses decimal units: 2,500 bytes gives "2.5 KB" and 1,500,000 bytes gives "1.5 MB". Sizes
	 * over 20 MB go to FormatUtils.concat.
	 */
	public String formatFileSize(long fileSizeInBytes) {
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMaximumIntegerDigits(5);
		// At most two decimals and five integer digits are kept in the shown number.
		double sizeInKB = fileSizeInBytes / 1000.0;
		if (sizeInKB < 1000) {
			return df.format(sizeInKB) + " KB";
		}
		double sizeInMB = fileSizeInBytes / 1000000.0;
		// Only sizes from 1 to 20 MB are shown in MB.
		if (sizeInMB <= 20 && sizeInMB >= 1) {
			return df.format(sizeInMB) + " MB";
		}
		return FormatUtils.concat(fileSizeInBytes, "");
	}

	public class AttachmentLoadTask extends AsyncTask<String, FileInfo, Void> {

		public List<FileInfo> attachmentList = null;
		public ProgressDialog progressDialog;
		public Context context;

		public AttachmentLoadTask(int resultCode, Intent data, Context context) {
			this.context = context;
		}

		public AttachmentLoadTask(List<FileInfo> attachmentList, Context context) {
			super();
			this.attachmentList = attachmentList;
			this.context = context;
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public Void doInBackground(String... params) {
			if (attachmentList != null) {
				for (int i = 0; i < attachmentList.size(); i++) {
					FileInfo netFileInfo = attachmentList.get(i);
					Uri attachmentUri = netFileInfo.getUri();
					publishProgress(resolveAttachment(attachmentUri, attachmentUri.getScheme(), null));
				}
			}
			return null;
		}

		@Override
		public void onProgressUpdate(FileInfo... netFileInfos) {
			super.onProgressUpdate(netFileInfos);
			// Runs on the main thread, so addAttachment can add the grid row here.
			addAttachment(netFileInfos[0]);
		}
	}

    /**
     * Wrap_content shrinks the message field to its text with no bottom margin, leaving room for
     * attachment rows. Max_height fills the parent with a 32 dp bottom margin.
     */
    public final void applyListHeight(ListHeightMode mode) {
        if (mode == ListHeightMode.Wrap_content) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageInput.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.bottomMargin = 0;
            messageInput.setLayoutParams(params);
        } else if (mode == ListHeightMode.Max_height) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageInput.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.bottomMargin = FeedbackSettings.dpToPx(getContext(), 32);
            messageInput.setLayoutParams(params);
        }
    }

    /**
     * Only "content" and "file" schemes are handled; any other scheme, or a lookup that yields
     * null, returns null.
     */
    public final FileInfo resolveAttachment(Uri uri, String scheme, String overrideName) {
        FileInfo result = null;
        if (scheme.equals("content")) {
            FileInfo contentInfo = resolveContentUri(uri);
            if (contentInfo != null) {
                result = contentInfo;
            }
        } else if (scheme.equals("file")) {
            FileInfo fileInfo = resolveFileUri(uri, overrideName);
            if (fileInfo != null) {
                result = fileInfo;
            }
        }
        return result;
    }

	/**
	 * Fills in the name and size from the provider's DISPLAY_NAME and SIZE columns. The mime field
	 * holds a file extension such as "pdf", or "" when the type is unknown.
	 */
	public final FileInfo resolveContentUri(Uri uri) {
		ContentResolver cr = getActivity().getContentResolver();
		String mimeType = cr.getType(uri);
		FileInfo fileInfo = new FileInfo();
		fileInfo.setName("");
		String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
		fileInfo.setMimeType(extension == null ? "" : extension);
		fileInfo.setSize(-1L);
		fileInfo.setUri(uri);

		if ((fileInfo.getSize() == -1L || fileInfo.getName().equals(""))) {
			Cursor cursor = null;
			try {
				cursor = cr.query(uri, new String[]{
						MediaStore.MediaColumns.DISPLAY_NAME,
						MediaStore.MediaColumns.SIZE
				}, null, null, null);
			} catch (Exception exception) {
				// If the query throws, the URI cannot be used, so null is returned.
				return null;
			}
			if (cursor != null && cursor.moveToFirst()) {
				try {
					String mime = null;
					if (fileInfo.getMimeType() == null) {
						if (cursor.getString(0) != null &&
								cursor.getString(0).lastIndexOf(".") < cursor.getString(0).length() &&
								cursor.getString(0).lastIndexOf(".") != -1) {
							mime = cursor.getString(0).substring(cursor.getString(0).lastIndexOf("."), cursor.getString(0).length());
						} else {
							mime = "";
						}
						fileInfo.setMimeType(mime);
					}
					if (fileInfo.getName().equals("")) {
						String file = cursor.getString(0);
						fileInfo.setName(file);
						int lastIndexof = file.lastIndexOf(".");
						if (lastIndexof >= 0) {
							file = file.substring(0, lastIndexof);
						}
					}

					// A SIZE of 0 or less counts as unknown, so the content is copied locally and
					// the copy's length is used.
					if (fileInfo.getSize() == -1L) {
						int ite = cursor.getInt(1);
						if (ite > 0) {
							fileInfo.setSize((long) ite);
						} else {
							// Size unknown: copy the content locally to measure it
							InputStream inputStream = null;
							FileOutputStream fos = null;
							try {
								inputStream = getActivity().getContentResolver().openInputStream(uri);
								// The copy goes into the attachments folder under the display
								// name's last path segment. If the name is rejected or the copy
								// fails, the error is only logged, and the size stays -1 with the
								// original URI.
								File file = new File(FeedbackConstants.ATTACHMENTS_DIR + attachmentFileName(fileInfo.getName()));
								fos = new java.io.FileOutputStream(file);
								byte[] buffer = new byte[1024];
								int length = 0;
								while ((length = (inputStream != null ? inputStream.read(buffer) : 0)) != -1) {
									fos.write(buffer, 0, length);
								}
								// From here on, the attachment points to the local copy, not the
								// content URI.
								fileInfo.setUri(Uri.fromFile(file));
								fileInfo.setSize(file.length());
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								try {
									if (inputStream != null) {
										inputStream.close();
									}
								} catch (Exception ex) {
								}
								try {
									if (fos != null) {
										fos.close();
									}
								} catch (Exception ex) {
								}
							}
						}
					}
				} finally {
					cursor.close();
				}
			}
		}
		// Falls back to the URI's last path segment when the provider gave a null display name.
		if (fileInfo.getName() == null) {
			fileInfo.setName(uri.getLastPathSegment());
		}
		return fileInfo;
	}


	/**
	 * Keeps only the last path element, so "a/b/report.pdf" becomes "report.pdf". It throws for an
	 * empty name, "." or "..", because these give no file name to write to.
	 */
	private static String attachmentFileName(String displayName) throws java.io.IOException {
		String baseName = new File(displayName).getName();
		if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
			throw new java.io.IOException("Invalid attachment name: " + displayName);
		}
		return baseName;
	}

	public final FileInfo resolveFileUri(Uri uri, String overrideName) {
		FileInfo netFileInfo = null;
		try {
			// Converts through java.net.URI so that File can open the path. A malformed URI is
			// logged and null is returned.
			final File file = new File(new URI(uri.toString()));
			final String fileName = file.getName();
			String resolvedName = overrideName != null ? overrideName : fileName;
			// The extension starts at the last dot, so "debug_logs.txt" gives ".txt" and a name
			// with no dot gives "".
			int idx = resolvedName.lastIndexOf(".") != -1 ? resolvedName.lastIndexOf(".") : resolvedName.length();
			netFileInfo = new FileInfo(0L, resolvedName, uri, file.length(), resolvedName.substring(idx, resolvedName.length()), 0);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return netFileInfo;
	}

	/**
	 * Returns null when reading or decoding fails. The stream is always closed, including on
	 * failure.
	 */
	public static Bitmap decodeSampledBitmap(InputStream inputStream,
											 int reqWidth, int reqHeight, int rotation) {

		Bitmap userBmp = null;
		try {
			byte[] imageDataBytes = new byte[0];
			byte[] readBuffer = new byte[1024];
			int bytesRead = 0, totalLength = 0;
			try {
				// Reads the whole stream into a growing array. The array is resized whenever the
				// data outgrows it, to twice the new total: after the first 1024 bytes it holds
				// 2048, and after 3072 bytes it grows to 6144.
				while ((bytesRead = inputStream.read(readBuffer)) > -1) {
					if (bytesRead != 0) {
						totalLength = totalLength + bytesRead;
						if (totalLength > imageDataBytes.length) {
							byte tempArr[] = new byte[totalLength * 2];
							System.arraycopy(imageDataBytes, 0, tempArr, 0, totalLength - bytesRead);
							imageDataBytes = tempArr;
						}
						System.arraycopy(readBuffer, 0, imageDataBytes, totalLength
								- bytesRead, bytesRead);
					}
				}
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				// This first pass only reads the image size into options, without building a
				// bitmap.
				BitmapFactory.decodeByteArray(imageDataBytes, 0, totalLength,
						options);
				// A request of 0 in either dimension keeps a sample size of 1, so the image
				// decodes at full size.
				if (reqWidth != 0 && reqHeight != 0) {
					options.inSampleSize = calculateInSampleSize(options,
							reqWidth, reqHeight);
				}
				options.inPurgeable = true;
				options.inInputShareable = true;
				options.inJustDecodeBounds = false;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;

				// The second pass decodes the scaled-down bitmap, which is then turned by the EXIF
				// rotation in degrees.
				userBmp = FeedbackSettings.rotateBitmap(BitmapFactory.decodeByteArray(
						imageDataBytes, 0, totalLength, options), (float) rotation);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		return userBmp;
	}

}
