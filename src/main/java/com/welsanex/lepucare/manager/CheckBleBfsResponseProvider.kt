/*
 * Supplies a newly constructed CheckBleBfsResponse on every call, as a no-argument function.
 */
package com.welsanex.lepucare.manager

import com.welsanex.lepucare.ble.util.CheckBleBfsResponse

private object CheckBleBfsResponseProvider : () -> CheckBleBfsResponse {
  override fun invoke(): CheckBleBfsResponse {
    return CheckBleBfsResponse()
  }
}
