/*
 * Subclasses Volley's Request. getBody serialises the parameter map with Gson as UTF-8 JSON, and
 * parseNetworkResponse turns the reply bytes into an instance of clazz. deliverResponse then
 * passes the result to the listener, and failures reach the error listener given to the
 * constructor.
 */
package com.ixrolix.beehive.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley request for the old ".c" addresses: the parameter map goes out as a JSON body and the
 * answer is read by Gson into the given class. Callers may override getHeaders to add headers.
 */
public class GsonRequest<T> extends Request<T> {

    private static final String PROTOCOL_CHARSET = "utf-8";

    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, Object> params;
    private final Listener<T> listener;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, Object> params,
                       Listener<T> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
    }

    /** A POST with these parameters. */
    public GsonRequest(String url, Class<T> clazz, Map<String, Object> params,
                       Listener<T> listener, ErrorListener errorListener) {
        this(Method.POST, url, clazz, params, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public byte[] getBody() {
        // Without parameters, the request sends no body.
        if (params == null) {
            return null;
        }
        try {
            return gson.toJson(params).getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch only leaves the request without a
            // body.
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to utf-8 when the
            // header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // The reply's cache headers are kept, so Volley can cache the parsed result.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // Bad encoding or malformed JSON becomes a ParseError, which Volley hands to the error
            // listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener just drops the result.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
