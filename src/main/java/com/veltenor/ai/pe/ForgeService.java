package com.veltenor.ai.pe;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.primary.ModuleRelease;
import com.galvotor.http.client.ClientOptions;

import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.net.URI;

import lombok.extern.slf4j.Slf4j;

/**
 * Tool for querying the Puppet Forge.
 */
@Slf4j
public class ForgeService {
    ClientOptions options;
    String url;
    ObjectMapper mapper = new ObjectMapper();

    public ForgeService(ServiceConfig sc) {
        this.options = sc.getHttpClientOptions();
        this.url = sc.getForgeUrl();
    }

    /**
     * Simple wrapper around HttpOperations.get.
     * @param uri The URI Object
     * @return The string representation of the HTTP GET components.
     */
    String httpGet(URI uri) {
        return HttpOperations.get(uri, this.options);
    }

    /**
     * Takes a valid PuppetForge module search string and returns a JSON response from {PE Forge URL}/v3/modules.
     * @param moduleName Name of the module
     * @return The Jackson JsonNode object containing the response from Puppet Forge.
     */
    JsonNode getModuleInfo(String moduleName) {
        log.debug("Attempting to get module: {}", moduleName);
        // Forge slugs use a dash, so "galvotor/ntp" becomes "galvotor-ntp". Every slash is
        // replaced, not only the first.
        if (moduleName.contains("/")) {
            moduleName = moduleName.replace("/", "-");
        }
        // The whole slug is passed as one path segment, so any remaining reserved characters are
        // encoded by UriBuilder.
        URI uri = UriBuilder.fromUri(this.url).path("/v3/modules/" + moduleName).build();
        try {
            return mapper.readValue(this.httpGet(uri), new TypeReference<JsonNode>(){});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public ModuleRelease getLatestModuleRelease(String moduleName) {
        return ModuleRelease.from(this.getModuleInfo(moduleName));
    }
    /**
     * Get the string value of the latest version from /v3/modules
     * @param moduleName String of a module name in the form galvotor/ntp or galvotor-ntp
     * @return String of the latest module version or an empty string if not found
     */
    public String getLatestModuleVersion(String moduleName) {
        JsonNode moduleInfo = this.getModuleInfo(moduleName);
        // Default value
        String version = "";

        if (moduleInfo == null) {
            return version;
        } else if (moduleInfo.get("errors") != null) {
            // On an error response this returns the first error message as the "version", so
            // callers cannot tell it from a real version by type alone.
            version = moduleInfo.get("errors").get(0).asText();
        } else {
            // Assumes current_release.metadata.version exists. A response missing any level makes
            // get() return null and throws NullPointerException.
            version = moduleInfo.get("current_release").get("metadata").get("version").asText();
        }
        return version;
    }
}
