// Stand-in for Tag (com.igexin.sdk, Getui push): a plain stand-in written from the app's callers.
package com.igexin.sdk

class Tag {
    var name: String? = null
}
