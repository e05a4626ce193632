/*
 * Describes one UI element within a robo action by resource id, class name, text, content
 * description, or a child position in a recycler, adapter or group view.
 */
package model

import com.google.gson.annotations.SerializedName

data class ElementDescriptorsItem(
    @SerializedName("resourceId")
    val resourceId: String? = null,
    @SerializedName("recyclerViewChildPosition")
    val recyclerViewChildPosition: Int? = null,
    @SerializedName("contentDescription")
    val contentDescription: String? = null,
    @SerializedName("adapterViewChildPosition")
    val adapterViewChildPosition: Int? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("groupViewChildPosition")
    val groupViewChildPosition: Int? = null
)
