/*
 * Two size options, NORMAL and SMALL, in the team-following package.
 */
package com.calbetor.tourneymachine_android.team.following

enum class Size { NORMAL, SMALL }
