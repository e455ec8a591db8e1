package com.veltenor.ai.infraassistant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.veltenor.ai.AiService;
import com.veltenor.ai.InfraAssistant;
import com.veltenor.ai.RequestContext;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.TestSupport;
import com.veltenor.ai.infraassistant.conversation.Conversation;
import com.veltenor.ai.infraassistant.conversation.ConversationSummary;
import com.veltenor.ai.infraassistant.message.Message;
import com.veltenor.ai.infraassistant.message.MessageContent;
import com.veltenor.ai.infraassistant.message.MessageToolCall;

import jakarta.validation.Validation;
import jakarta.validation.Validator;
import jakarta.ws.rs.NotFoundException;

import java.time.Instant;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InfraAssistantServiceTest {
  private static InfraAssistantService service;
  /**
   * A new random subject per test instance keeps each test's rows apart from all others.
   */
  private final RequestContext context = new RequestContext(UUID.randomUUID(), "token");

  @BeforeAll
  static void init() {
    AiService aiService = new AiService();
    aiService.init(TestSupport.dataSource(), TestSupport.config());
    service = aiService.getInfraAssistantService();
  }

  @Test
  void createConversationStartsANewChatAndReadsItBack() {
    Conversation conversation = service.createConversation(context, "Hello there");
    // The title is "New Chat" whatever the first message says; the stored row supplies createdAt.
    assertEquals("New Chat", conversation.title());
    assertNotNull(conversation.createdAt());
    // Reading the conversation back yields an equal value, so the fields set at creation
    // round-trip.
    assertEquals(conversation, service.getConversation(context, conversation.id()));
  }

  @Test
  void getConversationFindsOnlyTheSubjectsOwn() {
    Conversation conversation = service.createConversation(context, "Mine");
    RequestContext other = new RequestContext(UUID.randomUUID(), "token");
    // Another subject's conversation is treated like an unknown id: both throw NotFoundException.
    assertThrows(NotFoundException.class, () -> service.getConversation(other, conversation.id()));
    assertThrows(NotFoundException.class, () -> service.getConversation(context, UUID.randomUUID()));
    // sendMessage applies the same subject check before it does anything else.
    assertThrows(NotFoundException.class, () -> service.sendMessage(other, conversation.id(), "Theirs"));
  }

  @Test
  void summariesArePagedAndOrderedByCreationTime() {
    List<UUID> ids = List.of(
        service.createConversation(context, "one").id(),
        service.createConversation(context, "two").id(),
        service.createConversation(context, "three").id());
    // This other subject's conversation must not show up; the count of 3 below proves it is left
    // out.
    service.createConversation(new RequestContext(UUID.randomUUID(), "token"), "not mine");

    assertEquals(ids, idsOf(service.listConversationSummaries(context, 10, 0, "createdAt", "asc")));
    // "DESC" in upper case is accepted, so the sort order is matched without regard to case.
    assertEquals(List.of(ids.get(2), ids.get(1), ids.get(0)), idsOf(service.listConversationSummaries(context, 10, 0, "createdAt", "DESC")));
    // Limit 1 and offset 1 pick the middle of three, which is ids[1] in either order. This pins
    // paging and that a null order is accepted.
    assertEquals(ids.subList(1, 2), idsOf(service.listConversationSummaries(context, 1, 1, "createdAt", null)));
    assertEquals(3, service.countConversations(context));
  }

  @Test
  void sendMessageReturnsTheAssistantsReply() {
    UUID conversationId = service.createConversation(context, "first").id();
    Message reply = service.sendMessage(context, conversationId, "What is up?");
    assertEquals(Message.MessageSender.ASSISTANT, reply.sender());
    assertEquals(conversationId, reply.conversationId());
    // The reply has no parent message id.
    assertNull(reply.parentMessageId());
    MessageContent content = reply.messageContents().get(0);
    assertEquals(MessageContent.ContentKind.MARKDOWN, content.kind());
    // Each content row points back to the reply's id.
    assertEquals(reply.id(), content.messageId());
    assertTrue(content.content().startsWith("What is up?"));
  }

  @Test
  void conversationsAndParentlessToolCallsPassBeanValidation() {
    Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
    // An empty violation set means the created conversation meets every constraint.
    assertEquals(Set.of(), validator.validate(service.createConversation(context, "valid")));
    // The tool call is built without a parent, the case the validation must accept.
    MessageToolCall toolCall = MessageToolCall.builder().messageId(UUID.randomUUID()).requestId("call-1")
        .name("getEnvironments").input("{}").output("[]").startTimestamp(Instant.now()).stopTimestamp(Instant.now())
        .build();
    assertEquals(Set.of(), validator.validate(toolCall));
  }

  @Test
  void askReturnsTheRawResponse() {
    // ask takes only an id and a question, and returns the model's raw response with its proposed
    // new title.
    InfraAssistant.InfraAssistantResponse response = service.ask(UUID.randomUUID(), "Plain question");
    assertTrue(response.newTitle().startsWith("Plain question"));
    assertEquals(InfraAssistant.InfraAssistantResponse.MessageContent.Kind.MARKDOWN,
        response.contents().get(0).kind());
  }

  @Test
  void initTakesPrebuiltToolsAndRefusesNulls() {
    DataSource dataSource = TestSupport.dataSource();
    ServiceConfig config = TestSupport.config();
    // Hand-built tools for the three-argument init, with the PuppetDB agent wired to its own
    // tools.
    InfraAssistantTools tools = new InfraAssistantTools(
        new PuppetDbAgent(config, new PuppetDbTools(config)), config);
    AiService aiService = new AiService();
    aiService.init(dataSource, config, tools);
    RequestContext subject = new RequestContext(UUID.randomUUID(), "token");
    aiService.getInfraAssistantService().createConversation(subject, "hi");
    // A fresh subject with one conversation counts exactly 1.
    assertEquals(1, aiService.getInfraAssistantService().countConversations(subject));

    // Each null argument of both init overloads throws NullPointerException.
    assertThrows(NullPointerException.class, () -> aiService.init(null, config));
    assertThrows(NullPointerException.class, () -> aiService.init(dataSource, null));
    assertThrows(NullPointerException.class, () -> aiService.init(null, config, tools));
    assertThrows(NullPointerException.class, () -> aiService.init(dataSource, null, tools));
    assertThrows(NullPointerException.class, () -> aiService.init(dataSource, config, null));
  }

  @Test
  void theConfiguredModelIsTheOneRequested() {
    ServiceConfig config = TestSupport.config();
    // The key "GPT_4_0" must reach the chat API as the model "gpt-4".
    config.setModelName("GPT_4_0");
    AiService aiService = new AiService();
    aiService.init(TestSupport.dataSource(), config);
    aiService.getInfraAssistantService().ask(UUID.randomUUID(), "Which model?");
    // STAND_INS is shared, so the last recorded request is this ask's only when no other chat
    // request comes in between.
    List<JsonNode> requests = TestSupport.STAND_INS.chat().requests();
    assertEquals("gpt-4", requests.get(requests.size() - 1).path("model").asText());
  }

  private static List<UUID> idsOf(List<ConversationSummary> summaries) {
    return summaries.stream().map(ConversationSummary::id).toList();
  }
}
