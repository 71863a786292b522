/*
 * Runs the user profile screen, reacting to the view model's avatar and logout events with
 * dialogs. For an avatar change, the camera writes a photo to a temp file, or the album returns a
 * content URI. Both results pass through onActivityResult to UCrop for a square crop into a fresh
 * temp file. The path field carries state across these steps: it first holds the raw photo, then
 * the crop destination, which upFile receives when the crop returns. A separate picker request
 * instead resolves a file path from the returned URI and uploads it directly.
 */
package com.lorririx.app.ui.user_info

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.lorririx.app.R
import com.lorririx.app.base.BaseActivity
import com.lorririx.app.databinding.ActivityUserInfoBinding
import com.lorririx.lib.utils.LogUtil
import com.lorririx.lib.view.SDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException

class UserInfoActivity: BaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {
    companion object {
        /**
         * Request codes that onActivityResult uses to tell the camera, album and picker results
         * apart.
         */
        const val CAMERA = 1
        const val CHOOSE_PHOTO = 2
        const val REQUEST_PICKER_AND_CROP = 3
    }

    private var imageUri: Uri? = null
    private var photoUri: Uri? = null

    override fun initLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initData() {
        super.initData()
        // Each avatar event opens a bottom sheet; position 0 takes a photo and any other item
        // opens the album.
        viewModel!!.uc.avatar.observe(this) {
            SDialog.Builder(this).apply {
                setStyle(SDialog.DialogStyle.bottom)
                addItem("拍照")
                addItem("从相册选择")
                setOnItemClickListener { dialog, position ->
                    dialog.dismiss()
                    when(position) {
                        0 -> cemera()
                        else -> openAlbum()
                    }
                }
                setCancel("取消")
            }.create().show()
        }

        viewModel!!.uc.logout.observe(this) {
            SDialog.Builder(this@UserInfoActivity).apply {
                setStyle(SDialog.DialogStyle.center)
                setTitle("是否注销")
                setMessage("注销后账号将无法登录")
                addItem("注销")
                // The dialog has only one item, so any click logs off without checking position.
                setOnItemClickListener { dialog, position ->
                    viewModel!!.userLogoff()
                    dialog.dismiss()
                }
                setCancel("取消")
            }.create().show()
        }
    }

    fun cemera() {
        // The millisecond timestamp gives each capture its own name in the app-specific temp
        // directory.
        val outputImage = File(getExternalFilesDir("temp"), "temp_${System.currentTimeMillis()}.jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            // An IOException here is only printed, and the camera is still launched with this file
            // as its output.
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The camera app writes through this content URI, whose authority must match a provider
        // declared as packageName.fileprovider.
        imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", outputImage)
        // The CAMERA result reads the raw photo location from this field, not from the returned
        // intent.
        path = outputImage.absolutePath

        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, CAMERA)
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, CHOOSE_PHOTO)
    }

    /**
     * Holds the raw camera photo after cemera, then the crop destination after upload or upload2;
     * the crop result uploads whatever it holds last.
     */
    var path: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("EditActivity", "onActivityResult 99\t: $requestCode")
        when(requestCode) {
            CAMERA -> {
                if (resultCode == RESULT_OK) {
                    try {
                        // Sends the raw photo to UCrop; a null path or any exception is caught and
                        // only printed.
                        upload(path!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            CHOOSE_PHOTO -> {
                if (resultCode == RESULT_OK) {
                    try {
                        val uri = data!!.data
                        upload2(uri!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            REQUEST_PICKER_AND_CROP -> {
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        toast("不支持该图片，请选择其他图片")
                    } else {
                        try {
                            // A null from handImage fails the !! and is caught, so nothing is
                            // uploaded in that case.
                            viewModel!!.upFile(handImage(data)!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // UCrop result
            69 -> {
                if (resultCode == RESULT_OK) {
                    // Uploads the cropped file at the path that upload or upload2 stored before
                    // starting UCrop.
                    viewModel!!.upFile(path)
                }
            }
        }
    }

    private fun upload(path: String) {
        val outputImage = File(getExternalFilesDir("temp"), "temp_${System.currentTimeMillis()}.jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The parameter path shadows the field and stays the crop source, while the field now
        // holds the crop destination.
        this.path = outputImage.absolutePath
        LogUtil.d("UserInfoActivity", "upload 148\t: $packageName\tpath: $path\t mTempImage:${outputImage.absolutePath}")
        imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", outputImage)
        // Crops to a 1:1 aspect ratio and writes the result into outputImage.
        UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(outputImage))
            .withAspectRatio(1f, 1f)
            .start(this)
    }

    private fun upload2(uri: Uri) {
        val outputImage = File(getExternalFilesDir("temp"), "temp_${System.currentTimeMillis()}.jpg")
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The crop destination becomes the path that is uploaded once the crop returns.
        this.path = outputImage.absolutePath
        LogUtil.d("UserInfoActivity", "upload 148\t: $packageName\tpath: $path\t mTempImage:${outputImage.absolutePath}")
        photoUri = uri
        imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", outputImage)
        UCrop.of(photoUri!!, Uri.fromFile(outputImage))
            .withAspectRatio(1f, 1f)
            .start(this)
    }

    /**
     * Turns a picker URI into a filesystem path, returning null for authorities or schemes it does
     * not recognize.
     */
    private fun handImage(data: Intent): String? {
        var imagePath: String? = null
        val uri = data.data
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri!!.authority) {
                // A media document ID such as "image:42" splits to "42", which gives the selection
                // _id=42 against external images.
                val id = docId.split(":").toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The download document ID is parsed as a number and appended to the public
                // downloads URI; a non-numeric ID throws.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(docId))
                imagePath = getImagePath(contentUri, null)
            }
        } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
            imagePath = getImagePath(uri, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            imagePath = uri.path
        }
        return imagePath
    }

    /**
     * Reads the DATA column of the first matching row, returns null when there is no cursor or no
     * row, and closes the cursor whenever one is returned.
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        val cursor = contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

    override fun initViewModel(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }
}
