package fi.pridarel.core.base.utils.helpers

import java.net.URLEncoder
import java.security.MessageDigest

object WebUtils {

    /**
     * The MD5 digest of the UTF-8 text as lower-case hex.
     */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5")
            .digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun encodeUTF8(text: String): String = URLEncoder.encode(text, "UTF-8")
}
