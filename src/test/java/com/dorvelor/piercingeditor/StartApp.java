/*
 * Builds MainScreen through its full start-up, draws its decor view into a bitmap of the window's
 * size and saves that as target/MainScreen.png. The path is made absolute so the printed line
 * shows the saved file wherever the build runs from.
 */
package com.dorvelor.piercingeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app's launcher screen and writes a screenshot of it: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so this depends on the window having
        // been laid out during setup().
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        File file = new File("target/MainScreen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
