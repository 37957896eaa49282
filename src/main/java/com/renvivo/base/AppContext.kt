package com.renvivo.base

import android.app.Application

/** The running Application, set by BaseApp.onCreate. */
lateinit var appContext: Application
    internal set
