/*
 * Static JPA metamodel for MessageContentEntity. The persistence provider fills the volatile
 * attribute fields when the persistence unit starts, so Criteria queries can refer to each mapped
 * attribute with its type checked. The string constants give the same attribute names for queries
 * that name attributes as text.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MessageContentEntity.class)
public abstract class MessageContentEntity_ {

	public static volatile SingularAttribute<MessageContentEntity, Integer> contentIndex;
	public static volatile SingularAttribute<MessageContentEntity, MessageContentEntity.ContentKind> kind;
	public static volatile SingularAttribute<MessageContentEntity, String> content;
	public static volatile SingularAttribute<MessageContentEntity, MessageEntity> message;
	public static volatile EntityType<MessageContentEntity> class_;

	public static final String CONTENT_INDEX = "contentIndex";
	public static final String KIND = "kind";
	public static final String CONTENT = "content";
	public static final String MESSAGE = "message";

}
