/*
 * Base screen for consent flows: onCreate shows the progress spinner and hands the injected
 * provider and a private listener to the subclass's launchConsents, which is expected to store the
 * client it creates in consentClient. The listener routes callbacks back: a shown view hides the
 * spinner and goes to that client, a removed view goes to it as well, and an error or completion
 * finishes the activity. onDestroy hides the spinner and disposes the client.
 */
package fi.hs.android.consent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.visible
import fi.hs.android.common.api.providers.ConsentClient
import fi.hs.android.common.api.providers.ConsentListener
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.databinding.SnapBindActivity
import mu.KotlinLogging
import org.koin.android.ext.android.inject

private val logger = KotlinLogging.logger {}

abstract class ConsentActivityBase<B : ViewDataBinding> : SnapBindActivity<B>() {

    val consentProvider: ConsentProvider by inject()
    /**
     * Stays null until a subclass assigns it in launchConsents; while it is null, view callbacks
     * and disposal do nothing.
     */
    var consentClient: ConsentClient? = null

    val progressSpinner: ProgressBar by lazy {
        binding.root.findViewById<ProgressBar>(R.id.progressBar)
    }
    private val rootLayout: ViewGroup by lazy {
        binding.root as ViewGroup
    }

    private val consentListener = object : ConsentListener {

        override fun onError() = cancel()
        override fun onComplete() = cancel()
        fun cancel() = finish()

        override fun onShowView(view: View) {
            logger.debug { "showView" }
            progressSpinner.gone()
            consentClient?.showView(view)
        }

        override fun onRemoveView(view: View) {
            logger.debug { "removeView" }
            consentClient?.removeView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressSpinner.visible()
        launchConsents(consentProvider, consentListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        progressSpinner.gone()
        consentClient?.dispose()
    }

    abstract fun launchConsents(consentProvider: ConsentProvider, consentListener: ConsentListener)
}
