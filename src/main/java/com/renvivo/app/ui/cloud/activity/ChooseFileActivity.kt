/*
 * Lets the user browse external storage folder by folder and pick a file. mFile is the shared
 * stack of folders from the storage root down to the one on screen. getFiles pushes a folder and
 * lists it, then fills both adapters. The breadcrumb bar shows the whole stack and the main list
 * shows the top folder's contents. Going back or tapping a crumb pops levels before listing again,
 * and tapping a file ends in onFileChosen.
 */
package com.renvivo.app.ui.cloud.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.setNbOnItemClickListener
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.loadSirInit
import com.renvivo.app.app.ext.showSuccessOrEmpty
import com.renvivo.app.app.ext.byte2FitMemorySize
import com.renvivo.app.app.ext.millis2String
import com.renvivo.app.databinding.ActivityChooseFileBinding
import com.renvivo.app.ui.cloud.vm.CloudViewModel
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

open class ChooseFileActivity : BaseActivity<CloudViewModel, ActivityChooseFileBinding>() {

    private lateinit var mFileAdapter: BaseAdapter<File>

    private lateinit var mNavigationAdapter: BaseAdapter<File>

    /**
     * The last element is the folder currently listed; the navigation bar is filled from this
     * list.
     */
    val mFile: MutableList<File> = mutableListOf()

    override fun onBackPressed() {
        // With only the root left, back closes the screen. Otherwise the top level is popped and
        // the new last folder is listed, and getFiles does not push it again because it is already
        // last.
        if (mFile.size > 1) {
            mFile.removeAt(mFile.lastIndex)
            getFiles(mFile.last())
        } else {
            super.onBackPressed()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(R.string.title_choose_file)

        mNavigationAdapter = object : BaseAdapter<File>(R.layout.item_choose_file_navigation) {
            override fun convert(holder: CustomViewHolder, item: File, index: Int) {
                holder.setText(
                    R.id.tvName,
                    if (index == 0) {
                        getString(R.string.external_storage_directory)
                    } else {
                        item.name
                    }
                ).setTextColor(
                    R.id.tvName, getColor(
                        if (itemCount > index + 1) {
                            R.color.colorPrimary
                        } else {
                            R.color.ff333333
                        }
                    )
                ).setGone(R.id.ivArrow, index == 0)
            }
        }
        mNavigationAdapter.setNbOnItemClickListener { _, _, position ->
            if (mNavigationAdapter.itemCount == position + 1) {
                return@setNbOnItemClickListener
            }
            val item = mNavigationAdapter.getItem(position)
            // Drop every level below the tapped one
            for (i in mNavigationAdapter.itemCount - 1 downTo position + 1) {
                mFile.removeAt(i)
            }
            getFiles(mFile.last())
        }

        mFileAdapter = object : BaseAdapter<File>(R.layout.item_choose_file) {

            override fun convert(holder: CustomViewHolder, item: File, index: Int) {
                // Checked by file name only; a video gets the play badge, and images and videos
                // get a rounded thumbnail of the file itself.
                val isImageFile = CloudViewModel.isImageFile(item.name)
                val isVideoFile = CloudViewModel.isVideoFile(item.name)
                holder.setText(R.id.tvName, item.name)
                    .setText(
                        R.id.tvUpdateTime, "${item.lastModified().millis2String()}\t\t${
                            if (item.isFile) {
                                item.length().byte2FitMemorySize()
                            } else {
                                ""
                            }
                        }"
                    )
                    .setGoneOrVisible(R.id.ivPlay, !isVideoFile)

                if (item.isDirectory) {
                    holder.setImageResource(R.id.ivIcon, R.drawable.icon_cloud_folder)
                } else {
                    if (isImageFile || isVideoFile) {
                        holder.setImageFile(
                            R.id.ivIcon, item.absolutePath, false, arrayListOf(
                                RoundedCornersTransformation(8.getDp(), 0)
                            )
                        )
                    } else {
                        holder.setImageResource(
                            R.id.ivIcon,
                            CloudViewModel.getFileIcon(item.absolutePath)
                        )
                    }
                }
            }
        }
        // Folders open one level deeper and are pushed onto mFile; any other entry finishes the
        // choice.
        mFileAdapter.setOnItemClickListener { _, _, position ->
            val item = mFileAdapter.getItem(position)
            if (item.isDirectory) {
                getFiles(item)
            } else {
                onFileChosen(item)
            }
        }

        getMBind().rvNavigation.adapter = mNavigationAdapter
        getMBind().recyclerView.adapter = mFileAdapter

        // Retry relists the folder on top of the stack, or the root when the stack is empty.
        setLoadSir(getMBind().llContainer.loadSirInit {
            getFiles(mFile.lastOrNull())
        })
        // loadSirInit only registers the retry; the storage root is listed here.
        getFiles()
    }

    /**
     * Returns the absolute path and the length in bytes under FILE_PATH and FILE_SIZE; subclasses
     * may override this to handle the file another way.
     */
    protected open fun onFileChosen(item: File) {
        setResult(RESULT_OK, Intent().putExtra(FILE_PATH, item.absolutePath).putExtra(FILE_SIZE, item.length()))
        finish()
    }

    /**
     * A null dir means the storage root. The folder is pushed only if it is not already on top, so
     * relisting the current level does not duplicate it. When listFiles gives null, the list stays
     * empty and the empty state is shown. Errors are passed an empty handler.
     */
    private fun getFiles(dir: File? = null) {
        val files = mutableListOf<File>()
        getMViewModel().launch({
            val directory = dir ?: Environment.getExternalStorageDirectory()
            if (mFile.lastOrNull() != directory) {
                mFile.add(directory)
            }
            directory.listFiles()?.let { files.addAll(it) }
        }, {
            mFileAdapter.setList(files)
            mNavigationAdapter.setList(mFile)
            loadSir.showSuccessOrEmpty(files.isEmpty())
        }, {})
    }

    companion object {
        const val RESULT_CODE = 1000
        const val FILE_PATH = "file_path"
        const val FILE_SIZE = "file_size"
    }


}
