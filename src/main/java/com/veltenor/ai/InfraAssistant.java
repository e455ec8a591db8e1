/*
 * Defines the concrete agent by handing the generic base its tools object, an OpenAI model
 * provider, a classpath system-message path and the reply type. The base turns the reply records,
 * including their @Description texts, into the JSON schema and output instructions sent with every
 * request. It then parses the model's final answer back into these records. A reply is a short
 * title plus ordered content pieces, each tagged as markdown, PQL or table.
 */
package com.veltenor.ai;

import com.fasterxml.jackson.annotation.JsonRawValue;
import com.veltenor.ai.infraassistant.InfraAssistantTools;

import dev.langchain4j.model.output.structured.Description;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class InfraAssistant extends GenericAiAgent<InfraAssistant.InfraAssistantResponse> {
  private static final String SYSTEM_MESSAGE_LOCATION = "/system-message.md";

  /**
   * The config's model enum is turned into a string with toString, so the key chosen through
   * ServiceConfig.setModelName decides which model name reaches the provider.
   */
  public InfraAssistant(ServiceConfig serviceConfig, InfraAssistantTools infraAssistantTools) {
    // Specific class invokes the base class.
    super(
        serviceConfig,
        infraAssistantTools,
        new OpenAiModelProvider(serviceConfig.getModelName().toString()),
        InfraAssistantResponse.class);
  }

  /**
   * This must return a static constant, because the base constructor calls it before this
   * subclass's constructor body runs; an instance field would still be null at that point.
   */
  @Override
  protected String getSystemMessageLocation() {
    return SYSTEM_MESSAGE_LOCATION;
  }

  /**
   * The component descriptions become part of the schema the model sees, so editing their wording
   * changes model behaviour. The second one requires a PQL content item whenever tool output
   * carries a PqlUsed key.
   */
  public record InfraAssistantResponse(
      @Description(
              "a summary of the conversation so far, in less then 50 characters to use as a title")
          String newTitle,
      @Description(
              """
  A list of Message Contents. Organize this in a way for displaying to the user.  Include all available data from the
  tools that have been run. Use the following guidelines:
  1. If you give a table, have a section in markdown first explaining the content of the table in a summary.
  of that key.
  2. If tool output includes "PqlUsed", *always* include a MessageContent element of Kind "PQL" containing the value
  of the "PqlUsed" key. The PQL query is critical context for the user and must never be omitted, even when focusing on
  presenting data in a clean format.
  """)
          List<MessageContent> contents) {

    public record MessageContent(
        @Description("The order in which the content should be displayed. Zero based.") int index,
        @Description("The type of content this is. Used for determining how to render the content")
            Kind kind,
        @Description(
                """
         This field must contain a JSON String that conforms to a specific schema for rendering tabular data. The object requires two keys: 'headers' and 'data'. The 'headers' property should be an array of objects, each with 'id' and 'name' fields, where 'id' is a unique column identifier and 'name' is the display text. The 'data' property should be an array of objects representing rows, with each object having properties that match the header IDs.

            Example JSON schema:
            {
             "type": "object",
             "required": ["headers", "data"],
             "properties": {
               "headers": {
                 "type": "array",
                 "items": {
                   "type": "object",
                   "required": ["id", "name"],
                   "properties": {
                     "id": {"type": "string"},
                     "name": {"type": "string"}
                   }
                 }
               },
               "data": {
                 "type": "array",
                 "items": {
                   "type": "object",
                   "additionalProperties": true
                 }
               }
             }
            }

            Example valid input:
            {
             "headers": [
               {"id": "component", "name": "Component"},
               {"id": "version", "name": "Version"}
             ],
             "data": [
               {
                 "id": "server1",
                 "component": "puppet-server",
                 "version": "8.6.3"
               },
               {
                 "id": "profiler1",
                 "component": "puppet-profiler",
                 "version": "2.0.1"
               }
             ]
            }
        """)
            @JsonRawValue
            String content) {
      // These constant names are the values the model must emit for kind, so renaming one changes
      // the schema and stops replies using the old name from parsing.
      public enum Kind {
        MARKDOWN,
        PQL,
        TABLE
      };
    }
  }
}
