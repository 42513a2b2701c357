/*
 * Reward handle passed with onRewarded, holding a reference to the listener that issued it.
 */
package com.ads;

/**
 * 回调
 */
class RewardGrant implements RewardCallback {
    final FacebookRewardedListener listener;

    RewardGrant(FacebookRewardedListener listener) {
        this.listener = listener;
    }
}
