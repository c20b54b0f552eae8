/*
 * Stand-in for Parse's error type (com.parse.ParseException).
 */
package com.parse;

public class ParseException extends Exception {
}
