/*
 * Robolectric tests that drive MainScreen: its start-up views, the gallery pick and camera capture
 * results that lead into EditorActivity, and the exit prompt on back. JUnit makes a new instance
 * for each test, so every test gets its own fully started activity and its own temporary folder.
 * Two pieces of state outlive a single call: the static MainScreen.selectedBitmap, which holds the
 * decoded photo, and the interstitial held by DorvelorApp. The gallery test relies on the
 * InterstitialAd class shown here, whose load succeeds at once and whose show closes at once, so
 * the editor start can be checked right after the result is delivered.
 */
package com.dorvelor.piercingeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvelor.piercingeditor.config.DorvelorApp;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * setup() runs the activity through create, start and resume, so its views, ad and listeners
     * are ready before any test body runs.
     */
    private final MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();

    @Test
    public void startsWithFontAdAndPictureSources() {
        Typeface typeface = ((TextView) main.findViewById(R.id.tvWelcome)).getTypeface();
        // Identity is compared, not equality, so this passes only if the same asset path yields
        // one reused Typeface object.
        assertSame(Typeface.createFromAsset(main.getAssets(), "fonts/BrannbollFet.ttf"), typeface);
        // The cast works because the ad view is a TextView here; the text "Ad" appears only once
        // loadAd has been called during start-up.
        assertEquals("Ad", ((TextView) main.findViewById(R.id.nativeAdView)).getText().toString());
        assertNotNull(((ImageView) main.findViewById(R.id.gallery)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.camera)).getDrawable());
    }

    @Test
    public void galleryPhotoIsScaledAndOpensEditorThroughTheInterstitial() throws Exception {
        main.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // receiveResult later matches on this intent to send the result back under request code
        // 200.
        assertEquals(200, pick.requestCode);

        File photo = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The real JPEG file lets the activity decode a large photo; 4000×3000 has a 4:3
            // ratio.
            Bitmap.createBitmap(4000, 3000, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
        Uri picked = Uri.parse("content://gallery/images/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][] { { photo.getPath() } });
        // The activity is expected to find the file path through the DATA column of a query on the
        // picked URI.
        shadowOf(main.getContentResolver()).setCursor(picked, cursor);

        InterstitialAd interstitial = ((DorvelorApp) main.getApplication()).getInterstitial();
        assertTrue(interstitial.isLoaded());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Dividing 4000×3000 by 4 gives 1000×750, so the scaled photo keeps its 4:3 ratio.
        assertEquals(1000, MainScreen.selectedBitmap.getWidth());
        assertEquals(750, MainScreen.selectedBitmap.getHeight());
        // Loaded before the result and unloaded after it shows that show() was called, and with
        // this InterstitialAd that also closes it at once.
        assertFalse(interstitial.isLoaded());
        assertEquals(EditorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // No interstitial is loaded now: the editor opens directly. A cloud photo has no file
        // path, so it is read from the provider's stream.
        Uri cloud = Uri.parse("content://cloud/photos/9");
        RoboCursor noPath = new RoboCursor();
        noPath.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        // A null path makes the activity take the stream branch rather than open a file.
        noPath.setResults(new Object[][] { { null } });
        shadowOf(main.getContentResolver()).setCursor(cloud, noPath);
        shadowOf(main.getContentResolver()).registerInputStream(cloud, new FileInputStream(photo));
        // Clearing the static first proves that the height checked below comes from a fresh decode
        // of the cloud URI.
        MainScreen.selectedBitmap = null;
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(cloud));
        // Both the file and the stream carry the same 4000×3000 JPEG, so the scaled height is
        // again 750.
        assertEquals(750, MainScreen.selectedBitmap.getHeight());
        assertEquals(EditorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPhotoBecomesTheEditorFrame() {
        main.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);

        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // The "data" extra carries the bitmap that a camera returns for ACTION_IMAGE_CAPTURE.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent editorIntent = shadowOf(main).getNextStartedActivity();
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, editorIntent).setup().get();
        ImageView frame = (ImageView) editor.findViewById(R.id.frame);
        // assertSame proves the editor shows the very bitmap the camera returned, neither copied
        // nor scaled on the way.
        assertSame(photo, ((BitmapDrawable) frame.getDrawable()).getBitmap());
    }

    @Test
    public void backAsksBeforeExit() {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissal is posted to the main looper, so it must be idled before the dialog state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative button only closes the prompt; the activity keeps running.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
