/*
 * Callback that receives a compressed file's path, which may be null.
 */
package com.alribex.dawn.ui.index.chat.task.view;

public interface CompressionFile {

    void getPath(String paths);
}
