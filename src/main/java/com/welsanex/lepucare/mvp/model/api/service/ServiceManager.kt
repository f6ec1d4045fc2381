/*
 * Bundles a RequestService, exposed as commonService, inside one data-class holder.
 */
package com.welsanex.lepucare.mvp.model.api.service

import com.welsanex.lepucare.mvvm.http.RequestService

data class ServiceManager(val commonService: RequestService)
