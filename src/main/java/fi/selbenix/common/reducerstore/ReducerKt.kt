@file:JvmName("ReducerKt")

package fi.selbenix.common.reducerstore

import fi.selbenix.common.Log

/**
 * Helper decorator function to add information to the logs every time Reducer runs
 *
 * @param f action to run, when Reducer runs.
 */
fun <Value, Action> Reducer<Value, Action>.debug(
    f: (action: Action, value: Value) -> Unit
): Reducer<Value, Action> {
    val logicAfter: Reducer<Value, Action> = Reducer { value, action ->
        val (afterValue, afterEffects) = run(value, action)

        // Never calls its callback, so it yields no action; f sees the value after the reduction.
        val debugEffect: Effect<Action> = Effect {
            f(action, afterValue)
        }

        // toMutableList copies, leaving the reducer's list unchanged; index 0 puts this effect
        // before the reducer's own.
        Pair(afterValue, afterEffects.toMutableList().also { it.add(0, debugEffect) })
    }

    return logicAfter
}

/**
 * Helper decorator function to add information to the logs every time Reducer runs
 */
fun <Value, Action> Reducer<Value, Action>.logging(): Reducer<Value, Action> {
    val logicAfter: Reducer<Value, Action> = Reducer { value, action ->
        val (afterValue, afterEffects) = run(value, action)

        // Logging happens when the effect runs, not during the reduction, and emits no action.
        val loggingEffect: Effect<Action> = Effect {
            Log.debug(
                """Reducer run:
                    |Action: $action
                    |Value: $afterValue
                    |------------------------------------------
                """.trimMargin()
            )
        }

        // Placed first, ahead of the reducer's effects in their original order.
        Pair(afterValue, afterEffects.toMutableList().also { it.add(0, loggingEffect) })
    }

    return logicAfter
}
