// Stand-in for UpdateAppUtils (model.UiConfig): the look of the update offer. The stand-in has one plain
// dialog, whatever uiType names.
package model

data class UiConfig(
    var uiType: String = "SIMPLE"
)
