/*
 * Opens URLs and intents for the app. openUrl first passes the URL through the decorator held by
 * UrlAnalyticsDecoratorHolder, when one is set. It then tries a Custom Tab tinted with the
 * configured color. If launching throws, it falls back to openUrlInExternalBrowser, which sends an
 * ACTION_VIEW intent through launchIntent. launchIntent catches exceptions from startActivity and
 * logs them instead of passing them to the caller.
 */
package fi.selbenix.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import fi.selbenix.common.analytics.UrlAnalyticsDecorator;
import fi.selbenix.common.analytics.UrlAnalyticsDecoratorHolder;

public class CommonIntentLauncher {

    /**
     * Because zero is the no-color marker, a fully transparent black tint cannot be configured.
     */
    private static int customTabsTintColor = 0; // 0 means no toolbar color


    private CommonIntentLauncher() {
    }

    /**
     * Static and process-wide: the color applies to every later openUrl call.
     */
    public static void configureCommonIntentLauncher(int customTabsTintColor) {
        CommonIntentLauncher.customTabsTintColor = customTabsTintColor;
    }

    public static void openUrl(String targetUrl, Context context) {
        Log.debug(targetUrl);

        UrlAnalyticsDecorator decorator = UrlAnalyticsDecoratorHolder.INSTANCE.decorator();
        if (decorator != null) {
            targetUrl = decorator.decorateUrl(targetUrl);
        }

        final CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
        if (customTabsTintColor != 0) {
            customTabsIntentBuilder.setToolbarColor(customTabsTintColor);
        }
        CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();

        try {
            customTabsIntent.launchUrl(context, Uri.parse(targetUrl));
        } catch (Exception e) {
            openUrlInExternalBrowser(targetUrl, context);
        }
    }

    public static void openUrlInExternalBrowser(String targetUrl, Context context) {
        UrlAnalyticsDecorator decorator = UrlAnalyticsDecoratorHolder.INSTANCE.decorator();
        if (decorator != null) {
            targetUrl = decorator.decorateUrl(targetUrl);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
        launchIntent(intent, context);
    }

    public static void launchIntent(Intent intent, Context context) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.error(e);
        }
    }
}
