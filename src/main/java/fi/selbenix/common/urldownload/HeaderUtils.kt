package fi.selbenix.common.urldownload

internal object HeaderUtils {
    /** One value per header name; repeated headers are joined with ", ". */
    fun getFlattenedHeaderFields(headers: Map<String, List<String>>): Map<String, String> =
        headers.mapValues { (_, values) -> values.joinToString(", ") }

    /** Replaces every character outside printable ASCII with '?', as HTTP headers require. */
    fun lossyConvertToAscii(string: String): String =
        string.map { if (it in ' '..'~' || it == '\t') it else '?' }.joinToString("")
}
