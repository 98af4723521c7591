/*
 * Represents the leaf values of an expression tree: a number, a number with a size unit, a string,
 * or a reference.
 */
package fi.selbenix.common.appconfig.n3k

import com.google.gson.annotations.SerializedName

sealed class ExpressionTreeAtom {

    data class Number(val number: Double) : ExpressionTreeAtom()
    /**
     * In JSON this is the object nested under n_u, with the fields n and u.
     */
    data class NumberAndUnit(
        @SerializedName("n")
        val number: Double,
        @SerializedName("u")
        val unit: SizeUnit,
    ) : ExpressionTreeAtom()

    /**
     * Inside this class, String names this subclass, so the field spells out kotlin.String.
     */
    data class String(val string: kotlin.String) : ExpressionTreeAtom()
    data class Reference(
        @SerializedName("ref")
        val reference: ExpressionTreeReference,
    ) : ExpressionTreeAtom()

    val asNumber: Number? get() = this as? Number
    val asNumberAndUnit: NumberAndUnit? get() = this as? NumberAndUnit
    val asString: String? get() = this as? String
    val asReference: Reference? get() = this as? Reference
}
