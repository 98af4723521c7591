/*
 * Reads a layout model XML resource into an ordered list of Part entries. startTags walks the
 * parser in document order and yields each element's dot-joined path, and tags hands each path to
 * its handler. Delegate and segment tags append a part, and item tags attach visibility ids to the
 * most recent part. Include tags recurse into another resource and append to the same list, so the
 * final order follows the XML, nested files included.
 */
package fi.hs.android.article

import android.content.Context
import android.content.res.XmlResourceParser
import androidx.annotation.XmlRes
import fi.hs.android.article.Part.Companion.addAllMustBeVisible
import fi.hs.android.article.Part.Companion.addAnyMustBeVisible
import fi.hs.android.common.api.model.Article

data class LayoutModelConfiguration(val parts: List<Part>)

fun Context.getLayoutModelConfiguration(
    layoutModel: Article.LayoutModel?
): LayoutModelConfiguration = LayoutModelConfiguration(mutableListOf<Part>().apply {
    /**
     * The XML resource to read comes from the layout model's options; the parts list is filled in
     * place.
     */
    getLayoutModelConfiguration(layoutModel.getOptions().config, this)
})

fun Context.getLayoutModelConfiguration(
    @XmlRes layoutModelRes: Int,
    parts: MutableList<Part>
) {
    val xml = resources.getXml(layoutModelRes)
    // The parser is closed even when a handler throws on a missing attribute.
    try {
    xml.tags(
        mapOf<String, (XmlResourceParser) -> Unit>(
            "layoutModel.include" to { include(it, parts) },
            "layoutModel.delegate" to {
                parts += resources.obtainAttributes(it, R.styleable.layoutModel).let { array ->
                    try {
                        val name = lazy {
                            array.getString(R.styleable.layoutModel_name)
                                ?: throw RuntimeException("name attribute must be defined in delegate tag")
                        }
                        // A zero resource id means the attribute is absent and becomes null. The
                        // lazy name and id only throw when the chosen part type reads them, so a
                        // delegate may omit the id but must have a name.
                        val idOpt = array.getResourceId(R.styleable.layoutModel_android_id, 0)
                            .takeUnless { it == 0 }
                        val id = lazy { idOpt ?: throw RuntimeException("id attribute must be defined in segment tag") }
                        val marginTop = array.getDimensionPixelSize(R.styleable.layoutModel_marginTop, 0)
                        val marginBottom = array.getDimensionPixelSize(R.styleable.layoutModel_marginBottom, 0)
                        // The visibility attribute is used as an ordinal into Part.Visibility and
                        // defaults to its first constant; a value outside the enum's range throws.
                        val visibility = Part.Visibility.values()[array.getInt(R.styleable.layoutModel_visibility, 0)]

                        when (Part.Delegate::class) {
                            Part.Delegate::class -> Part.Delegate(idOpt, name.value, marginTop, marginBottom, visibility)
                            Part.Segment::class -> Part.Segment(id.value, marginTop, marginBottom, visibility)
                            else -> throw RuntimeException("Cannot happen")
                        }
                    } finally {
                        // Recycled only after the when has resolved the lazy values, because they
                        // still read from the array.
                        array.recycle()
                    }
                }
            },
            "layoutModel.segment" to {
                // Parses the same attributes as the delegate handler but yields a Part.Segment,
                // which requires the id attribute.
                parts += resources.obtainAttributes(it, R.styleable.layoutModel).let { array ->
                    try {
                        val name = lazy {
                            array.getString(R.styleable.layoutModel_name)
                                ?: throw RuntimeException("name attribute must be defined in delegate tag")
                        }
                        val idOpt = array.getResourceId(R.styleable.layoutModel_android_id, 0)
                            .takeUnless { it == 0 }
                        val id = lazy { idOpt ?: throw RuntimeException("id attribute must be defined in segment tag") }
                        val marginTop = array.getDimensionPixelSize(R.styleable.layoutModel_marginTop, 0)
                        val marginBottom = array.getDimensionPixelSize(R.styleable.layoutModel_marginBottom, 0)
                        val visibility = Part.Visibility.values()[array.getInt(R.styleable.layoutModel_visibility, 0)]

                        when (Part.Segment::class) {
                            Part.Delegate::class -> Part.Delegate(idOpt, name.value, marginTop, marginBottom, visibility)
                            Part.Segment::class -> Part.Segment(id.value, marginTop, marginBottom, visibility)
                            else -> throw RuntimeException("Cannot happen")
                        }
                    } finally {
                        array.recycle()
                    }
                }
            },
            "layoutModel.delegate.anyMustBeVisible.item" to {
                val id = parseItem(it)
                // Items attach to the part added last, so they must follow their delegate tag; an
                // item that comes before any part is dropped.
                parts.lastOrNull()?.addAnyMustBeVisible(id)
            },
            "layoutModel.delegate.allMustBeVisible.item" to {
                val id = parseItem(it)
                parts.lastOrNull()?.addAllMustBeVisible(id)
            },
            "layoutModel.segment.anyMustBeVisible.item" to {
                val id = parseItem(it)
                parts.lastOrNull()?.addAnyMustBeVisible(id)
            },
            "layoutModel.segment.allMustBeVisible.item" to {
                val id = parseItem(it)
                parts.lastOrNull()?.addAllMustBeVisible(id)
            }
        )
    )
    } finally {
        xml.close()
    }
}

fun Context.include(
    xml: XmlResourceParser,
    parts: MutableList<Part>
) = resources.obtainAttributes(xml, R.styleable.include).let { array ->
    try {
        // Recurses into the referenced resource with the same list, so its parts are spliced in at
        // this position; a missing xml attribute throws.
        getLayoutModelConfiguration(array.getResourceId(R.styleable.include_xml, 0).takeUnless { it == 0 }
            ?: throw RuntimeException("xml attribute must be defined in include tag"), parts)
    } finally {
        array.recycle()
    }
}

fun Context.parseItem(
    xml: XmlResourceParser
): Int = resources.obtainAttributes(xml, R.styleable.item).let { array ->
    try {
        // Each item must carry a non-zero android:id.
        array.getResourceId(R.styleable.item_android_id, 0).takeUnless { it == 0 }
            ?: throw RuntimeException("id attribute must be defined in item tag")
    } finally {
        array.recycle()
    }
}

@Suppress("LoopToCallChain")
fun XmlResourceParser.tags(
    tagActions: Map<String, (XmlResourceParser) -> Unit>
) {
    // Paths that have no handler, such as the root or container tags, are ignored.
    startTags().forEach {
        tagActions[it]?.invoke(this)
    }
}

// Yields the dot-joined tag path for every start tag and text event
fun XmlResourceParser.startTags(): Sequence<String> =
    generateSequence {
        // Pulls parser events lazily until END_DOCUMENT. The steps below read the parser's current
        // name and eventType, which is only valid because each element is processed right after
        // its own next() call.
        next().takeUnless { it == XmlResourceParser.END_DOCUMENT }
    }.scan(emptyList<String>()) { tags, eventName ->
        when (eventName) {
            // Nested layoutModel, delegate, anyMustBeVisible and item start tags give the paths
            // layoutModel, layoutModel.delegate, layoutModel.delegate.anyMustBeVisible and
            // layoutModel.delegate.anyMustBeVisible.item.
            XmlResourceParser.START_TAG ->
                tags + name
            XmlResourceParser.TEXT ->
                tags + "TEXT"
            XmlResourceParser.END_TAG ->
                // Drop trailing "TEXT" segments, then pop the closed tag
                tags.dropLastWhile { it == "TEXT" }.dropLast(1)
            else ->
                tags
        }
    }.filter {
        // Return only start or text tags
        eventType in arrayOf(
            XmlResourceParser.START_TAG,
            XmlResourceParser.TEXT
        )
    }.map {
        it.joinToString(".")
    }
