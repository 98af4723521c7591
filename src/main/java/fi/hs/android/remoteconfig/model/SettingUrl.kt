/*
 * Builds a SettingUrls from eight string entries read through the Parser, one per Key.
 */
package fi.hs.android.remoteconfig.model

import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

/**
 * Arguments are positional, so their order must match the SettingUrls constructor; for example,
 * the third, SETTING_URL_CUSTOMER_SERVICE, becomes customService.
 */
fun Parser.settingUrls(): SettingUrls =
        SettingUrls(parseString(Key.SETTING_URL_ACCOUNT_BASED_TARGETING_DESCRIPTION),
                parseString(Key.SETTING_URL_APP_BASED_TARGETING_DESCRIPTION),
                parseString(Key.SETTING_URL_CUSTOMER_SERVICE),
                parseString(Key.SETTING_URL_INFO_FOR_ADVERTISERS),
                parseString(Key.SETTING_URL_PRIVACY_DESCRIPTION),
                parseString(Key.SETTING_URL_PRIVACY_POLICY),
                parseString(Key.SETTING_URL_TERMS_OF_USE),
                parseString(Key.SETTING_URL_PERSONALIZED_FRONT_PAGE))
