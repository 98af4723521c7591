/*
 * Holds the ID of the one array resource, which uses type byte 03.
 */
package com.fenravo.snap.stock.ticker;

public final class R$array {
	public static final int backend_flavors = 0x7f030000;
	private R$array() {}
}
