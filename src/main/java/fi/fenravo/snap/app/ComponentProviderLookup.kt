/*
 * Zero-argument function object that resolves a ComponentProvider from the Koin container reached
 * through an Android component, which lets the lookup be deferred.
 */
package fi.fenravo.snap.app

import android.content.ComponentCallbacks
import fi.hs.android.common.api.providers.ComponentProvider
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentProviderLookup(
  val thisInject: ComponentCallbacks,
  val qualifier: Qualifier?,
  val parameters: Function0<ParametersHolder>?,

) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Every call asks Koin again, passing the stored qualifier and parameters unchanged.
   */
  override fun invoke(): Any? {
    return thisInject.getKoin().get<Any?>(ComponentProvider::class, qualifier, parameters)
  }
}
