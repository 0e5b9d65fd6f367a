/*
 * OkHttp request body that streams a file in 2 KB chunks and, when a ProgressEmitter is set,
 * reports each chunk's size to it before writing the chunk. The body's length is the file's size
 * on disk.
 */
package app.network.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 流式发送文件
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;
    private final File file;
    private ProgressEmitter listener;

    public ProgressRequestBody(File file) {
        this.file = file;
    }

    /**
     * 设置进度监听器
     *
     * @param progress 进度监听器
     */
    public void setListener(ProgressEmitter progress) {
        this.listener = progress;
    }

    @Override
    public long contentLength() throws IOException {
        // Read from disk on each call, so it follows the file's size at that moment.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        int len;
        FileInputStream in = new FileInputStream(file);
        try {
            while ((len = in.read(buf)) != -1) {
                // Progress is counted before the write, so it can run slightly ahead of the bytes
                // actually sent; if writeTo runs again, counts keep adding up until the emitter
                // caps them.
                if (listener != null) listener.publishProgress(len);
                sink.write(buf, 0, len);
            }
        } finally {
            // Closed in finally, so the file handle is released even when a sink write throws.
            in.close();
        }
    }
}
