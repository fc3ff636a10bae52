/*
 * Default spinner formatter that wraps the text in a SpannableString and adds no styling.
 */
package com.qh.sj_books.common.controls.niceSpinner;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {

  @Override public Spannable format(String text) {
    return new SpannableString(text);
  }
}
