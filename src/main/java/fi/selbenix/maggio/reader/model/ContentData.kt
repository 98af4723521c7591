/*
 * Holds a page's optional link list and optional crossword page data.
 */
package fi.selbenix.maggio.reader.model

import fi.selbenix.maggio.reader.crosswords.CrosswordsPageModel

data class ContentData (val links:ArrayList<ContentDataLink>?, val crosswords:CrosswordsPageModel?)
