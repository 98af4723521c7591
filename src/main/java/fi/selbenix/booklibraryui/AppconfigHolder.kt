/*
 * Exposes the appconfig held by the store from Provider: the synchronous getters return null until
 * that store is available, while appconfigListener waits on the store's Single before handing out
 * its change stream.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.appconfig.Appconfig
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.Single

object AppconfigHolder {

    private val appconfigStore: AppconfigStore?
        get() = Provider.appconfigStore.get()

    val appconfig: Appconfig?
        get() = appconfigStore?.appconfig

    val appconfigListener:
        Single<CurrentValueObservable<Appconfig>>
        get() = Provider.appconfigStore.single.map { appconfigStore -> appconfigStore.appconfigListener }

    val appconfigJsonString: String?
        get() = appconfigStore?.appconfigJsonString

}
