/*
 * Builds a grid of fixed interest topics that the user can toggle, and tracks the chosen ones as a
 * set of id strings. The segment seeds `subscribedTags` from its constructor and hands that
 * observable to `Delegate` as its data. On bind, the delegate clears its container and lays out
 * `items` three per row. It then adds a spacer as tall as the buttons layout. Each item view
 * writes its id into `subscribedTags` when checked and removes it when unchecked. Because of this,
 * the observable always reflects the latest taps and can be read by whoever holds the segment.
 */
package fi.hs.android.personal.interest.segments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import com.fenravo.android.MeasureSpecBuilder
import com.fenravo.android.extensions.context
import fi.hs.android.personal.R
import fi.hs.android.personal.databinding.PersonalInterestsContainerBinding
import fi.hs.android.personal.databinding.PersonalInterestsItemBinding
import fi.hs.android.personal.databinding.PersonalInterestsItemRowBinding
import fi.hs.android.personal.interest.PersonalInterestsItemView
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable

/**
 * These are the selectable topics, in display order. The id becomes the tag string that is stored
 * in `subscribedTags`, so saved tags only match an entry here if they equal `id.toString()`.
 */
val items = listOf(
        Item("Hyvinvointi", 2000001956815L, "https://images.example/img/square/320/512e6021d5644de6afb301a8ef348703.jpg"),
        Item("Ruoka", 2000001955988L, "https://images.example/img/square/320/28e022ddf72f403fb647d458977d94af.jpg"),
        Item("Ty\u00f6el\u00e4m\u00e4", 2000001956116L, "https://images.example/img/square/320/b000d3c65b63472ea8914bb21a226998.jpg"),
        Item("Parisuhde", 2000001956143L, "https://images.example/img/square/320/534f0abff5b243efa1b53b66b58abc00.jpg"),
        Item("Liikunta", 2000001955342L, "https://images.example/img/square/320/f7019722a6b8421791dfb937eb94c7af.jpg"),
        Item("Matkailu", 2000001955406L, "https://images.example/img/square/320/0157a06d1e83434ea149257a12a31faf.jpg"),
        Item("Tiede", 2000001955235L, "https://images.example/img/square/320/1a86094f12d54ef1a8b52ff7b0e034aa.jpg"),
        Item("Teknologia", 2000001955267L, "https://images.example/img/square/320/a5a0fa87c6b248bcb31a7df6e755db74.jpg"),
        Item("L\u00e4\u00e4ketiede", 2000001955283L, "https://images.example/img/square/320/e123b97818c6420cb0b0fad78f27096f.jpg"),
        Item("Ilmastonmuutos", 2000001955340L, "https://images.example/img/square/320/097f2dbf66c7490e877561e52d63f85c.jpg"),
        Item("Avaruus", 2000001955272L, "https://images.example/img/square/320/3b2decc9e074434591d0089920503803.jpg"),
        Item("Aivot", 2000001958373L, "https://images.example/img/square/320/987822cf7a6d4d4fa334fb1f24ea28df.jpg"),
        Item("Kulttuuri", 2000001960230L, "https://images.example/img/square/320/c95dd4bf4ac44b7e83851f170a2bb520.jpg"),
        Item("Kirjallisuus", 2000001955631L, "https://images.example/img/square/320/556563075f50451da9bb46599719d707.jpg"),
        Item("Elokuvat", 2000001955237L, "https://images.example/img/square/320/0337d49f0c1f4dd5b274755bc1c1855a.jpg"),
        Item("Musiikki", 2000001955646L, "https://images.example/img/square/320/f9b8690cedb647eab61d1e62ac4f8a41.jpg"),
        Item("Kuvataide", 2000001955538L, "https://images.example/img/square/320/f2769421436641f2b5b4e3a6249a1214.jpg"),
        Item("Valokuvaus", 2000001956014L, "https://images.example/img/square/320/c3af8de31eb54533955fcd0cd343f98e.jpg"),
        Item("Politiikka", 2000001960146L, "https://images.example/img/square/320/b0b7f2ebe5b948f38d7b2c738231a7e2.jpg"),
        Item("Helsinki", 2000001955588L, "https://images.example/img/square/320/9e57567357cf4733bc0e971291ca89b8.jpg"),
        Item("Yhdysvallat", 2000001955335L, "https://images.example/img/square/320/9ed237abcf5f438a93adfb9836ad9e4f.jpg"),
        Item("Ven\u00e4j\u00e4", 2000001955208L, "https://images.example/img/square/320/e13b62d0609a45aebd80b14bbfa96e9b.jpg"),
        Item("Mielipide", 2000001960244L, "https://images.example/img/square/320/4624732ef5594c508ec50044de2b1fb2.jpg"),
        Item("P\u00e4\u00e4kirjoitukset", 2000001955132L, "https://images.example/img/square/320/496290d7eb084f8da1403dacfc5187b6.jpg"),
        Item("Talous", 2000001960382L, "https://images.example/img/square/320/4818598750cf4e6ab5bee102d1aeaf37.jpg"),
        Item("Sijoittaminen", 2000001957976L, "https://images.example/img/square/320/bcfc91e16f554b1d9abc47ba9766ccee.jpg"),
        Item("Rakentaminen", 2000001955674L, "https://images.example/img/square/320/cd170c22a2ac49a7b35b118fac989729.jpg"),
        Item("Urheilu", 2000001959218L, "https://images.example/img/square/320/66b396f1ea1649508ea410b0e00b2e41.jpg"),
        Item("Jalkapallo", 2000001955084L, "https://images.example/img/square/320/d665fb7fe79e4792a0c8dc07214961cd.jpg"),
        Item("J\u00e4\u00e4kiekko", 2000001955086L, "https://images.example/img/square/320/e6529bb7ad8e4dc985fba5b4eec06fbb.jpg")
)

/**
 * `personalInterestsTags` holds the initially selected ids as strings, in the same form as
 * `Item.id.toString()`.
 */
class PersonalInterestsSelectionSegment(personalInterestsTags: Set<String>) : ConstantSegment() {

    // This is shared with every item view's click listener, so it is the live record of the
    // current selection.
    val subscribedTags = mutableObservable(setOf<String>())

    // Whenever this block runs, it overwrites any selection made so far with the constructor's
    // set.
    override val init: Segment.SegmentTransaction.() -> Unit = {
        subscribedTags.value = personalInterestsTags
        add(Delegate, Data(subscribedTags))
    }

    data class Data(
        val subscribedTags: MutableObservable<Set<String>>
    )

    object Delegate : BindingDelegate<Data, PersonalInterestsContainerBinding>(
            inflater = { inflater, parent, attachToParent ->
                PersonalInterestsContainerBinding.inflate(inflater, parent, attachToParent)
            }
    ) {
        // Rebuilds all rows from scratch on each bind, taking checked states from the current
        // `subscribedTags` value.
        override fun onBind(binding: PersonalInterestsContainerBinding, value: Data) {
            // The same pixel size is used as both top and bottom margin of every item.
            val spacer = binding.context.resources.getDimensionPixelSize(R.dimen.personal_interest_item_spacing)
            // `lateinit` is safe here because index 0 always creates a row before the first item
            // is added. An empty `items` list never reads it.
            lateinit var rowBinding: PersonalInterestsItemRowBinding
            // Without clearing, a rebind would append a second full grid below the first.
            binding.interestViewContainer.removeAllViews()
            // Three interest items per row
            items.forEachIndexed { index, item ->
                if (index % 3 == 0) {
                    // A new row is created at indices 0, 3, 6 and so on. The 30 entries give 10
                    // rows of three items each.
                    rowBinding = createHorizontalLayout(binding.context)
                    binding.interestViewContainer.addView(rowBinding.root)
                }
                // This adds the item to the row's `items` group, not to the row root.
                rowBinding.items.addView(createInterestItemView(binding.context, value.subscribedTags, item, spacer))
            }

            // The spacer goes after the last row, so it pads the bottom of the scrollable content.
            binding.interestViewContainer.addView(createBottomSpacer(binding.context))
        }

        fun createBottomSpacer(context: Context): Space {
            // Reserves space as tall as the buttons layout.
            return Space(context).apply {
                // This is inflated detached and only measured; it is never added to the view tree.
                val spaceAreaView = LayoutInflater.from(context).inflate(R.layout.personal_interests_buttons, null, false)
                // Unspecified specs let the layout report its natural height without a parent's
                // constraints.
                spaceAreaView.measure(MeasureSpecBuilder.unspecified, MeasureSpecBuilder.unspecified)
                // Only the height matters; a width of WRAP_CONTENT on an empty `Space` takes no
                // visible room.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, spaceAreaView.measuredHeight)
            }
        }

        // Inflated with no parent, so the container's default layout params apply when the row
        // root is added.
        fun createHorizontalLayout(context: Context): PersonalInterestsItemRowBinding {
            return PersonalInterestsItemRowBinding.inflate(LayoutInflater.from(context))
        }

        // `margin` becomes the item's top and bottom margin, and the checked state comes from
        // `subscribedTags` at creation time.
        fun createInterestItemView(context: Context, subscribedTags: MutableObservable<Set<String>>, item: Item, margin: Int): PersonalInterestsItemView {
            val newItem = PersonalInterestsItemBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
            ).personalInterestsItemView
                    .apply {
                        text = item.title
                        // The tag carries the id string that the click listener later reads back
                        // to update the selection.
                        tag = item.id.toString()
                        imageUrl = item.imageUrl
                        listener = object : PersonalInterestsItemView.Listener {
                            // The listener trusts the view's `isChecked` at click time: true adds
                            // the tag, false removes it. Adding an id that is already present, or
                            // removing an absent one, leaves the set unchanged.
                            override fun onInterestItemClick(itemView: PersonalInterestsItemView) {
                                val tag = itemView.tag as String
                                if (itemView.isChecked) {
                                    // `+=` assigns a new set to `value` instead of mutating the
                                    // old one, so observers see a changed value.
                                    subscribedTags.value += tag
                                } else {
                                    subscribedTags.value -= tag
                                }
                            }
                        }
                        // This is set after the listener is attached, from whether the current set
                        // contains this item's id string.
                        isChecked = (subscribedTags.value.contains(item.id.toString()))
                    }

            // Zero width with weight 1 splits the row's width equally, so each of the three items
            // gets a third.
            val layoutParams = LinearLayout.LayoutParams(
                    0 /*layoutWidth*/,
                    ViewGroup.LayoutParams.WRAP_CONTENT /*layoutHeight*/,
                    1f /*layoutWeight*/
            )
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            // These params are set explicitly because the item was inflated without a parent and
            // has none of its own from the layout.
            newItem.layoutParams = layoutParams
            return newItem
        }
    }
}
