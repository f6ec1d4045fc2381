/*
 * Declares a bare start and stop pair with no arguments or results.
 */
package com.welsanex.lepucare.mvp.inter

interface TimerTaskInterface {

    fun     start();
    fun     stop();


}
