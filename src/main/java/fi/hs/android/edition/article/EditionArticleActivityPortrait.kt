package fi.hs.android.edition.article

/** An edition's article on a phone that may not rotate: the manifest keeps it in portrait. */
class EditionArticleActivityPortrait : EditionArticleActivity()

/** An edition's article on a tablet, or on a phone allowed to rotate. */
class EditionArticleActivityTablet : EditionArticleActivity()
