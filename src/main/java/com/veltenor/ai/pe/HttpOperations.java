package com.veltenor.ai.pe;

import com.galvotor.http.client.ClientOptions;
import com.galvotor.http.client.RequestOptions;
import com.galvotor.http.client.Response;
import com.galvotor.http.client.Sync;
import com.galvotor.http.client.SyncHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Wrapper around com.galvotor.http. Creates a client per request
 * and closes it when the request is done.
 */
public class HttpOperations {

    /**
     * Every request carries the RBAC token from the PE_RBAC_TOKEN environment variable. It is read
     * on each call, so changes to the environment take effect without a restart.
     */
    private static RequestOptions basicRequestOptions(URI url) {
        RequestOptions options = new RequestOptions(url);
        HashMap<String,Object> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        String token = System.getenv("PE_RBAC_TOKEN");
        headers.put("X-Authentication", token);
        options.setHeaders(headers);
        return options;
    }

    /**
     * Wraps Sync.get in additional methods to ensure proper clean up.
     * @param uri The URI Object
     * @param options The PE Http Client Options
     * @return The string representation of the HTTP GET.
     */
    static String get(URI uri, ClientOptions options) {
        // A new client is created per call. Like post, it is closed, with the response body, even
        // if the GET or the body read throws.
        SyncHttpClient httpClient = Sync.createClient(options);
        String body;
        try (httpClient; InputStream stream = (InputStream) httpClient.get(basicRequestOptions(uri)).getBody()) {
            // The services answer JSON, which is UTF-8 whatever the platform's default charset.
            body = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return body;
    }

    /**
     * Wraps Sync.post in additional methods to ensure proper clean up.
     * @param uri The URI Object
     * @param data The body of the of the HTTP Post request
     * @param options The PE Http Client Options
     * @return The  HTTP Response.
     */
    static Response post(URI uri, String data, ClientOptions options) {
        RequestOptions rOptions = basicRequestOptions(uri);
        rOptions.setBody(data);

        // Using a try with resources to ensure we always close httpClient.
        try (SyncHttpClient httpClient = Sync.createClient(options)) {
            return httpClient.post(rOptions);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
