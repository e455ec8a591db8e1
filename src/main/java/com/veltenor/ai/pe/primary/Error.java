/*
 * Kind and message of a failure, as carried by QueryResult.
 */
package com.veltenor.ai.pe.primary;

public record Error(
        String kind,
        String msg
) {
}
