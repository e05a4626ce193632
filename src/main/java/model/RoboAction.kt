/*
 * One recorded robo test action as Gson reads and writes it; only eventType and timestamp are
 * non-null.
 */
package model

import com.google.gson.annotations.SerializedName

/**
 * Merging rewrites only timestamp through copy, leaving every other field unchanged.
 */
data class RoboAction(
    @SerializedName("replacementText")
    val replacementText: String? = null,
    @SerializedName("elementDescriptors")
    val elementDescriptors: List<ElementDescriptorsItem>? = null,
    @SerializedName("canScrollTo")
    val canScrollTo: Boolean? = null,
    @SerializedName("actionCode")
    val actionCode: Int? = null,
    @SerializedName("delayTime")
    val delayTime: Int? = null,
    @SerializedName("eventType")
    val eventType: String,
    @SerializedName("timestamp")
    val timestamp: Long
)
