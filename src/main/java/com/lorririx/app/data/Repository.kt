/*
 * Acts as a single facade that implements the local, network and BLE data-source interfaces by
 * forwarding each call to the matching source passed in at construction. Most members touch just
 * one source, so callers can hold one object instead of three. A few members coordinate sources:
 * saving or setting the user updates both local storage and the BLE source, and deleting a file
 * goes to the BLE source and then local storage. The two AI summary list requests first make sure
 * a summary token is cached in ApiConstants. A process-wide instance is created lazily through the
 * companion's getInstance.
 */
package com.lorririx.app.data

import android.text.TextUtils
import com.clj.fastble.data.BleDevice
import com.lorririx.app.bean.BluetoothRecordBean
import com.lorririx.app.bean.DeviceBean
import com.lorririx.app.bean.Dialogue
import com.lorririx.app.bean.FileBean
import com.lorririx.app.bean.FolderBean
import com.lorririx.app.data.ble.AsrTranslateTextCallBack
import com.lorririx.app.data.ble.BleDataSource
import com.lorririx.app.data.ble.DialogueAsrTextCallBack
import com.lorririx.app.data.local.LocalDataSource
import com.lorririx.app.data.net.NetDataSource
import com.lorririx.app.utils.ota.MyBluetoothOTAManager
import com.lorririx.lib.net.ProgressRequestBody
import com.lorririx.lib.utils.LogUtil
import com.altemex.UserConfig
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
import java.text.ParseException
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The three sources are fixed when the object is built; every interface method below picks exactly
 * one of them, or several in a set order, so changing a source's behaviour changes the
 * repository's without any code here.
 */
class Repository(
    private var localDataSource: LocalDataSource, private var netDataSource: NetDataSource,

    private var bleDataSource: BleDataSource
                                                        ) : LocalDataSource, NetDataSource, BleDataSource {

	/**
	 * Reads and writes go straight to local storage; nothing is cached here, so every read
	 * reflects the local source's current value.
	 */
	override var statusHeight: Int
		get() = localDataSource.statusHeight
		set(height) {
			localDataSource.statusHeight = height
		}
	/**
	 * Same pass-through as statusHeight, with the setter also logging the new height before
	 * storing it.
	 */
	override var navHeight: Int
		get() = localDataSource.navHeight
		set(height) {
			LogUtil.d(TAG, "setNavHeight 65\t: $height")
			localDataSource.navHeight = height
		}

	override fun insertFolder(bean: FolderBean?) {
		localDataSource.insertFolder(bean)
	}

	override fun loadAllFolder(): List<FolderBean> {
		return localDataSource.loadAllFolder()
	}

	override fun delFolder(id: Long) {
		localDataSource.delFolder(id)
	}

	/**
	 * Stores the user locally and then hands the same object to the BLE source, so both sources
	 * agree on the signed-in user; a null user is passed to both unchanged.
	 */
	override fun saveUserInfo(user: UserResult?) {
		localDataSource.saveUserInfo(user)
		bleDataSource.setCurrentUser(user)
	}

	override fun getFileByName(userId: String?, name: String?): FileBean? {
		return localDataSource.getFileByName(userId, name)
	}

	override fun insertFile(bean: FileBean?) {
		localDataSource.insertFile(bean)
	}

	override fun loadAllFile(userId: String): List<FileBean> {
		return localDataSource.loadAllFile(userId)
	}

	override fun getFileByFolder(id: Long, userId: String): List<FileBean> {
		return localDataSource.getFileByFolder(id, userId)
	}

	/**
	 * The BLE source is told about the deletion before the local record is removed, so it still
	 * sees the file while the local entry exists.
	 */
	override fun delFile(file: FileBean) {
		bleDataSource.delFile(file)
		localDataSource.delFile(file)
	}


	/**
	 * Holds a pending list of files to move; it lives in local storage, so a value set through
	 * this repository is visible to any other holder of the same local source.
	 */
	override var moveFiles: List<FileBean>?
		get() = localDataSource.moveFiles
		set(moveFiles) {
			localDataSource.moveFiles = moveFiles
		}

	/**
	 * Only the local source is read here, even though setCurrentUser also writes the user to the
	 * BLE source.
	 */
	override fun getCurrentUser(): UserResult? {
		return localDataSource.getCurrentUser()
	}

	/**
	 * The same user as getCurrentUser(), for callers that read it as a property.
	 */
	@get:JvmName("currentUser")
	val currentUser: UserResult?
		get() = getCurrentUser()

	/**
	 * Same two-step write as saveUserInfo: local storage first, then the BLE source, with a log
	 * line recording the user.
	 */
	override fun setCurrentUser(user: UserResult) {
		LogUtil.d(TAG, "setCurrentUser 140\t: $user")
		localDataSource.setCurrentUser(user)
		bleDataSource.setCurrentUser(user)
	}

	override fun isInputAudio(): Boolean {
		return bleDataSource.isInputAudio()
	}

	override fun isRecording(): Boolean {
		return bleDataSource.isRecording()
	}

	override fun regTranslateCallBack(callback: AsrTranslateTextCallBack?) {
		bleDataSource.regTranslateCallBack(callback)
	}

	override fun unRegTranslateCallBack() {
		bleDataSource.unRegTranslateCallBack()
	}

	override fun regDialogueAsrTextCallBack(callback: DialogueAsrTextCallBack?) {
		bleDataSource.regDialogueAsrTextCallBack(callback)
	}

	override fun unRegDialogueAsrTextCallBack() {
		bleDataSource.unRegDialogueAsrTextCallBack()
	}

	override fun changeAsrLanguage(language: String) {
		bleDataSource.changeAsrLanguage(language)
	}

	override fun loadDialogue(file: FileBean?): MutableList<Dialogue> {
		return bleDataSource.loadDialogue(file)
	}

	override fun saveDialogue() {
		bleDataSource.saveDialogue()
	}

	override fun sendUnBindDevice() {
    	bleDataSource.sendUnBindDevice()
	}

	override fun requestTranslateText() {
    	bleDataSource.requestTranslateText()
	}

	override fun startOtaNotifyByUser() {
		bleDataSource.startOtaNotifyByUser()
	}

	override fun needMandatoryUpdate(): Boolean {
		return bleDataSource.needMandatoryUpdate()
	}

	override fun isOtaNotify(): Boolean {
		return bleDataSource.isOtaNotify()
	}

	override fun releaseOta() {
		bleDataSource.releaseOta()
	}

	override fun isBusy(): Boolean {
		return bleDataSource.isBusy()
	}

	override fun isUSBMode(): Boolean {
		return bleDataSource.isUSBMode()
	}

	/**
	 * The detail device is kept in local storage, while getDeviceBean below reads the device from
	 * the BLE source; the two can hold different objects.
	 */
	override fun getDetailDevice(): DeviceBean? {
		return localDataSource.getDetailDevice()
	}

	override fun setDetailDevice(deviceBean: DeviceBean?) {
		localDataSource.setDetailDevice(deviceBean)
	}

	override fun restoreFileStatus(user: UserResult) {
		localDataSource.restoreFileStatus(user)
	}

	override fun insertConnectedRecord(data: BluetoothRecordBean) {
		localDataSource.insertConnectedRecord(data)
	}

	override fun getBluetoothRecord(userId: String): List<BluetoothRecordBean> {
		return localDataSource.getBluetoothRecord(userId)
	}

	override fun removeBluetoothRecord(userId: String) {
		localDataSource.removeBluetoothRecord(userId)
	}

	override fun getDeviceBean(): DeviceBean? {
		return bleDataSource.getDeviceBean()
	}

	override fun sendBindDevice() {
		bleDataSource.sendBindDevice()
	}

	override fun isConnect(): Boolean {
		return bleDataSource.isConnect()
	}

	/**
	 * Asks the BLE source for a page of files starting at index start and at most count long; the
	 * result may be null.
	 */
	override fun requestAudioList(start: Int, count: Int): MutableList<FileBean>? {
		return bleDataSource.requestAudioList(start, count)
	}

	/**
	 * Three connect overloads accept a library scan result, a stored device bean or a MAC address;
	 * all of them reach the BLE source, and only the DeviceBean form logs first.
	 */
	override fun connect(bean: BleDevice?) {
		bleDataSource.connect(bean)
	}

	override fun connect(bean: DeviceBean?) {
		LogUtil.d(TAG, "connect 176\t: ")
		bleDataSource.connect(bean)
	}

	override fun connect(mac: String?) {
		bleDataSource.connect(mac)
	}

	/**
	 * The userDisconnect flag is forwarded as given; getUserDisconnect later reads it back from
	 * the BLE source.
	 */
	override fun disconnect(userDisconnect: Boolean) {
		bleDataSource.disconnect(userDisconnect)
	}

	override fun getBattery() {
		bleDataSource.getBattery()
	}

	override fun getSize() {
		bleDataSource.getSize()
	}

	/**
	 * Recording state lives in the BLE source, so getRecordFile, pause, continue and stop all act
	 * on the file passed here.
	 */
	override fun startRecord(fileBean: FileBean, language: String) {
		bleDataSource.startRecord(fileBean, language)
	}

	override fun getRecordFile(): FileBean? {
		return bleDataSource.getRecordFile()
	}

	override fun setRecordFile(fileBean: FileBean?) {
		bleDataSource.setRecordFile(fileBean)
	}

	override fun continueRecord() {
		bleDataSource.continueRecord()
	}

	override fun pauseRecord() {
		bleDataSource.pauseRecord()
	}

	override fun stopRecord() {
		// Logs before stopping so the stop request is traced even if the BLE call throws.
		LogUtil.d(TAG, "stopRecord 213\t: stopRecord")
		bleDataSource.stopRecord()
	}

	override fun requestAudioFileTotal() {
		bleDataSource.requestAudioFileTotal()
	}

	override fun getFileTotal(): Int {
		return bleDataSource.getFileTotal()
	}

	override fun setUserStopFileInput(userStopFileInput: Boolean) {
		bleDataSource.setUserStopFileInput(userStopFileInput)
	}

	override fun delAudio(names: ArrayList<String>) {
		bleDataSource.delAudio(names)
	}

	override fun getSetting() {
		bleDataSource.getSetting()
	}

	/**
	 * position is passed as a raw byte to the BLE source; its meaning is decided there, not here.
	 */
	override fun setSetting(position: Byte, isCheck: Boolean) {
		bleDataSource.setSetting(position, isCheck)
	}

	override fun getSn() {
		bleDataSource.getSn()
	}

	override fun getVersion() {
		bleDataSource.getVersion()
	}

	override fun getOtaManager(): MyBluetoothOTAManager {
		return bleDataSource.getOtaManager()
	}

	override fun getUserDisconnect(): Boolean {
		return bleDataSource.getUserDisconnect()
	}

	override fun getUpgradeStatus(): Int {
		return bleDataSource.getUpgradeStatus()
	}

	override fun setUpgradeStatus(status: Int) {
		bleDataSource.setUpgradeStatus(status)
	}

	/**
	 * From here the suspend functions forward to the network source and return its Response
	 * unchanged; errors are not caught or retried at this layer.
	 */
	override suspend fun register(account: String, phoneCode: String, pwd: String): Response<UserResult> {
		return netDataSource.register(account, phoneCode, pwd)
	}

	override suspend fun login(account: String, pwd: String): Response<UserResult> {
		return netDataSource.login(account, pwd)
	}

	override suspend fun logout(): Response<UserResult> {
		return netDataSource.logout()
	}

	override suspend fun loginByPhoneCode(account: String, phoneCode: String): Response<UserResult> {
		return netDataSource.loginByPhoneCode(account, phoneCode)
	}

	override suspend fun sendCode(userCell: String): Response<UserResult> {
		return netDataSource.sendCode(userCell)
	}

	override suspend fun getAccessToken(): Response<UserResult> {
		return netDataSource.getAccessToken()
	}

	override suspend fun resetPwd(userCell: String, phoneCode: String, password: String): Response<UserResult> {
		return netDataSource.resetPwd(userCell, phoneCode, password)
	}

	override suspend fun bindPhone(body: RequestBody): Response<UserResult> {
		return netDataSource.bindPhone(body)
	}

	override suspend fun refreshAccessToken(): Response<UserResult> {
		return netDataSource.refreshAccessToken()
	}

	override suspend fun getUserInfo(): Response<UserResult> {
		return netDataSource.getUserInfo()
	}

	override suspend fun validateAccessToken(): Response<UserResult> {
		return netDataSource.validateAccessToken()
	}

	override suspend fun avatarUpload(path: String): Response<UserResult> {
		return netDataSource.avatarUpload(path)
	}

	override suspend fun fileUpload(
		body: ProgressRequestBody, textId: String,
		format: String, md5: String
	                               ): Response<String> {
		return netDataSource.fileUpload(body, textId, format, md5)
	}

	override suspend fun userSelect(): Response<UserResult> {
		return netDataSource.userSelect()
	}

	/**
	 * Exposes the network source's user configuration object directly, computed on each read
	 * rather than stored here.
	 */
	override val config: UserConfig get() {
		return netDataSource.config
	}

	override suspend fun userSave(phoneNumber: String, nickName: String, avatarUrll: String): Response<UserResult> {
		return netDataSource.userSave(phoneNumber, nickName, avatarUrll)
	}

	override suspend fun deviceSave(
		deviceVersion: String, bluetoothName: String, deviceAppkey: String,
		mac: String, deviceModel: String
	                               ): Response<UserResult> {
		return netDataSource.deviceSave(deviceVersion, bluetoothName, deviceAppkey, mac, deviceModel)
	}

	override suspend fun activeCode(deviceAppkey: String, mac: String): Response<Map<String, String>> {
		return netDataSource.activeCode(deviceAppkey, mac)
	}

	override suspend fun deviceRome(
		deviceVersion: String, bluetoothName: String, deviceAppkey: String,
		mac: String, deviceModel: String
	                               ): Response<UserResult> {
		return netDataSource.deviceRome(deviceVersion, bluetoothName, deviceAppkey, mac, deviceModel)
	}

	override suspend fun deviceList(): Response<List<BleResult>> {
		return netDataSource.deviceList()
	}

	override suspend fun queryDetail(appKey: String): Response<List<DeviceDetail>> {
		return netDataSource.queryDetail(appKey)
	}

	override suspend fun userActive(activeCode: String): Response<UserResult> {
		return netDataSource.userActive(activeCode)
	}

	override suspend fun userLogoff(): Response<UserResult> {
		return netDataSource.userLogoff()
	}

	override suspend fun deviceReport(
		deviceUdid: String, requestId: String,
		gmtAsrStart: String, asrDuration: String
	                                 ): Response<UserResult> {
		return netDataSource.deviceReport(deviceUdid, requestId, gmtAsrStart, asrDuration)
	}

	override suspend fun getHelps(): Response<List<HelpResult>> {
		return netDataSource.getHelps()
	}

	override suspend fun deviceVersion(version: String): Response<DeviceVersion> {
		return netDataSource.deviceVersion(version)
	}

	override suspend fun appVersion(): Response<DeviceVersion> {
		return netDataSource.appVersion()
	}

	override suspend fun faceBack(content: String, userResult: UserResult): Response<String> {
		return netDataSource.faceBack(content, userResult)
	}


	/**
	 * Returns nothing; any result of transcription has to reach callers through the network
	 * source's own channels or the FileBean passed in.
	 */
	override suspend fun transFileContent(
		fileBean: FileBean, textId: String,
		speakerSeperate: Boolean, speakerNum: Int, md5: String
	                                     ) {
		netDataSource.transFileContent(fileBean, textId, speakerSeperate, speakerNum, md5)
	}

	override suspend fun summarizeText(fileBean: FileBean, agentId: String, content: String) {
		netDataSource.summarizeText(fileBean, agentId, content)
	}

	/**
	 * Asks the network source whether the given device id is already bound, for use before sending
	 * a bind request over BLE.
	 */
	override suspend fun hasBind(currentUDID: String): Boolean {
		return netDataSource.hasBind(currentUDID)
	}

	override suspend fun uploadFileBean(fileBean: FileBean, userId: String): Response<Any> {
		return netDataSource.uploadFileBean(fileBean, userId)
	}

	override suspend fun updateEditName(fileBean: FileBean, userId: String): Response<Any> {
		return netDataSource.updateEditName(fileBean, userId)
	}

	override suspend fun syncFileList(passportId: String): Response<List<CloudFileInfo>> {
		return netDataSource.syncFileList(passportId)
	}

	override suspend fun download(url: String): ResponseBody? {
		return netDataSource.download(url)
	}

	override suspend fun deleteCloudFile(id: MutableList<Long>): Response<Any> {
		return netDataSource.deleteCloudFile(id)
	}

	/**
	 * Not suspending, so cancelling transcription tasks by file name can be called from
	 * non-coroutine code; null names in the list are passed through.
	 */
	override fun cancelTransTask(names: List<String?>) {
		netDataSource.cancelTransTask(names)
	}

	override fun cancelSummarizeTask(names: List<String?>) {
		netDataSource.cancelSummarizeTask(names)
	}

	/**
	 * Runs checkAiToken first, so the request carries a cached AI token; if the refresh fails the
	 * exception reaches the caller and the list is never fetched.
	 */
	override suspend fun getSummarizeTypedList(): SummarizeResponse<List<AiModelType>> {
		checkAiToken()
		return netDataSource.getSummarizeTypedList()
	}

	/**
	 * Same token check as the type list, then fetches the templates for the given type.
	 */
	override suspend fun getSummarizeTemplateList(type: String): SummarizeResponse<List<AiModelList>> {
		checkAiToken()
		return netDataSource.getSummarizeTemplateList(type)
	}

	/**
	 * Unlike the two list calls above, analysis and record lookups skip the token check and rely
	 * on a token already being in ApiConstants.
	 */
	override suspend fun analysis(agentId: String, content: String): SummarizeResponse<AnalysisResult> {
		return netDataSource.analysis(agentId, content)
	}

	override suspend fun getAnalysisRecord(id: String): SummarizeResponse<AnalysisResult> {
		return netDataSource.getAnalysisRecord(id)
	}

	/**
	 * Only returns the new token; storing it in ApiConstants.ai_Token is left to the caller, as
	 * checkAiToken does.
	 */
	override suspend fun refreshSummarizeToken(mobile: String): SummarizeResponse<SummarizeToken> {
		return netDataSource.refreshSummarizeToken(mobile)
	}

	@Throws(ParseException::class)
	override suspend fun uploadSummarizeTransTxt(
		agentId: RequestBody,
		contentId: RequestBody,
		name: RequestBody,
		filePart1: MultipartBody.Part,
	                                            ): SummarizeResponse<AnalysisResult> {
		return netDataSource.uploadSummarizeTransTxt(agentId, contentId, name, filePart1)
	}

	/**
	 * Holds the lazily created shared repository plus constants used by callers.
	 */
	companion object {
		private const val TAG = "Repository"
		@Volatile
		private var instance: Repository? = null
		@JvmStatic
		fun getInstance(
			localDataSource: LocalDataSource,
			netDataSource: NetDataSource,
			bleDataSource: BleDataSource,
		               ): Repository {
			// Double-checked locking: the first null check avoids taking the lock once the
			// instance exists, and the second inside synchronized stops two threads that both saw
			// null from building two repositories. Later calls return the first instance and
			// ignore the sources passed in.
			return instance ?: synchronized(Repository::class.java) {
				instance ?: Repository(localDataSource, netDataSource, bleDataSource).also {
					instance = it
				}
			}
		}

		/**
		 * Page size used when importing audio files; for example a third page would start at index
		 * 50 and ask for 25 entries through requestAudioList.
		 */
		const val SHOW_IMPORT_AUDIO_FILE_PAGE_SIZE: Int = 25
	}


	/**
	 * Fetches a new AI summary token for the current user's phone number when none is cached.
	 */
	private suspend fun checkAiToken() {
		// A token already present skips the network round trip entirely, so this costs nothing
		// after the first successful refresh.
		if (TextUtils.isEmpty(ApiConstants.ai_Token)) {
			val user = getCurrentUser()
			// With no signed-in user or no phone number, an empty string is sent, so the refresh
			// is still attempted.
			val mobile = user?.phoneNumber ?: ""
			val summarizeToken = refreshSummarizeToken(mobile)
			// If the response has no result or no token, the !! operators throw a
			// NullPointerException and ai_Token stays empty, so the next call tries the refresh
			// again.
			ApiConstants.ai_Token = summarizeToken.result!!.token!!
		}
	}


}
