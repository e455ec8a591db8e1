/*
 * Record for one piece of a message's content, ordered by contentIndex and tagged with its kind.
 */
package com.veltenor.ai.infraassistant.message;

import java.util.UUID;

import lombok.Builder;

@Builder
public record MessageContent(
        UUID messageId,
        int contentIndex,
        ContentKind kind,
        String content
) {
    public enum ContentKind { MARKDOWN, TABLE, PQL }
}
