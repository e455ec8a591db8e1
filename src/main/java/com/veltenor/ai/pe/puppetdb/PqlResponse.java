/*
 * Pairs a PQL query string with its result as an untyped JSON tree.
 */
package com.veltenor.ai.pe.puppetdb;

import com.fasterxml.jackson.databind.JsonNode;

public record PqlResponse(
        String query,
        JsonNode result
) {
}
