/*
 * A lane item that is itself the list of ticker lines.
 */
package fi.hs.android.common.api.model

abstract class Tickers : LaneItem(), List<Ticker>
