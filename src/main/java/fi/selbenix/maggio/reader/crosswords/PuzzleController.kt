/*
 * Connects a crossword model to its on-screen PuzzleView. It builds a PuzzleViewModel from the
 * model and scale, creates the view from it and registers itself as the view's listener. Each user
 * event from the view swaps viewModel for the result of a modelWith call on the current one and
 * pushes it back with view.update. Typed characters are saved through PuzzleStore and then move
 * the cursor along the current orientation. Stored fill state is requested once, during
 * construction, and replaces viewModel when it arrives.
 */
package fi.selbenix.maggio.reader.crosswords

import android.content.Context
import java.lang.ref.WeakReference

class PuzzleController(context: Context,
                       val model: CrosswordsModel,
                       val scale: Float,
                       private val store: PuzzleStore) : PuzzleViewListener {
    interface PuzzleControllerListener {
        fun userDidEnterFirstCharacter(controller: PuzzleController)
        fun onFocusReceived(controller: PuzzleController)
    }
    val view: PuzzleView
    var viewModel: PuzzleViewModel
    private var listener: WeakReference<PuzzleControllerListener>? = null
    private val puzzleViewHighlightCoordinator: PuzzleViewHighlightCoordinator

    /**
     * The view is built from the first view model, so viewModel is set before it. loadState runs
     * last because its completion writes both viewModel and view.
     */
    init {
        viewModel = PuzzleViewModel(model, scale)
        view = PuzzleView(context, viewModel)
        puzzleViewHighlightCoordinator = PuzzleViewHighlightCoordinator(view, context)
        view.setListener(this)
        loadState()
    }

    fun setListener(listener: PuzzleControllerListener?) = if (listener != null) {
        this.listener = WeakReference(listener)
    } else {
        this.listener = null
    }

    fun layoutView() {
        view.layout(viewModel.rect.left, viewModel.rect.top, viewModel.rect.right, viewModel.rect.bottom)
    }

    fun clearFocus() {
        viewModel = viewModel.modelWithNoFocus()
        view.update(viewModel)
    }

    fun didAppear() {
        puzzleViewHighlightCoordinator.opportunityToHighlight()
    }

    override fun charChanged(boxId: String, char: String) {
        // isBlank also covers the empty string, so a deletion or a space is still stored and
        // saved, but the cursor stays in the same box.
        val didEnterCharacter = char.isNotEmpty() && !char.isBlank()
        viewModel = viewModel.modelWithCharChange(boxId, char)
        // The save is asynchronous: viewModel is read only when the store's exists completion runs
        // on the file-system executor.
        saveState()
        if (didEnterCharacter) {
            goNextFrom(boxId)
        }
        view.update(viewModel)
    }

    override fun boxTapped(boxId: String) {
       viewModel = viewModel.modelWithBoxTapped(boxId)
       view.update(viewModel)
       // Only a tap reports focus; orientation switches and cursor moves do not.
       listener?.get()?.onFocusReceived(this)
    }

    override fun switchOrientation() {
        // Does nothing when no box is active.
        viewModel.activeBoxView?.let {
            viewModel = viewModel.modelWithBoxTapped(it.id)
            view.update(viewModel)
        }
    }

    override fun goBack() {
        viewModel.activeBoxView?.let { goPreviousFrom(it.id) }
    }

    /**
     * Neighbours are indices into model.boxes, turned back into box ids; with no neighbour in this
     * direction, viewModel is left as it is.
     */
    private fun goNextFrom(boxId: String) {
        val boxViewModel = viewModel.boxViewModels[boxId] ?: return
        val crosswordsBoxModel = model.boxes[boxViewModel.idx] as CrosswordsBoxModel
        val nextBoxId = crosswordsBoxModel.nextNeighbor(viewModel.orientation)?.let {
            (model.boxes[it] as CrosswordsBoxModel).id
        }
        if (nextBoxId != null) {
            viewModel = viewModel.modelWithBoxActivated(nextBoxId)
            view.update(viewModel)
        }
    }

    private fun goPreviousFrom(boxId: String) {
        val boxViewModel = viewModel.boxViewModels[boxId] ?: return
        val crosswordsBoxModel = model.boxes[boxViewModel.idx] as CrosswordsBoxModel
        val nextBoxId = crosswordsBoxModel.prevNeighbor(viewModel.orientation)?.let {
            (model.boxes[it] as CrosswordsBoxModel).id
        }
        if (nextBoxId != null) {
            viewModel = viewModel.modelWithBoxActivated(nextBoxId)
            view.update(viewModel)
        }
    }

    private fun loadState() = store.loadState(viewModel) {
        viewModel = it
        view.update(viewModel)
    }

    /**
     * A missing file means no input was saved before, so this is the user's first character. The
     * completion runs on the file-system executor, so the listener and the highlight coordinator
     * are called on that thread.
     */
    private fun saveState() = store.exists {
        if (!it) {
            listener?.get()?.userDidEnterFirstCharacter(this)
            puzzleViewHighlightCoordinator.userHasInteractedWithPuzzles()
        }
        store.saveState(viewModel)
    }
}
