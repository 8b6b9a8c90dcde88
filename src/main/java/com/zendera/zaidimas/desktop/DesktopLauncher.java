/*
 * Starts the game in a desktop window and answers the platform calls: the file chooser and message
 * dialogs run on Swing's event thread, link buttons open a web page built from the package name,
 * and the EXIF orientation of the chosen image is read with the metadata library. The chooser sets
 * selectedFilePath later, and the game reads it back through getSelectedFilePath and
 * getOrientation.
 */
package com.zendera.zaidimas.desktop;

import com.BrileTec.EnemyBall.BuildConfig;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.zendera.zaidimas.GalleryOpener;
import com.zendera.zaidimas.Zaidimas;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Starts the game in a desktop window and plays the platform's part: the gallery is a file
 * chooser, notices are message dialogs and links open in the browser.
 */
public class DesktopLauncher implements GalleryOpener {

    /**
     * Written on Swing's event thread and read on the render thread; volatile makes the write
     * visible to the render thread. It stays null until a file is approved.
     */
    volatile String selectedFilePath;

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Zaidimas");
        // Half the 1080x1920 world every screen uses.
        config.setWindowedMode(540, 960);
        // The anonymous subclass swaps in KeyboardTiltInput, which reads the arrow keys as tilt
        // and Escape as the back key.
        new Lwjgl3Application(new Zaidimas(new DesktopLauncher()), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new KeyboardTiltInput(window);
            }
        };
    }

    @Override
    public String getSelectedFilePath() {
        return selectedFilePath;
    }

    /** Opens the chooser on Swing's thread, so the game keeps rendering while it is open. */
    @Override
    public void getGalleryImagePath() {
        // Returns at once, so the path appears on some later frame, and callers must poll
        // getSelectedFilePath.
        SwingUtilities.invokeLater(() -> {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileNameExtensionFilter("Images", "jpg", "jpeg", "png", "bmp"));
            // On cancel the field keeps its earlier value, so a previously chosen image stays
            // selected.
            if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                selectedFilePath = chooser.getSelectedFile().getAbsolutePath();
            }
        });
    }

    /** The chosen image's EXIF orientation, or 0 when it has none. */
    @Override
    public int getOrientation() {
        // With no file chosen the path is null, so new File throws NullPointerException; it is
        // caught here like any read failure, and 0 is returned.
        try {
            ExifIFD0Directory exif = ImageMetadataReader.readMetadata(new File(selectedFilePath))
                    .getFirstDirectoryOfType(ExifIFD0Directory.class);
            // An image without an EXIF IFD0 directory, or one without the orientation tag, falls
            // through to 0.
            if (exif != null && exif.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
                return exif.getInt(ExifIFD0Directory.TAG_ORIENTATION);
            }
        } catch (Exception e) {
            Gdx.app.error("DesktopLauncher", "No orientation read from " + selectedFilePath, e);
        }
        return 0;
    }

    @Override
    public void facebook() {
        // The query is the package name of BuildConfig, com.BrileTec.EnemyBall.
        Gdx.net.openURI("https://www.facebook.com/search/top?q=" + appId());
    }

    @Override
    public void youtube() {
        Gdx.net.openURI("https://www.youtube.com/results?search_query=" + appId());
    }

    @Override
    public void rate() {
        Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + appId());
    }

    @Override
    public void toastit() {
        message("Choose an enemy image first.");
    }

    @Override
    public void nomoney() {
        message("Not enough coins.");
    }

    private static String appId() {
        return BuildConfig.class.getPackage().getName();
    }

    private static void message(String text) {
        // Queued on Swing's event thread, so the modal dialog never blocks rendering.
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(null, text));
    }
}
