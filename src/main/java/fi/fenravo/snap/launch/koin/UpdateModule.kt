package fi.fenravo.snap.launch.koin

import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import fi.hs.android.common.UpdateManager
import org.koin.android.ext.koin.androidContext

/** The in-app update check (remote config's minimum, recommended and latest versions) that the front page runs. */
val updateModule: SnapModule = snapModule {
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    single { UpdateManager(androidContext(), get(), get()) }
}
