/*
 * Searches GIFs by the typed text and shows them in a four-column grid, loading further pages as
 * the user scrolls and sending a tapped GIF down whichever route fits the host. Typing shows the
 * progress bar at once, bumps searchGeneration and delays fetchGifs by 300 ms through one shared
 * searchRunnable. fetchGifs sends the current page in a GifSearchRequest; SearchCallback parses
 * the reply and posts a ResultsRunnable that drops results whose captured generation no longer
 * matches, and otherwise advances page and replaces or appends the adapter's items. page,
 * searchKey, loadedCount and searchGeneration are shared by the watcher, the scroll listener and
 * these callbacks.
 */
package app.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.chat.ImageUrls;
import app.chat.adapter.GifAdapter;
import app.chat.api.GifSearchRequest;
import app.chat.attach.GifSearchListener;
import app.chat.helper.ChatFragmentBase;
import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.UserSessionStore;
import app.device3.ScreenUtils;
import app.route.JsonParser2;
import app.support.EmojiProcessor;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.AttachmentFragment;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.ShareGifActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GifSearchFragment extends ChatFragmentBase {

    public RecyclerView recyclerView;
    public FontTextView headerView;
    public FontTextView noResultsView;
    public EditText searchInput;
    public ProgressBar progressBar;
    public GifAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public CliqUser cliqUser;
    public HashMap metaData;
    public String chatId;
    /**
     * Built once in the constructor so removeCallbacks can find and cancel the same pending
     * instance.
     */
    public Runnable searchRunnable;
    public Handler handler = new Handler();
    public String searchKey = "";
    /**
     * Page number sent with the next request; it starts at 1 and rises only when a current result
     * arrives, so requests use pages 1 to 10 at most.
     */
    public int page = 1;
    /**
     * Item count at the last scroll-triggered load; a load fires only when the count has grown
     * past it, so one list length triggers at most one request.
     */
    public int loadedCount = 0;
    public boolean visibleToUser = false;
    /**
     * Bumped on each new search; a callback keeps the value from request time and its results are
     * dropped if it has changed since.
     */
    private int searchGeneration = 0;

    public GifSearchFragment() {
        searchRunnable = () -> {
			reloadSearch();
		};
    }

    /**
     * Re-runs the search for the current key as a fresh set, replacing the adapter's items.
     */
    private void reloadSearch() {
        fetchGifs(searchKey, true);
    }

    /**
     * Showing hides the grid and the no-results text behind the progress bar; hiding brings the
     * grid back but leaves the no-results text as it was.
     */
    public final void setLoadingState(boolean show) {
        if (show) {
            recyclerView.setVisibility(View.GONE);
            noResultsView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        updateHeaderVisibility();
    }

    /**
     * Appends the next page for the given key without clearing the grid.
     */
    public final void loadMoreGifs(final String searchKey) {
        fetchGifs(searchKey, false);
    }

    @Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getChatFragment() != null) {
			headerView = getChatFragment().getToolbarBinding().headerText;
		} else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
			headerView = ((ChatViewActivity) getActivity()).getToolbarBinding().headerText;
		}
		// Cell width for four columns with 32dp removed; for example a 1080px screen, if 32dp is
		// 96px, gives (1080 - 96) / 4 = 246px per GIF.
		int screenWidth = ScreenUtils.getScreenWidth();
		int gifWidth = (screenWidth - ChatUtils.dpToPx(32)) / 4;
		gridLayoutManager = new GridLayoutManager(getActivity(), 4);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Items of view type 1 take the whole row
				if (adapter.getItemViewType(position) == 1) {
					return 4;
				}
				return 1;
			}

			@Override
			public void l(boolean detect) {
				super.l(detect);
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		adapter=
				new GifAdapter(cliqUser,getActivity(), gifWidth, new GifAdapter.OnGifClickListener() {
					@Override public void onGifClick(String url, String thumburl) {
						// The cached copy's size is checked first; a file larger than the user's
						// maximum upload size shows a toast and stops, while a zero-length or null
						// file goes on.
						try {
							String cache = AttachmentDownloader.getInstance().toCacheName(url);
							File f= AttachmentDownloader.getInstance().getCacheFile(cliqUser, cache, true, false);
							if(f!=null) {
								try {
									if (f.length() > 0 && f.length() > ChatUtils.getMaxFileSize(cliqUser)) {
										Toast toast = Toast.makeText(getActivity(), getResources().getString(AppResources.StringIds.file_size_limit_exceeded, new Object[]{MediaUtils.formatFileSize(ChatUtils.getMaxFileSize(cliqUser))}), Toast.LENGTH_SHORT);
										ChatUtils.adjustToast(toast);
										toast.show();
										return;
									}
								}catch (Exception e){
									Log.getStackTraceString(e);
								}
							}
							// Three routes follow: with an "iscommand" argument, a "chatmessage"
							// intent carrying the cached file path, message "commandfileatt" and
							// the chat id is passed to cc.a_2; a chat fragment host gets an
							// AttachmentFragment built from url, thumbnail url, meta and user id,
							// and its file_upload_container is made visible; any other host opens
							// ShareGifActivity with request code 104.
							Bundle args = getArguments();
							if(args != null && args.containsKey("iscommand")) {
								ArrayList<String> uriList = new ArrayList<>();
								uriList.add(f.getAbsolutePath());
								Intent uploadIntent = new Intent("chatmessage");
								Bundle bun = new Bundle();
								bun.putString("message", "commandfileatt");
								bun.putString("chid", chatId);
								bun.putStringArrayList("urilist", uriList);
								uploadIntent.putExtras(bun);
								cc.a_2.b(ChatApplication.getAppContext()).d(uploadIntent);
							} else if(getChatFragment()!=null) {
								AttachmentFragment attachmentFragment = new AttachmentFragment();
								if(getChatFragment()!=null) {
									attachmentFragment.uploadListener = getChatFragment();
								}
								Bundle bundle = new Bundle();
								bundle.putString("url", url);
								bundle.putString("thumburl", thumburl);
								bundle.putSerializable("meta", metaData);
								bundle.putString("currentuser",cliqUser.getId());
								attachmentFragment.setArguments(bundle);
								FragmentTransaction fragTrans = getChatFragment().getChildFragmentManager().r();
								fragTrans.z(AppResources.AppIds.file_upload_container, attachmentFragment, "FILE_UPLOAD");
								fragTrans.P(attachmentFragment);
								fragTrans.k(null);
								fragTrans.m();
								FrameLayout contentFragContainer = getChatFragment().getContentView().findViewById(AppResources.AppIds.file_upload_container);
								if(contentFragContainer != null) {
									contentFragContainer.setVisibility(View.VISIBLE);
								}
							}
							else{
								Intent launchIntent = new Intent(getContext(), ShareGifActivity.class);
								launchIntent.putExtra("url", url);
								launchIntent.putExtra("thumburl", thumburl);
								launchIntent.putExtra("meta",metaData);
								launchIntent.putExtra("currentuser",cliqUser.getId());
								getActivity().startActivityForResult(launchIntent, 104);
							}
						}catch (Exception e){
							Log.getStackTraceString(e);
						}
					}
				});
		// A fresh view starts over at page 1 with an empty key, and the generation bump discards
		// results still in flight for an earlier view.
		page = 1;
		searchKey = "";
		loadedCount = 0;
		searchGeneration++;
		setLoadingState(adapter.getItemCount() == 0);
		// The first request uses an empty key and is sent before the adapter is attached to the
		// grid.
		fetchGifs("",true);
		recyclerView.setAdapter(adapter);
		searchInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean isSelectionActive = false;
				if(getChatFragment()!=null){
					isSelectionActive = getChatFragment().isSelectionActive();
				}
				else if(getActivity()!=null && getActivity() instanceof ChatViewActivity){
					isSelectionActive = ((ChatViewActivity)getActivity()).isSelectionActive();
				}
				if (!isSelectionActive) {
					searchInput.requestFocus();
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
					imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
				}
				if(getChatFragment() != null) {
					getChatFragment().getUnfurlController().onInputTouched();
				}
				else if(getActivity()!=null && getActivity() instanceof ChatViewActivity){
					((ChatViewActivity)getActivity()).getUnfurlController().onInputTouched();
				}
				return false;
			}
		});
		searchInput.addTextChangedListener(textWatcher);
		recyclerView.r(new RecyclerView.u_2(0) {
			@Override public void d(@NonNull RecyclerView recyclerView, int dx, int dy) {
				int visibleItemCount = gridLayoutManager.a();
				int lastItem = gridLayoutManager.g3();
				// Load the next page once the last item is reached
				if (visibleItemCount - 1 == lastItem && page < 11 && loadedCount < visibleItemCount) {
					// Recording the count first makes further scroll events at the same length
					// skip the fetch until the new page lengthens the list.
					loadedCount=visibleItemCount;
					fetchGifs(searchKey,false);
				}
			}
			@Override public void b(@NonNull RecyclerView recyclerView, int newState) { }
		});
	}

    public TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The progress bar and paging reset happen at once, but the request waits: each edit
        // cancels the pending search and reposts it, so typing "cat" quickly sends one request 300
        // ms after the last letter.
        @Override public void afterTextChanged(Editable editable) {
            String searchText = editable.toString().trim();
            setLoadingState(true);
            searchKey = searchText;
            loadedCount=0;
            page=1;
            searchGeneration++;
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 300);
        }
    };

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(AppResources.AppLayouts.fragment_gif_search, container, false);
		Bundle bundle = getArguments();
		chatId = bundle.getString("chid");
		cliqUser = UserSessionStore.getSession(getActivity(), bundle.getString("currentuser"));
		metaData = (HashMap) bundle.getSerializable("meta");
		recyclerView = view.findViewById(AppResources.AppIds.gif_list);
		searchInput = view.findViewById(AppResources.AppIds.search_input);
		progressBar = view.findViewById(AppResources.AppIds.gif_progress);
		noResultsView = view.findViewById(AppResources.AppIds.no_results_text);
		return view;
	}

    @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing the watcher before clearing the text keeps the clear from starting a new search
		// on a view being torn down.
		searchInput.removeTextChangedListener(textWatcher);
		searchInput.setText("");
		recyclerView.setAdapter(null);
	}

	/**
	 * Tied to one request: it records whether the reply replaces or extends the list, and the
	 * generation current when fetchGifs created it.
	 */
	private static class SearchCallback extends NetworkTask.Callback2 {
		private final GifSearchFragment fragment;
		private final boolean isFreshSet;
		private final int generation;
		SearchCallback(GifSearchFragment fragment, boolean isFreshSet) {
			super();
			this.fragment = fragment;
			this.isFreshSet = isFreshSet;
			this.generation = fragment.searchGeneration;
		}

		/**
		 * The reply is parsed here and handed to the UI thread; an exception while parsing or
		 * posting is caught and changes nothing on screen.
		 */
		@Override public void onSuccess(final CliqUser user, final Response2 response) {
			try{
				// page advances on the UI thread, only for a response to the current search.
				Hashtable ht = (Hashtable) JsonParser2.parseJsonPlain((String) response.getData());
				final ArrayList<ImageUrls> gifs = GifSearchListener.parseGifs(ht);
				try {
					fragment.getActivity().runOnUiThread(new ResultsRunnable(this, gifs));
				} catch (Exception e) {
					Log.getStackTraceString(e);
				}
			}catch (Exception e){
				Log.getStackTraceString(e);
			}
		}

		private static class ResultsRunnable implements Runnable {
			private final SearchCallback callback;
			private final ArrayList gifs;
			ResultsRunnable(SearchCallback callback, ArrayList gifs) {
				this.callback = callback;
				this.gifs = gifs;
			}
			@Override public void run() {
				try {
					// A reply from an earlier search or view is dropped without touching page or
					// the adapter.
					if (callback.generation != callback.fragment.searchGeneration) return;
					// Advancing here rather than in fetchGifs keeps page at the first page not yet
					// received; a tenth-page reply makes it 11.
					callback.fragment.page++;
					callback.fragment.setLoadingState(false);
					if (callback.isFreshSet) {
						// An empty first page shows the no-results message instead of an empty
						// grid.
						if (gifs.size() == 0) {
							callback.fragment.setNoResultsVisible(true);
						} else {
							callback.fragment.adapter.setGifs(gifs);
						}
					} else {
						callback.fragment.adapter.addGifs(gifs);
					}
					// Keep loading more only while results come in and the page limit is not reached
					if (gifs.size() != 0 && callback.fragment.page < 11) {
						return;
					}
					// Reached on an empty page or once page hits 11, ending the adapter's
					// loading-more state; otherwise it stays on for the next scroll load.
					callback.fragment.adapter.setLoadingMore(false);
				} catch (Exception e) {
					Log.getStackTraceString(e);
				}
			}
		}

		@Override public void onFailure(CliqUser user, Response2 failure) {
		}
	}

    /**
     * The callback captures searchGeneration here, after any debounce, so only replies for the
     * latest search are shown.
     */
    public final void fetchGifs(final String searchKey, final boolean isFreshSet) {
        adapter.setLoadingMore(true);
        new GifSearchRequest(cliqUser, searchKey, page).enqueue(new SearchCallback(this, isFreshSet));
    }

    /**
     * The header shows only while this page is visible, the host input is enabled and the grid has
     * items; with no host header nothing is done.
     */
    public final void updateHeaderVisibility() {
        if (headerView == null) return;
        if (visibleToUser && isInputEnabled() && adapter != null && adapter.getItemCount() > 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to false when neither a chat fragment nor a ChatViewActivity hosts this fragment.
     */
    public final boolean isInputEnabled() {
        Boolean isInputEnabled = false;
        if(getChatFragment()!=null){
            isInputEnabled = getChatFragment().getUnfurlController().isInputEnabled();
        }
        else if(getActivity()!=null && getActivity() instanceof ChatViewActivity){
            isInputEnabled = ((ChatViewActivity)getActivity()).getUnfurlController().isInputEnabled();
        }
		return isInputEnabled;
	}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for updateHeaderVisibility, which also runs on every loading-state change.
        this.visibleToUser = isVisibleToUser;
        updateHeaderVisibility();
    }

    /**
     * The message is the no_results_found string, a space, the key in double quotes and " :(", run
     * through EmojiProcessor; for the key cat it ends with "cat" :(.
     */
    public final void setNoResultsVisible(boolean visible) {
        if (visible) {
            setLoadingState(false);
            recyclerView.setVisibility(View.GONE);
            if (headerView != null) headerView.setVisibility(View.GONE);
            noResultsView.setVisibility(View.VISIBLE);
            String noGifsText = getResources().getString(AppResources.StringIds.no_results_found) +" \""+ searchKey+"\" :(";
            Spannable spannable = EmojiProcessor.getInstance().process(noGifsText);
			noResultsView.setText(spannable);
        } else {
            noResultsView.setVisibility(View.GONE);
        }
    }
}
