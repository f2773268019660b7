// Stand-in for Firebase (common-ktx): the receiver of the Kotlin extension properties.
package com.google.firebase

object Firebase
