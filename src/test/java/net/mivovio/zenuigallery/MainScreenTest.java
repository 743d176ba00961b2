/*
 * Covers the main screen's shell: the drawer and its rows, the action-bar title as sections
 * change, and the back-press flow with its rate dialog and two-press exit. It also covers the
 * dark-theme menu item that opens the store page, and the two delete icons on the selection bar.
 * toggleDrawer advances frames by hand so the drawer's slide finishes. back sleeps on the real
 * clock before pressing, because the exit rule compares wall-clock times.
 */
package net.mivovio.zenuigallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galsarex.galleryzenui.util.RatePreferences;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends GalleryHarness {

    private void toggleDrawer() {
        // The home button opens the drawer when it is closed and closes it when it is open.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The drawer slides as frames are drawn, which Robolectric's window does not do by itself.
        View window = activity.getWindow().getDecorView();
        // Sixty 16 ms frames, about one second, give the slide time to finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    private void back(long laterMillis) throws InterruptedException {
        // MainActivity reads the wall clock, which Robolectric leaves running.
        Thread.sleep(laterMillis);
        activity.onBackPressed();
        idle();
    }

    @Test
    public void startsOnAlbumsWithTheDrawerRows() {
        assertEquals("Albums", activity.getActionBar().getTitle());
        ListView drawer = view(R.id.navdrawer);
        String[] names = {"Photos", "Videos", "Albums"};
        int[] icons = {R.drawable.ico_photo, R.drawable.ico_video, R.drawable.ico_album};
        for (int i = 0; i < 3; i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tvCategory)).getText());
            ImageView icon = row.findViewById(R.id.imgCategory);
            // getCreatedFromResId shows which drawable resource each icon was made from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(2, ((ListView) view(R.id.lvAlbum)).getCount());
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
    }

    @Test
    public void homeButtonTogglesTheDrawerAndPicksSwapSections() {
        toggleDrawer();
        // The title reads "Gallery" while the drawer is open, and the section's name returns once
        // it closes.
        assertEquals("Gallery", activity.getActionBar().getTitle());
        toggleDrawer();
        assertEquals("Albums", activity.getActionBar().getTitle());
        pick(1);
        assertEquals("Videos", activity.getActionBar().getTitle());
        // Videos enter select mode from the menu, not from a header label.
        shadowOf(activity).clickMenuItem(R.id.item_select);
        tap(view(R.id.grVideo), 0);
        assertEquals(View.VISIBLE, view(R.id.relSelect).getVisibility());
        pick(0);
        assertEquals("Photos", activity.getActionBar().getTitle());
        // Leaving videos clears their selection, and the bar goes with it.
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
        pick(2);
        assertEquals("Albums", activity.getActionBar().getTitle());
        assertEquals(2, ((ListView) view(R.id.lvAlbum)).getCount());
    }

    @Test
    public void backBeforeRatingAsksAndLaterCloses() throws Exception {
        back(0);
        // The first back press before the app is rated shows the rate dialog. Its negative button
        // reads "Later".
        assertEquals("Later", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvClose)).getText());
        answer(R.id.tvClose);
        assertTrue(activity.isFinishing());
        // "Later" closes the app and leaves the app unrated.
        assertFalse(RatePreferences.isRated(activity));
    }

    @Test
    public void rateOpensTheStoreThenBackToastsAndASecondBackCloses() throws Exception {
        back(0);
        answer(R.id.tvReply);
        // Rating sets the preference and starts the store intent.
        assertTrue(RatePreferences.isRated(activity));
        assertEquals("market://details?id=net.mivovio.zenuigallery",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Once rated, the first press only toasts, and a second press soon after closes the app.
        back(0);
        assertEquals(activity.getString(R.string.question_back), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressesFurtherThanTwoSecondsApartOnlyToast() throws Exception {
        // Setting the app as rated skips the dialog, so only the exit rule is left to test.
        RatePreferences.setRated(activity, true);
        back(0);
        back(2100);
        assertFalse(activity.isFinishing());
        // Each press is too late to count as the second one, so both show a toast and neither
        // closes the app.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void darkThemeOpensTheStoreAndFallsBackToTheWebPage() {
        // With checking on, starting an intent that nothing resolves throws. The store intent
        // fails that way, and only the web intent resolves, to the browser added below.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=net.mivovio.zenuigallery"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity).clickMenuItem(R.id.item_dark_theme);
        // Only the URI is compared, since the browser's component is made up.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void selectionBarAsksBeforeDeletingAndItsOtherIconDeletesAtOnce() {
        pick(0);
        click(R.id.tvSelectPhoto);
        // Index 0 of Photos is e, the newest photo.
        tap(view(R.id.gvPhoto), 0);
        assertEquals(View.VISIBLE, view(R.id.relSelect).getVisibility());
        click(R.id.imgDeleteMain);
        assertEquals("Do you want delete this selected photo?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvQues)).getText());
        // The dialog closes and all five rows remain.
        answer(R.id.tvClose);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        click(R.id.imgDeleteMain);
        // "Yes" deletes e and hides the bar.
        answer(R.id.tvReply);
        assertEquals(4, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(file("Trips/e.jpg").exists());
        assertEquals(View.GONE, view(R.id.relSelect).getVisibility());
        click(R.id.tvSelectPhoto);
        tap(view(R.id.gvPhoto), 0);
        // imgShare deletes the selection at once with no dialog, taking d, which is now first.
        click(R.id.imgShare);
        assertEquals(3, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertFalse(file("Trips/d.jpg").exists());
    }
}
