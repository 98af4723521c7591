/*
 * Hands each view click to one shared listener, together with the id fixed at construction, so
 * that a single listener can serve many views and tell them apart.
 */
package fi.hs.android.audio.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    // callback
    public interface Listener {
        // onClick
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
