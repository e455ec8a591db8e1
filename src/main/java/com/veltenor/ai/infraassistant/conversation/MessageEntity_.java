/*
 * Static JPA metamodel for MessageEntity. The provider sets each volatile field when the
 * persistence unit starts, giving typed handles to the mapped attributes for Criteria queries. The
 * three one-to-many lists use ListAttribute and the other attributes use SingularAttribute. Each
 * string constant names the same attribute, for code that gives attributes by name.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.time.Instant;
import java.util.UUID;

@StaticMetamodel(MessageEntity.class)
public abstract class MessageEntity_ {

	public static volatile SingularAttribute<MessageEntity, Integer> inputTokenCount;
	/**
	 * This field is list-valued, like contents and toolCalls, so a join through it yields one row
	 * per element.
	 */
	public static volatile ListAttribute<MessageEntity, MessageEntity> childMessages;
	public static volatile SingularAttribute<MessageEntity, ConversationEntity> conversation;
	public static volatile SingularAttribute<MessageEntity, Instant> startTimestamp;
	public static volatile SingularAttribute<MessageEntity, Integer> outputTokenCount;
	public static volatile SingularAttribute<MessageEntity, Integer> cachedTokenCount;
	public static volatile SingularAttribute<MessageEntity, MessageEntity.MessageSender> sender;
	public static volatile SingularAttribute<MessageEntity, Instant> stopTimestamp;
	public static volatile ListAttribute<MessageEntity, MessageContentEntity> contents;
	public static volatile SingularAttribute<MessageEntity, MessageEntity> parentMessage;
	/**
	 * These fields stay null until the persistence unit has started, so reading them earlier gives
	 * null.
	 */
	public static volatile SingularAttribute<MessageEntity, UUID> id;
	public static volatile ListAttribute<MessageEntity, MessageToolCallEntity> toolCalls;
	public static volatile EntityType<MessageEntity> class_;
	public static volatile SingularAttribute<MessageEntity, Integer> reasoningTokenCount;

	/**
	 * Each value must equal the matching field name in MessageEntity, because name-based queries
	 * resolve attributes by these strings.
	 */
	public static final String INPUT_TOKEN_COUNT = "inputTokenCount";
	public static final String CHILD_MESSAGES = "childMessages";
	public static final String CONVERSATION = "conversation";
	public static final String START_TIMESTAMP = "startTimestamp";
	public static final String OUTPUT_TOKEN_COUNT = "outputTokenCount";
	public static final String CACHED_TOKEN_COUNT = "cachedTokenCount";
	public static final String SENDER = "sender";
	public static final String STOP_TIMESTAMP = "stopTimestamp";
	public static final String CONTENTS = "contents";
	public static final String PARENT_MESSAGE = "parentMessage";
	public static final String ID = "id";
	public static final String TOOL_CALLS = "toolCalls";
	public static final String REASONING_TOKEN_COUNT = "reasoningTokenCount";

}
