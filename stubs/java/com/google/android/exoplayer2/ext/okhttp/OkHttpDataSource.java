// Stand-in for ExoPlayer's OkHttp extension (extension-okhttp is not served at 2.19.1): an HttpDataSource over
// the served ExoPlayer classes that fetches through the OkHttp Call.Factory it is given.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    public static final class Factory implements HttpDataSource.Factory {
        private final Call.Factory callFactory;
        private final RequestProperties defaultRequestProperties = new RequestProperties();
        @Nullable private String userAgent;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            this.defaultRequestProperties.clearAndSet(defaultRequestProperties);
            return this;
        }

        public Factory setUserAgent(@Nullable String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory, userAgent, defaultRequestProperties.getSnapshot());
        }
    }

    private final Call.Factory callFactory;
    @Nullable private final String userAgent;
    private final Map<String, String> defaultRequestProperties;
    private final RequestProperties requestProperties = new RequestProperties();
    @Nullable private DataSpec dataSpec;
    @Nullable private Response response;
    @Nullable private InputStream stream;
    private long bytesLeft;

    private OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent, Map<String, String> defaultRequestProperties) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<String, String> header : defaultRequestProperties.entrySet()) request.header(header.getKey(), header.getValue());
        for (Map.Entry<String, String> header : requestProperties.getSnapshot().entrySet()) request.header(header.getKey(), header.getValue());
        for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) request.header(header.getKey(), header.getValue());
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        // Unlike the library, this adds no "Accept-Encoding: identity" header when the DataSpec
        // lacks FLAG_ALLOW_GZIP. OkHttp may then request gzip and unzip it transparently, which
        // drops Content-Length, so contentLength below gives -1.
        if (userAgent != null) request.header("User-Agent", userAgent);
        RequestBody body = dataSpec.httpBody != null ? RequestBody.create(dataSpec.httpBody) : null;
        request.method(dataSpec.getHttpMethodString(), body);
        try {
            response = callFactory.newCall(request.build()).execute();
            stream = response.body().byteStream();
        } catch (IOException e) {
            closeQuietly();
            throw HttpDataSourceException.createForIOException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        // Every unsuccessful status throws here with a null cause. The library instead treats a
        // 416 whose position equals the document size as an empty read, and for other 416 answers
        // it passes a position-out-of-range cause.
        if (!response.isSuccessful()) {
            byte[] errorBody;
            try {
                errorBody = response.body().bytes();
            } catch (IOException e) {
                errorBody = new byte[0];
            }
            Map<String, List<String>> headers = response.headers().toMultimap();
            int code = response.code();
            String message = response.message();
            closeQuietly();
            throw new InvalidResponseCodeException(code, message, null, headers, dataSpec, errorBody);
        }
        // A server that ignores the Range header answers 200 with the whole resource.
        long skip = response.code() == HttpURLConnection.HTTP_OK && dataSpec.position != 0 ? dataSpec.position : 0;
        long contentLength = response.body().contentLength();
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
            throw new HttpDataSourceException(e, dataSpec, PlaybackException.ERROR_CODE_IO_UNSPECIFIED, HttpDataSourceException.TYPE_OPEN);
        }
        return bytesLeft;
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
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public void close() {
        if (response != null) {
            closeQuietly();
            transferEnded();
        }
    }

    private void closeQuietly() {
        if (response != null) response.close();
        response = null;
        stream = null;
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
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }
}
