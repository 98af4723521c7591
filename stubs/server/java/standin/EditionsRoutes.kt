// Stand-in back-end (not part of the app): the e-paper back-end's routes (/editions): the app
// configuration, each organisation's issue list (with its hash and diff answers), the download info of
// an issue (paid issues only with a bearer token), and the issue packages: the metadata XML and a tar of
// generated plain pages, both AES-encrypted with the key the download info gives, and the cover picture.
// The issues come from stubs/server/data/editions/issues.txt.
package standin

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import standin.StandInServer.Response
import standin.StandInServer.json

class EditionIssue(
    val guid: String,
    val org: String,
    val productTag: String,
    val productName: String,
    val name: String,
    val publishedAt: String,
    val free: Boolean,
    /** Article titles with their page counts, in page order. */
    val articles: List<Pair<String, Int>>,
)

private const val PAGE_WIDTH = 600
private const val PAGE_HEIGHT = 900

private val base get() = StandInServer.baseUrl
internal val issues: List<EditionIssue> by lazy { readIssues(File(StandInServer.data.dir, "editions/issues.txt")) }
private val packages = ConcurrentHashMap<String, Pair<ByteArray, ByteArray>>()

internal fun StandInServer.editionsRoutes() {
    route("GET", "/editions/apps/{app}/config.json") { req ->
        json(mapOf(
            "richie_app_id" to req.params["app"],
            "editions_issue_list_url_template" to "$base/editions/orgs/{{org}}/issues",
            "editions_orgs" to issues.map { it.org }.distinct(),
            "editions_issue_metadata_url" to "$base/editions/download-info",
            "epaper_ad_placement_mode" to "preplaced",
            "editions_enable_crosswords" to false,
        ) + booksAppconfig())
    }
    route("GET", "/editions/orgs/{org}/issues") { req -> issueList(req.params.getValue("org"))?.let { json(it) } ?: notFound() }
    route("GET", "/editions/orgs/{org}/issues/diff/{hash}") { req ->
        val list = issueList(req.params.getValue("org")) ?: return@route notFound()
        // The list has no history: a current hash gets an empty diff, any other the whole list
        if (req.params["hash"] == list["issues_hash"]) {
            json(mapOf("issues_hash" to list["issues_hash"], "previous_issues_hash" to list["issues_hash"], "issues_diff" to emptyList<Any>()))
        } else {
            json(list)
        }
    }
    route("GET", "/editions/download-info/{guid}.json") { req ->
        val issue = issues.find { it.guid == req.params["guid"] } ?: return@route notFound()
        val token = req.headers["authorization"]?.removePrefix("Bearer")?.trim()
        if (!issue.free && token.isNullOrEmpty()) return@route Response(403, cacheControl = "no-store")
        val variants = req.query["accepted_variants"].orEmpty().split(',')
        json(mapOf(
            "archive_url" to "$base/editions/issues/${issue.guid}/archive.tar",
            "metadata_url" to "$base/editions/issues/${issue.guid}/metadata.xml",
            "variant_name" to (variants.firstOrNull { it.startsWith("android_") } ?: variants.first()),
            "metadata_version" to 1,
            "package_version" to 1,
            "key" to hex(key(issue)),
            "source_iv" to hex(iv(issue)),
        ), cacheControl = "no-store")
    }
    route("GET", "/editions/issues/{guid}/archive.tar") { req ->
        issues.find { it.guid == req.params["guid"] }?.let { Response(200, issuePackage(it).second, "application/x-tar") } ?: notFound()
    }
    route("GET", "/editions/issues/{guid}/metadata.xml") { req ->
        issues.find { it.guid == req.params["guid"] }?.let { Response(200, issuePackage(it).first, "application/xml") } ?: notFound()
    }
    route("GET", "/editions/issues/{guid}/cover.jpg") { req ->
        issues.find { it.guid == req.params["guid"] }?.let { Response(200, page(it.name, it.articles.first().first), "image/jpeg", "max-age=86400") }
            ?: notFound()
    }
}

/** The issue list of [org] in the issue list's JSON shape, null for an unknown organisation. */
private fun issueList(org: String): Map<String, Any?>? {
    val ofOrg = issues.filter { it.org == org }.takeIf { it.isNotEmpty() } ?: return null
    val list = ofOrg.map { issue ->
        mapOf(
            "guid" to issue.guid, "name" to issue.name, "description" to issue.articles.joinToString(", ") { it.first },
            "product_name" to issue.productName, "product_tag" to issue.productTag, "product" to issue.productTag,
            "org" to issue.org, "published_at" to issue.publishedAt, "is_available_free" to issue.free,
            "master_cover" to mapOf("url" to "$base/editions/issues/${issue.guid}/cover.jpg", "width" to PAGE_WIDTH, "height" to PAGE_HEIGHT),
            "version_state" to mapOf("metadata_version" to 1, "package_version" to 1),
        )
    }
    return mapOf("issues_hash" to hex(digest("SHA-1", list.toString())), "issues" to list)
}

/** The encrypted metadata XML and tar archive of [issue], made once per issue. */
private fun issuePackage(issue: EditionIssue): Pair<ByteArray, ByteArray> = packages.getOrPut(issue.guid) {
    var pageNumber = 0
    val files = mutableListOf<Pair<String, ByteArray>>()
    val articles = issue.articles.mapIndexed { index, (title, pageCount) ->
        val pages = (1..pageCount).joinToString("\n") {
            pageNumber++
            files += "pages/$pageNumber.jpg" to page(issue.name, "$title $it/$pageCount")
            """    <page guid="${issue.guid}-p$pageNumber"><portrait file="pages/$pageNumber.jpg" width="$PAGE_WIDTH" height="$PAGE_HEIGHT"/></page>"""
        }
        """  <article id="a${index + 1}" showInTOC="true" title="$title" kicker="" author="" shortDescription="">
$pages
  </article>"""
    }
    val xml = """<?xml version="1.0" encoding="utf-8"?>
<issue guid="${issue.guid}" metadataVersion="1" packageVersion="1" title="${issue.name}" variantName="android_webp_1080"
       productName="${issue.productName}" supportsPortrait="true" supportsLandscape="false" supportsZooming="true"
       maximumZoomFactor="3" usesSpreadLayout="false">
${articles.joinToString("\n")}
</issue>
"""
    // The cipher takes whole blocks: the XML is padded with spaces, a tar is whole blocks already
    val xmlBytes = xml.toByteArray().let { it + ByteArray((16 - it.size % 16) % 16) { ' '.code.toByte() } }
    encrypt(issue, xmlBytes) to encrypt(issue, tar(files))
}

/** A plain page: white, with the issue's name and [title] on it. */
private fun page(issueName: String, title: String): ByteArray {
    val image = BufferedImage(PAGE_WIDTH, PAGE_HEIGHT, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = Color.WHITE
        fillRect(0, 0, PAGE_WIDTH, PAGE_HEIGHT)
        color = Color.BLACK
        font = Font(Font.SERIF, Font.BOLD, 40)
        drawString(title, 40, 120)
        font = Font(Font.SERIF, Font.PLAIN, 20)
        drawString(issueName, 40, 60)
        dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
}

/** A tar archive of [files]. */
internal fun tar(files: List<Pair<String, ByteArray>>): ByteArray = ByteArrayOutputStream().also { out ->
    TarArchiveOutputStream(out).use { tar ->
        for ((name, bytes) in files) {
            tar.putArchiveEntry(TarArchiveEntry(name).apply { size = bytes.size.toLong() })
            tar.write(bytes)
            tar.closeArchiveEntry()
        }
    }
}.toByteArray()

private fun encrypt(issue: EditionIssue, data: ByteArray): ByteArray =
    Cipher.getInstance("AES/CBC/NoPadding").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key(issue), "AES"), IvParameterSpec(iv(issue)))
        doFinal(data)
    }

/** Each issue's key and IV follow from its guid, so they stay the same between runs. */
private fun key(issue: EditionIssue) = digest("MD5", "key:${issue.guid}")

private fun iv(issue: EditionIssue) = digest("MD5", "iv:${issue.guid}")

private fun digest(algorithm: String, text: String): ByteArray = MessageDigest.getInstance(algorithm).digest(text.toByteArray())

private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

private fun readIssues(file: File): List<EditionIssue> =
    file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
        val row = line.split('|').map { it.trim() }
        EditionIssue(
            guid = row[0], org = row[1], productTag = row[2], productName = row[3], name = row[4], publishedAt = row[5],
            free = row[6] == "free",
            articles = row[7].split(';').map { it.substringBefore('=') to it.substringAfter('=').toInt() },
        )
    }
