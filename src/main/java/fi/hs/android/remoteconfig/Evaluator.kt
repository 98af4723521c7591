/*
 * Pairs a pattern with a predicate over its capture groups, returning null when the pattern isn't
 * found.
 */
package fi.hs.android.remoteconfig

internal class Evaluator(val matcher: Regex, val evaluate: (List<String>) -> Boolean) {
    fun evaluate(expression: String) =
        matcher.find(expression)?.let { match ->
            evaluate.invoke(match.groupValues.drop(1))
        }
}
