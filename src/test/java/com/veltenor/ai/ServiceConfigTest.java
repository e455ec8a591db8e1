/*
 * Checks the validation in ServiceConfig's setters and constructor: a blank API key, URL setters
 * that refuse null or empty, counts of at least one, a temperature from 0 to 2, and model names
 * taken by key. Each test gets its own config from a field, since JUnit makes one instance per
 * test method.
 */
package com.veltenor.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dev.langchain4j.model.openai.OpenAiChatModelName;

import java.time.Duration;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class ServiceConfigTest {
  private final ServiceConfig config = new ServiceConfig("key");

  @Test
  void apiKeyMustNotBeBlank() {
    // A key of only whitespace counts as blank, not just an empty one.
    assertThrows(RuntimeException.class, () -> new ServiceConfig(" "));
  }

  @Test
  void urlSettersStoreAUrlAndRefuseNullOrEmpty() {
    // Setters and getters are paired by index, so both lists must keep the same service order.
    List<BiConsumer<ServiceConfig, String>> setters = List.of(
        ServiceConfig::setConsoleUrl, ServiceConfig::setServerUrl, ServiceConfig::setOrchestratorUrl,
        ServiceConfig::setPuppetDBUrl, ServiceConfig::setCodeManagerUrl, ServiceConfig::setForgeUrl);
    List<Function<ServiceConfig, String>> getters = List.of(
        ServiceConfig::getConsoleUrl, ServiceConfig::getServerUrl, ServiceConfig::getOrchestratorUrl,
        ServiceConfig::getPuppetDBUrl, ServiceConfig::getCodeManagerUrl, ServiceConfig::getForgeUrl);
    for (int i = 0; i < setters.size(); i++) {
      BiConsumer<ServiceConfig, String> setter = setters.get(i);
      setter.accept(config, "http://localhost:1/x");
      assertEquals("http://localhost:1/x", getters.get(i).apply(config));
      // Each setter is also checked to refuse null and empty.
      assertThrows(RuntimeException.class, () -> setter.accept(config, null));
      assertThrows(RuntimeException.class, () -> setter.accept(config, ""));
    }
  }

  @Test
  void countsMustBeAtLeastOne() {
    // The timeout is given in seconds: 30 comes back as Duration.ofSeconds(30).
    config.setTimeout(30);
    // One is accepted, so the lower bound is inclusive; 0 and -1 are refused below.
    config.setMaxMessages(1);
    config.setMaxSequentialToolCalls(2);
    assertEquals(Duration.ofSeconds(30), config.getTimeout());
    assertEquals(1, config.getMaxMessages());
    assertEquals(2, config.getMaxSequentialToolCalls());
    assertThrows(RuntimeException.class, () -> config.setTimeout(0));
    assertThrows(RuntimeException.class, () -> config.setMaxMessages(-1));
    assertThrows(RuntimeException.class, () -> config.setMaxSequentialToolCalls(0));
    // A refused value leaves the previous one, 2, in place.
    assertEquals(2, config.getMaxSequentialToolCalls());
  }

  @Test
  void temperatureStaysWithinZeroAndTwo() {
    // Both ends are accepted, so the range 0 to 2 is inclusive.
    config.setTemperature(0.0f);
    config.setTemperature(2.0f);
    assertEquals(2.0f, config.getTemperature());
    assertThrows(RuntimeException.class, () -> config.setTemperature(-0.1f));
    assertThrows(RuntimeException.class, () -> config.setTemperature(2.1f));
    assertEquals(2.0f, config.getTemperature());
  }

  @Test
  void modelNameTakesOnlyTheKnownKeys() {
    // The key "GPT_4_0" maps to GPT_4, and "GPT_4_0_MINI" to GPT_4_O_MINI; the lower-case key
    // below is refused, so matching is case-sensitive.
    config.setModelName("GPT_4_0");
    assertEquals(OpenAiChatModelName.GPT_4, config.getModelName());
    config.setModelName("GPT_4_0_MINI");
    assertEquals(OpenAiChatModelName.GPT_4_O_MINI, config.getModelName());
    assertThrows(RuntimeException.class, () -> config.setModelName("gpt_4_0"));
  }
}
