// Stand-in for BaseTeamMemberListAdapter (com.netease.yunxin.kit.teamkit.ui.adapter): a plain replacement written from the app's callers.
package com.netease.yunxin.kit.teamkit.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo

/**
 * The rows of a team's members, each inflated from [viewBindingClass] and filled by [bindData]. It keeps
 * the search filter and, when selection is shown, the chosen members (a tap chooses or drops one).
 */
abstract class BaseTeamMemberListAdapter<R : ViewBinding>(
    protected val context: Context,
    protected val teamType: V2NIMTeamType,
    private val viewBindingClass: Class<R>,
) : RecyclerView.Adapter<BaseTeamMemberListAdapter.ViewHolder<R>>() {

    class ViewHolder<R : ViewBinding>(val binding: R) : RecyclerView.ViewHolder(binding.root)

    fun interface ItemClickListener {
        fun onClick(view: View, member: TeamMemberWithUserInfo, position: Int, selected: Boolean)
    }

    protected val allData = ArrayList<TeamMemberWithUserInfo>()
    protected val showData = ArrayList<TeamMemberWithUserInfo>()

    /** The chosen members by account id, in the order they were chosen. */
    val selectDataMap = LinkedHashMap<String, TeamMemberWithUserInfo>()

    val selectData: ArrayList<TeamMemberWithUserInfo> get() = ArrayList(selectDataMap.values)

    var isShowSelect = false
        private set

    protected var searchText: String? = null
        private set

    private var itemClickListener: ItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun showSelect(show: Boolean) {
        isShowSelect = show
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /** Replaces the members; choices of members no longer there are dropped. */
    open fun setData(memberList: List<TeamMemberWithUserInfo>?) {
        allData.clear()
        memberList?.let(allData::addAll)
        val accounts = allData.mapTo(HashSet()) { it.accountId }
        selectDataMap.keys.retainAll(accounts)
        filter(searchText)
    }

    /** Shows the members whose name or account id holds [text]; all of them when it is empty. */
    @SuppressLint("NotifyDataSetChanged")
    open fun filter(text: String?) {
        searchText = text
        showData.clear()
        allData.filterTo(showData) {
            text.isNullOrEmpty() || it.name.contains(text, ignoreCase = true) || it.accountId.contains(text, ignoreCase = true)
        }
        notifyDataSetChanged()
    }

    fun getItemData(position: Int): TeamMemberWithUserInfo = showData[position]

    fun isSelected(member: TeamMemberWithUserInfo): Boolean = selectDataMap.containsKey(member.accountId)

    fun setSelected(member: TeamMemberWithUserInfo, selected: Boolean) {
        if (selected) selectDataMap[member.accountId] = member else selectDataMap.remove(member.accountId)
        val position = showData.indexOf(member)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = showData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<R> {
        val inflate = viewBindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType,
        )
        return ViewHolder(viewBindingClass.cast(inflate.invoke(null, LayoutInflater.from(parent.context), parent, false)))
    }

    override fun onBindViewHolder(holder: ViewHolder<R>, position: Int) {
        val member = showData[position]
        bindData(holder.binding, member, position)
        holder.itemView.setOnClickListener { view ->
            if (isShowSelect) setSelected(member, !isSelected(member))
            itemClickListener?.onClick(view, member, holder.bindingAdapterPosition, isSelected(member))
        }
    }

    /** Fills one row; [isShowSelect] and [isSelected] say whether to show a chosen mark. */
    protected abstract fun bindData(binding: R, member: TeamMemberWithUserInfo, position: Int)
}
