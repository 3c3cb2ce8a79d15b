/*
 * Returns a RequestBody that passes type and length through from the given body but writes through
 * a counting sink. The listener is called with the running byte total after each chunk reaches the
 * real sink.
 */
package com.nortalix.lib_base.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body so that writing it reports progress.
 */
public class ProgressHelper {

    public static RequestBody addProgressRequestListener(RequestBody body, ProgressRequestListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Length is read once up front; if the wrapped body reports -1 for an unknown
                // length, done stays false because written never equals -1.
                long total = contentLength();
                Sink counting = new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        listener.onRequestProgress(written, total, written == total);
                    }
                };
                BufferedSink buffered = Okio.buffer(counting);
                body.writeTo(buffered);
                // Pushes the last buffered bytes into the counting sink, so the final progress
                // report is made before writeTo returns.
                buffered.flush();
            }
        };
    }
}
