/*
 * Runs an ad-selection script inside an embedded Duktape JavaScript engine and forwards each
 * slot-ad call to it as an evaluated JavaScript snippet. The constructor binds a key-value store
 * into the engine as the global window object, loads the script and stores
 * adSelector.getInstance() in the global `as`, which every later method calls into. Arguments are
 * spliced into the source text through jsStringLiteral, and results come back as JSON strings.
 * After release, or if the engine could not be created, calls do nothing or return null.
 */
package fi.selbenix.ads

import com.squareup.duktape.Duktape

import fi.selbenix.ads.interfaces.ISlotAdSelector
import fi.selbenix.ads.interfaces.ReadWriteKeyValueStore
import fi.selbenix.common.Log

class SlotAdSelector(adSelectorJavascript: String, globalParameters: ReadWriteKeyValueStore) : ISlotAdSelector {

    interface AdSelectorJavaInterface {
        fun richieGlobalParams(key: String?) : String?

        fun setRichieGlobalParams(key: String?, value: String?, maxAge: Int)
    }

    /**
     * Creation failures are caught as Error, not Exception; the engine then stays null and every
     * later safe call on it short-circuits.
     */
    private var duktape: Duktape? = try {
        Duktape.create()
    } catch (error: Error) {
        Log.error("Could not load Duktape. Slot ads are effectively disabled.")
        Log.error(error)
        null
    }

    init {
        // Exposed to scripts as the global window, so the script reads and writes the store
        // through window.richieGlobalParams and window.setRichieGlobalParams; both ignore a null
        // key.
        duktape?.set("window", AdSelectorJavaInterface::class.java, object : AdSelectorJavaInterface {
            override fun richieGlobalParams(key: String?): String? = key?.let {
                globalParameters.get(it)
            }

            override fun setRichieGlobalParams(key: String?, value: String?, maxAge: Int) {
                key?.let {
                    // A positive maxAge is passed on as a Double; zero or a negative value stores
                    // the entry without one.
                    if (maxAge > 0) {
                        globalParameters.set(it, value, maxAge.toDouble())
                    } else {
                        globalParameters.set(it, value)
                    }
                }
            }
        })

        // Order matters: the script must define adSelector before the second snippet creates the
        // `as` instance that all other methods use. On failure the engine is closed before
        // rethrowing so it is not left open.
        try {
            duktape?.evaluate(adSelectorJavascript)
            duktape?.evaluate("var as = adSelector.getInstance()")
        } catch (exception: Exception) {
            release()
            throw exception
        }
    }

    /**
     * Nulling the field after close makes a second release a no-op and turns later calls into
     * no-ops.
     */
    override fun release() {
        duktape?.let {
            it.close()
            duktape = null
        }
    }

    override fun setState(state: String) {
        try {
            duktape?.evaluate("as.setState(${jsStringLiteral(state)})")
        } catch (exception: Exception) {
            Log.error(exception)
        }
    }

    override fun enableAd(identifier: String) {
        Log.debug { "Enabling ad: $identifier" }

        try {
            duktape?.evaluate("as.enableAd(${jsStringLiteral(identifier)})")
        } catch (exception: Exception) {
            Log.error(exception)
        }
    }

    /**
     * Any script error is logged and yields null instead of propagating.
     */
    override fun getAdList(): String? {
        try {
            return duktape?.evaluate("JSON.stringify(as.getAdList())") as String
        } catch (exception: Exception) {
            Log.error(exception)
        }

        return null
    }

    override fun getAd(slot: String): String? {
        Log.debug { "slot: $slot" }

        // Builds a JavaScript object literal, so slot top yields {"slotName":"top"}.
        val obj = "{\"slotName\":${jsStringLiteral(slot)}}"
        try {
            return duktape?.evaluate("JSON.stringify(as.getAd($obj))") as String?
        } catch (exception: Exception) {
            Log.error(exception)
        }

        return null
    }

    override fun adDidDisplay(adIdentifier: String, slotName: String) {
        Log.debug { "$adIdentifier, $slotName" }

        try {
            duktape?.evaluate("as.didShowAdForSlot(${jsStringLiteral(adIdentifier)}, ${jsStringLiteral(slotName)})")
        } catch (exception: Exception) {
            Log.error(exception)
        }
    }

    override fun adDidNotDisplay(adIdentifier: String, slotName: String) {
        Log.debug { "$adIdentifier, $slotName" }

        try {
            duktape?.evaluate("as.didNotShowAdForSlot(${jsStringLiteral(adIdentifier)}, ${jsStringLiteral(slotName)})")
        } catch (exception: Exception) {
            Log.error(exception)
        }
    }

    override fun getState(): String? {
        try {
            return duktape?.evaluate("JSON.stringify(as.getState())") as String
        } catch (exception: Exception) {
            Log.error(exception)
        }

        return null
    }

    private fun jsStringLiteral(value: String): String {
        val builder = StringBuilder(value.length + 2)
        builder.append('"')
        for (c in value) {
            when {
                c == '\\' -> builder.append("\\\\")
                c == '"' -> builder.append("\\\"")
                c == '\'' -> builder.append("\\'")
                c < ' ' || c == '\u2028' || c == '\u2029' ->
                    builder.append(String.format("\\u%04x", c - '\u0000'))
                else -> builder.append(c)
            }
        }
        builder.append('"')
        return builder.toString()
    }
}
