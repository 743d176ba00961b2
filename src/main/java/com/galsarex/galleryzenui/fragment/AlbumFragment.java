/*
 * Lists photo albums in a ListView and swaps the top header between a title header and a search
 * header. onCreateView inflates the layout, looks up the views and starts an AlbumLoadTask with
 * the loading view and an AlbumListReceiver, which builds the adapter once the albums arrive.
 * loadAlbums reruns the task with no loading view and an AlbumReloadReceiver instead. Both
 * receivers sit in the same package and write the package-private albums, adapter and albumList
 * fields directly, so the adapter stays null until the first load completes.
 */
package com.galsarex.galleryzenui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galsarex.galleryzenui.adapter.AlbumAdapter;
import com.galsarex.galleryzenui.task.AlbumLoadTask;
import com.galsarex.galleryzenui.customview.ProgressLoading;
import com.galsarex.galleryzenui.util.FontHelper;
import com.galsarex.galleryzenui.model.Album;

import java.util.ArrayList;

import net.mivovio.zenuigallery.MainActivity;
import net.mivovio.zenuigallery.R;

public class AlbumFragment extends Fragment implements View.OnClickListener {

    /**
     * Package-private so the receivers and click listeners in this package can read and replace
     * the list, adapter, albums and selection listener.
     */
    ListView albumList;
    AlbumAdapter adapter;
    ArrayList<Album> albums;
    PhotoListListener listener;
    boolean searchMode;

    private LinearLayout headerLayout;
    private View headerView;
    private LayoutInflater inflater;
    private TextView titleView;
    private ImageView searchButton;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private View mainView;
    private TextView cancelButton;
    EditText searchInput;
    private int state = 0;
    private ProgressLoading loadingView;
    Album selectedAlbum;

    /**
     * Hides the soft keyboard for the window of whichever view currently has focus, so a focused
     * view must exist when this is called.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();

        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * Must run before either header method, because both inflate into headerLayout using the
     * inflater stored here.
     */
    private void initViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.llTop);
        inflater = LayoutInflater.from(getActivity());

        albumList = (ListView) view.findViewById(R.id.lvAlbum);
        loadingView = (ProgressLoading) view.findViewById(R.id.prLoading);
    }

    /**
     * Inflates a new header on every call and replaces the old one, so searchButton and titleView
     * always point at the views now on screen.
     */
    private void showTitleHeader() {
        headerView = inflater.inflate(R.layout.header_frag_album_layout, null);
        headerLayout.removeAllViews();
        headerLayout.addView(headerView);
        searchButton = (ImageView) headerView.findViewById(R.id.imgSearch);
        titleView = (TextView) headerView.findViewById(R.id.tvTitleAlbum);
        titleView.setTypeface(boldTypeface);
        searchButton.setOnClickListener(this);
    }

    /**
     * Each call inflates a fresh EditText and attaches a new AlbumSearchWatcher to it; the
     * previous field and its watcher leave the screen along with the removed header.
     */
    private void showSearchHeader() {
        headerView = inflater.inflate(R.layout.header_frag_album_search_layout, null);
        headerLayout.removeAllViews();
        headerLayout.addView(headerView);
        cancelButton = (TextView) headerView.findViewById(R.id.tvSearchCancel);
        searchInput = (EditText) headerView.findViewById(R.id.edSearchAlbum);
        cancelButton.setTypeface(regularTypeface);
        searchInput.setTypeface(regularTypeface);
        cancelButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new AlbumSearchWatcher(this));
    }

    /**
     * Runs only after onCreateView has set albumList. It passes no loading view, so a reload shows
     * no progress indicator, and any exception is printed and dropped.
     */
    public void loadAlbums() {
        try {
            if (albumList != null) {
                new AlbumLoadTask(getActivity(), null, new AlbumReloadReceiver(this)).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(PhotoListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Compares against the views from the most recent header inflation, so clicks on buttons
        // from a replaced header match neither branch.
        if (v == searchButton) {
            headerLayout.setVisibility(View.VISIBLE);
            showSearchHeader();
        }
        else if (v == cancelButton) {
            // The keyboard is hidden while the search field still has the focus, before the title
            // header replaces it.
            hideKeyboard(getActivity());
            showTitleHeader();
            adapter.filter("");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here so both typefaces exist before onCreateView builds any header.
        boldTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO-BOLD.TTF");
        regularTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO.TTF");
        // Without this the system never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
        getActivity().getActionBar().show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_albums, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.frag_album_layout, container, false);
        initViews(mainView);
        // marks the album list as the current screen
        MainActivity.currentSection = 3;
        // The loading view is passed so the task can show progress, and the AlbumListReceiver
        // installs the adapter when the albums arrive.
        new AlbumLoadTask(getActivity(), loadingView, new AlbumListReceiver(this)).execute();
        albumList.setOnItemClickListener(new AlbumListClickListener(this));
        return mainView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item changes the header, but every item is reported as handled because
        // the method always returns true.
        if (item.getItemId() == R.id.item_search) {
            showSearchHeader();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate runs once per instance, so the action bar is shown again each time the fragment
        // comes back to the foreground.
        getActivity().getActionBar().show();
    }
}
