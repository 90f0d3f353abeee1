/*
 * Compresses a video or image file off the main thread with SiliCompressor and hands the resulting
 * path to a CompressionFile callback. The caller passes three strings to execute: the source path,
 * the destination directory or file, and a media kind that selects the compression call.
 * doInBackground does the work and returns the path, and onPostExecute delivers it to the callback
 * on the main thread.
 */
package com.alribex.dawn.ui.index.chat.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alribex.dawn.ui.index.chat.task.view.CompressionFile;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.net.URISyntaxException;

public class CompressionFileAsyncTask extends AsyncTask<String, String, String> {
    private Context mContext;

    private CompressionFile mCompressionFile;



    public CompressionFileAsyncTask(Context context, CompressionFile compressionFile) {

        mContext = context;

        mCompressionFile = compressionFile;

    }



    /**
     * paths must hold at least three elements, or indexing throws. "VIDEO" compresses a video,
     * while "IMAGES" and "EMOIMAGE" take the same image call. Any other kind leaves filePath null.
     */
    protected String doInBackground(String... paths) {

        String filePath = null;

        try {

            if (paths[2].equals("VIDEO")) {

                filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);

            } else if (paths[2].equals("IMAGES")) {

                filePath = SiliCompressor.with(mContext).compress(paths[0], new File(paths[1]));

            } else if (paths[2].equals("EMOIMAGE")) {

                filePath = SiliCompressor.with(mContext).compress(paths[0], new File(paths[1]));

            }

        } catch (URISyntaxException e) {

            // The exception is only logged, so null reaches the callback.
            e.printStackTrace();

            Log.e("123123", "URISyntaxException: " + e.getMessage());

        }



        return filePath;

    }



    protected void onPostExecute(String compressedFilePath) {

        super.onPostExecute(compressedFilePath);

        // The callback runs on the main thread and must accept null when compression failed or the
        // kind matched nothing.
        mCompressionFile.getPath(compressedFilePath);

    }

}
