/*
 * Gives named int ids for three plurals resources, held as constants in a non-instantiable final
 * class.
 */
package fi.hs.android.audioplayer;

public final class R$plurals {
	private R$plurals() {}

	public static final int exo_controls_fastforward_by_amount_description = 2131820548;
	public static final int exo_controls_rewind_by_amount_description = 2131820549;
	public static final int mtrl_badge_content_description = 2131820569;
}
