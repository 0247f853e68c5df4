/*
 * Dialog button handler for the final screen that only cancels its own dialog and leaves the
 * activity open.
 */
package com.dorvelor.piercingeditor;

import android.content.DialogInterface;

class FinalCancelDialogListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    FinalCancelDialogListener(FinalActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
