/*
 * Loads a class by name, checks that it is a non-abstract subclass of an expected type, and builds
 * an instance by matching constructor arguments to parameter types. loadByReflection relies on
 * validateLoadedClass for the type check and turns every failure into SPNSConfigurationException.
 */
package com.zallavex.spns.client.android

import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.jvm.javaType

internal class SPNSReflectionUtility {

    /*
     * Java reflection wrapper for Kotlin.
     */

    @Throws(SPNSException::class)
    fun <T : Any> loadByReflection(className: String, classToValidateAgainst: KClass<T>,
            constructorParameters: Map<KClass<*>, Any?>): T {
        // Any exception in this block, including the one thrown for a null instance, becomes the
        // same SPNSConfigurationException.
        try {
            val loadedClass = Class.forName(className).kotlin
            val instance = validateLoadedClass(loadedClass, classToValidateAgainst).let {
                // Takes the first constructor, in the order constructors lists them, with at least
                // as many parameters as supplied values. For example, with one value a (Context,
                // SPNSPreferences) constructor qualifies.
                it?.constructors?.firstOrNull { it.parameters.size >= constructorParameters.size }?.let {
                    it.callBy(it.parameters.run {
                        HashMap<KParameter, Any?>(constructorParameters.size).apply {
                            constructorParameters.keys.forEach {
                                for ((i, parameter) in withIndex()) {
                                    // Each supplied value goes to every parameter whose Java type
                                    // equals its key class. Unmatched parameters are left out, so
                                    // callBy fails unless they are optional.
                                    if (this@run[i].type.javaType == it.java) {
                                        this[parameter] = constructorParameters[it]
                                    }
                                }
                            }
                        }
                    })
                }
            }
            return instance ?: throw SPNSConfigurationException("Cannot load class with name: $className")
        } catch (e: Exception) {
            throw SPNSConfigurationException("Cannot load class with name: $className")
        }
    }

    fun <T : Any> validateLoadedClass(loadedClass: KClass<*>, classToValidateAgainst: KClass<T>): KClass<T>? {
        if (!loadedClass.isSubclassOf(classToValidateAgainst) || loadedClass.isAbstract) return null
        else @Suppress("UNCHECKED_CAST") return loadedClass as KClass<T>
    }
}
