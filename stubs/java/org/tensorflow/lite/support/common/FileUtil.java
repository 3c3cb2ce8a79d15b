// Stand-in for TensorFlow Lite Support's FileUtil. The model files are not part of the source, and the
// Interpreter stand-in reads no model, so loadMappedFile returns an empty buffer for any asset path.
package org.tensorflow.lite.support.common;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public class FileUtil {

    public static MappedByteBuffer loadMappedFile(Context context, String filePath) throws IOException {
        // A direct buffer is a MappedByteBuffer on the JVM.
        return (MappedByteBuffer) ByteBuffer.allocateDirect(0);
    }
}
