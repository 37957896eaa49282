package com.renvivo.app.app.constant

/** The same constants under the package that SdkInitManager imports. */
typealias Constant = com.renvivo.app.app.Constant
