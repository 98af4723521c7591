package fi.hs.android.appnexus

import java.lang.reflect.Proxy

/**
 * An interface answering its getters from [answers] (keyed by property name); any other call
 * fails, so a test shows which member it leans on.
 */
inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
    val values = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val name = method.name.removePrefix("get").replaceFirstChar { it.lowercase() }
        when {
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> "fake ${T::class.java.simpleName}"
            name in values -> values[name]
            else -> throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name}")
        }
    } as T
}
