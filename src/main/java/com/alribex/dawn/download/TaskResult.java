/*
 * Callback for CoverTask that receives either the saved cover path or a failure.
 */
package com.alribex.dawn.download;

public interface TaskResult {
    void success(String filepath);

    void error();

}
