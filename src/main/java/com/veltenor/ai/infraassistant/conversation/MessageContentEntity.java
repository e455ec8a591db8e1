/*
 * Maps one row of message_contents, which is one ordered piece of a message's body. Each row is
 * keyed by its owning message together with its position in that message. MessageContentId mirrors
 * the two @Id attributes by name and holds the message side as its UUID, so a lookup by id takes a
 * MessageContentId. The position is not picked by callers but stamped when the piece is appended
 * to its message.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.hibernate.annotations.JdbcType;
import org.hibernate.dialect.PostgreSQLEnumJdbcType;

@Entity
@Table(name = "message_contents")
@IdClass(MessageContentEntity.MessageContentId.class)
@Data
class MessageContentEntity {

    /**
     * This is part of the key and the owning side of the link, and addContent does not set it, so
     * the caller must set it before saving.
     */
    @Id
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "message_id", nullable = false)
    private MessageEntity message;

    // Assigned by MessageEntity.addContent
    @Setter(AccessLevel.PACKAGE)
    @Id
    @Column(name = "content_index", nullable = false)
    private Integer contentIndex;

    @Enumerated
    @JdbcType(PostgreSQLEnumJdbcType.class)
    @Column(nullable = false)
    private ContentKind kind;

    @Column(nullable = false, columnDefinition = "TEXT")
    private String content;

    public enum ContentKind {
        MARKDOWN, TABLE, PQL
    }

    @NoArgsConstructor
    @Data
    public static class MessageContentId implements Serializable {

        private UUID message;
        private Integer contentIndex;
    }

}
