package com.alribex.dawn.aibao.utils;

import android.net.Uri;

/**
 * Reads the parameters of a scanned link.
 */
public class UrlParseUtils {

    /**
     * The value of the query parameter name, or null when the link has none.
     */
    public static String getUriParam(Uri uri, String name) {
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }
}
