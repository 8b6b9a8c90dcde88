package com.zendera.zaidimas;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

/**
 * The GalleryOpener passed in is the platform: the gallery, notices and links for every screen.
 */
public class Zaidimas extends Game implements ApplicationListener {
    public Splash splash_screen;
    public GalleryOpener galleryOpener;

    public Zaidimas(GalleryOpener opener) {
        this.galleryOpener = opener;
    }

    @Override
    public void create() {
        // Runs before the first screen is set, so every screen sees loaded values.
        GameScreen.load();
        splash_screen = new Splash(this);
        setScreen(splash_screen);
    }
}
