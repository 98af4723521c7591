package fi.fenravo.snap.app;

import android.media.session.MediaController;

import org.robolectric.annotation.Implements;

/**
 * A media controller asks its session (through the media session service) for its playback state, metadata ... and
 * registers its callbacks there. Robolectric's controller answers from fields only a test sets; this one runs
 * Android's own code (every test, robolectric.properties), so it hears what the session sets (AppScreen).
 */
@Implements(MediaController.class)
public class ShadowMediaController {
}
