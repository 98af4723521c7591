/*
 * Binds one menu item row to its page and routes taps on layout_2 to PageData.onClick.
 */
package fi.hs.android.front

import fi.hs.android.front.databinding.SideMenuItemBinding

object SideMenuSegmentPageDelegate : (SideMenuItemBinding, PageData) -> Unit {

    override fun invoke(binding: SideMenuItemBinding, data: PageData) {
        binding.page = data.page
        binding.layout_2.setOnClickListener { data.onClick() }
    }
}
