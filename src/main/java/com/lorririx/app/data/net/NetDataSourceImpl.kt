/*
 * Implements the app's network data source as a lazily created singleton. Account, device, file
 * and AI calls are built into hashed, JSON, multipart or map payloads and passed to Retrofit
 * service interfaces from ApiFactory, and most device-service calls add a signature map from
 * getSignature. Credentials come from a UserConfig made in the constructor, whose client id is
 * also copied into the shared ApiConstants at init. Transcription and summarizing run as TransTask
 * and SummarizeTask objects, kept in lists so the cancel methods can find them by file name and
 * set their stop flag. Each task polls its service every 2 seconds, writes the outcome into a
 * FileBean through the repository and posts a Notifys event.
 */
package com.lorririx.app.data.net

import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.WrtBean
import com.lorririx.app.config.Notifys
import com.lorririx.app.data.ble.BLEUtils
import com.lorririx.app.ui.test.PCMAudioTransUtils
import com.lorririx.app.utils.GsonInstance
import com.lorririx.app.utils.SignatureUtil
import com.lorririx.app.utils.SummarizeTokenUtil
import com.lorririx.app.utils.TimeUtil
import com.lorririx.lib.net.ProgressRequestBody
import com.lorririx.lib.utils.AppUtil
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.utils.NotifyUtil
import com.altemex.UserConfig
import com.altemex.server.bean.request.UserCheckAccessTokenBody
import com.altemex.server.bean.request.UserGetAccessTokenBody
import com.altemex.server.bean.request.UserLoginBody
import com.altemex.server.bean.request.UserLoginPhoneCodeBody
import com.altemex.server.bean.request.UserLogoutBody
import com.altemex.server.bean.request.UserRegisterBody
import com.altemex.server.bean.request.UserSendCodeBody
import com.altemex.server.bean.request.UserUpdatePwdTokenBody
import com.altemex.server.bean.response.AiModelList
import com.altemex.server.bean.response.AiModelType
import com.altemex.server.bean.response.AnalysisResult
import com.altemex.server.bean.response.BleResult
import com.altemex.server.bean.response.CloudFileInfo
import com.altemex.server.bean.response.DeviceDetail
import com.altemex.server.bean.response.DeviceVersion
import com.altemex.server.bean.response.HelpResult
import com.altemex.server.bean.response.Response
import com.altemex.server.bean.response.SummarizeResponse
import com.altemex.server.bean.response.SummarizeToken
import com.altemex.server.bean.response.UserResult
import com.altemex.server.network.ApiConstants
import com.altemex.server.network.ApiFactory
import com.altemex.server.network.HttpClient
import com.altemex.server.utils.EncryptSha256Util
import com.altemex.server.utils.MD5Utils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.text.ParseException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import java.util.UUID

/**
 * Singleton: the constructor is private, so instances come only from getInstance.
 */
class NetDataSourceImpl private constructor(context: Context) : NetDataSource {
	/**
	 * Source of the access token, refresh token and client id placed in request bodies and
	 * signature calls below.
	 */
	private val userConfig: UserConfig = UserConfig(context)
	/**
	 * A task is added when it starts and removed only by cancelTransTask, so tasks that finish
	 * normally stay in this list.
	 */
	private val transTaskList = mutableListOf<TransTask>()
	private val summarizeList = mutableListOf<SummarizeTask>()

	companion object {
		const val TAG = "NetDataSourceImpl"
		// Volatile so a thread taking the unlocked fast path in getInstance sees a fully built
		// instance.
		@Volatile
		private var instance: NetDataSourceImpl? = null

		@JvmStatic
		fun getInstance(context: Context) =
			instance ?: synchronized(NetDataSourceImpl::class.java) {
				// The second null check inside the lock stops two racing threads from each
				// building an instance; the context from the first call is the one kept, and later
				// contexts are ignored.
				instance ?: NetDataSourceImpl(context).also { instance = it }
			}
	}

	/**
	 * On first run a random UUID becomes the client id and is persisted under "client_id"; later
	 * runs reuse the stored value, so the id stays stable per install. The values are written to
	 * the static ApiConstants, which makes them shared process-wide.
	 */
	init {
		if (userConfig.clientID.isEmpty()) {
			ApiConstants.clientId = UUID.randomUUID()
				.toString()
			ApiConstants.appKey = "YOUR_APP_KEY"
			userConfig.save("client_id", ApiConstants.clientId)
		} else {
			ApiConstants.clientId = userConfig.clientID
			ApiConstants.appKey = "YOUR_APP_KEY"
		}
	}

	override suspend fun register(
		account: String,
		phoneCode: String,
		pwd: String
	): Response<UserResult> {
		val body = UserRegisterBody(
			account,
			phoneCode,
			MD5Utils.MD5(pwd)
		)
		// Appends the SMS template id to the already built params string before create()
		// serializes it; loginByPhoneCode, sendCode and resetPwd append the same suffix.
		body.params = body.params + "&smsTemplateId=316"
		return ApiFactory.userServiceApi.register(body.create())

	}

	/**
	 * The password is sent as its MD5Utils.MD5 hash, the same hashing that register and resetPwd
	 * use, so the values match across the calls.
	 */
	override suspend fun login(account: String, pwd: String): Response<UserResult> {
		return ApiFactory.userServiceApi.login(
			UserLoginBody(account, MD5Utils.MD5(pwd)).create()
		)
	}

	override suspend fun logout(): Response<UserResult> {
		return ApiFactory.userServiceApi.logout(
			UserLogoutBody(userConfig.accessToken).create()
		)
	}

	override suspend fun loginByPhoneCode(
		account: String,
		phoneCode: String
	): Response<UserResult> {
		val body = UserLoginPhoneCodeBody(
			account,
			phoneCode
		)
		body.params = body.params + "&smsTemplateId=316"
		return ApiFactory.userServiceApi.loginByPhoneCode(body.create())
	}

	override suspend fun sendCode(userCell: String): Response<UserResult> {
		val body = UserSendCodeBody(userCell)
		body.params = body.params + "&smsTemplateId=316"
		return ApiFactory.userServiceApi.sendCode(body.create())
	}

	/**
	 * Sends the stored refresh token (flushToken) to obtain a new access token, whereas
	 * refreshAccessToken sends the current access token.
	 */
	override suspend fun getAccessToken(): Response<UserResult> {
		return ApiFactory.userServiceApi.getAccessToken(
			UserGetAccessTokenBody(userConfig.flushToken).create()
		)
	}

	override suspend fun resetPwd(
		userCell: String,
		phoneCode: String,
		password: String
	): Response<UserResult> {
		val body = UserUpdatePwdTokenBody(userCell, phoneCode, MD5Utils.MD5(password))
		body.params = body.params + "&smsTemplateId=316"
		return ApiFactory.userServiceApi.resetPwd(body.create())
	}

	override suspend fun bindPhone(body: RequestBody): Response<UserResult> {
		return null!!
	}

	override suspend fun refreshAccessToken(): Response<UserResult> {
		return ApiFactory.userServiceApi.refreshAccessToken(
			UserCheckAccessTokenBody(userConfig.accessToken).create()
		)
	}

	override suspend fun getUserInfo(): Response<UserResult> {
		return ApiFactory.userServiceApi.getUserInfo(
			UserCheckAccessTokenBody(userConfig.accessToken).create()
		)
	}

	override suspend fun validateAccessToken(): Response<UserResult> {
		return null!!
	}

	/**
	 * The file is sent as raw bytes with a fixed image/jpeg type whatever its extension. The
	 * signature map starts empty, so it carries only appKey, timestamp and signature.
	 */
	override suspend fun avatarUpload(path: String): Response<UserResult> {
		LogUtil.d(TAG, "avatarUpload 143\t: $path")
		val file = File(path)
		return ApiFactory.deviceServiceApi.avatarUpload(
			RequestBody.create("image/jpeg".toMediaTypeOrNull()!!, file),
			userConfig.accessToken,
			userConfig.clientID,
			getSignature(HashMap())
		)
	}

	override suspend fun fileUpload(
		body: ProgressRequestBody,
		textId: String,
		format: String,
		md5: String
	): Response<String> {
		// Builds a one-off Retrofit client against PCMAudioTransUtils.host rather than going
		// through ApiFactory. TreeMap iterates its keys in sorted order, so the map handed to
		// buildSign has a fixed ordering.
		val params = TreeMap<String, String>()
		params["appkey"] = "YOUR_APP_KEY"
		params["userid"] = PCMAudioTransUtils.getUserId()
		params["task_id"] = textId
		params["md5"] = md5
		params["audiotype"] = format
		params["timestamp"] = "" + System.currentTimeMillis()
		val signature = PCMAudioTransUtils.buildSign(PCMAudioTransUtils.secret, params)
		// Added only after signing, so the signature does not cover itself.
		params["signature"] = signature
		return Retrofit.Builder()
			.baseUrl(PCMAudioTransUtils.host)
			.addConverterFactory(GsonConverterFactory.create())
			.client(HttpClient.httpClient)
			.build().create(ServiceApi::class.java).fileUpload(body, params)
	}

	override suspend fun userSelect(): Response<UserResult> {
		return ApiFactory.deviceServiceApi.userSelect(
			userConfig.accessToken,
			userConfig.clientID,
			getSignature(HashMap())
		)
	}


	/**
	 * Exposes the same UserConfig instance this class reads, not a copy.
	 */
	override val config: UserConfig get() {
		return userConfig
	}

	override suspend fun userSave(
		phoneNumber: String,
		nickName: String,
		avatarUrll: String
	): Response<UserResult> {
		val map: HashMap<String, String> = HashMap<String, String>()
		map["accessToken"] = userConfig.accessToken
		val pudid = userConfig.clientID
		map["phoneUdid"] = pudid
		// TextUtils.isEmpty is true for null and "", so empty fields are left out of the JSON
		// instead of being sent as blank values.
		if (!TextUtils.isEmpty(phoneNumber)) {
			map["phoneNumber"] = phoneNumber
		}
		if (!TextUtils.isEmpty(avatarUrll)) {
			map["avatarUrl"] = avatarUrll!!
		}
		if (!TextUtils.isEmpty(nickName)) {
			map["nickName"] = nickName!!
		}
		val json = Gson().toJson(map)
		return ApiFactory.deviceServiceApi.userSave(
			getBody(json),
			getSignature(HashMap())
		)
	}

	override suspend fun deviceSave(
		version: String,
		bluetoothName: String,
		deviceAppkey: String,
		mac: String,
		deviceModel: String
	): Response<UserResult> {
		// The map's value type is Any because phoneVersion is the Int SDK level, which Gson writes
		// as a JSON number; userActive and deviceReport send it as a string.
		val map = HashMap<String, Any>()
		map["accessToken"] = userConfig.accessToken
		map["deviceAppkey"] = deviceAppkey
		val pudid = userConfig.clientID
		map["phoneUdid"] = pudid
		map["udid"] = mac
		map["deviceVersion"] = version
		map["bluetoothName"] = bluetoothName
		map["deviceModel"] = deviceModel
		val versionName = AppUtil.getAppVersionName(MyApp.instance)
		map["appVersion"] = versionName
		map["phoneOs"] = "Android"
		map["phoneVersion"] = Build.VERSION.SDK_INT
		val json = Gson().toJson(map)
		return ApiFactory.deviceServiceApi.deviceSave(getBody(json), getSignature(HashMap()))
	}

	/**
	 * Builds the same payload as deviceSave but posts it to the deviceRome endpoint; keep the two
	 * field sets in step when changing either.
	 */
	override suspend fun deviceRome(
		version: String,
		bluetoothName: String,
		deviceAppkey: String,
		mac: String,
		deviceModel: String
	): Response<UserResult> {
		LogUtil.d("deviceRome", "deviceRome")
		val map = HashMap<String, Any>()
		map["accessToken"] = userConfig.accessToken
		map["deviceAppkey"] = deviceAppkey
		val pudid = userConfig.clientID
		map["phoneUdid"] = pudid
		map["udid"] = mac
		map["deviceVersion"] = version
		map["bluetoothName"] = bluetoothName
		map["deviceModel"] = deviceModel
		val versionName = AppUtil.getAppVersionName(MyApp.instance)
		map["appVersion"] = versionName
		map["phoneOs"] = "Android"
		map["phoneVersion"] = Build.VERSION.SDK_INT
		val json = Gson().toJson(map)
		return ApiFactory.deviceServiceApi.deviceRome(
			getBody(json),
			getSignature(HashMap())
		)
	}

	/**
	 * Passes the map directly rather than as a JSON body, together with the signature map.
	 */
	override suspend fun activeCode(deviceAppkey: String, mac: String): Response<Map<String, String>> {
		val map = HashMap<String, Any>()
		map["accessToken"] = userConfig.accessToken
		map["deviceAppkey"] = deviceAppkey
		map["udid"] = mac
		return ApiFactory.deviceServiceApi.activeCode(
			map,
			getSignature(HashMap())
		)
	}

	override suspend fun deviceList(): Response<List<BleResult>> {
		return ApiFactory.deviceServiceApi.deviceList(userConfig.accessToken, getSignature(HashMap()))
	}

	/**
	 * Takes the device app key and sends no access token.
	 */
	override suspend fun queryDetail(appKey: String): Response<List<DeviceDetail>> {
		return ApiFactory.deviceServiceApi.queryDetail(appKey, getSignature(HashMap()))
	}

	/**
	 * Unlike deviceSave, every value here is a string, including phoneVersion.
	 */
	override suspend fun userActive(activeCode: String): Response<UserResult> {
		val map = HashMap<String, String>()
		map["accessToken"] = userConfig.accessToken
		map["activeCode"] = activeCode
		map["appkey"] = "YOUR_APP_KEY"
		map["appVersion"] = AppUtil.getAppVersionName(MyApp.instance)
		map["phoneOs"] = "Android"
		map["phoneVersion"] = Build.VERSION.SDK_INT.toString()
		val json = Gson().toJson(map)
		return ApiFactory.deviceServiceApi.userActive(getBody(json), getSignature(HashMap()))
	}


	override suspend fun userLogoff(): Response<UserResult> {
		return ApiFactory.deviceServiceApi.userLogoff(
			userConfig.accessToken,
			getSignature(HashMap())
		)
	}

	/**
	 * TransTask calls this through the repository after a successful transcription, passing the
	 * transcription task id and duration.
	 */
	override suspend fun deviceReport(
		deviceUdid: String,
		requestId: String,
		gmtAsrStart: String,
		asrDuration: String
	): Response<UserResult> {
		val map = HashMap<String, String>()
		map["accessToken"] = userConfig.accessToken
		map["appkey"] = "YOUR_APP_KEY"
		map["udid"] = deviceUdid
		map["appVersion"] = AppUtil.getAppVersionName(MyApp.instance)
		map["phoneOs"] = "Android"
		map["phoneVersion"] = Build.VERSION.SDK_INT.toString()
		map["requestId"] = requestId
		map["gmtAsrStart"] = gmtAsrStart
		map["asrDuration"] = asrDuration
		val json = Gson().toJson(map)
		return ApiFactory.deviceServiceApi.deviceReport(
			getBody(json),
			getSignature(HashMap())
		)
	}

	/**
	 * Sends neither a token nor a signature.
	 */
	override suspend fun getHelps(): Response<List<HelpResult>> {
		return ApiFactory.deviceServiceApi.getHelps()
	}

	/**
	 * Resolves an app key in two steps: first the connected device bean's appkey bytes decoded as
	 * UTF-8; if that is empty, it fetches the device list. When the fetch succeeds and the local
	 * device has a MAC, it picks a key from the local device name. The server entries themselves
	 * are only logged, and once a key is set later iterations skip. With no match or an empty
	 * list, the key stays "".
	 */
	override suspend fun deviceVersion(version: String): Response<DeviceVersion> {
		var appKey = ""
		val appKey1 = MyApp.instance.repository.deviceBean?.appkey

		// Prefers the BLE advertised name, then the stored deviceName, then "".
		val deviceName: String = MyApp.instance.repository.deviceBean?.ble?.name
			?: MyApp.instance.repository.deviceBean?.deviceName ?: ""
		if (appKey1 != null) {
			appKey = String(appKey1, Charsets.UTF_8)
		}
		if (appKey.isEmpty()) {
			val response = MyApp.instance.repository.deviceList()
			if (response.isSuccess) {
				response.result?.forEach { net ->
					val local = MyApp.instance.repository.deviceBean
					if (local?.mac != null) {
						LogUtil.d(
							TAG,
							"deviceVersion  deviceName $deviceName netDeviceMode ${net.deviceModel}  localMac ${BLEUtils.getConnectedRecordUUID()}  ble ${net.udid}"
						)
						if (appKey.isEmpty()) {
							// Matching is case-insensitive and stops at the first branch that
							// matches, so a name containing both "xd01" and "w3" gets the xd01
							// key.
							when {
								deviceName.contains("xd01", ignoreCase = true) -> {
									appKey = "YOUR_XD01_APP_KEY"
								}
								deviceName.contains("i30", ignoreCase = true) -> {
									appKey = "YOUR_APP_KEY"
								}
								deviceName.contains("w3", ignoreCase = true) -> {
									appKey = "YOUR_W3_APP_KEY"
								}
							}
						}

					}
				}
			}
		}
		LogUtil.d(TAG, "deviceVersion appkey $appKey")

		val map = ArrayMap<String?, String?>()
		map["appKey"] = appKey
		// An empty or null version is sent as "0".
		map["version"] = if (TextUtils.isEmpty(version)) "0" else version
		map["nonce"] = System.currentTimeMillis().toString()
		map["udid"] = userConfig.clientID
		// The concatenation order (nonce, version, appKey, udid) differs from the map's insertion
		// order and must stay as it is for the signature.
		val input: String = "" + map["nonce"] + map["version"] + map["appKey"] + map["udid"]
		// Since index stays 0, digit d selects input[d]. Example: nonce "1712345678901" with
		// version "0" gives input "17123456789010…". The digits 1,7,1,2,3,4,5,6,7,8,9,0,1 pick
		// "7671234567817".
		val index = 0
		val inputLen = input.length
		val buffer = StringBuffer()
		// each digit of the nonce picks one character of the input
		for (ch in map["nonce"]!!) {
			// A 13-digit millisecond nonce already makes input longer than 9 characters, so with
			// such a nonce every digit is in range and nothing is skipped.
			if (inputLen > index + Integer.parseInt(ch.toString())) {
				buffer.append(
					input[index + Integer.parseInt(ch.toString())]
				)
			}
		}
		map["signature"] = buffer.toString()
		// Each !! here reads a key assigned just above, so none of them sees null.
		return ApiFactory.upgradeServiceApi.deviceVersion(
			map["appKey"]!!,
			map["version"]!!,
			map["nonce"]!!,
			map["udid"]!!,
			map["signature"]!!
		)
	}

	override suspend fun appVersion(): Response<DeviceVersion> {
		val map = HashMap<String, Any>()
		map["accessToken"] = userConfig.accessToken
		map["appKey"] = "YOUR_APP_KEY"
		map["appVersion"] = AppUtil.getAppVersionName(MyApp.instance)
		map["osType"] = "Android"
		map["version"] = AppUtil.getAppVersionCode(MyApp.instance)
		// The timestamp is in seconds, not the milliseconds used by getSignature and
		// deviceVersion.
		val time = (System.currentTimeMillis() / 1000).toString()
		// The arguments are positional, and the same ten values must appear in the same order in
		// the list given to buildSignature2; change both together.
		return ApiFactory.upgradeServiceApi.appVersion(
			"YOUR_APP_KEY",
			"Android",
			AppUtil.getAppVersionCode(MyApp.instance).toString(),
			"",
			time,
			"",
			"",
			"",
			"",
			"",
			SignatureUtil.buildSignature2(
				listOf(
					"YOUR_APP_KEY",
					"Android",
					AppUtil.getAppVersionCode(MyApp.instance).toString(),
					"",
					time,
					"",
					"",
					"",
					"",
					""
				)
			)
		)
	}

	/**
	 * Builds a JSON feedback body with fixed type and relation codes and a single dbList entry
	 * pairing the app key with this install's client id. No signature is attached.
	 */
	override suspend fun faceBack(content: String, userResult: UserResult): Response<String> {
		val map = HashMap<String, Any>()
		map["content"] = content
		val dbList = ArrayList<Any>()
		val resMap = mapOf("appKey" to "YOUR_APP_KEY", "udid" to userConfig.clientID)
		dbList.add(resMap)
		map["dbList"] = dbList
		map["feedbackTypeId"] = 3
		map["feedbackTypeName"] = "功能相关"
		map["relation"] = userResult.userCell
		map["relationType"] = 1
		map["systemFlag"] = 2
		map["userId"] = userResult.passportId
		map["userName"] =
			if (!TextUtils.isEmpty(userResult.nickName)) userResult.nickName else userResult.userCell
		return ApiFactory.faceBackServiceApi.faceBackAdd(
			getBody(GsonInstance.get().toJson(map))
		)

	}

	override suspend fun transFileContent(
		fileBean: FileBean,
		textId: String,
		speakerSeperate: Boolean,
		speakerNum: Int,
		md5: String
	) {
		// The task is added to the list before start() so cancelTransTask can find it while
		// start() is suspended; start() runs in the caller's coroutine, so this call suspends
		// until the task ends or stops.
		TransTask(fileBean, textId, speakerSeperate, speakerNum, md5).apply {
			transTaskList.add(this)
		}.start()
	}

	override suspend fun summarizeText(fileBean: FileBean, agentId: String, content: String) {
		// Same registration and start pattern as transFileContent, for summarizing.
		SummarizeTask(fileBean, agentId, content).apply {
			summarizeList.add(this)
		}.start()
	}

	/**
	 * Returns false only for an empty udid, or when the device list has a result and no entry's
	 * udid matches.
	 */
	override suspend fun hasBind(currentUDID: String): Boolean {
		LogUtil.d("NetDataSourceImpl", " hasBind  currentUDID $currentUDID");
		if (currentUDID.isEmpty()) {
			LogUtil.d("NetDataSourceImpl", " hasBind ret");
			return false
		}

		val result =
			deviceList().result?.filter { b: BleResult ->
				LogUtil.d(
					"NetDataSourceImpl",
					" online udid  ${b.udid}  currentUDID $currentUDID"
				);
				currentUDID == b.udid
			}
		// When result is null (no list in the response), this yields true, so the device counts as
		// bound.
		val ret = !(result != null && result.isEmpty());
		LogUtil.d("NetDataSourceImpl", " hasBind   $ret");
		return ret

	}

	override suspend fun uploadFileBean(fileBean: FileBean, userId: String): Response<Any> {
		val file = File(fileBean.filePath)
		LogUtil.d(
			"NetDataSourceImpl",
			"fileBean.filePath ${fileBean.filePath} edit  ${fileBean.editName} audioName ${file.name} isUploaded ${fileBean.isUploaded}"
		);
		// VO音频文件的部分
		val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
		// An already uploaded file omits the audio part, so the request sends only metadata and,
		// when present, the transcript.
		val audioPart = if (!fileBean.isUploaded) MultipartBody.Part.createFormData(
			"audioFile",
			file.name,
			requestFile
		) else null

		// VO txt 文件的部分
		var txtPart: MultipartBody.Part? = null
		// The transcript part is added only when contentPath is non-null and non-empty.
		if (fileBean.contentPath != null && fileBean.contentPath.isNotEmpty()) {
			val txtFile = File(fileBean.contentPath)
			val txtRequestFile =
				txtFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
			txtPart = MultipartBody.Part.createFormData("transResultFile", txtFile.name, txtRequestFile)
		}


		LogUtil.d(
			"NetDataSourceImpl",
			"name ${fileBean.name} edit  ${fileBean.editName} "
		)
		// VO 文本字段
		val fileBeanDataMap = mapOf(
			"accessToken" to this.userConfig.accessToken.toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
			"type" to fileBean.type.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
			"name" to fileBean.name.toRequestBody("text/plain".toMediaTypeOrNull()),
			"editName" to fileBean.editName.toRequestBody("text/plain".toMediaTypeOrNull()),
			"passportId" to userId.toRequestBody("text/plain".toMediaTypeOrNull()),
			"content" to fileBean.content.toRequestBody("text/plain".toMediaTypeOrNull()),
			"duration" to fileBean.duration.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
			"createTime" to fileBean.createTime.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
			"modifyTime" to fileBean.modifyTime.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
		)

		return ApiFactory.deviceServiceApi.uploadFileBean(audioPart, txtPart, fileBeanDataMap, getSignature(HashMap()))
	}

	override suspend fun updateEditName(fileBean: FileBean, userId: String): Response<Any> {
		// Same field map as uploadFileBean, sent to the same endpoint with both file parts null,
		// so only the metadata is updated; keep the two maps in step.
		val fileBeanDataMap = mapOf(
			"accessToken" to this.userConfig.accessToken.toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
			"type" to fileBean.type.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
			"name" to fileBean.name.toRequestBody("text/plain".toMediaTypeOrNull()),
			"editName" to fileBean.editName.toRequestBody("text/plain".toMediaTypeOrNull()),
			"passportId" to userId.toRequestBody("text/plain".toMediaTypeOrNull()),
			"content" to fileBean.content.toRequestBody("text/plain".toMediaTypeOrNull()),
			"duration" to fileBean.duration.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
			"createTime" to fileBean.createTime.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
			"modifyTime" to fileBean.modifyTime.toString().toRequestBody(
				"text/plain".toMediaTypeOrNull()
			),
		)
		return ApiFactory.deviceServiceApi.uploadFileBean(
			null,
			null,
			fileBeanDataMap,
			getSignature(HashMap())
		)
	}

	override suspend fun syncFileList(passportId: String): Response<List<CloudFileInfo>> {
		return ApiFactory.deviceServiceApi.syncFileList(
			this.userConfig.accessToken,
			passportId,
			getSignature(HashMap())
		)
	}

	/**
	 * Posts the token and URL as JSON and returns the raw body, which may be null, for the caller
	 * to stream.
	 */
	override suspend fun download(url: String): ResponseBody? {
		return ApiFactory.deviceServiceApi.download(
			getBody(GsonInstance.get().toJson(HashMap<String, String>().apply {
				this["accessToken"] = this@NetDataSourceImpl.userConfig.accessToken
				this["url"] = url
			})),
			getSignature(HashMap())
		)

	}

	override suspend fun deleteCloudFile(id: MutableList<Long>): Response<Any> {

		// The id list is serialized by Gson as a JSON array under "ids".
		return ApiFactory.deviceServiceApi.deleteCloudFile(
			getBody(
				GsonInstance.get().toJson(
					mapOf(
						"ids" to id,
						"accessToken" to this.userConfig.accessToken
					)
				)
			), getSignature(HashMap())
		)


	}

	/**
	 * Every queued task whose file name is in names gets its stop flag set and leaves the list. A
	 * running task notices only at its next loop check, which can be up to one poll interval
	 * later. A null in names matches nothing, since getName never returns null.
	 */
	override fun cancelTransTask(names: List<String?>) {
		transTaskList.removeIf {
			if (names.contains(it.getName())) {
				it.stop = true
				true
			} else false
		}
	}

	/**
	 * Same cancellation rule as cancelTransTask, applied to summarize tasks.
	 */
	override fun cancelSummarizeTask(names: List<String?>) {
		summarizeList.removeIf {
			if (names.contains(it.getName())) {
				it.stop = true
				true
			} else false
		}
	}

	override suspend fun getSummarizeTypedList(): SummarizeResponse<List<AiModelType>> {
		// The AI endpoints authenticate with the shared ApiConstants.ai_Token rather than the
		// user's access token.
		return ApiFactory.summarizeServiceApi.getTypedList(ApiConstants.ai_Token)
	}

	override suspend fun getSummarizeTemplateList(type: String): SummarizeResponse<List<AiModelList>> {
		return ApiFactory.summarizeServiceApi.getTemplateList(
			ApiConstants.ai_Token,
			type
		)
	}

	override suspend fun analysis(
		agentId: String, content: String
	): SummarizeResponse<AnalysisResult> {
		// Sends agentId and content as text parts; the last two parts are fixed literal values.
		return ApiFactory.summarizeServiceApi.analysis(
			ApiConstants.ai_Token, agentId.toRequestBody(), content.toRequestBody(),
			"test".toRequestBody(), "contentId".toRequestBody()
		)
	}

	override suspend fun getAnalysisRecord(id: String): SummarizeResponse<AnalysisResult> {
		return ApiFactory.summarizeServiceApi.getAnalysisRecord(ApiConstants.ai_Token, id)
	}

	/**
	 * Makes a text/plain body from a string; the AI calls use it for their form parts.
	 */
	private fun String.toRequestBody(): RequestBody {
		return RequestBody.create("text/plain".toMediaTypeOrNull(), this)
	}

	override suspend fun refreshSummarizeToken(mobile: String): SummarizeResponse<SummarizeToken> {
		// The token is the SHA-256 of client id + mobile + ts + secret in that order, and the same
		// millisecond ts is sent alongside it.
		val ts = Date().time.toString()
		val token = EncryptSha256Util.getSha256Str(
			"YOUR_SUMMARIZE_CLIENT_ID" + mobile + ts + "YOUR_SUMMARIZE_SECRET"
		)
		return ApiFactory.summarizeServiceApi.refreshSummarizeToken(
			"YOUR_SUMMARIZE_CLIENT_ID",
			ts,
			token!!,
			mobile.toRequestBody()
		)
	}

	/**
	 * Declared for Java callers. Authenticates with SummarizeTokenUtil.getToken() instead of
	 * ai_Token.
	 */
	@Throws(ParseException::class)
	override suspend fun uploadSummarizeTransTxt(
		agentId: RequestBody,
		contentId: RequestBody,
		name: RequestBody,
		filePart1: MultipartBody.Part
	): SummarizeResponse<AnalysisResult> {
		return ApiFactory.summarizeServiceApi.uploadSummarizeTransTxt(
			SummarizeTokenUtil.getToken(), agentId, contentId, name, filePart1

		)


	}

	// signs with SHA-256 of appKey + timestamp + appSecret, upper-cased
	private fun getSignature(map: HashMap<String, String>): Map<String, String> {
		// Writes into and returns the caller's map, which is why each caller passes a new HashMap.
		// The timestamp is taken per call, so every request carries a fresh signature.
		map["appKey"] = "YOUR_APP_KEY"
		map["timestamp"] = System.currentTimeMillis().toString()
		val appSecret = "YOUR_APP_SECRET"
		val buffer = StringBuffer()
		buffer.append(map["appKey"]).append(map["timestamp"]).append(appSecret)
		val sha256Str = EncryptSha256Util.getSha256Str(buffer.toString())
		map["signature"] = sha256Str.uppercase(Locale.getDefault())
		return map
	}

	private fun getBody(s: String): RequestBody {
		return s.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
	}

	private fun getTextBody(s: String): RequestBody {
		return s.toRequestBody("text/plain; charset=utf-8".toMediaTypeOrNull())
	}


	/**
	 * One transcription job for one FileBean; stop is the cancellation flag that cancelTransTask
	 * sets and the polling loop reads.
	 */
	class TransTask(
		private val fileBean: FileBean,
		private val textId: String,
		private val speakerDifferentiate: Boolean,
		private val speakerNum: Int,
		private val md5: String,
		var stop: Boolean = false
	) {
		fun getName(): String = fileBean.name
		suspend fun start() {
			// The init result is only logged; the steps after it use the textId passed to the
			// constructor.
			val textId1 = PCMAudioTransUtils.appendUploadInit(PCMAudioTransUtils.host)
			// Failures here affect only the logging and the status probe, whose result is also
			// only logged.
			try {
				LogUtil.d("NetDataSourceImpl", "testAppendUpload 281\t: ")
				LogUtil.d("NetDataSourceImpl", " ret " + textId1)
				LogUtil.d(
					"NetDataSourceImpl",
					" ret " + PCMAudioTransUtils.appendUploadGetStatus(PCMAudioTransUtils.host, textId)
				)
				LogUtil.d("NetDataSourceImpl", "testAppendUpload 85\t: ")
			} catch (e: Exception) {
				e.printStackTrace()
			}
			LogUtil.d("NetDataSourceImpl", "testAppendUpload 89\t: ")
			// Finishes the upload under the given textId with the speaker options and md5; the
			// reply is expected to be JSON holding task_id.
			val RET = PCMAudioTransUtils.appendUploadFinish(
				PCMAudioTransUtils.host,
				textId,
				PCMAudioTransUtils.format,
				speakerDifferentiate,
				speakerNum, "other", md5
			)
			LogUtil.d("NetDataSourceImpl", "testAppendUpload 92\t: RET $RET")
			val retjo = JSONObject.parseObject(RET)
			// A reply that does not parse to an object ends the task with a failure notice.
			if (retjo == null) {
				NotifyUtil.getInstance().send(Notifys.TRANS_FILE_CODE_FAIL)
				return
			}
			val taskid = retjo.getString("task_id")
			LogUtil.d(
				"NetDataSourceImpl",
				"testAppendUpload 92\t: retjo $retjo taskId $taskid"
			)


			// The first fetch happens before the loop, so a job that is already finished exits
			// without any delay.
			var text = PCMAudioTransUtils.getText(PCMAudioTransUtils.host, taskid)


			println(text)
			var status = JSONObject.parseObject(text)
			LogUtil.d("NetDataSourceImpl", "transFileContent 577\t: ")
			//记录是否暂停转写
			while (!stop) {
				if (PCMAudioTransUtils.isEnd(status)) break
				//展示当前进度
				if (status != null) {
					// The progress percentage is only logged. For example, progress 30 and
					// duration 120 log 25.0. The ratio is skipped when duration is 0.
					val progress = status.getLongValue("progress")
					val duration = status.getLongValue("duration")
					if (duration != 0L) {
						val x = progress * 100.0f / duration
						try {
							LogUtil.d(
								"NetDataSourceImpl",
								"testAppendUpload 295\t: progress:$progress    duration:$duration    $x"
							)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
				// Polls every 2 seconds; stop is checked only at the top of the loop.
				delay(2000)

				//获取转写后结果
				text = PCMAudioTransUtils.getText(PCMAudioTransUtils.host, taskid)
				LogUtil.d("NetDataSourceImpl", "transFileContent 579\t: $text")

				status = JSONObject.parseObject(text)
			}

			LogUtil.d("NetDataSourceImpl", "task stop $stop")
			// A cancelled task leaves the FileBean untouched and sends no notice.
			if (stop) return

			if (TextUtils.isEmpty(RET)) {
				NotifyUtil.getInstance().send(Notifys.TRANS_FILE_CODE_FAIL)
				return
			} else {
				val repository = MyApp.instance.repository
				val currentUser = repository.currentUser
				// The result is written only if the file still exists for the current user, so a
				// file deleted during transcription ends in failure; a null user turns the id into
				// the string "null".
				if (repository.getFileByName(currentUser?.passportId.toString(), fileBean.name) == null) {
					NotifyUtil.getInstance().send(Notifys.TRANS_FILE_CODE_FAIL)
					return
				}

				// Parses the last polled text, the one that ended the loop, into segments.
				val wrtBean =
					GsonInstance.get().fromJson<WrtBean>(text, object : TypeToken<WrtBean>() {}.type)
				fileBean.translate = true
				fileBean.speakerSeperate = speakerDifferentiate

				val translateContentAll = StringBuffer()
				//更新WRT到本地

				if (speakerDifferentiate) {
					wrtBean.results.forEach { i: WrtBean.ResultsDTO ->
						translateContentAll.append("说话人${i.speaker}:")
						translateContentAll.append(i.text).append("\n")
					}
				} else wrtBean.results.forEach { i: WrtBean.ResultsDTO ->
					translateContentAll.append(i.text)
				}

				// nextInt(100000) gives 0–99999 and %04d pads to at least four digits, for example
				// 42 becomes "0042" and 12345 stays "12345". Only a path is computed; no file is
				// created here. An existing contentPath is kept.
				val format = String.format("%04d", Random().nextInt(100000))
				if (fileBean.contentPath == null) {
					val wrtDir = MyApp.instance.getExternalFilesDir("wrt")
					val contentPath =
						wrtDir!!.absolutePath + "/" + TimeUtil.getTime2(System.currentTimeMillis()) + "_" + format + ".txt"
					val contentFile = File(contentPath)
					fileBean.contentPath = contentFile.absolutePath
				}

				fileBean.wrts = wrtBean.results
				fileBean.inputType = 0
				fileBean.content = translateContentAll.toString()
				fileBean.modifyTime = System.currentTimeMillis()
				// Persists the updated bean before the report and the success notice.
				repository.insertFile(fileBean)
				// Takes the udid from the bean's own value, else the connected device's MAC
				// decoded as UTF-8, else the first stored Bluetooth record's uuid for the current
				// user, else "unknown".
				val deviceUdid = if (!fileBean.deviceUdid.isNullOrEmpty()) {
					fileBean.deviceUdid
				} else repository.deviceBean?.mac?.let {
					String(it, Charsets.UTF_8)
				} ?: run {
					val currentUser1 = repository.currentUser!!
					val bluetoothRecord =
						repository.getBluetoothRecord(currentUser1.passportId.toString())
					bluetoothRecord.firstOrNull()?.uuid ?: "unknown"
				}

				LogUtil.d("NetDataSourceImpl", "deviceReport UUID $deviceUdid")
				// Launched on a new MainScope, so start() does not wait for the report, the
				// caller's cancellation does not reach it, and its outcome does not change the
				// success notice.
				MainScope().launch {
					repository.deviceReport(
						deviceUdid,
						taskid!!,
						System.currentTimeMillis().toString(),
						wrtBean.duration.toString()
					)
				}
				NotifyUtil.getInstance().send(Notifys.TRANS_FILE_CODE_SUCCESS)
			}
		}


	}

	/**
	 * One summary job for one FileBean; it creates an analysis record, then polls it until it
	 * finishes or stop is set.
	 */
	class SummarizeTask(
		private val fileBean: FileBean, private val agentId: String, private val content: String, var stop: Boolean = false
	) {
		fun getName(): String = fileBean.name
		suspend fun start() {
			val repository = MyApp.instance.repository
			val analysis = repository.analysis(agentId, content)
			// An empty or missing record id ends the task with the server's message attached to
			// the failure notice.
			val contentId = analysis.result?.id ?: ""
			if (TextUtils.isEmpty(contentId)) {
				NotifyUtil.getInstance().send(
					Notifys.AI_SUMMARIZE_FAIL, analysis.message
				)
				return
			}
			// The stop flag is also checked here, before the first poll.
			if (stop) return
			delay(2000)
			var result = repository.getAnalysisRecord(contentId)
			// poll until the analysis finishes or the task is cancelled
			while (true) {
				// A missing status counts as 0. Any status above 1 ends the loop after this pass,
				// and only 2 saves and notifies. For example, 1 keeps polling, 2 saves and
				// returns, and 3 returns silently.
				val status = result.result?.status ?: 0
				if (status > 1) {
					stop = true
				}
				if (status == 2) {
					// Uses the same zero-padded random suffix scheme as TransTask; an existing
					// summarizeContentPath is kept.
					val format = String.format("%04d", Random().nextInt(100000))
					if (fileBean.summarizeContentPath == null) {
						val summarizeDir = MyApp.instance.getExternalFilesDir("summarize")
						val contentPath =
							summarizeDir!!.absolutePath + "/" + TimeUtil.getTime2(System.currentTimeMillis()) + "_" + format + ".txt"
						val contentFile = File(contentPath)
						fileBean.summarizeContentPath = contentFile.absolutePath

					}
					fileBean.modifyTime = System.currentTimeMillis()
					// The !! holds because status 2 could only come from a non-null result.
					fileBean.setSummarize(
						fileBean.summarizeContentPath, result.result!!.analysisResult
					)
					repository.insertFile(fileBean)

					NotifyUtil.getInstance().send(Notifys.AI_SUMMARIZE_SUCCESS)
				}
				// A stop set by cancelSummarizeTask also exits here, after the current poll.
				if (stop) return
				delay(2000)
				result = repository.getAnalysisRecord(contentId)
			}
		}
	}
}
