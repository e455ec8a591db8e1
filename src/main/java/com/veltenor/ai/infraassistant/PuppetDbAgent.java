package com.veltenor.ai.infraassistant;

import com.veltenor.ai.GenericAiAgent;
import com.veltenor.ai.OpenAiModelProvider;
import com.veltenor.ai.ServiceConfig;

import dev.langchain4j.model.openai.OpenAiChatModelName;
import dev.langchain4j.model.output.structured.Description;

import lombok.extern.slf4j.Slf4j;

/**
 * AI agent that generates and executes PuppetDB queries (PQL) from natural language.
 */
@Slf4j
public class PuppetDbAgent extends GenericAiAgent<PuppetDbAgent.PuppetDbAgentResponse> {
    /**
     * The Description texts are passed to the model as the output schema, so they shape the reply.
     * PqlUsed may be absent.
     */
    public record PuppetDbAgentResponse(
            @Description("Optional. The valid PQL query used to create the response. Should only be a PQL string, " +
                    "do not wrap in backticks or include any formatting characters such as newlines.") String PqlUsed,
            @Description("The response to the users questions") String response
    ) {
    }

    /**
     * This is a classpath resource path; the leading slash makes it absolute rather than relative
     * to this package.
     */
    static final String SYSTEM_MESSAGE_LOCATION = "/pdb-agent-message.md";

    /**
     * Set up the agent to communicate with PuppetDB.
     *
     * @param config the service configuration
     * @param tools  the tools available to the agent
     */
    public PuppetDbAgent(ServiceConfig config, Object tools) {
        // The PQL model is fixed here, independent of the model the main assistant uses.
        super(config, tools, new OpenAiModelProvider(
                        OpenAiChatModelName.GPT_4_O.toString()), // use this to generate the PQL statements
                PuppetDbAgentResponse.class);
    }

    @Override
    protected String getSystemMessageLocation() {
        // The base class loads the system prompt from this resource location.
        return SYSTEM_MESSAGE_LOCATION;
    }
}
