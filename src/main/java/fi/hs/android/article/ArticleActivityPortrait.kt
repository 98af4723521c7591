package fi.hs.android.article

/** The article screen on a phone that may not rotate: the manifest keeps it in portrait. */
class ArticleActivityPortrait : ArticleActivity()
