package fi.selbenix.common.urldownload

import org.chromium.net.CronetException

/** The server answered 416: the requested range is beyond the end of the file. */
internal class UnsatisfiableRangeException : CronetException("Requested range not satisfiable", null)

/** No response or data arrived within the download's timeouts. */
internal class TimeoutException : CronetException("Request timed out", null)
