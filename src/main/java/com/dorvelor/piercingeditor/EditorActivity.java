/*
 * Shows the image chosen on the main screen as a background frame and lets the user lay further
 * images over it. Each new image arrives through onActivityResult, goes into the drag layer and
 * gets the next view id. Touching an image brings it to the front and switches it to matrix
 * scaling. One shared matrix then follows one-finger drags and two-finger scaling and rotation for
 * whichever image was touched last. onCreate must run before any image is added, because it finds
 * dragLayer; it also reads MainScreen.selectedBitmap, so that field must be set before this
 * activity starts.
 */
package com.dorvelor.piercingeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvelor.piercingeditor.config.DragController;
import com.dorvelor.piercingeditor.config.DragLayer;
import com.dorvelor.piercingeditor.config.DragLayoutParams;
import com.dorvelor.piercingeditor.config.DorvelorApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class EditorActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener {

	ImageButton buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive,
			buttonSix, buttonSeven, buttonEight, deleteButton, doneButton;
	ImageView frameView;
	/**
	 * Static so that FinalActivity can read it directly in its onCreate instead of receiving it
	 * through an intent.
	 */
	static Bitmap editedBitmap;

	DragLayer dragLayer;
	/**
	 * Holds the id of the image touched last. Its start value of 0 never matches an image id,
	 * because ids start at 1, so the first touch always loads that image's own matrix.
	 */
	int touchedViewId = 0;
	private AdView adView;
	public static DragLayer[] dragLayers = new DragLayer[25];

	RelativeLayout dragContainer;
	int selectedIndex, pendingIndex;
	/**
	 * Starts at 1 so that no image id equals the initial touchedViewId of 0.
	 */
	int nextViewId = 1;

	private DragController dragController;

	/**
	 * One matrix is set on whichever image is touched; it first takes that image's own matrix when
	 * another image is touched. savedMatrix holds its value at the start of a gesture, so each move
	 * is applied from that base instead of adding up frame by frame.
	 */
	Matrix imageMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	// We can be in one of these 3 states
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int touchMode = NONE;

	private PointF startPoint = new PointF();

	/**
	 * Finger spacing when the second finger went down, used as the divisor for the zoom scale.
	 */
	private float startDistance = 1f;

	private PointF midPoint = new PointF();

	private float startAngle = 0;
	private float angle = 0;

	/**
	 * Holds two-finger coordinates only from a second finger going down until any finger lifts;
	 * the rotation step needs it to be non-null.
	 */
	private float[] lastCoords = null;

	/**
	 * Calculate distance between two fingers
	 * 
	 * @param event
	 * @return float distance
	 */
	private float getDistance(MotionEvent event) {
		// Needs at least two pointers in the event. For example, fingers at (0,0) and (30,40) give
		// sqrt(900+1600) = 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Calculate in between point of two touch points
	 * 
	 * @param pointF
	 * @param event
	 */
	private void calculateMidpoint(PointF pointF, MotionEvent event) {
		// For example, fingers at (100,200) and (300,400) give the midpoint (200,300), which zoom
		// uses as its fixed pivot.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		pointF.set(x / 2, y / 2);
	}

	/**
	 * Calculate angle between two fingers
	 * 
	 * @param event
	 * @return float angle
	 */
	private float getAngle(MotionEvent event) {
		// atan2 gives the direction of the line between the fingers in the range -180 to 180
		// degrees; for example, x = 10 and y = 10 gives 45.
		double x = event.getX(0) - event.getX(1);
		double y = event.getY(0) - event.getY(1);
		double radians = Math.atan2(y, x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * Add new image view to the main layout
	 * 
	 * @param currentIntent
	 *            intent carrying the bitmap to add under "wall_id"
	 */
	public void addImageView(Intent currentIntent) {

		ImageView currentImage = new ImageView(this);

		// The picked bitmap travels in the result intent's extras under "wall_id". The view is
		// added to the layer before its id is set.
		currentImage.setImageBitmap((Bitmap) currentIntent.getExtras().get("wall_id"));
		dragLayer.addView(currentImage);
		// Ids run 1, 2, 3 and so on, and onTouch compares them with touchedViewId to tell when a
		// different image was touched.
		currentImage.setId(nextViewId);
		nextViewId++;
		// Attach touch listener to newly added image
		currentImage.setOnTouchListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {
		// Only request code 1 with RESULT_OK adds an image. Indexes 1 through 12 all take the same
		// path, and any other index adds nothing.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				selectedIndex = returnedIntent.getIntExtra("index1", 0);

				if (selectedIndex == 1) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 2) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 3) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 4) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 5) {
					addImageView(returnedIntent);
				}

				if (selectedIndex == 6) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 7) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 8) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 9) {
					addImageView(returnedIntent);
				}

				if (selectedIndex == 10) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 11) {
					addImageView(returnedIntent);
				}
				if (selectedIndex == 12) {
					addImageView(returnedIntent);
				}

			}
		}
		// super is called for every request code, whether or not an image was added.
		super.onActivityResult(requestCode, resultCode, returnedIntent);

	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView adds content, or the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor);

		final DorvelorApp app = (DorvelorApp) getApplication();
		// Asks the application object to load its interstitial. FinalActivity later fetches it
		// with getInterstitial and shows it only if it has loaded.
		app.loadInterstitial();

		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (AdView) this
				.findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		dragController = new DragController(this);
		dragLayer = (DragLayer) findViewById(R.id.drag_layer);
		// The layer and the controller are linked both ways here, before any image can be added to
		// the layer.
		dragLayer.setDragController(dragController);
		frameView = (ImageView) findViewById(R.id.frame);
		dragController.setDragLayer(dragLayer);
		dragContainer = (RelativeLayout) findViewById(R.id.draglayout);

		buttonOne = (ImageButton) findViewById(R.id.Gone);
		buttonTwo = (ImageButton) findViewById(R.id.Gtwo);
		buttonThree = (ImageButton) findViewById(R.id.Gthree);
		buttonFour = (ImageButton) findViewById(R.id.Gfour);
		buttonFive = (ImageButton) findViewById(R.id.Gfive);
		buttonSix = (ImageButton) findViewById(R.id.Gsix);
		buttonSeven = (ImageButton) findViewById(R.id.Gseven);
		buttonEight = (ImageButton) findViewById(R.id.Geight);

		doneButton = (ImageButton) findViewById(R.id.done);
		deleteButton = (ImageButton) findViewById(R.id.delete);

		deleteButton.setOnClickListener(new DeleteClickListener(this));
		buttonOne.setOnClickListener(new OpenStickerIndex1ClickListener(this));
		buttonTwo.setOnClickListener(new OpenStickerIndex2ClickListener(this));
		buttonThree.setOnClickListener(new OpenStickerIndex3ClickListener(this));
		buttonFour.setOnClickListener(new OpenStickerIndex4ClickListener(this));
		buttonFive.setOnClickListener(new OpenStickerIndex5ClickListener(this));
		buttonSix.setOnClickListener(new OpenStickerIndex6ClickListener(this));
		buttonSeven.setOnClickListener(new OpenStickerIndex7ClickListener(this));
		buttonEight.setOnClickListener(new OpenStickerIndex8ClickListener(this));
		doneButton.setOnClickListener(new EditorSaveClickListener(this));

		// The frame is drawn from the static bitmap that MainScreen sets before it starts this
		// activity.
		BitmapDrawable frameDrawable = new BitmapDrawable(MainScreen.selectedBitmap);
		frameView.setImageDrawable(frameDrawable);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void onResume() {
		System.gc();
		super.onResume();
	}

	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The shared matrix is reloaded only when a different image is touched. Without this, the
		// new image would jump to the previous image's transform.
		if (touchedViewId != view.getId()) {
			imageMatrix.set(((ImageView) view).getImageMatrix());
		}
		touchedViewId = view.getId();
		// Draws the touched image above its siblings so that it stays on top while it moves.
		view.bringToFront();
		ImageView v = (ImageView) view;
		DragLayoutParams viewLayoutParams = (DragLayoutParams) view
				.getLayoutParams();
		v.setLayoutParams(viewLayoutParams);

		v.setScaleType(ImageView.ScaleType.MATRIX);

		// Filling the parent lets the image, drawn through its matrix, move anywhere in the layer
		// instead of being cut to its original bounds.
		viewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		viewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		v.setImageMatrix(imageMatrix);
		dragLayer.updateViewLayout(v, viewLayoutParams);

		// Masking strips the pointer index bits, so second-finger down and up events match their
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Each gesture starts from a saved copy, and each move is applied to it as a total
			// offset from the start point.
			savedMatrix.set(imageMatrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = DRAG;
			lastCoords = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = getDistance(event);
			// With fingers under 10 px apart, zoom is not entered and the mode stays DRAG, which
			// avoids dividing by a tiny start distance. The coordinates and start angle are still
			// recorded.
			if (startDistance > 10f) {
				savedMatrix.set(imageMatrix);
				calculateMidpoint(midPoint, event);
				touchMode = ZOOM;
			}
			lastCoords = new float[4];
			lastCoords[0] = event.getX(0);
			lastCoords[1] = event.getX(1);
			lastCoords[2] = event.getY(0);
			lastCoords[3] = event.getY(1);
			startAngle = getAngle(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture. The remaining finger then does nothing, because
			// a new ACTION_DOWN only comes once every finger is up.
			touchMode = NONE;
			lastCoords = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == DRAG) {

				imageMatrix.set(savedMatrix);
				// For example, a start at (100,100) and a move to (130,90) translates the saved
				// matrix by (30,-10).
				float moveX = event.getX() - startPoint.x;
				float moveY = event.getY() - startPoint.y;
				imageMatrix.postTranslate(moveX, moveY);

			} else if (touchMode == ZOOM) {

				float newDistance = getDistance(event);
				if (newDistance > 10f) {
					imageMatrix.set(savedMatrix);
					// For example, fingers that start 200 px apart and are now 300 px apart scale
					// by 1.5 about the first midpoint.
					float scale = newDistance / startDistance;
					imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}

				// Under 10 px apart the last frame stays, as the total angle would be added again.
				if (newDistance > 10f && lastCoords != null && event.getPointerCount() == 2) {
					angle = getAngle(event);
					// The rotation is the total turn since the second finger went down, applied
					// about the view's centre and not the finger midpoint. For example, a start
					// angle of 30 and a current angle of 45 rotate by 15 degrees.
					float rotate = angle - startAngle;

					imageMatrix.postRotate(rotate, view.getMeasuredWidth() / 2,
							view.getMeasuredHeight() / 2);
				}
			}
			break;
		}
		// Returning true consumes the event, so the later move and up events keep reaching this
		// listener.
		return true;
	}

}
