/*
 * Describes one downloadable ad by identifier, remote URL, container directory and owning manager,
 * and derives its on-disk paths from these. The ad directory is the container plus the identifier,
 * the entry page is `index.html` inside it, and a temp directory sits in the container. A mutable
 * lifecycle `State` tracks whether the files exist, are being copied or downloaded, or were
 * deleted.
 */
package fi.selbenix.ads;

import fi.selbenix.common.Log;

import java.io.File;
import java.net.URI;
import java.net.URL;

public class Ad {
	public static final int UNKNOWN_AD = 0;
	public static final int NATIVE_AD = 1;
	public static final int MRAID_AD = 2;

	public enum State {
		EXISTS,
		COPYING,
		DOWNLOADING,
		DELETED,
		NEW
	}

	/**
	 * Every ad starts as NEW until a caller sets another state.
	 */
	private State mState = State.NEW;
	private final URL mRemoteURL;
	private final String mIdentifier;
	private final File mContainerDir;
	private long  mByteSize;
	private final AdManagerInternal mAdManager;

	public Ad(String identifier, URL url, File containerDir, AdManagerInternal adManager) {
		// The identifier names the ad's directory under the container, so an empty one is
		// rejected; a null identifier fails here with `NullPointerException`.
		if (identifier.length() == 0) {
			throw new IllegalArgumentException("identifier cannot be blank");
		}
		mIdentifier = identifier;
		mRemoteURL = url;
		mContainerDir = containerDir;
		mAdManager = adManager;
	}

	@Override
	public String toString() {
		return "Ad" + '@' + Integer.toHexString(super.hashCode()) +
			"{ identifier='" + getIdentifier() + '\'' +
			", url='" + getRemoteURL() + '\'' +
			", container='" + getContainerDir() + '\'';
	}

	public String getIdentifier() {
		return mIdentifier;
	}

	public URL getRemoteURL() {
		return mRemoteURL;
	}

	/**
	 * Get the container directory.
	 * Notice: The container directory should only be used to check if the ad is in the same container as another ad.
	 * getDir() should be used to get to the ad directory.
	 * @return the container directory
	 */
	public File getContainerDir() {
		return mContainerDir;
	}

	public AdManagerInternal getAdManagerInternal() {
		return mAdManager;
	}

	public File getTempDir() { return new File(mContainerDir, "RichieTempDir"); }

	public String getLocalIndexURL() {
		URI uri = getLocalIndex().toURI();
		return uri.getScheme() + "://" + uri.getPath();
	}

	/**
	 * Resolves to the same file as `index.html` inside `getDir()`.
	 */
	public File getLocalIndex() { return new File(getContainerDir(), getIdentifier() + File.separator + "index.html"); }

	public long getByteSize() { return mByteSize; }
	public void setByteSize(long size) { mByteSize = size; }

	public File getDir() {
		return new File(mContainerDir, mIdentifier);
	}

	public State getState() {
		return mState;
	}

	public void setState(State state) {
		Log.debug("Setting state: " + state.toString());
		mState = state;
	}

	public boolean isOrWillBeAvailableOnDisk() {
		// Only NEW and DELETED count as not available.
		return mState == State.EXISTS || mState == State.COPYING || mState == State.DOWNLOADING;
	}

}
