/*
 * Record form of a tool call; its Bean Validation constraints apply only when a validator is run
 * on it.
 */
package com.veltenor.ai.infraassistant.message;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PastOrPresent;
import jakarta.validation.constraints.PositiveOrZero;

import java.time.Instant;
import java.util.UUID;

import lombok.Builder;

@Builder
public record MessageToolCall(
        @NotNull UUID messageId,
        @NotNull String requestId,
        @PositiveOrZero int toolCallIndex,
        @NotBlank String name,
        @NotBlank String input,
        @NotBlank String output,
        @PastOrPresent Instant startTimestamp,
        @PastOrPresent Instant stopTimestamp,
        UUID parentMessageId,
        @PositiveOrZero Integer parentToolCallIndex
) {
}
