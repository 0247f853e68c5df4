/*
 * Lets the user pick a photo from the camera or the gallery and stores it in the static
 * selectedBitmap, which EditorActivity reads when it starts. A camera result supplies its bitmap
 * directly. A gallery result is turned into a file path, through MediaStore or a copy in the
 * cache, and then decoded with downsampling and an orientation correction. On the gallery path the
 * bitmap is set before the interstitial or the editor starts. Back asks the user to confirm before
 * leaving.
 */
package com.dorvelor.piercingeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvelor.piercingeditor.config.DorvelorApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainScreen extends Activity {

	ImageView galleryView, cameraView;
	/**
	 * Both request codes must match the ones used when the camera and gallery pickers are
	 * launched, because onActivityResult switches on them.
	 */
	final int cameraRequestCode = 100;
	final int galleryRequestCode = 200;
	/**
	 * Set before EditorActivity starts. It is null when a gallery stream cannot be copied.
	 */
	public static Bitmap selectedBitmap;
	private NativeExpressAdView adView;
	public static Boolean isBusy = false;
	int defaultFlag = 1;
	ArrayList items;
	int counter = 1;

	private void loadImageFromIntent(Intent returnedIntent) {
		Uri selectedImage = returnedIntent.getData();
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		// The query asks only for the DATA path column. A null cursor leaves filePath null and
		// leads to the cache copy.
		Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null,
				null);
		String filePath = null;
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
			// Only the first row is read.
			cursor.moveToFirst();

			filePath = cursor.getString(columnIndex);
		}
		// Cloud and document providers give no file path, so their stream is copied to a cache
		// file first. When it can't be read, the editor opens with no image.
		if (filePath == null) {
			// The fixed name means each pick overwrites the previous copy.
			File copy = new File(getCacheDir(), "picked");
			try (InputStream in = getContentResolver().openInputStream(selectedImage);
					OutputStream out = new FileOutputStream(copy)) {
				byte[] buffer = new byte[8192];
				// Copies in chunks of up to 8192 bytes and stops at the end of the stream, where
				// read returns -1.
				for (int read; (read = in.read(buffer)) > 0;) {
					out.write(buffer, 0, read);
				}
				filePath = copy.getPath();
			} catch (IOException e) {
				e.printStackTrace();
				selectedBitmap = null;
				return;
			}
		}
		loadScaledBitmap(filePath);

	}

	public void loadScaledBitmap(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the width and height, without decoding any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int imageWidth = options.outWidth;
		int imageHeight = options.outHeight;
		int downsampling = 1;
		final int REQUIRED_DIMENSION = 1024;

		// A side equal to 1024 also halves. For example, 3000x2000 becomes 1500x1000 and then
		// 750x500, which gives an inSampleSize of 4.
		while (imageWidth >= REQUIRED_DIMENSION
				|| imageHeight >= REQUIRED_DIMENSION) {
			imageWidth /= 2;
			imageHeight /= 2;
			downsampling *= 2;
		}
		BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
		// The sample size is always a power of two, so the decoder skips whole rows and columns.
		scaledOptions.inSampleSize = downsampling;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, scaledOptions);
		// The decoded bitmap and its path go to ExifOrientationHelper, and its result becomes the
		// selected bitmap.
		bitmap = ExifOrientationHelper.applyExifOrientation(filePath, bitmap);
		selectedBitmap = bitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {

		super.onActivityResult(requestCode, resultCode, returnedIntent);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// The camera returns a small bitmap in the "data" extra, not a file.
			case cameraRequestCode:
				// The bitmap is taken from the extras without a size reduction.
				selectedBitmap = (Bitmap) returnedIntent.getExtras().get("data");

				Intent intent = new Intent(this, EditorActivity.class);
				startActivity(intent);
				
				break;
			// A gallery bitmap is loaded before the editor can start, whether or not the ad shows
			// first.
			case galleryRequestCode:
				loadImageFromIntent(returnedIntent);
				final DorvelorApp app = (DorvelorApp) this.getApplication();
			    InterstitialAd interstitial = app.getInterstitial();
			    // When the ad has loaded, MainScreenAdListener is attached before show; otherwise
			    // the editor starts at once.
			    if(interstitial.isLoaded()){
			    	interstitial.setAdListener(new MainScreenAdListener(this));
			    	interstitial.show();
			    }else {
			    	Intent editorIntent = new Intent(this, EditorActivity.class);
					startActivity(editorIntent);
			    }
				break;
			}
		}
	}

	
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainScreen.this);
		builder.setMessage(
				"Thanks To Use "
						+ getResources().getString(R.string.app_name))
				.setPositiveButton("Yes", new MainScreenExitDialogListener(this))
				.setNegativeButton("No", new MainScreenCancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle("Are You Really To Exit ?");
		alert.show();

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate but still before setContentView, as the window feature
		// requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		final DorvelorApp app = (DorvelorApp) this.getApplication();
        app.loadInterstitial();
		// The typeface loads from the app's assets and is applied only to the welcome text.
		Typeface myTypeFace = Typeface.createFromAsset(getAssets(),
				"fonts/BrannbollFet.ttf");
		TextView welcomeText = (TextView) findViewById(R.id.tvWelcome);
		welcomeText.setTypeface(myTypeFace);
		new Handler();
		items = new ArrayList();

		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (NativeExpressAdView) this
				.findViewById(R.id.nativeAdView);
		adView.loadAd(adRequest);
		
		galleryView = (ImageView) findViewById(R.id.gallery);
		cameraView = (ImageView) findViewById(R.id.camera);

		// Clicks on the two images go to listener objects that are built with this activity.
		galleryView.setOnClickListener(new GalleryClickListener(this));
		cameraView.setOnClickListener(new MainScreenCameraClickListener(this));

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

}
