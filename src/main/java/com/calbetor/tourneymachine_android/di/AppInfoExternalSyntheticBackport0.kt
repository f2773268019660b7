package com.calbetor.tourneymachine_android.di
