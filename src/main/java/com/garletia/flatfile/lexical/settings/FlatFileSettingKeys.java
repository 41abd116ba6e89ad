package com.garletia.flatfile.lexical.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting keys for flat-file lexical handling; each constant holds the key list built when it is
 * constructed.
 */
public enum FlatFileSettingKeys implements SettingsKey {
  MISSING_VALUES;
  
  private final List<SettingsKey> list = initFlatFileKeys();
  
  /**
   * Returns the stored list itself on each call, not a copy.
   */
  public List<SettingsKey> getSettingKeys() {
    return this.list;
  }
  
  private static List<SettingsKey> initFlatFileKeys() {
    List<SettingsKey> list = new ArrayList<>();
    list.add(MISSING_VALUES);
    return list;
  }
}
