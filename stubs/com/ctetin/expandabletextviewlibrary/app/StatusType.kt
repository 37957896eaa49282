// Stand-in for StatusType (com.ctetin.expandabletextviewlibrary, ExpandableTextView): the expanded or contracted state of a text.
package com.ctetin.expandabletextviewlibrary.app

enum class StatusType { STATUS_EXPAND, STATUS_CONTRACT }
