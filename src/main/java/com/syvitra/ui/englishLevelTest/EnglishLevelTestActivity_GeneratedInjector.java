/*
 * Declares the one method that receives an EnglishLevelTestActivity for member injection.
 */
package com.syvitra.ui.englishLevelTest;

public interface EnglishLevelTestActivity_GeneratedInjector {
  void injectEnglishLevelTestActivity(EnglishLevelTestActivity englishLevelTestActivity);
}
