package com.ads;

/**
 * The events of one ad adapter, as the library's caller hears them.
 */
public interface AdCallback<T> {

    void onLoaded(T adapter);

    void onStarted(T adapter);

    /**
     * A timed-out load arrives here with AdKeys.TIMEOUT_CODE and null extras.
     */
    void onFailed(T adapter, int errorCode, String errorDescription, Object extras);

    void onOpened(T adapter);

    void onDismissed(T adapter);

    void onImpression(T adapter);

    void onClosed(T adapter);

    void onClicked(T adapter);

    void onLeftApplication(T adapter);

    void onRewarded(T adapter, RewardCallback reward);

    void onPlayed(T adapter);
}
