/*
 * Registers the issues feature's dependencies in a Koin-style module: singletons for the issue
 * status service and layout data factory, plus view models for papers and the issues archive. The
 * archive view models take runtime parameters, which the Fragment and ComponentActivity helpers
 * pass through parametersOf when the lazy value is first read.
 */
package fi.hs.android.issues.koin

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.storage.PreferenceStorage
import fi.hs.android.issues.IssueLayoutDataFactoryImpl
import fi.hs.android.issues.IssueStatusServiceImpl
import fi.hs.android.issues.PapersSegment
import fi.hs.android.issues.archive.IssuesArchiveSegment
import fi.hs.android.issues.archive.IssuesArchiveViewModel
import info.ljungqvist.yaol.MutableObservable
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * A getter, so each access builds a new module instance rather than reusing one.
 */
val issuesModule: SnapModule
  get() = snapModule {
    single { createIssuesStatusService(androidContext(), get(), get(), get()) }

    single<IssueLayoutData.Factory> {
      IssueLayoutDataFactoryImpl(
        get(),
        get(),
        get(),
        get()
      )
    }

    viewModel { PapersSegment(get(), get(), get()) }
    // Parameters are destructured by position, so their order must match the parametersOf call in
    // issuesArchiveSegment.
    viewModel { (tabObservable: MutableObservable<IssuesArchiveTab>, anchor: String?) ->
      IssuesArchiveSegment(get(), get(), get(), tabObservable, anchor)
    }
    viewModel { (initialTab: IssuesArchiveTab, anchor: String?) ->
      IssuesArchiveViewModel(initialTab, anchor)
    }
  }

/**
 * The lambdas run on first access, not here, and LazyThreadSafetyMode.NONE means that access must
 * stay on one thread.
 */
fun Fragment.issuesArchiveSegment(
  tabObservable: () -> MutableObservable<IssuesArchiveTab>,
  anchor: () -> String?,
) = lazy(mode = LazyThreadSafetyMode.NONE) {
  getViewModel<IssuesArchiveSegment> {
    parametersOf(tabObservable(), anchor())
  }
}

fun ComponentActivity.papersArchiveViewModel(
  initialTab: () -> IssuesArchiveTab,
  anchor: () -> String?,
) = lazy(mode = LazyThreadSafetyMode.NONE) {
  getViewModel<IssuesArchiveViewModel> {
    // Order must match the destructuring in the IssuesArchiveViewModel definition: tab first,
    // anchor second.
    parametersOf(initialTab(), anchor())
  }
}

fun createIssuesStatusService(
  context: Context,
  moshi: Moshi,
  networkMonitor: NetworkMonitor,
  issueCreator: IssueCreator,
): IssueStatusService {
  // The preference file name fixes where loaded-issue data lives, so renaming it leaves earlier
  // saved data behind.
  val storage = PreferenceStorage(context, "LoadedIssuesStorage")
  // The lambda turns its argument into a DbResult.Failure.NoDataError for the storage to return.
  val moshiStorage = MoshiObservableStorage(storage, moshi, networkMonitor) { DbResult.Failure.NoDataError(it) }
  val loadedStorage = IssueStatusServiceImpl.LoadedStorage(moshiStorage)
  return IssueStatusServiceImpl(loadedStorage, issueCreator)
}
