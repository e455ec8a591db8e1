// Stand-in for the OpenAI-style chat API, which can't be reached here. It has no language model
// and answers each chat completion from the request alone.
package standin;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers {@code POST /v1/chat/completions}. When the newest message is the user's, it calls each
 * offered tool whose name stands as a word in that text, in order of appearance, with the JSON
 * object that follows the name as arguments ({@code {}} where none does). Otherwise it answers
 * with content built from the request's response schema, its strings holding the tool results
 * since the newest user message, one per line, or that message's text where there were none.
 */
public final class ChatApiStandIn implements HttpHandler {
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private final List<JsonNode> requests = new CopyOnWriteArrayList<>();
  private final AtomicLong ids = new AtomicLong();

  /**
   * The request bodies received so far, oldest first.
   */
  public List<JsonNode> requests() {
    return requests;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    // No Authorization header is checked, unlike the OpenAI API, which answers 401 without a valid
    // key.
    JsonNode request = MAPPER.readTree(exchange.getRequestBody());
    requests.add(request);
    JsonNode messages = request.path("messages");
    int newestUser = -1;
    for (int i = 0; i < messages.size(); i++) {
      if ("user".equals(messages.get(i).path("role").asText())) {
        newestUser = i;
      }
    }
    String userText = newestUser < 0 ? "" : text(messages.get(newestUser).path("content"));

    ObjectNode message = MAPPER.createObjectNode().put("role", "assistant");
    ArrayNode calls = newestUser == messages.size() - 1
        ? toolCalls(userText, request.path("tools")) : MAPPER.createArrayNode();
    String finishReason;
    if (!calls.isEmpty()) {
      message.putNull("content");
      message.set("tool_calls", calls);
      finishReason = "tool_calls";
    } else {
      List<String> results = new ArrayList<>();
      for (int i = newestUser + 1; i < messages.size(); i++) {
        if ("tool".equals(messages.get(i).path("role").asText())) {
          results.add(text(messages.get(i).path("content")));
        }
      }
      String answer = results.isEmpty() ? userText : String.join("\n", results);
      JsonNode schema = request.path("response_format").path("json_schema").path("schema");
      message.put("content", schema.isMissingNode() ? answer : fill(schema, answer).toString());
      finishReason = "stop";
    }

    ObjectNode response = MAPPER.createObjectNode()
        .put("id", "chatcmpl-" + ids.incrementAndGet())
        .put("object", "chat.completion")
        .put("created", System.currentTimeMillis() / 1000)
        .put("model", request.path("model").asText());
    // There is always exactly one choice because the request's n is ignored, unlike the OpenAI
    // API, which returns n choices.
    response.putArray("choices").addObject()
        .put("index", 0)
        .put("finish_reason", finishReason)
        .set("message", message);
    // Token counts are always 0 here, unlike the OpenAI API, which reports the tokens used.
    response.putObject("usage")
        .put("prompt_tokens", 0).put("completion_tokens", 0).put("total_tokens", 0);

    StandIns.send(exchange, 200, "application/json", MAPPER.writeValueAsBytes(response));
  }

  private ArrayNode toolCalls(String text, JsonNode tools) {
    ArrayNode calls = MAPPER.createArrayNode();
    List<String> names = new ArrayList<>();
    tools.forEach(tool -> names.add(Pattern.quote(tool.path("function").path("name").asText())));
    if (names.isEmpty()) {
      return calls;
    }
    Matcher matcher = Pattern.compile("(?<!\\w)(" + String.join("|", names) + ")(?!\\w)").matcher(text);
    while (matcher.find()) {
      ObjectNode call = calls.addObject()
          .put("id", "call_" + ids.incrementAndGet())
          .put("type", "function");
      call.putObject("function")
          .put("name", matcher.group(1))
          .put("arguments", argumentsAfter(text, matcher.end()));
    }
    return calls;
  }

  /**
   * The JSON object right after a tool's name, as written, or {@code {}}.
   */
  private String argumentsAfter(String text, int from) {
    String rest = text.substring(from).stripLeading();
    if (rest.startsWith("{")) {
      try (JsonParser parser = MAPPER.getFactory().createParser(rest)) {
        MAPPER.readTree(parser);
        return rest.substring(0, (int) parser.currentLocation().getCharOffset());
      } catch (IOException e) {
        // Not a JSON object after all: the tool is called with no arguments.
      }
    }
    return "{}";
  }

  private JsonNode fill(JsonNode schema, String answer) {
    if (schema.has("enum")) {
      return schema.get("enum").get(0);
    }
    switch (schema.path("type").asText()) {
      case "object":
        ObjectNode object = MAPPER.createObjectNode();
        schema.path("properties").fields()
            .forEachRemaining(property -> object.set(property.getKey(), fill(property.getValue(), answer)));
        return object;
      case "array":
        return MAPPER.createArrayNode().add(fill(schema.path("items"), answer));
      case "integer":
        return IntNode.valueOf(0);
      default:
        return TextNode.valueOf(answer);
    }
  }

  private static String text(JsonNode content) {
    if (content.isArray()) {
      List<String> parts = new ArrayList<>();
      content.forEach(part -> parts.add(part.path("text").asText()));
      return String.join("\n", parts);
    }
    return content.asText();
  }
}
