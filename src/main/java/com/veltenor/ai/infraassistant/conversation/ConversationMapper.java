/*
 * MapStruct mappings between conversation, message, content and tool-call entities and their DTOs,
 * plus hand-written enum conversions and a builder for messages from assistant responses.
 * Entity-to-DTO methods flatten associations into ids, while DTO-to-entity methods leave every
 * association unset, so links must be set separately. List methods map element by element through
 * the single-item methods, and the default enum methods are used for sender and content-kind
 * fields.
 */
package com.veltenor.ai.infraassistant.conversation;

import com.veltenor.ai.InfraAssistant;
import com.veltenor.ai.infraassistant.message.Message;
import com.veltenor.ai.infraassistant.message.MessageContent;
import com.veltenor.ai.infraassistant.message.MessageToolCall;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ConversationMapper {
    /**
     * Resolves by MapStruct's naming convention to ConversationMapperImpl in this package; the
     * implementation holds no fields, so one shared instance serves all callers.
     */
    ConversationMapper INSTANCE = Mappers.getMapper(ConversationMapper.class);

    /**
     * Messages are skipped, so the DTO's messages list is null; message history is available
     * through toDtos instead.
     */
    @Mapping(target = "messages", ignore = true)
    Conversation toDto(ConversationEntity entity);

    /**
     * The reverse direction likewise leaves the entity's message list as its empty initial list.
     */
    @Mapping(target = "messages", ignore = true)
    ConversationEntity toEntity(Conversation dto);

    /**
     * Flattens the conversation and parent associations to their ids; a missing association gives
     * a null id rather than an exception.
     */
    @Mappings({
            @Mapping(source = "conversation.id", target = "conversationId"),
            @Mapping(source = "parentMessage.id", target = "parentMessageId"),
            @Mapping(source = "contents", target = "messageContents"),
    })
    Message toDto(MessageEntity entity);

    /**
     * Associations cannot be rebuilt from ids here, so conversation, parent and children stay
     * unset, and only scalar fields, contents and tool calls are copied.
     */
    @Mappings({
            @Mapping(target = "conversation", ignore = true),
            @Mapping(target = "parentMessage", ignore = true),
            @Mapping(target = "childMessages", ignore = true),
            @Mapping(source = "messageContents", target = "contents"),
    })
    MessageEntity toEntity(Message dto);

    List<Message> toDtos(List<MessageEntity> entities);

    List<MessageEntity> toEntities(List<Message> dtos);

    /**
     * The message back-reference becomes messageId, and kind goes through mapContentKind.
     */
    @Mappings({
            @Mapping(source = "message.id", target = "messageId"),
            @Mapping(source = "contentIndex", target = "contentIndex"),
            @Mapping(source = "kind", target = "kind"),
    })
    MessageContent toContentDto(MessageContentEntity entity);

    /**
     * The back-reference to the message is not set, so the content must be attached to its message
     * separately.
     */
    @Mapping(target = "message", ignore = true)
    MessageContentEntity toContentEntity(MessageContent dto);

    List<MessageContent> toContentDtos(List<MessageContentEntity> entities);

    List<MessageContentEntity> toContentEntities(List<MessageContent> dtos);

    /**
     * A tool call's parent is another tool call, so the parent is flattened into that call's
     * message id plus its toolCallIndex.
     */
    @Mappings({
            @Mapping(source = "message.id", target = "messageId"),
            @Mapping(source = "toolCallIndex", target = "toolCallIndex"),
            @Mapping(source = "parentMessage.message.id", target = "parentMessageId"),
            @Mapping(source = "parentMessage.toolCallIndex", target = "parentToolCallIndex")
    })
    MessageToolCall toToolCallDto(MessageToolCallEntity entity);

    /**
     * Both back-references are skipped, so the message and the parent tool call must be linked
     * after mapping.
     */
    @Mappings({
            @Mapping(target = "message", ignore = true),
            @Mapping(target = "parentMessage", ignore = true),
    })
    MessageToolCallEntity toToolCallEntity(MessageToolCall dto);

    List<MessageToolCall> toToolCallDtos(List<MessageToolCallEntity> entities);

    List<MessageToolCallEntity> toToolCallEntities(List<MessageToolCall> dtos);

    /**
     * Converts between the two parallel sender enums constant for constant, and null stays null.
     * The switch expression has no default, so adding a constant to the switched enum fails
     * compilation until a case is added.
     */
    default Message.MessageSender mapSender(MessageEntity.MessageSender sender) {
        if (sender == null) {
            return null;
        }
        return switch (sender) {
            case USER -> Message.MessageSender.USER;
            case ASSISTANT -> Message.MessageSender.ASSISTANT;
        };
    }

    /**
     * Inverse of mapSender, with the same null and exhaustiveness rules.
     */
    default MessageEntity.MessageSender mapEntitySender(Message.MessageSender sender) {
        if (sender == null) {
            return null;
        }
        return switch (sender) {
            case USER -> MessageEntity.MessageSender.USER;
            case ASSISTANT -> MessageEntity.MessageSender.ASSISTANT;
        };
    }

    /**
     * Same constant-for-constant conversion for content kinds, e.g. PQL maps to PQL; null stays
     * null.
     */
    default MessageContent.ContentKind mapContentKind(MessageContentEntity.ContentKind kind) {
        if (kind == null) {
            return null;
        }
        return switch (kind) {
            case MARKDOWN -> MessageContent.ContentKind.MARKDOWN;
            case TABLE -> MessageContent.ContentKind.TABLE;
            case PQL -> MessageContent.ContentKind.PQL;
        };
    }

    /**
     * Inverse of mapContentKind.
     */
    default MessageContentEntity.ContentKind mapEntityContentKind(MessageContent.ContentKind kind) {
        if (kind == null) {
            return null;
        }
        return switch (kind) {
            case MARKDOWN -> MessageContentEntity.ContentKind.MARKDOWN;
            case TABLE -> MessageContentEntity.ContentKind.TABLE;
            case PQL -> MessageContentEntity.ContentKind.PQL;
        };
    }

    /**
     * Builds a fresh message DTO from an assistant response and gives it a random id that every
     * content entry references. A null response gives null, null contents give an empty content
     * list, and tool calls are not set.
     */
    default Message fromInfraAssistantResponse(
            final InfraAssistant.InfraAssistantResponse response,
            final UUID conversationId,
            final Message.MessageSender sender
    ) {
        if (response == null) {
            return null;
        }

        final var messageId = UUID.randomUUID();
        final var messageContents = new ArrayList<MessageContent>();
        if (response.contents() != null) {
            for (final var content : response.contents()) {
                // Converts the response's own kind enum. For example, a response with entries at
                // indexes 0 and 1 yields two contents that keep those indexes and share the new
                // message id.
                final var kind = switch (content.kind()) {
                    case MARKDOWN -> MessageContent.ContentKind.MARKDOWN;
                    case TABLE -> MessageContent.ContentKind.TABLE;
                    case PQL -> MessageContent.ContentKind.PQL;
                };
                messageContents.add(MessageContent.builder()
                        .messageId(messageId)
                        .contentIndex(content.index())
                        .kind(kind)
                        .content(content.content())
                        .build()
                );
            }
        }

        // The parent is not known here, so the parent id is null; token counts are zero, and start
        // and stop both the current time.
        return Message.builder()
                .id(messageId)
                .parentMessageId(null)
                .conversationId(conversationId)
                .cachedTokenCount(0)
                .inputTokenCount(0)
                .outputTokenCount(0)
                .reasoningTokenCount(0)
                .startTimestamp(Instant.now())
                .stopTimestamp(Instant.now())
                .sender(sender)
                .messageContents(messageContents)
                .build();
    }
}
