/*
 * Immutable record for one chat message, holding its sender, its timing, its token counts, an
 * optional parent message and its content pieces and tool calls. Lombok adds a builder.
 */
package com.veltenor.ai.infraassistant.message;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import lombok.Builder;

@Builder
public record Message(
        UUID id,
        UUID conversationId,
        MessageSender sender,
        Instant startTimestamp,
        Instant stopTimestamp,
        Integer inputTokenCount,
        Integer outputTokenCount,
        Integer cachedTokenCount,
        Integer reasoningTokenCount,
        UUID parentMessageId,
        List<MessageContent> messageContents,
        List<MessageToolCall> toolCalls
) {
    public enum MessageSender { USER, ASSISTANT }
}
