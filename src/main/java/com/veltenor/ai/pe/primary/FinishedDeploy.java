/*
 * One completed deploy: environment, date kept as raw text, and its deploy signature.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;

public record FinishedDeploy(String environment,
                             String date,
                             @JsonProperty("deploy-signature") String deploySignature) {
}
