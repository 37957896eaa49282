package com.renvivo.app.app.utils.image

/** The same clock under the package that the baby-online screens import. */
typealias TimeAsyncManager = com.renvivo.app.app.utils.TimeAsyncManager
