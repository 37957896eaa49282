package com.renvivo.app.ui.msg.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.result.V2NIMConversationResult
import com.netease.yunxin.kit.chatkit.repo.ConversationRepo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.databinding.FragmentParentMessageBinding
import com.renvivo.base.viewmodel.BaseViewModel

/** The parent's messages tab: the IM conversations, pinned first; a tap opens the chat. */
class ParentMessageFragment : BaseFragment<BaseViewModel, FragmentParentMessageBinding>() {

    private val adapter = object : BaseAdapter<V2NIMConversation>(R.layout.item_conversation) {
        override fun convert(holder: CustomViewHolder, item: V2NIMConversation, index: Int) {
            holder.setAvatar(R.id.ivAvatar, item.avatar, R.drawable.icon_def_avatar)
                .setText(R.id.tvName, item.name ?: item.conversationId)
                .setText(R.id.tvUnreadNumber, item.unreadCount.toString())
                .setVisibleOrGone(item.unreadCount > 0, R.id.tvUnreadNumber)
        }
    }

    private val listener = object : V2NIMConversationListener {
        override fun onConversationCreated(conversation: V2NIMConversation) = load()
        override fun onConversationDeleted(conversationIds: List<String>) = load()
        override fun onConversationChanged(conversationList: List<V2NIMConversation>) = load()
    }

    override fun initView(savedInstanceState: Bundle?) {
        (mBind.root as RecyclerView).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val conversation = adapter.getItem(position)
            navigation(
                "app/im/conversation",
                "sessionId" to conversation.conversationId.substringAfterLast('|'),
                "conversationType" to conversation.type.value
            )
        }
        ConversationRepo.addConversationListener(listener)
    }

    override fun lazyLoadData() = load()

    private fun load() {
        ConversationRepo.getConversationList(0, 100, object : FetchCallback<V2NIMConversationResult> {
            override fun onSuccess(data: V2NIMConversationResult?) {
                activity?.runOnUiThread { adapter.setList(data?.conversationList) }
            }

            override fun onError(errorCode: Int, errorMsg: String?) = showToast(errorMsg)
        })
    }

    override fun onDestroyView() {
        ConversationRepo.removeConversationListener(listener)
        super.onDestroyView()
    }
}
