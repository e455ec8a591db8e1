/*
 * Holds either a value or an Error; each factory sets one and leaves the other null.
 */
package com.veltenor.ai.pe.primary;

public record QueryResult<T>(T value, Error error) {
    public static <T> QueryResult<T> success(T value) {
        return new QueryResult<>(value, null);
    }

    public static <T> QueryResult<T> failure(Error error) {
        return new QueryResult<>(null, error);
    }
}
