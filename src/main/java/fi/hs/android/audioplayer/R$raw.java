/*
 * Maps two raw resource names to their numeric int ids.
 */
package fi.hs.android.audioplayer;

public final class R$raw {
	private R$raw() {}

	public static final int keep_cronet_api = 2131886576;
	public static final int usertrust = 2131886580;
}
