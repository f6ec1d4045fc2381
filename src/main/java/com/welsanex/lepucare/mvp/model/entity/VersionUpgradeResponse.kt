/*
 * Describes the latest client release: version, download URL, notes, an integer upgrade flag and a
 * score.
 */
package com.welsanex.lepucare.mvp.model.entity

data class VersionUpgradeResponse(
        val clientDescribed: String,
        val clientDownloadUrl: String,
        val clientLatestVersion: String,
        val clientUpgrade: Int,
        val clientUpgradeMemo: String,
        val score: Int
)
