/*
 * Reports one file-sync client's last check-in time, whether it matches file-sync storage, and the
 * deploys it holds.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public record ClientStatus(@JsonProperty("last_check_in_time") String lastCheckInTime,
                           @JsonProperty("synced-with-file-sync-storage") boolean syncedWithFileSyncStorage,
                           List<FinishedDeploy> deployed) {
}
