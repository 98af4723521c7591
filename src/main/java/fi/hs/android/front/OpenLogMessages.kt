package fi.hs.android.front

/** Logged when an intent asks for the papers page. */
internal object PapersOpenLogMessage : () -> Any {
    override fun invoke(): Any = "open papers page"
}

/** Logged when an intent asks for the library page. */
internal object LibraryOpenLogMessage : () -> Any {
    override fun invoke(): Any = "open library page"
}

/** Logged when an intent asks for a page this activity doesn't know. */
internal object UnknownOpenLogMessage : () -> Any {
    override fun invoke(): Any = "open unknown page"
}
