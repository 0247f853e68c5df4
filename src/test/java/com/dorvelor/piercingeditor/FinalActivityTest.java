/*
 * Robolectric tests of FinalActivity's save, share, rate dialog and back path through the shared
 * interstitial. Each instance builds a fresh screen from a 120x90 single-color bitmap placed in
 * EditorActivity.editedBitmap, so a written file always decodes to an image. Buttons in btnlayout
 * are reached by child position, so reordering that layout changes which handler a test clicks.
 */
package com.dorvelor.piercingeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorvelor.piercingeditor.config.DorvelorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own activity; only statics
     * and written files carry over.
     */
    private final FinalActivity done = open();

    private static FinalActivity open() {
        EditorActivity.editedBitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        EditorActivity.editedBitmap.eraseColor(0xFF3366CC);
        return Robolectric.buildActivity(FinalActivity.class).setup().get();
    }

    /** The buttons whose android:onClick are saveClick and promoteClick. */
    private void clickButton(int index) {
        ((ViewGroup) done.findViewById(R.id.btnlayout)).getChildAt(index).performClick();
    }

    @Test
    public void saveWritesAPngNamedAfterTheApp() {
        // Child 1 is save. The toast text after the "Fashinista " prefix must start with the app
        // name, and it is read as a file under sdcard/<app name> that must end in .png and decode.
        clickButton(1);
        String appName = done.getString(R.string.app_name);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast.startsWith("Fashinista " + appName));
        File saved = new File("sdcard/" + appName, toast.substring("Fashinista ".length()));
        assertTrue(saved.getName().endsWith(".png"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void shareWritesAJpegAndOffersIt() {
        done.findViewById(R.id.bshare).performClick();
        // Share must first write a JPEG named fileName plus .jpg into saveDir, a folder named
        // Dorvelor.
        File shared = new File(done.saveDir, done.fileName + ".jpg");
        assertEquals("Dorvelor", shared.getParentFile().getName());
        assertNotNull(BitmapFactory.decodeFile(shared.getPath()));

        // The started intent is the chooser; the ACTION_SEND it offers travels inside as
        // EXTRA_INTENT, carrying the JPEG's file URI.
        Intent chooser = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void rateOpensTheStorePageOrCloses() {
        clickButton(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handling run before the started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.dorvelor.piercingeditor"), store.getData());

        clickButton(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The store intent was already taken off the queue above, so null afterwards means the
        // negative button started nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void backReturnsToTheEditorThroughTheInterstitial() {
        DorvelorApp app = (DorvelorApp) done.getApplication();
        app.loadInterstitial();
        done.onBackPressed();
        // After back the shared ad must no longer report loaded, and the editor must still open.
        assertFalse(app.getInterstitial().isLoaded());
        assertReturnedToEditor(done);

        // No interstitial is loaded now: the editor opens directly.
        FinalActivity again = open();
        // Runs with no ad loaded, a path that must also reach the editor.
        again.onBackPressed();
        assertReturnedToEditor(again);
    }

    private static void assertReturnedToEditor(FinalActivity activity) {
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The flags must equal CLEAR_TOP exactly, so any added flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, editor.getFlags());
        assertTrue(activity.isFinishing());
    }
}
