/*
 * Lists seven constants, each naming an element with its own color attribute.
 */
package com.qh.sj_books.common.controls.colorpicker;

/**
 * Component，包含对应颜色属性
 */
public enum Component {
    BAR_COLOR,
    CONNECTING_LINE_COLOR,
    PIN_COLOR,
    THUMB_COLOR_PRESSED,
    SELECTOR_COLOR,
    TICK_COLOR,
    TEXT_COLOR
}
