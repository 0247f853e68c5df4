/*
 * Reads the orientation tag from an image file and returns a rotated copy of the bitmap passed in.
 * Only the three plain rotation values lead to a turn. The file supplies just the tag, and any
 * other tag value or a read failure gives back the input object itself.
 */
package com.dorvelor.piercingeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Turns a photo upright by the orientation that its file's EXIF data gives.
 */
class ExifOrientationHelper {

    /**
     * Returns the bitmap turned by 90, 180 or 270 degrees as the file's EXIF orientation says; the
     * same bitmap when the orientation is normal, missing or unreadable.
     */
    static Bitmap applyExifOrientation(String filePath, Bitmap bitmap) {
        int degrees;
        try {
            switch (new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Mirrored and transposed orientation values also end here, so those photos are left
            // unturned.
            default:
                return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 or 270 degrees the copy swaps width and height, so a 40x20 input comes back
        // 20x40.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
