/*
 * Backs one row of the search results by copying a FileBean into observable fields for data
 * binding, formatting its modification time and exposing click commands. The VIP flag, sync flag,
 * text and time are computed once in init, so later changes to the file or to its sync state show
 * only in a newly built item. Opening a row passes through device, import and type checks before
 * one of several activities is started. The edit, move, upload and delete commands hand this item
 * to the parent SearchViewModel's uc events, and containerKey re-colours the search term inside
 * the already built title and content spans.
 */
package com.lorririx.app.ui.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lorririx.app.base.BaseItemViewModel
import com.lorririx.app.bean.FileBean
import com.lorririx.app.data.input.manager.ImportAudioManager
import com.lorririx.app.data.input.manager.OTGManager
import com.lorririx.app.data.input.manager.SyncManager
import com.lorririx.app.ui.detail.DetailActivity
import com.lorririx.app.ui.dialogue.DialogueActivity
import com.lorririx.app.ui.record.RecordActivity
import com.lorririx.app.ui.translate.TranslateActivity
import com.lorririx.app.utils.TimeUtil
import com.lorririx.lib.bean.ObservableString
import com.lorririx.lib.command.BindingAction
import com.lorririx.lib.command.BindingCommand
import com.lorririx.lib.utils.LogUtil
import java.util.Calendar

class SearchItemViewModel(viewModel: SearchViewModel, var file: FileBean) :
    BaseItemViewModel<SearchViewModel>(viewModel) {
    /**
     * Set once in init, so every bean.get()!! in this class reads the constructor's file.
     */
    var bean: ObservableField<FileBean>
    /**
     * A SpannableString rather than a plain string so containerKey can add and remove colour spans
     * on the same object.
     */
    var content: ObservableField<SpannableString>
    var title: ObservableField<SpannableString>
    var select: ObservableBoolean
    val close: ObservableBoolean
    var isToday: ObservableBoolean
    val time: ObservableString
    val isSync: ObservableBoolean
    /**
     * True only when a user is logged in and vipStatus is exactly 1; any other status counts as
     * non-VIP.
     */
    val isVip: ObservableBoolean
    var checkClick: BindingCommand<Void?>
    var detailClick: BindingCommand<Void?>
    var editNameClick: BindingCommand<Void?>
    var moveClick: BindingCommand<Void?>
    var uploadClick: BindingCommand<Void?>
    var delClick: BindingCommand<Void?>

    init {
        bean = ObservableField()
        content = ObservableField()
        title = ObservableField()
        select = ObservableBoolean(false)
        close = ObservableBoolean(true)
        isToday = ObservableBoolean(false)
        time = ObservableString("")
        isSync = ObservableBoolean(false)
        isVip = ObservableBoolean(false)
        bean.set(file)
        val currentUser = viewModel.repository.currentUser
        isVip.set(currentUser != null && currentUser.vipStatus == 1)
        // Snapshot taken at construction: true if the file is being synchronised or uploaded at
        // that moment.
        val sync =
            SyncManager.instance.isSynchronizing(bean.get()!!) || SyncManager.instance.isUploading(
                bean.get()!!
            )
        isSync.set(sync)
        LogUtil.d("SearchItemViewModel", "sync $sync isVip ${isVip.get()}")
        // Empty or null content shows fixed placeholder text instead; containerKey tests
        // bean.content, not this field, so the placeholder is never highlighted.
        if (!TextUtils.isEmpty(bean.get()!!.content)) {
            content.set(SpannableString(bean.get()!!.content))
        } else {
            content.set(SpannableString("无内容"))
        }
        if (!TextUtils.isEmpty(bean.get()!!.editName)) {
            title.set(SpannableString(bean.get()!!.editName))
        } else {
            title.set(SpannableString(""))
        }
        // Files modified today or yesterday get a relative prefix, others a full date
        var now =
            Calendar.getInstance()
        var modifyTimeCalendar =
            Calendar.getInstance()
        modifyTimeCalendar.timeInMillis = bean.get()!!.modifyTime
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        // Within one year, day-of-year numbers can be compared directly, e.g. a modify day of 120
        // when today is 121 takes the yesterday branch.
        if (now[Calendar.ERA] == modifyTimeCalendar[Calendar.ERA] && now[Calendar.YEAR] == modifyTimeCalendar[Calendar.YEAR]) {
            if (now[Calendar.DAY_OF_YEAR] == modifyTimeCalendar[Calendar.DAY_OF_YEAR]) {
                time.set("今日" + TimeUtil.getTime5(bean.get()!!.modifyTime))
            } else if (now[Calendar.DAY_OF_YEAR] == modifyTimeCalendar[Calendar.DAY_OF_YEAR] + 1) {
                time.set("昨日" + TimeUtil.getTime5(bean.get()!!.modifyTime))
            } else {
                time.set(TimeUtil.getTime3(bean.get()!!.modifyTime))
            }
        } else if (yesterday[Calendar.ERA] == modifyTimeCalendar[Calendar.ERA] && yesterday[Calendar.YEAR] == modifyTimeCalendar[Calendar.YEAR] && yesterday[Calendar.DAY_OF_YEAR] == modifyTimeCalendar[Calendar.DAY_OF_YEAR]) {
            time.set("昨日" + TimeUtil.getTime5(bean.get()!!.modifyTime))
        } else {
            time.set(TimeUtil.getTime3(bean.get()!!.modifyTime))
        }
        // Flips the row's selection on each tap.
        checkClick = BindingCommand(BindingAction {
            select.set(
                !select.get()
            )
        })
        detailClick =
            BindingCommand(BindingAction {
                if (bean.get() != null) {
                    // Record and import checks run only when a device or OTG link is present;
                    // without one the row opens its screen directly.
                    if (viewModel.repository.deviceBean != null || OTGManager.instance.isConnected) {
                        // Recording entries of type 0 open the record screen, with
                        // repository.recordFile set first so that screen can read the file.
                        if (bean.get()!!.recordType != 0 && bean.get()!!.type == 0) {
                            viewModel.repository.recordFile = bean.get()!!
                            viewModel.startActivity(RecordActivity::class.java)
                            return@BindingAction
                        }
                        val fileType: Int = bean.get()!!.type
                        val inputType: Int = bean.get()!!.inputType
                        LogUtil.d(
                            "MainItemViewModel",
                            "type 121\t inputType inputType  fileType  $fileType"
                        )
                        // An imported type-1 file whose size differs from inputSize is treated as
                        // not fully imported, e.g. size 1000 against inputSize 4000 submits an
                        // import task instead of opening the file.
                        if (fileType == 1 && inputType != 0) {
                            val syncSize: Long = bean.get()!!.size
                            val importSize: Long = bean.get()!!.inputSize
                            if (syncSize != importSize) {
                                // Importing is refused while a recording runs, and the user gets a
                                // toast instead.
                                if (viewModel.repository.isRecording) {
                                    viewModel.toast("正在进行录音，请结束后再试!")
                                    return@BindingAction
                                }
                                val cmd = ImportAudioManager.Cmd.CMD_IMPORT_CLICK
                                ImportAudioManager.instance.submitTask(cmd, bean.get()!!)
                                return@BindingAction
                            }
                        }
                    }
                    // Clears the new flag and stores the file before navigating, so the change is
                    // persisted whichever screen opens.
                    bean.get()!!.isNew = false
                    viewModel.repository.insertFile(bean.get()!!)
                    // Type 3 opens the dialogue screen, type 2 with a non-zero recordType opens
                    // the translate screen, and all other files open the detail screen, each
                    // receiving the file name under the "bean" key.
                    if (bean.get()!!.type == 3) {
                        LogUtil.d("MainItemViewModel", " bean $bean")
                        viewModel.startActivity(
                            DialogueActivity::class.java, bundleOf("bean" to bean.get()!!.name)
                        )
                    } else if (bean.get()!!.type == 2 && bean.get()!!.recordType != 0) {
                        LogUtil.d("MainItemViewModel", " bean $bean")
                        viewModel.startActivity(
                            TranslateActivity::class.java, bundleOf("bean" to bean.get()!!.name)
                        )
                    } else {
                        viewModel.startActivity(
                            DetailActivity::class.java, bundleOf("bean" to bean.get()!!.name)
                        )
                    }
                }
            })
        editNameClick =
            BindingCommand(BindingAction {
                // Hands this item to the parent's editName event; notifyChange leaves close at its
                // value and only makes bindings on it re-read.
                viewModel.uc.editName.value = this
                close.notifyChange()
            })
        moveClick =
            BindingCommand(BindingAction {
                // Clears any earlier moveFiles value before the move event is posted with this
                // item.
                viewModel.repository.moveFiles = null
                viewModel.uc.move.value = this
                close.notifyChange()
            })
        uploadClick =
            BindingCommand(BindingAction {
                viewModel.uc.uploadFileBean.value = this
                close.notifyChange()
            })
        delClick =
            BindingCommand(BindingAction {
                viewModel.uc.del.value = this
                close.notifyChange()
            })
    }

    /**
     * Removes every ForegroundColorSpan from content and title, then colours only the first
     * case-sensitive match of key, e.g. key "wor" in "hello world" spans indices 6 to 9.
     */
    fun containerKey(key: String) {
        // Same emptiness test as init, so spans are only set when content holds the file's own
        // text.
        if (TextUtils.isEmpty(bean.get()!!.content).not()) {
            val spannable: Spanned = content.get()!!
            val taggerArray =
                spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
            if (!taggerArray.isNullOrEmpty()) {
                for (cs in taggerArray) {
                    content.get()!!.removeSpan(cs)
                }
            }
            // Indexes into bean.content; the positions fit content because it was built from that
            // same string.
            var index = bean.get()!!.content.indexOf(key)
            if (index != -1) {
                content.get()!!
                    .setSpan(
                        ForegroundColorSpan(Color.parseColor("#FE5A5A")),
                        index,
                        index + key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                // The span change mutates the existing object, and ObservableField.set with the
                // same reference would not notify, so observers are told directly; when key is
                // absent the old spans are still removed but no notification is sent.
                content.notifyChange()
            }

        }
        // Same steps for the title, against editName; an empty editName leaves the title without
        // any change.
        if (TextUtils.isEmpty(bean.get()!!.editName).not()) {
            val spannable: Spanned = title.get()!!
            val taggerArray =
                spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
            if (!taggerArray.isNullOrEmpty()) {
                for (cs in taggerArray) {
                    title.get()!!.removeSpan(cs)
                }
            }
            var index = bean.get()!!.editName.indexOf(key)
            if (index != -1) {
                title.get()!!
                    .setSpan(
                        ForegroundColorSpan(Color.parseColor("#FE5A5A")),
                        index,
                        index + key.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                title.notifyChange()
            }
        }

    }
}
