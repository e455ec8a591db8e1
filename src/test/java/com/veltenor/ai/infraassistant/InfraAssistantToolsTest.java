package com.veltenor.ai.infraassistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltenor.ai.AiService;
import com.veltenor.ai.TestSupport;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each tool as the assistant's model calls it: the chat stand-in calls the tools named in the
 * message and answers with their results, which come from the services stand-in's sample data.
 */
class InfraAssistantToolsTest {
    private static InfraAssistantService service;

    @BeforeAll
    static void init() {
        AiService aiService = new AiService();
        aiService.init(TestSupport.dataSource(), TestSupport.config());
        service = aiService.getInfraAssistantService();
    }

    private static String ask(String message) {
        return service.ask(UUID.randomUUID(), message).contents().get(0).content();
    }

    private static void assertContains(String answer, String... expected) {
        for (String text : expected) {
            assertTrue(answer.contains(text), () -> "'" + text + "' is not in: " + answer);
        }
    }

    @Test
    void getServiceStatusReadsEachServicesInfoLevel() {
        String answer = ask("getServiceStatus {\"service\": \"puppetserver\"} getServiceStatus {\"service\": \"puppetdb\"}"
                + " getServiceStatus {\"service\": \"orchestrator\"} getServiceStatus {\"service\": \"classifier\"}");
        assertContains(answer, "\"puppet_server_version\" : \"8.7.0\"", "\"queue_depth\" : 0",
                "\"connected-clients\" : 42", "rbac-service");
    }

    @Test
    void getServiceMetricsReadsEachServicesDebugLevel() {
        String answer = ask("getServiceMetrics {\"service\": \"puppetserver\"} getServiceMetrics {\"service\": \"puppetdb\"}"
                + " getServiceMetrics {\"service\": \"orchestrator\"} getServiceMetrics {\"service\": \"classifier\"}");
        assertContains(answer, "\"num-free-jrubies\" : 3", "\"queue_depth\" : 7", "\"jobs-in-flight\" : 2",
                "\"last-sync-duration-ms\" : 1840");
    }

    @Test
    void queryPuppetDbAnswersWithTheDataAndTheQueryUsed() {
        // The quotes inside the question are written as \u0022: this langchain4j version turns
        // every \" in tool arguments into a bare quote before it parses them.
        String answer = ask("queryPuppetDB {\"userQuestion\": \"runPqlQuery {\\u0022query\\u0022: \\u0022nodes[certname] {}\\u0022}\"}");
        assertContains(answer, "PqlUsed", "nodes[certname] {}", "web1.example.com", "db1.example.com");
    }

    @Test
    void getNodeGroupsAndEnvironmentsReadTheClassifier() {
        assertContains(ask("getNodeGroups"), "Web Servers", "profile::web", "Staging Canary");
        assertContains(ask("getEnvironments"), "\"sync_succeeded\" : false");
    }

    @Test
    void rbacToolsReadUsersAndRoles() {
        assertContains(ask("getCurrentUser"), "admin@example.com", "\"is_superuser\" : true");
        assertContains(ask("getUsers"), "admin@example.com", "jdoe@example.com");
        assertContains(ask("getRoles"), "Administrators", "Code Deployers");
        assertContains(ask("getRoleById {\"roleId\": 2}"), "Code Deployers", "deploy_code");
    }

    @Test
    void moduleToolsReadTheServersEnvironments() {
        assertContains(ask("getEnvironmentModules"), "staging", "9.7.0", "concat");
        String production = ask("getModules {\"environment\": \"production\"}");
        assertContains(production, "concat", "9.6.0");
        assertFalse(production.contains("9.7.0"), production);
    }

    @Test
    void getDeployStatusReadsCodeManager() {
        assertContains(ask("getDeployStatus"), "\"queued_at\" : \"2026-12-12T09:00:05Z\"", "c0ffee12",
                "compiler1.example.com");
    }

    @Test
    void forgeToolsAnswerEachModuleAndMarkTheUnknownOne() {
        assertContains(ask("getLatestModuleVersionForList {\"moduleNames\": [\"galvotor/stdlib\", \"nobody-nothing\"]}"),
                "Module=galvotor/stdlib, Latest version=9.6.0", "while processing forge response for module nobody-nothing");
        assertContains(ask("getLatestModuleReleaseForList {\"moduleNames\": [\"galvotor-stdlib\"]}"),
                "Apache-2.0", "https://git.example.com/galvotor/stdlib");

        var releases = new InfraAssistantTools(null, TestSupport.config())
                .getLatestModuleReleaseForList(List.of("nobody-nothing", "galvotor-stdlib"));
        assertNull(releases.get(0));
        assertEquals("9.6.0", releases.get(1).version());
    }
}
