/*
 * Hook that Hilt's component uses to inject SelectNationalityFragment's fields.
 */
package com.syvitra.ui.onboarding.cvparsing.selectNationality;

public interface SelectNationalityFragment_GeneratedInjector {
  void injectSelectNationalityFragment(SelectNationalityFragment selectNationalityFragment);
}
