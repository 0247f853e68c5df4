package com.dorvelor.piercingeditor;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class MainScreenAdListener extends a_2 {
    final MainScreen screen;

    MainScreenAdListener(MainScreen screenArg) {
        screen = screenArg;
    }

    @Override
    public void a() {
        // The base behaviour runs before the editor is launched. MainScreen stays on the back
        // stack.
        super.a();
        Intent intent = new Intent(screen, EditorActivity.class);
        screen.startActivity(intent);
    }
}
