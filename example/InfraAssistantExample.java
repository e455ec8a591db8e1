import com.veltenor.ai.AiService;
import com.veltenor.ai.RequestContext;
import com.veltenor.ai.ServiceConfig;
import com.veltenor.ai.infraassistant.InfraAssistantService;
import com.veltenor.ai.infraassistant.conversation.Conversation;
import com.veltenor.ai.infraassistant.message.Message;

import java.util.UUID;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * A host's part, and no more: it builds a PostgreSQL DataSource and a ServiceConfig, calls
 * AiService.init, starts a conversation with the first message on the command line, sends the
 * others to it, and prints each reply, the subject's conversation summaries and their count.
 *
 * <p>The chat API and the services are those at STANDIN_URL (default http://localhost:8089), the
 * database the one the PG* variables name (defaults as in .ci/start-postgres), the subject
 * SUBJECT_ID.
 */
public class InfraAssistantExample {

  public static void main(String[] args) {
    // With no arguments there is no first message to open a conversation with, so it exits with
    // status 2 before the database or the services are touched.
    if (args.length == 0) {
      System.err.println("usage: InfraAssistantExample FIRST_MESSAGE [MORE_MESSAGES...]");
      System.exit(2);
    }
    PGSimpleDataSource dataSource = new PGSimpleDataSource();
    dataSource.setServerNames(new String[] {env("PGHOST", "localhost")});
    dataSource.setPortNumbers(new int[] {Integer.parseInt(env("PGPORT", "55432"))});
    dataSource.setDatabaseName(env("PGDATABASE", "veltenor_ai"));
    dataSource.setUser(env("PGUSER", "veltenor"));
    dataSource.setPassword(env("PGPASSWORD", "veltenor"));

    String base = env("STANDIN_URL", "http://localhost:8089");
    ServiceConfig config = new ServiceConfig(env("OPENAI_API_KEY", "example-key"));
    config.setLlmUrl(base + "/v1");
    config.setConsoleUrl(base + "/console");
    config.setServerUrl(base + "/server");
    config.setOrchestratorUrl(base + "/orchestrator");
    config.setPuppetDBUrl(base + "/puppetdb");
    config.setCodeManagerUrl(base + "/codemanager");
    config.setForgeUrl(base + "/forge");

    AiService aiService = new AiService();
    aiService.init(dataSource, config);
    InfraAssistantService assistant = aiService.getInfraAssistantService();
    RequestContext context = new RequestContext(
        UUID.fromString(env("SUBJECT_ID", "7c9e6679-7425-40de-944b-e07fc1f90ae7")), "example");

    // The first argument opens the conversation, so the loop below starts at index 1 and does not
    // send it twice.
    Conversation conversation = assistant.createConversation(context, args[0]);
    System.out.println("Conversation " + conversation.id() + " \"" + conversation.title() + "\"");
    for (int i = 1; i < args.length; i++) {
      Message reply = assistant.sendMessage(context, conversation.id(), args[i]);
      System.out.println("> " + args[i]);
      reply.messageContents().forEach(content ->
          System.out.println("[" + content.kind() + "] " + content.content()));
    }
    System.out.println("Conversations of subject " + context.subjectId() + ":");
    // This is the first page of at most ten summaries, at offset 0, with the newest first.
    assistant.listConversationSummaries(context, 10, 0, "createdAt", "desc").forEach(summary ->
        System.out.println("  " + summary.createdAt() + "  " + summary.id() + "  " + summary.title()));
    System.out.println("Count: " + assistant.countConversations(context));
  }

  private static String env(String name, String fallback) {
    String value = System.getenv(name);
    // An empty variable counts as unset, so PGPORT="" falls back to 55432 instead of failing in
    // Integer.parseInt.
    return value == null || value.isEmpty() ? fallback : value;
  }
}
