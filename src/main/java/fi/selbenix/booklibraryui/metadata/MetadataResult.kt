/*
 * Pairs a possibly absent BookMetadata with the ResultSource it came from.
 */
package fi.selbenix.booklibraryui.metadata

data class MetadataResult(val metadata:BookMetadata?, val source:ResultSource)
