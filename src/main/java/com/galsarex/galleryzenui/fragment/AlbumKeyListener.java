/*
 * Listens on the album fragment's root view for the back key. On its key-down it removes the
 * fragment held in MainActivity.currentFragment, if there is one, pops every back stack entry and
 * consumes the event. Every other key event, including the back key's key-up, returns false so
 * that normal handling continues.
 */
package com.galsarex.galleryzenui.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import net.mivovio.zenuigallery.MainActivity;

/**
 * Listen for back button press
 */
class AlbumKeyListener implements View.OnKeyListener {
    private final AlbumDetailFragment albumFragment;

    AlbumKeyListener(AlbumDetailFragment albumDetailFragment) {
        albumFragment = albumDetailFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        Log.e("test2", "mView.setOnKeyListener");
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (MainActivity.currentFragment != null) {

                FragmentTransaction ft = albumFragment.getFragmentManager().beginTransaction();
                ft.remove(MainActivity.currentFragment);
                ft.commit();
            }
            albumFragment.getFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true;
        }
        return false;
    }
}
