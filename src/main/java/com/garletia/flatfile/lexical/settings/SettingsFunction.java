/*
 * Single-method contract that combines a setting's current and new values, with a Mediator, into
 * one resulting value.
 */
package com.garletia.flatfile.lexical.settings;

import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.lexical.parameter.Mediator;

@FunctionalInterface
public interface SettingsFunction {
  Object apply(Object currentValue, Object newValue, Mediator format) throws LexicalException, NoSuchMethodException;
}
