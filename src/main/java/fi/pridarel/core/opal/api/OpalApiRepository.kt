/*
 * Wraps OpalApi with a stored API key and fetches videos by parent ids, turning any failure into a
 * load-failed response emitted through an Observable.
 */
package fi.pridarel.core.opal.api

import fi.pridarel.core.opal.domain.OpalResponse
import fi.pridarel.core.opal.domain.OpalVideo

import io.reactivex.Observable

class OpalApiRepository(@JvmField val opalApi: OpalApi, @JvmField val apiKey: String) {

    fun getVideosByParentIds(parentIds: String): Observable<OpalResponse<OpalVideo>> {
        // The map holds only the parent filter, so page[limit] falls back to the interface default
        // of 100.
        val params = mutableMapOf("filter[parent_id:in]" to parentIds)
        return opalApi.getVideos(params, apiKey = apiKey)
            .onErrorReturn { OpalResponse.getLoadFailed() }
            .toObservable()
    }
}
