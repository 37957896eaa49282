/*
 * Holds the short-lived upload credentials the back end issues for two object-storage services,
 * each with a bucket, domain, endpoint, key pair and security token.
 */
package com.renvivo.app.data.model.bean

// Short-lived object-storage credentials. expiresAt is in epoch seconds.

data class VolcengineUploadToken(
    val bucket: String = "",
    val domain: String = "",
    val endpoint: String = "",
    val region: String = "",
    val accessKey: String = "",
    val secretKey: String = "",
    val securityToken: String = "",
    val expiresAt: String? = null,
)

/**
 * Unlike VolcengineUploadToken, a missing expiresAt here defaults to "0" rather than null.
 */
data class HuaWeiUploadToken(
    val ak: String = "",
    val sk: String = "",
    val securityToken: String = "",
    val endpoint: String = "",
    val bucket: String = "",
    val domain: String = "",
    val expiresAt: String = "0",
)
