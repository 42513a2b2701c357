/*
 * Sits between an adapter and the caller's callback: every event is logged through the optional
 * observer and then forwarded, and a null observer or callback is simply skipped. The two load
 * results, onLoaded and onFailed, go through endLoad, which stops the tracker's timeout and lets
 * only the first result through. Other events such as clicks or impressions are never filtered.
 */
package com.ads;

/**
 * Passes every event on to the caller's callback, tells the tracker when the load ends and the
 * observer of every event. Once the load has ended (loaded, failed or timed out), a later load
 * result is dropped, so the caller hears of the end once.
 */
public class AdCallbackWrapper<T> implements AdCallback<T> {

    private final AdTracker<T> tracker;
    private final AdObserver observer;
    private final AdCallback<T> callback;
    /**
     * Set by the first load result under the object's lock and never reset, so one wrapper serves
     * one load.
     */
    private boolean ended;

    public AdCallbackWrapper(AdTracker<T> tracker, AdObserver observer, AdCallback<T> callback) {
        this.tracker = tracker;
        this.observer = observer;
        this.callback = callback;
    }

    private void record(String event) {
        if (observer != null) {
            observer.record(event);
        }
    }

    /**
     * The tracker is ended before the flag is checked, on every call, so a result that arrives
     * after the end still clears any pending timeout task. Only the first caller gets true: with
     * onLoaded and then onFailed, the second call returns false and that failure is dropped.
     */
    private synchronized boolean endLoad() {
        if (tracker != null) {
            tracker.end();
        }
        if (ended) {
            return false;
        }
        ended = true;
        return true;
    }

    @Override
    public void onLoaded(T adapter) {
        if (endLoad()) {
            record("loaded");
            if (callback != null) callback.onLoaded(adapter);
        }
    }

    @Override
    public void onStarted(T adapter) {
        record("started");
        if (callback != null) callback.onStarted(adapter);
    }

    @Override
    public void onFailed(T adapter, int errorCode, String errorDescription, Object extras) {
        if (endLoad()) {
            // A null description still concatenates, giving for example "failed 3 null".
            record("failed " + errorCode + " " + errorDescription);
            if (callback != null) callback.onFailed(adapter, errorCode, errorDescription, extras);
        }
    }

    @Override
    public void onOpened(T adapter) {
        record("opened");
        if (callback != null) callback.onOpened(adapter);
    }

    @Override
    public void onDismissed(T adapter) {
        record("dismissed");
        if (callback != null) callback.onDismissed(adapter);
    }

    @Override
    public void onImpression(T adapter) {
        record("impression");
        if (callback != null) callback.onImpression(adapter);
    }

    @Override
    public void onClosed(T adapter) {
        record("closed");
        if (callback != null) callback.onClosed(adapter);
    }

    @Override
    public void onClicked(T adapter) {
        record("clicked");
        if (callback != null) callback.onClicked(adapter);
    }

    @Override
    public void onLeftApplication(T adapter) {
        record("left application");
        if (callback != null) callback.onLeftApplication(adapter);
    }

    @Override
    public void onRewarded(T adapter, RewardCallback reward) {
        record("rewarded");
        if (callback != null) callback.onRewarded(adapter, reward);
    }

    @Override
    public void onPlayed(T adapter) {
        record("played");
        if (callback != null) callback.onPlayed(adapter);
    }
}
