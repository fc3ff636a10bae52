/*
 * Declares an empty public class with no fields or methods.
 */
package com.qh.sj_books.safe_inspection.common.view;

public class InspectionView  {
}
