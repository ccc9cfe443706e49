/*
 * Carries the details and images a user submits for a driving licence upload.
 */
package com.ixrolix.beehive.requestEntity

data class UploadLicenseRequest(
    var name: String,
    var driverNumber: String,
    var expireTime: Long,
    var image: String,
    var image_back: String,
    var photo: String
) : BaseRequest()
