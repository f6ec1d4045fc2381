/*
 * Hands out one CosXmlService per region and keeps it in a map on the companion object that all
 * callers share. getService builds the config and short-time credentials only on a cache miss.
 * Because the cache key is the region alone, a later call for the same region gets the stored
 * service, and its secretId and secretKey are ignored unless refresh is true. The two wrapper
 * methods return getService's result with a non-null assertion.
 */
package com.welsanex.lepucare.mvvm.util

import android.content.Context
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider

class CosServiceFactory {

    companion object {
        val serviceCache = HashMap<String, CosXmlService>()

        fun getService(context: Context?, region: String, secretId: String, secretKey: String, refresh: Boolean): CosXmlService? {
            // refresh drops the cached entry first, so the lookup below misses and a service is
            // rebuilt with the current credentials.
            if (refresh) {
                serviceCache.remove(region)
            }
            var service = serviceCache[region]
            if (service == null) {
                val config = createConfig(region)
                val cedentialProvider = createCredentialProvider(secretId, secretKey)
                service = CosXmlService(context, config, cedentialProvider)
                // The new service replaces nothing else; other regions' entries stay as they are.
                serviceCache[region] = service
            }
            return service
        }

        // Names other callers use for getService.
        fun createCosXmlService(context: Context?, region: String, secretId: String, secretKey: String, refresh: Boolean): CosXmlService =
            getService(context, region, secretId, secretKey, refresh)!!

        fun createService(context: Context?, region: String, secretId: String, secretKey: String, refresh: Boolean): CosXmlService =
            getService(context, region, secretId, secretKey, refresh)!!
        /**
         * The client uses HTTPS for the given region and has debug mode enabled.
         */
        private fun createConfig(region: String): CosXmlServiceConfig =
            CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setDebuggable(true)
                .isHttps(true)
                .builder()

        /**
         * Signs requests directly with the given key pair, using a key duration of 300.
         */
        private fun createCredentialProvider(secretId: String, secretKey: String): QCloudCredentialProvider =
            ShortTimeCredentialProvider(
                secretId,
                secretKey,
                300);


    }
}
