-- Tables of the conversation entities in com.veltenor.ai.infraassistant.conversation.
CREATE TYPE message_sender AS ENUM ('USER', 'ASSISTANT');
CREATE TYPE content_kind AS ENUM ('MARKDOWN', 'TABLE', 'PQL');

CREATE TABLE conversations (
    id         UUID PRIMARY KEY,
    subject_id UUID NOT NULL,
    title      VARCHAR(255) NOT NULL,
    created_at TIMESTAMP WITH TIME ZONE NOT NULL
);
CREATE INDEX conversations_subject_id ON conversations (subject_id);

CREATE TABLE messages (
    id                    UUID PRIMARY KEY,
    conversation_id       UUID NOT NULL REFERENCES conversations (id),
    sender                message_sender NOT NULL,
    start_timestamp       TIMESTAMP WITH TIME ZONE NOT NULL,
    stop_timestamp        TIMESTAMP WITH TIME ZONE,
    input_token_count     INTEGER,
    output_token_count    INTEGER,
    cached_token_count    INTEGER,
    reasoning_token_count INTEGER,
    parent_message_id     UUID REFERENCES messages (id)
);

CREATE TABLE message_contents (
    message_id    UUID NOT NULL REFERENCES messages (id),
    content_index INTEGER NOT NULL,
    kind          content_kind NOT NULL,
    content       TEXT NOT NULL,
    PRIMARY KEY (message_id, content_index)
);

CREATE TABLE message_tool_calls (
    message_id             UUID NOT NULL REFERENCES messages (id),
    tool_call_index        INTEGER NOT NULL,
    request_id             VARCHAR(255) NOT NULL,
    name                   VARCHAR(255) NOT NULL,
    input                  TEXT NOT NULL,
    output                 TEXT NOT NULL,
    start_timestamp        TIMESTAMP NOT NULL,
    stop_timestamp         TIMESTAMP NOT NULL,
    parent_message_id      UUID,
    parent_tool_call_index INTEGER,
    PRIMARY KEY (message_id, tool_call_index),
    FOREIGN KEY (parent_message_id, parent_tool_call_index)
        REFERENCES message_tool_calls (message_id, tool_call_index)
);
