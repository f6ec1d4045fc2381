/*
 * Gives this package its own GlobalConfiguration type, inheriting everything from the common SDK
 * one.
 */
package com.evvelor.lib.vbeat;

public class GlobalConfiguration extends me.jessyan.armscomponent.commonsdk.core.GlobalConfiguration {
}
