/*
 * Starts the system picker over external-storage images for MainScreen. The click returns at once,
 * and the chosen image arrives later in that screen's result callback.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryClickListener implements View.OnClickListener
{
	final MainScreen screen;

	GalleryClickListener(MainScreen screenArg)
	{
		screen = screenArg;
	}

	@Override
	public void onClick(View view)
	{
		Intent galleryIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picked image comes back through onActivityResult under galleryRequestCode.
		screen.startActivityForResult(galleryIntent, screen.galleryRequestCode);
	}
}
