/*
 * Shows a grid of recent images and videos from the device's media store inside a chat's
 * attachment panel, lets the user pick one or several, and passes the chosen paths on for upload.
 * onCreateView reads the chat id, metadata and user from the arguments and binds the views.
 * onActivityCreated must run after it, because it builds the grid, the adapter and the send-button
 * handler on top of those views. Taps go through onMediaClick, which keeps a byte total in
 * selectedSize and toggles selection, while the shared send button either forwards the selection
 * or starts the camera flow. With an "iscommand" argument the paths are broadcast as a
 * "chatmessage" intent; otherwise they open a preview fragment inside the host chat fragment, or a
 * preview activity when there is no host fragment.
 */
package app.filepicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.FileUploadPreviewActivity;
import com.zoho.chat.chatview.ui.GalleryFragment2;
import com.zoho.chat.chatview.ui.MediaGalleryActivity;
import com.zoho.chat.chatview.ui.MediaPreviewFragment;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.analytics.Analytics;
import app.avatar.PlaceholderImageHelper;
import app.chat.ChatState;
import app.chat.ThemeColors;
import app.chat.adapter.MediaAdapter2;
import app.chat.helper.ChatFragmentBase;
import app.chat.sync.AppRestrictions;
import app.chat.sync.ChatUtils;
import app.chat.sync.ConfigFlags;
import app.chat.sync.FormatUtils;
import app.chat.sync.PermissionPrefs;
import o00.AttachmentStorage;
import app.chat.sync.UserSessionStore;
import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;
import app.device3.ScreenUtils;
import cc.a_2;
import androidx.annotation.Nullable;
import w7.b_2;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * onMediaClick is the MediaAdapter2.MediaClickListener callback, and the fragment registers itself
 * on the adapter in onActivityCreated so grid taps come back here.
 */
public class AttachmentPickerFragment extends ChatFragmentBase implements MediaAdapter2.MediaClickListener {
    public RecyclerView recyclerView;
    public TextView captionText,limitText;
    public ImageView headerImage;
    public MediaAdapter2 adapter;
    /**
     * Chat metadata read from the "meta" argument and passed on unchanged as "meta" to the preview
     * fragment or preview activity.
     */
    public HashMap metaData;
    /**
     * Sum in bytes of the selected files, kept only when the "iscommand" argument is present.
     * onMediaClick checks it against ChatUtils.getMaxFileSize before adding a file, and
     * onDestroyView resets it to zero.
     */
    public long selectedSize;
    public String chatId;
    public CliqUser currentUser;
    public Button storageButton;
    /**
     * Not part of this fragment's layout: onActivityCreated takes this button and countFab from
     * the host chat fragment's binding or from ChatViewActivity's toolbar binding, so both stay
     * null if neither host is found.
     */
    public FloatingActionButton sendButton;
    public LinearLayout listContainer;
    public LinearLayout permissionContainer;
    public androidx.appcompat.widget.AppCompatButton permissionButton;
    public RelativeLayout emptyLayout;
    public LinearLayout storageAccessLayout;
    public GridLayoutManager gridLayoutManager;
    /**
     * Shows the selected-item count as a drawn bitmap, visible only while at least one item is
     * selected.
     */
    public FloatingActionButton countFab;
    public static final int DEFAULT_FLAG =1;
    public boolean isSelectionMode = false;



    /**
     * Runs when the storage button is clicked. On each API level it checks that level's read
     * permissions with PermissionPrefs.hasPermission. When every check returns false, the full
     * permission array goes to b_2.l with request code 200; otherwise a rationale with the same
     * code 200 is shown. onRequestPermissionsResult only acts on code 204, so nothing in this
     * class reacts to the code 200 result.
     */
    private void checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+ granular media permissions
            boolean hasSelectedPermission = PermissionPrefs.hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            boolean hasAudioPermission = PermissionPrefs.hasPermission(Manifest.permission.READ_MEDIA_AUDIO);


            // A true result from either check is enough to take the rationale branch.
            if (!hasSelectedPermission && !hasAudioPermission) {
                // Request all required permissions at once
                String[] permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        Manifest.permission.READ_MEDIA_AUDIO
                };

                b_2.l(getActivity(), permissions, 200);
            } else {
                PermissionPrefs.showPermissionRationale(currentUser, getActivity(), 200, getActivity().getResources().getString(AppResources.StringIds.storagePermissionRationale));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ granular media permissions

            boolean shouldShow1 = PermissionPrefs.hasPermission(Manifest.permission.READ_MEDIA_IMAGES);
            boolean shouldShow2 = PermissionPrefs.hasPermission(Manifest.permission.READ_MEDIA_VIDEO);
            boolean shouldShow3 = PermissionPrefs.hasPermission(Manifest.permission.READ_MEDIA_AUDIO);


            // The user-selected visual permission only exists from API 34, so this branch asks for
            // images, video and audio only.
            if (!shouldShow1  && !shouldShow2 && !shouldShow3) {
                // Request all required permissions at once
                String[] permissions = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                };

                b_2.l(getActivity(), permissions, 200);
            } else {
                PermissionPrefs.showPermissionRationale(currentUser, getActivity(), 200, getActivity().getResources().getString(AppResources.StringIds.storagePermissionRationale));
            }
        } else {
            // Android 12 and below: Use READ_EXTERNAL_STORAGE
            boolean shouldShow = PermissionPrefs.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            // Below API 33 the single READ_EXTERNAL_STORAGE permission covers the media that
            // createMediaCursor queries.
            if (!shouldShow) {
                b_2.l(
                    getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        200
                );
            } else {
                PermissionPrefs.showPermissionRationale(currentUser, getActivity(), 200, getActivity().getResources().getString(AppResources.StringIds.storagePermissionRationale));
            }
        }
    }

    /**
     * Method-reference target for permissionButton; the View argument is ignored and every click
     * goes to requestMediaPermissions.
     */
    private void onPermissionButtonClicked(View view) {
        requestMediaPermissions();
    }



    /**
     * Returns true only on API 34 and above, when the user-selected visual permission and audio
     * are both granted but full image or full video access is not. Example: user-selected granted,
     * audio granted, images denied, video granted gives true. Any API below 34, or either of the
     * first two missing, gives false. It reads the real grant state through ContextCompat, whereas
     * checkStoragePermissions goes through PermissionPrefs.
     */
    public boolean needsMediaPermissionUpgrade() {
        // Check if we have limited access but need full access
        if (Build.VERSION.SDK_INT >= 34) {
            boolean hasSelectedPermission = ContextCompat.checkSelfPermission(ChatApplication.getAppContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
            boolean hasAudioPermission = ContextCompat.checkSelfPermission(ChatApplication.getAppContext(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (hasSelectedPermission && hasAudioPermission) {
                // hasImages and hasVideo hold true when that permission is missing, so the return
                // is true if either full-access grant is absent.
                boolean hasImages = ContextCompat.checkSelfPermission(ChatApplication.getAppContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED;
                boolean hasVideo = ContextCompat.checkSelfPermission(ChatApplication.getAppContext(), Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED;

                return hasImages || hasVideo;
            }
         }
        return false;
    }

    /**
     * Handles a tap on a grid item. It first rejects any file larger than the per-user limit with
     * a toast. After that, a long press toggles the item. A short press toggles it when a
     * selection already exists; with nothing selected, it sends or previews that one file at once.
     * It ends by syncing the send button and count badge with the adapter's selection count.
     */
    @Override
    public void onMediaClick(int position, String path, boolean isLongClick) {
            // Exceptions from this size check are only logged, and processing continues with the
            // click.
            try {
                if (path != null)
                {
                    File file1 = new File(path);
                    // The limit is ChatUtils.getMaxFileSize for the current user; a file exactly
                    // at the limit passes this check because the comparison is strict.
                    if (file1 != null && file1.length() > ChatUtils.getMaxFileSize(currentUser))
                    {
                        Toast t = Toast.makeText(getActivity(), getResources().getString(AppResources.StringIds.fileSizeLimitMessage, FormatUtils.formatFileSize(ChatUtils.getMaxFileSize(currentUser))), Toast.LENGTH_SHORT);
                        ChatUtils.adjustToast(t);
                        t.show();
                        return;
                    }
                }
            }
            catch (Exception e) {
                AppLogger.instance.log(e);
            }
        if (isLongClick) {
            // Byte accounting only happens in command mode; without "iscommand", items toggle with
            // no limit on the combined size.
            if (getArguments() != null && getArguments().containsKey("iscommand")) {
                File file = new File(path);
                // A file of exactly the limit size passes the first check but skips this block, so
                // it is toggled without being added to selectedSize.
                if (file.length() < ChatUtils.getMaxFileSize(currentUser)) {
                    // Example: limit 10 MB, selectedSize 8 MB and a new 3 MB file give 8 + 3 = 11
                    // > 10; the item is not selected, so the toast shows and nothing toggles.
                    // Deselecting always gets through because the check requires !isSelected.
                    if ((selectedSize + file.length()) > ChatUtils.getMaxFileSize(currentUser) && !adapter.isSelected(position)) {
                        Toast t = Toast.makeText(getActivity(), getResources().getString(AppResources.StringIds.fileSizeLimitMessage, FormatUtils.formatFileSize(ChatUtils.getMaxFileSize(currentUser))), Toast.LENGTH_SHORT);
                        ChatUtils.adjustToast(t);
                        t.show();
                        return;
                    }
                    // selectedSize is adjusted before toggleSelection, so isSelected still reports
                    // the state before this click: a selected item is being removed and its size
                    // subtracted.
                    if (adapter.isSelected(position)) {
                        selectedSize -= file.length();
                    } else {
                        selectedSize += file.length();
                    }
                }
            }
            adapter.toggleSelection(position);

        }
        else {
            // A short tap with no current selection acts on this one file immediately instead of
            // starting a selection.
            if (adapter.getSelectedCount() == 0)
            {
                if(getArguments()!=null && getArguments().containsKey("iscommand"))
                {
                    // In command mode the single path is wrapped in a "chatmessage" intent
                    // carrying message "commandfileatt", the chat id and the one-item path list,
                    // and handed to a_2.b(...).d.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(path);
                    Intent broadcastIntent = new Intent("chatmessage");
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "commandfileatt");
                    bundle.putString("chid", chatId);
                    bundle.putStringArrayList("urilist",list);
                    broadcastIntent.putExtras(bundle);
                    a_2.b(ChatApplication.getAppContext()).d(broadcastIntent);
                }else {
                    try {
                        // With a host chat fragment, the preview opens as a child fragment in its
                        // fileUploadContainer, and the host becomes the preview's uploadListener.
                        // Without one, FileUploadPreviewActivity is started from the activity with
                        // request code 101.
                        if(getChatFragment()!=null)
                        {
                            MediaPreviewFragment mediaPreviewFragment = new MediaPreviewFragment();

                            if(getChatFragment()!=null) {
                                mediaPreviewFragment.uploadListener = getChatFragment();
                            }
                            Bundle argument = new Bundle();
                            ArrayList<String> list = new ArrayList<>();
                            list.add(path);
                            argument.putStringArrayList("urilist", list);
                            argument.putString("currentuser", currentUser.getUserId());
                            argument.putString("chid", chatId);
                            argument.putSerializable("meta",metaData);
                            // The title comes from the chat fragment's getChatItemId when a host
                            // fragment exists, otherwise from ChatViewActivity.getChatTitle,
                            // otherwise it stays empty. A failed lookup is logged and leaves it
                            // empty.
                            String title = "";
                            try {
                                if(getChatFragment()!=null) {
                                    title = getChatFragment().getChatItemId();
                                }else if(getActivity()!=null && getActivity() instanceof ChatViewActivity)
                                {
                                    title = ((ChatViewActivity)getActivity()).getChatTitle();
                                }
                            } catch (Exception e) {
                                AppLogger.instance.log(e);
                            }
                            argument.putString("title", title);
                            mediaPreviewFragment.setArguments(argument);
                            FragmentTransaction ft = getChatFragment().getChildFragmentManager().beginTransaction();
                            ft.z(AppResources.AppIds.fileUploadContainer, mediaPreviewFragment,"FILE_UPLOAD");
                            app.annotations.P(mediaPreviewFragment);
                            ft.k(null);
                            ft.m();
                            // The upload container is made visible after the transaction is set
                            // up; if the host's root view has no such container, this step is
                            // skipped.
                            FrameLayout container = getChatFragment().getRootView().findViewById(AppResources.AppIds.fileUploadContainer);
                            if (container != null) {
                                container.setVisibility(View.VISIBLE);
                            }

                        }else {
                            Intent intent = new Intent(getContext(), FileUploadPreviewActivity.class);
                            Bundle b = new Bundle();
                            ArrayList<String> list = new ArrayList<>();
                            list.add(path);
                            b.putStringArrayList("urilist", list);
                            b.putString("currentuser", currentUser.getUserId());
                            b.putString("chid", chatId);
                            b.putSerializable("meta", metaData);
                            String title = "";
                            try {
                                if (getChatFragment() != null) {
                                    title = getChatFragment().getChatItemId();
                                } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
                                    title = ((ChatViewActivity) getActivity()).getChatTitle();
                                }
                            } catch (Exception e) {
                                AppLogger.instance.log(e);
                            }
                            b.putString("title", title);
                            intent.putExtras(b);

                            this.getActivity().startActivityForResult(intent, 101);
                        }
                    }catch (Exception e)
                    {
                        AppLogger.instance.log(e);
                    }
                }
            }
            else {
                // With items already selected, a short tap grows or shrinks the selection under
                // the same size rules as a long press.
                if(getArguments()!=null && getArguments().containsKey("iscommand"))
                {
                    File file = new File(path);
                    if(file.length() < ChatUtils.getMaxFileSize(currentUser))
                    {
                        if ((selectedSize + file.length()) > ChatUtils.getMaxFileSize(currentUser))
                        {
                            if(!adapter.isSelected(position)) {
                                Toast t = Toast.makeText(getActivity(), getResources().getString(AppResources.StringIds.fileSizeLimitMessage, FormatUtils.formatFileSize(ChatUtils.getMaxFileSize(currentUser))), Toast.LENGTH_SHORT);
                                ChatUtils.adjustToast(t);
                                t.show();
                                return;
                            }
                        }
                        if(adapter.isSelected(position)) {
                            selectedSize = selectedSize - file.length();
                        }else
                        {
                            selectedSize = selectedSize + file.length();
                        }
                    }
                }

                adapter.toggleSelection(position);
            }
        }
        // Reached by every path that does not return early, so the button and badge follow each
        // toggle. With N items selected, the send icon shows and the badge draws N as 12dp white
        // text. With none, the camera icon is restored only when file upload is enabled, and the
        // badge hides.
        if (adapter.getSelectedCount() > 0)
        {
            sendButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.sendIcon, Color.WHITE));
            countFab.setVisibility(View.VISIBLE);
            countFab.setImageBitmap(ChatUtils.createTextBitmap("" + adapter.getSelectedCount(), ChatUtils.dpToPx(12),Color.WHITE));
        }else
        {
            if(ChatUtils.isFileUploadEnabled(currentUser)) {
                sendButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.cameraIcon, Color.WHITE));
            }
            countFab.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the full gallery picker, passing the chat id, the user, the "iscommand" flag and any
     * current selection under "urilist". Inside a host chat fragment, GalleryFragment2 goes into
     * the fileUploadContainer as a child fragment; otherwise MediaGalleryActivity starts from the
     * activity with request code 105.
     */
    @Override
    public void onCameraClick() {
        Analytics.trackEvent(currentUser, "Attachments", "View gallery");
        if(getChatFragment()!=null)
        {
            GalleryFragment2 mediaPreviewFragment = new GalleryFragment2();
            if(getChatFragment()!=null) {
                mediaPreviewFragment.uploadListener = getChatFragment();
            }
            Bundle argument = new Bundle();
            argument.putString("chid", chatId);
            argument.putString("currentuser", currentUser.getUserId());
            if(getArguments()!=null && getArguments().containsKey("iscommand")) {
                argument.putBoolean("iscommand", true);
            }
            if(adapter.getSelectedPaths().size()>0)
            {
                argument.putStringArrayList("urilist",adapter.getSelectedPaths());
            }
            mediaPreviewFragment.setArguments(argument);
            FragmentTransaction ft = getChatFragment().getChildFragmentManager().beginTransaction();
            ft.z(AppResources.AppIds.fileUploadContainer, mediaPreviewFragment,"FILE_UPLOAD");
            app.annotations.P(mediaPreviewFragment);
            ft.k(null);
            ft.m();
            FrameLayout container = getChatFragment().getRootView().findViewById(AppResources.AppIds.fileUploadContainer);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }
        else {
            Intent intent = new Intent(getContext(), MediaGalleryActivity.class);
            intent.putExtra("chid", chatId);
            intent.putExtra("currentuser", currentUser.getUserId());
            if(getArguments()!=null && getArguments().containsKey("iscommand")) {
                intent.putExtra("iscommand", true);
            }
            if(adapter.getSelectedPaths().size()>0) {
                intent.putStringArrayListExtra("urilist", adapter.getSelectedPaths());
            }
            this.getActivity().startActivityForResult(intent, 105);
        }

    }
    /**
     * Sizes emptyLayout to the keyboard height minus 40dp and the status bar height. Example: a
     * 900 px keyboard at density 3 (40dp = 120 px) with a 75 px status bar gives 705 px. A result
     * of zero or less, or a null emptyLayout before onCreateView has bound it, leaves the layout
     * unchanged.
     */
    @Override
    public void setPanelHeight(int keyboardHeight) {
        int calculatedHeight = keyboardHeight - ChatUtils.dpToPx(40) - ScreenUtils.getStatusBarHeight();

        // Add some validation to prevent invalid heights
        if (calculatedHeight > 0 && emptyLayout!=null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    calculatedHeight
            );
            emptyLayout.setLayoutParams(params);
        }
    }

    /**
     * Any failure while preparing or starting the capture is logged, and nothing is shown to
     * the user.
     */
    private void launchCamera() {
        try{
        // The CAMERA marker in PermissionPrefs is cleared on each launch;
        // onRequestPermissionsResult saves it again when a request is refused and b_2.r returns
        // false.
        PermissionPrefs.removePermission(Manifest.permission.CAMERA);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The default folder lies under external storage: a folder named after the base URL, then
        // "media", then "<base URL> Images".
        String path = Environment.getExternalStorageDirectory() + File.separator + ChatApplication.getBaseUrl() + "/media/" + ChatApplication.getBaseUrl() + " Images";
        File imageRoot = new File(path);
        // When ConfigFlags does not allow download or save, the photo goes to a per-user cache
        // folder from AttachmentStorage instead of shared storage.
        if (!ConfigFlags.isDownloadOrSaveAllowed())
            imageRoot = new File(AttachmentStorage.INSTANCE.fileCache.getUserCacheDir(currentUser), ChatApplication.getBaseUrl() + " Images");
        if (!imageRoot.exists())
            imageRoot.mkdirs();
        // The name uses ChatState.getTimeSinceSync, so two captures with the same value share one
        // file; an existing file is kept rather than recreated.
        String fname = "upload_" + ChatState.getTimeSinceSync(currentUser) + ".jpg";
        File file = new File(imageRoot, fname);
        if (!file.exists())
            file.createNewFile();
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The content URI uses the FileProvider authority "<package>.fileprovider", and the same
        // URI is kept in ChatState.currentUri as well as being sent as EXTRA_OUTPUT.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity()
                .getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ChatState.currentUri = uri);
        // On a device with no camera, the prepared file stays empty and no activity starts.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY))
            getActivity().startActivityForResult(intent, 103);
    }catch (Exception e){
        AppLogger.instance.log(e);
    }

    }

    /**
     * Clears the adapter's selection if an adapter exists; selectedSize and the send button icon
     * are not touched here.
     */
    public void resetAdapter()
    {
        if(adapter!=null){
            adapter.clearSelection();
        }
    }

    /**
     * Builds the grid and wires the clicks, and needs the views bound in onCreateView. The send
     * button and count badge come from the host. The grid uses 3 columns in multi-window mode and
     * 4 otherwise.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if(getChatFragment()!=null) {
            sendButton = getChatFragment().getBinding().contentShareState;
            countFab =getChatFragment().getBinding().contentShareFlow;
            }else if(getActivity()!=null && getActivity() instanceof ChatViewActivity)
            {
                sendButton =((ChatViewActivity)getActivity()).getToolbarBinding().contentShareState;
                countFab =((ChatViewActivity)getActivity()).getToolbarBinding().contentShareFlow;
            }
                // Example: decor width 1080 px minus 32dp (96 px at density 3) over four columns
                // gives (1080 - 96) / 4 = 246 px per cell. The width is whatever the window
                // reports at this call.
                int screen_width = getActivity().getWindow().getDecorView().getWidth()-ChatUtils.dpToPx(32);
                int spanCount = 0;
                if(getActivity()!=null && getActivity().isInMultiWindowMode())
                {
                    spanCount =3;
                }else {
                    spanCount = 4;
                }
                int itemWidthPx = screen_width / spanCount;
                gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
                recyclerView.setLayoutManager(gridLayoutManager);
            // createMediaCursor also decides which of the grid, storage notice and empty layout is
            // visible, and may return null.
            adapter = new MediaAdapter2(currentUser, getActivity(), createMediaCursor(), itemWidthPx);
            // May additionally reveal the permission prompt when only selected-photo access is
            // granted.
            updatePermissionViews();

            adapter.setListener(this);
        limitText.setText(String.format(getString(AppResources.StringIds.appNameFormat), ChatSdk.getAppName()));
            permissionButton.setOnClickListener(AttachmentPickerFragment.this::onPermissionButtonClicked);

            // The shared button has two roles. With a selection, it sends all selected paths in
            // the same three ways a single short tap sends one. With no selection, it takes a
            // photo.
            sendButton.setOnClickListener(new View.OnClickListener(){
                   @Override
                public void onClick(View view){
                          try{
                          if (adapter.getSelectedCount() > 0)
                          {
                              if(getArguments()!=null && getArguments().containsKey("iscommand"))
                              {
                                   Intent broadcastIntent = new Intent("chatmessage");
                                  Bundle bundle = new Bundle();
                                  bundle.putString("message", "commandfileatt");
                                  bundle.putString("chid", chatId);
                                  // The whole selection goes in one broadcast, and the adapter's
                                  // selection is not cleared here.
                                  bundle.putStringArrayList("urilist",adapter.getSelectedPaths());
                                  broadcastIntent.putExtras(bundle);
                                  a_2.b(ChatApplication.getAppContext()).d(broadcastIntent);
                              }else {
                                  if(getChatFragment()!=null)
                                  {
                                      MediaPreviewFragment mediaPreviewFragment = new MediaPreviewFragment();

                                      if(getChatFragment()!=null) {
                                          mediaPreviewFragment.uploadListener = getChatFragment();
                                      }
                                      Bundle argument = new Bundle();

                                      argument.putStringArrayList("urilist", adapter.getSelectedPaths());
                                      argument.putString("currentuser", currentUser.getUserId());
                                      argument.putString("chid", chatId);
                                      argument.putSerializable("meta", metaData);
                                      String title = "";
                                      try {
                                          if (getChatFragment() != null) {
                                              title = getChatFragment().getChatItemId();
                                          } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
                                              title = ((ChatViewActivity) getActivity()).getChatTitle();
                                          }
                                      } catch (Exception e) {
                                          AppLogger.instance.log(e);
                                      }
                                      argument.putString("title", title);
                                      mediaPreviewFragment.setArguments(argument);
                                      FragmentTransaction ft = getChatFragment().getChildFragmentManager().beginTransaction();
                                      ft.z(AppResources.AppIds.fileUploadContainer, mediaPreviewFragment,"FILE_UPLOAD");
                                      app.annotations.P(mediaPreviewFragment);
                                      ft.k(null);
                                      ft.m();
                                      FrameLayout container = getChatFragment().getRootView().findViewById(AppResources.AppIds.fileUploadContainer);
                                      if (container != null) {
                                          container.setVisibility(View.VISIBLE);
                                      }
                                  }else {
                                      Intent intent = new Intent(getContext(), FileUploadPreviewActivity.class);
                                      Bundle b = new Bundle();
                                      b.putStringArrayList("urilist", adapter.getSelectedPaths());
                                      b.putString("currentuser", currentUser.getUserId());
                                      b.putString("chid", chatId);
                                      b.putSerializable("meta", metaData);
                                      String title = "";
                                      try {
                                          if (getChatFragment() != null) {
                                              title = getChatFragment().getChatItemId();
                                          } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
                                              title = ((ChatViewActivity) getActivity()).getChatTitle();
                                          }
                                      } catch (Exception e) {
                                          AppLogger.instance.log(e);
                                      }
                                      b.putString("title", title);
                                      intent.putExtras(b);

                                      getActivity().startActivityForResult(intent, 101);
                                  }
                              }

                          }else
                          {
                              // Camera order: a camera restriction stops the flow with a toast. A
                              // missing CAMERA grant leads to a rationale or a request with code
                              // 204. Only a granted permission reaches launchCamera.
                              Analytics.trackEvent(currentUser, "Attachments", "Take photo");

                              if(AppRestrictions.isRestrictionEnabled(currentUser, getString(AppResources.StringIds.cameraRestrictionKey)))
                              {
                                  Toast t1 = Toast.makeText(getActivity(), getString(AppResources.StringIds.cameraRestrictedMessage), Toast.LENGTH_LONG);
                                  ChatUtils.adjustToast(t1);
                                  t1.show();
                                  return;
                              }
                              if(!hasCameraPermission())
                              {
                                  // PermissionPrefs.hasPermission decides between the rationale
                                  // dialog and a direct requestPermissions call; both use code
                                  // 204, which onRequestPermissionsResult handles.
                                  boolean shouldShowRationale = PermissionPrefs.hasPermission(Manifest.permission.CAMERA);
                                  if(shouldShowRationale) {
                                      PermissionPrefs.showPermissionRationale(currentUser, getActivity(), 204, getActivity().getResources().getString(AppResources.StringIds.cameraPermissionRationale));
                                  }else {
                                      AttachmentPickerFragment.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 204);
                                  }
                                  return;
                              }
                              launchCamera();
                              return;
                          }
                          }catch (Exception e)
                          {
                              AppLogger.instance.log(e);
                          }
                   }
                });

            
           
            // A fragment that is already visible gets a second media query swapped into the
            // adapter before the adapter is attached.
            if(isVisible()) {
                adapter.swapCursor(createMediaCursor());
            }
            recyclerView.setAdapter(adapter);
            // The storage button is filled with the user's primary theme color.
            PlaceholderImageHelper.setPlaceholderImage(currentUser,AppResources.DrawableIds.placeholderIcon, headerImage);storageButton.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
            storageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkStoragePermissions();
                }
            });
    }

    /**
     * The arguments bundle must be present and hold "chid", "meta" (a serializable HashMap) and
     * "currentuser". storageAccessLayout gets the available height minus 56dp and the navigation
     * bar. Example: 2000 px available, 168 px for 56dp at density 3 and a 126 px bar give 1706 px.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.AppLayouts.attachmentPickerLayout, container, false);
        Bundle argument = getArguments();
        chatId = argument.getString("chid");
        metaData = (HashMap) argument.getSerializable("meta");
        currentUser = UserSessionStore.getSession(getActivity(), argument.getString("currentuser"));
        recyclerView =(RecyclerView) view.findViewById(AppResources.AppIds.mediaRecyclerView);
        listContainer = (LinearLayout) view.findViewById(AppResources.AppIds.mediaListLayout);
        permissionContainer = (LinearLayout) view.findViewById(AppResources.AppIds.permissionLayout);
        permissionButton = (androidx.appcompat.widget.AppCompatButton) view.findViewById(AppResources.AppIds.permissionButton);
        storageAccessLayout = (LinearLayout) view.findViewById(AppResources.AppIds.storageAccessLayout);
        int visibleHeight = ChatUtils.getAvailableHeight(currentUser,getActivity()) - ChatUtils.dpToPx(56)- ScreenUtils.getNavigationBarHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, visibleHeight );

        storageAccessLayout.setLayoutParams(params);
        emptyLayout= (RelativeLayout) view.findViewById(AppResources.AppIds.emptyLayout);
        headerImage= (ImageView) view.findViewById(AppResources.AppIds.headerImage);
        captionText= (TextView) view.findViewById(AppResources.AppIds.captionText);
        storageButton = (Button)view.findViewById(AppResources.AppIds.storageButton);
        limitText = (TextView)view.findViewById(AppResources.AppIds.limitText);

        // The panel takes its first height from whichever host exists, using that host's current
        // keyboard height.
        if(getChatFragment()!=null) {
            setPanelHeight(getChatFragment().getInputController().getKeyboardHeight());
        }else if(getActivity() != null && getActivity() instanceof ChatViewActivity)
        {
            setPanelHeight(((ChatViewActivity)getActivity()).getUnfurlController().getKeyboardHeight());
        }
        return view;
    }
    /**
     * The RecyclerView lets go of the adapter and selectedSize returns to zero. The adapter object
     * keeps its selection until resetAdapter runs or onActivityCreated builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.setAdapter(null);
        selectedSize = 0;
    }

    /**
     * Only request code 204 is acted on. A grant logs analytics when the fragment is hosted in a
     * chat and launches the camera at once. A refusal where b_2.r returns false for CAMERA stores
     * the CAMERA marker through PermissionPrefs.savePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 204) {
            // Only the first entry is checked, which matches the single-permission request made
            // with code 204.
            if (permissions.length >= 1 && permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA)
                    && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                if((getActivity() instanceof ChatViewActivity || getChatFragment()!=null)) {
                    Analytics.trackEventWithLabel(currentUser, "Chat window", "Take photo permission");
                }
                launchCamera();
            }else if(!b_2.r(getActivity(), Manifest.permission.CAMERA)) {
                PermissionPrefs.savePermission(Manifest.permission.CAMERA);
            }
        }
    }


    /**
     * Returns the adapter's media cursor and, as a side effect, sets panel visibility, so the
     * views from onCreateView must be bound. A "storage_access" restriction takes precedence and
     * shows the storage notice. Otherwise, enabled file upload shows the grid and runs the query,
     * and disabled file upload shows the empty layout. Both non-query cases return null.
     */
    public Cursor createMediaCursor() {

        boolean isFileUpload = ChatUtils.isFileUploadEnabled(currentUser);
        if(AppRestrictions.isRestrictionEnabled(currentUser,"storage_access")){
            storageAccessLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            return null;
        }
        if(isFileUpload){
            storageAccessLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Queries the shared external Files collection for only the path, media type and size
            // columns, newest modified first.
            Uri collection = MediaStore.Files.getContentUri("external");

            String[] projection = {
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
            };

            // Images and videos under 50 MB, non-empty
            String selection =
                    "( " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
                            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO +
                            " ) AND " + MediaStore.Files.FileColumns.SIZE + " < 52428800 AND " + MediaStore.Files.FileColumns.SIZE + " > 0";

            // ContentResolver.query runs synchronously, so this query blocks the calling thread.
            return ChatApplication.getAppContext().getContentResolver().query(
                    collection,
                    projection, selection, null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        }else{
            storageAccessLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        return null;
    }

    /**
     * Checks the real grant state through the application context, without consulting
     * PermissionPrefs.
     */
    private boolean hasCameraPermission() {
         return ContextCompat.checkSelfPermission(ChatApplication.getAppContext(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each time the panel becomes visible, it resizes to the keyboard if one is shown, re-queries
     * media so new items appear, and restores button state from the adapter's selection. The badge
     * only changes visibility here; its count bitmap is drawn in onMediaClick. Any exception is
     * logged and skips the rest of the refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            try {
                if (getChatFragment() != null && getChatFragment().getInputController().isKeyboardShown()) {
                    setPanelHeight(getChatFragment().getInputController().getKeyboardHeight());
                }else if(getActivity()!=null && getActivity() instanceof ChatViewActivity && ((ChatViewActivity)getActivity()).getUnfurlController().isKeyboardShown())
                {
                    setPanelHeight(((ChatViewActivity)getActivity()).getUnfurlController().getKeyboardHeight());
                }
                // The adapter is null until onActivityCreated, so an earlier visibility call only
                // resizes the panel.
                if (adapter != null) {

                    adapter.swapCursor(createMediaCursor());
                    adapter.notifyDataSetChanged();
                    if (adapter.getSelectedCount() > 0) {

                        countFab.setVisibility(View.VISIBLE);
                        sendButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.sendIcon, Color.WHITE));
                    } else {
                        if(ChatUtils.isFileUploadEnabled(currentUser)) {
                            sendButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.cameraIcon, Color.WHITE));
                        }
                        countFab.setVisibility(View.GONE);
                    }
                }
            }catch (Exception e)
            {
                AppLogger.instance.log(e);
            }
        }
    }


    /**
     * Passes images, video and user-selected access to b_2.l with code 200. Unlike
     * checkStoragePermissions, it asks for no audio permission and does not branch on API level.
     */
    public void requestMediaPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        };

        b_2.l(getActivity(), permissions, 200);
    }

    /**
     * Shows the list and the permission prompt when needsMediaPermissionUpgrade returns true; it
     * never hides either of them.
     */
    public void updatePermissionViews() {
        if (needsMediaPermissionUpgrade()) {
            listContainer.setVisibility(View.VISIBLE);
            permissionContainer.setVisibility(View.VISIBLE);
        }
    }
}
