/*
 * Reads RBAC users and roles from the console URL. Each public method passes a fixed path and a
 * TypeReference to getEndpoint. getEndpoint appends the path to the base URL, GETs the body
 * through HttpOperations.get and deserializes it with the shared ObjectMapper. I/O and parse
 * failures surface as unchecked RuntimeException.
 */
package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.rbac.Role;
import com.veltenor.ai.pe.rbac.User;
import com.galvotor.http.client.ClientOptions;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RbacService {
    ClientOptions options;
    String url;
    ObjectMapper mapper = new ObjectMapper();

    public RbacService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getConsoleUrl();
    }

    String httpGet(URI uri) {
        return HttpOperations.get(uri, this.options);
    }

    <T> T getEndpoint(String endpoint, TypeReference<T> typeRef) {
        log.debug("Querying RBAC endpoint: {}", endpoint);
        URI uri = UriBuilder.fromUri(this.url).path(endpoint).build();
        try {
            // The caller's anonymous TypeReference carries the full generic type, such as
            // List<User>, so Jackson can build typed elements at runtime.
            return mapper.readValue(this.httpGet(uri), typeRef);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get all of the RBAC users
     * @return List of RBAC model User
     */
    public List<User> getUsers() {
        // The diamond lets the anonymous TypeReference take its type, List<User>, from the
        // method's return type.
        return getEndpoint("/rbac-api/v1/users", new TypeReference<>() {
        });
    }

    /**
     * Get details about the current PE user.
     * @return RBAC User object of the current user using the PE RBAC client.
     */
    public User getCurrentUser() {
        return getEndpoint("/rbac-api/v1/users/current", new TypeReference<>() {
        });
    }

    public List<Role> getRoles() {
        return getEndpoint("/rbac-api/v1/roles", new TypeReference<>() {
        });
    }


    public Role getRoleById(Integer roleId) {
        // A roleId of 3 gives /rbac-api/v1/roles/3; a null roleId is concatenated as the text
        // "null".
        return getEndpoint("/rbac-api/v1/roles/" + roleId, new TypeReference<>() {
        });
    }
}
