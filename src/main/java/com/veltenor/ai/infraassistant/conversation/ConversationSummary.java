/*
 * Immutable value holding a conversation's id, title and creation time, built through a Lombok
 * builder.
 */
package com.veltenor.ai.infraassistant.conversation;

import java.time.Instant;
import java.util.UUID;

import lombok.Builder;

@Builder
public record ConversationSummary(UUID id, String title, Instant createdAt) {
}
