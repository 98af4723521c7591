package fi.fenravo.snap.launch.koin

import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import fi.hs.android.common.UpdateManager
import org.koin.android.ext.koin.androidContext

/** The in-app update check (remote config's minimum, recommended and latest versions) that the front page runs. */
val updateModule: SnapModule = snapModule {
    single { UpdateManager(androidContext(), get()) }
}
