/*
 * Contract for turning spinner item text into a styled Spannable.
 */
package com.qh.sj_books.common.controls.niceSpinner;

import android.text.Spannable;

public interface SpinnerTextFormatter {
  Spannable format(String string);
}
