/*
 * Stand-in for the tracker SDK's listener interface, with the callbacks that MainActivity
 * implements.
 */
package com.appfireworks.android.listener;

public interface AppModuleListener {

    void onModuleCached();

    void onModuleClosed();

    void onModuleFailed();

    void onModuleLoaded();
}
