/*
 * Contract for a setting key that can report a list of setting keys.
 */
package com.garletia.flatfile.lexical.settings;

import java.util.List;

public interface SettingsKey {
  List<SettingsKey> getSettingKeys();
}
