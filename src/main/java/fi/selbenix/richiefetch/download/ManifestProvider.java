package fi.selbenix.richiefetch.download;

import fi.selbenix.richiefetch.manifest.Manifest;

/**
 * Gets a manifest, from the network or elsewhere.
 */
public interface ManifestProvider {

    interface Completion {
        /** A null manifest means failure; cached means it was stored and registered on disk. */
        void onComplete(Manifest manifest, boolean cached);
    }

    void start(Completion completion);

    void cancel();
}
