/*
 * Shows the edited bitmap from EditorActivity and lets the user save, share or rate it, or go
 * back. saveImage hides the button row, writes the layout's drawing cache as a JPEG to saveDir
 * under a timestamp name, and stores that name in fileName. shareImage builds its stream URI from
 * fileName, so saveImage must run before it. saveClick separately writes the image view as a PNG
 * to a folder named after the app and asks the media scanner to index it. Back shows the shared
 * interstitial when it has loaded; otherwise it returns to EditorActivity.
 */
package com.dorvelor.piercingeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvelor.piercingeditor.config.DorvelorApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FinalActivity extends Activity implements View.OnClickListener {

	ImageButton shareButton;
	ImageView imageView;
	/**
	 * A folder at the root of external storage; onCreate creates it with mkdir.
	 */
	File saveDir = new File(Environment.getExternalStorageDirectory()
			.getAbsolutePath(), "/Dorvelor");
	LinearLayout btnLayout;
	Bitmap bitmap;
	RelativeLayout layout;
	/**
	 * Controls only the success toast; both failure paths show a toast regardless.
	 */
	boolean showToast = true;
	private AdView adView;

	public void saveImage() {

		// The button row is hidden so the drawing cache does not capture it. It is shown again
		// only after a successful write.
		btnLayout.setVisibility(View.INVISIBLE);

		layout.setDrawingCacheEnabled(true);
		layout.buildDrawingCache();
		// This local bitmap hides the field of the same name, so the displayed bitmap is left
		// untouched.
		Bitmap bitmap = layout.getDrawingCache();
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// yyyyMMddHHmmss gives a 14-digit name that is unique to the second.
		fileName = sdf.format(cal.getTime());
		try {
			// If saveDir does not exist, opening the file throws FileNotFoundException, which
			// leads to the failure toast.
			FileOutputStream fos = new FileOutputStream(new File(
					saveDir.getAbsolutePath(), fileName + ".jpg"));
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.flush();
			} finally {
				// Closing in finally releases the stream even when compress or flush throws.
				fos.close();
			}
			if (showToast) {
				Toast.makeText(getApplicationContext(), "Image Saved Successfully",
						Toast.LENGTH_SHORT).show();
			}
			btnLayout.setVisibility(View.VISIBLE);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stays null until saveImage has run at least once.
	 */
	String fileName;

	public void shareImage() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpg");
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(saveDir, fileName + ".jpg")));
		shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "See This Cool Android App");
		startActivity(Intent.createChooser(shareIntent, "Share Via"));
	}

	@Override
	public void onBackPressed() {
		final DorvelorApp app = (DorvelorApp) this.getApplication();
        InterstitialAd interstitial = app.getInterstitial();
        // When the ad has loaded, its listener is set before show and no navigation happens here;
        // otherwise the code goes straight back to the editor.
        if(interstitial.isLoaded()){
        	interstitial.setAdListener(new FinalAdClosedListener(this));
        	interstitial.show();
        }
        else {
        	Intent refresh = new Intent(this, EditorActivity.class);
			// CLEAR_TOP finishes the activities above an EditorActivity that is already in the
			// task. Without SINGLE_TOP, that instance is itself recreated.
			refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(refresh);
			finish();
			System.gc();
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (AdView) this
				.findViewById(R.id.adView);
		adView.loadAd(adRequest);
		
		// mkdir creates only the last folder level and returns false when it already exists; the
		// result is not checked.
		saveDir.mkdir();
		btnLayout = (LinearLayout) findViewById(R.id.btnlayout);
		layout = (RelativeLayout) findViewById(R.id.laout);
		shareButton = (ImageButton) findViewById(R.id.bshare);

		imageView = (ImageView) findViewById(R.id.fimage);
		// Reads the static bitmap directly, so it shows whatever EditorActivity.editedBitmap holds
		// when this activity is created.
		bitmap = EditorActivity.editedBitmap;
		imageView.setImageBitmap(bitmap);

		shareButton.setOnClickListener(new FinalShareClickListener(this));

	}

	@Override
	public void onDestroy() {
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

	/* promote Click */
	public void promoteClick(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The Yes and No choices go to listener objects that are built with this activity.
		builder.setMessage("Please Give Me RATE & COMMENT :)").setPositiveButton("Yes", new PromoteRateClickListener(this))
				.setNegativeButton("No", new FinalCancelDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.setTitle("Encourage Us");
		dialog.show();
	}

	/* save button */
	public void saveClick(View v) {

		View v1 = findViewById(R.id.fimage);
		// The drawing cache must be enabled before getDrawingCache returns a bitmap; the finally
		// block disables it again.
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = v1.getDrawingCache();

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());

		String picsName = getResources().getString(R.string.app_name)
				+ timeStamp + ".png";
		// mkdirs also creates any missing parent folders.
		File direct = new File("sdcard/"
				+ getResources().getString(R.string.app_name));
		direct.mkdirs();

		File file = new File(direct, picsName);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}

			FileOutputStream ostream = new FileOutputStream(file);
			try {
				// PNG is lossless, so Bitmap.compress ignores the quality value of 10.
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			} finally {
				ostream.close();
			}
			v1.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
			// Returning skips the media scan and the success toast, but the finally block still
			// disables the drawing cache.
			return;
		} finally {
			v1.setDrawingCacheEnabled(false);
		}
		// The scan adds the new PNG to the media store so that gallery apps can list it.
		MediaScannerConnection.scanFile(this,
				new String[] { file.getPath() }, new String[] { "image/png" },
				null);
		Toast.makeText(getApplicationContext(),
				"Fashinista " + picsName,
				Toast.LENGTH_SHORT).show();
	}

	
}
