/*
 * Fragment that only inflates the tag loading layout and keeps no state; create() is its factory.
 */
package fi.hs.android.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fi.hs.android.tag.databinding.TagLoadingFragmentBinding

class LoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TagLoadingFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object {

        fun create() = LoadingFragment()
    }
}
