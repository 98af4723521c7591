/*
 * Checks how IssueXMLParser builds spreads and what it rejects. parse wraps page markup in a fixed
 * issue element with spread layout turned on, and page makes a page element with one portrait
 * orientation and an optional adID.
 */
package fi.selbenix.maggio.reader.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IssueXMLParserTest {

    private fun parse(pages: String) = IssueXMLParser().parse("""
        <issue guid="g" metadataVersion="2" packageVersion="3" title="T" variantName="v" productName="P"
               supportsPortrait="true" supportsLandscape="true" supportsZooming="true" maximumZoomFactor="3"
               usesSpreadLayout="true">$pages</issue>""".byteInputStream())

    private fun page(guid: String, adID: String? = null) =
        """<page guid="$guid"${adID?.let { " adID=\"$it\"" } ?: ""}><portrait file="$guid.jpg" width="600" height="900"/></page>"""

    @Test
    fun spreadsPairPagesWithCoverAndArticleStartsOnTheRightAndAdsAlone() {
        val issue = parse("""
            <article id="a1" showInTOC="true">${page("p1")}</article>
            <article id="a2" showInTOC="false">${page("p2")}${page("p3")}${page("p4", "ad1")}</article>
            <article id="a3" showInTOC="true" spreadLayoutMode="3">${page("p5")}${page("p6")}</article>""")

        // Cover p1 stands alone on the right, p2 and p3 share a spread, and ad page p4 gets a
        // spread of its own. a3, which sets spreadLayoutMode 3, starts on the right, so p5 stands
        // alone and p6 is left over.
        assertEquals(listOf("-|p1", "p2|p3", "p4|-", "-|p5", "p6|-"),
            issue.spreads!!.map { "${it.leftPage?.guid ?: "-"}|${it.rightPage?.guid ?: "-"}" })
        assertEquals(listOf(0, 1, 2, 3, 4), issue.spreads!!.map { it.indexInIssue })
        // a2 is left out because its showInTOC is false.
        assertEquals(listOf("a1", "a3"), issue.articlesForToc!!.map { it.id })
        // Ad ids are collected from the pages' adID attributes.
        assertEquals(listOf("ad1"), issue.adIdentifiers)
        assertEquals(2, issue.metadataVersion)
        assertEquals(3, issue.packageVersion)
    }

    @Test(expected = XMLParsingException::class)
    fun pageWithoutOrientationIsRejected() {
        // A page with no orientation child fails with XMLParsingException.
        parse("""<article id="a1" showInTOC="true"><page guid="p1"/></article>""")
    }
}
