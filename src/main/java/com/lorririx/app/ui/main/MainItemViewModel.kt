/*
 * Wraps one FileBean as a row on the main file list. At construction it loads missing content from
 * contentPath, sets the title from editName, and formats the modification time with a today or
 * yesterday prefix. Its click commands either act at once (sync, import, opening an activity) or
 * post this item to the parent MainViewModel's uc event fields for the screen to handle. The
 * `select` flag holds selection, and toggling it makes the parent refresh the list and the count.
 */
package com.lorririx.app.ui.main

import android.text.SpannableString
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.OTGManager
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.ui.detail.DetailActivity
import com.lorririx.app.ui.dialogue.DialogueActivity
import com.lorririx.app.ui.record.RecordActivity
import com.lorririx.app.ui.translate.TranslateActivity
import com.lorririx.app.utils.FileUtils
import com.lorririx.app.utils.TimeUtil
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil
import java.util.Calendar
import java.util.Objects

class MainItemViewModel(
    viewModel: MainViewModel,
    private val file: FileBean,
    val multipartSelect: ObservableInt
) : BaseItemViewModel<MainViewModel>(viewModel) {
    /**是否选中**/
    var select = false

    /**文件名称**/
    var title = ObservableField<SpannableString>()

    /**是否是当天的数据 */
    var isToday = ObservableBoolean(false)

    /**修改时间**/
    val time = ObservableString("")
    /**
     * Set in init to the same FileBean as `file`. Because it is nullable, handlers read it with
     * `!!`.
     */
    var bean: FileBean? = null

    /**点击选中**/
    var checkClick: BindingCommand<Void?>

    /**点击详情**/
    var detailClick: BindingCommand<Void?>

    /**点击上传**/
    var uploadFile: BindingCommand<Void?>

    /**编辑名称  **/
    var editNameClick: BindingCommand<Void?>

    /**移动点击**/
    var moveClick: BindingCommand<Void?>

    /**删除点击**/
    var delClick: BindingCommand<Void?>

    init {
        bean = file
        val contentText = file.content
        LogUtil.d(
            "MainItemViewModel",
            "contentText " + contentText + " name " + bean!!.name + " vipStatus " + viewModel.repository.currentUser?.vipStatus
                    + " get user " + viewModel.repository.currentUser
        )
        // Reads the content only when `content` is empty and a path exists. The text is written
        // back into the shared FileBean, so later items built from that bean skip the read if it
        // returned text.
        if (TextUtils.isEmpty(contentText) && !TextUtils.isEmpty(bean!!.contentPath)) {
            bean!!.content = FileUtils.read(bean!!.contentPath)
        }
        // Falls back to an empty SpannableString, so the bound title is never null.
        if (!TextUtils.isEmpty(bean!!.editName)) {
            title.set(SpannableString(bean!!.editName))
        }else{
            title.set(SpannableString(""))
        }
        val now = Calendar.getInstance()
        // Subtracting one DAY_OF_YEAR lets Calendar roll across years. On 1 January, `yesterday`
        // becomes 31 December of the year before, so the ERA/YEAR/DAY_OF_YEAR comparison still
        // matches.
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        val modifyTimeCalendar = Calendar.getInstance()
        modifyTimeCalendar.timeInMillis = bean!!.modifyTime
        //判断是否会同一年同一天
        if (now[Calendar.ERA] == modifyTimeCalendar[Calendar.ERA]
            && now[Calendar.YEAR] == modifyTimeCalendar[Calendar.YEAR]
            && now[Calendar.DAY_OF_YEAR] == modifyTimeCalendar[Calendar.DAY_OF_YEAR]
        ) {
            time.set("今日" + TimeUtil.getTime5(bean!!.modifyTime))
        } else if (yesterday[Calendar.ERA] == modifyTimeCalendar[Calendar.ERA]
            && yesterday[Calendar.YEAR] == modifyTimeCalendar[Calendar.YEAR]
            && yesterday[Calendar.DAY_OF_YEAR] == modifyTimeCalendar[Calendar.DAY_OF_YEAR]
        ) {
            // Reached only when the modify date is the calendar day before today.
            time.set("昨日" + TimeUtil.getTime5(bean!!.modifyTime))
        } else {
            // Dates older than yesterday use getTime3 with no prefix, while today and yesterday
            // use getTime5.
            time.set(TimeUtil.getTime3(bean!!.modifyTime))
        }
        // The flag is flipped before postNotifyFileList and notifyCount, so both see the new
        // selection state.
        checkClick = BindingCommand(BindingAction {
            select = !select
            viewModel.postNotifyFileList()
            viewModel.notifyCount()
        })
        // Checks run in a fixed order: sync first, then the record and import cases that need a
        // connection, then opening by type.
        detailClick = BindingCommand(BindingAction l@{
            if (bean != null) {
                if (SyncManager.instance.needSync(
                        bean!!
                    )
                ) {
                    // When a sync is needed, the click only starts the sync and opens nothing.
                    SyncManager.instance.syncFile(bean!!)
                    return@l
                }
                // The record and import branches apply only with a device bean or an OTG
                // connection. Otherwise the click goes straight to opening the file.
                if (viewModel.repository.deviceBean != null ||
                    OTGManager.instance.isConnected
                ) {
                    val type = bean!!.recordType

                    // 接收文件类型是录音文件
                    if (type != 0 && bean!!.type == 0) {
                        viewModel.startActivity(RecordActivity::class.java)
                        return@l
                    }

                    // 导入的文件类型 inputType
                    val fileType = bean!!.type
                    val inputType = bean!!.inputType
                    LogUtil.d(
                        "MainItemViewModel",
                        ("type 121\t inputType " + inputType + "  recordType " + type + "  fileType  " + fileType
                                + " bean!!.size " + bean!!.size + "  bean!!.inputSize " + bean!!.inputSize)
                    )
                    // Example: type 1 with inputType 2 submits an import task. The same type with
                    // inputType 0 or 5 falls through to the normal opening path.
                    if (fileType == 1
                        && inputType != 0
                        && inputType != 5
                    ) {
                        // An import is refused while the repository reports recording.
                        if (viewModel.repository.isRecording()) {
                            viewModel.toast("正在进行录音，请结束后再试!")
                            return@l
                        }
                        ImportAudioManager.instance.submitTask(ImportAudioManager.Cmd.CMD_IMPORT_CLICK, bean!!)
                        return@l
                    }
                }
                // isNew is cleared only when the file is actually opened, after every early return
                // has been passed.
                bean!!.isNew = false
                if (bean!!.type == 3) {
                    // 点击对话页面
                    if (viewModel.repository.isRecording()) {
                        viewModel.toast("正在进行录音，请结束后再试!")
                        return@l
                    }
                    LogUtil.d("MainItemViewModel", " bean " + bean)
                    // Each target activity receives only the file name under the key "bean", not
                    // the bean object.
                    val bundle = bundleOf(
                        "bean" to bean!!.name
                    )
                    viewModel.startActivity(DialogueActivity::class.java, bundle)
                } else if (bean!!.type == 2 && bean!!.recordType != 0) {
                    // 点击翻译页面
                    LogUtil.d("MainItemViewModel", " start translateActivity")
                    val bundle = bundleOf(
                        "bean" to bean!!.name
                    )
                    viewModel.startActivity(TranslateActivity::class.java, bundle)
                } else {
                    // 点击其他页面
                    val bundle = bundleOf(
                        "bean" to bean!!.name
                    )
                    viewModel.startActivity(DetailActivity::class.java, bundle)
                }
            }
        })
        uploadFile = BindingCommand(BindingAction {
            // Hands this item to the screen through uc.uploadFileBean. The upload itself happens
            // wherever that value is observed.
            viewModel.uc.uploadFileBean.value = this@MainItemViewModel
        })
        editNameClick = BindingCommand(BindingAction {
            viewModel.uc.editName.value = this
        })
        moveClick = BindingCommand(BindingAction {
            // Moves are refused with a toast when inputType or recordType is 1.
            if (bean!!.inputType == 1) {
                viewModel.toast("正在导入的文件不允许移动")
                return@BindingAction
            }
            if (bean!!.recordType == 1) {
                viewModel.toast("正在录音的文件不允许移动")
                return@BindingAction
            }
            // Clears the repository's moveFiles before posting this single item on uc.move, so the
            // handler finds no leftover value there.
            viewModel.repository.moveFiles = null
            viewModel.uc.move.value = this
        })
        delClick = BindingCommand(BindingAction {
            LogUtil.d("delClick","delClick...")
            // Only posts the item on uc.del. Any confirmation or deletion happens in whatever
            // observes that field.
            viewModel.uc.del.value = this
        })
    }

    /**
     * Two items that wrap different FileBean objects with the same _id and name compare equal.
     * This matches hashCode, so collections treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MainItemViewModel) {
            other.file._id == this.file._id && other.file.name == this.file.name
        }else false
    }

    override fun hashCode(): Int {
        return Objects.hash(file._id, file.name)
    }

    /**
     * Returns false when no user is logged in, and true only when vipStatus is exactly 1.
     */
    fun isVip(): Boolean {
        val user = viewModel.repository.currentUser
        return user != null && user.vipStatus == 1
    }
}
