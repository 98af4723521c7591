/*
 * Holds the single resource ID for the backend_flavors array.
 */
package fi.hs.android.common;

public final class R$array
{
	public static final int backend_flavors = 0x7f030000;

	private R$array()
	{
	}
}
