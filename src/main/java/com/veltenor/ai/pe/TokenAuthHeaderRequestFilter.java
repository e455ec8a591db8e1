package com.veltenor.ai.pe;

import jakarta.ws.rs.client.ClientRequestContext;
import jakarta.ws.rs.client.ClientRequestFilter;

/**
 * Filter to add the PE RBAC token as the authentication token
 * for JAX-RS client requests.
 */
public class TokenAuthHeaderRequestFilter implements ClientRequestFilter {
    @Override
    public void filter(ClientRequestContext requestContext) {
        // Uses the same token variable as HttpOperations. If it is unset, the header is added with
        // a null value.
        requestContext.getHeaders().add("X-Authentication", System.getenv("PE_RBAC_TOKEN"));
    }
}
