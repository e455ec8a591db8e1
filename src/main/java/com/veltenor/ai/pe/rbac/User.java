package com.veltenor.ai.pe.rbac;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.UUID;

/**
 * An RBAC user as the RBAC service reports it; fields not named here are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public record User(
        UUID id,
        String login,
        String email,
        @JsonProperty("role_ids") List<Integer> roles,
        @JsonProperty("group_ids") List<UUID> groups,
        @JsonProperty("is_superuser") boolean superuser
) {
}
