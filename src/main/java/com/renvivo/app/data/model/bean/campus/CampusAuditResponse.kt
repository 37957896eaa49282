package com.renvivo.app.data.model.bean.campus

/** The teacher campus header: items waiting for review and the kanban figures. */
data class CampusAuditResponse(
    val auditNum: Int = 0,
    val auditList: MutableList<AuditItem>? = null,
    val panel: List<KanbanItem>? = null,
)

/** A pending review; tapping it jumps to [route]. */
data class AuditItem(
    val title: String = "",
    val content: String = "",
    val route: String = "",
)

/** One kanban figure, e.g. attendance "28/30". */
data class KanbanItem(
    val title: String = "",
    val value: String = "",
    val route: String? = null,
)
