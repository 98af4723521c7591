package fi.hs.android.remoteconfig

/**
 * Evaluates the conditions of the remote config template on the device, so the in-app defaults
 * follow them as the served values would.
 */
internal interface ConditionProcessor {
    /** Evaluates [expression] now; the condition counts as active if it holds. */
    fun addCondition(name: String, expression: String)

    /** The value of the first added active condition among [conditionalValues], else [defaultValue]. */
    fun getValue(defaultValue: String, vararg conditionalValues: ConditionalValue): String
}
