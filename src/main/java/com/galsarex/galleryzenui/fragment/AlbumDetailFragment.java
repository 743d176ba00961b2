/*
 * Shows the photos of one album in a grid and lets the user select some of them for deletion.
 * newInstance stores the Album in the arguments, onCreate reads it back and loads fonts, and
 * onCreateView builds the views and starts AlbumPhotosLoader, whose AlbumDataListener later fills
 * photos and photoAdapter. The top bar swaps between an album header (back, title, select) and a
 * select header (cancel, count), and selectMode records which one is active for
 * AlbumItemClickListener. Each PhotoDetail holds its own selected flag, and every change is
 * reported to selectionListener, which must be set before any selection is made or cleared.
 */
package com.galsarex.galleryzenui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsarex.galleryzenui.adapter.AlbumPhotoAdapter;
import com.galsarex.galleryzenui.task.AlbumPhotosLoader;
import com.galsarex.galleryzenui.task.DeletePhotosTask;
import com.galsarex.galleryzenui.customview.ProgressLoading;
import com.galsarex.galleryzenui.util.FontHelper;
import com.galsarex.galleryzenui.model.Album;
import com.galsarex.galleryzenui.model.PhotoDetail;

import java.io.File;
import java.util.ArrayList;

import net.mivovio.zenuigallery.R;

/**
 * Album detail fragment show all photos from album on gird
 */
public class AlbumDetailFragment extends Fragment implements View.OnClickListener {

    /**
     * Set once in onCreate from the "item_album" argument; both the header title and the loader
     * use its bucket name.
     */
    private Album album;
    TextView albumSelectView;
    GridView photoGrid;
    private TextView titleView;
    private LinearLayout backLayout, topLayout;

    private TextView backTextView, selectView, cancelView;
    private LinearLayout detailsLayout;

    private Typeface boldTypeface, regularTypeface;

    AlbumPhotoAdapter photoAdapter;
    ArrayList<PhotoDetail> photos;

    /**
     * Null until the first tap in select mode, when AlbumItemClickListener stores the adapter's
     * current selection here; both delete methods do nothing while it is null.
     */
    ArrayList<PhotoDetail> selectedPhotos;
    AlbumSelectionListener selectionListener;
    private ProgressLoading loadingView;
    boolean selectMode = false;

    private LayoutInflater inflater;
    private View headerView;

    /**
     * The fragment has to be created here, because onCreate reads the album back from the
     * "item_album" argument.
     */
    public static AlbumDetailFragment newInstance(Album album) {
        AlbumDetailFragment myFragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("item_album", album);
        myFragment.setArguments(args);
        return myFragment;
    }

    private void initViews(View rootView) {
        topLayout = (LinearLayout) rootView.findViewById(R.id.llTop);
        inflater = LayoutInflater.from(getActivity());
        initAlbumHeader();
        detailsLayout = (LinearLayout) rootView.findViewById(R.id.relAlbumDetails);
        photoGrid = (GridView) rootView.findViewById(R.id.grAlbumDetails);
        loadingView = (ProgressLoading) rootView.findViewById(R.id.prLoading);
        detailsLayout.setOnClickListener(this);
    }

    private void deletePhoto(String path) {
        new File(path).delete();
        removeFromMediaStore(path);
    }

    /**
     * Each call inflates a new header into topLayout, so selectView and backLayout point at new
     * views; onClick compares against these current references.
     */
    private void initAlbumHeader() {
        headerView = inflater.inflate(R.layout.header_album_layout, null);
        topLayout.removeAllViews();
        topLayout.addView(headerView);

        backLayout = (LinearLayout) headerView.findViewById(R.id.llBack);
        backTextView = (TextView) headerView.findViewById(R.id.tvBack);
        titleView = (TextView) headerView.findViewById(R.id.tvTitleAlbumDetail);
        selectView = (TextView) headerView.findViewById(R.id.tvSelectAlbumDetail);

        backTextView.setTypeface(regularTypeface);
        backTextView.setTextColor(Color.BLACK);
        titleView.setTypeface(boldTypeface);
        selectView.setTypeface(regularTypeface);
        selectView.setTextColor(Color.BLACK);

        titleView.setText(album.getBucketName());
        backLayout.setOnClickListener(this);
        selectView.setOnClickListener(this);
    }

    private void initSelectHeader() {
        headerView = inflater.inflate(R.layout.header_album_select_layout, null);
        topLayout.removeAllViews();
        topLayout.addView(headerView);

        cancelView = (TextView) headerView.findViewById(R.id.tvCancel);
        albumSelectView = (TextView) headerView.findViewById(R.id.tvAlbumSelect);

        cancelView.setTypeface(regularTypeface);
        albumSelectView.setTypeface(regularTypeface);

        cancelView.setOnClickListener(this);
    }

    /**
     * Leaves select mode by unmarking every selected item, redrawing the grid, restoring the album
     * header and reporting the now-empty selection. photoAdapter must already exist, so the loader
     * callback must have run first.
     */
    public void clearSelection() {
        selectMode = false;
        for (int i = 0; i < photoAdapter.getCount(); i++) {
            if (((PhotoDetail) photoAdapter.getItem(i)).isSelect())
                ((PhotoDetail) photoAdapter.getItem(i)).setSelect(false);
        }
        photoAdapter.notifyDataSetChanged();
        initAlbumHeader();
        selectionListener.onSelectionChanged(photoAdapter.getSelectedPhotos());
    }

    public void setSelectionListener(AlbumSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Deletes the external image rows whose DATA column equals path; the path is bound as a
     * selection argument, so quotes in it cannot alter the query.
     */
    public void removeFromMediaStore(String path) {
        getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{path});
    }

    public void goBack() {
        try {

            // With a null name and the inclusive flag, every entry on the back stack is popped;
            // any exception from this or from clearSelection is printed and swallowed.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            clearSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on the calling thread: each selected photo loses its file and its media store row,
     * then is dropped from the adapter; with an empty list, only the header text and the selection
     * are reset.
     */
    public void deleteSelectedPhotos() {
        if (selectedPhotos != null) {
            if (selectedPhotos.size() > 0) {
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    deletePhoto(selectedPhotos.get(i).getPath());
                    photoAdapter.removePhoto(selectedPhotos.get(i));
                }
            }
            albumSelectView.setText("Album select");
            clearSelection();
        }
    }

    /**
     * Passes the current selectedPhotos list and an AlbumDeleteCallback for this fragment to
     * DeletePhotosTask, then clears the selection at once without waiting for the task.
     */
    public void deleteSelectedInBackground() {

        if (selectedPhotos != null) {
            if (selectedPhotos.size() > 0)
                new DeletePhotosTask(getActivity(), selectedPhotos, new AlbumDeleteCallback(this)).execute();
            clearSelection();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onClick(View v) {
        if (backLayout == v)
            goBack();
        else if (v == selectView) {
            selectMode = true;
            initSelectHeader();
        } else if (v == detailsLayout) {
            //do nothing
        } else if (v == cancelView) {
            clearSelection();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        album = getArguments().getParcelable("item_album");
        boldTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO-BOLD.TTF");
        regularTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO.TTF");
        getActivity().getActionBar().hide();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_album_details_layou, container, false);
        initViews(view);
        // photos and photoAdapter are only set once AlbumDataListener is called back.
        new AlbumPhotosLoader(getActivity(), album.getBucketName(), loadingView,
                new AlbumDataListener(this)).execute();

        photoGrid.setOnItemClickListener(new AlbumItemClickListener(this));

        // The root view must be focusable and focused to receive key events, so that
        // AlbumKeyListener can catch the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new AlbumKeyListener(this));
        return view;

    }
}
