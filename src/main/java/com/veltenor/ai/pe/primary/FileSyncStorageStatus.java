/*
 * Deploys that have reached file-sync storage, each as a FinishedDeploy.
 */
package com.veltenor.ai.pe.primary;

import java.util.List;

public record FileSyncStorageStatus(List<FinishedDeploy> deployed) {
}
