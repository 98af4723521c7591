package fi.fenravo.kit.sanomakit_analytics_base.backend;

import android.content.Context;
import android.text.TextUtils;

import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.util.PropertiesUtils;

import java.io.IOException;
import java.util.Properties;

/**
 * Base class for backends. Essentially you should be able to add own third-parties using this following class.
 *
 */
public abstract class BackendBase implements Backend {

    /**
     * Set by the subclass constructor; initialize replaces it when it is given a non-empty name.
     */
    public String propertiesFileName;
    public Properties props = null;

    public Engine.LoginType mLoginType;
    public String mLoginId;
    public boolean mDeviceIdAllowed;
    public String mShogunIdMD5;
    public String fenravoAdId;
    public boolean mStrictMode;


    public BackendBase(String propertiesFileName) {
        this.propertiesFileName = propertiesFileName;
    }

    /**
     * Update login information stored at backend.
     * @param loginId shogun id
     * @param loginType type of login
     */
    public void updateLoginInfo(String loginId, Engine.LoginType loginType) {
        mLoginId = loginId;
        mLoginType = loginType;
    }

    /**
     * Backends can optionally use this method to learn if deviceId is allowed or not as preference
     * for the user of the application using this library. If not needed this can be ignored.
     * @param deviceIdAllowed - identifies if user allows deviceId to be tracked.
     */
    public void setDeviceIdAllowed(boolean deviceIdAllowed) {
        mDeviceIdAllowed = deviceIdAllowed;
    }

    /**
     * Backends can optionally use this method to get Shogun uuid MD5 variable, if needed. Otherwise,
     * this may be omitted.
     * @param shogunIdMD5 - Shogun uuid with MD5 hash.
     */
    public void setShogunIdMD5(String shogunIdMD5) {
        mShogunIdMD5 = shogunIdMD5;
    }

    public void setFenravoAdId(String id) {
        this.fenravoAdId = id;
    }

    /**
     * Set strict mode on/off. Strict mode in backend means that that implementation should NOT use any defaults
     * values, but ONLY valid/proper values.
     * @param strictMode - true/false for strict mode
     */
    public void setStrictMode(boolean strictMode) {
        this.mStrictMode = strictMode;
    }

    /**
     * Creates the backend by reflection, so the class needs a public no-argument constructor.
     * Returns null when the class is missing, cannot be built, is not a BackendBase, or has no
     * readable properties file, so callers must handle null.
     */
    public static Backend initialize(Context context, String className, String propertyFileName) throws BackEndInitializationException {
        Backend backend = null;
        try {
            Class<?> klass = Class.forName(className);
            // A class that implements Backend without extending BackendBase fails here with
            // ClassCastException and ends up as a null result.
            BackendBase backendBase = (BackendBase) klass.newInstance();
            // A null or empty name keeps the default set by the subclass.
            if (!TextUtils.isEmpty(propertyFileName)) {
                backendBase.propertiesFileName = propertyFileName;
            }
            // This check also loads and caches props, so initializeFromConfigFile can read them
            // through getProperties without another file read.
            if (backendBase.hasPropertiesFile(context)) {
                //set backend instance to return from initialization
                backend = backendBase.initializeFromConfigFile(context);
            }
            else {
                // the message is built but not logged
                new StringBuilder().append(backendBase.getBackendType())
                        .append(" does not have property file in the project, initialization skipped.");
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | ClassCastException e) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to initialize backend.", e);
        }

        return backend;
    }

    public abstract BackendType getBackendType();

    /*
     * Add dummy implementation not to impose shutdown on all the backends.
     */
    @Override
    public void shutdown() {
        // Do nothing
    }

    public final String getPropertiesFileName() {
        return propertiesFileName;
    }

    /**
     * I/O errors are logged and count as no file.
     */
    public final boolean hasPropertiesFile(Context context) {
        try {
            return getProperties(context, getPropertiesFileName()) != null;
        } catch (IOException e) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to open " + getPropertiesFileName() + " property file", e);
            return false;
        }
    }

    /**
     * I/O failures are logged and give null rather than an exception.
     */
    public final Properties getProperties(Context context) throws BackEndInitializationException {
        try {
            return getProperties(context, getPropertiesFileName());
        }
        catch (IOException e) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to open property file.", e);
        }
        return null;
    }

    public final Properties getProperties(Context context, String propertiesFileName) throws IOException {
        // Once props is set, later calls return it whatever file name is passed. A null read is
        // not cached and is retried on the next call.
        if(props == null) {
            props = PropertiesUtils.readProperties(propertiesFileName, context);
        }
        return props;
    }

    public boolean shouldSendEventToBackend(Event event) {
        // A null event is never sent, and ALL on either side lets it through.
        return event != null && event.canSendForBackendType(this.getBackendType());
    }

    public void log(String tag, String message) {
        SKLogger.log(SKLogger.LogType.DEBUG, message);
    }

}
