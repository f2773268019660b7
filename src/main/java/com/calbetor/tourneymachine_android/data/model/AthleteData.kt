/*
 * Holds one athlete record parsed by Gson, where each SerializedName maps a capitalized JSON key
 * such as "IDAthlete" to a Kotlin property. GPA and weight are floats and all other fields are
 * strings, including height and birth date.
 */
package com.calbetor.tourneymachine_android.data.model

import com.google.gson.annotations.SerializedName

data class AthleteData(
    @SerializedName("IDAthlete") val athleteID: String,
    @SerializedName("JerseyNumber") val jerseyNumber: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("GraduationYear") val graduationYear: String,
    @SerializedName("Address") val address: String,
    @SerializedName("CityState") val cityState: String,
    @SerializedName("Zip") val zip: String,
    @SerializedName("Bats") val bats: String,
    @SerializedName("Throws") val throws: String,
    @SerializedName("BirthDate") val birthDate: String,
    @SerializedName("TwitterHandle") val twitterHandle: String,
    @SerializedName("CollegeCommitment") val collegeCommitment: String,
    @SerializedName("Email") val email: String,
    @SerializedName("GPA") val gpa: Float,
    @SerializedName("Height") val height: String,
    @SerializedName("Weight") val weight: Float,
    @SerializedName("JerseySize") val jerseySize: String,
    @SerializedName("MobilePhone") val mobilePhone: String,
    @SerializedName("Position") val position: String,
    @SerializedName("School") val school: String
) {
    /**
     * Joins the first and last name with one space, so an empty last name leaves a trailing space,
     * for example "Ana" and "" give "Ana ".
     */
    fun completeName() = firstName + " " + lastName
}
