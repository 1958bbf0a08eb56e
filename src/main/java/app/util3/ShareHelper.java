/*
 * Sends plain text to whatever app the user picks in the system chooser, started from the given
 * activity.
 */
package app.util3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Shares plain text through the system chooser.
 */
public class ShareHelper {

    public static void shareText(Activity activity, String text) {
        // Without an activity there is nothing to start the chooser from, so nothing happens.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // If no activity can take the chooser, the exception is only printed.
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
