/*
 * Drives GenericAiAgent's tool loop with a model that never gives a final answer, so every chat
 * must end in an exception. One test checks that a tool name the agent lacks is refused; the other
 * checks that a real tool runs only as many rounds as setMaxSequentialToolCalls allows, counted in
 * ticks.
 */
package com.veltenor.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltenor.ai.infraassistant.PuppetDbAgent.PuppetDbAgentResponse;

import dev.langchain4j.agent.tool.Tool;
import dev.langchain4j.agent.tool.ToolExecutionRequest;
import dev.langchain4j.data.message.AiMessage;
import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.model.chat.request.ChatRequest;
import dev.langchain4j.model.chat.response.ChatResponse;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The tool loop against a scripted model that asks for the named tool on every round.
 */
class GenericAiAgentTest {
  /**
   * JUnit makes a new test instance per method by default, so each test starts from zero ticks.
   */
  private final AtomicInteger ticks = new AtomicInteger();

  /** The one tool the scripted agent has. */
  public class Tools {
    /**
     * An inner, non-static class so the tool can reach the enclosing test's ticks counter.
     */
    @Tool("Counts a tick")
    public String tick() {
      return "tick " + ticks.incrementAndGet();
    }
  }

  private GenericAiAgent<PuppetDbAgentResponse> agentAsking(String toolName) {
    // Each reply is a fresh request with a random id for the same tool, whatever the conversation
    // holds.
    ChatLanguageModel model = new ChatLanguageModel() {
      @Override
      public ChatResponse doChat(ChatRequest request) {
        return ChatResponse.builder()
            .aiMessage(AiMessage.from(ToolExecutionRequest.builder()
                .id(UUID.randomUUID().toString()).name(toolName).arguments("{}").build()))
            .build();
      }
    };
    ServiceConfig config = new ServiceConfig("key");
    config.setMaxSequentialToolCalls(3);
    // The model factory ignores the config it gets and returns the scripted model.
    return new GenericAiAgent<>(config, new Tools(), serviceConfig -> model, PuppetDbAgentResponse.class) {
      // The scripted model ignores the request, so this system message has no effect on the
      // outcome.
      @Override
      protected String getSystemMessageLocation() {
        return "/pdb-agent-message.md";
      }
    };
  }

  @Test
  void aToolTheAgentLacksStopsTheReply() {
    var agent = agentAsking("dropAllNodes");
    var error = assertThrows(RuntimeException.class, () -> agent.chat(UUID.randomUUID(), "hi"));
    assertTrue(error.getMessage().startsWith("Model hallucinated tool: 'dropAllNodes'"));
  }

  @Test
  void toolRoundsStopAtTheConfiguredMaximum() {
    var agent = agentAsking("tick");
    var error = assertThrows(RuntimeException.class, () -> agent.chat(UUID.randomUUID(), "hi"));
    assertEquals("Exceeded max sequential tool call of: 3", error.getMessage());
    // Three ticks, tick 1 to tick 3, show each allowed round ran its tool and no fourth one did.
    assertEquals(3, ticks.get());
  }
}
