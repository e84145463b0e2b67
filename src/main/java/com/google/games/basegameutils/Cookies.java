package com.google.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

/**
 * Shows users in the EU a short notice that the ads use cookies; OK closes it.
 */
public class Cookies {

    public static void showCookieNotice(final Activity activity) {
        // The text is looked up by name, so the string resource cookie_notice must exist.
        Resources resources = activity.getResources();
        // getIdentifier gives 0 for a missing name, and setMessage then throws when it looks up id
        // 0.
        int noticeId = resources.getIdentifier("cookie_notice", "string", activity.getPackageName());
        // Must run on the UI thread. A null listener still lets OK close the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(noticeId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
