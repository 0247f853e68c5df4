/*
 * Opens the editor only after the main screen's ad has been closed. The main screen is not
 * finished, so back returns to it.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainScreenAdListener extends AdListener {
    final MainScreen screen;

    MainScreenAdListener(MainScreen screenArg) {
        screen = screenArg;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Intent intent = new Intent(screen, EditorActivity.class);
        screen.startActivity(intent);
    }
}
