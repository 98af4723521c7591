package fi.pridarel.googlecast.casting.implementation

// Error codes 15 and 2005 are not reported to the user
fun showToastForGoogleCastErrorCode(errorCode: Int): Boolean = when (errorCode) {
    // Returning false suppresses the toast. Every other code shows one.
    15 -> {
        false
    }
    2005 -> {
        false
    }
    else -> {
        true
    }
}
