/*
 * Holds the numeric ids of two menu resources as named int constants.
 */
package fi.hs.android.audioplayer;

public final class R$menu {
	private R$menu() {}

	public static final int example_menu = 2131689473;
	public static final int example_menu2 = 2131689474;
}
