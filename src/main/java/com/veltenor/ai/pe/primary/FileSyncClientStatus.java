/*
 * Overall all-synced flag plus a ClientStatus for each file-sync client, keyed by string.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public record FileSyncClientStatus(@JsonProperty("all-synced") boolean allSynced,
                                   @JsonProperty("file-sync-clients") Map<String, ClientStatus> fileSyncClients) {
}
