package com.veltenor.ai;

import java.util.UUID;

/** Context that should be passed in from an external facing request */
public record RequestContext(UUID subjectId, String token) {}
