/*
 * Rows of the team search list: division headers and team entries.
 */
package com.calbetor.tourneymachine_android.home.findteam

sealed class FindTeamListItem {
    data class Header(val divisionName: String) : FindTeamListItem()
    data class TeamItem(val team: Team) : FindTeamListItem()
}
