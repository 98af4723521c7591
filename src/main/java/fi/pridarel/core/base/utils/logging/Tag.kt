package fi.pridarel.core.base.utils.logging

/**
 * A log and session tag for the given object: its class's simple name.
 */
@Suppress("FunctionName")
fun TAG(owner: Any): String = owner.javaClass.simpleName
