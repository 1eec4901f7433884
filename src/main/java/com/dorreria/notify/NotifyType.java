package com.dorreria.notify;

/**
 * The kinds of notice, each with the background colour it is shown on.
 */
public enum NotifyType {
    /**
     * The colour goes into an inline CSS style, so it must be a valid CSS colour.
     */
    ERROR_NOTIFICATION("#c0392b");

    final String color;

    NotifyType(String color) {
        this.color = color;
    }
}
