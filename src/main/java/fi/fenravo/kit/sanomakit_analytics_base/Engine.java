/*
 * Runs a single background analytics thread that queues events and passes each one to every
 * configured backend. init builds the shared instance, loads stored login and ad ids, creates the
 * backends, and reads FenravoKit.properties for opt-in defaults and preference key names. It then
 * starts the thread and posts EngineRunnable, which drains the static eventQueue and waits on its
 * own monitor until send notifies it. Opt-in state is held in volatile fields mirrored in the
 * default SharedPreferences, and optInOrOut and the preference listener keep the two in step. Many
 * static methods use coreEngine without a null check, so init must have succeeded before they are
 * called.
 */
package fi.fenravo.kit.sanomakit_analytics_base;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendBase;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;
import fi.fenravo.kit.sanomakit_analytics_base.events.SettingChangedEvent;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.ratas.RatasConnector;
import fi.fenravo.kit.sanomakit_base.util.LocationCollector;
import fi.fenravo.kit.sanomakit_base.util.PropertiesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public class Engine extends HandlerThread {

  //region Fields

  public static boolean DEBUG;

  /*
  **	Whether to create and send ratas urls. urls will not be created if this is false
  */
  public static boolean USE_RATAS = true;

  /**
   * Created in initEngine on this thread's looper and used once, to post engineRunnable.
   */
  public Handler handler;
  public RatasConnector ratasConnector;
  /**
   * Also the monitor for wait/notify between send (including synchronous sends) and the run loop.
   */
  public final EngineRunnable engineRunnable  = new EngineRunnable();
  /**
   * ANDROID_ID while device-id opt-in is on, null otherwise; recomputed in initEngine and in
   * optInOrOut for OPT_DEVICE_ID.
   */
  public String deviceId;
  public String ratasUrl;
  public String shogunIdMD5;
  /**
   * Restored from SKEnginePreferenceManager in init and persisted again by setFenravoAdId.
   */
  public String fenravoAdId = "";
  /**
   * Last value received for the "adkv" key from the RATAS listener.
   */
  public String currentAdKV;

  //region Login info fields
  public String loginId = "";
  public LoginType loginType = LoginType.LOGIN_TYPE_NONE;
  /**
   * Each listener is called in list order whenever RATAS reports a new adkv value.
   */
  public List<EngineListener> listeners = new ArrayList<>();

  //endregion
  //endregion

  //region Constructor and instance creation
  public Engine() {
    // The second argument is the Android thread priority for this looper thread.
    super("SKIT.Analytics.Engine", 19);
  }

  /**
   * Shared by callers of send and the engine thread; every access in this class holds its lock.
   */
  public static final LinkedList<Event> eventQueue = new LinkedList<>();

  /**
   * Holds only the backend types that initialized successfully, so a lookup can miss even for a
   * type passed to init.
   */
  public Map<BackendType, Backend> backendMap;

  public Context context;

  //region Opted in status
  // These properties are initialized at engine initializing phase
  public volatile boolean active = true;
  /**
   * Defaults are overwritten in initEngine: a stored preference wins, else the value from
   * FenravoKit.properties.
   */
  public volatile boolean optedInSending = true;
  public volatile boolean optedInLocation = true;
  public volatile boolean optedInDeviceId = true;

  /**
   * Static and replaceable by tryParseSetting, so a properties file can point each opt-in at a
   * different preference key.
   */
  public static String sendingSettingKey = "setting.sending.enabled";
  public static String locationSettingKey = "setting.location.enabled";
  public static String deviceIdSettingKey = "setting.deviceId.enabled";
  //endregion

  public static int dispatchIntervalInSeconds = 0;

  /**
   * Null before init, after a failed initEngine, and after shutDownEngine.
   */
  public static Engine coreEngine;

  public boolean isOptedInLocation() {
    return optedInLocation;
  }

  @SuppressWarnings("unused")
  public boolean isOptedInDeviceId() {
    return optedInDeviceId;
  }

  /**
   * Obtain instance of engine object
   *
   * @return Engine instance if engine has been initialized, null otherwise
   */
  public static Engine getInstance() {
    return coreEngine;
  }

  /**
   * Initialize Core engine and selected backends
   *
   * @param context     Android context
   * @param backendType Vararg backend type to initialize for engine
   */
  public static void init(Context context, BackendType... backendType) throws Backend.BackEndInitializationException {
    // prevent new instance from being created if coreEngine already exists
    if (coreEngine != null) {
      // A second init is ignored, even when it names different backend types.
      return;
    }

    // The context is set before initBackendMap because backend creation reads coreEngine.context.
    coreEngine = new Engine();
    coreEngine.context = context;
    coreEngine.ratasConnector = new RatasConnector();
    // Initialize engine preference manager for login info
    SKEnginePreferenceManager.getInstance().init(context);
    coreEngine.loginId = SKEnginePreferenceManager.getInstance().getLoginId();
    coreEngine.loginType = SKEnginePreferenceManager.getInstance().getLoginType();
    coreEngine.fenravoAdId = SKEnginePreferenceManager.getInstance().getFenravoAdId();

    initBackendMap(backendType);
    initEngine(context);
  }

  /**
   * A backend that throws is logged and skipped, so the remaining ones still load; a null array
   * leaves an empty map rather than a null one.
   */
  public static void initBackendMap(BackendType[] backendType) {
    coreEngine.backendMap = new HashMap<>();

    if (backendType == null) {
      return;
    }

    for (BackendType backend : backendType) {
      try {
        Backend backendResult = initBackendFromDefaultConfig(coreEngine.context, backend);
        if (backendResult != null) {
          coreEngine.backendMap.put(backend, backendResult);
        }
      } catch (Backend.BackEndInitializationException inex) {
        SKLogger.log(SKLogger.LogType.ERROR, "Failed to initialize backend.", inex);
      }
    }
  }

  public static Backend initBackendFromDefaultConfig(Context context, BackendType backendType)
      throws Backend.BackEndInitializationException {
    return getBackendFromPropertyFile(context, backendType, null);
  }

  public static Backend getBackendFromPropertyFile(Context context, BackendType backendType, String configFile)
      throws Backend.BackEndInitializationException {
    // ALL and types without a class name produce no backend, so initBackendMap leaves them out of
    // the map.
    if (backendType == BackendType.ALL || TextUtils.isEmpty(backendType.getClassName())) {
      return null;
    }
    return BackendBase.initialize(context, backendType.getClassName(), configFile);
  }

  public static void initEngine(Context context) throws Backend.BackEndInitializationException {
    Properties fenravoKitProperties = null;
    try {
      // Reading the properties uses coreEngine.context, not the parameter, although init passes
      // the same object for both.
      fenravoKitProperties = PropertiesUtils.readProperties("FenravoKit.properties", coreEngine.context);
    } catch (IOException ex) {
      SKLogger.log(SKLogger.LogType.ERROR, "Failed to open FenravoKit.properties property file", ex);
    }

    // A missing or unreadable FenravoKit.properties aborts init and clears coreEngine, so a later
    // init call can try again.
    if (fenravoKitProperties == null) {
      coreEngine = null;
      throw new Backend.BackEndInitializationException("Could not read assets/FenravoKit.properties");
    }

    // Location defaults to off while sending and device id default to on when the property is
    // empty or names a preference key.
    boolean sendEnabled = tryParseSetting(fenravoKitProperties.getProperty("setting.sending.enabled"), Engine.OptOption.OPT_DATA, true);
    boolean locationEnabled = tryParseSetting(fenravoKitProperties.getProperty("setting.location.enabled"), OptOption.OPT_LOCATION, false);
    boolean deviceIdEnabled = tryParseSetting(fenravoKitProperties.getProperty("setting.deviceId.enabled"), OptOption.OPT_DEVICE_ID, true);

    coreEngine.ratasUrl = fenravoKitProperties.getProperty("setting.ratas.url");
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    // A value the user stored earlier beats the property default; for example, with
    // setting.location.enabled=true but a stored false, location stays off.
    coreEngine.optedInLocation = sharedPrefs.getBoolean(locationSettingKey, locationEnabled);
    coreEngine.optedInSending = sharedPrefs.getBoolean(sendingSettingKey, sendEnabled);
    coreEngine.optedInDeviceId = sharedPrefs.getBoolean(deviceIdSettingKey, deviceIdEnabled);
    coreEngine.deviceId = coreEngine.optedInDeviceId ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;

    // Kept in a static field because SharedPreferences does not hold a strong reference to its
    // listeners.
    sharedPrefs.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

    // start must come first: getLooper blocks until the thread's looper exists, and the posted
    // runnable then occupies that looper for the engine's lifetime.
    coreEngine.start();
    coreEngine.handler = new Handler(coreEngine.getLooper());
    coreEngine.handler.post(coreEngine.engineRunnable);

    // Pushes the initial device-id permission to the backends before any event arrives.
    for (Backend backend : coreEngine.backendMap.values()) {
      if (backend instanceof BackendBase) {
        ((BackendBase) backend).setDeviceIdAllowed(coreEngine.optedInDeviceId);
      }
    }

    // instance() throws the initialization exception caught below if the collector was not set up,
    // so initialize runs first.
    LocationCollector.initialize(coreEngine.context);

    try {
      LocationCollector.instance().setListener(locationCollectorListener);
      LocationCollector.instance().optInOut(coreEngine.optedInLocation);
    } catch (LocationCollector.LocationCollectorInitializationException ex) {
      SKLogger.log(SKLogger.LogType.ERROR, "Failed to initialize location collector", ex);
    }

    updateRatas();
  }

  // A boolean value is used as the setting itself, any other value replaces the preference key of the option
  public static boolean tryParseSetting(String settingValue, OptOption option, boolean defaultValue) {
    if (TextUtils.isEmpty(settingValue)) {
      return defaultValue;
    }

    if (isBoolean(settingValue)) {
      return Boolean.parseBoolean(settingValue);
    }

    if (option == OptOption.OPT_DATA) {
      Engine.sendingSettingKey = settingValue;
    } else if (option == OptOption.OPT_LOCATION) {
      Engine.locationSettingKey = settingValue;
    } else if (option == OptOption.OPT_DEVICE_ID) {
      Engine.deviceIdSettingKey = settingValue;
    }

    return defaultValue;
  }

  public static boolean isBoolean(String input) {
    // matches() needs the whole string to be true or false in any letter case, so "true " with a
    // space is treated as a key name.
    Pattern boolPattern = Pattern.compile("true|false", Pattern.CASE_INSENSITIVE);
    return boolPattern.matcher(input).matches();
  }
  //endregion

  //region Send events

  public static void send(Event event) {
    send(event, false);
  }

  /**
   * Queues the event and wakes the run loop; with runInSync the caller then waits on the runnable
   * monitor until the loop calls notifyAll or 10 seconds pass.
   */
  public static void send(Event event, boolean runInSync) {
    if(coreEngine == null) {
      SKLogger.log(SKLogger.LogType.ERROR, "Engine not initialized. Call init before send.");
      return;
    }

    // Events are dropped, not queued, while sending is opted out.
    if (!coreEngine.optedInSending) {
      SKLogger.log(SKLogger.LogType.DEBUG, "Analytics engine opted out for sending events");
      return;
    }

    // The queue lock is released before taking the runnable monitor, so the two locks are never
    // nested here.
    synchronized (eventQueue) {
      eventQueue.add(event);
    }

    synchronized (coreEngine.engineRunnable) {
      coreEngine.engineRunnable.notifyAll();

      if (runInSync) {
        try {
          coreEngine.engineRunnable.wait(10_000);
        } catch (InterruptedException ex) {
          SKLogger.log(SKLogger.LogType.ERROR, "Engine's synchronous wait interrupted", ex);
          // Restores the interrupt flag that wait cleared so the caller can still see it.
          Thread.currentThread().interrupt();
        }
        SKLogger.log(SKLogger.LogType.DEBUG, "Synchronous send executed");
      }
    }

  }

  //endregion

  //region Any ID value fields
  public static void setShogunIdMD5(String shogunIdMD5) {
    // The value is also copied onto each backend again before every event in handleEvent.
    coreEngine.shogunIdMD5 = shogunIdMD5;
    if(coreEngine.backendMap != null) {
      for (Backend backend : coreEngine.backendMap.values()) {
        ((BackendBase) backend).setShogunIdMD5(shogunIdMD5);
      }
    }
    updateRatas();
  }

  /**
   * Although an instance method, it writes to the shared coreEngine.
   */
  public void setFenravoAdId(String newFenravoAdId) {
    coreEngine.fenravoAdId = newFenravoAdId;
    SKEnginePreferenceManager.getInstance().setFenravoAdId(newFenravoAdId);
  }
  //endregion

  //region Engine runnable definition

  public static class EngineRunnable implements Runnable {
    @Override
    public void run() {
      // Each pass drains the queue, wakes synchronous senders, then sleeps only if nothing new
      // arrived meanwhile; leaving the loop shuts the engine down.
      while (coreEngine.active) {
        handleQueue();

        try {
          synchronized (this) {
            notifyAll();
            if (!hasMoreEvents()) {
              // No timeout: the thread sleeps until send calls notifyAll.
              wait();
            }
          }
        } catch (InterruptedException ex) {
          SKLogger.log(SKLogger.LogType.ERROR, "Engine's runnable is interrupted.", ex);
          Thread.currentThread().interrupt();
        }
      }

      SKLogger.log(SKLogger.LogType.DEBUG, "Shutting down Engine...");
      shutDownEngine();
    }

    /**
     * Shuts down each backend, quits this looper and clears the singleton, so a later init can
     * create a fresh engine.
     */
    public static void shutDownEngine() {
      if (coreEngine == null) {
        return;
      }

      if (coreEngine.backendMap != null && !coreEngine.backendMap.isEmpty()) {
        for (Backend backend : coreEngine.backendMap.values()) {
          backend.shutdown();
        }
      }

      coreEngine.quit();
      coreEngine = null;
    }

    public final void handleQueue() {
      SKLogger.log(SKLogger.LogType.DEBUG, "Handle event queue");

      while (hasMoreEvents()) {

        Event evt;
        // Only the poll holds the lock; the event is handled outside it so send is not blocked
        // during backend work.
        synchronized (eventQueue) {
          evt = eventQueue.poll();
        }

        if (evt != null) {
          handleEvent(evt);
        }
      }
    }

    /**
     * Ids and login info are re-applied to each BackendBase before every event, so changes made
     * since the last event take effect; a failure in one backend is logged and the others still
     * get the event.
     */
    public final void handleEvent(Event evt) {
      SKLogger.log(SKLogger.LogType.DEBUG, "Handle event");
      for (Backend backend : coreEngine.backendMap.values()) {
        try {
          if (backend instanceof BackendBase) {
            ((BackendBase) backend).setDeviceIdAllowed(coreEngine.optedInDeviceId);
            ((BackendBase) backend).setShogunIdMD5(coreEngine.shogunIdMD5);
            ((BackendBase) backend).setFenravoAdId(coreEngine.fenravoAdId);
            ((BackendBase) backend).updateLoginInfo(coreEngine.loginId, coreEngine.loginType);
          }

          backend.sendData(evt);
        } catch (Exception ex) {
          SKLogger.log(SKLogger.LogType.ERROR, "Failed to send event to backend", ex);
        }
      }
    }

    public final boolean hasMoreEvents() {
      synchronized (eventQueue) {
        SKLogger.log(SKLogger.LogType.DEBUG, "Event queue's current size: " + eventQueue.size());
        return !eventQueue.isEmpty();
      }
    }
  }

  //endregion

  //region Login info handling
  public static void setLogin(String loginId, LoginType loginType, boolean updateRatasNow) {
    // Persisted so the next init restores it; the RATAS update is left to the caller through
    // updateRatasNow.
    coreEngine.loginId = loginId;
    coreEngine.loginType = loginType;

    SKEnginePreferenceManager.getInstance().setLoginId(loginId);
    SKEnginePreferenceManager.getInstance().setLoginType(loginType);

    if (updateRatasNow) {
      updateRatas();
    }
  }
  //endregion

  //region LocationCollector handling methods

  /**
   * Helper method for activating location collection.
   * LocationCollector must be initialize before this method is used.
   * No additional functionality, just log exception if thrown.
   */
  public static void activate() {
    try {
      LocationCollector.instance().activate();
    } catch (LocationCollector.LocationCollectorInitializationException ex) {
      SKLogger.log(SKLogger.LogType.ERROR, "Failed to activate location collector.", ex);
    }
  }

  /**
   * Helper method for deactivating location collection.
   * LocationCollector must be initialize before this method is used.
   * No additional functionality, just log exception if thrown.
   */
  public static void deactivate() {
    try {
      LocationCollector.instance().deactivate();
    } catch (LocationCollector.LocationCollectorInitializationException ex) {
      SKLogger.log(SKLogger.LogType.ERROR, "Failed to deactivate location collector.", ex);
    }
  }

  /**
   * Location is attached only if the collector is opted in, and the opt-out list names each
   * disabled option; for example, with both location and device id off the array holds the
   * LOCATION value then the BEHAVIORAL_TARGETING value.
   */
  public static void updateRatas() {
    if (!USE_RATAS) {
      return;
    }

    Location loc = null;
    try {
      LocationCollector locCollector = LocationCollector.instance();
      if (locCollector.isOptedIn()) {
        loc = locCollector.getLocation();
      }
    } catch (LocationCollector.LocationCollectorInitializationException ex) {
      SKLogger.log(SKLogger.LogType.ERROR, "Failed to get location data for RATAS.", ex);
    }

    ArrayList<String> optOut = new ArrayList<>();
    if (!coreEngine.optedInLocation) {
      optOut.add(RatasConnector.OptOut.LOCATION.getValue());
    }

    if (!coreEngine.optedInDeviceId) {
      optOut.add(RatasConnector.OptOut.BEHAVIORAL_TARGETING.getValue());
    }

    coreEngine.ratasConnector.update(coreEngine.ratasUrl,
        coreEngine.shogunIdMD5,
        coreEngine.deviceId,
        loc,
        ratasListener,
        optOut.toArray(new String[optOut.size()]));
  }

  //endregion

  //region LocationCollector handling events
  public static LocationCollector.LocationCollectorListener locationCollectorListener = new LocationCollector.LocationCollectorListener() {
    @Override
    public void onLocationUpdated(Location loc) {
      // Every location update refreshes RATAS with the new position.
      updateRatas();
    }
  };
  //endregion

  //region OptIn/Out Strings and methods
  public enum OptOption {
    OPT_DATA("all"),
    OPT_LOCATION("location"),
    OPT_DEVICE_ID("deviceid"),
    OPT_ALL("");

    public String value;

    OptOption(String value) {
      this.value = value;
    }

    public String getValue() {
      return this.value;
    }
  }

  /**
   * A null array does nothing; options are applied in the given order.
   */
  public static void optInOrOut(boolean optIn, OptOption... options) {
    if (options == null) {
      return;
    }

    for (OptOption optOption : options) {
      optInOrOut(optOption, optIn);
    }
  }

  public static void optInOrOut(OptOption option, boolean optInOrOut) {
    if (option == OptOption.OPT_ALL) {
      optInOrOutAllOption(optInOrOut);
      return;
    }

    // Only data sending skips an unchanged value; location and device id repeat their side effects
    // even when unchanged.
    if (option == OptOption.OPT_DATA && optInOrOut == coreEngine.optedInSending) {
      return;
    }

    // Opting out of data sending sends its event while sending is still on.
    if (option == OptOption.OPT_DATA && !optInOrOut) {
      sendOptInOrOutOptionSettingChangedEvent(option, optInOrOut);
    }

    // The field changes before the preference is written, so the preference listener sees no
    // difference and does not call back into this method.
    setValueForOption(option, optInOrOut);

    String prefKey = getKeyForOption(option);
    // OPT_ALL has no key, so it would stop here without persisting or sending anything.
    if (TextUtils.isEmpty(prefKey)) {
      return;
    }

    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(coreEngine.context).edit();
    editor.putBoolean(prefKey, optInOrOut);
    editor.apply();

    // For an OPT_DATA opt-in the flag is already true, so its event is sent here.
    if (coreEngine.optedInSending) {
      sendOptInOrOutOptionSettingChangedEvent(option, optInOrOut);
    }

    if (option == OptOption.OPT_LOCATION) {
      optInOrOutLocationCollector(optInOrOut);
    }

    if (option == OptOption.OPT_DEVICE_ID) {
      coreEngine.deviceId = optInOrOut ? Settings.Secure.getString(coreEngine.context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }

    // Device-id changes always refresh RATAS; location refreshes it only on opt-out.
    if (option == OptOption.OPT_DEVICE_ID || (option == OptOption.OPT_LOCATION && !optInOrOut)) {
      updateRatas();
    }
  }

  /**
   * Opting in runs data first so the later events are sent; opting out runs device id, location,
   * then data, so the setting events for device id and location go out before sending stops.
   */
  public static void optInOrOutAllOption(boolean optInOrOut) {
    List<OptOption> options = new ArrayList<>(Arrays.asList(OptOption.values()));
    //remove the OPT_ALL option from delegating another all options which is same thing as the call that have caused this method to be called.
    options.remove(OptOption.OPT_ALL);
    // Reverse the order when opting out
    // Eg. opt-out "all, location, deviceId" in order -> "deviceId, location, all"
    if (!optInOrOut) {
      Collections.reverse(options);
    }

    optInOrOut(optInOrOut, options.toArray(new OptOption[options.size()]));
  }

  public static void sendOptInOrOutOptionSettingChangedEvent(OptOption option, boolean optInOrOut) {
    // The option's value becomes the setting name, for example "location" with "opt-out".
    String value = optInOrOut ? "opt-in" : "opt-out";
    send(new SettingChangedEvent(option.getValue(), value));
  }

  public static void optInOrOutLocationCollector(boolean optInOrOut) {
    try {
      LocationCollector.instance().optInOut(optInOrOut);
    } catch (LocationCollector.LocationCollectorInitializationException ex) {
      SKLogger.log(SKLogger.LogType.ERROR, "Falied to get location info.", ex);
    }
  }

  /**
   * OPT_ALL changes no field here.
   */
  public static void setValueForOption(OptOption option, boolean optInOrOut) {
    if (option == OptOption.OPT_DATA) {
      coreEngine.optedInSending = optInOrOut;
    } else if (option == OptOption.OPT_LOCATION) {
      coreEngine.optedInLocation = optInOrOut;
    } else if (option == OptOption.OPT_DEVICE_ID) {
      coreEngine.optedInDeviceId = optInOrOut;
    }
  }

  /**
   * Returns null for OPT_ALL, which optInOrOut treats as no key.
   */
  public static String getKeyForOption(OptOption option) {
    String key = null;
    if (option == OptOption.OPT_DATA) {
      key = sendingSettingKey;
    } else if (option == OptOption.OPT_LOCATION) {
      key = locationSettingKey;
    } else if (option == OptOption.OPT_DEVICE_ID) {
      key = deviceIdSettingKey;
    }
    return key;
  }

  /**
   * Also fires for the engine's own writes; comparing with the current field stops those from
   * re-applying.
   */
  public static SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String keyChanged) {
      // Rebuilt on every call because tryParseSetting can replace the static key names.
      final List<String> allowedKeys = getAllowedKeys();
      if (!allowedKeys.contains(keyChanged)) {
        return;
      }

      // A missing key reads as true, that is, opted in.
      boolean newValue = sharedPreferences.getBoolean(keyChanged, true);

      if (keyChanged.equals(sendingSettingKey) && newValue != coreEngine.optedInSending) {
        optInOrOut(OptOption.OPT_DATA, newValue);
      }

      // Update location collector and engine when location opt has changed
      // This will update ratas url when location is opted out
      if (keyChanged.equals(locationSettingKey) && newValue != coreEngine.optedInLocation) {
        optInOrOut(OptOption.OPT_LOCATION, newValue);
      }

      // Update engine and ratas when deviceId opt has changed.
      if (keyChanged.equals(deviceIdSettingKey) && newValue != coreEngine.optedInDeviceId) {
        optInOrOut(OptOption.OPT_DEVICE_ID, newValue);
      }
    }

    public final List<String> getAllowedKeys() {
      return Arrays.asList(sendingSettingKey, locationSettingKey, deviceIdSettingKey);
    }
  };
  //endregion

  //region RATAS callback

  public static RatasConnector.RatasListener ratasListener = new RatasConnector.RatasListener() {
    @Override
    public void onRatasValueChanged(String key, String value) {
      // Only the adkv key is acted on; it is stored before listeners are called so they can also
      // read currentAdKV.
      if ("adkv".equals(key)) {
        coreEngine.currentAdKV = value;
        for (EngineListener listener : coreEngine.listeners) {
          listener.onAdKVChanged(value);
        }
      }
    }
  };
  //endregion

  //region Adkv url for advertisements
  public interface EngineListener {
    void onAdKVChanged(String adkvValue);
  }
  //endregion

  //region Helper methods
  public Backend getBackend(BackendType backendType) throws Backend.BackEndInitializationException {
    // Throws instead of returning null, so a caller can tell an uninitialized engine from a
    // missing backend by the message.
    if (coreEngine == null
        || coreEngine.backendMap == null
        || coreEngine.backendMap.isEmpty()) {
      throw new Backend.BackEndInitializationException("No backend was initialized.");
    }

    if (!coreEngine.backendMap.containsKey(backendType)) {
      throw new Backend.BackEndInitializationException(backendType + " backend was not initialized.");
    }

    return coreEngine.backendMap.get(backendType);
  }
  //endregion

  public enum LoginType {
    LOGIN_TYPE_NONE,
    LOGIN_TYPE_SHOGUN,
    LOGIN_TYPE_USERNAME,
    LOGIN_TYPE_GIGYA,
    LOGIN_TYPE_OTHER
  }
}
