/*
 * Exposes KeyModule's class-name string through a factory. create returns one shared instance, and
 * get and provide both return the checked string.
 */
package com.syvitra.ui.onboarding.viewJobs.jobDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the literal returned
    // there is never null.
    return Preconditions.checkNotNullFromProvides(JobDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * JVM class-initialization rules create this instance once, on the first call to create, and
     * make that step thread-safe.
     */
    private static final JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
