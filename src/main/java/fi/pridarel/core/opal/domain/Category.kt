/*
 * Serializable pair of a name and term name, kept from code shrinking.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Category(
    val name: String,
    val term_name: String
) : Serializable
