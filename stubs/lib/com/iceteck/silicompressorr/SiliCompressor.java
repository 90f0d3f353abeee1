// Stand-in for SiliCompressor (a native image and video compressor, not rebuilt here): "compresses" by
// copying the source into the destination folder and returns the copy's path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SiliCompressor {
    private static final SiliCompressor INSTANCE = new SiliCompressor();

    public static SiliCompressor with(Context context) {
        return INSTANCE;
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return copy(videoFilePath, new File(destinationDir));
    }

    public String compress(String imagePath, File destination) {
        return copy(imagePath, destination);
    }

    private static String copy(String source, File dir) {
        File out = new File(dir, new File(source).getName());
        try {
            dir.mkdirs();
            Files.copy(new File(source).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
