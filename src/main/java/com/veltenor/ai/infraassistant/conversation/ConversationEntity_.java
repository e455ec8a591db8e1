/*
 * JPA static metamodel for ConversationEntity, giving typed attribute handles for criteria queries
 * such as the sort and projection in ConversationRepository. The persistence provider fills the
 * static attribute fields when it starts.
 */
package com.veltenor.ai.infraassistant.conversation;

import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.SingularAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

import java.time.Instant;
import java.util.UUID;

@StaticMetamodel(ConversationEntity.class)
public abstract class ConversationEntity_ {

	public static volatile SingularAttribute<ConversationEntity, Instant> createdAt;
	public static volatile ListAttribute<ConversationEntity, MessageEntity> messages;
	public static volatile SingularAttribute<ConversationEntity, UUID> id;
	public static volatile SingularAttribute<ConversationEntity, String> title;
	public static volatile EntityType<ConversationEntity> class_;
	public static volatile SingularAttribute<ConversationEntity, UUID> subjectId;

	/**
	 * Plain attribute names for places that take a string path; they must match the entity's field
	 * names.
	 */
	public static final String CREATED_AT = "createdAt";
	public static final String MESSAGES = "messages";
	public static final String ID = "id";
	public static final String TITLE = "title";
	public static final String SUBJECT_ID = "subjectId";

}
