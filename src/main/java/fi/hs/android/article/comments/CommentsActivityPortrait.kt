package fi.hs.android.article.comments

/** Comments on a phone that may not rotate: the manifest keeps it in portrait. */
class CommentsActivityPortrait : CommentsActivity()
