/*
 * Builds request signatures through the app's helpers and checks their exact form: the login
 * form's fields, order and signature, lowercase hex SHA-256, and the transcription sign over
 * sorted fields plus a secret.
 */
package com.altemex.server.bean.request

import android.app.Application
import com.altemex.server.network.ApiConstants
import com.altemex.server.utils.EncryptSha256Util
import com.altemex.server.utils.MD5Utils
import com.lorririx.app.ui.test.PCMAudioTransUtils
import com.lorririx.app.utils.SignatureUtil
import java.net.URLDecoder
import java.util.TreeMap
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signatures the cloud client builds, as the server checks them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormSignatureTest {

    /**
     * Splits on & and then on the first =, so a value holding = stays whole, and URL-decodes each
     * value; associate keeps the fields in their sent order, which the hash-order check depends
     * on, and a repeated name would keep only its last value.
     */
    private fun fields(params: String): Map<String, String> = params.split("&").associate {
        val (key, value) = it.split("=", limit = 2)
        key to URLDecoder.decode(value, "UTF-8")
    }

    @Test
    fun loginFormHoldsEveryFieldAndItsSignature() {
        ApiConstants.clientId = "client 1"
        val body = UserLoginBody("13800000000", MD5Utils.MD5("secret"))
        val fields = fields(body.params)

        assertEquals(setOf("subsystemId", "clientId", "timestamp", "signature", "account", "password"), fields.keys)
        assertEquals("16", fields["subsystemId"])
        assertEquals("client 1", fields["clientId"])
        assertEquals("13800000000", fields["account"])
        assertEquals("5EF50BDFAEBA5BE9DABDC9804099A663", fields["password"])
        // The fields go out in ascending hash order of their names; the signature covers the
        // other values in that order.
        val names = fields.keys.toList()
        // hashCode order, not alphabetical: sortedBy must return the same list the form sent.
        assertEquals(names.sortedBy { it.hashCode() }, names)
        val signed = names.filter { it != "signature" }.map { fields.getValue(it) }
        assertEquals(SignatureUtil.buildSignature(signed), fields["signature"])
        assertEquals(64, fields.getValue("signature").length)

        // Writing the request body into an okio Buffer shows it is exactly the params string.
        val sent = Buffer()
        body.create().writeTo(sent)
        assertEquals(body.params, sent.readUtf8())
        assertEquals("application/x-www-form-urlencoded; charset=utf-8", body.create().contentType().toString())
    }

    @Test
    fun hashesAreHex() {
        assertEquals(
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            EncryptSha256Util.getSha256Str("abc")
        )
    }

    @Test
    fun transcriptionSignCoversSortedFieldsThenSecret() {
        // TreeMap sorts the keys, so appkey comes before userid; the null md5 and the signature
        // field are expected to be left out of the signed string.
        val params = TreeMap<String, String?>()
        params["userid"] = "u"
        params["appkey"] = "k"
        params["md5"] = null
        params["signature"] = "old"
        assertEquals(
            EncryptSha256Util.getSha256Str("appkey=k&userid=u" + "s3cret"),
            PCMAudioTransUtils.buildSign("s3cret", params)
        )
    }
}
