/*
 * Lets a component report drawer state and handle Back presses.
 */
package com.soldalio.soldalio.listener;

public interface DrawerStateListener {
    boolean isDrawerOpen();

    void onBackButtonPressed();
}
