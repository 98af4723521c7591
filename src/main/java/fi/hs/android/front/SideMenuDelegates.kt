package fi.hs.android.front

import fi.hs.android.common.api.auth.UserProfile
import fi.hs.android.front.databinding.SideMenuHeaderBinding
import fi.hs.android.front.databinding.SideMenuItemBinding
import fi.hs.android.front.databinding.SideMenuItemHeaderBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/** The side menu's header: the user's e-mail, login and settings. */
internal val headerDelegate: BindingDelegate<HeaderData, SideMenuHeaderBinding> =
    BindingDelegate.create(SideMenuHeaderBinding::inflate, SideMenuSegmentHeaderDelegate)

/** A section's name. */
internal val subMenuHeaderDelegate: BindingDelegate<String, SideMenuItemHeaderBinding> =
    BindingDelegate.create(SideMenuItemHeaderBinding::inflate) { binding, name -> binding.name = name }

/** A page row. */
internal val pageDelegate: BindingDelegate<PageData, SideMenuItemBinding> =
    BindingDelegate.create(SideMenuItemBinding::inflate, SideMenuSegmentPageDelegate)

/** The e-mail shown in the side menu's header: the user name the user logged in with. */
internal val userProfileEmailMapper: (UserProfile?) -> String? = { it?.userName }
