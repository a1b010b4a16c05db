/*
 * Shows media albums in a grid and lets the user open an album and toggle items in it. The albums
 * come from the parent gallery fragment or the hosting gallery activity, and isPhoto chooses
 * between the image and video lists. Two adapters share one GridView: the album list in 2 columns
 * while selectedPosition is -1, and the open album's items in 3 columns otherwise. Opening an
 * album turns off swiping and sets the host's title, and exitSelection restores both. refresh
 * reloads whichever adapter is showing.
 */
package app.chat.helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.GalleryFragment2;
import com.zoho.chat.chatview.ui.MediaGalleryActivity;

import app.chat.adapter.MediaGalleryAdapter;

import java.util.ArrayList;

import androidx.annotation.Nullable;

import app.attachments.MediaItem;
import app.attachments.PhotoBucket;

import app.chat.sync.UserSessionStore;

import app.account.CliqUser;

public class MediaGridFragment extends Fragment {
    public GridView gridView;
    public MediaGalleryAdapter adapter;
    public MediaGalleryAdapter selectedAdapter;
    public GalleryFragment2 chatFragment;
    public AppCompatActivity activity;
    public boolean isPhoto;
    public CliqUser cliqUser;
    /**
     * Index of the open album in getItems, or -1 while the album list is shown; every method
     * branches on this value.
     */
    public int selectedPosition = -1;

    public MediaGridFragment() {
    }

    /**
     * When a parent fragment is given, it takes priority over the activity as the source of albums
     * and the receiver of selection and title calls.
     */
    public MediaGridFragment(AppCompatActivity activity, GalleryFragment2 chatFragment) {
        this.activity = activity;
        this.chatFragment = chatFragment;
    }

    /**
     * Returns the host's own list field, so refresh picks up host changes; with no suitable host
     * it returns a new empty list.
     */
    public final ArrayList<PhotoBucket> getItems() {
        if (isPhoto) {
            if (chatFragment != null) {
                return chatFragment.imageAlbums;
            } else if (activity != null && activity instanceof MediaGalleryActivity) {
                return ((MediaGalleryActivity) activity).imageAlbums;
            }
        } else {
            if (chatFragment != null) {
                return chatFragment.videoAlbums;
            } else if (activity != null && activity instanceof MediaGalleryActivity) {
                return ((MediaGalleryActivity) activity).videoAlbums;
            }
        }
        return new ArrayList<>();
    }

    public final ArrayList<MediaItem> getSelectedItems() {
        // Returns null when no album is open. Otherwise it returns the photos list of the open
        // bucket, which holds the items for both image and video albums.
        if (selectedPosition == -1) {
            return null;
        } else {
            PhotoBucket selectedBucket = getItems().get(selectedPosition);
            return selectedBucket.photos;
        }
    }

    /**
     * Returns false when the album list is already shown. Otherwise it closes the open album,
     * restores the 2-column list, swiping and the default title, and returns true.
     */
    public boolean exitSelection() {
        if (selectedPosition == -1) {
            // Already in the main view
            return false;
        } else {
            // Exit selected view
            gridView.setAdapter(adapter);
            gridView.setNumColumns(2);
            // Reset after the adapter swap so that refresh now targets the album list.
            selectedPosition = -1;

            if (chatFragment != null) {
                chatFragment.setSwipeEnabled(true);
                chatFragment.updateTitle(null);
            } else if (activity != null && activity instanceof MediaGalleryActivity) {
                ((MediaGalleryActivity) activity).setSwipeEnabled2(true);
                ((MediaGalleryActivity) activity).updateTitle(null);
            }
            return true;
        }
    }

    public void refresh() {
        if (selectedPosition != -1) {
            selectedAdapter.setItems(getSelectedItems());
        } else if(adapter != null){
            adapter.setItems(getItems());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.AppLayouts.media_grid_fragment, container, false);
        // When the system creates this fragment with the no-argument constructor, the host
        // activity and parent fragment are taken from where the fragment is attached.
        if (activity == null && getActivity() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) getActivity();
        }
        if (chatFragment == null && getParentFragment() instanceof GalleryFragment2) {
            chatFragment = (GalleryFragment2) getParentFragment();
        }
        // The arguments bundle must be present. isphoto picks image or video albums, and
        // currentuser, when present, picks the session passed to both adapters.
        isPhoto = getArguments().getBoolean("isphoto");
        if (getArguments().containsKey("currentuser")) {
            cliqUser = UserSessionStore.getSession(getActivity(), getArguments().getString("currentuser"));
        }
        gridView = (GridView) view.findViewById(AppResources.AppIds.media_grid);
        gridView.setNumColumns(2);
        adapter = new MediaGalleryAdapter(cliqUser,activity,null,chatFragment);
        gridView.setAdapter(adapter);
        // Loads the album list now that the adapter and isPhoto are set.
        refresh();

        // Built once and reused for every album that is opened; setItems swaps its contents.
        selectedAdapter = new MediaGalleryAdapter(cliqUser,activity,null,chatFragment);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedPosition == -1) {
                    // The first tap opens the tapped album. Here position indexes albums, but once
                    // an album is open it indexes that album's items.
                    selectedPosition = position;
                    selectedAdapter.setItems(getSelectedItems());
                    gridView.setAdapter(selectedAdapter);
                    gridView.setNumColumns(3);

                    if (chatFragment != null) {
                        chatFragment.setSwipeEnabled(false);
                        chatFragment.updateTitle(getItems().get(selectedPosition).bucketName);
                    } else if (activity != null && activity instanceof MediaGalleryActivity) {
                        ((MediaGalleryActivity) activity).setSwipeEnabled2(false);
                        ((MediaGalleryActivity) activity).updateTitle(getItems().get(selectedPosition).bucketName);
                    }
                } else {
                    // Toggles the tapped item by its path on the host, then refresh reloads the
                    // open album so the grid shows the new selection state.
                    MediaItem item = getSelectedItems().get(position);
                    if (chatFragment != null) {
                        chatFragment.toggleSelection(item.path);
                    } else if (activity != null && activity instanceof MediaGalleryActivity) {
                        ((MediaGalleryActivity) activity).toggleSelection(item.path);
                    }
                    refresh();
                }
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Refreshes when the page becomes visible to pick up changes in the host's album
                // lists; any exception here is ignored.
                refresh();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
