/*
 * Gives the chat model callable functions over a Puppet Enterprise install. langchain4j reads each
 * @Tool text to decide when to call a method, then passes the method's return value back to the
 * model. Most tools build a fresh service client from the shared serviceConfig on each call, so
 * these methods hold nothing between calls. queryPuppetDB instead hands the question to the
 * PuppetDbAgent along with the conversation's memory id. The two Forge tools look up each module
 * separately and carry on when one lookup fails.
 */
package com.veltenor.ai.infraassistant;

import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.pe.CodeManagerService;
import com.veltenor.ai.pe.ForgeService;
import com.veltenor.ai.pe.NodeClassifierService;
import com.veltenor.ai.pe.PuppetserverService;
import com.veltenor.ai.pe.RbacService;
import com.veltenor.ai.pe.Service;
import com.veltenor.ai.pe.ServiceStatus;
import com.veltenor.ai.pe.ServiceStatusImpl;
import com.veltenor.ai.pe.classifier.Environment;
import com.veltenor.ai.pe.classifier.NodeGroup;
import com.veltenor.ai.pe.primary.CodeEnvironment;
import com.veltenor.ai.pe.primary.FullDeployStatus;
import com.veltenor.ai.pe.primary.ModuleRelease;
import com.veltenor.ai.pe.primary.PuppetModule;
import com.veltenor.ai.pe.primary.QueryResult;
import com.veltenor.ai.pe.rbac.Role;
import com.veltenor.ai.pe.rbac.User;

import dev.langchain4j.agent.tool.Tool;
import dev.langchain4j.agent.tool.ToolMemoryId;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

/**
 * Define all tool calls available to the PE Assistant
 */
@Slf4j
public class InfraAssistantTools {
    /**
     * Second agent that queryPuppetDB delegates to; every call passes the calling conversation's
     * memory id to it.
     */
    final PuppetDbAgent pdbAgent;
    /**
     * Connection settings handed to every service client these tools create.
     */
    final ServiceConfig serviceConfig;

    // --- Constructors

    /**
     * Initializes the InfraAssistant tools with required services
     *
     * @param pdbAgent      the agent used to generate PQL queries
     * @param serviceConfig the configuration for the service
     */
    public InfraAssistantTools(PuppetDbAgent pdbAgent, ServiceConfig serviceConfig) {
        // Neither argument is checked here; a null pdbAgent would fail only once queryPuppetDB
        // runs.
        this.pdbAgent = pdbAgent;
        this.serviceConfig = serviceConfig;
    }

    // --- Tools

    @Tool("""
        Returns a map of service names to service statuses for the given Puppet Enterprise component.
        For Puppet Server, this includes status of the CA, code manager, and file sync.  Puppet Enterprise is only considered
        to be in a properly functioning state if puppet server, puppetdb, node classifier, and orchestrator are in a running
        state.
        """)
    public Map<String, ServiceStatus> getServiceStatus(Service service) {
        log.debug("Executing getServiceStatus for {}", service);
        // This is the same ServiceStatusImpl call that getServiceMetrics makes, except for the
        // third argument: "info" here and "debug" there. The tool returns only the status map.
        return new ServiceStatusImpl(serviceConfig, service, "info").status;
    }

    /**
     * The jruby and lock-wait guidance in this text is advice to the model on reading the metrics;
     * no code here checks those values.
     */
    @Tool("""
            Returns a map of of service name to service metrics including JVM and resource profiling data for the given Puppet
            Enterprise component. Metrics for puppet server include metrics for http calls, puppet function and resource usage,
            catalogs, code manager deployments, jruby usage, and function and resource profiling.
            Puppet Server uses a pool of jrubies to schedule work. Users looking for insight into performance issues
            with Puppet server will frequently want to know how many free jrubies they have and what the average lock
            wait time is. If the number of free jrubies is close to 0 or the average lock wait time is high, this would
            indicate a server that is overloaded and needs tuning.
            The Puppet Server metrics also have function and resource metrics including counts of how often they are used in code.
            These function and resource counts can be used to identify functions and resources that are consuming more resourced
            than expected.
            Metrics for puppetdb include the database queue depth. When providing metrics information, convert units to a human
            readable form.
            """)
    public Map<String, ServiceStatus> getServiceMetrics(Service service) {
        log.debug("Executing getServiceMetrics for {}", service);
        return new ServiceStatusImpl(serviceConfig, service, "debug").status;
    }

    @Tool("""
            Accepts a natural language question about PuppetDB data (e.g., node activity, catalog runs, reports, facts, resources, or events), automatically generates and executes the corresponding PQL query, and returns the results. Use this tool for any PuppetDB-related query or for help writing PQL")
            """)
    public PuppetDbAgent.PuppetDbAgentResponse queryPuppetDB(@ToolMemoryId UUID memoryId, String userQuestion) {
        log.debug("Executing queryPuppetDB");
        // The response carries both the answer and the PQL that produced it; returning the whole
        // record lets the calling model see the query as well as the result.
        PuppetDbAgent.PuppetDbAgentResponse response = pdbAgent.chat(memoryId, userQuestion);
        log.debug("result: {}, Pql: {}", response.response(), response.PqlUsed());

        return response;
    }

    @Tool("""
            Returns an array of node groups. Each entry in the array corresponds to a node group which has a name, id,
            environment, classification (classes), if its an environment group and other fields
            """)
    public List<NodeGroup> getNodeGroups() {
        log.debug("Executing getNodeGroup");
        // A new NodeClassifierService is built on every call, and getEnvironments does the same.
        return new NodeClassifierService(serviceConfig).getGroups();
    }

    @Tool("""
        Returns an array of environments from the node classifier's environment data. The responses tell you which
        environments are available, whether a named environment exists, and which classes exist in a certain
        environment.
        """)
    public List<Environment> getEnvironments() {
        log.debug("Executing getEnvironments");
        return new NodeClassifierService(serviceConfig).getEnvironments();
    }

    @Tool("""
        Fetches information about the currently authenticated user, such as their id, login,
        email, roles, groups, superuser status.
        """)
    public User getCurrentUser() {
        // No argument selects the user, so the result depends only on what RbacService does with
        // serviceConfig.
        return new RbacService(serviceConfig).getCurrentUser();
    }

    @Tool("""
        Fetches information about the all users in the system including their id, login,
        email, roles, groups, superuser status.
        """)
    public List<User> getUsers() {
        return new RbacService(serviceConfig).getUsers();
    }

    @Tool("""
        Provides detailed information on all defined user roles, including role names,
        descriptions, and the permissions granted by each role.
        """)
    public List<Role> getRoles() {
        return new RbacService(serviceConfig).getRoles();
    }

    @Tool("Fetches detailed information for a specific role using its integer id.")
    public Role getRoleById(Integer roleId) {
        // roleId comes from the model's arguments and is passed on unchanged, null included.
        return new RbacService(serviceConfig).getRoleById(roleId);
    }

    @Tool("""
        Retrieves a detailed list of Puppet modules deployed across all environments.
        This includes module names, versions, and relevant metadata for each environment.
        """)
    public List<CodeEnvironment> getEnvironmentModules() {
        log.debug("Executing getEnvironmentModules");
        return new PuppetserverService(serviceConfig).getCodeEnvironmentModules();
    }

    @Tool("""
        Lists all Puppet modules deployed within a specific environment.
        The output includes each module's name, and version information.
        """)
    public List<PuppetModule> getModules(String environment) {
        log.debug("Executing getModules");
        // Only the modules list of the environment's result is returned; a null result from the
        // service would throw NullPointerException here.
        return new PuppetserverService(serviceConfig).getPuppetModulesFromEnvironment(environment).modules();
    }

    @Tool("""
        Lists all deployments of Puppet code, including those that are queued,
        currently in progress, or failed. Also lists the state of every known FileSync client.
        """)
    public QueryResult<FullDeployStatus> getDeployStatus() {
        log.debug("Executing getDeployStatus");
        return new CodeManagerService(serviceConfig).getDeployStatus();
    }

    @Tool("""
        Get the latest released version for a list of one or more modules from the Puppet Forge.
        Each module name must be in the format of {author}-{name}.
        """)
    public String getLatestModuleVersionForList(List<String> moduleNames) {
        // Because of this String.join, a null moduleNames throws before any Forge lookup runs; an
        // empty list makes the tool return an empty string.
        log.debug("Executing getLatestModuleVersionForList for modules: {}", String.join(", ", moduleNames));
        // One ForgeService serves every name in this call.
        var service = new ForgeService(serviceConfig);

        // Each module becomes one line of the form "Module=galvotor-stdlib, Latest version=x".
        // Lines are joined with newlines, in input order.
        return String.join("\n", moduleNames.stream().map(moduleName -> {
            // Each name is looked up on its own, so one failure does not stop the rest. For
            // example, with [a-b, c-d] where c-d fails, the result is the version line for a-b, a
            // newline, then the error text for c-d.
            try {
                return "Module=" + moduleName + ", Latest version=" + service.getLatestModuleVersion(moduleName);
            } catch (Exception e) {
                // If the exception has no message, the text reads Error 'null'.
                var errorMessage = "Error '" + e.getMessage() + "' while processing forge response for module " + moduleName;
                log.error(errorMessage);
                return errorMessage;
            }
        }).collect(Collectors.toList()));
    }

    @Tool("""
        Get data for the latest release of each module in a list of one or more modules from the Puppet Forge.
        This data includes version, license, source url, dependencies, operating support, requirements, description,
        tags, supported, tasks, plans, created_at, updated_at, and deleted_at. The module name must be in the
        format of {author}-{name}.
        """)
    public List<ModuleRelease> getLatestModuleReleaseForList(List<String> moduleNames) {
        log.debug("Executing getLatestModuleReleaseForList for modules: {}", String.join(", ", moduleNames));
        var service = new ForgeService(serviceConfig);

        // Results keep the input's order and length.
        return moduleNames.stream().map(moduleName -> {
            try {
                return service.getLatestModuleRelease(moduleName);
            } catch (Exception e) {
                // A failed lookup leaves null at that module's position, so the model can still
                // match entries to names by index; unlike getLatestModuleVersionForList, no error
                // text is produced.
                return null;
            }
        }).collect(Collectors.toList());
    }
}
