package com.zallavex.spns.client.android

/**
 * A tag name is longer than the server takes.
 */
class SPNSTagNameTooLongException(val tag: String, val tagNameLengthLimit: Int) :
    SPNSException("The tag name exceeds $tagNameLengthLimit characters: $tag")
