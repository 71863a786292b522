/*
 * Full-screen dialog that lists locales and lets the user pick one. The pick is published into a
 * shared ObservableField, keyed by choiceType, and the dialog then closes shortly after. The init
 * block first fills the two candidate lists and sizes and styles the window. It then binds a
 * MyAdapter to the list that choiceType selects. MyAdapter turns each Locale into a tappable row,
 * and that row's click handler performs the publish-and-dismiss step.
 */
package com.lorririx.app.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.ObservableField
import com.lorririx.app.R
import com.lorririx.lib.utils.LogUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChoiceDialog(
    context: Context,
    private val choiceType: Int,
    private val choiceObservable: ObservableField<Map<Int, Locale>>
) :
    Dialog(context, R.style.ChoiceCustomProgressDialog) {
    private var status = 0
    /**
     * Typed as Any so the adapter can hold non-Locale entries, which getView hides.
     */
    private val fromLanguage = mutableListOf<Any>()
    private val toLanguage = mutableListOf<Any>()
    private lateinit var adapter: MyAdapter

    init {
        fromLanguage.clear()
        toLanguage.clear()
        fromLanguage.add(Locale.SIMPLIFIED_CHINESE)
        fromLanguage.add(Locale.ENGLISH)

        // The target list starts with the same two source locales and then adds 15 more, giving 17
        // entries in total.
        toLanguage.addAll(fromLanguage)
        toLanguage.apply {
            add(Locale.JAPAN)
            add(Locale.KOREA)
            add(Locale("ru", "RU"))
            add(Locale("pl", "PL"))
            add(Locale("da", "DK"))
            add(Locale("de", "DE"))
            add(Locale("fr", "FR"))
            add(Locale("fi", "FI"))
            add(Locale("nl", "NL"))
            add(Locale("cs", "CZ"))
            add(Locale("ro", "RO"))
            add(Locale("pt", "PT"))
            add(Locale("sl", "SI"))
            add(Locale("it", "IT"))
            add(Locale.TAIWAN)
        }

        // Must run before the findViewById calls below, otherwise they return null and the !!
        // throws.
        setContentView(R.layout.dialog_choice)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        findViewById<ImageView>(R.id.close)!!.apply {
            setOnClickListener {
                dismiss()
            }
        }
        // Stretches the dialog to fill the screen; reassigning attributes is what applies the
        // changed width and height.
        window?.let { window ->
            window.attributes?.let {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = it
            }
        }

        // Lets content draw under a transparent status bar, and the light-status-bar flag asks for
        // dark status icons.
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }

        adapter = MyAdapter(
            context,
            R.layout.choice_item,
            when (choiceType) {
                // Any choiceType other than TYPE_FROM, including TYPE_TO, gets the longer target
                // list.
                TYPE_FROM -> fromLanguage
                else -> toLanguage
            }
        )
        val listView = findViewById<ListView>(R.id.choice)!!
        listView.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    /**
     * The base ArrayAdapter is given no data; getItem and getCount are overridden to read datas
     * instead.
     */
    inner class MyAdapter(context:Context, private val resId: Int, private val datas: List<Any>) :
        ArrayAdapter<Any>(context, resId) {

        private val mInflater = LayoutInflater.from(context)

        override fun getItem(position: Int): Any {
            return datas[position]
        }

        override fun getCount(): Int {
            return datas.size.also {
                LogUtil.d("ChoiceDialog", it.toString())
            }
        }

        /**
         * Type 1 marks a Locale and 0 anything else; getView branches on this value.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is Locale ->  1
                else -> 0
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // convertView is ignored and a fresh row is inflated on every call, so a selected
            // marker shown on an earlier row is not reused.
            val v = mInflater.inflate(resId, parent, false)
            val item = getItem(position)
            LogUtil.d("ChoiceDialog", item.toString())
            when (getItemViewType(position)) {
                1 -> {
                    item?.let {
                        item as Locale
                        val name = v.findViewById<TextView>(R.id.name)!!.apply {
                            visibility = View.VISIBLE
                        }
                        val language = item.displayLanguage
                        val country = item.displayCountry
                        // Display names follow the device's default locale. For example, on an
                        // English device, Locale.ENGLISH has an empty country and shows "English",
                        // while Locale("de", "DE") shows "German - Germany".
                        name.text = if (country.isNotEmpty()) {
                            "$language - ${item.displayCountry}"
                        } else {
                            language
                        }
                        name.setOnClickListener {
                            v.findViewById<View>(R.id.selected)!!.visibility = View.VISIBLE
                            // Publishes a new single-entry map such as {TYPE_TO: Locale.JAPAN}.
                            // ObservableField only notifies when the new value differs, so picking
                            // the same locale again gives an equal map and no change event.
                            choiceObservable.set(
                                mutableMapOf(Pair(choiceType, item))
                            )
                            // The selected marker stays visible for about 200 ms before the dialog
                            // closes; dismiss is switched back to the main thread because dialog
                            // views must be touched there.
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(200)
                                withContext(Dispatchers.Main) {
                                    dismiss()
                                }
                            }

                        }
                    }
                }
                // Non-Locale entries are still inflated but take no space in the list.
                0 -> v.visibility = View.GONE
                else -> {}
            }
            return v
        }


    }

    override fun show() {
        super.show()
    }

    companion object {
        /**
         * Also used as the key of the published map; TYPE_FROM selects the two-entry list and
         * every other value selects the full list.
         */
        const val TYPE_FROM = 0
        const val TYPE_TO = 1
    }
}
