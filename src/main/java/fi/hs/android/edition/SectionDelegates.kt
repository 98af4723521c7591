package fi.hs.android.edition

import fi.hs.android.database.boa.EditionSection
import fi.hs.android.database.boa.EditorialBoardInfo
import fi.hs.android.edition.databinding.EditionEditorialBoardInfoBinding
import fi.hs.android.edition.databinding.EditionSectionTitleBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate

/** The section's title row above its teasers. */
internal val sectionTitleDelegate: BindingDelegate<EditionSection, EditionSectionTitleBinding> =
    BindingDelegate.create(EditionSectionTitleBinding::inflate) { binding, section -> binding.section = section }

/** The editorial board row below the section's teasers. */
internal val editorialBoardInfoDelegate: BindingDelegate<EditorialBoardInfo, EditionEditorialBoardInfoBinding> =
    BindingDelegate.create(EditionEditorialBoardInfoBinding::inflate) { binding, info -> binding.editorialBoardInfo = info }
