/*
 * Picks the client class for the given Service value and stores its status map, keyed by service
 * name, fetched once in the constructor.
 */
package com.veltenor.ai.pe;

import com.veltenor.ai.ServiceConfig;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * Wrapper class to return a status based on a provided Puppet Enterprise Service Enum.
 */
@Slf4j
public class ServiceStatusImpl {
    public Map<String, ServiceStatus> status;

    public ServiceStatusImpl(ServiceConfig sc, final Service service, final String level) {
        // A null service throws NullPointerException here, because a switch on an enum rejects
        // null.
        switch (service) {
            // Each case builds a new client from sc and GETs status/v1/services with the level
            // query parameter; failures propagate as RuntimeException.
            case puppetserver -> this.status = new PuppetserverService(sc).getServiceStatuses(level);
            case puppetdb -> this.status = new PuppetDBService(sc).getServiceStatuses(level);
            case orchestrator -> this.status = new OrchestratorService(sc).getServiceStatuses(level);
            case classifier -> this.status = new NodeClassifierService(sc).getServiceStatuses(level);
            default -> {
                this.status = null;
                log.debug("Invalid service in service tool call: '{}", service);
            }
        }
    }
}
