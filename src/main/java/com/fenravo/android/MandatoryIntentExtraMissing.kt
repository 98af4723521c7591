/*
 * Thrown when a required Intent extra is missing, and names that extra.
 */
package com.fenravo.android

class MandatoryIntentExtraMissing(name: String) :
    IllegalStateException("Mandatory Intent extra $name has not been set")
