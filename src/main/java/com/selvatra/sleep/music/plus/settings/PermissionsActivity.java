/*
 * Builds its layout in code: a centred vertical column with the explanation text and an OK button.
 * A click asks the helper to open the overlay-permission screen. Each return to the foreground
 * checks the permission again, so the page closes itself once the user grants it.
 */
package com.selvatra.sleep.music.plus.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding2.StringRes;
import app.util2.OverlayPermission;

/**
 * Guides the user to the overlay ("float window") permission: a short explanation and a button
 * that opens the system screen; the page closes once the permission is granted.
 */
public class PermissionsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 24 dp of padding converted to pixels; at density 2.0 this is 48 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(this);
        message.setText(StringRes.app_plus_permission_play_float);
        root.addView(message);
        Button open = new Button(this);
        open.setText(android.R.string.ok);
        open.setOnClickListener(this);
        root.addView(open);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check also runs on the first resume, so if the permission is already granted the
        // page finishes right after it opens.
        if (OverlayPermission.getInstance().checkPermission(this)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        OverlayPermission.requestOverlayPermission(this);
    }
}
