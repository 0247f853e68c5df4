/*
 * Writes a 40x20 JPEG with a chosen orientation tag into a temporary folder and runs the helper on
 * the in-memory bitmap. It then checks the result's size and where a red corner pixel lands. A
 * normal tag and a missing file must both hand back the same object.
 */
package com.dorvelor.piercingeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExifOrientationHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

    /**
     * The helper reads only the tag from the file and rotates the bitmap it is given, so the JPEG
     * exists to carry the tag; saveAttributes writes the tag into it.
     */
    private String jpegTagged(int orientation) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file.getPath();
    }

    @Test
    public void turnsTaggedPhotosUpright() throws Exception {
        int[] tags = { ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_180,
                ExifInterface.ORIENTATION_ROTATE_270 };
        // Quarter turns swap 40x20 to 20x40; a half turn keeps 40x20.
        int[][] sizes = { { 20, 40 }, { 40, 20 }, { 20, 40 } };
        photo.setPixel(0, 0, 0xFFFF0000);
        // Pixel (0,0) moves clockwise: 90 degrees puts it at the top-right (19,0), 180 at the
        // bottom-right (39,19), and 270 at the bottom-left (0,39).
        int[][] redCorner = { { 19, 0 }, { 39, 19 }, { 0, 39 } };
        for (int i = 0; i < tags.length; i++) {
            Bitmap upright = ExifOrientationHelper.applyExifOrientation(jpegTagged(tags[i]), photo);
            assertEquals(sizes[i][0], upright.getWidth());
            assertEquals(sizes[i][1], upright.getHeight());
            assertEquals(0xFFFF0000, upright.getPixel(redCorner[i][0], redCorner[i][1]));
        }
    }

    @Test
    public void leavesNormalAndUnreadablePhotosAsTheyAre() throws Exception {
        assertSame(photo, ExifOrientationHelper.applyExifOrientation(jpegTagged(ExifInterface.ORIENTATION_NORMAL), photo));
        // The absent file makes reading the tag fail with IOException, which takes the catch path.
        assertSame(photo, ExifOrientationHelper.applyExifOrientation(new File(folder.getRoot(), "missing.jpg").getPath(), photo));
    }
}
