package fi.pridarel.core.base.rx2;

import io.reactivex.Observable;

/**
 * An activity that reports its lifecycle as a stream, for parts (such as the ad player) that
 * follow it.
 */
public interface ActivityLifecycleProvider {

    Observable<Lifecycle> getCustomLifeCycle();

    enum Lifecycle {
        CREATE, START, RESUME, PAUSE, STOP, RESTART, DESTROY
    }
}
