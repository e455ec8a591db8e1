package com.veltenor.ai.persist;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.EntityTransaction;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

/**
 * Data access shared by the repositories: transactions, and find, save and count, each lookup
 * scoped to one subject through the entity's {@code subjectId} attribute.
 */
public abstract class GenericRepository<T, ID> {
  private final EntityManagerFactory factory;
  private final Class<T> entityClass;

  protected GenericRepository(EntityManagerFactory factory, Class<T> entityClass) {
    this.factory = factory;
    this.entityClass = entityClass;
  }

  /**
   * Runs the work in one transaction on a new entity manager: commits when it returns, rolls back
   * when it throws, and closes the manager either way.
   */
  public <R> R withTransaction(Function<EntityManager, R> work) {
    final EntityManager em = factory.createEntityManager();
    final EntityTransaction transaction = em.getTransaction();
    try {
      transaction.begin();
      final R result = work.apply(em);
      transaction.commit();
      return result;
    } catch (RuntimeException e) {
      // Rollback is tried only while the transaction is active, since it may already have ended,
      // for example when commit itself threw. The original exception is rethrown either way.
      if (transaction.isActive()) {
        transaction.rollback();
      }
      throw e;
    } finally {
      em.close();
    }
  }

  /**
   * Every lookup goes through this predicate, so an id that belongs to another subject is reported
   * as absent, not found.
   */
  protected Predicate addSubjectIdPredicate(CriteriaBuilder cb, Root<T> root, UUID subjectId) {
    return cb.equal(root.get("subjectId"), subjectId);
  }

  public Optional<T> findById(UUID subjectId, ID id) {
    return withTransaction(em -> {
      var cb = em.getCriteriaBuilder();
      var cq = cb.createQuery(entityClass);
      var root = cq.from(entityClass);
      cq.where(cb.and(cb.equal(root.get("id"), id), addSubjectIdPredicate(cb, root, subjectId)));
      // No match gives an empty Optional, not an exception.
      return em.createQuery(cq).getResultStream().findFirst();
    });
  }

  /**
   * Stores the entity and returns the stored instance, which carries its generated values.
   */
  public T save(T entity) {
    // merge leaves the argument detached. Callers must use the returned instance to see generated
    // values such as the id.
    return withTransaction(em -> em.merge(entity));
  }

  public long count(UUID subjectId) {
    return withTransaction(em -> {
      var cb = em.getCriteriaBuilder();
      var cq = cb.createQuery(Long.class);
      var root = cq.from(entityClass);
      cq.select(cb.count(root)).where(addSubjectIdPredicate(cb, root, subjectId));
      // A count query always returns one row, which is 0 when the subject has nothing stored.
      return em.createQuery(cq).getSingleResult();
    });
  }
}
