/*
 * Pairs a code environment name with its modules' names and versions.
 */
package com.veltenor.ai.pe.primary;

import java.util.List;

public record CodeEnvironment(
        String name,
        List<PuppetModule> modules
) {
}
