/*
 * Displays a paged list of audio files, with name, size, duration and a selection check on each
 * row. Rows bind from InputAudioItemViewModel, and taps on the check icon go to that item's
 * checkClick command. checkedCount, allSelect, getDelNames and fetchImportFile all walk
 * snapshot(), so they see only loaded pages and assume no position is an unloaded placeholder.
 * LoadingFooterAdapter draws a footer row from the paging load state, with tap-to-retry on error.
 * AudioItemViewModelComparator decides item identity for diffing and which change yields a
 * partial-bind payload.
 */
package com.lorririx.app.ui.input_audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorririx.app.R
import com.lorririx.app.bean.FileBean
import com.lorririx.app.utils.DataCleanManager
import com.lorririx.app.utils.TimeUtil
import com.lorririx.lib.utils.LogUtil

class AudioListAdapter(
    private val mContext: Context,
    diffCallback: DiffUtil.ItemCallback<InputAudioItemViewModel>
) :
    PagingDataAdapter<InputAudioItemViewModel, AudioListAdapter.AudioViewHolder>(diffCallback) {
    /**
     * When the item is a placeholder nothing is bound, so a recycled holder keeps showing whatever
     * it bound last.
     */
    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val audioModel = getItem(position)
        if (null != audioModel) {
            // The audioModel can be null if `enablePlaceholders` is set to true
            // in the PagingConfig and the item is not loaded (yet).
            holder.bind(audioModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_inputaudio, parent, false)
        )
    }

    /**
     * An empty payload list goes to the base class and on to the two-argument bind. A non-empty
     * one still rebinds the whole row and does not read the payload value.
     */
    override fun onBindViewHolder(
        holder: AudioViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {

            val audioModel = getItem(position)


            if (null != audioModel) {
                // The audioModel can be null if `enablePlaceholders` is set to true
                // in the PagingConfig and the item is not loaded (yet).
                holder.bind(audioModel)
            }

        }
    }


    private val TAG = "AudioListAdapter"

    /**
     * Looks its views up once at creation. Each may be null if the layout lacks that id, which is
     * why bind checks every use.
     */
    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView?
        private val duration: TextView?
        private val size: TextView?
        private val check: ImageView?


        init {
            name = itemView.findViewById(R.id.name)
            size = itemView.findViewById(R.id.size)
            duration = itemView.findViewById(R.id.duration)
            check = itemView.findViewById(R.id.check)
        }

        fun bind(viewModel: InputAudioItemViewModel) {
            if (null != name) name.setText(viewModel.file.name)
            // A file whose exists flag is false gets a blank size; otherwise its byte size is
            // formatted.
            if (!viewModel.exists) {
                val secColor = R.color.sec_color
                if (null != size) size.setText("")
            } else {
                if (null != size) size.setText(DataCleanManager.getFormatSize2(viewModel.file.size))
            }
            // Duration is divided by 1000 before formatting, so it is read as milliseconds: 125000
            // is passed to getTime4 as 125.
            if (null != duration) duration.setText(TimeUtil.getTime4(viewModel.file.duration / 1000))
            LogUtil.d(
                TAG,
                "bind name " + viewModel.file.name + " select " + viewModel.select
            )
            // The icon reflects select only at bind time, so a changed flag shows after the row is
            // rebound.
            val drawable = if (viewModel.select) R.drawable.icon_device_select
            else R.drawable.shape_input_unselect

            if (null != check) check.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.getResources(),
                    drawable,
                    null
                )
            )
            // The listener is set again on every bind, so a recycled holder forwards taps to the
            // item it now shows.
            check?.setOnClickListener { viewModel.checkClick.execute() }
        }
    }

    /**
     * Counts selected items in the loaded snapshot; the !! throws if a position is a placeholder.
     * An empty snapshot gives the empty range 0..-1 and a count of 0.
     */
    val checkedCount: Int
        get() {
            var count = 0
            val list = snapshot()
            val size = list.size
            for (index in 0..size - 1) {
                val item = list.get(index)!!
                if (item.select) count++
            }
            return count
        }


    /**
     * Toggles from the caller's count. If fewer than getItemCount items are selected, every item
     * is selected; otherwise every item is cleared. For example, with 10 items a count of 7
     * selects all and a count of 10 clears all. Only the flags change and no notify is sent, so
     * visible rows update when they are rebound.
     */
    fun allSelect(selectCount: Int) {

        val all = selectCount < getItemCount()
        val list = snapshot()
        val size = list.size
        for (index in 0..size - 1) {
            val item = list.get(index)!!
            item.select = all
        }

    }

    /**
     * Appends to the caller's list without clearing it, so any entries already in it stay.
     */
    fun getDelNames(names: MutableList<String>) {
        for (entry in snapshot()) {
            val item = entry!!
            if (item.select) {
                names.add(item.file.name)
            }
        }
    }

    /**
     * Gathers, in snapshot order, the file beans of items that are selected and whose exists flag
     * is false.
     */
    fun fetchImportFile(): MutableList<FileBean> {
        var fileNames = mutableListOf<FileBean>()
        for (entry in snapshot()) {
            var item = entry!!
            if (item.select && !item.exists) {
                fileNames.add(item.file)
            }
        }
        return fileNames
    }

    /**
     * Footer row that mirrors the paging load state; retry runs when the row is tapped after an
     * error.
     */
    class LoadingFooterAdapter(
        private val retry: () -> Unit
    ) : LoadStateAdapter<LoadingFooterAdapter.FooterHolder>() {

        inner class FooterHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)


        /**
         * Called to display the view in the ViewHolder when the [LoadState]
         * is stored and updated in the loader. Typically, the adapter will show a loading spinner
         */
        override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
            LogUtil.d(
                "LoadingFooterAdapter",
                "onBindViewHolder STATE " + loadState
            )
            /**
             * Only the Error branch sets the text and the click listener. The Loading branch just
             * makes the text view visible, so it keeps whatever text the view already holds.
             */
            if (loadState is LoadState.Error) {
                val tv = holder.itemView.findViewById<TextView>(R.id.loadingText)
                tv!!.text = "加载失败!,点击重试!"
                holder.itemView.setOnClickListener {
                    retry.invoke()
                }
                tv.visibility = View.VISIBLE
                holder.itemView.visibility = View.VISIBLE
            } else if (loadState is LoadState.Loading) {
                holder.itemView.findViewById<View>(R.id.loadingText)!!.visibility = View.VISIBLE
                holder.itemView.visibility = View.VISIBLE
            } else if (loadState is LoadState.NotLoading) {
                // NotLoading collapses both the text and the whole row to GONE.
                hide(holder)
            }
        }

        private fun hide(holder: FooterHolder) {
            holder.itemView.findViewById<View>(R.id.loadingText)!!.visibility = View.GONE
            holder.itemView.visibility = View.GONE
        }

        override fun onBindViewHolder(
            holder: FooterHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            loadState: LoadState
        ): FooterHolder {
            return FooterHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_footer_loading, parent, false)
            )
        }

        /**
         * Returns true to display the item as a separated item
         * and returns false if it is embedded within a list, for example
         * to show a spinner below a faded item while the next page is loading.
         */
        override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
            // Returning true for every state keeps a footer row present even for NotLoading, so
            // the bind hides it rather than having the row removed.
            return true
        }


    }

    object AudioItemViewModelComparator : DiffUtil.ItemCallback<InputAudioItemViewModel>() {
        override fun getChangePayload(
            oldItem: InputAudioItemViewModel,
            newItem: InputAudioItemViewModel
        ): Any? {
            // When status differs, the new status becomes the payload, which sends the rebind
            // through the three-argument onBindViewHolder; null means no payload.
            return if (oldItem.status != newItem.status) newItem.status else null
        }


        override fun areItemsTheSame(
            oldItem: InputAudioItemViewModel,
            newItem: InputAudioItemViewModel
        ): Boolean {
            // Items match only when the ids are equal and both sides are the same object. A newly
            // built view model for the same file therefore counts as a different item and is
            // removed and reinserted, not updated.
            val flag = oldItem.file.get_id() == newItem.file.get_id() && oldItem === newItem
            LogUtil.d(
                "AudioItemViewModelComparator",
                "areItemsTheSame same $flag  old $oldItem new $newItem"
            )
            return flag
        }

        /**
         * This method is called only if [areItemsTheSame] returns
         * `true` for these items.
         */
        override fun areContentsTheSame(
            oldItem: InputAudioItemViewModel,
            newItem: InputAudioItemViewModel
        ): Boolean {
            LogUtil.d(
                "AudioItemViewModelComparator",
                "areContentsTheSame"
            )
            // This is reached only with the same instance on both sides, so by the equals contract
            // it returns true.
            return oldItem == newItem
        }
    }
}
