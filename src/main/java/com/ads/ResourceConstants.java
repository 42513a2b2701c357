/*
 * Final class with no members, so nothing can be read from it.
 */
package com.ads;

public final class ResourceConstants {
}
