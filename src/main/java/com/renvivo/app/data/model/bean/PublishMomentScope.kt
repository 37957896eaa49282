package com.renvivo.app.data.model.bean

/** Who may see a moment (the back end's `scope`): chosen classes, students or teachers. */
enum class PublishMomentScope(val type: Int) {
    CLASSES(1),
    STUDENTS(2),
    TEACHERS(3)
}
