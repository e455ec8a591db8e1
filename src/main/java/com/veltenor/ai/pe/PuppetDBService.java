package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.veltenor.ai.ServiceConfig;
import com.galvotor.http.client.ClientOptions;
import com.galvotor.http.client.Response;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import lombok.Setter;

/**
 * Tool for communicating with PuppetDB.
 */
public class PuppetDBService {

    ClientOptions options;
    String url;

    /**
     * Settable, but request methods below always call HttpOperations directly, so this value does
     * not change which methods run.
     */
    @Setter
    Class<?> httpOperator;

    public PuppetDBService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getPuppetDBUrl();
        this.httpOperator = HttpOperations.class;
    }

    String httpGet(URI uri) {
        return HttpOperations.get(uri, this.options);
    }

    Response httpPost(URI uri, String body) {
        return HttpOperations.post(uri, body, this.options);
    }

    public Map<String, ServiceStatus> getServiceStatuses(String level) {
        ObjectMapper mapper = new ObjectMapper();
        URI uri = UriBuilder.fromUri(this.url).path("status/v1/services")
                .queryParam("level", level)
                .build();
        try {
            return mapper.readValue(this.httpGet(uri), new TypeReference<HashMap<String, ServiceStatus>>() {});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * This tool executes a PuppetDB query using the provided query string.
     *
     * @param query The PuppetDB query string. It follows a structured syntax
     *              that allows fetching resources, facts, and other data from PuppetDB.
     *
     * @return A JSON response from the PuppetDB query. If an error occurs, it returns an error JSON object.
     */
    public JsonNode query(String query) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Create JSON body
            ObjectNode requestJson = mapper.createObjectNode();
            // The query is put into a JSON body through the mapper, so quotes in the query are
            // escaped, not spliced into raw JSON.
            requestJson.put("query", query);
            String requestBody = mapper.writeValueAsString(requestJson);

            // Make API request
            Response response = httpPost(UriBuilder.fromUri(this.url).path("pdb/query/v4").build(), requestBody);

            // Read response body
            String responseBody = readResponseBody(response);

            // Check HTTP status
            if (response.getStatus() != 200) {
                // Non-200 responses are returned as {"error": body} rather than thrown, so callers
                // must check for an "error" field.
                return createErrorNode(mapper, responseBody);
            }

            // Parse and return successful response
            return mapper.readValue(responseBody, JsonNode.class);

        } catch (JsonProcessingException e) {
            // Malformed JSON in a 200 response also comes back as an error node. Only other I/O
            // failures throw.
            return createErrorNode(mapper, "JSON processing error: " + e.getMessage());
        } catch (IOException e) {
            throw new RuntimeException("I/O error during API request", e);
        }
    }

    private String readResponseBody(Response response) throws IOException {
        // Try-with-resources closes the body stream even if reading fails.
        try (InputStream body = (InputStream) response.getBody()) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Builds the single-field {"error": message} object that query returns on failure.
     */
    private JsonNode createErrorNode(ObjectMapper mapper, String message) {
        ObjectNode errorNode = mapper.createObjectNode();
        errorNode.put("error", message);
        return errorNode;
    }
}
