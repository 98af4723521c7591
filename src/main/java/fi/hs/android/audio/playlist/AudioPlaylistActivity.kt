/*
 * Hosts the audio playlist screen. createIntent chooses this class or its portrait subclass.
 * onCreate binds the audio status, opens the audio section from the change-playlist button and
 * adds the playlist fragment only on first creation. Pressing back also sends the audio stop
 * intent, and a long background stay or an OK result for request 233 closes the screen.
 */
package fi.hs.android.audio.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import fi.hs.android.audio.R
import fi.hs.android.audio.databinding.AudioPlaylistActivityBinding
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.databinding.SnapBindActivity

import org.koin.android.ext.android.inject

open class AudioPlaylistActivity : SnapBindActivity<AudioPlaylistActivityBinding>() {

    companion object {
        fun createIntent(context: Context,
                         settings: Settings): Intent {

            // For example, a phone with rotatePhoneActivities false gets
            // AudioPlaylistActivityPortrait, while a tablet gets this class whatever the setting.
            val clazz = if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities) {
                AudioPlaylistActivity::class.java
            } else {
                AudioPlaylistActivityPortrait::class.java
            }

            return android.content.Intent(context, clazz)
        }
    }

    override val inflater: (LayoutInflater, ViewGroup?, Boolean)
        -> AudioPlaylistActivityBinding = AudioPlaylistActivityBinding::inflate

    val statusService: AudioServiceStatus by inject()
    val componentProvider: ComponentProvider by inject()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        useToolbarAsBack()

        binding.status = statusService
        binding.changePlaylist.setOnClickListener {
            startActivity(componentProvider.createAudioSectionActivityIntent(this, true))
        }

        // After a restore the fragment manager already holds the fragment, so adding it again
        // would put a second copy into R.id.fragment.
        if (savedInstanceState != null) return
        val fragment = componentProvider.createAudioPlaylistFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment, fragment)
            .commitAllowingStateLoss()
    }

    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startService(componentProvider.createAudioStopIntent(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result that is not OK, leaves the activity open.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            finish()
        }
    }
}
