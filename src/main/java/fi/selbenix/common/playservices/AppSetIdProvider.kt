package fi.selbenix.common.playservices

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.rxjava.Single

object AppSetIdProvider {

    /**
     * Returns Single<AppSetInfo> with the information about the app set id. If there is an error with
     * Google's API than it's swallowed and empty AppSetInfo is returned. Result is guaranteed to be
     * delivered on the main thread.
     */
    fun appSetIdentifier(context: Context): Single<AppSetInfo> {
        // Single.create delivers at most one result, so a second listener call after the first has
        // no effect.
        return Single.create { emitter ->
            val client = AppSet.getClient(context)

            val task = client.appSetIdInfo

            task.addOnSuccessListener { appSetIdInfoResult: AppSetIdInfo ->
                val identifier = appSetIdInfoResult.id
                val scope = appSetIdInfoResult.scope

                emitter.onSuccess(AppSetInfo(identifier = identifier, scope = scope))
            }
            // A failed Play services task becomes an empty AppSetInfo, not an error.
            task.addOnFailureListener {
                emitter.onSuccess(AppSetInfo.empty())
            }
        }
            .onErrorReturn {
                // Covers exceptions thrown inside create, such as from getClient, so this Single
                // always succeeds.
                AppSetInfo.empty()
            }
            .observeOn(UiScheduler.scheduler)
    }
}
