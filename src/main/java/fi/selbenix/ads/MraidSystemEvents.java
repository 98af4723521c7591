package fi.selbenix.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fi.selbenix.common.Log;

/**
 * Hands links, calls and videos from ads to the system's apps.
 */
final class MraidSystemEvents {

    private MraidSystemEvents() {}

    /**
     * Opens the URL in the app that handles it. The target ("browser" or the ad's own) makes no
     * difference, as there is no in-app browser here.
     */
    static void openUrl(String url, String target, Context context) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context);
    }

    static void openPhoneDialer(String url, Context context) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse(url)), context);
    }

    static void playVideo(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        start(intent, context);
    }

    private static void start(Intent intent, Context context) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.warn("No app for " + intent.getData());
        }
    }
}
