/*
 * Drives the photo viewer that opens when a photo in the Photos grid is tapped. Because
 * Robolectric only records started activities, each test rebuilds the viewer from the recorded
 * intent. The tests check the page counter, deleting with a confirmation, sharing, leaving by
 * header or back key, and the option popup that starts the slideshow. The slideshow tests compare
 * shown bitmap widths against the fixture files to tell which photo each Ken Burns view holds.
 */
package net.mivovio.zenuigallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flaviofaria.kenburnsview.KenBurnsView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class DetailTest extends GalleryHarness {
    private Intent opened;
    private DetailActivity detail;

    /** Taps the third photo of Photos, which is c.jpg (the order is e, d, c, b, a). */
    private void openThirdPhoto() {
        // Drawer row 0 is Photos.
        pick(0);
        tap(view(R.id.gvPhoto), 2);
        opened = shadowOf(activity).getNextStartedActivity();
        // The recorded intent carries the position and photo list that the viewer reads.
        detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        idle();
    }

    private String counter() {
        return ((TextView) detail.findViewById(R.id.tvNumberPhoto)).getText().toString();
    }

    private void press(int id) {
        detail.findViewById(id).performClick();
        idle();
    }

    private MultiImageActivity startSlideshow() {
        press(R.id.img_option);
        // The popup's content is a single TextView, so clicking that view picks its one option.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("Slideshow", ((TextView) popup.getContentView()).getText());
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        Intent slideshow = shadowOf(detail).getNextStartedActivity();
        assertEquals(MultiImageActivity.class.getName(), slideshow.getComponent().getClassName());
        return Robolectric.buildActivity(MultiImageActivity.class, slideshow).setup().get();
    }

    @Test
    public void pagerOpensAtTheTappedPhotoAndCountsSwipes() {
        openThirdPhoto();
        // The counter is position plus one over the total: index 2 of 5 reads "3/5".
        assertEquals("3/5", counter());
        ViewPager pager = detail.findViewById(R.id.mPagerPhoto);
        assertEquals(2, pager.getCurrentItem());
        // The counter follows page changes, not only the opening position.
        pager.setCurrentItem(3);
        idle();
        assertEquals("4/5", counter());
    }

    @Test
    public void deleteAsksNoKeepsYesRemovesTheShownPhotoAndTheLastClosesTheScreen() {
        openThirdPhoto();
        press(R.id.imgDelete);
        assertEquals("Do you want delete this photo?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvQues)).getText());
        // "Later" closes the dialog only: the counter and all five rows remain.
        answer(R.id.tvClose);
        assertEquals("3/5", counter());
        assertEquals(5, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        press(R.id.imgDelete);
        answer(R.id.tvReply);
        // After c goes, the pager stays at index 2, now out of four.
        assertEquals("3/4", counter());
        assertEquals(4, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(file("Camera/c.jpg").exists());
        // Four deletes follow. The viewer stays open while any photo remains and finishes only
        // after the last one.
        for (int left = 4; left > 0; left--) {
            assertFalse(detail.isFinishing());
            press(R.id.imgDelete);
            answer(R.id.tvReply);
        }
        assertTrue(detail.isFinishing());
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void shareSendsTheShownPhotoAndBackByHeaderOrKeyCloses() {
        openThirdPhoto();
        press(R.id.imgShare);
        // Share starts a chooser, and the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream is a file URI for c.jpg, the photo on screen.
        assertEquals(Uri.fromFile(file("Camera/c.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        press(R.id.llBack);
        assertTrue(detail.isFinishing());
        // The first viewer is already finishing, so a second one built from the same intent tests
        // the back key on its own.
        detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionPopupStartsTheSlideshowWhichMovesOnAsTransitionsEnd() throws Exception {
        openThirdPhoto();
        MultiImageActivity show = startSlideshow();
        KenBurnsView first = show.findViewById(R.id.img1);
        KenBurnsView second = show.findViewById(R.id.img2);
        // The slideshow starts on e and d, the first two photos of the list, not on the tapped
        // one.
        assertEquals(width("Trips/e.jpg"), shown(first));
        assertEquals(width("Trips/d.jpg"), shown(second));
        // Each transition end moves the second photo into the first view and loads the next photo
        // into the second.
        show.onTransitionEnd(null);
        assertEquals(width("Trips/d.jpg"), shown(first));
        assertEquals(width("Camera/c.jpg"), shown(second));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slideshowOfAnAlbumWithTwoPhotosShowsBoth() throws Exception {
        // Trips holds only e and d, and the viewer opens on d.
        tap(view(R.id.lvAlbum), 0);
        tap(view(R.id.grAlbumDetails), 1);
        detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        MultiImageActivity show = startSlideshow();
        // After a transition end the two views still show e and d, so a two-photo album keeps
        // showing both.
        show.onTransitionEnd(null);
        assertEquals(width("Trips/e.jpg"), shown(show.findViewById(R.id.img1)));
        assertEquals(width("Trips/d.jpg"), shown(show.findViewById(R.id.img2)));
    }
}
