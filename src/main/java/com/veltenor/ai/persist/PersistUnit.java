/*
 * Describes a persistence unit to the JPA provider in code, as ConversationRepositoryTest does by
 * passing it to HibernatePersistenceProvider.createContainerEntityManagerFactory. The unit is
 * resource-local on the host's DataSource, names its entity classes from
 * ConversationService.ENTITIES and excludes all others. It returns empty lists, null URLs and
 * empty properties for the other settings.
 */
package com.veltenor.ai.persist;

import com.veltenor.ai.infraassistant.conversation.ConversationService;

import jakarta.persistence.SharedCacheMode;
import jakarta.persistence.ValidationMode;
import jakarta.persistence.spi.ClassTransformer;
import jakarta.persistence.spi.PersistenceUnitInfo;
import jakarta.persistence.spi.PersistenceUnitTransactionType;

import java.net.URL;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.jpa.HibernatePersistenceProvider;

/**
 * Resource-local persistence unit on the host's DataSource, managing the conversation entities.
 */
public class PersistUnit implements PersistenceUnitInfo {
  /**
   * The host owns this DataSource; the unit only hands it out as its non-JTA source.
   */
  private final DataSource dataSource;

  public PersistUnit(DataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public String getPersistenceUnitName() {
    return "veltenor-ai";
  }

  @Override
  public String getPersistenceProviderClassName() {
    return HibernatePersistenceProvider.class.getName();
  }

  /**
   * Resource-local is what lets GenericRepository call em.getTransaction(); a JTA unit would
   * refuse that call.
   */
  @Override
  public PersistenceUnitTransactionType getTransactionType() {
    return PersistenceUnitTransactionType.RESOURCE_LOCAL;
  }

  @Override
  public DataSource getJtaDataSource() {
    return null;
  }

  @Override
  public DataSource getNonJtaDataSource() {
    return dataSource;
  }

  @Override
  public List<String> getMappingFileNames() {
    return List.of();
  }

  @Override
  public List<URL> getJarFileUrls() {
    return List.of();
  }

  @Override
  public URL getPersistenceUnitRootUrl() {
    return null;
  }

  /**
   * These are the only entities the provider maps, because excludeUnlistedClasses returns true.
   */
  @Override
  public List<String> getManagedClassNames() {
    return ConversationService.ENTITIES;
  }

  @Override
  public boolean excludeUnlistedClasses() {
    return true;
  }

  @Override
  public SharedCacheMode getSharedCacheMode() {
    return SharedCacheMode.UNSPECIFIED;
  }

  @Override
  public ValidationMode getValidationMode() {
    return ValidationMode.NONE;
  }

  @Override
  public Properties getProperties() {
    return new Properties();
  }

  @Override
  public String getPersistenceXMLSchemaVersion() {
    return "3.1";
  }

  @Override
  public ClassLoader getClassLoader() {
    return getClass().getClassLoader();
  }

  /**
   * Transformers the provider offers are dropped, so entity classes are never rewritten at load
   * time.
   */
  @Override
  public void addTransformer(ClassTransformer transformer) {}

  /**
   * Null gives the provider no temporary class loader to inspect classes with.
   */
  @Override
  public ClassLoader getNewTempClassLoader() {
    return null;
  }
}
