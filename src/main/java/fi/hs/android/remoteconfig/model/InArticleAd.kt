/*
 * Describes an in-article ad whose visibility depends on article origin and subscription. An empty
 * visibleIn set shows it for no origin, and it is hidden only when visibleIfSubscribed is false
 * and the user has a valid subscription.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class InArticleAd(
  override val config: AdConfig,
  override val position: Int,
  val visibleIn: Set<RemoteConfig.Ads.ArticleOrigin> = emptySet(),
  val visibleIfSubscribed: Boolean = true
) : RemoteConfig.Ads.InArticleAd {

  public override fun visibleIn(articleOrigin: RemoteConfig.Ads.ArticleOrigin): Boolean =
      articleOrigin in visibleIn

  public override fun isHiddenBySubscription(hasAnyValidSubscription: Boolean): Boolean =
      !visibleIfSubscribed && hasAnyValidSubscription
}
