/*
 * Dialog button handler on the main screen that only cancels the dialog and leaves the main screen
 * open.
 */
package com.dorvelor.piercingeditor;

import android.content.DialogInterface;

class MainScreenCancelDialogListener implements DialogInterface.OnClickListener  
{
	final MainScreen screen;

	MainScreenCancelDialogListener(MainScreen screenArg)
	{
		screen = screenArg;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) 
	{
		dialog.cancel();
	}
}
