/*
 * Data access for conversations, adding a paged, sorted summary query for one subject to the
 * generic repository operations. The query runs inside the inherited transaction helper and
 * projects rows straight into ConversationSummary, so full entities and their eagerly fetched
 * messages are not loaded.
 */
package com.veltenor.ai.infraassistant.conversation;

import com.veltenor.ai.persist.GenericRepository;

import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.criteria.Path;

import java.util.List;
import java.util.UUID;

class ConversationRepository extends GenericRepository<ConversationEntity, UUID> {

	public ConversationRepository(EntityManagerFactory factory) {
		super(factory, ConversationEntity.class);
	}

	public List<ConversationSummary> listConversationSummaries(
			UUID subjectId,
			int limit,
			int offset,
			String sortBy,
			String sortOrder) {
		return this.withTransaction(em -> {
			var cb = em.getCriteriaBuilder();
			var cq = cb.createQuery(ConversationSummary.class);
			var root = cq.from(ConversationEntity.class);

			var predicate = addSubjectIdPredicate(cb, root, subjectId);
			cq.where(predicate);

			// Only "title" selects title ordering; any other string sorts by creation time.
			Path<?> orderBy = switch (sortBy) {
				case "title" -> root.get(ConversationEntity_.title);
				default -> root.get(ConversationEntity_.createdAt);
			};
			// Order is descending only for "desc" in any letter case; anything else, including
			// null, sorts ascending.
			if ("desc".equalsIgnoreCase(sortOrder)) {
				cq.orderBy(cb.desc(orderBy));
			} else {
				cq.orderBy(cb.asc(orderBy));
			}

			// construct needs a ConversationSummary constructor taking id, title and createdAt in
			// this order.
			cq.select(cb.construct(
					ConversationSummary.class,
					root.get(ConversationEntity_.id),
					root.get(ConversationEntity_.title),
					root.get(ConversationEntity_.createdAt)
					)
			);

			// Offset counts rows to skip, e.g. offset 20 and limit 10 return the 21st to 30th rows
			// of the sorted result.
			return em.createQuery(cq)
					.setFirstResult(offset)
					.setMaxResults(limit)
					.getResultList();
		});
	}

}
