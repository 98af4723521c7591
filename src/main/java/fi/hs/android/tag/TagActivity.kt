/*
 * Shows the page of the tag whose id the launching intent carries. It starts with a
 * LoadingFragment and switches to the feed fragment from ComponentProvider once the database
 * returns the tag.
 */
package fi.hs.android.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenravo.android.intentString
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.database.Database
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import org.koin.android.ext.android.inject

/**
 * A tag's own page: a spinner until the tag is known, then the tag's feed under its title.
 */
class TagActivity : SnapActivity(R.layout.tag_activity) {

    private val db: Database by inject()
    private val componentProvider: ComponentProvider by inject()
    /**
     * Held so that onDestroy can close the database listener started in onCreate.
     */
    private var tagSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useToolbarAsBack()
        // After a recreation the fragment manager restores the previous fragment, so the spinner
        // is added only on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.contentLayout, LoadingFragment.create()).commitNow()
        }
        val tagId = intent.tagId
        // Only a DbResult.Success acts; any other result leaves whatever fragment is shown.
        tagSubscription = db.getTagLane(tagId, 0, 1).runAndOnChangeOnMain { result ->
            if (result is DbResult.Success) {
                val tag = result.value.tag
                // Also after a recreation that restored the feed, whose title the toolbar lost.
                useToolbarAsBack(tag.title)
                // The swap happens only while the spinner is shown, so a later result or a
                // restored feed keeps the current feed. commitAllowingStateLoss avoids the
                // exception a plain commit throws after the state is saved.
                if (supportFragmentManager.findFragmentById(R.id.contentLayout) is LoadingFragment) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.contentLayout, componentProvider.createTagFeedFragment(tagId, tag))
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroy() {
        // Closed before super, so no result reaches an activity that is being destroyed.
        tagSubscription?.close()
        super.onDestroy()
    }

    companion object {
        var Intent.tagId: String by intentString()

        fun createIntent(context: Context, settings: Settings, tagId: String): Intent =
            Intent(context, TagActivity::class.java).apply { this.tagId = tagId }
    }
}
