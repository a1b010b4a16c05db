/*
 * Shows a browsable list of device files and media inside a chat screen and lets the user pick
 * files to send. onActivityCreated chooses one of three panels (storage restriction notice,
 * permission prompt or file list), borrows the host's send and count buttons and attaches click
 * handlers. Tapping a folder row pushes a breadcrumb and sets currentPath and currentFilter;
 * loadFileList turns those two fields into rows, and reloadList rebuilds the list through
 * NetworkTask and posts the result back to the RecyclerView. The home button, breadcrumb clicks,
 * navigateBack and hiding the tab all rewind the same three pieces of state: currentPath,
 * currentFilter and breadcrumbViews. Chosen files leave in one of three ways: a local
 * "chatmessage" broadcast when the arguments contain "iscommand", a MediaPreviewFragment added
 * under the parent chat fragment, or FileUploadPreviewActivity.
 */
package app.filepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.FileUploadPreviewActivity;
import com.zoho.chat.chatview.ui.MediaPreviewFragment;
import com.zoho.chat.ui.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import androidx.annotation.Nullable;
import app.account.ChatApplication;
import app.account.CliqUser;
import app.avatar.PlaceholderImageHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.helper.ChatFragmentBase;
import app.chat.sync.AppRestrictions;
import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.PermissionPrefs;
import app.chat.sync.UserSessionStore;
import app.chatsdk.AppLogger;
import app.permission.PermissionRequester;
import app.chat.ThemeColors;
import app.device3.ScreenUtils;
import com.zoho.chat.networking.NetworkTask;
import filepicker.FileItem;
import filepicker.FileItem.FileFilter;
import filepicker.FileItem.FileType;
import filepicker.FileListAdapter;

/**
 * Views are looked up in onCreateView and wired in onActivityCreated, so that order is required.
 * Callers outside the class are expected to call navigateBack on a back press and to call
 * setPanelHeight when the panel size changes.
 */
public class FilePickerFragment extends ChatFragmentBase implements FileListAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    /**
     * A null value means the home list of fixed entries is shown. Otherwise it holds the absolute
     * path of the directory being listed, and loadFileList reads it together with currentFilter.
     */
    public String currentPath;
    /**
     * Selects how loadFileList treats currentPath. ALL lists the directory's own entries, while
     * IMAGES and MUSIC ask MediaUtils for media under that directory.
     */
    public FileItem.FileFilter currentFilter;
    public LinearLayout homeButtonLayout;
    public LinearLayout breadcrumbLayout;
    public HorizontalScrollView breadcrumbScroll;
    /**
     * Breadcrumb views in the order they were pushed, kept in step with the children of
     * breadcrumbLayout. Each view is tagged with its folder path as the plain tag and with its
     * filter ordinal under R.id.currentpath, which is how breadcrumb clicks and navigateBack
     * restore state.
     */
    public java.util.ArrayList breadcrumbViews = new ArrayList();
    public RelativeLayout emptyLayout;
    public ImageView emptyIcon;
    public TextView emptyText;
    public Button permissionButton;
    /**
     * These are not inflated here. Both come from the host's binding in onActivityCreated, and
     * this fragment only toggles their visibility and sets their images.
     */
    public FloatingActionButton sendButton,countButton;
    public LinearLayout accessLayout,storageAccessLayout;
    public  ProgressBar progressBar;
    /**
     * Read from the "meta" argument and passed unchanged to the upload preview screen under the
     * same key.
     */
    public HashMap metaData;
    /**
     * Running byte total of the selected files, kept only when the arguments contain "iscommand".
     * It is used to refuse a new selection that would push the sum past
     * ChatUtils.getMaxUploadSize.
     */
    public long selectedSize;
    /** Cached file list of the storage root. */
    public ArrayList<FileItem> cachedRootList;
    /**
     * Read from the "chid" argument. It goes into every broadcast, preview fragment and preview
     * activity as "chid".
     */
    public String chatId;

    public CliqUser currentUser;

    /**
     * Orders files oldest first by last-modified time, so the newest entries end up at the bottom
     * of the list. The two times are compared as longs, so large gaps keep their sign.
     */
    public static int compareByLastModified(File f1, File f2) {
        return Long.compare(f1.lastModified(), f2.lastModified());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tileview_filelist, container, false);
        // The arguments bundle is expected to carry "chid", "meta" and "currentuser". The user
        // session is looked up from the "currentuser" id.
        final Bundle bundle = getArguments();
        chatId = bundle.getString("chid");
        metaData = (HashMap) bundle.getSerializable("meta");
        currentUser = UserSessionStore.getSession(getActivity(), bundle.getString("currentuser"));

        accessLayout = (LinearLayout) view.findViewById(R.id.accessLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.feed_progress_bar);
        homeButtonLayout = (LinearLayout) view.findViewById(R.id.home_btn_lay);
        // The breadcrumb scroll view and its row are nested inside the home button layout, so they
        // are found through that layout rather than the root view.
        breadcrumbScroll = (HorizontalScrollView) homeButtonLayout.findViewById(R.id.breadcrumb_sv);
        breadcrumbLayout = (LinearLayout) breadcrumbScroll.findViewById(R.id.breadcrumb_lay);
        
        storageAccessLayout = (LinearLayout) view.findViewById(R.id.storageaccess);
        // Sizes the restriction notice to fill the area below a 56dp bar and the status bar. For
        // example, a 2400px screen at 3x density with a 72px status bar gives 2400 - 168 - 72 =
        // 2160px.
        int height = ChatUtils.getScreenHeight(currentUser,getActivity()) - ChatUtils.dpToPx(56)-ScreenUtils.getStatusBarHeight();

        LinearLayout.LayoutParams layouParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        storageAccessLayout.setLayoutParams(layouParams);
        
        // Empty layout views
        emptyLayout = view.findViewById(R.id.empty_lay_tile);
        emptyIcon = view.findViewById(R.id.empty_icon);
        emptyText = view.findViewById(R.id.empty_text);
        permissionButton = view.findViewById(R.id.request_permission_btn);

        // The empty layout's height follows the input panel of whichever host is present: the
        // parent chat fragment's input controller first, then the activity's unfurl controller.
        // With neither host, the layout keeps its inflated size.
        if (getChatFragment() != null) {
            setPanelHeight(getChatFragment().getInputController().getPanelHeight());
        } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
            setPanelHeight(((ChatViewActivity) getActivity()).getUnfurlController().getPanelHeight());
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Panels are chosen here only if the fragment is already visible. Otherwise
        // setUserVisibleHint does the same work when the tab is shown.
        if(isVisible()) {
            boolean hasPermission = ChatUtils.hasStoragePermission(currentUser);
            // The storage restriction outranks the permission state. When it is on, only the
            // notice is shown and no adapter is built.
            boolean iscp = AppRestrictions.isRestrictionEnabled(currentUser, "storage_access");
            if (iscp) {
                storageAccessLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                accessLayout.setVisibility(View.GONE);
            } else {
                storageAccessLayout.setVisibility(View.GONE);
                if (hasPermission && getActivity() != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    accessLayout.setVisibility(View.VISIBLE);
                    // The first list is loaded synchronously on this thread, so the folder scan in
                    // loadFileList runs before the view appears. Later reloads run in the
                    // background.
                    adapter = new FileListAdapter(currentUser, getActivity(), loadFileList());
                    adapter.onItemClickListener = this;
                    recyclerView.setAdapter(adapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                } else if (!hasPermission && getActivity() != null) {
                    recyclerView.setVisibility(View.GONE);
                    accessLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // The send and count buttons belong to the host's layout, so selection state shows in the
        // host's UI. The chat fragment is preferred over a ChatViewActivity host.
        if(getChatFragment() != null){
            sendButton = getChatFragment().getBinding().contentShareState;
            countButton = getChatFragment().getBinding().contentShareFlow;
        }else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
            sendButton = ((ChatViewActivity)getActivity()).getToolbarBinding().contentShareState;
            countButton = ((ChatViewActivity)getActivity()).getToolbarBinding().contentShareFlow;
        }
        
        // Setup home button click listener
        homeButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigate to home (show folder list)
                currentPath = null;
                currentFilter = FileItem.FileFilter.ALL;
                breadcrumbLayout.removeAllViews();
                breadcrumbScroll.setVisibility(View.GONE);
                reloadList();
                breadcrumbViews.clear();
            }
        });
        // Sends every selected path. When the arguments hold "iscommand", it broadcasts them.
        // Otherwise it opens a preview, either as a fragment inside the chat fragment or as an
        // activity.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int selectedCount = adapter.getSelectedCount();
                    // With nothing selected the click does nothing.
                    if (selectedCount > 0) {
                    final Bundle bundle = getArguments();
                    // In command mode the paths go out as a "commandfileatt" message on the
                    // app-wide LocalBroadcastManager, and no preview screen opens.
                    if (bundle != null && bundle.containsKey("iscommand")) {
                       Intent intent = new Intent("chatmessage");
                           Bundle args = new Bundle();
                           args.putString("message", "commandfileatt");
                           args.putString("chid",chatId);
                            args.putStringArrayList("urilist", adapter.getSelectedPaths());
                            intent.putExtras(args);
                            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);

                    }
                    
                    // Use MediaPreviewFragment if we have a parent ChatFragment, otherwise use Activity
                    else if (FilePickerFragment.this.getChatFragment() != null) {
                        // Running inside ChatFragment - create and show MediaPreviewFragment
                        MediaPreviewFragment mediaPreviewFragment = new MediaPreviewFragment();
                        // The parent chat fragment is given to the preview as its uploadListener,
                        // so the chat fragment is told about the upload.
                        if(FilePickerFragment.this.getChatFragment()!=null)
                            mediaPreviewFragment.uploadListener = FilePickerFragment.this.getChatFragment();
                        Bundle args = new Bundle();
                        args.putStringArrayList("urilist", adapter.getSelectedPaths());
                        args.putString("currentuser", currentUser.getUserId());
                        args.putString("chid",chatId);
                         args.putSerializable("meta", metaData);
                        args.putBoolean("compress", false);
                        String title;
                        // The title is the chat item id when there is a chat fragment, or the
                        // activity's chat title otherwise. Any failure or other host falls back to
                        // "".
                        try {
                            if (FilePickerFragment.this.getChatFragment() != null) {
                                title = FilePickerFragment.this.getChatFragment().getChatItemId();
                            } else if(getActivity() != null && getActivity() instanceof ChatViewActivity){
                                 title = ((ChatViewActivity)getActivity()).getChatTitle();
                            } else {
                                title = "";
                            }
                        } catch (Exception e) {
                            AppLogger.instance.getClass();
                            title = "";
                        }
                        args.putString("title", title);
                        mediaPreviewFragment.setArguments(args);
                        
                        // The preview is added to the chat fragment's child manager in
                        // mediaPreviewFragmentContainer and put on the back stack, so a back press
                        // pops it. The container is then made visible, since the add alone leaves
                        // that view's visibility unchanged.
                        FragmentTransaction transaction = FilePickerFragment.this.getChatFragment().getChildFragmentManager().beginTransaction();
                        transaction.add(R.id.mediaPreviewFragmentContainer, mediaPreviewFragment, "FILE_UPLOAD");
                        transaction.show(mediaPreviewFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        FrameLayout mediaPreviewContainer = FilePickerFragment.this.getChatFragment().getRootView().findViewById(R.id.mediaPreviewFragmentContainer);
                        if (mediaPreviewContainer != null) {
                            mediaPreviewContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No parent ChatFragment - open the preview activity
                        Intent intent = new Intent(getContext(), FileUploadPreviewActivity.class);
                        Bundle args = new Bundle();
                        args.putStringArrayList("urilist", adapter.getSelectedPaths());
                        args.putString("currentuser", currentUser.getUserId());
                        args.putString("chid",chatId);
                        args.putSerializable("meta", metaData);
                        args.putBoolean("compress", false);
                        String title ;
                        try {
                           if (FilePickerFragment.this.getChatFragment() != null) {
                                title = FilePickerFragment.this.getChatFragment().getChatItemId();
                            } else if(getActivity() != null && getActivity() instanceof ChatViewActivity){
                                 title = ((ChatViewActivity)getActivity()).getChatTitle();
                            } else {
                                title = "";
                            }
                        } catch (Exception e) {
                            AppLogger.instance.getClass();
                            title = "";
                        }
                            args.putString("title", title);



                        intent.putExtras(args);
                        // Started from the activity with request code 101, so the result arrives
                        // in the activity's onActivityResult rather than in this fragment.
                        getActivity().startActivityForResult(intent, 101);
                    }
                    }
                    } catch (final Exception e) {
                        Log.e("FilePickerFragment", Log.getStackTraceString(e));

                    }
                
            }
        });

         // Empty layout setup
        PlaceholderImageHelper.setPlaceholderImage(currentUser, R.drawable.ic_no_storage, emptyIcon);
        
        // The permission button takes the user's theme primary colour, given as a hex string.
        permissionButton.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermission();
            }
        });
    }

    /**
     * Uses request code 200 on both paths. A runtime request is made only when nothing relevant is
     * granted; in every other case the settings prompt opens.
     */
    public final void requestStoragePermission() {
        // On Android 13 and later, storage reads are covered by the three granular media
        // permissions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            boolean imagePerm = PermissionPrefs.hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES);
            boolean videoPerm = PermissionPrefs.hasPermission(android.Manifest.permission.READ_MEDIA_VIDEO);
            boolean audioPerm = PermissionPrefs.hasPermission(android.Manifest.permission.READ_MEDIA_AUDIO);

            // The system dialog is used only when none of the three media permissions is held. If
            // even one is granted, the settings prompt opens instead, for example with images
            // granted and video and audio denied.
            if (!imagePerm && !videoPerm && !audioPerm) {
                // Ask for all three media permissions
                PermissionRequester.requestPermissions(getActivity(),
                        new String[]{
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_VIDEO,
                                android.Manifest.permission.READ_MEDIA_AUDIO
                        },
                        200);
            } else {
                // Otherwise open the settings prompt
                PermissionPrefs.openPermissionSettings(currentUser, getActivity(), 200, getActivity().getResources().getString(R.string.device_storage));
            }
        } else {
            // Before Android 13 a single read permission covers the file list.
            boolean readStoragePerm = PermissionPrefs.hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);

            if (!readStoragePerm) {
                // Ask for the storage permission
                PermissionRequester.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        200);
            } else {
                // Otherwise open the settings prompt
                PermissionPrefs.openPermissionSettings(currentUser, getActivity(), 200, getActivity().getResources().getString(R.string.device_storage));
            }
        }
    }

   

    /**
     * Builds rows for the current state. With a null currentPath it returns the fixed home
     * entries; otherwise it lists the directory under currentFilter. Any exception is caught, and
     * whatever rows were added before it are returned.
     */
    public ArrayList<FileItem> loadFileList() {
        ArrayList<FileItem> list = new ArrayList<FileItem>();
        try {
            // Home shows four entries. The first three point at the storage root with filters ALL,
            // IMAGES and MUSIC, and the fourth points at the Download folder.
            if (currentPath == null) {
                // Show folder list
                list.add(new FileItem(getResources().getString(R.string.internal_storage), getResources().getString(R.string.storage_info, MediaUtils.formatSize((Environment.getExternalStorageDirectory().getUsableSpace())),MediaUtils.getTotalStorageSize()), R.drawable.ic_storage,
                        Environment.getExternalStorageDirectory().getTotalSpace(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                        FileType.FOLDER, FileFilter.ALL, Environment.getExternalStorageDirectory().getTotalSpace()
                                - Environment.getExternalStorageDirectory().getUsableSpace(), Environment.getExternalStorageDirectory().lastModified()));

                list.add(new FileItem(getResources().getString(R.string.images), getResources().getString(R.string.images_folder_tag), R.drawable.ic_images,
                        Environment.getExternalStorageDirectory().getTotalSpace(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                        FileType.FOLDER, FileFilter.IMAGES, Environment.getExternalStorageDirectory().getTotalSpace()
                                - Environment.getExternalStorageDirectory().getUsableSpace(), Environment.getExternalStorageDirectory().lastModified()));

                list.add(new FileItem(getResources().getString(R.string.music), getResources().getString(R.string.music_folder_tag), R.drawable.ic_music,
                        Environment.getExternalStorageDirectory().getTotalSpace(), Environment.getExternalStorageDirectory().getAbsolutePath(),
                        FileType.FOLDER, FileFilter.MUSIC, Environment.getExternalStorageDirectory().getTotalSpace()
                                - Environment.getExternalStorageDirectory().getUsableSpace(), Environment.getExternalStorageDirectory().lastModified()));

                File downloadsDir = new File(Environment.getExternalStorageDirectory(), "Download");
                // The subtitle counts the entries in Download. If listFiles returns null, the
                // length read throws, the outer catch ends the build, and only the first three
                // entries are returned.
                list.add(new FileItem(getResources().getString(R.string.downloads), getResources().getString(R.string.files_smalltag,downloadsDir.listFiles().length), R.drawable.ic_folder,
                        downloadsDir.getTotalSpace(), downloadsDir.getAbsolutePath(), FileType.FOLDER, FileFilter.ALL,
                        downloadsDir.getTotalSpace() - downloadsDir.getUsableSpace(), downloadsDir.lastModified()));
            } else {
                File mediaFiles[] = null;
                File currentDirectory = new File(currentPath);
                // ALL mode shows the raw contents of the directory.
                if (currentFilter == FileFilter.ALL) {
                    long startTime = System.currentTimeMillis();
                    mediaFiles = currentDirectory.listFiles();

                    // Return the cached list for the storage root
                    if (currentDirectory.equals(Environment.getExternalStorageDirectory())) {
                        if (cachedRootList != null) {
                            return cachedRootList;
                        }
                    }

                    if (mediaFiles != null && mediaFiles.length > 0) {
                        try {
                            // Sorted oldest first by compareByLastModified. If the sort throws,
                            // the files keep the order listFiles gave them.
                            Arrays.sort(mediaFiles, FilePickerFragment::compareByLastModified);
                        } catch (Exception ex) {
                            AppLogger.instance.getClass();
                        }
                        for (int i = 0; i < mediaFiles.length; i++) {
                            File file = (File) mediaFiles[i];
                            // A subfile count of -1 marks a plain file. Directories get their
                            // child count, and those with zero children or an unreadable listing
                            // are left out.
                            int subfiles = -1;
                            if (file.isDirectory()) {
                                String[] names = file.list();
                                subfiles = names == null ? 0 : names.length;
                                if (subfiles == 0) {
                                    continue;
                                }
                            }
                            // Hidden entries are never shown.
                            if (!file.isHidden()) {
                                FileItem item = MediaUtils.toFileItem(file, FileFilter.ALL, subfiles);
                                list.add(item);
                            }
                        }
                        // The root list is cached only here, so a root listing that found no files
                        // is not cached and is scanned again next time.
                        if (currentDirectory.equals(Environment.getExternalStorageDirectory())) {
                            cachedRootList = list;
                        }
                    }
                } else if (currentFilter == FileFilter.IMAGES) {
                    // At the storage root, images come from the device-wide query. Below the root,
                    // only images under that directory are returned. The path check ignores case.
                    if (currentDirectory.getAbsolutePath()
                            .equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        list = MediaUtils.getAllImages();
                    } else {
                        list = MediaUtils.getImages(currentDirectory);
                    }
                } else if (currentFilter == FileFilter.MUSIC) {
                    // Music follows the same root-versus-folder split as images.
                    if (currentDirectory.getAbsolutePath()
                            .equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        list = MediaUtils.getAllMusic();
                    } else {
                        list = MediaUtils.getMusic(currentDirectory);
                    }
                }
            }
        } catch (Exception ex) {
            AppLogger.instance.getClass();
        }
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Keyboard state comes from whichever host is present. With neither host it stays
            // false, and a visible tab is then not refreshed.
            Boolean isKeyBoardVisible = false;
            
            if (getChatFragment() != null) {
                isKeyBoardVisible = getChatFragment().getInputController().isKeyboardVisible();
            } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
                isKeyBoardVisible = ((ChatViewActivity) getActivity()).getUnfurlController().isKeyboardVisible();
            }
            if (isVisibleToUser && isKeyBoardVisible) {
                if (getChatFragment() != null) {
                    setPanelHeight(getChatFragment().getInputController().getPanelHeight());
                } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
                    setPanelHeight(((ChatViewActivity) getActivity()).getUnfurlController().getPanelHeight());
                }
               // This repeats the panel choice from onActivityCreated. An adapter is built only
               // when the list is not yet visible, and a visible list is swapped for the empty
               // layout if permission has been lost.
               boolean iscp = AppRestrictions.isRestrictionEnabled(currentUser, "storage_access");
                if (iscp) {
                    storageAccessLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    accessLayout.setVisibility(View.GONE);
                } else {
                    storageAccessLayout.setVisibility(View.GONE);
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        if (ChatUtils.hasStoragePermission(currentUser) && getActivity() != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            accessLayout.setVisibility(View.VISIBLE);
                            adapter = new FileListAdapter(currentUser, getActivity(), loadFileList());
                            adapter.onItemClickListener = this;
                            recyclerView.setAdapter(adapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                        }
                    } else {
                        if (!ChatUtils.hasStoragePermission(currentUser) && getActivity() != null) {
                            recyclerView.setVisibility(View.GONE);
                            accessLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // With an adapter present, the rows are reloaded in the background, and
                // runRefreshRoot also refreshes the send and count buttons.
                if (adapter != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // Build the list as a task, then update the views on the list's thread.
                    NetworkTask.submit(this::runRefreshRoot);
                }
                // With an adapter, this queues a second background load. Without one, it builds
                // the adapter synchronously.
                reloadList();
            } else if (!isVisibleToUser) {
                // Clean up when tab is hidden
                currentPath = null;
                currentFilter = FileItem.FileFilter.ALL;
                breadcrumbLayout.removeAllViews();
                breadcrumbScroll.setVisibility(View.GONE);
                breadcrumbViews.clear();
            }
        } catch (Exception ex) {
            AppLogger.instance.getClass();
        }
    }

    @Override
    public void onItemClick(int position, boolean islongpress) {

        // View type 1 is treated as a folder. Tapping it, long press or not, pushes a breadcrumb
        // and navigates into it.
        if (adapter.getItemViewType(position) == 1) {
            FileItem item = adapter.getItem(position);
            breadcrumbScroll.setVisibility(View.VISIBLE);
            // Add breadcrumb item
            View breadcrumbView = getLayoutInflater().inflate(R.layout.inflateview_breadcrumb_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            breadcrumbView.setLayoutParams(lp);
            FontTextView breadcrumbText = (FontTextView) breadcrumbView.findViewById(R.id.text);
            breadcrumbText.setText(item.getName());
            breadcrumbView.setTag(item.getPath());
            // The filter is stored by ordinal and read back by breadcrumb clicks and navigateBack.
            // There, ordinal 0 becomes IMAGES, 1 becomes MUSIC and any other value becomes ALL.
            breadcrumbView.setTag(R.id.currentpath, item.getFilter().ordinal());

            breadcrumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = (String) view.getTag();
                    int filterOrdinal = (int) view.getTag(R.id.currentpath);
                    // Clicking the breadcrumb of the folder already shown does nothing. The path
                    // match ignores case.
                    if (currentPath != null && currentPath.equalsIgnoreCase(path)) {
                        return;
                    }

                    // Navigate to path/filter
                    currentPath = path;
                    if (filterOrdinal == 0) {
                        currentFilter = FileItem.FileFilter.IMAGES;
                    } else if (filterOrdinal == 1) {
                        currentFilter = FileItem.FileFilter.MUSIC;
                    } else {
                        currentFilter = FileItem.FileFilter.ALL;
                    }

                    // Remove every breadcrumb after the clicked one
                    for (int i = breadcrumbViews.indexOf(view) + 1; i < breadcrumbViews.size(); ) {
                        breadcrumbLayout.removeView((View) breadcrumbViews.get(i));
                        breadcrumbViews.remove(i);
                    }

                    reloadList();
                }
            });

            breadcrumbViews.add(breadcrumbView);
            breadcrumbLayout.addView(breadcrumbView);
            // The scroll is posted so it runs after the new crumb has been laid out, which keeps
            // the newest crumb in view.
            breadcrumbScroll.post(new Runnable() {
                @Override
                public void run() {
                    breadcrumbScroll.fullScroll(View.FOCUS_RIGHT);
                }
            });
            // Update current path and navigate to clicked folder
            currentPath = item.getPath();
            currentFilter = item.getFilter();
            reloadList();
        } else {
            String filePath = adapter.getItem(position).getPath();
            if (filePath != null) {
                File file = new File(filePath);
                try {
                    // A file larger than the upload limit is refused with a toast before any
                    // selection change. A failure reading the size or limit is ignored, and the
                    // click goes on.
                    if (file.length() > ChatUtils.getMaxUploadSize(currentUser)) {
                        String name = getResources().getString(R.string.upload_limit,MediaUtils.formatSize(ChatUtils.getMaxUploadSize(currentUser)));
                        Toast toast = Toast.makeText(getActivity(), name, Toast.LENGTH_SHORT);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.instance.getClass();
                }
            }
            // A long press always toggles selection. In command mode, selectedSize is adjusted
            // first.
            if (islongpress) {
                final Bundle bundle = getArguments();
                if (bundle != null && bundle.containsKey("iscommand")) {
                    File file = new File(filePath);
                    long size = file.length();
                    // For example, with a 10 MB limit and 8 MB already selected, an unselected 3
                    // MB file gives 11 MB, so a toast is shown and nothing is toggled. If that
                    // file is already selected, 3 MB is subtracted and the toggle deselects it,
                    // leaving 5 MB. A file exactly at the limit skips this block and toggles
                    // without changing selectedSize.
                    if (size < ChatUtils.getMaxUploadSize(currentUser)) {
                        long totalSize = selectedSize + size;
                        if(totalSize > ChatUtils.getMaxUploadSize(currentUser)) {
                            boolean contains = adapter.isSelected(position);
                            if(!contains) {
                                String message = getResources().getString(R.string.upload_limit,MediaUtils.formatSize(ChatUtils.getMaxUploadSize(currentUser)));
                                Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                                ChatUtils.adjustToast(toast);
                                toast.show();
                                return;
                            }
                           else{
                               selectedSize -= size;
                           }
                        } else {
                            if(adapter.isSelected(position)) {
                                selectedSize -= size;
                            } else {
                                selectedSize += size;
                            }
                        }
                    }
                }
                adapter.toggleSelection(position);
            } else if (adapter.getSelectedCount() == 0){
                final Bundle bundle = getArguments();
                if (bundle != null && bundle.containsKey("iscommand")) {
                  ArrayList<String> adapterArray = new ArrayList<>();
                      adapterArray.add(filePath);
                        Intent intent = new Intent("chatmessage");
                           Bundle args = new Bundle();
                           args.putString("message", "commandfileatt");
                           args.putString("chid",chatId);
                            args.putStringArrayList("urilist", adapterArray);
                            intent.putExtras(args);
                            LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);

                } else if (getChatFragment() != null) {
                    MediaPreviewFragment mediaPreviewFragment = new MediaPreviewFragment();
                    if(getChatFragment()!=null)
                            mediaPreviewFragment.uploadListener = getChatFragment();
                        Bundle args = new Bundle();
                        ArrayList<String> adapterArray = new ArrayList<>();
                      adapterArray.add(filePath);
                        args.putStringArrayList("urilist", adapterArray);
                        args.putString("currentuser", currentUser.getUserId());
                        args.putString("chid",chatId);
                        args.putSerializable("meta", metaData);
                        args.putBoolean("compress", false);
                        String title;
                        try {
                            if (getChatFragment() != null) {
                                title = getChatFragment().getChatItemId();
                            } else if(getActivity() != null && getActivity() instanceof ChatViewActivity){
                                 title = ((ChatViewActivity)getActivity()).getChatTitle();
                            } else {
                                title = "";
                            }
                        } catch (Exception e) {
                            AppLogger.instance.getClass();
                            title = "";
                        }
                        args.putString("title", title);
                        mediaPreviewFragment.setArguments(args);
                        
                        FragmentTransaction transaction = getChatFragment().getChildFragmentManager().beginTransaction();
                        transaction.add(R.id.mediaPreviewFragmentContainer, mediaPreviewFragment, "FILE_UPLOAD");
                        transaction.show(mediaPreviewFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        FrameLayout mediaPreviewContainer = getChatFragment().getRootView().findViewById(R.id.mediaPreviewFragmentContainer);
                        if (mediaPreviewContainer != null) {
                            mediaPreviewContainer.setVisibility(View.VISIBLE);
                        }
                } else {
                    Intent intent = new Intent(getContext(), FileUploadPreviewActivity.class);
                    ArrayList<String> adapterArray = new ArrayList<>();
                      adapterArray.add(filePath);
                    Bundle args = new Bundle();
                    args.putStringArrayList("urilist", adapterArray);
                    args.putString("currentuser", currentUser.getUserId());
                    args.putString("chid",chatId);
                    args.putSerializable("meta", metaData);
                    args.putBoolean("compress", false);
                    String title;
                        try {
                            if (getChatFragment() != null) {
                                title = getChatFragment().getChatItemId();
                            } else if(getActivity() != null && getActivity() instanceof ChatViewActivity){
                                 title = ((ChatViewActivity)getActivity()).getChatTitle();
                            } else {
                                title = "";
                            }
                        } catch (Exception e) {
                            AppLogger.instance.getClass();
                            title = "";
                        }
                        args.putString("title", title);
                    intent.putExtras(args);
                    getActivity().startActivityForResult(intent,
                            101);
                }
            } else {
                final Bundle bundle = getArguments();
                if (bundle != null && bundle.containsKey("iscommand")) {
                    File file = new File(filePath);
                    long size = file.length();
                    if (size < ChatUtils.getMaxUploadSize(currentUser)) {
                        long totalSize = selectedSize + size;
                        if(totalSize > ChatUtils.getMaxUploadSize(currentUser)) {
                            boolean contains = adapter.isSelected(position);
                            if(!contains) {
                                String message = getResources().getString(R.string.upload_limit,MediaUtils.formatSize(ChatUtils.getMaxUploadSize(currentUser)));
                                Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                                ChatUtils.adjustToast(toast);
                                toast.show();
                                return;
                            }
                            else{
                                selectedSize -= size;
                            }
                        } else {
                            if(adapter.isSelected(position)) {
                                selectedSize -= size;
                            } else {
                                selectedSize += size;
                            }
                        }
                    }
                }
                adapter.toggleSelection(position);
            }
            // The send button is hidden first and shown again only when the selection is
            // non-empty. The count button shows the selected count drawn as a white 12dp text
            // bitmap.
            sendButton.setVisibility(View.GONE);

            if (adapter.getSelectedCount() > 0) {
                sendButton.setVisibility(View.VISIBLE);
                sendButton.setImageDrawable(ChatUtils.getTintedDrawable(R.drawable.filepicker_send, Color.WHITE));
               countButton.setVisibility(View.VISIBLE);
                String text = "" + adapter.getSelectedCount();
                Bitmap countbitmap = ChatUtils.createTextBitmap(text, ChatUtils.dpToPx(12),Color.WHITE);
                countButton.setImageBitmap(countbitmap);

            } else {
                sendButton.setVisibility(View.GONE);
                countButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false when the press was handled by moving up one level. It returns true when there
     * is no breadcrumb to pop or an exception occurs, leaving the back press to the caller.
     */
    public boolean navigateBack() {
        try {
            if (breadcrumbViews.size() == 0) {
                return true;
            }

            // With a single crumb, the previous level is the home list, so the state is reset the
            // same way the home button does it.
            if (breadcrumbViews.size() == 1) {
                // Go back to home
                currentPath = null;
                currentFilter = FileItem.FileFilter.ALL;
                breadcrumbLayout.removeAllViews();
                breadcrumbScroll.setVisibility(View.GONE);
                reloadList();
                breadcrumbViews.clear();
            } else {
                // Go back to previous breadcrumb item
                View currentBreadcrumb = (View) breadcrumbViews.get(breadcrumbViews.size() - 1);
                // The crumb before the last one holds the path and filter ordinal to restore. Only
                // the last crumb is removed from the row and the list.
                View breadcrumbView = ((View) breadcrumbViews.get(breadcrumbViews.size() - 2));
                String path = (String) breadcrumbView.getTag();
                int filterOrdinal = (int) breadcrumbView.getTag(R.id.currentpath);
                // Navigate to path/filter
                currentPath = path;
                if (filterOrdinal == 0) {
                    currentFilter = FileItem.FileFilter.IMAGES;
                } else if (filterOrdinal == 1) {
                    currentFilter = FileItem.FileFilter.MUSIC;
                } else {
                    currentFilter = FileItem.FileFilter.ALL;
                }

                breadcrumbLayout.removeView(currentBreadcrumb);
                breadcrumbViews.remove(currentBreadcrumb);
                reloadList();
            }
            return false;
        } catch (Exception ex) {
            AppLogger.instance.getClass();
        }
        return true;
    }

    /**
     * Sets panel height for the empty layout.
     */
    @Override
    public void setPanelHeight(int panelHeight) {
        int filebuttonsHeight = ChatUtils.dpToPx(40);
        int keyboardHeight = ScreenUtils.getKeyboardHeight();
        // For example, a 900px panel at 3x density gives 900 - 120 - 0 = 780px with no keyboard.
        // If the keyboard height brings the result to zero or below, the empty layout keeps its
        // current height.
        int adjustedHeight = panelHeight - filebuttonsHeight - keyboardHeight;
        if (adjustedHeight > 0 && emptyLayout != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    adjustedHeight
            );
            emptyLayout.setLayoutParams(params);
        }
    }

    /**
     * Without an adapter, it builds one synchronously from loadFileList. With one, it shows the
     * progress bar, hides the list and loads the rows in the background. Errors are swallowed.
     */
    public void reloadList() {
        try {
            if (adapter == null) {
                adapter = new FileListAdapter(currentUser, getActivity(), loadFileList());
                recyclerView.setAdapter(adapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Build the file list as a task, then update the views via the list's post.
                NetworkTask.submit(this::runReloadList);
            }
        } catch (Exception ex) {
            AppLogger.instance.getClass();
        }
    }

    /**
     * Runs as the submitted task, so the file scan stays off the main thread. The view update is
     * handed to recyclerView.post, which runs it on the main thread.
     */
    private void runReloadList() {
        ArrayList files = loadFileList();
        recyclerView.post(() -> runSetList(files));
    }

    /**
     * Must run on the main thread. It hides the progress bar and swaps the rows in the existing
     * adapter.
     */
    private void runSetList(ArrayList files) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setFiles(files);
    }

    /**
     * Same background load as runReloadList. Its follow-up also resets the send and count buttons
     * to match the selection.
     */
    private void runRefreshRoot() {
        ArrayList files = loadFileList();
        recyclerView.post(() -> runUpdateList(files));
    }

    /**
     * Unlike onItemClick, this shows or hides the buttons without redrawing the count bitmap, so
     * the count button keeps its last image.
     */
    private void runUpdateList(ArrayList files) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setFiles(files);
        sendButton.setVisibility(View.GONE);
        if (adapter.getSelectedCount() > 0) {
            countButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            sendButton.setImageDrawable(ChatUtils.getTintedDrawable(R.drawable.filepicker_send, Color.WHITE));
        } else {
            countButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        }
    }
}
