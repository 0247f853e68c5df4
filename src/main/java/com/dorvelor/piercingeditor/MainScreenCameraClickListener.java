/*
 * Opens the device camera when tapped and asks for a result.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class MainScreenCameraClickListener implements View.OnClickListener
{
	final MainScreen screen;
	
	MainScreenCameraClickListener(MainScreen screenArg)
	{
		screen = screenArg;
	}
	
	@Override
	public void onClick(View view) 
	{
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture result comes back to MainScreen's onActivityResult, tagged with its
		// cameraRequestCode field.
		screen.startActivityForResult(cameraIntent, screen.cameraRequestCode);
	}
}
