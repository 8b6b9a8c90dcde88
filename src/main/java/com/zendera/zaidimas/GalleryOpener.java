/*
 * Declares the calls the screens make through zaidimas.galleryOpener, such as getSelectedFilePath,
 * which MainMenu checks before a game starts.
 */
package com.zendera.zaidimas;

public interface GalleryOpener {

    public String getSelectedFilePath();
    public void getGalleryImagePath();
    public int getOrientation();
    public void facebook();
    public void youtube();
    public void rate();
    void toastit();
    void nomoney();

}
