/*
 * JPA entity for the message_tool_calls table, holding one row per tool call made during a
 * message, with its name, input, output and start and stop times. Each row is keyed by its owning
 * message together with a tool-call index, declared through the nested IdClass. A row can point to
 * a parent tool call through a two-column foreign key, so calls can nest into a tree. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "message_tool_calls")
@IdClass(MessageToolCallEntity.MessageToolCallId.class)
@Data
class MessageToolCallEntity {

    /**
     * First half of the composite key; the IdClass mirrors it as a UUID field with the same name,
     * message.
     */
    @Id
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "message_id", nullable = false)
    private MessageEntity message;

    /**
     * Tells apart the tool calls of one message; its setter is limited to package access.
     */
    @Id
    @Column(name = "tool_call_index", nullable = false)
    @Setter(AccessLevel.PACKAGE)
    private Integer toolCallIndex;

    @Column(name = "request_id", nullable = false)
    private String requestId;

    @Column(nullable = false)
    private String name;

    @Column(nullable = false, columnDefinition = "TEXT")
    private String input;

    @Column(nullable = false, columnDefinition = "TEXT")
    private String output;

    @Column(name = "start_timestamp", nullable = false)
    private Date startTimestamp;

    @Column(name = "stop_timestamp", nullable = false)
    private Date stopTimestamp;

    /**
     * Optional link to the parent tool call; top-level calls leave it null, and eager fetching
     * loads each ancestor along with the call.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumns({
            // The two columns must match the parent's composite key, message_id with message_id
            // and tool_call_index with tool_call_index.
            @JoinColumn(name = "parent_message_id", referencedColumnName = "message_id"),
            @JoinColumn(name = "parent_tool_call_index", referencedColumnName = "tool_call_index")
    })
    private MessageToolCallEntity parentMessage;

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor
    public static class MessageToolCallId implements Serializable {

        private UUID message;

        private Integer toolCallIndex;

    }

}
