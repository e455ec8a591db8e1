/*
 * Lists the Puppet Enterprise services whose status can be pulled. The langchain4j @Description
 * texts describe the type and each constant for structured model output. ServiceStatusImpl
 * switches on these lowercase constant names.
 */
package com.veltenor.ai.pe;

import dev.langchain4j.model.output.structured.Description;

@Description("A Puppet Enterprise service to pull status for")
public enum Service {
    @Description("""
            The puppetserver service. Contains the components code manager, file sync client, file sync storage, puppet server,
            and PCP broker (for compilers).
            """)
    puppetserver,
    @Description("The puppetdb service.  Contains the component puppetdb and status-service.")
    puppetdb,
    @Description("""
            The orchestrator service. Contains the components orchestrator, file sync, and PCP broker for the primary server.
            """)
    orchestrator,
    @Description("The classifier service. Contains rbac, activity, status, and classifier.")
    classifier;
}
