/*
 * Hands the drawer's Albums choice the album-photos listener, built on the activity the drawer
 * listener holds.
 */
package net.mivovio.zenuigallery;

/**
 * The albums section's listener once the drawer has picked Albums: the same as AlbumPhotosListener,
 * reached through the drawer listener.
 */
class AlbumsListener extends AlbumPhotosListener {

    AlbumsListener(DrawerItemClickListener parent) {
        super(parent.activity);
    }
}
