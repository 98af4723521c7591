package fi.pridarel.player2.players.domain;

import java.util.List;

import fi.pridarel.core.base.utils.PlayerErrorEvent;
import fi.pridarel.core.gatling.data.MediaConfiguration;
import fi.pridarel.player2.data.Ad;
import fi.pridarel.player2.data.Progress;
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen;
import fi.pridarel.player2.players.ad.AdBreak;
import io.reactivex.Observable;

/**
 * A player the controls and the host drive: the local player or the cast device.
 */
public interface PridarelPlayer extends BasePlayerActions {

    Observable<PlayerErrorEvent> getExceptions();

    /** Ad progress during ad playback, content progress otherwise. */
    Observable<Progress> getProgressState();

    Observable<Progress> getCurrentContentProgress();

    Observable<Progress> getCurrentAdProgress();

    Observable<PlayerState> getPlayerState();

    Observable<Ad> getCurrentAd();

    Observable<List<AdBreak>> getAdBreaks();

    Observable<Boolean> getIsContentAtEndCredits();

    Observable<MediaConfiguration> getCurrentContent();

    void seek(long positionMs);

    void seekDelta(long deltaMs);

    void seekToLive();

    void loadNextInSequence();

    void expandVideo(ExpandedScreen state);

    void setVolume(float volume);

    void releaseVideo();

    void stopVideoPlayback();

    void reloadVideo();

    /** A player that holds nothing but its video releases just that. */
    @Override
    default void release() {
        releaseVideo();
    }
}
