/*
 * Lists backend environments; fromString returns null for any key not matching one exactly.
 */
package fi.hs.android.common.api.config

enum class BackendFlavor(val key: String) {
    DEV("dev"),
    TEST("test"),
    QA("qa"),
    PROD("prod");

    companion object {
        fun fromString(key: String): BackendFlavor? = BackendFlavor.values().find { it.key == key }
    }
}
