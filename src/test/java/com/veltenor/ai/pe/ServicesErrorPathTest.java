/*
 * Exercises failure handling in the PE service clients and the RBAC token header. Refused queries
 * and missing endpoints come back as data rather than exceptions. The last test checks that each
 * of three request paths sends the X-Authentication header.
 */
package com.veltenor.ai.pe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.galvotor.http.client.ClientOptions;
import com.sun.net.httpserver.HttpServer;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.TestSupport;
import com.veltenor.ai.pe.primary.FullDeployStatus;
import com.veltenor.ai.pe.primary.QueryResult;

import jakarta.ws.rs.client.ClientBuilder;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class ServicesErrorPathTest {

    @Test
    void aRefusedQueryComesBackAsAnErrorNode() {
        JsonNode result = new PuppetDBService(TestSupport.config()).query("bogus[certname] {}");
        assertTrue(result.path("error").asText().startsWith("PQL parse error"), result.toString());
    }

    @Test
    void deployStatusFallsBackToTheErrorShape() {
        ServiceConfig config = TestSupport.config();
        config.setCodeManagerUrl(TestSupport.STAND_INS.url("/no-code-manager"));
        QueryResult<FullDeployStatus> result = new CodeManagerService(config).getDeployStatus();
        // The failure comes back as a QueryResult with no value, an error of kind "not-found", and
        // a message naming the endpoint.
        assertNull(result.value());
        assertEquals("not-found", result.error().kind());
        assertTrue(result.error().msg().contains("code-manager/v1/deploys/status"));
    }

    @Test
    void requestsCarryTheRbacToken() throws Exception {
        List<String> tokens = new CopyOnWriteArrayList<>();
        // Port 0 on loopback picks a free port; the handler records the X-Authentication header of
        // each request.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("X-Authentication"));
            // A length of -1 sends status 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            URI uri = URI.create("http://localhost:" + server.getAddress().getPort() + "/status");
            // Three paths are checked: HttpOperations GET and POST, and a JAX-RS client with
            // TokenAuthHeaderRequestFilter.
            HttpOperations.get(uri, new ClientOptions());
            HttpOperations.post(uri, "{}", new ClientOptions());
            ClientBuilder.newClient().register(new TokenAuthHeaderRequestFilter())
                    .target(uri).request().get().close();
        } finally {
            server.stop(0);
        }
        // The test needs PE_RBAC_TOKEN set to a non-empty value, and all three requests must carry
        // it.
        String token = System.getenv("PE_RBAC_TOKEN");
        assertEquals(List.of(token, token, token), tokens);
        assertFalse(token.isEmpty());
    }
}
