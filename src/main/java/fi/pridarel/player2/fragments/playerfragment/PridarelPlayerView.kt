/*
 * Hosts the player's on-screen views: on construction it inflates the player_view layout into
 * itself and keeps references to the ad overlay, the content container and the thumbnail image for
 * callers to use.
 */
package fi.pridarel.player2.fragments.playerfragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import fi.pridarel.player.R

class PridarelPlayerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val adOverlay: FrameLayout
    val contentContainer: ViewGroup
    val thumbnailImage: ImageView


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view (true) makes the inflated children part of this FrameLayout,
        // which is why the findViewById lookups below, run after it, can find them.
        inflater.inflate(R.layout.player_view, this, true)
        adOverlay = findViewById(R.id.adOverlay)
        contentContainer = findViewById(R.id.player_container)
        thumbnailImage = findViewById(R.id.thumbnail_image)
    }
}
