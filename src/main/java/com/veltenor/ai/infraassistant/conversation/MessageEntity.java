/*
 * Maps one row of messages: a user or assistant turn in a conversation, with its timing and token
 * counts, linked into a tree through an optional parent message. Contents and tool calls hang off
 * each message as ordered child rows, and the add methods stamp each with its list position. Every
 * child collection cascades all operations and deletes items removed from the list. Because these
 * collections are fetched eagerly, loading one message also loads its whole subtree.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.JdbcType;
import org.hibernate.dialect.PostgreSQLEnumJdbcType;

@Entity
@Table(name = "messages")
@Data
class MessageEntity {

    /**
     * There is no setter because the value is generated on persist, so it stays null until then.
     */
    @Setter(AccessLevel.NONE)
    @Id
    @GeneratedValue
    private UUID id;

    /**
     * Saving a message is applied to its conversation too; deleting one leaves the conversation.
     */
    @ManyToOne(fetch = FetchType.EAGER,
        cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
    @JoinColumn(name = "conversation_id", nullable = false)
    private ConversationEntity conversation;

    @Enumerated
    @JdbcType(PostgreSQLEnumJdbcType.class)
    @Column(nullable = false)
    private MessageSender sender;

    @Column(name = "start_timestamp", nullable = false)
    private Instant startTimestamp;

    @Column(name = "stop_timestamp")
    private Instant stopTimestamp;

    @Column(name = "input_token_count")
    private Integer inputTokenCount;

    @Column(name = "output_token_count")
    private Integer outputTokenCount;

    @Column(name = "cached_token_count")
    private Integer cachedTokenCount;

    @Column(name = "reasoning_token_count")
    private Integer reasoningTokenCount;

    /**
     * Owning side of the tree link, and null for a root message.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "parent_message_id")
    private MessageEntity parentMessage;

    /**
     * Inverse side of parentMessage, so only the child's parentMessage decides the stored link.
     * Left out of toString and equals/hashCode because each child points back here, and including
     * it would recurse.
     */
    @Setter(AccessLevel.NONE)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    @OneToMany(mappedBy = "parentMessage", cascade = CascadeType.ALL, orphanRemoval = true,
        fetch = FetchType.EAGER)
    private List<MessageEntity> childMessages = new ArrayList<>();

    @Setter(AccessLevel.NONE)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    @OneToMany(mappedBy = "message", cascade = CascadeType.ALL, orphanRemoval = true,
        fetch = FetchType.EAGER)
    private List<MessageContentEntity> contents = new ArrayList<>();

    @Setter(AccessLevel.NONE)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    @OneToMany(mappedBy = "message", cascade = CascadeType.ALL, orphanRemoval = true,
        fetch = FetchType.EAGER)
    private List<MessageToolCallEntity> toolCalls = new ArrayList<>();

    public enum MessageSender {
        USER, ASSISTANT
    }

    /**
     * Only adds to the list. The child's parentMessage must also be set, or no link is written.
     */
    public void addChildMessage(MessageEntity entity) {
        childMessages.add(entity);
    }

    public void addContent(MessageContentEntity entity) {
        // The index is the list size before the append, so the first content gets 0 and the third
        // gets 2. The content's message must still be set by the caller.
        entity.setContentIndex(contents.size());
        contents.add(entity);
    }

    public void addToolCallMessage(MessageToolCallEntity entity) {
        entity.setToolCallIndex(toolCalls.size());
        toolCalls.add(entity);
    }
}
