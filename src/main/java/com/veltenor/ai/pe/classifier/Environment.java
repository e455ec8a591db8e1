/*
 * Carries one classifier environment; the @Description annotations give langchain4j a schema and
 * field meanings to use for structured output from a language model.
 */
package com.veltenor.ai.pe.classifier;

import dev.langchain4j.model.output.structured.Description;

/**
 * sync_succeeded is a boxed Boolean, so unlike a primitive it can be null when no value is given.
 */
@Description("""
        An environment configured in the node classifier
        An environment is an isolated group of agent nodes that a primary server can serve with its own main manifest and set
        of modules. For example, you can use environments to set up scratch nodes for testing before rolling out changes to
        production, or to divide a site by types of hardware.
        """
)
public record Environment(
        @Description("The name of the environment, as a string.")
        String name,
        @Description("""
                A Boolean indicating whether the environment synced successfully during the last class synchronization.
                """)
        Boolean sync_succeeded
) {
}
