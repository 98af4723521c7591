package fi.selbenix.maggio.reader.crosswords

import fi.selbenix.common.Log
import fi.selbenix.common.UiThreadExecutor
import fi.selbenix.maggio.reader.model.Size
import fi.selbenix.maggio.reader.view.AuxiliaryView
import fi.selbenix.maggio.reader.view.SpreadView

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * PageViewPuzzlesManager is an object that is used to manage the overlay showing the crosswords
 * puzzles of a page on a [SpreadView].
 */
class PageViewPuzzlesManager(
    hostView: SpreadView,
    private val model: CrosswordsPageModel,
    private val screenDensity: Float,
    private val storagePath: String,
    private val userDidStartFillingCrosswordCallback: () -> Unit
) : PuzzleController.PuzzleControllerListener {
    /**
     * Held weakly so the manager does not keep the spread view alive. Methods return early once it
     * is gone.
     */
    private val hostView: WeakReference<SpreadView> = WeakReference(hostView)
    private var controllers: ArrayList<PuzzleController> = ArrayList()
    private var viewContainer: PuzzlesViewContainer? = null
    /**
     * One thread shared by every puzzle on the page, so their file work runs one task at a time in
     * submission order. The idle thread ends by itself, so no shutdown is needed: a queued save
     * still submits its write after [invalidate].
     */
    private val fileSystemExecutor: ExecutorService =
        ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, LinkedBlockingQueue()).apply { allowCoreThreadTimeOut(true) }

    init {
        // Without a context nothing is created: the container stays null and there are no
        // controllers.
        hostView.context?.also { context ->
            viewContainer = PuzzlesViewContainer(context, this::updatePuzzlesLayouts, this::clearFocus)

            // Create a new controller for each crosswords puzzle on the page
            model.crosswords.forEach { crosswordsModel ->
                // Create puzzle storage path
                val puzzleStoragePath = File(storagePath, crosswordsModel.id).absolutePath

                val controller = PuzzleController(
                    context,
                    crosswordsModel,
                    screenDensity,
                    PuzzleStore(puzzleStoragePath, fileSystemExecutor, UiThreadExecutor)
                ).apply {
                    setListener(this@PageViewPuzzlesManager)
                    controllers.add(this)
                    viewContainer?.addView(view)
                }
            }

            hostView.addAuxiliaryView(AuxiliaryView(viewContainer!!))
        }
    }

    /**
     * Detaches the puzzles layer from the [SpreadView] and drops the puzzle controllers.
     */
    fun invalidate() {
        // If the host is already gone, the controllers are kept and the container is not detached.
        val hostView = hostView.get() ?: return
        hostView.removeAuxiliaryView(viewContainer)
        viewContainer = null
        controllers.clear()
    }

    /**
     * Updates the layout of the puzzles layer so that it overlays the [SpreadView].
     */
    fun updateLayout(pageSize: Size, pageViewTop: Int, pageViewLeft: Int, pageViewWidth: Int, pageViewHeight: Int) {
        val hostView = hostView.get() ?: return

        val pageWidth = pageSize.width * screenDensity
        val pageHeight = pageSize.height * screenDensity

        // Example: a page 400 wide at density 2 is 800 px. A 400 px view gives scale 0.5 and right
        // = left + 800. The container keeps the unscaled page size, and the auxiliary view applies
        // the scale.
        val contentScale = (pageViewWidth / pageWidth)
        val inverseContentScale = 1 / contentScale

        val right = (pageViewWidth * inverseContentScale).toInt() + pageViewLeft
        // This reduces to pageHeight, using the height's own ratio rather than contentScale.
        val bottom = (pageViewHeight * (1 / (pageViewHeight / pageHeight))).toInt() + pageViewTop

        viewContainer?.layout(pageViewLeft, pageViewTop, right, bottom)
        val auxiliaryView = hostView.getAuxiliaryView(viewContainer)

        if (auxiliaryView == null) {
            Log.warn("Auxiliary view is null.")
            return
        }

        auxiliaryView.setOriginalScale(contentScale)
        auxiliaryView.setOriginalPosition(pageViewLeft, pageViewTop)
    }

    /**
     * Notifies the puzzle controllers that the puzzles have appeared.
     */
    fun puzzlesDidAppear() {
        controllers.forEach { controller ->
            controller.didAppear()
        }
    }

    private fun updatePuzzlesLayouts() {
        controllers.forEach { controller ->
            controller.layoutView()
        }
    }

    private fun clearFocus() {
        controllers.forEach { controller ->
            controller.clearFocus()
        }
    }

    /********************************************************************************************************/
    /** PuzzleControllerListener                                                                           **/
    /********************************************************************************************************/
    override fun onFocusReceived(controller: PuzzleController) {
        // Only one puzzle on the page keeps focus at a time.
        controllers.forEach { item ->
            if (controller !== item) item.clearFocus()
        }
    }

    override fun userDidEnterFirstCharacter(controller: PuzzleController) {
        userDidStartFillingCrosswordCallback()
    }
}
