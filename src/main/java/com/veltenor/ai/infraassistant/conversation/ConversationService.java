/*
 * Service layer for conversations that builds its own repository from the EntityManagerFactory and
 * returns DTOs through the shared mapper. Every operation takes the subject id and passes it to
 * the repository call.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.EntityManagerFactory;
import jakarta.ws.rs.NotFoundException;

import java.util.List;
import java.util.UUID;

public class ConversationService {

    /**
     * Entity class names, which PersistUnit lists as its managed classes; add any new entity in
     * this package here.
     */
    public static final List<String> ENTITIES = List.of(
            ConversationEntity.class.getName(),
            MessageEntity.class.getName(),
            MessageContentEntity.class.getName(),
            MessageToolCallEntity.class.getName()
    );

    private final ConversationRepository conversationRepository;

    public ConversationService(EntityManagerFactory factory) {
        this.conversationRepository = new ConversationRepository(factory);
    }

    /**
     * A missing conversation becomes a JAX-RS NotFoundException, which JAX-RS turns into a 404
     * response; the returned DTO has no messages.
     */
    public Conversation getConversation(UUID subjectId, UUID conversationId) {
        final var conversation =
                conversationRepository.findById(subjectId, conversationId)
                        .orElseThrow(() -> new NotFoundException("No Conversation found with ID " + conversationId.toString()));

        return ConversationMapper.INSTANCE.toDto(conversation);
    }

    /**
     * New conversations get the fixed title "New Chat". The DTO is mapped from the entity that
     * save returns, so it carries whatever id and timestamp that entity holds.
     */
    public Conversation createConversation(UUID subjectId) {
        var conversation = new ConversationEntity();
        conversation.setSubjectId(subjectId);
        conversation.setTitle("New Chat");
        conversation = conversationRepository.save(conversation);
        return ConversationMapper.INSTANCE.toDto(conversation);
    }

    public List<ConversationSummary> listConversationSummaries(UUID subjectId, int limit, int offset, String sortBy, String sortOrder) {
        return conversationRepository.listConversationSummaries(subjectId, limit, offset, sortBy, sortOrder);
    }

    /**
     * Returns the repository's count for this subject as an int.
     */
    public int countConversations(UUID subjectId) {
        return (int) conversationRepository.count(subjectId);
    }
}
