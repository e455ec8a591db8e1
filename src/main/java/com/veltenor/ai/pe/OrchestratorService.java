package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltenor.ai.ServiceConfig;
import com.galvotor.http.client.ClientOptions;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for querying the PE Orchestrator service
 */
public class OrchestratorService {
    ClientOptions options;
    String url;


    public OrchestratorService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getOrchestratorUrl();
    }

    /**
     * Simple wrapper around HttpOperations.get.
     * @param uri The URI Object
     * @return The string representation of the HTTP GET components.
     */
    String httpGet(URI uri) {
        return HttpOperations.get(uri, this.options);
    }

    /**
     * Get the orchestrator service status from {ORCHESTRATOR_URL}/status/v1/services
     * @param level String of the desired response level
     * @return HashMap of a service name and service status.
     */
    Map<String, ServiceStatus> getServiceStatuses(String level) {
        // A new mapper is built on every call here, unlike the shared field in
        // NodeClassifierService.
        ObjectMapper mapper = new ObjectMapper();
        URI uri = UriBuilder.fromUri(this.url)
                .path("status/v1/services")
                .queryParam("level", level)
                .build();
        try {
            // Any parse or I/O failure is wrapped in an unchecked RuntimeException, so callers get
            // no checked exception.
            return mapper.readValue(this.httpGet(uri), new TypeReference<HashMap<String, ServiceStatus>>() {});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
