/*
 * Maps a roster's JSON visibility settings onto Kotlin properties through Gson, with each
 * @SerializedName key ending in "PubliclyVisible" naming a shorter property, so renaming a
 * property is safe but changing a key string breaks the mapping to the server's field.
 */
package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Holds twenty independent non-null Boolean flags with no defaults, one per roster field. Because
 * this class has no no-arg constructor, Gson fills the fields directly, so a key missing from the
 * JSON reads as false here rather than failing.
 */
data class RosterSettings(
    @SerializedName("AddressPubliclyVisible") val addressVisible: Boolean,
    @SerializedName("AthleteIDPubliclyVisible") val athleteIDVisible: Boolean,
    @SerializedName("BatsPubliclyVisible") val batsVisible: Boolean,
    @SerializedName("BirthDatePubliclyVisible") val birthDateVisible: Boolean,
    @SerializedName("CityPubliclyVisible") val cityVisible: Boolean,
    @SerializedName("CollegeCommitmentPubliclyVisible") val collegeCommitmentVisible: Boolean,
    @SerializedName("EmailPubliclyVisible") val emailVisible: Boolean,
    @SerializedName("GPAPubliclyVisible") val gpaVisible: Boolean,
    @SerializedName("GraduationYearPubliclyVisible") val graduationYearVisible: Boolean,
    @SerializedName("HeightPubliclyVisible") val heightVisible: Boolean,
    @SerializedName("JerseyNumberPubliclyVisible") val jerseyNumberVisible: Boolean,
    @SerializedName("JerseySizePubliclyVisible") val jerseySizeVisible: Boolean,
    @SerializedName("MobilePhonePubliclyVisible") val mobilePhoneVisible: Boolean,
    @SerializedName("PositionPubliclyVisible") val positionVisible: Boolean,
    @SerializedName("SchoolPubliclyVisible") val schoolVisible: Boolean,
    @SerializedName("StatePubliclyVisible") val stateVisible: Boolean,
    @SerializedName("ThrowsPubliclyVisible") val throwsVisible: Boolean,
    @SerializedName("TwitterHandlePubliclyVisible") val twitterHandleVisible: Boolean,
    @SerializedName("WeightPubliclyVisible") val weightVisible: Boolean,
    @SerializedName("ZipPubliclyVisible") val zipVisible: Boolean
)
