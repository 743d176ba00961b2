/*
 * Shows the device's videos in a grid, with a header that switches between a title header and a
 * selection header showing the count. The select button or select menu item turns on selectMode,
 * after which VideoItemClickListener toggles items and stores the result in selectedVideos; cancel
 * clears every flag. The grid adapter is set by VideoListReceiver once VideoLoadTask finishes, so
 * it is null until then. startDeleteTask hands the selection to VideoDeleteTask, and
 * deleteSelectedVideos removes each selected file, its MediaStore row and its grid item.
 */
package com.galsarex.galleryzenui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsarex.galleryzenui.adapter.VideoAdapter;
import com.galsarex.galleryzenui.task.VideoDeleteTask;
import com.galsarex.galleryzenui.task.VideoLoadTask;
import com.galsarex.galleryzenui.customview.ProgressLoading;
import com.galsarex.galleryzenui.util.FontHelper;
import com.galsarex.galleryzenui.model.VideoDetails;

import java.io.File;
import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

public class VideoFragment extends Fragment implements View.OnClickListener {

    GridView videoGrid;
    VideoSelectionListener selectionListener;
    VideoAdapter adapter;
    /**
     * Decides whether a grid click toggles selection or plays the video. It is set to true only
     * alongside showSelectHeader, so selectedCountView exists whenever it is true.
     */
    boolean selectMode = false;
    /**
     * Holds the selection list taken from the adapter at the last select-mode click.
     * clearSelection does not reset it.
     */
    ArrayList<VideoDetails> selectedVideos;

    private LinearLayout headerLayout;
    private View headerView;
    private LayoutInflater inflater;
    private TextView titleView;
    private TextView selectButton;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private View mainView;
    private TextView cancelButton;
    TextView selectedCountView;
    private ProgressLoading loadingView;

    /**
     * Shows the title header immediately, so the inflater has to be set before that call and the
     * typefaces must already have been loaded in onCreate.
     */
    private void initViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.llTop);
        inflater = LayoutInflater.from(getActivity());
        showTitleHeader();

        // Looked up inside the inflated layout by id, so it is a child view rather than the root
        // that onCreateView returns.
        mainView = view.findViewById(R.id.mView);

        videoGrid = (GridView) view.findViewById(R.id.grVideo);
        loadingView = (ProgressLoading) view.findViewById(R.id.prLoading);
    }

    /**
     * Removes the file from storage first, then deletes the MediaStore row whose DATA column holds
     * the same path.
     */
    private void deleteVideo(String path) {
        new File(path).delete();
        deleteFromMediaStore(path);
    }

    private void showTitleHeader() {
        headerView = inflater.inflate(R.layout.header_frag_video_layout, null);
        headerLayout.removeAllViews();
        headerLayout.addView(headerView);
        selectButton = (TextView) headerView.findViewById(R.id.tvSelectVideo);
        titleView = (TextView) headerView.findViewById(R.id.tvTitleVideo);
        titleView.setTypeface(boldTypeface);
        selectButton.setTypeface(regularTypeface);
        selectButton.setOnClickListener(this);
    }

    /**
     * Replaces selectedCountView with a new view each time, and VideoItemClickListener writes the
     * count text into it.
     */
    private void showSelectHeader() {
        headerView = inflater.inflate(R.layout.header_frag_video_select_layout, null);
        headerLayout.removeAllViews();
        headerLayout.addView(headerView);
        selectedCountView = (TextView) headerView.findViewById(R.id.tvVideoSelect);
        cancelButton = (TextView) headerView.findViewById(R.id.tvVideoCancel);
        selectedCountView.setTypeface(boldTypeface);
        cancelButton.setTypeface(regularTypeface);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Always turns selectMode off. Only when an adapter exists does it clear every selected flag,
     * refresh the grid, restore the title header and report the adapter's new selection to
     * selectionListener, which must already be set.
     */
    public void clearSelection() {
        selectMode = false;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (((VideoDetails) adapter.getItem(i)).isSelect())
                    ((VideoDetails) adapter.getItem(i)).setSelect(false);
            }
            adapter.notifyDataSetChanged();
            showTitleHeader();
            selectionListener.onSelectionChanged(adapter.getSelectedItems());
        }
    }

    public void setSelectionListener(VideoSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * The path is bound as a selection argument to the DATA equality clause, so any row in the
     * external video table with exactly that path is removed.
     */
    public void deleteFromMediaStore(String path) {
        getActivity().getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[]{path});
    }

    /**
     * Iterates selectedVideos by index while removing items from the adapter, not from this list,
     * so the indices stay valid. For example, two selected videos mean two file deletions, two
     * MediaStore deletions and two grid removals.
     */
    public void deleteSelectedVideos() {
        if (selectedVideos != null) {
            if (selectedVideos.size() > 0) {
                for (int i = 0; i < selectedVideos.size(); i++) {
                    deleteVideo(selectedVideos.get(i).getPath());
                    adapter.removeItem(selectedVideos.get(i));
                }
            }
            // The header text is reset whenever the list is non-null, even if it was empty.
            selectedCountView.setText("Video select");
        }
    }

    /**
     * Starts a VideoDeleteTask only for a non-empty selection; VideoDeleteCallback receives the
     * outcome.
     */
    public void startDeleteTask() {
        if (selectedVideos != null && selectedVideos.size() > 0) {
            new VideoDeleteTask(getActivity(), selectedVideos, new VideoDeleteCallback(this)).execute();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        if (v == selectButton) {
            selectMode = true;
            showSelectHeader();
        }
        else if (v == cancelButton) {
            clearSelection();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boldTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO-BOLD.TTF");
        regularTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO.TTF");
        setHasOptionsMenu(true);
        getActivity().getActionBar().show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_video_layout, container, false);
        initViews(view);
        // VideoListReceiver installs the adapter when loading ends, and the loading view is passed
        // so the task can show progress.
        new VideoLoadTask(getActivity(), loadingView, new VideoListReceiver(this)).execute();
        videoGrid.setOnItemClickListener(new VideoItemClickListener(this));
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Enters select mode the same way the header's select button does, and every menu item is
        // reported as handled.
        if (item.getItemId() == R.id.item_select) {
            selectMode = true;
            showSelectHeader();
        }
        return true;
    }
}
