// Stand-in for UpdateAppUtils (model.UpdateConfig): how the update is offered and where the apk is saved.
// isForce makes the offer impossible to dismiss; apkSavePath/apkSaveName name the downloaded file
// (<apkSavePath>/<apkSaveName>.apk). The other flags are kept as set.
package model

data class UpdateConfig(
    var isForce: Boolean = false,
    var isCheckWifi: Boolean = false,
    var isNeedCheckMd5: Boolean = false,
    var isShowNotification: Boolean = true,
    var apkSavePath: String? = null,
    var apkSaveName: String? = null
)
