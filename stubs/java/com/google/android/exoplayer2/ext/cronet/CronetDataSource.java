// Stand-in for ExoPlayer's Cronet extension (extension-cronet is not served at 2.19.1): an HttpDataSource over
// the served ExoPlayer classes that fetches through the given CronetEngine's HttpURLConnection.
package com.google.android.exoplayer2.ext.cronet;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import org.chromium.net.CronetEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class CronetDataSource extends BaseDataSource implements HttpDataSource {

    public static final class Factory implements HttpDataSource.Factory {
        private final CronetEngine cronetEngine;
        private final RequestProperties defaultRequestProperties = new RequestProperties();

        /** The executor runs Cronet's callbacks; connections opened through the engine need none. */
        public Factory(CronetEngine cronetEngine, Executor executor) {
            this.cronetEngine = cronetEngine;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.defaultRequestProperties.clearAndSet(defaultRequestProperties);
            return this;
        }

        @Override
        public CronetDataSource createDataSource() {
            return new CronetDataSource(cronetEngine, defaultRequestProperties.getSnapshot());
        }
    }

    private final CronetEngine cronetEngine;
    private final Map<String, String> defaultRequestProperties;
    private final RequestProperties requestProperties = new RequestProperties();
    @Nullable private DataSpec dataSpec;
    @Nullable private HttpURLConnection connection;
    @Nullable private InputStream stream;
    private long bytesLeft;

    private CronetDataSource(CronetEngine cronetEngine, Map<String, String> defaultRequestProperties) {
        super(true);
        this.cronetEngine = cronetEngine;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        int code;
        try {
            // No connect or read timeout is set on this connection, while the library's
            // CronetDataSource applies default timeouts of its own.
            connection = (HttpURLConnection) cronetEngine.openConnection(new URL(dataSpec.uri.toString()));
            connection.setRequestMethod(dataSpec.getHttpMethodString());
            for (Map.Entry<String, String> header : defaultRequestProperties.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            for (Map.Entry<String, String> header : requestProperties.getSnapshot().entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) connection.setRequestProperty(header.getKey(), header.getValue());
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            if (dataSpec.httpBody != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(dataSpec.httpBody);
                }
            }
            code = connection.getResponseCode();
            // Every status outside 200 to 299 throws here with a null cause. The library instead
            // treats a 416 whose position equals the document size as an empty read, and for other
            // 416 answers it passes a position-out-of-range cause.
            if (code < 200 || code > 299) {
                Map<String, List<String>> headers = connection.getHeaderFields();
                String message = connection.getResponseMessage();
                byte[] errorBody = readAll(connection.getErrorStream());
                closeQuietly();
                throw new InvalidResponseCodeException(code, message, null, headers, dataSpec, errorBody);
            }
            stream = connection.getInputStream();
        } catch (HttpDataSourceException e) {
            throw e;
        } catch (IOException e) {
            closeQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        // A server that ignores the Range header answers 200 with the whole resource.
        long skip = code == HttpURLConnection.HTTP_OK && dataSpec.position != 0 ? dataSpec.position : 0;
        // Only Content-Length is read here. The library also takes the length from a Content-Range
        // header, and it falls back to the DataSpec length when the response is compressed.
        long contentLength = connection.getContentLengthLong();
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesLeft = dataSpec.length;
        } else {
            bytesLeft = contentLength == -1 ? C.LENGTH_UNSET : contentLength - skip;
        }
        transferStarted(dataSpec);
        try {
            while (skip > 0) {
                long skipped = stream.skip(skip);
                if (skipped <= 0) throw new IOException("Could not skip to position " + dataSpec.position);
                skip -= skipped;
            }
        } catch (IOException e) {
            closeQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        return bytesLeft;
    }

    private static byte[] readAll(@Nullable InputStream in) throws IOException {
        if (in == null) return new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) return 0;
        if (bytesLeft == 0) return C.RESULT_END_OF_INPUT;
        int toRead = bytesLeft == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesLeft);
        try {
            int read = stream.read(buffer, offset, toRead);
            if (read == -1) return C.RESULT_END_OF_INPUT;
            if (bytesLeft != C.LENGTH_UNSET) bytesLeft -= read;
            bytesTransferred(read);
            return read;
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
    }

    @Nullable
    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public void close() {
        if (connection != null) {
            closeQuietly();
            transferEnded();
        }
    }

    private void closeQuietly() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        if (connection != null) connection.disconnect();
        stream = null;
        connection = null;
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public int getResponseCode() {
        try {
            return connection == null ? -1 : connection.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection == null ? Collections.emptyMap() : connection.getHeaderFields();
    }
}
