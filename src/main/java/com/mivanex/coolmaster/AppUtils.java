/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.mivanex.coolmaster;

public final class AppUtils {
}
