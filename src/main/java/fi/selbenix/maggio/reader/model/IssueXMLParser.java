/*
 * Streams issue metadata with an XmlPullParser, keeping the open article, its page list and the
 * open page in local variables and attaching each child when its end tag arrives. Ads are gathered
 * into a map by identifier and articles into a list, and both are set on the Issue only after the
 * whole document has been read. A missing required attribute, an orphaned element, or an empty
 * page or article throws XMLParsingException, and any other failure is wrapped in one.
 */
package fi.selbenix.maggio.reader.model;

import android.util.Xml;

import fi.selbenix.common.Orientation;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads issue metadata XML into an Issue whose pages and spreads are built from its articles.
 * <pre>
 * &lt;issue guid metadataVersion packageVersion title variantName productName [productTag] [product]
 *        [publishDate (epoch ms)] supportsPortrait supportsLandscape supportsZooming maximumZoomFactor
 *        usesSpreadLayout [adSlotName] [longDescription]&gt;
 *   &lt;article id showInTOC [guid] [title] [kicker] [author] [shortDescription] [spreadLayoutMode]&gt;
 *     &lt;page guid [analyticsID] [adID] [noAdsAfter]&gt;
 *       &lt;portrait|landscape file width height [originalWidth originalHeight] [contentData]/&gt;
 *     &lt;/page&gt;
 *   &lt;/article&gt;
 *   &lt;ad identifier packageURL byteSize/&gt;
 * &lt;/issue&gt;
 * </pre>
 * File paths are relative to the root of the issue archive.
 */
public class IssueXMLParser {

    /**
     * Reads the stream as UTF-8 and either returns a complete Issue or throws; it never returns
     * null.
     */
    public Issue parse(InputStream inputStream) throws XMLParsingException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");

            // page is null outside a page element, and requireParent uses that to reject an
            // orientation outside a page; articlePages plays the same role for pages before the
            // first article.
            Issue issue = null;
            ArrayList<Article> articles = new ArrayList<>();
            HashMap<String, AdInfo> adInfos = new HashMap<>();
            Article article = null;
            ArrayList<Page> articlePages = null;
            Page page = null;

            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    // Elements are matched by name alone, at any depth, so an unknown wrapper
                    // element does not hide the known elements inside it.
                    switch (parser.getName()) {
                        case "issue":
                            issue = readIssue(parser);
                            break;
                        case "article":
                            article = readArticle(parser);
                            // Each article starts a new page list, so pages attach to the most
                            // recent article.
                            articlePages = new ArrayList<>();
                            break;
                        case "page":
                            page = new Page();
                            page.setGuid(required(parser, "guid"));
                            page.setAnalyticsID(parser.getAttributeValue(null, "analyticsID"));
                            page.setAdID(parser.getAttributeValue(null, "adID"));
                            // parseBoolean is true only for a case-insensitive "true", so a
                            // missing noAdsAfter gives false.
                            page.setNoAdsAfter(Boolean.parseBoolean(parser.getAttributeValue(null, "noAdsAfter")));
                            break;
                        case "portrait":
                            requireParent(page, "portrait").setPortraitPageOrientation(readPageOrientation(parser, Orientation.PORTRAIT));
                            break;
                        case "landscape":
                            requireParent(page, "landscape").setLandscapePageOrientation(readPageOrientation(parser, Orientation.LANDSCAPE));
                            break;
                        case "ad":
                            AdInfo adInfo = new AdInfo();
                            adInfo.setIdentifier(required(parser, "identifier"));
                            // new URL rejects a malformed packageURL and Long.parseLong rejects a
                            // non-numeric byteSize; both exceptions are wrapped as invalid XML
                            // below.
                            adInfo.setPackageURL(new URL(required(parser, "packageURL")));
                            adInfo.setByteSize(Long.parseLong(required(parser, "byteSize")));
                            // When an identifier repeats, the last ad element with it is kept.
                            adInfos.put(adInfo.getIdentifier(), adInfo);
                            break;
                        default:
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("page".equals(parser.getName())) {
                        // The check runs at the end tag, once every orientation child has been
                        // seen.
                        if (page.getPageOrientations().isEmpty()) {
                            throw new XMLParsingException("Page '" + page.getGuid() + "' has no orientation");
                        }
                        requireParent(articlePages, "page").add(page);
                        // Clearing page makes any later orientation outside a page fail.
                        page = null;
                    } else if ("article".equals(parser.getName())) {
                        if (articlePages.isEmpty()) {
                            throw new XMLParsingException("Article '" + article.getID() + "' has no pages");
                        }
                        // Articles keep document order, which is the order the issue receives them
                        // in.
                        article.setPages(articlePages);
                        articles.add(article);
                        article = null;
                    }
                }
            }

            // An issue element with no articles, or articles with no issue element, is rejected as
            // a whole.
            if (issue == null || articles.isEmpty()) {
                throw new XMLParsingException("No issue or no articles");
            }
            // Ads and articles are set only after parsing, so an ad element may appear before or
            // after the articles.
            issue.setAdInfos(adInfos);
            issue.setArticles(articles);
            return issue;
        } catch (XMLParsingException e) {
            // Exceptions that already describe the problem pass through unchanged; only other
            // failures, such as number format or pull parser errors, get the generic message.
            throw e;
        } catch (Exception e) {
            throw new XMLParsingException("Invalid issue XML", e);
        }
    }

    private static Issue readIssue(XmlPullParser parser) throws XMLParsingException {
        Issue issue = new Issue();
        // The version is the parser's current one and is not read from the XML.
        issue.setFileFormatVersionNumber(Issue.CURRENT_FILE_FORMAT_VERSION);
        issue.setGUID(required(parser, "guid"));
        // The issue ID is the guid itself; there is no separate id attribute.
        issue.setID(issue.getGUID());
        issue.setMetadataVersion(Integer.parseInt(required(parser, "metadataVersion")));
        issue.setPackageVersion(Integer.parseInt(required(parser, "packageVersion")));
        issue.setTitle(required(parser, "title"));
        issue.setLongDescription(parser.getAttributeValue(null, "longDescription"));
        issue.setVariantName(required(parser, "variantName"));
        issue.setProductName(required(parser, "productName"));
        issue.setProductTag(parser.getAttributeValue(null, "productTag"));
        issue.setProduct(parser.getAttributeValue(null, "product"));
        String publishDate = parser.getAttributeValue(null, "publishDate");
        // publishDate is parsed as epoch milliseconds, so a non-numeric value fails the whole
        // parse.
        if (publishDate != null) {
            issue.setPublishDate(new Date(Long.parseLong(publishDate)));
        }
        issue.setSupportsPortrait(Boolean.parseBoolean(required(parser, "supportsPortrait")));
        issue.setSupportsLandscape(Boolean.parseBoolean(required(parser, "supportsLandscape")));
        issue.setSupportsZooming(Boolean.parseBoolean(required(parser, "supportsZooming")));
        issue.setMaximumZoomFactor(Float.parseFloat(required(parser, "maximumZoomFactor")));
        issue.setUsesSpreadLayout(Boolean.parseBoolean(required(parser, "usesSpreadLayout")));
        issue.setAdSlotName(parser.getAttributeValue(null, "adSlotName"));
        return issue;
    }

    private static Article readArticle(XmlPullParser parser) throws XMLParsingException {
        Article article = new Article();
        article.setID(required(parser, "id"));
        article.setShowInToc(Boolean.parseBoolean(required(parser, "showInTOC")));
        // guid and title stay null when absent, unlike kicker, author and shortDescription, which
        // optional turns into empty strings.
        article.setGuid(parser.getAttributeValue(null, "guid"));
        article.setTitle(parser.getAttributeValue(null, "title"));
        article.setKicker(optional(parser, "kicker"));
        article.setAuthor(optional(parser, "author"));
        article.setShortDescription(optional(parser, "shortDescription"));
        String spreadLayoutMode = parser.getAttributeValue(null, "spreadLayoutMode");
        // Without spreadLayoutMode the article uses DEFAULT; a value that is present must be an
        // integer, which fromInt then maps.
        article.setSpreadLayoutMode(spreadLayoutMode != null
                ? Article.SpreadLayoutMode.fromInt(Integer.parseInt(spreadLayoutMode))
                : Article.SpreadLayoutMode.DEFAULT);
        return article;
    }

    private static PageOrientation readPageOrientation(XmlPullParser parser, Orientation orientation) throws XMLParsingException {
        PageOrientation pageOrientation = new PageOrientation();
        pageOrientation.setOrientation(orientation);

        String file = required(parser, "file");
        // The type comes from the text after the last dot: "pages/p1.pdf" gives "pdf", and a name
        // with no dot gives an empty extension.
        int dot = file.lastIndexOf('.');
        PageFileReference reference = new PageFileReference();
        reference.setFilePath(file);
        reference.setType(PageFileReference.typeFromFileExtension(dot >= 0 ? file.substring(dot + 1) : ""));
        reference.setContentDataPath(parser.getAttributeValue(null, "contentData"));
        pageOrientation.setPageFileReference(reference);

        // width and height must be integers, while the original size accepts decimals.
        pageOrientation.setPageSize(new Size(Integer.parseInt(required(parser, "width")),
                Integer.parseInt(required(parser, "height"))));
        String originalWidth = parser.getAttributeValue(null, "originalWidth");
        String originalHeight = parser.getAttributeValue(null, "originalHeight");
        // The original size is set only when both attributes are present; one alone is ignored.
        if (originalWidth != null && originalHeight != null) {
            pageOrientation.setOriginalPageSize(new Size(Float.parseFloat(originalWidth), Float.parseFloat(originalHeight)));
        }
        return pageOrientation;
    }

    /**
     * The error names the current element, for example "<page> is missing attribute 'guid'".
     */
    private static String required(XmlPullParser parser, String name) throws XMLParsingException {
        String value = parser.getAttributeValue(null, name);
        if (value == null) {
            throw new XMLParsingException("<" + parser.getName() + "> is missing attribute '" + name + "'");
        }
        return value;
    }

    /**
     * The TOC shows these texts and expects them non-null, so a missing one becomes empty.
     */
    private static String optional(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value != null ? value : "";
    }

    /**
     * Generic, so one check serves both a Page and a page list; it returns its argument so calls
     * can chain.
     */
    private static <T> T requireParent(T parent, String element) throws XMLParsingException {
        if (parent == null) {
            throw new XMLParsingException("<" + element + "> outside of its parent element");
        }
        return parent;
    }
}
