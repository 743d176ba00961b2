/*
 * Main gallery screen with a navigation drawer that switches between photo, video and album
 * fragments, starting on albums. The static currentSection, written here and in
 * DrawerItemClickListener, is read by ToolbarActionListener to choose which fragment to delete
 * from, by DrawerTitleToggle to choose which title to restore, and by onResume to decide whether
 * to reload albums. Selection listeners show the selection bar, whose icons either delete at once
 * or ask first through showDeleteSelectedDialog. A back press either shows the rate dialog or,
 * once rated, needs a second press within two seconds to exit.
 */
package net.mivovio.zenuigallery;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galsarex.galleryzenui.adapter.CategoryAdapter;
import com.galsarex.galleryzenui.fragment.AlbumDetailFragment;
import com.galsarex.galleryzenui.fragment.AlbumFragment;
import com.galsarex.galleryzenui.fragment.PhotoFragment;
import com.galsarex.galleryzenui.fragment.VideoFragment;
import com.galsarex.galleryzenui.model.Category;
import com.galsarex.galleryzenui.util.FontHelper;
import com.galsarex.galleryzenui.util.RatePreferences;

import java.util.ArrayList;

import net.mivovio.zenuigallery.breceivers.InHouseAd;
import net.mivovio.zenuigallery.breceivers.InHouseSDK;

public class MainActivity extends Activity {
    // 1 = photos, 2 = videos, 3 = albums, 4 = album detail
    public static int currentSection = 0;
    /**
     * Read by ToolbarActionListener when currentSection is 4. It must then be an
     * AlbumDetailFragment, or the cast throws.
     */
    public static Fragment currentFragment;
    PhotoFragment photosFragment;
    AlbumFragment albumsFragment;
    VideoFragment videosFragment;
    /**
     * Each fragment switch assigns a fresh transaction here; a committed transaction is not
     * reused.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Hidden at start. The selection listeners show it when the selected count rises above zero
     * and hide it when the count returns to zero.
     */
    RelativeLayout selectionBar;
    ActionBar actionBar;
    DrawerLayout drawerLayout;
    private ImageView deleteNowButton;
    private ImageView deleteButton;
    private int screenWidth;
    private Typeface regularTypeface;
    private Typeface boldTypeface;
    private com.c.a.b arrowDrawable;
    private com.c.a.a drawerToggle;
    private ListView drawerList;
    private FrameLayout drawerContainer;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press never exits.
     */
    private long lastBackPressTime;
    private AlbumDetailFragment albumDetailFragment;

    public MainActivity() {
        lastBackPressTime = 0;
    }

    /**
     * Confirmation dialog for deleting the selection. The No and Yes handlers receive this
     * activity and the dialog so they can dismiss it.
     */
    public void showDeleteSelectedDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_question_layout);
        // Same sizing as DetailActivity's dialog, 90 percent of the screen width, e.g. 720 px
        // gives 648 px.
        dialog.getWindow().setLayout((int) (screenWidth * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = (TextView) dialog.findViewById(R.id.tvQues);
        TextView closeTextView = (TextView) dialog.findViewById(R.id.tvClose);
        TextView replyTextView = (TextView) dialog.findViewById(R.id.tvReply);
        closeTextView.setTypeface(boldTypeface);
        replyTextView.setTypeface(boldTypeface);
        textView.setTypeface(regularTypeface);
        textView.setText("Do you want delete this selected photo?");
        closeTextView.setText("No");
        replyTextView.setText("Yes");
        closeTextView.setOnClickListener(new CancelDeleteSelectedListener(this, dialog));
        replyTextView.setOnClickListener(new ConfirmDeleteSelectedListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Reuses the question layout. Later closes the dialog and finishes the activity, while Rate
     * marks the app as rated and opens the store page without finishing.
     */
    public void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_question_layout);
        dialog.getWindow().setLayout((int) (screenWidth * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvQues = (TextView) dialog.findViewById(R.id.tvQues);
        TextView closeTextView = (TextView) dialog.findViewById(R.id.tvClose);
        TextView replyTextView = (TextView) dialog.findViewById(R.id.tvReply);
        closeTextView.setTypeface(boldTypeface);
        replyTextView.setTypeface(boldTypeface);
        tvQues.setTypeface(regularTypeface);
        tvQues.setText("Rate 5* to support the developer. Thank for rating!!");
        closeTextView.setText("Later");
        replyTextView.setText("Rate");
        closeTextView.setOnClickListener(new ExitClickListener(this, dialog));
        replyTextView.setOnClickListener(new RateClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void openMarketPage() {
        // Tries the market scheme first, which only works when some installed app handles it.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        // Until the app is rated, every back press opens the rate dialog, so the two-press exit
        // below applies only afterwards.
        if (!RatePreferences.isRated(this)) {
            showRateDialog();
        } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            InHouseAd.onBackPress(this);
            finish();
        } else {
            Toast.makeText(this, R.string.question_back, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Forwards the new configuration to the drawer toggle as well.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Ad callbacks go to AdLoadListener, which shows ads only on success.
        InHouseSDK.init(this, "a", new AdLoadListener(this));
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        boldTypeface = FontHelper.getTypeface(this, "ROBOTO-BOLD.TTF");
        regularTypeface = FontHelper.getTypeface(this, "ROBOTO.TTF");
        actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Albums");
        selectionBar = (RelativeLayout) findViewById(R.id.relSelect);
        // Starts hidden because nothing is selected yet.
        selectionBar.setVisibility(RelativeLayout.GONE);
        deleteNowButton = (ImageView) findViewById(R.id.imgShare);
        deleteButton = (ImageView) findViewById(R.id.imgDeleteMain);
        // The imgShare icon deletes the selection at once for the current section, while
        // imgDeleteMain asks for confirmation first.
        deleteNowButton.setOnClickListener(new ToolbarActionListener(this));
        deleteButton.setOnClickListener(new DeleteButtonListener(this));
        drawerContainer = (FrameLayout) findViewById(R.id.drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.navdrawer);
        arrowDrawable = new DrawerArrowIndicator(this, this);
        arrowDrawable.a(R.color.color_icon);
        drawerToggle = new DrawerTitleToggle(this, this, drawerLayout, arrowDrawable,
                R.string.drawer_open, R.string.drawer_close);
        // Registered as the drawer listener, so DrawerTitleToggle's open and close callbacks run
        // as the drawer moves.
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The order of entries here fixes the positions DrawerItemClickListener switches on: 0
        // Photos, 1 Videos, 2 Albums.
        ArrayList<Category> arrayList = new ArrayList<>();
        arrayList.add(new Category("Photos", R.drawable.ico_photo));
        arrayList.add(new Category("Videos", R.drawable.ico_video));
        arrayList.add(new Category("Albums", R.drawable.ico_album));
        // All four fragments are created once here and reused by every drawer switch.
        photosFragment = new PhotoFragment();
        videosFragment = new VideoFragment();
        albumsFragment = new AlbumFragment();
        albumDetailFragment = new AlbumDetailFragment();
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rl_fragment_content, albumsFragment);
        fragmentTransaction.commit();
        // Albums is the initial section, matching the title set above.
        currentSection = 3;
        albumsFragment.setListener(new AlbumPhotosListener(this));
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, R.layout.item_category, arrayList);
        drawerList.setAdapter(categoryAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button toggles the drawer open or closed.
        if (menuItem.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(drawerContainer)) {
                drawerLayout.closeDrawer(drawerContainer);
            } else {
                drawerLayout.openDrawer(drawerContainer);
            }
        }
        // Checked separately from home. This menu item opens the store page.
        switch (menuItem.getItemId()) {
            case R.id.item_dark_theme:
                openMarketPage();
                break;
        }
        // Always defers to the superclass, even after handling an item.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // onPostCreate runs after any saved state has been restored, so syncState is repeated here
        // as well as in onCreate.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the albums section is reloaded on resume; other sections are left as they were.
        if (currentSection == 3) {
            albumsFragment.loadAlbums();
        }
    }
}
