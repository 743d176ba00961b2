/*
 * Exercises the Photos section's sticky grid. Photos are grouped under day headers, newest first,
 * three to a row, and the header's back view regroups them by year, six to a row. The tests read
 * headers and counts through the wrapped section adapter, and they skip null header and filler
 * items to collect the photos. They also cover select, cancel and delete, the camera button with
 * and without a capture app, and how dates sort and map to section numbers.
 */
package net.mivovio.zenuigallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.PhotoDetail;
import com.galsarex.galleryzenui.util.PhotoDateComparator;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PhotosTest extends GalleryHarness {
    /**
     * Each entry is a day header's label, a colon, and the number of photos under it. The oldest
     * day holds both a and b.
     */
    private static final List<String> DAYS =
            Arrays.asList("2021 - 07 - 04:1", "2021 - 03 - 10:1", "2020 - 08 - 09:1", "2020 - 05 - 01:2");

    private StickyGridHeadersGridView grid() {
        return view(R.id.gvPhoto);
    }

    /** Each header's label and how many photos stand under it. */
    private List<String> headers() {
        // The grid's adapter is the library's wrapper. The section data comes from the adapter it
        // wraps.
        StickyGridHeadersBaseAdapter sections =
                ((StickyGridHeadersBaseAdapterWrapper) grid().getAdapter()).getWrappedAdapter();
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < sections.getNumHeaders(); i++) {
            headers.add(((TextView) sections.getHeaderView(i, null, grid())).getText() + ":"
                    + sections.getCountForHeader(i));
        }
        return headers;
    }

    private List<PhotoDetail> photos() {
        List<PhotoDetail> photos = new ArrayList<>();
        for (int position = 0; position < grid().getAdapter().getCount(); position++) {
            // Null items are headers and fillers, so only photos are collected.
            if (grid().getAdapter().getItem(position) != null) {
                photos.add((PhotoDetail) grid().getAdapter().getItem(position));
            }
        }
        return photos;
    }

    private static PhotoDetail dated(String date) {
        PhotoDetail photo = new PhotoDetail();
        photo.setDate(date);
        return photo;
    }

    @Test
    public void photosStandOnceUnderTheirDayNewestFirstInThreeColumns() {
        pick(0);
        assertEquals(DAYS, headers());
        assertEquals(3, grid().getNumColumns());
        // Going to Videos and back must rebuild the same headers, with no photo listed twice.
        pick(1);
        pick(0);
        assertEquals(DAYS, headers());
    }

    @Test
    public void headerBackShowsYearsInSixColumnsAndATapReturnsToDays() {
        pick(0);
        click(R.id.llBack);
        // There are two photos in the newer year and three in the older one. The back link hides
        // while years are shown.
        assertEquals(Arrays.asList("2021:2", "2020:3"), headers());
        assertEquals(6, grid().getNumColumns());
        assertEquals(activity.getString(R.string.year), text(R.id.tvTitlePhoto));
        assertEquals(View.GONE, view(R.id.llBack).getVisibility());
        // A tap on any year cell returns to the day view.
        tap(grid(), 0);
        assertEquals(DAYS, headers());
        assertEquals(3, grid().getNumColumns());
        assertEquals(activity.getString(R.string.collections), text(R.id.tvTitlePhoto));
        assertEquals(View.VISIBLE, view(R.id.llBack).getVisibility());
    }

    @Test
    public void selectCountsCancelClearsAndDeleteRemovesFilesRowsAndCells() {
        pick(0);
        click(R.id.tvSelectPhoto);
        tap(grid(), 0);
        // Indexes 0 and 4 are e and a, the newest and the oldest.
        tap(grid(), 4);
        assertEquals("2 Photo selected", text(R.id.tvAlbumSelect));
        assertEquals(View.VISIBLE, view(R.id.relSelect).getVisibility());
        click(R.id.tvCancel);
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
        // After cancel, e's flag is cleared in the data, not just hidden on screen.
        assertFalse(photos().get(0).isSelect());
        click(R.id.tvSelectPhoto);
        tap(grid(), 0);
        tap(grid(), 4);
        click(R.id.imgShare);
        // e's day disappears, and the oldest day keeps only b.
        assertEquals(Arrays.asList("2021 - 03 - 10:1", "2020 - 08 - 09:1", "2020 - 05 - 01:1"), headers());
        assertEquals(3, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(file("Trips/e.jpg").exists());
        assertFalse(file("Camera/a.jpg").exists());
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
    }

    @Test
    public void cameraButtonLaunchesTheCaptureAppAndDoesNothingWithoutOne() {
        pick(0);
        click(R.id.fab);
        // With no activity for the capture action, the button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(R.id.fab);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("camera.app.Capture", started.getComponent().getClassName());
        // The app starts the resolved component by name with ACTION_MAIN, not with the capture
        // action.
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    @Test
    public void datesSortNewestFirstAsText() {
        List<PhotoDetail> photos = new ArrayList<>(Arrays.asList(dated("2020 - 05 - 01"), dated("2021 - 01 - 02"),
                dated("2020 - 12 - 31"), dated("2020 - 05 - 01")));
        // The comparator sorts newest first on the text. "2021 - 01 - 02" sorts before "2020 - 12
        // - 31" because '1' is greater than '0' at the fourth character.
        photos.sort(new PhotoDateComparator());
        assertEquals("2021 - 01 - 02", photos.get(0).getDate());
        assertEquals("2020 - 12 - 31", photos.get(1).getDate());
        assertEquals("2020 - 05 - 01", photos.get(3).getDate());
        // A positive result puts "2020" after "2021", so plain years compare as text too.
        assertEquals(1, new PhotoDateComparator().compare(dated("2020"), dated("2021")));
    }

    @Test
    public void eachDateGetsOneSectionNumberedInDisplayOrder() {
        pick(0);
        List<PhotoDetail> photos = photos();
        // Section numbers rise by one for each new date in display order.
        int first = photos.get(0).getSection();
        for (int i = 1; i < 4; i++) {
            assertEquals(first + i, photos.get(i).getSection());
        }
        // b and a share a date, so both have section first + 3.
        assertEquals(first + 3, photos.get(4).getSection());
    }
}
