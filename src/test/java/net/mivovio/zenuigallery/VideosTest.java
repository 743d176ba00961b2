/*
 * Tests the video screen against two videos: the grid lists second.mp4 before first.mp4, and a tap
 * plays a file through an ACTION_VIEW intent. Selection mode can be entered from the menu or from
 * the header, counts taps and clears on cancel. Once the delete is confirmed, it removes the
 * chosen video's cell, media store row and file.
 */
package net.mivovio.zenuigallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

public class VideosTest extends GalleryHarness {

    private GridView grid() {
        return view(R.id.grVideo);
    }

    /**
     * Builds a fresh cell with no recycled view, so the mark's visibility comes from the adapter's
     * selection state rather than from any cell on screen.
     */
    private int mark(int index) {
        return grid().getAdapter().getView(index, null, grid()).findViewById(R.id.imgSelected).getVisibility();
    }

    @Test
    public void videosShowACellEachAndATapPlaysIt() {
        pick(1);
        assertEquals(2, grid().getCount());
        View cell = grid().getAdapter().getView(0, null, grid());
        assertEquals("second.mp4", ((TextView) cell.findViewById(R.id.tvVideoName)).getText());
        // Position 1 holds first.mp4, the reverse of the names' order, as cell 0 above shows
        // second.mp4.
        tap(grid(), 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(file("Movies/first.mp4").getPath(), play.getDataString());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void selectByMenuOrHeaderCountsCancelClearsAndDeleteRemovesFilesRowsAndCells() {
        pick(1);
        shadowOf(activity).clickMenuItem(R.id.item_select);
        tap(grid(), 0);
        tap(grid(), 1);
        assertEquals("2 Video selected", text(R.id.tvVideoSelect));
        assertEquals(View.VISIBLE, view(R.id.relSelect).getVisibility());
        assertEquals(View.VISIBLE, mark(1));
        click(R.id.tvVideoCancel);
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
        assertEquals(View.GONE, mark(1));
        assertEquals("Videos", text(R.id.tvTitleVideo));
        click(R.id.tvSelectVideo);
        // Index 0 is second.mp4, so the checks below expect that file gone and one of the two rows
        // left.
        tap(grid(), 0);
        click(R.id.imgDeleteMain);
        answer(R.id.tvReply);
        assertEquals(1, grid().getCount());
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        assertFalse(file("Movies/second.mp4").exists());
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
    }
}
