/*
 * Tests ConversationRepository directly on its own entity manager factory, made from PersistUnit
 * over the test DataSource once per class. The tests cover summary sorting, rollback in
 * withTransaction, and deleting a message. Each test instance has its own random subjectId, so
 * counts see only that test's rows.
 */
package com.veltenor.ai.infraassistant.conversation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.veltenor.ai.TestSupport;
import com.veltenor.ai.persist.PersistUnit;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.hibernate.jpa.HibernatePersistenceProvider;
import org.junit.jupiter.api.Test;

class ConversationRepositoryTest {
	private static final ConversationRepository repository = new ConversationRepository(
			new HibernatePersistenceProvider().createContainerEntityManagerFactory(
					new PersistUnit(TestSupport.dataSource()), Map.of()));
	private final UUID subjectId = UUID.randomUUID();

	@Test
	void summariesSortByTitleOrElseByCreationTime() {
		save("b");
		save("c");
		save("a");
		assertEquals(List.of("a", "b", "c"), titles("title", "asc"));
		assertEquals(List.of("c", "b", "a"), titles("title", "desc"));
		// An unknown sort key falls back to creation time, giving the save order b, c, a.
		assertEquals(List.of("b", "c", "a"), titles("anything", "asc"));
	}

	@Test
	void aFailedTransactionIsRolledBack() {
		// persist and flush send the insert before the throw, so the count of 0 shows that
		// rollback undid it.
		assertThrows(IllegalStateException.class, () -> repository.withTransaction(em -> {
			em.persist(entity("lost"));
			em.flush();
			throw new IllegalStateException("fails after the insert");
		}));
		assertEquals(0, repository.count(subjectId));
	}

	@Test
	void deletingAMessageKeepsItsConversation() {
		var conversation = repository.save(entity("kept"));
		var message = new MessageEntity();
		message.setConversation(conversation);
		message.setSender(MessageEntity.MessageSender.USER);
		message.setStartTimestamp(Instant.now());
		// The message is merged through withTransaction because save takes only conversations.
		var saved = repository.withTransaction(em -> em.merge(message));
		repository.withTransaction(em -> {
			// saved came from a manager that is already closed, so it is looked up again here;
			// remove needs a managed instance.
			em.remove(em.find(MessageEntity.class, saved.getId()));
			return null;
		});
		// The conversation is still there after its message is removed.
		assertEquals(1, repository.count(subjectId));
	}

	private void save(String title) {
		repository.save(entity(title));
	}

	private ConversationEntity entity(String title) {
		var entity = new ConversationEntity();
		entity.setSubjectId(subjectId);
		entity.setTitle(title);
		return entity;
	}

	private List<String> titles(String sortBy, String sortOrder) {
		return repository.listConversationSummaries(subjectId, 10, 0, sortBy, sortOrder).stream()
				.map(ConversationSummary::title)
				.toList();
	}
}
