/*
 * Consent dialog shown from CoverActivity. Its message contains two marked phrases that each open
 * a web page. The spans are placed by searching the string resource for each phrase, and every
 * phrase range gets both a clickable span and a blue color span. Accepting stores a preference
 * flag, closes the dialog and asks the activity's view model to go to login. Refusing finishes the
 * activity.
 */
package com.lorririx.app.view

import android.app.Dialog
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lorririx.app.R
import com.lorririx.app.ui.cover.CoverActivity
import com.lorririx.app.ui.web.WebActivity
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.SPUtils

class PrivacyDialog(context: CoverActivity) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_privacy_alert)

        setCanceledOnTouchOutside(false)
        setCancelable(true)

        val message = context.getText(R.string.first_open_confirm)
        val sp2 = SpannableString(message)

        // The string resource must contain both phrases exactly; if one is missing, indexOf gives
        // -1 and setSpan rejects the negative range.
        val privacyPolicyStart = message.indexOf("《隐私协议》")
        // The end is exclusive: the phrase is six characters, so a start of 10 gives an end of 16.
        val privacyPolicyEnd = privacyPolicyStart + "《隐私协议》".length

        val userAgreementStart = message.indexOf("《用户协议》")
        val userAgreementEnd = userAgreementStart + "《用户协议》".length
        LogUtil.d("CoverActivity", "privacyPolicyStart $privacyPolicyStart privacyPolicyEnd $privacyPolicyEnd userAgreementStart $userAgreementStart $userAgreementEnd")

        // Tapping the phrase opens WebActivity, passing the page address and a title in the "url"
        // and "title" extras.
        sp2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LogUtil.d("CoverActivity", "privacyPolicy onClick...")
                context.startActivity(
                    WebActivity::class.java,
                    bundleOf(
                        "url" to "https://api.example/api/app/app-voice-recorder/html/app_privacy.html",
                        "title" to "隐私协议"
                    )
                )
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Colors the same range as the clickable span, so the link text appears blue.
        sp2.setSpan(
            ForegroundColorSpan(Color.BLUE),
            privacyPolicyStart,
            privacyPolicyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sp2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LogUtil.d("CoverActivity", "userAgreement onClick...")
                context.startActivity(
                    WebActivity::class.java,
                    bundleOf(
                        "url" to "https://api.example/api/app/app-voice-recorder/html/policy.html",
                        "title" to "用户协议"
                    )
                )
            }
        }, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        sp2.setSpan(
            ForegroundColorSpan(Color.BLUE),
            userAgreementStart,
            userAgreementEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.messagePrivacy)!!.apply {
            text = sp2
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan
            // objects.
            movementMethod = LinkMovementMethod.getInstance()
        }

        findViewById<TextView>(R.id.ok)!!.setOnClickListener {
            // Records acceptance under the NotFirstOpen key before dismissing the dialog.
            SPUtils.getInstance().put("NotFirstOpen", true)
            dismiss()
            // The !! throws if the activity's viewModel is null at this point.
            context.viewModel!!.goLogin()
        }

        findViewById<TextView>(R.id.cancel)!!.setOnClickListener {
            // Refusing stores no flag and ends the hosting activity.
            context.finish()
        }


    }

    /**
     * Replaces Dialog's default, which on a back release calls onBackPressed. Here the release is
     * only reported as handled, so back does not close the dialog through this path; other keys
     * return false.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                event.action == KeyEvent.ACTION_UP
            }
            else -> false
        }
    }

    override fun show() {
        super.show()
    }
}
