/*
 * Stand-in for Jolyglot (io.victoralbertos.jolyglot, not served here): called members only. The
 * JSON mapper RxCache stores values with.
 */
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}
