package fi.hs.android.video.koin

import fi.pridarel.core.authentication.AuthenticationState
import fi.pridarel.core.base.utils.BackendProfile
import fi.pridarel.core.player.PridarelEnv
import fi.pridarel.core.player.PridarelEnvOptions
import fi.pridarel.core.player.analytics.AnalyticsApi

/** The app's player environment: its options, the user's state, the platform's profile and the analytics client. */
class PridarelEnvImpl(
    options: PridarelEnvOptions,
    account: AuthenticationState,
    backendProfile: BackendProfile,
    analyticsApi: AnalyticsApi
) : PridarelEnv(options, account, backendProfile, analyticsApi)
