package fi.selbenix.common

/**
 * A mutable reference, for values a closure must see before they exist.
 */
class Mutable<T>(var value: T? = null)
