// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import fi.selbenix.booklibraryui.R;
import fi.selbenix.common.Guid;
import fi.selbenix.rxjava.Observable;
import fi.selbenix.rxjava.Single;

/**
 * Where the reader continues when another device has read the book further: the user is asked when the other
 * device's position differs from the current one.
 */
public class SyncedPositionController {
    public static class PositionResult {
        private final PositionMarker mPositionMarker;
        private final boolean mDidAskUser;

        PositionResult(PositionMarker positionMarker, boolean didAskUser) {
            mPositionMarker = positionMarker;
            mDidAskUser = didAskUser;
        }

        public PositionMarker getPositionMarker() {
            return mPositionMarker;
        }

        public boolean getDidAskUser() {
            return mDidAskUser;
        }
    }

    private final SyncedReadingPositionProvider mProvider;
    private boolean mResumed;

    public SyncedPositionController(SyncedReadingPositionProvider provider) {
        mProvider = provider;
    }

    public void onResume() {
        mResumed = true;
    }

    /** Emits once per return to the foreground, at the first synced-position update after it. */
    public Observable<Object> afterForegroundPositionUpdate() {
        return mProvider.getUpdatedObservable().filter(ignored -> mResumed).doOnNext(ignored -> mResumed = false).map(ignored -> ignored);
    }

    public Single<PositionResult> position(ReadingInteractor interactor, Guid guid, Activity activity) {
        PositionMarker current = interactor.getCurrentPositionMarker();
        PositionMarker other = mProvider.latestReadingPositionOnOtherDevice(guid);
        if (other == null || other.equals(current)) {
            return Single.just(new PositionResult(current, false));
        }
        return Single.create(emitter -> new AlertDialog.Builder(activity)
                .setTitle(R.string.audiobooks_position_choice_audio_title)
                .setPositiveButton(R.string.audiobooks_position_choice_buttons_jump,
                        (dialog, which) -> emitter.onSuccess(new PositionResult(other, true)))
                .setNegativeButton(R.string.audiobooks_position_choice_buttons_stay,
                        (dialog, which) -> emitter.onSuccess(new PositionResult(current, true)))
                .setCancelable(false)
                .show());
    }
}
