/*
 * Adapts the shared player controls fragment by hiding its fullscreen and top control views and
 * sending the view model's controls-visibility and program-name streams to an injected
 * VideoControls object on the main thread. Both subscriptions opened in onViewCreated go into one
 * CompositeDisposable that onDestroy clears.
 */
package fi.hs.android.video

import android.os.Bundle
import android.view.View

import fi.hs.android.video.koin.VideoControls
import fi.pridarel.player2.fragments.playercontrols.PlayerControlsFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject

class SnapPlayerControlsFragment :
  PlayerControlsFragment() {

  val videoControls: VideoControls by inject()
  private var disposables: CompositeDisposable = CompositeDisposable()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The ?. lets a layout without these ids pass without error.
    view.findViewById<View>(R.id.fullscreen)?.visibility = View.GONE
    view.findViewById<View>(R.id.topControls)?.visibility = View.GONE

    disposables += viewModel.controlsVisibleState
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { visible ->
        videoControls.visibility = visible
      }

    // The name is reset first, so an earlier program's name is not shown before getProgramName
    // emits.
    videoControls.programName = ""
    disposables += viewModel.getProgramName()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { programName ->
        videoControls.programName = programName
      }
  }

  override fun onDestroy() {
    super.onDestroy()
    // clear() disposes the subscriptions but leaves the container open to new additions.
    disposables.clear()
  }

  // The title is not shown in these controls
  override fun bindTitle(view: View) {
  }
}
