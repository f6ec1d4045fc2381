/*
 * Has no members and no Dagger annotations, so it builds nothing.
 */
package com.welsanex.lepucare.di.component;

public interface BleBfsBindComponent {
}
