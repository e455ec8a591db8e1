/*
 * Builds the infrastructure assistant service from a DataSource and a ServiceConfig. The
 * two-argument init assembles the default tool chain and hands it to the three-argument init, so a
 * caller can inject its own tools through that overload instead. The three-argument init creates a
 * JPA EntityManagerFactory through Hibernate's provider from a persistence unit wrapping the
 * DataSource. It then stores a new InfraAssistantService that shares the factory, config and
 * tools.
 */
package com.veltenor.ai;

import com.veltenor.ai.infraassistant.InfraAssistantService;
import com.veltenor.ai.infraassistant.InfraAssistantTools;
import com.veltenor.ai.infraassistant.PuppetDbAgent;
import com.veltenor.ai.infraassistant.PuppetDbTools;
import com.veltenor.ai.persist.PersistUnit;

import jakarta.persistence.EntityManagerFactory;

import java.util.Collections;
import java.util.Objects;

import javax.sql.DataSource;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.hibernate.jpa.HibernatePersistenceProvider;

@Slf4j
public class AiService {
  /**
   * Stays null until an init method has run; each later init call replaces it with a service on a
   * fresh EntityManagerFactory.
   */
  @Getter private InfraAssistantService infraAssistantService;

  public void init(
      DataSource dataSource,
      ServiceConfig serviceConfig) {

    Objects.requireNonNull(dataSource, "Datasource must not be null");
    Objects.requireNonNull(serviceConfig, "ServiceConfig must not be null");

    // Construction order is forced by the constructors: the tools feed the agent, and the agent
    // feeds the assistant tools.
    final PuppetDbTools puppetDbTools = new PuppetDbTools(serviceConfig);
    final PuppetDbAgent puppetDbAgent = new PuppetDbAgent(serviceConfig, puppetDbTools);
    InfraAssistantTools infraAssistantTools = new InfraAssistantTools(puppetDbAgent, serviceConfig);

    init(dataSource, serviceConfig, infraAssistantTools);
  }

  public void init(
      DataSource dataSource,
      ServiceConfig serviceConfig,
      InfraAssistantTools infraAssistantTools) {

    Objects.requireNonNull(dataSource, "Datasource must not be null");
    Objects.requireNonNull(serviceConfig, "ServiceConfig must not be null");
    Objects.requireNonNull(infraAssistantTools, "Tools must not be null");

    log.info("Initializing {}", this.getClass().getName());

    // Build the EntityManagerFactory directly from the persistence unit wrapping the DataSource
    final EntityManagerFactory emf =
        new HibernatePersistenceProvider()
            .createContainerEntityManagerFactory(
                new PersistUnit(dataSource), Collections.emptyMap());

    infraAssistantService = new InfraAssistantService(emf, serviceConfig, infraAssistantTools);
  }
}
