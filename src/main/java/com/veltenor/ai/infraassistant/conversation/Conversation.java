/*
 * Immutable conversation value with a builder; when validated, id must be non-null, title
 * non-blank and createdAt not in the future.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PastOrPresent;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import lombok.Builder;

@Builder
public record Conversation(
        @NotNull UUID id,
        @NotBlank String title,
        @PastOrPresent Instant createdAt,
        List<String> messages
) {
}
