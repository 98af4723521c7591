/*
 * Builds the shared-preference key names that record whether an onboarding card was opened or
 * closed and when a menu page's onboarding was closed, and keeps that page closed time as a
 * preference-backed property. Keys for a ReleaseCard also contain the app version code, so after
 * an update the same card gets new keys and its opened and closed state starts unset. Other cards
 * keep one key for all versions.
 */
package fi.hs.android.cards

import android.content.Context
import android.content.pm.PackageManager

import com.fenravo.android.extensions.timestampOptPreference
import com.fenravo.android.extensions.versionCodeCompat
import com.fenravo.android.time.Timestamp

import fi.hs.android.common.api.onboarding.OnboardingCard

import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

class OnboardingSettings(context: Context, menuPageId: String) {

    /**
     * Stored in the default shared preferences under the key for menuPageId; for menuPageId "news"
     * the key is "fi.hs.android.onboarding.news.closed".
     */
    var pageClosedTime: Timestamp.AbsoluteTime? by ObservablePreferenceFactory
        .createWithDefaultSharedPreferencesName(context)
        .timestampOptPreference(getPageClosedSettingName(menuPageId))

    companion object {
        fun getCardOpenedSettingName(context: Context, card: OnboardingCard): String {
            // For a ReleaseCard named "foo" with version code 123 the key is
            // "fi.hs.android.onboarding.foo.123.opened"; any other card named "foo" gets
            // "fi.hs.android.onboarding.foo.opened".
            return (if (card is ReleaseCard) {
                "fi.hs.android.onboarding.${card.name}.${getAppVersion(context)}.opened"
            } else {
                "fi.hs.android.onboarding.${card.name}.opened"
            }).also {
                logger.debug { "getCardOpenedSettingName $it" }
            }
        }

        fun getCardClosedSettingName(context: Context, card: OnboardingCard): String {
            return (if (card is ReleaseCard) {
                "fi.hs.android.onboarding.${card.name}.${getAppVersion(context)}.closed"
            } else {
                "fi.hs.android.onboarding.${card.name}.closed"
            }).also {
                logger.debug { "getCardClosedSettingName $it" }
            }
        }

        fun getPageClosedSettingName(menuPageId: String): String {
            return "fi.hs.android.onboarding.$menuPageId.closed".also {
                logger.debug { "getPageClosedSettingName $it" }
            }
        }

        fun getAppVersion(context: Context): String {
            return try {
                val pi = context.packageManager.getPackageInfo(context.packageName, 0)
                pi.versionCodeCompat.also {
                    logger.debug { "version: $it" }
                }.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // With the fixed fallback string, every release card's key is the same for any app
                // version, so the card state is not reset by an update.
                logger.error(e) { "Could not read app version" }
                "000000"
            }
        }
    }
}
