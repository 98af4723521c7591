/*
 * Stands in for the cast framework's session plumbing so the app can cast to a simulated TV.
 * getSharedInstance builds the CastContext through its non-public constructor, and the shadowed
 * constructor creates the SessionManager and gives it the context and options.
 * ShadowSessionManager.start(device) ends any current session and builds a CastSession connected
 * to a new StandInCastReceiver. It then notifies the listeners. Messages the app sends on that
 * session go to the receiver, and the receiver's answers are posted to the main looper for the
 * callback registered on its namespace. State is shared through the static shared context and the
 * manager's current session.
 */
package fi.fenravo.snap.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * A phone's cast framework runs in Play services' cast module, which this device (Robolectric) has not: here its
 * CastContext, SessionManager and CastSession, the members the app calls (every test, robolectric.properties). The
 * context is made from the app's OptionsProvider (the manifest's); selecting a TV's media route (StandInTv, in the
 * category of the app's receiver) starts a session on its device and tells the app's listeners, unselecting it or
 * endCurrentSession ends it; the session's messages go to the receiver it runs there (StandInCastReceiver), whose
 * answers come to the app's message callback on the main thread.
 */
@Implements(value = CastContext.class, isInAndroidSdk = false)
public class ShadowCastContext {
    /**
     * Reused only while its context is the same application context object; any other application
     * context builds a new one.
     */
    private static CastContext shared;
    private Context context;
    private SessionManager sessionManager;

    @Implementation
    protected void __constructor__(Context context, CastOptions options, List<?> sessionProviders,
            @ClassName("com.google.android.gms.internal.cast.zzbx") Object router,
            @ClassName("com.google.android.gms.cast.internal.zzn") Object client) {
        this.context = context;
        // This method stands in for the real constructor's body, so the manager gets its context
        // and options here through its shadow; start needs both to build sessions.
        sessionManager = new SessionManager(null, context);
        Shadow.<ShadowSessionManager>extract(sessionManager).setUp(context, options);
    }

    /** One context a process: the app's (a new test's app is a new process). */
    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (shared != null && Shadow.<ShadowCastContext>extract(shared).context == app) return shared;
        try {
            // A missing meta-data bundle, missing key, or unloadable class lands in the catch and
            // surfaces as an IllegalStateException.
            String name = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            Constructor<?> constructor = CastContext.class.getDeclaredConstructor(Context.class, CastOptions.class, List.class,
                    Class.forName("com.google.android.gms.internal.cast.zzbx"), Class.forName("com.google.android.gms.cast.internal.zzn"));
            constructor.setAccessible(true);
            // The session providers, router and client are passed as null because the shadowed
            // constructor above stores none of them.
            shared = (CastContext) constructor.newInstance(app, provider.getCastOptions(app), null, null, null);
            return shared;
        } catch (Exception e) {
            throw new IllegalStateException("No OptionsProvider in the manifest", e);
        }
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }

    @Implements(value = SessionManager.class, isInAndroidSdk = false)
    public static class ShadowSessionManager {
        /**
         * A copy-on-write list lets a listener remove itself while being notified without breaking
         * the loop.
         */
        private final List<SessionManagerListener<Session>> listeners = new CopyOnWriteArrayList<>();
        private CastSession current;
        private Context context;
        private CastOptions options;

        void setUp(Context context, CastOptions options) {
            this.context = context;
            this.options = options;
        }

        /** The route of a cast device is selected: a session starts there. */
        void start(CastDevice device) {
            // Ending first means listeners see the old session's ending and ended before the new
            // session's starting.
            endCurrentSession(false);
            String id = UUID.randomUUID().toString();
            // The category comes from the receiver application id in the app's options; the random
            // id is the one reported to onSessionStarted.
            CastSession session = new CastSession(context, CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()), id,
                    options, null, null);
            // Connecting before any listener is told means messages sent from onSessionStarting
            // already reach a receiver.
            Shadow.<ShadowCastSession>extract(session).connect(device);
            for (SessionManagerListener<Session> listener : listeners) listener.onSessionStarting(session);
            // Set between the two loops, so getCurrentSession returns the previous value (null
            // after the end above) during onSessionStarting and the new session during
            // onSessionStarted.
            current = session;
            for (SessionManagerListener<Session> listener : listeners) listener.onSessionStarted(session, id);
        }

        @Implementation
        protected void addSessionManagerListener(SessionManagerListener<Session> listener) {
            listeners.add(listener);
        }

        @Implementation
        protected void removeSessionManagerListener(SessionManagerListener<Session> listener) {
            listeners.remove(listener);
        }

        @Implementation
        protected Session getCurrentSession() {
            return current;
        }

        @Implementation
        protected CastSession getCurrentCastSession() {
            return current;
        }

        @Implementation
        protected void endCurrentSession(boolean stopCasting) {
            CastSession session = current;
            // With no session this returns without telling listeners; the stopCasting flag is not
            // used.
            if (session == null) return;
            for (SessionManagerListener<Session> listener : listeners) listener.onSessionEnding(session);
            // Cleared before disconnect and onSessionEnded, so listeners see no current session
            // once it has ended.
            current = null;
            Shadow.<ShadowCastSession>extract(session).disconnect();
            for (SessionManagerListener<Session> listener : listeners) listener.onSessionEnded(session, CastStatusCodes.SUCCESS);
        }
    }

    @Implements(value = CastSession.class, isInAndroidSdk = false)
    public static class ShadowCastSession {
        /**
         * Registering again for a namespace replaces the earlier callback; answers are looked up
         * only under the receiver's namespace.
         */
        private final Map<String, Cast.MessageReceivedCallback> callbacks = new ConcurrentHashMap<>();
        private CastDevice device;
        private StandInCastReceiver receiver;

        void connect(CastDevice device) {
            this.device = device;
            Handler main = new Handler(Looper.getMainLooper());
            // The callback is looked up when the posted task runs rather than when the answer is
            // made, so a callback registered in between still receives it; with none registered
            // the answer is dropped.
            receiver = new StandInCastReceiver(answer -> main.post(() -> {
                Cast.MessageReceivedCallback callback = callbacks.get(StandInCastReceiver.NAMESPACE);
                if (callback != null) callback.onMessageReceived(device, StandInCastReceiver.NAMESPACE, answer);
            }));
        }

        void disconnect() {
            // After this, receiver is null, which makes sendMessage report failure for the ended
            // session.
            receiver.stop();
            receiver = null;
        }

        @Implementation
        protected CastDevice getCastDevice() {
            return device;
        }

        @Implementation
        protected void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
            callbacks.put(namespace, callback);
        }

        /** Sent on a connected session: handed to the receiver (on its namespace), success; on an ended one, a failure. */
        @Implementation
        protected PendingResult<Status> sendMessage(String namespace, String message) {
            // A session with no receiver answers with NOT_ALLOWED straight away instead of
            // delivering.
            if (receiver == null) return PendingResults.immediatePendingResult(new Status(CastStatusCodes.NOT_ALLOWED));
            // Messages on any other namespace are not delivered, yet the result still reports
            // success.
            if (StandInCastReceiver.NAMESPACE.equals(namespace)) receiver.receive(message);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }
}
