package com.dorreria.notify;

/**
 * Where a notice is placed on the screen.
 */
public enum NPosition {
    /**
     * NotifyWindow centres the window for CENTER and places it for no other value.
     */
    CENTER
}
