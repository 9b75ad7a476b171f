/*
 * Shows the device's images in a two-column grid and hands the tapped image back to the caller,
 * either at once or after cropping it. initView reads the "bean" and "isCrop" extras and attaches
 * the adapter, and initData fills the shared imageList from MediaStore and passes it to the
 * adapter. With cropping on, a tap goes to PhotoCaptureHelper, and onActivityResult returns any
 * RESULT_OK intent as this activity's result.
 */
package com.fenrania.module.home.ui.activity

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

import androidx.recyclerview.widget.GridLayoutManager

import com.fenrania.and.libapp.ui.FBaseMutlLanguage

import com.fenrania.and.libapp.entiy.EntityVAppInfo
import com.fenrania.module.home.binding.HomeChooseBinding
import com.fenrania.module.home.entiy.ImageBean
import com.fenrania.module.home.ui.adapter.PictureAdapter
import com.fenrania.module.home.cache.PhotoCaptureHelper

class ActChooseImg : FBaseMutlLanguage() {
    val binding by lazy { HomeChooseBinding.inflate(layoutInflater) }
    private var virtualAppInfo: EntityVAppInfo? = null
    private var imagePicker: PhotoCaptureHelper? = null
    private val imageList by lazy { mutableListOf<ImageBean>() }
    private val pictureAdapter by lazy {
        // isCrop is read when an item is tapped, not when the adapter is built, so the value set
        // from the extra in initView is the one used.
        PictureAdapter(this, { item, position ->
            if (!isCrop) {
                setResult(RESULT_OK, Intent().setData(item.uri))
                finish()
            } else {
                // The helper is made on the first cropping tap and reused after that. It is given
                // the package name from the "bean" extra, which may be null.
                if (imagePicker == null) {
                    imagePicker = PhotoCaptureHelper(this, virtualAppInfo?.packageName)
                    imagePicker!!.setOnCutFinish { _, _ -> }
                }
                imagePicker?.cropImage(item.uri, 512)
            }
        })
    }
    /**
     * Defaults to true, so a caller that sends no "isCrop" extra gets the cropping path.
     */
    private var isCrop:Boolean=true
    override fun initData(savedInstanceState: Bundle?) {
        // Clearing first stops the list from doubling if initData runs again.
        imageList.clear()
        imageList.addAll(queryAll())
        pictureAdapter.setList(imageList)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK from any request code is passed back unchanged and closes the picker. Any
        // other result leaves the grid open.
        if (resultCode== RESULT_OK){
            setResult(RESULT_OK,data)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        virtualAppInfo = intent.getParcelableExtra("bean")
        isCrop=intent.getBooleanExtra("isCrop",true)
        binding.acRvPicture.also {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = pictureAdapter
        }
    }

    // Loads all images from the MediaStore, newest first
    private fun queryAll(
        queryAll: Boolean = true
    ): List<ImageBean> {
        val fileName = ""
        val selectionColumn = ""
        val imgList = mutableListOf<ImageBean>()
        // A null projection returns every column. Sorting by date_added descending puts the newest
        // images first.
        val query = this.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            if (fileName.isNullOrEmpty()) null else "$selectionColumn LIKE ?",
            if (fileName.isNullOrEmpty()) null else arrayOf("%$fileName%"),
            "date_added desc"
        )
        if (query != null) {
            while (query.moveToNext()) {
                val id = query.getLong(query.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val displayName =
                    query.getString(query.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                // The content URI built from the row's _ID is the value the click handler returns
                // or crops.
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )
                val img = ImageBean(id, uri, displayName)
                imgList.add(img)
            }
        }
        // If the query returns null, the loop is skipped and an empty list comes back.
        query?.close()
        return imgList
    }
}
