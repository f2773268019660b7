/*
 * Holds one followed team's display data, with its color kept as a string.
 */
package com.calbetor.tourneymachine_android.home

data class FollowedTeamUIModel(
    val id: String,
    val name: String,
    val divisionName: String,
    val color: String
)
