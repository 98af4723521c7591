/*
 * One query parameter; the value is null for a bare key.
 */
package fi.selbenix.common.extensions

data class QueryKeyValuePair(val key: String, val value: String?)
