package com.veltenor.ai;

import dev.langchain4j.agent.tool.Tool;
import dev.langchain4j.agent.tool.ToolExecutionRequest;
import dev.langchain4j.agent.tool.ToolSpecification;
import dev.langchain4j.agent.tool.ToolSpecifications;
import dev.langchain4j.data.message.AiMessage;
import dev.langchain4j.data.message.ChatMessage;
import dev.langchain4j.data.message.SystemMessage;
import dev.langchain4j.data.message.ToolExecutionResultMessage;
import dev.langchain4j.data.message.UserMessage;
import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.model.chat.request.ChatRequest;
import dev.langchain4j.model.chat.request.ChatRequestParameters;
import dev.langchain4j.model.chat.request.ResponseFormat;
import dev.langchain4j.model.chat.request.ResponseFormatType;
import dev.langchain4j.model.chat.request.json.JsonSchema;
import dev.langchain4j.model.chat.response.ChatResponse;
import dev.langchain4j.model.input.PromptTemplate;
import dev.langchain4j.model.output.Response;
import dev.langchain4j.service.IllegalConfigurationException;
import dev.langchain4j.service.output.JsonSchemas;
import dev.langchain4j.service.output.ServiceOutputParser;
import dev.langchain4j.service.tool.DefaultToolExecutor;
import dev.langchain4j.service.tool.ToolExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.slf4j.Slf4j;

/**
 * Abstract class that provides the critical elements of an Ai Agent
 *
 * <ol>
 *   <li>System message - proper input and location
 *   <li>Response Schema - guidance to the model for output parsing
 *   <li>Tool loop and tool construction
 *   <li>LLM - attached and interrogated
 * </ol>
 */
@Slf4j
public abstract class GenericAiAgent<T> {

  /**
   * Container object
   */
  public record ToolInfo(
      List<ToolSpecification> toolSpecs, Map<String, ToolExecutor> toolExecs) {}

  /**
   * Functional interface for model provider
   */
  public interface ModelProvider {
    ChatLanguageModel createModel(ServiceConfig serviceConfig);
  }

  protected ChatLanguageModel model;
  protected SystemMessage systemMessage;
  protected String systemMessageTemplate;
  final int maxSequentialToolCalls;
  protected Map<String, ToolExecutor> toolExecutors;
  protected final ChatRequestParameters chatParameters;
  private final String outputFormatInstructions;
  private final ServiceOutputParser serviceOutputParser;
  private final Class<T> responseSchemaClass;

  /**
   * Subclasses MUST call super to initialize model, tools, system message. Simply flow down to this
   * base
   */
  public GenericAiAgent(
      ServiceConfig serviceConfig,
      Object toolsInstance,
      ModelProvider modelProvider,
      Class<T> responseSchemaClass) {

    Objects.requireNonNull(serviceConfig, "serviceConfig cannot be null");
    Objects.requireNonNull(toolsInstance, "tools cannot be null");
    Objects.requireNonNull(modelProvider, "modelProvider cannot be null");
    Objects.requireNonNull(responseSchemaClass, "responseSchemaClass cannot be null");

    // Order matters: the template must be read before loadSystemMessage renders it, and both are
    // overridable calls made while the subclass's own fields are still unset.
    this.maxSequentialToolCalls = serviceConfig.getMaxSequentialToolCalls();
    this.model = modelProvider.createModel(serviceConfig);
    this.systemMessageTemplate = loadSystemMessageTemplate();
    this.systemMessage = loadSystemMessage();

    this.responseSchemaClass = responseSchemaClass;
    this.serviceOutputParser = new ServiceOutputParser();
    this.outputFormatInstructions =
        serviceOutputParser.outputFormatInstructions(responseSchemaClass);

    final ToolInfo toolInfo = createToolInfo(toolsInstance);
    // Only the executors are kept; the specs live on in chatParameters, which is sent with every
    // request.
    this.toolExecutors = toolInfo.toolExecs;

    this.chatParameters =
        ChatRequestParameters.builder()
            .toolSpecifications(toolInfo.toolSpecs)
            .responseFormat(createResponseFormat(responseSchemaClass))
            .build();
  }

  /**
   * Subclasses must provide their system message location
   */
  protected abstract String getSystemMessageLocation();

  /**
   * Base class is responsible for loading the template, because we do not know how the template
   * will be applied.
   */
  protected String loadSystemMessageTemplate() {
    try (InputStream template = getClass().getResourceAsStream(getSystemMessageLocation())) {
      // A resource that is absent makes getResourceAsStream return null, and that NPE is turned
      // into the same load failure.
      return new String(template.readAllBytes(), StandardCharsets.UTF_8);
    } catch (NullPointerException | IOException e) {
      throw new RuntimeException("Could not load SystemMessage", e);
    }
  }

  protected SystemMessage loadSystemMessage() {
    return createSystemMessage(systemMessageTemplate);
  }

  private SystemMessage createSystemMessage(final String systemMessageTemplate) {

    final PromptTemplate promptTemplate = PromptTemplate.from(systemMessageTemplate);
    // The template is rendered with currentTime as its only variable, so any other placeholder in
    // the file will fail to resolve.
    return SystemMessage.from(promptTemplate.apply(createTemplateVariables()).text());
  }

  private Map<String, Object> createTemplateVariables() {
    final Map<String, Object> templateVars = new HashMap<>();

    templateVars.put("currentTime", Instant.now().toString());

    return templateVars;
  }

  protected ResponseFormat createResponseFormat(Class<T> responseSchemaClass) {
    try {
      final Optional<JsonSchema> responseFormat = JsonSchemas.jsonSchemaFrom(responseSchemaClass);
      // An empty schema would leave the model without a JSON format, so this is treated as a fatal
      // configuration error.
      if (!responseFormat.isPresent()) {
        throw new RuntimeException(
            "Could not create ResponseFormat for " + responseSchemaClass.getName());
      }
      return ResponseFormat.builder()
          .type(ResponseFormatType.JSON)
          .jsonSchema(responseFormat.get())
          .build();

    } catch (IllegalConfigurationException | IllegalArgumentException | IllegalStateException e) {
      throw new RuntimeException(
          "Could not create ResponseFormat for " + responseSchemaClass.getName(), e);
    }
  }

  /**
   * Extract the ToolSpecifications and create ToolExecutors
   */
  protected ToolInfo createToolInfo(Object toolsInstance) {
    final List<ToolSpecification> toolSpecifications = new ArrayList<>();
    final Map<String, ToolExecutor> toolExecutors = new ConcurrentHashMap<>();

    // Populate above with tools from toolsInstance
    final Method[] methods = toolsInstance.getClass().getDeclaredMethods();
    for (Method method : methods) {
      if (method.isAnnotationPresent(Tool.class)) {

        toolExecutors.put(
            ToolSpecifications.toolSpecificationFrom(method).name(),
            new DefaultToolExecutor(toolsInstance, method));
        toolSpecifications.add(ToolSpecifications.toolSpecificationFrom(method));
      }
    }

    return new ToolInfo(toolSpecifications, toolExecutors);
  }

  /**
   * Iterate down the call chain.  Call the tool, then answer the tool, then maybe ask again!
   * Passes in the messages that the agent has already built for final back and forth
   *
   * @param aiMessage The message with the initial tool request
   * @param replyId The id to correlate log messages
   * @param messages The message list that will be inserted into for every loop.  Replies to the
   *     model require all previous messages.
   */
  protected AiMessage toolLoop(
          AiMessage aiMessage,
          UUID replyId,
          List<ChatMessage> messages) {
    ChatResponse chatResponse;
    AiMessage result = aiMessage;
    // Counts model rounds, not single tools. With the default of 5, six rounds in a row that still
    // ask for tools throw, even when one round holds several requests.
    int maxCalls = maxSequentialToolCalls;

    while (result.hasToolExecutionRequests()) {
      if (maxCalls <= 0) {
        throw new RuntimeException("Exceeded max sequential tool call of: " + maxSequentialToolCalls);
      }

      maxCalls--;

      // The assistant message asking for tools must come before its results, or the model cannot
      // match results to requests.
      messages.add(result);
      log.debug("Received {} tool requests", result.toolExecutionRequests().size());

      for (ToolExecutionRequest toolRequest : result.toolExecutionRequests()) {

        ToolExecutor toolExecutor = toolExecutors.get(toolRequest.name());
        if (toolExecutor == null) {
          // An unknown tool name aborts the whole reply rather than being reported back to the
          // model.
          throw new RuntimeException(
                  "Model hallucinated tool: '"
                          + toolRequest.name()
                          + "' for conversation message: '"
                          + replyId.toString()
                          + "'.");
        }

        // replyId is passed as the executor's memory id; chat passes the session id here.
        final String toolResult = toolExecutor.execute(toolRequest, replyId);
        log.debug("Received this tool result: {}", toolResult);

        final ToolExecutionResultMessage toolResultMessage =
                ToolExecutionResultMessage.from(toolRequest, toolResult);
        messages.add(toolResultMessage);
      }

      final ChatRequest followupRequest =
              ChatRequest.builder().messages(messages).parameters(chatParameters).build();
      log.trace("Replying with chatRequest: {}", followupRequest.toString());

      chatResponse = model.chat(followupRequest);
      log.trace("Received within toolLoop response: {}", chatResponse.toString());

      result = chatResponse.aiMessage();
    }

    return result;
  }

  /**
   * Ultimate closer.  Perform a generic LLM query and build into non-chain response.
   */
  @SuppressWarnings("unchecked")
  public T chat(UUID sessionId, String message) {
    log.trace("Running query for: {}", message);
    final AiMessage answer;

    // The format instructions are appended straight onto the user text with no separator between
    // them.
    final String messageWithOutputInstructions = message + outputFormatInstructions;
    final List<ChatMessage> messages = new ArrayList<>();

    // Rebuilt on each call so currentTime is fresh. The field is overwritten, so concurrent chats
    // share and race on it.
    systemMessage = loadSystemMessage();

    messages.add(systemMessage);
    messages.add(UserMessage.from(messageWithOutputInstructions));

    final ChatRequest request =
        ChatRequest.builder().messages(messages).parameters(chatParameters).build();
    ChatResponse response = model.chat(request);

    answer = response.aiMessage();

    AiMessage finalAnswer;
    if (answer.hasToolExecutionRequests()) {
      finalAnswer = toolLoop(answer, sessionId, messages);
    } else {
      finalAnswer = answer;
    }

    // The cast is unchecked, but it holds because the parser is given responseSchemaClass, which
    // is Class<T>.
    return (T) serviceOutputParser.parse(Response.from(finalAnswer), responseSchemaClass);
  }
}
