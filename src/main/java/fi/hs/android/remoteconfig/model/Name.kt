/*
 * Holds a test name and a variant name as one value, with equality and hashing based on both
 * strings. Instances come only from the companion factories, one of which splits a single fully
 * qualified string.
 */
package fi.hs.android.remoteconfig.model

internal class Name private constructor(
    val test: String,
    val variant: String
) {
    /**
     * Returns fully qualified variant name, for example "TEST_NAME.GROUP_VARIANT".
     */
    fun getFullyQualified() = "$test.$variant"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Name) return false

        if (test != other.test) return false
        if (variant != other.variant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = test.hashCode()
        result = 31 * result + variant.hashCode()
        return result
    }

    override fun toString(): String {
        return "Name(test=$test, variant=$variant)"
    }

    companion object {
        fun create(test: String, variant: String) =
            Name(test, variant)

        /**
         * The test and variant parts come from the String extensions testName and variantName.
         */
        fun create(fullyQualifiedVariant: String) = Name(
            fullyQualifiedVariant.testName,
            fullyQualifiedVariant.variantName
        )
    }
}
