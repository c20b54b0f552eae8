/*
 * Stand-in for Parse's fetch callback (com.parse.GetCallback).
 */
package com.parse;

public interface GetCallback<T extends ParseObject> {

    void done(T object, ParseException e);
}
