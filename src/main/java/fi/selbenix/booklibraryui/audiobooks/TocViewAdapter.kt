/*
 * Adapts a list of TocEntryViewModel items into rows for the audiobook table of contents,
 * colouring each row by its type and, when configured, showing an icon and a duration label.
 * Playback state handed in through updateProgress is stored and applied on the next redraw. The
 * row that is both selected and matches the latest progress entry then shows a progress bar. While
 * playback is playing, a linear ValueAnimator moves that bar to its end over the remaining time.
 * Both setViewItems and updateProgress redraw every row, and at most one animator is kept,
 * cancelled before a new one starts.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.BaseAdapter
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.AudiobooksTocEntryBinding

internal class TocViewAdapter(private val layoutInflater: LayoutInflater) : BaseAdapter() {
    /**
     * The state and entry are stored as a pair: updateProgress either sets both or clears both, so
     * a non-null state always has a matching entry.
     */
    private var latestProgressState: PlaybackStateCompat? = null
    private var latestProgressEntry: TocEntry? = null
    /**
     * Holds the one running animation so the next redraw of a selected row can cancel it before
     * starting another.
     */
    private var progressAnimator: ValueAnimator? = null

    private val colorSelected: Int = layoutInflater.context.resources.getColor(R.color.audiobooksTocEntrySelected)
    private val colorUnselected: Int = layoutInflater.context.resources.getColor(R.color.audiobooksTocEntryUnselected)
    private val colorNotPlayable: Int = layoutInflater.context.resources.getColor(R.color.audiobooksTocEntryNotPlayable)

    /**
     * When this is null the list is empty: getCount returns 0 and isEnabled returns false.
     */
    private var viewItems: MutableList<TocEntryViewModel>? = null

    fun setViewItems(viewItems: MutableList<TocEntryViewModel>?) {
        this.viewItems = viewItems
        notifyDataSetChanged()
    }

    fun updateProgress(state: PlaybackStateCompat?, entry: TocEntry?) {
        // If either argument is null, both stored values are cleared, so the next redraw hides the
        // progress bar and shows the divider again.
        if (state != null && entry != null) {
            latestProgressState = state
            latestProgressEntry = entry
        } else {
            latestProgressState = null
            latestProgressEntry = null
        }
        notifyDataSetChanged()
    }

    override fun isEnabled(position: Int): Boolean {
        return viewItems?.get(position)?.isClickable ?: false
    }

    /**
     * The ID is just the position, so it does not follow an entry when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any = viewItems?.get(position)!!

    override fun getCount(): Int = viewItems?.size ?: 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: TocEntryViewHolder
        var view = convertView
        // A recycled row carries its holder in the view tag, along with whatever colours and
        // visibility it was last given, so each branch below sets them again.
        if (view == null) {
            val binding = AudiobooksTocEntryBinding.inflate(layoutInflater, parent, false)
            holder = TocEntryViewHolder(
                binding.root,
                binding.audiobooksTocEntryTitleLabel,
                binding.audiobooksTocEntryDurationLabel,
                binding.audiobooksTocEntryIcon,
                binding.audiobooksTocEntryProgressBar,
                binding.audiobooksTocEntryDivider,
                binding.audiobooksTocEntryProgressBarContainer
            )
            holder.view.tag = holder
            view = holder.view
        } else {
            holder = view.tag as TocEntryViewHolder
        }

        viewItems?.get(position)?.let { entry ->
            when (entry.type) {
                TocEntryViewModel.Type.SELECTED -> {
                    holder.title.setTextColor(colorSelected)
                    holder.duration.setTextColor(colorSelected)
                    holder.view.setBackgroundColor(holder.view.resources.getColor(R.color.audiobooksTocEntrySelectedBackground))
                }
                TocEntryViewModel.Type.NOT_PLAYABLE -> {
                    holder.title.setTextColor(colorNotPlayable)
                    holder.duration.setTextColor(colorNotPlayable)
                    holder.view.setBackgroundColor(Color.TRANSPARENT)
                }
                TocEntryViewModel.Type.UNSELECTED -> {
                    holder.title.setTextColor(colorUnselected)
                    holder.duration.setTextColor(colorUnselected)
                    holder.view.setBackgroundColor(Color.TRANSPARENT)
                }
                // The total-duration row only sets the duration colour and background, because its
                // text is shown in the duration label.
                TocEntryViewModel.Type.TOTAL_DURATION -> {
                    holder.duration.setTextColor(colorUnselected)
                    holder.view.setBackgroundColor(Color.TRANSPARENT)
                }
                else -> {
                }
            }

            // Whether icons appear is a boolean resource, so a build or configuration can hide
            // them for every row.
            if (layoutInflater.context.resources.getBoolean(R.bool.audiobooks_use_icons_in_toc)) {
                setIcon(holder, entry.type)
            } else {
                holder.icon.visibility = View.GONE
            }

            updateProgressBarIfNeeded(entry, holder)

            holder.title.text = entry.title

            // A null duration hides the label, so rows without a duration take no space for it.
            entry.duration?.let {
                holder.duration.text = it
                holder.duration.visibility = View.VISIBLE
            } ?: run {
                holder.duration.visibility = View.GONE
            }
        }

        return view!!
    }

    private fun updateProgressBarIfNeeded(entry: TocEntryViewModel, holder: TocEntryViewHolder) {
        if (layoutInflater.context.resources.getBoolean(R.bool.audiobooks_show_progressbar_in_toc)) {
            val isSelected = entry.type == TocEntryViewModel.Type.SELECTED
            // The view model's entry is compared with equals to the last entry passed to
            // updateProgress; a stale entry from an earlier chapter will not match.
            val isCurrentAndSelected =
                entry.tocEntry == latestProgressEntry && latestProgressState != null

            if (isSelected && isCurrentAndSelected) {
                holder.progressBarContainer.visibility = View.VISIBLE
                holder.divider.visibility = View.GONE
                // The entry duration is multiplied by 1000 so the bar's units match the
                // millisecond position of PlaybackStateCompat. For example, a duration of 90 gives
                // a max of 90000, and a position of 30000 fills a third of the bar.
                holder.progressBar.max = (latestProgressEntry?.duration ?: 0) * 1000

                holder.progressBar.progress = latestProgressState?.position?.toInt() ?: 0

                animateProgress(holder, latestProgressState?.position?.toInt() ?: 0)
            } else {
                holder.progressBarContainer.visibility = View.GONE
                holder.divider.visibility = View.VISIBLE
            }
        } else {
            holder.progressBarContainer.visibility = View.GONE
            holder.divider.visibility = View.VISIBLE
        }
    }

    private fun animateProgress(holder: TocEntryViewHolder, progress: Int) {
        progressAnimator?.cancel()
        progressAnimator = null

        // Remaining milliseconds of the entry, scaled by the playback speed
        val speed = latestProgressState?.playbackSpeed ?: 1.0F
        val timeLeft = (holder.progressBar.max - progress) / speed

        // Example: max 90000, progress 30000 and speed 2.0 give 30000 ms of animation; at the end
        // or beyond it, no animation starts and the static progress value stays.
        if (timeLeft > 0) {
            // Only the playing state animates; paused or buffering states leave the bar at the
            // reported position until the next update.
            if (latestProgressState != null &&
                PlaybackStateCompat.STATE_PLAYING == latestProgressState?.state
            ) {
                val animator =
                    ValueAnimator.ofInt(progress, holder.progressBar.max).setDuration(timeLeft.toLong())
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener {
                    holder.progressBar.progress = (it.animatedValue ?: 0) as Int
                }
                // The animation ends when the bar leaves the window, such as when the screen closes.
                val detachListener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        animator.cancel()
                    }
                }
                // The detach listener is removed when the animation ends, which also happens after
                // a cancel, so reused bars do not collect listeners from earlier animations.
                holder.progressBar.addOnAttachStateChangeListener(detachListener)
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        holder.progressBar.removeOnAttachStateChangeListener(detachListener)
                    }
                })
                animator.start()
                progressAnimator = animator
            }
        }
    }

    private fun setIcon(holder: TocEntryViewHolder, type: TocEntryViewModel.Type) {
        val icon = when (type) {
            TocEntryViewModel.Type.SELECTED -> R.drawable.audiobooks_player_toc_entry_ic_selected
            TocEntryViewModel.Type.NOT_PLAYABLE -> R.drawable.audiobooks_player_toc_entry_ic_not_playable
            TocEntryViewModel.Type.TOTAL_DURATION -> null
            TocEntryViewModel.Type.UNSELECTED -> R.drawable.audiobooks_player_toc_entry_ic_unselected
        }
        icon?.let {
            holder.icon.visibility = View.VISIBLE
            holder.icon.setImageResource(it)
        } ?: run {
            holder.icon.visibility = View.GONE
        }
    }
}
