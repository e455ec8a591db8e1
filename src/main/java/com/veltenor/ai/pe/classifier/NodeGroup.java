/*
 * Holds one classifier node group as an immutable record, with a @Description on the type and on
 * each component so that langchain4j can present the schema and field meanings to a language model
 * for structured output. Parts whose shape varies (rule, variables, config_data) are kept as raw
 * Jackson JsonNode trees rather than typed classes, and classes is a loose string-keyed map, so
 * callers must inspect their structure themselves. Component names keep their snake_case spelling,
 * so any binding by name expects exactly those keys.
 */
package com.veltenor.ai.pe.classifier;

import com.fasterxml.jackson.databind.JsonNode;

import dev.langchain4j.model.output.structured.Description;

import java.util.Map;
import java.util.UUID;

/**
 * Type choices decide what a missing or malformed value does here: environment_trumps is a boxed
 * Boolean and can be null, while serial_number is a primitive int and can never be null. parent
 * and id are typed as UUID, so only strings that parse as a UUID can fill them, and the All Nodes
 * group, having no parent, has a null parent. last_edited stays a plain string, so no timestamp
 * parsing happens. Values in classes are typed as Object, so reading a class's parameters needs a
 * cast.
 */
@Description("""
        A Puppet Enterprise node group.
        Node groups exist in a hierarchy of parent and child relationships. Nodes inherit classes, class parameters and
        variables, and rules from all ancestor groups.  If an ancestor node group has a class, all descendent node groups also
        have the class.  Descendent node groups inherit class parameters and variables from ancestors unless a different value
        is set for the parameter or variable in the descendent node group.  A node group can only match nodes that all of its
        ancestors also match. Specifying rules in a child node group is a way of narrowing down the nodes in the parent node
        group to apply classes to a specific subset of nodes.
                
        Because nodes can match multiple node groups from separate hierarchical lineages, it’s possible for two equal node
        groups to contribute conflicting values for variables and class parameters. Conflicting values cause a Puppet run on
        an agent to fail.
        """
)
public record NodeGroup(
        @Description("An optional key containing an arbitrary string describing the node group.")
        String description,
        @Description("""
                The ID of the node group's parent, as a string. The only node group without a parent is the All Nodes group, which
                is the root of the node group hierarchy. The root group, All Nodes, always has the lowest-possible random UUID, which
                is: 00000000-0000-4000-8000-000000000000
                """)
        UUID parent,
        @Description("""
                This is a Boolean that changes the response to conflicting environment classifications. By default, if a node
                belongs to multiple groups with different environments, a classification-conflict error is returned. If the
                environment_trumps flag is set on a node group, then that node group's environment overrides environments of other
                groups (if the other groups do not have this flag set), and no attempt is made to validate that the other node groups'
                classes and class parameters exist in this node group's environment. This is used, for example, with Environment-based
                testing.
                """)
        Boolean environment_trumps,
        @Description("The name of the node group, as a string.")
        String name,
        @Description("""
                A Boolean condition on node properties. When a node's properties satisfy this condition, it's classified into the node
                group.
                """)
        JsonNode rule,
        @Description("""
                An object that defines the values of any top-level variables set by the node group. The object is a mapping between
                variable names and their values (which can be any JSON value).
                """)
        JsonNode variables,
        @Description("""
                The node group's ID, which is a string containing a type-4 (random) UUID. The regular expression used to
                validate node group UUIDs is [0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}.
                """)
        UUID id,
        @Description("""
                The name of the node group's environment, as a string. This indirectly defines which classes are available to declare
                on the node group, and this is the environment that nodes in this node group run in.
                """)
        String environment,
        @Description("""
                The most recent time at which a user committed changes to a node group. This is a time stamp in ISO 8601 format,
                YYYY-MM-DDTHH:MM:SSZ.
                """)
        String last_edited,
        @Description("""
                A number assigned to a node group. This number is incremented each time changes to a group are committed. serial_number
                is used to prevent conflicts when multiple users make changes to the same node group at the same time.
                """)
        int serial_number,
        @Description("""
                An object that defines both the classes consumed by nodes in this node group and any non-default values for their
                parameters. The keys of the object are the class names, and the values are objects describing the parameters. The
                parameter objects' keys are parameter names, and the values are what the node group sets for that parameter, which is
                always a string.
                """)
        Map<String, Object> classes,
        @Description("""
                An object similar to the classes object that specifies parameters that are applied to classes if the class is assigned
                in the classifier or in Puppet code. The keys of the object are the class names, and the values are objects describing
                the parameters. The parameter objects’ keys are parameter names, and the values are what the group sets for that
                parameter, which is always a string. This feature is enabled or disabled through the classifier::allow-config-data
                setting. When set to false, this key is omitted.
                """)
        JsonNode config_data
) {
}
