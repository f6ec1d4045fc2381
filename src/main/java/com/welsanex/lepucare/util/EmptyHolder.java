/*
 * Declares a final class with no members of its own, so it holds no state.
 */
package com.welsanex.lepucare.util;

public final class EmptyHolder {

}
