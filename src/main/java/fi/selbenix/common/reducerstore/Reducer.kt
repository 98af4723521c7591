package fi.selbenix.common.reducerstore

/**
 * Computes the new value for an action, and the effects to run after it.
 */
class Reducer<Value, Action>(val run: (Value, Action) -> Pair<Value, List<Effect<Action>>>)
