/*
 * One deploy entry: environment, nullable boxed id, and queue time as text.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;

public record QueuedDeploy(String environment, Integer id,
                           @JsonProperty("queued_at") String queuedAt) {
}
