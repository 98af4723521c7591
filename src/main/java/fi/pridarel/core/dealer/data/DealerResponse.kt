package fi.pridarel.core.dealer.data

/**
 * Common type of the dealer's responses.
 */
abstract class DealerResponse
