/*
 * An open class with no members, so subclasses inherit nothing from it.
 */
package com.welsanex.lepucare.mvp.inter

open class UsbDeviceDownLoadBase{
}
