/*
 * Positive-button handler of the rate dialog that opens a market: URI built from the running
 * package name.
 */
package com.dorvelor.piercingeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PromoteRateClickListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;

    PromoteRateClickListener(FinalActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Opens the app's page in the store
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
