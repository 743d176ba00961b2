/*
 * Shows every photo on the device in a sticky-header grid with three views that share one grid,
 * one photos list and one dateSections map. onCreateView starts PhotoLoader with
 * PhotoCursorListener for the day view. The back button switches to a six-column year view through
 * AllPhotosCursorListener, and a tap there switches to a three-column collections view through
 * CollectionCursorListener. yearMode and selectMode tell PhotoItemClickListener which kind of tap
 * applies. Selection swaps in a select header and reports each change to selectionListener.
 */
package com.galsarex.galleryzenui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;
import com.galsarex.galleryzenui.adapter.PhotoGridAdapter;
import com.galsarex.galleryzenui.task.DeletePhotosTask;
import com.galsarex.galleryzenui.util.FontHelper;
import com.galsarex.galleryzenui.util.PhotoLoader;
import com.galsarex.galleryzenui.model.PhotoDetail;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import net.mivovio.zenuigallery.R;

/**
 * It shows all photos in sticky grid using date as headers
 */
public class PhotoFragment extends Fragment implements View.OnClickListener {

    private ImageView backImage;
    TextView titleView, albumSelectView;
    StickyGridHeadersGridView photoGrid;
    LinearLayout backLayout;
    PhotoGridAdapter photoAdapter;
    /**
     * Created once and refilled by every cursor listener, so all three views reuse this list
     * object.
     */
    ArrayList<PhotoDetail> photos = new ArrayList<PhotoDetail>();
    PhotoLoader photoLoader;
    private TextView backTitleView, cancelView;
    private FloatingActionButton fab;

    private TextView selectView;
    /**
     * Static, so it is shared by every PhotoFragment and never reset; numbers stay distinct within
     * a load because each new date key takes the next value.
     */
    static int sectionCounter = 1;

    /**
     * Maps each date or year string of the current view to its section number; cleared on every
     * switch between the year and collections views.
     */
    Map<String, Integer> dateSections = new HashMap<String, Integer>();
    ArrayList<PhotoDetail> selectedPhotos;
    PhotoSelectionListener selectionListener;
    boolean selectMode = false;
    boolean yearMode = false;

    private LinearLayout topLayout;
    private LayoutInflater inflater;
    private View headerView;
    private Typeface boldTypeface, regularTypeface;
    private int screenWidth;
    int lastPosition = 0;

    /**
     * DATE_ADDED is in seconds, hence t * 1000 for Date. Before formatting, it sets the
     * process-wide default time zone and the user.timezone property, which affects every later
     * default-zone date call in the process. Example: t = 86400 gives "1970 - 01 - 02".
     */
    public static String formatDate(long t) {
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy - MM - dd");
        Date date = new Date(t * 1000);
        return dateFormat.format(date);
    }

    private void initViews(View rootView) {
        topLayout = (LinearLayout) rootView.findViewById(R.id.llTop);
        inflater = LayoutInflater.from(getActivity());
        initPhotoHeader();
        photoGrid = (StickyGridHeadersGridView) rootView.findViewById(R.id.gvPhoto);

        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.attachToListView(photoGrid);
        fab.setOnClickListener(new CameraLaunchListener(this));
    }

    /**
     * Uses the same zone handling as formatDate but keeps only the year, so all photos added in
     * one year share a section; t = 86400 gives "1970".
     */
    public static String formatYear(long t) {
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date(t * 1000);
        return dateFormat.format(date);
    }

    private void deletePhoto(String path) {
        new File(path).delete();
        removeFromMediaStore(path);
    }

    private void initPhotoHeader() {
        headerView = inflater.inflate(R.layout.header_frag_photo_layout, null);
        topLayout.removeAllViews();
        topLayout.addView(headerView);

        titleView = (TextView) headerView.findViewById(R.id.tvTitlePhoto);
        backTitleView = (TextView) headerView.findViewById(R.id.tvTitleBack);
        backLayout = (LinearLayout) headerView.findViewById(R.id.llBack);
        backImage = (ImageView) headerView.findViewById(R.id.imgBack);
        selectView = (TextView) headerView.findViewById(R.id.tvSelectPhoto);

        titleView.setTypeface(regularTypeface);
        selectView.setTypeface(regularTypeface);
        backTitleView.setTypeface(regularTypeface);
        selectView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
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
     * A null adapter (before the first load) is skipped, and any exception, such as from a null
     * selectionListener, is printed instead of thrown.
     */
    public void clearSelection() {
        try {
            selectMode = false;
            if (photoAdapter != null) {
                for (int i = 0; i < photoAdapter.getCount(); i++) {
                    if (((PhotoDetail) photoAdapter.getItem(i)).isSelect())
                        ((PhotoDetail) photoAdapter.getItem(i)).setSelect(false);
                }
                photoAdapter.notifyDataSetChanged();
                initPhotoHeader();
                selectionListener.onSelectionChanged(photoAdapter.getSelectedPhotos());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectionListener(PhotoSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void removeFromMediaStore(String path) {
        getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{path});
    }

    /**
     * selectedPhotos must be non-null, which holds only after a tap in select mode. Files and
     * media store rows are deleted on the calling thread, and the selection is left as it is.
     */
    public void deleteSelectedPhotos() {
        if (selectedPhotos.size() > 0) {
            for (int i = 0; i < selectedPhotos.size(); i++) {

                deletePhoto(selectedPhotos.get(i).getPath());
                photoAdapter.removePhoto(selectedPhotos.get(i));
            }
        }
    }

    public void deleteSelectedInBackground() {

        // Passes the list and a PhotoDeleteCallback for this fragment to DeletePhotosTask; the
        // selection is not cleared here.
        if (selectedPhotos.size() > 0)
            new DeletePhotosTask(getActivity(), selectedPhotos, new PhotoDeleteCallback(this)).execute();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onClick(View v) {
        if (v == selectView) {
            selectMode = true;
            initSelectHeader();
        } else if (v == cancelView) {
            clearSelection();
        } else if (v == backLayout) {
            // Switches to the year view. The old day sections are dropped so that years get fresh
            // numbers, and the six columns match the adapter width used by
            // AllPhotosCursorListener.
            dateSections.clear();
            backLayout.setVisibility(View.GONE);
            photoGrid.setNumColumns(6);
            titleView.setText(getResources().getString(R.string.year));
            yearMode = true;
            photoLoader.load(new AllPhotosCursorListener(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boldTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO-BOLD.TTF");
        regularTypeface = FontHelper.getTypeface(getActivity(), "ROBOTO.TTF");
        screenWidth = getResources().getDisplayMetrics().widthPixels;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_photo_layout, container, false);
        initViews(view);
        // Created here and reused by later view switches, so onClick's back branch and
        // PhotoItemClickListener depend on onCreateView having run.
        photoLoader = new PhotoLoader(getActivity());
        photoLoader.load(new PhotoCursorListener(this));

        photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));

        return view;

    }
}
