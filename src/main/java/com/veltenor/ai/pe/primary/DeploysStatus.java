/*
 * Groups deploys by stage; the JSON key new is renamed because it is a Java keyword.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public record DeploysStatus(List<QueuedDeploy> queued,
                            List<QueuedDeploy> deploying,
                            List<QueuedDeploy> failed,
                            @JsonProperty("new") List<QueuedDeploy> newDeploys) {
}
