package fi.hs.android.personal.tags

import fi.hs.android.common.utils.BindingViewHolder
import fi.hs.android.personal.databinding.PersonalCheckedItemViewBinding
import fi.hs.android.personal.databinding.PersonalMoreTagsItemBinding

/** A tag in the personal tags stripe. */
class PersonalTagsViewHolder(binding: PersonalCheckedItemViewBinding) : BindingViewHolder<PersonalCheckedItemViewBinding>(binding)

/** The item at the end of the stripe that opens the suggested tags. */
class PersonalMoreTagsViewHolder(binding: PersonalMoreTagsItemBinding) : BindingViewHolder<PersonalMoreTagsItemBinding>(binding)
