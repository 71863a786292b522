/*
 * Binds a list of MainItemViewModel entries into swipeable rows that show a file's title, type,
 * time, duration and status icons. setDataList replaces the whole list and redraws every row.
 * onBindViewHolder then reads each model's bean and SyncManager state to decide which progress,
 * waiting, uploaded and syncing indicators are visible. Row clicks and swipe actions call the
 * model's commands, and swipe actions also close the row's SwipeLayout. Every row is inflated from
 * the resId given at construction, and ViewHolder looks up its views by id, keeping null for any
 * view that layout lacks.
 */
package com.lorririx.app.ui.main

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.apachat.swipereveallayout.core.SwipeLayout
import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.utils.TimeUtil
import com.lorririx.app.view.CircularProgressView
import com.lorririx.lib.utils.LogUtil

/**
 * context is only used to resolve the type label strings; resId is the row layout inflated for
 * every holder.
 */
class MainItemAdapter(private val context: Context, private val resId: Int) : RecyclerView.Adapter<MainItemAdapter.ViewHolder>() {

    private val TAG = "MainItemAdapter"
    /**
     * The adapter keeps its own list; the caller's list is copied in, so later changes to it are
     * not seen until setDataList runs again.
     */
    private val datas: MutableList<MainItemViewModel> = mutableListOf()
    fun setDataList(newData: List<MainItemViewModel>) {
        datas.clear()
        datas.addAll(newData)
        // This is a full refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return datas.isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(resId, parent, false)
        LogUtil.d("MainItemAdapter", "onCreateViewHolder....")
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = datas[position]
        LogUtil.d("MainItemAdapter", "onBindViewHolder position ${position} item.isVip ${item.isVip()}")
        // The upload action is shown and wired only for VIP items; for other items the view is
        // hidden.
        if (item.isVip()) {
            holder.uploadFile?.setOnClickListener {
                item.uploadFile.execute()
                // close(true) shuts the swipe menu after the action runs; the same happens after
                // rename, move and delete.
                holder.container?.close(true)
            }
            holder.uploadFile?.visibility = View.VISIBLE
        } else {
            holder.uploadFile?.visibility = View.GONE
        }
        holder.reName?.setOnClickListener {
            item.editNameClick.execute()
            holder.container?.close(true)
        }
        holder.moveFile?.setOnClickListener {
            item.moveClick.execute()
            holder.container?.close(true)
        }
        holder.delFile?.setOnClickListener {
            item.delClick.execute()
            holder.container?.close(true)
        }
        // Multi-select mode is on whenever the observable holds any nonzero value.
        val choiceModel = item.multipartSelect.get() != 0
        val select = item.select
        LogUtil.d(TAG, "select ${select}")
        holder.itemCheck.run {
            this?.setSelected(select)
            this?.setOnClickListener {
                // The icon flips at once from the model's current state, but item.select itself is
                // not changed here, so the drawn state matches the model only if checkClick
                // toggles it.
                val clickSelect = !item.select
                (it as ImageView).setSelected(clickSelect)
                LogUtil.d(TAG, "clickSelect ${clickSelect}")
                item.checkClick.execute()
            }
            this?.visibility = if (choiceModel) View.VISIBLE else View.GONE
        }
        holder.itemDetail?.setOnClickListener {
            item.detailClick.execute()
        }
        holder.newFile?.visibility = if (item.bean?.isNew == true) View.VISIBLE else View.GONE
        // An empty editName falls back to name. A null editName makes the comparison false, so the
        // else branch shows editName, which is null.
        holder.itemTitle?.text = if (item.bean?.editName?.isEmpty() == true) {
            item.bean?.name
        } else {
            item.bean?.editName
        }
        // From here on bean must be non-null, since each !! throws otherwise.
        val inputType = item.bean!!.inputType
        val isRecord = item.bean!!.recordType != 0
        val type = item.bean!!.type
        val content = if (item.bean?.content != null) {
            if (item.bean?.content!!.isEmpty()) {
                "无内容"
            } else {
                item.bean?.content
            }
        } else {
            "无内容"
        }
        // A row counts as busy if SyncManager reports either syncing or uploading for this bean.
        val isSynchronizing = SyncManager.getInstance().isSynchronizing(item.bean!!) ||
                SyncManager.getInstance().isUploading(item.bean!!)
        val isUploaded = item.bean!!.isUploaded
        var progress = item.bean?.percent ?: 0L
        LogUtil.d(TAG, " isRecord ${isRecord} inputType ${inputType} name ${item.bean?.name}  choiceModel ${choiceModel}  content ${content} pppppppp ${progress}")
        // inputType decides the indicator only for type 1 rows. For other types, the wait icon
        // shows only for recordings, meaning a nonzero recordType.
        if (type == 1) {
            when (inputType) {
                // Value 1 draws the ring in the main color and 3, 4 and 6 draw it gray. Values 2
                // and 5 show the wait icon and 0 hides both. Any other value leaves both views as
                // an earlier bind set them.
                1 -> {
                    holder.itemPercent?.run {
                        setMax(100)
                        setProgColor(R.color.main_color)
                        setProgress(item.bean?.percent ?: 0)
                    }
                    holder.itemWait?.visibility = View.GONE
                    holder.itemPercent?.visibility = View.VISIBLE
                }
                0 -> {
                    holder.itemPercent?.visibility = View.GONE
                    holder.itemWait?.visibility = View.GONE
                }
                2 -> {
                    holder.itemPercent?.visibility = View.GONE
                    holder.itemWait?.visibility = View.VISIBLE
                }
                5 -> {
                    holder.itemPercent?.visibility = View.GONE
                    holder.itemWait?.visibility = View.VISIBLE
                }
                3, 4, 6 -> {
                    holder.itemPercent?.run {
                        setMax(100)
                        setProgColor(R.color.gray)
                        setProgress(item.bean?.percent ?: 0)
                        holder.itemWait?.visibility = View.GONE
                        holder.itemPercent?.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            if (isRecord) {
                holder.itemPercent?.visibility = View.GONE
                holder.itemWait?.visibility = View.VISIBLE
            } else {
                holder.itemPercent?.visibility = View.GONE
                holder.itemWait?.visibility = View.GONE
            }
        }
        if (isUploaded) {
            holder.uploaded?.visibility = View.VISIBLE
        } else {
            holder.uploaded?.visibility = View.GONE
        }
        if(isSynchronizing) {
            // The cast requires the syncProgress background to be an AnimationDrawable. The
            // isRunning checks mean rebinding neither restarts a running animation nor stops one
            // twice.
            val anim = holder.syncProgress?.background as AnimationDrawable
            if (!anim.isRunning) {
                anim.start()
            }
            holder.syncProgress?.visibility = View.VISIBLE
        } else {
            val anim = holder.syncProgress?.background as AnimationDrawable
            if (anim.isRunning) {
                anim.stop()
            }
            holder.syncProgress?.visibility = View.GONE
        }
        // When createTime equals modifyTime the created label is used; any difference selects the
        // updated label. Both labels show item.time.
        holder.itemTimeDesc?.text = if (item.bean!!.createTime == item.bean!!.modifyTime) {
            "创建于 ${item.time.get().toString()}"
        } else {
            "更新于 ${item.time.get().toString()}"
        }
        // The duration is divided by 1000 before formatting, so 65000 becomes 65.
        holder.itemDuration?.text = TimeUtil.getTime4(item.bean!!.duration/1000)
        // Codes 0 to 3 map to their own labels; any other code, including negatives, gets the
        // other label.
        holder.itemType?.text = when (item.bean!!.type) {
            0 -> context.getString(R.string.file_type_transcribe)
            1 -> context.getString(R.string.file_type_import)
            2 -> context.getString(R.string.file_type_translate)
            3 -> context.getString(R.string.file_type_dialogue)
            else -> context.getString(R.string.file_type_other)
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * The id is just the position, so an item's id changes when items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only at the same
     * position, and onCreateViewHolder runs once for each new position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Every field is nullable because findViewById returns null when the layout lacks that id, and
     * each use goes through a safe call.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var uploadFile: TextView? = itemView.findViewById(R.id.uploadFile)
        var reName: TextView? = itemView.findViewById(R.id.reName)
        var moveFile: TextView? = itemView.findViewById(R.id.moveFile)
        var delFile: TextView? = itemView.findViewById(R.id.delFile)

        var itemCheck: ImageView? = itemView.findViewById(R.id.itemCheck)
        var itemDetail: ConstraintLayout? = itemView.findViewById(R.id.itemDetail)
        var newFile: TextView? = itemView.findViewById(R.id.newFile)
        var itemTitle: TextView? = itemView.findViewById(R.id.itemTitle)
        var itemPercent: CircularProgressView? = itemView.findViewById(R.id.itemPercent)
        var uploaded: ImageView? = itemView.findViewById(R.id.uploaded)
        var itemWait: ImageView? = itemView.findViewById(R.id.itemWait)
        var syncProgress: ImageView? = itemView.findViewById(R.id.syncProgress)
        var itemTimeDesc: TextView? = itemView.findViewById(R.id.itemTimeDesc)
        var itemDuration: TextView? = itemView.findViewById(R.id.itemDuration)
        var itemType: TextView? = itemView.findViewById(R.id.itemType)
        var container: SwipeLayout? = itemView.findViewById(R.id.itemSwipe)
    }
}
