/*
 * Full-screen pager for a list of photos passed in the starting Intent, opened at a given
 * position. A counter shows the 1-based page over the total; DetailPageListener refreshes it on
 * each page change and DeleteClickListener refreshes it after a delete. The toolbar offers back,
 * delete with confirmation, share through the system chooser, and an options popup that starts the
 * slideshow. The activity stores itself in a static field so MultiImageActivity can read the same
 * photo list.
 */
package net.mivovio.zenuigallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsarex.galleryzenui.adapter.PhotoPagerAdapter;
import com.galsarex.galleryzenui.model.PhotoDetail;
import com.galsarex.galleryzenui.util.FontHelper;

import java.io.File;
import java.util.ArrayList;

public class DetailActivity extends Activity implements View.OnClickListener {
    /**
     * Photo list from the "photo_details" extra. The pager adapter, the counter and the share
     * action all index it by the pager's current item.
     */
    ArrayList<PhotoDetail> photoDetails;
    ViewPager photoPager;
    TextView photoNumber;
    PhotoPagerAdapter adapter;
    private LinearLayout backLayout;
    private ImageView deleteImage;
    private Typeface regularTypeface;
    private Typeface boldTypeface;

    private int screenWidth;
    private int initialPosition;
    private ImageView optionImage;
    private ImageView shareImage;
    int mode = 1;

    public static DetailActivity getInstance() {
        return instance;
    }

    /**
     * Set to the newest instance in onCreate and not cleared here. MultiImageActivity reads the
     * photo list through it, so it only holds a value after a DetailActivity has been created.
     */
    public static DetailActivity instance;

    /**
     * Removes the file first, then the MediaStore row with the same path, so media queries stop
     * listing it.
     */
    final void deletePhoto(String path) {
        new File(path).delete();
        deleteFromMediaStore(path);
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.llBack);
        photoNumber = (TextView) findViewById(R.id.tvNumberPhoto);
        deleteImage = (ImageView) findViewById(R.id.imgDelete);
        shareImage = (ImageView) findViewById(R.id.imgShare);
        optionImage = (ImageView) findViewById(R.id.img_option);
        photoPager = (ViewPager) findViewById(R.id.mPagerPhoto);
        photoNumber.setTypeface(regularTypeface);
        backLayout.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
    }

    public void deleteFromMediaStore(String path) {
        // Matches only rows whose _data column equals the path exactly. A path with no matching
        // row deletes nothing.
        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
    }

    public ArrayList<PhotoDetail> getPhotoDetails() {
        return photoDetails;
    }

    public void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_question_layout);
        // The dialog is 90 percent of the screen width, e.g. 1080 px gives 972 px, and its height
        // wraps the content.
        dialog.getWindow().setLayout((int) (this.screenWidth * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = (TextView) dialog.findViewById(R.id.tvQues);
        TextView closeTextView = (TextView) dialog.findViewById(R.id.tvClose);
        TextView replyTextview = (TextView) dialog.findViewById(R.id.tvReply);
        closeTextView.setTypeface(this.boldTypeface);
        replyTextview.setTypeface(this.boldTypeface);
        textView.setTypeface(this.regularTypeface);
        textView.setText("Do you want delete this photo?");
        closeTextView.setText("No");
        replyTextview.setText("Yes");
        closeTextView.setOnClickListener(new DismissClickListener(this, dialog));
        replyTextview.setOnClickListener(new DeleteClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in initViews.
        if (v == backLayout) {
            finish();
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
        } else if (v == deleteImage) {
            showDeleteDialog();
        } else if (v == shareImage) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
            intent.putExtra("android.intent.extra.TEXT", "Here is the share content body");
            // Shares the photo on the current page as a file Uri built from its path.
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(photoDetails.get(photoPager.getCurrentItem()).getPath())));
            startActivity(Intent.createChooser(intent, "Share this photo"));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detail_photo_layout);
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Defaults to page 0 when the caller passes no position.
        initialPosition = getIntent().getIntExtra("position", 0);
        photoDetails = getIntent().getParcelableArrayListExtra("photo_details");
        boldTypeface = FontHelper.getTypeface(this, "ROBOTO-BOLD.TTF");
        regularTypeface = FontHelper.getTypeface(this, "ROBOTO.TTF");
        // Runs after the typefaces are loaded, because it applies the regular typeface to the
        // counter.
        initViews();
        adapter = new PhotoPagerAdapter(this, photoDetails);
        photoPager.setAdapter(adapter);
        photoPager.setCurrentItem(initialPosition);
        photoPager.setPageTransformer(true, new com.b.a.b());
        // Counter example: opening at position 2 of 5 photos shows "3/5".
        photoNumber.setText((photoPager.getCurrentItem() + 1) + "/" + photoDetails.size());
        photoPager.addOnPageChangeListener(new DetailPageListener(this));
        optionImage.setOnClickListener(new OptionClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes with the same slide-out animation as the back layout, then still
            // passes the key on to the superclass.
            finish();
            overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
