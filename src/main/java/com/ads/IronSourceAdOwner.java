/*
 * Empty marker interface; IronSourceHelper keeps implementers as the current interstitial or
 * rewarded owner.
 */
package com.ads;

public interface IronSourceAdOwner<T extends AdBase> {

}
