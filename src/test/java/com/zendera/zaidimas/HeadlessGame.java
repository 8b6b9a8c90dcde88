package com.zendera.zaidimas;

import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the real Zaidimas in the headless backend: GL is a mock that compiles and links every
 * shader and names every texture, the screen is 1080x1920 so screen and world coordinates agree,
 * frames are stepped by the test with a fixed delta, input is fed by the test and stored values
 * live in a temporary folder.
 */
abstract class HeadlessGame {

    @TempDir
    Path temp;
    Zaidimas zaidimas;
    TestApp app;
    final FedInput input = new FedInput();
    final RecordingOpener opener = new RecordingOpener();
    float delta = 1 / 60f;

    static class TestApp extends HeadlessApplication {
        TestApp(Zaidimas game, HeadlessApplicationConfiguration config) {
            super(game, config);
        }

        @Override
        protected void mainLoop() {
            // The test steps every frame itself.
        }

        boolean running() {
            executeRunnables();
            return running;
        }
    }

    /** Touches and keys as the test sets them; a touch lasts one frame. */
    static class FedInput extends MockInput {
        boolean touched;
        int x, y, key = -1;
        float tilt;
        InputProcessor processor;

        @Override public boolean justTouched() { return touched; }
        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
        @Override public float getAccelerometerX() { return tilt; }
        @Override public boolean isKeyPressed(int k) { return k == key; }
        @Override public void setInputProcessor(InputProcessor p) { processor = p; }
        @Override public InputProcessor getInputProcessor() { return processor; }
    }

    /** The platform as the tests see it: records each call and hands back the chosen image. */
    static class RecordingOpener implements GalleryOpener {
        final List<String> calls = new ArrayList<>();
        String path;
        int orientation;

        @Override public String getSelectedFilePath() { return path; }
        @Override public void getGalleryImagePath() { calls.add("gallery"); }
        @Override public int getOrientation() { return orientation; }
        @Override public void facebook() { calls.add("facebook"); }
        @Override public void youtube() { calls.add("youtube"); }
        @Override public void rate() { calls.add("rate"); }
        @Override public void toastit() { calls.add("toastit"); }
        @Override public void nomoney() { calls.add("nomoney"); }
    }

    @BeforeEach
    void resetRun() {
        GameScreen.score = 0;
        GameScreen.money = 0;
        GameScreen.VOLUME = 1f;
    }

    /** Starts the game as the launcher does, with stored values in the temporary folder. */
    void start(GalleryOpener galleryOpener) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(temp).toString();
        zaidimas = new Zaidimas(galleryOpener);
        app = new TestApp(zaidimas, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Every texture gets the name 1, so one that is freed reads 0.
        when(gl.glGenTexture()).thenReturn(1);
        doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(i -> status(i.getArgument(1), i.getArgument(2))).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(1080);
        when(graphics.getHeight()).thenReturn(1920);
        when(graphics.getDeltaTime()).thenAnswer(i -> delta);
        Gdx.graphics = graphics;
        Gdx.input = input;
        zaidimas.create();
    }

    private static Object status(int pname, IntBuffer out) {
        out.put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
        return null;
    }

    /** Starts the game and passes the splash. */
    void startAtMenu() {
        start(opener);
        delta = 0.5f;
        frames(5);
        delta = 1 / 60f;
    }

    Screen screen() {
        return zaidimas.getScreen();
    }

    void frame() {
        zaidimas.render();
        input.touched = false;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** A tap at a screen point, seen by the next frame. */
    void tap(float x, float y) {
        input.x = (int) x;
        input.y = (int) y;
        input.touched = true;
        frame();
    }

    /** Clicks the scene2d button with this text or atlas region name through the stage. */
    void click(String name) {
        frame();
        Stage stage = (Stage) input.processor;
        Actor button = button(name);
        Vector2 at = stage.stageToScreenCoordinates(button.localToStageCoordinates(
                new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
    }

    Actor button(String name) {
        return find(((Stage) input.processor).getRoot(), name);
    }

    private static Actor find(Group group, String name) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(name)) return actor;
            if (actor instanceof ImageButton
                    && ((BaseDrawable) ((ImageButton) actor).getStyle().imageUp).getName().equals(name)) return actor;
            if (actor instanceof Group) {
                Actor found = find((Group) actor, name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text a font drew last. */
    static String drawn(BitmapFont font) {
        StringBuilder text = new StringBuilder();
        for (GlyphLayout layout : font.getCache().getLayouts())
            for (GlyphLayout.GlyphRun run : layout.runs)
                for (BitmapFont.Glyph glyph : run.glyphs) text.append((char) glyph.id);
        return text.toString();
    }

    /** Whether the texture has been freed: start() names every texture 1, and dispose() sets 0. */
    static boolean freed(Texture texture) {
        return texture.getTextureObjectHandle() == 0;
    }

    /** A small chosen image, as the gallery hands it over. */
    String image() throws Exception {
        File file = temp.resolve("enemy.png").toFile();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    /** Starts a round from the menu with an image chosen, and passes Ready, Set, GO. */
    GameScreen startRound() throws Exception {
        opener.path = image();
        startAtMenu();
        click("Play");
        GameScreen game = (GameScreen) screen();
        tap(0, 0);
        tap(0, 0);
        return game;
    }

    /** Puts the enemy on the player for the next frame. */
    void collide(GameScreen game) {
        game.enemy.seteX(game.k1X + 128);
        game.enemy.seteY(game.k1Y + 128);
        frame();
    }
}
