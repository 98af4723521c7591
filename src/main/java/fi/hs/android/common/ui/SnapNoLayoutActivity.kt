package fi.hs.android.common.ui

/**
 * An activity that shows nothing of its own: it hands its intent on and finishes (links, launch).
 */
abstract class SnapNoLayoutActivity : SnapActivity(-1) {

    override fun onCreateLayout() = Unit
}
