/*
 * Provides blocking HTTP GET and POST helpers built on HttpURLConnection. The GET and POST helpers
 * return the reply body as one string, and the status variants return a coded number. Each call
 * opens its own connection and sets the headers and method before any stream is opened. It then
 * writes the request body, reads the response code, collects the body line by line and disconnects
 * in finally. Failures come back as return values rather than exceptions: a non-200 reply becomes
 * "{}", and an exception becomes "" or a partial body for GET, "Error" for POST, or -1 for the
 * status calls. No state is shared between calls.
 */
package com.altemex.web.util

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import okhttp3.MediaType

object UniHttpClient {
    @JvmOverloads
    fun httpGet(urlString: String?, timeoutMillis: Int = 30000): String {
        //采用HttpURLConnection方式进行连接
        var responseBody = ""

        var reader: BufferedReader? = null
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            //采用URL打开远程链接，返回一个URL连接。
            connection = URL(urlString).openConnection() as HttpURLConnection
            //连接超时时间
            connection.connectTimeout = timeoutMillis
            //设置请求的方式为GET请求，必须要大写。表示从服务器获取数据。
            connection.requestMethod = "GET"
            //发送GET请求
            connection.connect()
            //getResponseCode()表示检测连接过程中有无异常，200则是正常连接
            if (connection.responseCode == 200) {
                //获取远程链接返回的数据
                inputStream = connection.inputStream
                // Lines are joined with no separator, so line breaks in the reply are dropped; a
                // body "a\nb" comes back as "ab".
                reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
                var line: String?
                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    responseBody += line
                }
            } else {
                responseBody = "{}"
            }
        } catch (e: MalformedURLException) {
            // Exceptions are only printed. The caller gets whatever responseBody held at that
            // point: "" or the lines read before the failure.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            //断开远程连接
            try {
                inputStream?.close()
                reader?.close()
                connection?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return responseBody
    }

    /**
     * 封装在子线程里，不然里面有一些判断会抛出异常
     */
    @JvmOverloads
    fun httpPost(urlString: String?, data: ByteArray?, mediaType: MediaType, timeoutMillis: Int = 30000): String {
        //采用HttpURLConnection方式进行连接
        var responseBody = ""
        var connection: HttpURLConnection? = null
        try {
            //!!!UrlString的URL必须是HTTP开头的
            val url = URL(urlString)
            //url connection
            connection = url.openConnection() as HttpURLConnection
            // The headers, the method and doOutput must all be set before getOutputStream below
            // connects. HttpURLConnection rejects those setters once it is connected, and the
            // catch would then turn the result into "Error".
            connection.useCaches = false
            connection.setRequestProperty("Accept-Charset", "UTF-8")
            //application/json之类的
            connection.addRequestProperty("Content-Type", mediaType.toString())
            //设置请求的方式为POST请求，必须要大写。
            connection.requestMethod = "POST"
            connection.doInput = true
            connection.doOutput = true
            connection.connectTimeout = timeoutMillis
            // A null data makes write throw, which the catch below turns into "Error".
            val outputStream = connection.getOutputStream()
            outputStream.write(data)
            outputStream.flush()
            outputStream.close()
            //getResponseCode()表示检测连接过程中有无异常，200则是正常链接
            if (connection.responseCode == 200) {
                //获取远程链接返回的数据
                val reader = BufferedReader(InputStreamReader(connection.inputStream, "utf-8"))
                var line: String?
                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    responseBody += line
                }
                reader.close()
            } else {
                responseBody = "{}"
            }
        } catch (e: Exception) {
            // Any exception returns "Error", whether it comes from a malformed URL, an unknown
            // host, a timeout or a failed write.
            e.printStackTrace()
            responseBody = "Error"
        } finally {
            if (connection != null) {
                connection.disconnect()
            }
        }
        return responseBody
    }

    /**
     * 封装在子线程里，不然里面有一些判断会抛出异常
     */
    @JvmOverloads
    fun httpPost(urlString: String?, data: ByteArray?, requestProperty: Map<String, String>, timeoutMillis: Int = 30000): String? {
        //采用HttpURLConnection方式进行连接
        var responseBody: String? = ""
        // Follows the same flow as the MediaType overload, except that every entry of
        // requestProperty is added as a header. The caller supplies Content-Type and any other
        // header itself. The return type is nullable, but every path here assigns a non-null
        // string.
        var connection: HttpURLConnection? = null
        try {
            //!!!UrlString的URL必须是HTTP开头的
            val url = URL(urlString)
            //url connection
            connection = url.openConnection() as HttpURLConnection
            connection!!.useCaches = false
            connection.setRequestProperty("Accept-Charset", "UTF-8")
            //application/json之类的
            for ((key, value) in requestProperty) {
                // addRequestProperty appends rather than replaces, so an Accept-Charset key given
                // in requestProperty is sent alongside the UTF-8 value set above.
                connection.addRequestProperty(key, value)
                // Each header key and value is written to the debug log, whatever it contains.
                Log.d("httpPost", " canshu:   $key  $value")
            }
            //设置请求的方式为POST请求，必须要大写。
            connection.requestMethod = "POST"
            connection.doInput = true
            connection.doOutput = true
            connection.connectTimeout = timeoutMillis
            val outputStream = connection.getOutputStream()
            outputStream.write(data)
            outputStream.flush()
            outputStream.close()
            Log.d("httpPost", " write...end")
            //getResponseCode()表示检测连接过程中有无异常，200则是正常链接
            if (connection.responseCode == 200) {
                //获取远程链接返回的数据
                val reader = BufferedReader(InputStreamReader(connection.inputStream, "utf-8"))
                var line: String?
                while (true) {
                    line = reader.readLine()
                    if (line == null) {
                        break
                    }
                    responseBody += line
                }
                reader.close()
            } else {
                Log.d("httpPost", " write...read111")
                Log.d("UniHttpClient", "")
                // A non-200 status still returns "{}", so the code itself is not passed back;
                // httpPostReturnStatus gives the status.
                responseBody = "{}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseBody = "Error"
        } finally {
            if (connection != null) {
                connection!!.disconnect()
            }
        }
        return responseBody
    }

    /**
     * Returns 0 when the server answers 200, the raw HTTP status for any other answer, and -1 when
     * an exception stops the call before a status is read. No Content-Type header is sent and the
     * reply body is never read. Example: a 404 reply gives 404, and a refused connection gives -1.
     */
    fun httpPostReturnStatus(
            urlString: String?, data: ByteArray?,
            timeoutMillis: Int
    ):  Int {
        var status = -1
        var connection: HttpURLConnection? = null
        try {
            val url = URL(urlString)
            //url connection
            connection = url!!.openConnection() as HttpURLConnection
            connection!!.setRequestProperty("Accept-Charset", "UTF-8")
            //设置请求的方式为POST请求，必须要大写。
            connection!!.requestMethod = "POST"
            connection!!.doInput = true
            connection!!.doOutput = true
            connection!!.connectTimeout = timeoutMillis
            val outputStream = connection!!.getOutputStream()
            outputStream!!.write(data)
            outputStream.flush()
            outputStream.close()
            // Reading responseCode completes the request and blocks until the reply status
            // arrives.
            status = connection!!.responseCode

            //getResponseCode()表示检测连接过程中有无异常，200则是正常链接
            if (status == 200)
                status = 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (connection != null) {
                connection!!.disconnect()
            }
        }
        return status
    }
    /**
     * Encodes data with Kotlin's default UTF-8 toByteArray and uses a 30000 ms connect timeout.
     */
    fun httpPostReturnStatus(
            url: String?,
            data:String
    ):  Int {

        return  this.httpPostReturnStatus(url,data.toByteArray(),30*1000)

    }
}
