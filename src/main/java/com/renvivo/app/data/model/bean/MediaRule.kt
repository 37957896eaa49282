package com.renvivo.app.data.model.bean

/** The server's rules for moment media; AppViewModel holds it in mediaRules. */
class MediaRule
