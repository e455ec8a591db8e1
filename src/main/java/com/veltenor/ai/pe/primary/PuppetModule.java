package com.veltenor.ai.pe.primary;

/**
 * Holds a module's name and version as plain strings.
 */
public record PuppetModule(
        String name,
        String version
) {
}
