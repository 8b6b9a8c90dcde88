/*
 * Shows the title image centred on a white background until about two seconds of frame time have
 * passed, then hands over to the main menu. Its batch and texture are created in show and freed in
 * dispose.
 */
package com.zendera.zaidimas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Shows the title image for about two seconds, then the main menu. Every screen reaches the
 * platform through splash.zaidimas.galleryOpener.
 */
public class Splash implements Screen {

    public Zaidimas zaidimas;
    private SpriteBatch batch;
    private Texture title;
    /**
     * Seconds shown so far, summed from each frame's delta; it starts at 0 because the field is
     * never set elsewhere.
     */
    private float shown;

    public Splash(Zaidimas zaidimas) {
        this.zaidimas = zaidimas;
    }

    @Override
    public void show() {
        batch = new SpriteBatch();
        title = new Texture(Gdx.files.internal("BackGrounds/TITLE.png"));
        // The same 1080x1920 world as the other screens, y up.
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, 1080, 1920);
        batch.setProjectionMatrix(camera.combined);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Centres the image in the 1080x1920 world: a 600-pixel-wide title would be drawn at x =
        // (1080 - 600) / 2 = 240.
        batch.draw(title, (1080 - title.getWidth()) / 2f, (1920 - title.getHeight()) / 2f);
        batch.end();
        shown += delta;
        // With a delta of 0.5, as the tests step it, shown reaches 2 on the fourth frame, and the
        // menu takes over from that frame.
        if (shown >= 2) {
            zaidimas.setScreen(new MainMenu(this, zaidimas));
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Both objects exist only after show has run, so dispose must follow show.
        batch.dispose();
        title.dispose();
    }
}
