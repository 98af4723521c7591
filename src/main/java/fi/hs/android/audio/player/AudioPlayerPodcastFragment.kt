/*
 * Shows one podcast entry. createFragment builds the fragment and sets its title, text and picture
 * URL, and onCreateView then inflates the binding and copies those three values into it. The
 * values must therefore be set before the view is created.
 */
package fi.hs.android.audio.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenravo.android.extensions.argumentStringOpt

import fi.hs.android.audio.databinding.AudioPlayerPodcastFragmentBinding
import fi.hs.android.common.fragments.SnapFragment

class AudioPlayerPodcastFragment : SnapFragment() {

    /**
     * Each of the three values is kept through the argumentStringOpt delegate and may be null. A
     * null is handed to the binding unchanged.
     */
    var title by argumentStringOpt()
    var text by argumentStringOpt()
    var pictureUrl by argumentStringOpt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AudioPlayerPodcastFragmentBinding.inflate(inflater, container, false)
        binding.title = title
        binding.text = text
        binding.pictureUrl = pictureUrl
        return binding.root
    }

    override fun smoothScrollToTop() {
    }

    companion object {
        fun createFragment(title: String?,
                           text: String?,
                           pictureUrl: String?): AudioPlayerPodcastFragment {
            val f = AudioPlayerPodcastFragment()
            f.title = title
            f.text = text
            f.pictureUrl = pictureUrl
            return f
        }
    }
}
