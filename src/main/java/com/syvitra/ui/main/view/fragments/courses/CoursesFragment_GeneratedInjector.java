/*
 * Declares the one method through which a CoursesFragment receives its injected members.
 */
package com.syvitra.ui.main.view.fragments.courses;

public interface CoursesFragment_GeneratedInjector {
  void injectCoursesFragment(CoursesFragment coursesFragment);
}
