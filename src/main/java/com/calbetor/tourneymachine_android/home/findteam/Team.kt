/*
 * A flat team record. divisionId is a string so it can be used as a divisionHash key.
 */
package com.calbetor.tourneymachine_android.home.findteam

data class Team(
    val id: String,
    val name: String,
    val divisionId: String,
    val divisionName: String,
    val color: String
)
