/*
 * Static JPA metamodel for MessageToolCallEntity. The string constants name each attribute for
 * criteria paths built from strings. The persistence provider fills the volatile static fields at
 * startup, which gives typed attribute references for criteria queries. These references stay null
 * until the persistence unit has started, so criteria code that uses them has to run after that.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.util.Date;

@StaticMetamodel(MessageToolCallEntity.class)
public abstract class MessageToolCallEntity_ {

	/**
	 * Each constant must equal the entity's field name, so renaming a field means changing its
	 * constant too.
	 */
	public static final String OUTPUT = "output";
	public static final String INPUT = "input";
	public static final String STOP_TIMESTAMP = "stopTimestamp";
	public static final String TOOL_CALL_INDEX = "toolCallIndex";
	public static final String REQUEST_ID = "requestId";
	public static final String NAME = "name";
	public static final String PARENT_MESSAGE = "parentMessage";
	public static final String MESSAGE = "message";
	public static final String START_TIMESTAMP = "startTimestamp";


	/**
	 * @see com.veltenor.ai.infraassistant.conversation.MessageToolCallEntity
	 **/
	public static volatile SingularAttribute<MessageToolCallEntity, String> output;
	public static volatile SingularAttribute<MessageToolCallEntity, String> input;
	public static volatile SingularAttribute<MessageToolCallEntity, Date> stopTimestamp;
	public static volatile SingularAttribute<MessageToolCallEntity, Integer> toolCallIndex;
	public static volatile SingularAttribute<MessageToolCallEntity, String> requestId;
	public static volatile SingularAttribute<MessageToolCallEntity, String> name;
	/**
	 * Typed to the entity itself, because parentMessage is a self-join onto another tool call.
	 */
	public static volatile SingularAttribute<MessageToolCallEntity, MessageToolCallEntity> parentMessage;
	/**
	 * Typed to MessageEntity rather than UUID, because it maps the relation and not the raw key
	 * column.
	 */
	public static volatile SingularAttribute<MessageToolCallEntity, MessageEntity> message;
	public static volatile EntityType<MessageToolCallEntity> class_;
	public static volatile SingularAttribute<MessageToolCallEntity, Date> startTimestamp;

}
