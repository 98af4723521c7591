/*
 * Shows the settings list: once the binding exists, the RecyclerView gets the segment's adapter, a
 * vertical linear layout and no item animator.
 */
package fi.hs.android.settings

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenravo.android.BindingFragment
import fi.hs.android.settings.databinding.SettingsFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BindingFragment<SettingsFragmentBinding>(SettingsFragmentBinding::inflate) {
    /**
     * Koin resolves the segment lazily and scopes it as a ViewModel, so it outlives configuration
     * changes.
     */
    val segment: SettingsSegment by viewModel()

    override fun onBindingCreated(binding: SettingsFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.settingsList) {
            adapter = segment.adapter()
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
        }

    }

}
