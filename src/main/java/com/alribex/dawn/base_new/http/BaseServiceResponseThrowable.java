/*
 * Message-less throwable passed to onFailure when a server response is rejected, as opposed to a
 * transport error.
 */
package com.alribex.dawn.base_new.http;

public class BaseServiceResponseThrowable extends Throwable {
}
