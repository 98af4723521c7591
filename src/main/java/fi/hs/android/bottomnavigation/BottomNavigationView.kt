/*
 * Builds a row of BottomNavigationItem views from a menu list and an optional theme, tracks the
 * selected position and reports taps to a SelectionListener. While the view is attached, a
 * subscription on the joined theme and menu observables rebuilds every child on the main thread,
 * restyles the parent's background and reapplies the stored selection; detaching closes that
 * subscription. select sets activation from outside. Item clicks activate the tapped selectable
 * item and notify the listener, or request a refresh when the tapped position is already selected.
 */
package fi.hs.android.bottomnavigation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.withTheme

import fi.hs.android.bottomnavigation.databinding.BottomNavigationItemBinding

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * A value of -1 means nothing is selected: select(-1) activates no item because no position
     * equals it.
     */
    private var selected: Int = -1
    private var menuItems = listOf<BottomNavigationItem>()

    data class Item(
        val title: String,
        val iconUrl: String,
        val activeIconUrl: String?,
        val selectable: Boolean
    )

    interface SelectionListener {
        fun onSelected(view: View, position: Int)
        fun onRefresh()
    }

    var listener: SelectionListener? = null

    private val themeObservable: MutableObservable<Int?> = mutableObservable(null)
    var theme: Int? by themeObservable
    private val menuObservable: MutableObservable<List<Item>> = mutableObservable(emptyList())
    var menu: List<Item> by menuObservable

    private var subscription: Subscription? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The subscription only exists in onAttachedToWindow, so a menu or theme set while the
        // view is detached is only shown after it is attached.
        subscription = themeObservable.join(menuObservable) { theme, menu -> theme to menu }.runAndOnChangeOnMain { (theme, menu) ->
            val context = theme?.let { this.context.withTheme(it) } ?: this.context
            // Each rebuild discards all children and recreates them, which keeps menuItems and the
            // child views in step.
            removeAllViews()
            (parent as? ViewGroup)?.let {
                // The themed context is used here so the parent's background takes its color from
                // the chosen theme.
                it.background = ColorDrawable(colorFromAttr(context, backgroundColorAttr))
            }

            menuItems = menu.mapIndexed { index, item ->
                createBottomNavigationItem(context, index, item)
            }

            // Reapplying the stored index activates the matching new item. If the new menu is
            // shorter, no item matches and selected keeps its old value.
            select(selected)
            invalidate()
        }
    }

    fun createBottomNavigationItem(context: Context, position: Int, item: Item): BottomNavigationItem {
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is true, so inflation already adds the item to this view, and it must not
        // be added again.
        val binding = BottomNavigationItemBinding.inflate(layoutInflater, this, true)
        binding.item = item
        val view = binding.layout
        view.isSelectable = item.selectable
        view.setOnClickListener {
            // Tapping the current position calls onRefresh instead of onSelected and changes no
            // activation.
            if (position == selected) {
                listener?.onRefresh()
                return@setOnClickListener
            }

            // Non-selectable items still report onSelected but keep the current activation. For
            // example, tapping non-selectable position 3 while 1 is selected leaves 1 active and
            // selected.
            if (item.selectable) {
                menuItems.forEachIndexed { index, selectableView ->
                    activate(selectableView, index, view == selectableView)
                }
            }

            listener?.onSelected(it, position)
        }

        return view
    }

    override fun onDetachedFromWindow() {
        with(subscription) {
            this?.close()
            subscription = null
        }
        super.onDetachedFromWindow()
    }

    fun getItem(position: Int): View = menuItems[position]
    fun getSize(): Int = menuItems.size

    fun setSelectionListener(listener: SelectionListener?) {
        this.listener = listener
    }

    /**
     * selected becomes index even when that item is non-selectable and stays inactive. For
     * example, after select(2) on a non-selectable item 2, a tap there calls onRefresh.
     */
    fun select(index: Int) {
        selected = index
        menuItems.forEachIndexed { position, view ->
            activate(view, position, view.isSelectable && position == index)
        }
    }

    /**
     * Only an activation updates selected; deactivating an item never clears it.
     */
    fun activate(view: BottomNavigationItem, position: Int, activate: Boolean) {
        view.isActivated = activate
        if (activate) {
            this.selected = position
        }
    }

    /**
     * Compares against the displayed TextView text exactly and returns the first match, or null if
     * none matches.
     */
    fun findItem(text: String): View? = menuItems.find { view -> view.text.text == text }

    companion object {
        fun selectionListener(
            selectedListener: (view: View, position: Int) -> Unit,
            refreshListener: () -> Unit
        ): SelectionListener =
            object : SelectionListener {
                override fun onSelected(view: View, position: Int) = selectedListener(view, position)
                override fun onRefresh() = refreshListener()
            }
    }
}
