package fi.hs.android.remoteconfig

/**
 * A value that applies when the named condition is active
 *
 * @param conditionName The name (ID) of the condition; i.e. one of the condition keys defined in the configuration
 * @param value The value that should be used if condition is active
 */
internal class ConditionalValue(val conditionName: String, val value: String) {
    /**
     * Equality uses both fields, so two values for the same condition with different values are
     * unequal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ConditionalValue -> false
        conditionName != other.conditionName -> false
        value != other.value -> false
        else -> true
    }


    /**
     * Combines the two field hashes as 31 * conditionName.hashCode() + value.hashCode().
     */
    override fun hashCode(): Int {
        var result = conditionName.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }


    override fun toString() = "ConditionalValue(conditionName=$conditionName, value=$value)"
}
