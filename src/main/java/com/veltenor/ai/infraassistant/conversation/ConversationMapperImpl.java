/*
 * Implements ConversationMapper with explicit builder and setter calls, and each public method
 * returns null for a null input. Entity-to-DTO methods read associations through private helpers
 * that walk the chain and stop at the first null. DTO-to-entity methods create new entities and
 * copy scalar fields plus, for messages, contents and tool calls. List methods allocate a list of
 * the input's size and call the single-item method for each element, so null elements become null
 * entries.
 */
package com.veltenor.ai.infraassistant.conversation;

import com.veltenor.ai.infraassistant.message.Message;
import com.veltenor.ai.infraassistant.message.MessageContent;
import com.veltenor.ai.infraassistant.message.MessageToolCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Holds no fields, so one instance such as ConversationMapper.INSTANCE can serve all callers.
 */
public class ConversationMapperImpl implements ConversationMapper {

    @Override
    public Conversation toDto(ConversationEntity entity) {
        if (entity == null) {
            return null;
        }

        Conversation.ConversationBuilder conversation = Conversation.builder();

        // Copies id, title and createdAt as they stand, so an unsaved entity yields a null id and
        // createdAt.
        conversation.id(entity.getId());
        conversation.title(entity.getTitle());
        conversation.createdAt(entity.getCreatedAt());

        return conversation.build();
    }

    @Override
    public ConversationEntity toEntity(Conversation dto) {
        if (dto == null) {
            return null;
        }

        // Only the title is copied; subjectId stays unset, and id and createdAt stay null for the
        // provider to fill on insert.
        ConversationEntity conversationEntity = new ConversationEntity();

        conversationEntity.setTitle(dto.title());

        return conversationEntity;
    }

    @Override
    public Message toDto(MessageEntity entity) {
        if (entity == null) {
            return null;
        }

        Message.MessageBuilder message = Message.builder();

        // Conversation and parent ids come through null-safe helpers, so a root message gets a
        // null parentMessageId.
        message.conversationId(entityConversationId(entity));
        message.parentMessageId(entityParentMessageId(entity));
        // Contents and tool calls go through the list methods, so a null collection on the entity
        // stays null in the DTO.
        message.messageContents(toContentDtos(entity.getContents()));
        message.id(entity.getId());
        message.sender(mapSender(entity.getSender()));
        message.startTimestamp(entity.getStartTimestamp());
        message.stopTimestamp(entity.getStopTimestamp());
        message.inputTokenCount(entity.getInputTokenCount());
        message.outputTokenCount(entity.getOutputTokenCount());
        message.cachedTokenCount(entity.getCachedTokenCount());
        message.reasoningTokenCount(entity.getReasoningTokenCount());
        message.toolCalls(toToolCallDtos(entity.getToolCalls()));

        return message.build();
    }

    @Override
    public MessageEntity toEntity(Message dto) {
        if (dto == null) {
            return null;
        }

        MessageEntity messageEntity = new MessageEntity();

        // The new entity's own contents list is filled in place rather than replaced; nothing
        // happens when the entity starts without a list, and a null DTO list adds nothing.
        if (messageEntity.getContents() != null) {
            List<MessageContentEntity> contents = toContentEntities(dto.messageContents());
            if (contents != null) {
                messageEntity.getContents()
                        .addAll(contents);
            }
        }

        // Id, conversation and parent are not set here, so the returned entity has none of them.
        messageEntity.setSender(mapEntitySender(dto.sender()));
        messageEntity.setStartTimestamp(dto.startTimestamp());
        messageEntity.setStopTimestamp(dto.stopTimestamp());
        messageEntity.setInputTokenCount(dto.inputTokenCount());
        messageEntity.setOutputTokenCount(dto.outputTokenCount());
        messageEntity.setCachedTokenCount(dto.cachedTokenCount());
        messageEntity.setReasoningTokenCount(dto.reasoningTokenCount());
        // Tool calls are added to the existing list in the same way as contents.
        if (messageEntity.getToolCalls() != null) {
            List<MessageToolCallEntity> toolCalls = toToolCallEntities(dto.toolCalls());
            if (toolCalls != null) {
                messageEntity.getToolCalls()
                        .addAll(toolCalls);
            }
        }

        return messageEntity;
    }

    @Override
    public List<Message> toDtos(List<MessageEntity> entities) {
        if (entities == null) {
            return null;
        }

        // Presized to the input and filled in order, e.g. three entities give three messages in
        // the same order.
        List<Message> list = new ArrayList<Message>(entities.size());
        for (MessageEntity messageEntity : entities) {
            list.add(toDto(messageEntity));
        }

        return list;
    }

    @Override
    public List<MessageEntity> toEntities(List<Message> dtos) {
        if (dtos == null) {
            return null;
        }

        List<MessageEntity> list = new ArrayList<MessageEntity>(dtos.size());
        for (Message message : dtos) {
            list.add(toEntity(message));
        }

        return list;
    }

    @Override
    public MessageContent toContentDto(MessageContentEntity entity) {
        if (entity == null) {
            return null;
        }

        MessageContent.MessageContentBuilder messageContent = MessageContent.builder();

        messageContent.messageId(entityMessageId(entity));
        // contentIndex is a nullable Integer on the entity and reaches the builder only when
        // present; otherwise the builder's default stays.
        if (entity.getContentIndex() != null) {
            messageContent.contentIndex(entity.getContentIndex());
        }
        messageContent.kind(mapContentKind(entity.getKind()));
        messageContent.content(entity.getContent());

        return messageContent.build();
    }

    @Override
    public MessageContentEntity toContentEntity(MessageContent dto) {
        if (dto == null) {
            return null;
        }

        // Kind and content are copied, and the message link is left unset.
        MessageContentEntity messageContentEntity = new MessageContentEntity();

        messageContentEntity.setKind(mapEntityContentKind(dto.kind()));
        messageContentEntity.setContent(dto.content());

        return messageContentEntity;
    }

    @Override
    public List<MessageContent> toContentDtos(List<MessageContentEntity> entities) {
        if (entities == null) {
            return null;
        }

        List<MessageContent> list = new ArrayList<MessageContent>(entities.size());
        for (MessageContentEntity messageContentEntity : entities) {
            list.add(toContentDto(messageContentEntity));
        }

        return list;
    }

    @Override
    public List<MessageContentEntity> toContentEntities(List<MessageContent> dtos) {
        if (dtos == null) {
            return null;
        }

        List<MessageContentEntity> list = new ArrayList<MessageContentEntity>(dtos.size());
        for (MessageContent messageContent : dtos) {
            list.add(toContentEntity(messageContent));
        }

        return list;
    }

    @Override
    public MessageToolCall toToolCallDto(MessageToolCallEntity entity) {
        if (entity == null) {
            return null;
        }

        MessageToolCall.MessageToolCallBuilder messageToolCall = MessageToolCall.builder();

        // The owning message id comes through the null-safe helper, and toolCallIndex is copied
        // only when non-null.
        messageToolCall.messageId(entityMessageId(entity));
        if (entity.getToolCallIndex() != null) {
            messageToolCall.toolCallIndex(entity.getToolCallIndex());
        }
        // The parent fields read the parent tool call's message id and toolCallIndex; both are
        // null for a call with no parent.
        messageToolCall.parentMessageId(entityParentMessageMessageId(entity));
        messageToolCall.parentToolCallIndex(entityParentMessageToolCallIndex(entity));
        messageToolCall.requestId(entity.getRequestId());
        messageToolCall.name(entity.getName());
        messageToolCall.input(entity.getInput());
        messageToolCall.output(entity.getOutput());
        // The entity keeps java.util.Date timestamps, which are converted to Instant only when
        // present, so a missing time stays null.
        if (entity.getStartTimestamp() != null) {
            messageToolCall.startTimestamp(entity.getStartTimestamp().toInstant());
        }
        if (entity.getStopTimestamp() != null) {
            messageToolCall.stopTimestamp(entity.getStopTimestamp().toInstant());
        }

        return messageToolCall.build();
    }

    @Override
    public MessageToolCallEntity toToolCallEntity(MessageToolCall dto) {
        if (dto == null) {
            return null;
        }

        MessageToolCallEntity messageToolCallEntity = new MessageToolCallEntity();

        // Message and parent links are not set, so the tool call must be attached afterwards.
        messageToolCallEntity.setRequestId(dto.requestId());
        messageToolCallEntity.setName(dto.name());
        messageToolCallEntity.setInput(dto.input());
        messageToolCallEntity.setOutput(dto.output());
        // Instants become Date through Date.from, which throws IllegalArgumentException for
        // instants outside Date's range.
        if (dto.startTimestamp() != null) {
            messageToolCallEntity.setStartTimestamp(Date.from(dto.startTimestamp()));
        }
        if (dto.stopTimestamp() != null) {
            messageToolCallEntity.setStopTimestamp(Date.from(dto.stopTimestamp()));
        }

        return messageToolCallEntity;
    }

    @Override
    public List<MessageToolCall> toToolCallDtos(List<MessageToolCallEntity> entities) {
        if (entities == null) {
            return null;
        }

        List<MessageToolCall> list = new ArrayList<MessageToolCall>(entities.size());
        for (MessageToolCallEntity messageToolCallEntity : entities) {
            list.add(toToolCallDto(messageToolCallEntity));
        }

        return list;
    }

    @Override
    public List<MessageToolCallEntity> toToolCallEntities(List<MessageToolCall> dtos) {
        if (dtos == null) {
            return null;
        }

        List<MessageToolCallEntity> list = new ArrayList<MessageToolCallEntity>(dtos.size());
        for (MessageToolCall messageToolCall : dtos) {
            list.add(toToolCallEntity(messageToolCall));
        }

        return list;
    }

    /**
     * Each private helper below follows one association chain and returns null at the first
     * missing link instead of throwing.
     */
    private UUID entityConversationId(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return null;
        }
        ConversationEntity conversation = messageEntity.getConversation();
        if (conversation == null) {
            return null;
        }
        UUID id = conversation.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    private UUID entityParentMessageId(MessageEntity messageEntity) {
        if (messageEntity == null) {
            return null;
        }
        MessageEntity parentMessage = messageEntity.getParentMessage();
        if (parentMessage == null) {
            return null;
        }
        UUID id = parentMessage.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    /**
     * Overloaded for contents and tool calls, which both reach their id through a message
     * back-reference.
     */
    private UUID entityMessageId(MessageContentEntity messageContentEntity) {
        if (messageContentEntity == null) {
            return null;
        }
        MessageEntity message = messageContentEntity.getMessage();
        if (message == null) {
            return null;
        }
        UUID id = message.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    private UUID entityMessageId(MessageToolCallEntity messageToolCallEntity) {
        if (messageToolCallEntity == null) {
            return null;
        }
        MessageEntity message = messageToolCallEntity.getMessage();
        if (message == null) {
            return null;
        }
        UUID id = message.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    /**
     * Goes two levels deep: from the tool call to its parent tool call, then to that parent's
     * message.
     */
    private UUID entityParentMessageMessageId(MessageToolCallEntity messageToolCallEntity) {
        if (messageToolCallEntity == null) {
            return null;
        }
        MessageToolCallEntity parentMessage = messageToolCallEntity.getParentMessage();
        if (parentMessage == null) {
            return null;
        }
        MessageEntity message = parentMessage.getMessage();
        if (message == null) {
            return null;
        }
        UUID id = message.getId();
        if (id == null) {
            return null;
        }
        return id;
    }

    /**
     * Reads the parent tool call's index, which together with its message id identifies the parent
     * call.
     */
    private Integer entityParentMessageToolCallIndex(MessageToolCallEntity messageToolCallEntity) {
        if (messageToolCallEntity == null) {
            return null;
        }
        MessageToolCallEntity parentMessage = messageToolCallEntity.getParentMessage();
        if (parentMessage == null) {
            return null;
        }
        Integer toolCallIndex = parentMessage.getToolCallIndex();
        if (toolCallIndex == null) {
            return null;
        }
        return toolCallIndex;
    }
}
