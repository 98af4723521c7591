/*
 * Base fragment for an onboarding step. Once attached, it holds a complete action that marks its
 * step as current with the attaching context.
 */
package fi.hs.android.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.BindingFragment
import fi.hs.android.common.api.launch.FueStep

abstract class OnboardingFragment<B : ViewDataBinding>(
		val step: FueStep,
		bindingInflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B
) : BindingFragment<B>(bindingInflater) {

	/**
	 * Set in onAttach, so calling it before attachment throws because the property is lateinit.
	 */
	lateinit var complete: () -> Unit

	override fun onAttach(context: Context) {
		super.onAttach(context)
		complete = { step.setToCurrent(context) }
	}
}
