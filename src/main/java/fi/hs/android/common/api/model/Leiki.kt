package fi.hs.android.common.api.model

/** Contextual keywords of a page, for ad targeting and analytics. */
interface Leiki {
    val kwLoc: List<String>
    val kwComp: List<String>
    val kwInd: List<String>
    val kwCont: List<String>
    val kwIab2: List<String>
    val brandsf: List<String>
}
