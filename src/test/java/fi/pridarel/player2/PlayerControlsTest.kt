/*
 * Drives the player's controls fragment inside a host activity. ControlsHostActivity supplies the
 * player, environment and repositories through PlayerEnvironmentProvider. The test adds the
 * fragment, starts the player on configuration 7 and then checks that the play toggle and title
 * label follow it. Clicking the toggle is expected to pause playback.
 */
package fi.pridarel.player2

import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import fi.pridarel.core.base.rx2.DefaultValueSubject
import fi.pridarel.player.R
import fi.pridarel.player2.TestPlatform.Companion.runUntil
import fi.pridarel.player2.fragments.PlayerEnvironmentProvider
import fi.pridarel.player2.fragments.playercontrols.PlayerControlsFragment
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PridarelPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An activity hosting the player's controls, as a host app does. */
class ControlsHostActivity : AppCompatActivity(), PlayerEnvironmentProvider {
    /**
     * The platform is made from the application context, because the activity has no base context
     * yet while its fields initialize.
     */
    val platform = TestPlatform(RuntimeEnvironment.getApplication())
    /**
     * lazy defers building the local player until first use, after the activity has been set up.
     */
    val player by lazy { platform.localPlayer(this) }
    override fun getPlayer() = DefaultValueSubject.create<PridarelPlayer>(player)
    override fun getEnvironment() = platform.env
    override fun getOpalApiRepository() = platform.opalApiRepository
    override fun getMccRepository() = platform.mccRepository
}

/** The job: the controls show what plays, and their play button pauses it. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    @Test
    fun controlsShowTheProgramAndThePlayButtonPauses() {
        val activity = Robolectric.buildActivity(ControlsHostActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its views exist for the lookups below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PlayerControlsFragment()).commitNow()
        val player = activity.player
        player.providePlayerContainers(FrameLayout(activity), FrameLayout(activity))
        player.initialize()
        player.load(LoadContext(activity.platform.mccRepository.getMcc("7").blockingFirst(), ContentStartTime.OffsetFromStart(0)))

        val playButton = activity.findViewById<ToggleButton>(R.id.playButton)
        // Both must hold before going on: the toggle is checked and the player is playing content.
        runUntil { playButton.isChecked && player.getPlayerStateSync() == PlayerState.PlayingContent }
        // The expected title is the one the test expects from configuration 7.
        assertEquals("Hiljaisuus", activity.findViewById<TextView>(R.id.titleLabel).text.toString())

        playButton.performClick()
        runUntil { player.getPlayerStateSync() == PlayerState.PausedContent }
        player.release()
        activity.platform.close()
    }
}
