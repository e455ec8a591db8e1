/*
 * Runs a raw PQL string against PuppetDB as a tool for the model. It builds a new PuppetDBService
 * per query and returns the query together with its result.
 */
package com.veltenor.ai.infraassistant;

import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.PuppetDBService;
import com.veltenor.ai.pe.puppetdb.PqlResponse;

import dev.langchain4j.agent.tool.P;
import dev.langchain4j.agent.tool.Tool;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class PuppetDbTools {
    ServiceConfig config;

    public PuppetDbTools(ServiceConfig config) {
        this.config = config;
    }

    @Tool("Executes a valid Puppet Query Language (PQL) query against PuppetDB and returns the resulting data.")
    public PqlResponse runPqlQuery(@P("A raw PQL query string. Must not be wrapped in backticks. Must not contain newlines.") String query) {
        try {
            log.trace("Executing PQL: {}", query);
            var result = new PuppetDBService(config).query(query);
            log.debug("Result: {}", result);
            return new PqlResponse(query, result);
        } catch (Exception e) {
            // Any exception, including one from building PuppetDBService, is rethrown with the
            // failing query and the PuppetDB error text in its message.
            throw new RuntimeException("Error when trying to execute PQL. PQL to execute:\n `" + query + "`.\n\n " +
                    "Error from PuppetDB: \n" + e.getMessage());
        }
    }
}
