/*
 * Fills the media provider from a folder on disk and launches the gallery's main activity against
 * it. addMedia writes one provider row per image or video file, and settle drains the main looper
 * while background loads post back. The tests' harness reuses both methods. start must register
 * the provider under the "media" authority before rows are added and before the activity is built,
 * so that the first load sees the rows. It then prints the visible texts and renders the decor
 * view to a PNG file.
 */
package net.mivovio.zenuigallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mediastore.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host, Robolectric, on the folder given as -Dfolder=..., with the
 * media store stand-in serving the images and videos found there. Prints the action bar title and
 * the texts on screen, and saves a screenshot (-Dscreenshot=..., target/start.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStart {

    /**
     * Adds a media-store row for each image and video under the folder: its path, its file time in
     * seconds as date_added and its folder's name as bucket.
     */
    public static void addMedia(ContentResolver resolver, File folder) {
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // added for it.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subfolders are walked depth first, and each file's bucket is its own immediate
            // folder, so a.jpg in Camera/x is filed under "x", not "Camera".
            if (file.isDirectory()) {
                addMedia(resolver, file);
                continue;
            }
            // Locale.ROOT keeps the lowercasing independent of the default locale, so "A.JPG"
            // always meets the lowercase patterns below.
            String name = file.getName().toLowerCase(Locale.ROOT);
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            // lastModified is in milliseconds and date_added is in seconds, so 1500 ms becomes 1.
            values.put("date_added", file.lastModified() / 1000);
            values.put("bucket_display_name", folder.getName());
            // matches must cover the whole name: "a.jpeg" passes through jpe?g, while "a.jpg.txt"
            // fits neither pattern and gets no row.
            if (name.matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else if (name.matches(".*\\.(mp4|3gp|mkv|webm|avi|mov)")) {
                resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    /**
     * Runs what the main thread has queued while the load tasks finish in the background.
     */
    public static void settle() throws InterruptedException {
        // Twenty rounds of idle plus a 50 ms sleep give the loads about one second. Any result
        // posted after that is not run here.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        File folder = new File(System.getProperty("folder", "."));
        // "media" is the MediaStore authority, so the MediaStore URIs used by addMedia and by the
        // app reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        addMedia(RuntimeEnvironment.getApplication().getContentResolver(), folder);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        System.out.println("Title: " + activity.getActionBar().getTitle());
        System.out.println("On screen:");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // setup has laid out the decor view. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File screenshot = new File(System.getProperty("screenshot", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }
}
