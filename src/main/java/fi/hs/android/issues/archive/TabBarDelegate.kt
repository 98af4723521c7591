package fi.hs.android.issues.archive

import fi.hs.android.issues.databinding.IssuesArchiveTabBarBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/** The archive's tab bar row. */
internal val tabBarDelegate: BindingDelegate<TabBarData, IssuesArchiveTabBarBinding> =
    BindingDelegate.create(IssuesArchiveTabBarBinding::inflate) { binding, data -> binding.data = data }
