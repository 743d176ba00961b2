/*
 * Exercises the albums section on the harness's fixture: Camera with three photos, Trips with two,
 * and Movies with videos only. The tests read rows through freshly built adapter views, filter the
 * list through the search field, open an album's detail grid and move back out of it, and select
 * and delete photos. They then check the effect on the grid, the provider rows and the files.
 * Every interaction goes through the harness's tap, click and answer helpers, which idle the main
 * looper afterwards.
 */
package net.mivovio.zenuigallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsarex.galleryzenui.model.PhotoDetail;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class AlbumsTest extends GalleryHarness {

    private ListView albums() {
        return view(R.id.lvAlbum);
    }

    private InputMethodManager keyboard() {
        return activity.getSystemService(InputMethodManager.class);
    }

    private View row(int index) {
        // A new row view is built from the adapter rather than read off the screen, so it reflects
        // the adapter's current data with no layout pass.
        return albums().getAdapter().getView(index, null, albums());
    }

    private String rowText(int index, int id) {
        return ((TextView) row(index).findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsOneRowPerBucketWithCountAndCoverAndReloadsOnResume() throws Exception {
        // Movies holds only videos and gets no row, so three folders give two albums.
        assertEquals(2, albums().getCount());
        assertEquals("Trips", rowText(0, R.id.tvAlbumName));
        assertEquals("2 Photos", rowText(0, R.id.tvAlbumCount));
        assertEquals("Camera", rowText(1, R.id.tvAlbumName));
        assertEquals("3 Photos", rowText(1, R.id.tvAlbumCount));
        // The cover is c.jpg, the newest of Camera's three. The widths tell the files apart, which
        // is why this test needs native graphics.
        assertEquals(width("Camera/c.jpg"), shown(row(1).findViewById(R.id.imgAlbumCover)));
        media("Pets/f.jpg", 1625371200L);
        // Only the new Pets folder is scanned, so the existing files are not inserted twice. The
        // count can reach 3 only if resuming reloads the albums.
        GalleryStart.addMedia(resolver, file("Pets"));
        controller.pause().resume();
        idle();
        assertEquals(3, albums().getCount());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndCancelShowsAllAndTheTitleHeader() {
        shadowOf(activity).clickMenuItem(R.id.item_search);
        EditText search = view(R.id.edSearchAlbum);
        // The user taps the field: it takes the focus and the keyboard shows.
        shadowOf(activity).setCurrentFocus(search);
        keyboard().showSoftInput(search, 0);
        // As on a device, the field loses the focus once it leaves the screen.
        search.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View field) {
            }

            @Override
            public void onViewDetachedFromWindow(View field) {
                shadowOf(activity).setCurrentFocus(null);
            }
        });
        // "RIP" finds "Trips", so matching is on a part of the name and ignores case.
        search.setText("RIP");
        assertEquals(1, albums().getCount());
        assertEquals("Trips", rowText(0, R.id.tvAlbumName));
        search.setText("");
        assertEquals(2, albums().getCount());
        // "x" is in neither name, so no row is left.
        search.setText("x");
        assertEquals(0, albums().getCount());
        // Cancel must remove the field, put the title header back and hide the keyboard. The
        // attach listener above clears the focus as the field goes.
        click(R.id.tvSearchCancel);
        assertEquals(2, albums().getCount());
        assertNull(view(R.id.edSearchAlbum));
        assertEquals("Albums", text(R.id.tvTitleAlbum));
        assertFalse(shadowOf(keyboard()).isSoftInputVisible());
        // The search icon in the title header brings the field back.
        click(R.id.imgSearch);
        assertNotNull(view(R.id.edSearchAlbum));
    }

    @Test
    public void tappingAFilteredRowOpensThatAlbum() {
        shadowOf(activity).clickMenuItem(R.id.item_search);
        ((EditText) view(R.id.edSearchAlbum)).setText("cam");
        // Row 0 of the filtered list is Camera, not Trips, so the tap resolves against the
        // filtered data.
        tap(albums(), 0);
        assertEquals("Camera", text(R.id.tvTitleAlbumDetail));
    }

    @Test
    public void albumDetailShowsItsPhotosOpensOneAndGoesBackByHeaderOrKey() {
        tap(albums(), 1);
        assertEquals("Camera", text(R.id.tvTitleAlbumDetail));
        GridView grid = view(R.id.grAlbumDetails);
        assertEquals(3, grid.getCount());
        tap(grid, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The position extra counts photos only. Index 2 holds a.jpg, so the album runs c, b, a,
        // newest first.
        assertEquals(2, detail.getIntExtra("position", -1));
        ArrayList<PhotoDetail> photos = detail.getParcelableArrayListExtra("photo_details");
        assertEquals(file("Camera/a.jpg").getPath(), photos.get(2).getPath());
        click(R.id.llBack);
        // A null lookup shows that the detail grid has left the hierarchy.
        assertNull(view(R.id.grAlbumDetails));
        assertEquals(2, albums().getCount());
        tap(albums(), 0);
        assertEquals("Trips", text(R.id.tvTitleAlbumDetail));
        // The back key goes to the detail layout's root, which has to handle it itself.
        view(R.id.relAlbumDetails).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(view(R.id.grAlbumDetails));
        assertNotNull(albums());
    }

    @Test
    public void selectCountsAndShowsTheBarCancelClearsAndDeleteRemovesFilesRowsAndCells() {
        tap(albums(), 1);
        GridView grid = view(R.id.grAlbumDetails);
        // In select mode, taps toggle a photo's mark instead of opening it.
        click(R.id.tvSelectAlbumDetail);
        tap(grid, 0);
        tap(grid, 1);
        assertEquals("2 Photo selected", text(R.id.tvAlbumSelect));
        assertEquals(View.VISIBLE, view(R.id.relSelect).getVisibility());
        // A cell rebuilt by getView shows the mark, so the adapter's data carries the selected
        // flag.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgSelected).getVisibility());
        click(R.id.tvCancel);
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgSelected).getVisibility());
        click(R.id.tvSelectAlbumDetail);
        tap(grid, 0);
        tap(grid, 1);
        click(R.id.imgDeleteMain);
        // The first two cells are c and b. Deleting them leaves one cell, and the provider drops
        // from five image rows to three.
        answer(R.id.tvReply);
        assertEquals(1, grid.getCount());
        assertEquals(3, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(file("Camera/c.jpg").exists());
        assertFalse(file("Camera/b.jpg").exists());
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
        click(R.id.llBack);
        // Going back rebuilds the list, so Camera's count reflects the delete.
        assertEquals("1 Photos", rowText(1, R.id.tvAlbumCount));
    }

    @Test
    public void deletingAPhotoWhoseFileIsAlreadyGoneStillDropsItsRowAndCell() {
        tap(albums(), 1);
        GridView grid = view(R.id.grAlbumDetails);
        click(R.id.tvSelectAlbumDetail);
        tap(grid, 0);
        // c.jpg is removed from disk before imgShare runs. imgShare deletes at once, without a
        // dialog.
        file("Camera/c.jpg").delete();
        click(R.id.imgShare);
        assertEquals(2, grid.getCount());
        // The cell and the row still go: the grid drops from 3 to 2 and the provider from 5 to 4.
        assertEquals(4, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
}
