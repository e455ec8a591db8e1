package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.classifier.Environment;
import com.veltenor.ai.pe.classifier.NodeGroup;
import com.galvotor.http.client.ClientOptions;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tools for communicating with the Puppet Node Classifier.
 */
public class NodeClassifierService {
    ClientOptions options;
    String url;
    ObjectMapper mapper = new ObjectMapper();

    public NodeClassifierService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getConsoleUrl();
    }

    /**
     * Simple wrapper around HttpOperations.get.
     * @param uri The URI Object
     * @return The string representation of the HTTP GET components.
     */
     String httpGet(URI uri) {
        // Uses the console URL given to the constructor, which RbacService also uses.
        return HttpOperations.get(uri, this.options);
    }

    /**
     * Get the Node classifier service from {PE_URL}/status/v1/services
     * @param level Level of services to return
     * @return HashMap of a service name and service status.
     */
     Map<String, ServiceStatus> getServiceStatuses(String level) {
        // level is passed straight through as a query parameter. The server decides which values
        // it accepts.
        URI uri = UriBuilder.fromUri(url).path("status/v1/services")
                .queryParam("level", level)
                .build();
        try {
            // The response is expected to be a JSON object keyed by service name. An error body of
            // another shape throws RuntimeException.
            return mapper.readValue(this.httpGet(uri), new TypeReference<HashMap<String, ServiceStatus>>() {
            });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public List<NodeGroup> getGroups() {
        // The leading slash is relative to the console URL's existing path, which UriBuilder
        // keeps.
        URI uri = UriBuilder.fromUri(url).path("/classifier-api/v1/groups").build();
        try {
            return mapper.readValue(this.httpGet(uri), new TypeReference<> () {});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public List<Environment> getEnvironments() {
        URI uri = UriBuilder.fromUri(url).path("/classifier-api/v1/environments").build();
        try {
            return mapper.readValue(this.httpGet(uri), new TypeReference<> () {});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
