/*
 * Creates the OpenAI chat model for an agent, combining the name fixed at construction with the
 * key, base URL, temperature and timeout read from the config when createModel runs. Tool schemas
 * are strict, and requests and responses are logged.
 */
package com.veltenor.ai;

import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.model.openai.OpenAiChatModel;

import java.util.Objects;

public class OpenAiModelProvider implements GenericAiAgent.ModelProvider {
  private final String modelName;

  public OpenAiModelProvider(String modelName) {
    // A null name fails here, not later at model creation.
    this.modelName = Objects.requireNonNull(modelName, "Model name cannot be null");
  }

  @Override
  public ChatLanguageModel createModel(ServiceConfig serviceConfig) {
    return OpenAiChatModel.builder()
        .modelName(modelName)
        .apiKey(serviceConfig.getApiKey())
        .logRequests(true)
        .logResponses(true)
        .strictTools(true)
        .baseUrl(serviceConfig.getLlmUrl())
        .temperature((double) serviceConfig.getTemperature())
        .timeout(serviceConfig.getTimeout())
        .build();
  }
}
