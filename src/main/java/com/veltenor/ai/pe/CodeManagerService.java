/*
 * Fetches Code Manager's deploy status with an HTTP GET and parses the body into a
 * FullDeployStatus, or into an error object if that fails. The constructor takes the client
 * options and base URL from ServiceConfig. getDeployStatus builds the URI and reads the body
 * through HttpOperations.get. It then tries two Jackson reads on the same body. Each returned
 * QueryResult holds either the status or the error, with null in the other slot.
 */
package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.primary.FullDeployStatus;
import com.veltenor.ai.pe.primary.QueryResult;
import com.galvotor.http.client.ClientOptions;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;

import lombok.extern.slf4j.Slf4j;

/**
 * Puppet Code Manager Service.
 */
@Slf4j
public class CodeManagerService {
    ClientOptions options;
    String url;

    public CodeManagerService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getCodeManagerUrl();
    }

    String httpGet(URI uri) {
        return HttpOperations.get(uri, this.options);
    }

    public QueryResult<FullDeployStatus> getDeployStatus() {
        ObjectMapper mapper = new ObjectMapper();
        // No HTTP status is checked here, so the body is parsed whatever the status code.
        // Transport failures surface as RuntimeException from HttpOperations.get.
        String body = httpGet(UriBuilder.fromUri(this.url).path("code-manager/v1/deploys/status").build());
        try {
            FullDeployStatus status = mapper.readValue(body, new TypeReference<>() {
            });
            return new QueryResult<>(status, null);
        } catch (JsonProcessingException e) {
            // If the second read also fails, the first parse exception is rethrown wrapped, and
            // only the second failure's message is logged.
            try {
                com.veltenor.ai.pe.primary.Error error = mapper.readValue(body, new TypeReference<>() {
                });
                return new QueryResult<>(null, error);
            } catch (IOException ioException) {
                log.error("Exception while attempting to process deploy status error: {}, throwing original error.", ioException.getMessage());
                throw new RuntimeException(e);
            }
        }
    }
}
