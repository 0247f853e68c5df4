/*
 * Robolectric tests that drive the editor and the sticker picker through button clicks, delivered
 * activity results and hand-built touch events. They then check the drag layer's children, the
 * image matrices and the intents each screen starts. openEditor sets the static
 * MainScreen.selectedBitmap and builds a new editor, and pickSticker runs one full pick round trip
 * from the first sticker button. Tests that reopen the editor partway through expect its first
 * sticker to get id 1 again.
 */
package com.dorvelor.piercingeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /**
     * The eight sticker buttons in the order whose position plus one is the index each must send
     * to the picker.
     */
    private static final int[] STICKER_BUTTONS = { R.id.Gone, R.id.Gtwo, R.id.Gthree, R.id.Gfour,
            R.id.Gfive, R.id.Gsix, R.id.Gseven, R.id.Geight };

    private static EditorActivity openEditor() {
        // The static is assigned before setup(), which runs the editor's create, start and resume
        // at once.
        MainScreen.selectedBitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(EditorActivity.class).setup().get();
    }

    /** Opens the picker from the first sticker button and hands back what it returns. */
    private static void pickSticker(EditorActivity editor, int resultCode, int index) {
        // The click records a start request in the shadow activity. It is read back so
        // receiveResult can deliver the result under that request's code.
        editor.findViewById(R.id.Gone).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        // index1 and wall_id are the extras the picker puts on its result, as the picker test
        // checks; here wall_id carries a blank 20x20 bitmap.
        Intent result = new Intent().putExtra("index1", index)
                .putExtra("wall_id", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        shadowOf(editor).receiveResult(request, resultCode, result);
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds one x,y pair per pointer, so four floats make two pointers; an odd trailing
        // value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, so the second finger is both index 1 and id 1.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // After the coords come meta state 0, button state 0, precision 1 by 1, then device, edge
        // flags, source and flags all 0. dispatchTouchEvent hands the event straight to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Copies the 3x3 matrix in row-major order so tests can index it with Matrix.MSCALE_X,
     * MTRANS_X and the like.
     */
    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /**
     * Each button must start StickerActivity with request code 1 and index i+1; the default of 0
     * for index would show a missing extra.
     */
    @Test
    public void eachStickerButtonOpensThePickerWithItsIndex() {
        EditorActivity editor = openEditor();
        for (int i = 0; i < STICKER_BUTTONS.length; i++) {
            editor.findViewById(STICKER_BUTTONS[i]).performClick();
            // Reading the start consumes it, so each pass sees only the start from its own click.
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(StickerActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(1, started.requestCode);
            assertEquals(i + 1, started.intent.getIntExtra("index", 0));
        }
    }

    @Test
    public void pickerSwitchesSetsAndReturnsTheTappedSticker() {
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        // The picker opens on set two, so the id at position 1 must be stickerSetTwo[1].
        assertEquals(picker.stickerSetTwo[1], grid.getAdapter().getItemId(1));

        int[] buttons = { R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD, R.id.buttonE };
        // Listed in the same order as the buttons, A through E.
        int[][] sets = { picker.stickerSetOne, picker.stickerSetThree, picker.stickerSetFour,
                picker.stickerSetFive, picker.stickerSetSix };
        for (int i = 0; i < buttons.length; i++) {
            picker.findViewById(buttons[i]).performClick();
            assertEquals(sets[i].length, grid.getAdapter().getCount());
            for (int position = 0; position < sets[i].length; position++) {
                assertEquals(sets[i][position], grid.getAdapter().getItemId(position));
            }
        }

        // After the loop the grid shows set six, so tapping position 1 must return index 1 and the
        // decoded bitmap of stickerSetSix[1].
        ListAdapter adapter = grid.getAdapter();
        // performItemClick calls the item listener directly with cell, position and id, with no
        // touch involved.
        grid.performItemClick(adapter.getView(1, null, grid), 1, adapter.getItemId(1));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(1, result.getIntExtra("index1", 0));
        Bitmap sticker = result.getParcelableExtra("wall_id");
        assertTrue(sticker.sameAs(BitmapFactory.decodeResource(picker.getResources(), picker.stickerSetSix[1])));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void returnedStickersAreAddedWithRisingIds() {
        EditorActivity editor = openEditor();
        pickSticker(editor, Activity.RESULT_OK, 1);
        pickSticker(editor, Activity.RESULT_OK, 12);
        pickSticker(editor, Activity.RESULT_OK, 0);
        pickSticker(editor, Activity.RESULT_OK, 13);
        pickSticker(editor, Activity.RESULT_CANCELED, 1);
        // This delivers a result directly, under a request code the editor never started.
        shadowOf(editor).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("index1", 1)
                .putExtra("wall_id", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        pickSticker(editor, Activity.RESULT_OK, 5);

        assertEquals(3, editor.dragLayer.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, editor.dragLayer.getChildAt(i).getId());
        }
    }

    @Test
    public void oneFingerDragsAndTwoFingersScaleAndRotate() {
        EditorActivity editor = openEditor();
        pickSticker(editor, Activity.RESULT_OK, 1);
        View sticker = editor.dragLayer.findViewById(1);
        // One finger down at (100,100) and moved to (130,90) must leave the sticker's image matrix
        // shifted by the move's offset, (30,-10).
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 130, 90);
        touch(sticker, MotionEvent.ACTION_UP, 130, 90);
        // Idling runs any work posted to the main looper before the matrix is read.
        shadowOf(Looper.getMainLooper()).idle();
        float[] drag = values(((ImageView) sticker).getImageMatrix());
        assertEquals(30, drag[Matrix.MTRANS_X], 0.01);
        assertEquals(-10, drag[Matrix.MTRANS_Y], 0.01);
        // Another sticker keeps its own place when touched.
        pickSticker(editor, Activity.RESULT_OK, 2);
        shadowOf(Looper.getMainLooper()).idle();
        View second = editor.dragLayer.findViewById(2);
        touch(second, MotionEvent.ACTION_DOWN, 50, 50);
        // The new sticker's matrix must still be identity after its first touch, and the first
        // sticker must keep its 30 px x shift.
        assertTrue(((ImageView) second).getImageMatrix().isIdentity());
        assertEquals(30, values(((ImageView) sticker).getImageMatrix())[Matrix.MTRANS_X], 0.01);

        editor = openEditor();
        pickSticker(editor, Activity.RESULT_OK, 1);
        sticker = editor.dragLayer.findViewById(1);
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits, meaning the second finger
        // went down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, pointerDown, 100, 100, 200, 100);
        // The span starts at 100 px, centered on (150,100), and this move widens it to 200 about
        // the same center. That is scale 2 there: x maps to 2x - 150, giving x translation -150,
        // and y translation is 100 - 200 = -100.
        touch(sticker, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        // Pinch results are read from the editor's imageMatrix field, not from the view.
        float[] zoom = values(editor.imageMatrix);
        assertEquals(2, zoom[Matrix.MSCALE_X], 0.01);
        assertEquals(-150, zoom[Matrix.MTRANS_X], 0.01);
        assertEquals(-100, zoom[Matrix.MTRANS_Y], 0.01);
        // Same spread, turned from 180 to -90 degrees.
        touch(sticker, MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
        // The span is 100 again, so the scale is 1. MSCALE_X 0 with MSKEW_Y 1 means cos 0 and sin
        // 1, and a turn of -270 degrees is the same as +90.
        float[] turn = values(editor.imageMatrix);
        assertEquals(0, turn[Matrix.MSCALE_X], 0.01);
        assertEquals(1, turn[Matrix.MSKEW_Y], 0.01);
        // Fingers closing within 10 px at the same angle keep the last frame.
        touch(sticker, MotionEvent.ACTION_MOVE, 150, 95, 150, 100);
        // The fingers are 5 px apart, so every value must still match turn within 0.01.
        assertArrayEquals(turn, values(editor.imageMatrix), 0.01f);

        editor = openEditor();
        pickSticker(editor, Activity.RESULT_OK, 1);
        sticker = editor.dragLayer.findViewById(1);
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        // Here the second finger lands only 5 px away. Moving both 20 px right must keep scale 1
        // and shift x by exactly 20, so a pinch that starts closer than 10 px does not zoom.
        touch(sticker, pointerDown, 100, 100, 105, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 120, 100, 125, 100);
        float[] close = values(editor.imageMatrix);
        assertEquals(1, close[Matrix.MSCALE_X], 0.01);
        assertEquals(20, close[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void deleteRemovesOnlyTheLastTouchedSticker() {
        EditorActivity editor = openEditor();
        pickSticker(editor, Activity.RESULT_OK, 1);
        pickSticker(editor, Activity.RESULT_OK, 2);
        // No sticker has been touched yet, so delete must remove nothing.
        editor.findViewById(R.id.delete).performClick();
        assertEquals(2, editor.dragLayer.getChildCount());

        View first = editor.dragLayer.findViewById(1);
        // A down and up tap makes sticker 1 the last touched one.
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_UP, 10, 10);
        editor.findViewById(R.id.delete).performClick();
        assertNull(editor.dragLayer.findViewById(1));
        assertNotNull(editor.dragLayer.findViewById(2));
    }

    @Test
    public void doneOpensTheFinalScreenWithTheSnapshot() {
        EditorActivity editor = openEditor();
        // Done must start FinalActivity and leave EditorActivity.editedBitmap the same size as
        // dragContainer.
        editor.findViewById(R.id.done).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(editor.dragContainer.getWidth(), EditorActivity.editedBitmap.getWidth());
        assertEquals(editor.dragContainer.getHeight(), EditorActivity.editedBitmap.getHeight());

        FinalActivity done = Robolectric.buildActivity(FinalActivity.class, started).setup().get();
        ImageView shown = (ImageView) done.findViewById(R.id.fimage);
        // assertSame checks identity, so the final screen must show the static bitmap object
        // itself.
        assertSame(EditorActivity.editedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }
}
