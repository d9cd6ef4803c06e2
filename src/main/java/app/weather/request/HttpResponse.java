package app.weather.request;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body stream of one HTTP response. Closing it closes the stream and then every resource
 * handed in with it (the response body), so a caller that reads it to the end and closes it
 * releases the connection. The int is the number of bytes already read from the stream.
 */
public final class HttpResponse extends FilterInputStream {
    public final Closeable[] resources;
    public long bytesRead;
    public boolean closed;

    public HttpResponse(InputStream stream, Closeable[] resources, int bytesRead) {
        super(stream);
        this.resources = resources == null ? new Closeable[0] : resources;
        this.bytesRead = bytesRead;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        IOException failure = null;
        try {
            super.close();
        } catch (IOException e) {
            failure = e;
        }
        for (Closeable resource : resources) {
            if (resource == null) {
                continue;
            }
            try {
                resource.close();
            } catch (IOException e) {
                if (failure == null) {
                    failure = e;
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
