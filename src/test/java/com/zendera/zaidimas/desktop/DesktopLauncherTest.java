/*
 * Writes small JPEG files, one with an EXIF orientation and one without, and checks that
 * DesktopLauncher reads the orientation or falls back to 0. The path is set directly on the
 * package-private field, so no chooser is opened.
 */
package com.zendera.zaidimas.desktop;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DesktopLauncherTest {

    @TempDir
    Path temp;

    /** A small JPEG, with an EXIF block that holds only the orientation when one is given. */
    private String jpeg(String name, Integer orientation) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", plain);
        byte[] image = plain.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Keeps the two-byte start-of-image marker, so the EXIF segment goes right after it.
        out.write(image, 0, 2);
        if (orientation != null) {
            // 36 bytes: the 2-byte marker plus a length of 34, which counts itself (2), the Exif
            // header (6), a big-endian TIFF header (8), an entry count (2), one 12-byte entry and
            // a 4-byte zero link.
            ByteBuffer app1 = ByteBuffer.allocate(36);
            app1.putShort((short) 0xFFE1).putShort((short) 34).put("Exif\0\0".getBytes());
            app1.put("MM".getBytes()).putShort((short) 42).putInt(8).putShort((short) 1);
            app1.putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort(orientation.shortValue()).putShort((short) 0);
            app1.putInt(0);
            out.write(app1.array());
        }
        // The rest of the plain JPEG follows unchanged.
        out.write(image, 2, image.length - 2);
        Path file = temp.resolve(name);
        Files.write(file, out.toByteArray());
        return file.toString();
    }

    @Test
    void theChosenImagesOrientationIsReadFromItsExif() throws Exception {
        DesktopLauncher launcher = new DesktopLauncher();
        // A new launcher has no path before a file is chosen.
        assertNull(launcher.getSelectedFilePath());
        launcher.selectedFilePath = jpeg("turned.jpg", 6);
        assertEquals(6, launcher.getOrientation());
        launcher.selectedFilePath = jpeg("plain.jpg", null);
        // A file without EXIF yields 0.
        assertEquals(0, launcher.getOrientation());
    }
}
