/*
 * Gives every gallery test the same starting point. It builds a fresh folder of images and videos,
 * serves them through the media provider, and launches the main activity on them. It then idles
 * long enough for the first layout. AsyncTasks run inline, so the loads finish before the
 * assertions. The helpers find views, click, tap adapter items and answer the latest dialog, and
 * each one idles the main looper so that posted work runs before the next check. The provider is
 * shut down after each test.
 */
package net.mivovio.zenuigallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the gallery as the start does, on a folder with the albums Camera (a, b on 2020-05-01,
 * c on 2020-08-09) and Trips (d on 2021-03-10, e on 2021-07-04), and the videos of Movies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GalleryHarness {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ContentResolver resolver;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private MediaStoreProvider mediaStore;
    /**
     * Each test gets a new instance, so this restarts at 0. Files get widths in creation order: a
     * is 1 px, e is 5, and the videos are 6 and 7.
     */
    private int made;

    @Before
    public void startGallery() throws Exception {
        // Running each task on the calling thread makes the loads synchronous. This has to happen
        // before the activity starts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        media("Camera/a.jpg", 1588302000L);
        media("Camera/b.jpg", 1588309200L);
        media("Camera/c.jpg", 1596945600L);
        media("Trips/d.jpg", 1615348800L);
        media("Trips/e.jpg", 1625371200L);
        // These files hold PNG bytes but end in .mp4, so addMedia files them as videos.
        media("Movies/first.mp4", 1625371200L);
        media("Movies/second.mp4", 1625371300L);
        // This runs after every file and its time are written, so each date_added comes from the
        // seconds given above.
        GalleryStart.addMedia(resolver, folder.getRoot());
        // The activity is built only once the rows exist, so its first load sees them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the first layout pass run, as on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void closeMediaStore() {
        // This runs after every test, pass or fail.
        mediaStore.shutdown();
    }

    protected File media(String path, long seconds) throws Exception {
        File file = new File(folder.getRoot(), path);
        // mkdirs creates the album folder the first time it is needed and does nothing once it
        // exists.
        file.getParentFile().mkdirs();
        // Each file is an image of its own width, which tells which one a view shows.
        ImageIO.write(new BufferedImage(++made, 1, BufferedImage.TYPE_INT_RGB), "png", file);
        // The time is given in seconds and stored in milliseconds, which addMedia divides back.
        file.setLastModified(seconds * 1000);
        return file;
    }

    /** The width of the image file that the view shows; real decoding needs GraphicsMode NATIVE. */
    protected static int shown(ImageView image) {
        // This throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    protected int width(String path) throws Exception {
        return ImageIO.read(file(path)).getWidth();
    }

    protected File file(String path) {
        return new File(folder.getRoot(), path);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends View> T view(int id) {
        // This returns null when the view is not in the hierarchy, which the tests use to check
        // that a screen is gone.
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Taps the index-th item, skipping the headers and fillers that a sticky grid puts between. */
    protected static void tap(AdapterView<?> list, int index) {
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // Headers and fillers have null items, and index counts down only on real items. For
            // items null, A, null, B, index 1 drops to 0 at A and matches B at position 3.
            if (list.getAdapter().getItem(position) != null && index-- == 0) {
                // No child view is passed, and the id given equals the position.
                list.performItemClick(null, position, position);
                idle();
                return;
            }
        }
        // Reached when the list has fewer real items than index plus one.
        throw new AssertionError("no such item");
    }

    /** Picks a drawer row: 0 photos, 1 videos, 2 albums. */
    protected void pick(int position) {
        tap(view(R.id.navdrawer), position);
    }

    protected void answer(int id) {
        // Only the most recent dialog is searched, so this fails if no dialog has been shown.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    protected int rows(Uri uri) {
        // With no projection or selection, every row under the URI is counted. The cursor is
        // closed on exit.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
