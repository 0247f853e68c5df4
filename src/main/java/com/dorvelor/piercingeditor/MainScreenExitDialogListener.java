/*
 * Dialog button handler on the main screen that finishes the main screen when pressed.
 */
package com.dorvelor.piercingeditor;

import android.content.DialogInterface;

class MainScreenExitDialogListener implements DialogInterface.OnClickListener  
{
	final MainScreen screen;

	MainScreenExitDialogListener(MainScreen screenArg)
	{
		screen = screenArg;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) 
	{
		screen.finish();
	}
}
