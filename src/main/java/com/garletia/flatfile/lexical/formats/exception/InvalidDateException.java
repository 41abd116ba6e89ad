/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.garletia.flatfile.lexical.formats.exception;

/**
 * Exception for Invalid Dates
 *
 */
public class InvalidDateException extends RuntimeException {

  public InvalidDateException(String message) {
    super(message);
  }

}
