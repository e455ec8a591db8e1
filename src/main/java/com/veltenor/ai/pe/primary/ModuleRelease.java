/*
 * Flattens a module's JSON description into one record of its current release. from() checks for
 * an errors key first, then reads the name from the top level and every other field from
 * current_release, most of them from its metadata object. The @JsonProperty names on the
 * components apply only when Jackson builds the record itself; from() calls the constructor
 * directly.
 */
package com.veltenor.ai.pe.primary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public record ModuleRelease(String name, String version, String license,
                            @JsonProperty("source")
                            String sourceUrl,
                            String description,
                            List<JsonNode> dependencies,
                            @JsonProperty("operating_support")
                            List<JsonNode> operatingSupport,
                            List<JsonNode> requirements,
                            List<String> tags,
                            boolean supported,
                            List<JsonNode> tasks,
                            List<JsonNode> plans,
                            @JsonProperty("created_at")
                            String createdAt,
                            @JsonProperty("updated_at")
                            String updatedAt,
                            @JsonProperty("deleted_at")
                            String deletedAt) {

    /**
     * Every path read here must exist: get() on a missing key returns null, so the chained call
     * throws a NullPointerException instead of giving a default. deleted_at uses textValue(), so a
     * JSON null there gives null, whereas asText() on the other fields would turn a JSON null into
     * the text "null".
     */
    public static ModuleRelease from(JsonNode moduleInfo) {
        // Any errors key aborts parsing, using the first entry's text as the exception message.
        if (moduleInfo.get("errors") != null) {
            throw new RuntimeException(moduleInfo.get("errors").get(0).asText());
        }
        // A new mapper is made on each call and is used only to turn subtrees into lists.
        ObjectMapper mapper = new ObjectMapper();
        // Anonymous TypeReference subclasses keep the generic element type, so readValue builds
        // List<JsonNode> and List<String> rather than raw lists.
        TypeReference<List<JsonNode>> jsonNodeListType = new TypeReference<>() {
        };
        TypeReference<List<String>> stringListType = new TypeReference<>() {
        };
        try {
            // traverse() turns each subtree into a parser so readValue can bind it to the list
            // type.
            return new ModuleRelease(
                    moduleInfo.get("name").asText(),
                    moduleInfo.get("current_release").get("metadata").get("version").asText(),
                    moduleInfo.get("current_release").get("metadata").get("license").asText(),
                    moduleInfo.get("current_release").get("metadata").get("source").asText(),
                    moduleInfo.get("current_release").get("metadata").get("description").asText(),
                    mapper.readValue(moduleInfo.get("current_release").get("metadata").get("dependencies").traverse(), jsonNodeListType),
                    mapper.readValue(moduleInfo.get("current_release").get("metadata").get("operatingsystem_support").traverse(), jsonNodeListType),
                    mapper.readValue(moduleInfo.get("current_release").get("metadata").get("requirements").traverse(), jsonNodeListType),
                    mapper.readValue(moduleInfo.get("current_release").get("tags").traverse(), stringListType),
                    moduleInfo.get("current_release").get("supported").asBoolean(),
                    mapper.readValue(moduleInfo.get("current_release").get("tasks").traverse(), jsonNodeListType),
                    mapper.readValue(moduleInfo.get("current_release").get("plans").traverse(), jsonNodeListType),
                    moduleInfo.get("current_release").get("created_at").asText(),
                    moduleInfo.get("current_release").get("updated_at").asText(),
                    moduleInfo.get("current_release").get("deleted_at").textValue());
        } catch (IOException ioException) {
            // Only parser failures reach here; the whole input is logged along with the exception.
            log.error("Failed to parse module: {} with exception: {}", moduleInfo, ioException);
            // Rethrown unchecked, so callers need no checked exception handling.
            throw new RuntimeException(ioException);
        }
    }
}
