/*
 * JPA entity for one row of the conversations table, owned by one subject and holding that
 * conversation's messages. Subject and creation time cannot change once inserted, while the title
 * can change through its setter.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.CreationTimestamp;

@Entity
@Table(name = "conversations")
@ToString
@EqualsAndHashCode
@Getter
@NoArgsConstructor
class ConversationEntity {
    @Id
    @GeneratedValue
    private UUID id;
    @Column(name = "subject_id", nullable = false, updatable = false)
    @Setter
    private UUID subjectId;
    @Column(nullable = false)
    @Setter
    private String title;
    @Column(name = "created_at", updatable = false, nullable = false)
    @CreationTimestamp
    private Instant createdAt;
    /**
     * MessageEntity's conversation field owns this link, and the list is loaded with every
     * conversation; it is left out of toString and equality, which compare scalar fields only.
     */
    @OneToMany(mappedBy = "conversation", fetch = FetchType.EAGER)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<MessageEntity> messages = new ArrayList<>();

    /**
     * Appends to the in-memory list only; the stored link comes from the message's own
     * conversation field.
     */
    public void addMessage(MessageEntity message) {
        messages.add(message);
    }
}
