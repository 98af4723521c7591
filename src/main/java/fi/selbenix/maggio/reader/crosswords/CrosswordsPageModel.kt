package fi.selbenix.maggio.reader.crosswords

import com.google.gson.annotations.SerializedName

/**
 * The crossword puzzles of one page orientation, read with Gson from its "crosswords" key.
 */
class CrosswordsPageModel(
    @SerializedName("crosswords") val crosswords: ArrayList<CrosswordsModel>
)
