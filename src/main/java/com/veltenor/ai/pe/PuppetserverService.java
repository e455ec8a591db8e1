package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.primary.CodeEnvironment;
import com.galvotor.http.client.ClientOptions;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tool for communicating with Puppet Server.
 */
public class PuppetserverService {
    ClientOptions options;
    String url;

    public PuppetserverService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getServerUrl();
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
     * Get the Puppet Server service from {SERVER_URL}/status/v1/services
     * @param level Level of services to return
     * @return HashMap of a service name and service status.
     */
    Map<String, ServiceStatus> getServiceStatuses(String level) {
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

    public List<CodeEnvironment> getCodeEnvironmentModules() {
        ObjectMapper mapper = new ObjectMapper();
        // Without an environment parameter the endpoint returns a list, one entry per environment.
        URI uri = UriBuilder.fromUri(this.url).path("/puppet/v3/environment_modules").build();
        try {
            return mapper.readValue(this.httpGet(uri), new TypeReference<List<CodeEnvironment>> () {});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public CodeEnvironment getPuppetModulesFromEnvironment(String environment) {
        ObjectMapper mapper = new ObjectMapper();
        // With an environment parameter the response is a single object, hence the non-list type
        // below.
        URI uri = UriBuilder.fromUri(this.url).path("/puppet/v3/environment_modules")
                .queryParam("environment", environment)
                .build();
        try {
            // An unknown environment that yields a non-object body fails here with
            // RuntimeException.
            return mapper.readValue(this.httpGet(uri), new TypeReference<CodeEnvironment> (){});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
