/*
 * Hosts the fragment that lists sections to be played as speech, and closes itself on a local
 * broadcast or after a long stay in the background. createIntent picks the activity class from
 * device type and settings and passes on whether picking a section should finish the screen. The
 * receiver is registered in onCreate and unregistered in onDestroy, so both calls must stay
 * paired.
 */
package fi.hs.android.audio.sections

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import fi.hs.android.audio.R
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.common.ui.SnapActivity

/**
 * The [AudioSectionsActivity] is used to show a list of contents which can be played as Text-to-Speech
 *
 * @see AudioSectionsFragment
 */
open class AudioSectionsActivity : SnapActivity(R.layout.audio_sections_activity) {

    /**
     * Lazy so the manager is fetched only once the activity exists as a Context.
     */
    private val localBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the kill action finishes the activity; the filter admits nothing else.
            if (intent?.action == BROADCAST_ACTION_KILL_SECTIONS_ACTIVITY) {
                finish()
            }
        }
    }

    private val intentFilter = IntentFilter().apply {
        addAction(BROADCAST_ACTION_KILL_SECTIONS_ACTIVITY)
    }

    /**
     * Defaults to true when the intent carries no such extra.
     */
    private val intentFinishOnUserSelection: Boolean
        get() = intent.getBooleanExtra(IntentKey.FINISH_ON_USER_SELECTION.name, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useToolbarAsBack(null)

        val fragment = AudioSectionsFragment.createFragment(intentFinishOnUserSelection)

        // Allowing state loss keeps the commit from throwing if state was already saved.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment)
            .commitAllowingStateLoss()

        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Finishing here means a return after a long background starts from a fresh screen.
     */
    override fun onLongBackground() {
        super.onLongBackground()

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        localBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    companion object {
        private enum class IntentKey {
            FINISH_ON_USER_SELECTION
        }

        /**
         * Tablets, or phones with rotatePhoneActivities set, get this class; other phones get the
         * portrait subclass, e.g. a phone with the setting off opens
         * AudioSectionsActivityPortrait.
         */
        fun createIntent(
            context: Context,
            settings: Settings,
            finishOnUserSelection: Boolean
        ) = Intent(
            context,
            if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities) AudioSectionsActivity::class.java
            else AudioSectionsActivityPortrait::class.java
        ).putExtra(IntentKey.FINISH_ON_USER_SELECTION.name, finishOnUserSelection)
    }
}
