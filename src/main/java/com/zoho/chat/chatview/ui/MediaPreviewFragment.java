/*
 * Shows a full-screen preview of one or more picked or shared files, lets the user write a caption
 * for each file, and sends them to a chat. onAttach stores the host, and onCreateView then reads
 * the arguments, copies externally shared content into local files, and wires up the pager,
 * thumbnail strip, caption box, emoji panel and send button. uriList, currentPosition and the
 * captions map are shared state: the pager, thumbnail strip, action bar subtitle, options menu and
 * delete action all read the same list and index. Results go back through a FileUploadListener,
 * which must be set before send or dismiss runs. The gallery screen can replace the list through
 * onActivityResult.
 */
package com.zoho.chat.chatview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.ui.ImagePager;
import com.zoho.chat.ui.RoundedRelativeLayout;

import app.chat.adapter.MediaAdapter;
import app.chat.adapter.PreviewPagerAdapter;

import app.chat.attach.EmojiBentoPopup;
import app.chat.attach.SuggestionPopup;

import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import o00.AttachmentStorage;
import app.chat.sync.UserSessionStore;

import app.chat.ui.SoftKeyboardResizer;

import app.attachments.ColoredNameSpan;
import app.attachments.TextColorSpan;

import app.chatsdk.ChatSdk;

import app.analytics.Analytics;

import app.device3.ScreenUtils;

import app.chat.ThemeColors;

import app.account.CliqUser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MediaPreviewFragment extends Fragment {

    public Toolbar toolbar;
    public ImagePager imagePager;
    public ChatEditText captionEditText;
    public FrameLayout inputContainer;
    public RecyclerView thumbnailRecycler;

    public EmojiBentoPopup popupManager;
    public SuggestionPopup mediaHelper;

    public PreviewPagerAdapter mediaAdapter;
    public FileUploadListener uploadListener;
    /**
     * Passed through to the upload call. The "compress" argument overrides it only when that key
     * is present, so a missing key leaves it true.
     */
    public boolean compress = true;
    /**
     * Maps a preview path to its caption text. Paths whose caption is blank or whitespace-only
     * have no entry, and the whole map goes to the upload call.
     */
    public HashMap<String, String> captions = new HashMap<>();
    /**
     * Set by the first send tap and not cleared in this class, so later taps are ignored for the
     * rest of the fragment's life.
     */
    public boolean isSending = false;
    public SoftKeyboardResizer keyboardHelper;
    public boolean fileUploadEnabled = true;
    /**
     * Mirrors the last visibility reported by the keyboard resizer. The touch, back and "more"
     * handlers read it to decide whether to open or close the panel, keyboard or preview.
     */
    public boolean keyboardShown = false;
    public Uri pendingUri;
    /**
     * Taken from the "share" argument. When true it switches the analytics labels, hides the
     * thumbnail strip, subtitle, options menu and "more" button, and makes onCreateView copy the
     * shared URIs into local files.
     */
    public boolean isExternalShare = false;
    /**
     * Zero-based index of the shown item in uriList, kept in step by the pager callback and the
     * delete action.
     */
    public int currentPosition = 0;
    public int fileType;
    public String title;
    /**
     * Set by the home menu item so that the following dismissFragment call skips its "Back" event;
     * dismissFragment then resets it.
     */
    public boolean isHomePressed = false;
    /**
     * Span that a pending edit overlaps. The caption watcher records it before the change and
     * consumes it after the change.
     */
    public Object activeSpan;
    public ArrayList<String> uriList;
    public HashMap metaData;
    public String chatId;
    public View rootView;
    public LinearLayout sendLayout;
    public RoundedRelativeLayout roundedBackground;
    public ProgressBar sendProgress;
    public LinearLayout keyboardPanel;
    public RelativeLayout bentoLayout;
    public LinearLayout moreLayout;
    public ImageButton optionsButton;
    public ImageButton toggleButton;
    public ImageButton sendButton;
    public RelativeLayout panelContainer;
    public CliqUser currentUser;
    public Context context = null;
    /**
     * Stays null when the host is not an AppCompatActivity. onCreateView and most handlers
     * dereference it, so the host must be one.
     */
    public AppCompatActivity activity = null;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Records leaving the "Upload file" screen for the current user each time the view is torn
        // down.
        Analytics.trackScreenExit(currentUser, "Upload file");
    }

    /**
     * Shows a horizontal thumbnail strip only when there are at least two items and the content
     * did not come from an external share; otherwise the strip is hidden and no new adapter is
     * set. A tap first refreshes the subtitle and then moves the pager, whose page-change callback
     * updates currentPosition and refreshes the subtitle again.
     */
    private void setupThumbnails() {
        if (uriList == null || uriList.size() <= 1 || isExternalShare) {
            thumbnailRecycler.setVisibility(View.GONE);
            return;
        }
        thumbnailRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        thumbnailRecycler.setLayoutManager(layoutManager);
        thumbnailRecycler.setHasFixedSize(true);
        MediaAdapter adapter = new MediaAdapter(currentUser,context,uriList);
        // Highlights the item already shown, so the strip matches the pager after the list is
        // replaced.
        adapter.setSelectedPosition(currentPosition);
        adapter.onItemClickListener =
        new MediaAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            updateActionBarTitle();
            imagePager.setCurrentItem(position);
        }
        };
        thumbnailRecycler.setAdapter(adapter);
    }

    /**
     * Writes a one-based "n/total" subtitle: currentPosition 2 with 5 items gives "3/5". With one
     * item, no list or an external share, the subtitle is cleared instead.
     */
    private void updateActionBarTitle() {

        ActionBar actionBar = activity.getSupportActionBar();

        if (uriList == null || uriList.size() <= 1 || isExternalShare) {
            actionBar.setSubtitle(null);
            return;
        }
        int current = currentPosition + 1;
        actionBar.setSubtitle(current + "/" + uriList.size());
    }

    /**
     * Copies the content behind a URI into app storage and returns the new file. It returns null
     * when the URI is null, when the stream reports more than 50 MB (52,428,800 bytes via
     * available()), or when any step throws. The name comes from the URI's own file name when that
     * is non-blank, then from the "fileName" query parameter with an extension from the mime type,
     * and last from "file_" followed by the current time in milliseconds.
     */
    public File copyUriToFile(Uri uri) {

        if (uri == null) return null;

        File file = null;
        InputStream inputStream = null;

        try {
            String fileName = MediaUtils.sanitizeFileName(ChatUtils.getFileName(uri));
            String mimeType = MediaUtils.getMimeTypeFromUri(context,uri);
            if (fileName != null && fileName.trim().length() > 0) {
                // Parentheses are dropped, and spaces and colons become underscores. A sanitized
                // name of "my (1) pic.jpg" ends up as "my_1_pic.jpg".
                fileName = fileName.replaceAll("\\(", "").replaceAll("\\)", "")
                        .replace(" ", "_").replace(":", "_");
            } else {
                // Fallback used when the URI yields no usable display name.
                String tempFileName = uri.getQueryParameter("fileName");
                if (tempFileName != null) {
                    // Only the last slash-separated segment is kept, so "docs/report" yields
                    // "report".
                    String[] ar = tempFileName.split("\\/");
                    // The query's "mimeType" is used only when the resolver returned no type.
                    if (mimeType == null) {
                        mimeType = uri.getQueryParameter("mimeType");
                    }
                    if (ar != null) {
                        if (ar.length == 1) {
                            fileName = ar[0];
                        } else if (ar.length > 1) {
                            fileName = ar[ar.length - 1];
                        }
                        if (mimeType != null) {
                            if (mimeType.contains("/")) {
                                // Appends the subtype as an extension: "report" with
                                // "application/pdf" becomes "report.pdf". A type that ends in a
                                // slash, such as "image/", adds nothing.
                                if (mimeType.lastIndexOf("/") < (mimeType.length() - 1)) {
                                    fileName = fileName + "." + mimeType.substring(mimeType.lastIndexOf("/") + 1);
                                }
                            }
                        }
                        fileName = MediaUtils.sanitizeFileName(fileName);
                    }
                    // A blank name after sanitizing falls back to a time-based name.
                    if (fileName == null || fileName.trim().length() == 0) {
                        fileName = "file_" + System.currentTimeMillis();
                    }
                } else {
                    fileName = "file_" + System.currentTimeMillis();
                }
            }

            // A substring test on the mime type picks the image path. For example "image/webp"
            // matches through "image", while "video/mp4" falls through to the generic cache copy.
            if (mimeType != null && (mimeType.toLowerCase().contains("image") || mimeType.toLowerCase().contains("jpg") ||
                    mimeType.toLowerCase().contains("jpeg") || mimeType.toLowerCase().contains("gif") ||
                    mimeType.toLowerCase().contains("png"))) {
                inputStream = openUriStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inPurgeable = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                // A stream that reports more than 50 MB is not copied, so file stays null and null
                // is returned.
                if (inputStream.available() <= (50 * 1024 * 1024)) {
                    String filePath = AttachmentStorage.INSTANCE.putImageInSdcard(currentUser,fileName, inputStream);
                    file = new File(filePath);
                }
            } else {
                inputStream = openUriStream(uri);
                if (inputStream.available() <= (50 * 1024 * 1024)) {
                    // Unlike the image branch, the generic cache copy is also given the reported
                    // byte count.
                    String filePath = AttachmentStorage.INSTANCE.putFileinCache(currentUser, inputStream, fileName, inputStream.available());
                    file = new File(filePath);
                }
            }
        } catch (Exception e) {

        } finally {
            // The stream is closed whether the copy succeeded or threw. A failure while closing is
            // swallowed, so the result is still returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception c) {
            }
        }

        return file;
    }

    /**
     * Opens the URI through the activity's content resolver, which throws FileNotFoundException
     * when the provider cannot open it. copyUriToFile absorbs that exception and returns null.
     */
    public InputStream openUriStream(Uri uri) throws FileNotFoundException {
        return activity.getContentResolver().openInputStream(uri);
    }

    /**
     * Closes the preview by hiding the keyboard and emoji popup and then calling the listener's
     * onFinish. It logs a "Back" event unless the home item already logged "Home". uploadListener
     * must be set before this runs.
     */
    public void dismissFragment() {
        if (!isHomePressed) {
            if (isExternalShare) {
                Analytics.trackEvent(currentUser, "External share", "Media file", "Back");
            } else {
                Analytics.trackEvent(currentUser, "Attachments", "Media file", "Back");
            }
        } else {
            isHomePressed = false;
        }
        if(activity!=null){
            ChatUtils.hideKeyboard(activity);
        }
        if (popupManager != null) {
            popupManager.dismissPopup();
        }
        uploadListener.onFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 105 matches the one openMediaGallery uses. On RESULT_OK the returned
        // "urilist" replaces the current list, and the pager, thumbnail strip, subtitle and
        // options menu are all rebuilt from it so they agree on the item count.
        if(requestCode == 105){
            if (resultCode == Activity.RESULT_OK) {
                uriList = data.getExtras().getStringArrayList("urilist");
                mediaAdapter.setPreviewPaths(uriList);
                setupThumbnails();
                updateActionBarTitle();
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context contextAttached) {
        super.onAttach(contextAttached);
        // Keeps the attached context for resources and system services. The activity reference is
        // set only for an AppCompatActivity host.
        this.context = contextAttached;
        if(getActivity()!=null && getActivity() instanceof AppCompatActivity){
            activity = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The preview menu holds the delete action and is offered only for a non-shared list of
        // two or more items; otherwise the menu is emptied so a lone item cannot be deleted.
        // invalidateOptionsMenu calls re-run this check after the list changes.
        if(uriList == null || uriList.size() <= 1 || isExternalShare){
            menu.clear();
        }
        else{
            inflater.inflate(AppResources.MenuIds.mediaPreview,menu);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order of the steps that follow matters. Arguments are read before currentUser drives
        // the theme colour and popup, shared URIs are copied before the pager adapter is built
        // from uriList, and the thumbnail strip is looked up just before setupThumbnails uses it.
        rootView = inflater.inflate(AppResources.AppLayouts.fragmentMediaPreview, container, false);
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.BLACK);
        // The layout draws behind the status bar, so both window modes push the content down by
        // the status bar height.
        if(!activity.isInMultiWindowMode()) {
            ((CoordinatorLayout.LayoutParams) rootView.findViewById(AppResources.AppIds.contentLayout).getLayoutParams()).setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
        else{
            ((CoordinatorLayout.LayoutParams) rootView.findViewById(AppResources.AppIds.contentLayout).getLayoutParams()).setMargins(0, ScreenUtils.getStatusBarHeight(),0, 0);
        }
        keyboardHelper = new SoftKeyboardResizer(activity, rootView);
        toolbar = rootView.findViewById(AppResources.AppIds.toolbar);
        toolbar.setBackgroundColor(getResources().getColor((AppResources.ColorIds.toolbarBackground)));
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Tapping anywhere on the toolbar closes the preview, the same way a back press does.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFragment();
            }
        });

        imagePager = rootView.findViewById(AppResources.AppIds.imagePager);
        sendButton = rootView.findViewById(AppResources.AppIds.sendButton);
        toggleButton = rootView.findViewById(AppResources.AppIds.bentoButton);
        bentoLayout = rootView.findViewById(AppResources.AppIds.bentoLayout);
        sendLayout = rootView.findViewById(AppResources.AppIds.sendLayout);
        toggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.toggleIcon, Color.WHITE));
        optionsButton = rootView.findViewById(AppResources.AppIds.moreButton);
        moreLayout = rootView.findViewById(AppResources.AppIds.moreLayout);
        captionEditText = rootView.findViewById(AppResources.AppIds.captionEditText);
        inputContainer = rootView.findViewById(AppResources.AppIds.inputContainer);
        // The "more" button, which opens the gallery, is hidden when ChatSdk.pushEnabled is false.
        if(!ChatSdk.pushEnabled){
            moreLayout.setVisibility(View.GONE);
        }
        // Builds a pill-shaped input background with 28dp corners and a 1dp stroke, both colours
        // taken from theme attributes.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ChatUtils.dpToPx(28));
        shape.setColor(ChatUtils.getAttributeColor(context, AppResources.ColorResources.inputBackground));
        shape.setStroke(ChatUtils.dpToPx(1), ChatUtils.getAttributeColor(context, AppResources.ColorResources.inputStroke));
        inputContainer.setBackground(shape);
        panelContainer = rootView.findViewById(AppResources.AppIds.panelContainer);
        keyboardPanel = rootView.findViewById(AppResources.AppIds.keyboardPanel);
        captionEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        roundedBackground = rootView.findViewById(AppResources.AppIds.sendBackground);
        sendProgress = rootView.findViewById(AppResources.AppIds.sendProgress);
        // The send button background is made transparent here and tinted with the user's primary
        // colour further down.
        sendButton.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
        sendProgress.getIndeterminateDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);

        //get data
        Bundle bundle = getArguments();
        // Reads title, list, chat id, upload flag, metadata, compression and user. "currentuser"
        // is an id that is resolved to a session; without it, currentUser stays null for the
        // colour lookup and popup setup below.
        if(bundle != null) {
            title = bundle.getString("title");
            uriList = bundle.getStringArrayList("urilist");
            chatId = bundle.getString("chid");
            fileUploadEnabled = bundle.getBoolean("isFileUploadEnabled", true);
            // The instanceof test also filters out a missing "meta" value, which leaves metaData
            // null.
            if (bundle.getSerializable("meta") instanceof HashMap) {
                metaData = (HashMap) bundle.getSerializable("meta");
            }
            if (bundle.containsKey("compress")) {
                compress = bundle.getBoolean("compress");
            }
            if (bundle.containsKey("currentuser")) {
                currentUser = UserSessionStore.getSession(context,bundle.getString("currentuser"));
            }
            actionBar.setTitle(title);
        }
        roundedBackground.getBackground().setColorFilter(Color.parseColor(
                ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_IN);

        // These bundle reads are skipped when no arguments were supplied.
        if (bundle != null) {
            isExternalShare = bundle.getBoolean("share", false);
            fileType = bundle.getInt("filetype");
        }
        // For a shared list, each URI is copied into app storage and its entry is replaced by the
        // local path. An entry whose copy returns null keeps its original URI string. An empty or
        // missing list closes the preview instead.
        if (isExternalShare) {
            if(uriList!=null && !uriList.isEmpty()){
                for(int i = 0 ; i < uriList.size() ; i++) {
                    File file = copyUriToFile(Uri.parse(uriList.get(i)));
                    if(file!=null){
                        uriList.set(i,file.getAbsolutePath());
                    }
                }
            } else{
                dismissFragment();
            }
            moreLayout.setVisibility(View.GONE);

        }
        // Without a chat id there is nowhere to send, so dismissFragment is called.
        if(chatId == null){
            dismissFragment();
        }

        // The popup manager owns the emoji and bento popup tied to the toggle button, caption box
        // and keyboard panel. The other handlers ask it for its popup to decide whether to dismiss
        // it.
        popupManager = new EmojiBentoPopup();
        popupManager.initialize(currentUser,activity,chatId,null,toggleButton,bentoLayout,captionEditText,keyboardPanel,null,this);
        bentoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExternalShare) {
                    Analytics.trackEvent(currentUser, "External share", "Media file", "Bento menu");
                } else {
                    Analytics.trackEvent(currentUser, "Attachments", "Media file", "Bento menu");
                }
                popupManager.toggleEmojiPopup(currentUser);
            }
        });

        // Initialize ViewPager with media previews
        mediaAdapter = new PreviewPagerAdapter(activity, uriList);
        // Pages are built from uriList, and getPreviewPath(position) maps a page back to the path
        // used as its caption key.
        imagePager.setAdapter(mediaAdapter);

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restores the caption saved for the new page. A page with no entry gets null
                // text, which a TextView shows as empty.
                String path = mediaAdapter.getPreviewPath(position);
                captionEditText.setText(captions.get(path));
                MediaAdapter adapter = (MediaAdapter) thumbnailRecycler.getAdapter();
                // currentPosition and the subtitle are refreshed only when a thumbnail adapter is
                // attached.
                if (adapter != null) {
                    adapter.setSelectedPosition(position);
                    currentPosition = position;
                    updateActionBarTitle();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        captionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A count above zero means existing characters are being removed or replaced. Any
                // image span or coloured-name span they touch is recorded so it can be removed
                // whole in afterTextChanged.
                if (count > 0) {
                    int end = start + count;
                    Spanned spannable = captionEditText.getEditableText();
                    Object[] spans = spannable.getSpans(start, end, Object.class);

                    for (Object span : spans) {
                        int spanStart = spannable.getSpanStart(span);
                        int spanEnd = spannable.getSpanEnd(span);
                        if (spanStart < end && spanEnd > start) {     // Check if span overlaps with changing text
                            if (span instanceof ImageSpan || span instanceof ColoredNameSpan) {
                                activeSpan = span;
                            }
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the caption under the path of the page now shown. Whitespace-only text
                // removes the entry, so no empty caption is sent.
                String path = mediaAdapter.getPreviewPath(imagePager.getCurrentItem());
                if (s.toString().trim().length() > 0)
                    captions.put(path, s.toString());
                else
                    captions.remove(path);

                Editable editable = captionEditText.getEditableText();
                // Editing part of a recorded span removes the span and deletes the rest of its
                // text, so one backspace on an image or name token erases the whole token. A
                // TextColorSpan, or a span already collapsed to zero length, only loses its
                // styling and keeps its text.
                if (activeSpan != null) {
                    int start = editable.getSpanStart(activeSpan);
                    int end = editable.getSpanEnd(activeSpan);

                    editable.removeSpan(activeSpan);

                    if (start != end && !(activeSpan instanceof TextColorSpan)) {
                        editable.delete(start, end);
                    }
                    activeSpan = null;
                }
            }
        });

        sendButton.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_ATOP);

        sendLayout.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              // With uploads turned off, the host is told through onUploadDisabled
                              // and nothing is sent. The isSending check below makes repeat taps
                              // do nothing once sending has started.
                              if (!fileUploadEnabled) {
                                  uploadListener.onUploadDisabled();
                                  return;
                              }

                              if (isSending) {
                                  return;
                              }
                              // A progress indicator replaces the send button for the rest of the
                              // send.
                              sendButton.setVisibility(View.INVISIBLE);
                              sendProgress.setVisibility(View.VISIBLE);
                              isSending = true;

                              // An open emoji popup is closed, the soft keyboard is requested
                              // again, and the toggle icon is restored.
                              PopupWindow popup = popupManager.getPopup();
                              if (popup != null && popup.isShowing()) {
                                  popup.dismiss();
                                  InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                  inputMethodManager.showSoftInput(captionEditText, InputMethodManager.SHOW_IMPLICIT);
                                  toggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.toggleIcon, Color.WHITE));
                              }

                              // Hands the list, metadata, per-path captions, compression flag and
                              // listener to the uploader in one call.
                              ChatUtils.uploadFiles(activity, currentUser, chatId, uriList,metaData,captions,compress, uploadListener);

                              // The analytics category depends on the source. Several files log
                              // "Multiple media files". A single file is labelled by its message
                              // kind: image, audio or video logs "Media file", other logs "File",
                              // and any remaining kind logs nothing.
                              if(isExternalShare){
                                  if (uriList != null && uriList.size() > 1) {
                                      Analytics.trackEvent(currentUser, "External share", "Multiple media files", "Send");
                                  } else {
                                      ChatContract.MessageKind inputType = ChatUtils.getMessageType(new File(uriList.get(0)));
                                      if ((inputType == ChatContract.MessageKind.ATTIMAGE || inputType == ChatContract.MessageKind.ATTAUDIO || inputType == ChatContract.MessageKind.ATTVIDEO)) {
                                          Analytics.trackEvent(currentUser, "External share", "Media file", "Send");
                                      } else if (inputType == ChatContract.MessageKind.ATTOTHER) {
                                          Analytics.trackEvent(currentUser, "External share", "File", "Send");
                                      }
                                  }
                                  // Both branches report module 101 with no bundle, and onFinish
                                  // then closes the preview.
                                  uploadListener.onSendAction(101,null);
                              }else{
                                  if (uriList != null && uriList.size() > 1) {
                                      Analytics.trackEvent(currentUser, "Attachments", "Multiple media files", "Send");
                                  } else {
                                      ChatContract.MessageKind inputType = ChatUtils.getMessageType(new File(uriList.get(0)));
                                      if ((inputType == ChatContract.MessageKind.ATTIMAGE || inputType == ChatContract.MessageKind.ATTAUDIO || inputType == ChatContract.MessageKind.ATTVIDEO)) {
                                          Analytics.trackEvent(currentUser, "Attachments", "Media file", "Send");
                                      } else if (inputType == ChatContract.MessageKind.ATTOTHER) {
                                          Analytics.trackEvent(currentUser, "Attachments", "File", "Send");
                                      }
                                  }
                                  uploadListener.onSendAction(101,null);
                              }
                              uploadListener.onFinish();
                          }
                      }
        );

         keyboardHelper.setListener(new SoftKeyboardResizer.ResizeListener() {
            @Override
            public boolean onKeyboardVisibilityChanged(boolean shown, int keyboardheight) {
                // Keeps the reported visibility and tells the popup manager whether to use
                // full-screen mode.
                keyboardShown = shown;
                popupManager.setFullScreen(shown);
                PopupWindow popup = popupManager.getPopup();
                if (shown) {
                    // Saves the keyboard height under "ksize" in the user's preferences, so the
                    // panel can be sized before the keyboard reports again.
                    SharedPreferences preferences = UserSessionStore.getMeetingPrefsCurrent(currentUser.getId());
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("ksize", keyboardheight);
                    editor.commit();
                    // The panel is resized to the keyboard height so the emoji popup can take the
                    // same space, and an existing popup gets the same height.
                    if (keyboardPanel.getHeight() != keyboardheight) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardPanel.getLayoutParams();
                        params.height = keyboardheight;
                        keyboardPanel.requestLayout();
                        if (popup != null) {
                            popup.setHeight(keyboardheight);
                        }
                    }

                    keyboardPanel.setVisibility(View.VISIBLE);
                    return false;
                } else if (popup != null && popup.isShowing()) {
                    // When the keyboard closes while the popup is open, the panel stays visible
                    // with an estimated height: stored keyboard height minus navigation bar height
                    // minus 24dp. At density 3 this is 900 − 126 − 72 = 702 px.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardPanel.getLayoutParams();
                    params.height = ChatUtils.getKeyboardHeight(currentUser,activity) - SoftKeyboardResizer.getNavigationBarSize().y - ChatUtils.dpToPx(24);
                    return false;
                }

                // With the keyboard hidden and no popup showing, the panel collapses.
                keyboardPanel.setVisibility(View.GONE);
                return false;
            }
        });

        captionEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Sizes and shows the panel with the same estimate before the keyboard appears,
                // then requests the keyboard. Returning false below lets the touch still reach the
                // text field.
                if (!keyboardShown) {
                    captionEditText.requestFocus();
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardPanel.getLayoutParams();
                    params.height = ChatUtils.getKeyboardHeight(currentUser,activity) - SoftKeyboardResizer.getNavigationBarSize().y - ChatUtils.dpToPx(24);
                    keyboardPanel.setVisibility(View.VISIBLE);
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(captionEditText, InputMethodManager.SHOW_IMPLICIT);
                }
                PopupWindow popup = popupManager.getPopup();
                // Touching the caption closes an open emoji popup so the keyboard takes over.
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                    toggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.toggleIcon, Color.WHITE));
                }
                return false;
            }
        });

        captionEditText.setOnImeBackListener(activity, new ChatEditText.ImeBackListener() {
            @Override
            public void onImeBack() {
                // The first back press closes an open emoji popup and its panel. Otherwise the
                // keyboard is hidden, and if it was already hidden the preview closes.
                PopupWindow popup = popupManager.getPopup();
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                    keyboardPanel.setVisibility(View.GONE);
                    toggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.toggleIcon, Color.WHITE));
                } else {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(captionEditText.getWindowToken(), 0);
                    if(!keyboardShown){
                        dismissFragment();
                    }
                }
            }
        });

        thumbnailRecycler = rootView.findViewById(AppResources.AppIds.thumbnailRecycler);
        // The thumbnail strip is found just before it is populated; the pager callback and the
        // delete action rely on its adapter.
        setupThumbnails();
        updateActionBarTitle();
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExternalShare) {
                    Analytics.trackEvent(currentUser, "External share", "Media file", "More");
                } else {
                    Analytics.trackEvent(currentUser, "Attachments", "Media file", "More");
                }
                PopupWindow popup = popupManager.getPopup();
                // Opens the gallery at once when no keyboard, panel or popup is showing. Otherwise
                // it closes them and opens the gallery after a 150 ms delay.
                if (!keyboardShown && keyboardPanel.getVisibility() != View.VISIBLE && !(popup != null && popup.isShowing())) {
                    openMediaGallery();
                } else {
                    if (popup != null && popup.isShowing()) {
                        popup.dismiss();
                        keyboardPanel.setVisibility(View.GONE);
                    }
                    ChatUtils.hideKeyboard(activity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMediaGallery();
                        }
                    }, 150);
                }
            }
        });

        return rootView;
    }

    public void openMediaGallery() {
        // Passes the chat id, user id and current list to the gallery. The edited list comes back
        // in onActivityResult under request code 105. currentUser must be non-null here.
        Intent attachIntent = new Intent(context, MediaGalleryActivity.class);
        attachIntent.putExtra("chid", chatId);
        attachIntent.putExtra("currentuser", currentUser.getId());
        attachIntent.putExtra("urilist", uriList);
        startActivityForResult(attachIntent, 105);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home marks the press so dismissFragment logs only "Home" and not "Back" as well.
            isHomePressed = true;
            if (isExternalShare) {
                Analytics.trackEvent(currentUser, "External share", "Media file", "Home");
            } else {
                Analytics.trackEvent(currentUser, "Attachments", "Media file", "Home");
            }
            dismissFragment();
        }else if(item.getItemId() == AppResources.AppIds.actionDelete){
            // Removes the shown item, and when it was the last index currentPosition steps back
            // one. With 3 items at index 2, the index becomes 1 and the subtitle "2/2"; at index 0
            // it stays 0 and the subtitle becomes "1/2".
            int position = currentPosition;
            currentPosition = currentPosition == uriList.size()-1 ? currentPosition-1 : currentPosition;
            uriList.remove(position);
            mediaAdapter.notifyDataSetChanged();
            updateActionBarTitle();
            // Rebuilding the menu hides delete once a single item remains.
            activity.supportInvalidateOptionsMenu();
            MediaAdapter adapter = (MediaAdapter) thumbnailRecycler.getAdapter();
            if (adapter != null) {
                adapter.setSelectedPosition(currentPosition);
            }

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Must be called before any send or dismiss, because both call the listener without a null
     * check.
     */
    public void setUploadListener(FileUploadListener fileUploadListener) {
        this.uploadListener = fileUploadListener;
    }

    /**
     * The host receives onSendAction with module 101 after an upload starts, onUploadDisabled when
     * send is tapped while uploads are off, and onFinish whenever the preview should close after a
     * send or dismissal.
     */
    public interface FileUploadListener {

        void onSendAction(int module, Bundle bundle);

        void onUploadDisabled();

        void onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplies the home-as-up setup and title visibility each time the fragment starts. The
        // stored title is set only when it is non-empty; otherwise the bar keeps its current
        // title.
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            if (title != null && !title.isEmpty()) {
                actionBar.setTitle(title);
            }
        }

    }

}
