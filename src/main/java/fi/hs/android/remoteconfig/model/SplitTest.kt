/*
 * Picks one variant of a named split test from a seeded random draw, so the same AppRandom long
 * and randomIndex land on the same variant each time. randomizedVariant derives a double in [0,
 * 1), and each Variant scales it by maxRange and checks it against its own inclusive integer
 * range. getVariantByNameOrNull looks a variant up by name instead.
 */
package fi.hs.android.remoteconfig.model

import fi.hs.android.common.api.AppRandom
import kotlin.random.Random

internal class SplitTest(
    val maxRange: Int,
    val name: String,
    val randomIndex: Int,
    val variants: Iterable<Variant>,
) {

    fun randomizedVariant(
        appRandom: AppRandom
    ): Variant =
        variants.first { it.isInBounds(randomByIndex(appRandom, randomIndex), maxRange) }

    private fun randomByIndex(
        appRandom: AppRandom,
        index: Int
    ): Double =
        Random(appRandom.long).let { rand ->
            (0..index).map { rand.nextDouble() }.last()
        }

    fun getVariantByNameOrNull(variantName: String): Variant? = variants.find { it.name == variantName }

    class Variant(
        val name: String,
        private val lowerBound: Int,
        private val upperBound: Int
    ) {
        private val range = lowerBound..upperBound
        fun isInBounds(
            value: Double,
            maxRange: Int
        ): Boolean =
            (value * maxRange).toInt().let { value -> value in range }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Variant) return false

            if (name != other.name) return false
            if (lowerBound != other.lowerBound) return false
            if (upperBound != other.upperBound) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + lowerBound
            result = 31 * result + upperBound
            return result
        }

        override fun toString(): String {
            return "Variant(name=$name, lowerBound=$lowerBound, upperBound=$upperBound)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplitTest) return false

        if (maxRange != other.maxRange) return false
        if (name != other.name) return false
        if (randomIndex != other.randomIndex) return false
        if (variants != other.variants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxRange
        result = 31 * result + name.hashCode()
        result = 31 * result + randomIndex
        result = 31 * result + variants.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplitTest(maxRange=$maxRange, " +
                "name=$name, " +
                "randomIndex=$randomIndex, " +
                "variants=$variants)"
    }
}
