/*
 * Holds the mutable LLM settings and the URLs that the tools use. The constructor fills in
 * defaults and rejects a blank key, and the validating setters throw RuntimeException before
 * storing bad input. Agents read these values while they are being built, for example the
 * tool-round limit and the model parameters. Setter calls made after an agent exists therefore do
 * not change that agent.
 */
package com.veltenor.ai;

import com.galvotor.http.client.ClientOptions;

import dev.langchain4j.model.openai.OpenAiChatModelName;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Service configuration: LLM settings and the URLs of the services the tools talk to.
 */
public class ServiceConfig {
  /**
   * Only these two keys are accepted by setModelName. Because the map is a HashMap, the order of
   * keys in its error message is not fixed.
   */
  private static final Map<String, OpenAiChatModelName> MODEL_NAMES = new HashMap<>();

  static {
    MODEL_NAMES.put("GPT_4_0", OpenAiChatModelName.GPT_4);
    MODEL_NAMES.put("GPT_4_0_MINI", OpenAiChatModelName.GPT_4_O_MINI);
  }

  /**
   * These Lombok setters store any value, including null or blank; only the constructor checks the
   * key.
   */
  @Getter @Setter private String apiKey;
  @Getter @Setter private String llmUrl;
  @Getter private OpenAiChatModelName modelName;
  @Getter private float temperature;
  @Getter private Duration timeout;
  @Getter private int maxMessages;
  @Getter private int maxSequentialToolCalls;
  @Setter @Getter private ClientOptions httpClientOptions;

  /**
   * Apart from forgeUrl, which has a default, these URLs stay null until their setters are called.
   */
  @Getter private String consoleUrl;
  @Getter private String serverUrl;
  @Getter private String orchestratorUrl;
  @Getter private String puppetDBUrl;
  @Getter private String codeManagerUrl;
  @Getter private String forgeUrl;

  public ServiceConfig(final String openAiApiKey) {
    // A null key throws NullPointerException from isBlank rather than this message, while a
    // whitespace-only key such as "  " reaches the throw.
    if (openAiApiKey.isBlank()) {
      throw new RuntimeException("apiKey must be set");
    }

    this.llmUrl = "https://api.openai.com/v1";
    this.apiKey = openAiApiKey;
    this.modelName = OpenAiChatModelName.GPT_4_O_MINI;
    this.temperature = 0.6f;
    this.maxMessages = 12;
    this.timeout = Duration.ofSeconds(60);
    this.maxSequentialToolCalls = 5;
    this.httpClientOptions = new ClientOptions();
    this.forgeUrl = "https://forgeapi.veltenor.com";
  }

  /**
   * Set the console url.
   */
  public void setConsoleUrl(final String consoleUrl) {
    assertNonEmptyString("consoleUrl", consoleUrl);
    this.consoleUrl = consoleUrl;
  }

  /**
   * Set the puppetdb url.
   */
  public void setPuppetDBUrl(final String puppetDBUrl) {
    assertNonEmptyString("puppetDBUrl", puppetDBUrl);
    this.puppetDBUrl = puppetDBUrl;
  }

  /**
   * Set the orchestrator url.
   */
  public void setOrchestratorUrl(final String orchestratorUrl) {
    assertNonEmptyString("orchestratorUrl", orchestratorUrl);
    this.orchestratorUrl = orchestratorUrl;
  }

  /**
   * Set the PE server url.
   */
  public void setServerUrl(final String serverUrl) {
    assertNonEmptyString("serverUrl", serverUrl);
    this.serverUrl = serverUrl;
  }

  /**
   * Set the PE code manager url.
   *
   * @param codeManagerUrl make sure API is defined
   */
  public void setCodeManagerUrl(final String codeManagerUrl) {
    assertNonEmptyString("codeManagerUrl", codeManagerUrl);
    this.codeManagerUrl = codeManagerUrl;

  }

  /**
   * Set the Forge url.
   */
  public void setForgeUrl(final String forgeUrl) {
    assertNonEmptyString("forgeUrl", forgeUrl);
    this.forgeUrl = forgeUrl;
  }

  /**
   * Set timeout for LLM I/O.
   */
  public void setTimeout(final int seconds) {
    // Only whole seconds can be set here: 0 or -5 throws, and 30 becomes a 30-second Duration.
    assertPositiveNonZeroNumber("timeout", seconds);
    this.timeout = Duration.ofSeconds(seconds);
  }

  /**
   * Maximum context window.
   */
  public void setMaxMessages(final int maxMessages) {
    assertPositiveNonZeroNumber("maxMessages", maxMessages);
    this.maxMessages = maxMessages;
  }

  /**
   * This allows you to limit how many subsequent tool calls you wish to allow (to avoid infinite
   * loops).
   */
  public void setMaxSequentialToolCalls(final int maxSequentialToolCalls) {
    // The agent's tool loop counts model follow-up rounds, not single tool requests. With 5, up to
    // five rounds are allowed, each possibly running several tools, and a sixth round throws.
    assertPositiveNonZeroNumber("maxSequentialToolCalls", maxSequentialToolCalls);
    this.maxSequentialToolCalls = maxSequentialToolCalls;
  }

  /**
   * Set LLM model to use.
   */
  public void setModelName(final String modelKey) {

    // An unknown key gets null back from the map and throws, and so does a null key. The error
    // lists the accepted keys.
    OpenAiChatModelName specifiedModel = MODEL_NAMES.get(modelKey);
    if (specifiedModel == null) {
      throw new RuntimeException(
          "modeName must be one of: " + String.join(", ", MODEL_NAMES.keySet()));
    }
    this.modelName = specifiedModel;
  }

  /**
   * LLM temperature.
   */
  public void setTemperature(final float temp) {
    // Both bounds are inclusive: 0.0 and 2.0 are stored, while 2.1 throws.
    if (temp < 0.0) {
      throw new RuntimeException("temperature must have a value greater than or equal to 0.0");
    }
    if (temp > 2.0) {
      throw new RuntimeException("temperature must have a value less than or equal to 2.0");
    }
    this.temperature = temp;
  }

  private void assertPositiveNonZeroNumber(final String field, final int value) {
    if (value <= 0) {
      throw new RuntimeException(field + " must have a value greater than or equal to 1");
    }
  }

  private void assertNonEmptyString(final String field, final String value) {
    // Only null and "" are rejected; a whitespace-only value such as " " passes, because isEmpty,
    // not isBlank, is used.
    if (null == value || value.isEmpty()) {
      throw new RuntimeException(field + " must be set to a non-empty string");
    }
  }
}
