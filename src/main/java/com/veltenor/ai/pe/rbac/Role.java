package com.veltenor.ai.pe.rbac;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

/**
 * An RBAC role with the permissions it grants; fields not named here are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public record Role(
        int id,
        @JsonProperty("display_name") String name,
        String description,
        List<JsonNode> permissions
) {
}
