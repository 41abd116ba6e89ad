package com.garletia.flatfile.lexical.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting keys for flat-file lexical handling; the key list is built once, after the constants.
 */
public enum FlatFileSettingKeys implements SettingsKey {
  MISSING_VALUES;
  
  private static final List<SettingsKey> list = initFlatFileKeys();
  
  /**
   * Returns the stored list itself on each call, not a copy.
   */
  public List<SettingsKey> getSettingKeys() {
    return list;
  }
  
  private static List<SettingsKey> initFlatFileKeys() {
    List<SettingsKey> list = new ArrayList<>();
    list.add(MISSING_VALUES);
    return list;
  }
}
