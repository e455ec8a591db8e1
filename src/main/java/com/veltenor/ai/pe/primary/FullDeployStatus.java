/*
 * Combines deploy queue stages with file-sync storage and client state, mapping hyphenated JSON
 * keys to camelCase components.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;

public record FullDeployStatus(@JsonProperty("deploys-status") DeploysStatus deploysStatus,
                               @JsonProperty("file-sync-storage-status") FileSyncStorageStatus fileSyncStorageStatus,
                               @JsonProperty("file-sync-client-status") FileSyncClientStatus fileSyncClientStatus) {
}
