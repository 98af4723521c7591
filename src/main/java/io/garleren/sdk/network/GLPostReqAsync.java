/*
 * Sends one JSON POST request off the main thread and reports the outcome to a callback on the UI
 * thread. doInBackground serializes the request's payload with Gson and sends it with the API
 * token header. It then records the result in a map keyed by status: 200 maps to a GLResponse
 * built from the parsed body, any other HTTP code maps to the server's reason phrase, and a thrown
 * exception maps to key 1 with its message. onPostExecute reads that map and calls either the
 * success or the failure method of the callback. The nested adapter lets the parser accept
 * integers sent as JSON strings.
 */
package io.garleren.sdk.network;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GLPostReqAsync extends AsyncTask<GLRequest, Void, HashMap<Integer, Object>>
{
    /**
     * Receiver of the outcome; when null, onPostExecute still runs but the result is dropped.
     */
    public final GLRequestDone requestDone;
    public final String mApiToken;

    public GLPostReqAsync(String api_token, GLRequestDone requestDone)
    {
        super();

        this.requestDone = requestDone;
        mApiToken = api_token;
    }

    @Override
    public void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    public HashMap<Integer, Object> doInBackground(GLRequest... parameters)
    {
        // key is the status code, and the value is the response or the error message
        HashMap<Integer, Object> responseMap = new HashMap<>();

        // Only the first request is used; any further arguments passed to execute are ignored.
        GLRequest request = parameters[0];
        String urlString = request.url; // URL to call

        OutputStream out;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setReadTimeout(15000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // A chunk length of 0 selects the default chunk size, so the body is streamed without
            // its length being known in advance.
            urlConnection.setChunkedStreamingMode(0);
            urlConnection.setRequestProperty("Content-Type","application/json; charset=UTF-8");
            urlConnection.setRequestProperty("Accept","application/json");
            urlConnection.setRequestProperty("API_TOKEN", mApiToken);

            out = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter (new OutputStreamWriter(out, "UTF-8"));
            // The payload is written with a plain Gson, so field names follow any @SerializedName
            // annotations on the payload class.
            writer.write(new Gson().toJson(request.payloadObject));
            writer.flush();
            writer.close();
            out.close();
            // The status is read only after the writer has been flushed and closed, so the whole
            // JSON body has been sent by then.
            int responseCode= urlConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {

                BufferedReader in=new BufferedReader(
                        new InputStreamReader(
                                urlConnection.getInputStream(), "UTF-8"));

                try {
                    // The adapter is registered for boxed Integer so numeric fields sent as
                    // strings still map, e.g. "42" becomes 42 and "abc" becomes -1.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, new IntegerTypeAdapter()).create();

                    // Without an expected class the body is parsed into a generic string-keyed
                    // map; otherwise it is bound to that class. Either way the result is wrapped
                    // in a GLResponse under key 200.
                    if (request.expectedClass == null)
                    {
                        Type type = new TypeToken<Map<String, Object>>(){}.getType();
                        Map map = gson.fromJson(in, type);
                        GLResponse glResponse = new GLResponse(map);
                        responseMap.put(responseCode, glResponse);
                    } else
                    {
                        Object object = gson.fromJson(in, request.expectedClass);
                        GLResponse glResponse = new GLResponse(object);
                        responseMap.put(responseCode, glResponse);
                    }
                } finally {
                    in.close();
                }
                urlConnection.disconnect();
            } else {
                // Every code other than 200, including other 2xx codes such as 201, is stored as a
                // failure with the reason phrase instead of a body.
                responseMap.put(responseCode, urlConnection.getResponseMessage());
                // The error body is never read; it is only closed when one exists.
                InputStream errorStream = urlConnection.getErrorStream();
                if (errorStream != null)
                    errorStream.close();
            }

        } catch (final Exception e) {
            // signal that an error occurred.
            responseMap.put(1, e.getMessage());
        } finally {
            // Disconnect runs on every path, including after an exception, which was stored under
            // key 1 with its message (which may be null).
            if (urlConnection != null)
                urlConnection.disconnect();
        }

        return responseMap;
    }

    @Override
    public void onPostExecute(final HashMap<Integer, Object> result)
    {
        super.onPostExecute(result);
        // This code runs in the UI thread, afterwards

        if (result.containsKey(Integer.valueOf(HttpURLConnection.HTTP_OK)) && result.get(HttpURLConnection.HTTP_OK) != null && result.get(HttpURLConnection.HTTP_OK) instanceof GLResponse)
        {
            // Success needs a non-null GLResponse under key 200; anything else goes to the failure
            // branch.
            GLResponse response = (GLResponse) result.get(HttpURLConnection.HTTP_OK);

            if (requestDone != null)
                requestDone.GLRequestSuccess(response);

        } else {
            // Get first entry
            Iterator<Integer> it = result.keySet().iterator();
            // The first key in iteration order is reported as the failure code, e.g. 404 for an
            // HTTP error or 1 for an exception; with no entries no callback is made.
            if (it.hasNext())
            {
                int code = it.next();
                // On failure paths the stored value is the reason phrase or the exception message,
                // so it is read as a String.
                String message = (String) result.get(code);

                if (requestDone != null)
                    requestDone.GLRequestFailed(code, message);
            }
        }
    }

    // Reads integers that may be sent as strings; values that cannot be parsed become -1
    public class IntegerTypeAdapter extends TypeAdapter<Integer> {

        /**
         * Null is written as JSON null and other values as plain numbers, so serialization output
         * is unchanged by this adapter.
         */
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null )
            {
                out.nullValue();
                return;
            }
            out.value(value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            // JSON null is consumed and returned as null rather than -1.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString also accepts a numeric token and returns its text, so both 7 and "7" give
            // 7, while 7.5 fails parsing and gives -1.
            String stringValue = in.nextString();
            try {
                return Integer.valueOf(stringValue);
            } catch (NumberFormatException e) {
                return -1;
            }
        }

    }
}
