/*
 * Declares three empty subclasses, each inheriting all behaviour from its consent activity base.
 */
package fi.hs.android.consent

internal class CheckConsentActivityPortrait : CheckConsentActivity()

class EditConsentActivityPortrait : EditConsentActivity()

class FloatingEditConsentActivityPortrait : FloatingEditConsentActivity()
