/*
 * Declares an empty interface with no methods or constants.
 */
package com.alribex.dawn.base_new.http;

public interface AibaoApi {
}
