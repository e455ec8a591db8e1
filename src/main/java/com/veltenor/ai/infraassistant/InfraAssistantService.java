package com.veltenor.ai.infraassistant;

import com.veltenor.ai.InfraAssistant;
import com.veltenor.ai.RequestContext;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.infraassistant.conversation.Conversation;
import com.veltenor.ai.infraassistant.conversation.ConversationMapper;
import com.veltenor.ai.infraassistant.conversation.ConversationService;
import com.veltenor.ai.infraassistant.conversation.ConversationSummary;
import com.veltenor.ai.infraassistant.message.Message;

import jakarta.persistence.EntityManagerFactory;

import java.util.List;
import java.util.UUID;

import lombok.extern.slf4j.Slf4j;

/**
 * Business logic for the Infrastructure Assistant - creates the chat assistant
 * and defines the methods used to interact with the bot.
 */
@Slf4j
public class InfraAssistantService {
    /**
     * One assistant instance serves every conversation; each chat call is keyed by conversation
     * id, which keeps separate conversations apart.
     */
    private final InfraAssistant assistant;
    private final ConversationService conversationService;

    /**
     * Create a new InfraAssistantService
     *
     * @param factory       the factory responsible for creating entity managers
     * @param config        the configuration for the service
     * @param tools         the tools that can be used by the assistant
     */
    public InfraAssistantService(EntityManagerFactory factory, ServiceConfig config, InfraAssistantTools tools) {
        // Both collaborators are built here, so each service instance owns its own conversation
        // store and assistant.
        this.conversationService = new ConversationService(factory);
        this.assistant = new InfraAssistant(config, tools);
    }

    // --- Conversations

    /**
     * Create a new conversation
     *
     * @param context the request context
     * @param message the first message to send to the assistant
     * @return the created Conversation object
     */
    public Conversation createConversation(RequestContext context, String message) {
        // The conversation is created before the first message so that the chat call has an id to
        // key the exchange on.
        var conversation = conversationService.createConversation(context.subjectId());
        // The mapped reply is discarded; the conversation is read back afterwards so the returned
        // object reflects its state after this call.
        sendMessage(context, conversation.id(), message);
        return conversationService.getConversation(context.subjectId(), conversation.id());
    }

    /**
     * Gets a conversation by its id
     *
     * @param context        the request context
     * @param conversationId the id of the conversation to retrieve
     * @return the Conversation object
     */
    public Conversation getConversation(RequestContext context, UUID conversationId) {
        // Lookups pass the caller's subject id, so a conversation is always looked up under the
        // requesting subject.
        return conversationService.getConversation(context.subjectId(), conversationId);
    }

    /**
     * Gets a list of conversation summaries
     *
     * @param context the request context
     * @param limit   the maximum number of summaries to return
     * @param offset  the number of summaries to skip
     * @param orderBy the field to order the summaries by
     * @param order   the sort direction
     * @return a list of ConversationSummary objects
     */
    public List<ConversationSummary> listConversationSummaries(
            RequestContext context,
            int limit,
            int offset,
            String orderBy,
            String order) {
        log.debug("Listing conversations with limit={}, offset={}, orderBy={}, order={}",
                limit, offset, orderBy, order);
        // Limit, offset and the ordering strings are passed through unchecked; any validation of
        // them happens in the conversation service.
        return conversationService.listConversationSummaries(context.subjectId(), limit, offset, orderBy, order);
    }

    /**
     * Counts the number of conversations for a user
     *
     * @param context the request context
     * @return the count of conversations
     */
    public int countConversations(RequestContext context) {
        return conversationService.countConversations(context.subjectId());
    }

    // --- Messages

    /**
     * Sends a message to the assistant and returns the response
     *
     * @param context        the request context
     * @param conversationId the id of the conversation to send the message to
     * @param message        the message to send to the assistant
     * @return the response from the assistant
     */
    public Message sendMessage(RequestContext context, UUID conversationId, String message) {
        log.debug("Sending message to conversation {}: {}", conversationId, message);
        // Only the subject's own conversation takes a message; another's throws NotFoundException.
        conversationService.getConversation(context.subjectId(), conversationId);
        // The message is passed to the assistant as given; the context is not forwarded, so the
        // chat is keyed by conversation id alone.
        var response = assistant.chat(conversationId, message);
        return ConversationMapper.INSTANCE.fromInfraAssistantResponse(response, conversationId, Message.MessageSender.ASSISTANT);
    }

    /**
     * Sends a message to the assistant and returns the response.
     *
     * @param conversationId the id of the conversation to send the message to
     * @param message        the message to send to the assistant
     * @return the response from the assistant
     */
    public InfraAssistant.InfraAssistantResponse ask(UUID conversationId, String message) {
        // Unlike sendMessage, this takes no request context and returns the raw assistant response
        // without mapping it.
        return assistant.chat(conversationId, message);
    }
}
