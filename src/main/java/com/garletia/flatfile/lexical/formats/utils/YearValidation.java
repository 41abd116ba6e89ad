/*
 * Process-wide holder for a single flag, off by default, created on the first getInstance call;
 * DateParser reads it to decide whether to reject years below 1.
 */
package com.garletia.flatfile.lexical.formats.utils;

public class YearValidation {

  private static YearValidation instance;

  private boolean strictValidation = false;

  private YearValidation(){}

  public static YearValidation getInstance() {
    if (instance == null) {
      instance = new YearValidation();
    }
    return instance;
  }

  public void setStrictValidation(boolean strictValidation) {
    this.strictValidation = strictValidation;
  }

  public boolean getStrictValidation() {
    return strictValidation;
  }

}
