/*
 * Reads the personalized front page setting from remote config and keeps it only when it is
 * enabled and its split test exists. That test is the first entry in splitTestsRaw whose name
 * equals splitTestName, and it must have exactly two variants named as the opted-in or opted-out
 * variant; any other case falls back to a disabled setting.
 */
@file:JvmName("PersonalizedFrontPageSettingKt")

package fi.hs.android.remoteconfig.model

import com.fenravo.android.isNotNull
import com.fenravo.android.orThrowIfDebug
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.Key
import fi.hs.android.remoteconfig.Parser

public fun Parser.personalizedFrontPageSetting(
  splitTestsRaw: List<SplitTestRaw>,
): RemoteConfig.PersonalizedFrontPageSetting {
  val setting = parseJson<PersonalizedFrontPageSetting>(Key.PERSONALIZED_FRONT_PAGE_SETTING, type)
    ?.takeIf {
      // Example: variants A, B and C with opted-in A and opted-out B filter to [A, B], which has
      // size 2, so the setting is kept. A null from the chain decides takeIf through isNotNull.
      it.enabled && splitTestsRaw.find { test -> test.name == it.splitTestName }?.variants
        ?.filter { variant ->
          variant.name in listOf(it.optedInVariantName, it.optedOutVariantName)
        }
        ?.takeIf { variants -> variants.size == 2 }
        .orThrowIfDebug("Invalid personalized front page configuration") {
          InvalidPersonalizedFrontPageSetting
        }
        .isNotNull
    }

  return setting ?: PersonalizedFrontPageSetting(enabled = false)
}

private val type: Class<PersonalizedFrontPageSetting>
  get() = PersonalizedFrontPageSetting::class.java
