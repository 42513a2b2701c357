package com.ads;

/**
 * The reward handed on with onRewarded.
 */
public interface RewardCallback {
}
