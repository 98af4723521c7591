package fi.hs.android.front

import com.fenravo.android.extensions.isTrue

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData

internal object TopCenterWidgetTypeSelector : (RemoteConfig.Page?, Boolean) -> FrontTopCenterWidgetData.Type {
  override fun invoke(page: RemoteConfig.Page?, subscriptionButtonShownInsteadOfVisioLogo: Boolean): FrontTopCenterWidgetData.Type {
    return when {
      // The subscription button needs both the flag and the page listing that widget; it then
      // replaces VISIO.
      subscriptionButtonShownInsteadOfVisioLogo
          && page?.topBarWidgets?.contains(TopBarWidget.SUBSCRIPTION_BUTTON).isTrue ->
        FrontTopCenterWidgetData.Type.SUBSCRIBE_BUTTON
      // A null page gives TEXT.
      page?.topBarWidgets?.contains(TopBarWidget.VISIO).isTrue -> FrontTopCenterWidgetData.Type.HS_VISIO_LOGO
      else -> FrontTopCenterWidgetData.Type.TEXT
    }
  }
}
