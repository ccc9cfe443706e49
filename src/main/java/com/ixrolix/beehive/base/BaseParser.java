/*
 * Base for parsers that turn a JSON string into a T.
 */
package com.ixrolix.beehive.base;

public abstract class BaseParser<T> {

    public BaseParser() {

    }

    public abstract T parseJSON(String json);

}
